/*
 * Binds the views of VideoBackupExploreByDeviceActivity to its fields and routes four clickable
 * views to its handlers. The constructor finds each view by id under a source root and casts it to
 * the field's type. It wires debounced listeners from the right, back and left title areas and the
 * bottom edit card to onClickEdit, onClickBack, onExitEdit and onDelete. unbind reverses this
 * once: it nulls every activity field, then uses the four views retained here to remove their
 * listeners.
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

public class VideoBackupExploreByDeviceActivity_ViewBinding implements Unbinder {
    private VideoBackupExploreByDeviceActivity target;

    private View titleRightFlView;
    private View titleBackFlView;
    private View titleLeftFlView;
    private View bottomEditCvView;

    @UiThread
    public VideoBackupExploreByDeviceActivity_ViewBinding(VideoBackupExploreByDeviceActivity target) {
        // Delegates to the two-argument constructor with the decor view as the lookup root, which
        // requires the content view to be in place already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoBackupExploreByDeviceActivity_ViewBinding(final VideoBackupExploreByDeviceActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class raises IllegalStateException with this
        // description, which stops binding partway through.
        target.mJARecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mJARecyclerView'", JARecyclerView.class);
        View view;
        // The view is fetched untyped first because it is used twice, once cast into rightFl and
        // once as the host for the click listener.
        view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'rightFl' and method 'onClickEdit'");
        target.rightFl = Utils.castView(view, R.id.common_title_right_fl, "field 'rightFl'", FrameLayout.class);
        titleRightFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEdit(clickedView);
            }
        });
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'rightTv'", TextView.class);
        // The back area is both a field and a click target, so it is cast and also retained for
        // listener removal.
        view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'backFl' and method 'onClickBack'");
        target.backFl = Utils.castView(view, R.id.common_title_back_fl, "field 'backFl'", FrameLayout.class);
        titleBackFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBack();
            }
        });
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
        // The edit card is a CardView; its click goes to onDelete with the tapped view.
        view = Utils.findRequiredView(source, R.id.bottom_edit_cv, "field 'bottomEditCv' and method 'onDelete'");
        target.bottomEditCv = Utils.castView(view, R.id.bottom_edit_cv, "field 'bottomEditCv'", CardView.class);
        bottomEditCvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDelete(clickedView);
            }
        });
        // The delete icon, delete label, prompt and empty text have no listener, so only the
        // activity holds them.
        target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
        target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
        target.mPrompt = Utils.findRequiredViewAsType(source, R.id.prompt_ll, "field 'mPrompt'", LinearLayout.class);
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local before clearing it lets the rest of the method work on
        // the activity while this object already reports itself unbound.
        VideoBackupExploreByDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJARecyclerView = null;
        target.rightFl = null;
        target.rightTv = null;
        target.backFl = null;
        target.leftFl = null;
        target.leftTv = null;
        target.bottomEditCv = null;
        target.deleteIv = null;
        target.deleteTv = null;
        target.mPrompt = null;
        target.mEmptyTv = null;

        // These retained views are still valid here, because only the activity's copies were
        // nulled above.
        titleRightFlView.setOnClickListener(null);
        titleRightFlView = null;
        titleBackFlView.setOnClickListener(null);
        titleBackFlView = null;
        titleLeftFlView.setOnClickListener(null);
        titleLeftFlView = null;
        bottomEditCvView.setOnClickListener(null);
        bottomEditCvView = null;
    }
}
