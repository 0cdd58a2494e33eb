package com.bravora.modulemain.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.PackageAdapter;
import com.dalvafen.http.pojo.device.PackageListInfo;

import java.util.List;

/**
 * One tab of the LTE packages screen: a list of packages, or an empty layout when there are none.
 * The screen may hand over the list or the empty state before the page's views exist; they are
 * shown when the views are made.
 */
public class LtePackageFragment extends Fragment {

    private final PackageAdapter mAdapter = new PackageAdapter();
    private View mEmptyLayout;
    private JARecyclerView mRecyclerView;
    private boolean mShowEmpty;

    public void setItemClickListener(PackageAdapter.ItemClickListener listener) {
        mAdapter.setItemClickListener(listener);
    }

    /**
     * Shows the packages; an empty list shows the empty layout.
     */
    public void updateList(List<PackageListInfo.DataBean> list) {
        mAdapter.setData(list);
        showOrHideEmptyLayout(list == null || list.isEmpty());
    }

    public void showOrHideEmptyLayout(boolean show) {
        mShowEmpty = show;
        if (mEmptyLayout != null) {
            mEmptyLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_lte_package, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mEmptyLayout = view.findViewById(R.id.empty_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        showOrHideEmptyLayout(mShowEmpty);
        return view;
    }

    @Override
    public void onDestroyView() {
        mEmptyLayout = null;
        mRecyclerView = null;
        super.onDestroyView();
    }
}
