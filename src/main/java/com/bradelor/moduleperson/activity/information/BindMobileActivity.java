/*
 * Binds a phone number to the signed-in account in two server round trips. A verify click checks
 * the number's format and the resend interval, then requests a code; on success it stores the
 * returned token and the number and enables the confirm button. A confirm click sends that token
 * with the typed code; on success it writes the number to the user cache and finishes with
 * RESULT_OK. Both callbacks clear mHttpTag and the loading indicator, drop out if the activity is
 * destroyed, and do their UI work on the main thread. Failures from both steps go through the
 * shared handleError.
 */
package com.bradelor.moduleperson.activity.information;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.share.ShareQRCodeInfo;
import com.bravora.commonutils.utils.RegularUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;

@Route("com.bradelor.moduleperson.activity.information.BindMobileActivity")
public class BindMobileActivity extends BaseBindActivity {

    @BindView(R.id.prompt_tv)
    TextView mPromptTv;
    @BindView(R.id.account_tv)
    TextView mAccountTv;
    @BindView(R.id.account_edt)
    EditText mAccountEdt;
    @BindView(R.id.verify_edt)
    EditText mVerifyEdt;

    /**
     * Null until a code has been sent; onConfirmClicked refuses to submit while it is empty.
     */
    private String mToken;
    /**
     * The number from the last successful send, which can differ from what the field shows later.
     */
    private String mBindPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        setThemeTitle(getSourceString(SrcStringManager.SRC_binding_mobile_phone));

        mAccountTv.setText(getSourceString(SrcStringManager.SRC_phone_number));
        mPromptTv.setText(getSourceString(SrcStringManager.SRC_password_bindingAndReset));

        // The confirm button stays disabled and half transparent until sendVerify4BindPhone
        // succeeds and restores it.
        mConfirmBtn.setEnabled(false);
        mConfirmBtn.setAlpha(0.5f);
    }

    @OnClick(R.id.verify_tv)
    public void onVerifyClicked(View view) {

        final String phone = mAccountEdt.getText().toString();

        if (!RegularUtil.isMobilePhoneNumber(phone)) {
            Toast.makeText(BindMobileActivity.this, getSourceString(SrcStringManager.SRC_register_error_numberFormatFail), Toast.LENGTH_SHORT).show();
            return;
        }

        // mLastSendRequestTime and RESEND_INTERVAL_MS are inherited; a request is refused while
        // less than the interval has passed since that time.
        if (System.currentTimeMillis() - mLastSendRequestTime < RESEND_INTERVAL_MS) {
            Toast.makeText(BindMobileActivity.this, getSourceString(SrcStringManager.SRC_acquisition_frequency), Toast.LENGTH_SHORT).show();
            return;
        }

        sendVerify4BindPhone(phone);
    }

    @OnClick(R.id.confirm_btn)
    public void onConfirmClicked(View view) {

        String verify = mVerifyEdt.getText().toString();
        // The token is checked before the code, so a user who never requested a code is told to do
        // that first.
        if (TextUtils.isEmpty(mToken)) {
            Toast.makeText(BindMobileActivity.this, getSourceString(SrcStringManager.SRC_input_number_get_code), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(verify)) {
            Toast.makeText(BindMobileActivity.this, getSourceString(SrcStringManager.SRC_enter_verify_code), Toast.LENGTH_SHORT).show();
            return;
        }

        verifyMobile(mToken, verify);
    }

    private void sendVerify4BindPhone(final String phone) {
        showLoading();

        // mHttpTag holds the request's handle while it is in flight and is reset to 0 when the
        // result arrives.
        mHttpTag = OpenAPIManager.getInstance().getUserController().sendVerify4BindPhone(mUserCache.getAccessToken(), phone, ShareQRCodeInfo.class, new JAResultListener<Integer, ShareQRCodeInfo>() {
            @Override
            public void onResultBack(final Integer code, final ShareQRCodeInfo info, final IOException e) {
                mHttpTag = 0;
                dismissLoading();

                // The loading state is cleared even for a destroyed activity; only the UI updates
                // below are skipped.
                if (isDestroyed()) {
                    return;
                }

                // The Toast and view changes must run on the main thread, so they are posted
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-null body is required, because the token comes from it.
                        if (code == 1 && info != null) {
                            mToken = info.getToken();
                            mBindPhone = phone;
                            startTimer();

                            String prompt = getSourceString(SrcStringManager.SRC_verify_code_sentAndChect);
                            // If formatting the localized text with the number throws, the text is
                            // kept unformatted and the hint is still appended.
                            try {
                                prompt = String.format(prompt, phone);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            prompt += "." + getSourceString(SrcStringManager.SRC_userInfo_tips_text_2);
                            mPromptTv.setText(prompt);

                            mConfirmBtn.setEnabled(true);
                            mConfirmBtn.setAlpha(1.0f);
                        } else {
                            // A negative result means handleError has already shown a toast, so
                            // nothing more is shown; 0 gives the plain failure text; a positive
                            // code is appended, e.g. 3300 gives the failure text followed by
                            // "(3300)".
                            int error = handleError(info);

                            String prompt = getSourceString(SrcStringManager.SRC_send_verify_fail);
                            if (error < 0) {
                                return;
                            }
                            if (error > 0) {
                                prompt += "(" + error + ")";
                            }
                            Toast.makeText(BindMobileActivity.this, prompt, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    private void verifyMobile(final String token, final String verify) {
        showLoading();
        mHttpTag = OpenAPIManager.getInstance().getUserController().phoneOperation(mUserCache.getAccessToken(), token, verify, true, BaseInfo.class, new JAResultListener<Integer, BaseInfo>() {
            @Override
            public void onResultBack(final Integer code, final BaseInfo baseInfo, final IOException e) {
                mHttpTag = 0;
                dismissLoading();

                if (isDestroyed()) {
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 1) {
                            // The number saved to the cache is the one the code was sent to, not
                            // the current text of the field.
                            mUserCache.setBindMobile(mBindPhone);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // Same outcome rules as the send step, but with the binding-failure
                            // text.
                            int error = handleError(baseInfo);

                            String prompt = getSourceString(SrcStringManager.SRC_binding_failure);
                            if (error < 0) {
                                return;
                            }
                            if (error > 0) {
                                prompt += "(" + error + ")";
                            }
                            Toast.makeText(BindMobileActivity.this, prompt, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows a toast for known error codes and returns -1; otherwise returns the code
     * (0 when there is no specific error to append).
     */
    private int handleError(BaseInfo baseInfo) {
        // Stays 0 when the body is null, which makes the caller show the generic text without a
        // code.
        int error = 0;
        int stringRes = 0;
        if (baseInfo != null) {
            error = baseInfo.getError();
        }
        switch (error) {
            // This code returns 0, so the caller shows its own generic message without a suffix.
            case 3232: {
                return 0;
            }
            // Both codes map to the same message.
            case 3215:
            case 3230: {
                stringRes = SrcStringManager.SRC_password_bindingFailed_phone;
                break;
            }
            case 3216: {
                stringRes = SrcStringManager.SRC_verify_overdue;
                break;
            }
            case 3217: {
                stringRes = SrcStringManager.SRC_verify_code_error;
                break;
            }
        }

        // A non-zero stringRes means the code was mapped, so a toast is shown here and the caller
        // is told to stay silent.
        if (stringRes != 0) {
            Toast.makeText(BindMobileActivity.this, stringRes, Toast.LENGTH_SHORT).show();
            return -1;
        }

        // An unmapped code is returned as is so the caller can append it to its message.
        return error;
    }
}
