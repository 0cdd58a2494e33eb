/*
 * Butter Knife binding for a row holder of ListSelcetTimeDialog. It fills the holder's text and
 * background fields from the row view, and unbind sets them back to null. A second unbind throws
 * IllegalStateException, and no click is wired here.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

/**
 * Binds a row of ListSelcetTimeDialog's list: its text and its background, whose click the holder
 * wires itself.
 */
public class ListSelcetTimeDialog$MyViewHolder_ViewBinding implements Unbinder {
  private ListSelcetTimeDialog.MyViewHolder target;

  @UiThread
  public ListSelcetTimeDialog$MyViewHolder_ViewBinding(ListSelcetTimeDialog.MyViewHolder target, View source) {
    this.target = target;

    // source is the row's item view; a missing id or a view of the wrong type throws.
    target.contentTitleTv = Utils.findRequiredViewAsType(source, R.id.item_content_title_tv, "field 'contentTitleTv'", TextView.class);
    target.itemBgLl = Utils.findRequiredViewAsType(source, R.id.item_bg_ll, "field 'itemBgLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListSelcetTimeDialog.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTitleTv = null;
    target.itemBgLl = null;
  }
}
