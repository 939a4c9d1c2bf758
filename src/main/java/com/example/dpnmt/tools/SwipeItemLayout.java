package com.example.dpnmt.tools;

import android.content.Context;
import android.util.AttributeSet;

/** The swipe-to-reveal row of the app's own library, under the name the merchant screens use. */
public class SwipeItemLayout extends com.example.mylibrary.SwipeItemLayout {

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
