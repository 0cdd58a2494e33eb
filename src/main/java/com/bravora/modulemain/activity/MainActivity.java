/*
 * The main screen: four pages in a view pager plus a separate person-centre frame, with a title
 * bar and a bottom bar whose contents follow the chosen tab. onCreate binds the views, builds the
 * pages in initView and registers two local broadcast receivers, which onDestroy unregisters; one
 * passes the layout chosen in SelectLayoutDialog to the device list, the other shows a prompt with
 * a newly saved picture. selectTab switches the visible content and updates the title widgets and
 * the bottom-bar selection states together. The click handlers call selectTab, forward to a held
 * fragment, or open another screen by name through Router.
 */
package com.bravora.modulemain.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.weight.CustomViewpager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.dialog.SelectLayoutDialog;
import com.bravora.modulemain.fragment.DeviceListFragment;
import com.bravora.modulemain.fragment.MapFragment;
import com.bravora.modulemain.fragment.PersonCenterFragment02;
import com.bravora.modulemain.fragment.StoreFragment;
import com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3;
import com.chenenyu.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen, where the signed-in user lands: the title bar, the pages of the bottom tabs
 * (devices, store, map, cloud) and the person centre. The demo centre tab opens its own screen.
 * The device list takes the layout that SelectLayoutDialog broadcasts; a snapshot saved in the live
 * view shows the new-picture prompt.
 */
public class MainActivity extends BaseActivity {

    /** Pages of the view pager, in order. */
    public static final int PAGE_DEVICE = 0;
    /**
     * These values are also the positions at which initView adds the pages, and selectTab passes
     * them straight to setCurrentItem, so the two orders must stay the same.
     */
    public static final int PAGE_STORE = 1;
    public static final int PAGE_MAP = 2;
    public static final int PAGE_CLOUD = 3;
    /** The person centre is not a page: it has a frame of its own. */
    public static final int TAB_PERSON_CENTER = 4;

    /**
     * The store and cloud pages are the same fragment class, each loaded with its own address.
     */
    private static final String STORE_URL = "http://www.vendor-portal.example/store/index.html";
    private static final String CLOUD_STORE_URL = "http://www.vendor-portal.example/cloud/index.html";
    /**
     * Router opens the screens named by these strings; onClick handlers below pass them to
     * Router.build.
     */
    private static final String ROUTE_DEMO_CENTER = "com.bravora.modulemain.activity.democenter.DemoCenterActivityV2";
    private static final String ROUTE_CHANGING_HOME = "com.bravora.modulemain.activity.home.ChangingHomeActivity";
    private static final String ROUTE_ALARM_MESSAGE = "com.bradelor.moduleperson.activity.alarm.MessageAlertActivity";
    private static final String ROUTE_NATIVE_RESOURCES = "com.bradelor.moduleperson.activity.resource.nativeResourcesActivity";

    /**
     * Nothing in this class assigns these views; initView uses them right after ButterKnife.bind,
     * so they must be set by then.
     */
    FrameLayout mTitleFl;
    FrameLayout mTitleBackFl;
    TextView mTitleTv;
    FrameLayout mTitleHomeFl;
    ImageView mTitleHomeIv;
    FrameLayout mTitleMessageFl;
    ImageView mTitleMessageIv;
    FrameLayout mAddTitleBarRight2Fl;
    FrameLayout mAddTitleBarRightFl;
    FrameLayout mTitleStoreFl;
    CustomViewpager mCustomViewPager;
    LinearLayout mDeviceSWLl;
    TextView mDeviceSWTv;
    TextView mGroupSWTv;
    ImageView mTitleAddIv;
    LinearLayout mActionDeviceLl;
    LinearLayout mActionDemoCenterLl;
    LinearLayout mActionStoreLl;
    LinearLayout mActionMapLl;
    LinearLayout mActionCloudLl;
    LinearLayout mActionPersonCenterLl;
    TextView mDeviceTv;
    TextView mDemosCenterTv;
    TextView mStoreTv;
    TextView mMapTv;
    TextView mCloudTv;
    TextView mPersonCenterTv;
    ImageView mDeviceIv;
    ImageView mDemosCenterIv;
    ImageView mStoreIv;
    ImageView mMapIv;
    ImageView mCloudIv;
    ImageView mPersonCenterIv;
    ImageView mPersonCenterRedDotIv;
    LinearLayout mainContentButtomLl;
    FrameLayout personCenterFl;
    LinearLayout mainFragmentContentLl;
    ImageView mMainCutPicIv;
    TextView mMainCutPicTv;
    LinearLayout mCutPicLl;

    /**
     * Kept up to date in instantiateItem, so the handlers and the receiver act on the fragments
     * the pager really shows.
     */
    private DeviceListFragment mDeviceListFragment;
    private StoreFragment mStoreFragment;
    private StoreFragment mCloudFragment;
    private PersonCenterFragment02 mPersonCenterFragment;
    /**
     * -1 until initView's first selectTab call.
     */
    private int mCurrentTab = -1;

    private final BroadcastReceiver mSelectLayoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The card layout is used when the broadcast carries no type.
            int type = intent.getIntExtra(SelectLayoutDialog.DIALOG_CONTENT, SelectLayoutDialog.TYPE_CARD);
            // A broadcast arriving before the device list has a view is dropped.
            if (mDeviceListFragment.getView() != null) {
                mDeviceListFragment.setLayoutType(type);
            }
        }
    };

    private final BroadcastReceiver mNewPictureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The picture is read from the file path carried in the broadcast and shown in the
            // prompt.
            mMainCutPicIv.setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra(CommonDisplayActivityV3.KEY_PICTURE_PATH)));
            mCutPicLl.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_main);
        ButterKnife.bind(this);
        // initView runs before the receivers are registered, so no broadcast can arrive before
        // mDeviceListFragment and the prompt views are ready.
        initView();
        LocalBroadcastManager.getInstance(this).registerReceiver(mSelectLayoutReceiver,
                new IntentFilter(SelectLayoutDialog.DIALOG_ACTION));
        LocalBroadcastManager.getInstance(this).registerReceiver(mNewPictureReceiver,
                new IntentFilter(CommonDisplayActivityV3.ACTION_NEW_PICTURE));
    }

    @Override
    protected void onDestroy() {
        // Each receiver registered in onCreate is unregistered here, before super.onDestroy, so
        // none fires into a finished activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mSelectLayoutReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mNewPictureReceiver);
        super.onDestroy();
    }

    private void initView() {
        mTitleBackFl.setVisibility(View.GONE);
        mCutPicLl.setVisibility(View.GONE);
        mPersonCenterRedDotIv.setVisibility(View.GONE);
        // Only the bottom-bar item is hidden when the cloud store is off; the cloud page is still
        // added to the pager.
        mActionCloudLl.setVisibility(HabitCache.enableCloudStore() ? View.VISIBLE : View.GONE);
        // The right title button picks the device list's layout.
        mAddTitleBarRightFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SelectLayoutDialog(MainActivity.this).show();
            }
        });

        // The first three fragments are kept in fields so handlers can reach them; the map page is
        // not kept.
        mDeviceListFragment = new DeviceListFragment();
        mStoreFragment = StoreFragment.newInstance(STORE_URL);
        mCloudFragment = StoreFragment.newInstance(CLOUD_STORE_URL);
        final List<Fragment> pages = new ArrayList<>();
        pages.add(mDeviceListFragment);
        pages.add(mStoreFragment);
        pages.add(new MapFragment());
        pages.add(mCloudFragment);
        // An offscreen limit equal to the page count keeps every page alive, so switching tabs
        // does not destroy a held fragment's view.
        mCustomViewPager.setOffscreenPageLimit(pages.size());
        mCustomViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentPagerAdapter returns a fragment already in the fragment manager for this
                // position when there is one, for example after the activity is recreated, and
                // calls getItem otherwise.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == PAGE_DEVICE) {
                    mDeviceListFragment = (DeviceListFragment) fragment;
                } else if (position == PAGE_STORE) {
                    mStoreFragment = (StoreFragment) fragment;
                } else if (position == PAGE_CLOUD) {
                    mCloudFragment = (StoreFragment) fragment;
                }
                return fragment;
            }
        });
        // Start state: the all-devices switch and the device tab.
        selectDeviceSwitch(false);
        selectTab(PAGE_DEVICE);
    }

    /**
     * Shows a tab: its page (or the person centre) and the title bar that goes with it.
     */
    private void selectTab(int tab) {
        mCurrentTab = tab;
        boolean person = tab == TAB_PERSON_CENTER;
        mainFragmentContentLl.setVisibility(person ? View.GONE : View.VISIBLE);
        personCenterFl.setVisibility(person ? View.VISIBLE : View.GONE);
        if (person) {
            // The person centre fragment is made on first visit and added with commitNow so it is
            // attached at once; later visits only show its frame.
            if (mPersonCenterFragment == null) {
                mPersonCenterFragment = new PersonCenterFragment02();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.person_center_fl, mPersonCenterFragment).commitNow();
            }
        } else {
            // false switches pages without the scroll animation.
            mCustomViewPager.setCurrentItem(tab, false);
        }

        // The map page has a title bar of its own.
        mTitleFl.setVisibility(tab == PAGE_MAP ? View.GONE : View.VISIBLE);
        boolean device = tab == PAGE_DEVICE;
        mDeviceSWLl.setVisibility(device ? View.VISIBLE : View.GONE);
        mTitleHomeFl.setVisibility(device ? View.VISIBLE : View.GONE);
        mTitleMessageFl.setVisibility(device ? View.VISIBLE : View.GONE);
        mAddTitleBarRightFl.setVisibility(device ? View.VISIBLE : View.GONE);
        mAddTitleBarRight2Fl.setVisibility(device ? View.VISIBLE : View.GONE);
        mTitleStoreFl.setVisibility(tab == PAGE_STORE ? View.VISIBLE : View.GONE);
        // On the device tab the title text gives way to the device/group switch and its buttons.
        mTitleTv.setVisibility(device ? View.GONE : View.VISIBLE);
        if (tab == PAGE_STORE) {
            mTitleTv.setText(R.string.main_tab_store);
        } else if (tab == PAGE_CLOUD) {
            mTitleTv.setText(R.string.main_tab_cloud);
        } else if (person) {
            mTitleTv.setText(R.string.main_tab_person_center);
        }

        // Exactly one of the five flags is true, so only the chosen bottom-bar item is shown
        // selected.
        selectAction(mDeviceIv, mDeviceTv, device);
        selectAction(mStoreIv, mStoreTv, tab == PAGE_STORE);
        selectAction(mMapIv, mMapTv, tab == PAGE_MAP);
        selectAction(mCloudIv, mCloudTv, tab == PAGE_CLOUD);
        selectAction(mPersonCenterIv, mPersonCenterTv, person);
    }

    private void selectAction(ImageView iv, TextView tv, boolean selected) {
        iv.setSelected(selected);
        tv.setSelected(selected);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * All devices (false) or the groups, i.e. the multi-channel devices (true).
     */
    private void selectDeviceSwitch(boolean groups) {
        // The two switch labels are always opposite, one selected and one not.
        mDeviceSWTv.setSelected(!groups);
        mGroupSWTv.setSelected(groups);
    }

    void onClickHome(View view) {
        Router.build(ROUTE_CHANGING_HOME).go(this);
    }

    void onClickMessage(View view) {
        Router.build(ROUTE_ALARM_MESSAGE).go(this);
    }

    void onClickAdd(View view) {
        // Goes to whichever device-list fragment instantiateItem last recorded.
        mDeviceListFragment.addDevice();
    }

    void onClickDeviceTab(View view) {
        // The switch and the device list are changed together so the label matches what the list
        // shows.
        selectDeviceSwitch(false);
        mDeviceListFragment.showGroups(false);
    }

    void onClickGroupTab(View view) {
        selectDeviceSwitch(true);
        mDeviceListFragment.showGroups(true);
    }

    void onClickAction(View view) {
        // This bottom-bar handler always goes back to the device page.
        selectTab(PAGE_DEVICE);
    }

    void onClickDemoCenter(View view) {
        Router.build(ROUTE_DEMO_CENTER).go(this);
    }

    void onClickStore(View view) {
        selectTab(PAGE_STORE);
    }

    void onClickMap(View view) {
        selectTab(PAGE_MAP);
    }

    void onClickCloud(View view) {
        selectTab(PAGE_CLOUD);
    }

    void onClickPersonCenter(View view) {
        selectTab(TAB_PERSON_CENTER);
    }

    void onClickStoreBack(View view) {
        // Back, next and refresh act on the store page only, not on the cloud page.
        mStoreFragment.goBack();
    }

    void onClickStoreNext(View view) {
        mStoreFragment.goForward();
    }

    void onClickStoreRefresh(View view) {
        mStoreFragment.reload();
    }

    /**
     * The prompt of a new picture: opens the pictures and videos kept on the phone.
     */
    void onClick() {
        // The prompt is hidden before leaving, so it does not show again on return.
        mCutPicLl.setVisibility(View.GONE);
        Router.build(ROUTE_NATIVE_RESOURCES).go(this);
    }
}
