/*
 * Presents a bottom-anchored dialog fragment for entering a custom tone text and recording it.
 * Every touch on the play, done and record controls goes to one listener, together with the
 * current text of the edit field. onCreateView keeps the activity as mContext, inflates and binds
 * the layout, then initView sets the labels and installs the touch listeners. onStart makes the
 * window full width at the bottom with a transparent background. The back area dismisses, the
 * delete area clears the text, dismissal is passed on to an optional outside listener, and show
 * removes the fragment before adding it again.
 */
package com.bravora.modulemain.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

public class DeviceVoiceSettingDialog extends DialogFragment {

    @BindView(R2.id.dialog_voice_edit)
    EditText dialogEdt;

    @BindView(R2.id.dialog_voice_title_tv)
    public TextView dialogTitleTv;

    @BindView(R2.id.dialog_voice_left_tv)
    TextView dialogLeftTv;

    @BindView(R2.id.dialog_voice_right_tv)
    TextView dialogRightTv;

    @BindView(R2.id.dialog_voice_record_fl)
    FrameLayout dialogVoiceRecordFl;

    @BindView(R2.id.dialog_chronometer_tv)
    public Chronometer dialogCountTimeTv;

    private Context mContext;

    private DialogInterface.OnDismissListener mOnDismissListener;

    private OnTouchVoiceDialogListener mListener;

    public DeviceVoiceSettingDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().getAttributes().windowAnimations = R.style.common_dialog_fragment_bottom_default;
        // mContext must be set before initView, which reads every string and colour through it.
        mContext = getActivity();
        // Inflated without a parent, so layout params on the root view are not applied; the window
        // size is set in onStart instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_dialog_voice_setting_layout, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initView() {
        dialogTitleTv.setText(mContext.getResources().getString(SrcStringManager.SRC_deviceSetting_custom_tone_set));
        dialogLeftTv.setText(mContext.getResources().getString(SrcStringManager.SRC_deviceSetting_Alarm_voice_Custom_play));
        dialogRightTv.setText(mContext.getResources().getString(SrcStringManager.SRC_completion));
        // Returning true for every event makes the label consume the whole gesture, so the
        // listener receives down, move, up and cancel. It must act on whichever action it needs.
        dialogLeftTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Shows the pressed colour on down. Up or cancel restores the normal colour.
                        dialogLeftTv.setTextColor(mContext.getResources().getColor(R.color.src_c1));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:

                        dialogLeftTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c3));
                        break;
                }
                if (mListener != null) {
                    // The edit field is read afresh on each event, so the listener sees the text
                    // as it stands at that moment.
                    mListener.onTouchVoiceButton(v, event, dialogEdt.getText().toString());
                }
                return true;
            }
        });

        // Same handling as the play label: pressed colour on down, normal colour on up or cancel,
        // and every event forwarded.
        dialogRightTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dialogRightTv.setTextColor(mContext.getResources().getColor(R.color.src_c1));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:

                        dialogRightTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c3));
                        break;
                }
                if (mListener != null) {
                    mListener.onTouchVoiceButton(v, event, dialogEdt.getText().toString());
                }
                return true;
            }
        });

        // The record area has no pressed colour. It only forwards every event and consumes it, so
        // the listener works out from the action which phase of the press it is in.
        dialogVoiceRecordFl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mListener != null) {
                    mListener.onTouchVoiceButton(v, event, dialogEdt.getText().toString());
                }
                return true;
            }
        });
    }

    @OnClick(R2.id.dialog_voice_back_fl)
    void onClickBackFl(View view) {
        // Only dismisses and does not call the touch listener, but onDismiss below still runs and
        // reaches mOnDismissListener.
        dismiss();
    }

    @OnClick(R2.id.dialog_voice_delete_content_fl)
    void onClickDeleteContent(View view) {
        dialogEdt.setText("");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first so the fragment finishes its own dismissal before the outside listener
        // is told.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // A removal of this fragment is committed before super.show so the same instance can
            // be shown again after it was added. Any exception from either step is printed and
            // swallowed, so a failed show gives the caller no signal.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnTouchVoiceDialogListener(OnTouchVoiceDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * text is the edit field's content at the moment of the event, and v tells which of the three
     * controls was touched.
     */
    public interface OnTouchVoiceDialogListener {
        void onTouchVoiceButton(View v, MotionEvent event, String text);
    }
}
