/*
 * Serves a fixed list of fragments to a ViewPager and gives each page the title at the same index.
 */
package com.example.dpnmt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Pager of fragments with their tab titles, read by the same index. */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> listTitles;

    /**
     * The lists are kept as given, not copied, so later changes to them show through. listTitles
     * needs at least as many entries as fragments, because the count comes from fragments alone.
     */
    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> listTitles) {
        super(fm);
        this.fragments = fragments;
        this.listTitles = listTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitles.get(position);
    }
}
