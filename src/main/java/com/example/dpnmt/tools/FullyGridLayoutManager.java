package com.example.dpnmt.tools;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/** A grid inside a scrolling page: it does not scroll itself, so the page shows all its rows. */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
