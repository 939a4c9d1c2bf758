/*
 * Lists experts from the server one page at a time, with pull-to-refresh and load-more on a
 * RecyclerView. Refresh resets page to 0 and load-more increments it; both call initdata after a
 * short delay. The response goes to setData or setDataFail, which read isRefresh at that moment to
 * decide whether to replace or append rows. requestNo is bumped for each request and on each
 * refresh, so a callback from an older request is dropped. Tapping parts of a row opens the
 * expert's page, starts a video call if the expert's status is "1", or opens the expert's review
 * list.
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
import com.example.dpnmt.adapter.ZJLBAdapter;
import com.example.dpnmt.bean.ApiZJLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.demo.video.login.UserModel;
import com.example.dpnmt.demo.video.ui.TRTCVideoCallActivity;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ActivityZJLB  extends ActivityBase {

  @BindView(R.id.rx_title)
  RxTitle rxTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
  @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Zero-based page number sent to the server; it is decremented again when a load-more fails.
     */
    int page = 0;
    /**
     * Not sent with the request; any page with fewer rows than this is taken to be the last one.
     */
    int PAGE_SIZE = 20;
    /**
     * Read when a response arrives, not captured when the request is sent.
     */
    boolean isRefresh = true;
    /**
     * Bumped by each request and by each refresh; callbacks compare it with the number they
     * captured.
     */
    int requestNo = 0;
    private ZJLBAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjlb);
        ButterKnife.bind(this);

        rxTitle.setLeftFinish(mContext);
        rxTitle.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,ActivityTHJL.class));
            }
        });



        initAdapter();
        // Posted so that the spinner and the first load start once the layout is on screen.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });




    }
    private void initdata() {
        final int reqNo = ++requestNo;
        OkHttpUtils.post()
                .url(Cofig.url("expert/getExpertList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("page", page + "")
                .build()
                .execute(new MyCallBack3(mContext, false, true) {

                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        // Stale responses are ignored. For example, if a refresh starts while
                        // load-more request 2 is pending, requestNo moves to 3 at once, and
                        // request 2's callback returns here.
                        if (reqNo != requestNo) return;
                        List<ApiZJLB> list = JSON.parseArray(bean.getData(), ApiZJLB.class);
                        setData(isRefresh, list);

                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        if (reqNo != requestNo) return;
                        setDataFail(isRefresh);


                    }
                });


    }


    private void initAdapter() {
        mAdapter = new ZJLBAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                requestNo++;
                // Load-more is disabled during the 1 s wait and re-enabled by setData or
                // setDataFail, so no load-more can start on top of the reset.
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
                // page is advanced before the request; setDataFail rolls it back on failure, so
                // the same page is requested again.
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





        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ApiZJLB zjlb= (ApiZJLB) adapter.getItem(position);

                switch (view.getId()){
                    case R.id.ll:
                      Intent intent= new Intent(mContext, ActivityZJZY.class);
                        intent.putExtra("expert_id",zjlb.getExpert_id());
                        startActivity(intent);
                        break;
                    case R.id.tv_spth:
                        // Only status "1" starts a call; any other status shows a busy message
                        // instead.
                        if (zjlb.getStatus().equals("1")){
                            List<UserModel> userModelList = new ArrayList<>();
                            UserModel model = new UserModel();
                            model.userId = zjlb.getAccount_id();
                            model.expert_id = zjlb.getExpert_id();
                            model.expert_type = "1";
                            model.expert_name = zjlb.getName();
                            // The head image path is made absolute by adding the CDN base in front
                            // of it.
                            model.expert_photo = Cofig.cdn() + zjlb.getHead_img();
                            model.expert_zc = zjlb.getTitle();
                            userModelList.add(model);
                            TRTCVideoCallActivity.startCallSomeone(mContext,userModelList);
                        }else {
                            RxToast.success("专家忙碌中暂时无法通话");

                        }


                        break;
                    case R.id.tv_pj:


                      Intent intent1= new Intent(mContext, ActivityZJPJLB.class);
                        intent1.putExtra("expert_id",zjlb.getExpert_id());
                        startActivity(intent1);

                        break;
                }







            }
        });





        }
    /**
     * A null list counts as size 0. On refresh, the rows are replaced and the spinner stops;
     * load-more is re-enabled only if rows came back, otherwise the empty view with a retry is
     * shown. On load-more, rows are appended only when the list is non-empty.
     */
    private void setData(boolean isRefresh, List<ApiZJLB> data) {
        int size;
        if (data == null) {
            size=0;
        }else {
            size = data.size();
        }
        if (isRefresh) {
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {

                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();

                    }
                }));
            }

        } else {
            if (size > 0) {
                mAdapter.addData(data);

            }

        }

        // For example, 13 rows calls loadMoreEnd(isRefresh) and ends load-more. Exactly 20 rows
        // calls loadMoreComplete, so another page can be requested even if that next page turns
        // out empty.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }

    }


    private void setDataFail(boolean isRefresh) {
        // A failed refresh re-enables load-more and shows the empty view, whose retry calls
        // initdata again with the current page and isRefresh values.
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
            // Undoes the increment from onLoadMoreRequested, so the failed page is the one that
            // gets retried.
            page--;
            mAdapter.loadMoreFail();

        }

    }




}
