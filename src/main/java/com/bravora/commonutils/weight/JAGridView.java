package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid laid over the video on the cordon (alert area) screen. In rect mode the picture is a
 * grid of COLUMNS x ROWS cells, each in or out of the detected area: touching a cell flips it and
 * dragging gives the cells passed over the same new value. In line mode the user draws warning
 * lines (at most getMaxLine()) by dragging; a tap near a line reports it (to delete it), a line
 * over the limit is refused through the listener. Line ends are kept as fractions of the view.
 */
public class JAGridView extends View {

    public static final int MODE_RECT = 0;
    public static final int MODE_LINE = 1;
    public static final int COLUMNS = 16;
    public static final int ROWS = 12;

    private static final int DEFAULT_MAX_LINE = 4;

    private final boolean[][] mCells = new boolean[ROWS][COLUMNS];
    private final List<float[]> mLines = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode = MODE_RECT;
    private int mMaxLine = DEFAULT_MAX_LINE;
    private boolean mTouchValue;
    private float mDownX;
    private float mDownY;
    private float mMoveX;
    private float mMoveY;
    private boolean mDrawing;
    private OnLineListener mOnLineListener;

    public JAGridView(Context context) {
        super(context);
    }

    public JAGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public int getMaxLine() {
        return mMaxLine;
    }

    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
    }

    public void setOnLineListener(OnLineListener listener) {
        mOnLineListener = listener;
    }

    /**
     * @return one bit mask per row, bit c set when cell c of the row is in the area
     */
    public int[] getArea() {
        int[] area = new int[ROWS];
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                if (mCells[r][c]) {
                    area[r] |= 1 << c;
                }
            }
        }
        return area;
    }

    /**
     * @param area one bit mask per row, as getArea gives it; missing rows are left out
     */
    public void setArea(int[] area) {
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                mCells[r][c] = area != null && r < area.length && (area[r] & (1 << c)) != 0;
            }
        }
        invalidate();
    }

    public void selectAll() {
        setAllCells(true);
    }

    public void clearArea() {
        setAllCells(false);
    }

    private void setAllCells(boolean value) {
        for (boolean[] row : mCells) {
            java.util.Arrays.fill(row, value);
        }
        invalidate();
    }

    /**
     * @return a copy of the lines, each {x1, y1, x2, y2} as fractions of the view
     */
    public List<float[]> getLines() {
        List<float[]> lines = new ArrayList<>();
        for (float[] line : mLines) {
            lines.add(line.clone());
        }
        return lines;
    }

    public void setLines(List<float[]> lines) {
        mLines.clear();
        if (lines != null) {
            for (float[] line : lines) {
                if (line != null && line.length == 4) {
                    mLines.add(line.clone());
                }
            }
        }
        invalidate();
    }

    public void removeLine(int index) {
        if (index >= 0 && index < mLines.size()) {
            mLines.remove(index);
            invalidate();
        }
    }

    public void clearLines() {
        mLines.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        return mMode == MODE_LINE ? onLineTouch(event) : onRectTouch(event);
    }

    private boolean onRectTouch(MotionEvent event) {
        int c = Math.min(COLUMNS - 1, Math.max(0, (int) (event.getX() * COLUMNS / getWidth())));
        int r = Math.min(ROWS - 1, Math.max(0, (int) (event.getY() * ROWS / getHeight())));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchValue = !mCells[r][c];
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mCells[r][c] != mTouchValue) {
                mCells[r][c] = mTouchValue;
                invalidate();
            }
        }
        return true;
    }

    private boolean onLineTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mMoveX = event.getX();
                mDownY = mMoveY = event.getY();
                mDrawing = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveX = event.getX();
                mMoveY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                mDrawing = false;
                float slop = 24 * getResources().getDisplayMetrics().density;
                if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) < slop) {
                    int index = findLine(event.getX(), event.getY(), slop);
                    if (index >= 0 && mOnLineListener != null) {
                        mOnLineListener.onLineClicked(index);
                    }
                } else if (mLines.size() >= mMaxLine) {
                    if (mOnLineListener != null) {
                        mOnLineListener.onLineLimit(mMaxLine);
                    }
                } else {
                    mLines.add(new float[]{mDownX / getWidth(), mDownY / getHeight(),
                            event.getX() / getWidth(), event.getY() / getHeight()});
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDrawing = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * @return the line passing within maxDistance of the point, or -1
     */
    private int findLine(float x, float y, float maxDistance) {
        for (int i = 0; i < mLines.size(); i++) {
            float[] l = mLines.get(i);
            float x1 = l[0] * getWidth();
            float y1 = l[1] * getHeight();
            float x2 = l[2] * getWidth();
            float y2 = l[3] * getHeight();
            float dx = x2 - x1;
            float dy = y2 - y1;
            float lengthSq = dx * dx + dy * dy;
            float t = lengthSq == 0 ? 0 : Math.max(0, Math.min(1, ((x - x1) * dx + (y - y1) * dy) / lengthSq));
            if (Math.hypot(x - (x1 + t * dx), y - (y1 + t * dy)) <= maxDistance) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / (float) COLUMNS;
        float cellH = getHeight() / (float) ROWS;
        if (mMode == MODE_RECT) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.argb(96, 30, 136, 229));
            for (int r = 0; r < ROWS; r++) {
                for (int c = 0; c < COLUMNS; c++) {
                    if (mCells[r][c]) {
                        canvas.drawRect(c * cellW, r * cellH, (c + 1) * cellW, (r + 1) * cellH, mPaint);
                    }
                }
            }
            mPaint.setColor(Color.argb(128, 255, 255, 255));
            mPaint.setStrokeWidth(1);
            for (int c = 1; c < COLUMNS; c++) {
                canvas.drawLine(c * cellW, 0, c * cellW, getHeight(), mPaint);
            }
            for (int r = 1; r < ROWS; r++) {
                canvas.drawLine(0, r * cellH, getWidth(), r * cellH, mPaint);
            }
        } else {
            mPaint.setColor(Color.RED);
            mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
            for (float[] l : mLines) {
                canvas.drawLine(l[0] * getWidth(), l[1] * getHeight(), l[2] * getWidth(), l[3] * getHeight(), mPaint);
            }
            if (mDrawing) {
                canvas.drawLine(mDownX, mDownY, mMoveX, mMoveY, mPaint);
            }
        }
    }

    /**
     * Reports what happens to the warning lines in line mode.
     */
    public interface OnLineListener {
        /**
         * A tap near an existing line.
         */
        void onLineClicked(int index);

        /**
         * A new line was refused: maxLine lines are drawn already.
         */
        void onLineLimit(int maxLine);
    }
}
