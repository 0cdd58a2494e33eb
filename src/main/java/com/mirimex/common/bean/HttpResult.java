package com.mirimex.common.bean;

/**
 * Outcome of an http request
 */
public class HttpResult {

    /** response code, -1 if the request failed */
    public int code;
    /** response body */
    public String data;

    public HttpResult(int code, String data) {
        super();
        this.code = code;
        this.data = data;
    }
}
