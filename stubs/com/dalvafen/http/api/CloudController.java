// Stand-in for the vendor cloud's cloud-recording controller: the recording services bought for
// camera channels (kept in memory while the app runs), the recordings the cameras upload into
// them, the signed addresses of the stored objects and the exchange codes the store issues. It
// answers on the main thread as the other controllers do.
package com.dalvafen.http.api;

import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.http.pojo.cloud.StsChannelInfo;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CloudController {

    /** Where the cloud keeps recordings; the objects of a channel live under it. */
    public static final String PREFIX = "cloudrecord";
    /** How long a signed address stays valid, in seconds. */
    public static final long SIGN_EXPIRE = 3600;
    /** The error of an exchange code that is unknown or used. */
    public static final int ERROR_EXCHANGE_CODE = 3301;

    private final OpenAPIManager mManager;
    private final Map<String, CloudServiceInfo> mServices = new HashMap<>();
    /** Stored objects: key -> the index text of one channel's recordings of one day, or a recording. */
    private final Map<String, StringBuilder> mObjects = new HashMap<>();
    private int mNextOrder = 1;
    /** Exchange codes issued and not redeemed yet. */
    private final Set<String> mExchangeCodes = new HashSet<>();
    private final SecureRandom mRandom = new SecureRandom();

    CloudController(OpenAPIManager manager) {
        mManager = manager;
    }

    private static String key(String uid, int channel) {
        return uid + "#" + channel;
    }

    /**
     * The store's side: records a bought service for the channel, running from now for the given
     * days and keeping recordings for storageDays. A channel that has one gets it extended.
     */
    public synchronized CloudServiceInfo buyService(String uid, int channel, int storageDays, int validDays) {
        long now = System.currentTimeMillis() / 1000;
        CloudServiceInfo info = mServices.get(key(uid, channel));
        if (info == null || info.getEndTime() < now) {
            info = new CloudServiceInfo();
            info.setUid(uid);
            info.setChannel(channel);
            info.setStartTime(now);
            info.setEndTime(now);
            info.setEnabled(true);
            mServices.put(key(uid, channel), info);
        }
        info.setStorageDays(storageDays);
        info.setEndTime(info.getEndTime() + validDays * 24L * 3600);
        info.setOrderId(String.format(Locale.US, "CS%08d", mNextOrder++));
        return info;
    }

    /**
     * Answers code 1 with the channel's service, or with null when none was bought.
     */
    public synchronized void getServiceInfo(String uid, int channel, JAResultListener<Integer, CloudServiceInfo> listener) {
        CloudServiceInfo info = mServices.get(key(uid, channel));
        mManager.answer(OpenAPIManager.RESULT_OK, info == null ? null : mManager.gson().toJsonTree(info),
                CloudServiceInfo.class, listener);
    }

    /**
     * Switches the channel's recording into the cloud on or off. Answers code 1 with whether it
     * was switched (false when the channel has no service).
     */
    public synchronized void enableService(String uid, int channel, boolean enable, JAResultListener<Integer, Boolean> listener) {
        CloudServiceInfo info = mServices.get(key(uid, channel));
        if (info != null) {
            info.setEnabled(enable);
        }
        mManager.answer(OpenAPIManager.RESULT_OK, mManager.gson().toJsonTree(info != null), Boolean.class, listener);
    }

    /**
     * The store's side: issues a new exchange code, good for one redemption.
     */
    public synchronized String issueExchangeCode() {
        String code = String.format(Locale.US, "%012X", mRandom.nextLong() & 0xFFFFFFFFFFFFL);
        mExchangeCodes.add(code);
        return code;
    }

    /**
     * Redeems an exchange code: an issued one answers code 1 once; an unknown or used one is
     * refused with ERROR_EXCHANGE_CODE in the body.
     */
    public synchronized <T> int exchangeCode(String accessToken, String code, Class<T> clazz, JAResultListener<Integer, T> listener) {
        if (!mExchangeCodes.remove(code)) {
            JsonObject body = new JsonObject();
            body.addProperty("error", ERROR_EXCHANGE_CODE);
            return mManager.answer(OpenAPIManager.RESULT_SERVER_ERROR, body, clazz, listener);
        }
        return mManager.answer(OpenAPIManager.RESULT_OK, new JsonObject(), clazz, listener);
    }

    /**
     * The device's services: those of its channels and the idle ones, bought with channel -1 and
     * bound to none.
     */
    public synchronized List<CloudServiceInfo> getServices(String uid) {
        List<CloudServiceInfo> services = new ArrayList<>();
        for (CloudServiceInfo info : mServices.values()) {
            if (info.getUid().equals(uid)) {
                services.add(info);
            }
        }
        return services;
    }

    /**
     * Moves a service (an idle one, or another device's) onto the device's channel. Answers code
     * 1 with whether it was moved (false when the service is not held or the channel has one).
     */
    public synchronized void moveService(CloudServiceInfo service, String uid, int channel, JAResultListener<Integer, Boolean> listener) {
        CloudServiceInfo info = mServices.get(key(service.getUid(), service.getChannel()));
        boolean moved = info != null && !mServices.containsKey(key(uid, channel));
        if (moved) {
            mServices.remove(key(info.getUid(), info.getChannel()));
            info.setUid(uid);
            info.setChannel(channel);
            mServices.put(key(uid, channel), info);
        }
        mManager.answer(OpenAPIManager.RESULT_OK, mManager.gson().toJsonTree(moved), Boolean.class, listener);
    }

    /**
     * Where the channel's recordings are stored, or null when it has no service.
     */
    public synchronized StsChannelInfo getStsChannelInfo(String uid, int channel) {
        CloudServiceInfo info = mServices.get(key(uid, channel));
        if (info == null) {
            return null;
        }
        StsChannelInfo sts = new StsChannelInfo();
        sts.setPrefix(PREFIX);
        sts.setUsr_id(uid);
        sts.setChannel(channel);
        sts.setType(1);
        return sts;
    }

    /**
     * The camera's side: stores a recording of an enabled, running service. start is the local
     * wall clock as yyyyMMddHHmmss; type "M" is a motion recording, anything else timed.
     *
     * @return false when the channel has no running, enabled service
     */
    public synchronized boolean uploadRecord(String uid, int channel, String start, int duration, String type) {
        CloudServiceInfo info = mServices.get(key(uid, channel));
        long now = System.currentTimeMillis() / 1000;
        if (info == null || !info.isEnabled() || info.getEndTime() < now) {
            return false;
        }
        String name = start + "_" + duration;
        String dayKey = dayIndexKey(getStsChannelInfo(uid, channel), start.substring(0, 8));
        StringBuilder index = mObjects.get(dayKey);
        if (index == null) {
            index = new StringBuilder();
            mObjects.put(dayKey, index);
        }
        index.append(String.format(Locale.US, "{\"m3u8name\":\"%s.m3u8\",\"starttime\":%s,\"duration\":%d,\"vedio_type\":\"%s\"}\n",
                name, start, duration, type));
        // The recording itself, under the key CloudServiceAdapter.getVideoObjectKey gives: a frame
        // line per second, stamped with the UID, the channel and the second.
        StringBuilder record = new StringBuilder();
        for (int second = 0; second < duration; second++) {
            record.append(String.format(Locale.US, "%s CH%d %s+%ds\n", uid, channel + 1, start, second));
        }
        String m3u8name = name + ".m3u8";
        mObjects.put(PREFIX + "/" + uid + "/" + start.substring(0, 8) + "/" + channel + "/" + m3u8name + "/index/"
                + m3u8name + ".index", record);
        return true;
    }

    public static String dayIndexKey(StsChannelInfo sts, String date) {
        return sts.getPrefix() + "/" + sts.getUsr_id() + "/" + date + "/" + sts.getChannel() + "/index";
    }

    /**
     * Answers code 1 with the stored object's text, or null when there is none.
     */
    public synchronized void getObject(String key, JAResultListener<Integer, String> listener) {
        StringBuilder object = mObjects.get(key);
        mManager.answer(OpenAPIManager.RESULT_OK, object == null ? null : mManager.gson().toJsonTree(object.toString()),
                String.class, listener);
    }

    /**
     * The address of a stored object with an expiry and a signature over both.
     */
    public String sign(String key) {
        long expires = System.currentTimeMillis() / 1000 + SIGN_EXPIRE;
        String signature;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((key + ":" + expires).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                hex.append(String.format(Locale.US, "%02x", digest[i]));
            }
            signature = hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return VRCamOpenApi.BASE_URL + "/" + key + "?expires=" + expires + "&sign=" + signature;
    }
}
