/*
 * Binds an e-mail address in two requests that share state through mToken and mSentMail.
 * onVerifyClicked checks the address format and the resend interval, then asks the cloud to send a
 * code. On success it stores the returned token and the address, starts the timer and enables the
 * confirm button. onConfirmClicked needs that token and a typed code and sends both; on success it
 * saves the address in the user cache and finishes with RESULT_OK. Both callbacks clear mHttpTag
 * and the loading dialog, then stop if the screen is destroyed.
 */
package com.bradelor.moduleperson.activity.information;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bradelor.moduleperson.R;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.share.ShareQRCodeInfo;

import java.io.IOException;

/**
 * Binds an e-mail address to the signed-in account the way BindMobileActivity binds a phone: a
 * code is sent to the address, and the typed code is checked with the token that came back.
 */
public class BindMailActivity extends BaseBindActivity {

    TextView mPromptTv;
    TextView mAccountTv;
    EditText mAccountEdt;
    EditText mVerifyEdt;

    /**
     * Token from a successful send. It stays empty until then, which onConfirmClicked reads as no
     * code sent yet.
     */
    private String mToken;
    /**
     * The address the code went to, kept apart from the edit box so that editing the box after
     * sending does not change what is saved on confirm.
     */
    private String mSentMail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setThemeTitle(getString(R.string.person_bind_mail));
        mAccountTv.setText(getString(R.string.person_mail));
        mPromptTv.setText(getString(R.string.person_bind_mail_prompt));
        // Confirm stays disabled and dimmed until a code has been sent.
        mConfirmBtn.setEnabled(false);
        mConfirmBtn.setAlpha(0.5f);
    }

    void onVerifyClicked(View view) {
        final String mail = mAccountEdt.getText().toString();
        if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
            Toast.makeText(this, getString(R.string.person_mail_format_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Refuses a second send sooner than RESEND_INTERVAL_MS after mLastSendRequestTime; both
        // come from the base class.
        if (System.currentTimeMillis() - mLastSendRequestTime < RESEND_INTERVAL_MS) {
            Toast.makeText(this, getSourceString(SrcStringManager.SRC_acquisition_frequency), Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        mHttpTag = OpenAPIManager.getInstance().getUserController().sendVerify4BindEmail(mUserCache.getAccessToken(), mail, ShareQRCodeInfo.class, new JAResultListener<Integer, ShareQRCodeInfo>() {
            @Override
            public void onResultBack(Integer code, ShareQRCodeInfo info, IOException e) {
                mHttpTag = 0;
                dismissLoading();
                // The loading dialog is dismissed first, and no views are touched once the screen
                // is destroyed.
                if (isDestroyed()) {
                    return;
                }
                if (code == 1 && info != null) {
                    mToken = info.getToken();
                    mSentMail = mail;
                    startTimer();
                    mPromptTv.setText(getString(R.string.person_mail_code_sent, mail));
                    mConfirmBtn.setEnabled(true);
                    mConfirmBtn.setAlpha(1.0f);
                } else {
                    showError(SrcStringManager.SRC_send_verify_fail, info);
                }
            }
        });
    }

    void onConfirmClicked(View view) {
        String verify = mVerifyEdt.getText().toString();
        if (TextUtils.isEmpty(mToken)) {
            Toast.makeText(this, getSourceString(SrcStringManager.SRC_input_number_get_code), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(verify)) {
            Toast.makeText(this, getSourceString(SrcStringManager.SRC_enter_verify_code), Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        mHttpTag = OpenAPIManager.getInstance().getUserController().emailOperation(mUserCache.getAccessToken(), mToken, verify, true, BaseInfo.class, new JAResultListener<Integer, BaseInfo>() {
            @Override
            public void onResultBack(Integer code, BaseInfo info, IOException e) {
                mHttpTag = 0;
                dismissLoading();
                if (isDestroyed()) {
                    return;
                }
                if (code == 1) {
                    mUserCache.setBindMail(mSentMail);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showError(SrcStringManager.SRC_binding_failure, info);
                }
            }
        });
    }

    /**
     * Tells the user why the request failed: a known error in its own words, else the general
     * text with the error code.
     */
    private void showError(int generalRes, BaseInfo info) {
        // A null answer counts as error 0, which gives the general text with no code. For example,
        // error 3217 picks the wrong-code text, and error 5 gives the general text followed by
        // (5).
        int error = info == null ? 0 : info.getError();
        String text;
        if (error == 3216) {
            text = getSourceString(SrcStringManager.SRC_verify_overdue);
        } else if (error == 3217) {
            text = getSourceString(SrcStringManager.SRC_verify_code_error);
        } else {
            text = getSourceString(generalRes) + (error != 0 ? "(" + error + ")" : "");
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
