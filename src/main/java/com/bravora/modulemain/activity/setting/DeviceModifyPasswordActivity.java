/*
 * Changes the device password after checks on the three fields. onModifyClicked requires both new
 * fields to be filled, compares the old field with the password stored in the device options, runs
 * checkPassword's length and character rules, and requires the two new entries to match. Each
 * failure shows its own toast and stops. When all checks pass, the new password is staged on the
 * setting session and committed, and the screen closes only on success. The eye icons switch each
 * field between hidden and plain text.
 */
package com.bravora.modulemain.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.commonutils.utils.RegularUtil;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.bussiness.listener.CommandResultListener;

/**
 * Changes the device's password: the old one, the new one and the new one again, each with an eye
 * that shows or hides it. The new password must pass the checks of the device password dialog;
 * an empty field, a wrong old password or a mismatched confirmation is refused with a message.
 * A good change is sent to the device at once.
 */
@Route(value = "com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity")
public class DeviceModifyPasswordActivity extends BaseSettingActivity {

    /**
     * New passwords longer than 20 characters are refused; a password of exactly 20 is allowed.
     */
    private static final int MAX_PASSWORD_LENGTH = 20;

    LinearLayout mAlertLl;
    TextView mAlertTv;
    TextView mOldPwdTv;
    TextView mNewPwdTv;
    TextView mConfirmPwdTv;
    ImageView mOldPwdIv;
    ImageView mNewPwdIv;
    ImageView mConfirmPwdIv;
    EditText mOldPwdEt;
    EditText mNewPwdEt;
    EditText mConfirmPwdEt;
    FrameLayout mConfirmFl;
    TextView mConfirmTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a device, the screen returns before inflating, so none of the fields are bound.
        if (mDeviceWrapper == null) {
            return;
        }
        setContentView(R.layout.main_activity_device_modify_password);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_modify_password));
        mConfirmTv.setText(SrcStringManager.SRC_confirm);
        mAlertTv.setText(SrcStringManager.SRC_password_tips_length);
        mOldPwdTv.setText(SrcStringManager.SRC_devicesetting_old_password);
        mNewPwdTv.setText(SrcStringManager.SRC_devicesetting_new_password);
        mConfirmPwdTv.setText(SrcStringManager.SRC_devicesetting_confirm_password);
    }

    /**
     * Each eye handler passes its own field with the tapped icon, so the three toggles stay
     * independent.
     */
    public void onClickOldShow(ImageView view) {
        togglePassword(mOldPwdEt, view);
    }

    public void onClickNewShow(ImageView view) {
        togglePassword(mNewPwdEt, view);
    }

    public void onClickConfirmShow(ImageView view) {
        togglePassword(mConfirmPwdEt, view);
    }

    /**
     * The eye is selected while its password shows as text.
     */
    private void togglePassword(EditText editText, ImageView eye) {
        // The icon's selected state is the only record of visibility: unselected means the text is
        // currently hidden, so a tap shows it.
        boolean show = !eye.isSelected();
        eye.setSelected(show);
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Moves the cursor to the end because changing the transformation method resets the
        // selection.
        editText.setSelection(editText.getText().length());
    }

    public void onModifyClicked(View view) {
        String oldPwd = mOldPwdEt.getText().toString();
        String newPwd = mNewPwdEt.getText().toString();
        String confirmPwd = mConfirmPwdEt.getText().toString();
        // The old password is not checked for emptiness here; an empty old field only fails the
        // comparison below.
        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
            JAToast.show(this, SrcStringManager.SRC_devicesetting_please_enter);
            return;
        }
        String devicePwd = mDeviceOption.getPassword(false);
        // When the device options hold no password, any old entry is accepted; otherwise it must
        // match exactly.
        if (devicePwd != null && !devicePwd.equals(oldPwd)) {
            JAToast.show(this, SrcStringManager.SRC_devicesetting_old_password_wrong);
            return;
        }
        // checkPassword shows its own message, so this path returns without another toast.
        if (!checkPassword(newPwd)) {
            return;
        }
        // The confirmation is compared after the rule checks, so a new password that breaks a rule
        // reports that rule first.
        if (!newPwd.equals(confirmPwd)) {
            JAToast.show(this, SrcStringManager.SRC_devicesetting_password_not_match);
            return;
        }
        mSetSession.setPassword(newPwd);
        // The staged password reaches the device only through commit; the result arrives later
        // through the listener.
        mSetSession.commit(new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                // A reply that arrives after the screen has started closing is dropped, so no
                // toast or finish runs on a closing activity.
                if (isFinishing()) {
                    return;
                }
                // A result of 0 counts as success and closes the screen; any other value keeps the
                // screen open with the entries, so the user can retry.
                if (result == 0) {
                    JAToast.show(DeviceModifyPasswordActivity.this, SrcStringManager.SRC_devicesetting_modify_success);
                    finish();
                } else {
                    JAToast.show(DeviceModifyPasswordActivity.this, SrcStringManager.SRC_devicesetting_save_failed);
                }
            }
        });
    }

    /**
     * The checks of the device password dialog, each refusal with its message.
     */
    private boolean checkPassword(String pwd) {
        // The rules run in order and stop at the first failure, so each rejected password gets
        // exactly one message; for example, a 25-character password fails on length before its
        // characters are checked.
        if (pwd.length() > MAX_PASSWORD_LENGTH) {
            JAToast.show(this, SrcStringManager.SRC_password_tips_length);
            return false;
        }
        if (RegularUtil.isContainChinese(pwd)) {
            JAToast.show(this, SrcStringManager.SRC_cannot_contain_chinese);
            return false;
        }
        // These character rules share one message: angle brackets, unsupported special characters,
        // the device pattern, or a password that cannot be URL-encoded all fail here.
        if (RegularUtil.isContainAngle(pwd) || RegularUtil.isContainUnsupportedSpecialChar(pwd)
                || !RegularUtil.isDevPwdMatchCorrect(pwd) || !RegularUtil.isURLEncodeSupport(pwd)) {
            JAToast.show(this, SrcStringManager.SRC_login_password_contains_unsupportrd_character);
            return false;
        }
        return true;
    }

    public void onClickBack(View view) {
        finish();
    }
}
