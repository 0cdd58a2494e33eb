/*
 * Binds views in MainActivity's layout to the activity's fields and connects click handlers,
 * following ButterKnife's Unbinder contract. The constructor looks up each view id under a root
 * view, casts it to the field's type and assigns it on the activity. For each clickable view it
 * also keeps the view in a private field and installs a listener that forwards clicks to a method
 * on the activity. unbind() undoes both steps and may run only once per instance: the second call
 * throws.
 */
package com.bravora.modulemain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.CustomViewpager;
import com.bravora.modulemain.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until unbind(), and unbind()
   * treats null as meaning the bindings were already cleared.
   */
  private MainActivity target;

  /**
   * The fifteen private View fields exist only so unbind() can detach their listeners. Three of
   * them (store back, store next, refresh) have no matching field on the activity.
   */
  private View titleHomeFlView;

  private View titleMessageFlView;

  private View titleRight2FlView;

  private View deviceSwTvView;

  private View groupSwTvView;

  private View deviceLlView;

  private View demoCenterLlView;

  private View storeLlView;

  private View mapLlView;

  private View cloudLlView;

  private View personCenterLlView;

  private View cutPicLlView;

  private View storeBackFlView;

  private View storeNextFlView;

  private View refreshFlView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window hierarchy
   * rather than only the content view.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id or a view of the wrong class makes Utils throw
   * IllegalStateException, and the quoted description string ends up in the message. An exception
   * partway through leaves the earlier activity fields assigned but returns no binding object that
   * could unbind them.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // A reusable local that holds each clickable view between its lookup, cast, storage and
    // listener setup.
    View view;
    target.mTitleFl = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleFl'", FrameLayout.class);
    target.mTitleBackFl = Utils.findRequiredViewAsType(source, R.id.common_title_back_fl, "field 'mTitleBackFl'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    // Clickable views are fetched untyped first and then cast, so the same View reference can be
    // assigned to the activity field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.common_title_home_fl, "field 'mTitleHomeFl' and method 'onClickHome'");
    target.mTitleHomeFl = Utils.castView(view, R.id.common_title_home_fl, "field 'mTitleHomeFl'", FrameLayout.class);
    titleHomeFlView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all instances. After
    // a click on any bound view, other clicks are ignored until the flag is reset by a post to the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured final constructor parameter, not this.target, so clearing
        // this.target in unbind() does not stop this call. Only removing the listener does.
        target.onClickHome(v);
      }
    });
    target.mTitleHomeIv = Utils.findRequiredViewAsType(source, R.id.common_title_home_iv, "field 'mTitleHomeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_title_message_fl, "field 'mTitleMessageFl' and method 'onClickMessage'");
    target.mTitleMessageFl = Utils.castView(view, R.id.common_title_message_fl, "field 'mTitleMessageFl'", FrameLayout.class);
    titleMessageFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMessage(v);
      }
    });
    target.mTitleMessageIv = Utils.findRequiredViewAsType(source, R.id.common_title_message_iv, "field 'mTitleMessageIv'", ImageView.class);
    // The description names the field mAddTitleBarRight2Fl and the handler onClickAdd, so the
    // second right-hand title slot is the one that triggers the add action.
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mAddTitleBarRight2Fl' and method 'onClickAdd'");
    target.mAddTitleBarRight2Fl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mAddTitleBarRight2Fl'", FrameLayout.class);
    titleRight2FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdd(v);
      }
    });
    // The first right-hand title slot is bound without a click listener. Its icon is assigned
    // further down as mTitleAddIv, read from common_title_right_iv.
    target.mAddTitleBarRightFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'mAddTitleBarRightFl'", FrameLayout.class);
    target.mTitleStoreFl = Utils.findRequiredViewAsType(source, R.id.common_title_store_fl, "field 'mTitleStoreFl'", FrameLayout.class);
    target.mCustomViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'mCustomViewPager'", CustomViewpager.class);
    target.mDeviceSWLl = Utils.findRequiredViewAsType(source, R.id.device_sw_ll, "field 'mDeviceSWLl'", LinearLayout.class);
    // The device and group switch texts each get their own handler, while their container
    // mDeviceSWLl above is bound without one.
    view = Utils.findRequiredView(source, R.id.device_sw_tv, "field 'mDeviceSWTv' and method 'onClickDeviceTab'");
    target.mDeviceSWTv = Utils.castView(view, R.id.device_sw_tv, "field 'mDeviceSWTv'", TextView.class);
    deviceSwTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeviceTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_sw_tv, "field 'mGroupSWTv' and method 'onClickGroupTab'");
    target.mGroupSWTv = Utils.castView(view, R.id.group_sw_tv, "field 'mGroupSWTv'", TextView.class);
    groupSwTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGroupTab(v);
      }
    });
    target.mTitleAddIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mTitleAddIv'", ImageView.class);
    // The six bottom navigation containers (device, demo center, store, map, cloud, person center)
    // each forward to a distinct handler method.
    view = Utils.findRequiredView(source, R.id.device_ll, "field 'mActionDeviceLl' and method 'onClickAction'");
    target.mActionDeviceLl = Utils.castView(view, R.id.device_ll, "field 'mActionDeviceLl'", LinearLayout.class);
    deviceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.demo_center_ll, "field 'mActionDemoCenterLl' and method 'onClickDemoCenter'");
    target.mActionDemoCenterLl = Utils.castView(view, R.id.demo_center_ll, "field 'mActionDemoCenterLl'", LinearLayout.class);
    demoCenterLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDemoCenter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_ll, "field 'mActionStoreLl' and method 'onClickStore'");
    target.mActionStoreLl = Utils.castView(view, R.id.store_ll, "field 'mActionStoreLl'", LinearLayout.class);
    storeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStore(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_ll, "field 'mActionMapLl' and method 'onClickMap'");
    target.mActionMapLl = Utils.castView(view, R.id.map_ll, "field 'mActionMapLl'", LinearLayout.class);
    mapLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMap(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_ll, "field 'mActionCloudLl' and method 'onClickCloud'");
    target.mActionCloudLl = Utils.castView(view, R.id.cloud_ll, "field 'mActionCloudLl'", LinearLayout.class);
    cloudLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloud(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_person_center_ll, "field 'mActionPersonCenterLl' and method 'onClickPersonCenter'");
    target.mActionPersonCenterLl = Utils.castView(view, R.id.main_person_center_ll, "field 'mActionPersonCenterLl'", LinearLayout.class);
    personCenterLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPersonCenter(v);
      }
    });
    // The text and image views for the same six entries are bound as plain fields with no
    // listeners. The activity reads them but cannot be clicked through them.
    target.mDeviceTv = Utils.findRequiredViewAsType(source, R.id.main_my_device_tv, "field 'mDeviceTv'", TextView.class);
    target.mDemosCenterTv = Utils.findRequiredViewAsType(source, R.id.main_demos_center_tv, "field 'mDemosCenterTv'", TextView.class);
    target.mStoreTv = Utils.findRequiredViewAsType(source, R.id.main_store_tv, "field 'mStoreTv'", TextView.class);
    target.mMapTv = Utils.findRequiredViewAsType(source, R.id.main_map_tv, "field 'mMapTv'", TextView.class);
    target.mCloudTv = Utils.findRequiredViewAsType(source, R.id.main_cloud_tv, "field 'mCloudTv'", TextView.class);
    target.mPersonCenterTv = Utils.findRequiredViewAsType(source, R.id.main_person_center_tv, "field 'mPersonCenterTv'", TextView.class);
    target.mDeviceIv = Utils.findRequiredViewAsType(source, R.id.main_my_device_iv, "field 'mDeviceIv'", ImageView.class);
    target.mDemosCenterIv = Utils.findRequiredViewAsType(source, R.id.main_demos_center_iv, "field 'mDemosCenterIv'", ImageView.class);
    target.mStoreIv = Utils.findRequiredViewAsType(source, R.id.main_store_iv, "field 'mStoreIv'", ImageView.class);
    target.mMapIv = Utils.findRequiredViewAsType(source, R.id.main_map_iv, "field 'mMapIv'", ImageView.class);
    target.mCloudIv = Utils.findRequiredViewAsType(source, R.id.main_cloud_iv, "field 'mCloudIv'", ImageView.class);
    target.mPersonCenterIv = Utils.findRequiredViewAsType(source, R.id.main_person_center_iv, "field 'mPersonCenterIv'", ImageView.class);
    // The person center red dot image is bound here along with the layout containers that follow.
    target.mPersonCenterRedDotIv = Utils.findRequiredViewAsType(source, R.id.main_person_center_red_circle_iv, "field 'mPersonCenterRedDotIv'", ImageView.class);
    target.mainContentButtomLl = Utils.findRequiredViewAsType(source, R.id.main_content_ll, "field 'mainContentButtomLl'", LinearLayout.class);
    target.personCenterFl = Utils.findRequiredViewAsType(source, R.id.person_center_fl, "field 'personCenterFl'", FrameLayout.class);
    target.mainFragmentContentLl = Utils.findRequiredViewAsType(source, R.id.main_fragment_content_ll, "field 'mainFragmentContentLl'", LinearLayout.class);
    target.mMainCutPicIv = Utils.findRequiredViewAsType(source, R.id.main_cut_pic_iv, "field 'mMainCutPicIv'", ImageView.class);
    target.mMainCutPicTv = Utils.findRequiredViewAsType(source, R.id.main_cut_pic_tv, "field 'mMainCutPicTv'", TextView.class);
    // The cut-picture row forwards to onClick(), which takes no arguments, so the clicked view is
    // not passed on, unlike the other handlers.
    view = Utils.findRequiredView(source, R.id.cut_pic_ll, "field 'mCutPicLl' and method 'onClick'");
    target.mCutPicLl = Utils.castView(view, R.id.cut_pic_ll, "field 'mCutPicLl'", LinearLayout.class);
    cutPicLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // These three title views are looked up only to attach listeners. No activity field receives
    // them, so the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.common_title_store_back_fl, "method 'onClickStoreBack'");
    storeBackFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStoreBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_store_next_fl, "method 'onClickStoreNext'");
    storeNextFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStoreNext(v);
      }
    });
    // The refresh view forwards to onClickStoreRefresh, grouping it with the store back and next
    // handlers.
    view = Utils.findRequiredView(source, R.id.common_title_refresh_fl, "method 'onClickStoreRefresh'");
    refreshFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStoreRefresh(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the instance is marked unbound even while the remaining
    // statements run.
    this.target = null;

    // The activity fields are nulled in the same order the constructor assigned them. Field-only
    // views and clickable views are both reset here.
    target.mTitleFl = null;
    target.mTitleBackFl = null;
    target.mTitleTv = null;
    target.mTitleHomeFl = null;
    target.mTitleHomeIv = null;
    target.mTitleMessageFl = null;
    target.mTitleMessageIv = null;
    target.mAddTitleBarRight2Fl = null;
    target.mAddTitleBarRightFl = null;
    target.mTitleStoreFl = null;
    target.mCustomViewPager = null;
    target.mDeviceSWLl = null;
    target.mDeviceSWTv = null;
    target.mGroupSWTv = null;
    target.mTitleAddIv = null;
    target.mActionDeviceLl = null;
    target.mActionDemoCenterLl = null;
    target.mActionStoreLl = null;
    target.mActionMapLl = null;
    target.mActionCloudLl = null;
    target.mActionPersonCenterLl = null;
    target.mDeviceTv = null;
    target.mDemosCenterTv = null;
    target.mStoreTv = null;
    target.mMapTv = null;
    target.mCloudTv = null;
    target.mPersonCenterTv = null;
    target.mDeviceIv = null;
    target.mDemosCenterIv = null;
    target.mStoreIv = null;
    target.mMapIv = null;
    target.mCloudIv = null;
    target.mPersonCenterIv = null;
    target.mPersonCenterRedDotIv = null;
    target.mainContentButtomLl = null;
    target.personCenterFl = null;
    target.mainFragmentContentLl = null;
    target.mMainCutPicIv = null;
    target.mMainCutPicTv = null;
    target.mCutPicLl = null;

    // Each stored view is non-null at this point because the constructor assigned all fifteen
    // before returning. Setting the listener to null drops the anonymous listener and, with it,
    // its captured reference to the activity.
    titleHomeFlView.setOnClickListener(null);
    titleHomeFlView = null;
    titleMessageFlView.setOnClickListener(null);
    titleMessageFlView = null;
    titleRight2FlView.setOnClickListener(null);
    titleRight2FlView = null;
    deviceSwTvView.setOnClickListener(null);
    deviceSwTvView = null;
    groupSwTvView.setOnClickListener(null);
    groupSwTvView = null;
    deviceLlView.setOnClickListener(null);
    deviceLlView = null;
    demoCenterLlView.setOnClickListener(null);
    demoCenterLlView = null;
    storeLlView.setOnClickListener(null);
    storeLlView = null;
    mapLlView.setOnClickListener(null);
    mapLlView = null;
    cloudLlView.setOnClickListener(null);
    cloudLlView = null;
    personCenterLlView.setOnClickListener(null);
    personCenterLlView = null;
    cutPicLlView.setOnClickListener(null);
    cutPicLlView = null;
    // The three views with no activity field are released here as well, since the listener is
    // their only link to the activity.
    storeBackFlView.setOnClickListener(null);
    storeBackFlView = null;
    storeNextFlView.setOnClickListener(null);
    storeNextFlView = null;
    refreshFlView.setOnClickListener(null);
    refreshFlView = null;
  }
}
