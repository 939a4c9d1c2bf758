/*
 * Shows the activity_jsz layout, binds its title bar and makes the title's left action close the
 * screen.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityJSZ extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsz);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
    }

}
