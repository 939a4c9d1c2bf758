/*
 * Lists the merchant's revenue records page by page from merRevenueList, with pull-to-refresh,
 * load-more and a type filter. Each entry point (refresh, the swipe listener and the load-more
 * listener) sets page and isRefresh, then initdata posts the request. Its callback hands the
 * result to setData or setDataFail, which either replace or extend the adapter. requestNo is
 * shared by all of them, so a reply that is no longer current is dropped.
 */
package com.example.dpnmt.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.YSJLParentAdapter;
import com.example.dpnmt.bean.ApiTJLB;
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
 * 营收记录: the merchant's income and expense records in groups by time, paged from 0 (20 records a page);
 * tv_title picks 全部 / 收入 / 支出.
 */
public class ActivityYSJL extends ActivityBase {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private static final String[] TYPES = {"全部", "收入", "支出"};
    private YSJLParentAdapter mAdapter;
    private List<ApiTJLB> groups;
    /**
     * Zero-based page sent to the server. Load-more raises it before the request, and a failed
     * load-more lowers it back.
     */
    int page = 0;
    int PAGE_SIZE = 20;
    /**
     * True when the next reply should replace the list, false when it should be appended.
     */
    boolean isRefresh = true;
    int requestNo = 0;
    /** "" all, "1" income, "2" expense. */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysjl);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.setTitle("营收记录");
        initAdapter();
        refresh();
    }

    private void refresh() {
        page = 0;
        isRefresh = true;
        mSwipeRefreshLayout.setRefreshing(true);
        initdata();
    }

    private void initdata() {
        // Taking the number before the call means a later refresh or filter change turns this
        // request's reply into a no-op, whichever reply arrives first.
        final int reqNo = ++requestNo;
        OkHttpUtils.post().url(Cofig.url("merRevenueList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .addParams("type", type)
                .addParams("page", "" + page)
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                if (reqNo != requestNo) return;
                setData(isRefresh, JSON.parseArray(bean.getData(), ApiTJLB.class));
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                if (reqNo != requestNo) return;
                setDataFail(isRefresh);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new YSJLParentAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Raising requestNo at once voids any load-more reply still in flight during the
                // one-second wait. Load-more stays off until setData or setDataFail turns it back
                // on.
                page = 0;
                isRefresh = true;
                requestNo++;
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
                // Example: after page 0, the first load-more asks for page 1. If that fails,
                // setDataFail sets page back to 0, so the next attempt asks for page 1 again.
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
    }

    private void setData(boolean isRefresh, List<ApiTJLB> list) {
        // size counts the records inside all groups, not the groups, because the page size of 20
        // applies to records.
        int size = 0;
        if (list != null) {
            for (ApiTJLB group : list) {
                size += group.getList() == null ? 0 : group.getList().size();
            }
        }
        if (isRefresh) {
            groups = list;
            mAdapter.setNewData(list);
            mSwipeRefreshLayout.setRefreshing(false);
            // An empty first page shows the empty view instead of enabling load-more.
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.setEmptyView(DataView.Empty(mContext, "暂无记录"));
            }
        } else if (size > 0) {
            // A group cut by the page break goes on under its first part.
            ApiTJLB last = groups.get(groups.size() - 1);
            // Example: the last shown group has time T with 8 records, and the new page starts
            // with T and 3 records. Those 3 join the old group, the first group is removed from
            // list, and only the remaining groups are added.
            if (last.getTime() != null && last.getTime().equals(list.get(0).getTime())) {
                last.getList().addAll(list.remove(0).getList());
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.addData(list);
        }
        // A short page means nothing follows. For example, 17 records ends loading, while exactly
        // 20 allows another request.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void setDataFail(boolean isRefresh) {
        // The retry button on a failed first page calls initdata directly, reusing page 0 and
        // isRefresh true, and does not show the swipe spinner.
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
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked() {
        new AlertDialog.Builder(mContext).setItems(TYPES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvTitle.setText(TYPES[which] + " ▾");
                // The dialog index is the type code, except index 0, which sends an empty type for
                // all records. refresh then starts again from page 0 with a new request number.
                type = which == 0 ? "" : String.valueOf(which);
                refresh();
            }
        }).show();
    }
}
