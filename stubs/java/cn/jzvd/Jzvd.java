/* Stand-in replacement for the JiaoZi video player (the served versions lack resetAllVideos): the players on screen and the calls on them all. */
package cn.jzvd;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class Jzvd extends FrameLayout {
    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private static final List<Jzvd> PLAYERS = new ArrayList<>();

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops every player on screen and shows its cover again. */
    public static void resetAllVideos() {
        for (Jzvd player : new ArrayList<>(PLAYERS)) {
            player.reset();
        }
    }

    public abstract void reset();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PLAYERS.add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        PLAYERS.remove(this);
        super.onDetachedFromWindow();
    }
}
