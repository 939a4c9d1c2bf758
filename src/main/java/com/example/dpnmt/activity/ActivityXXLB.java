/*
 * Shows a paged message list loaded from the "messageList" endpoint, with pull-to-refresh,
 * load-more on scroll and a title button that clears all messages. The fields page and isRefresh
 * are shared by the refresh listener, the load-more listener, the clear callback and the result
 * handler. Each of them sets these fields before calling initdata, which reads them when it builds
 * the request. Answers go to setData and failures go to setDataFail, and both switch between
 * replacing the list and appending to it. Tapping an order message opens its detail screen for a
 * result, and a result code of 1 reloads the list from the first page.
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
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.XXLBAdapter;
import com.example.dpnmt.bean.ApiXXLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

//消息列表
public class ActivityXXLB extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private XXLBAdapter mAdapter;

    /**
     * Zero-based page sent to the server: a refresh resets it to 0, load-more adds 1, and a failed
     * load-more takes the 1 back.
     */
    int page = 0;
    /**
     * A page with fewer items than this is taken as the last one, and load-more stops.
     */
    int PAGE_SIZE = 20;
    /**
     * Mode of the latest request, true for refresh and false for load-more; callbacks compare it
     * with the mode they were sent in.
     */
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxlb);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearMessage();
            }
        });
        initAdapter();
        // Posted so the spinner is set after the layout is attached; otherwise the first-load
        // indicator may not appear.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(requestCode);
        Logger.d(resultCode);
        // Only the result code is checked, so any screen returning 1 reloads the list from page 0
        // in refresh mode.
        if (resultCode == 1) {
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
    }

    /**
     * Callbacks use the mode the request was sent with; a load-more answer that a refresh overtook
     * is dropped.
     */
    private void initdata() {
        // The page number is also read here, so callers must update page and isRefresh before
        // calling.
        final boolean refresh = isRefresh;
        OkHttpUtils.post()
                .url(Cofig.url("messageList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("page", page + "")
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean baseBean, int id) {
                        // Example: a load-more for page 2 is pending when the user pulls to
                        // refresh, which sets page 0 and isRefresh true; the late page-2 answer
                        // returns here and appends nothing to the new list.
                        if (!refresh && isRefresh) {
                            return;
                        }
                        ApiXXLB api = JSON.parseObject(baseBean.getData(), ApiXXLB.class);
                        List<ApiXXLB.ListBean> list = api.getList();
                        setData(refresh, list);
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        if (!refresh && isRefresh) {
                            return;
                        }
                        if (!refresh) {
                            // Rolls back the increment from the load-more listener. Example: page
                            // 3 fails, page goes back to 2, and the next scroll asks for 3 again.
                            page = page - 1;
                        }
                        setDataFail(refresh);
                    }
                });
    }

    private void clearMessage() {
        OkHttpUtils.post()
                .url(Cofig.url("clearMessage"))
                .addParams("token", MovieUtils.gettk())
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean baseBean, int id) {
                        // Reloads from the first page in refresh mode, so the cleared list is
                        // replaced and shows its empty view.
                        page = 0;
                        isRefresh = true;
                        initdata();
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        // Uses the current mode, since this request has no captured mode of its
                        // own.
                        setDataFail(isRefresh);
                    }
                });
    }

    private void initAdapter() {
        mAdapter = new XXLBAdapter();
        // Load-more starts in its ended state with the footer hidden; setData re-enables it once a
        // non-empty first page arrives.
        mAdapter.loadMoreEnd(true);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                // Turned off while refreshing so a load-more cannot start alongside the refresh
                // request; setData or setDataFail turns it back on.
                mAdapter.setEnableLoadMore(false);
                // The request starts one second after the pull; page and isRefresh are already
                // reset, so a pending load-more answer is dropped.
                new android.os.Handler().postDelayed(new Runnable() {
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
                // Incremented before sending, so initdata asks for the next page; myError undoes
                // it on failure.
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

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ApiXXLB.ListBean item = (ApiXXLB.ListBean) baseQuickAdapter.getItem(i);
                //message_type=0 订单
                if ("0".equals(item.getMessage_type())
                        || "恭喜您拼团成功".equals(item.getMessage_text())) {
                    Intent intent = new Intent(mContext, ActivityDDXQ.class);
                    intent.putExtra("order_index", item.getOrder_index());
                    startActivityForResult(intent, 1);
                }
            }
        });
    }


    private void setData(boolean isRefresh, List<ApiXXLB.ListBean> list) {
        // A null list counts as zero items, so it takes the empty-list paths below.
        final int size = list == null ? 0 : list.size();

        if (isRefresh) {
            // A refresh replaces the whole list. When it is empty, the empty view's retry calls
            // initdata with whatever page and mode are current.
            mAdapter.setNewData(list);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();// 网络请求刷新数据...
                    }
                }));
            }
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // Example: 20 items calls loadMoreComplete and more can load; 7 items calls loadMoreEnd.
        // On a refresh, true hides the end footer under a short first page.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * A refresh failure stops the spinner and shows the retry view; a load-more failure shows the
     * adapter's failure footer so the user can retry that page.
     */
    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();// 网络请求刷新数据...
                }
            }));
        } else {
            mAdapter.loadMoreFail();
        }
    }
}
