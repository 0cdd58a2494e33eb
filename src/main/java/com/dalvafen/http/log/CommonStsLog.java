package com.dalvafen.http.log;

import com.dalvafen.http.api.OpenAPIManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the operation logs. A subclass says what its log holds by calling put from
 * beforeGenContent, whether it is worth sending (verifySelf), and where it is filed (getSource).
 * The content is a JSON object of those keys; a key put with null is kept, as JSON null.
 */
public abstract class CommonStsLog {

    private JSONObject mContent;

    /**
     * Builds the content: null when the log does not verify, else the JSON text of every key put
     * by beforeGenContent.
     */
    public String genContent() {
        if (!verifySelf()) {
            return null;
        }
        mContent = new JSONObject();
        beforeGenContent();
        String content = mContent.toString();
        mContent = null;
        return content;
    }

    /**
     * Sends the content to the cloud under the log's source. Nothing is sent for a log that is
     * already uploaded or does not verify.
     *
     * @return true if the log was sent
     */
    public boolean upload() {
        if (isUploaded()) {
            return false;
        }
        String content = genContent();
        if (content == null) {
            return false;
        }
        OpenAPIManager.getInstance().uploadStsLog(getSource(), content);
        return true;
    }

    protected void put(String key, Object value) {
        if (mContent == null) {
            return;
        }
        Object wrapped = JSONObject.wrap(value);
        if (wrapped == null) {
            wrapped = String.valueOf(value);
        }
        try {
            mContent.put(key, wrapped);
        } catch (JSONException e) {
            // a value JSON cannot hold (NaN or infinite) is written as text
            try {
                mContent.put(key, String.valueOf(value));
            } catch (JSONException ignored) {
            }
        }
    }

    protected void put(String key, int value) {
        put(key, (Object) value);
    }

    protected void put(String key, long value) {
        put(key, (Object) value);
    }

    protected void put(String key, String value) {
        put(key, (Object) value);
    }

    /**
     * Called while the content is built: put every key the log holds.
     */
    protected abstract void beforeGenContent();

    /**
     * @return false when the log holds nothing worth sending
     */
    protected abstract boolean verifySelf();

    public abstract String getSource();

    public abstract boolean isUploaded();
}
