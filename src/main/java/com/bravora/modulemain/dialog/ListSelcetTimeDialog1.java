/*
 * Bottom-anchored dialog with a TextPickerView offering twenty entries, each a number from 1 to 20
 * followed by a localized suffix. The picker reports changes through OnPickerChanged, which keeps
 * workYearStr equal to the shown entry. Confirm first settles a picker that is still flinging,
 * then hands workYearStr to the caller's OnListSelectedListener, and dismisses only if that
 * listener returns true.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.weight.TextPickerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

public class ListSelcetTimeDialog1 extends CommonDialog implements TextPickerView.OnPickerChangedListener {

    @BindView(R2.id.dialog_cancel_btn)
    Button mCancelBtn;
    @BindView(R2.id.dialog_confirm_btn)
    Button mConfirmBtn;
    @BindView(R2.id.work_year_tpv)
    TextPickerView workYearTpv;
    private OnListSelectedListener mOnListSelectedListener;
    private String mContent;
    /**
     * Current picker text; it starts as the first entry, so it is never null once onCreate has
     * run.
     */
    private String workYearStr;

    public ListSelcetTimeDialog1(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_list_select1);
        ButterKnife.bind(this);
        // This order matters: binding fills workYearTpv, initData needs it to load items, and the
        // change listener is attached last.
        initData();
        initView();
        addListener();
    }

    private void addListener() {
        workYearTpv.setOnPickerChangedListener(this);
    }

    private void initData() {
        String[] workYearItems = new String[20];
        // The loop index runs from 1 to 20 and is stored at index i-1: i=1 fills slot 0 with "1"
        // plus the suffix, and i=20 fills slot 19.
        for (int i = 1; i <= 20; i++) {
            workYearItems[i-1] = i + mContext.getResources().getString(SrcStringManager.SRC_deviceSetting_videoBackup_startTimeYY);
        }
        workYearTpv.setTextItems(workYearItems);
        // Sets the default so that confirming without touching the picker returns the first entry.
        workYearStr = workYearItems[0];
    }

    private void initView() {
        mCancelBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_cancel));
        mCancelBtn.setTextColor(mContext.getResources().getColor(com.dalvafen.device.R.color.common_utils_black_20_transparent));
        mConfirmBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_confirm));
        mConfirmBtn.setTextColor(mContext.getResources().getColor(com.dalvafen.device.R.color.src_c11));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick(R2.id.dialog_cancel_btn)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick(R2.id.dialog_confirm_btn)
    public void onConfirmClicked() {
        // settle a still-scrolling picker so its current item is taken
        if (workYearTpv.isFling()){
            workYearTpv.stopScroll();
            workYearTpv.onPicker();
        }
        if (mOnListSelectedListener != null) {
            // If no listener is set, confirm neither reports the value nor closes the dialog.
            boolean processed = mOnListSelectedListener.onListSelected(workYearStr);
            if (processed) {
                dismiss();
            }
        }
    }

    public void setOnListSelectedListener(OnListSelectedListener listener) {
        mOnListSelectedListener = listener;
    }

    @Override
    public void OnPickerChanged(View view, String selectedText) {
        // Callbacks from any other view are ignored, so only the work-year picker can change the
        // value confirm sends.
        if (view.getId() == R.id.work_year_tpv) {
            workYearStr = selectedText;
        }
    }

    /**
     * Returning true from onListSelected tells the dialog to dismiss itself.
     */
    public interface OnListSelectedListener {
        boolean onListSelected(String item);
    }

}
