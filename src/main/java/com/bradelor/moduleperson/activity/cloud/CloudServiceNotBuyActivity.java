/*
 * Shows the cloud-service screen for a device without a service, with an explanation row, a
 * migration (rebind) row and a buy button. onCreate binds the views, then initData resolves the
 * device wrapper from the intent's uid and initView styles the title bar, texts and status bar.
 * The migration row and the buy button both call checkWhetherCanBuyOrNot on the device's cloud
 * object first and branch on the result code in the callback: 1 with true opens the next screen,
 * while 1 with false, -2 and any other code each show a different toast. The activity registers
 * with ApplicationHelper on create and removes itself on destroy.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.text.TextUtilsCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.utils.ServerErrorCodeToString;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.weight.JAIconToast;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2;
import com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Other modules open this screen through the Router by this exact string, so it must stay in step
 * with their callers.
 */
@Route("com.bradelor.moduleperson.activity.cloud.CloudServiceNotBuyActivity")
public class CloudServiceNotBuyActivity extends AppCompatActivity {

    @BindView(R2.id.cloud_service_explain_iv)
    ImageView mCloudServiceExplainIv;

    @BindView(R2.id.cloud_service_rebind_iv)
    ImageView mCloudServiceRebindIv;

    @BindView(R2.id.cloud_service_title_tv)
    TextView mTitleTv;

    @BindView(R2.id.cloud_service_explain_rl)
    RelativeLayout mCloudServiceExplainRl;

    @BindView(R2.id.cloud_service_rebind_rl)
    RelativeLayout mCloudServiceRebindRl;

    @BindView(R2.id.cloud_service_explain_tv)
    TextView mCloudServiceExplainTv;

    @BindView(R2.id.cloud_service_rebind_tv)
    TextView mCloudServiceRebindTv;

    @BindView(R2.id.cloud_buy_btn)
    Button mBuyBtn;

    /**
     * Set once in initData and read by every click path that checks or opens the store.
     */
    protected DeviceWrapper mWrapper;
    /**
     * The channel from the intent, 0 when absent; it is only forwarded to the store screen.
     */
    protected int mChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_service_not_buy);
        // Binding must come before initView, which writes to the bound fields.
        ButterKnife.bind(this);
        initData();
        initView();
        ApplicationHelper.getInstance().addActivity(this);
    }

    private void initData() {
        String uid = getIntent().getStringExtra("uid_key");
        mChannel = getIntent().getIntExtra("channel", 0);
        mWrapper = DeviceListManager.getDefault().findDevice(uid);
    }

    private void initView() {
        bindBack();
        findViewById(R.id.common_title_bottom_line).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.common_title_back_iv)).setImageResource(R.mipmap.arrow_left);

        // In right-to-left locales the two row arrow icons are mirrored so they point in the
        // reading direction.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mCloudServiceExplainIv.setRotationY(180);
            mCloudServiceRebindIv.setRotationY(180);
        }
        mTitleTv.setText(SrcStringManager.SRC_cloud_cloud_service_management);
        // With ODM_STYLE the title colour comes from the title-bar resource; otherwise it is the
        // c1 text colour.
        if (!ListConstants.ODM_STYLE) {
            mTitleTv.setTextColor(getResources().getColor(R.color.src_text_c1));
        } else {
            mTitleTv.setTextColor(getResources().getColor(R.color.src_titlebar_txcolor));
        }
        mCloudServiceExplainTv.setText(SrcStringManager.SRC_cloud_recording_service_description);
        mCloudServiceRebindTv.setText(SrcStringManager.SRC_cloud_migration);
        mBuyBtn.setText(SrcStringManager.SRC_buy_now);

        // Where the status bar cannot be customised, the remaining status bar calls are skipped
        // and the layout keeps its defaults.
        if (!StatusBarUtils.isStatusBarEnable(this)) {
            return;
        }
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setStatusBarDarkTheme(this, true);
    }

    public void bindBack() {
        findViewById(com.bravora.commonutils.R.id.common_title_back_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back always reports RESULT_OK with no data, so a caller waiting for a result
                // sees success even if nothing was bought.
                setResult(RESULT_OK, null);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApplicationHelper.getInstance().removeActivity(this);
    }

    @OnClick(R2.id.cloud_service_explain_rl)
    void onExplanationClicked(View v) {
        Bundle bundle = new Bundle();
        // The store is opened with only the explanation origin flag; this path sends no uid or
        // channel.
        bundle.putInt(CloudStoreActivity03.KEY_FROM, CloudServiceActivityV2.FROM_EXPLANATION);
        Router.build("com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03").with(bundle).go(this);
    }

    @OnClick(R2.id.cloud_service_rebind_rl)
    void onRebindClicked(View v) {

        mWrapper.getCloud().checkWhetherCanBuyOrNot(new JAResultListener<Integer, Object>() {

            @Override
            public void onResultBack(Integer code, Object arg, IOException e) {
                // If the activity is finishing by the time the result arrives, nothing is shown or
                // opened.
                if(isFinishing()) {
                    return;
                }

                // Code 1 means the check succeeded and arg holds a boolean saying whether the
                // device may buy; -2 carries a server error code in arg as an int; any other code
                // is shown as a network problem.
                if (code == 1) {
                    if ((boolean) arg) {
                        // The migration target is chosen in order: idle services open
                        // CloudRebindActivityV2; otherwise an offline device with bought channels
                        // opens the offline rebind screen, unless this device is an Lv device;
                        // otherwise a toast says nothing can be migrated.
                        List<CloudServiceInfo> idleServices = mWrapper.getCloud().getIdleServices();
                        if (idleServices != null && !idleServices.isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("uid_key", mWrapper.getUID());
                            Router.build("com.bradelor.moduleperson.activity.cloud.CloudRebindActivityV2").with(bundle).go(CloudServiceNotBuyActivity.this);
                        } else if (isOfflineCloudDeviceExist() && !mWrapper.isLvDevice()) {
                            Router.build("com.bradelor.moduleperson.activity.cloud.CloudOfflineRebindActivityV2").with("uid_key", mWrapper.getUID()).go(CloudServiceNotBuyActivity.this);
                        } else {
                            JAIconToast.show(CloudServiceNotBuyActivity.this, 0,
                                    SrcStringManager.SRC_playback_no_services_can_migrate, 0,
                                    R.drawable.common_utils_tra50_border10_bg);
                        }
                    } else {
                        JAToast.show(CloudServiceNotBuyActivity.this, SrcStringManager.SRC_device_bound_unbindAndRetry);
                    }
                } else if (code == -2) {
                    JAToast.show(CloudServiceNotBuyActivity.this, ServerErrorCodeToString.getBackString(CloudServiceNotBuyActivity.this, (int)arg));
                } else {
                    JAToast.show(CloudServiceNotBuyActivity.this, SrcStringManager.SRC_cloud_network_anomalies);
                }
            }
        });
    }
    @OnClick(R2.id.cloud_buy_btn)
    void onBuyClicked(View v) {
        gotoCloudStoreIfCan();
    }

    /**
     * 条件允许则进入首购页面
     */
    public void gotoCloudStoreIfCan() {
        mWrapper.getCloud().checkWhetherCanBuyOrNot(new JAResultListener<Integer, Object>() {

            @Override
            public void onResultBack(Integer code, Object arg, IOException e) {
                if(isFinishing()) {
                    return;
                }

                // Same result handling as the rebind row, except that a true result goes straight
                // to the store.
                if (code == 1) {
                    if ((boolean) arg) {
                        gotoCloudStore();
                    } else {
                        JAToast.show(CloudServiceNotBuyActivity.this, SrcStringManager.SRC_device_bound_unbindAndRetry);
                    }
                } else if (code == -2) {
                    JAToast.show(CloudServiceNotBuyActivity.this, ServerErrorCodeToString.getBackString(CloudServiceNotBuyActivity.this, (int)arg));
                } else {
                    JAToast.show(CloudServiceNotBuyActivity.this, SrcStringManager.SRC_cloud_network_anomalies);
                }
            }
        });
    }

    private void gotoCloudStore() {
        Bundle bundle = new Bundle();
        // The store receives the device uid and the channel taken from this activity's intent.
        bundle.putString("uid_key", mWrapper.getUID());
        bundle.putInt("channel", mChannel);
        // FROM_BUY (10) here differs from the FROM_EXPLANATION (18) sent by the explanation row.
        bundle.putInt(CloudStoreActivity03.KEY_FROM, CloudServiceActivityV2.FROM_BUY);
        Router.build("com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03").with(bundle).go(this);
    }

    /**
     * Scans the device list and stops at the first device where isTutkDev and isIPDDNSDev are both
     * false, the bought-channel string is non-empty and isLookAsOffline is true; getCloud is
     * reached only after both type checks pass. For example, an offline device whose bought
     * channels are "1" returns true, while the same device online, or with an empty string, is
     * skipped.
     */
    private boolean isOfflineCloudDeviceExist() {
        for (DeviceWrapper wrapper : DeviceListManager.getDefault().getList()) {
            if (!wrapper.isTutkDev() && !wrapper.isIPDDNSDev() && wrapper.getCloud().getBoughtChannel(false).length() > 0
                    && wrapper.isLookAsOffline()) {
                return true;
            }
        }
        return false;
    }
}
