/*
 * Builds centred grey TextViews that take a list's place when it is empty or failed to load. Every
 * overload goes through text(); one then adds a retry tap handler and another a drawable above the
 * text.
 */
package com.example.dpnmt.tools;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The views a list shows when it has nothing to show. */
public class DataView {

    /**
     * Takes no arguments, so callers get the retry tap without the clicked View.
     */
    public interface MyOnClickListener {
        void onClick();
    }

    /** "加载失败，点击重试": a tap runs the listener. */
    public static View Empty(Context context, final MyOnClickListener listener) {
        TextView view = text(context, "加载失败，点击重试");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
        return view;
    }

    public static View Empty(Context context, String text) {
        return text(context, text);
    }

    /** The text with the picture above it. */
    public static View Empty(Context context, String text, int drawableRes) {
        TextView view = text(context, text);
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        return view;
    }

    /**
     * Base for all three overloads. It fills the parent in both directions and centres the text,
     * with 60 px (not dp) of padding above and below.
     */
    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 60, 0, 60);
        view.setTextColor(Color.parseColor("#999999"));
        view.setText(text);
        return view;
    }
}
