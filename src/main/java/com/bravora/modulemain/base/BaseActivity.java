package com.bravora.modulemain.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Base of the main module's screens: the title bar's title and back button and strings by id.
 * Each screen sets its own layout and then binds itself with ButterKnife.
 */
public class BaseActivity extends AppCompatActivity {

    protected void setBaseTitle(String title) {
        TextView titleTv = (TextView) findViewById(R.id.common_title_tv);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * Makes the title bar's back button close the screen.
     */
    protected void bindFinish() {
        View backView = findViewById(R.id.common_title_back_fl);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public String getSourceString(int srcId) {
        return getResources().getString(srcId);
    }

    /**
     * The device of the list with this uid. Without one the user is told that the device is
     * missing, the screen closes and this returns null.
     */
    protected DeviceWrapper findDeviceOrFinish(String uid) {
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(uid);
        if (wrapper == null) {
            JAToast.show(this, R.string.main_display_device_missing);
            finish();
        }
        return wrapper;
    }
}
