/* Stand-in replacement for the BigImageViewPager library's preview screen (cc.shinichi.library, not served by the registry): full-screen pager of images; tap, back or a long drag closes it. */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_IMAGES = "preview.images";
    public static final String EXTRA_INDEX = "preview.index";
    public static final String EXTRA_DRAG_CLOSE = "preview.dragClose";
    public static final String EXTRA_ERROR = "preview.error";
    private ViewPager pager;
    private boolean dragClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final List<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        final int error = getIntent().getIntExtra(EXTRA_ERROR, 0);
        dragClose = getIntent().getBooleanExtra(EXTRA_DRAG_CLOSE, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        final TextView count = new TextView(this);
        count.setTextColor(Color.WHITE);
        count.setPadding(0, 40, 0, 0);
        root.addView(count, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain ImageView fitted to the screen, with no pinch zoom, unlike
                // the library's viewer, whose pages can be zoomed.
                ImageView iv = new ImageView(ImagePreviewActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnTouchListener(closer);
                RequestOptions options = error == 0 ? new RequestOptions() : new RequestOptions().error(error);
                Glide.with(ImagePreviewActivity.this).load(images.get(position)).apply(options).into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                count.setText((position + 1) + "/" + images.size());
            }
        });
        // An out-of-range index is clamped here, so 5 with three images opens the third; the
        // library's start() rejects such an index with IllegalArgumentException instead.
        int index = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), images.size() - 1));
        pager.setCurrentItem(index, false);
        count.setText((index + 1) + "/" + images.size());
    }

    /** A tap closes; with drag close on, the page follows a vertical drag and closes past a quarter of the screen. */
    private final View.OnTouchListener closer = new View.OnTouchListener() {
        private float downX, downY;

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            float dy = e.getRawY() - downY;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getRawX();
                    downY = e.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (dragClose) pager.setTranslationY(dy);
                    return true;
                case MotionEvent.ACTION_UP:
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    boolean tap = Math.abs(dy) < slop && Math.abs(e.getRawX() - downX) < slop;
                    if (tap || dragClose && Math.abs(dy) > pager.getHeight() / 4f) finish();
                    else pager.setTranslationY(0);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    pager.setTranslationY(0);
                    return true;
                default:
                    return false;
            }
        }
    };
}
