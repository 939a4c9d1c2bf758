/*
 * Shows a paged, pull-to-refresh list of orders from the myDishesOrder endpoint, requested with
 * order_type 0 and order_status 4, and opens the order detail screen for a tapped row. onLazyLoad
 * creates the adapter, wires the refresh and load-more listeners, and posts the first request for
 * page 0. The page and isRefresh fields are shared between those listeners and the response
 * callbacks. initdata snapshots isRefresh so setData knows whether to replace or append rows and
 * so stale responses are skipped. Views must be bound in initEvent before onLazyLoad runs.
 */
package com.example.dpnmt.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityXSDDXQ;
import com.example.dpnmt.adapter.XSDDLBAdapter;
import com.example.dpnmt.bean.ApiXSDDLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FragmentXSYWC extends BaseLazyLoadFragment {
    /**
     * Zero-based index of the page last requested. Refresh sets it to 0, and each load-more adds
     * one.
     */
    int page = 0;
    /**
     * Rows per full page. Fewer rows than this in a response means there is nothing more to load.
     */
    int PAGE_SIZE = 20;
    /**
     * Mode of the most recent request: true for the first load and pull-to-refresh, false for
     * load-more.
     */
    boolean isRefresh = true;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private XSDDLBAdapter mAdapter;
    Unbinder unbinder;

    @Override
    protected int setView() {
        return R.layout.fragment_qbdd;
    }

    @Override
    public void initEvent(View mView) {
        // Fills in the @BindView fields from mView. initAdapter and onLazyLoad use them, so
        // binding must come first.
        unbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void onLazyLoad() {
        initAdapter();
        // The spinner and the first request are posted to the view's queue rather than run
        // immediately, and they start from page 0 in refresh mode.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    /**
     * The current page is sent as a string. isRefresh as it stood when the request was sent decides
     * whether it replaces or appends, and the response is dropped if isRefresh has changed since.
     */
    private void initdata() {
        final boolean refresh = isRefresh;
        OkHttpUtils
                .post()
                .url(Cofig.url("myDishesOrder"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("order_type", "0")
                .addParams("order_status", "4")
                .addParams("page", page + "")
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        // The data is parsed before the mode check, so a response that is later
                        // dropped is still parsed.
                        ApiXSDDLB apiXSDDLB = JSON.parseObject(bean.getData(), ApiXSDDLB.class);
                        List<ApiXSDDLB.ListBean> list = apiXSDDLB.getList();
                        if (refresh != isRefresh) {
                            return;
                        }
                        setData(refresh, list);
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        if (refresh != isRefresh) {
                            return;
                        }
                        setDataFail(refresh);
                    }
                });
    }

    private void initAdapter() {
        mAdapter = new XSDDLBAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page and flagging refresh before the delayed call makes the response
                // replace all rows.
                page = 0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                // The delayed initdata runs one second later on a Handler for the current thread.
                // Load-more stays disabled until setData or setDataFail enables it again.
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
                // The page number is raised before the request. A failure lowers it again in
                // setDataFail, so the same page is asked for next time.
                page++;
                isRefresh = false;
                // Load-more waits half a second, half the delay of a refresh.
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's mer_order_index is the only value passed to ActivityXSDDXQ.
                ApiXSDDLB.ListBean item = (ApiXSDDLB.ListBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, ActivityXSDDXQ.class);
                intent.putExtra("mer_order_index", item.getMer_order_index());
                startActivity(intent);
            }
        });
    }

    private void setData(boolean isRefresh, List<ApiXSDDLB.ListBean> datas) {
        // Treating null as an empty list means a missing list behaves exactly like an empty page.
        final int size = datas == null ? 0 : datas.size();
        if (isRefresh) {
            if (size > 0) {
                Logger.d("是下拉刷新");
                // Rows are replaced only when the first page has data, and that is also where
                // load-more is re-enabled.
                mAdapter.setNewData(datas);
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                // When the first page is empty, the list is cleared and the empty view's retry
                // calls initdata with the current page.
                mAdapter.setNewData(new ArrayList<ApiXSDDLB.ListBean>());
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
            }
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            if (size > 0) {
                Logger.d("是上拉加载");
                // Appends only non-empty pages. An empty load-more page just ends loading in the
                // check below.
                mAdapter.addData(datas);
            }
        }
        // Example: 20 rows calls loadMoreComplete and keeps the footer ready for the next page. 15
        // rows calls loadMoreEnd with the refresh flag, so a short first page is reported
        // differently from a short later page.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            Logger.d("不够一页就不显示没有更多数据布局");
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            Logger.d("显示更多数据布局");
            mAdapter.loadMoreComplete();
        }

    }

    /**
     * A refresh failure stops the spinner and shows a retry empty view. A load-more failure steps
     * the page back and marks the footer as failed.
     */
    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            Logger.d("首次进入和下拉刷新时数据加载错误显示错误布局");
            // Load-more is switched back on after a failed refresh, even though no rows were
            // added.
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            // The retry view calls initdata without changing page or isRefresh, so it repeats the
            // failed refresh request.
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            Logger.d("显示加载异常布局");
            // Example: a failed request for page 3 puts page back to 2, so the footer's retry
            // increments it to 3 again.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
