// Stand-in for the vendor cloud's user controller: sign-in, registration, verify codes, phone and
// e-mail binding, password changes, system messages, the third-party sign-in page and splash
// advertisements, answered from what VRCamOpenApi holds.
package com.dalvafen.http.api;

import android.net.Uri;

import com.dalvafen.http.http.response.JAResultListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.List;

public class UserController {

    private final OpenAPIManager mManager;

    UserController(OpenAPIManager manager) {
        mManager = manager;
    }

    private static JsonObject error(int error) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        return body;
    }

    private <T> int refuse(int error, Type type, JAResultListener<Integer, T> listener) {
        return mManager.answer(OpenAPIManager.RESULT_SERVER_ERROR, error(error), type, listener);
    }

    /**
     * Creates an account; an account name that exists already is refused.
     */
    public <T> int register(String account, String password, Class<T> clazz, JAResultListener<Integer, T> listener) {
        int error = VRCamOpenApi.getInstance().register(account, password);
        if (error != 0) {
            return refuse(error, clazz, listener);
        }
        return mManager.answer(OpenAPIManager.RESULT_OK, new JsonObject(), clazz, listener);
    }

    /**
     * Signs in: a known account with its password gets a new access token (access_token,
     * expire_in in seconds, email when the account is one).
     */
    public <T> int login(String account, String password, Class<T> clazz, JAResultListener<Integer, T> listener) {
        VRCamOpenApi api = VRCamOpenApi.getInstance();
        int error = api.checkPassword(account, password);
        if (error != 0) {
            return refuse(error, clazz, listener);
        }
        JsonObject body = new JsonObject();
        body.addProperty("access_token", api.issueToken(account));
        body.addProperty("expire_in", VRCamOpenApi.TOKEN_EXPIRE_IN);
        if (account.contains("@")) {
            body.addProperty("email", account);
        }
        return mManager.answer(OpenAPIManager.RESULT_OK, body, clazz, listener);
    }

    /**
     * Changes the signed-in user's password when the old one matches. As the server does for this
     * call, an accepted change has no body and a refused one answers 1 with the error in its body.
     */
    public <T> int modifyPasswordByOld(String accessToken, String oldPassword, String newPassword, Type type, JAResultListener<Integer, T> listener) {
        VRCamOpenApi api = VRCamOpenApi.getInstance();
        VRCamOpenApi.Account account = api.accountOf(accessToken);
        int error = account == null ? VRCamOpenApi.ERROR_TOKEN_INVALID : api.checkPassword(account.name, oldPassword);
        if (error != 0) {
            return mManager.answer(OpenAPIManager.RESULT_OK, error(error), type, listener);
        }
        api.setPassword(account, newPassword);
        return mManager.answer(OpenAPIManager.RESULT_OK, null, type, listener);
    }

    /**
     * Sends a verify code to the phone for binding it to the signed-in account; the answer's token
     * goes with the code to phoneOperation. A phone bound to another account is refused.
     */
    public <T> int sendVerify4BindPhone(String accessToken, String phone, Class<T> clazz, JAResultListener<Integer, T> listener) {
        return sendVerify4Bind(accessToken, phone, false, clazz, listener);
    }

    /**
     * Checks the code sent with the token and then binds (bind true) or unbinds the phone it was
     * sent to for the signed-in account. A wrong code, or an unknown or expired token, is refused.
     */
    public <T> int phoneOperation(String accessToken, String token, String verify, boolean bind, Class<T> clazz, JAResultListener<Integer, T> listener) {
        return bindOperation(accessToken, token, verify, bind, false, clazz, listener);
    }

    /**
     * Sends a verify code to the e-mail address for binding it to the signed-in account, as
     * sendVerify4BindPhone does for a phone; an address bound to another account is refused.
     */
    public <T> int sendVerify4BindEmail(String accessToken, String email, Class<T> clazz, JAResultListener<Integer, T> listener) {
        return sendVerify4Bind(accessToken, email, true, clazz, listener);
    }

    /**
     * Checks the code sent with the token and binds (bind true) or unbinds the e-mail address it
     * was sent to, as phoneOperation does for a phone.
     */
    public <T> int emailOperation(String accessToken, String token, String verify, boolean bind, Class<T> clazz, JAResultListener<Integer, T> listener) {
        return bindOperation(accessToken, token, verify, bind, true, clazz, listener);
    }

    private <T> int sendVerify4Bind(String accessToken, String target, boolean email, Class<T> clazz, JAResultListener<Integer, T> listener) {
        VRCamOpenApi api = VRCamOpenApi.getInstance();
        VRCamOpenApi.Account account = api.accountOf(accessToken);
        if (account == null) {
            return refuse(VRCamOpenApi.ERROR_TOKEN_INVALID, clazz, listener);
        }
        VRCamOpenApi.Account owner = api.accountWith(target, email);
        if (owner != null && owner != account) {
            return refuse(VRCamOpenApi.ERROR_PHONE_BOUND, clazz, listener);
        }
        JsonObject body = new JsonObject();
        body.addProperty("token", api.issueVerify(account.name, target));
        return mManager.answer(OpenAPIManager.RESULT_OK, body, clazz, listener);
    }

    private <T> int bindOperation(String accessToken, String token, String verify, boolean bind, boolean email, Class<T> clazz, JAResultListener<Integer, T> listener) {
        VRCamOpenApi api = VRCamOpenApi.getInstance();
        VRCamOpenApi.Account account = api.accountOf(accessToken);
        if (account == null) {
            return refuse(VRCamOpenApi.ERROR_TOKEN_INVALID, clazz, listener);
        }
        int[] error = new int[1];
        VRCamOpenApi.Verify checked = api.checkVerify(token, verify, error);
        if (checked == null) {
            return refuse(error[0], clazz, listener);
        }
        if (!account.name.equals(checked.account)) {
            return refuse(VRCamOpenApi.ERROR_VERIFY_OVERDUE, clazz, listener);
        }
        if (bind) {
            VRCamOpenApi.Account owner = api.accountWith(checked.target, email);
            if (owner != null && owner != account) {
                return refuse(VRCamOpenApi.ERROR_PHONE_BOUND, clazz, listener);
            }
            api.setBound(account, checked.target, email);
        } else if (checked.target.equals(email ? account.email : account.phone)) {
            api.setBound(account, null, email);
        }
        return mManager.answer(OpenAPIManager.RESULT_OK, new JsonObject(), clazz, listener);
    }

    /**
     * The system messages of one type (0 personal pushes, 1 notices) for the signed-in user, as a
     * list.
     */
    public <T> int getSystemMessages(String accessToken, int type, Type resultType, JAResultListener<Integer, T> listener) {
        VRCamOpenApi api = VRCamOpenApi.getInstance();
        if (api.accountOf(accessToken) == null) {
            // A list answer has no room for the error code.
            return mManager.answer(OpenAPIManager.RESULT_SERVER_ERROR, null, resultType, listener);
        }
        JsonArray list = new JsonArray();
        for (JsonObject message : api.systemMessagesOf(type)) {
            list.add(message);
        }
        return mManager.answer(OpenAPIManager.RESULT_OK, list, resultType, listener);
    }

    /**
     * Sends a verify code to the account for a forgotten password; the answer's token goes with
     * the code to resetPassword. An unknown account is refused.
     */
    public <T> int sendVerify4ResetPassword(String account, Class<T> clazz, JAResultListener<Integer, T> listener) {
        VRCamOpenApi api = VRCamOpenApi.getInstance();
        if (api.account(account) == null) {
            return refuse(VRCamOpenApi.ERROR_ACCOUNT_NOT_EXIST, clazz, listener);
        }
        JsonObject body = new JsonObject();
        body.addProperty("token", api.issueVerify(account, account));
        return mManager.answer(OpenAPIManager.RESULT_OK, body, clazz, listener);
    }

    /**
     * Sets a new password for the account the code was sent to, when the code matches.
     */
    public <T> int resetPassword(String token, String verify, String newPassword, Class<T> clazz, JAResultListener<Integer, T> listener) {
        VRCamOpenApi api = VRCamOpenApi.getInstance();
        int[] error = new int[1];
        VRCamOpenApi.Verify checked = api.checkVerify(token, verify, error);
        if (checked == null) {
            return refuse(error[0], clazz, listener);
        }
        VRCamOpenApi.Account account = api.account(checked.account);
        if (account == null) {
            return refuse(VRCamOpenApi.ERROR_ACCOUNT_NOT_EXIST, clazz, listener);
        }
        api.setPassword(account, newPassword);
        return mManager.answer(OpenAPIManager.RESULT_OK, new JsonObject(), clazz, listener);
    }

    /**
     * The third-party sign-in page for this app and phone model (point_url), on the cloud's
     * address.
     */
    public <T> int getCognitoUrl(String appBundle, String model, Class<T> clazz, JAResultListener<Integer, T> listener) {
        String url = Uri.parse(VRCamOpenApi.BASE_URL + "/cognito/login").buildUpon()
                .appendQueryParameter("bundle", appBundle)
                .appendQueryParameter("model", model)
                .build().toString();
        JsonObject body = new JsonObject();
        body.addProperty("point_url", url);
        return mManager.answer(OpenAPIManager.RESULT_OK, body, clazz, listener);
    }

    /**
     * The splash advertisements put on the cloud for this app version (list, possibly empty).
     */
    public <T> int getAdvertisementUrl(String appVersion, String accessToken, Class<T> clazz, JAResultListener<Integer, T> listener) {
        JsonArray list = new JsonArray();
        List<String[]> ads = VRCamOpenApi.getInstance().advertisementsFor(appVersion);
        for (String[] ad : ads) {
            JsonObject item = new JsonObject();
            item.addProperty("img_loadurl", ad[1]);
            item.addProperty("img_skipurl", ad[2]);
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("list", list);
        return mManager.answer(OpenAPIManager.RESULT_OK, body, clazz, listener);
    }
}
