/*
 * The constructor builds the spinner and the text, one above the other. show and hide only switch
 * visibility, so the child views are reused between uses.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A centred spinner with an optional line of text, shown while something loads.
 */
public class LoadingLayout extends LinearLayout {

    private final TextView mTipTv;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        mTipTv = new TextView(context);
        // The text stays hidden until show() is given a tip.
        mTipTv.setVisibility(GONE);
        addView(mTipTv);
    }

    public void show(String tip) {
        mTipTv.setText(tip);
        // A null tip hides the line, while an empty tip leaves it visible but blank.
        mTipTv.setVisibility(tip == null ? GONE : VISIBLE);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public boolean isShowing() {
        // Checks only this layout's own visibility, so it returns true even when a parent is
        // hidden.
        return getVisibility() == View.VISIBLE;
    }
}
