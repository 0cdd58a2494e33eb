package com.bradelor.moduleperson.activity.cloud;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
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
    private boolean mLoadFailed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_store_02);
        ButterKnife.bind(this);

        mTitleLine.setVisibility(View.VISIBLE);
        mErrorDesTv.setText(getSourceString(SrcStringManager.SRC_cloud_network_anomalies));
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

        mUrl = getIntent().getStringExtra("url");
        load();
    }

    private void load() {
        if (TextUtils.isEmpty(mUrl)) {
            showErrorPage(true);
            return;
        }
        showErrorPage(false);
        mWebView.loadUrl(mUrl);
    }

    private void showErrorPage(boolean show) {
        mErrorPageLl.setVisibility(show ? View.VISIBLE : View.GONE);
        mWebView.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            mLayoutLoad.setVisibility(View.GONE);
        }
    }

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

    void onClickReload(View view) {
        load();
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
