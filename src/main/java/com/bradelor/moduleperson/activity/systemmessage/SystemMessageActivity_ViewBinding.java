/*
 * Looks up the views of a system-message screen, stores them in fields of a SystemMessageActivity,
 * and routes clicks on three of them to its handler methods; unbind reverses all of this. The
 * one-argument constructor passes the activity's window root to the two-argument constructor,
 * which does every lookup and throws if a required id is absent or has the wrong type. The binder
 * keeps the target and the three clickable views so that unbind can clear the activity's fields
 * and detach the listeners. Unbind may succeed only once per binding.
 */
package com.bradelor.moduleperson.activity.systemmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a second unbind then fails.
   */
  private SystemMessageActivity target;

  /**
   * Held only so unbind can remove this view's click listener. The same applies to the two fields
   * below.
   */
  private View loadingAgainView;

  private View personalPushView;

  private View noticeMessageView;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    // The decor view is the root of the activity's window, so ids are searched across the whole
    // content view. The content must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    this.target = target;

    View view;
    target.systemMsgRecyclerview = Utils.findRequiredViewAsType(source, R.id.system_msg_recyclerview, "field 'systemMsgRecyclerview'", RecyclerView.class);
    target.systemMsgRefresh = Utils.findRequiredViewAsType(source, R.id.system_msg_refresh, "field 'systemMsgRefresh'", SwipeRefreshLayout.class);
    target.noMessageLl = Utils.findRequiredViewAsType(source, R.id.no_message_ll, "field 'noMessageLl'", LinearLayout.class);
    target.noMessageIv = Utils.findRequiredViewAsType(source, R.id.no_message_iv, "field 'noMessageIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_dada_tv, "field 'noDataTv'", TextView.class);
    target.offlineLl = Utils.findRequiredViewAsType(source, R.id.offline_ll, "field 'offlineLl'", LinearLayout.class);
    target.offlineIv = Utils.findRequiredViewAsType(source, R.id.offline_iv, "field 'offlineIv'", ImageView.class);
    target.offlineTipsTv = Utils.findRequiredViewAsType(source, R.id.offline_tips_tv, "field 'offlineTipsTv'", TextView.class);
    // Fetched as a plain View first so the same reference can be cast into the field, have a
    // listener attached and be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.loading_again_tv, "field 'loadingAgainTv' and method 'onClickLoadAgain'");
    target.loadingAgainTv = Utils.castView(view, R.id.loading_again_tv, "field 'loadingAgainTv'", TextView.class);
    loadingAgainView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread. Rapid repeated taps therefore trigger a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLoadAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_push_ll, "field 'personalPushLl' and method 'onClickPersonalPush'");
    target.personalPushLl = Utils.castView(view, R.id.personal_push_ll, "field 'personalPushLl'", LinearLayout.class);
    personalPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPersonalPush();
      }
    });
    target.systemMsgType = Utils.findRequiredViewAsType(source, R.id.system_message_type, "field 'systemMsgType'", LinearLayout.class);
    target.personalPushTv = Utils.findRequiredViewAsType(source, R.id.personal_push_tv, "field 'personalPushTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notice_message_ll, "field 'noticeMessageLl' and method 'onClickNoticeMessage'");
    target.noticeMessageLl = Utils.castView(view, R.id.notice_message_ll, "field 'noticeMessageLl'", LinearLayout.class);
    noticeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNoticeMessage();
      }
    });
    target.noticeMessageTv = Utils.findRequiredViewAsType(source, R.id.notice_message_tv, "field 'noticeMessageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields that may belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemMsgRecyclerview = null;
    target.systemMsgRefresh = null;
    target.noMessageLl = null;
    target.noMessageIv = null;
    target.noDataTv = null;
    target.offlineLl = null;
    target.offlineIv = null;
    target.offlineTipsTv = null;
    target.loadingAgainTv = null;
    target.personalPushLl = null;
    target.systemMsgType = null;
    target.personalPushTv = null;
    target.noticeMessageLl = null;
    target.noticeMessageTv = null;

    // Detaching the anonymous listeners stops these views from keeping the activity reachable
    // through the captured target.
    loadingAgainView.setOnClickListener(null);
    loadingAgainView = null;
    personalPushView.setOnClickListener(null);
    personalPushView = null;
    noticeMessageView.setOnClickListener(null);
    noticeMessageView = null;
  }
}
