/*
 * Builds five order-list fragments, one per tab title, hands them to a pager adapter and links the
 * pager and the tab bar both ways. It then opens the tab given by the 'number' extra.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.adapter.TABFragmentPagerAdapter;
import com.example.dpnmt.fragment.FragmentDDLB;
import com.vondear.rxui.view.RxTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: one FragmentDDLB tab per order type (0 all, 1 unpaid, 2 to ship, 3 to receive, 4 to review); the int
 * extra "number" picks the tab shown first.
 */
public class ActivityDDLB extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.slidingViewPager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddlb);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("我的订单");

        String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价"};
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Each fragment gets its tab index as a string, so tab i lists order type i; index 2,
            // for example, gets "2".
            fragments.add(FragmentDDLB.newInstance(i + ""));
        }
        TABFragmentPagerAdapter mAdapter = new TABFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mAdapter.setData(fragments);
        // The two listeners keep tab and page in step: swiping selects the tab, and tapping a tab
        // moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // Tabs are added in the same order as the fragments, so title i matches page i.
        for (String title : titles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        // A missing extra defaults to 0, the 全部 tab.
        mViewPager.setCurrentItem(getIntent().getIntExtra("number", 0));
    }
}
