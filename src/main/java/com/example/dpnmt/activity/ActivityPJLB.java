/*
 * Shows a pull-to-refresh, load-more list of review rows for one goods index. Each request posts
 * the token, device, goods index and current page to goods/commentList. A pull-down resets page to
 * 0 and replaces the rows, while load-more bumps page and appends. The fields page and isRefresh
 * are the shared state: the listeners set them, initdata reads them, and the callbacks check them
 * so a late load-more answer cannot land on a list that was just refreshed.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.PJLBAdapter;
import com.example.dpnmt.bean.ApiPJLB;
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

/**
 * 商品评价: the reviews of the goods in the extra "goods_index", paged from 0, 20 a page.
 */
public class ActivityPJLB extends ActivityBase {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    PJLBAdapter mAdapter;
    /**
     * Zero-based, so 0 is the first page.
     */
    int page = 0;
    /**
     * A page shorter than this means the server has no more rows.
     */
    int PAGE_SIZE = 20;
    /**
     * True while the pending request is a full reload, false while it is a load-more.
     */
    boolean isRefresh = true;
    String goods_index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gkpj);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("商品评价");
        goods_index = getIntent().getStringExtra("goods_index");
        initAdapter();
        // Posted so the spinner is turned on once the layout is attached; the first load runs with
        // page 0 and isRefresh true.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    private void initdata() {
        // The mode at send time; the callback compares it with the field, which may have changed
        // before the answer arrives.
        final boolean refresh = isRefresh;
        OkHttpUtils.post().url(Cofig.url("goods/commentList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("goods_index", goods_index)
                .addParams("page", page + "")
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int code) {
                        // A load-more answer (refresh false) that arrives after a pull-down set
                        // isRefresh back to true is dropped, so page 3's rows are not appended
                        // onto a freshly loaded page 0.
                        if (!refresh && isRefresh) {
                            return;
                        }
                        setData(refresh, JSON.parseArray(bean.getData(), ApiPJLB.class));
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
        mAdapter = new PJLBAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                // Reloads after a one-second delay; page and isRefresh are already reset, so the
                // request asks for page 0.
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
                // Advanced before the request; setDataFail steps it back if the load fails.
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

    private void setData(boolean refresh, List<ApiPJLB> list) {
        // A null list from the parser counts as zero rows.
        int size = list == null ? 0 : list.size();
        if (refresh) {
            mAdapter.setNewData(list);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.setEmptyView(DataView.Empty(mContext, "暂时没有评价"));
            }
        } else if (size > 0) {
            mAdapter.addData(list);
        }
        // Example: 20 rows calls loadMoreComplete and allows another page, while 7 rows, or 0,
        // ends loading; loadMoreEnd is told whether this was the first page.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(refresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void setDataFail(boolean refresh) {
        if (refresh) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            // The empty view offers a retry, which calls initdata again with page 0 and isRefresh
            // still true.
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            // Undoes the increment from onLoadMoreRequested: if page 2 fails, page returns to 1
            // and the next load-more asks for 2 again.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
