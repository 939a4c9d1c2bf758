/*
 * Shows a paged order list for the order type passed in the "type" argument. onLazyLoad builds the
 * adapter and starts the first refresh. Pull-to-refresh resets page to 0, while load-more
 * increments it; both call initdata after a delay. Each request captures the refresh flag and page
 * at send time, so its response either replaces or appends data. A stale load-more response is
 * dropped, and a failed one rolls page back. Tapping an order opens ActivityDDXQ with its
 * order_index.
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
import com.example.dpnmt.activity.ActivityDDXQ;
import com.example.dpnmt.adapter.DDLBAdapter;
import com.example.dpnmt.bean.ApiDDLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

@SuppressLint("ValidFragment")
public class FragmentDDLB extends BaseLazyLoadFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private DDLBAdapter mAdapter;
    /**
     * Zero-based page number, sent to mallOrderList as a string.
     */
    int page = 0;
    /**
     * A response shorter than this is treated as the last page.
     */
    int PAGE_SIZE = 20;
    boolean isRefresh = true;
    /**
     * Used as-is when no arguments were set.
     */
    String type="0";

    public static FragmentDDLB newInstance(String type) {
        FragmentDDLB homeFragment = new FragmentDDLB();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }
    @Override
    protected int setView() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this,view);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public void onLazyLoad() {
        initAdapter();
        // Posted to the layout's queue so the spinner is switched on after the view is attached,
        // just before the first request.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    private void initdata() {
        OkHttpUtils.post()
                .url(Cofig.url("mallOrderList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("type",type)
                .addParams("page",page+"")
                .build()
                .execute(new MyCallBack3(mContext,false, true) {
                    // Both values are captured when the callback is built, so later changes to
                    // isRefresh and page do not alter how this response is handled.
                    final boolean refresh = isRefresh;
                    final int requestPage = page;
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        // Drops a load-more response when page has moved on since it was sent. For
                        // example, page 2 is requested, then a pull-to-refresh resets page to 0,
                        // so 0 != 2 and the old page is not appended. Refresh responses are always
                        // applied.
                        if (!refresh && page != requestPage) {
                            return;
                        }
                        List<ApiDDLB.ListBean>list= JSON.parseObject(bean.getData(),ApiDDLB.class).getList();
                        // isRefresh is captured when the request starts, so the kind of request
                        // decides between replace and append.
                        setData(refresh,list);
                    }
                    @Override
                    public void myError(Call call, Exception e, int id) {
                        // Rolls back the increment only if no newer request has changed page. If
                        // page 3 fails, page returns to 2 and the next load-more asks for 3 again.
                        if (!refresh && page == requestPage) {
                            page--;
                        }
                        setDataFail(refresh);
                    }
                });
    }
    private void initAdapter() {

        mAdapter = new DDLBAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 0 and replaces the list.
                page = 0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                //延迟1秒
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        initdata();
                    }
                }, 1000);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request; myError undoes it on failure.
                page++;
                isRefresh = false;
                //延迟0.5秒
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        initdata();
                    }
                }, 500);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiDDLB.ListBean item = (ApiDDLB.ListBean) adapter.getItem(position);
                Logger.d(item.getOrder_index());
                Intent intent=new Intent(getActivity(), ActivityDDXQ.class);
                intent.putExtra("order_index",item.getOrder_index());
                startActivity(intent);
            }
        });
    }


    /**
     * 设置数据
     *
     * @param refresh
     * @param newData
     */
    private void setData(boolean refresh, List<ApiDDLB.ListBean> newData) {
        int size;
        // A null list is handled like an empty one.
        if (newData == null) {
            size = 0;
        } else {
            size = newData.size();
        }
        if (refresh) {
            // A refresh replaces the list and stops the spinner. Load-more is re-enabled only when
            // rows came back; otherwise an empty view is shown whose tap re-runs initdata.
            mAdapter.setNewData(newData);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
            }

        } else {
            if (size > 0) {
                mAdapter.addData(newData);
            }
        }
        // With PAGE_SIZE 20, a page of 7 rows ends loading while a full page of 20 allows another
        // load-more.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(refresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
    private void setDataFail(boolean isRefresh) {
        // A failed refresh shows the retry empty view; a failed load-more shows the adapter's
        // load-more failure state.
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
            mAdapter.loadMoreFail();
        }
    }
}
