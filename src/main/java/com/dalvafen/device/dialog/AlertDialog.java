/*
 * A two-button alert dialog. onCreate inflates the layout and binds the title, content and button
 * views, so every setter here must run after the dialog has been created, for example after
 * show(); before that the bound fields are null. The setters write text, color and visibility
 * straight into those views. Both button setters go through updateButton, which wraps the caller's
 * listener so that a press always dismisses the dialog first.
 */
package com.dalvafen.device.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvafen.device.R;
import com.dalvafen.device.R2;
import com.bravora.commonutils.dialog.CommonDialog;

public class AlertDialog extends CommonDialog {

    @BindView(R2.id.dev_tv_dialog_title)
    TextView titleTv;
    @BindView(R2.id.dev_tv_content)
    TextView contentTv;

    @BindView(R2.id.dev_btn_negative)
    Button cancelBtn;
    @BindView(R2.id.dev_btn_positive)
    Button confirmBtn;

    public AlertDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_dialog_alert_layout);
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // layout that has just been inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(int strId) {
        // This overrides Dialog.setTitle so the text goes into the layout's own title view instead
        // of the window title.
        titleTv.setText(strId);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setContent(int strId) {
        contentTv.setText(strId);
        // Setting content also forces the content view to be visible, so text set here is shown
        // even if the view started hidden.
        contentTv.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        contentTv.setText(content);
        contentTv.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the content text color
     *
     * @param color color value
     */
    public void setContentColor(int color) {
        contentTv.setTextColor(color);
    }

    /**
     * Sets the negative button visibility {@link View#VISIBLE} or {@link View#GONE} etc
     *
     * @param visibility button visibility
     */
    public void setNegativeButtonVisibility(int visibility) {
        cancelBtn.setVisibility(visibility);
    }

    public void setNegativeButton(int strId, int color, final View.OnClickListener listener) {
        cancelBtn.setText(strId);
        updateButton(cancelBtn, color, listener);
    }

    public void setNegativeButton(String button, int color, final View.OnClickListener listener) {
        cancelBtn.setText(button);
        updateButton(cancelBtn, color, listener);
    }

    public void setPositiveButton(int strId, int color, final View.OnClickListener listener) {
        confirmBtn.setText(strId);
        updateButton(confirmBtn, color, listener);
    }

    public void setPositiveButton(String button, int color, final View.OnClickListener listener) {
        confirmBtn.setText(button);
        updateButton(confirmBtn, color, listener);
    }

    /**
     * Both button setters share this step. It applies the color and replaces any earlier click
     * handler with a single wrapper.
     */
    private void updateButton(Button button, int color, final View.OnClickListener clickListener) {

        button.setTextColor(color);
        // The wrapper dismisses before it calls the caller's listener. A null listener is allowed,
        // so a button with no action still closes the dialog.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统一实现隐藏Dialog
                dismiss();
                // 以下为调用者在点击按钮后的操作
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }
}
