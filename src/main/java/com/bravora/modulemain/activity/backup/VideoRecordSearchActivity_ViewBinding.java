/*
 * Attaches VideoRecordSearchActivity's layout views to its fields and to four handlers:
 * onClickBack, cancel, selectAll and download. The constructor looks up each id under a root view
 * and stores the typed view in the activity. The back and left title frames, the right title text
 * and the bottom card each get a debounced click listener and are also retained in this object.
 * unbind, allowed once, nulls the activity fields first and then removes the four listeners
 * through those retained references.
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

public class VideoRecordSearchActivity_ViewBinding implements Unbinder {
    private VideoRecordSearchActivity target;

    private View titleBackFlView;
    private View titleLeftFlView;
    private View titleRightTvView;
    private View bottomCvView;

    @UiThread
    public VideoRecordSearchActivity_ViewBinding(VideoRecordSearchActivity target) {
        // Uses the decor view as the root, so every id below must be present in the window once
        // the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoRecordSearchActivity_ViewBinding(final VideoRecordSearchActivity target, View source) {
        this.target = target;

        target.mJARecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mJARecyclerView'", JARecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'backFl' and method 'onClickBack'");
        target.backFl = Utils.castView(view, R.id.common_title_back_fl, "field 'backFl'", FrameLayout.class);
        titleBackFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBack();
            }
        });
        // Taps on the left title frame go to cancel, not to onExitEdit as on the other backup
        // screens.
        view = Utils.findRequiredView(source, R.id.common_title_left_fl, "field 'leftFl' and method 'cancel'");
        target.leftFl = Utils.castView(view, R.id.common_title_left_fl, "field 'leftFl'", FrameLayout.class);
        titleLeftFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancel(clickedView);
            }
        });
        target.leftTv = Utils.findRequiredViewAsType(source, R.id.common_title_left_tv, "field 'leftTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.downloadIv = Utils.findRequiredViewAsType(source, R.id.item_download_iv, "field 'downloadIv'", ImageView.class);
        target.downloadTv = Utils.findRequiredViewAsType(source, R.id.item_download_tv, "field 'downloadTv'", TextView.class);
        // Here the right title frame is only looked up and stored. The click target is the right
        // text view, so rightTv, not rightFl, carries selectAll.
        target.rightFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'rightFl'", FrameLayout.class);
        // The retained field for this listener is titleRightTvView, which must stay in step with
        // this id so that unbind detaches the right listener.
        view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'rightTv' and method 'selectAll'");
        target.rightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'rightTv'", TextView.class);
        titleRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selectAll(clickedView);
            }
        });
        target.mPrompt = Utils.findRequiredViewAsType(source, R.id.prompt_ll, "field 'mPrompt'", LinearLayout.class);
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
        // The bottom card is cast to CardView for mBottomCard and routes taps to download.
        view = Utils.findRequiredView(source, R.id.bottom_cv, "field 'mBottomCard' and method 'download'");
        target.mBottomCard = Utils.castView(view, R.id.bottom_cv, "field 'mBottomCard'", CardView.class);
        bottomCvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.download(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoRecordSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line any further call throws, so unbind may be called only once.
        this.target = null;

        target.mJARecyclerView = null;
        target.backFl = null;
        target.leftFl = null;
        target.leftTv = null;
        target.statusTv = null;
        target.downloadIv = null;
        target.downloadTv = null;
        target.rightFl = null;
        target.rightTv = null;
        target.mPrompt = null;
        target.mEmptyTv = null;
        target.mBottomCard = null;

        // The order matters only in that each retained view is used before it is set to null.
        // Swapping the pair would cause a NullPointerException.
        titleBackFlView.setOnClickListener(null);
        titleBackFlView = null;
        titleLeftFlView.setOnClickListener(null);
        titleLeftFlView = null;
        titleRightTvView.setOnClickListener(null);
        titleRightTvView = null;
        bottomCvView.setOnClickListener(null);
        // After this, the binding keeps no reference to any view or to the activity.
        bottomCvView = null;
    }
}
