/*
 * Lets a signed-in user set a new password, given the old one passed in the "oldPwdStr" extra and
 * the cached access token. A confirm click validates both fields, then calls modifyPasswordByOld.
 * The network callback records any failure code in mFailCode and posts MODIFY_SUCCESS or
 * MODIFY_ERROR to mHandler, which shows the matching toast. The eye icons beside each field switch
 * that field between masked and plain text independently.
 */
package com.bradelor.moduleperson.activity.information;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.google.gson.reflect.TypeToken;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.RegularUtil;

import java.io.IOException;
import java.lang.reflect.Type;

/***
 * 输入新密码
 */
@Route("com.bradelor.moduleperson.activity.information.inputNewPasswordActivity")
public class InputNewPasswordActivity extends BaseActivity {
	/**
	 * Icons for the eye button: SHOW_IMG while the text is visible, HIDE_IMG while it is masked.
	 */
	private static final int SHOW_IMG = R.mipmap.person_icon_eye_show;
	private static final int HIDE_IMG = R.mipmap.person_icon_eye_hidden;

    /**
     * Message codes sent from the request callback to mHandler.
     */
    private static final int MODIFY_SUCCESS = 0;
    private static final int MODIFY_ERROR = 1;

	@BindView(R.id.new_pwd_et)
	EditText mNewPwdEt;
	@BindView(R.id.new_pwd_show_or_hide_iv)
	ImageView mNewPwdIv;

	@BindView(R.id.again_pwd_et)
	EditText mAgainPwdEt;
	@BindView(R.id.again_pwd_show_or_hide_iv)
	ImageView mAgainPwdIv;

    private String mAccessToken;
    private String oldPwdStr;
    /**
     * Written by the callback just before MODIFY_ERROR is posted, then read by handleMessage to
     * build the toast.
     */
    private int mFailCode;


    /**
     * Created while the activity is constructed, so it handles messages on the main thread's
     * looper, which lets the callback show toasts from any thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MODIFY_SUCCESS:
                    Toast.makeText(InputNewPasswordActivity.this, "Password modified", Toast.LENGTH_SHORT).show();
                    break;
                case MODIFY_ERROR:
                    Toast.makeText(InputNewPasswordActivity.this, "Modify password failed(" + mFailCode + ")", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.person_activity_input_new_password);
		ButterKnife.bind(this);

        // Null if the extra is absent; it is passed to the request without a check.
        oldPwdStr = getIntent().getStringExtra("oldPwdStr");
        mAccessToken = UserCache.getInstance().getAccessToken();

		// 新密码
		mNewPwdIv.setImageResource(HIDE_IMG);
		// Each field starts masked with the hidden icon; setting the selection afterwards keeps
		// the cursor at the end of any text.
		mNewPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mNewPwdEt.setSelection(mNewPwdEt.getText().length());

		// 确认密码
		mAgainPwdIv.setImageResource(HIDE_IMG);
		mAgainPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mAgainPwdEt.setSelection(mAgainPwdEt.getText().length());

	}

	@OnClick(R.id.cancel_set_pwd)
	void onClickCancel(final View view) {
		finish();
	}

	@OnClick(R.id.confirm_set_pwd)
	void onClickConfirm(final View view) {
        final String newPwd = mNewPwdEt.getText().toString();
        final String againPwd = mAgainPwdEt.getText().toString();

        // The checks run in order and the first failure shows a toast and returns: blank, length
        // outside 6 to 20 (5 characters fails, 20 passes), Chinese characters, spaces, then a
        // mismatch.
        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(againPwd)) {
            Toast.makeText(this, "Password can not be blank", Toast.LENGTH_SHORT).show();
            return;
        }

        if (newPwd.length() < 6 || newPwd.length() > 20 || againPwd.length() < 6 || againPwd.length() > 20) {
            Toast.makeText(this, "Wrong password", Toast.LENGTH_SHORT).show();
            return;
        }

        if (RegularUtil.isContainChinese(newPwd) || RegularUtil.isContainChinese(againPwd)) {
            Toast.makeText(this, "can not contain chinese", Toast.LENGTH_SHORT).show();
            return;
        }

        if(RegularUtil.isContainSpace(newPwd) || RegularUtil.isContainSpace(againPwd)) {
            Toast.makeText(this, "can not contain space", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!newPwd.equals(againPwd)) {
            Toast.makeText(this, "Two inputted password inconsistencies", Toast.LENGTH_SHORT).show();
            return;
        }

        // The TypeToken carries the LoginUserInfo type into the request so the response body can
        // be parsed into it.
        Type type = new TypeToken<LoginUserInfo>(){}.getType();
        OpenAPIManager.getInstance().getUserController()
                .modifyPasswordByOld(mAccessToken, oldPwdStr, newPwd, type, new JAResultListener<Integer, LoginUserInfo>() {
                    @Override
                    public void onResultBack(Integer code, LoginUserInfo loginUserInfo, IOException e) {
                        // Code 1 with a body carrying a non-zero error stores that error in mFailCode
                        // and is read as an error; otherwise code 1 is read as success. Any other
                        // code or a request failure is reported as an error, with the body's error.
                        if(code != null && code == 1) {
                            if(loginUserInfo != null && loginUserInfo.getError() != 0) {
                                mFailCode = loginUserInfo.getError();
                                mHandler.sendEmptyMessage(MODIFY_ERROR);
                            } else {
                                mHandler.sendEmptyMessage(MODIFY_SUCCESS);
                            }
                        } else {
                            mFailCode = loginUserInfo != null ? loginUserInfo.getError() : 0;
                            mHandler.sendEmptyMessage(MODIFY_ERROR);
                        }
                    }
                });
	}

	@OnClick(R.id.new_pwd_show_or_hide_iv)
	void onClickNewPwdHideOrShow(final ImageView view) {
		// 点击密码显示 密码隐藏
		if (mNewPwdEt.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
			mNewPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
			// Changing the transformation can move the cursor, so it is put back at the end.
			mNewPwdEt.setSelection(mNewPwdEt.getText().length());
			view.setImageResource(HIDE_IMG);
		} else {
			mNewPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			mNewPwdEt.setSelection(mNewPwdEt.getText().length());
			view.setImageResource(SHOW_IMG);
		}
	}

	@OnClick(R.id.again_pwd_show_or_hide_iv)
	void onClickAgainPwdHideOrShow(final ImageView view) {
		// 点击密码显示 密码隐藏
		if (mAgainPwdEt.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
			mAgainPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
			mAgainPwdEt.setSelection(mAgainPwdEt.getText().length());
			view.setImageResource(HIDE_IMG);
		} else {
			mAgainPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			mAgainPwdEt.setSelection(mAgainPwdEt.getText().length());
			view.setImageResource(SHOW_IMG);
		}
	}

}
