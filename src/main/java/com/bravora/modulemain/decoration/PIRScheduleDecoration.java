package com.bravora.modulemain.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravora.commonutils.utils.DisplayUtil;

/**
 * Spaces the cells of an hour grid of spanCount columns: a gap between rows, none above the first.
 */
public class PIRScheduleDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpace;

    public PIRScheduleDecoration(Context context, int spanCount) {
        mSpanCount = spanCount;
        mSpace = (int) DisplayUtil.dip2px(context, 6);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position >= mSpanCount ? mSpace : 0;
    }
}
