/*
 * A screen where the user types a code by hand and hands it back to whoever started it. onCreate
 * sets the layout, binds the views, and then initView mirrors the back button for right-to-left
 * locales, sets the texts and adds a text watcher. The watcher keeps mIsEnable in step with
 * whether the input is empty, and it dims or undims the confirm button. Confirm returns the text
 * with RESULT_OK only while enabled, and back returns RESULT_CANCELED.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.generalcomp.yunshiyun.R;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Locale;

/**
 * <pre>
 *     Description     手动输入编号页面
 * </pre>
 */


public class QrCodeInputActivity extends AppCompatActivity {

    @BindView(com.bravora.modulemain.R.layout.person_activity_help_page)
    EditText mInputEdt;
    @BindView(R.layout.main_activity_overlay)
    Button mConfirmBtn;
    @BindView(R.layout.main_activity_osd_setting_layout)
    TextView mTitleTv;
    private InputEditTextWatcher mInputEditTextWatcher;
    /**
     * True only while the input holds text; the watcher writes it and onClickConfirm reads it.
     */
    private boolean mIsEnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bradelor.moduleperson.R.layout.person_activity_qr_code_input);
        // Binding must come after setContentView so the views exist, and before initView, which
        // dereferences the bound fields.
        ButterKnife.bind(this);
        initView();

    }

    private void initView(){
        // In a right-to-left locale the back control is rotated 180 degrees so its arrow points
        // the other way; the null check skips this if the layout lacks that view.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                == ViewCompat.LAYOUT_DIRECTION_RTL) {
            View leftBtn = findViewById(com.bradelor.moduleperson.R.id.common_title_back_fl);
            if (leftBtn != null) {
                leftBtn.setRotation(180);
            }
        }
        mTitleTv.setText(SrcStringManager.SRC_addDevice_enter_manually);
        mInputEditTextWatcher =new InputEditTextWatcher();
        mInputEdt.addTextChangedListener(mInputEditTextWatcher);
        mInputEdt.setHint(SrcStringManager.SRC_cloud_enter_code);
        mConfirmBtn.setText(SrcStringManager.SRC_confirm);
        // Starts dimmed with mIsEnable false, which matches the empty input; the watcher takes
        // over from the first edit.
        mConfirmBtn.setAlpha(0.5f);
    }

    @OnClick(2131493138)
    void onClickConfirm() {
        // With empty input the tap is ignored and the activity stays open.
        if (mIsEnable){
            String strData = mInputEdt.getText().toString();
            Intent intent = new Intent();
            // The caller receives the typed text under the key "InputData", unchanged and
            // untrimmed.
            intent.putExtra("InputData",strData);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

    @OnClick(2131493115)
    void onClickBack() {
        // Cancels with no result intent, so no data is returned.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private class InputEditTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // No trimming is done, so input of only spaces counts as non-empty. For example,
            // typing "A" enables confirm, and deleting back to "" disables it again.
            if (!mInputEdt.getText().toString().isEmpty()){
                mConfirmBtn.setAlpha(1f);
                mIsEnable = true;
            }else {
                mConfirmBtn.setAlpha(0.5f);
                mIsEnable = false;
            }
        }
    }



}
