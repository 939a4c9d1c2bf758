/*
 * Shows an agent's summary figures and a paged list of their merchants, both taken from the
 * agentInfo endpoint. The first load, pull-to-refresh and load-more all go through initdata, which
 * posts the current page together with the agent_id from the launching intent. Refresh resets page
 * to 0 and load-more increments it, each after a short delay. The callback hands its own copy of
 * the mode to setData or setDataFail, which update the adapter's list, empty view and load-more
 * footer. Two buttons open ActivityTX and ActivityYEMX.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.DLZXAdapter;
import com.example.dpnmt.bean.ApiDLZX;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ActivityDLZX extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_qysjs)
    TextView tvQysjs;
    @BindView(R.id.tv_jrfr)
    TextView tvJrfr;
    @BindView(R.id.tv_zyye)
    TextView tvZyye;
    @BindView(R.id.tv_ktxje)
    TextView tvKtxje;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.tv_szmx)
    TextView tvSzmx;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    private DLZXAdapter mAdapter;
    /**
     * Zero-based page sent with each request. Refresh sets it to 0, load-more adds 1 before
     * sending, and a failed load-more subtracts 1 so the retry asks for the same page.
     */
    int page = 0;
    /**
     * A response with fewer items than this is taken as the last page.
     */
    int PAGE_SIZE = 20;
    /**
     * Mode of the most recently started request. The callbacks compare it with their own captured
     * copy so they can drop stale load-more results.
     */
    boolean isRefresh = true;
    /**
     * Read from the launching intent. It is sent both as a request parameter and as merchant_id to
     * ActivityTX.
     */
    String agent_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlzx);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("代理中心");
        agent_id = getIntent().getStringExtra("agent_id");
        initAdapter();
        // Starting the first load from a posted Runnable lets the layout attach first, so the
        // refresh spinner actually shows. This load uses the initial page 0 and refresh mode.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });

    }

    private void initdata() {
        // The mode is copied at send time because the field can change while the request is in
        // flight.
        final boolean refresh = isRefresh;
        OkHttpUtils.post()
                .url(Cofig.url("agentInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("agent_id", agent_id)
                .addParams("page", "" + page)
                .build()
                .execute(new MyCallBack3(mContext, true, true) {
                    // Header figures are rewritten on every response, including load-more. The
                    // list goes to setData using the mode held when the request was sent.
                    @Override
                    protected void myResponse(BaseBean baseBean, int post) {
                        // A load-more response that arrives after a refresh has begun is
                        // discarded. Example: page 1 is loading and the user pulls down, so
                        // isRefresh becomes true. When page 1 arrives, refresh is false, and
                        // nothing is appended to the new list.
                        if (!refresh && isRefresh) return;
                        // The count is shown as-is, while both amounts go through
                        // DataUtils.mprice.
                        ApiDLZX apiDLZX = JSON.parseObject(baseBean.getData(), ApiDLZX.class);
                        tvQysjs.setText(apiDLZX.getMer_count() + "");
                        tvJrfr.setText(DataUtils.mprice(apiDLZX.getMer_today_profit() + ""));
                        tvZyye.setText(DataUtils.mprice(apiDLZX.getMer_sum_price() + ""));
                        List<ApiDLZX.MerListBean> list = apiDLZX.getMer_list();
                        setData(refresh, list);
                    }

                    @Override
                    public void myError(Call call, Exception e, int post) {
                        // Errors get the same stale load-more check, so a late failure cannot
                        // decrement page for the refreshed list.
                        if (!refresh && isRefresh) return;
                        setDataFail(refresh);
                    }
                });
    }

    private void initAdapter() {
        mAdapter = new DLZXAdapter();
        // Load-more is disabled while a refresh is pending so the two cannot overlap. setData
        // turns it back on when the refresh returns items, and setDataFail turns it on after a
        // failed refresh.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);
                // The Handler is created on the main thread, so the delayed initdata runs there
                // too.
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
                // page advances before the request is sent, so the call 500 ms later asks for the
                // next page.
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
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * The isRefresh parameter is the mode captured when the request was sent, not the field it
     * shadows. A null list counts as size 0.
     */
    private void setData(boolean isRefresh, List<ApiDLZX.MerListBean> data) {
        int size = null == data ? 0 : data.size();
        if (isRefresh) {
            //下拉刷新
            if (size > 0) {
                Logger.d("是下拉刷新");
                mAdapter.setNewData(data);
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                //设置空布局
                mAdapter.setNewData(new ArrayList<ApiDLZX.MerListBean>());
                // The empty view's click reruns initdata with whatever page and mode the fields
                // hold at that moment.
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
            }
            // The spinner is stopped whether the refresh returned items or not.
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            //上拉加载
            if (size > 0) {
                Logger.d("是上拉加载");
                mAdapter.addData(data);
            }
        }

        // Example: a refresh returning 12 items reaches loadMoreEnd(true). A load-more returning
        // exactly 20 calls loadMoreComplete, so the next scroll requests page + 1. A null list
        // also ends loading.
        if (size < PAGE_SIZE) {
            Logger.d("不够一页就不显示没有更多数据布局");
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            Logger.d("显示更多数据布局");
            mAdapter.loadMoreComplete();
        }

    }

    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            Logger.d("首次进入和下拉刷新时数据加载错误显示错误布局");
            // A failed refresh re-enables the load-more that onRefresh switched off, stops the
            // spinner, and shows a view whose click retries initdata.
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            //设置加载数据失败的时候显示的布局
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            Logger.d("显示加载异常布局");
            // Example: loading page 3 fails, so page returns to 2, and the next load-more request
            // increments it back to 3.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Both buttons share one handler that dispatches on the clicked view's id. Any other id is
     * ignored.
     */
    @OnClick({R.id.tv_tx, R.id.tv_szmx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_szmx:
                startActivity(new Intent(mContext,ActivityYEMX.class));
                break;
            case R.id.tv_tx:
                // extract_type is sent as the fixed string "2", and agent_id is passed under the
                // merchant_id key.
                Intent intent = new Intent(mContext, ActivityTX.class);
                intent.putExtra("extract_type", "2");
                intent.putExtra("merchant_id", agent_id);
                startActivity(intent);
                break;
        }
    }
}
