package com.example.mylibrary;

import android.content.Context;
import android.util.AttributeSet;

/** The stepper with a preset amount and minimum (a cart line, where 0 is allowed). */
public class AmountView2 extends AmountView {

    public AmountView2(Context context) {
        super(context);
    }

    public AmountView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGoods_count(long count) {
        mAmount = count;
        show();
    }

    public void setMinAmount(int min) {
        mMin = min;
    }
}
