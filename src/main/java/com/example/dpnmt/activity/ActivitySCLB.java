/*
 * Lists collected items in three tabs that share one list. A tab change builds a fresh adapter for
 * that type and reloads from page 0; pull-down and load-more work through page and isRefresh, as
 * on the other paged screens. initdata posts the token, device, type and page to
 * goods/collectList, and the callback keeps the answer only if it still matches the current mode
 * and tab. Row clicks go through open, which picks the screen from the tab's type and, for goods,
 * from the item's activity type.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.SCLBAdapter;
import com.example.dpnmt.bean.ApiSCLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.pingtuan.activity.ActivityPTSPXQ;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 我的收藏: the collected goods, shops and local merchants (type "0", "1", "2"), one tab each, paged. The int
 * extra "number" is the first tab. A row opens what was collected; its delete button is the adapter's.
 */
public class ActivitySCLB extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    SCLBAdapter mAdapter;
    /**
     * "0", "1" or "2", set only by showType from the tab position.
     */
    String type = "0";
    int page = 0;
    int PAGE_SIZE = 20;
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sclb);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Set once, but it works on mAdapter, which showType replaces on each tab change, so it
        // reloads whichever tab is current.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initdata();
                    }
                }, 1000);
            }
        });
        // The first tab added becomes selected before the listener below exists, so no load starts
        // here.
        for (String title : new String[]{"商品", "店铺", "商家"}) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showType(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        int number = getIntent().getIntExtra("number", 0);
        // Tab 0 is already selected, so select() on it would not reach onTabSelected and it is
        // shown directly; another number, say 2, goes through select(), and the listener calls
        // showType(2).
        if (number == 0) {
            showType(0);
        } else {
            mTabLayout.getTabAt(number).select();
        }
    }

    /**
     * The adapter draws one type only, so each tab gets its own.
     */
    private void showType(int position) {
        // Example: position 1 gives type "1", the shops tab.
        type = String.valueOf(position);
        // The load-more and child-click listeners belong to the adapter, so both are set again on
        // each new one.
        mAdapter = new SCLBAdapter(type);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                isRefresh = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initdata();
                    }
                }, 500);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem(position) gives the row's bean, and open picks the screen from it.
                open((ApiSCLB) adapter.getItem(position));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // A new tab starts as a full reload of page 0, which also clears the page count a previous
        // tab's load-more left.
        page = 0;
        isRefresh = true;
        mSwipeRefreshLayout.setRefreshing(true);
        initdata();
    }

    /**
     * Goods open the detail screen of their kind (3 presale, 5 group buy, 6 flash sale), as the goods lists do.
     */
    private void open(ApiSCLB item) {
        Intent intent;
        if ("1".equals(type)) {
            // Shops open by supplier_id and merchants by merchant_id, both taken from
            // collect_data_id.
            intent = new Intent(mContext, ActivityDPZY.class).putExtra("supplier_id", item.getCollect_data_id());
        } else if ("2".equals(type)) {
            intent = new Intent(mContext, ActivityXXDP.class).putExtra("merchant_id", item.getCollect_data_id());
        } else {
            String activityType = item.getActivity_type();
            // Example: activity_type "5" opens ActivityPTSPXQ; null or any unlisted value falls
            // through to ActivitySPXQ.
            Class<?> screen = "3".equals(activityType) ? ActivityYSSPXQ.class : "5".equals(activityType) ? ActivityPTSPXQ.class
                    : "6".equals(activityType) ? ActivityMSSPXQ.class : ActivitySPXQ.class;
            intent = new Intent(mContext, screen).putExtra("goods_index", item.getCollect_data_id());
        }
        startActivity(intent);
    }

    private void initdata() {
        // refresh and requested hold the mode and tab at send time; the callbacks compare them
        // with the fields.
        final boolean refresh = isRefresh;
        final String requested = type;
        OkHttpUtils.post().url(Cofig.url("goods/collectList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("type", type)
                .addParams("page", page + "")
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // A late load-more answer is dropped once a refresh or a tab change has set
                // isRefresh back to true.
                if (!refresh && isRefresh) {
                    return;
                }
                // An answer for a tab left meanwhile is dropped.
                if (requested.equals(type)) {
                    setData(refresh, JSON.parseArray(bean.getData(), ApiSCLB.class));
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                if (!refresh && isRefresh) {
                    return;
                }
                if (requested.equals(type)) {
                    setDataFail(refresh);
                }
            }
        });
    }

    /**
     * isRefresh here is the parameter, the mode captured at send time, not the field of the same
     * name.
     */
    private void setData(boolean isRefresh, List<ApiSCLB> list) {
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.setEmptyView(DataView.Empty(mContext, "暂无收藏"));
            }
        } else if (size > 0) {
            mAdapter.addData(list);
        }
        // Fewer than 20 rows ends loading for this tab; a full page of 20 leaves it open for page
        // + 1.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            // The retry reloads the same tab with the current page and mode.
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            // Steps back the page bumped by the load-more listener, so the next load-more asks for
            // the same page again.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
