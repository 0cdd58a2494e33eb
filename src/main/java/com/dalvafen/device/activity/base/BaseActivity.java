package com.dalvafen.device.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.odm.JAODMManager;
import com.dalvafen.device.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the add-device screens: the title bar's back and title, strings of the shared source
 * module, a loading dialog, and the way back out of the add-device steps.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The add-device screens that are open, oldest first.
     */
    private static final List<Activity> sOpenActivities = new ArrayList<>();

    protected JAODMManager mODMManager;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mODMManager = JAODMManager.mJAODMManager;
        sOpenActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        sOpenActivities.remove(this);
        super.onDestroy();
    }

    /**
     * Makes the title bar's back button call onBackClicked(); the screen closes unless that
     * returns true.
     */
    protected void bindBack() {
        View backView = findViewById(R.id.common_title_back_fl);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onBackClicked()) {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Returns true when the subclass has handled the title bar's back itself.
     */
    protected boolean onBackClicked() {
        return false;
    }

    protected void setBaseTitle(String title) {
        TextView titleTv = (TextView) findViewById(R.id.common_title_tv);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    protected String getSourceString(int strId) {
        return getString(strId);
    }

    /**
     * Closes the add-device screens opened after the first one, and the first one too unless
     * {@code keepFirst} is true, which leaves the user where the add-device steps began.
     */
    protected void backToFirstActivity(boolean keepFirst) {
        List<Activity> activities = new ArrayList<>(sOpenActivities);
        for (int i = keepFirst ? 1 : 0; i < activities.size(); i++) {
            activities.get(i).finish();
        }
    }

    protected void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
