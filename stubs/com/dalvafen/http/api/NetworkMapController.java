// Stand-in for the vendor cloud's service-map controller: registers service providers, shows each
// one with its audit state and searches the reviewed ones, from what VRCamOpenApi holds.
package com.dalvafen.http.api;

import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.networkmap.ServiceProviderInfo;
import com.google.gson.JsonArray;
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
     * Registers a provider; it is stored under a new service_id, created now and under review. A
     * provider sent again with the service_id it has (an edit after review) replaces that record
     * and is under review again. The answer is ack "200" with the stored record (its service_id
     * included) in data.
     */
    public <T> int registerServiceProvider(String accessToken, ServiceProviderInfo info, Class<T> clazz, JAResultListener<Integer, T> listener) {
        JsonObject record = mManager.gson().toJsonTree(info).getAsJsonObject();
        record.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        int id = info.getService_id();
        if (id <= 0 || !VRCamOpenApi.getInstance().updateProvider(id, record)) {
            id = VRCamOpenApi.getInstance().addProvider(record);
        }
        return viewServiceProvider(accessToken, id, clazz, listener);
    }

    /**
     * The providers shown on the map: those that passed review whose name or address holds the
     * keyword (all of them for an empty one). The answer is ack "200" with their records as the
     * list in data.
     */
    public <T> int searchServiceProvider(String accessToken, String keyword, Class<T> clazz, JAResultListener<Integer, T> listener) {
        JsonArray list = new JsonArray();
        for (JsonObject record : VRCamOpenApi.getInstance().searchProviders(keyword)) {
            list.add(record);
        }
        JsonObject body = new JsonObject();
        body.addProperty("ack", "200");
        body.add("data", list);
        return mManager.answer(OpenAPIManager.RESULT_OK, body, clazz, listener);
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
