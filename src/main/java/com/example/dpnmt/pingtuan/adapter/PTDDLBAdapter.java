/*
 * Renders group-buy order rows from ApiPTDDLB.ListBean. Each convert call first rebinds the
 * adapter's view fields to the current row through ButterKnife. It then fills the goods text,
 * prices and image, parses the numeric group status, and passes the joiner list and status to
 * initPraises, which rebuilds the avatar strip in the row's PileLayout. The fields are shared
 * adapter state and point at whichever row was bound last. initPraises must therefore run after
 * the bind, inside the same convert call.
 */
package com.example.dpnmt.pingtuan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.dpnmt.R;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.pingtuan.bean.ApiPTDDLB;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.CircleImageView;
import com.example.mylibrary.PileLayout;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PTDDLBAdapter extends BaseQuickAdapter<ApiPTDDLB.ListBean, BaseViewHolder> {

    /**
     * These view fields are assigned when ButterKnife.bind runs, and they hold the current row's
     * views only until the next bind.
     */
    @BindView(R.id.tv_ddbl)
    TextView tvDdbl;
    @BindView(R.id.tv_state)
    TextView tv_state;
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
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.tv_but1)
    TextView tvBut1;
    @BindView(R.id.tv_but2)
    TextView tvBut2;
    @BindView(R.id.pile_layout)
    PileLayout pilelayout;

    public PTDDLBAdapter() {
        super(R.layout.item_ddle_pt);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiPTDDLB.ListBean mBean) {

        // This must come first, because every field used below, including pilelayout read by
        // initPraises, is null or a previous row's view until this bind.
        ButterKnife.bind(this, helper.itemView);

        // Registers the first button so the adapter's child-click listener receives its taps,
        // although each handled status below hides it.
        helper.addOnClickListener(R.id.tv_but1);

        tvTitle.setText(mBean.getGoods_name());
        tvGg.setText(mBean.getGoods_norm());
        // The price is concatenated with an empty string so that DataUtils.mprice gets a string,
        // and the currency sign is prefixed to its result.
        tvMoney.setText("￥" + DataUtils.mprice(mBean.getGroup_goods_price() + ""));
        tvZj.setText("订单总价：" + "￥" + DataUtils.mprice(mBean.getTotal_price() + ""));

        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + mBean.getGoods_icon(), 0);

        List<ApiPTDDLB.ListBean.JoinListBean> praise = mBean.getJoin_list();

        // A non-numeric status string throws NumberFormatException here, before the avatars and
        // status label are updated.
        int state = Integer.parseInt(mBean.getTuan_status());

        initPraises(praise, state);

        // Only statuses 1 to 4 are handled; any other value leaves the status text, button text
        // and visibility as the recycled row last had them.
        switch (state) {
            case 1:
                tv_state.setText("正在拼团");
                tvBut1.setText("取消订单");
                tvBut1.setVisibility(View.GONE);
                tvBut2.setVisibility(View.GONE);
                break;
            case 2:
                tv_state.setText("拼团成功");
                tvBut1.setText("取消订单");
                tvBut1.setVisibility(View.GONE);
                tvBut2.setVisibility(View.GONE);
                break;
            case 3:
                tv_state.setText("拼团失败");
                tvBut1.setText("删除订单");
                tvBut1.setVisibility(View.GONE);
                tvBut2.setVisibility(View.GONE);
                break;
            case 4:
                tv_state.setText("退款成功");
                tvBut1.setText("删除订单");
                tvBut1.setVisibility(View.GONE);
                tvBut2.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Rebuilds the avatar pile and throws at list.size() on a null list. With seven joiners and
     * status 2 it shows five avatars; with status 1 it shows five avatars plus the trailing pdwh
     * image, six views in all. An empty list shows nothing for status 2 and only the trailing
     * image otherwise.
     */
    public void initPraises(List<ApiPTDDLB.ListBean.JoinListBean> list, int state) {

        List<String> photo = new ArrayList<>();
        photo.clear();

        // Removing all children first keeps avatars from a recycled row from piling up across
        // binds.
        pilelayout.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            photo.add(Cofig.cdn() + list.get(i).getPhoto());
        }

        if (state == 2) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            for (int i = 0; i < photo.size(); i++) {
                // Avatars are capped at five here and in the other branch.
                if (i >= 5) {
                    break;
                }
                CircleImageView view = (CircleImageView) inflater.inflate(R.layout.item_praise, pilelayout, false);
                Glide.with(mContext).load(photo.get(i)).into(view);
                pilelayout.addView(view);
            }
        } else {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            for (int i = 0; i < photo.size(); i++) {

                if (i >= 5) {
                    break;
                }
                CircleImageView view = (CircleImageView) inflater.inflate(R.layout.item_praise, pilelayout, false);
                Glide.with(mContext).load(photo.get(i)).into(view);
                pilelayout.addView(view);
            }
            // This image is added after the loop, so it always sits last in the pile for every
            // status except 2.
            CircleImageView view = (CircleImageView) inflater.inflate(R.layout.item_praise, pilelayout, false);
            Glide.with(mContext).load(R.mipmap.pdwh).into(view);
            pilelayout.addView(view);
        }
    }
}
