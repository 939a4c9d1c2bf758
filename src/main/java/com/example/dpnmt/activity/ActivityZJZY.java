/*
 * Shows a chosen expert's public profile, identified by the expert_id intent extra: photo, name,
 * title, intro, colored presence, star score, skill tags and assessment rows. onCreate sets up the
 * tag adapter over listrs and the ZJPJLBAdapter, then makes a single request. The reply stores
 * apiZJZY, which the click handler reads. Video call and chat do nothing until apiZJZY is set, and
 * video call also needs status "1". The more button passes the same expert_id to ActivityZJPJLB.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.ZJPJLBAdapter;
import com.example.dpnmt.bean.ApiZJPJLB;
import com.example.dpnmt.bean.ApiZJZY;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.demo.chat.ChatActivity;
import com.example.dpnmt.demo.video.login.UserModel;
import com.example.dpnmt.demo.video.ui.TRTCVideoCallActivity;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * describe：专家主页
 */
public class ActivityZJZY extends ActivityBase {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_iszx)
    TextView tvIszx;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.tv_jj)
    TextView tvJj;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tv_spth)
    TextView tvSpth;
    @BindView(R.id.tv_zxzj)
    TextView tvZxzj;
    @BindView(R.id.tv_pf)
    TextView tvPf;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_gd)
    TextView tvGd;

    ZJPJLBAdapter mAdapter;
    TagAdapter<String> adapter;

    int page = 0;
    int PAGE_SIZE = 20;
    boolean isRefresh = true;
    String expert_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjzy);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        // Read once and reused for the profile request and for the more-assessments screen.
        expert_id = getIntent().getStringExtra("expert_id");
        // The adapters are created before the request, so the reply handler can fill them.
        initAdapter();
        initdata();

    }

    private void initdata() {
        // The third MyCallBack3 argument here is false, while the other requests in this document
        // pass true.
        OkHttpUtils.post().url(Cofig.url("expert/getExpertInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("expert_id", expert_id)
                .build().execute(new MyCallBack3(mContext, false, false) {
            @Override
            public void myError(Call call, Exception e, int id) {

            }

            @Override
            protected void myResponse(BaseBean baseBean, int id) {
                // Only successful replies touch the views; a failed request leaves the screen
                // unfilled because myError is empty.
                if (baseBean.isSuccess()) {
                    apiZJZY = JSON.parseObject(baseBean.getData(), ApiZJZY.class);
                    DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + apiZJZY.getHead_img(), 2, false);

                    tvTitle.setText(apiZJZY.getName());
                    tvZc.setText(apiZJZY.getTitle());
                    tvJj.setText(apiZJZY.getDesn());
                    // The status string must be numeric. A value of 1 shows 在线, 2 shows 通话中 and 0
                    // shows 离线, each with its own color. Any other number leaves the label
                    // unchanged.
                    switch (Integer.valueOf(apiZJZY.getStatus())) {
                        case 1:
                            tvIszx.setText("在线");
                            tvIszx.setTextColor(Color.parseColor("#FF45BB56"));
                            break;
                        case 2:
                            tvIszx.setText("通话中");
                            tvIszx.setTextColor(Color.parseColor("#FFFF7200"));
                            break;
                        case 0:
                            tvIszx.setText("离线");
                            tvIszx.setTextColor(Color.parseColor("#FFFF0000"));
                            break;
                    }
                    // The star value serves both the label and the rating, for example "4.5" gives
                    // the text 4.5分 and 4.5 stars.
                    tvPf.setText(apiZJZY.getStar() + "分");
                    ratingBar.setRating(Float.valueOf(apiZJZY.getStar()));
                    // Skills are appended to listrs, the list the tag adapter holds, so
                    // notifyDataChanged must follow to redraw the tags.
                    for (int i = 0; i < apiZJZY.getSkill().size(); i++) {
                        listrs.add(apiZJZY.getSkill().get(i));
                    }
                    adapter.notifyDataChanged();


                    // Converts the assessments by serializing them to JSON and parsing the result
                    // as ApiZJPJLB rows.
                    List<ApiZJPJLB> list = JSON.parseArray(JSON.toJSONString(apiZJZY.getAssess()), ApiZJPJLB.class);
                    // With no assessments, the empty view with 暂时没有评论 is set; otherwise the rows
                    // are replaced.
                    if (list.size() == 0) {
                        mAdapter.setEmptyView(DataView.Empty(mContext, "暂时没有评论"));
                    } else {
                        mAdapter.setNewData(list);
                    }
                }

            }
        });
    }


    private void initAdapter() {
        // The tag adapter wraps listrs itself, so later additions to that list show after a
        // notify.
        flowlayout.setAdapter(adapter=  new TagAdapter<String>(listrs) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false; the flow layout adds the returned view itself.
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.listsx_tv_sx_zjzy,
                        flowlayout, false);
                view.setText(s);
                return view;
            }
        });


        mAdapter = new ZJPJLBAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    @OnClick({R.id.tv_spth, R.id.tv_zxzj, R.id.tv_gd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_spth:
                // The call is started only when the profile has loaded and the status is exactly
                // "1".
                if (apiZJZY != null && apiZJZY.getStatus().equals("1")) {
                    List<UserModel> list = new ArrayList<>();
                    UserModel model = new UserModel();
                    // The callee is identified by the expert's account id, and expert_type is
                    // fixed to "1".
                    model.userId = apiZJZY.getAccount_id();
                    model.expert_id = apiZJZY.getExpert_id();
                    model.expert_type = "1";
                    model.expert_name = apiZJZY.getName();
                    model.expert_photo = Cofig.cdn() + apiZJZY.getHead_img();
                    model.expert_zc=apiZJZY.getTitle();
                    list.add(model);
                    TRTCVideoCallActivity.startCallSomeone(mContext, list);
                }


                break;
            case R.id.tv_zxzj:
                if (apiZJZY == null) {
                    break;
                }
                // The chat target is a one-to-one (C2C) conversation keyed by the account id, with
                // the expert's name as title.
                ChatInfo info = new ChatInfo();

                info.setType(TIMConversationType.C2C);
                info.setId(apiZJZY.getAccount_id());
                info.setChatName(apiZJZY.getName());

                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("chatInfo", info);
                // Starts the chat in a new task, as the flag requires.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                break;
            case R.id.tv_gd:
                // Opens the full assessment list for the same expert.
                Intent it = new Intent(mContext, ActivityZJPJLB.class);
                it.putExtra("expert_id", expert_id);
                startActivity(it);
                break;
        }
    }


    /**
     * Skill tags shown by the flow layout; filled only by the initdata reply.
     */
    List<String> listrs = new ArrayList<>();
    /**
     * Null until the first successful profile reply; the click handlers check it before use.
     */
    ApiZJZY apiZJZY;
}
