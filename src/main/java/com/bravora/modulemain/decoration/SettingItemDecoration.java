/*
 * Adds space to a settings list from the listener's per-position answers. getItemOffsets reserves
 * a top gap for rows that start a group and a bottom strip of divider height for rows that take a
 * divider. onDraw then paints the divider into that strip, inset from the left. With no listener,
 * no row gets a gap and every row gets a divider.
 */
package com.bravora.modulemain.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.modulemain.R;

/**
 * Spaces the rows of a settings list: a gap above each row that starts a group, and a divider
 * line under each row that wants one. The listener answers both per adapter position.
 */
public class SettingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The group gap, 10 dp converted to pixels.
     */
    private final int mPaddingHeight;
    private final int mDividerHeight;
    /**
     * The divider's left inset, 16 dp in pixels; the divider still runs to the row's right edge.
     */
    private final int mDividerMargin;
    private final Paint mPaint = new Paint();
    private final OnPaddingListener mListener;

    public SettingItemDecoration(Context context, OnPaddingListener listener) {
        mListener = listener;
        mPaddingHeight = (int) DisplayUtil.dip2px(context, 10);
        mDividerHeight = context.getResources().getDimensionPixelSize(R.dimen.common_utils_divider_height);
        mDividerMargin = (int) DisplayUtil.dip2px(context, 16);
        mPaint.setColor(context.getResources().getColor(R.color.src_line_c9));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = mListener != null && mListener.enablePadding(position) ? mPaddingHeight : 0;
        // Must agree with onDraw's test, because onDraw paints into exactly this reserved strip. A
        // null listener means a divider under every row.
        outRect.bottom = mListener == null || mListener.enableDivider(position) ? mDividerHeight : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (mListener == null || mListener.enableDivider(position)) {
                // Drawn from the child's bottom down by mDividerHeight, which is inside the strip
                // getItemOffsets reserved below the row.
                c.drawRect(child.getLeft() + mDividerMargin, child.getBottom(), child.getRight(),
                        child.getBottom() + mDividerHeight, mPaint);
            }
        }
    }

    public interface OnPaddingListener {
        boolean enablePadding(int position);

        boolean enableDivider(int position);
    }
}
