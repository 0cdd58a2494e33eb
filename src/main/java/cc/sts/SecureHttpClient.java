package cc.sts;

import android.content.Context;

import com.mirimex.common.bean.HttpResult;
import com.mirimex.common.security.Rc4Cipher;

/**
 * HTTP POST whose request and response bodies are RC4-encrypted (see
 * {@link Rc4Cipher})
 */
public class SecureHttpClient {

    /**
     * encrypt data, post it to url and decrypt the response body
     * 
     * @param context
     * @param url
     * @param data
     * @return the response code and the decrypted body (null if it is not a valid cipher text)
     */
    public static HttpResult post(Context context, String url, String data) {
        HttpResult result = HttpClient.post(context, url, Rc4Cipher.encrypt(data == null ? "" : data));
        if (result.data != null) {
            result.data = Rc4Cipher.decrypt(result.data);
        }
        return result;
    }
}
