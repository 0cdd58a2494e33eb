/*
 * A dialog for naming a device. onCreate binds the views, makes the dialog non-cancelable and runs
 * initView. initView sets the texts and fills a FlowLayout with clickable suggestion labels that
 * copy the style of a demo TextView. The dialog is the click listener for those labels, and a
 * click copies the label's text into the name field. A text watcher keeps typed names within a
 * limit through LimitStringTool. Confirm passes the typed name, or the hint when nothing was
 * typed, to the listener and then dismisses. show() clears the field and applies any dim set
 * through setDim.
 */
package com.dalvafen.device.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvafen.device.R;
import com.dalvafen.device.R2;
import com.dalvafen.device.utils.LimitStringTool;
import com.dalvafen.device.widget.FlowLayout;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.modulesrc.SrcStringManager;

public class SetDeviceNameDialog extends CommonDialog implements View.OnClickListener {
    private static final String TAG = "SetDeviceNameDialog";
    /**
     * Passed to LimitStringTool.limitByteCount as the limit for the name field.
     */
    private static final int LIMIT_NAME_LENGTH = 25;
    @BindView(R2.id.dev_tv_title)
    TextView mTitleTv;

    @BindView(R2.id.dev_tv_sub_title)
    TextView mSubTitleTv;
    @BindView(R2.id.dev_et_second_name)
    EditText mNameEt;
    @BindView(R2.id.dev_cv_demo)
    TextView mDemoTv;
    @BindView(R2.id.dev_fl_name_list)
    FlowLayout mListFl;
    @BindView(R2.id.dev_tv_recommend)
    TextView mRecommendTv;

    @BindView(R2.id.dev_btn_confirm)
    Button mCommitBtn;

    //Common Name
    private static final int[] COMMON_NICK_LIST = new int[]{
            SrcStringManager.SRC_addDevice_nameExample_parlor,
            SrcStringManager.SRC_addDevice_nameExample_masterBedRoom,
            SrcStringManager.SRC_addDevice_nameExample_study,
            SrcStringManager.SRC_addDevice_nameExample_office
    };
    private OnClickCommitListener mListener;

    /**
     * The value -1 means no dim has been requested. Any other value is clamped into 0..1 when the
     * dialog is shown.
     */
    private float mDim = -1;

    public SetDeviceNameDialog(@NonNull Context context) {
        super(context);
    }

    public SetDeviceNameDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_dialog_device_name_layout);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();

        // The watcher is added after initView has set up the texts. Because the handler rewrites
        // the field, setText re-enters it, and the loop stops only when limitByteCount returns
        // null.
        mNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                LimitStringTool.LimitString limitString = LimitStringTool.limitByteCount(charSequence.toString(), start, before, count, LIMIT_NAME_LENGTH);
                if (limitString != null) {
                    String str = limitString.toString();
                    mNameEt.setText(str);
                    mNameEt.setSelection(limitString.getSelectPosition());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initView() {

        // The title is centered only when this DisplayUtil flag is set. Otherwise it keeps the
        // layout's gravity.
        if (DisplayUtil.USE_UNION_ENTRANCE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitleTv.getLayoutParams();
            if (params != null) {
                params.gravity = Gravity.CENTER;
            }
        }

        mTitleTv.setText(SrcStringManager.SRC_adddevice_set_name);
        mRecommendTv.setText(SrcStringManager.SRC_adddevice_direct_select);
        mCommitBtn.setText(SrcStringManager.SRC_confirm);
        // This runs only from onCreate, which Android calls once per dialog instance, so the
        // suggestion labels are added a single time.
        updateRecommendList();
    }

    @OnClick(R2.id.dev_btn_confirm)
    public void OnClickCommit(View view) {
        if (mListener != null) {
            String name = mNameEt.getText().toString();
            // An empty field falls back to the hint, so the default name from setDefaultName is
            // accepted without any typing. The dialog is dismissed whether or not a listener is
            // set.
            if (TextUtils.isEmpty(name)) {
                name = mNameEt.getHint().toString();
            }
            mListener.OnCommit(name);
        }
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // The suggestion labels are the views that register this dialog as their listener, and the
        // type check guards the cast.
        if (view instanceof TextView) {
            String name = ((TextView) view).getText().toString();

            if (!TextUtils.isEmpty(name)) {
                mNameEt.setText(name);
                // setText fires the length watcher, which may shorten the text. In that case
                // name.length() would be past the end of the field, and the caught exception
                // leaves the cursor where the watcher put it.
                try {
                    mNameEt.setSelection(name.length());
                } catch (IndexOutOfBoundsException e) {
                }
            }
        }
    }

    @Override
    public void show() {
        super.show();
        mNameEt.setText("");
        Window window = getWindow();
        // The clamp writes back into mDim. For example, setDim(2f) stores 1 and applies full dim.
        // Exactly -1 skips the whole step.
        if (window != null && mDim != -1) {
            if (mDim < 0) {
                mDim = 0;
            } else if (mDim > 1) {
                mDim = 1;
            }
            window.setDimAmount(mDim);
        }
    }

    public void setDim(float dim) {
        mDim = dim;
    }

    public void setDefaultName(String name) {
        // An empty name is ignored, so the existing hint and the confirm fallback stay as they
        // were.
        if (!TextUtils.isEmpty(name)) {
            mNameEt.setHint(name);
        }
    }

    public void setSubTitle(String text) {
        // Empty text leaves the subtitle's text and visibility unchanged. Non-empty text makes the
        // subtitle visible if it was gone.
        if (!TextUtils.isEmpty(text)) {
            mSubTitleTv.setText(text);
            if (mSubTitleTv.getVisibility() == View.GONE)
                mSubTitleTv.setVisibility(View.VISIBLE);
        }
    }

    public void setOnClickCommitListener(OnClickCommitListener listener) {
        mListener = listener;
    }

    private void updateRecommendList() {
        if (mListFl != null) {

            // getTextSize returns pixels, but setTextSize(float) treats its argument as sp, so the
            // size is converted first to make the labels match the demo view.
            float size = DisplayUtil.px2sp(getContext(), mDemoTv.getTextSize());
            int textColor = mDemoTv.getCurrentTextColor();
            int padding = mDemoTv.getPaddingTop();
            // The start padding is used for both the left and right sides. Every label gets the
            // same LayoutParams object, so changing the params of one label changes them for all.
            int horizonPadding = mDemoTv.getPaddingStart();
            ViewGroup.LayoutParams params = mDemoTv.getLayoutParams();

            for (int i = 0; i < COMMON_NICK_LIST.length; i++) {
                TextView textView = new TextView(getContext());
                textView.setText(COMMON_NICK_LIST[i]);
                textView.setTextSize(size);
                textView.setTextColor(textColor);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.device_selector_item_cor_bg);
                textView.setLayoutParams(params);
                textView.setPadding(horizonPadding, padding, horizonPadding, padding);
                textView.setOnClickListener(this);
                mListFl.addView(textView);
            }
        }
    }

    /**
     * Receives the typed name, or the hint when the field was empty.
     */
    public interface OnClickCommitListener {
        void OnCommit(String name);
    }
}
