package com.example.dpnmt.seeding;

import android.content.Context;
import android.util.AttributeSet;

/** The vertical marquee of RxUI, under the name the home tab binds. */
public class RxTextViewVerticalMore extends com.vondear.rxui.view.RxTextViewVerticalMore {

    public RxTextViewVerticalMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
