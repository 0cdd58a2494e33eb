/*
 * Login screen for account-and-password sign-in. onCreate opens the preferences first, since the
 * remember-password flag and the usual-user list both come from them, then sets up the views with
 * the most recent user filled in. A login request answers on the UI thread; on success
 * saveLoginUser writes the token and name to UserCache and moves the user to the front of the
 * stored list before the main screen opens. Register, the password reset through
 * VerifyCodeActivity and the third-party screen start from here; third-party success returns
 * through the WXLoginEvent listener, registered in onCreate and released in onDestroy.
 */
package com.dalvafen.modulelogin.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.ServerErrorCodeToString;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.pojo.user.UsualLoginUserInfo;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.adapter.UsualLoginUserAdapter;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.event.WXLoginEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Signs a user in with account and password, keeps the usual users on this phone, and leads to
 * register, forgotten password, third-party login and the demo.
 */
public class UserLoginActivity extends BaseActivity implements UsualLoginUserAdapter.OnItemOperationListener {

    /**
     * Router keys of screens in other modules, opened by route rather than by class.
     */
    private static final String MAIN_ACTIVITY_KEY = "com.bravora.modulemain.activity.MainActivity";
    private static final String THIRD_LOGIN_KEY = "com.dalvafen.modulelogin.activity.ThirdLoginActivity";
    private static final String DEMO_CENTER_KEY = "com.bravora.modulemain.activity.democenter.DemoCenterActivityV2";

    /**
     * Preferences file and keys holding the usual users as a JSON list and the remember-password
     * flag.
     */
    private static final String PREFERENCES_NAME = "login_usual_user";
    private static final String KEY_USUAL_USERS = "usual_users";
    private static final String KEY_REMEMBER_PASSWORD = "remember_password";

    /** UserCache's login type for an account and password login (third-party login stores 2). */
    private static final int LOGIN_TYPE_ACCOUNT = 1;

    /**
     * Request code that onActivityResult checks to pick up the account from a finished password
     * reset.
     */
    private static final int REQUEST_VERIFY_CODE = 1;

    /**
     * Inclusive length range checked only when registering: a 5-character password is refused, 6
     * to 20 pass.
     */
    private static final int PASSWORD_MIN_LENGTH = 6;
    private static final int PASSWORD_MAX_LENGTH = 20;

    RelativeLayout mLoginRl;
    TextView mRegisterTv;
    TextView mPwdTipsTv;
    EditText mUserNameEdt;
    EditText mUserPwdEdt;
    FrameLayout mRegisterFl;
    FrameLayout mPwdEyeFl;
    ImageView mPwdEyeIv;
    Button mLoginBtn;
    LinearLayout mRememberPasswordLl;
    ImageView mRememberPasswordIv;
    TextView mRememberPasswordTv;
    TextView mExperienceTv;
    FrameLayout mDeleteUserFl;
    FrameLayout mUsualUserFl;
    ImageView mUsualUserIv;
    FrameLayout mDeletePwdFl;
    TextView mLoginTitleTv;
    ImageView mLoginLogoIv;
    TextView mLoginForgetPwdTv;
    TextView mLoginRegisterTv;
    TextView mOtherTypeLoginTv;
    LinearLayout mOtherLoginLl;
    JARecyclerView mThirdRecyclerView;
    LinearLayout mTryOneDownLl;

    private SharedPreferences mPreferences;
    /**
     * Most recent user first; loaded in onCreate, reordered on each successful login and written
     * back as JSON.
     */
    private List<UsualLoginUserInfo> mUsualUsers;
    private UsualLoginUserAdapter mUsualUserAdapter;
    /**
     * Created anew each time the usual-user list opens; kept so item callbacks and onDestroy can
     * close it.
     */
    private PopupWindow mUsualUserPopup;
    /**
     * Defaults to true when never set; decides whether saveLoginUser stores the password.
     */
    private boolean mIsRememberPwd;
    private boolean mIsPwdShown;

    /**
     * The login type passed in is not used; any third-party success takes the user to the main
     * screen.
     */
    private final WXLoginEvent.WXLoginListener mWXLoginListener = new WXLoginEvent.WXLoginListener() {
        @Override
        public void wxLoginSuccessCallback(int loginType) {
            // The third-party screen has stored the user in UserCache already.
            goMainActivity();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_user_login);
        ButterKnife.bind(this);

        // Preferences must be opened before the flag and list are read, and both before initView,
        // which uses them.
        mPreferences = getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mIsRememberPwd = mPreferences.getBoolean(KEY_REMEMBER_PASSWORD, true);
        mUsualUsers = readUsualUsers();
        initView();
        WXLoginEvent.getInstance().setWXLoginListener(mWXLoginListener);
    }

    @Override
    protected void onDestroy() {
        // Only the listener this instance registered is cleared, so one set meanwhile by another
        // login screen stays in place.
        if (WXLoginEvent.getInstance().getWXLoginListener() == mWXLoginListener) {
            WXLoginEvent.getInstance().setWXLoginListener(null);
        }
        // A popup still showing when the activity is destroyed would leak its window.
        if (mUsualUserPopup != null) {
            mUsualUserPopup.dismiss();
        }
        super.onDestroy();
    }

    private void initView() {
        // Watchers go on before the fields are filled, so fillUser below shows the clear buttons
        // of non-empty fields; both start hidden for empty ones.
        mUserNameEdt.addTextChangedListener(new ClearButtonWatcher(mDeleteUserFl));
        mUserPwdEdt.addTextChangedListener(new ClearButtonWatcher(mDeletePwdFl));
        mDeleteUserFl.setVisibility(View.GONE);
        mDeletePwdFl.setVisibility(View.GONE);
        mPwdTipsTv.setVisibility(View.GONE);
        updateRememberView();

        mUsualUserAdapter = new UsualLoginUserAdapter(this);
        mUsualUserAdapter.setData(mUsualUsers);
        mUsualUserAdapter.setOnItemOperationListener(this);
        // The usual-user button shows only when users are stored; the most recent one is filled in
        // with any password kept for it.
        mUsualUserFl.setVisibility(mUsualUsers.isEmpty() ? View.GONE : View.VISIBLE);
        if (!mUsualUsers.isEmpty()) {
            fillUser(mUsualUsers.get(0));
        }

        mThirdRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mThirdRecyclerView.setAdapter(new ThirdLoginAdapter());
    }

    void onClickPwdEyeIv(View view) {
        // Switches between plain and masked password; the cursor is put back at the end and the
        // eye icon follows the state.
        mIsPwdShown = !mIsPwdShown;
        mUserPwdEdt.setTransformationMethod(mIsPwdShown ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        mUserPwdEdt.setSelection(mUserPwdEdt.getText().length());
        mPwdEyeIv.setImageResource(mIsPwdShown ? R.drawable.login_password_show : R.drawable.login_password_hide);
    }

    void onClickLogin(View view) {
        // The account is trimmed, the password is sent as typed, spaces included.
        final String account = mUserNameEdt.getText().toString().trim();
        final String password = mUserPwdEdt.getText().toString();
        if (!checkInput(account, password)) {
            return;
        }
        // Disabled until the answer comes, so a second tap cannot send a second request.
        mLoginBtn.setEnabled(false);
        OpenAPIManager.getInstance().getUserController().login(account, password, LoginUserInfo.class, new JAResultListener<Integer, LoginUserInfo>() {
            @Override
            public void onResultBack(final Integer code, final LoginUserInfo info, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A late answer for a closing screen is dropped before any view is
                        // touched.
                        if (isFinishing()) {
                            return;
                        }
                        mLoginBtn.setEnabled(true);
                        // Success needs code 1 and a non-empty access token; anything else shows
                        // the server's error, or the network message when no info came back.
                        if (code == 1 && info != null && !TextUtils.isEmpty(info.getAccess_token())) {
                            saveLoginUser(account, password, info);
                            goMainActivity();
                        } else {
                            showError(info);
                        }
                    }
                });
            }
        });
    }

    void onRememberClicked() {
        mIsRememberPwd = !mIsRememberPwd;
        // Saved at once, but it only acts at the next successful login, when saveLoginUser decides
        // whether the password is kept.
        mPreferences.edit().putBoolean(KEY_REMEMBER_PASSWORD, mIsRememberPwd).apply();
        updateRememberView();
    }

    void onClickExperience() {
        Router.build(DEMO_CENTER_KEY).go(this);
    }

    void onClickDeleteUserText(View view) {
        mUserNameEdt.setText("");
    }

    void onClickUsualUser(View view) {
        // A second tap on the button closes the open list instead of opening another.
        if (mUsualUserPopup != null && mUsualUserPopup.isShowing()) {
            mUsualUserPopup.dismiss();
            return;
        }
        if (mUsualUsers.isEmpty()) {
            return;
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mUsualUserAdapter);
        // The list is as wide as the name field and drops below it; being focusable with a
        // background, a touch outside closes it.
        mUsualUserPopup = new PopupWindow(recyclerView, mUserNameEdt.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mUsualUserPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.login_popup_bg)));
        // The arrow icon is selected while the list shows and reset whichever way the list closes.
        mUsualUserPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mUsualUserIv.setSelected(false);
            }
        });
        mUsualUserIv.setSelected(true);
        mUsualUserPopup.showAsDropDown(mUserNameEdt);
    }

    void onClickDeletePwdText(View view) {
        mUserPwdEdt.setText("");
    }

    void onClickRegister(View view) {
        // Registers the account and password typed above; the user then logs in with them.
        final String account = mUserNameEdt.getText().toString().trim();
        String password = mUserPwdEdt.getText().toString();
        if (!checkInput(account, password)) {
            return;
        }
        // Length is checked only for registration; login accepts any non-empty password.
        if (password.length() < PASSWORD_MIN_LENGTH || password.length() > PASSWORD_MAX_LENGTH) {
            showTips(getSourceString(SrcStringManager.SRC_password_tips_length));
            return;
        }
        OpenAPIManager.getInstance().getUserController().register(account, password, BaseInfo.class, new JAResultListener<Integer, BaseInfo>() {
            @Override
            public void onResultBack(final Integer code, final BaseInfo info, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        // On success only a toast shows; the screen stays and the user logs in
                        // with the same fields.
                        if (code == 1) {
                            Toast.makeText(UserLoginActivity.this, R.string.login_register_success, Toast.LENGTH_SHORT).show();
                        } else {
                            showError(info);
                        }
                    }
                });
            }
        });
    }

    void onClickForgetPwd(View view) {
        // The verify code goes to the account typed above.
        String account = mUserNameEdt.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showTips(getSourceString(R.string.login_enter_account));
            return;
        }
        mPwdTipsTv.setVisibility(View.GONE);
        // The account travels as an extra; a successful reset comes back through onActivityResult.
        Intent intent = new Intent(this, VerifyCodeActivity.class);
        intent.putExtra(VerifyCodeActivity.EXTRA_ACCOUNT, account);
        startActivityForResult(intent, REQUEST_VERIFY_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reset with data is taken; a cancelled one leaves the fields as they
        // were.
        if (requestCode == REQUEST_VERIFY_CODE && resultCode == RESULT_OK && data != null) {
            // Password reset: the account is filled in and the new password is typed to log in.
            mUserNameEdt.setText(data.getStringExtra(VerifyCodeActivity.EXTRA_ACCOUNT));
            mUserPwdEdt.setText("");
        }
    }

    @Override
    public void onItemRemove(UsualLoginUserInfo usualLoginUserInfo) {
        // removeData hands back a user to fill in, or null when none is left; null clears both
        // fields, hides the usual-user button and closes the list.
        UsualLoginUserInfo first = mUsualUserAdapter.removeData(usualLoginUserInfo);
        saveUsualUsers();
        fillUser(first);
        if (first == null) {
            mUsualUserFl.setVisibility(View.GONE);
            if (mUsualUserPopup != null) {
                mUsualUserPopup.dismiss();
            }
        }
    }

    @Override
    public void onItemClicked(UsualLoginUserInfo usualLoginUserInfo) {
        // Picking a user fills in the name and stored password and closes the list.
        fillUser(usualLoginUserInfo);
        if (mUsualUserPopup != null) {
            mUsualUserPopup.dismiss();
        }
    }

    @Override
    public void onItemUpdate(UsualLoginUserInfo usualLoginUserInfo, boolean noRemind) {

    }

    private boolean checkInput(String account, String password) {
        // The account is checked before the password, so when both are empty the account is
        // reported; passing input hides any earlier tip.
        if (TextUtils.isEmpty(account)) {
            showTips(getSourceString(R.string.login_enter_account));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showTips(getSourceString(R.string.login_enter_password));
            return false;
        }
        mPwdTipsTv.setVisibility(View.GONE);
        return true;
    }

    private void showError(BaseInfo info) {
        // info carries the server's error code, turned into text; null means no answer came, shown
        // as a network problem.
        if (info != null) {
            showTips(ServerErrorCodeToString.getBackString(this, info.getError()));
        } else {
            showTips(getSourceString(SrcStringManager.SRC_network_anomalies));
        }
    }

    private void goMainActivity() {
        // The login screen finishes so back from the main screen does not return here.
        Router.build(MAIN_ACTIVITY_KEY).go(this);
        finish();
    }

    private void saveLoginUser(String account, String password, LoginUserInfo info) {
        UserCache userCache = UserCache.getInstance();
        userCache.setLoginType(LOGIN_TYPE_ACCOUNT);
        userCache.setAccessToken(info.getAccess_token());
        userCache.setUserName(account);
        // Last time is stored in milliseconds, expiry as an absolute time in seconds: expire_in
        // 7200 at a clock of 1,000 s gives 8200.
        userCache.setLastTime(System.currentTimeMillis());
        userCache.setExpireIn(info.getExpire_in() + System.currentTimeMillis() / 1000);

        // The latest user goes first; its password is kept only while "remember password" is on.
        for (int i = mUsualUsers.size() - 1; i >= 0; i--) {
            // Walking backwards lets remove(i) run without skipping entries, and every entry with
            // this name goes; e.g. [b, a, c] after logging in as a becomes [a, b, c].
            if (account.equals(mUsualUsers.get(i).getName())) {
                mUsualUsers.remove(i);
            }
        }
        UsualLoginUserInfo usualLoginUserInfo = new UsualLoginUserInfo();
        usualLoginUserInfo.setName(account);
        // With remember off an empty password is stored, so fillUser later leaves the password
        // field empty.
        usualLoginUserInfo.setPassword(mIsRememberPwd ? password : "");
        mUsualUsers.add(0, usualLoginUserInfo);
        saveUsualUsers();
    }

    private void fillUser(UsualLoginUserInfo info) {
        mUserNameEdt.setText(info == null ? "" : info.getName());
        // A null user clears both fields; a stored null password counts as empty.
        mUserPwdEdt.setText(info == null || info.getPassword() == null ? "" : info.getPassword());
    }

    private void showTips(String tips) {
        mPwdTipsTv.setText(tips);
        mPwdTipsTv.setVisibility(View.VISIBLE);
    }

    private void updateRememberView() {
        mRememberPasswordIv.setImageResource(mIsRememberPwd ? R.drawable.login_remember_checked : R.drawable.login_remember_unchecked);
    }

    private List<UsualLoginUserInfo> readUsualUsers() {
        String json = mPreferences.getString(KEY_USUAL_USERS, null);
        List<UsualLoginUserInfo> users = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // A missing, empty or malformed value gives an empty list, so callers never get
                // null.
                users = new Gson().fromJson(json, new TypeToken<ArrayList<UsualLoginUserInfo>>() {
                }.getType());
            } catch (RuntimeException e) {
                users = null;
            }
        }
        return users == null ? new ArrayList<UsualLoginUserInfo>() : users;
    }

    private void saveUsualUsers() {
        // The whole list is rewritten each time; apply writes it in the background.
        mPreferences.edit().putString(KEY_USUAL_USERS, new Gson().toJson(mUsualUsers)).apply();
    }

    /** Shows a field's clear button only while the field holds text. */
    private static class ClearButtonWatcher implements TextWatcher {
        private final View mClearView;

        ClearButtonWatcher(View clearView) {
            mClearView = clearView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            mClearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** The third-party login entries; a tap opens ThirdLoginActivity. */
    private class ThirdLoginAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(UserLoginActivity.this).inflate(R.layout.login_item_third_login, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every entry opens the same third-party screen by route; its success comes
                    // back through mWXLoginListener.
                    Router.build(THIRD_LOGIN_KEY).go(UserLoginActivity.this);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One entry only, whatever the position.
            return 1;
        }
    }
}
