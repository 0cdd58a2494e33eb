/*
 * Shows a SIM card on/off status screen, putting fixed text resources into the children of a bound
 * layout in order. IDS supplies the string for each position: the first child gets IDS[0], the
 * second IDS[1], and so on.
 */
package com.bravora.modulemain.activity.lte;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.generalcomp.yunshiyun.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;

/**
 * sim卡状态
 *
 */
@Route("com.bravora.modulemain.activity.lte.SimCardStatusActivity")
public class SimCardStatusActivity extends BaseActivity {

    private static final String TAG = "SimCardStatusActivity";


    /**
     * Order matters: entry i becomes the text of child i of mContentLayout.
     */
    private static final int IDS[] = {
            SrcStringManager.SRC_devicesetting_4G_card_sim_card_online,
            SrcStringManager.SRC_devicesetting_4G_card_sim_card_device_has_electricity,
            SrcStringManager.SRC_devicesetting_4G_card_sim_card_device_has_signal,
            SrcStringManager.SRC_devicesetting_4G_card_sim_card_offline,
            SrcStringManager.SRC_devicesetting_4G_card_sim_card_device_no_electricity,
            SrcStringManager.SRC_devicesetting_4G_card_sim_card_battery_low,
            SrcStringManager.SRC_devicesetting_4G_card_sim_card_no_signal
    };

    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the module's own R, while the bound id comes from the imported R.
        setContentView(com.bravora.modulemain.R.layout.main_activity_sim_card_status);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_4G_card_sim_card_on_off_status));
        bindFinish();

        // Children past the seventh keep their layout text, and if there are fewer children the
        // extra IDS go unused. Each child up to IDS.length must be a TextView, or the cast throws.
        for (int i = 0; i < mContentLayout.getChildCount(); i++) {
            if (i < IDS.length) {
                TextView textView = (TextView) mContentLayout.getChildAt(i);
                textView.setText(IDS[i]);
            }
        }
    }
}
