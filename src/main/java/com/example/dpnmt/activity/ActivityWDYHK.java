/*
 * Shows one bank card fetched from the server. onCreate sets the layout, binds the views, makes
 * the title's left action finish the activity and makes the status bar transparent. It then posts
 * get_bank_info with the token from MovieUtils.gettk() and extract_type "0". The reply's card_info
 * object fills the holder name, a card type label, the card number as formatted by
 * DataUtils.formatCard, and a logo image. myError does nothing, so a failed request leaves the
 * views as the layout set them.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ActivityWDYHK extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ms)
    TextView tvMs;
    @BindView(R.id.tv_kh)
    TextView tvKh;
    @BindView(R.id.tv_lxkf)
    TextView tvLxkf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound after setContentView, because the lookups search the inflated
        // layout.
        setContentView(R.layout.activity_yhklb);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        StatusBarUtil.setTransparent(mContext);

        initdata();

    }

    private void initdata() {
        OkHttpUtils.post()
                .url(Cofig.url("get_bank_info"))
                .addParams("token", MovieUtils.gettk())
                .addParams("extract_type", "0")
                .build()
                .execute(new MyCallBack3(mContext,false,true) {
                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }

                    @Override
                    protected void myResponse(BaseBean baseBean, int id) {
                        // The reply's data is a JSON string, and the card details sit under its
                        // card_info object.
                        JSONObject jsonObject = JSON.parseObject(baseBean.getData());
                        JSONObject card_info = jsonObject.getJSONObject("card_info");
                        Logger.d(card_info.getString("card_holder"));
                        tvName.setText(card_info.getString("card_holder"));
                        // The type label is fixed text and is not taken from the reply.
                        tvMs.setText("储蓄卡");
                        tvKh.setText(DataUtils.formatCard(card_info.getString("card_number")));
                        // The logo URL is the CDN base from Cofig.cdn() followed by the reply's
                        // logo path.
                        DataUtils.MyGlide(mContext, ivPhoto, Cofig.cdn() + card_info.getString("logo"), 2, false);
                    }
                });
    }

    @OnClick(R.id.tv_lxkf)
    public void onViewClicked() {
    }
}
