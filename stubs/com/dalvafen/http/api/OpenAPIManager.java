// Stand-in for the vendor's cloud SDK entry point (OpenAPIManager): hands out the controllers the
// app calls and answers each request through the caller's JAResultListener, on the main thread,
// from what VRCamOpenApi (the in-memory cloud) holds.
package com.dalvafen.http.api;

import android.os.Handler;
import android.os.Looper;

import com.dalvafen.http.http.response.JAResultListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicInteger;

public class OpenAPIManager {

    /** The result code of an answered request. */
    public static final int RESULT_OK = 1;
    /** The result code of a request the server refused; the body carries the error code. */
    public static final int RESULT_SERVER_ERROR = -2;

    private static OpenAPIManager sInstance;

    private final Gson mGson = new Gson();
    private final AtomicInteger mTags = new AtomicInteger(1);
    private final UserController mUserController = new UserController(this);
    private final NetworkMapController mNetworkMapController = new NetworkMapController(this);
    private final CloudController mCloudController = new CloudController(this);
    private final DeviceController mDeviceController = new DeviceController(this);

    public static synchronized OpenAPIManager getInstance() {
        if (sInstance == null) {
            sInstance = new OpenAPIManager();
        }
        return sInstance;
    }

    public UserController getUserController() {
        return mUserController;
    }

    public NetworkMapController getNetworkMapController() {
        return mNetworkMapController;
    }

    public CloudController getCloudController() {
        return mCloudController;
    }

    public DeviceController getDeviceController() {
        return mDeviceController;
    }

    /**
     * Hands an operation log to the cloud.
     */
    public void uploadStsLog(String source, String content) {
        VRCamOpenApi.getInstance().addLog(source, content);
    }

    /**
     * Posts the answer to the main thread: the body (a JSON tree, or null) is parsed into the
     * type the caller asked for, as the real SDK parses the server's JSON.
     *
     * @return the request's tag
     */
    <T> int answer(final int code, JsonElement body, Type type, final JAResultListener<Integer, T> listener) {
        final T result = body == null ? null : mGson.<T>fromJson(body, type);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onResultBack(code, result, null);
                }
            });
        }
        return mTags.getAndIncrement();
    }

    Gson gson() {
        return mGson;
    }
}
