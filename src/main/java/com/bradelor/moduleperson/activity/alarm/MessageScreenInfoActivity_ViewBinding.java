/*
 * Connects the views of a MessageScreenInfoActivity layout to the activity's fields and click
 * methods, and later disconnects them. The constructor first lets the base binding do its own
 * lookups. It then finds each view by id under the source view, assigns typed fields on the
 * target, and attaches debounced click listeners that call the activity's handlers. unbind
 * reverses this once: it clears the target's fields, detaches the listeners from the views it
 * kept, and finishes with the base unbind.
 */
package com.bradelor.moduleperson.activity.alarm;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class MessageScreenInfoActivity_ViewBinding extends BaseMessageScreenInfoActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields; set to null by unbind, which marks the
   * bindings as cleared.
   */
  private MessageScreenInfoActivity target;

  /**
   * Every view that gets a click listener is kept here, including save and share, which have no
   * field on the target, so unbind can detach each listener.
   */
  private View mLeftArrowView;
  private View mRightArrowView;
  private View mLookOverVideoView;
  private View mSaveView;
  private View mShareView;

  @UiThread
  public MessageScreenInfoActivity_ViewBinding(MessageScreenInfoActivity target) {
    // The window's decor view is used as the lookup root, so any id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageScreenInfoActivity_ViewBinding(final MessageScreenInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and uses this description to name the field and
    // method in the error; the same view serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.person_screen_info_left_arrow_iv, "field 'mLeftArrowIv' and method 'onClickLeftArrow'");
    target.mLeftArrowIv = Utils.castView(view, R.id.person_screen_info_left_arrow_iv, "field 'mLeftArrowIv'", ImageView.class);
    mLeftArrowView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap calls onClickLeftArrow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftArrow();
      }
    });
    view = Utils.findRequiredView(source, R.id.person_screen_info_right_arrow_iv, "field 'mRightArrowIv' and method 'onClickRightArrow'");
    target.mRightArrowIv = Utils.castView(view, R.id.person_screen_info_right_arrow_iv, "field 'mRightArrowIv'", ImageView.class);
    mRightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightArrow();
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.mDeviceTypeTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_type_tv, "field 'mDeviceTypeTv'", TextView.class);
    target.mMessageTimeTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_message_time_tv, "field 'mMessageTimeTv'", TextView.class);
    target.mDeviceNameTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_name_tv, "field 'mDeviceNameTv'", TextView.class);
    target.mDeviceTimeLl = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_time_ll, "field 'mDeviceTimeLl'", LinearLayout.class);
    target.mDeviceTimePromptTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_time_prompt_tv, "field 'mDeviceTimePromptTv'", TextView.class);
    target.mDeviceTimeTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_time_tv, "field 'mDeviceTimeTv'", TextView.class);
    target.mDeviceChannelTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_channel_tv, "field 'mDeviceChannelTv'", TextView.class);
    target.mDeviceIdTv = Utils.findRequiredViewAsType(source, R.id.person_screen_info_device_id_tv, "field 'mDeviceIdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_screen_info_look_over_video_tv, "field 'mLookOverVideoTv' and method 'onClickLookOver'");
    target.mLookOverVideoTv = Utils.castView(view, R.id.person_screen_info_look_over_video_tv, "field 'mLookOverVideoTv'", TextView.class);
    mLookOverVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLookOver();
      }
    });
    target.mImageGalleryVp = Utils.findRequiredViewAsType(source, R.id.person_screen_info_vp, "field 'mImageGalleryVp'", ViewPager.class);
    // The save view is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.person_screen_info_save_tv, "method 'onClickSave'");
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    // This id belongs to the shared title bar, so it must be present under the same source view as
    // the screen's own ids.
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "method 'onClickShare'");
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
  }

  @Override
  public void unbind() {
    MessageScreenInfoActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftArrowIv = null;
    target.mRightArrowIv = null;
    target.mDeviceTypeTv = null;
    target.mMessageTimeTv = null;
    target.mDeviceNameTv = null;
    target.mDeviceTimeLl = null;
    target.mDeviceTimePromptTv = null;
    target.mDeviceTimeTv = null;
    target.mDeviceChannelTv = null;
    target.mDeviceIdTv = null;
    target.mLookOverVideoTv = null;
    target.mImageGalleryVp = null;

    // Removing each listener drops the anonymous classes that hold a reference to the activity, so
    // the views no longer point back at it.
    mLeftArrowView.setOnClickListener(null);
    mLeftArrowView = null;
    mRightArrowView.setOnClickListener(null);
    mRightArrowView = null;
    mLookOverVideoView.setOnClickListener(null);
    mLookOverVideoView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
