/*
 * Opens the cloud's third-party sign-in page in a WebView and turns the JSON the server finally
 * shows into a stored login session. init asks the server for the page address (point_url) and
 * loads it. After each page finishes, a script sends the page HTML back through the java_obj
 * bridge. getSource pulls the text out of <pre> blocks and hands it to login. login writes the
 * token, email and expiry to UserCache. All outcomes are routed through mHandler on the main
 * thread, which shows a toast or notifies the login listener and then closes the screen.
 */
package com.dalvafen.modulelogin.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.generalcomp.yunshiyun.R;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.event.WXLoginEvent;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.utils.PhoneUtil;
import com.bravora.commonutils.utils.ServerErrorCodeToString;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registered under its own class name, so other modules can open the screen through the router
 * with that string.
 */
@Route("com.dalvafen.modulelogin.activity.ThirdLoginActivity")
public class ThirdLoginActivity extends BaseActivity {

    private static final String TAG = "ThirdLoginActivity";

    /**
     * Filled in by ButterKnife.bind in onCreate; showWebView must not run before that bind.
     */
    @BindView(R.layout.main_item_device_gateway_item_layout_forstyle)
    WebView mWebView;

    /**
     * Shown from init until the first page finishes loading or an error path dismisses it.
     */
    private LoadingDialog mLoadingDialog;
    /** The host of the sign-in page the cloud hands out, and the host of the page shown now. */
    private volatile String mLoginHost;
    /**
     * Both hosts are written on the UI thread and read in getSource on the WebView's JavaScript
     * bridge thread, which is why they are volatile.
     */
    private volatile String mPageHost;

    /**
     * Created with no looper argument during construction on the main thread, so every case below
     * runs on the main thread. That holds even when a message is sent from the network callback or
     * the bridge thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_ERROR:
                    // The boxed server error code placed in obj by the -2 branch of init; it is
                    // mapped to a readable message for the toast.
                    int error = (int) msg.obj;
                    JAToast.show(ThirdLoginActivity.this, ServerErrorCodeToString.getBackString(ThirdLoginActivity.this, error));
                    mLoadingDialog.dismiss();
                    finish();
                    break;
                case WHAT_FAILURE:
                    JAToast.show(ThirdLoginActivity.this, getSourceString(SrcStringManager.SRC_addDevice_network_failure));
                    mLoadingDialog.dismiss();
                    finish();
                    break;
                case WHAT_SUCCESS:
                    // On success the screen stays up for 3000 ms before it reports. If no listener
                    // is registered, the screen just closes without notifying anyone.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            WXLoginEvent.WXLoginListener wxLoginListener = WXLoginEvent.getInstance().getWXLoginListener();
                            if (null != wxLoginListener) {
                                wxLoginListener.wxLoginSuccessCallback(5);
                            }
                            ThirdLoginActivity.this.finish();
                        }
                    }, 3000);
                    break;
            }
        }
    };

    /**
     * Message codes for mHandler. The network callback and login both send them from background
     * threads.
     */
    private static final int WHAT_ERROR = 0;
    private static final int WHAT_FAILURE = 1;
    private static final int WHAT_SUCCESS = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.dalvafen.modulelogin.R.layout.login_activity_third_login);
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onDestroy() {
        if (null != mWebView) {
            // Loads a blank page and drops the history before destroying the view, so no sign-in
            // content stays loaded. This happens before super.onDestroy.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    private void init() {
        mLoadingDialog = new LoadingDialog(ThirdLoginActivity.this);
        mLoadingDialog.show();
        // Until a page has finished loading, any dismissal of the dialog closes the screen. That
        // covers a user cancelling the spinner and the error paths in mHandler.
        mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ThirdLoginActivity.this.finish();
            }
        });
        String model = PhoneUtil.getModel();
        // Sends the app bundle id and device model. The callback's thread is not assumed, so the
        // UI work below is posted.
        OpenAPIManager.getInstance().getUserController().getCognitoUrl(VRCamOpenApi.APP_BUNDLE, model, LoginUserInfo.class, new JAResultListener<Integer, LoginUserInfo>() {
            @Override
            public void onResultBack(final Integer code, final LoginUserInfo info, IOException e) {
                // The user may have left while the request was running; the result is then
                // dropped.
                if (isFinishing()) {
                    return;
                }
                // Code 1 is success. If point_url is empty nothing further happens and the loading
                // dialog stays up.
                if (code == 1) {
                    if (!TextUtils.isEmpty(info.getPoint_url())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showWebView(info.getPoint_url());
                            }
                        });
                    }
                } else if (code == -2) {
                    // Code -2 carries a server error code in info, which travels to WHAT_ERROR
                    // through msg.obj.
                    Message msg = new Message();
                    msg.obj = info.getError();
                    msg.what = WHAT_ERROR;
                    ThirdLoginActivity.this.mHandler.sendMessage(msg);
                } else {
                    // Every other code gets the generic network-failure toast.
                    ThirdLoginActivity.this.mHandler.sendEmptyMessage(WHAT_FAILURE);
                }
            }
        });
    }


    private void showWebView(String url) {
        // Recorded before the first load so that getSource can tell the sign-in server's pages
        // from any other site the flow redirects through.
        mLoginHost = Uri.parse(url).getHost();
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes InJavaScriptLocalObj to page scripts as window.java_obj; the script injected in
        // onPageFinished calls it.
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        String userAgent = mWebView.getSettings().getUserAgentString();
        // 去掉 UA 中的 WebView 标记
        userAgent = userAgent.replace("; wv", "");
        mWebView.getSettings().setUserAgentString(userAgent);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL not starting with "http" (for example an app-scheme link) is swallowed by
                // returning true, so it is neither loaded nor handed to another app.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    return true;
                } else {
                    // Below API 26 the view loads the URL itself and reports it handled. On API 26
                    // and up, returning false lets the WebView load it normally.
                    if (Build.VERSION.SDK_INT < 26) {
                        view.loadUrl(url);
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Updated for every navigation, so getSource always compares against the page that
                // is now loading or loaded.
                mPageHost = Uri.parse(url).getHost();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page and passes the whole document HTML to getSource. The
                // trailing void(0) keeps the javascript: URL from replacing the page with the
                // call's result.
                view.loadUrl("javascript:window.java_obj.getSource(document.documentElement.outerHTML);void(0)");
                super.onPageFinished(view, url);
                // The listener is swapped for a no-op before dismissing, so hiding the spinner
                // once the page appears no longer closes the screen. Later pages dismiss again
                // with no effect.
                ThirdLoginActivity.this.mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                ThirdLoginActivity.this.mLoadingDialog.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient behaviour cancels the load on a certificate error.
                super.onReceivedSslError(view, handler, error);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(url);
    }


    /**
     * Its annotated method is called from page JavaScript on the WebView's background bridge
     * thread, not the main thread.
     */
    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getSource(String html) {
            // Only the sign-in server's own page hands on a session.
            if (mLoginHost == null || !mLoginHost.equals(mPageHost)) {
                return;
            }
            Log.d(TAG, "getSource: ---->" + html.length());
            // Collects the inner text of each <pre> element. For example, <pre
            // style="x">{"a":1}</pre> yields {"a":1}. Because "." does not match line breaks here,
            // content spread over several lines is not captured.
            Pattern pattern = Pattern.compile("<pre.*?>(.*?)</pre>");
            Matcher matcher = pattern.matcher(html);
            StringBuffer sb = new StringBuffer();
            // Text from several <pre> blocks is joined in document order with no separator.
            while (matcher.find()) {
                sb.append(matcher.group(1));
            }
            Log.e(TAG, "onGetSource:" + sb.length());
            final String result = sb.toString();
            if (!TextUtils.isEmpty(result)) {
                // Visibility must change on the main thread, so it is posted. login itself
                // continues on the bridge thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.setVisibility(View.INVISIBLE);
                    }
                });
                ThirdLoginActivity.this.login(result);
            }
        }
    }

    private void login(String html) {
        LoginUserInfo userInfo;
        try {
            // Any parse or field-access exception is caught below and reported as WHAT_FAILURE.
            userInfo = JAGson.getInstance().fromJson(html, LoginUserInfo.class);
            UserCache.getInstance().setLoginType(2);
            UserCache.getInstance().setAccessToken(userInfo.getAccess_token());
            UserCache.getInstance().setUserName(userInfo.getEmail());
            UserCache.getInstance().setLastTime(System.currentTimeMillis());
            // Stored as an absolute time in seconds. For example, expire_in 3600 and a clock of
            // 1,700,000,000,000 ms give 1,700,000,000 + 3600 = 1,700,003,600.
            UserCache.getInstance().setExpireIn(userInfo.getExpire_in() + System.currentTimeMillis() / 1000);
            mHandler.sendEmptyMessage(WHAT_SUCCESS);
        } catch (Exception e) {
            Log.i(TAG, "onGetSource: ------->" + e.toString());
            mHandler.sendEmptyMessage(WHAT_FAILURE);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes explicitly, so the screen closes before the WebView can consume the back press
        // to go back a page.
        finish();
        super.onBackPressed();
    }
}
