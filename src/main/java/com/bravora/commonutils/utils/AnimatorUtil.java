package com.bravora.commonutils.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Ready-made animators.
 */
public class AnimatorUtil {

    /**
     * A steady spin of the view from one angle to another, repeated until cancelled.
     *
     * @param duration the time of one turn, in ms
     */
    public static Animator getRotateTransactionAni(float fromDegrees, float toDegrees, long duration, View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", fromDegrees, toDegrees);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
}
