/*
 * Defers a subclass's data loading until its page has a view and is visible to the user, as
 * happens for pages inside a ViewPager. onCreateView inflates the layout id from setView and hands
 * it to initEvent. It then either loads at once, if the visible hint is already set, or sets
 * isFirstLoad so that setUserVisibleHint loads later. Any later change to visible calls onUpData
 * instead, and onDestroyView clears the pending flag.
 */
package com.example.dpnmt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLazyLoadFragment extends Fragment {

    /**
     * True only between view creation and the first onLazyLoad call, so each created view triggers
     * onLazyLoad at most once.
     */
    private boolean isFirstLoad = false; // 是否第一次加载
    public Context mContext;
    public Resources mResources;
    View view;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mResources = mContext.getResources();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(setView(), container, false);
        initEvent(view);
        isFirstLoad = true;

        //又是一种懒加载的思路
        if (getUserVisibleHint()) {  //UserVisibleHint默认就是true
            onLazyLoad();
            isFirstLoad = false;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a visibility change after the view is gone does not run onLazyLoad
        // against destroyed views.
        isFirstLoad = false;
    }

    protected abstract int setView();

    public abstract void initEvent(View view);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 1.懒加载，ViewPager对应的Fragment
        //用户可见时判断
        if (isVisibleToUser) {//用户可见时
            // First visible transition loads; every later one goes to onUpData, which does nothing
            // unless overridden.
            if (isFirstLoad) {
                onLazyLoad();
                isFirstLoad = false;
            } else {
                onUpData();
            }
        }
    }

    //Fragment数据的懒加载
    public abstract void onLazyLoad();

    //Fragment的数据刷新(第二次之后显示到作用于)
    public void onUpData() {

    }

}
