/*
 * A focusable PopupWindow whose actions are appended as text cells to the inflated layout's root,
 * which must be a LinearLayout. mActions keeps the actions in the same order as their cells. A tap
 * closes the popup first and then gives the listener the action and its index.
 */
package com.example.mylibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vondear.rxtool.model.ActionItem;

import java.util.ArrayList;
import java.util.List;

/** A popup of actions in one row; the layout's root LinearLayout holds them. Picking one closes the popup. */
public class RxPopupSingleView extends PopupWindow {

    private final List<ActionItem> mActions = new ArrayList<>();
    private OnItemOnClickListener mListener;

    public RxPopupSingleView(Context context, int width, int height, int layoutResId) {
        super(LayoutInflater.from(context).inflate(layoutResId, null), width, height, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void addAction(final ActionItem action) {
        // The index is fixed when the action is added and equals its place in mActions, so
        // getAction returns the clicked action for that index.
        final int position = mActions.size();
        mActions.add(action);
        TextView item = new TextView(getContentView().getContext());
        // Side padding is 16 dp in pixels, for example 48 px at density 3.
        int padding = (int) (16 * item.getResources().getDisplayMetrics().density);
        item.setPadding(padding, 0, padding, 0);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.WHITE);
        item.setText(action.mTitle);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onItemClick(action, position);
                }
            }
        });
        ((LinearLayout) getContentView()).addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ActionItem getAction(int position) {
        return mActions.get(position);
    }

    public void setItemOnClickListener(OnItemOnClickListener listener) {
        mListener = listener;
    }

    /** Shows the popup below the anchor, moved down by yOffset pixels. */
    public void show(View anchor, int yOffset) {
        showAsDropDown(anchor, 0, yOffset);
    }

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
