/*
 * Shows the SIM card of the device given by the uid extra: its ICCID, two rows that open the SIM
 * status and package screens, and the packages fetched from the device. refresh asks the device's
 * LTE interface to reload its package list under a loading dialog. On the UI thread it then either
 * shows the error layout or fills the adapter from getPackList(0). A missing device and a failed
 * refresh both end in showError. Recharge opens the shop with the uid when one is known.
 */
package com.bravora.modulemain.activity.lte;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.PackageAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.pojo.device.PackageListInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.List;

/**
 * 4G卡管理: the SIM card of the device in "uid_key" (its number, the rows to its on/off status
 * and its packages) and the packages in use; recharge opens the shop. A card whose packages the
 * device cannot give shows the error layout.
 */
@Route("com.bravora.modulemain.activity.lte.LTEManagerActivity")
public class LTEManagerActivity extends BaseActivity {

    /**
     * The same key is read from this intent and passed to every screen opened from here.
     */
    private static final String BUNDLE_UID = "uid_key";

    JARecyclerView mRecyclerView;
    LinearLayout mErrorLayout;
    FrameLayout mContentLayout;
    TextView mEmptyTv;
    Button mRechargeBtn;
    ImageView otherCardIv;
    LinearLayout mItemLayout;

    private DeviceWrapper mDeviceWrapper;
    private PackageAdapter mAdapter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_lte_manager);
        ButterKnife.bind(this);
        setBaseTitle(getString(R.string.netmap_lte_manager_title));

        mAdapter = new PackageAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // One listener serves both rows and picks the route by the tapped view's id; any id other
        // than the status row opens the package screen.
        View.OnClickListener rowListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String route = v.getId() == R.id.sim_status_ll ? "SimCardStatusActivity" : "LtePackageActivity";
                // The route is the package prefix plus the class name, so it has to match the
                // @Route string of the target activity.
                Router.build("com.bravora.modulemain.activity.lte." + route)
                        .with(BUNDLE_UID, mDeviceWrapper.getUID()).go(LTEManagerActivity.this);
            }
        };
        // Both rows are looked up inside mItemLayout, so their ids only need to be unique within
        // it.
        mItemLayout.findViewById(R.id.sim_status_ll).setOnClickListener(rowListener);
        mItemLayout.findViewById(R.id.view_package_ll).setOnClickListener(rowListener);

        mDeviceWrapper = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra(BUNDLE_UID));
        // With no device, no loading dialog is shown and no refresh starts.
        if (mDeviceWrapper == null) {
            showError();
            return;
        }
        ((TextView) mItemLayout.findViewById(R.id.iccid_tv)).setText(mDeviceWrapper.getLTE().getICCID());
        refresh();
    }

    private void refresh() {
        // A new dialog is created on each call; onDestroy dismisses only the most recent one.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show();
        final LTEAPI lte = mDeviceWrapper.getLTE();
        lte.refreshPackList(new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, final int result, int extra) {
                // The listener may be called off the UI thread, so views are touched only inside
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skipped when the screen is already finishing, where the views and dialog
                        // may no longer be usable.
                        if (isFinishing()) {
                            return;
                        }
                        mLoadingDialog.dismiss();
                        // Any non-zero result shows the error layout. Per showError's doc, that
                        // includes a card whose packages are not known here.
                        if (result != 0) {
                            showError();
                            return;
                        }
                        // Argument 0 selects the list this screen shows as in use.
                        List<PackageListInfo.DataBean> using = lte.getPackList(0);
                        mErrorLayout.setVisibility(View.GONE);
                        mContentLayout.setVisibility(View.VISIBLE);
                        mAdapter.setData(using);
                        // An empty list keeps the content visible and shows the empty text instead
                        // of rows.
                        mEmptyTv.setVisibility(using.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        });
    }

    /**
     * No device, or a card whose packages are not known here (another operator's card).
     */
    private void showError() {
        mContentLayout.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
        // otherCardIv appears only here, marking the other-card case.
        otherCardIv.setVisibility(View.VISIBLE);
    }

    void clickRecharge(View view) {
        Router.build("com.bravora.modulemain.activity.lte.LteRechargeActivity")
                .with(BUNDLE_UID, mDeviceWrapper == null ? null : mDeviceWrapper.getUID()).go(this);
    }

    void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog can still be showing if the screen closes before the refresh answers.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
