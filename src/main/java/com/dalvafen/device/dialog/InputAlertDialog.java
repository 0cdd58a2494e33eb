/*
 * A dialog with one text field, a title and two buttons. The setters configure the views after
 * onCreate has bound them. Both buttons go to onDialogClicked, which lets the listener's boolean
 * decide whether the dialog closes. Clicks on the field and changes to its focus are forwarded to
 * the same listener, but their result is ignored. dismiss() clears the field, so the listener has
 * to read getEditText() while it handles the click, which happens before the dismiss.
 */
package com.dalvafen.device.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dalvafen.device.R;
import com.dalvafen.device.R2;
import com.bravora.commonutils.dialog.CommonDialog;

public class InputAlertDialog extends CommonDialog {

    @BindView(R2.id.dev_tv_dialog_title)
    TextView titleTv;
    @BindView(R2.id.dev_edt_content)
    EditText contentEdt;

    @BindView(R2.id.dev_btn_negative)
    Button cancelBtn;
    @BindView(R2.id.dev_btn_positive)
    Button confirmBtn;

    private OnDialogClickedListener mOnClickListener;

    public InputAlertDialog(@NonNull Context context) {
        super(context);
    }

    public InputAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_dialog_input_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        // The null check allows dismiss() before the views are bound. Clearing here means the next
        // show() starts with an empty field.
        if (contentEdt != null && !TextUtils.isEmpty(contentEdt.getText().toString())) {
            contentEdt.setText("");
        }
        super.dismiss();
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    @Override
    public void setTitle(int strId) {
        titleTv.setText(strId);
    }

    public void setEditHint(String hint) {
        contentEdt.setHint(hint);
    }

    public void setEditHint(int strId) {
        contentEdt.setHint(strId);
    }

    /**
     * This returns an empty string once dismiss() has run, because dismiss() clears the field.
     */
    public String getEditText() {
        return contentEdt.getText().toString();
    }

    /**
     * Sets the negative button visibility {@link View#VISIBLE} or {@link View#GONE} etc
     *
     * @param visibility button visibility
     */
    public void setNegativeButtonVisibility(int visibility) {
        cancelBtn.setVisibility(visibility);
    }

    /**
     * Sets the positive button visibility {@link View#VISIBLE} or {@link View#GONE} etc
     *
     * @param visibility button visibility
     */
    public void setPositiveButtonVisibility(int visibility) {
        confirmBtn.setVisibility(visibility);
    }

    public void setNegativeButton(int strId) {
        cancelBtn.setText(strId);
    }

    public void setNegativeButton(String button) {
        cancelBtn.setText(button);
    }

    public void setPositiveButton(int strId) {
        confirmBtn.setText(strId);
    }

    public void setPositiveButton(String button) {
        confirmBtn.setText(button);
    }

    public void setNegativeButton(int strId, int color) {
        cancelBtn.setText(strId);
        cancelBtn.setTextColor(color);
    }

    public void setNegativeButton(String button, int color) {
        cancelBtn.setText(button);
        cancelBtn.setTextColor(color);
    }

    public void setPositiveButton(int strId, int color) {
        confirmBtn.setText(strId);
        confirmBtn.setTextColor(color);
    }

    public void setPositiveButton(String button, int color) {
        confirmBtn.setText(button);
        confirmBtn.setTextColor(color);
    }

    public void setEditMaxLine(int maxLine) {
        // Values of zero or less are ignored. A value of 1 also switches the field to single-line
        // mode. A later, larger value does not switch that mode back off.
        if (maxLine > 0) {
            contentEdt.setMaxLines(maxLine);
            if (maxLine == 1) {
                contentEdt.setSingleLine(true);
            }
        }
    }

    /**
     * The listener can tell which button was pressed by the id of v.
     */
    @OnClick({R2.id.dev_btn_negative, R2.id.dev_btn_positive})
    public void onDialogClicked(View v) {

        // With no listener, either button closes the dialog. With a listener, returning true
        // closes it and returning false keeps it open, for example to reject invalid input.
        if (mOnClickListener == null || mOnClickListener.onDialogClicked(v)) {
            dismiss();
        }
    }

    /**
     * This forwards taps on the field. The boolean result is ignored, so a tap never dismisses the
     * dialog.
     */
    @OnClick({R2.id.dev_edt_content})
    public void onEditClicked(View view) {
        if (mOnClickListener != null) {
            mOnClickListener.onDialogClicked(view);
        }
    }


    /**
     * Only the view is taken, not the focus flag, so the listener is called on both gaining and
     * losing focus and cannot tell the two apart.
     */
    @OnFocusChange({R2.id.dev_edt_content})
    public void onEditFocusChange(View view) {
        if (mOnClickListener != null) {
            mOnClickListener.onDialogClicked(view);
        }
    }

    public void setOnClickListener(OnDialogClickedListener listener) {
        mOnClickListener = listener;
    }

    /**
     * The return value matters only for the two buttons, where true means the dialog should be
     * dismissed.
     */
    public interface OnDialogClickedListener {
        boolean onDialogClicked(View view);
    }
}
