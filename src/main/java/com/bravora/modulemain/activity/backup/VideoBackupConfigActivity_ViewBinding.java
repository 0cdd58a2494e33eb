/*
 * Connects the views in VideoBackupConfigActivity's layout to the activity's fields and click
 * handlers, and later disconnects them. The constructor looks up each view by id under a root view
 * and stores it in the activity. It also attaches debounced click listeners that forward to
 * onSearch and onClickBack. The two clickable views are kept in this object so that unbind can
 * detach their listeners. unbind may run only once, after construction, and it clears both the
 * activity fields and the references held here.
 */
package com.bravora.modulemain.activity.backup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class VideoBackupConfigActivity_ViewBinding implements Unbinder {
    private VideoBackupConfigActivity target;

    private View titleRightFlView;
    private View titleBackFlView;

    @UiThread
    public VideoBackupConfigActivity_ViewBinding(VideoBackupConfigActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoBackupConfigActivity_ViewBinding(final VideoBackupConfigActivity target, View source) {
        this.target = target;

        target.mJARecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mJARecyclerView'", JARecyclerView.class);
        target.mCommonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mCommonTitleRightTv'", TextView.class);
        View view;
        // The description string is used only in the error that is raised when the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mCommonTitleRightFl' and method 'onSearch'");
        target.mCommonTitleRightFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mCommonTitleRightFl'", FrameLayout.class);
        // Kept apart from the activity field because unbind nulls that field first and still needs
        // this reference to remove the listener.
        titleRightFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSearch(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
        titleBackFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoBackupConfigActivity target = this.target;
        // A second call finds target already null and throws, so unbind is single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJARecyclerView = null;
        target.mCommonTitleRightTv = null;
        target.mCommonTitleRightFl = null;

        titleRightFlView.setOnClickListener(null);
        titleRightFlView = null;
        titleBackFlView.setOnClickListener(null);
        titleBackFlView = null;
    }
}
