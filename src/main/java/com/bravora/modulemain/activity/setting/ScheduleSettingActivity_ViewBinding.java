/*
 * Binds a ScheduleSettingActivity to its layout. Required views are looked up under a root view,
 * cast and assigned to fifteen activity fields. Debounced click listeners go on four views, and
 * all four call the activity's single onClick(View). The clickable views are also held here so
 * unbind() can detach their listeners after nulling the activity's fields. A missing or wrongly
 * typed view makes construction fail, and unbind() works only once.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.DragRecyclerView;

public class ScheduleSettingActivity_ViewBinding implements Unbinder {
  private ScheduleSettingActivity target;

  /**
   * Held only for unbind(), which needs each clickable view to remove its listener.
   */
  private View view2131493831;

  private View view2131493830;

  private View view2131493832;

  private View view2131493086;

  @UiThread
  public ScheduleSettingActivity_ViewBinding(ScheduleSettingActivity target) {
    // The root is the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleSettingActivity_ViewBinding(final ScheduleSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and casts; a missing view or one of another class
    // throws, with the quoted field name in the message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mToggleCb = Utils.findRequiredViewAsType(source, R.id.toggle_cb, "field 'mToggleCb'", SwitchButton.class);
    target.mScheduleLl = Utils.findRequiredViewAsType(source, R.id.schedule_ll, "field 'mScheduleLl'", LinearLayout.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'mDescriptionTv'", TextView.class);
    target.mToneTitleTv = Utils.findRequiredViewAsType(source, R.id.tone_title_tv, "field 'mToneTitleTv'", TextView.class);
    target.mToneNameTv = Utils.findRequiredViewAsType(source, R.id.tone_name_tv, "field 'mToneNameTv'", TextView.class);
    target.mScheduleTitleTv = Utils.findRequiredViewAsType(source, R.id.schedule_title_tv, "field 'mScheduleTitleTv'", TextView.class);
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
    target.mPrompt2Tv = Utils.findRequiredViewAsType(source, R.id.prompt2_tv, "field 'mPrompt2Tv'", TextView.class);
    // The left and right hour indicators share the onClick handler with the tone views, so the
    // activity tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.hour_indicate_left_tv, "field 'mHourDicateLeftTv' and method 'onClick'");
    target.mHourDicateLeftTv = Utils.castView(view, R.id.hour_indicate_left_tv, "field 'mHourDicateLeftTv'", TextView.class);
    view2131493831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounce blocks further debounced clicks until a re-enable posted to the main thread
        // runs, so quick taps on two of these views give one call.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hour_indicate_right_tv, "field 'mHourDicateRightTv' and method 'onClick'");
    target.mHourDicateRightTv = Utils.castView(view, R.id.hour_indicate_right_tv, "field 'mHourDicateRightTv'", TextView.class);
    view2131493830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tone_tv, "field 'mSaveToneTv' and method 'onClick'");
    target.mSaveToneTv = Utils.castView(view, R.id.save_tone_tv, "field 'mSaveToneTv'", TextView.class);
    view2131493832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The hour list, day tabs and scroll view get fields but no listeners here, so unbind() only
    // nulls them.
    target.mHourRecyclerView = Utils.findRequiredViewAsType(source, R.id.hour_indicate_rv, "field 'mHourRecyclerView'", DragRecyclerView.class);
    target.mDayTabTl = Utils.findRequiredViewAsType(source, R.id.day_tab_tl, "field 'mDayTabTl'", TabLayout.class);
    target.mContentHsv = Utils.findRequiredViewAsType(source, R.id.content_hsv, "field 'mContentHsv'", NestedScrollView.class);
    // The tone selector row has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.select_tone_ll, "method 'onClick'");
    view2131493086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleSettingActivity target = this.target;
    // A second call throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mToggleCb = null;
    target.mScheduleLl = null;
    target.mDescriptionTv = null;
    target.mToneTitleTv = null;
    target.mToneNameTv = null;
    target.mScheduleTitleTv = null;
    target.mPromptTv = null;
    target.mPrompt2Tv = null;
    target.mHourDicateLeftTv = null;
    target.mHourDicateRightTv = null;
    target.mSaveToneTv = null;
    target.mHourRecyclerView = null;
    target.mDayTabTl = null;
    target.mContentHsv = null;

    // Detaching each listener releases the anonymous class that captures the activity.
    view2131493831.setOnClickListener(null);
    view2131493831 = null;
    view2131493830.setOnClickListener(null);
    view2131493830 = null;
    view2131493832.setOnClickListener(null);
    view2131493832 = null;
    view2131493086.setOnClickListener(null);
    view2131493086 = null;
  }
}
