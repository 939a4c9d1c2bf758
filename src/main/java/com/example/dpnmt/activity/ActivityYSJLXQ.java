/*
 * Fetches one revenue record by the order_index passed in the intent and fills the detail screen
 * from the merRevenueInfo reply. The whole flow runs in onCreate: it binds the views, sets the
 * title, posts the request, and sets the texts in the success callback.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiTJLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * One revenue record (extra order_index), signed as in the list: type below 100 is income.
 */
public class ActivityYSJLXQ extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_lx)
    TextView tvLx;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ddbh)
    TextView tvDdbh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysjlxq);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.setTitle("记录详情");
        OkHttpUtils.post().url(Cofig.url("merRevenueInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("order_index", getIntent().getStringExtra("order_index"))
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                ApiTJLB.ListBean item = JSON.parseObject(bean.getData(), ApiTJLB.ListBean.class);
                // type must be a decimal integer string. For example, type 5 shows a plus sign and
                // 收入, while type 120 shows a minus sign and 支出.
                boolean income = Integer.parseInt(item.getType()) < 100;
                tvMoney.setText((income ? "+" : "-") + DataUtils.mprice(item.getAmount()));
                tvType.setText(item.getMsg());
                tvLx.setText(income ? "收入" : "支出");
                tvTime.setText(DateUtils.timedate(item.getTime()));
                // The displayed number comes from the reply, not from the intent extra used in the
                // request.
                tvDdbh.setText(item.getOrder_index());
            }

            // A failed request leaves every text as the layout set it.
            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }
}
