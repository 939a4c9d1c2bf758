/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. Every fetch goes
 * through initdata, which posts the current page to userMessage and passes the reply to setData or
 * setDataFail. The shared fields page and isRefresh decide which page is requested and whether the
 * reply replaces or extends the list. The refresh, load-more and clear paths each set these two
 * fields before calling initdata.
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
import com.example.dpnmt.adapter.XXAdapter;
import com.example.dpnmt.bean.ApiXXLB;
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
 * 消息: the user's messages, paged, as FragmentXX shows them; a tap opens the message list (ActivityXXLB) and
 * the title's right text clears them all.
 */
public class ActivityXX extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    XXAdapter mAdapter;
    /**
     * Zero-based page index. Load-more increments it before the request, and a failed load-more
     * decrements it so a retry asks for the same page.
     */
    int page = 0;
    /**
     * A reply shorter than this is treated as the last page, so it has to equal the number of
     * items the server sends per full page.
     */
    int PAGE_SIZE = 20;
    /**
     * True while the pending request should replace the list, false while it should append to it.
     */
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xx);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMessage();
            }
        });
        initAdapter();
        // Posted so the spinner is switched on and the first request sent only after the swipe
        // layout has been attached and laid out.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    private void initdata() {
        // Records at send time whether this request is a refresh. A reply can arrive after the
        // user has already started a different kind of load, so the live field may have changed by
        // then.
        final boolean refresh = isRefresh;
        OkHttpUtils.post().url(Cofig.url("userMessage"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("page", page + "")
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // Drops a stale load-more reply. For example, page 2 is loading when the user
                // pulls down: page becomes 0 and isRefresh true. The page-2 reply has refresh
                // false and isRefresh true, so it is ignored rather than appended to the fresh
                // list.
                if (!refresh && isRefresh) {
                    return;
                }
                // The message rows come from the list field of the parsed data; a null list is
                // treated as empty by setData.
                setData(refresh, JSON.parseObject(bean.getData(), ApiXXLB.class).getList());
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

    /**
     * Clears on the server, then shows the first page again.
     */
    private void clearMessage() {
        OkHttpUtils.post().url(Cofig.url("clearMessage"))
                .addParams("token", MovieUtils.gettk())
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // After a successful clear, the first page is reloaded in replace mode so the
                // emptied list is shown; a failed clear changes nothing.
                page = 0;
                isRefresh = true;
                initdata();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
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
                // Load-more is turned off during a refresh so reaching the bottom cannot bump page
                // while page 0 is being reloaded; setData turns it back on.
                mAdapter.setEnableLoadMore(false);
                // The refresh request goes out after a one-second delay on the main thread;
                // load-more waits half a second.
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
                startActivity(new Intent(mContext, ActivityXXLB.class));
            }
        });
    }

    /**
     * The parameter shadows the field: it carries the request's own snapshot, not whatever mode is
     * current.
     */
    private void setData(boolean isRefresh, List<ApiXXLB.ListBean> list) {
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
            mSwipeRefreshLayout.setRefreshing(false);
            // Load-more is enabled only if the first page had rows; an empty first page shows the
            // "no messages" view instead.
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.setEmptyView(DataView.Empty(mContext, "暂时没有消息"));
            }
        } else if (size > 0) {
            mAdapter.addData(list);
        }
        // Example: 20 rows returned means the page was full, so the adapter waits for the next
        // scroll to request page+1. 7 rows means the list is finished, so load-more ends.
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
            // A failed refresh shows an empty view with a retry action. The retry calls initdata
            // while page is still 0 and isRefresh is still true, so it repeats the first-page
            // request.
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            // Undoes the increment made when load-more was requested, so the next attempt fetches
            // the page that failed.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
