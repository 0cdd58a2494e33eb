/*
 * Shows the service map screen. onCreate builds one ServiceProviderSearch over the list, the map,
 * the empty-state layout and the contact scroll view, then runs it for mCity. mCity is null until
 * SelectCityActivity returns a city through onActivityResult. The same search object runs again
 * for the search button and for each new city. The MapView is passed resume, pause and destroy by
 * hand, and ServiceMapLogger times the stay on the map between onResume and onPause and logs city
 * switches, searches and dial taps.
 */
package com.bravora.modulemain.activity.networkmap;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.CommonV2Activity;
import com.bravora.modulemain.helper.log.ServiceMapLogger;
import com.bravora.modulemain.widget.NoMapDataLayout;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

/**
 * 服务网点地图: the providers of the service map (those that passed review) in the chosen city, or
 * everywhere until one is chosen, listed under the map; a provider opens its detail. The user
 * registers as a provider from here and sees their own registration's audit record. When no
 * provider is found, the platform's phone numbers are shown.
 */
@Route("com.bravora.modulemain.activity.networkmap.NetWorkMapActivity")
public class NetWorkMapActivity extends CommonV2Activity {

    /**
     * Prefix of the router paths of sibling screens; the class name is appended to it, as in
     * onSearchCity and onClickGoRegest.
     */
    private static final String ROUTE_NETWORK_MAP = "com.bravora.modulemain.activity.networkmap.";
    /** The city picked on SelectCityActivity comes back under this key. */
    static final String RESULT_CITY_NAME = "city_name";
    /**
     * Matched in onActivityResult so that only the city screen's answer changes the city.
     */
    private static final int REQUEST_CITY = 1;

    FrameLayout titleRightFl;
    ImageView titleRightIv;
    FrameLayout backFl;
    ImageView commonTitleBackIv;
    MapView mBmapView;
    JARecyclerView mRecyclerView;
    RelativeLayout bottomSheet;
    ImageView searchProviderIv;
    TextView registeredLeftTv;
    ImageView registeredIv;
    ImageView goRegestIv;
    LinearLayout searchCityLl;
    TextView curCityNameTv;
    LinearLayout serviceProviderListLl;
    NoMapDataLayout nodataLl;
    LinearLayout goRegistLl;
    ImageView zoomInIv;
    ImageView zoomOutIv;
    ImageView locationIv;
    ImageView pullIv;
    LinearLayout pullLl;
    TextView nodataTv;
    TextView contactTv;
    TextView phoneTotleTitleTv;
    TextView phoneTotleTv;
    TextView phoneSupportTitleTv;
    TextView phoneSupportTv;
    TextView phoneBusinessTitleTv;
    TextView phoneBusinessTv;
    ScrollView mContactSv;

    private ServiceProviderSearch mSearch;
    private ServiceMapLogger mLogger;
    /**
     * Null until a city is picked. A result without a name can also make it null or empty, and
     * either value is passed to search unchanged.
     */
    private String mCity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_network_map);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_Service_map_Service_outlets));
        if (ListConstants.ODM_STYLE) {
            initStatusBar();
        }
        mLogger = new ServiceMapLogger();
        mLogger.setServiceMapLogger(mLogger);
        // Built once, after ButterKnife.bind, because it takes the bound views; every later search
        // reuses this instance.
        mSearch = new ServiceProviderSearch(mRecyclerView, mBmapView, mLogger, nodataLl, mContactSv);
        mSearch.search(mCity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBmapView.onResume();
        // Paired with stopStayMapTime in onPause, so each visible stretch is timed on its own.
        mLogger.startStayMapTime();
        // The user's own registration may have been sent meanwhile.
        boolean registered = ServiceProviderRegestActivity.getMyServiceId(this) > 0;
        // A stored id above 0 switches the label to the user's registration and shows its icon. 0
        // (never registered, or a different signed-in user, since the id is kept per user name)
        // shows the register prompt.
        registeredLeftTv.setText(registered ? R.string.netmap_my_registration : R.string.netmap_register_as_provider);
        registeredIv.setVisibility(registered ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        // The stay timer stops before the map pauses and before super, the reverse of onResume's
        // order.
        mLogger.stopStayMapTime();
        mBmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super, since its lifecycle is forwarded by hand.
        mBmapView.onDestroy();
        super.onDestroy();
    }

    /**
     * The user's own registration: its audit record, or the registration when there is none.
     */
    void onClickEdit() {
        ServiceProviderSearch.openMyRegistration(this);
    }

    void onClickBack() {
        finish();
    }

    void onSearchProviderData() {
        mLogger.searchMapData();
        mSearch.search(mCity);
    }

    void onSearchCity() {
        mLogger.switchCity();
        // The answer comes back to onActivityResult under REQUEST_CITY.
        Router.build(ROUTE_NETWORK_MAP + "SelectCityActivity").requestCode(REQUEST_CITY).go(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick that carries an intent counts; cancelling leaves both the city and
        // the list as they were.
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK && data != null) {
            mCity = data.getStringExtra(RESULT_CITY_NAME);
            // An empty or missing name shows the select-city prompt instead of a blank label, and
            // the search still runs with that empty value.
            curCityNameTv.setText(TextUtils.isEmpty(mCity) ? getString(R.string.main_map_select_city) : mCity);
            mSearch.search(mCity);
        }
    }

    void onClickGoRegest() {
        // Not started for a result; a sent registration opens the audit record instead, and
        // onResume refreshes the registration label on return.
        Router.build(ROUTE_NETWORK_MAP + "SelectServiceRegTypeActivity").go(this);
    }

    void onClickZoomIn() {
        mBmapView.getMap().animateMapStatus(MapStatusUpdateFactory.zoomIn());
    }

    void onClickZoomOut() {
        mBmapView.getMap().animateMapStatus(MapStatusUpdateFactory.zoomOut());
    }

    /**
     * Brings the map back to the zoom it starts with.
     */
    void onClickLocation() {
        mBmapView.getMap().animateMapStatus(MapStatusUpdateFactory.zoomTo(ServiceProviderSearch.DEFAULT_ZOOM));
    }

    /**
     * Opens or closes the providers list.
     */
    void onClickBehavior() {
        // The list counts as open only when VISIBLE, so GONE or INVISIBLE both toggle it to open;
        // the pull arrow is turned 180 degrees while the list is open.
        boolean open = serviceProviderListLl.getVisibility() != View.VISIBLE;
        serviceProviderListLl.setVisibility(open ? View.VISIBLE : View.GONE);
        pullIv.setRotation(open ? 180 : 0);
    }

    void onClickPhoneTotle() {
        dial(phoneTotleTv);
    }

    void onClickPhoneSupport() {
        dial(phoneSupportTv);
    }

    void onClickPhoneBusiness() {
        dial(phoneBusinessTv);
    }

    private void dial(TextView phoneTv) {
        // Logged before dialing, for each of the three phone numbers.
        mLogger.reserve();
        // ACTION_DIAL only puts the number into the dialer and the user still places the call; the
        // number is whatever text the view shows.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneTv.getText())));
    }
}
