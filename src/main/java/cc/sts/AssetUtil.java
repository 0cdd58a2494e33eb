package cc.sts;

import android.content.Context;

/**
 * Reads files from the app's assets
 */
public class AssetUtil {

    /**
     * @param ctx
     * @param name path inside assets
     * @return the file's text (UTF-8), or null if it can't be read
     */
    public static String readAsset(Context ctx, String name) {
        if (ctx == null || TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            return StringUtil.read(ctx.getAssets().open(name));
        } catch (Exception e) {
            Logger.e("readAsset " + name + ": " + e.getMessage());
            return null;
        }
    }
}
