package com.dalvafen.http.pojo.user;

/**
 * A user who signed in on this phone before, kept for the login screen's list of usual users.
 */
public class UsualLoginUserInfo {

    private String name;
    private String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
