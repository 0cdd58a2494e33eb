package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;

/**
 * Chooses the alarm tone of channel 0. ScheduleSettingActivity opens it with "tone_name" (the tone
 * in use, marked here) and "tone_default" (whether the device's built-in ring is offered). The
 * choice, the built-in ring or a tone recorded through RecordToneActivity, goes back as
 * "tone_name" and "tone_path"; the path "tone_default" stands for the built-in ring.
 */
public class AddToneActivity extends BaseActivity {

    private static final int REQUEST_RECORD_TONE = 0x7891;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_add_tone);
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_select_a_tone));
        bindFinish();

        final String defaultName = getSourceString(SrcStringManager.SRC_deviceSetting_tone_Settings_default);
        String toneName = getIntent().getStringExtra("tone_name");
        boolean builtIn = defaultName.equals(toneName);
        boolean recorded = !builtIn && !TextUtils.isEmpty(toneName);
        View defaultRl = findViewById(R.id.add_tone_default_rl);
        defaultRl.setVisibility(getIntent().getBooleanExtra("tone_default", false) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.add_tone_default_tv)).setText(defaultName);
        findViewById(R.id.add_tone_default_iv).setVisibility(builtIn ? View.VISIBLE : View.GONE);
        // A recorded tone in use shows its name; otherwise the row offers to record one.
        ((TextView) findViewById(R.id.add_tone_record_tv)).setText(recorded
                ? toneName : getSourceString(SrcStringManager.SRC_devicesetting_record_tone));
        findViewById(R.id.add_tone_record_iv).setVisibility(recorded ? View.VISIBLE : View.GONE);

        defaultRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnTone(defaultName, "tone_default");
            }
        });
        findViewById(R.id.add_tone_record_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build("com.bravora.modulemain.activity.setting.RecordToneActivity")
                        .requestCode(REQUEST_RECORD_TONE)
                        .go(AddToneActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD_TONE && resultCode == RESULT_OK && data != null) {
            returnTone(data.getStringExtra("tone_name"), data.getStringExtra("tone_path"));
        }
    }

    private void returnTone(String name, String path) {
        setResult(RESULT_OK, new Intent().putExtra("tone_name", name).putExtra("tone_path", path));
        finish();
    }
}
