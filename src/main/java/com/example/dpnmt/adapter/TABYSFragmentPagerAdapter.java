/*
 * Serves a fixed set of fragments and titles, given to the constructor, to a FragmentPagerAdapter.
 * getCount follows the fragment list and the titles are indexed by the same position, so both
 * lists must match in length and order. getTabView builds a standalone header view carrying one
 * title.
 */
package com.example.dpnmt.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.dpnmt.R;

import java.util.ArrayList;
import java.util.List;

public class TABYSFragmentPagerAdapter extends FragmentPagerAdapter {

    Context mContext;
    private List<Fragment> fragments; // 每个Fragment对应一个Page
    List<String> listTitles;
    /**
     * Both lists are kept by reference. Later edits the caller makes to them show up here once the
     * pager is told of a data change.
     */
    public TABYSFragmentPagerAdapter(Context mContext, FragmentManager fm, List<Fragment> fragments, List<String> listTitles) {
        super(fm);
        this.fragments = new ArrayList<Fragment>();
        this.mContext=mContext;
        this.fragments = fragments;
        this.listTitles=listTitles;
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

    /**
     * Each call inflates a new view, with a null parent, and sets its tv_title to the title at the
     * same position as the page.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_header_ys, null);
        TextView tv_title =  v.findViewById(R.id.tv_title);
        tv_title.setText(listTitles.get(position));
        return v;
    }
}
