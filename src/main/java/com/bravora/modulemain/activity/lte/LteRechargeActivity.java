/*
 * Opens the shop page in a WebView through WebPageHelper, which is given the load, progress and
 * error views. The URL gets an iccid query parameter when both the device and its card's ICCID are
 * known. Back steps back through the page history and closes the screen only when there is no page
 * to return to. Reload loads the same URL again.
 */
package com.bravora.modulemain.activity.lte;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.commonutils.helper.WebPageHelper;
import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 4G流量充值: the vendor's IoT shop page, for the SIM card of the device in "uid_key" when one is
 * given, with a progress bar while it loads and an error page with reload when it fails.
 */
@Route("com.bravora.modulemain.activity.lte.LteRechargeActivity")
public class LteRechargeActivity extends BaseActivity {

    static final String IOT_SHOP_URL = "http://www.vendor-portal.example/iotshop/recharge.html";

    WebView mWebView;
    HorizontalProgressBar mProgressBar;
    ImageView mBack;
    ProgressBar mProgress;
    LinearLayout mLayoutLoad;
    TextView mErrorTv;
    TextView mReloadTv;
    LinearLayout mWebViewErrorLl;
    FrameLayout mBackFl;

    private String mUrl;
    private WebPageHelper mPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_lte_recharge);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_4G_card_sim_card_recharge_now));
        mErrorTv.setText(getSourceString(SrcStringManager.SRC_network_anomalies));

        mPage = new WebPageHelper(mWebView, mLayoutLoad, mProgressBar, mWebViewErrorLl);

        Uri.Builder url = Uri.parse(IOT_SHOP_URL).buildUpon();
        DeviceWrapper device = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra("uid_key"));
        // If either the device or its ICCID is missing, the parameter is left out and the page
        // opens without a card.
        if (device != null && device.getLTE().getICCID() != null) {
            // appendQueryParameter encodes the value before adding it to the query.
            url.appendQueryParameter("iccid", device.getLTE().getICCID());
        }
        // Built once, so every reload requests exactly the same address.
        mUrl = url.build().toString();
        load();
    }

    private void load() {
        mPage.load(mUrl);
    }

    /**
     * Back: a page back inside the shop while there is one, else the screen closes.
     */
    void onClick() {
        // The screen closes only when goBack reports there is no page to go back to.
        if (!mPage.goBack()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the title's back button.
        onClick();
    }

    void onReload() {
        load();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        mWebView.destroy();
        super.onDestroy();
    }
}
