/*
 * Adds spacing around the items of a device list RecyclerView. The gap size comes from one of two
 * dimension resources, chosen in the constructor by the ODM style flags. In a grid, each item gets
 * side offsets by its column, mirrored for right-to-left locales, and a double-height bottom gap
 * on every row except the last. In a linear list, items are separated by bottom gaps, the first
 * item also gets a top gap, and the last item gets no bottom gap. Staggered grids and other layout
 * managers get no bottom offset.
 */
package com.bravora.modulemain.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.text.TextUtilsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.bravora.commonutils.odm.ListConstants;
import com.bravora.modulemain.R;

import java.util.Locale;

public class DeviceListDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "DeviceListDecoration";
    private Context mContext;
    private Paint mPaint;
    /**
     * Read once from the default locale when the decoration is built, not from the RecyclerView,
     * so a later locale change is not reflected until a new decoration is created.
     */
    private final int mDirection;

    /**
     * Gap size in pixels; grids use twice this value below each row, and linear lists use it once.
     */
    private int mDividerHeight = 0;

    public DeviceListDecoration(Context context) {
        mContext = context;

        // If either ODM flag is set, the ODM divider dimension is used; only when both are false
        // is the common dimension used.
        if (ListConstants.ODM_DIFFERENT_STYLE || ListConstants.ODM_STYLE) {
            mDividerHeight = context.getResources().getDimensionPixelSize(R.dimen.main_item_device_list_divider);
        } else {
            mDividerHeight = context.getResources().getDimensionPixelSize(R.dimen.main_item_device_list_divider_common);
        }
        mPaint = new Paint();
        //分隔线高度
        mPaint.setStrokeWidth(mDividerHeight);
        //抗锯齿
        mPaint.setAntiAlias(true);
        // 线的颜色值
        mPaint.setColor(mContext.getResources().getColor(R.color.src_c6));
        // Compared against View.LAYOUT_DIRECTION_LTR in getItemOffsets to decide which side of an
        // edge column is the outer edge.
        mDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so this check must come before the linear
        // one or grids would take the linear branch.
        if (layoutManager instanceof GridLayoutManager){
            // 1.给偏移量属性outRect赋值
            outRect.bottom = mDividerHeight * 2;
            // 2.得到GridLayoutManager的每一行的数目
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // 3.得到孩子与爹的位置关系
            int itemPosition = parent.getChildAdapterPosition(view);// 得到的是position
            // The column is the position modulo spanCount; with spanCount 3, positions 0 and 3
            // take this first-column branch, 2 and 5 the last-column branch, and 1 and 4 the
            // middle one. With spanCount 1, every position lands here.
            if (itemPosition % spanCount == 0){
                // In LTR the first column is the leftmost, so its outer left edge gets 0 and its
                // inner right edge gets the gap; RTL swaps the sides.
                if (mDirection == View.LAYOUT_DIRECTION_LTR) {
                    outRect.left = 0;
                    outRect.right = mDividerHeight;
                } else {
                    outRect.right = 0;
                    outRect.left = mDividerHeight;
                }
            }else  if (itemPosition % spanCount == spanCount -1){
                if (mDirection == View.LAYOUT_DIRECTION_LTR) {
                    outRect.left = mDividerHeight;
                    outRect.right = 0;
                } else {
                    outRect.right = mDividerHeight;
                    outRect.left = 0;
                }
            }else {
                // A middle column gets the gap on both sides, so both direction branches set the
                // same values.
                if (mDirection == View.LAYOUT_DIRECTION_LTR) {
                    outRect.left = mDividerHeight;
                    outRect.right = mDividerHeight;
                } else {
                    outRect.right = mDividerHeight;
                    outRect.left = mDividerHeight;
                }
            }
            //得到最后一行
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter!=null){
                int totalCount = adapter.getItemCount();
                // This computes the last row index as ceil(totalCount / spanCount) - 1. With 7
                // items in 3 columns, 7/3 = 2, the remainder bumps it to 3, and the decrement
                // gives 2, so only position 6 loses its bottom gap. With 6 items the result is 1,
                // so positions 3 to 5 lose it.
                int lastRowIndex = totalCount/spanCount;
                if (totalCount % spanCount != 0){
                    lastRowIndex++;
                }
                int currentRowsCount = itemPosition/spanCount;
                lastRowIndex--;
                // With an empty adapter the last row index becomes -1 and matches no row, so the
                // doubled bottom gap stays.
                if (currentRowsCount == lastRowIndex){
                    outRect.bottom = 0;
                }
            }
        }else if (layoutManager instanceof LinearLayoutManager){
            //给偏移量属性outRect赋值
            outRect.bottom = mDividerHeight;
            int itemPosition = parent.getChildAdapterPosition(view);
            // Only the first item gets a top gap, so the list starts with one gap above it,
            // matching the gaps between items.
            if (itemPosition == 0){
                outRect.top = mDividerHeight;
            }
            // This branch reads the adapter's count directly, so it needs an adapter attached. The
            // last item gets no bottom gap, so no space is left after the final row.
            if (itemPosition == parent.getAdapter().getItemCount()- 1){
                outRect.bottom = 0;
            }
        }else if (layoutManager instanceof StaggeredGridLayoutManager){
            // Staggered grids keep whatever left, right and top offsets the base class set and get
            // no bottom spacing.
            outRect.bottom = 0;
        }else {
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        //判断 布局管理
        if (layoutManager instanceof GridLayoutManager) {
            // nothing is drawn for grid layouts
        } else if (layoutManager instanceof LinearLayoutManager) {
            int paddingLeft = parent.getPaddingLeft();
            int right = parent.getMeasuredWidth();
            for (int i = 0; i < childCount; i++) {
                View childView = parent.getChildAt(i);
                int bottom = childView.getBottom();
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

        }
    }
}
