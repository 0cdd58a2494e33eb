/*
 * Loads the "url" extra into a WebView through WebPageHelper, which drives the loading view, the
 * progress bar and the error page. Reload reruns the same load. Both the title's back button and
 * the system back ask the helper to step back in page history before the screen closes.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.helper.WebPageHelper;
import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.bravora.modulesrc.SrcStringManager;

/**
 * The cloud store's web page ("url"), with a progress bar while it loads and an error page with
 * reload when it fails. Back goes back in the page's history before it closes the screen.
 */
public class CloudStoreActivity02 extends BaseActivity {

    ImageView mBack;
    ProgressBar mProgress;
    LinearLayout mLayoutLoad;
    WebView mWebView;
    LinearLayout mErrorPageLl;
    TextView mErrorDesTv;
    TextView mReloadTv;
    HorizontalProgressBar mProgressBar;
    View mTitleLine;

    private String mUrl;
    private WebPageHelper mPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_store_02);
        ButterKnife.bind(this);

        mTitleLine.setVisibility(View.VISIBLE);
        mErrorDesTv.setText(getSourceString(SrcStringManager.SRC_cloud_network_anomalies));
        mPage = new WebPageHelper(mWebView, mLayoutLoad, mProgressBar, mErrorPageLl);

        // A missing extra leaves mUrl null, which load treats like an empty string.
        mUrl = getIntent().getStringExtra("url");
        load();
    }

    private void load() {
        if (TextUtils.isEmpty(mUrl)) {
            // Without a URL nothing is loaded, and the error page is shown instead so the user
            // still gets reload.
            mPage.showErrorPage(true);
            return;
        }
        mPage.load(mUrl);
    }

    void onClick() {
        // Closes the screen only when the helper reports no page to go back to.
        if (!mPage.goBack()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onClick();
    }

    void onClickReload(View view) {
        load();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources go with the screen.
        mWebView.destroy();
        super.onDestroy();
    }
}
