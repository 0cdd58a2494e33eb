/*
 * A two-button prompt that forwards cancel and commit taps to an optional listener and never
 * dismisses itself. onCreate sets the layout and binds the title, content, both buttons and a
 * divider line. The text setters check for null and do nothing before creation. getConmitText and
 * the two hide methods use the views directly, so they require onCreate to have run. Hiding either
 * button also hides the divider.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;

public class ShareSetPwdDialog extends CommonDialog {


    public interface OnShareSetPwdClickListener{
        void onCancle(View view);
        void onSetting(View view);
    }


    /**
     * With no listener, both buttons do nothing and the dialog stays open.
     */
    private OnShareSetPwdClickListener listener;

    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.content)
    TextView mContent;
    @BindView(R2.id.cancel_btn)
    TextView cancel_btn;
    @BindView(R2.id.conmit_btn)
    TextView conmit_btn;
    @BindView(R2.id.line)
    TextView line;



    public ShareSetPwdDialog(@NonNull Context context) {
        super(context);
    }

    public ShareSetPwdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    public void setOnShareSetPwdClickListener(OnShareSetPwdClickListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_set_pwd_dialog);
        ButterKnife.bind(this);
    }

    /**
     * Neither click handler dismisses the dialog, so the listener must close it itself if it wants
     * to.
     */
    @OnClick(R2.id.cancel_btn)
    public void cancle(View view){
        if (listener!=null){
            listener.onCancle(view);
        }
    }

    @OnClick(R2.id.conmit_btn)
    public void conmit(View view){
        if (listener!=null){
            listener.onSetting(view);
        }
    }

    @Override
    public void setTitle(@StringRes int id) {
        if (mTitle != null){
            mTitle.setText(id);
        }
    }

    /**
     * Returns the commit label as currently shown, for example text set with setConmit_btn; the
     * view must already be bound.
     */
    public String getConmitText(){
        return conmit_btn.getText().toString();
    }


    public void setContent(@StringRes int id) {
        if (mContent != null){
            mContent.setText(id);
        }
    }

    /**
     * Takes literal text instead of a string resource, for content built at run time.
     */
    public void setContent(String info) {
        if (mContent != null){
            mContent.setText(info);
        }
    }

    public void setCancel_btn(@StringRes int id) {
        if (conmit_btn != null){
            cancel_btn.setText(id);
        }
    }

    public void setConmit_btn(@StringRes int id) {
        if (conmit_btn != null){
            conmit_btn.setText(id);
        }
    }

    public void setConmit_btn(String info) {
        if (conmit_btn != null){
            conmit_btn.setText(info);
        }
    }

    /**
     * Hides the cancel button and the divider and leaves the commit button alone; nothing in this
     * class makes them visible again.
     */
    public void setCancelVisibility(){
        cancel_btn.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    /**
     * The reverse of setCancelVisibility: the commit button and the divider disappear, and cancel
     * remains.
     */
    public void setConmitVisibility(){
        conmit_btn.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }
}
