/*
 * Shows three FragmentYDY pages, built with the numbers 1, 2 and 3, in a swipeable ViewPager. It
 * also starts a location request through MapUtils once the pager has been attached. The pages are
 * created once in onCreate and served in order by a small fragment adapter.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.fragment.FragmentYDY;
import com.example.dpnmt.map.MapUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityYDY extends ActivityBase {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ydy);
        ButterKnife.bind(this);
        // Posted to the pager so the location call runs after the view is attached, not during
        // onCreate.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                MapUtils.location(mContext);
            }
        });
        fragments = new ArrayList<>();
        fragments.add(new FragmentYDY(1));
        fragments.add(new FragmentYDY(2));
        fragments.add(new FragmentYDY(3));
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager(),fragments));
    }

    /**
     * Serves the fixed list by position, so the page count is the list's size, three here;
     * positions beyond it throw from the list.
     */
    class MyAdapter extends FragmentPagerAdapter{
        private final List<Fragment> fragments;
        public MyAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
