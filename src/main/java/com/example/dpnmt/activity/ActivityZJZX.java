/*
 * Shows the signed-in expert's own profile and call history. It lets the expert switch between
 * online and offline and clear the call history. Each onResume posts the token and stored
 * expert_id and refills the header views and the ZJTHJLAdapter rows from the reply, so changes
 * made on the screen opened from the title's right text appear on return. The status label and the
 * popup built in onCreate share the labels 在线 and 离线, and the popup compares against the label to
 * decide whether a change request is sent. Clearing and status changes each post their own request
 * with the same token and expert_id.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.ZJTHJLAdapter;
import com.example.dpnmt.bean.ApiZJZX;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.SureDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.dpnmt.tools.RxActivityTool;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.view.RxPopupSingleView;
import com.jaeger.library.StatusBarUtil;
import com.vondear.rxtool.RxImageTool;
import com.vondear.rxtool.RxTextTool;
import com.vondear.rxtool.model.ActionItem;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * describe：专家中心
 */
public class ActivityZJZX extends ActivityBase {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_jj)
    TextView tvJj;
    @BindView(R.id.tv_sc)
    TextView tvSc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * Built once in initPopupView with two actions: position 0 is 在线 and position 1 is 离线.
     */
    RxPopupSingleView titlePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjzx);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(mContext, ActivityZJZL.class, null, 0);
            }
        });
        // Makes the status bar translucent over main_content so the header image can extend under
        // it.
        StatusBarUtil.setTranslucentForImageView(this, 0, findViewById(R.id.main_content));

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter must exist before the first onResume, because the reply handlers in initdata
        // and clear write to it.
        adapter = new ZJTHJLAdapter();
        recyclerView.setAdapter(adapter);
        initPopupView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not in onCreate, refreshes the profile every time the screen returns to
        // the foreground.
        initdata();
    }

    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("expert/getUserExpertInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("expert_id", DataUtils.USER("expert_id"))
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean baseBean, int id) {
                // The same data string is parsed twice, once into ApiZJZX for the fields and again
                // as a generic object to read status as a string.
                ApiZJZX bean = JSON.parseObject(baseBean.getData(), ApiZJZX.class);
                DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + bean.getHead_img(), 2, false);
                tvName.setText(bean.getName());
                tvZc.setText(bean.getTitle());
                tvJj.setText(bean.getDesn());
                // Only the exact string "0" shows 离线; any other value, including a missing status,
                // shows 在线. The underline marks the label as the tap target for the status popup.
                RxTextTool.getBuilder("0".equals(JSON.parseObject(baseBean.getData()).getString("status")) ? "离线" : "在线").setUnderline().into(tvStatus);
                // The skill list is collapsed to text by DataUtils.mList, and 等等 is appended.
                tvSc.setText(DataUtils.mList(bean.getSkill()) + "等等");

                List<ApiZJZX.CallBean> lists = bean.getCall();
                // Only a non-empty call list replaces the adapter's rows. An empty one clears the
                // rows and installs the placeholder view.
                if (lists.size() != 0) {
                    adapter.setNewData(lists);
                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(DataView.Empty(mContext, "暂无通话记录"));
                }

            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // Rows already shown are kept on failure; the placeholder only appears when the
                // adapter holds no rows.
                adapter.setEmptyView(DataView.Empty(mContext, "暂无通话记录"));
            }
        });
    }

    private void initPopupView() {
        // -2 is the Android WRAP_CONTENT value. The height is 50dp converted to pixels for the
        // current screen density.
        int witdh = -2;
        int height = RxImageTool.dp2px(50.0F);
        titlePopup = new RxPopupSingleView(mContext, witdh, height, R.layout.popupwindow_layout);
        titlePopup.addAction(new ActionItem("在线"));
        titlePopup.addAction(new ActionItem("离线"));
        titlePopup.setItemOnClickListener(new RxPopupSingleView.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // If the picked title equals the label's current text, a toast reports the current
                // status and no request is sent.
                if (titlePopup.getAction(position).mTitle.equals(tvStatus.getText().toString())) {
                    RxToast.success("当前已经为" + tvStatus.getText());
                } else {
                    // Limits positions to the two actions added above.
                    if (position >= 0 && position < 2) {
                        // 在线 maps to "1" and 离线 to "0", matching the "0" check in initdata. The
                        // label is rewritten at once, without waiting for the reply, which
                        // status() ignores. The label stays as picked until the next onResume
                        // reload.
                        status(titlePopup.getAction(position).mTitle.toString().equals("在线") ? "1" : "0");
                        RxTextTool.getBuilder(titlePopup.getAction(position).mTitle)
                                .setUnderline().into(tvStatus);
                    }
                }

            }
        });

    }

    @OnClick({R.id.tv_status, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_status:
                // Anchors the popup to the status label.
                titlePopup.show(tvStatus, 0);
                break;
            case R.id.tv_clear:
                // Only the confirm button posts the clear request; either button dismisses the
                // dialog first.
                DataUtils.myDialog(mContext, "通话记录", "是否清空通话记录?", "取消", "确认", new DataUtils.MyOnClickListener() {
                    @Override
                    public void SureClick(SureDialog dialog) {
                        dialog.cancel();
                        clear();
                    }

                    @Override
                    public void CancelClick(SureDialog dialog) {
                        dialog.cancel();

                    }
                });

                break;
        }
    }

    //clear  清空通话
    private void clear() {
        OkHttpUtils.post().url(Cofig.url("expert/clearExpertCall"))
                .addParams("token", MovieUtils.gettk())
                .addParams("expert_id", DataUtils.USER("expert_id"))
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean baseBean, int id) {
                RxToast.success(baseBean.getMsg());
                // After a successful clear the rows are dropped locally instead of reloading, and
                // the placeholder is installed.
                adapter.setNewData(null);
                adapter.setEmptyView(DataView.Empty(mContext, "暂无通话记录"));
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Takes "1" for online or "0" for offline, as produced by the popup handler; both reply
     * callbacks are empty.
     */
    private void status(String s) {
        OkHttpUtils.post().url(Cofig.url("expert/editExpertStatus"))
                .addParams("token", MovieUtils.gettk())
                .addParams("expert_id", DataUtils.USER("expert_id"))
                .addParams("status", s)
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            public void myError(Call call, Exception e, int id) {

            }

            @Override
            protected void myResponse(BaseBean baseBean, int id) {

            }
        });
    }

    /**
     * Shared by onCreate, which creates it, and the initdata and clear reply handlers, which
     * replace its rows.
     */
    ZJTHJLAdapter adapter;
}
