/* Stand-in replacement for RxTool's RxSeekBar (com.vondear RxUI, not served by the registry): seek bar over a float range with a label above the thumb. */
package com.vondear.rxui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

public class RxSeekBar extends SeekBar {
    private static final int STEPS = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min, max = 1;
    private String description;
    private OnRangeChangedListener listener;

    public RxSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(STEPS);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        setPadding(getPaddingLeft(), getPaddingTop() + (int) (paint.getTextSize() * 1.5f), getPaddingRight(), getPaddingBottom());
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The listener's min is the current thumb value and its max is the range's upper
                // end; this stub has a single thumb, while RxTool's seek bar can also show two.
                if (listener != null) listener.onRangeChanged(RxSeekBar.this, min + (max - min) * progress / STEPS, max, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public void setValue(float value) {
        setProgress(max > min ? Math.round((value - min) / (max - min) * STEPS) : 0);
    }

    public void setProgressDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (description != null && getThumb() != null) {
            float x = getPaddingLeft() - getThumbOffset() + getThumb().getBounds().centerX();
            canvas.drawText(description, x, paint.getTextSize(), paint);
        }
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(RxSeekBar view, float min, float max, boolean isFromUser);
    }
}
