/*
 * Binds CodeScanActivity's title, prompt, album and manual-entry views from a source view tree,
 * and sends debounced clicks on the album row, manual-entry row and light icon to the activity's
 * handlers. The constructor first lets CaptureActivity_ViewBinding bind its own views, then fills
 * this activity's fields. unbind clears those fields and detaches the three listeners before
 * handing over to the superclass, and a second unbind throws.
 */
package com.dalvafen.device.activity.scan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;
import com.dalvafen.device.zxing.android.CaptureActivity_ViewBinding;

public class CodeScanActivity_ViewBinding extends CaptureActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CodeScanActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners; the light icon has no
   * field on the activity, so lightIvView is its only reference here.
   */
  private View albumLlView;

  private View addManualLlView;

  private View lightIvView;

  @UiThread
  public CodeScanActivity_ViewBinding(CodeScanActivity target) {
    // The window's decor view is used as the root, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeScanActivity_ViewBinding(final CodeScanActivity target, View source) {
    // The superclass binds first and is unbound last, so its views are in place before this
    // binding runs.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // lacking any of these views fails at bind time instead of leaving a null field.
    target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
    target.mCommonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mCommonTitleRightTv'", TextView.class);
    target.mCommonTitleRightFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'mCommonTitleRightFl'", FrameLayout.class);
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
    View view;
    // The row is looked up once and reused both for the field and for the listener; the
    // description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.album_ll, "field 'mAlbumLl' and method 'onAlbumClicked'");
    target.mAlbumLl = Utils.castView(view, R.id.album_ll, "field 'mAlbumLl'", LinearLayout.class);
    albumLlView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls
    // onAlbumClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumClicked();
      }
    });
    target.mAlbumTv = Utils.findRequiredViewAsType(source, R.id.album_tv, "field 'mAlbumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_manual_ll, "field 'mAddManualLl' and method 'onManualClicked'");
    target.mAddManualLl = Utils.castView(view, R.id.add_manual_ll, "field 'mAddManualLl'", LinearLayout.class);
    addManualLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualClicked();
      }
    });
    target.mAddManualTv = Utils.findRequiredViewAsType(source, R.id.add_manual_tv, "field 'mAddManualTv'", TextView.class);
    // Only a click handler is bound for the light icon; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.light_iv, "method 'onLightClicked'");
    lightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLightClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CodeScanActivity target = this.target;
    // Reading target into a local first lets the field be nulled at once, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleTv = null;
    target.mCommonTitleRightTv = null;
    target.mCommonTitleRightFl = null;
    target.mPromptTv = null;
    target.mAlbumLl = null;
    target.mAlbumTv = null;
    target.mAddManualLl = null;
    target.mAddManualTv = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity.
    albumLlView.setOnClickListener(null);
    albumLlView = null;
    addManualLlView.setOnClickListener(null);
    addManualLlView = null;
    lightIvView.setOnClickListener(null);
    lightIvView = null;

    super.unbind();
  }
}
