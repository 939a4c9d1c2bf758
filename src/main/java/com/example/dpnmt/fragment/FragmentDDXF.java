/*
 * Lazy-load page that only inflates the activity_cpgl layout and binds no views or data.
 */
package com.example.dpnmt.fragment;

import android.view.View;

import com.example.dpnmt.R;

public class FragmentDDXF extends BaseLazyLoadFragment {

    @Override
    protected int setView() {
        return R.layout.activity_cpgl;
    }

    @Override

    public void initEvent(View view) {
    }

    @Override
    public void onLazyLoad() {
    }
}
