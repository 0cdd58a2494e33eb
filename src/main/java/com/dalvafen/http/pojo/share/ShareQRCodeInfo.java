package com.dalvafen.http.pojo.share;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * An answer that carries a token, such as the one a verify-code request hands back for the code
 * check that follows.
 */
public class ShareQRCodeInfo extends BaseInfo {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
