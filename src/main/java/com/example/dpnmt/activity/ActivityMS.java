/*
 * Loads skill/skillList and builds one ViewPager page per flash-sale session, each a RecyclerView
 * of that session's goods. The tab titles come from the same session list. list and pages are
 * replaced together on every load, and the adapter reports every page as changed so the pager
 * rebuilds all of them. Pull to refresh reloads everything, and the swipe layout asks the current
 * page whether it can still scroll up before it starts a refresh.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.MSLBAdapter;
import com.example.dpnmt.bean.ApiMS;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 限时秒杀：每个场次一个标签页，页内为该场次的秒杀商品
 */
public class ActivityMS extends ActivityBase {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.slidingViewPager)
    ViewPager mViewPager;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Sessions from the last answer; getPageTitle reads it at the same index as pages.
     */
    List<ApiMS.ListBean> list = new ArrayList<>();
    /**
     * One view per session, or a single empty view when there are no sessions.
     */
    List<View> pages = new ArrayList<>();
    PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages are built in advance and only attached here; the view itself is returned as
            // the key that isViewFromObject compares.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so the
            // new views replace the old ones after a reload.
            return POSITION_NONE;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // With no sessions, pages holds one empty view, and its tab gets a blank title.
            if (list.isEmpty()) return "";
            ApiMS.ListBean bean = list.get(position);
            String[] status = {"即将开抢", "抢购中", "已结束"};
            // skill_status indexes the array, so it must be 0, 1 or 2; for example, hour 10 with
            // status 1 gives "10:00\n抢购中".
            return bean.getHour() + ":00\n" + status[bean.getSkill_status()];
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ms);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.setTitle("限时秒杀");

        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // 下拉刷新只在当前场次的列表滚到顶部时生效
        mSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // Direction -1 checks upward scrolling; with no pages nothing can scroll, so the
                // pull always refreshes.
                return !pages.isEmpty() && pages.get(mViewPager.getCurrentItem()).canScrollVertically(-1);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initdata();
            }
        });
        // Posted so the spinner is set after the layout is attached and shows during the first
        // load.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("skill/skillList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // Both the success and error paths stop the spinner, so it never stays on after a
                // request.
                mSwipeRefreshLayout.setRefreshing(false);
                // A new list replaces the old one, so titles and pages switch over together below.
                list = JSON.parseObject(bean.getData(), ApiMS.class).getList();
                pages.clear();
                int current = 0;
                for (int i = 0; i < list.size(); i++) {
                    pages.add(page(list.get(i)));
                    // 默认停在正在抢购的场次
                    if (list.get(i).getSkill_status() == 1) {
                        // The loop keeps going, so with several active sessions the last one is
                        // chosen; with none, the pager opens on the first page.
                        current = i;
                    }
                }
                if (list.isEmpty()) {
                    pages.add(DataView.Empty(mContext, "暂无秒杀活动"));
                }
                // Must come before setCurrentItem so that the pager knows the new page count.
                mAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(current);
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 一个场次的商品列表，点击进入秒杀商品详情
     */
    private View page(ApiMS.ListBean bean) {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MSLBAdapter adapter = new MSLBAdapter(bean.getHour());
        recyclerView.setAdapter(adapter);
        adapter.setNewData(bean.getGoods_list());
        // Shown when the session's goods list is empty.
        adapter.setEmptyView(DataView.Empty(mContext, "本场暂无秒杀商品"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast matches the goods list passed to setNewData for this page.
                ApiMS.ListBean.GoodsListBean item = (ApiMS.ListBean.GoodsListBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, ActivityMSSPXQ.class);
                intent.putExtra("goods_index", item.getGoods_index());
                startActivity(intent);
            }
        });
        return recyclerView;
    }
}
