/*
 * Shows a self-hosted splash ad on top of the current activity. onCreate inflates the splash
 * layout over the existing content and loads any image saved by an earlier run. showSplash then
 * requests the ad data and starts a five-second fallback countdown. When data arrives, updateUI
 * cancels that countdown and has Glide load the image; on success it shows and saves the image and
 * starts a countdown of SplashActivity.SHOW_ADV_MILLS_TIME. The shared flag mIsClickSkip ends the
 * flow, after which pending network and image callbacks return without touching the views, and
 * results go to the static listener.
 */
package com.dalvafen.modulelogin.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.activity.SplashActivity;
import com.bravora.commonutils.utils.AppVersionUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.io.IOException;

public class NativeAd extends BaseAdLife {

    /**
     * Must be an Activity, since it is cast for addContentView, findViewById and runOnUiThread.
     */
    private Context mContext;
    private ImageView mBackgroundIv;
    private TextView mSkipTv;
    private MyCountDown mCountDown;
    private String mADImgUrl;
    private String mADSkipUrl;
    /**
     * Set once the splash should end and never reset, so one instance runs one splash; volatile
     * because the network callback that reads it may arrive on another thread.
     */
    private volatile boolean mIsClickSkip;
    /**
     * Image saved by an earlier run; it is used as the Glide placeholder so the old ad shows while
     * the new one downloads.
     */
    private Drawable mDrawable;

    /**
     * The same name is read in onCreate and written by saveAdv, so each successful load replaces
     * what the next launch shows first.
     */
    private String oldFileName = "AppAdvImg.jpg";

    public NativeAd(Context context){
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_my_splash,null);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        ((Activity)mContext).addContentView(view,layoutParams);
        // Must follow addContentView, because initView finds the skip text and background image by
        // id among the activity's views.
        initView();
        File file = new File(FileUtil.getIMGADV(oldFileName));
        if(file.exists()){
            // decodeFile gives null for an unreadable file; then mDrawable stays null and Glide
            // loads without a placeholder.
            Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bm != null) {
                mDrawable = new BitmapDrawable(mContext.getResources(), bm);
                Log.i("xxx", "onCreate: ------->"+mDrawable);
            }
        }
    }

    @Override
    public void showSplash() {
        requestAdUrl();
        // Fallback: if updateUI does not cancel it within 5 s, onFinish dismisses the splash; it
        // ticks every second to update the label.
        mCountDown = new MyCountDown(5000L, 1000);
        mCountDown.start();
    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Setting the flag makes any later network or Glide callback return early instead of
        // touching the views of a destroyed activity.
        mIsClickSkip = true;
        if (mCountDown != null) {
            mCountDown.cancel();
        }
    }

    private void requestAdUrl() {
        OpenAPIManager.getInstance().getUserController()
                .getAdvertisementUrl(AppVersionUtil.getAppVersionName(mContext), "", LoginUserInfo.class, new JAResultListener<Integer, LoginUserInfo>() {
                    @Override
                    public void onResultBack(Integer code, final LoginUserInfo adInfo, IOException e) {
                        // Checked both here and inside the posted runnable, because a skip or
                        // destroy can happen while the runnable waits in the UI queue.
                        if (mIsClickSkip) {
                            return;
                        }
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mIsClickSkip) {
                                    return;
                                }
                                updateUI(adInfo);
                            }
                        });
                    }
                });
    }

    private void initView() {
        mSkipTv = ((Activity)mContext).findViewById(R.id.skip_tv);
        mBackgroundIv = ((Activity)mContext).findViewById(R.id.splash_bg_iv);
        mSkipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling stops the ticks and keeps the timer's onFinish from running, so the
                // dismissal is reported here instead.
                if (mCountDown != null) {
                    mCountDown.cancel();
                }
                mIsClickSkip = true;
                if(sAdListener != null) {
                    sAdListener.onAdDismissed();
                }
            }
        });
        mBackgroundIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a known target url ends the splash; without one the click is still
                // reported, with an empty or null url, and the countdown keeps running.
                if (!TextUtils.isEmpty(mADSkipUrl)) {
                    if (mCountDown != null) {
                        mCountDown.cancel();
                    }
                    mIsClickSkip = true;
                }
                if(sAdListener != null) {
                    sAdListener.onAdClick(mADSkipUrl);
                }
            }
        });
    }

    private void updateUI(LoginUserInfo adInfo) {
        // With no data or an empty list, onFinish is called directly so the splash is dismissed at
        // once unless it has already ended.
        if (null == adInfo || null == adInfo.getList() || adInfo.getList().size() < 1) {
            mBackgroundIv.setBackgroundColor(mContext.getResources().getColor(R.color.common_utils_white));
            mSkipTv.setText(mContext.getResources().getString(SrcStringManager.SRC_splash_skip));
            mCountDown.onFinish();
            return;
        }
        // The fallback countdown stops here; no countdown runs again until the image is ready or
        // fails.
        mCountDown.cancel();
        // Only the first entry of the list is used.
        mADSkipUrl = adInfo.getList().get(0).getImg_skipurl();
        mADImgUrl = adInfo.getList().get(0).getImg_loadurl();
        if(sAdListener!=null){
            sAdListener.onAdLoading(mADImgUrl,mADSkipUrl);
        }
        SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // A skip or destroy during the download leaves the image unshown and unsaved.
                if (mIsClickSkip) {
                    return;
                }
                mBackgroundIv.setImageBitmap(resource);
                mSkipTv.setText(mContext.getResources().getString(SrcStringManager.SRC_splash_skip));
                mSkipTv.setVisibility(View.VISIBLE);
                saveAdv(resource,oldFileName);
                // Started only once the image is visible, so the display time counts from when the
                // ad appears.
                mCountDown = new MyCountDown(SplashActivity.SHOW_ADV_MILLS_TIME, 1000);
                mCountDown.start();
                if(sAdListener!=null){
                    sAdListener.onAdShow(false,resource);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // Ends the splash at once through the same guarded path as a timeout.
                mCountDown.onFinish();
                if(sAdListener!=null){
                    sAdListener.onAdFailed(false,String.valueOf(e));
                }
            }
        };
        // A placeholder is set only when a saved image was decoded in onCreate.
        if(mDrawable == null){
            Glide.with(mContext)
                    .load(adInfo.getList().get(0).getImg_loadurl())
                    .asBitmap()
                    .into(simpleTarget);
        } else{
            Glide.with(mContext)
                    .load(adInfo.getList().get(0).getImg_loadurl())
                    .asBitmap()
                    .placeholder(mDrawable)
                    .into(simpleTarget);

        }

    }

    /**
     * Drives the skip label and ends the splash; it reads the outer fields, so each timer belongs
     * to one NativeAd.
     */
    class MyCountDown extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {#start()} until the countdown is done and {#onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {#onTick(long)} callbacks.
         */
        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!TextUtils.isEmpty(mADSkipUrl) || !TextUtils.isEmpty(mADImgUrl)) {
                // The label counts down only once an ad url is known; e.g. 4,600 ms left gives
                // round(4.6) = 5, shown as 5 followed by the skip text.
                int secondCount = Math.round(millisUntilFinished / 1000F);
                mSkipTv.setText(String.format("%d "+mContext.getResources().getString(SrcStringManager.SRC_splash_skip),secondCount));
            }
        }

        @Override
        public void onFinish() {
            // The guard turns repeated calls, such as a direct call from updateUI followed later
            // by the still-running timer, into one dismissal.
            if (!mIsClickSkip) {
                mIsClickSkip = true;
                if(sAdListener!=null){
                    sAdListener.onAdDismissed();
                }
            }
        }
    }

    private void saveAdv(final Bitmap resource,final String fileName) {
        Log.i("xxx", "saveAdv: -------->"+fileName);
        // Each call starts a new thread so the UI thread does not wait on file writing; nothing is
        // reported back when it ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtil.savePicCache(resource, FileUtil.getIMGADV(fileName));
            }
        }).start();
    }
}
