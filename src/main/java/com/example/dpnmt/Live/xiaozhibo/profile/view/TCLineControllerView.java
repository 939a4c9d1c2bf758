/*
 * Inflates a row layout into this LinearLayout and sets it up once from XML attributes: a name
 * label, a content label, and flags that show a bottom line, a right arrow, and either the content
 * text or a switch. The constructor copies the attributes into fields and setUpView applies them.
 * After that, only the content changes, through setContent.
 */
package com.example.dpnmt.Live.xiaozhibo.profile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.example.dpnmt.Live.xiaozhibo.common.utils.TCUtils;
import com.example.dpnmt.R;

/**
 * 配置功能控制条目
 */
public class TCLineControllerView extends LinearLayout {

    private String name;
    private String content;
    private boolean isBottom;
    private boolean canNav;
    private boolean isSwitch;

    public TCLineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.zb_view_line_controller, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TCLineView, 0, 0);
        // The finally block recycles the TypedArray even if reading or setUpView throws.
        try {
            // indices into the TCLineView styleable
            name = ta.getString(4);
            content = ta.getString(1);
            isBottom = ta.getBoolean(2, false);
            canNav = ta.getBoolean(0, false);
            isSwitch = ta.getBoolean(3, false);
            // setUpView reads only the copied fields, so it does not depend on the TypedArray that
            // is recycled afterwards.
            setUpView();
        } finally {
            ta.recycle();
        }

    }

    /**
     * isSwitch picks exactly one of two views: when true, the content container is hidden and the
     * switch is shown; when false, the reverse.
     */
    private void setUpView() {
        ((TextView) findViewById(R.id.ctl_name)).setText(name);
        ((TextView) findViewById(R.id.ctl_content)).setText(TCUtils.getLimitString(content, 20));
        findViewById(R.id.ctl_bottomLine).setVisibility(isBottom ? VISIBLE : GONE);
        ((ImageView) findViewById(R.id.ctl_rightArrow)).setVisibility(canNav ? VISIBLE : GONE);
        ((LinearLayout) findViewById(R.id.ctl_contentText)).setVisibility(isSwitch ? GONE : VISIBLE);
        ((Switch) findViewById(R.id.ctl_btnSwitch)).setVisibility(isSwitch ? VISIBLE : GONE);
    }

    public void setContent(String content) {
        this.content = content;
        ((TextView) findViewById(R.id.ctl_content)).setText(TCUtils.getLimitString(content, 20));
    }

    /**
     * Reads back the displayed text, so this returns the result of getLimitString with limit 20,
     * not the stored content field.
     */
    public String getContent() {
        return ((TextView) findViewById(R.id.ctl_content)).getText().toString();
    }

}
