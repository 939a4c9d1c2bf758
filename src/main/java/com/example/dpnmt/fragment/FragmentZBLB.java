/*
 * Shows a two-column grid of rooms of one type, paged from living/livingList. onLazyLoad builds
 * the adapter and sends the first request. Refresh resets page to 0 and load-more advances it, and
 * initdata's callbacks feed setData or setDataFail. Tapping a room checks, in order, whether its
 * status is "4", whether it belongs to the signed-in account and whether it needs a password, and
 * only then opens the audience screen through watch.
 */
package com.example.dpnmt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.Live.xiaozhibo.audience.TCAudienceActivity;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.ZBLBAdapter;
import com.example.dpnmt.bean.ApiZBLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.ShowDialog;
import com.example.dpnmt.dialog.SureMMDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.dpnmt.tools.DateUtils;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 直播列表：type "4" 直播中，"2" 预告
 */
public class FragmentZBLB extends BaseLazyLoadFragment {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private ZBLBAdapter mAdapter;
    int page = 0;
    int PAGE_SIZE = 20;
    boolean isRefresh = true;
    /**
     * Used when the fragment has no arguments; it also picks the empty-list text in setData.
     */
    String type = "4";

    public static FragmentZBLB newInstance(String type) {
        FragmentZBLB fragment = new FragmentZBLB();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        // Without arguments type stays "4"; with arguments but no type key, getString returns
        // null.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public void onLazyLoad() {
        initAdapter();
        // Posted, so the spinner is set and the first request sent from the layout's queue after
        // initAdapter has attached the adapter.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    private void initdata() {
        // Mode and page are captured at send time for the callbacks below.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        OkHttpUtils.post()
                .url(Cofig.url("living/livingList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("type", type)
                .addParams("page", page + "")
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        // A load-more answer that arrives after a refresh has begun is dropped, so
                        // old rows are not appended to the new list.
                        if (!refresh && isRefresh) {
                            return;
                        }
                        setData(refresh, JSON.parseObject(bean.getData(), ApiZBLB.class).getList());
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        // Steps back a failed load-more only if page still holds the value this
                        // request sent, so a later refresh or load-more is not undone. Example:
                        // load-more moves page from 0 to 1 and the request fails; page is still 1
                        // and goes back to 0, so the next load-more asks for 1 again.
                        if (!refresh && page == requestPage) {
                            page--;
                        }
                        setDataFail(refresh);
                    }
                });
    }

    private void initAdapter() {
        mAdapter = new ZBLBAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                // Load-more stays off until the refreshed first page arrives; the request goes out
                // 1000 ms later.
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
                // Advanced before the request, which goes out 500 ms later; myError takes the step
                // back on failure.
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
                final ApiZBLB.ListBean item = (ApiZBLB.ListBean) adapter.getItem(position);
                // Any status other than "4" only shows the start and end times and opens nothing.
                if (!"4".equals(item.getStatus())) {
                    ShowDialog dialog = new ShowDialog(mContext);
                    dialog.getTvContent().setText("直播还未开始请耐心等待。\n" + "开播时间：" + DateUtils.timeMinute(item.getStart_time()) + "-" + DateUtils.timeMinute(item.getEnd_time()));
                    dialog.show();
                } else if (DataUtils.USER("account_id").equals(item.getAccount_id())) {
                    RxToast.info("不可以进入自己的直播间哦!");
                } else if (item.getIs_secret().equals("0")) {
                    watch(item);
                } else {
                    final SureMMDialog sureMMDialog = new SureMMDialog(mContext);
                    sureMMDialog.show();
                    sureMMDialog.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sureMMDialog.dismiss();
                            // The typed text must equal secret_key exactly. The dialog is
                            // dismissed either way, so after a wrong entry the user has to tap the
                            // room again.
                            if (sureMMDialog.getEtInput().getText().toString().equals(item.getSecret_key())) {
                                watch(item);
                            } else {
                                RxToast.success("房间密码不正确");
                            }
                        }
                    });
                    sureMMDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sureMMDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * 进入直播间
     */
    private void watch(ApiZBLB.ListBean item) {
        // Hands the room's stream, host and group data to the audience screen. Photo and cover are
        // prefixed with Cofig.cdn(), heart_count always starts at "0", and the screen is started
        // for a result with request code 100.
        Intent intent = new Intent(mContext, TCAudienceActivity.class);
        intent.putExtra("play_url", item.getPull_url());
        intent.putExtra("pusher_id", item.getAccount_id());
        intent.putExtra("pusher_name", item.getName());
        intent.putExtra("pusher_avatar", Cofig.cdn() + item.getPhoto());
        intent.putExtra("heart_count", "0");
        intent.putExtra("member_count", item.getTotal_online());
        intent.putExtra("group_id", item.getLiving_group_id());
        intent.putExtra("cover_pic", Cofig.cdn() + item.getLiving_cover());
        intent.putExtra("room_title", item.getTitle());
        intent.putExtra("Living_id", item.getLiving_id());
        startActivityForResult(intent, 100);
    }

    private void setData(boolean isRefresh, List<ApiZBLB.ListBean> list) {
        // A null list counts as empty.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                // Type "4" uses the no-live text; any other type uses the no-preview text.
                mAdapter.setEmptyView(DataView.Empty(mContext, "4".equals(type) ? "暂无直播" : "暂无预告"));
            }
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // Example: 7 rooms on page 0 is under 20, so loadMoreEnd(true) is called. 20 rooms calls
        // loadMoreComplete and allows another load-more.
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
            // The retry in the empty view calls initdata with isRefresh still true.
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            // page is not touched here; myError has already stepped it back where that applied.
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected int setView() {
        return R.layout.fragment_recyclerview;
    }
}
