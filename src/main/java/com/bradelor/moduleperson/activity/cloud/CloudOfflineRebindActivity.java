/*
 * Lists the other devices that are offline yet hold bought cloud channels and lets one be picked.
 * It then asks CloudRebindActivity.chooseChannel for a channel on this device and migrates the
 * picked device's service onto it. The shared RebindResult closes the screen with RESULT_OK when
 * the move succeeds.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the cloud service of an offline device onto a channel of this device ("uid_key"). The
 * offline devices offered are those CloudServiceNotBuyActivity counts: neither TUTK nor IP/DDNS,
 * with a bought channel, and offline.
 */
public class CloudOfflineRebindActivity extends BaseActivity {

    Button mRebindBtn;
    RecyclerView mDeviceRv;

    /**
     * The device that receives the service, looked up from "uid_key".
     */
    DeviceWrapper mWrapper;
    /**
     * Kept in step with the row titles, so row i of the adapter is mOfflineDevices.get(i).
     */
    private final List<DeviceWrapper> mOfflineDevices = new ArrayList<>();
    private final RebindChoiceAdapter mAdapter = new RebindChoiceAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_offline_rebind);
        ButterKnife.bind(this);
        bindBack();
        setThemeTitle(getSourceString(SrcStringManager.SRC_cloud_migration));

        mWrapper = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra("uid_key"));
        List<String> titles = new ArrayList<>();
        for (DeviceWrapper wrapper : DeviceListManager.getDefault().getList()) {
            // The identity check skips the receiving device itself, and a device must have at
            // least one bought channel to have a service to move.
            if (wrapper != mWrapper && !wrapper.isTutkDev() && !wrapper.isIPDDNSDev()
                    && wrapper.getCloud().getBoughtChannel(false).length() > 0 && wrapper.isLookAsOffline()) {
                mOfflineDevices.add(wrapper);
                // Row text is "nickname (uid)", so devices with the same name stay apart.
                titles.add(wrapper.getNickname() + " (" + wrapper.getUID() + ")");
            }
        }
        mDeviceRv.setLayoutManager(new LinearLayoutManager(this));
        mDeviceRv.setAdapter(mAdapter);
        mAdapter.setData(titles);
    }

    void onClickRebind(View view) {
        // Held in a final local so the channel callback, which may run later from the dialog, uses
        // the pick made at the tap.
        final int selected = mAdapter.getSelected();
        if (selected < 0) {
            JAToast.show(this, getString(R.string.person_choose_one_first));
            return;
        }
        CloudRebindActivity.chooseChannel(this, mWrapper, new CloudRebindActivity.OnChannelChosen() {
            @Override
            public void onChannel(int channel) {
                // The picked offline device is the source, and channel is the target slot on
                // mWrapper.
                mWrapper.getCloud().migrateFrom(mOfflineDevices.get(selected), channel,
                        new CloudRebindActivity.RebindResult(CloudOfflineRebindActivity.this));
            }
        });
    }
}
