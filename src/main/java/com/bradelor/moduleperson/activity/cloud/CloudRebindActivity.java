/*
 * Lists the idle cloud services of the device named by "uid_key" as numbered rows. After a pick,
 * chooseChannel supplies the target channel and the device's cloud object rebinds the service
 * there. chooseChannel and RebindResult are package-level helpers that CloudOfflineRebindActivity
 * uses too, so a change to them affects both screens.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.dialog.SelectChannelDialog;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves one of the device's ("uid_key") idle cloud services onto one of its channels: pick the
 * service, then (on a multi-channel device) the channel.
 */
public class CloudRebindActivity extends BaseActivity {

    JARecyclerView mRecyclerView;
    Button mRebindBtn;

    DeviceWrapper mWrapper;
    /**
     * Replaced by the device's idle list when the device is found, and left empty otherwise, so
     * the list then shows no rows.
     */
    private List<CloudServiceInfo> mServices = new ArrayList<>();
    private final RebindChoiceAdapter mAdapter = new RebindChoiceAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_rebind);
        ButterKnife.bind(this);
        bindBack();
        setThemeTitle(getSourceString(SrcStringManager.SRC_cloud_migration));

        mWrapper = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra("uid_key"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        if (mWrapper != null) {
            mServices = mWrapper.getCloud().getIdleServices();
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < mServices.size(); i++) {
            // Rows are numbered from 1 in list order: three idle services read as service 1, 2 and
            // 3, and row i maps to mServices.get(i).
            titles.add(getString(R.string.person_cloud_service_number, i + 1));
        }
        mAdapter.setData(titles);
    }

    void onClickRebind(View view) {
        final int selected = mAdapter.getSelected();
        // An unknown device gives no rows, so this branch also keeps a null mWrapper from reaching
        // chooseChannel.
        if (selected < 0) {
            JAToast.show(this, getString(R.string.person_choose_one_first));
            return;
        }
        chooseChannel(this, mWrapper, new OnChannelChosen() {
            @Override
            public void onChannel(int channel) {
                mWrapper.getCloud().rebindIdleService(mServices.get(selected), channel, new RebindResult(CloudRebindActivity.this));
            }
        });
    }

    interface OnChannelChosen {
        void onChannel(int channel);
    }

    /**
     * Asks for the channel on a device with several, else takes channel 0.
     */
    static void chooseChannel(BaseActivity activity, DeviceWrapper wrapper, final OnChannelChosen listener) {
        // A device with zero or one channel skips the dialog and takes channel 0 at once, calling
        // the listener before this method returns.
        if (wrapper.getChannelCount() <= 1) {
            listener.onChannel(0);
            return;
        }
        SelectChannelDialog dialog = new SelectChannelDialog(activity);
        dialog.setOnItemChannelListener(new SelectChannelDialog.OnItemChannelListener() {
            @Override
            public void onItemChannel(View view, int tag, SelectChannelDialog.ItemInfo itemInfo, int position) {
                // The listener gets the item's value, the zero-based channel, not its list
                // position.
                listener.onChannel(itemInfo.getValue());
            }
        });
        // The dialog is shown before its rows exist, and setData fills them afterwards.
        dialog.show(0);
        List<SelectChannelDialog.ItemInfo> items = new ArrayList<>();
        for (int i = 0; i < wrapper.getChannelCount(); i++) {
            SelectChannelDialog.ItemInfo item = new SelectChannelDialog.ItemInfo();
            item.setTitle(activity.getString(R.string.person_channel_number, i + 1));
            // Values are zero-based and titles one-based, so a four-channel device lists channels
            // 1 to 4 with values 0 to 3.
            item.setValue(i);
            item.setTitleColor(activity.getResources().getColor(R.color.src_text_c1));
            items.add(item);
        }
        dialog.setData(items);
    }

    /**
     * Closes the screen with RESULT_OK once the service is moved; tells the user when it is not.
     */
    static class RebindResult implements JAResultListener<Integer, Object> {

        /**
         * The screen to toast on and close. RESULT_OK is reachable here because this class is
         * nested in an Activity subclass.
         */
        private final BaseActivity mActivity;

        RebindResult(BaseActivity activity) {
            mActivity = activity;
        }

        @Override
        public void onResultBack(Integer code, Object moved, IOException e) {
            // A result that arrives after the screen began closing is dropped, so neither a toast
            // nor setResult follows.
            if (mActivity.isFinishing()) {
                return;
            }
            // Success needs both code 1 and a moved flag equal to Boolean.TRUE. Any other code, or
            // a flag that is false or not a Boolean, shows the failure toast, and e is not
            // consulted.
            if (code == 1 && Boolean.TRUE.equals(moved)) {
                JAToast.show(mActivity, mActivity.getString(R.string.person_rebind_success));
                mActivity.setResult(RESULT_OK);
                mActivity.finish();
            } else {
                JAToast.show(mActivity, mActivity.getString(R.string.person_rebind_failed));
            }
        }
    }
}
