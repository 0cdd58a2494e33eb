/*
 * Keeps a scroll offset in pixels that touch handling, a Scroller and a repeating animation
 * Runnable move, and draws every item relative to that offset around the vertical centre. A drag
 * changes the offset directly; on release a fling or tap starts the Scroller and
 * startScrollAnimation posts mScrollRunnable, which steps the offset each frame, then snaps to the
 * nearest item and finally calls onPicker. mSelectedIndex changes only in select and onPicker, so
 * while the wheel moves the drawn middle item can differ from getSelectText.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A vertical wheel of texts with the selected one in the middle. Dragging or flinging moves the
 * wheel; when it comes to rest on an item (or a tapped item has been scrolled to the middle) that
 * item becomes the selection and OnPickerChangedListener hears of it. Setting items or a value
 * selects without telling the listener. Number items (setValueItems) read with two digits at
 * least, e.g. "08".
 */
public class TextPickerView extends View {

    /**
     * Rows the default height holds: with 40 px rows that is 200 px, two items above the middle
     * and two below.
     */
    private static final int VISIBLE_COUNT = 5;
    /**
     * Milliseconds for snapping, or for scrolling a tapped item, to the middle.
     */
    private static final int SNAP_DURATION = 200;

    private final List<String> mItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final float mTextSize;
    private final int mItemHeight;

    private VelocityTracker mVelocityTracker;
    /** The wheel's position: item i is in the middle when mScrollY == i * mItemHeight. */
    private int mScrollY;
    private int mSelectedIndex;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private OnPickerChangedListener mListener;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // While the Scroller still runs, its position is copied and the runnable reposts
            // itself for the next frame.
            if (mScroller.computeScrollOffset()) {
                mScrollY = mScroller.getCurrY();
                invalidate();
                ViewCompat.postOnAnimation(TextPickerView.this, this);
                return;
            }
            // Once the Scroller stops off an item, a second pass snaps there, e.g. a drag released
            // without a fling at 130 px with 40 px rows snaps to 120, index 3; only an exact
            // alignment calls onPicker.
            int target = nearestIndex() * mItemHeight;
            if (mScrollY != target) {
                mScroller.startScroll(0, mScrollY, 0, target - mScrollY, SNAP_DURATION);
                ViewCompat.postOnAnimation(TextPickerView.this, this);
            } else {
                onPicker();
            }
        }
    };

    public TextPickerView(Context context) {
        this(context, null);
    }

    public TextPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // 16 sp in pixels, and a row is 2.5 times that, e.g. 40 px at scale 1.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mItemHeight = (int) (mTextSize * 2.5f);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnPickerChangedListener(OnPickerChangedListener listener) {
        mListener = listener;
    }

    public void setTextItems(String[] items) {
        mItems.clear();
        for (String item : items) {
            mItems.add(item);
        }
        // The old selected index is kept, clamped into the new list, rather than reset to the
        // first item.
        onItemsChanged();
    }

    /**
     * Items are the numbers start to end, e.g. (0, 23) gives "00" to "23".
     */
    public void setValueItems(int start, int end) {
        mItems.clear();
        // A start greater than end leaves the list empty.
        for (int value = start; value <= end; value++) {
            mItems.add(formatValue(value));
        }
        onItemsChanged();
    }

    /**
     * Selects the number item equal to value; a value not in the items changes nothing.
     */
    public void setValue(int value) {
        // The lookup is by formatted text, so 7 finds "07" but not a text item "7".
        int index = mItems.indexOf(formatValue(value));
        if (index >= 0) {
            // Stopping first cancels any running animation, which could otherwise overwrite the
            // new position or call onPicker later.
            stopScroll();
            select(index);
        }
    }

    /**
     * The selected text, or "" when there are no items.
     */
    public String getSelectText() {
        return mItems.isEmpty() ? "" : mItems.get(mSelectedIndex);
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    public boolean isFling() {
        return !mScroller.isFinished();
    }

    /**
     * Stops the wheel at once on the item nearest the middle.
     */
    public void stopScroll() {
        // Both the Scroller and the posted runnable are stopped; a leftover runnable would still
        // snap and commit a selection.
        mScroller.forceFinished(true);
        removeCallbacks(mScrollRunnable);
        // Only the drawn position snaps here; the selection stays as it was.
        mScrollY = nearestIndex() * mItemHeight;
        invalidate();
    }

    /**
     * Makes the item in the middle the selection and tells the listener.
     */
    public void onPicker() {
        if (mItems.isEmpty()) {
            return;
        }
        mSelectedIndex = nearestIndex();
        if (mListener != null) {
            mListener.OnPickerChanged(this, getSelectText());
        }
    }

    private static String formatValue(int value) {
        return String.format(Locale.ENGLISH, "%02d", value);
    }

    private void onItemsChanged() {
        stopScroll();
        // On an empty list the clamp gives max(0, -1) = 0, and getSelectText then returns "".
        select(Math.max(0, Math.min(mSelectedIndex, mItems.size() - 1)));
    }

    private void select(int index) {
        mSelectedIndex = index;
        mScrollY = index * mItemHeight;
        invalidate();
    }

    private int maxScrollY() {
        // The offset of the last item; 0 when there are no items.
        return Math.max(0, mItems.size() - 1) * mItemHeight;
    }

    private int nearestIndex() {
        // Rounds to the closest row, e.g. 130 px over 40 px rows is 3.25, index 3; the clamp keeps
        // the result inside the list, 0 when empty.
        int index = Math.round(mScrollY * 1f / mItemHeight);
        return Math.max(0, Math.min(index, mItems.size() - 1));
    }

    private void startScrollAnimation() {
        // Removing first keeps one runnable chain, so the offset never steps twice per frame.
        removeCallbacks(mScrollRunnable);
        ViewCompat.postOnAnimation(this, mScrollRunnable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel does not take touches.
        if (mItems.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or snap at once, so the finger takes over from the
                // current position.
                mScroller.forceFinished(true);
                removeCallbacks(mScrollRunnable);
                mDownY = y;
                mLastY = y;
                mDragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement counts as a drag only past the touch slop; below it the release is
                // handled as a tap.
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // A finger moving up lowers y and raises the offset, bringing later items to
                    // the middle; the offset stays within 0 and maxScrollY.
                    mScrollY = (int) Math.max(0, Math.min(maxScrollY(), mScrollY + mLastY - y));
                    invalidate();
                }
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        // Velocity is negated because an upward finger speed is negative but must
                        // raise the offset; the end point is then moved onto the nearest row so
                        // the fling stops on an item.
                        mScroller.fling(0, mScrollY, 0, -velocity, 0, 0, 0, maxScrollY());
                        int finalIndex = Math.round(mScroller.getFinalY() * 1f / mItemHeight);
                        mScroller.setFinalY(Math.max(0, Math.min(finalIndex, mItems.size() - 1)) * mItemHeight);
                    }
                } else {
                    // A tap scrolls the tapped item to the middle.
                    int rows = Math.round((y - getHeight() / 2f) / mItemHeight);
                    // E.g. a tap 85 px below the centre with 40 px rows rounds 2.125 to 2, the
                    // item two below the middle, clamped into the list.
                    int target = Math.max(0, Math.min(nearestIndex() + rows, mItems.size() - 1));
                    mScroller.startScroll(0, mScrollY, 0, target * mItemHeight - mScrollY, SNAP_DURATION);
                    // Lets click listeners and accessibility hear of the tap.
                    performClick();
                }
                // After a drag without a fling the Scroller is already finished, so the runnable
                // goes straight to snapping.
                startScrollAnimation();
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel keeps the offset the drag reached and lets the runnable snap and commit
                // it.
                startScrollAnimation();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wished width is five text sizes, e.g. 80 px for 16 px text.
        int width = (int) (mTextSize * 5);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(VISIBLE_COUNT * mItemHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int middle = nearestIndex();
        for (int i = 0; i < mItems.size(); i++) {
            float offset = i * mItemHeight - mScrollY;
            // Items farther than half the height plus a row are off-screen and skipped.
            if (Math.abs(offset) > centerY + mItemHeight) {
                continue;
            }
            // Scale falls from 1 at the middle to 0 at that cut-off, shrinking text towards 80%
            // and fading it towards 30% alpha.
            float scale = Math.max(0f, 1f - Math.abs(offset) / (centerY + mItemHeight));
            mPaint.setTextSize(mTextSize * (0.8f + 0.2f * scale));
            mPaint.setColor(i == middle ? Color.parseColor("#FF212121") : Color.parseColor("#FF9E9E9E"));
            // setAlpha comes after setColor because setColor also sets the alpha from the colour.
            mPaint.setAlpha((int) (255 * (0.3f + 0.7f * scale)));
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs on the row's centre
            // instead of resting them on it.
            float baseline = centerY + offset - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(mItems.get(i), centerX, baseline, mPaint);
        }
        // Restores full opacity so the divider lines are not faded like the last item.
        mPaint.setAlpha(255);
        mPaint.setColor(Color.parseColor("#FFE0E0E0"));
        // Two lines half a row above and below the centre frame the middle row.
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);
    }

    public interface OnPickerChangedListener {
        void OnPickerChanged(View view, String selectedText);
    }
}
