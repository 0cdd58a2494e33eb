/*
 * Shows a preset-position dialog with a text field and three action buttons. Each button sends the
 * tapped view and the field's current text to a single DialogItemListener, so the caller tells the
 * actions apart by the view. ButterKnife binds the fields in onCreate after the layout is set, so
 * they are null until the dialog is first created. The text goes out as typed: "0 ~ 255" is only a
 * hint, and nothing here checks that it is a number or in range. Tapping the cancel frame only
 * dismisses.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

public class PresetPositionDialog extends CommonDialog {
    /**
     * Kept for the resource lookups in initView.
     */
    private Context mContext;
    /**
     * May be null, and button taps are then silently dropped.
     */
    private DialogItemListener mListener;

    @BindView(R2.id.dialog_control_edit)
    public EditText mControlEdt;
    @BindView(R2.id.dialog_cancel_fl)
    FrameLayout mCancelFl;
    @BindView(R2.id.dialog_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.dialog_left_btn)
    Button mLeftBtn;
    @BindView(R2.id.dialog_right_btn)
    Button mRightBtn;
    @BindView(R2.id.dialog_middle_btn)
    Button mMiddleBtn;
    @BindView(R2.id.dialog_control_tv)
    TextView mControlTv;


    public PresetPositionDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_dialog_preset_position_layout);

        // Must follow setContentView, because binding searches the content that call installs.
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        mTitleTv.setText(mContext.getResources().getString(SrcStringManager.SRC_person_setting_preview_Preset_setting));
        mLeftBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_person_setting_preview_Clear));
        mRightBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_person_setting_preview_transfer));
        mMiddleBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_setting));
        mControlTv.setText(mContext.getResources().getString(SrcStringManager.SRC_person_setting_preview_enterpreset));

        mControlEdt.setHintTextColor(mContext.getResources().getColor(R.color.src_text_c4));
        mControlEdt.setHint("0 ~ 255");
        // The phone input class opens a phone keypad, which can also enter symbols such as * and
        // #, so listeners may receive non-digit text.
        mControlEdt.setInputType(InputType.TYPE_CLASS_PHONE);

    }

    @OnClick(R2.id.dialog_cancel_fl)
    void onClickCancelFl(View v){
        dismiss();
    }

    @OnClick(R2.id.dialog_left_btn)
    void onClickLeftBtn(View v){
        if (mListener != null) {
            // The text is an empty string when nothing was typed; the left, right and middle
            // handlers forward identically.
            mListener.onClickDialogItem(v,mControlEdt.getText().toString());
        }
    }

    @OnClick(R2.id.dialog_right_btn)
    void onClickRightBtn(View v){
        if (mListener != null) {
            mListener.onClickDialogItem(v,mControlEdt.getText().toString());
        }
    }

    @OnClick(R2.id.dialog_middle_btn)
    void onClickMiddleBtn(View v){
        if (mListener != null) {
            mListener.onClickDialogItem(v,mControlEdt.getText().toString());
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns off all three buttons.
     */
    public void setDialogItemListener(DialogItemListener listener){
        mListener = listener;
    }

    public interface DialogItemListener {
        void onClickDialogItem(View v, String text);
    }
}
