/*
 * Builds the person centre's rows once per view, then sends each tapped row to its screen.
 * onCreateView makes a new adapter and fills it through addItems. Each onResume reads the
 * signed-in user's name and last login time into the user row. onClickItem maps the row's KeyType
 * to a route. The cloud exchange screen is started for a result, so its code comes back through
 * onActivityResult to exchange. exchange sends the code to the cloud controller and shows the
 * answer as a toast.
 */
package com.bravora.modulemain.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.utils.AppVersionUtil;
import com.bravora.commonutils.utils.ServerErrorCodeToString;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.PersonItemRecyclerAdapter;
import com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The person centre tab: the signed-in user, the resource/cloud/message/backup tiles and the rows
 * of the person module; each row opens its screen through the route table.
 */
public class PersonCenterFragment02 extends Fragment implements PersonItemRecyclerAdapter.OnClickPersonItemListener {

    /**
     * What a row of the person centre stands for.
     */
    public enum KeyType {
        /**
         * These are the keys the adapter hands back to onClickItem. TypeTrialVersion and
         * Type32BitVersion have no case there, so they fall to default and open nothing.
         */
        TypeInfo,
        TypeResource,
        TypeCloud,
        TypeMessage,
        TypeRecord,
        TypeShare,
        TypeCloudExchange,
        TypeSystemMessage,
        TypeHelp,
        TypeSetting,
        TypeAbout,
        TypeVersion,
        TypeTrialVersion,
        Type32BitVersion
    }

    /**
     * Route names are this prefix plus "subpackage.ClassName", as in "setting.SettingActivity".
     */
    private static final String PERSON_ROUTE = "com.bradelor.moduleperson.activity.";
    /**
     * onActivityResult compares against this code to tell the exchange screen's answer from other
     * results.
     */
    private static final int REQUEST_CODE_EXCHANGE = 1;

    /**
     * Made in onCreateView, which runs before onResume, so updateUserInfo and setEnableCloudStore
     * always find it set.
     */
    private PersonItemRecyclerAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_person_center, container, false);
        JARecyclerView recyclerView = (JARecyclerView) view.findViewById(R.id.person_center_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PersonItemRecyclerAdapter(getContext(), ListConstants.ODM_DIFFERENT_STYLE);
        mAdapter.setOnClickPersonItemListener(this);
        recyclerView.setAdapter(mAdapter);
        // A new adapter is made with each view, so the rows are added once per view and don't pile
        // up when the view is made again.
        addItems();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads UserCache again on every resume, so a name or login time changed while the tab was
        // away shows when it comes back.
        updateUserInfo();
        mAdapter.setEnableCloudStore();
    }

    private void addItems() {
        // The order of these calls is the order of the rows: the user row, the horizontal tile
        // row, the click rows, and the version row last.
        mAdapter.addInfoItem();
        mAdapter.addHorizontalItem();
        mAdapter.addClickItem(R.drawable.main_person_icon_share, KeyType.TypeShare, getString(SrcStringManager.SRC_person_device_share), true, false);
        mAdapter.addClickItem(R.drawable.main_person_icon_exchange, KeyType.TypeCloudExchange, getString(SrcStringManager.SRC_person_cloud_exchange), true, false);
        mAdapter.addSystemMessageItem(R.drawable.main_person_icon_system_message, KeyType.TypeSystemMessage, getString(SrcStringManager.SRC_person_system_message), true, false);
        mAdapter.addClickItem(R.drawable.main_person_icon_help, KeyType.TypeHelp, getString(SrcStringManager.SRC_person_help_feedback), true, false);
        mAdapter.addClickItem(R.drawable.main_person_icon_setting, KeyType.TypeSetting, getString(SrcStringManager.SRC_person_setting), true, false);
        mAdapter.addClickItem(R.drawable.main_person_icon_about, KeyType.TypeAbout, getString(SrcStringManager.SRC_person_about), true, false);
        // The version row shows the installed app's version name as its value.
        mAdapter.addUpdateItem(R.drawable.main_person_icon_version, KeyType.TypeVersion,
                getString(SrcStringManager.SRC_person_current_version), AppVersionUtil.getAppVersionName(getContext()));
    }

    /**
     * The user row shows who is signed in and when they signed in.
     */
    private void updateUserInfo() {
        UserCache userCache = UserCache.getInstance();
        // Date treats getLastTime as epoch milliseconds. The same instant is split into a date
        // ("yyyy-MM-dd") and a 24-hour time ("HH:mm") in the default locale.
        Date lastLogin = new Date(userCache.getLastTime());
        mAdapter.setUserInfo(userCache.getUserName(), R.drawable.main_person_default_thumb,
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(lastLogin),
                new SimpleDateFormat("HH:mm", Locale.getDefault()).format(lastLogin));
    }

    @Override
    public void onClickItem(View view, int position, KeyType keyType, String title) {
        // route stays null for the cases that navigate by themselves and for keys with no screen.
        // Only a non-null route is opened by the call after the switch.
        String route = null;
        switch (keyType) {
            case TypeInfo:
                route = PERSON_ROUTE + "information.personInformationActivity";
                break;
            case TypeResource:
                route = PERSON_ROUTE + "resource.nativeResourcesActivity";
                break;
            case TypeCloud:
                // The cloud store needs a "url" extra built by CloudStoreActivity03.storeUrl, so
                // it builds its own Router call instead of setting route.
                Router.build(PERSON_ROUTE + "cloud.CloudStoreActivity02")
                        .with("url", CloudStoreActivity03.storeUrl(0, null, 0)).go(getActivity());
                break;
            case TypeMessage:
                route = PERSON_ROUTE + "alarm.MessageAlertActivity";
                break;
            case TypeRecord:
                route = "com.bravora.modulemain.activity.VideoBackupExploreActivity";
                break;
            case TypeShare:
                route = PERSON_ROUTE + "share.DeviceShareManageActivity";
                break;
            case TypeCloudExchange:
                // The call is started from this fragment with REQUEST_CODE_EXCHANGE, so its result
                // comes back to onActivityResult below.
                Router.build(PERSON_ROUTE + "cloud.CloudExchangeActivity").requestCode(REQUEST_CODE_EXCHANGE).go(this);
                break;
            case TypeSystemMessage:
                route = PERSON_ROUTE + "systemmessage.SystemMessageActivity";
                break;
            case TypeHelp:
                route = PERSON_ROUTE + "help.HelpAndFeedBackActivity";
                break;
            case TypeSetting:
                route = PERSON_ROUTE + "setting.SettingActivity";
                break;
            case TypeAbout:
            // The about row and the version row both open the about screen.
            case TypeVersion:
                route = PERSON_ROUTE + "about.AboutActivity";
                break;
            default:
                break;
        }
        if (route != null) {
            Router.build(route).go(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer from the exchange screen is redeemed. A cancelled screen or any other
        // request code does nothing here.
        if (requestCode == REQUEST_CODE_EXCHANGE && resultCode == Activity.RESULT_OK) {
            // The exchange screen returns the code under the "ExchangeResult" extra.
            exchange(data.getStringExtra("ExchangeResult"));
        }
    }

    /**
     * Redeems the code that the exchange screen scanned or was given, and tells the user the
     * cloud's answer.
     */
    private void exchange(String code) {
        // The cached user's access token goes with the code. The answer arrives later, in the
        // listener.
        OpenAPIManager.getInstance().getCloudController().exchangeCode(UserCache.getInstance().getAccessToken(), code,
                BaseInfo.class, new JAResultListener<Integer, BaseInfo>() {
                    @Override
                    public void onResultBack(Integer resultCode, BaseInfo info, IOException e) {
                        // The answer may arrive after the fragment has left its activity.
                        // getContext is then null, and no toast is shown.
                        if (getContext() == null) {
                            return;
                        }
                        // There are three outcomes. RESULT_OK shows the done message. A non-OK
                        // result with a body turns info.getError into a server message. With no
                        // body, the network anomaly message is shown.
                        if (resultCode == OpenAPIManager.RESULT_OK) {
                            JAToast.show(getContext(), R.string.main_person_exchange_done);
                        } else if (info != null) {
                            JAToast.show(getContext(), ServerErrorCodeToString.getBackString(getContext(), info.getError()));
                        } else {
                            JAToast.show(getContext(), SrcStringManager.SRC_network_anomalies);
                        }
                    }
                });
    }
}
