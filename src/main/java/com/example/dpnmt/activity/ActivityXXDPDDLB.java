/*
 * Lists the user's shop orders from merOrderList (type "0"), paged, with pull-to-refresh and
 * load-more. refresh() resets to page 0 in replace mode. Load-more bumps page and fetches again
 * after 500 ms. Both share page and isRefresh with initdata, which snapshots the mode so a stale
 * load-more reply cannot be appended after a refresh has begun.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.XXDPDDLBAdapter;
import com.example.dpnmt.bean.ApiXXDPDDLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 门店订单: the user's local-shop orders (merOrderList, 20 a page), each row with its action (XXDPDDLBAdapter) and
 * its goods opening ActivityXXDP_DDXQ. Reloaded on every return, since the detail screen changes orders.
 */
public class ActivityXXDPDDLB extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private XXDPDDLBAdapter mAdapter;
    int page = 0;
    int PAGE_SIZE = 20;
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxdp_ddlb);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.setTitle("门店订单");
        mAdapter = new XXDPDDLBAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner is turned on by hand here because refresh() is also the swipe layout's own
        // callback, which already shows it.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void refresh() {
        page = 0;
        isRefresh = true;
        // Load-more stays off until the first-page reply arrives, so page cannot be advanced
        // during the reload.
        mAdapter.setEnableLoadMore(false);
        initdata();
    }

    private void initdata() {
        // The mode is captured at send time; a load-more reply that comes back after a refresh
        // started is dropped below.
        final boolean refresh = isRefresh;
        OkHttpUtils.post().url(Cofig.url("merOrderList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("type", "0")
                .addParams("page", page + "")
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                if (!refresh && isRefresh) return;
                // The data field is parsed directly as a JSON array of orders.
                List<ApiXXDPDDLB.ListBean> list = JSON.parseArray(bean.getData(), ApiXXDPDDLB.ListBean.class);
                int size = list == null ? 0 : list.size();
                if (isRefresh) {
                    mAdapter.setNewData(list);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Load-more is allowed only when the first page had orders; otherwise the "no
                    // orders" view is shown.
                    mAdapter.setEnableLoadMore(size > 0);
                    if (size == 0) mAdapter.setEmptyView(DataView.Empty(mContext, "暂无订单"));
                } else if (size > 0) {
                    mAdapter.addData(list);
                }
                // Example: 20 orders returned means a full page, so the next scroll requests
                // page+1. 5 orders means the end has been reached.
                if (size < PAGE_SIZE) {
                    mAdapter.loadMoreEnd(isRefresh);
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                if (!refresh && isRefresh) return;
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed refresh only stops the spinner and keeps the rows already shown. A
                // failed load-more decrements page so it can be retried.
                if (!isRefresh) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }
}
