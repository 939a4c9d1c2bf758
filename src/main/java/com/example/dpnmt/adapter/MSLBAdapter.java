/*
 * Binds flash-sale products into item_mslb rows. The hour passed at construction is used in the
 * start-time text. Each row shows the name with a coloured prefix, the struck-through goods cost,
 * the sale price and an image. It then takes one of three looks: the start-hour preview, the
 * sold-out look, or the buy look with a progress bar fed by the sold ratio.
 */
package com.example.dpnmt.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiMS;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

/**
 * 秒杀列表
 */
public class MSLBAdapter extends BaseQuickAdapter<ApiMS.ListBean.GoodsListBean, BaseViewHolder> {

    /**
     * Shared by every row and shown before "点准时开抢" in the start-hour branch.
     */
    private String hour;

    public MSLBAdapter(String hour) {
        super(R.layout.item_mslb);
        this.hour = hour;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiMS.ListBean.GoodsListBean bean) {

        helper.setText(R.id.tv_name, DataUtils.getSpannableString("秒杀" + bean.getGoods_name(), "#FF612B"))
                .setText(R.id.tv_price, "￥" + DataUtils.mprice(bean.getGoods_cost()))
                .setText(R.id.tv_cost, "￥" + DataUtils.mprice(bean.getSkill_price()));

        TextView tv_price = helper.getView(R.id.tv_price);

        TextView tv_status = helper.getView(R.id.tv_status);

        TextView tv_jd = helper.getView(R.id.tv_jd);

        ProgressBar pb = helper.getView(R.id.pb);

        // The same ratio value drives both the bar and the "已售…%" text in the last branch.
        pb.setProgress(Integer.valueOf(bean.getRatio()));

        // OR-ing keeps the paint's existing flags and adds strike-through. Since it runs on every
        // bind, each recycled row's price is struck through.
        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        ImageView iv_img = helper.getView(R.id.iv_img);

        DataUtils.MyGlide(mContext, iv_img, Cofig.cdn() + bean.getGoods_icon(),1,false);

        // skill_status 0 is checked first, so such an item shows the start-hour look even when
        // goods_status is also 0. Every branch sets text, colour, background and bar visibility,
        // so nothing carries over between recycled rows. For example, ratio 35 in the last branch
        // gives a bar at 35 and "已售35%".
        if (bean.getSkill_status()==0){
            tv_jd.setText(hour+"点准时开抢");
            tv_jd.setTextColor(mContext.getResources().getColor(R.color.zhuti));
            tv_status.setText("抢先看");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_status.setBackgroundResource(R.drawable.yuanjiao_zhuti3);
            pb.setVisibility(View.GONE);
        }else if (bean.getGoods_status()==0){
            tv_jd.setText("全部商品已售空");
            tv_jd.setTextColor(mContext.getResources().getColor(R.color.grey_color3));
            tv_status.setText("已抢完");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_status.setBackgroundResource(R.drawable.yuanjiao_999999);
            pb.setVisibility(View.GONE);
        }else {
            tv_jd.setText("已售"+bean.getRatio()+"%");
            tv_jd.setTextColor(mContext.getResources().getColor(R.color.grey_color3));
            tv_status.setText("立即抢购");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_status.setBackgroundResource(R.drawable.yuanjiao_zhuti3);
            pb.setVisibility(View.VISIBLE);
        }


    }


}
