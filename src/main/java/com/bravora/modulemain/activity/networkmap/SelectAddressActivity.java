/*
 * Lets the user find a provider's address by name. Each edit of the search box starts a geocoder
 * lookup on a background thread. Only the newest lookup's answer, checked against mSearchSeq on
 * the UI thread, fills the AddressAdapter list. Tapping a row calls select, which stores the
 * Address, moves the map to it and folds the search box back; confirm then returns its text and
 * coordinates to the caller. The MapView is passed the activity's resume, pause and destroy calls.
 */
package com.bravora.modulemain.activity.networkmap;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.CommonV2Activity;
import com.chenenyu.router.annotation.Route;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址: the address of a provider being registered. Typing in the search box looks the text up
 * with the system geocoder and lists the places found; picking one centres the map on it, and
 * confirm returns it ({@link #RESULT_ADDRESS}, {@link #RESULT_LATITUDE}, {@link #RESULT_LONGITUDE}).
 */
@Route("com.bravora.modulemain.activity.networkmap.SelectAddressActivity")
public class SelectAddressActivity extends CommonV2Activity {

    /**
     * Read back by ServiceProviderRegestActivity: the address as a String, and the latitude and
     * longitude as doubles.
     */
    public static final String RESULT_ADDRESS = "address";
    public static final String RESULT_LATITUDE = "latitude";
    public static final String RESULT_LONGITUDE = "longitude";

    /**
     * Upper bound passed to the geocoder for each lookup; it may return fewer places.
     */
    private static final int MAX_RESULTS = 10;
    /**
     * Zoom used both when a place is picked and when the location button centres on it again.
     */
    private static final float SELECTED_ZOOM = 17f;

    JARecyclerView mJARecyclerView;
    TextView cancleTv;
    TextView searchAddressTv;
    TextView confirmTv;
    MapView mBmapView;
    EditText mSearchAddressEt;
    TextView searchNoDataTv;
    LinearLayout searchNoDataLayout;
    LinearLayout searchNonmalLayout;
    LinearLayout searchEditLayout;
    ImageView centerImage;
    ImageView locationIv;
    ImageView clearInputIv;
    ImageView mCheckTipIv;

    private final AddressAdapter mAdapter = new AddressAdapter();
    /**
     * Null until a row is tapped; while it is null, confirm refuses and the location button does
     * nothing.
     */
    private Address mSelected;
    /** Counts the searches, so that only the answer to the latest one is shown. */
    private int mSearchSeq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_select_address);
        ButterKnife.bind(this);
        mJARecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mJARecyclerView.setAdapter(mAdapter);
        // Starts collapsed, with the edit box hidden until the plain search bar is tapped.
        showSearchEdit(false);
        mSearchAddressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearInputIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Every keystroke starts a lookup. The text is trimmed first, so a box holding
                // only spaces counts as empty and clears the list.
                search(s.toString().trim());
            }
        });
    }

    private void showSearchEdit(boolean edit) {
        // Exactly one of the collapsed bar and the edit box is visible, and the no-data notice is
        // hidden on either switch.
        searchNonmalLayout.setVisibility(edit ? View.GONE : View.VISIBLE);
        searchEditLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        // The clear button shows only while editing and only when the box holds text.
        clearInputIv.setVisibility(edit && mSearchAddressEt.length() > 0 ? View.VISIBLE : View.GONE);
        searchNoDataLayout.setVisibility(View.GONE);
    }

    /**
     * Looks the text up off the main thread; the places found replace the list.
     */
    private void search(final String text) {
        // Incremented before the empty check as well, so clearing the box also outdates any lookup
        // still running. It is read and written only on the UI thread: here from the text watcher,
        // and in the check posted below.
        final int seq = ++mSearchSeq;
        if (TextUtils.isEmpty(text)) {
            // searched is false, so an empty box shows an empty list without the no-data notice.
            showResults(new ArrayList<Address>(), false);
            return;
        }
        final Context context = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> found;
                try {
                    // On a device without a geocoder the lookup yields null; that becomes an empty
                    // list and so shows the no-data notice.
                    found = Geocoder.isPresent()
                            ? new Geocoder(context).getFromLocationName(text, MAX_RESULTS) : null;
                } catch (IOException | IllegalArgumentException e) {
                    found = null;
                }
                final List<Address> result = found == null ? new ArrayList<Address>() : found;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: typing a and then ab gives seq 1 and seq 2. If the answer for 1
                        // arrives after 2 started, 1 != 2 and it is dropped. Answers that arrive
                        // after the activity starts finishing are dropped too.
                        if (seq == mSearchSeq && !isFinishing()) {
                            showResults(result, true);
                        }
                    }
                });
            }
        }, "address-search").start();
    }

    private void showResults(List<Address> addresses, boolean searched) {
        mAdapter.setData(addresses);
        // The no-data notice needs a finished lookup that found nothing.
        searchNoDataLayout.setVisibility(searched && addresses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void select(Address address) {
        mSelected = address;
        mCheckTipIv.setVisibility(View.VISIBLE);
        // The picked place's text replaces the label of the collapsed bar.
        searchAddressTv.setText(addressText(address));
        mBmapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                new LatLng(address.getLatitude(), address.getLongitude()), SELECTED_ZOOM));
        // Folds the box back and hides the keyboard so the map can be seen.
        showSearchEdit(false);
        hideKeyboard();
    }

    static String addressText(Address address) {
        // getMaxAddressLineIndex is -1 when the Address has no lines; the feature name is then
        // used, and it can be null.
        if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
            return address.getAddressLine(0);
        }
        return address.getFeatureName();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mSearchAddressEt.getWindowToken(), 0);
        }
    }

    void onClickCancle() {
        finish();
    }

    /**
     * Returns the place picked; without one it says so.
     */
    void onClickConfirm() {
        if (mSelected == null) {
            Toast.makeText(this, R.string.netmap_error_address, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // The same text shown in the list and the bar goes back, with the coordinates as doubles.
        data.putExtra(RESULT_ADDRESS, addressText(mSelected));
        data.putExtra(RESULT_LATITUDE, mSelected.getLatitude());
        data.putExtra(RESULT_LONGITUDE, mSelected.getLongitude());
        setResult(RESULT_OK, data);
        finish();
    }

    void onClickSearchNonmalLayout() {
        showSearchEdit(true);
        mSearchAddressEt.requestFocus();
    }

    /**
     * Brings the map back onto the place picked.
     */
    void onClickLocation() {
        if (mSelected != null) {
            mBmapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                    new LatLng(mSelected.getLatitude(), mSelected.getLongitude()), SELECTED_ZOOM));
        }
    }

    void onClickDeleteContent(View view) {
        // Going through setText fires the text watcher, which clears the list under a new search
        // sequence and hides the clear button.
        mSearchAddressEt.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity's lifecycle by hand: after super on resume, before
        // super on pause and destroy.
        mBmapView.onResume();
    }

    @Override
    protected void onPause() {
        mBmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mBmapView.onDestroy();
        super.onDestroy();
    }

    private class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.Holder> {

        /**
         * The adapter keeps its own list; setData copies into it, so the caller's list can change
         * later without touching the rows.
         */
        private final List<Address> mData = new ArrayList<>();

        void setData(List<Address> data) {
            mData.clear();
            mData.addAll(data);
            // The whole list is rebound, because each lookup replaces all of the rows.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.main_item_select_address, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final Address address = mData.get(position);
            // The feature name is the row title and addressText the detail; for an Address with no
            // lines, both show the feature name.
            holder.nameTv.setText(address.getFeatureName());
            holder.addressTv.setText(addressText(address));
            // The listener is set again on each bind, so a recycled row picks up the address of
            // its new position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(address);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView nameTv;
            final TextView addressTv;

            Holder(View itemView) {
                super(itemView);
                nameTv = itemView.findViewById(R.id.address_name_tv);
                addressTv = itemView.findViewById(R.id.address_detail_tv);
            }
        }
    }
}
