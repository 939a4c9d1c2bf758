/*
 * Draws six equal boxes in a row and puts a dot in each of the first mFilled boxes. The box side
 * comes from setAdapter's width divided by six, or from the measured width while that is unset.
 * onMeasure asks for one box side as the height, and onDraw draws nothing until setAdapter has set
 * the side. notifyDataSetChangedPs only stores the count and redraws.
 */
package com.example.mylibrary.password.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Six square boxes of a payment password; the first filledCount of them show a dot. */
public class PsView extends View {

    private static final int COUNT = 6;
    private final Paint mLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCell;
    private int mFilled;

    public PsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLine.setStyle(Paint.Style.STROKE);
        mLine.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        mLine.setColor(0xFFDDDDDD);
        mDot.setColor(0xFF333333);
    }

    /** Sizes the boxes to share this width. */
    public void setAdapter(int width) {
        // Uses integer division: for example, 1000 px gives 166 px boxes and leaves 4 px unused at
        // the right.
        mCell = width / COUNT;
        requestLayout();
        invalidate();
    }

    public void notifyDataSetChangedPs(int filledCount) {
        mFilled = filledCount;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int cell = mCell > 0 ? mCell : width / COUNT;
        setMeasuredDimension(width, resolveSize(cell, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCell == 0) {
            return;
        }
        int h = getHeight();
        canvas.drawRect(0, 0, mCell * COUNT, h, mLine);
        for (int i = 0; i < COUNT; i++) {
            if (i > 0) {
                canvas.drawLine(i * mCell, 0, i * mCell, h, mLine);
            }
            if (i < mFilled) {
                // The dot radius is an eighth of the smaller of box side and height; a count above
                // six still fills only six boxes.
                canvas.drawCircle(i * mCell + mCell / 2f, h / 2f, Math.min(mCell, h) / 8f, mDot);
            }
        }
    }
}
