/*
 * Shows a paged, pull-to-refresh list of user messages from the userMessage endpoint, and lets the
 * user wipe them through clearMessage, after which page 0 is fetched again. Unlike the order
 * lists, initEvent both binds the views and starts the first load, and onLazyLoad does nothing.
 * The shared page and isRefresh fields drive paging. initdata captures isRefresh and drops a
 * load-more response that arrives after a refresh has begun, while refresh responses are always
 * applied. Load-more failures, whether from an error or an unsuccessful response, step page back
 * before the footer shows the failure.
 */
package com.example.dpnmt.fragment;

import android.content.Intent;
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
import com.example.dpnmt.activity.ActivityXXLB;
import com.example.dpnmt.adapter.XXAdapter;
import com.example.dpnmt.bean.ApiXXLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class FragmentXX extends BaseLazyLoadFragment {
    /**
     * Zero-based page index sent to userMessage. Refresh and a successful clear reset it to 0.
     */
    int page = 0;
    /**
     * Size of a full page: a response shorter than this ends load-more.
     */
    int PAGE_SIZE = 20;
    /**
     * True for the first load, refresh and reload after clearing, false after load-more. initdata
     * snapshots it per request.
     */
    boolean isRefresh = true;
    /**
     * Tapping this view triggers clearMessage through onViewClicked.
     */
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    XXAdapter mAdapter;



    @Override
    protected int setView() {
        return R.layout.fragment_xx;
    }

    @Override
    public void initEvent(View mView) {
        // The bind has to come before initAdapter and the post below, since both use the bound
        // views.
        ButterKnife.bind(this, mView);
        initAdapter();
        // Posted so the spinner turns on and page 0 is requested once the view is set up.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });

    }

    @OnClick(R.id.tv_clear)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                clearMessage();
                break;
        }
    }

    private void clearMessage() {
        OkHttpUtils
                .post()
                .url(Cofig.url("clearMessage"))
                .addParams("token", MovieUtils.gettk())
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        // Once the server answers the clear, the list is reloaded from page 0 as a
                        // refresh, replacing the shown rows.
                        page = 0;
                        isRefresh = true;
                        initdata();
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        // Uses the live isRefresh, not a captured one. If the last request was a
                        // load-more, only the footer is marked failed and page is left as it is.
                        setDataFail(isRefresh);
                    }
                });
    }

    /**
     * The token and the page are sent. The response goes through setData, using isRefresh as it stood
     * when the request was sent to choose between replacing and appending; a load-more answer that
     * comes after a refresh has begun is dropped.
     */
    private void initdata() {
        final boolean refresh = isRefresh;
        OkHttpUtils
                .post()
                .url(Cofig.url("userMessage"))
                .addParams("token", MovieUtils.gettk())
                .addParams("page", page + "")
                .build()
                .execute(new MyCallBack3(mContext, false, false) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        // setData is skipped when the response is not successful. In that case the
                        // spinner is stopped here and a fixed "no messages" empty view is shown on a
                        // refresh, while a load-more shows the failed footer.
                        if (!refresh && isRefresh) {
                            return;
                        }
                        if (bean.isSuccess()) {
                            ApiXXLB apiXXLB = JSON.parseObject(bean.getData(), ApiXXLB.class);
                            List<ApiXXLB.ListBean> list = apiXXLB.getList();
                            setData(refresh, list);
                        } else if (!refresh) {
                            // Example: load-more had raised page from 1 to 2, so this puts it back
                            // to 1 and the next load-more asks for 2 again.
                            page--;
                            mAdapter.loadMoreFail();
                        } else {
                            mSwipeRefreshLayout.setRefreshing(false);
                            // This empty view has no retry listener; pulling down still reloads
                            // through onRefresh.
                            mAdapter.setEmptyView(DataView.Empty(mContext, "暂时没有消息"));
                        }

                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        if (!refresh && isRefresh) {
                            return;
                        }
                        // The page is stepped back here because setDataFail in this class only
                        // marks the footer failed.
                        if (!refresh) {
                            page--;
                        }
                        setDataFail(refresh);
                    }
                });
    }

    private void initAdapter() {
        mAdapter = new XXAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                // Refresh waits one second and load-more half a second before calling initdata,
                // both through a Handler on the current thread.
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiXXLB.ListBean item = (ApiXXLB.ListBean) adapter.getItem(position);
                // The message list activity is opened with no extras, whatever row was tapped.
                Intent intent = new Intent(mContext, ActivityXXLB.class);
                mContext.startActivity(intent);
            }
        });
    }

    private void setData(boolean isRefresh, List<ApiXXLB.ListBean> datas) {
        final int size = datas == null ? 0 : datas.size();
        if (isRefresh) {
            // Unlike the order lists, a refresh always replaces the data, so an empty page also
            // clears old rows before the fixed empty view appears.
            mAdapter.setNewData(datas);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.setEmptyView(DataView.Empty(mContext, "暂时没有消息"));
            }
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            if (size > 0) {
                mAdapter.addData(datas);
            }
        }
        // Example: 20 rows keep load-more available through loadMoreComplete, while 12 end it. On
        // a refresh, loadMoreEnd receives true.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }

    }

    private void setDataFail(boolean isRefresh) {
        // A failed refresh re-enables load-more, stops the spinner and shows an empty view whose
        // tap reruns initdata with the current page and mode.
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
            // Only the footer changes here; any stepping back of page is done by the caller.
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLazyLoad() {

    }
}
