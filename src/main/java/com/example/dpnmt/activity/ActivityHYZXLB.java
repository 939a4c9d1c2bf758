/*
 * Shows news categories as tabs over swipeable pages. One request fetches the category list, and
 * each entry becomes a FragmentHYZXLB page plus a custom tab with its name. The index in the
 * "number" extra picks the page to open. Two listeners keep TabLayout and ViewPager in step and
 * restyle the tab labels. A response with no fields shows the empty view instead.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.TABFragmentPagerAdapter;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.fragment.FragmentHYZXLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MyCallBack3;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ActivityHYZXLB extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.slidingViewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Set on the pager before any data exists. setData fills it once the categories arrive.
     */
    TABFragmentPagerAdapter mAdapter;
    private List<String> listTitles;
    private List<Fragment> fragments;
    // 第几条数据
    int number;

    /**
     * Static handle set in onCreate for other screens to reach; it is cleared in onDestroy.
     */
    public static ActivityHYZXLB instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hyzxlb);
        ButterKnife.bind(this);
        instance = this;

        rxTitle.setLeftFinish(this);
        rxTitle.setTitle("行业资讯");

        number = getIntent().getIntExtra("number", 0);

        listTitles = new ArrayList<>();
        fragments = new ArrayList<>();

        mAdapter = new TABFragmentPagerAdapter(getSupportFragmentManager());
        mTabLayout.setTabsFromPagerAdapter(mAdapter);//给Tabs设置适配器
        mViewPager.setAdapter(mAdapter);//给ViewPager设置适配器


        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中
                mViewPager.setCurrentItem(tab.getPosition());
                View tabView = tab.getCustomView();
                if (tab != null) {
                    TextView tv = tabView.findViewById(R.id.tv_title);
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setBackgroundResource(R.drawable.yuanjiao_blue);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 未选中
                View tabView = tab.getCustomView();
                if (tab != null) {
                    TextView tv = tabView.findViewById(R.id.tv_title);
                    tv.setTextColor(getResources().getColor(R.color.black));
                    tv.setBackgroundResource(R.drawable.transparent_bg);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 再次选中
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The two listeners call each other. Selecting the tab of the current page counts
                // as a reselect, which does nothing, so the calls do not loop.
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        initData();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points to this screen, so a newer instance's handle is not
        // wiped when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initData() {
        // Both lists are emptied before rebuilding so titles and pages stay paired by index.
        listTitles.clear();
        fragments.clear();

        OkHttpUtils.post()
                .url(Cofig.url("informationCategory"))
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean data, int id) {
                JSONObject jbo = JSON.parseObject(data.getData());
                // Only an object with no keys counts as empty. A present but empty "list" still
                // shows the tab bar and pager, with no entries.
                if (!jbo.isEmpty()) {
                    JSONArray jsonArray = jbo.getJSONArray("list");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                        // Titles and fragments are added in the same order, so tab i matches page
                        // i.
                        listTitles.add(jsonObject1.getString("name"));
                        fragments.add(FragmentHYZXLB.newInstance(jsonObject1.getString("id")));
                    }

                    for (int i = 0; i < listTitles.size(); i++) {
                        TabLayout.Tab mTab = mTabLayout.newTab();
                        // Each tab gets its own inflated label view, and the tab listeners later
                        // restyle that view's tv_title.
                        View indicatorView = LayoutInflater.from(mContext).inflate(R.layout.item_hyzx_tab, null);
                        TextView tvTitle = indicatorView.findViewById(R.id.tv_title);
                        tvTitle.setText(listTitles.get(i));
                        mTab.setCustomView(indicatorView);
                        mTabLayout.addTab(mTab);
                    }
                    mAdapter.setData(fragments);
                    // ViewPager clamps an index beyond the last page. getTabAt returns null for
                    // it, so the explicit tab selection below is skipped.
                    mViewPager.setCurrentItem(number);
                    TabLayout.Tab selectedTab = mTabLayout.getTabAt(number);
                    if (selectedTab != null) {
                        selectedTab.select();
                    }

                    // The tab bar and pager are shown only once they have content, and the empty
                    // view is hidden.
                    llEmpty.setVisibility(View.GONE);
                    mTabLayout.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    mTabLayout.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.GONE);
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });

    }
}
