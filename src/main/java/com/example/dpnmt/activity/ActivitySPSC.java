/*
 * Shows a paged vertical list of ApiXXDPDDLB rows fetched from merOrderList with type 0, with
 * swipe-to-refresh and load-more. onCreate builds the adapter and its listeners, then starts the
 * first load with the spinner showing. Every fetch goes through initdata, which sends the current
 * page and type. Swipe refresh resets page to 0 and load-more raises it by one. setData or
 * setDataFail then replaces or appends rows and updates the footer, using the mode captured when
 * the request was sent.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.SCSPLBAdapter;
import com.example.dpnmt.bean.ApiXXDPDDLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class ActivitySPSC extends ActivityBase {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private SCSPLBAdapter mAdapter;
    int page = 0;
    /**
     * A page shorter than this is taken as the last one.
     */
    int PAGE_SIZE = 20;
    /**
     * Mode of the newest request; the callbacks compare it with the value captured at send time.
     */
    boolean isRefresh = true;
    /**
     * Sent with every request and not changed within this class.
     */
    String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spsc);
        initAdapter();

        // Posted so the spinner and the first fetch run once the layout is attached; isRefresh is
        // already true, so the reply replaces the list.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }


    private void initdata() {
        // Captured so a reply is handled in the mode it was sent with.
        final boolean refresh = isRefresh;
        OkHttpUtils
                .post()
                .url(Cofig.url("merOrderList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("type", type)
                .addParams("page", "" + page)

                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                if (!refresh && isRefresh) {
                    return;
                }
                 // There is no success check: data is parsed as a JSON array, and setData treats a
                 // null list as zero rows.
                 List<ApiXXDPDDLB> plv = JSON.parseArray(bean.getData(), ApiXXDPDDLB.class);
                // The mode is the one the request was sent with; a load-more answer that a refresh
                // overtook is dropped.
                setData(refresh, plv);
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
        mAdapter = new SCSPLBAdapter();
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                // The footer is switched off while the delayed refresh waits, and setData turns it
                // back on only if rows arrive.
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
                // The next page is fetched after 500 ms.
                page = page + 1;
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
            }
        });


    }


    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();

        if (isRefresh) {
            // A refresh replaces every row; with none, the empty view offers a retry that calls
            // initdata in the current mode.
            mAdapter.setNewData(data);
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
                mAdapter.addData(data);
            }
        }

        // Example: 20 rows call loadMoreComplete and leave load-more open, while 12 rows, or an
        // empty later page, call loadMoreEnd.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);

        } else {
            mAdapter.loadMoreComplete();
        }
    }


    /**
     * A failed refresh re-enables load-more and shows the retry view. A failed later page steps
     * page back so the retry asks for it again, and marks the footer as failed.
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
            // Example: if page 3 fails, page is left at 2, so the next load-more asks for 3 again.
            page = page - 1;
            mAdapter.loadMoreFail();
        }
    }
}
