/*
 * Lists service providers for a city under a map and recenters the map on the first one. search
 * asks the network map controller with the cached access token, then posts the answer to the
 * list's thread, where showProviders fills the adapter. It also toggles between the list and the
 * caller's empty views and animates the map. Each row opens that provider's detail screen and logs
 * the view, and openMyRegistration routes the user to their own registration or audit record. The
 * adapter keeps its own copy of the rows, so the last search result stays until the next one
 * arrives.
 */
package com.bravora.modulemain.activity.networkmap;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.R;
import com.bravora.modulemain.helper.log.ServiceMapLogger;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.networkmap.ServiceProviderInfo;
import com.dalvafen.http.pojo.networkmap.ServiceProviderListInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The service map's provider search, shared by the map screen and the main screen's map tab: the
 * providers that passed review in a city (everywhere without one) listed under the map, a
 * provider opening its detail, and the views shown instead when none is found. It also opens the
 * user's own registration.
 */
public class ServiceProviderSearch {

    /**
     * Route prefix joined with a screen's simple name, as in ROUTE_NETWORK_MAP +
     * "AuditRecordsActivity".
     */
    private static final String ROUTE_NETWORK_MAP = "com.bravora.modulemain.activity.networkmap.";
    /**
     * Map zoom level used when centering on the first provider; package-visible so other map code
     * can reuse it.
     */
    static final float DEFAULT_ZOOM = 12f;

    private final ProviderAdapter mAdapter = new ProviderAdapter();
    private final RecyclerView mRecyclerView;
    private final MapView mMapView;
    private final ServiceMapLogger mLogger;
    /**
     * Views shown only while the list is empty and hidden otherwise; the varargs may be empty, in
     * which case an empty result just hides the list.
     */
    private final View[] mEmptyViews;

    /**
     * Attaches the layout manager and adapter at once, so the list is ready before any search
     * returns.
     */
    public ServiceProviderSearch(RecyclerView recyclerView, MapView mapView, ServiceMapLogger logger, View... emptyViews) {
        mRecyclerView = recyclerView;
        mMapView = mapView;
        mLogger = logger;
        mEmptyViews = emptyViews;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Asks the service map for the providers of the city (all of them without one).
     */
    public void search(String city) {
        // The callback's thread is not assumed; all view work is posted to the RecyclerView below.
        OpenAPIManager.getInstance().getNetworkMapController().searchServiceProvider(
                UserCache.getInstance().getAccessToken(), city, ServiceProviderListInfo.class,
                new JAResultListener<Integer, ServiceProviderListInfo>() {
                    @Override
                    public void onResultBack(Integer resultCode, final ServiceProviderListInfo result, IOException e) {
                        // A reply counts as good only with a positive result code, a non-null body
                        // and an ack of "200"; anything else, including a transport error, is
                        // treated as a failure.
                        final boolean ok = resultCode > 0 && result != null && "200".equals(result.getAck());
                        // post moves the update onto the view's UI thread, since the callback may
                        // arrive elsewhere.
                        mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!ok) {
                                    Toast.makeText(mRecyclerView.getContext(), SrcStringManager.SRC_network_anomalies, Toast.LENGTH_SHORT).show();
                                }
                                // A failure, or a good reply without data, still passes an empty
                                // list, so the old rows are cleared and the empty views appear
                                // instead of stale results.
                                showProviders(ok && result.getData() != null ? result.getData() : new ArrayList<ServiceProviderInfo>());
                            }
                        });
                    }
                });
    }

    /**
     * The adapter is filled first, then visibility follows emptiness: for example, 0 providers
     * hides the list and shows every empty view, while 3 providers shows the list and centers the
     * map on the first.
     */
    private void showProviders(List<ServiceProviderInfo> providers) {
        mAdapter.setData(providers);
        boolean empty = providers.isEmpty();
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        for (View view : mEmptyViews) {
            view.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        // Only the first provider moves the map; if its coordinates are missing or unparsable, the
        // map stays where it was.
        if (!empty) {
            LatLng first = toLatLng(providers.get(0));
            if (first != null) {
                mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(first, DEFAULT_ZOOM));
            }
        }
    }

    /**
     * Returns null rather than throwing when latitude or longitude is null or not a number, so one
     * bad record cannot break the list update.
     */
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
    public static void openMyRegistration(Context context) {
        // A positive id means the user already has a registration and goes to its audit record
        // with "service_id"; zero or less starts a new registration by picking its type.
        int serviceId = ServiceProviderRegestActivity.getMyServiceId(context);
        if (serviceId > 0) {
            Router.build(ROUTE_NETWORK_MAP + "AuditRecordsActivity").with("service_id", serviceId).go(context);
        } else {
            Router.build(ROUTE_NETWORK_MAP + "SelectServiceRegTypeActivity").go(context);
        }
    }

    /**
     * Inner class, so row clicks can reach the outer logger.
     */
    private class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.Holder> {

        private final List<ServiceProviderInfo> mData = new ArrayList<>();

        /**
         * Copies the given rows into its own list and redraws everything; later changes to the
         * caller's list do not reach the adapter.
         */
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
            // Providers whose role type is the repairman role get the repairman icon; every other
            // role type gets the merchant icon.
            holder.typeIv.setImageResource(info.getRole_type() == SelectServiceRegTypeActivity.ROLE_REPAIRMAN
                    ? R.mipmap.icon_repairman_list : R.mipmap.icon_merchant_list);
            holder.nameTv.setText(info.getName());
            holder.addressTv.setText(info.getAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLogger.viewMapData();
                    Bundle bundle = new Bundle();
                    // The whole provider record travels to the detail screen as a Serializable
                    // under "_service_provider_info"; the log call comes first so the view is
                    // recorded even if routing fails.
                    bundle.putSerializable("_service_provider_info", info);
                    Router.build(ROUTE_NETWORK_MAP + "ServiceProviderDetailActivity").with(bundle).go(v.getContext());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Caches the three row views so binding does not look them up again.
         */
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
