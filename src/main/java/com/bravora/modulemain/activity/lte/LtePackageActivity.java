/*
 * Shows a device's LTE packages on two tabs, a TabLayout kept in step with a ViewPager of two
 * LtePackageFragment pages. onCreate runs initData before initView, so the fragment list exists
 * before the pager adapter reads it. initData finds the device from the "uid_key" extra, builds or
 * reuses the fragments, and starts an asynchronous package refresh. Its result callback posts
 * messages to a main-thread Handler, which fills the lists, hides the loading indicator or shows
 * the empty layouts. onDestroy clears pending messages and nulls the Handler, so a late callback
 * sends nothing.
 */
package com.bravora.modulemain.activity.lte;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.base.BaseActivity;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.pojo.device.PackageListInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.PackageAdapter;
import com.bravora.modulemain.fragment.LtePackageFragment;
import com.bravora.modulesrc.SrcStringManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 4GLTE套餐
 *
 */
@Route("com.bravora.modulemain.activity.lte.LtePackageActivity")
public class LtePackageActivity extends BaseActivity {

    private static final String TAG = "LtePackageActivity";

    /**
     * Message codes handled by mHandler; only the refresh callback sends them.
     */
    private static final int DISMISS_LOADING = 0x00;
    private static final int UPDATE_PACKAGE = 0x01;
    private static final int SHOW_EMPTY = 0x02;

    @BindView(R2.id.package_type_tl)
    TabLayout mPackageTypeTl;
    @BindView(R2.id.package_list_vp)
    ViewPager mPackageListVp;

    /**
     * Its length sets both the tab count and the fragment count; the UPDATE_PACKAGE handler
     * indexes fragments 0 and 1 directly, so it relies on two entries.
     */
    private static final int[] TITLES = new int[]{SrcStringManager.SRC_devicesetting_4G_card_package_available,
            SrcStringManager.SRC_devicesetting_4G_card_package_unavailable};

    /**
     * Null once onDestroy has run; the refresh callback checks it before it posts anything.
     */
    private Handler mHandler;
    private List<LtePackageFragment> mFragments;
    private DeviceWrapper mDeviceWrapper;
    private PackageAdapter.ItemClickListener mItemClickListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_lte_package);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initView() {
        bindBack();
        setThemeTitle(getSourceString(SrcStringManager.SRC_devicesetting_4G_card_view_package));

        // Only the first tab is added as selected.
        for (int i = 0; i < TITLES.length; i++) {
            TabLayout.Tab tab = mPackageTypeTl.newTab();
            mPackageTypeTl.addTab(tab.setText(TITLES[i]), i == 0);
        }

        // Posted so that it runs after the tabs are laid out and their widths are known.
        mPackageTypeTl.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The tab strip is taken as the TabLayout's first child; each tab's private
                    // mTextView is read by reflection, and if that field is missing the exception
                    // is printed and the tabs keep their default sizes.
                    LinearLayout linearLayout = (LinearLayout) mPackageTypeTl.getChildAt(0);

                    TextView textView;
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View child = linearLayout.getChildAt(i);
                        Field titleView = child.getClass().getDeclaredField("mTextView");
                        titleView.setAccessible(true);
                        textView = (TextView) titleView.get(child);

                        child.setPadding(0, 0, 0, 0);

                        int width = textView.getWidth();

                        // A text view not yet laid out reports 0; measure(0, 0) asks for its
                        // unconstrained size instead.
                        if (0 == width) {
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams linearLayoutParam = (LinearLayout.LayoutParams) child.getLayoutParams();
                        linearLayoutParam.width = width;
                        // Each tab is narrowed to its text width, with margins filling half the
                        // old tab width. For example, a 300px tab with 100px text gives 300/2 -
                        // 100 = 50px per side; a negative result is clamped to 0.
                        int lrMargin = (child.getWidth() / 2 - width);
                        linearLayoutParam.leftMargin = lrMargin < 0 ? 0 : lrMargin;
                        linearLayoutParam.rightMargin = lrMargin < 0 ? 0 : lrMargin;
                        child.setLayoutParams(linearLayoutParam);
                        child.invalidate();
                    }

                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

        // Tab selection moves the pager, and the page listener below selects the matching tab, so
        // the two stay in step.
        mPackageTypeTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPackageListVp.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // getItem returns the prebuilt instances from mFragments rather than creating new ones.
        mPackageListVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }
        });

        mPackageListVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPackageTypeTl.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @SuppressLint("HandlerLeak")
    private void initData() {
        // Missing extras or an unknown uid leave mDeviceWrapper null, which leads to the empty
        // layouts below.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            String uid = bundle.getString("uid_key");
            mDeviceWrapper = DeviceListManager.getDefault().findDevice(uid);
        }

        mItemClickListener = new PackageAdapter.ItemClickListener() {
            @Override
            public void clickedItem(PackageListInfo.DataBean data) {
                if (null != data) {
                    data.getStatus();
                }
            }
        };

        // Built without an explicit Looper during onCreate, so it handles messages on the main
        // thread even when the refresh result arrives elsewhere.
        mHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case DISMISS_LOADING:
                        dismissLoading();
                        break;
                    case UPDATE_PACKAGE:
                        // Index 0 holds the first-tab list and index 1 the second-tab list, as
                        // built in the refresh callback.
                        List<List<PackageListInfo.DataBean>> dataBeans = (List<List<PackageListInfo.DataBean>>) msg.obj;
                        if (null != mFragments) {
                            mFragments.get(0).updateList(dataBeans.get(0));
                            mFragments.get(1).updateList(dataBeans.get(1));
                        }
                        break;
                    case SHOW_EMPTY:
                        if (null != mFragments) {
                            for (LtePackageFragment fragment : mFragments) {
                                fragment.showOrHideEmptyLayout(true);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        mFragments = new ArrayList<>();
        LtePackageFragment fragment;
        for (int i = 0; i < TITLES.length; i++) {
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". After
            // recreation the fragment manager restores those fragments, and reusing them keeps the
            // shown pages and mFragments the same objects.
            fragment = (LtePackageFragment) getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.package_list_vp + ":" + i);
            if (null == fragment) {
                fragment = new LtePackageFragment();
            }
            // Set on reused fragments as well, so each one points at this activity's listener.
            fragment.setItemClickListener(mItemClickListener);
            mFragments.add(fragment);
        }

        // Without a device no request is made and both pages show their empty layout at once.
        if (null == mDeviceWrapper) {
            for (LtePackageFragment f : mFragments) {
                f.showOrHideEmptyLayout(true);
            }
            return;
        }
        showLoading();
        final LTEAPI lte = mDeviceWrapper.getLTE();
        lte.refreshPackList(new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                boolean isSuccess = false;
                // A result of 0 is treated as success; any other value takes the failure path.
                if (result == 0) {
                    isSuccess = true;
                    List<PackageListInfo.DataBean> usingPackList = lte.getPackList(0);
                    List<PackageListInfo.DataBean> availablePackList = lte.getPackList(1);
                    List<PackageListInfo.DataBean> unavailablePackList = lte.getPackList(2);

                    // first tab: types 1 and 0, second tab: type 2
                    List<List<PackageListInfo.DataBean>> packageList = new ArrayList<>();
                    // The second tab gets list 2; the first tab gets list 1 followed by list 0.
                    // For example, 2 entries from list 1 and 1 from list 0 give a first tab of 3
                    // items in that order. An empty list 1 is swapped for a new ArrayList before
                    // addAll.
                    if (availablePackList.isEmpty()) {
                        availablePackList = new ArrayList<>();
                    }
                    availablePackList.addAll(usingPackList);
                    packageList.add(availablePackList);
                    packageList.add(unavailablePackList);
                    if (null != mHandler) {
                        Message msg = Message.obtain();
                        msg.what = UPDATE_PACKAGE;
                        msg.obj = packageList;
                        mHandler.sendMessage(msg);
                    }
                }
                // Loading is dismissed whatever the result. On failure SHOW_EMPTY follows 50 ms
                // later, after DISMISS_LOADING.
                if (null != mHandler) {
                    mHandler.sendEmptyMessage(DISMISS_LOADING);
                    if (!isSuccess) {
                        mHandler.sendEmptyMessageDelayed(SHOW_EMPTY, 50);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mHandler) {
            // A null token removes every pending message and callback, including a delayed
            // SHOW_EMPTY.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (null != mFragments) {
            mFragments.clear();
            mFragments = null;
        }
        mItemClickListener = null;
    }
}
