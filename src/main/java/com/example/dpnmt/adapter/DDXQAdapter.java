/*
 * Renders the goods of one order on the order detail screen in the same row layout as the order
 * list, adding up to three action buttons: logistics, review and after-sale. Which buttons show
 * depends on index, an order status the host sets through setIndex before binding, and on fields
 * of each goods item. Button taps go to the host's MyOnClickListener, either as express name and
 * number or as the goods item serialized to JSON by fastjson. Tapping the row itself opens a goods
 * detail screen picked by jump_type.
 */
package com.example.dpnmt.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityMSSPXQ;
import com.example.dpnmt.activity.ActivitySPXQ;
import com.example.dpnmt.activity.ActivityYSSPXQ;
import com.example.dpnmt.bean.ApiDDXQ;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.pingtuan.activity.ActivityPTSPXQ;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.vondear.rxtool.RxDataTool;

public class DDXQAdapter extends BaseQuickAdapter<ApiDDXQ.GoodsListBean, BaseViewHolder> {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_ckwl)
    TextView tvCkwl;
    @BindView(R.id.tv_qpj)
    TextView tvQpj;
    @BindView(R.id.tv_sqsh)
    TextView tvSqsh;

    /**
     * Read by every convert, so a change only affects rows bound afterwards unless the host
     * refreshes the list.
     */
    int index;
    /**
     * Every button handler calls this listener directly, so it must be set before any button can
     * be tapped.
     */
    private MyOnClickListener mMyOnClickListener;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public DDXQAdapter() {
        super(R.layout.item_ddlb_son);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiDDXQ.GoodsListBean testBean) {
        // Rebinding points the shared view fields at this row; they stay valid only until the next
        // convert.
        ButterKnife.bind(this, helper.itemView);
        // Index values 0 to 3 hide all three buttons. A value below 0 or above 6 matches no case
        // and leaves visibility as the row had it.
        switch (index) {
            case 0:
                tvCkwl.setVisibility(View.GONE);
                tvQpj.setVisibility(View.GONE);
                tvSqsh.setVisibility(View.GONE);
                break;
            case 1:
                tvCkwl.setVisibility(View.GONE);
                tvQpj.setVisibility(View.GONE);
                tvSqsh.setVisibility(View.GONE);
                break;
            case 2:
                tvCkwl.setVisibility(View.GONE);
                tvQpj.setVisibility(View.GONE);
                tvSqsh.setVisibility(View.GONE);
                break;
            case 3:
                tvCkwl.setVisibility(View.GONE);
                tvQpj.setVisibility(View.GONE);
                tvSqsh.setVisibility(View.GONE);
                break;
            case 4:
                // For index 4 and 5 only the logistics button can show, and only when the item has
                // an express name; an empty or null name hides all three.
                if (RxDataTool.isEmpty(testBean.getExpress_name())) {
                    tvCkwl.setVisibility(View.GONE);
                    tvQpj.setVisibility(View.GONE);
                    tvSqsh.setVisibility(View.GONE);
                } else {
                    tvCkwl.setVisibility(View.VISIBLE);
                    tvQpj.setVisibility(View.GONE);
                    tvSqsh.setVisibility(View.GONE);
                    tvCkwl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMyOnClickListener.CkwlClick(testBean.getExpress_name(), testBean.getExpress_number());
                        }
                    });
                }
                break;
            case 5:
                if (RxDataTool.isEmpty(testBean.getExpress_name())) {
                    tvCkwl.setVisibility(View.GONE);
                    tvQpj.setVisibility(View.GONE);
                    tvSqsh.setVisibility(View.GONE);
                } else {
                    tvCkwl.setVisibility(View.VISIBLE);
                    tvQpj.setVisibility(View.GONE);
                    tvSqsh.setVisibility(View.GONE);
                    tvCkwl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMyOnClickListener.CkwlClick(testBean.getExpress_name(), testBean.getExpress_number());
                        }
                    });
                }
                break;
            // For index 6, logistics always shows. After-sale hides when goods_after_sale is "1",
            // and review hides when goods_status is "3". All three listeners are set even when a
            // button is hidden.
            case 6:
                tvCkwl.setVisibility(View.VISIBLE);
                if ("1".equals(testBean.getGoods_after_sale())) {
                    tvSqsh.setVisibility(View.GONE);
                } else {
                    tvSqsh.setVisibility(View.VISIBLE);

                }
                if ("3".equals(testBean.getGoods_status())) {
                    tvQpj.setVisibility(View.GONE);
                } else {
                    tvQpj.setVisibility(View.VISIBLE);
                }
                tvSqsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole item goes out as a JSON string so the receiver can rebuild it.
                        mMyOnClickListener.Click(JSON.toJSONString(testBean));
                    }
                });
                tvCkwl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyOnClickListener.CkwlClick(testBean.getExpress_name(), testBean.getExpress_number());
                    }
                });
                tvQpj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyOnClickListener.QPJClick(JSON.toJSONString(testBean));
                    }
                });
                break;
        }


        tvTitle.setText(testBean.getGoods_name());
        tvMoney.setText("￥" + DataUtils.mprice(testBean.getGoods_cost()));
        tvGg.setText(testBean.getGoods_norms());
        tvNumber.setText("X" + testBean.getGoods_count());
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + testBean.getGoods_icon(), 1, true);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jump_type must be a numeric string, since Integer.valueOf throws otherwise. 1, 2
                // and 3 each open their own detail screen, any other number opens the default one,
                // and every branch passes goods_id under the key goods_index.
                int type = Integer.valueOf(testBean.getJump_type());
                switch (type) {
                    case 1:
                        Intent in1 = new Intent(mContext, ActivityYSSPXQ.class);
                        in1.putExtra("goods_index", testBean.getGoods_id());
                        mContext.startActivity(in1);
                        break;
                    case 2:
                        //拼团商品
                        Intent in2 = new Intent(mContext, ActivityPTSPXQ.class);
                        in2.putExtra("goods_index", testBean.getGoods_id());
                        mContext.startActivity(in2);
                        break;
                    case 3:
                        //秒杀商品
                        Intent in3 = new Intent(mContext, ActivityMSSPXQ.class);
                        in3.putExtra("goods_index", testBean.getGoods_id());
                        mContext.startActivity(in3);
                        break;
                    default:
                        //普通商品
                        Intent in4 = new Intent(mContext, ActivitySPXQ.class);
                        in4.putExtra("goods_index", testBean.getGoods_id());
                        mContext.startActivity(in4);
                        break;
                }
            }

        });

    }

    /**
     * Callbacks for the three row buttons: Click (after-sale) and QPJClick (review) get the item
     * as JSON, and CkwlClick gets the express name and number.
     */
    public interface MyOnClickListener {
        void Click(String json);

        void CkwlClick(String name, String number);

        void QPJClick(String json);
    }

    public void setMyOnClickListener(MyOnClickListener mMyOnClickListener) {
        this.mMyOnClickListener = mMyOnClickListener;
    }

}
