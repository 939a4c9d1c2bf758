/*
 * Measures every child, then places them left to right along the top padding. Each child starts
 * two thirds of the previous child's width after that child's start. With three 90 px children
 * they sit at 0, 60 and 120, ending at 210.
 */
package com.example.mylibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children in a row, each one overlapping a third of the one before (stacked avatars). */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child counts whole and each later one loses a third of its width, so three
            // 90 px children measure 90 + 60 + 60 = 210.
            width += i == 0 ? child.getMeasuredWidth() : child.getMeasuredWidth() - child.getMeasuredWidth() / 3;
            height = Math.max(height, child.getMeasuredHeight());
        }
        // resolveSize fits the padded total to the parent's measure spec, cutting it down under an
        // AT_MOST or EXACTLY limit.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            // Integer division rounds the overlap down: a 100 px child moves x by 100 − 33 = 67.
            x += w - w / 3;
        }
    }
}
