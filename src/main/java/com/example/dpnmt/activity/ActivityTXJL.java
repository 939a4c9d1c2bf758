/*
 * Pages through the withdrawal list. page and isRefresh are shared state: the pull-to-refresh and
 * load-more listeners set them, then call initdata() after a delay. initdata copies isRefresh at
 * request time so its reply is applied in the right mode. setData replaces or appends rows and
 * decides whether more pages may follow, while setDataFail either offers a retry view or rolls the
 * page back. The first load is posted onto the swipe layout so the spinner shows while page 0 is
 * fetched.
 */
package com.example.dpnmt.activity;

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
import com.example.dpnmt.adapter.TXJLAdapter;
import com.example.dpnmt.bean.ApiTXJL;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 提现记录: the user's withdrawals to the bank card and their state (待打款, 已完成, 已驳回), paged.
 */
public class ActivityTXJL extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private TXJLAdapter mAdapter;
    /**
     * Zero-based page index sent to the server. A refresh resets it to 0, load more increments it,
     * and a failed load more decrements it again.
     */
    int page = 0;
    /**
     * A reply shorter than this ends paging. For example, 20 rows allow another page, while 7 rows
     * mark the end.
     */
    int PAGE_SIZE = 20;
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yemx);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("提现记录");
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
        // A snapshot of the mode for this request. The callbacks compare it with the live
        // isRefresh field.
        final boolean refresh = isRefresh;
        OkHttpUtils.post().url(Cofig.url("user_withdraw_list"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("extract_type", "0")
                .addParams("page", page + "")
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // A load-more reply that arrives after a refresh has started is dropped, so an old
                // page is never appended to the fresh list or rolled back.
                if (!refresh && isRefresh) {
                    return;
                }
                setData(refresh, JSON.parseObject(bean.getData(), ApiTXJL.class).getList());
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
        mAdapter = new TXJLAdapter();
        // Load more is turned off during a refresh so that no page request starts while page is
        // being reset. setData turns it back on once rows arrive.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);
                // The request runs after a delay (1000 ms here, 500 ms for load more). page and
                // isRefresh are read when initdata runs, not when the gesture happened.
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // A refused withdrawal tells why.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiTXJL.ListBean item = (ApiTXJL.ListBean) adapter.getItem(position);
                if ("2".equals(item.getPayment_status())) {
                    DataUtils.showDialog(mContext, "驳回原因", DataUtils.dataIsEmpty(item.getRefund_reason()));
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<ApiTXJL.ListBean> list) {
        // A null list is treated as zero rows.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                // Only a refresh that returns zero rows shows the empty view.
                mAdapter.setEmptyView(DataView.Empty(mContext, "暂无记录"));
            }
        } else if (size > 0) {
            mAdapter.addData(list);
        }
        if (size < PAGE_SIZE) {
            // isRefresh is passed on, so the end call differs between a short first page and a
            // short later page.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            // After a failed refresh, the empty view offers a retry that calls initdata again with
            // the current page and mode, which are 0 and true unless load more ran in between.
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            // Undoes the increment made in onLoadMoreRequested, so the next load more asks for the
            // same page again.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
