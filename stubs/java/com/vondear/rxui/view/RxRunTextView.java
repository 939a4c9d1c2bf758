/* Stand-in replacement for RxTool's RxRunTextView (com.vondear RxUI, not served by the registry): a one-line text that scrolls as a marquee. */
package com.vondear.rxui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class RxRunTextView extends TextView {
    public RxRunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /** Marquee runs only in a focused TextView. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
