package com.bravora.modulemain.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A grid of on/off cells that can be set by dragging: the cell first touched is flipped, and every
 * cell the finger then passes over takes that same new value. Each change is handed to
 * OnDragChangeListener; the last one of a gesture comes with isStop = true.
 */
public class DragRecyclerView extends RecyclerView {

    private OnDragChangeListener mListener;
    private int mLastPosition = NO_POSITION;
    private boolean mDragValue;

    public DragRecyclerView(Context context) {
        super(context);
    }

    public DragRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDragChangeListener(OnDragChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The cells take the gesture instead of scrolling.
        return mListener != null || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mListener == null) {
            return super.onTouchEvent(e);
        }
        int position = positionAt(e.getX(), e.getY());
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastPosition = position;
                if (position != NO_POSITION) {
                    mDragValue = !mListener.getItemValue(position);
                    mListener.updateItemValue(position, mDragValue, false);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (position != NO_POSITION && position != mLastPosition) {
                    if (mLastPosition == NO_POSITION) {
                        mDragValue = !mListener.getItemValue(position);
                    }
                    mLastPosition = position;
                    mListener.updateItemValue(position, mDragValue, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mLastPosition != NO_POSITION) {
                    mListener.updateItemValue(mLastPosition, mDragValue, true);
                }
                mLastPosition = NO_POSITION;
                return true;
            default:
                return true;
        }
    }

    private int positionAt(float x, float y) {
        View child = findChildViewUnder(x, y);
        return child == null ? NO_POSITION : getChildAdapterPosition(child);
    }

    public interface OnDragChangeListener {
        boolean getItemValue(int position);

        void updateItemValue(int position, boolean val, boolean isStop);
    }
}
