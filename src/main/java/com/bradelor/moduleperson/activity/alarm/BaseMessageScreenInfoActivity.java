package com.bradelor.moduleperson.activity.alarm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradelor.moduleperson.base.BaseActivity;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;

/**
 * Base of the alarm message screens (its pictures, its recording): sets the subclass's layout,
 * binds it, and reads the message the caller passes: the device ("uid_key"), its channel
 * ("channel"), the alarm's time in ms ("alarm_time") and the message's picture files
 * ("alarm_images").
 */
public abstract class BaseMessageScreenInfoActivity extends BaseActivity {

    public static final String KEY_UID = "uid_key";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_ALARM_TIME = "alarm_time";
    public static final String KEY_ALARM_IMAGES = "alarm_images";

    TextView mTitleTv;

    protected DeviceWrapper mWrapper;
    protected String mUid;
    protected int mChannel;
    protected long mAlarmTime;
    protected ArrayList<String> mImagePaths;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        mUid = getIntent().getStringExtra(KEY_UID);
        mChannel = getIntent().getIntExtra(KEY_CHANNEL, 0);
        mAlarmTime = getIntent().getLongExtra(KEY_ALARM_TIME, 0L);
        mImagePaths = getIntent().getStringArrayListExtra(KEY_ALARM_IMAGES);
        if (mImagePaths == null) {
            mImagePaths = new ArrayList<>();
        }
        mWrapper = DeviceListManager.getDefault().findDevice(mUid);
        mTitleTv.setText(mWrapper != null ? mWrapper.getNickname() : mUid);
    }
}
