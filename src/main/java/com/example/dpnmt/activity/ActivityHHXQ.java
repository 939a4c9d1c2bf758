/*
 * Shows one exchange after-sale order and drives its next action. initdata posts refundOrderInfo
 * for service_order_index and parses the answer into data. ui() then rebuilds the whole screen
 * from step and from whether a return courier, express_name, is set. Actions go through post(),
 * which adds the token, device and order index and calls initdata again on success, so after each
 * change the screen shows the server's new step. Clicks do nothing until the first answer has
 * filled data.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiTHXQ;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.SureDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.AuditProgressView;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 换货详情 of the after-sale order "service_order_index", ActivityTHXQ's exchange twin. Steps: 1 审核中, 2 已拒绝
 * (apply again), 3 审核通过 (send the goods back, then the courier is shown), 4 商家已发货 (view the replacement's
 * courier, confirm receipt), 5 换货成功.
 */
public class ActivityHHXQ extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_xz)
    RelativeLayout rlXz;
    @BindView(R.id.et_dh)
    EditText etDh;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sjh)
    TextView tvSjh;
    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.tv_kd)
    TextView tvKd;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.tv_kdgs)
    TextView tvKdgs;
    @BindView(R.id.tv_kddh)
    TextView tvKddh;
    @BindView(R.id.tv_tjsj)
    TextView tvTjsj;
    @BindView(R.id.tv_sqsj)
    TextView tvSqsj;
    @BindView(R.id.tv_tkje)
    TextView tvTkje;
    @BindView(R.id.rl_tkje)
    RelativeLayout rlTkje;
    @BindView(R.id.rl_tksj)
    RelativeLayout rlTksj;
    @BindView(R.id.tv_sm)
    TextView tvSm;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll_audit_content)
    LinearLayout llAuditContent;
    @BindView(R.id.tv_js)
    TextView tvJs;
    @BindView(R.id.tv_sf)
    TextView tvSf;
    @BindView(R.id.rl_tj)
    RelativeLayout rlTj;
    @BindView(R.id.tv_jj)
    TextView tvJj;
    @BindView(R.id.rl_jj)
    RelativeLayout rlJj;
    @BindView(R.id.tv_ckwl)
    TextView tvCkwl;
    @BindView(R.id.tv_qrsh)
    TextView tvQrsh;
    @BindView(R.id.rl_hx)
    RelativeLayout rlHx;
    @BindView(R.id.tv_bh)
    TextView tvBh;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_tksj)
    TextView tvTksj;

    /**
     * Read from the intent in onCreate; every request on this screen sends it.
     */
    String service_order_index;
    /**
     * Null until the first refundOrderInfo answer arrives; onViewClicked checks this before any
     * action.
     */
    ApiTHXQ data;
    /**
     * Courier names for the picker and, at the same index, the value sent as express_com.
     */
    List<String> list = new ArrayList<>();
    /**
     * Refilled together with list on each expressList answer, so an index into list is also valid
     * here.
     */
    List<String> listid = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hhxq);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("换货详情");
        service_order_index = getIntent().getStringExtra("service_order_index");
        // Loaded once on create; after that only a successful post() reloads.
        initdata();
    }

    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("refundOrderInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("service_order_index", DataUtils.dataIsEmpty(service_order_index))
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int code) {
                data = JSON.parseObject(bean.getData(), ApiTHXQ.class);
                ui();
            }

            @Override
            public void myError(Call call, Exception e, int code) {
            }
        });
    }

    private void ui() {
        int step = data.getStep();
        // step counts from 1 but stepArr from 0, so step 3 shows stepArr[2]; a step outside 1 to
        // stepArr's size would throw here.
        tvState.setText(data.getStepArr().get(step - 1).getStepName());
        tvTitle.setText(data.getRefund_goods_name());
        tvGg.setText(data.getRefund_goods_norms());
        tvBh.setText("换货编号：" + data.getRefund_order());
        tvNumber.setText("X" + data.getRefund_goods_count());
        tvMoney.setText("￥" + DataUtils.mprice(data.getRefund_goods_cost()));
        tvJs.setText("共" + data.getRefund_goods_count() + "件商品 实付：");
        tvSf.setText("￥" + DataUtils.mprice(data.getTotal_price() + ""));
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + data.getRefund_goods_icon(), 1, false);

        // Three nodes; the first "done" of them are complete.
        String[] nodes = {"审核中", step == 2 ? "审核拒绝" : "审核通过", "换货成功"};
        // Example: step 4 gives done = 2, so 审核中 and 审核通过 are drawn complete and the link into
        // 换货成功 is not, since 1 + 1 < 2 is false; step 2 also gives 2, with the middle node reading
        // 审核拒绝.
        int done = step == 1 ? 1 : step == 5 ? 3 : 2;
        // Cleared first because ui() runs after every reload and would otherwise stack up new
        // nodes.
        llAuditContent.removeAllViews();
        for (int i = 0; i < 3; i++) {
            AuditProgressView node = new AuditProgressView(this);
            node.setStepCount(3);
            node.setIsCurrentComplete(i < done);
            node.setIsNextComplete(i + 1 < done);
            node.setIsFirstStep(i == 0);
            node.setIsLastStep(i == 2);
            node.setText(nodes[i]);
            llAuditContent.addView(node);
        }

        // A non-empty express_name means the return courier has been submitted; this hides the
        // address and form and shows the submitted courier.
        boolean sent = !RxDataTool.isEmpty(data.getExpress_name());
        rlJj.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        tvJj.setText("拒绝原因：" + DataUtils.dataIsEmpty(data.getRefund_refuse_reason()));
        ll.setVisibility(step == 3 && !sent ? View.VISIBLE : View.GONE);
        // && binds tighter than ||: shown at step 2 for re-applying, and at step 3 only until a
        // courier is sent. Example: at step 3 with express_name empty, ll and rlTj show; once it
        // is set, both hide and ll2 shows.
        rlTj.setVisibility(step == 2 || step == 3 && !sent ? View.VISIBLE : View.GONE);
        tvTj.setText(step == 2 ? "重新申请" : "提交");
        ll2.setVisibility(sent ? View.VISIBLE : View.GONE);
        // The replacement-shipping row shows from step 4 on, but its two buttons, view courier and
        // confirm receipt, show only at step 4.
        rlHx.setVisibility(step >= 4 ? View.VISIBLE : View.GONE);
        tvCkwl.setVisibility(step == 4 ? View.VISIBLE : View.GONE);
        tvQrsh.setVisibility(step == 4 ? View.VISIBLE : View.GONE);
        if (step == 3 && !sent) {
            // Read only while the return form is shown, so a missing return address at other steps
            // is never dereferenced.
            ApiTHXQ.ReturnAddressBean returnAddress = data.getReturn_address();
            tvName.setText(returnAddress.getContact());
            tvSjh.setText(returnAddress.getTel());
            tvDz.setText(returnAddress.getAddress());
        }
        tvKdgs.setText(data.getExpress_name());
        tvKddh.setText(data.getExpress_number());
        tvTjsj.setText(DateUtils.timedate(data.getCheck_time()));
        tvSqsj.setText(DateUtils.timedate(data.getRefund_time()));
        // The replacement courier's name and tracking number, joined by a space.
        textView.setText(DataUtils.dataIsEmpty(data.getBarter_express_name()) + " " + DataUtils.dataIsEmpty(data.getBarter_express_number()));
    }

    @OnClick({R.id.rl_xz, R.id.tv_tj, R.id.tv_ckwl, R.id.tv_qrsh})
    public void onViewClicked(View view) {
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_xz:
                expressList();
                break;
            case R.id.tv_tj:
                if (data.getStep() == 2) {//重新申请
                    // Fields are renamed from refund_goods_* to goods_* for the application
                    // screen, which also gets the same service_order_index.
                    JSONObject jo = new JSONObject();
                    jo.put("goods_cost", data.getRefund_goods_cost());
                    jo.put("goods_count", data.getRefund_goods_count());
                    jo.put("goods_icon", data.getRefund_goods_icon());
                    jo.put("goods_name", data.getRefund_goods_name());
                    jo.put("goods_norms", data.getRefund_goods_norms());
                    jo.put("goods_price", data.getRefund_goods_price());
                    Intent intent = new Intent(mContext, ActivityZCSQSH.class);
                    intent.putExtra("json", jo.toString());
                    intent.putExtra("service_order_index", service_order_index);
                    intent.putExtra("flog", 2);
                    startActivity(intent);
                } else if (RxDataTool.isEmpty(tvKd.getText().toString()) || RxDataTool.isEmpty(etDh.getText().toString())) {
                    RxToast.info("内容不能为空");
                } else {
                    setExpress();
                }
                break;
            case R.id.tv_ckwl:
                // Shows the replacement's courier, not the return courier held in express_name.
                DataUtils.showDialog(mContext, "查看物流", "快递公司：" + DataUtils.dataIsEmpty(data.getBarter_express_name())
                        + "\n快递单号：" + DataUtils.dataIsEmpty(data.getBarter_express_number()));
                break;
            case R.id.tv_qrsh:
                DataUtils.myDialog(mContext, "换货", "确定已收到换货商品?", "取消", "确认", new DataUtils.MyOnClickListener() {
                    @Override
                    public void SureClick(SureDialog dialog) {
                        // Confirming receipt posts only the shared fields that post() adds.
                        post(OkHttpUtils.post().url(Cofig.url("confirmServiceOrder")));
                        dialog.cancel();
                    }

                    @Override
                    public void CancelClick(SureDialog dialog) {
                        dialog.cancel();
                    }
                });
                break;
        }
    }

    private void expressList() {
        OkHttpUtils.post().url(Cofig.url("expressList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int code) {
                JSONArray jsonArray = JSON.parseArray(bean.getData());
                // Both lists are cleared and refilled together so names and values stay aligned by
                // index.
                list.clear();
                listid.clear();
                for (int i = 0; i < jsonArray.size(); i++) {
                    list.add(jsonArray.getJSONObject(i).getString("text"));
                    listid.add(jsonArray.getJSONObject(i).getString("value"));
                }
                // tvKd is handed to the picker; setExpress later reads its text back to find the
                // chosen courier.
                DataUtils.myDialogList(mContext, tvKd, list);
            }

            @Override
            public void myError(Call call, Exception e, int code) {
            }
        });
    }

    /**
     * 提交寄回物流 (type "2": an exchange).
     */
    private void setExpress() {
        // The courier is found by its displayed name; if tvKd's text is not in list, i is -1 and
        // express_com is sent empty.
        int i = list.indexOf(tvKd.getText().toString());
        post(OkHttpUtils.post().url(Cofig.url("setExpress"))
                .addParams("type", "2")
                .addParams("express_com", i < 0 ? "" : listid.get(i))
                .addParams("express_num", etDh.getText().toString()));
    }

    /**
     * Posts a change of this after-sale order and shows it again.
     */
    private void post(PostFormBuilder builder) {
        // Callers pass a builder that already holds the url and their own fields; the shared
        // fields are added here.
        builder.addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("service_order_index", service_order_index)
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int code) {
                RxToast.success(bean.getMsg());
                // Reloading redraws the screen for the server's new step.
                initdata();
            }

            @Override
            public void myError(Call call, Exception e, int code) {
            }
        });
    }
}
