package com.bravora.modulemain.activity.lte;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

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
    private boolean mLoadFailed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_lte_recharge);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_4G_card_sim_card_recharge_now));
        mErrorTv.setText(getSourceString(SrcStringManager.SRC_network_anomalies));

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mLoadFailed = false;
                mLayoutLoad.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mLayoutLoad.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                showErrorPage(mLoadFailed);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mLoadFailed = true;
                showErrorPage(true);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                mProgressBar.setProgressValue(newProgress);
            }
        });

        Uri.Builder url = Uri.parse(IOT_SHOP_URL).buildUpon();
        DeviceWrapper device = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra("uid_key"));
        if (device != null && device.getLTE().getICCID() != null) {
            url.appendQueryParameter("iccid", device.getLTE().getICCID());
        }
        mUrl = url.build().toString();
        load();
    }

    private void load() {
        showErrorPage(false);
        mWebView.loadUrl(mUrl);
    }

    private void showErrorPage(boolean show) {
        mWebViewErrorLl.setVisibility(show ? View.VISIBLE : View.GONE);
        mWebView.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            mLayoutLoad.setVisibility(View.GONE);
        }
    }

    /**
     * Back: a page back inside the shop while there is one, else the screen closes.
     */
    void onClick() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onClick();
    }

    void onReload() {
        load();
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
