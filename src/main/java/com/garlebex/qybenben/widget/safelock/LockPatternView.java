/*
 * A nine-point pattern input. Touches select grid cells in the order they are crossed, and the
 * cell indexes (0 to 8, row by row) build a digit string. When the finger lifts or the gesture is
 * cancelled, that string goes to the listener. selected and pattern always change together. onDraw
 * reads both, along with the live touch point while a gesture is in progress, to paint rings,
 * filled dots, connecting lines and a trailing line to the finger.
 */
package com.garlebex.qybenben.widget.safelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 九宫格手势绘制：手指划过的点按顺序记录，抬起时回调 onPatternDetected("0125..")
 */
public class LockPatternView extends View {

    /**
     * One flag per cell, row by row: cell i sits at column i % 3 and row i / 3.
     */
    private final boolean[] selected = new boolean[9];
    /**
     * Each appended digit is a cell index; onDraw turns the chars back into ints with - '0'.
     */
    private final StringBuilder pattern = new StringBuilder();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The last touch position, used as the end of the trailing line.
     */
    private float touchX;
    private float touchY;
    /**
     * True from ACTION_DOWN until up or cancel; the trailing line is drawn only while it is set.
     */
    private boolean drawing;
    private OnPatternListener listener;

    public LockPatternView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
        circlePaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.rgb(51, 153, 255));
        linePaint.setStrokeWidth(4 * density);
        linePaint.setColor(Color.rgb(51, 153, 255));
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /**
     * ACTION_DOWN also calls this, so every gesture starts from an empty grid.
     */
    public void clearPattern() {
        pattern.setLength(0);
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is square, sized to the smaller side. When the height is UNSPECIFIED, as inside
        // a scrolling parent, its size sets no limit, so the width alone is used.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        return getWidth() / 3f;
    }

    private float centerX(int cell) {
        // Width 300 gives cells of 100, so cell 5 (column 2, row 1) has its center at (250, 150).
        return (cell % 3 + 0.5f) * cellSize();
    }

    private float centerY(int cell) {
        return (cell / 3 + 0.5f) * cellSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                drawing = true;
                selectCellAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                selectCellAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                // A gesture that hits no cell is not reported.
                if (pattern.length() > 0 && listener != null) {
                    listener.onPatternDetected(pattern.toString());
                }
                break;
        }
        invalidate();
        // Returning true claims the whole gesture, so MOVE and UP events keep arriving.
        return true;
    }

    private void selectCellAt(float x, float y) {
        // The hit radius is 35% of a cell, slightly wider than the ring drawn at 30%.
        float radius = cellSize() * 0.35f;
        for (int i = 0; i < 9; i++) {
            // Cells already selected are skipped, so each index appears at most once. A cell
            // passed over between two move events counts only if some event lands within its
            // radius.
            if (!selected[i] && Math.hypot(x - centerX(i), y - centerY(i)) < radius) {
                selected[i] = true;
                pattern.append(i);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = cellSize() * 0.3f;
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(centerX(i), centerY(i), radius, circlePaint);
            if (selected[i]) {
                canvas.drawCircle(centerX(i), centerY(i), radius / 3, dotPaint);
            }
        }
        // This draws one segment between each pair of consecutive selected cells.
        for (int i = 1; i < pattern.length(); i++) {
            int from = pattern.charAt(i - 1) - '0';
            int to = pattern.charAt(i) - '0';
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint);
        }
        if (drawing && pattern.length() > 0) {
            int last = pattern.charAt(pattern.length() - 1) - '0';
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
    }

    public interface OnPatternListener {
        void onPatternDetected(String pattern);
    }
}
