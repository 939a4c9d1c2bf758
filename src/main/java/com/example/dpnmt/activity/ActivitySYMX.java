/*
 * Shows a paged list of earnings records from account/redBagList with pull-to-refresh and
 * load-more. A refresh resets page to 0 and load-more increments it; both set isRefresh and call
 * initdata after a delay. initdata freezes the mode at send time, so its callback hands the answer
 * to setData or setDataFail with that mode. Those two methods update the adapter, the spinner and
 * the load-more state, and setDataFail steps page back after a failed load-more.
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
import com.example.dpnmt.adapter.YEMXAdapter;
import com.example.dpnmt.bean.ApiYEMX;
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

public class ActivitySYMX extends ActivityBase {
	@BindView(R.id.rx_title)
	RxTitle rxTitle;
	@BindView(R.id.rv_list)
	RecyclerView mRecyclerView;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	int page = 0;
	int PAGE_SIZE = 20;
	private YEMXAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yemx);
		ButterKnife.bind(this);
		rxTitle.setLeftFinish(mContext);
		rxTitle.setTitle("收益明细");
		initAdapter();
		// Posting defers the spinner and the first request until the view is attached; that
		// request goes out with page 0 and isRefresh true.
		mSwipeRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				mSwipeRefreshLayout.setRefreshing(true);
				initdata();
			}
		});
	}

	private void initdata() {
		// The mode is captured here because isRefresh may change before the response arrives.
		final boolean refresh = isRefresh;
		OkHttpUtils.post()
				.url(Cofig.url("account/redBagList"))
				.addParams("token", MovieUtils.gettk())
				.addParams("device", MovieUtils.getDevice())
				.addParams("page", "" + page)
				.build()
				.execute(new MyCallBack3(mContext, false, true) {
					@Override
					protected void myResponse(BaseBean baseBean, int MyID) {
						if (!refresh && isRefresh) {
							return;
						}
						ApiYEMX info = JSON.parseObject(baseBean.getData(), ApiYEMX.class);
						List<ApiYEMX.ListBean> list = info.getList();
						// The mode is the one the request was sent with; a load-more answer that a refresh overtook
						// is dropped.
						setData(refresh, list);
					}

					@Override
					public void myError(Call call, Exception e, int MyID) {
						if (!refresh && isRefresh) {
							return;
						}
						setDataFail(refresh);
					}
				});
	}

	private void initAdapter() {
		mAdapter = new YEMXAdapter();
		//刷新
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				page = 0;
				isRefresh = true;
				// Load-more is switched off while page is reset. setData turns it back on only
				// when rows arrive, and setDataFail always does.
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
				// page advances before the request is sent; a failure undoes the step in
				// setDataFail.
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
		mAdapter.openLoadAnimation(4);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mRecyclerView.setAdapter(mAdapter);
		//点击事件
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
			}
		});
	}

	boolean isRefresh = true;

	private void setData(boolean isRefresh, List<ApiYEMX.ListBean> mlist) {
		// A null list is treated as empty.
		final int size = mlist == null ? 0 : mlist.size();
		if (isRefresh) {//刷新
			mAdapter.setNewData((mlist));
			mSwipeRefreshLayout.setRefreshing(false);
			if (size > 0) {
				mAdapter.setEnableLoadMore(true);
			} else {
				// The empty view's retry calls initdata with whatever page and mode are current
				// when it is tapped.
				mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
					@Override
					public void onClick() {
						initdata();
					}
				}));
			}
		} else {//加载
			if (size > 0) {
				mAdapter.addData((mlist));
			}
		}
		// A short page means the end of the data. For example, 20 rows leave load-more open while
		// 7 rows close it.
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
			mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
				@Override
				public void onClick() {
					initdata();
				}
			}));
		} else {
			// For example, if page 3 fails, page goes back to 2 and the next load-more requests 3
			// again.
			page--;
			mAdapter.loadMoreFail();
		}
	}
}
