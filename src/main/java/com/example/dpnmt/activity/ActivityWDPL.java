/*
 * Shows a paged list fetched from the "account/getMyCommentList" endpoint, where pull-to-refresh
 * reloads page 0 and the adapter's load-more footer fetches the next page. Each gesture changes
 * page and isRefresh and then, after a delay, calls initdata, which captures the mode and posts
 * the request. The response handler passes the result to setData or setDataFail with that captured
 * mode. page, isRefresh and the adapter are state shared by the listeners and handlers, and a
 * failed load-more moves page back so the next attempt asks for the same page again.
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
import com.example.dpnmt.adapter.WDPLAdapter;
import com.example.dpnmt.bean.ApiWDPL;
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

public class ActivityWDPL extends ActivityBase {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    WDPLAdapter mAdapter;
    /**
     * Zero-based page index sent with each request; it is moved forward before a load-more and
     * reset on refresh.
     */
    int page = 0;
    /**
     * Rows in a full page; a response with fewer rows ends load-more.
     */
    int PAGE_SIZE = 20;
    /**
     * The callbacks use the mode their request was sent with; a load-more answer that a refresh
     * overtook is dropped.
     */
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gkpj);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("我的评价");
        initAdapter();
        // Posting waits until the layout is ready so the spinner can be shown. setRefreshing(true)
        // does not fire the refresh listener, so the first load is started here directly.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    private void initdata() {
        // Captured when the request is sent, so the response is handled in the mode of its own
        // request even if the field changes in the meantime.
        final boolean refresh = isRefresh;
        final String url = Cofig.url("account/getMyCommentList");
        OkHttpUtils.post().url(url)
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("page", page + "")
                .build().execute(new MyCallBack3(mContext, false, false) {
            @Override
            protected void myResponse(BaseBean response, int id) {
                // Example: a load-more for page 1 is in flight and the user pulls to refresh,
                // which sets isRefresh to true. This old response has refresh false, so it is
                // ignored instead of being appended to the reloaded list. Refresh responses are
                // never dropped here.
                if (!refresh && isRefresh) {
                    return;
                }
                // Only a success response touches the list. Any other response ends the spinner or
                // footer as a failed load does.
                if (response.isSuccess()) {
                    ApiWDPL apiWDPL = JSON.parseObject(response.getData(), ApiWDPL.class);
                    List<ApiWDPL.ListBean> list = apiWDPL.getList();
                    setData(refresh, list);
                } else {
                    setDataFail(refresh);
                }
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
        mAdapter = new WDPLAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turning load-more off stops the footer from starting a page fetch while the
                // refresh waits; it is turned on again when the reload returns rows or fails.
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
                // Moved forward before sending; setDataFail undoes it if this page fails. Example:
                // page 1 fails, page returns to 0, and the next scroll asks for page 1 again.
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void setData(boolean isRefresh, List<ApiWDPL.ListBean> data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.setEmptyView(DataView.Empty(mContext, "暂时没有评论"));
            }
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Example: 20 rows keeps load-more open, while 7 rows ends it.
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
            // A tap on the retry view calls initdata with the current page and isRefresh. After a
            // failed refresh these are page 0 and refresh mode, unless a load-more has started
            // since.
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
