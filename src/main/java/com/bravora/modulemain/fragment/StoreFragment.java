/*
 * Shows one web page in a WebView. newInstance puts the URL in the arguments, and onCreateView
 * reads it back, so the tab must be made through newInstance. goBack, goForward and reload act on
 * the current WebView, and they do nothing while no view exists.
 */
package com.bravora.modulemain.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravora.modulemain.R;

/**
 * A web page tab of the main screen (the store, the cloud store). Its links open inside the page;
 * the main screen's title buttons go back, forward and reload.
 */
public class StoreFragment extends Fragment {

    /**
     * newInstance writes the URL under this key, and onCreateView reads it back under the same
     * key.
     */
    private static final String ARG_URL = "url";

    private WebView mWebView;

    public static StoreFragment newInstance(String url) {
        StoreFragment fragment = new StoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_store_layout, container, false);
        mWebView = (WebView) view.findViewById(R.id.store_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView. It
                // is not passed to another app.
                webView.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(getArguments().getString(ARG_URL));
        return view;
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed and then cleared. The null checks in the navigation methods
        // then turn them into no-ops until the next onCreateView.
        mWebView.destroy();
        mWebView = null;
        super.onDestroyView();
    }

    public void goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    public void goForward() {
        if (mWebView != null && mWebView.canGoForward()) {
            mWebView.goForward();
        }
    }

    public void reload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }
}
