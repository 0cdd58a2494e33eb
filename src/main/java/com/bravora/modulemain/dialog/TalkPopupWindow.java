/*
 * Shows a popup with a frame animation centred over an Activity's window. The constructor requires
 * an Activity, whose decor view serves as the anchor. It also builds the popup once, binds the
 * image view and extracts its AnimationDrawable. show places the popup and starts the animation.
 * The class registers itself as the dismiss listener, so every dismissal stops the animation.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;

public class TalkPopupWindow implements PopupWindow.OnDismissListener {

    private Context mContext;
    private View mDecorView;
    private PopupWindow mWindow;
    private AnimationDrawable mTalkAniDra;

    @BindView(R2.id.display_talk_fl)
    FrameLayout mDisplayTalkFl;
    @BindView(R2.id.display_talk_iv)
    ImageView mDisplayTalkIv;

    public TalkPopupWindow(Context context) {
        // Any other Context type is rejected before it is used, because the Activity's decor view
        // is needed as the popup anchor.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("Only context instanceof \"Activity\" can use!");
        }

        this.mContext = context;
        this.mDecorView = ((Activity) mContext).getWindow().getDecorView();

        intiView();
    }

    private void intiView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_talk_animation_layout, null);
        // The popup is created non-focusable and then made focusable on the next line.
        mWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(false);
        // Returning true consumes every touch event, so taps on the popup do nothing.
        mWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        ButterKnife.bind(this, rootView);

        // The background is set and then read back as an AnimationDrawable; the cast succeeds only
        // if that drawable is an animation.
        mDisplayTalkIv.setBackgroundResource(R.drawable.main_ani_list_talk);
        mTalkAniDra = (AnimationDrawable)mDisplayTalkIv.getBackground();

        // Registering as the dismiss listener means onDismiss runs on every dismissal, whether
        // from dismiss() or any other path.
        mWindow.setOnDismissListener(this);
    }

    public void show() {
        if (mWindow != null && mDecorView != null) {
            // The popup is centred with zero offset in the window that contains the decor view.
            mWindow.showAtLocation(mDecorView, Gravity.CENTER, 0, 0);
            mTalkAniDra.start();
        }
    }

    public void dismiss() {
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }

    public boolean isShowing() {
        // Returns false when no popup window exists, instead of throwing.
        if (mWindow != null) {
            return mWindow.isShowing();
        }
        return false;
    }

    @Override
    public void onDismiss() {
        // Stopping here keeps the animation from running after the popup has closed.
        if (mTalkAniDra != null) {
            mTalkAniDra.stop();
        }
    }
}
