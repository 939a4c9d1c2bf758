/*
 * Builds three bordered cells in a row: a minus button, the amount label and a plus button. Taps
 * keep mAmount between mMin and mStorage. Each change redraws the label through show() and then
 * tells the listener; subclasses set mAmount and mMin directly.
 */
package com.example.mylibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A quantity stepper: "-", the amount, "+". The amount stays between the minimum (1) and the stock. */
public class AmountView extends LinearLayout implements View.OnClickListener {

    protected long mAmount = 1;
    protected long mMin = 1;
    /**
     * Long.MAX_VALUE means there is no stock limit until setGoods_storage is called.
     */
    private long mStorage = Long.MAX_VALUE;
    private final TextView mDecrease, mText, mIncrease;
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mDecrease = addCell("-", 30);
        mText = addCell("", 40);
        mIncrease = addCell("+", 30);
        mDecrease.setOnClickListener(this);
        mIncrease.setOnClickListener(this);
        // Shows the starting amount of 1 before any setter runs.
        show();
    }

    private TextView addCell(String text, int widthDp) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable border = new GradientDrawable();
        // Keeps the border at least 1 px; at density 0.75 the cast alone would give 0.
        border.setStroke(Math.max(1, (int) density), 0xFFDDDDDD);
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        cell.setTextColor(0xFF333333);
        cell.setBackground(border);
        // Widths are given in dp and converted to px, so 30 dp at density 3 is 90 px. The height
        // fills the view.
        addView(cell, new LayoutParams((int) (widthDp * density), LayoutParams.MATCH_PARENT));
        return cell;
    }

    protected void show() {
        mText.setText(String.valueOf(mAmount));
    }

    public void setGoods_storage(long storage) {
        mStorage = storage;
        // Lowers the amount only when the stock can still hold the minimum. With amount 5 and
        // storage 3 it becomes 3; with storage 0 and minimum 1 it stays 5.
        if (mAmount > storage && storage >= mMin) {
            mAmount = storage;
            show();
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The old value lets a tap at a limit, such as minus at the minimum, skip both the redraw
        // and the callback.
        long amount = mAmount;
        if (v == mDecrease && mAmount > mMin) {
            mAmount--;
        } else if (v == mIncrease && mAmount < mStorage) {
            mAmount++;
        }
        if (amount != mAmount) {
            show();
            if (mListener != null) {
                // Only taps reach the listener; the clamp in setGoods_storage does not.
                mListener.onAmountChange(this, mAmount);
            }
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, long amount);
    }
}
