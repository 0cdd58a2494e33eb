// Stand-in for the vendor cloud's service-map controller: registers service providers and shows
// each one, with its audit state, from what VRCamOpenApi holds.
package com.dalvafen.http.api;

import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.networkmap.ServiceProviderInfo;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NetworkMapController {

    private final OpenAPIManager mManager;

    NetworkMapController(OpenAPIManager manager) {
        mManager = manager;
    }

    /**
     * Registers a provider; it is stored under a new service_id, created now and under review.
     * The answer is ack "200" with the stored record (its service_id included) in data.
     */
    public <T> int registerServiceProvider(String accessToken, ServiceProviderInfo info, Class<T> clazz, JAResultListener<Integer, T> listener) {
        JsonObject record = mManager.gson().toJsonTree(info).getAsJsonObject();
        record.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        int id = VRCamOpenApi.getInstance().addProvider(record);
        return viewServiceProvider(accessToken, id, clazz, listener);
    }

    /**
     * The provider registered under the id: ack "200" and its record, or ack "404" with no data
     * when there is none.
     */
    public <T> int viewServiceProvider(String accessToken, int serviceId, Class<T> clazz, JAResultListener<Integer, T> listener) {
        JsonObject record = VRCamOpenApi.getInstance().provider(serviceId);
        JsonObject body = new JsonObject();
        body.addProperty("ack", record == null ? "404" : "200");
        if (record != null) {
            body.add("data", record);
        }
        return mManager.answer(OpenAPIManager.RESULT_OK, body, clazz, listener);
    }
}
