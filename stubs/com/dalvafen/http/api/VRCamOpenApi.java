// Stand-in for the vendor's cloud (VRCam open API): the accounts, sign-in tokens, verify codes,
// splash advertisements, system messages, service-map providers and operation logs that the real
// server keeps. It holds them in memory while the app runs; the controllers answer from them.
package com.dalvafen.http.api;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The in-memory cloud behind OpenAPIManager's controllers. Error codes are the ones the screens
 * read from BaseInfo.getError().
 */
public class VRCamOpenApi {

    /** The app's bundle id, as the cloud knows the app. */
    public static final String APP_BUNDLE = "com.generalcomp.yunshiyun";
    /** The cloud's address; only this machine, nothing is fetched from it. */
    public static final String BASE_URL = "http://127.0.0.1:8080";

    public static final int ERROR_ACCOUNT_EXISTS = 3201;
    public static final int ERROR_ACCOUNT_NOT_EXIST = 3202;
    public static final int ERROR_PASSWORD = 3203;
    public static final int ERROR_TOKEN_INVALID = 3204;
    public static final int ERROR_PHONE_BOUND = 3215;
    public static final int ERROR_VERIFY_OVERDUE = 3216;
    public static final int ERROR_VERIFY_CODE = 3217;

    /** An access token lasts a week, in seconds. */
    public static final long TOKEN_EXPIRE_IN = 7 * 24 * 60 * 60;
    /** A verify code lasts ten minutes. */
    public static final long VERIFY_EXPIRE_MS = 10 * 60 * 1000L;

    private static VRCamOpenApi sInstance;

    private final SecureRandom mRandom = new SecureRandom();

    static class Account {
        String name;
        String password;
        String phone;
        String email;
    }

    static class Verify {
        String account;
        String target;
        String code;
        long expireAt;
    }

    static class Token {
        String account;
        long expireAt;
    }

    private final Map<String, Account> mAccounts = new HashMap<>();
    private final Map<String, Token> mTokens = new HashMap<>();
    private final Map<String, Verify> mVerifies = new HashMap<>();
    /** The last code "sent" to each phone or account, as its owner would read it. */
    private final Map<String, String> mOutbox = new HashMap<>();
    private final List<String[]> mAds = new ArrayList<>();
    private final List<JsonObject> mSystemMessages = new ArrayList<>();
    private final Map<Integer, JsonObject> mProviders = new HashMap<>();
    private int mNextServiceId = 1;
    private final List<String[]> mLogs = new ArrayList<>();

    public static synchronized VRCamOpenApi getInstance() {
        if (sInstance == null) {
            sInstance = new VRCamOpenApi();
        }
        return sInstance;
    }

    // ---- accounts ----

    /** @return 0, or the error code */
    synchronized int register(String name, String password) {
        if (mAccounts.containsKey(name)) {
            return ERROR_ACCOUNT_EXISTS;
        }
        Account account = new Account();
        account.name = name;
        account.password = password;
        mAccounts.put(name, account);
        return 0;
    }

    /** @return the error code, or 0 when the password matches */
    synchronized int checkPassword(String name, String password) {
        Account account = mAccounts.get(name);
        if (account == null) {
            return ERROR_ACCOUNT_NOT_EXIST;
        }
        return account.password.equals(password) ? 0 : ERROR_PASSWORD;
    }

    synchronized String issueToken(String name) {
        Token token = new Token();
        token.account = name;
        token.expireAt = System.currentTimeMillis() + TOKEN_EXPIRE_IN * 1000L;
        String value = randomHex(16);
        mTokens.put(value, token);
        return value;
    }

    /** @return the account the access token was issued for, or null when it is unknown or expired */
    synchronized Account accountOf(String accessToken) {
        Token token = accessToken == null ? null : mTokens.get(accessToken);
        if (token == null || token.expireAt < System.currentTimeMillis()) {
            return null;
        }
        return mAccounts.get(token.account);
    }

    synchronized Account account(String name) {
        return mAccounts.get(name);
    }

    synchronized void setPassword(Account account, String password) {
        account.password = password;
    }

    /**
     * @return the account that has this phone (or, with email true, this e-mail address) bound,
     * or null
     */
    synchronized Account accountWith(String target, boolean email) {
        for (Account account : mAccounts.values()) {
            if (target != null && target.equals(email ? account.email : account.phone)) {
                return account;
            }
        }
        return null;
    }

    /**
     * Binds the phone (or, with email true, the e-mail address) to the account; null unbinds it.
     */
    synchronized void setBound(Account account, String target, boolean email) {
        if (email) {
            account.email = target;
        } else {
            account.phone = target;
        }
    }

    // ---- verify codes ----

    /**
     * Issues a six-digit code for the account and target (a phone, or the account itself), puts
     * it in the target's outbox and returns the token that the check must present.
     */
    synchronized String issueVerify(String account, String target) {
        Verify verify = new Verify();
        verify.account = account;
        verify.target = target;
        verify.code = String.format("%06d", mRandom.nextInt(1000000));
        verify.expireAt = System.currentTimeMillis() + VERIFY_EXPIRE_MS;
        String token = randomHex(12);
        mVerifies.put(token, verify);
        mOutbox.put(target, verify.code);
        return token;
    }

    /**
     * Checks a code against the token; a used code is spent.
     *
     * @return the verify on success; null with error[0] set otherwise
     */
    synchronized Verify checkVerify(String token, String code, int[] error) {
        Verify verify = token == null ? null : mVerifies.get(token);
        if (verify == null || verify.expireAt < System.currentTimeMillis()) {
            error[0] = ERROR_VERIFY_OVERDUE;
            return null;
        }
        if (!verify.code.equals(code)) {
            error[0] = ERROR_VERIFY_CODE;
            return null;
        }
        mVerifies.remove(token);
        return verify;
    }

    /**
     * The last code sent to a phone (or account), as its owner reads it from the message.
     */
    public synchronized String getLastVerifyCode(String target) {
        return mOutbox.get(target);
    }

    // ---- system messages ----

    /**
     * Puts a system message on the cloud for every user: type 0 a personal push, 1 a notice.
     */
    public synchronized void addSystemMessage(int type, String title, String content, String goParamUrl, String pushType) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("systemMsgTitle", title);
        message.addProperty("systemMsgContent", content);
        message.addProperty("goParamUrl", goParamUrl);
        message.addProperty("pushType", pushType);
        message.addProperty("creatTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(new java.util.Date()));
        mSystemMessages.add(message);
    }

    synchronized List<JsonObject> systemMessagesOf(int type) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : mSystemMessages) {
            if (message.get("type").getAsInt() == type) {
                messages.add(message);
            }
        }
        return messages;
    }

    // ---- advertisements ----

    /**
     * Puts a splash advertisement on the cloud for an app version (null for every version).
     */
    public synchronized void addAdvertisement(String appVersion, String imageUrl, String skipUrl) {
        mAds.add(new String[]{appVersion, imageUrl, skipUrl});
    }

    synchronized List<String[]> advertisementsFor(String appVersion) {
        List<String[]> ads = new ArrayList<>();
        for (String[] ad : mAds) {
            if (ad[0] == null || ad[0].equals(appVersion)) {
                ads.add(ad);
            }
        }
        return ads;
    }

    // ---- service map ----

    /** Stores the provider's record under a new id, under review. @return the id */
    synchronized int addProvider(JsonObject record) {
        int id = mNextServiceId++;
        record.addProperty("service_id", id);
        record.addProperty("status", 0);
        mProviders.put(id, record);
        return id;
    }

    /**
     * A resubmitted record (an edit after review) replaces the one under its id and is under
     * review again. @return false when no provider has that id
     */
    synchronized boolean updateProvider(int serviceId, JsonObject record) {
        JsonObject old = mProviders.get(serviceId);
        if (old == null) {
            return false;
        }
        record.addProperty("service_id", serviceId);
        record.addProperty("status", 0);
        mProviders.put(serviceId, record);
        return true;
    }

    /**
     * The providers that passed review (status 1) whose name or address holds the keyword, any
     * case; every passed provider for an empty keyword. In the order they registered.
     */
    synchronized List<JsonObject> searchProviders(String keyword) {
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(mProviders.keySet());
        Collections.sort(ids);
        for (int id : ids) {
            JsonObject record = mProviders.get(id);
            if (record.get("status").getAsInt() != 1) {
                continue;
            }
            String name = record.has("name") ? record.get("name").getAsString() : "";
            String address = record.has("address") ? record.get("address").getAsString() : "";
            if (name.toLowerCase(Locale.ROOT).contains(key) || address.toLowerCase(Locale.ROOT).contains(key)) {
                found.add(record.deepCopy());
            }
        }
        return found;
    }

    synchronized JsonObject provider(int serviceId) {
        JsonObject record = mProviders.get(serviceId);
        return record == null ? null : record.deepCopy();
    }

    /**
     * The cloud's reviewer decides on a registered provider: status 1 passes it, 2 rejects it
     * with the reply.
     *
     * @return false when no provider has that id
     */
    public synchronized boolean reviewServiceProvider(int serviceId, int status, String reply) {
        JsonObject record = mProviders.get(serviceId);
        if (record == null) {
            return false;
        }
        record.addProperty("status", status);
        record.addProperty("reply_content", reply);
        return true;
    }

    // ---- operation logs ----

    synchronized void addLog(String source, String content) {
        mLogs.add(new String[]{source, content});
    }

    /**
     * The contents of the operation logs uploaded under this source, oldest first.
     */
    public synchronized List<String> getLogs(String source) {
        List<String> contents = new ArrayList<>();
        for (String[] log : mLogs) {
            if (log[0].equals(source)) {
                contents.add(log[1]);
            }
        }
        return contents;
    }

    private String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        mRandom.nextBytes(data);
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
