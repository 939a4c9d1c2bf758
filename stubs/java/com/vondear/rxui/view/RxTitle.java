/* Stand-in replacement for RxTool's RxTitle (com.vondear RxUI, not served by the registry): title bar with back arrow, title and right text/icon. */
package com.vondear.rxui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dpnmt.R;

/** XML: app:title, app:rightText, app:rightIcon (res/values/stubs_libs.xml). */
public class RxTitle extends FrameLayout {
    private static final int DARK = Color.parseColor("#333333");
    private final ImageView left;
    private final TextView title;
    private final TextView rightText;
    private final ImageView rightIcon;

    public RxTitle(Context context) {
        this(context, null);
    }

    public RxTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(15);
        left = new ImageView(context);
        left.setImageDrawable(backArrow());
        left.setScaleType(ImageView.ScaleType.CENTER);
        addView(left, new LayoutParams(dp(48), LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        title = new TextView(context);
        title.setTextColor(DARK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        lp.leftMargin = lp.rightMargin = dp(64);
        addView(title, lp);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightText = new TextView(context);
        rightText.setTextColor(DARK);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(pad, 0, pad, 0);
        rightText.setVisibility(GONE);
        right.addView(rightText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        rightIcon = new ImageView(context);
        rightIcon.setScaleType(ImageView.ScaleType.CENTER);
        rightIcon.setVisibility(GONE);
        right.addView(rightIcon, new LinearLayout.LayoutParams(dp(48), LayoutParams.MATCH_PARENT));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        if (attrs != null) {
            // Only title, rightText and rightIcon are read here; RxTool's RxTitle also takes
            // colours, sizes, visibilities and a left text and icon from XML.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RxTitle);
            setTitle(a.getString(R.styleable.RxTitle_title));
            setRightText(a.getString(R.styleable.RxTitle_rightText));
            Drawable icon = a.getDrawable(R.styleable.RxTitle_rightIcon);
            if (icon != null) {
                rightIcon.setImageDrawable(icon);
                rightIcon.setVisibility(VISIBLE);
            }
            a.recycle();
        }
    }

    public void setLeftFinish(final Activity activity) {
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public void setLeftIconOnClickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public void setRightTextOnClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    /** The whole right side: text and icon. */
    public void setRightOnClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
        rightIcon.setOnClickListener(listener);
    }

    /**
     * This stub draws the back arrow as a stroked path, while RxTool's RxTitle shows an image
     * resource.
     */
    private Drawable backArrow() {
        Path path = new Path();
        path.moveTo(15, 4);
        path.lineTo(7, 12);
        path.lineTo(15, 20);
        ShapeDrawable d = new ShapeDrawable(new PathShape(path, 24, 24));
        Paint p = d.getPaint();
        p.setColor(DARK);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(2);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setAntiAlias(true);
        d.setIntrinsicWidth(dp(24));
        d.setIntrinsicHeight(dp(24));
        return d;
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
