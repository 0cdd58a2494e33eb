/*
 * Connects the views of CloudExchangeActivity to its fields and click methods, on top of
 * CaptureActivity_ViewBinding, so the super constructor binds the parent's views first and
 * super.unbind releases them last. The constructor searches the given root for each id. It assigns
 * typed views straight to the activity's fields and attaches debounced listeners that call
 * onClickEdit, onLightClicked, onManullayClicked and onAlbumClicked. unbind reverses this: it
 * nulls the fields and detaches the four listeners it kept references to, and it may run only once
 * per binding.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.zxing.android.CaptureActivity_ViewBinding;

public class CloudExchangeActivity_ViewBinding extends CaptureActivity_ViewBinding {
  private CloudExchangeActivity target;

  /**
   * Each of these four views is held here only so unbind can detach its listener; the two row
   * layouts have no matching field on the activity, so this is their only reference.
   */
  private View rightFlClickView;

  private View lightClickView;

  private View addManullyLlView;

  private View albumLlView;

  @UiThread
  public CloudExchangeActivity_ViewBinding(CloudExchangeActivity target) {
    // Searches the activity's whole window, so the content view must already be set; a required id
    // that is absent makes ButterKnife's Utils throw at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudExchangeActivity_ViewBinding(final CloudExchangeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
    target.mCommonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mCommonTitleRightTv'", TextView.class);
    target.mCommonTitleRightFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'mCommonTitleRightFl'", FrameLayout.class);
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
    target.mAlbumTv = Utils.findRequiredViewAsType(source, R.id.album_tv, "field 'mAlbumTv'", TextView.class);
    target.mAddManullyTv = Utils.findRequiredViewAsType(source, R.id.add_manully_tv, "field 'mAddManullyTv'", TextView.class);
    View view;
    // Fetched once as a plain View, so the same instance is cast into the field, remembered for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mRightImageViewFl' and method 'onClickEdit'");
    target.mRightImageViewFl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mRightImageViewFl'", FrameLayout.class);
    rightFlClickView = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still pending, so a
    // fast double tap calls onClickEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    target.mInputImage = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mInputImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.light_iv, "field 'mLightIv' and method 'onLightClicked'");
    target.mLightIv = Utils.castView(view, R.id.light_iv, "field 'mLightIv'", ImageView.class);
    lightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLightClicked();
      }
    });
    target.mAddManullyIv = Utils.findRequiredViewAsType(source, R.id.add_manully_iv, "field 'mAddManullyIv'", ImageView.class);
    target.mAlbumIv = Utils.findRequiredViewAsType(source, R.id.album_iv, "field 'mAlbumIv'", ImageView.class);
    // Only a click method is bound to this row, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.add_manully_ll, "method 'onManullayClicked'");
    addManullyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManullayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.album_ll, "method 'onAlbumClicked'");
    albumLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CloudExchangeActivity target = this.target;
    // A second unbind call ends here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleTv = null;
    target.mCommonTitleRightTv = null;
    target.mCommonTitleRightFl = null;
    target.mPromptTv = null;
    target.mAlbumTv = null;
    target.mAddManullyTv = null;
    target.mRightImageViewFl = null;
    target.mInputImage = null;
    target.mLightIv = null;
    target.mAddManullyIv = null;
    target.mAlbumIv = null;

    // Removing the listeners breaks the path from these views back to the activity that each
    // anonymous listener captures.
    rightFlClickView.setOnClickListener(null);
    rightFlClickView = null;
    lightClickView.setOnClickListener(null);
    lightClickView = null;
    addManullyLlView.setOnClickListener(null);
    addManullyLlView = null;
    albumLlView.setOnClickListener(null);
    albumLlView = null;

    super.unbind();
  }
}
