/*
 * Shows the group-buy goods list a page at a time, with pull-to-refresh and load-more. Two fields
 * are shared. page is the zero-based page number that initdata sends. isRefresh records whether
 * the latest request came from a refresh or a load-more. Each request captures isRefresh when it
 * is sent, and the answer goes to setData or setDataFail, which replace or extend the adapter's
 * data. Tapping an item opens ActivityPTSPXQ with that item's id.
 */
package com.example.dpnmt.pingtuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityBase;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.pingtuan.adapter.PTLBAdapter;
import com.example.dpnmt.pingtuan.bean.ApiPTLB;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 拼团列表
 */
public class ActivityPT extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    private PTLBAdapter mAdapter;
    /**
     * Incremented by load-more and reset to 0 by refresh. A failed load-more undoes its increment,
     * so a retry asks for the same page again.
     */
    int page = 0;
    /**
     * A page that returns fewer items than this is treated as the last one.
     */
    int PAGE_SIZE = 20;
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("拼团");
        initAdapter();
        // Posted so that the refreshing spinner shows after layout, and the first page is then
        // requested.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    private void initdata() {
        // Captured when the request is sent, because the field may change before the answer
        // arrives.
        final boolean refresh = isRefresh;
        OkHttpUtils.post().url(Cofig.url("groupGoodsList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("page", page + "")
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // A load-more answer that arrives after a refresh has started is dropped. It would
                // otherwise be appended to the new list, or its failure would decrement the page
                // that was just reset. For example, page 2 is in flight, the user pulls, page
                // becomes 0, and the late page-2 answer is ignored.
                if (!refresh && isRefresh) {
                    return;
                }
                ApiPTLB api = JSON.parseObject(bean.getData(), ApiPTLB.class);
                // 顶部图片随第一页返回，没有时隐藏
                if (refresh) {
                    // The banner is applied only from first-page answers, and it is hidden when it
                    // is empty.
                    ivImg.setVisibility(RxDataTool.isEmpty(api.getBanner()) ? View.GONE : View.VISIBLE);
                    if (!RxDataTool.isEmpty(api.getBanner())) {
                        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + api.getBanner(), 0);
                    }
                }
                setData(refresh, api.getGroup_list());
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
        mAdapter = new PTLBAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                // Load-more is switched off during a refresh so the two cannot run at once.
                // setData turns it back on.
                mAdapter.setEnableLoadMore(false);
                // The refresh request waits 1000 ms and load-more waits 500 ms before initdata
                // runs.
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiPTLB.GroupListBean item = (ApiPTLB.GroupListBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, ActivityPTSPXQ.class);
                intent.putExtra("goods_index", item.getId());
                startActivity(intent);
            }
        });
    }

    private void setData(boolean isRefresh, List<ApiPTLB.GroupListBean> data) {
        // A null list counts as 0 items.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                // A first page with no items shows the empty view, and load-more stays off.
                mAdapter.setEmptyView(DataView.Empty(mContext, "暂无拼团商品"));
            }
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // For example, 20 items marks the page complete so more can load, while 7 items ends
        // paging.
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
            // The retry view calls initdata again. page and isRefresh are unchanged, so the retry
            // asks for the same first page.
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            // Undoes the load-more increment so the next attempt asks for the same page.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
