/*
 * Builds a number pad from a flat array of labels, laying them out in rows of three equally wide
 * cells. A digit key reports its label through onNumItemClick and the backspace key calls
 * onBackSpaceClick, and onTotalNum follows either one. setKeyBoardData removes all old rows first,
 * so it can be called again with new labels.
 */
package com.example.mylibrary.password.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A number pad of three keys a row; "backspace" is the delete key and an empty key does nothing. */
public class KeyBoardView extends LinearLayout {

    private static final String BACKSPACE = "backspace";
    private OnKeyBoardItemClickListener mListener;

    public KeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFDDDDDD);
    }

    public void setKeyBoardData(String[] keys) {
        removeAllViews();
        // Row height is 54 dp converted with the screen density, for example 162 px at density 3.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // A new row starts at every third key. With a length that is not a multiple of three,
            // the last row has fewer cells and they share its width, so ten keys end with one
            // full-width key.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (54 * density)));
            }
            final String key = keys[i];
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(22);
            cell.setTextColor(0xFF333333);
            cell.setText(BACKSPACE.equals(key) ? "删除" : key);
            cell.setBackgroundColor(key.isEmpty() ? 0xFFEEEEEE : 0xFFFFFFFF);
            // An empty label gets no listener and serves as a blank filler cell; entries must not
            // be null, because isEmpty is called on each.
            if (!key.isEmpty()) {
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener == null) {
                            return;
                        }
                        if (BACKSPACE.equals(key)) {
                            mListener.onBackSpaceClick(v);
                        } else {
                            mListener.onNumItemClick(v, key);
                        }
                        mListener.onTotalNum(v);
                    }
                });
            }
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // The one-pixel top and right margins let the pad's own background show between the
            // cells as grid lines.
            params.setMargins(0, 1, 1, 0);
            row.addView(cell, params);
        }
    }

    public void setOnKeyBoardItemClickListener(OnKeyBoardItemClickListener listener) {
        mListener = listener;
    }

    public interface OnKeyBoardItemClickListener {
        void onNumItemClick(View view, String num);

        void onBackSpaceClick(View view);

        void onTotalNum(View view);
    }
}
