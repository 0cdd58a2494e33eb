package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

/**
 * The cloud's answer about a signed-in user: the access token and its lifetime (in seconds), the
 * account's email, the third-party sign-in page (point_url) and the splash advertisements (list).
 */
public class LoginUserInfo extends BaseInfo {

    private String access_token;
    private String email;
    private long expire_in;
    private String point_url;
    private List<AdvUrlClass> list;

    public String getAccess_token() {
        return access_token;
    }

    public String getEmail() {
        return email;
    }

    public long getExpire_in() {
        return expire_in;
    }

    public String getPoint_url() {
        return point_url;
    }

    public List<AdvUrlClass> getList() {
        return list;
    }

    /**
     * One advertisement: the image to show and the page a tap opens.
     */
    public static class AdvUrlClass {
        private String img_loadurl;
        private String img_skipurl;

        public String getImg_loadurl() {
            return img_loadurl;
        }

        public String getImg_skipurl() {
            return img_skipurl;
        }
    }
}
