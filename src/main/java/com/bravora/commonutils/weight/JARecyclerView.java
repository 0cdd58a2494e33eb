/*
 * A RecyclerView subclass that adds no behaviour of its own; its three constructors pass their
 * arguments straight to the matching RecyclerView constructors, so it can be built in code or
 * inflated from layouts.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The RecyclerView the app's layouts use for their lists.
 */
public class JARecyclerView extends RecyclerView {

    public JARecyclerView(Context context) {
        super(context);
    }

    public JARecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JARecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
