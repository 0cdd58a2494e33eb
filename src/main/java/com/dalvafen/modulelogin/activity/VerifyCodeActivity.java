/*
 * Resets a forgotten password in two server round trips: opening the screen asks the server to
 * send a verify code to the account passed in the intent, and the token in that reply is later
 * sent with the typed code and the new password. Both replies are handled on the UI thread and
 * ignored once the screen is finishing. A successful send starts a 60-second countdown that keeps
 * the resend link disabled. A successful reset returns the account to the caller with RESULT_OK,
 * while validation and server errors show in one of two tip rows, one for the code and one for the
 * passwords.
 */
package com.dalvafen.modulelogin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravora.commonutils.utils.ServerErrorCodeToString;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.share.ShareQRCodeInfo;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.base.activity.BaseActivity;

import java.io.IOException;

import butterknife.ButterKnife;

/**
 * A forgotten password: sends a verify code to the account, then sets a new password with it.
 */
public class VerifyCodeActivity extends BaseActivity {

    /**
     * Key of the account both in the starting intent and in the result intent set after a
     * successful reset.
     */
    public static final String EXTRA_ACCOUNT = "account";

    private static final int PASSWORD_MIN_LENGTH = 6;
    private static final int PASSWORD_MAX_LENGTH = 20;
    /**
     * Resend lock of 60000 ms; the countdown ticks once per second over it.
     */
    private static final long RESEND_WAIT_MILLS = 60 * 1000L;

    /** Server errors for the code (as the bind-phone screen reads them). */
    private static final int ERROR_VERIFY_OVERDUE = 3216;
    /**
     * Compared with BaseInfo.getError() of a failed reset to pick a specific code tip; any other
     * error text comes from ServerErrorCodeToString.
     */
    private static final int ERROR_VERIFY_CODE = 3217;

    TextView passwordTipsTv;
    TextView mTitleTv;
    TextView mContentTv;
    EditText mVerifyCodeEdt;
    EditText mPwdEdt;
    EditText mEnsurePwdEdt;
    ImageView mVerifyCodeIv;
    LinearLayout mTipsLl;
    TextView mTipsTv;
    ImageView mPwdIv;
    ImageView mEnsurePwdIv;
    LinearLayout mPwdTipsLl;
    TextView mPwdTipsTv;
    Button mConfirmBtn;
    TextView mReGetVerifyCodeTv;
    View mReGetVerifyCodeLine;
    TextView mSetPwdTipTv;
    TextView mNowLoginTv;
    View mNowLoginView;
    ImageView mPasswordEyeIv;
    ImageView mEnsurePasswordEyeIv;
    NestedScrollView mScrollView;

    private String mAccount;
    /**
     * Token from the last successful send; it is null until one arrives, and confirm refuses to
     * submit without it.
     */
    private String mToken;
    /**
     * Set when a countdown starts and cleared by its onFinish; while it is non-null, a resend
     * click does nothing.
     */
    private CountDownTimer mCountDown;
    /**
     * Eye state of each password field; both start false, which togglePassword treats as hidden.
     */
    private boolean mIsPwdShown;
    private boolean mIsEnsurePwdShown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_verify_code);
        ButterKnife.bind(this);

        mAccount = getIntent().getStringExtra(EXTRA_ACCOUNT);
        mTitleTv.setText(R.string.login_reset_password);
        passwordTipsTv.setText(SrcStringManager.SRC_password_tips_length);
        // Both tip rows start hidden and reappear only through showCodeTips or showPwdTips.
        mTipsLl.setVisibility(View.GONE);
        mPwdTipsLl.setVisibility(View.GONE);
        // The first code is sent as soon as the screen opens, with no user action.
        requestVerifyCode();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to the resend view after the screen is gone.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroy();
    }

    void onClickConfirm(View view) {
        // Only the code is trimmed; the passwords are checked exactly as typed, spaces included.
        String code = mVerifyCodeEdt.getText().toString().trim();
        String password = mPwdEdt.getText().toString();
        String ensurePassword = mEnsurePwdEdt.getText().toString();
        // Hiding both rows first means only the error from this attempt stays visible.
        mTipsLl.setVisibility(View.GONE);
        mPwdTipsLl.setVisibility(View.GONE);
        // A missing token means no send has succeeded yet, so this asks for a code even if one is
        // typed.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(mToken)) {
            showCodeTips(getSourceString(SrcStringManager.SRC_enter_verify_code));
            return;
        }
        // Lengths 6 to 20 inclusive pass: 5 characters fail, 20 pass, 21 fail.
        if (password.length() < PASSWORD_MIN_LENGTH || password.length() > PASSWORD_MAX_LENGTH) {
            showPwdTips(getSourceString(SrcStringManager.SRC_password_tips_length));
            return;
        }
        if (!password.equals(ensurePassword)) {
            showPwdTips(getSourceString(R.string.login_password_not_match));
            return;
        }
        // Disabled so a second tap cannot submit again while the request is open; the callback
        // turns it back on.
        mConfirmBtn.setEnabled(false);
        OpenAPIManager.getInstance().getUserController().resetPassword(mToken, code, password, BaseInfo.class, new JAResultListener<Integer, BaseInfo>() {
            @Override
            public void onResultBack(final Integer result, final BaseInfo info, IOException e) {
                // The result is handled in a Runnable on the UI thread, since it changes views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A screen that is closing gets no view updates and no result.
                        if (isFinishing()) {
                            return;
                        }
                        mConfirmBtn.setEnabled(true);
                        if (result == 1) {
                            Toast.makeText(VerifyCodeActivity.this, R.string.login_password_changed, Toast.LENGTH_SHORT).show();
                            // Hands the account back to the caller under the same key it arrived
                            // with.
                            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, mAccount));
                            finish();
                        } else if (info == null) {
                            showCodeTips(getSourceString(SrcStringManager.SRC_network_anomalies));
                        } else if (info.getError() == ERROR_VERIFY_CODE) {
                            showCodeTips(getSourceString(SrcStringManager.SRC_verify_code_error));
                        } else if (info.getError() == ERROR_VERIFY_OVERDUE) {
                            showCodeTips(getSourceString(SrcStringManager.SRC_verify_overdue));
                        } else {
                            showCodeTips(ServerErrorCodeToString.getBackString(VerifyCodeActivity.this, info.getError()));
                        }
                    }
                });
            }
        });
    }

    void onClickPasswordEye() {
        mIsPwdShown = !mIsPwdShown;
        togglePassword(mPwdEdt, mPasswordEyeIv, mIsPwdShown);
    }

    void onClickEnsurePasswordEye() {
        mIsEnsurePwdShown = !mIsEnsurePwdShown;
        togglePassword(mEnsurePwdEdt, mEnsurePasswordEyeIv, mIsEnsurePwdShown);
    }

    void onClickVerifyCodeAgain(View view) {
        // While the countdown runs the code just sent is still on its way.
        if (mCountDown != null) {
            return;
        }
        requestVerifyCode();
    }

    void onClickBack(View view) {
        finish();
    }

    void onClickGoLogin(View view) {
        finish();
    }

    private void requestVerifyCode() {
        // Disabled for the whole request; only a failed send re-enables it here, and after a
        // successful one the countdown's onFinish does.
        mReGetVerifyCodeTv.setEnabled(false);
        OpenAPIManager.getInstance().getUserController().sendVerify4ResetPassword(mAccount, ShareQRCodeInfo.class, new JAResultListener<Integer, ShareQRCodeInfo>() {
            @Override
            public void onResultBack(final Integer result, final ShareQRCodeInfo info, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        if (result == 1 && info != null) {
                            // Keeps the token that onClickConfirm must send with the code.
                            mToken = info.getToken();
                            String content = getSourceString(SrcStringManager.SRC_verify_code_sentAndChect);
                            try {
                                // The tip is a format string taking the account; if formatting
                                // throws, the unformatted text is shown instead.
                                content = String.format(content, mAccount);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            mContentTv.setText(content);
                            startCountDown();
                        } else {
                            mReGetVerifyCodeTv.setEnabled(true);
                            String tips = getSourceString(SrcStringManager.SRC_send_verify_fail);
                            // A nonzero server error is appended in brackets, e.g. error 42 gives
                            // the fail text followed by "(42)".
                            if (info != null && info.getError() != 0) {
                                tips += "(" + info.getError() + ")";
                            }
                            showCodeTips(tips);
                        }
                    }
                });
            }
        });
    }

    private void startCountDown() {
        // 60000 ms with a 1000 ms interval gives about one tick per second.
        mCountDown = new CountDownTimer(RESEND_WAIT_MILLS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds to whole seconds, so 59980 ms left shows 60 and 500 ms left shows 1.
                mReGetVerifyCodeTv.setText(getString(R.string.login_resend_verify_code_wait, Math.round(millisUntilFinished / 1000F)));
            }

            @Override
            public void onFinish() {
                // Clearing the field lets onClickVerifyCodeAgain send again.
                mCountDown = null;
                mReGetVerifyCodeTv.setEnabled(true);
                mReGetVerifyCodeTv.setText(R.string.login_resend_verify_code);
            }
        };
        mCountDown.start();
    }

    private void togglePassword(EditText editText, ImageView eyeIv, boolean shown) {
        editText.setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the display change.
        editText.setSelection(editText.getText().length());
        eyeIv.setImageResource(shown ? R.drawable.login_password_show : R.drawable.login_password_hide);
    }

    private void showCodeTips(String tips) {
        mTipsTv.setText(tips);
        mTipsLl.setVisibility(View.VISIBLE);
    }

    private void showPwdTips(String tips) {
        mPwdTipsTv.setText(tips);
        mPwdTipsLl.setVisibility(View.VISIBLE);
    }
}
