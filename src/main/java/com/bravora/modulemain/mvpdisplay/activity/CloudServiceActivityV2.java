/*
 * Shows the cloud recording service of one camera channel and lets it be switched on or off.
 * onCreate finds the device and fixes the labels. onResume calls load, which fetches the service
 * for the current mChannel and, on success, hands it to showService. showService fills the panel
 * and keeps the result in mService. The switch, the order dialog and the renew button all work
 * from mService. A switch change is sent to the server and reverted if that fails. Picking another
 * channel sets mChannel and loads again; renew and explanation open CloudStoreActivity03 with a
 * from code.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chenenyu.router.Router;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.CommonV2Activity;
import com.bravora.modulemain.dialog.SelectChannelDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The cloud recording service of a camera channel (extras uid_key, channel): how long recordings
 * are kept, the days left, the period and order, and the switch that records into the cloud.
 * Renewing (or buying, when there is no service) and the explanation open the cloud store.
 */
public class CloudServiceActivityV2 extends CommonV2Activity {

    /**
     * These are the same key strings CommonDisplayActivityV3 sends when it opens this screen.
     */
    public static final String KEY_UID = "uid_key";
    public static final String KEY_CHANNEL = "channel";
    /** The store's "from" codes: buying for a channel, and the service explanation. */
    public static final int FROM_BUY = 10;
    public static final int FROM_EXPLANATION = 18;
    /** From how many days left the expiry is pointed out. */
    static final int EXPIRE_TIP_DAYS = 7;
    /**
     * Seconds in a day, 86,400; the service's start and end times are in seconds.
     */
    private static final long DAY = 24 * 3600;

    FrameLayout mTitleFl;
    TextView mTitleTv;
    FrameLayout mHelpFl;
    ImageView mHelpIv;
    FrameLayout mCloudServiceDesFl;
    TextView mCloudServiceDesTv;
    TextView mCloudCameraNameTv;
    TextView mCloudChannelTv;
    ImageView mCloudChannelIv;
    LinearLayout mCloudServiceInfoLl;
    TextView mCloudServiceDayTv;
    TextView mCloudServiceDay;
    TextView mCloudServiceHasdayTv;
    TextView mCloudServiceHasday;
    TextView mCloudSwitchTv;
    SwitchButton mCloudSwitchSbtn;
    TextView mCloudSwitchTipsTv;
    TextView mCloudTimeTv;
    TextView mCloudTimeDetailTv;
    TextView mExpireTipTv;
    TextView mCloudOrderTv;
    TextView mCloudOrderTipTv;
    ImageView mCloudOrderIv;
    ImageView mCloudMoredesIv;
    LinearLayout mCloudOrderLl;
    RelativeLayout mCloudServiceMOreDes;
    TextView mCloudServiceMoredesTv;
    Button mRenewBtn;
    RelativeLayout mErrorLayout;
    ScrollView mScrollView;

    private DeviceWrapper mWrapper;
    private int mChannel;
    /**
     * Null until a load succeeds, and also when the channel has no service; the switch and the
     * order dialog do nothing while it is null.
     */
    private CloudServiceInfo mService;
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_cloud_service_v2);
        ButterKnife.bind(this);
        bindFinish();
        mWrapper = findDeviceOrFinish(getIntent().getStringExtra(KEY_UID));
        if (mWrapper == null) {
            return;
        }
        mChannel = getIntent().getIntExtra(KEY_CHANNEL, 0);
        mTitleTv.setText(R.string.main_display_cloud_title);
        mCloudServiceDayTv.setText(R.string.main_display_cloud_storage);
        mCloudServiceHasdayTv.setText(R.string.main_display_cloud_days_left);
        mCloudSwitchTv.setText(R.string.main_display_cloud_switch);
        mCloudSwitchTipsTv.setText(R.string.main_display_cloud_switch_tip);
        mCloudTimeTv.setText(R.string.main_display_cloud_period);
        mCloudOrderTv.setText(R.string.main_display_cloud_order);
        mCloudServiceMoredesTv.setText(R.string.main_display_cloud_more);
        mCloudCameraNameTv.setText(mWrapper.getNickname());
        // The channel arrow is shown only with several channels; onChannelClicked ignores taps
        // otherwise.
        mCloudChannelIv.setVisibility(mWrapper.getChannelCount() > 1 ? View.VISIBLE : View.GONE);
        mCloudSwitchSbtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                // onSwitchChanged compares with mService, so a change that matches the stored
                // state sends no request.
                onSwitchChanged(isChecked);
            }
        });
    }

    /**
     * Loads the service each time the screen shows, so a renewal in the store is seen on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // mWrapper is null when the device was not found, so there is nothing to load.
        if (mWrapper != null) {
            load();
        }
    }

    private void load() {
        // Channels are numbered from 1 for display, so channel 0 shows as 1.
        mCloudChannelTv.setText(getString(R.string.main_display_channel, mChannel + 1));
        OpenAPIManager.getInstance().getCloudController().getServiceInfo(mWrapper.getUID(), mChannel,
                new JAResultListener<Integer, CloudServiceInfo>() {
                    @Override
                    public void onResultBack(Integer code, CloudServiceInfo result, IOException e) {
                        // A result that arrives after the screen starts closing is dropped.
                        if (isFinishing()) {
                            return;
                        }
                        // A null or non-OK code shows the error layout, whose reload calls load
                        // again; only OK shows the scroll view.
                        boolean ok = code != null && code == OpenAPIManager.RESULT_OK;
                        mErrorLayout.setVisibility(ok ? View.GONE : View.VISIBLE);
                        mScrollView.setVisibility(ok ? View.VISIBLE : View.GONE);
                        if (ok) {
                            // An OK result may carry a null service, which showService treats as
                            // not bought.
                            showService(result);
                        }
                    }
                });
    }

    private void showService(CloudServiceInfo service) {
        mService = service;
        // With no service, the info block is hidden and the button offers buying instead of
        // renewing.
        if (service == null) {
            mCloudServiceDesTv.setText(R.string.main_display_cloud_not_bought);
            mCloudServiceInfoLl.setVisibility(View.GONE);
            mRenewBtn.setText(R.string.main_display_cloud_buy);
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        // Days left are rounded up and never negative. 90,000 s left gives (90,000 + 86,399) /
        // 86,400 = 2. One second left gives 1. A past end gives 0 or less, which max turns into 0.
        long left = Math.max(0, (service.getEndTime() - now + DAY - 1) / DAY);
        // Zero days left counts as expired.
        mCloudServiceDesTv.setText(left > 0 ? R.string.main_display_cloud_in_service : R.string.main_display_cloud_expired);
        mCloudServiceInfoLl.setVisibility(View.VISIBLE);
        mCloudServiceDay.setText(getString(R.string.main_display_cloud_days, service.getStorageDays()));
        mCloudServiceHasday.setText(getString(R.string.main_display_cloud_days, left));
        mCloudSwitchSbtn.setChecked(service.isEnabled());
        // Start and end are in seconds and are formatted as days in the device time zone.
        mCloudTimeDetailTv.setText(mDateFormat.format(new Date(service.getStartTime() * 1000L)) + " - "
                + mDateFormat.format(new Date(service.getEndTime() * 1000L)));
        mExpireTipTv.setText(R.string.main_display_cloud_expire_soon);
        // The tip shows at 7 days or fewer, which includes an expired service at 0.
        mExpireTipTv.setVisibility(left <= EXPIRE_TIP_DAYS ? View.VISIBLE : View.GONE);
        mCloudOrderTipTv.setText(service.getOrderId());
        mRenewBtn.setText(R.string.main_display_cloud_renew);
    }

    private void onSwitchChanged(final boolean isChecked) {
        // Returns when there is no service, or when the switch already matches the stored state.
        // This also ignores the switch being set back after a failure.
        if (mService == null || mService.isEnabled() == isChecked) {
            return;
        }
        OpenAPIManager.getInstance().getCloudController().enableService(mWrapper.getUID(), mChannel, isChecked,
                new JAResultListener<Integer, Boolean>() {
                    @Override
                    public void onResultBack(Integer code, Boolean result, IOException e) {
                        if (isFinishing()) {
                            return;
                        }
                        if (code != null && code == OpenAPIManager.RESULT_OK && result != null && result) {
                            // Only a true result with an OK code stores the new state; anything
                            // else puts the switch back to the stored state and shows a toast.
                            mService.setEnabled(isChecked);
                        } else {
                            mCloudSwitchSbtn.setChecked(mService.isEnabled());
                            JAToast.show(CloudServiceActivityV2.this, R.string.main_display_cloud_switch_failed);
                        }
                    }
                });
    }

    void onHelpClicked(View v) {
        CommonTipDialog dialog = new CommonTipDialog(this);
        dialog.show();
        dialog.hideCancelBtn();
        dialog.mTitleTv.setText(R.string.main_display_cloud_title);
        dialog.mContentTv.setText(R.string.main_display_cloud_help);
    }

    /**
     * A camera with several channels: shows another channel's service.
     */
    void onChannelClicked(View v) {
        // With a single channel there is nothing to choose.
        if (mWrapper.getChannelCount() <= 1) {
            return;
        }
        SelectChannelDialog dialog = new SelectChannelDialog(this);
        dialog.setOnChannelItemListener(new SelectChannelDialog.OnChannelItemListener() {
            @Override
            public void onChannelItemSelected(View view, int tag, SelectChannelDialog.ItemInfo info, int position) {
                // Each item's value is the 0-based channel set in the loop below; load then shows
                // that channel's service.
                mChannel = info.getValue();
                load();
            }
        });
        dialog.show(0);
        List<SelectChannelDialog.ItemInfo> items = new ArrayList<>();
        for (int channel = 0; channel < mWrapper.getChannelCount(); channel++) {
            SelectChannelDialog.ItemInfo item = new SelectChannelDialog.ItemInfo();
            item.setTitle(getString(R.string.main_display_channel, channel + 1));
            item.setValue(channel);
            item.setTitleColor(getResources().getColor(R.color.src_text_c1));
            items.add(item);
        }
        dialog.setData(items);
        // The dialog marks the channel now shown.
        dialog.setPosition(mChannel);
    }

    void onOrderClicked(View v) {
        // There is no order to show until a service has loaded.
        if (mService == null) {
            return;
        }
        CommonTipDialog dialog = new CommonTipDialog(this);
        dialog.show();
        dialog.hideCancelBtn();
        dialog.mTitleTv.setText(R.string.main_display_cloud_order);
        // The period reuses the text showService formatted.
        dialog.mContentTv.setText(getString(R.string.main_display_cloud_order_detail, mService.getOrderId(),
                mCloudTimeDetailTv.getText(), mService.getStorageDays()));
    }

    void onExplanationClicked(View v) {
        // No uid is sent, so the store page is opened without a channel.
        Router.build("com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03")
                .with(CloudStoreActivity03.KEY_FROM, FROM_EXPLANATION)
                .go(this);
    }

    void onRenewClicked(View v) {
        // Opens the store for this channel; coming back runs onResume, which loads the service
        // again.
        Router.build("com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03")
                .with(CloudStoreActivity03.KEY_UID, mWrapper.getUID())
                .with(CloudStoreActivity03.KEY_CHANNEL, mChannel)
                .with(CloudStoreActivity03.KEY_FROM, FROM_BUY)
                .go(this);
    }

    /**
     * Reload from the error layout.
     */
    void onReloadClicked(View v) {
        load();
    }
}
