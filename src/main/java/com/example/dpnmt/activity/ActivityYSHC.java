/*
 * Shows the presale venue as three swipeable tabs, each one a FragmentYSLB list. onCreate builds
 * the three fragments and passes them, with their labels, to TABYSFragmentPagerAdapter. It then
 * attaches the pager to the TabLayout and replaces each tab with the adapter's custom view.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.adapter.TABYSFragmentPagerAdapter;
import com.example.dpnmt.fragment.FragmentYSLB;
import com.vondear.rxui.view.RxTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 预售会场：火热预定、支付尾款、我的预定三页
 */
public class ActivityYSHC extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yshc);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.setTitle("预售会场");

        // 页序号即预售列表的 status：0 预定中，1 待付尾款，2 我的预定
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            fragments.add(FragmentYSLB.newInstance(i + ""));
        }
        TABYSFragmentPagerAdapter adapter = new TABYSFragmentPagerAdapter(mContext, getSupportFragmentManager(),
                fragments, Arrays.asList("火热预定", "支付尾款", "我的预定"));
        mViewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps all of them alive, so switching tabs does not
        // rebuild a list.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        // This loop must follow setupWithViewPager, which recreates the tabs from the adapter and
        // would discard any custom views set earlier.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
    }
}
