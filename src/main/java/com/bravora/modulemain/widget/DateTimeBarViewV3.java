/*
 * setRecords and setCurrentTime store state and redraw. onDraw maps each time to an x from its
 * offset from mDayStart over the 24 hours, and timeAt maps an x back to a time. A touch moves only
 * the cursor; the listener hears one value per gesture, on ACTION_UP, and nothing on a cancel.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bravora.commonutils.pojo.TimeBarInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The playback time bar of one day: the records as coloured spans over 24 hours and a cursor at
 * the play time. Dragging moves the cursor and reports the time under it when the finger lifts.
 * Times are in seconds.
 */
public class DateTimeBarViewV3 extends View {

    /**
     * Seconds in a day, 86400; the full width of the view stands for this span.
     */
    private static final int DAY = 24 * 3600;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<TimeBarInfo> mRecords = new ArrayList<>();
    private long mDayStart;
    private long mCurrentTime;
    private OnTimeChangedListener mListener;

    public DateTimeBarViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param dayStart the first second of the day the bar shows
     */
    public void setRecords(long dayStart, List<TimeBarInfo> records) {
        mDayStart = dayStart;
        mRecords.clear();
        if (records != null) {
            // The records are copied in, so later changes to the caller's list do not reach the
            // bar until setRecords is called again.
            mRecords.addAll(records);
        }
        invalidate();
    }

    public List<TimeBarInfo> getRecords() {
        // Returns a copy, so callers cannot change what is drawn.
        return new ArrayList<>(mRecords);
    }

    public void setCurrentTime(long time) {
        mCurrentTime = time;
        invalidate();
    }

    public long getCurrentTime() {
        return mCurrentTime;
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        mListener = listener;
    }

    private long timeAt(float x) {
        // x is clamped to the view, so a drag past either edge gives the first or last second of
        // the day. Example: width 1000 and x 500 give ratio 0.5, and 0.5 × 86399 = 43199.5 is cast
        // to 43199, giving mDayStart + 43199. A zero width gives mDayStart.
        float ratio = getWidth() == 0 ? 0 : Math.max(0, Math.min(1, x / getWidth()));
        return mDayStart + (long) (ratio * (DAY - 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, down and move included, moves the cursor and redraws it.
        setCurrentTime(timeAt(event.getX()));
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mListener != null) {
            mListener.onTimeChanged(mCurrentTime);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        mPaint.setColor(Color.parseColor("#FFECEFF1"));
        canvas.drawRect(0, h / 3, w, h * 2 / 3, mPaint);
        for (TimeBarInfo info : mRecords) {
            // Records of type 2 get one colour and all other records share a second colour.
            mPaint.setColor(info.getRecordType() == 2 ? Color.parseColor("#FFFFA000") : Color.parseColor("#FF1E88E5"));
            // Example: a record starting 21600 s after mDayStart on a 720 px bar begins at 21600 ×
            // 720 / 86400 = 180 px. Spans that reach past the day are cut at the edges.
            float left = (info.getStartTime() - mDayStart) * w / DAY;
            float right = (info.getEndTime() - mDayStart) * w / DAY;
            canvas.drawRect(Math.max(0, left), h / 3, Math.min(w, right), h * 2 / 3, mPaint);
        }
        mPaint.setColor(Color.parseColor("#FFE53935"));
        float x = (mCurrentTime - mDayStart) * w / DAY;
        canvas.drawRect(x - 1, 0, x + 1, h, mPaint);
    }

    public interface OnTimeChangedListener {

        void onTimeChanged(long time);
    }
}
