package com.bravora.commonutils.helper;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravora.commonutils.weight.HorizontalProgressBar;

/**
 * The web page of a screen: JavaScript on, the progress bar while a page loads, the loading layer
 * from its start to its end, and the error page in place of the page when the main page fails
 * (the WebView's description of the failure goes to the OnPageErrorListener, if one is set).
 */
public class WebPageHelper {

    public interface OnPageErrorListener {
        void onPageError(String description);
    }

    private final WebView mWebView;
    private final View mLoadLayout;
    private final View mErrorPage;
    private OnPageErrorListener mErrorListener;
    private boolean mLoadFailed;

    public WebPageHelper(WebView webView, View loadLayout, final HorizontalProgressBar progressBar, View errorPage) {
        mWebView = webView;
        mLoadLayout = loadLayout;
        mErrorPage = errorPage;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mLoadFailed = false;
                mLoadLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mLoadLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                showErrorPage(mLoadFailed);
            }

            /**
             * The WebView calls this one for the main page only.
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mLoadFailed = true;
                showErrorPage(true);
                if (mErrorListener != null) {
                    mErrorListener.onPageError(description);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                progressBar.setProgressValue(newProgress);
            }
        });
    }

    public void setOnPageErrorListener(OnPageErrorListener listener) {
        mErrorListener = listener;
    }

    public void load(String url) {
        showErrorPage(false);
        mWebView.loadUrl(url);
    }

    public void reload() {
        mLoadFailed = false;
        showErrorPage(false);
        mWebView.reload();
    }

    public void showErrorPage(boolean show) {
        mErrorPage.setVisibility(show ? View.VISIBLE : View.GONE);
        mWebView.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            mLoadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A page back in the page's history.
     *
     * @return false when there is none to go back to
     */
    public boolean goBack() {
        if (!mWebView.canGoBack()) {
            return false;
        }
        mWebView.goBack();
        return true;
    }
}
