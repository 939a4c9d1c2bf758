/*
 * Shows the details of one group-buy order, loaded from the server by the id passed in the
 * launching intent. onCreate binds the views, reads the "id" and "index" extras and starts a POST
 * to the "groupOrderInfo" endpoint. When the response arrives, its data is parsed into `api`, and
 * initview fills the labels, prices, dates and status text. initview then hands the photo list and
 * status to initPraises, which draws the avatar pile. The product row opens ActivityPTSPXQ, but
 * only once `api` is set, because a tap can come before the response does.
 */
package com.example.dpnmt.pingtuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityBase;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.ShareDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.pingtuan.bean.ApiPTDDXQ;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.CircleImageView;
import com.example.mylibrary.PileLayout;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ActivityPTDDXQ extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_yjfhsj)
    TextView tv_yjfhsj;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.tv_sjh)
    TextView tv_sjh;

    @BindView(R.id.tv_ddbl)
    TextView tv_ddbl;
    /**
     * Order id taken from the "id" extra in onCreate and sent as the "id" request parameter.
     */
    String id;
    @BindView(R.id.tv_state2)
    TextView tv_state2;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_gg)
    TextView tv_gg;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_zj)
    TextView tv_zj;
    @BindView(R.id.pile_layout)
    PileLayout pileLayout;
    @BindView(R.id.ll_coclk)
    LinearLayout ll_coclk;
    @BindView(R.id.tv_ddbh)
    TextView tv_ddbh;
    @BindView(R.id.tv_xdsh)
    TextView tv_xdsh;
    @BindView(R.id.tv_ptsh)
    TextView tv_ptsh;
    @BindView(R.id.rl_ptsj)
    RelativeLayout rl_ptsj;

    /**
     * Parsed order details. This stays null until the request succeeds, and onViewClicked checks
     * for that before using it.
     */
    ApiPTDDXQ api;
    @BindView(R.id.tv_tt1)
    TextView tv_tt1;
    @BindView(R.id.tv_tt2)
    TextView tv_tt2;
    @BindView(R.id.rl_db)
    RelativeLayout rl_db;
    //    1-已接团 2-拼团完成 3-拼团失败 4-已退款
    int tuan_status;
    @BindView(R.id.tv_spzj)
    TextView tvSpzj;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.tv_ddzj)
    TextView tvDdzj;
    @BindView(R.id.tv_bzxx)
    TextView tvBzxx;
    @BindView(R.id.ll_spxq)
    LinearLayout llSpxq;
    @BindView(R.id.tv_ctsh)
    TextView tvCtsh;
    @BindView(R.id.rl_ctsj)
    RelativeLayout rlCtsj;
    @BindView(R.id.tv_tksh)
    TextView tvTksh;
    @BindView(R.id.rl_tksj)
    RelativeLayout rlTksj;

    /**
     * Read from the "index" extra, which gives 1 when the extra is absent.
     */
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddxq_pt);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);

        id = getIntent().getStringExtra("id");
        index = getIntent().getIntExtra("index", 1);
        // The request starts only after ButterKnife.bind, so every bound view exists by the time
        // the callback runs initview.
        ddxqData();
    }

    private void ddxqData() {
        // Sends the session token, the device value and the order id as POST form parameters.
        OkHttpUtils.post().url(Cofig.url("groupOrderInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("id", "" + id)
                .build().execute(new MyCallBack3(this, true, true) {
            @Override
            protected void myResponse(BaseBean response, int i) {
                // The response's data string is parsed by fastjson into ApiPTDDXQ. Everything
                // initview reads comes from this object.
                api = JSON.parseObject(response.getData(), ApiPTDDXQ.class);
                initview();
            }

            @Override
            public void myError(Call call, Exception e, int i) {

            }
        });

    }

    /**
     * Fills every bound view from `api`, so it must run only after a successful parse.
     */
    private void initview() {
        // The full image URL is the CDN prefix followed by the relative icon path from the order.
        DataUtils.MyGlide(mContext, iv_img, Cofig.cdn() + api.getGoods_icon(), 0, false);
        tv_name.setText(api.getJoin_contacts());
        tv_dz.setText(api.getJoin_address());
        tv_sjh.setText(api.getJoin_phone());
        // The total price is concatenated with "" to make the string that DataUtils.mprice takes.
        tv_zj.setText("订单总价：￥" + DataUtils.mprice("" + api.getTotal_price()));

        tv_money.setText("￥" + DataUtils.mprice(api.getGroup_goods_price()));
        tv_title.setText(api.getGoods_name());
        tv_gg.setText(api.getGoods_norm());
        // The quantity is always shown as one.
        tv_number.setText("X1");
        tvSpzj.setText("￥" + DataUtils.mprice(api.getGroup_goods_price()));
        tvYf.setText("￥" + DataUtils.mprice(api.getExpress_price()));
        tvDdzj.setText("￥" + DataUtils.mprice("" + api.getTotal_price()));
        // An empty remark string is replaced by a fixed placeholder sentence.
        tvBzxx.setText(api.getRemarks().equals("") ? "你没有填写备注信息" : api.getRemarks());
        tv_ddbh.setText(api.getJoin_order_id());
        tv_xdsh.setText(DateUtils.timedate(api.getJoin_time()));
        tv_ptsh.setText(DateUtils.timedate(api.getPay_time()));
        // Both time rows are filled for every status, but only case 2 or case 4 below makes its
        // row visible.
        tvCtsh.setText(DateUtils.timedate(api.getGroup_success_time()));
        tvTksh.setText(DateUtils.timedate(api.getRefund_time()));
        List<ApiPTDDXQ.PhotoBean> photo = api.getPhoto();
        // The status arrives as a string and is parsed here. A value outside 1–4 matches no case,
        // so the state labels keep their layout text and no extra time row is shown.
        tuan_status = Integer.parseInt(api.getTuan_status());
        switch (tuan_status) {
            case 1:
                tv_state.setText("正在拼团（预计拼团成功后48小时内发货）");
                tv_state2.setText("正在拼团");
                break;
            case 2:
                tv_state.setText("拼团成功（请到我的订单查看物流详情）");
                tv_state2.setText("拼团成功");
                rlCtsj.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_state.setText("拼团失败");
                tv_state2.setText("拼团失败");
                break;
            case 4:
                tv_state.setText("退款成功");
                tv_state2.setText("退款成功");
                rlTksj.setVisibility(View.VISIBLE);
                break;
        }
        // The status decides whether the pile ends with a placeholder avatar.
        initPraises(photo, tuan_status);

    }

    /**
     * Builds CDN URLs for the participant photos and shows at most the first five. When state is
     * not 2, it also appends a placeholder avatar from a local mipmap. For example, 7 photos with
     * state 1 give 5 loaded avatars plus 1 placeholder, 6 children in all. With state 2 the same
     * photos give only 5. An empty list with state 3 leaves just the placeholder.
     */
    public void initPraises(List<ApiPTDDXQ.PhotoBean> urlss, int state) {
        List<String> urls = new ArrayList<>();//拼接图片的URL集合
        urls.clear();
        // Old children are removed first, so calling this again does not stack a second set of
        // avatars.
        pileLayout.removeAllViews();
        for (int i = 0; i < urlss.size(); i++) {
            urls.add(Cofig.cdn() + urlss.get(i).getPhoto());
        }
        if (state == 2) {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            for (int i = 0; i < urls.size(); i++) {
                // Photos from index 5 onward are skipped, which caps the loaded avatars at five.
                if (i < 5) {
                    CircleImageView imageView = (CircleImageView) mInflater.inflate(R.layout.item_praise, pileLayout, false);
                    Glide.with(mContext).load(urls.get(i)).into(imageView);
                    pileLayout.addView(imageView);
                }
            }
        } else {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            for (int i = 0; i < urls.size(); i++) {
                if (i < 5) {
                    CircleImageView imageView = (CircleImageView) mInflater.inflate(R.layout.item_praise, pileLayout, false);
                    Glide.with(mContext).load(urls.get(i)).into(imageView);
                    pileLayout.addView(imageView);
                }
            }
            //末尾追加一个占位头像
            CircleImageView imageView = (CircleImageView) mInflater.inflate(R.layout.item_praise, pileLayout, false);
            Glide.with(mContext).load(R.mipmap.pdwh).into(imageView);
            pileLayout.addView(imageView);
        }
    }


    /**
     * Builds a bottom-anchored ShareDialog with width ratio 1.0f and widens it to full screen
     * width before showing it.
     */
    private void showShareDialog() {
        ShareDialog dialog = new ShareDialog(mContext, 1.0f, Gravity.BOTTOM);
        dialog.setWXListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.setWXPYQListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.setFullScreenWidth();
        dialog.show();
    }

    /**
     * One handler for the three click ids that are wired up by the binding class. Only ll_spxq
     * starts anything.
     */
    @OnClick({R.id.ll_spxq, R.id.tv_tt2, R.id.tv_tt1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_spxq:
                // A tap before the order has loaded does nothing, so api is never dereferenced
                // while null.
                if (api == null) {
                    break;
                }
                Intent intent1 = new Intent(mContext, ActivityPTSPXQ.class);
                // ActivityPTSPXQ receives the order's group master id under the "goods_index" key.
                intent1.putExtra("goods_index", api.getGroup_master_id());
                mContext.startActivity(intent1);

                break;
            case R.id.tv_tt2:
                break;
            case R.id.tv_tt1:
                break;
        }
    }
}
