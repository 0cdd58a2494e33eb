package cc.sts;

import com.google.gson.Gson;

/**
 * JSON through Gson
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * @param json
     * @param clazz
     * @return the bean, or null if json is not valid for clazz
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            Logger.e("fromJson: " + e.getMessage());
            return null;
        }
    }
}
