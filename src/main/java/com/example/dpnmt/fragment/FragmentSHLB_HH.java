/*
 * Shows one page-by-page list of service orders in a swipe-to-refresh RecyclerView, filtered by
 * the "type" argument. onLazyLoad builds the adapter and starts the first request. Pull-to-refresh
 * resets to page 0, the adapter's load-more callback advances the page, and both end in initdata,
 * which posts the page and hands the parsed rows to setData or setDataFail. The fields page and
 * isRefresh are shared between these callbacks and the network responses, so each request keeps
 * its own copy of isRefresh to decide later whether to replace or append. Tapping a row opens one
 * of two detail screens depending on type.
 */
package com.example.dpnmt.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityHHXQ;
import com.example.dpnmt.activity.ActivityTHXQ;
import com.example.dpnmt.adapter.SHLBAdapter;
import com.example.dpnmt.bean.ApiSHLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

@SuppressLint("ValidFragment")
public class FragmentSHLB_HH extends BaseLazyLoadFragment {
    /**
     * Zero-based page index sent with each request; load-more increments it and a failed load-more
     * decrements it back.
     */
    int page = 0;
    /**
     * Row count of a full page; a response with fewer rows is treated as the last page.
     */
    int PAGE_SIZE = 20;
    /**
     * True while the pending request replaces the list, false while it appends. Each request keeps
     * the value it was sent with.
     */
    boolean isRefresh = true;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private SHLBAdapter mAdapter;
    /**
     * Filter sent to the server and used to pick the detail screen; stays "0" when no arguments
     * were set.
     */
    String type = "0";

    /**
     * Passes the filter through the arguments Bundle so it is restored with the fragment;
     * initEvent reads it back.
     */
    public static FragmentSHLB_HH newInstance(String type) {
        FragmentSHLB_HH fragmentSHLB_HH = new FragmentSHLB_HH();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragmentSHLB_HH.setArguments(args);
        return fragmentSHLB_HH;
    }

    @Override
    protected int setView() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public void onLazyLoad() {
        // The adapter must exist before the request, since the response handlers write into
        // mAdapter.
        initAdapter();
        // Posting queues the spinner and the first request on the UI thread after the current
        // work, so the refresh indicator shows while page 0 loads.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    /**
     * 网络获取数据
     */
    private void initdata() {
        // Captures the mode at send time, because the shared field may change before the response
        // arrives.
        final boolean refresh = isRefresh;
        OkHttpUtils.post().url(Cofig.url("serviceOrderList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("type", type)
                .addParams("page", page + "")
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean msg, int id) {
                // Drops a load-more response if a refresh has started since, so appended rows
                // cannot land on top of the fresh first page.
                if (!refresh && isRefresh) {
                    return;
                }
                ApiSHLB apiSHLB = JSON.parseObject(msg.getData(), ApiSHLB.class);
                List<ApiSHLB.ListBean> beans = apiSHLB.getList();
                setData(refresh, beans);
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                if (!refresh && isRefresh) {
                    return;
                }
                setDataFail(refresh);
            }
        });
    }


    private void initAdapter() {
        mAdapter = new SHLBAdapter(type);
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 0 with load-more off keeps a load-more from starting while
                // the refresh waits; setData or setDataFail turns it back on.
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

        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiSHLB.ListBean bean = (ApiSHLB.ListBean) adapter.getItem(position);
                // Type "2" opens ActivityHHXQ; every other type, including the default "0", opens
                // ActivityTHXQ, both keyed by service_order_index.
                if("2".equals(type)){
                    Intent intent1 = new Intent(mContext, ActivityHHXQ.class);
                    intent1.putExtra("service_order_index", bean.getService_order_index());
                    mContext.startActivity(intent1);
                }else {
                    Intent intent2 = new Intent(mContext, ActivityTHXQ.class);
                    intent2.putExtra("service_order_index", bean.getService_order_index());
                    mContext.startActivity(intent2);
                }
            }
        });
    }

    /**
     * 设置列表数据
     *
     * @param isRefresh
     * @param beans
     */
    private void setData(boolean isRefresh, List<ApiSHLB.ListBean> beans) {
        int size = beans == null ? 0 : beans.size();
        if (isRefresh) {
            mAdapter.setNewData(beans);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                // Empty first page: shows a placeholder whose tap calls initdata again with the
                // current page and mode.
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
            }
        } else {
            if (size > 0) {
                mAdapter.addData(beans);
            }
        }
        // Example: a refresh with 7 rows calls loadMoreEnd(true); 20 rows calls loadMoreComplete
        // so the next scroll to the end asks for page 1; a load-more with 0 rows calls
        // loadMoreEnd(false).
        if (size < PAGE_SIZE) {//第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }


    /**
     * 设置错误布局
     *
     * @param isRefresh
     */
    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            // Rolls back the increment from onLoadMoreRequested, so a retry asks for the same
            // page: page 2 fails, drops to 1, and the next load-more sends 2 again.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
