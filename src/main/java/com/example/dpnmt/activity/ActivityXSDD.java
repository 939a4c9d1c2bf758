/*
 * Builds one tab and one matching fragment per order state. It links the tab strip and the
 * ViewPager in both directions, then opens on the tab named by the index extra. Titles and
 * fragments are added in lockstep, so the nth title labels the nth page. A fragment lifecycle
 * callback hides the sort header in every fragment view that contains one.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.adapter.TABFragmentPagerAdapter;
import com.example.dpnmt.fragment.FragmentXSDD;
import com.example.dpnmt.fragment.FragmentXSDJD;
import com.example.dpnmt.fragment.FragmentXSTK;
import com.example.dpnmt.fragment.FragmentXSYWC;
import com.vondear.rxui.view.RxTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The merchant's dish orders by state, one tab each. Extras: order_type "0" 外卖 or "1" 到店, int index = first tab.
 */
public class ActivityXSDD extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xsdd);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);

        List<String> titles;
        List<Fragment> fragments = new ArrayList<>();
        // Any order_type other than "1", including a missing one, takes the 外卖 branch.
        if ("1".equals(getIntent().getStringExtra("order_type"))) {
            rxTitle.setTitle("到店订单");
            titles = Arrays.asList("待出单", "已完成", "退款", "待自取");
            // The status strings follow the tab titles and match the codes listed on
            // ActivityXSDDXQ: 待出单 "1", 已完成 "4", 退款 "6", 待自取 "2".
            fragments.add(FragmentXSDD.newInstance("1", "1"));
            fragments.add(FragmentXSDD.newInstance("1", "4"));
            fragments.add(FragmentXSDD.newInstance("1", "6"));
            fragments.add(FragmentXSDD.newInstance("1", "2"));
        } else {
            rxTitle.setTitle("外卖订单");
            titles = Arrays.asList("待接单", "待配送", "配送中", "已完成", "退款");
            // In this branch, only the 待配送 and 配送中 tabs use FragmentXSDD, with statuses "2" and
            // "3". 待接单, 已完成 and 退款 each have their own fragment class.
            fragments.add(new FragmentXSDJD());
            fragments.add(FragmentXSDD.newInstance("0", "2"));
            fragments.add(FragmentXSDD.newInstance("0", "3"));
            fragments.add(new FragmentXSYWC());
            fragments.add(new FragmentXSTK());
        }
        // fragment_qbdd, which the order lists share with the goods list, carries that list's sort header.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // findViewById returns null for ids that are not in this view, so fragments
                // without the header are left untouched.
                for (int id : new int[]{R.id.tv_zh, R.id.tv_xl, R.id.tv_jg}) {
                    View sort = v.findViewById(id);
                    if (sort != null) {
                        sort.setVisibility(View.GONE);
                    }
                }
            }
        }, false);

        for (String title : titles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        TABFragmentPagerAdapter adapter = new TABFragmentPagerAdapter(getSupportFragmentManager());
        adapter.setData(fragments);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive once it is created, rather than
        // destroying off-screen pages.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Page swipes move the selected tab, and the next line makes tab taps move the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // For example, index 3 opens 已完成 for 外卖 orders and 待自取 for 到店 orders.
        mViewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
}
