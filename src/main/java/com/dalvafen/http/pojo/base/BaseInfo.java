package com.dalvafen.http.pojo.base;

import java.io.Serializable;

/**
 * Common part of the cloud's answers: the server's error code, 0 when there is none.
 */
public class BaseInfo implements Serializable {

    private int error;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }
}
