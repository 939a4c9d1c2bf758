/*
 * Lets the user request a cash withdrawal for the extract_type passed in the starting Intent. Each
 * time the screen resumes it posts get_bank_info and, when the reply carries a rate, fills in the
 * bank card, balance and fee text; otherwise it shows the bind-card button. Tapping tv_qbtx copies
 * the loaded balance into the amount field, and tv_sub validates that amount before sub() posts
 * user_apply_withdraw, opening ActivityTXCG on success.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiHQYHKXX;
import com.example.dpnmt.bean.ApiSQTX;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ActivityTX extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;//银行名字
    @BindView(R.id.tv_titme)
    TextView tvTitme;
    @BindView(R.id.tv_ye)
    TextView tvYe;//可提现余额
    @BindView(R.id.tv_sxf)
    TextView tvSxf;
    @BindView(R.id.tv_qbtx)
    TextView tvQbtx;
    @BindView(R.id.tv_bdyhk)
    TextView tvBdyhk;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    /**
     * Null until the first get_bank_info reply is parsed; onViewClicked reads it for the
     * full-balance shortcut.
     */
    ApiHQYHKXX apiHQYHKXX;
    /**
     * Sent with both requests; onCreate replaces the empty default with the Intent extra, or "0"
     * when the extra is absent.
     */
    String extract_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx);
        ButterKnife.bind(this);
        extract_type = getIntent().hasExtra("extract_type") ? getIntent().getStringExtra("extract_type") : "0";
        rxTitle.setLeftFinish(mContext);
        rxTitle.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ActivityTXJL.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the card and balance whenever the user
        // comes back, for example after visiting ActivityBDYHK.
        initdata();
    }

    private void initdata() {
        OkHttpUtils
                .post()
                .url(Cofig.url("get_bank_info"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("extract_type", extract_type)
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean response, int id) {
                        // The reply is parsed into apiHQYHKXX before the branch, so the field is
                        // set even when only the bind-card button ends up shown.
                        apiHQYHKXX = JSON.parseObject(response.getData(), ApiHQYHKXX.class);
                        // An empty rate selects the bind-card branch: only tvBdyhk is made visible
                        // and the card, balance and fee views keep their previous content.
                        if (RxDataTool.isEmpty(apiHQYHKXX.getRate())) {
                            tvBdyhk.setVisibility(View.VISIBLE);
                        } else {
                            tvBdyhk.setVisibility(View.GONE);
                            ApiHQYHKXX.CardInfoBean cb = apiHQYHKXX.getCard_info();
                            // cb is used without a null check, so this branch relies on card_info
                            // being present whenever rate is non-empty.
                            tvTitme.setText(DataUtils.formatCard(cb.getCard_number()));
                            tvName.setText(cb.getCard_bank());
                            tvYe.setText("可提现余额" + DataUtils.mprice(apiHQYHKXX.getAvailable_cash()));
                            // show_style is rendered as HTML, so markup in the server text becomes
                            // styled text in tvSxf.
                            tvSxf.setText(Html.fromHtml(apiHQYHKXX.getShow_style()));
                            Glide
                                    .with(mContext)
                                    .load(Cofig.cdn() + cb.getLogo())
                                    .into(ivImg);
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });

    }

    @OnClick({R.id.tv_bdyhk, R.id.tv_qbtx, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bdyhk:
                startActivity(new Intent(mContext, ActivityBDYHK.class));
                break;
            case R.id.tv_qbtx:
                // bank info may not have loaded yet
                if (apiHQYHKXX != null) {
                    etMoney.setText(DataUtils.mprice(apiHQYHKXX.getAvailable_cash()));
                }
                break;
            case R.id.tv_sub:
                // Checks run in order: empty text, then unparsable text, then a zero whole part;
                // only input passing all three reaches sub().
                if (!RxDataTool.isEmpty(etMoney.getText().toString())) {
                    double money;
                    try {
                        money = Double.parseDouble(etMoney.getText().toString());
                    } catch (NumberFormatException e) {
                        RxToast.info("提现金额格式不正确");
                        // This break leaves the switch, so no further check or request follows a
                        // parse failure.
                        break;
                    }
                    // The cast truncates toward zero, so 0.5 becomes 0 and is rejected while 1.5
                    // becomes 1 and is submitted.
                    if ((int) money == 0) {
                        RxToast.info("提现金额为0不能提交");
                    } else {
                        sub();
                    }
                } else {
                    RxToast.info("提现金额不能为空");
                }
                break;
        }
    }

    private void sub() {
        // This parse succeeds because onViewClicked only calls sub() after the same text parsed
        // without error.
        double d = Double.parseDouble(etMoney.getText().toString());
        // The amount is passed to DataUtils.mul100 as d + "", which uses Double.toString, so an
        // entry of 12 arrives there as "12.0".
        OkHttpUtils
                .post()
                .url(Cofig.url("user_apply_withdraw"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("cash_amount", DataUtils.mul100(d + ""))
                .addParams("extract_type", extract_type)
                .build()
                .execute(new MyCallBack<ApiSQTX>(ApiSQTX.class, mContext, true) {
                    @Override
                    public void onResponse(ApiSQTX response, int id) {
                        // A reply marked unsuccessful is handed with its cmd and msg to
                        // DataUtils.cmd, and the screen stays open.
                        if (response.isSuccess()) {
                            startActivity(new Intent(mContext, ActivityTXCG.class));
                        } else {
                            DataUtils.cmd(mContext, response.getCmd(), response.getMsg());
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }
}
