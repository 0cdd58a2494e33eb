/*
 * A password prompt that reuses a layout which also has a user-name field. onCreate binds the
 * views and makes the dialog non-cancelable. initView then trims the layout down to a
 * password-only form: the title is centered, and the subtitle, the user field and the cancel
 * button are hidden. On confirm, a non-empty password goes through an ordered chain of checks. The
 * first check that fails shows a toast and keeps the dialog open. Otherwise the listener receives
 * the name and the password, and the dialog closes. Each show() clears both fields and applies any
 * dim amount set through setDim.
 */
package com.dalvafen.device.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dalvafen.device.R;
import com.dalvafen.device.R2;
import com.dalvafen.device.utils.LimitStringTool;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.commonutils.utils.RegularUtil;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;

public class DevicePwdDialog extends CommonDialog {
    private static final String TAG = "DevicePwdDialog";
    /**
     * Compared against String.length(), so this limit counts chars.
     */
    private static final int MAX_PASSWORD_LENGTH = 20;
    /**
     * Passed to LimitStringTool.limitByteCount as the limit for the user-name field.
     */
    private static final int MAX_USER_NAME_LENGTH = 25;

    private OnClickBtnListener mListener;
    @BindView(R2.id.dev_tv_title)
    public TextView mTitleTv;
    @BindView(R2.id.dev_tv_sub_title)
    TextView mSubTitleTv;
    @BindView(R2.id.dev_et_user)
    EditText mUserEt;
    @BindView(R2.id.dev_et_password)
    public EditText mPwdEt;

    @BindView(R2.id.dev_btn_cancel)
    public Button mCancelBtn;
    @BindView(R2.id.dev_btn_confirm)
    public Button mCommitBtn;

    /**
     * The value -1 means no dim has been requested, and show() then leaves the window's default
     * dim alone. Any other value is clamped into 0..1 when the dialog is shown.
     */
    private float mDim = -1;

    public DevicePwdDialog(@NonNull Context context) {
        super(context);
    }

    public DevicePwdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_dialog_device_pwd_layout);
        ButterKnife.bind(this);
        // With both back and outside-touch cancelling off, the dialog closes only through confirm
        // or a dismiss() call from the caller.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {

        // The cast assumes the title's parent is a LinearLayout. The gravity is changed on the
        // existing params object, and the null check skips this when the view has no params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitleTv.getLayoutParams();
        if (params != null) {
            params.gravity = Gravity.CENTER;
        }

        mTitleTv.setText(SrcStringManager.SRC_addDevice_enter_password);
        mSubTitleTv.setVisibility(View.GONE);
        mUserEt.setVisibility(View.GONE);
        mPwdEt.setHint(SrcStringManager.SRC_devicesetting_please_enter);

        // The dp margins are converted to pixels with DisplayUtil.dip2px, so the spacing follows
        // the screen density.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mPwdEt.getLayoutParams();
        if (marginParams != null) {
            marginParams.topMargin = (int) DisplayUtil.dip2px(mContext, 31);
            marginParams.bottomMargin = (int) DisplayUtil.dip2px(mContext, 22);
        }

        mCancelBtn.setVisibility(View.GONE);
        mCommitBtn.setBackgroundResource(R.drawable.device_seletor_button_bottom_cor);
        mCommitBtn.setText(SrcStringManager.SRC_confirm);
    }

    /**
     * When limitByteCount returns a result, the field is overwritten with that text and the cursor
     * moves to the position it reports. setText fires this handler again, so the loop stops only
     * when the tool returns null for the rewritten text.
     */
    @OnTextChanged(R2.id.dev_et_user)
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        LimitStringTool.LimitString limitString = LimitStringTool.limitByteCount(charSequence.toString(), start, before, count, MAX_USER_NAME_LENGTH);
        if (limitString != null) {
            String str = limitString.toString();
            mUserEt.setText(str);
            mUserEt.setSelection(limitString.getSelectPosition());
        }
    }

    @OnClick(R2.id.dev_btn_confirm)
    public void OnClickConfirm(View view) {
        // The user name is read even though initView hides its field, so an empty value is the
        // usual case.
        String name = mUserEt.getText().toString();
        String pwd = mPwdEt.getText().toString();

        // An empty password skips every check and is passed on as an empty string.
        if (!TextUtils.isEmpty(pwd)) {
            // 密码长度限制
            if (pwd.length() > MAX_PASSWORD_LENGTH) {
                JAToast.show(getContext(), SrcStringManager.SRC_password_tips_length);
                return;
            }
            // 不能包含中文
            if (RegularUtil.isContainChinese(pwd)) {
                JAToast.show(getContext(), SrcStringManager.SRC_cannot_contain_chinese);
                return;
            }
            // 不能包含角括号
            if (RegularUtil.isContainAngle(pwd)) {
                JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
                return;
            }
            // 不能包含不支持的特殊字符
            if (RegularUtil.isContainUnsupportedSpecialChar(pwd)) {
                JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
                return;
            }
            // 只允许设备密码支持的字符
            if (!RegularUtil.isDevPwdMatchCorrect(pwd)) {
                JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
                return;
            }
            // 不能包含URL编码不支持的字符
            if (!RegularUtil.isURLEncodeSupport(pwd)) {
                JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
                return;
            }
        }
        // An empty user name falls back to "admin" before it reaches the listener.
        if (TextUtils.isEmpty(name)) {
            // 若不填写用户则，则默认admin
            name = "admin";
        }

        // The listener is called before dismiss(). Without a listener, confirm just closes the
        // dialog.
        if (mListener != null) {
            mListener.OnClickConfirm(name, pwd);
        }
        dismiss();
    }

    @Override
    public void show() {
        // super.show() comes first because it triggers onCreate on first use, and the fields must
        // be bound before they are cleared.
        super.show();
        mUserEt.setText("");
        mPwdEt.setText("");

        Window window = getWindow();
        // Clamping writes back into mDim. For example, setDim(1.5f) stores 1 and applies full dim,
        // and setDim(-0.3f) stores 0. Exactly -1 skips the whole step.
        if (window != null && mDim != -1) {
            if (mDim < 0) {
                mDim = 0;
            } else if (mDim > 1) {
                mDim = 1;
            }
            window.setDimAmount(mDim);
        }
    }


    public void setDim(float dim) {
        mDim = dim;
    }


    public void setOnClickBtnListener(OnClickBtnListener listener) {
        mListener = listener;
    }

    public void setUserEnable(boolean enable) {
        // The null check covers calls made before onCreate has bound the views. The hint color
        // switches between two resources to mark the enabled or disabled state.
        if (mUserEt != null) {
            mUserEt.setEnabled(enable);
            if (enable)
                mUserEt.setHintTextColor(mContext.getResources().getColor(R.color.src_text_c2));
            else
                mUserEt.setHintTextColor(mContext.getResources().getColor(R.color.common_utils_black_20_transparent));
        }
    }

    /**
     * Called only after the password has passed every check, with the user name already defaulted.
     */
    public interface OnClickBtnListener {
        void OnClickConfirm(String userName, String pwd);
    }
}
