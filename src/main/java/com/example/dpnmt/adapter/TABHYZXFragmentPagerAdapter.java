/*
 * Feeds a FragmentPagerAdapter with fragments and matching titles that arrive through setData
 * rather than the constructor. getCount is taken from the fragment list, while getPageTitle and
 * getTabView index the title list, so both lists must have the same length and order.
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

import java.util.List;

public class TABHYZXFragmentPagerAdapter extends FragmentPagerAdapter {

    Context mContext;
    private List<Fragment> fragments; // 每个Fragment对应一个Page
    List<String> listTitles;
    public TABHYZXFragmentPagerAdapter(Context mContext, FragmentManager fm) {
        super(fm);
        this.mContext=mContext;
    }




    /**
     * Replaces both lists and notifies the pager. fragments stays null until this runs, so it must
     * be called before the pager first asks for its count.
     */
    public void setData(List<Fragment> fragments, List<String> listTitles) {
        this.fragments = fragments;
        this.listTitles=listTitles;
        notifyDataSetChanged();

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

    public View getTabView(int position) {
        // The header view is inflated with a null parent, so the layout's root layout params are
        // not applied. The caller attaches the returned view, for example as a custom tab.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_header_ys, null);
        TextView tv_title =  v.findViewById(R.id.tv_title);
        tv_title.setText(listTitles.get(position));
        return v;
    }
}
