/*
 * Shows a full-width dialog fragment anchored to the bottom of the screen, with a fixed prompt and
 * a start-test button, and sends clicks on both the back area and that button to one listener set
 * by the caller. onCreateView sets the window animation, inflates the layout, binds views through
 * ButterKnife and then fills the two texts. onStart then pins the window to the bottom edge at
 * full width with a transparent background. With no listener set, the back area only dismisses and
 * the button does nothing.
 */
package com.bravora.modulemain.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

public class DeviceSignalSettingDialog extends DialogFragment {

    @BindView(R2.id.dialog_title_tv)
    public TextView titleTv;

    @BindView(R2.id.dialog_title_line)
    public View dialogTitleLine;

    @BindView(R2.id.dialog_content_ll)
    public LinearLayout dialogContentLl;

    @BindView(R2.id.dialog_content_first_tv)
    public TextView dialogFirstTv;

    @BindView(R2.id.dialog_content_second_tv)
    public TextView dialogSecondTv;

    @BindView(R2.id.dialog_middle_tv)
    public TextView dialogMiddleTv;

    @BindView(R2.id.dialog_bottom_tv)
    public TextView dialogBottomBtn;

    @BindView(R2.id.dialog_content_third_tv)
    public TextView dialogThirdTv;

    private DialogBtnListener mListener;

    public DeviceSignalSettingDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().getAttributes().windowAnimations = R.style.common_dialog_fragment_bottom_default;
        View view = inflater.inflate(R.layout.main_dialog_signal_setting_layout, null);
        // Binding must come before initView, which writes into the bound text views; in the other
        // order those fields would still be null.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gravity and width are applied here, once the dialog's window exists, so the dialog spans
        // the screen width at the bottom edge. The transparent background lets the layout's own
        // shape show.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initView() {
        dialogMiddleTv.setText(getString(SrcStringManager.SRC_devicesetting_Device_signal_click));
        dialogBottomBtn.setText(getString(SrcStringManager.SRC_devicesetting_Device_signal_Start_test));
    }

    /**
     * The back area dismisses first and then still calls the listener with the back view. A caller
     * that handles both buttons in onClickBtn must tell them apart by view id.
     */
    @OnClick(R2.id.dialog_voice_back_fl)
    void onClickDialogCancelVoid(View view) {
        dismiss();
        if (mListener != null) {
            mListener.onClickBtn(view);
        }
    }

    /**
     * Unlike the back handler, this does not dismiss; closing after a tap on the start-test button
     * is left to the listener.
     */
    @OnClick(R2.id.dialog_bottom_tv)
    void onClickBtn(View view) {
        if (mListener != null) {
            mListener.onClickBtn(view);
        }
    }

    public void setOnClickBtnListener(DialogBtnListener mListener) {
        this.mListener = mListener;
    }

    public interface DialogBtnListener {
        void onClickBtn(View view);
    }
}
