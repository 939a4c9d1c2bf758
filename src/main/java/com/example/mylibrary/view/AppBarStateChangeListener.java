/*
 * Maps each offset to a state: zero is expanded, an offset of at least the total scroll range is
 * collapsed, and anything between is idle. onStateChanged is called only when the state changes,
 * and the starting state is idle, so an idle first offset is not reported.
 */
package com.example.mylibrary.view;

import android.support.design.widget.AppBarLayout;

/** Reports when an AppBarLayout becomes fully expanded, fully collapsed, or in between (IDLE). */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    private State mState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state = verticalOffset == 0 ? State.EXPANDED
                : Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        if (state != mState) {
            mState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
