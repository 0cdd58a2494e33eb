/*
 * Lets the user choose local or remote use for a device being added by QR pairing, then hands off
 * to the Wi-Fi selection screen. A DeviceSetupInfo arrives under "bundle_device_setup_info",
 * records the choice through setTemp, and is forwarded under the same key through Router. A link
 * opens a bottom popup that explains the two modes and dims the window while it is open. The popup
 * is built once, reused on later taps, and dismissed in onDestroy.
 */
package com.dalvafen.device.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Registers this screen with Router under this name, so other modules can open it by string.
 */
@Route("com.dalvafen.device.activity.common.AddQrPairDeviceTypeActivity")
public class AddQrPairDeviceTypeActivity extends BaseActivity {

    private static final String TAG = "AddQrPairDeviceTypeActivity";

    /**
     * Order matters: remote title, remote description, local title, local description. initView
     * reads them in sequence with a running index.
     */
    private static final int[] IDS = new int[]{SrcStringManager.SRC_adddevice_remote_use, SrcStringManager.SRC_adddevice_deecription_remote_use,
            SrcStringManager.SRC_adddevice_local_use, SrcStringManager.SRC_adddevice_deecription_local_use};

    @BindView(R.id.description_layout)
    LinearLayout mDescriptionLayout;

    @BindView(R.id.add_local_tv)
    TextView mAddLocalTv;

    @BindView(R.id.add_remote_tv)
    TextView mAddRemoteTv;

    @BindView(R.id.show_difference_tv)
    TextView mShowDifferenceTv;

    private DeviceSetupInfo mSetupInfo;
    private static final String BUNDLE_DEVICE_SETUP_INFO = "bundle_device_setup_info";
    /**
     * Built lazily on the first showPopMenu call and kept for reuse, so the popup's views are
     * inflated only once.
     */
    private PopupWindow popupWindowShow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity_add_qr_pair_type);
        ButterKnife.bind(this);
        initData();
        initView();

    }

    private void initView() {
        bindBack();
        setBaseTitle(getSourceString(SrcStringManager.SRC_adddevice_select_add_mode));
        // These four views are looked up directly instead of through ButterKnife bindings and are
        // only given text.
        TextView remoteTv = (TextView) findViewById(R.id.tv_remote);
        TextView remoteDetailTv = (TextView) findViewById(R.id.tv_remote_detail);
        TextView localTv = (TextView) findViewById(R.id.tv_local);
        TextView localDetailTv = (TextView) findViewById(R.id.tv_local_detail);
        int index = 0;
        remoteTv.setText(IDS[index++]);
        remoteDetailTv.setText(IDS[index++]);
        localTv.setText(IDS[index++]);
        localDetailTv.setText(IDS[index++]);
        mShowDifferenceTv.setText(SrcStringManager.SRC_adddevice_understand_difference_add_methods);
        mShowDifferenceTv.getPaint().setAntiAlias(true);//抗锯齿
        // Underlines the text so it reads as a tappable link.
        mShowDifferenceTv.getPaint().setUnderlineText(true);
        mAddLocalTv.setText(SrcStringManager.SRC_adddevice_local_use_alone);
        mAddRemoteTv.setText(SrcStringManager.SRC_adddevice_remote_use_alone);
    }

    private void initData() {
        Intent intent = getIntent();
        // onViewClicked calls setTemp on this object, so the launching intent must supply it.
        mSetupInfo = (DeviceSetupInfo) intent.getSerializableExtra(BUNDLE_DEVICE_SETUP_INFO);
    }

    @OnClick({R.id.add_local_tv, R.id.add_remote_tv})
    public void onViewClicked(View view) {
        int viewID = view.getId();
        // Passes true for the local option and false for the remote one, then forwards the same
        // updated object.
        mSetupInfo.setTemp(viewID == R.id.add_local_tv);
        Router.build("com.dalvafen.device.activity.SelectWifiForQrPairActivity").with(BUNDLE_DEVICE_SETUP_INFO,mSetupInfo).go(this);

    }

    @OnClick(R.id.show_difference_tv)
    public void onClick() {
        showPopMenu(this, mShowDifferenceTv);
    }

    /**
     * 显示pop菜单
     */
    public void showPopMenu(final Context context, View parent) {
        // If the popup is already showing, this dismisses it and the code below shows it again.
        // The dismiss listener resets the window alpha, and the show path dims it again.
        dismissPopupWindow();
        if (popupWindowShow == null) {
            // The popup is 400dp tall and spans the full width. The fourth constructor argument
            // makes it focusable, and together with outside-touchable a tap outside closes it.
            int height = (int) DisplayUtil.dip2px(this, 400);
            View v = LayoutInflater.from(context).inflate(R.layout.device_diff_popwindow, null);
            popupWindowShow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
            popupWindowShow.setOutsideTouchable(true);

            // Restores full window opacity however the popup closes, whether by the button, an
            // outside tap or back.
            popupWindowShow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1.0f;
                    getWindow().setAttributes(params);
                }
            });


            TextView tittle = (TextView) v.findViewById(R.id.add_style_differ);
            TextView remoteTv = (TextView) v.findViewById(R.id.tv_show_remote);
            TextView remoteDetailTv = (TextView) v.findViewById(R.id.tv_show_remote_detail);
            TextView localTv = (TextView) v.findViewById(R.id.tv_show_local);
            TextView localDetailTv = (TextView) v.findViewById(R.id.tv_show_local_detail);
            TextView knowTv = (TextView) v.findViewById(R.id.tv_pop_know);
            tittle.setText(SrcStringManager.SRC_addevice_difference_description);
            remoteTv.setText(SrcStringManager.SRC_adddevice_remote_use);
            remoteDetailTv.setText(SrcStringManager.SRC_addevice_remote_use_description);
            localTv.setText(SrcStringManager.SRC_adddevice_local_use);
            localDetailTv.setText(SrcStringManager.SRC_addevice_direct_connection_description);
            knowTv.setText(SrcStringManager.SRC_newbie_guide_text_1);
            knowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopupWindow();
                }
            });
        }

        // Dims the activity to half opacity only when the popup is about to appear; the dismiss
        // listener undoes this.
        if (!popupWindowShow.isShowing()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.5f;
            getWindow().setAttributes(params);
            popupWindowShow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 消失pop菜单
     */
    public void dismissPopupWindow() {
        // Does nothing when the popup was never built or is already hidden, so showPopMenu and
        // onDestroy can call it unconditionally.
        if (popupWindowShow != null && popupWindowShow.isShowing()) {
            popupWindowShow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses before the activity is destroyed, so the popup is not left attached to a
        // closing window.
        dismissPopupWindow();
        super.onDestroy();
    }


}
