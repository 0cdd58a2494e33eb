/*
 * Collects a new share password, checks it on the device and passes it to a listener set by the
 * caller only when every check passes. ButterKnife binds the title, content, password field and
 * commit button in onCreate. Until then the setters that touch those views do nothing. show clears
 * the field each time the dialog opens, and dismiss hides the soft keyboard first. The commit
 * handler runs its checks in a fixed order and stops at the first failure with a toast, so the
 * listener never receives an empty or over-long password.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.utils.RegularUtil;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

public class ShareModifyPwdDialog extends CommonDialog {

    /**
     * Inclusive upper bound on password length: a 20-character password passes this check and a
     * 21-character one is rejected.
     */
    private static final int MAX_PASSWORD_LENGTH = 20;

    public interface OnSharePwdModifyClickListener {
        void modifyClick(View view, String pwd);
    }

    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.content)
    TextView mContent;
    @BindView(R2.id.share_dialog_pwd_et)
    EditText mSharePwdEdt;
    @BindView(R2.id.conmit_btn)
    TextView mCommitBtn;

    /**
     * Stays null until setSharePwdModifyClickListener is called, and commit does nothing while it
     * is null.
     */
    private OnSharePwdModifyClickListener sharePwdModifyClickListener;

    public ShareModifyPwdDialog(@NonNull Context context) {
        super(context);
    }

    public void setSharePwdModifyClickListener(OnSharePwdModifyClickListener sharePwdModifyClickListener) {
        this.sharePwdModifyClickListener = sharePwdModifyClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_modifypwd_dialog);
        ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        // The window token comes from whichever view has focus, so if nothing is focused the
        // keyboard is left as it is and the dialog still closes.
        Window window = getWindow();
        if (window != null) {
            View rootView = window.getCurrentFocus();
            if (rootView != null && rootView.getWindowToken() != null) {
                InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
        }
        super.dismiss();
    }

    @Override
    public void show() {
        // The field is cleared after super.show so that on the first show onCreate has already
        // bound it, and text typed earlier never carries over to a reopened dialog.
        super.show();
        if (mSharePwdEdt != null) {
            mSharePwdEdt.setText("");
        }
    }

    @Override
    public void setTitle(@StringRes int id) {
        // The null guard makes calls made before onCreate silent no-ops, so set the title after
        // the dialog has been created.
        if (mTitle != null){
            mTitle.setText(id);
        }
    }

    public void setContent(@StringRes int id) {
        if (mContent != null){
            mContent.setText(id);
        }
    }

    public void setCommitBtn(@StringRes int id) {
        if (mCommitBtn != null){
            mCommitBtn.setText(id);
        }
    }

    @OnClick(R2.id.conmit_btn)
    public void commit(View view) {
        // With no listener, or with views not yet bound, the tap is ignored and no toast is shown.
        if (sharePwdModifyClickListener == null || mSharePwdEdt == null) {
            return;
        }

        String pwd = mSharePwdEdt.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            JAToast.show(getContext(), SrcStringManager.SRC_adddevice_Wireless_add_mode_wired_device_password);
            return;
        }

        // The length check runs before the character checks, so a 25-character password shows the
        // length tip even if it also has unsupported characters.
        if (pwd.length() > MAX_PASSWORD_LENGTH) {
            JAToast.show(getContext(), SrcStringManager.SRC_password_tips_length);
            return;
        }

        if (RegularUtil.isContainChinese(pwd)) {
            JAToast.show(getContext(), SrcStringManager.SRC_cannot_contain_chinese);
            return;
        }
        // This check and the three after it all show the same unsupported-character message, so
        // the toast does not tell the user which rule failed.
        if (RegularUtil.isContainAngle(pwd)) {
            JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
            return;
        }
        if (RegularUtil.isContainUnsupportedSpecialChar(pwd)) {
            JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
            return;
        }

        if (!RegularUtil.isDevPwdMatchCorrect(pwd)) {
            JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
            return;
        }

        if (!RegularUtil.isURLEncodeSupport(pwd)) {
            JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
            return;
        }

        // The dialog is not dismissed here, so the listener decides whether to close it after
        // handling the password.
        sharePwdModifyClickListener.modifyClick(view, pwd);
    }

}
