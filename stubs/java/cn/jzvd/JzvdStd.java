/* Stand-in replacement for the JiaoZi video player (the served versions lack resetAllVideos): a VideoView under a cover with a play button. */
package cn.jzvd;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the URL from setUp in an Android VideoView under a cover image and a play button; starting
 * one player resets every other player, and playback completion brings the cover back.
 */
public class JzvdStd extends Jzvd {
    public final ImageView thumbImageView;
    private final ImageView startButton;
    private final VideoView videoView;
    private String url;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        videoView.setOnCompletionListener(mp -> reset());
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> startVideo());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The title is ignored here, whereas JiaoZi's JzvdStd shows it in its title bar.
     */
    public void setUp(String url, String title) {
        this.url = url;
    }

    public void startVideo() {
        if (url == null) return;
        resetAllVideos();
        thumbImageView.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    @Override
    public void reset() {
        videoView.stopPlayback();
        thumbImageView.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
    }
}
