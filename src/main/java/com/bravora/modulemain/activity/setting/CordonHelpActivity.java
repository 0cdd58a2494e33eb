/*
 * Shows a help page about warning lines. Six text views receive six strings from the shared string
 * source, and the last string has the line limit passed in by the caller filled in. onCreate sets
 * the layout, binds the views, sets the title and then fills the texts in order. The back control
 * only finishes the activity.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.generalcomp.yunshiyun.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Registered with the router under the class's full name, so callers can start it by that string
 * and pass EXTRA_MAX_LINE as an int extra.
 */
@Route(value = "com.bravora.modulemain.activity.setting.CordonHelpActivity")
public class CordonHelpActivity extends BaseActivity {

    /**
     * Intent key for the limit shown in the last help line; when the extra is absent the page
     * shows 0.
     */
    public static final String EXTRA_MAX_LINE = "max_line";

    @BindView(R.id.cordon_help_text_1)
    TextView mCordonHelpText1;
    @BindView(R.id.cordon_help_text_2)
    TextView mCordonHelpText2;
    @BindView(R.id.cordon_help_text_3)
    TextView mCordonHelpText3;
    @BindView(R.id.cordon_help_text_4)
    TextView mCordonHelpText4;
    @BindView(R.id.cordon_help_text_5)
    TextView mCordonHelpText5;
    @BindView(R.id.cordon_help_text_6)
    TextView mCordonHelpText6;

    /**
     * Parallel to mHelpString: entry i of one array shows entry i of the other.
     */
    private TextView[] mHelpText;
    private String[] mHelpString;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because the binding searches the
        // window's decor view for the six help ids and throws if any is missing.
        setContentView(R.layout.main_activity_cordon_help_layout);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        int maxLine = intent.getIntExtra(EXTRA_MAX_LINE, 0);

        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_warn_line_help));

        mHelpText = new TextView[] {
                mCordonHelpText1,
                mCordonHelpText2,
                mCordonHelpText3,
                mCordonHelpText4,
                mCordonHelpText5,
                mCordonHelpText6,
        };
        // The template's placeholder takes maxLine, so a caller passing 4 gets that 4 in the sixth
        // text; with no extra it gets 0.
        String lineString = String.format(getSourceString(SrcStringManager.SRC_devicesetting_warn_line_number_detail), maxLine);
        mHelpString = new String[] {
                getSourceString(SrcStringManager.SRC_devicesetting_add_warn_line),
                getSourceString(SrcStringManager.SRC_devicesetting_add_warn_line_detail),
                getSourceString(SrcStringManager.SRC_devicesetting_delete_warn_line),
                getSourceString(SrcStringManager.SRC_devicesetting_delete_warn_line_detail),
                getSourceString(SrcStringManager.SRC_devicesetting_warn_line_number),
                lineString,
        };

        // The loop runs to mHelpText.length, so both arrays must keep the same six entries; a
        // shorter string array would throw ArrayIndexOutOfBoundsException.
        for(int index = 0; index < mHelpText.length; index++) {
            mHelpText[index].setText(mHelpString[index]);
        }


    }

    /**
     * Reached through the binding's debounced listener on the title back area.
     */
    @OnClick(R.id.common_title_back_fl)
    public void onClickBack() {
        finish();
    }

}
