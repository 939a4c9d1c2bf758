/*
 * Binds one goods row inside a supplier's cart group. Each row shows name, unit price, count,
 * spec, image, an off-shelf marker, and a strip of activity tags when the goods has any. It wires
 * the checkbox, the plus and minus buttons and the details area to callbacks that the owning
 * adapter sets. Because the bound fields always refer to the row bound last, each listener works
 * from its own captured position, testBean and holder. Only the child position leaves this class;
 * FuAdapter adds the group position before passing events on.
 */
package com.example.dpnmt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiGWCLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GridAdapter extends BaseQuickAdapter<ApiGWCLB.CartListBean.ListBean, BaseViewHolder> {
    //单选按钮
    @BindView(R.id.single_checkBox)
    CheckBox singleCheckBox;
    //商品图片
    @BindView(R.id.goods_image)
    ImageView goodsImage;
    //下架标识图
    @BindView(R.id.iv_img_xj)
    ImageView goodsIvImgXj;
    //商品名称
    @BindView(R.id.goods_name)
    TextView goodsName;
    //商品规格
    @BindView(R.id.goods_gg)
    TextView goodsGg;

    //商品单价
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    //商品减数量按钮
    @BindView(R.id.reduce_goodsNum)
    TextView reduceGoodsNum;
    //商品数量显示
    @BindView(R.id.goods_Num)
    TextView goodsNum;
    //商品加数量按钮
    @BindView(R.id.increase_goods_Num)
    TextView increaseGoodsNum;

    @BindView(R.id.goods_data)
    LinearLayout goodsData;
    @BindView(R.id.ll_spxq)
    LinearLayout ll_spxq;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.ll_hd)
    LinearLayout llHd;
    /**
     * Set by the owning adapter; mIncreaseDecrease carries the quantity taps and also the details
     * tap.
     */
    private allCheck mCallBack;
    private Delete mDelete;
    private IncreaseDecrease mIncreaseDecrease;


    public GridAdapter() {
        super(R.layout.item_shopcat_product);
    }


    /**
     * Binds one row. View fields are filled from this row, then text, image and visibility are set
     * from testBean, and listeners are attached that capture the position read from helper at bind
     * time.
     */
    @Override
    protected void convert(BaseViewHolder helper, ApiGWCLB.CartListBean.ListBean testBean) {
        // Rebinds the shared fields to this row's views. They point at the row bound last, so the
        // listeners below look up this row's own count view.
        ButterKnife.bind(this, helper.itemView);
        //下标
        int position = helper.getPosition();
        //商品名称
        goodsName.setText(testBean.getGoods_name());
        //商品单价
        goodsPrice.setText("￥" + DataUtils.mprice("" + testBean.getGoods_cost()));
        //商品数量
        goodsNum.setText(String.valueOf(testBean.getGoods_count()));
        //状态为3时显示下架标识
        if ("3".equals(testBean.getGoods_status())) {
            // Shows the off-shelf image only for status "3"; any other value, including null,
            // hides it, because "3".equals(null) is false.
            goodsIvImgXj.setVisibility(View.VISIBLE);
        } else {
            goodsIvImgXj.setVisibility(View.GONE);

        }
        //商品图片
        DataUtils.MyGlide(mContext, goodsImage, Cofig.cdn() + testBean.getGoods_icon(), 0, false);
        //商品规格
        goodsGg.setText(testBean.getGoods_norms());
        //商品详情跳转
        ll_spxq.setOnClickListener(new View.OnClickListener() {
            // The details tap is split on the same status check as the marker above.
            @Override
            public void onClick(View v) {
                //商品详情
                if ("3".equals(testBean.getGoods_status())) {
                    // Off-shelf goods get a toast message instead of the details page.
                    RxToast.success("此商品已下架");
                } else {
                    // Only the child position and goods_index go out; the owning adapter is the
                    // one that starts the activity.
                    mIncreaseDecrease.doSPXQ(position, testBean.getGoods_index());

                }

            }
        });
        //商品单选按钮
        singleCheckBox.setOnCheckedChangeListener(null);
        // The listener was removed just above so restoring the stored choosed state on a recycled
        // view does not report a change for the wrong row.
        singleCheckBox.setChecked(testBean.isChoosed());
        singleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (null != mCallBack) {

                    // Only user toggles reach here, and the owner adds the group position to this
                    // child position.
                    mCallBack.OnCheckListener(isChecked, position);
                }

            }
        });
        //商品数量 加
        increaseGoodsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the count TextView of the row that was tapped, so the owner can write the
                // new quantity straight into it.
                mIncreaseDecrease.doIncrease(position, helper.getView(R.id.goods_Num));
            }
        });
        //商品数量 减
        reduceGoodsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button has the same shape as plus: this row's position and its own
                // count view.
                mIncreaseDecrease.doDecrease(position, helper.getView(R.id.goods_Num));
            }
        });
        //商品优惠活动

        List<String> list = testBean.getActivity_names();
        // getActivity_names() must not be null here. An empty list hides the activity strip, and
        // any other size fills it with one tag per name.
        if (list.size() != 0) {
            llHd.setVisibility(View.VISIBLE);
            // A new TagAdapter is set on each bind, so the tags always match this row's list.
            flowlayout.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is inflated against flowlayout, to get its layout params, with
                    // attachToRoot false; the flow layout places the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.listsx_tv_sx2,
                            flowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            });

        } else {
            // With no activities the strip is hidden, and any tags already set on the layout stay
            // in place behind it.
            llHd.setVisibility(View.GONE);
        }
    }

    /**
     * Per-row checkbox contract, addressed by child position only.
     */
    public interface allCheck {
        //单选
        void OnCheckListener(boolean isCheck, int position);
    }

    public void setCallBack(allCheck mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Delete contract, addressed by child position only.
     */
    public interface Delete {
        //删除
        void onDeleteListener(int childPosition);
    }

    public void onDelete(Delete mDelete) {
        this.mDelete = mDelete;
    }


    /**
     * Quantity and details contract. Quantity methods carry the row's count view, and doSPXQ
     * carries the goods_index.
     */
    public interface IncreaseDecrease {

        //加
        void doIncrease(int childPosition, View v);

        //减
        void doDecrease(int childPosition, View v);

        //商品更新
        void doUpdate(int childPosition, View v);

        //商品详情
        void doSPXQ(int childPosition, String index);
    }

    public void onIncreaseDecrease(IncreaseDecrease mIncreaseDecrease) {
        this.mIncreaseDecrease = mIncreaseDecrease;
    }

}
