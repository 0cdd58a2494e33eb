package com.bravora.modulemain.mvpdisplay.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvafen.http.api.VRCamOpenApi;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.WebPageHelper;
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

    private WebPageHelper mPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_cloud_store_03);
        ButterKnife.bind(this);
        mPage = new WebPageHelper(mWebView, mLayoutLoad, mProgressBar, mErrorPageLl);
        mPage.setOnPageErrorListener(new WebPageHelper.OnPageErrorListener() {
            @Override
            public void onPageError(String description) {
                mErrorDesTv.setText(getString(R.string.main_display_store_load_failed, description));
            }
        });
        mPage.load(storeUrl(getIntent().getIntExtra(KEY_FROM, 0), getIntent().getStringExtra(KEY_UID),
                getIntent().getIntExtra(KEY_CHANNEL, 0)));
    }

    /**
     * The store page for where the user came from, with the channel to buy for when there is one.
     */
    public static String storeUrl(int from, String uid, int channel) {
        Uri.Builder builder = Uri.parse(VRCamOpenApi.BASE_URL + "/cloud/store").buildUpon()
                .appendQueryParameter("from", String.valueOf(from))
                .appendQueryParameter("bundle", VRCamOpenApi.APP_BUNDLE);
        if (uid != null) {
            builder.appendQueryParameter("uid", uid)
                    .appendQueryParameter("channel", String.valueOf(channel));
        }
        String token = UserCache.getInstance().getAccessToken();
        if (token != null) {
            builder.appendQueryParameter("access_token", token);
        }
        return builder.build().toString();
    }

    /**
     * Back: a page back in the store, or out of it.
     */
    void onClick() {
        if (!mPage.goBack()) {
            finish();
        }
    }

    void onClickReload(View v) {
        mPage.reload();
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
