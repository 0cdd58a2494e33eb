package com.bradelor.moduleperson.activity.information;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Base of the screens that bind an account (phone, e-mail) with a verify code: one layout with
 * the account field, the code field and its send button, and confirm. The send button counts
 * down while a new code may not be asked for.
 */
public class BaseBindActivity extends BaseActivity {

    /**
     * How long after a send the next one is refused (the subclasses check it before a send).
     */
    protected static final long RESEND_INTERVAL_MS = 30000L;

    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;

    /**
     * When the last code was sent, in ms since the epoch; 0 before any.
     */
    protected long mLastSendRequestTime;
    /**
     * The tag of the request in flight, 0 when none.
     */
    protected long mHttpTag;
    protected UserCache mUserCache;
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_bind_account);
        ButterKnife.bind(this);
        mUserCache = UserCache.getInstance();
        bindBack();
        ((TextView) findViewById(R.id.verify_tv)).setText(getString(R.string.person_get_verify_code));
        mConfirmBtn.setText(getSourceString(SrcStringManager.SRC_confirm));
    }

    /**
     * Notes the send time and counts the send button down until another code may be asked for.
     */
    protected void startTimer() {
        mLastSendRequestTime = System.currentTimeMillis();
        final TextView verifyTv = findViewById(R.id.verify_tv);
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(RESEND_INTERVAL_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                verifyTv.setText((millisUntilFinished / 1000L + 1) + "s");
            }

            @Override
            public void onFinish() {
                verifyTv.setText(getString(R.string.person_get_verify_code));
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
