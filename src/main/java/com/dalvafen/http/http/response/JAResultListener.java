package com.dalvafen.http.http.response;

import java.io.IOException;

/**
 * Receives the answer of one request to the vendor's cloud.
 *
 * @param <K> the result code: 1 means ok, -2 a server error whose body carries the error code,
 *            anything else a network failure
 * @param <V> the body, parsed into the class the caller asked for (may be null)
 */
public interface JAResultListener<K, V> {

    void onResultBack(K code, V result, IOException e);
}
