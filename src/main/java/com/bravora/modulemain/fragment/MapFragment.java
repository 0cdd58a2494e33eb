package com.bravora.modulemain.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.networkmap.ServiceProviderSearch;
import com.bravora.modulemain.helper.log.ServiceMapLogger;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;

/**
 * The map tab: the service outlets map with its zoom and location buttons, the city and provider
 * searches, and the list of providers that slides up from the bottom.
 */
public class MapFragment extends Fragment {

    private static final String ROUTE_NETWORK_MAP = "com.bravora.modulemain.activity.networkmap.";

    TextView commonTitleTv;
    FrameLayout backFl;
    FrameLayout titleRightFl;
    ImageView titleRightIv;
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
    LinearLayout nodataLl;
    LinearLayout goRegistLl;
    ImageView zoomInIv;
    ImageView zoomOutIv;
    ImageView locationIv;
    ImageView pullIv;
    LinearLayout pullLl;

    private Unbinder mUnbinder;
    private ServiceMapLogger mLogger;
    private ServiceProviderSearch mSearch;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_map, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        commonTitleTv.setText(SrcStringManager.SRC_Service_map_Service_outlets);
        // The tab is a page of the main screen: there is nothing to go back to.
        backFl.setVisibility(View.GONE);
        // No provider is listed until the user searches.
        nodataLl.setVisibility(View.VISIBLE);
        mLogger = new ServiceMapLogger();
        mLogger.setServiceMapLogger(mLogger);
        mSearch = new ServiceProviderSearch(mRecyclerView, mBmapView, mLogger, nodataLl);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mBmapView.onResume();
        mLogger.startStayMapTime();
    }

    @Override
    public void onPause() {
        mLogger.stopStayMapTime();
        mBmapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mBmapView.onDestroy();
        mUnbinder.unbind();
        super.onDestroyView();
    }

    /**
     * The user's own registration: its audit record, or the registration when there is none.
     */
    void onClickEdit() {
        ServiceProviderSearch.openMyRegistration(getActivity());
    }

    /**
     * Lists the reviewed providers, opening the list to show them.
     */
    void onSearchProviderData() {
        mLogger.searchMapData();
        if (serviceProviderListLl.getVisibility() != View.VISIBLE) {
            onClickBehavior();
        }
        mSearch.search(null);
    }

    void onSearchCity() {
        mLogger.switchCity();
        Router.build(ROUTE_NETWORK_MAP + "SelectCityActivity").go(getActivity());
    }

    void onClickGoRegest() {
        Router.build(ROUTE_NETWORK_MAP + "SelectServiceRegTypeActivity").go(getActivity());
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
        mBmapView.getMap().animateMapStatus(MapStatusUpdateFactory.zoomTo(12f));
    }

    /**
     * Opens or closes the providers list.
     */
    void onClickBehavior() {
        boolean open = serviceProviderListLl.getVisibility() != View.VISIBLE;
        serviceProviderListLl.setVisibility(open ? View.VISIBLE : View.GONE);
        pullIv.setRotation(open ? 180 : 0);
    }
}
