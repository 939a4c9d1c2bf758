/*
 * Shows the user's coupons in three tabs, each a FragmentYHJLB for one status.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.adapter.MyFragmentPagerAdapter;
import com.example.dpnmt.fragment.FragmentYHJLB;
import com.vondear.rxui.view.RxTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的优惠券: one tab per coupon state, each a FragmentYHJLB of status "0" unused, "1" used, "2" expired.
 */
public class ActivityYHJLB extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhjlb);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        List<Fragment> fragments = new ArrayList<>();
        // Tab i gets status String.valueOf(i), so the loop count and the order of the titles below
        // must stay in step: 0 is 未使用, 1 is 已使用, 2 is 已过期.
        for (int i = 0; i < 3; i++) {
            fragments.add(FragmentYHJLB.newInstance(String.valueOf(i)));
        }
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("未使用", "已使用", "已过期")));
        // A limit of 2 keeps all three pages alive, so switching tabs does not rebuild a fragment.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
