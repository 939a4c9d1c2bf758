/*
 * Shows a paged list of ApiYS rows from the "presell/getAllPresellList" endpoint, filtered by the
 * status string passed to newInstance. onLazyLoad creates the adapter and starts the first
 * request. Pull-to-refresh resets page to 0 and load-more increments it, and each sets isRefresh
 * before calling initdata. Results are routed by the refresh flag captured with each request to
 * setData or setDataFail, which replace or extend the list. A row tap opens ActivityYSDDXQ or
 * ActivityYSSPXQ depending on type.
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
import com.example.dpnmt.activity.ActivityYSDDXQ;
import com.example.dpnmt.activity.ActivityYSSPXQ;
import com.example.dpnmt.adapter.YSLBAdapter;
import com.example.dpnmt.bean.ApiYS;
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
public class FragmentYSLB extends BaseLazyLoadFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private YSLBAdapter mAdapter;

    int page = 0;
    int PAGE_SIZE = 20;
    /**
     * Each request captures this field when it is sent, so its callbacks act on the trigger
     * that sent it.
     */
    boolean isRefresh = true;

    /**
     * Sent as the "status" parameter, passed to the adapter and compared with 2 on item clicks, so
     * it must hold an integer string; stays "0" without arguments.
     */
    String type = "0";

    public static FragmentYSLB newInstance(String type) {
        FragmentYSLB f = new FragmentYSLB();
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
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
        // initAdapter must run first because setData uses mAdapter. Posting to the layout defers
        // the spinner and the first request to the view's message queue.
        initAdapter();
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    private void initdata() {
        final boolean refresh = isRefresh;
        OkHttpUtils.post().url(Cofig.url("presell/getAllPresellList")).addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("page", page+"").addParams("status",type).build().execute(new MyCallBack3(mContext, false, true) {

            @Override
            protected void myResponse(BaseBean bean, int id) {
                // A load-more response that arrives after a refresh was triggered is ignored. For
                // example, page 1 rows returning after the user pulled to refresh would otherwise
                // be added to the list the refresh is about to replace.
                if (!refresh && isRefresh) {
                    return;
                }
                List<ApiYS> list = JSON.parseArray(bean.getData(), ApiYS.class);
                setData(refresh, list);
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // Also skips page-- here, since a refresh has already reset page to 0.
                if (!refresh && isRefresh) {
                    return;
                }
                setDataFail(refresh);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new YSLBAdapter(type);
        mAdapter.openLoadAnimation(4);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disables load-more while the refresh waits; a refresh result with rows or a
                // refresh failure turns it back on.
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
                // Incremented before the request is sent; setDataFail rolls it back on failure.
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiYS item= (ApiYS) adapter.getItem(position);
                // For type 2, rows whose presell status is "4" open nothing, and the others open
                // ActivityYSDDXQ with order_index. Every other type opens ActivityYSSPXQ with
                // goods_index.
                if (Integer.valueOf(type)==2){
                    if (!"4".equals(item.getPresell_status())){
                        Intent intent=new Intent(mContext,ActivityYSDDXQ.class);
                        intent.putExtra("order_index",item.getPresell_mall_order_index());
                        startActivity(intent);
                    }
                }else {
                    Intent i=new Intent(mContext,ActivityYSSPXQ.class);
                    i.putExtra("goods_index",item.getGoods_index());
                    startActivity(i);
                }

            }
        });
    }

    /**
     * With PAGE_SIZE 20: a refresh with 5 rows replaces the list and ends load-more with
     * loadMoreEnd(true). A load-more with 20 rows is appended, and loadMoreComplete lets another
     * page load. Null is treated as 0 rows.
     */
    private void setData(boolean isRefresh, List<ApiYS> mnbs) {
        int size;
        if (mnbs == null) {
            size = 0;
        } else {
            size = mnbs.size();
        }
        if (isRefresh) {
            mAdapter.setNewData(mnbs);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                // Retry from the empty view calls initdata with the current page and isRefresh
                // values.
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
            }
        } else {
            if (size > 0) {
                mAdapter.addData(mnbs);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * A failed refresh re-enables load-more, stops the spinner and shows the retryable empty view;
     * a failed load-more only rolls back the page.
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
            // Example: a page 2 request fails, page drops back to 1, and the next load-more
            // requests page 2 again.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
