// Stand-in for the vendor cloud's device controller: the data packages sold for the SIM cards of
// LTE cameras, known by the card's ICCID (kept in memory while the app runs). It answers on the
// main thread as the other controllers do.
package com.dalvafen.http.api;

import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.device.PackageListInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DeviceController {

    private static final long DAY = 24 * 3600;

    private final OpenAPIManager mManager;
    /** The packages of each card, in the order they were bought: name, flow, start and end (seconds). */
    private final Map<String, List<JsonObject>> mPackages = new HashMap<>();

    DeviceController(OpenAPIManager manager) {
        mManager = manager;
    }

    /**
     * The store's side: sells the card a package giving flow for the given days. It runs from the
     * end of the card's last package, or from now when that one has ended.
     */
    public synchronized void buyPackage(String iccid, String name, String flow, int validDays) {
        List<JsonObject> packages = mPackages.get(iccid);
        if (packages == null) {
            packages = new ArrayList<>();
            mPackages.put(iccid, packages);
        }
        long start = System.currentTimeMillis() / 1000;
        if (!packages.isEmpty()) {
            start = Math.max(start, packages.get(packages.size() - 1).get("end").getAsLong());
        }
        JsonObject bought = new JsonObject();
        bought.addProperty("name", name);
        bought.addProperty("flow", flow);
        bought.addProperty("start", start);
        bought.addProperty("end", start + validDays * DAY);
        packages.add(bought);
    }

    /**
     * Answers code 1 with the card's packages, each with its status (0 in use, 1 not begun, 2
     * ended) and last day, or with null when the cloud sold none for the card (another
     * operator's card).
     */
    public synchronized void getPackageList(String iccid, JAResultListener<Integer, PackageListInfo> listener) {
        List<JsonObject> packages = mPackages.get(iccid);
        JsonObject body = null;
        if (packages != null) {
            long now = System.currentTimeMillis() / 1000;
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            JsonArray data = new JsonArray();
            for (JsonObject bought : packages) {
                long start = bought.get("start").getAsLong();
                long end = bought.get("end").getAsLong();
                JsonObject item = new JsonObject();
                item.addProperty("status", end <= now ? 2 : start <= now ? 0 : 1);
                item.addProperty("name", bought.get("name").getAsString());
                item.addProperty("flow", bought.get("flow").getAsString());
                item.addProperty("end_time", day.format((end - 1) * 1000L));
                data.add(item);
            }
            body = new JsonObject();
            body.add("data", data);
        }
        mManager.answer(OpenAPIManager.RESULT_OK, body, PackageListInfo.class, listener);
    }
}
