/*
 * Rows come from DeviceListManager's list, filtered when the group view is on. Each resume redraws
 * the list and starts a connect for every device not connected. It also starts a package load for
 * every device whose LTE has an ICCID. Both use mRefreshOnResult, so each answer redraws the list
 * again while the fragment is added. Taps come back through the OnItemChangedListener methods.
 * Buttons not tied to a device open the add, LAN-scan or help screens. Device buttons open screens
 * through Router, or through an Intent for settings, each carrying the device's UID and a channel.
 * A PIR switch commits a change to the device's options.
 */
package com.bravora.modulemain.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DeviceRecyclerAdapterV2;
import com.bravora.modulemain.adapter.DeviceRecyclerAdapterV3;
import com.bravora.modulemain.decoration.DeviceListDecoration;
import com.bravora.modulemain.dialog.SelectLayoutDialog;
import com.chenenyu.router.Router;
import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.device.activity.common.AddDeviceGuideV2Activity;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The device tab: the user's devices (or only the multi-channel ones, NVRs and gateways, in the
 * group view), in the layout picked in SelectLayoutDialog. A row's buttons open the device's
 * screens with its id and channel.
 */
public class DeviceListFragment extends Fragment implements DeviceRecyclerAdapterV2.OnItemChangedListener {

    /**
     * Extras key for the device's UID on every screen opened from here.
     */
    public static final String BUNDLE_UID = "uid_key";
    /**
     * Extras key for the channel: row buttons send 0, channel rows send their own channel.
     */
    public static final String BUNDLE_CHANNEL = "channel";
    /** Tells the live view to open the channel's playback. */
    public static final String BUNDLE_PLAYBACK = "bundle_playback";

    /**
     * Route prefixes; a full route is a prefix followed by the activity's path in that module.
     */
    private static final String MAIN_ROUTE = "com.bravora.modulemain.";
    private static final String PERSON_ROUTE = "com.bradelor.moduleperson.activity.";
    private static final String ROUTE_DISPLAY = MAIN_ROUTE + "mvpdisplay.activity.CommonDisplayActivityV3";
    /**
     * Opened by class name through an Intent, not through Router.
     */
    private static final String DEVICE_SETTING_ACTIVITY = MAIN_ROUTE + "activity.setting.DeviceSettingActivity";

    private JARecyclerView mRecyclerView;
    private DeviceRecyclerAdapterV3 mAdapter;
    /**
     * false shows every device; true shows only gateways and devices with more than one channel.
     */
    private boolean mShowGroups;
    /** Shows the list again once a device has answered (connected, or its card's packages came). */
    private final CommandResultListener mRefreshOnResult = new CommandResultListener() {
        @Override
        public void onCommandResult(String mac, int result, int extra) {
            // Answers that arrive after the fragment has left its activity are ignored.
            if (isAdded()) {
                refresh();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_device_list, container, false);
        mRecyclerView = (JARecyclerView) view.findViewById(R.id.device_list_rv);
        mRecyclerView.addItemDecoration(new DeviceListDecoration(getContext()));
        mAdapter = new DeviceRecyclerAdapterV3(getContext());
        mAdapter.setOnItemChangedListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Starts as a card list. setLayoutType needs mRecyclerView and mAdapter, so it works only
        // from this point on.
        setLayoutType(SelectLayoutDialog.TYPE_CARD);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the list at once; the connects and package loads below may redraw it as each
        // device answers.
        refresh();
        connectDevices();
        refreshPackLists();
    }

    /**
     * Shows the user's devices again, as the list holds them now.
     */
    public void refresh() {
        // Called before onCreateView, for example through showGroups, there is no adapter and
        // nothing is shown.
        if (mAdapter == null) {
            return;
        }
        List<DeviceWrapper> devices = DeviceListManager.getDefault().getList();
        if (mShowGroups) {
            List<DeviceWrapper> groups = new ArrayList<>();
            for (DeviceWrapper device : devices) {
                // A device counts as a group when it is a gateway or has more than one channel, so
                // a single-channel camera is left out.
                if (device.isGateway() || device.getChannelCount() > 1) {
                    groups.add(device);
                }
            }
            devices = groups;
        }
        // With the group view off, the manager's list is handed over as returned.
        mAdapter.setData(devices);
    }

    /**
     * Connects the devices that are not connected; each row shows its state once it is known.
     */
    private void connectDevices() {
        for (DeviceWrapper device : DeviceListManager.getDefault().getList()) {
            // Only devices not reported as connected are asked to connect, so each resume retries
            // the rest.
            if (device.getDevice().getConnectState() != MonitorDevice.STATE_CONNECTED) {
                device.getDevice().connect(mRefreshOnResult);
            }
        }
    }

    /**
     * Loads the packages of the devices' SIM cards; each row shows whether its card has one in use
     * once they are known.
     */
    private void refreshPackLists() {
        for (DeviceWrapper device : DeviceListManager.getDefault().getList()) {
            // Only devices whose LTE reports an ICCID get a package load.
            if (device.getLTE().getICCID() != null) {
                device.getLTE().refreshPackList(mRefreshOnResult);
            }
        }
    }

    /**
     * All devices (false) or only the multi-channel ones (true).
     */
    public void showGroups(boolean showGroups) {
        mShowGroups = showGroups;
        refresh();
    }

    /**
     * Lays the list out as picked in SelectLayoutDialog: a list of cards, a plain list, a grid or
     * a staggered grid of two columns, or the developer list with the ids.
     */
    public void setLayoutType(int layoutType) {
        RecyclerView.LayoutManager manager;
        switch (layoutType) {
            // Only grid and staggered get two columns; card, plain list and any other type fall
            // through to a one-column list.
            case SelectLayoutDialog.TYPE_GRID:
                manager = new GridLayoutManager(getContext(), 2);
                break;
            case SelectLayoutDialog.TYPE_STAGGERED:
                manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                break;
            default:
                manager = new LinearLayoutManager(getContext());
                break;
        }
        mRecyclerView.setLayoutManager(manager);
        mAdapter.setLayoutType(layoutType);
    }

    /**
     * Reads back the type setLayoutType last gave the adapter, so it needs the view to exist.
     */
    public int getLayoutType() {
        return mAdapter.getLayoutType();
    }

    /**
     * Starts the add-device guide.
     */
    public void addDevice() {
        startActivity(new Intent(getActivity(), AddDeviceGuideV2Activity.class));
    }

    private void openRoute(String route, DeviceWrapper device, int channel) {
        // Router carries the UID and channel as extras under the keys above.
        Router.build(route).with(BUNDLE_UID, device.getUID()).with(BUNDLE_CHANNEL, channel).go(getActivity());
    }

    private void openSetting(DeviceWrapper device, int channel) {
        Intent intent = new Intent();
        intent.setClassName(getActivity(), DEVICE_SETTING_ACTIVITY);
        intent.putExtra(BUNDLE_UID, device.getUID());
        intent.putExtra(BUNDLE_CHANNEL, channel);
        startActivity(intent);
    }

    @Override
    public void onItemClicked(View view, ListItemInfo item, int position) {
        // Ids matched by none of the tests below do nothing.
        int id = view.getId();
        // These ids are handled before the DeviceWrapper check, so they work whatever item the row
        // holds.
        if (id == R.id.item_add_iv || id == R.id.item_add_tv || id == R.id.item_connected_device_ll) {
            addDevice();
            return;
        }
        if (id == R.id.item_lan_scan_ll) {
            Router.build("com.dalvafen.device.activity.SearchGuidedActivity").go(getActivity());
            return;
        }
        if (id == R.id.item_teach_tv) {
            Router.build(PERSON_ROUTE + "help.AddDeviceHelpActivity").go(getActivity());
            return;
        }
        // From here on every button acts on a device; any other item type is ignored.
        if (!(item instanceof DeviceWrapper)) {
            return;
        }
        DeviceWrapper device = (DeviceWrapper) item;
        if (id == R.id.item_card_view) {
            // The card opens the live view on channel 0.
            openRoute(ROUTE_DISPLAY, device, 0);
        } else if (id == R.id.item_function_4_fl) {
            openSetting(device, 0);
        } else if (id == R.id.item_more_fl) {
            openRoute(MAIN_ROUTE + "activity.setting.DeviceSettingManagerActivity", device, 0);
        } else if (id == R.id.item_function_0_ll || id == R.id.item_cloud_fl || id == R.id.item_video_service_btn) {
            openRoute(MAIN_ROUTE + "mvpdisplay.activity.CloudServiceActivityV2", device, 0);
        } else if (id == R.id.item_function_1_ll) {
            openRoute(MAIN_ROUTE + "activity.share.DeviceShareActivity", device, 0);
        } else if (id == R.id.item_function_2_ll) {
            openRoute(PERSON_ROUTE + "alarm.MessageAlertActivity", device, 0);
        } else if (id == R.id.item_function_3_ll) {
            // The same live view as the card, with BUNDLE_PLAYBACK true so it opens playback.
            Router.build(ROUTE_DISPLAY).with(BUNDLE_UID, device.getUID()).with(BUNDLE_CHANNEL, 0)
                    .with(BUNDLE_PLAYBACK, true).go(getActivity());
        } else if (id == R.id.item_function_charge_ll) {
            openRoute(MAIN_ROUTE + "activity.lte.LteRechargeActivity", device, 0);
        } else if (id == R.id.no_flow_tip_ll) {
            openRoute(MAIN_ROUTE + "activity.lte.LTEManagerActivity", device, 0);
        } else if (id == R.id.tfcard_ex_ll) {
            openRoute(MAIN_ROUTE + "activity.setting.TFCardSettingActivity", device, 0);
        } else if (id == R.id.update_fail_layout) {
            openRoute(MAIN_ROUTE + "activity.setting.GateWayFirmwareUpgradeActivity", device, 0);
        } else if (id == R.id.item_offline_btn) {
            openRoute(PERSON_ROUTE + "help.OfflineHelpActivity", device, 0);
        }
    }

    /**
     * A PIR switch was turned: the camera's channel takes it.
     */
    @Override
    public void onItemCheckChanged(View view, ListItemInfo item, int channel, boolean isChecked, int position) {
        // Assumes the item is a DeviceWrapper; any other type throws ClassCastException.
        DeviceWrapper device = (DeviceWrapper) item;
        // Starts from restoreSession, sets PIR for this one channel and commits with null, so the
        // outcome is not handled here.
        device.getDevice().getOptions().restoreSession().enablePIR(isChecked, channel).commit(null);
    }

    @Override
    public void onChannelItemClicked(View view, ListItemInfo item, int position, int channel, int type) {
        DeviceWrapper device = (DeviceWrapper) item;
        // Settings and offline help get the tapped channel; any other type opens that channel's
        // live view.
        if (type == DeviceRecyclerAdapterV2.CHANNEL_CLICK_SETTING) {
            openSetting(device, channel);
        } else if (type == DeviceRecyclerAdapterV2.CHANNEL_CLICK_OFFLINE_HELP) {
            openRoute(PERSON_ROUTE + "help.OfflineHelpActivity", device, channel);
        } else {
            openRoute(ROUTE_DISPLAY, device, channel);
        }
    }
}
