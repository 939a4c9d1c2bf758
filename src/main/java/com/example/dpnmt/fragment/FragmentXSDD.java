/*
 * Shows one pageable list of dish orders, filtered by the order_type and order_status given to
 * newInstance. onLazyLoad builds the adapter and sends the first request. Pull-to-refresh resets
 * to page 0 and load-more advances the page; both go through initdata, which posts to
 * myDishesOrder. The fields page and isRefresh are shared by these paths: initdata captures
 * isRefresh when it sends, and setData or setDataFail then replace the list or append to it.
 * Tapping an order opens its detail screen.
 */
package com.example.dpnmt.fragment;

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
import com.example.dpnmt.activity.ActivityXSDDXQ;
import com.example.dpnmt.adapter.XSDDLBAdapter;
import com.example.dpnmt.bean.ApiXSDDLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * One page-by-page list of dish orders for the states FragmentXSDJD, FragmentXSYWC and FragmentXSTK leave out:
 * order_type "0" 外卖 / "1" 到店 and order_status as myDishesOrder counts them (1 待接单, 2 待配送, 3 配送中, 4 已完成, 6 退款).
 */
public class FragmentXSDD extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private XSDDLBAdapter mAdapter;
    /**
     * Zero-based page sent with the next request. Load-more adds one, refresh resets it, and a
     * failed load-more takes the step back.
     */
    int page = 0;
    /**
     * A page with fewer rows than this is taken as the last one.
     */
    int PAGE_SIZE = 20;
    /**
     * True while the current request is a refresh; load-more sets it to false.
     */
    boolean isRefresh = true;

    /**
     * The fragment must be created here, because initdata reads both keys from getArguments() with
     * no null check.
     */
    public static FragmentXSDD newInstance(String orderType, String orderStatus) {
        FragmentXSDD fragment = new FragmentXSDD();
        Bundle args = new Bundle();
        args.putString("order_type", orderType);
        args.putString("order_status", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setView() {
        return R.layout.fragment_qbdd;
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onLazyLoad() {
        initAdapter();
        // Posted, so the spinner is set and the first request sent from the layout's message queue
        // after initAdapter has attached the adapter.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    private void initdata() {
        // Captures the mode at send time so the callbacks can compare it with the live flag. A
        // load-more answer that arrives after a refresh has begun (refresh false, isRefresh true)
        // is dropped so it cannot append rows to the new list.
        final boolean refresh = isRefresh;
        OkHttpUtils.post().url(Cofig.url("myDishesOrder"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("order_type", getArguments().getString("order_type"))
                .addParams("order_status", getArguments().getString("order_status"))
                .addParams("page", "" + page)
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                if (!refresh && isRefresh) {
                    return;
                }
                setData(refresh, JSON.parseObject(bean.getData(), ApiXSDDLB.class).getList());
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
        mAdapter = new XSDDLBAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);
                // Load-more is switched off before the wait so it cannot fire while the refresh is
                // pending; the request goes out 1000 ms later.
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
                // Example: after the first page, page goes from 0 to 1 and the request for page 1
                // follows 500 ms later.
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
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives only the order's mer_order_index.
                ApiXSDDLB.ListBean item = (ApiXSDDLB.ListBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, ActivityXSDDXQ.class);
                intent.putExtra("mer_order_index", item.getMer_order_index());
                startActivity(intent);
            }
        });
    }

    private void setData(boolean isRefresh, List<ApiXSDDLB.ListBean> list) {
        // A null list counts as empty.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                // An empty first page shows the no-orders view; load-more is only re-enabled when
                // the first page has rows.
                mAdapter.setEmptyView(DataView.Empty(mContext, "暂无订单"));
            }
        } else if (size > 0) {
            mAdapter.addData(list);
        }
        // Example: a page of 12 rows is under 20, so loadMoreEnd is called. A full page of 20
        // calls loadMoreComplete and allows another load-more.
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
            // The retry in the empty view calls initdata again with isRefresh still true and page
            // unchanged.
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            // Undoes the increment from onLoadMoreRequested so the next attempt asks for the same
            // page. For example, a failure on page 2 sets page back to 1, and the next load-more
            // asks for 2 again.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
