package com.example.dpnmt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.dpnmt.tools.RxActivityTool;

/**
 * Base of every screen: mContext is the screen itself, set before the subclass's onCreate goes on, and the
 * screen is kept in RxActivityTool's stack while it lives.
 */
public class ActivityBase extends AppCompatActivity {

    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        RxActivityTool.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        RxActivityTool.removeActivity(this);
        super.onDestroy();
    }
}
