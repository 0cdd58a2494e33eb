/*
 * Shows one web page in a WebView with a back button and a loading bar. onCreate sets the layout
 * and binds the views, then initView chooses the page by the default locale's language and loads
 * it at 260 percent text zoom. It also installs clients that keep link navigation inside the view
 * and drive the progress bar. onDestroy blanks and destroys the WebView before the superclass
 * tears down.
 */
package com.bravora.modulemain.activity.networkmap;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.base.CommonV2Activity;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Locale;

/**
 * 平台入驻
 */
@Route("com.bravora.modulemain.activity.networkmap.PlatformInActivity")
public class PlatformInActivity extends CommonV2Activity {
    @BindView(R2.id.web_view)
    WebView mWebView;
    @BindView(R2.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R2.id.loading_pb)
    ProgressBar mLoadingPb;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_platform_in);
        // Binding has to follow setContentView, since the bound views come from that layout.
        ButterKnife.bind(this);
        initView();
        if (ListConstants.ODM_STYLE) {
            initStatusBar();
        }
    }

    @Override
    protected void onDestroy() {
        // Loading an empty document and clearing history before destroy leaves the current page
        // stopped and unreachable before the view is released.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    private void initView() {
        // In right-to-left locales the back frame is turned 180 degrees so the arrow points toward
        // the start edge.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                ViewCompat.LAYOUT_DIRECTION_RTL) {
            findViewById(R.id.common_title_back_fl).setRotation(180);
        }
        setBaseTitle(getString(SrcStringManager.SRC_Service_map_agreement));
        commonTitleBackIv.setImageResource(R.mipmap.arrow_left);
        String defaultUrl = "http://www.vendor-portal.example/OutletMap/app_cn.html";
        // Only languages ending in "zh" keep the first page; every other language, "iw" included,
        // ends up with the second page.
        String language = Locale.getDefault().getLanguage();
        if (language.endsWith("iw")) {
            String localizedUrl = null;
            if (!TextUtils.isEmpty(localizedUrl)) {
                defaultUrl = localizedUrl;
            } else {
                defaultUrl = "http://www.vendor-portal.example/OutletMap/app_en.html";
            }
        } else if (!language.endsWith("zh")) {
            defaultUrl = "http://www.vendor-portal.example/OutletMap/app_en.html";
        }
        if (!TextUtils.isEmpty(defaultUrl)) {
            mWebView.loadUrl(defaultUrl);
            // Text zoom is set here and again for every link followed, so each page shown in this
            // view uses 260 percent.
            mWebView.getSettings().setTextZoom(260);
            mWebView.setWebViewClient(new WebViewClient() {
                // Loading the URL itself and returning true keeps link navigation inside this
                // WebView instead of handing it to another app.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    mWebView.loadUrl(url);
                    mWebView.getSettings().setTextZoom(260);
                    return true;
                }
            });
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    //防止Activity销毁后，还要更新进度的bug。
                    if (PlatformInActivity.this.isFinishing()) {
                        return;
                    }
                    // Progress is applied only while the bar is visible, and it is hidden at 100,
                    // so a later page load, such as a followed link, shows no progress.
                    if (mLoadingPb.getVisibility() == View.VISIBLE) {
                        mLoadingPb.setProgress(newProgress, true);
                        if (newProgress == 100) {
                            mLoadingPb.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Finishing leads to onDestroy, which releases the WebView.
     */
    @OnClick(R2.id.common_title_back_fl)
    void onClickBack() {
        finish();
    }
}
