/*
 * Draws a 90-degree stroked arc inset from the view's edges. Once startSpinning() sets the flag,
 * each draw moves the start angle on and schedules the next draw, so the arc turns with no
 * animator object.
 */
package com.torritix.currencyCalculator.utils.custom_progress_dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.torritix.currencyCalculator.R;

/**
 * A quarter arc on the view's edge that turns once startSpinning() has been called.
 */
public class ProgressWheel extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean spinning;
    private float angle;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Four density-independent pixels give the stroke the same physical width on every screen;
        // at density 3 it is 12 px.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public void startSpinning() {
        spinning = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the whole stroke width keeps the half of the stroke that lies outside the
        // arc's path inside the view, so it is not cut off at the edges.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Canvas angles start at three o'clock and grow clockwise, so the 90-degree sweep covers a
        // quarter turn from the current angle.
        canvas.drawArc(bounds, angle, 90, false, paint);
        // While spinning, each draw moves the arc and asks for another draw. The modulo keeps
        // angle between 0 and 354, so the float never grows.
        if (spinning) {
            // About one turn a second, a step every 16 ms.
            angle = (angle + 6) % 360;
            postInvalidateDelayed(16);
        }
    }
}
