/*
 * Reserves a gap of mHeight pixels below each row except the adapter's last item, then paints a
 * rectangle of mPaint's colour into that gap across the list's width inside its left and right
 * padding. getItemOffsets and onDraw both decide through isLast, so the space reserved and the
 * space painted agree.
 */
package com.bravora.commonutils.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider of the given height and colour under every row but the last.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHeight;
    private final Paint mPaint = new Paint();

    public DefaultItemDecoration(Context context, @DimenRes int heightRes, @ColorRes int colorRes) {
        // Resolved once to whole pixels at construction; a later change of the resource is not
        // picked up.
        mHeight = context.getResources().getDimensionPixelSize(heightRes);
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter, or one with no adapter position, counts as last and gets no gap.
        // With 5 items, only position 4 is last.
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // Begins below the child's bottom margin, where the offset added by getItemOffsets
            // starts.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
