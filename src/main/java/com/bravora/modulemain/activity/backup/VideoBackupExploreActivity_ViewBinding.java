/*
 * Wires the layout of VideoBackupExploreActivity into its fields and five click handlers, then
 * tears that wiring down. The constructor finds every view by id under a root view and assigns it
 * to the matching activity field. It installs debounced listeners on the right, left and back
 * title areas, the bottom edit card and the add text. These call onClickEdit, onExitEdit,
 * onClickBack, onDelete and addVideo. Those five views are remembered here so that unbind, which
 * may run once, can remove their listeners after it has cleared the activity fields.
 */
package com.bravora.modulemain.activity.backup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class VideoBackupExploreActivity_ViewBinding implements Unbinder {
    private VideoBackupExploreActivity target;

    private View titleRightFlView;
    private View titleLeftFlView;
    private View titleBackFlView;
    private View bottomEditCvView;
    private View bottomAddTvView;

    @UiThread
    public VideoBackupExploreActivity_ViewBinding(VideoBackupExploreActivity target) {
        // The decor view contains the whole window, so any id in the activity's content can be
        // reached, provided setContentView has already run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoBackupExploreActivity_ViewBinding(final VideoBackupExploreActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is absent or the view is not a
        // JARecyclerView. A layout change therefore fails here at bind time instead of as a later
        // null access.
        target.mJARecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mJARecyclerView'", JARecyclerView.class);
        View view;
        // findRequiredView returns an untyped View. castView then checks that it is a FrameLayout,
        // and the same instance serves as both the field and the listener host.
        view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'rightFl' and method 'onClickEdit'");
        target.rightFl = Utils.castView(view, R.id.common_title_right_fl, "field 'rightFl'", FrameLayout.class);
        titleRightFlView = view;
        // The debouncing wrapper drops a tap that arrives before the previous tap's re-enable has
        // run, so a quick double tap does not reach onClickEdit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEdit(clickedView);
            }
        });
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'rightTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.common_title_left_fl, "field 'leftFl' and method 'onExitEdit'");
        target.leftFl = Utils.castView(view, R.id.common_title_left_fl, "field 'leftFl'", FrameLayout.class);
        titleLeftFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onExitEdit(clickedView);
            }
        });
        target.leftTv = Utils.findRequiredViewAsType(source, R.id.common_title_left_tv, "field 'leftTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'backFl' and method 'onClickBack'");
        target.backFl = Utils.castView(view, R.id.common_title_back_fl, "field 'backFl'", FrameLayout.class);
        titleBackFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // onClickBack takes no argument, so the clicked view is dropped here.
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_edit_cv, "field 'bottomEditCv' and method 'onDelete'");
        target.bottomEditCv = Utils.castView(view, R.id.bottom_edit_cv, "field 'bottomEditCv'", CardView.class);
        bottomEditCvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDelete(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_add_tv, "field 'bottomAddTv' and method 'addVideo'");
        target.bottomAddTv = Utils.castView(view, R.id.bottom_add_tv, "field 'bottomAddTv'", TextView.class);
        bottomAddTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addVideo(clickedView);
            }
        });
        // These remaining views get no listener, so they are only assigned here and nulled in
        // unbind, and no extra reference is tracked for them.
        target.bottomAddLl = Utils.findRequiredViewAsType(source, R.id.bottom_add_ll, "field 'bottomAddLl'", LinearLayout.class);
        target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
        target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
        target.mPrompt = Utils.findRequiredViewAsType(source, R.id.prompt_ll, "field 'mPrompt'", LinearLayout.class);
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoBackupExploreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so a repeated call is stopped by the check above.
        this.target = null;

        target.mJARecyclerView = null;
        target.rightFl = null;
        target.rightTv = null;
        target.leftFl = null;
        target.leftTv = null;
        target.backFl = null;
        target.bottomEditCv = null;
        target.bottomAddTv = null;
        target.bottomAddLl = null;
        target.deleteIv = null;
        target.deleteTv = null;
        target.mPrompt = null;
        target.mEmptyTv = null;

        // Removing each listener drops the view's hold on the anonymous listener, which captures
        // the activity. Without this, the views would keep the activity reachable even though its
        // fields are now null.
        titleRightFlView.setOnClickListener(null);
        titleRightFlView = null;
        titleLeftFlView.setOnClickListener(null);
        titleLeftFlView = null;
        titleBackFlView.setOnClickListener(null);
        titleBackFlView = null;
        bottomEditCvView.setOnClickListener(null);
        bottomEditCvView = null;
        bottomAddTvView.setOnClickListener(null);
        bottomAddTvView = null;
    }
}
