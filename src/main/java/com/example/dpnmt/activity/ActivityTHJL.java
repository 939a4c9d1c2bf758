/*
 * Shows the signed-in user's call history as a paged list that the user can pull to refresh or
 * extend by scrolling. Each request posts the current page number to expert/getCallList, and the
 * callback passes the parsed reply to setData or, on failure, to setDataFail. The fields page and
 * isRefresh are shared by the lifecycle hooks, the pull-to-refresh and load-more listeners and the
 * callbacks: every trigger sets both fields before it calls initdata. Tapping an item's child view
 * stores that call's expert details in preferences and then opens ActivityZJPJ.
 */
package com.example.dpnmt.activity;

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
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.THJLAdapter;
import com.example.dpnmt.bean.ApiTHJL;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 通话记录
 */
public class ActivityTHJL extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private THJLAdapter mAdapter;
    /**
     * Zero-based page number sent with each request; a refresh resets it to 0 and each load-more
     * adds 1.
     */
    int page = 0;
    /**
     * Expected page length: a reply shorter than this is taken as the last page.
     */
    int PAGE_SIZE = 20;
    /**
     * Decides whether a reply replaces the list or is appended to it, as it stood when the request
     * was sent; a load-more reply that a refresh overtook is dropped.
     */
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yemx);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("通话记录");
        initAdapter();
        // Posting to the layout queues the first load until the view is attached, so the refresh
        // spinner can be shown while it runs.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Resetting page and isRefresh makes this reload replace the list from the first
                // page instead of appending to it.
                page = 0;
                isRefresh = true;
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                page = 0;
                isRefresh = true;
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    private void initdata() {
        // Captures the mode at send time, because isRefresh may be changed by another trigger
        // before the reply arrives.
        final boolean refresh = isRefresh;
        OkHttpUtils.post().url(Cofig.url("expert/getCallList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("page", page + "")
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int code) {
                if (!refresh && isRefresh) {
                    return;
                }
                List<ApiTHJL> list = JSON.parseArray(bean.getData(), ApiTHJL.class);
                setData(refresh, list);
            }

            @Override
            public void myError(Call call, Exception e, int code) {
                if (!refresh && isRefresh) {
                    return;
                }
                setDataFail(refresh);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new THJLAdapter();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                // Load-more is switched off while a refresh is pending so that a scroll cannot
                // fetch a next page at the same time; setData or setDataFail switches it back on.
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
                // The page is advanced before the request and is rolled back when the request
                // fails.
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

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ApiTHJL bean = (ApiTHJL) adapter.getItem(position);
                // The expert's id, name, photo and title and the call id are put into one JSON
                // string under the preference key zjpj before ActivityZJPJ is launched.
                JSONObject o = new JSONObject();
                o.put("expert_id", bean.getExpert_id());
                o.put("expert_name", bean.getName());
                o.put("expert_photo", bean.getHead_img());
                o.put("call_id", bean.getId());
                o.put("expert_zc", bean.getTitle());
                Logger.json(o.toString());

                PreferencesManager.getInstance().putString("zjpj", o.toString());
                startActivity(new Intent(mContext, ActivityZJPJ.class));
            }
        });
    }


    private void setData(boolean isRefresh, List<ApiTHJL> data) {
        // A null parse result counts as an empty page.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                // An empty first page shows an empty view, and tapping it calls initdata again
                // with the current page and mode.
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
            }

        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // For example, 12 items is fewer than 20, so the adapter is told there is nothing more to
        // load; exactly 20 items marks this load complete so the next scroll can request another
        // page.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            // A failed refresh keeps the old rows in the adapter, turns load-more back on and
            // shows the retryable empty view.
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            page--;
            // Puts the load-more footer into its failed state.
            mAdapter.loadMoreFail();
        }
    }
}
