/*
 * Shows one refund order, identified by the service_order_index Intent extra, and lets the user
 * act on it according to its step. The order is fetched from refundOrderInfo into the field data,
 * and ui then fills in the goods fields and builds a three-stage progress strip from data's step.
 * Steps 1 to 4 mean pending review, refused, waiting for the return parcel, and refunded. At step
 * 2 the submit button opens ActivityZCSQSH to apply again. At step 3 the user picks a courier from
 * a list fetched from expressList and types a tracking number, and tijiao posts both to
 * setExpress. Every click handler reads data, so it assumes the detail reply has already arrived.
 */
package com.example.dpnmt.activity;

import android.annotation.SuppressLint;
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
import com.example.dpnmt.bean.ApiHHTJ;
import com.example.dpnmt.bean.ApiTHXQ;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.AuditProgressView;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ActivityTHXQ extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_sm)
    TextView tvSm;
    @BindView(R.id.ll_audit_content)
    LinearLayout llAuditContent;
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
    @BindView(R.id.tv_bh)
    TextView tvBh;
    @BindView(R.id.tv_js)
    TextView tvJs;
    @BindView(R.id.tv_sf)
    TextView tvSf;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sjh)
    TextView tvSjh;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    /**
     * Taken from the launching Intent and sent with both refundOrderInfo and setExpress.
     */
    String service_order_index;
    /**
     * Filled only by a successful refundOrderInfo reply; ui, the show methods and the tv_tj click
     * read it.
     */
    ApiTHXQ data;
    @BindView(R.id.rl_tkje)
    RelativeLayout rlTkje;
    @BindView(R.id.rl_tksj)
    RelativeLayout rlTksj;
    @BindView(R.id.tv_tksj)
    TextView tvTksj;
    @BindView(R.id.tv_tkje)
    TextView tvTkje;

    @BindView(R.id.tv_kdgs)
    TextView tvKdgs;
    @BindView(R.id.tv_kddh)
    TextView tvKddh;
    @BindView(R.id.tv_tjsj)
    TextView tvTjsj;
    @BindView(R.id.tv_sqsj)
    TextView tvSqsj;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.rl_xz)
    RelativeLayout rlXz;
    @BindView(R.id.tv_tj)
    TextView tvTj;
    /**
     * Courier display names, kept index-aligned with listid, which holds the matching courier ids;
     * tijiao relies on that alignment to turn the chosen name into an id.
     */
    List<String> list = new ArrayList<>();
    List<String> listid = new ArrayList<>();
    @BindView(R.id.et_dh)
    EditText etDh;
    @BindView(R.id.tv_kd)
    TextView tvKd;
    @BindView(R.id.rl_hx)
    RelativeLayout rlHx;
    @BindView(R.id.rl_jj)
    RelativeLayout rlJj;
    @BindView(R.id.rl_tj)
    RelativeLayout rlTj;
    @BindView(R.id.tv_jj)
    TextView tvJj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thxq);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        service_order_index = getIntent().getStringExtra("service_order_index");
        // With no order index nothing is requested, and the screen keeps its layout defaults.
        if (!RxDataTool.isEmpty(service_order_index)) {
            initdata();
        }
    }

    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("refundOrderInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("service_order_index", service_order_index)
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int code) {
                // The parsed order is stored in data before ui reads it.
                data = JSON.parseObject(bean.getData(), ApiTHXQ.class);
                ui();
            }

            @Override
            public void myError(Call call, Exception e, int code) {

            }
        });
    }


    @SuppressLint("SetTextI18n")
    private void ui() {
        List<ApiTHXQ.StepArrBean> stepArr = data.getStepArr();

        // step is 1-based, so for step 3 the label comes from stepArr.get(2); stepArr must hold at
        // least step entries.
        tvState.setText(stepArr.get(data.getStep() - 1).getStepName());//订单状态
        tvTitle.setText(data.getRefund_goods_name());//商品标题
        tvGg.setText(data.getRefund_goods_norms());//商品规格
        tvBh.setText("调货编号：" + data.getRefund_order());//订单编号 发货编号
        tvNumber.setText("X" + data.getRefund_goods_count());//退款商品数量
        tvMoney.setText("￥" + DataUtils.mprice(data.getRefund_goods_cost()));//金额
        tvJs.setText("共" + data.getRefund_goods_count() + "件商品 实付：");//共几件商品
        tvSf.setText("￥" + DataUtils.mprice(data.getTotal_price() + ""));//实付款
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + data.getRefund_goods_icon(), 1, false);
        // Each known step adds three stage views, for review, result and refund, with flags for
        // the current stage complete, the next stage complete, first stage and last stage. Step 1
        // marks only the first stage done, while step 4 marks every stage done. A step outside 1
        // to 4 adds no stages.
        switch (data.getStep()) {
            case 1://待审核
                llAuditContent.addView(createView(3, true, false, true, false, "审核中"));
                llAuditContent.addView(createView(3, false, false, false, false, "审核通过"));
                llAuditContent.addView(createView(3, false, false, false, true, "退款成功"));
                break;
            case 2://已拒绝
                // A refused order shows the refusal reason and relabels the submit button so that
                // it reapplies.
                rlTj.setVisibility(View.VISIBLE);
                rlJj.setVisibility(View.VISIBLE);
                tvTj.setText("重新申请");
                tvJj.setText("拒绝原因："+data.getRefund_refuse_reason());
                llAuditContent.addView(createView(3, true, true, true, false, "审核中"));
                llAuditContent.addView(createView(3, true, false, false, false, "审核拒绝"));
                llAuditContent.addView(createView(3, false, false, false, true, "退款成功"));
                break;
            case 3://待发货
                llAuditContent.addView(createView(3, true, true, true, false, "审核中"));
                llAuditContent.addView(createView(3, true, false, false, false, "审核通过"));
                llAuditContent.addView(createView(3, false, false, false, true, "退款成功"));
                // At step 3 an empty courier name means no parcel has been reported yet, so the
                // return address and submit button are shown; otherwise the reported parcel is
                // shown.
                if (RxDataTool.isEmpty(data.getExpress_name())) {
                    showReturnAddress();
                } else {
                    showExpressInfo();
                }
                break;
            case 4://已退款
                llAuditContent.addView(createView(3, true, true, true, false, "审核中"));
                llAuditContent.addView(createView(3, true, true, false, false, "审核通过"));
                llAuditContent.addView(createView(3, true, true, false, true, "退款成功"));
                showRefundSuccess();
                break;
        }
    }

    /**
     * Every caller in this class passes 3 as stepCount, matching the three stages added per step.
     */
    public AuditProgressView createView(int stepCount, boolean isCurrentComplete, boolean isNextComplete,
                                        boolean isFirstStep, boolean isLastStep, String text) {
        AuditProgressView auditProgressView = new AuditProgressView(this);
        auditProgressView.setStepCount(stepCount);
        auditProgressView.setIsCurrentComplete(isCurrentComplete);
        auditProgressView.setIsNextComplete(isNextComplete);
        auditProgressView.setIsFirstStep(isFirstStep);
        auditProgressView.setIsLastStep(isLastStep);
        auditProgressView.setText(text);
        return auditProgressView;
    }

    /**
     * Fills the return-address block ll with contact, phone and address and reveals the submit
     * row, so that the parcel details can be entered.
     */
    private void showReturnAddress() {
        ApiTHXQ.ReturnAddressBean returnAddress = data.getReturn_address();
        tvName.setText(returnAddress.getContact());
        tvSjh.setText(returnAddress.getTel());
        tvDz.setText(returnAddress.getAddress());
        ll.setVisibility(View.VISIBLE);
        rlTj.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the parcel panel ll2 from the server's courier fields and review and refund times, and
     * hides the refund amount, refund time, explanation and return address.
     */
    private void showExpressInfo() {//已提交快递信息
        tvKdgs.setText(data.getExpress_name());
        tvKddh.setText(data.getExpress_number());
        tvTjsj.setText(com.example.dpnmt.tools.DateUtils.timedate(data.getCheck_time()));
        tvSqsj.setText(com.example.dpnmt.tools.DateUtils.timedate(data.getRefund_time()));
        rlTkje.setVisibility(View.GONE);
        rlTksj.setVisibility(View.GONE);
        tvSm.setVisibility(View.GONE);
        ll.setVisibility(View.GONE);
        ll2.setVisibility(View.VISIBLE);
    }

    /**
     * Same layout as showExpressInfo, but the courier and tracking number come from the picker
     * text and the edit field instead of data.
     */
    private void showSubmittedExpress() {//提交快递申请 物流单号 与申请时间 隐藏退款金额以及时间还有退款说明
        tvKdgs.setText(tvKd.getText().toString());
        tvKddh.setText(etDh.getText().toString());
        tvTjsj.setText(com.example.dpnmt.tools.DateUtils.timedate(data.getCheck_time()));
        tvSqsj.setText(com.example.dpnmt.tools.DateUtils.timedate(data.getRefund_time()));
        rlTkje.setVisibility(View.GONE);
        rlTksj.setVisibility(View.GONE);
        tvSm.setVisibility(View.GONE);
        ll.setVisibility(View.GONE);
        ll2.setVisibility(View.VISIBLE);
    }

    private void showRefundSuccess() {//退款成功
        // The refund amount shown is the order's total_price, and the refund time shown is
        // payment_time.
        tvTkje.setText("￥" + DataUtils.mprice(data.getTotal_price() + ""));
        tvTksj.setText(com.example.dpnmt.tools.DateUtils.timedate(data.getPayment_time()));
        tvKdgs.setText(data.getExpress_name());
        tvKddh.setText(data.getExpress_number());
        tvTjsj.setText(com.example.dpnmt.tools.DateUtils.timedate(data.getCheck_time()));
        tvSqsj.setText(com.example.dpnmt.tools.DateUtils.timedate(data.getRefund_time()));
        rlTkje.setVisibility(View.VISIBLE);
        rlTksj.setVisibility(View.VISIBLE);
        tvSm.setVisibility(View.VISIBLE);
        ll.setVisibility(View.GONE);
        ll2.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_xz, R.id.tv_tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_xz:
                // The courier list is fetched again on every tap of the picker row, and the dialog
                // opens only once the reply arrives.
                OkHttpUtils.post().url(Cofig.url("expressList"))
                        .addParams("token", MovieUtils.gettk())
                        .addParams("device", MovieUtils.getDevice())
                        .build().execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int code) {
                        JSONArray jsonArray = JSON.parseArray(bean.getData());
                        // reload the courier list instead of appending duplicates on every open
                        list.clear();
                        listid.clear();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Each entry's text is the name shown in the dialog, and its value is
                            // the id sent to setExpress.
                            list.add(jsonObject.getString("text"));
                            listid.add(jsonObject.getString("value"));
                        }
                        // The chosen courier is read back later from tvKd's text, which tijiao
                        // matches against list.
                        DataUtils.myDialogList(mContext, tvKd, list);
                    }

                    @Override
                    public void myError(Call call, Exception e, int code) {

                    }
                });
                break;
            case R.id.tv_tj:

                // The same button reapplies at step 2 and submits the parcel at step 3; at any
                // other step it does nothing.
                switch (data.getStep()) {
                    case 2://重新申请
                        // Builds the goods payload for a new application from the refund's goods
                        // fields, with the courier, after-sale and index fields set to empty
                        // strings.
                        JSONObject jo = new JSONObject();
                        jo.put("express_name", "");
                        jo.put("express_number", "");

                        jo.put("goods_after_sale", "");
                        jo.put("order_goods_index", "");
                        jo.put("sku_index", "");

                        jo.put("goods_cost", data.getRefund_goods_cost());
                        jo.put("goods_count", data.getRefund_goods_count());
                        jo.put("goods_icon", data.getRefund_goods_icon());
                        jo.put("goods_name", data.getRefund_goods_name());
                        jo.put("goods_norms", data.getRefund_goods_norms());
                        jo.put("goods_price", data.getRefund_goods_price());

                        Intent intent = new Intent(mContext, ActivityZCSQSH.class);
                        intent.putExtra("json", jo.toString());
                        intent.putExtra("service_order_index", service_order_index);
                        // The Intent carries the goods JSON, the same order index and flog set to
                        // 1.
                        intent.putExtra("flog", 1);
                        startActivity(intent);
                        break;
                    case 3://提交物流
                        // The courier and the tracking number must both be filled in before
                        // anything is sent.
                        if (RxDataTool.isEmpty(tvKd.getText().toString())) {
                            RxToast.info("内容不能为空");
                            return;
                        }
                        if (RxDataTool.isEmpty(etDh.getText().toString())) {
                            RxToast.info("内容不能为空");
                            return;
                        }
                        tijiao();
                        break;
                }
                break;
        }
    }

    private void tijiao() {
        // The courier id stays empty if the picker text matches no loaded name; the loop does not
        // stop at a match, so with duplicate names the last one wins.
        String id = "";
        for (int i = 0; i < list.size(); i++) {
            if (tvKd.getText().toString().equals(list.get(i))) {
                id = listid.get(i);
            }
        }

        Logger.d(service_order_index);
        Logger.d(id);
        Logger.d(etDh.getText().toString());

        // Sends type 1 with the courier id, tracking number and order index.
        OkHttpUtils.post().url(Cofig.url("setExpress"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("type", "1")
                .addParams("express_com", id)
                .addParams("express_num", etDh.getText().toString())
                .addParams("service_order_index", service_order_index)
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int code) {
                        // The reply's courier, number and times fill the parcel panel, and the
                        // submit row is hidden so the same parcel cannot be submitted again from
                        // this screen.
                        ApiHHTJ json = JSON.parseObject(bean.getData(), ApiHHTJ.class);
                        tvKdgs.setText(json.getExpress_company());
                        tvKddh.setText(json.getExpress_number());
                        // submit_time is concatenated with an empty string to turn it into a
                        // String before timedate formats it.
                        tvTjsj.setText(com.example.dpnmt.tools.DateUtils.timedate(json.getSubmit_time() + ""));
                        tvSqsj.setText(com.example.dpnmt.tools.DateUtils.timedate(json.getApply_time()));
                        rlTkje.setVisibility(View.GONE);
                        rlTksj.setVisibility(View.GONE);
                        tvSm.setVisibility(View.GONE);
                        ll2.setVisibility(View.VISIBLE);
                        ll2.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.GONE);
                        rlTj.setVisibility(View.GONE);
                    }

                    @Override
                    public void myError(Call call, Exception e, int code) {

                    }
                });
    }

}
