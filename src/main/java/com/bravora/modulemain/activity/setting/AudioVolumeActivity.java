/*
 * Edits the device's input and output volume with two seek bars running from 0 to 100. onCreate
 * reads both values from the device options; initVolume hides a row whose value is null and
 * otherwise sets the bar, its label and this activity as listener. While the user drags, only the
 * matching label changes. On release, the final value goes to the device through the setting
 * session.
 */
package com.bravora.modulemain.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.annotation.Route;

/**
 * The device's microphone (input) and speaker (output) volume, 0 to 100, each on a seek bar. A
 * value the device does not report hides its row; a value is written when the user lets go of the
 * bar.
 */
@Route(value = "com.bravora.modulemain.activity.setting.AudioVolumeActivity")
public class AudioVolumeActivity extends BaseSettingActivity implements SeekBar.OnSeekBarChangeListener {

    TextView mInputTv;
    TextView mOutputTv;
    SeekBar mInputBar;
    SeekBar mOutputBar;
    LinearLayout mInputLayout;
    LinearLayout mOutputLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mDeviceWrapper == null) {
            return;
        }
        setContentView(R.layout.main_activity_audio_volume);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_audio_volume));
        // Each row is set up separately, so a device may report only one of the two volumes.
        initVolume(mDeviceOption.getInputVolume(true), mInputLayout, mInputBar, mInputTv);
        initVolume(mDeviceOption.getOutputVolume(true), mOutputLayout, mOutputBar, mOutputTv);
    }

    /**
     * A null volume hides the whole row and never attaches the listener, so a hidden bar can never
     * trigger a write.
     */
    private void initVolume(Integer volume, LinearLayout layout, SeekBar bar, TextView textView) {
        if (volume == null) {
            layout.setVisibility(View.GONE);
            return;
        }
        // The maximum is set before the progress, so a reported value such as 80 lands on 80 of
        // 100 instead of being clipped by the bar's previous maximum.
        bar.setMax(100);
        bar.setProgress(volume);
        textView.setText(String.valueOf(volume));
        bar.setOnSeekBarChangeListener(this);
    }

    /**
     * Whichever bar is not the input bar is treated as output; only these two bars ever get this
     * listener.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        (seekBar == mInputBar ? mInputTv : mOutputTv).setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Writing only on release sends one value per drag, not one per step; for example, dragging
     * from 30 to 70 sends just 70.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == mInputBar) {
            mSetSession.setInputVolume(seekBar.getProgress());
        } else {
            mSetSession.setOutputVolume(seekBar.getProgress());
        }
    }

    public void onClickBack(View view) {
        finish();
    }
}
