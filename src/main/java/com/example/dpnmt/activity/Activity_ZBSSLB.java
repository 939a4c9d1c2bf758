/*
 * Shows live-stream search results for a title passed in the launching Intent, as a two-column
 * grid filled page by page from the searchLiving endpoint. onCreate binds views, builds the
 * adapter and posts the first refresh. Pull-to-refresh resets page to 0 and scrolling to the end
 * increments it; both call initData, whose callback passes the parsed list to setData or to
 * setDataFail. The fields page and isRefresh are shared by these paths, so they must be set before
 * initData reads them. Tapping a result opens the live or replay player by its status, asking for
 * a room password first when the room is secret.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.Live.xiaozhibo.audience.TCAudienceActivity;
import com.example.dpnmt.Live.xiaozhibo.playback.TCPlaybackActivity;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.ZBSSLBApdater;
import com.example.dpnmt.bean.ApiZBSSLB;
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
import com.tencent.mm.opensdk.utils.Log;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class Activity_ZBSSLB extends ActivityBase {
    @BindView(R.id.zbsslb_finsh)
    ImageView mZbsslbFinsh;
    @BindView(R.id.zbsslb_sousuo)
    TextView mZbsslbSousuo;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private ZBSSLBApdater mAdapter;
    /**
     * Zero-based page index sent as the "page" parameter. It is incremented before a load-more and
     * decremented again if that load fails, so a retry asks for the same page.
     */
    int page = 0;
    /**
     * Expected page length; a response shorter than this is taken to mean there are no further
     * pages.
     */
    int PAGE_SIZE = 20;
    /**
     * True while the latest request is a pull-to-refresh, false for a load-more. initData
     * snapshots it so that late responses can be matched to the kind of request that sent them.
     */
    boolean isRefresh = true;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zbsslb);
        ButterKnife.bind(this);
        // Search text from the launching Intent. It is shown in the header and sent as the title
        // query, where string concatenation turns a missing extra into the text "null".
        title=getIntent().getStringExtra("title");
        mZbsslbSousuo.setText(title);
        mZbsslbFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tapping the search text closes this screen, the same as the back icon.
        mZbsslbSousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter has to exist before the posted refresh runs, since setData writes into it.
        initAdapter();
        // Posting defers the first load until the layout is attached, so the refresh spinner can
        // show. The request runs as a refresh because isRefresh starts true and page starts at 0.
        mSwipeLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeLayout.setRefreshing(true);// 第一次进入触发自动刷新
                initData();
            }
        });
    }

    /**
     * Requests the current page for the search title and routes the result to setData or
     * setDataFail, passing along whether this was a refresh.
     */
    public void initData() {
        // Captured at call time because the callback runs later, possibly after the user has
        // started another refresh or load-more.
        final boolean refresh = isRefresh;
        OkHttpUtils.get().url(Cofig.url("living/searchLiving"))
                .addParams("token", MovieUtils.gettk())
                .addParams("title", ""+title)
                .addParams("page", page + "")
                .build().execute(new MyCallBack3(mContext, false, false) {
            @Override
            protected void myResponse(BaseBean response, int id) {
                // Drops a load-more response that arrives after a pull-to-refresh has begun, so
                // stale page data is not appended to the list the refresh is about to replace. A
                // refresh response is always applied.
                if (!refresh && isRefresh) return;
                      // The response's data string is parsed as a JSON array of result items;
                      // setData treats a null list as size 0.
                      List<ApiZBSSLB> bean = JSON.parseArray(response.getData(),ApiZBSSLB.class);
                setData(refresh, bean);
            }

            @Override
            public void myError(Call request, Exception e, int id) {
                // Same stale load-more guard as the success path, so a late failure does not
                // decrement page after a refresh has reset it.
                if (!refresh && isRefresh) return;
                setDataFail(refresh);
            }
        });
    }
    /**
     * On refresh, replaces the list and stops the spinner, showing a tap-to-retry empty view when
     * nothing came back; on load-more, appends only non-empty pages. It then closes the load-more
     * cycle. For example, a refresh returning 12 items gives 12 < 20, so loadMoreEnd(true) ends
     * paging without the no-more footer. A load-more returning exactly 20 calls loadMoreComplete,
     * so another page can be requested.
     */
    private void setData(boolean isRefresh, List<ApiZBSSLB> data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mSwipeLayout.setRefreshing(false);
            if (size > 0) {
                // Load-more was switched off when the pull-to-refresh began and is switched back
                // on only when the first page has items.
                mAdapter.setEnableLoadMore(true);
            } else {
               mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                   @Override
                   public void onClick() {
                       initData();
                   }
               }));
            }
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
    /**
     * Sets up the two-column grid and the three listeners that drive paging and navigation; called
     * once from onCreate before the first load.
     */
    public void initAdapter() {
        mAdapter = new ZBSSLBApdater();
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Setting page and isRefresh before the delayed initData makes the request ask for
                // page 0 and makes its result replace the list.
                page = 0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                // initData runs on the main thread after a one-second delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 1000);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advancing page and clearing isRefresh first means the request, sent half a
                // second later, fetches the next page and appends it.
                page++;
                isRefresh = false;
               new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                            }
                        }, 500);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiZBSSLB item = (ApiZBSSLB) adapter.getItem(position);
                // Status arrives as a string and is parsed to an int. Only 4 (live), 5 (not
                // started) and 6 (replay) have actions; any other value does nothing.
                switch (Integer.valueOf(item.getStatus())) {
                    case 4:
                        //直播中
                        if (item.getAccount_id().equals(DataUtils.USER("account_id"))) {
                            Toast.makeText(mContext, "不可以进入自己的直播间哦!", Toast.LENGTH_SHORT).show();
                        } else {
                            //是否是密码房
                            if (item.getIs_secret().equals("0")) {
                                Intent intent = new Intent(mContext, TCAudienceActivity.class);
                                intent.putExtra("play_url", item.getPull_url());//视频的地址
                                intent.putExtra("pusher_id", item.getAccount_id());//id
                                Toast.makeText(mContext, "" + item.getAccount_id(), Toast.LENGTH_SHORT).show();
                                intent.putExtra("pusher_name", item.getName());
                                // Photo and cover fields hold paths, so the base from Cofig.cdn()
                                // is prepended to form full image URLs for the player.
                                intent.putExtra("pusher_avatar", Cofig.cdn() + item.getPhoto());
                                intent.putExtra("heart_count", "0");//点赞
                                intent.putExtra("member_count", item.getTotal_online());//人数
                                intent.putExtra("group_id", item.getLiving_group_id()); //组id
                                intent.putExtra("cover_pic", Cofig.cdn() + item.getLiving_cover());//视频封面图
                                intent.putExtra("room_title", item.getTitle());//title
                                intent.putExtra("Living_id", item.getLiving_id());
                                Log.d("chengshixing", "2");
                                // Request code 100 is used for both the live and the replay
                                // player.
                                startActivityForResult(intent, 100);
                            } else {
                                // A dialog with a text input. On confirm, the entered text is
                                // compared with the item's secret_key, and the player opens only
                                // on an exact, case-sensitive match.
                                final SureMMDialog sureMMDialog = new SureMMDialog(mContext);
                                sureMMDialog.show();
                                sureMMDialog.setSureListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        sureMMDialog.dismiss();
                                        if (sureMMDialog.getEtInput().getText().toString().equals(item.getSecret_key())) {
                                            //房间密码正确，跳转到直播
                                            Intent intent = new Intent(mContext, TCAudienceActivity.class);
                                            intent.putExtra("play_url", item.getPull_url());//视频的地址
                                            intent.putExtra("pusher_id", item.getAccount_id());//id
                                            intent.putExtra("pusher_name", item.getName());
                                            intent.putExtra("pusher_avatar", Cofig.cdn() + item.getPhoto());
                                            intent.putExtra("heart_count", "0");//点赞
                                            intent.putExtra("member_count", item.getTotal_online());//人数
                                            intent.putExtra("group_id", item.getLiving_group_id()); //组id
                                            intent.putExtra("cover_pic", Cofig.cdn() + item.getLiving_cover());//视频封面图
                                            intent.putExtra("room_title", item.getTitle());//title
                                            intent.putExtra("Living_id", item.getLiving_id());
                                            Log.d("chengshixing", "==1");
                                            startActivityForResult(intent, 100);
                                        } else {
                                            //密码不对
                                            RxToast.success("房间密码不正确");
                                        }
                                    }
                                });
                                sureMMDialog.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        sureMMDialog.dismiss();
                                    }
                                });
                            }
                            Log.e("ii", "" + item.getAccount_id());
                        }
                        break;
                    case 5:
                        final ShowDialog dialog1 = new ShowDialog(mContext);
                        // Shows the scheduled window, formatted from the item's start and end
                        // times by DateUtils.timeMinute.
                        dialog1.getTvContent().setText("直播还未开始请耐心等待。\n" + "开播时间：" + DateUtils.timeMinute(item.getStart_time()) + "-" + DateUtils.timeMinute(item.getEnd_time()));
                        dialog1.show();
                        //提示用户还未开始直播
                        break;
                    case 6:
                         //回放 判断是否需要密码
                        if (item.getIs_secret().equals("0")) {
                            // Replay uses the recorded video_url instead of the live pull_url. It
                            // sends the phone as pusher_id and living_id as group_id, and passes
                            // no Living_id extra.
                            Intent intent = new Intent(mContext, TCPlaybackActivity.class);
                            intent.putExtra("play_url", item.getVideo_url());
                            intent.putExtra("pusher_id", item.getPhone());//id
                            intent.putExtra("pusher_name", item.getName());
                            intent.putExtra("pusher_avatar", Cofig.cdn() + item.getPhoto());
                            intent.putExtra("heart_count", "0");
                            intent.putExtra("member_count",item.getTotal_online());
                            intent.putExtra("group_id",item.getLiving_id());
                            intent.putExtra("cover_pic",Cofig.cdn()+item.getLiving_cover());
                            intent.putExtra("room_title",item.getTitle());
                            Log.d("chengshixing", "3");
                            startActivityForResult(intent, 100);
                        } else {
                            // Same password flow as the live case, but a match opens the replay
                            // player with the replay extras.
                            final SureMMDialog sureMMDialog = new SureMMDialog(mContext);
                            sureMMDialog.show();
                            sureMMDialog.setSureListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    sureMMDialog.dismiss();
                                    if (sureMMDialog.getEtInput().getText().toString().equals(item.getSecret_key())) {
                                        //房间密码正确，跳转到回放
                                        Intent intent = new Intent(mContext, TCPlaybackActivity.class);
                                        intent.putExtra("play_url", item.getVideo_url());
                                        intent.putExtra("pusher_id", item.getPhone());//id
                                        intent.putExtra("pusher_name", item.getName());
                                        intent.putExtra("pusher_avatar", Cofig.cdn() + item.getPhoto());
                                        intent.putExtra("heart_count", "0");
                                        intent.putExtra("member_count",item.getTotal_online());
                                        intent.putExtra("group_id",item.getLiving_id());
                                        intent.putExtra("cover_pic",Cofig.cdn()+item.getLiving_cover());
                                        intent.putExtra("room_title",item.getTitle());
                                        Log.d("chengshixing", "4");
                                        startActivityForResult(intent, 100);
                                    } else {
                                        //密码不对
                                        RxToast.success("密码不正确");
                                    }
                                }
                            });
                            sureMMDialog.setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    sureMMDialog.dismiss();
                                }
                            });
                        }
                        break;
                }
            }

        });
    }
    /**
     * On a failed refresh, stops the spinner, switches load-more back on and shows the
     * tap-to-retry empty view. On a failed load-more, steps page back and marks the footer as
     * failed so the same page can be retried.
     */
    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            mSwipeLayout.setRefreshing(false);
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initData();
                }
            }));
        } else {
            // Undoes the increment made in onLoadMoreRequested, so the retried request asks for
            // the same page.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
