package com.bravora.modulemain.mvpdisplay.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvafen.http.api.VRCamOpenApi;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;

/**
 * The cloud store page (a web page of the vendor cloud). Extras: "from" (which screen sent the
 * user: 10 buy for a channel, 18 the service explanation) and, for a channel, uid_key and
 * channel. A page that fails to load shows an error with a reload button.
 */
public class CloudStoreActivity03 extends BaseActivity {

    public static final String KEY_FROM = "from";
    public static final String KEY_UID = "uid_key";
    public static final String KEY_CHANNEL = "channel";

    ImageView mBack;
    ProgressBar mProgress;
    LinearLayout mLayoutLoad;
    WebView mWebView;
    LinearLayout mErrorPageLl;
    TextView mErrorDesTv;
    TextView mReloadTv;
    HorizontalProgressBar mProgressBar;
    View mTitleLine;

    private boolean mLoadFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_cloud_store_03);
        ButterKnife.bind(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mLayoutLoad.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mLayoutLoad.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                if (!mLoadFailed) {
                    mErrorPageLl.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    showError(String.valueOf(error.getDescription()));
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                mProgressBar.setProgressValue(newProgress);
            }
        });
        mWebView.loadUrl(storeUrl());
    }

    /**
     * The store page for where the user came from, with the channel to buy for when there is one.
     */
    String storeUrl() {
        Uri.Builder builder = Uri.parse(VRCamOpenApi.BASE_URL + "/cloud/store").buildUpon()
                .appendQueryParameter("from", String.valueOf(getIntent().getIntExtra(KEY_FROM, 0)))
                .appendQueryParameter("bundle", VRCamOpenApi.APP_BUNDLE);
        String uid = getIntent().getStringExtra(KEY_UID);
        if (uid != null) {
            builder.appendQueryParameter("uid", uid)
                    .appendQueryParameter("channel", String.valueOf(getIntent().getIntExtra(KEY_CHANNEL, 0)));
        }
        String token = UserCache.getInstance().getAccessToken();
        if (token != null) {
            builder.appendQueryParameter("access_token", token);
        }
        return builder.build().toString();
    }

    void showError(String description) {
        mLoadFailed = true;
        mLayoutLoad.setVisibility(View.GONE);
        mWebView.setVisibility(View.GONE);
        mErrorDesTv.setText(getString(R.string.main_display_store_load_failed, description));
        mErrorPageLl.setVisibility(View.VISIBLE);
    }

    /**
     * Back: a page back in the store, or out of it.
     */
    void onClick() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    void onClickReload(View v) {
        mLoadFailed = false;
        mErrorPageLl.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.reload();
    }

    @Override
    public void onBackPressed() {
        onClick();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
