/*
 * Shows a paged list of ApiYHJLB rows from the "activity/getDiscountList" endpoint, filtered by
 * the status string passed to newInstance. onLazyLoad builds the adapter and starts the first
 * request. Pull-to-refresh resets to page 0 and load-more steps the page; both set page and
 * isRefresh before calling initdata. Each response goes to setData or setDataFail, which replace
 * or extend the list according to the refresh flag captured when that request was sent. Tapping
 * any row opens ActivityFL.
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
import com.example.dpnmt.activity.ActivityFL;
import com.example.dpnmt.adapter.YHJAdapter;
import com.example.dpnmt.bean.ApiYHJLB;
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
public class FragmentYHJLB extends BaseLazyLoadFragment {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private YHJAdapter mAdapter;

    int page = 0;
    int PAGE_SIZE = 20;
    /**
     * Each request keeps the value this field had when it was sent. It reflects the most recent
     * trigger.
     */
    boolean isRefresh = true;

    /**
     * Sent as the "status" parameter and given to the adapter; stays "0" when the fragment has no
     * arguments.
     */
    String type = "0";

    public static FragmentYHJLB newInstance(String type) {
        FragmentYHJLB f = new FragmentYHJLB();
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
        // The adapter must exist before the first response reaches setData. The spinner and first
        // request are posted to the view's message queue instead of run at once.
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
        OkHttpUtils.post().url(Cofig.url("activity/getDiscountList")).addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("status", type)
                .addParams("page", page + "").build().execute(new MyCallBack3(mContext, false, true) {

            @Override
            protected void myResponse(BaseBean bean, int id) {
                // Drops a load-more result once a refresh has been triggered since it was sent.
                // Example: a page 2 request is in flight, the user pulls to refresh (page 0,
                // isRefresh true), and the late page 2 rows are not appended to the new list.
                if (!refresh && isRefresh) {
                    return;
                }
                List<ApiYHJLB> list = JSON.parseArray(bean.getData(), ApiYHJLB.class);
                setData(refresh, list);
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // Uses the same guard, so a stale load-more failure does not decrement page after
                // the refresh reset it to 0.
                if (!refresh && isRefresh) {
                    return;
                }
                setDataFail(refresh);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new YHJAdapter(type);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is disabled here and is only re-enabled by a refresh result that has
                // rows or by a refresh failure.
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
                // page is advanced before the request is sent; setDataFail rolls it back if the
                // request fails.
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
                startActivity(new Intent(mContext,ActivityFL.class));
            }
        });
    }

    /**
     * Example with PAGE_SIZE 20: a refresh returning 12 rows replaces the list and calls
     * loadMoreEnd(true). A load-more returning 20 rows is appended, and loadMoreComplete allows
     * the next page. A null list counts as size 0.
     */
    private void setData(boolean isRefresh, List<ApiYHJLB> mnbs) {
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
                // The empty view's retry calls initdata with whatever page and isRefresh currently
                // hold.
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
            // Example: loading page 3 fails, page returns to 2, and the next load-more request
            // asks for page 3 again.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
