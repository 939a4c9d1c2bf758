/*
 * Shows a paged team list fetched from account/getAllTeamList for the type passed in the launching
 * intent. Pull-to-refresh resets page to 0 and replaces the list. Scrolling to the end asks for
 * the next page and appends it. Both paths go through initdata, which records whether it is a
 * refresh so that setData and setDataFail handle the answer in that mode. page and isRefresh are
 * shared between the listeners and the callbacks.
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
import com.example.dpnmt.adapter.TDLB2Adapter;
import com.example.dpnmt.bean.ApiTDLB;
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

public class ActivityTDLB extends ActivityBase {

    private TDLB2Adapter mAdapter;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    /**
     * Zero-based page index sent to the server; a refresh resets it to 0 and each load-more adds
     * one.
     */
    int page = 0;
    /**
     * A page with fewer items than this ends paging.
     */
    int PAGE_SIZE = 20;
    boolean isRefresh = true;
    int number = 0;
    String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdlb);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);

        // Overwrites the default "1"; getStringExtra gives null when the extra is absent.
        type = getIntent().getStringExtra("type");

        initAdapter();

        // Posted to the layout's queue so the spinner is shown and the first load starts once the
        // view is attached.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });


    }

    private void initdata() {
        // Copied into a final local because the listeners can change isRefresh before the answer
        // arrives.
        final boolean refresh = isRefresh;


        OkHttpUtils.post().url(Cofig.url("account/getAllTeamList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("page", page+"")
                .addParams("type", type)
                .build().execute(new MyCallBack3(mContext,true,true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                if (!refresh && isRefresh) {
                    return;
                }


                ApiTDLB apiTDLB = JSON.parseObject(bean.getData(), ApiTDLB.class);
                List<ApiTDLB.ListBean> list = apiTDLB.getList();
                // The mode is the one the request was sent with; a load-more answer that a refresh
                // overtook is dropped.
                setData(refresh, list);
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // Dropping an overtaken load-more failure also stops it from running page-- after
                // a refresh has reset page, which would send page -1.
                if (!refresh && isRefresh) {
                    return;
                }
                setDataFail(refresh);
            }
        });


    }

    private void initAdapter() {


        mAdapter = new TDLB2Adapter();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isRefresh is set at once, so any load-more answer still in flight is ignored;
                // the request itself starts after 1000 ms.
                page = 0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                (new Handler()).postDelayed(new Runnable() {
                    public void run() {

                        initdata();
                    }
                }, 1000L);

            }
        });
        //监听 上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request and lowered again on failure.
                page++;
                // Marks the next answer as a page to append; the request follows after 500 ms.
                isRefresh = false;
                (new Handler()).postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        initdata();
                    }
                }, 500L);
            }
        });
        mAdapter.openLoadAnimation(4);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {



            }
        });



    }

    private void setData(boolean isRefresh, List<ApiTDLB.ListBean> list) {

        // A null list is treated as empty.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);

            } else {
                // An empty first page shows a placeholder whose tap reloads with the current page
                // and mode.
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
            }
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // For example, a refresh returning 7 items calls loadMoreEnd(true), and a full page of 20
        // calls loadMoreComplete so one more page can be requested. If that next page comes back
        // empty, loadMoreEnd(false) follows.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);

        } else {
            mAdapter.loadMoreComplete();
        }

    }

    private void setDataFail(boolean isRefresh) {

        if (isRefresh) {
            // Load-more is switched back on because onRefresh turned it off, and a placeholder
            // that reloads on tap is set.
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            // A failed page 3 brings page back to 2, so the next load-more asks for page 3 again.
            page--;
            mAdapter.loadMoreFail();
        }
    }


}
