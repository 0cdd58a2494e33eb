/*
 * Shows a bottom-anchored help sheet that lists preset usage tips in a recycler view, with a
 * confirm text that closes it. onCreate binds the layout, fills the adapter from two parallel
 * static arrays, attaches it, and then sets the texts. onStart sizes the window to the full
 * display width and 70% of the display height.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.PresetUsageAdapter;
import com.bravora.modulesrc.SrcStringManager;

public class PresetHelpDialog extends CommonDialog {

    /**
     * Parallel to USAGE_TEXTS: entry i says whether tip i is shown with a dot, so the first four
     * tips get one and the last three do not. Both arrays must keep the same length, because
     * initData indexes this one by USAGE_TEXTS positions.
     */
    public static final boolean[] USAGE_DOTS_FLAG = new boolean[]{true, true, true, true, false, false, false};
    public static final int[] USAGE_TEXTS = new int[]{
            SrcStringManager.SRC_preview_preset_help_1,
            SrcStringManager.SRC_preview_preset_help_6,
            SrcStringManager.SRC_preview_preset_help_7,
            SrcStringManager.SRC_preview_preset_help_2,
            SrcStringManager.SRC_preview_preset_help_3,
            SrcStringManager.SRC_preview_preset_help_4,
            SrcStringManager.SRC_preview_preset_help_5,
    };
    @BindView(R2.id.main_preset_usage_list_ja_rv)
    JARecyclerView mPresetListRv;
    @BindView(R2.id.confirm_tv)
    TextView mConfirmTv;

    @BindView(R2.id.help_tip1_tv)
    TextView mTitleTv;
    private PresetUsageAdapter mPresetUsageAdapter;

    public PresetHelpDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getAttributes().windowAnimations = R.style.common_dialog_fragment_bottom_default;
        setContentView(R.layout.dialog_preset_usage_layout);
        // Binding must come before initData and initView, which use mPresetListRv. The adapter is
        // built before initView, so setAdapter receives a filled adapter rather than null.
        ButterKnife.bind(this);

        initData();
        initView();

        mConfirmTv.setText(SrcStringManager.SRC_newbie_guide_text_1);
        mTitleTv.setText(SrcStringManager.SRC_preview_preset_description);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Casting mContext to Activity requires this dialog to be created with an Activity
        // context. For example, a 1080×1920 display gives a window 1080 wide and
        // (int)(1920×0.7)=1344 tall.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = display.getWidth();
        lp.height = (int) (display.getHeight() * 0.7);
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        mPresetListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresetListRv.setAdapter(mPresetUsageAdapter);
    }

    private void initData() {
        mPresetUsageAdapter = new PresetUsageAdapter();

        for (int i = 0; i < USAGE_TEXTS.length; i++) {
            mPresetUsageAdapter.addItem(USAGE_DOTS_FLAG[i], mContext.getResources().getString(USAGE_TEXTS[i]));
        }
    }

    @OnClick(R2.id.confirm_tv)
    public void confirm() {
        dismiss();
    }

}
