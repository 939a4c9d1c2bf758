/*
 * Watches a RecyclerView's touches without ever claiming them: every event goes to a
 * GestureDetector that is created on the first event. On a single tap, the child under the finger
 * becomes a data position once the header row is subtracted. The callback runs only when getItem
 * finds an item at that position, so taps on header, footer, empty and load-more rows are dropped.
 */
package com.example.mylibrary.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.example.mylibrary.adapter.base.BaseQuickAdapter;

/** A touch listener for a RecyclerView with a BaseQuickAdapter: a tap on a data row calls onSimpleItemClick. */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mDetector;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (mDetector == null) {
            mDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    View child = rv.findChildViewUnder(event.getX(), event.getY());
                    if (child != null && rv.getAdapter() instanceof BaseQuickAdapter) {
                        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
                        int position = rv.getChildAdapterPosition(child) - adapter.getHeaderLayoutCount();
                        if (adapter.getItem(position) != null) {
                            onSimpleItemClick(adapter, child, position);
                        }
                    }
                    // Returning false here and from onInterceptTouchEvent leaves every touch to
                    // the rows' own handling.
                    return false;
                }
            });
        }
        mDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
