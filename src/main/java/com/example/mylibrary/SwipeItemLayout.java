/*
 * Lays the first child across the row's full width and the menu children side by side past its
 * right edge. Scrolling the row by up to the menus' total width reveals them.
 * OnSwipeItemTouchListener follows each gesture: it takes horizontal drags, scrolls the touched
 * row with the finger and snaps it open or closed on release. It remembers at most one open row,
 * and the next touch outside that row's menu closes it.
 */
package com.example.mylibrary;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children (e.g. a delete button) sit hidden to its
 * right; a left swipe, handled by OnSwipeItemTouchListener on the RecyclerView, reveals them.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Needs at least one child, and the content's measured height becomes the row's height.
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            // Menu children are forced to the content's height, so a delete button matches a 120
            // px row.
            measureChild(getChildAt(i), widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content spans the row's width, so the first menu child starts exactly at the
            // right edge. With width 1080 and buttons of 200 and 150 px, they lie at 1080–1280 and
            // 1280–1430.
            int w = i == 0 ? getWidth() : child.getMeasuredWidth();
            child.layout(x, 0, x + w, getHeight());
            x += w;
        }
    }

    /**
     * Adds up the laid-out menu widths, 350 in that example, which is the largest scrollX a drag
     * allows.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getWidth();
        }
        return width;
    }

    private void smoothTo(int scrollX) {
        // Animates the "scrollX" property, which calls setScrollX, over 200 ms.
        ObjectAnimator.ofInt(this, "scrollX", scrollX).setDuration(200).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resets the scroll on detach, so the row is closed when it is attached again.
        scrollTo(0, 0);
    }

    /** Drags the swipe rows of a RecyclerView; a touch anywhere but on the open row's menu closes it. */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * The distance a finger must travel before a move can count as a drag.
         */
        private final int mTouchSlop;
        /**
         * mOpened is the row left open by the last release. mTouching is the row under the current
         * gesture, or null if the touch hit no SwipeItemLayout.
         */
        private SwipeItemLayout mOpened, mTouching;
        private float mDownX, mDownY;
        private int mDownScroll;
        /**
         * mSwallow marks a gesture whose down event only closed the open row; the rest of that
         * gesture is ignored.
         */
        private boolean mDragging, mSwallow;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownX = e.getX();
                mDownY = e.getY();
                View child = rv.findChildViewUnder(mDownX, mDownY);
                mTouching = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                mDragging = false;
                // Swallows the touch if a row is open and the touch is on another row or empty
                // space, or left of that row's visible menu. For a 1080 px row open by 350, the
                // menu starts at 730: a touch at 400 closes the row, while one at 900 goes to the
                // menu.
                mSwallow = mOpened != null && (mOpened != mTouching || mDownX - child.getLeft() < child.getWidth() - child.getScrollX());
                if (mSwallow) {
                    mOpened.smoothTo(0);
                    mOpened = null;
                    // Returning true sends the rest of this gesture to onTouchEvent, which ignores
                    // it while mSwallow is set, so the closing tap never reaches a row.
                    return true;
                }
                // Records the starting scroll so that a drag on an open row continues from its
                // open position.
                mDownScroll = mTouching == null ? 0 : mTouching.getScrollX();
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mTouching != null && !mDragging) {
                float dx = e.getX() - mDownX;
                // Only a move past the slop that is more horizontal than vertical starts a drag,
                // so vertical moves still scroll the list.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                    mDragging = true;
                    // Stops the RecyclerView's parent and its ancestors from intercepting the
                    // horizontal drag.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            // Once a drag starts, returning true routes the following events to onTouchEvent.
            return mDragging;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (mSwallow || mTouching == null) {
                return;
            }
            int menu = mTouching.menuWidth();
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Moving the finger left raises the scroll: from 0, a finger 80 px to the left
                // gives 80, and the result is clamped to the range 0 to menu.
                int x = mDownScroll - (int) (e.getX() - mDownX);
                mTouching.scrollTo(Math.max(0, Math.min(menu, x)), 0);
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // The snap threshold is half the menu width: with a 350 px menu, a release at 180
                // opens fully and a release at 170 closes.
                boolean open = mTouching.getScrollX() > menu / 2;
                mTouching.smoothTo(open ? menu : 0);
                // Only a row left open is remembered, which is what the next down event checks.
                mOpened = open ? mTouching : null;
                mDragging = false;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
