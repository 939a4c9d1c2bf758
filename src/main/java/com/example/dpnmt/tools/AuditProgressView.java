/*
 * Draws one step of a horizontal progress track: a dot, its label below, and half-lines joining it
 * to the neighbouring steps. The caller sets the step count and the first, last and completion
 * flags. Only setText calls invalidate, so a flag changed after drawing shows only at the next
 * redraw. onMeasure takes the parent's width or a share of the screen, and onDraw derives every
 * position from the measured size.
 */
package com.example.dpnmt.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One step of a progress line (review steps of an after-sale): a dot with its text under it, a line to the step
 * before and one to the next, each coloured when complete. The steps are laid side by side in a row.
 */
public class AuditProgressView extends View {

    private static final int DONE = Color.parseColor("#FF5722");
    private static final int TODO = Color.parseColor("#CCCCCC");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int stepCount = 1;
    private boolean currentComplete, nextComplete, firstStep, lastStep;
    private String text = "";

    public AuditProgressView(Context context) {
        super(context);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        // Zero width with weight 1 lets a horizontal LinearLayout split the row equally among the
        // steps, each 56 dp tall.
        setLayoutParams(new LinearLayout.LayoutParams(0, (int) (56 * getResources().getDisplayMetrics().density), 1));
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setIsCurrentComplete(boolean complete) {
        currentComplete = complete;
    }

    public void setIsNextComplete(boolean complete) {
        nextComplete = complete;
    }

    public void setIsFirstStep(boolean first) {
        firstStep = first;
    }

    public void setIsLastStep(boolean last) {
        lastStep = last;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // This runs only when the parent sets no width: a 1080 px screen with 4 steps gives
            // 270 px each, and max keeps a zero count from dividing by zero.
            width = getResources().getDisplayMetrics().widthPixels / Math.max(stepCount, 1);
        }
        setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 168 px tall view puts the dot 56 px down with a radius of 16.8 px, and the lines are
        // 8.4 px thick.
        float cx = getWidth() / 2f, cy = getHeight() / 3f, radius = getHeight() / 10f;
        paint.setStrokeWidth(radius / 2);
        if (!firstStep) {
            // The incoming line shows this step's completion, the outgoing one the next step's.
            paint.setColor(currentComplete ? DONE : TODO);
            canvas.drawLine(0, cy, cx, cy, paint);
        }
        if (!lastStep) {
            paint.setColor(nextComplete ? DONE : TODO);
            canvas.drawLine(cx, cy, getWidth(), cy, paint);
        }
        paint.setColor(currentComplete ? DONE : TODO);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(currentComplete ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        canvas.drawText(text, cx, getHeight() * 0.85f, paint);
    }
}
