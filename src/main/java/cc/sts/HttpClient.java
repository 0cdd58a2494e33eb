/*
 * Sends one UTF-8 POST body over HttpURLConnection and returns status and body text in an
 * HttpResult, which starts as code -1 with no data and is filled in as the exchange gets further.
 * Errors are logged, not thrown, and the connection is disconnected in finally.
 */
package cc.sts;

import android.content.Context;

import com.mirimex.common.bean.HttpResult;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP POST
 */
public class HttpClient {

    /**
     * Milliseconds, used both for connecting and for each read.
     */
    private static final int TIMEOUT = 15000;

    /**
     * post data (UTF-8) to url
     * 
     * @param context
     * @param url
     * @param data
     * @return the response code and body; code -1 and no body if the request failed
     */
    public static HttpResult post(Context context, String url, String data) {
        HttpResult result = new HttpResult(-1, null);
        if (TextUtils.isEmpty(url)) {
            return result;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setDoOutput(true);
            byte[] body = (data == null ? "" : data).getBytes("UTF-8");
            // Fixed-length mode sends the exact byte count as Content-Length instead of buffering
            // the body first.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();

            result.code = connection.getResponseCode();
            // For status 400 and above getInputStream throws, so the body comes from the error
            // stream, which may be null.
            InputStream in = result.code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            result.data = in == null ? null : StringUtil.read(in);
        } catch (Exception e) {
            Logger.e("post " + url + ": " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }
}
