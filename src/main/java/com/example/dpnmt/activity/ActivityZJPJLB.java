/*
 * Shows a paged list of assessments for the expert whose expert_id came in the launching intent.
 * Pull-to-refresh resets to page 0, and load-more moves to the next page. Both go through
 * initdata. initdata records whether its request was a refresh, and its response ends up in
 * setData or setDataFail. The page and isRefresh fields are shared between these callbacks: a
 * load-more response that returns after a refresh has started is discarded, and a failed load-more
 * rolls page back so the same page is asked for again.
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
import com.example.dpnmt.adapter.ZJPJLBAdapter;
import com.example.dpnmt.bean.ApiZJPJLB;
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

public class ActivityZJPJLB extends ActivityBase {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    ZJPJLBAdapter mAdapter;
    /**
     * Zero-based page index sent to the server. It is reset by refresh, raised by load-more, and
     * lowered again when a load-more fails.
     */
    int page = 0;
    /**
     * A page shorter than this is taken as the last page.
     */
    int PAGE_SIZE = 20;
    /**
     * Tells whether the most recently started request is a refresh. In-flight callbacks compare it
     * against the value they captured.
     */
    boolean isRefresh = true;
    String expert_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gkpj);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("全部评价");
         expert_id = getIntent().getStringExtra("expert_id");

        initAdapter();
        // Posted to the layout so the refresh spinner is shown and the first page is loaded after
        // the view is ready.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    private void initdata() {
        // Captures the mode at the moment of the request, so a response is handled the way its
        // request was made even if isRefresh has changed since.
        final boolean refresh = isRefresh;

        OkHttpUtils.post().url(Cofig.url("expert/getAssessList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("expert_id", expert_id)
                .addParams("page", page + "")
                .build()
                .execute(new MyCallBack3(mContext, false, false) {
                    @Override
                    protected void myResponse(BaseBean bean, int code) {
                        // A load-more response that arrives after a refresh has begun is dropped.
                        // Without this check it would append old-page rows to the freshly reset
                        // list.
                        if (!refresh && isRefresh) {
                            return;
                        }
                        if (bean.isSuccess()) {
                            List<ApiZJPJLB> zxkcList_data = JSON.parseArray(bean.getData(), ApiZJPJLB.class);
                            setData(refresh, zxkcList_data);

                        } else {
                            setDataFail(refresh);
                        }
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
        mAdapter = new ZJPJLBAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 0. Load-more is turned off so the two kinds of
                // request don't overlap, and setData turns it back on when rows arrive.
                page = 0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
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
                // The page is raised before the request, and setDataFail lowers it again if the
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });
    }


    /**
     * 设置数据到界面
     * @param isDaoZhiding
     * @param zxkcListData
     */
    private void setData(boolean isDaoZhiding, List<ApiZJPJLB> zxkcListData) {
        // A null list counts as empty, so a refresh with no data shows the "暂时没有评论" empty view.
        final int size = zxkcListData == null ? 0 : zxkcListData.size();
        // A refresh replaces all rows, while a load-more only appends rows and only when some came
        // back.
        if (isDaoZhiding) {
            mAdapter.setNewData(zxkcListData);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.setEmptyView(DataView.Empty(mContext,"暂时没有评论"));
            }
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            if (size > 0) {
                mAdapter.addData(zxkcListData);
            }
        }
        // A short page ends paging. With PAGE_SIZE 20, 20 rows lets loading go on, while 7 or 0
        // rows calls loadMoreEnd.
        if (size < PAGE_SIZE) {
            //没有更多数据
            mAdapter.loadMoreEnd(isDaoZhiding);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
    /**
     * 刷新失败回调
     * @param isRefresh
     */
    private void setDataFail(boolean isRefresh) {
        // A failed refresh stops the spinner and shows an empty view whose click retries initdata
        // with the current page.
        if(isRefresh){
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                   initdata();
                }
            }));
        }else{
            // Undoes the increment made in onLoadMoreRequested. If page 2 fails, page goes back to
            // 1, and the next load-more requests page 2 again.
            page--;
            mAdapter.loadMoreFail();
        }
    }

}
