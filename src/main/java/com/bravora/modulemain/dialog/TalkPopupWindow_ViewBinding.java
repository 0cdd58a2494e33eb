/*
 * Butter Knife binding for TalkPopupWindow. It fills the popup's frame and icon fields from the
 * given source view, throwing if either id is missing or of another type. unbind sets them back to
 * null and throws on a second call.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

/**
 * Binds the talk popup's frame and animated icon.
 */
public class TalkPopupWindow_ViewBinding implements Unbinder {
  private TalkPopupWindow target;

  @UiThread
  public TalkPopupWindow_ViewBinding(TalkPopupWindow target, View source) {
    // Kept so unbind can reach the popup.
    this.target = target;

    target.mDisplayTalkFl = Utils.findRequiredViewAsType(source, R.id.display_talk_fl, "field 'mDisplayTalkFl'", FrameLayout.class);
    target.mDisplayTalkIv = Utils.findRequiredViewAsType(source, R.id.display_talk_iv, "field 'mDisplayTalkIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDisplayTalkFl = null;
    target.mDisplayTalkIv = null;
  }
}
