package com.bravora.modulemain.activity.networkmap;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.CommonV2Activity;
import com.bravora.modulemain.helper.log.ServiceMapLogger;
import com.bravora.modulemain.widget.NoMapDataLayout;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.networkmap.ServiceProviderInfo;
import com.dalvafen.http.pojo.networkmap.ServiceProviderListInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务网点地图: the providers of the service map (those that passed review) in the chosen city, or
 * everywhere until one is chosen, listed under the map; a provider opens its detail. The user
 * registers as a provider from here and sees their own registration's audit record. When no
 * provider is found, the platform's phone numbers are shown.
 */
@Route("com.bravora.modulemain.activity.networkmap.NetWorkMapActivity")
public class NetWorkMapActivity extends CommonV2Activity {

    private static final String ROUTE_NETWORK_MAP = "com.bravora.modulemain.activity.networkmap.";
    /** The city picked on SelectCityActivity comes back under this key. */
    static final String RESULT_CITY_NAME = "city_name";
    private static final int REQUEST_CITY = 1;
    private static final float DEFAULT_ZOOM = 12f;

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

    private final ProviderAdapter mAdapter = new ProviderAdapter();
    private ServiceMapLogger mLogger;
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mLogger = new ServiceMapLogger();
        mLogger.setServiceMapLogger(mLogger);
        searchProviders();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBmapView.onResume();
        mLogger.startStayMapTime();
        // The user's own registration may have been sent meanwhile.
        boolean registered = ServiceProviderRegestActivity.getMyServiceId(this) > 0;
        registeredLeftTv.setText(registered ? R.string.netmap_my_registration : R.string.netmap_register_as_provider);
        registeredIv.setVisibility(registered ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        mLogger.stopStayMapTime();
        mBmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mBmapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Asks the service map for the providers of the chosen city (all of them without one).
     */
    private void searchProviders() {
        OpenAPIManager.getInstance().getNetworkMapController().searchServiceProvider(
                UserCache.getInstance().getAccessToken(), mCity, ServiceProviderListInfo.class,
                new JAResultListener<Integer, ServiceProviderListInfo>() {
                    @Override
                    public void onResultBack(Integer resultCode, final ServiceProviderListInfo result, IOException e) {
                        final boolean ok = resultCode > 0 && result != null && "200".equals(result.getAck());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                if (!ok) {
                                    Toast.makeText(NetWorkMapActivity.this, getString(SrcStringManager.SRC_network_anomalies), Toast.LENGTH_SHORT).show();
                                }
                                showProviders(ok && result.getData() != null ? result.getData() : new ArrayList<ServiceProviderInfo>());
                            }
                        });
                    }
                });
    }

    private void showProviders(List<ServiceProviderInfo> providers) {
        mAdapter.setData(providers);
        boolean empty = providers.isEmpty();
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        nodataLl.setVisibility(empty ? View.VISIBLE : View.GONE);
        mContactSv.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            LatLng first = toLatLng(providers.get(0));
            if (first != null) {
                mBmapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(first, DEFAULT_ZOOM));
            }
        }
    }

    private static LatLng toLatLng(ServiceProviderInfo info) {
        try {
            return new LatLng(Double.parseDouble(info.getLatitude()), Double.parseDouble(info.getLongitude()));
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /**
     * The user's own registration: its audit record, or the registration when there is none.
     */
    void onClickEdit() {
        int serviceId = ServiceProviderRegestActivity.getMyServiceId(this);
        if (serviceId > 0) {
            Router.build(ROUTE_NETWORK_MAP + "AuditRecordsActivity").with("service_id", serviceId).go(this);
        } else {
            onClickGoRegest();
        }
    }

    void onClickBack() {
        finish();
    }

    void onSearchProviderData() {
        mLogger.searchMapData();
        searchProviders();
    }

    void onSearchCity() {
        mLogger.switchCity();
        Router.build(ROUTE_NETWORK_MAP + "SelectCityActivity").requestCode(REQUEST_CITY).go(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK && data != null) {
            mCity = data.getStringExtra(RESULT_CITY_NAME);
            curCityNameTv.setText(TextUtils.isEmpty(mCity) ? getString(R.string.main_map_select_city) : mCity);
            searchProviders();
        }
    }

    void onClickGoRegest() {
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
        mBmapView.getMap().animateMapStatus(MapStatusUpdateFactory.zoomTo(DEFAULT_ZOOM));
    }

    /**
     * Opens or closes the providers list.
     */
    void onClickBehavior() {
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
        mLogger.reserve();
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneTv.getText())));
    }

    private class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.Holder> {

        private final List<ServiceProviderInfo> mData = new ArrayList<>();

        void setData(List<ServiceProviderInfo> data) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.main_item_service_provider, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final ServiceProviderInfo info = mData.get(position);
            holder.typeIv.setImageResource(info.getRole_type() == SelectServiceRegTypeActivity.ROLE_REPAIRMAN
                    ? R.mipmap.icon_repairman_list : R.mipmap.icon_merchant_list);
            holder.nameTv.setText(info.getName());
            holder.addressTv.setText(info.getAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLogger.viewMapData();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("_service_provider_info", info);
                    Router.build(ROUTE_NETWORK_MAP + "ServiceProviderDetailActivity").with(bundle).go(NetWorkMapActivity.this);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView typeIv;
            final TextView nameTv;
            final TextView addressTv;

            Holder(View itemView) {
                super(itemView);
                typeIv = itemView.findViewById(R.id.provider_type_iv);
                nameTv = itemView.findViewById(R.id.provider_name_tv);
                addressTv = itemView.findViewById(R.id.provider_address_tv);
            }
        }
    }
}
