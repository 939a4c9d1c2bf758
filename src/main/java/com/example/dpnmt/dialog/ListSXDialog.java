/*
 * Turns goods_sku_price into one group of tag values, each with sku_parent "0", and gives them to
 * SXAdapter with a single TestBean group whose age is also "0". When a tag is picked, the adapter
 * reports a map, and the entry under "0" is matched against each SKU's sku_index. data then stores
 * that SKU and refreshes the price, stock, picture, confirm button and amount limit. The confirm
 * view reports the stored SKU, the goods index and the chosen quantity to the listener.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.adapter.SXAdapter;
import com.example.dpnmt.bean.TestBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.pingtuan.bean.ApiPTSPXQ;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.AmountView2;
import com.vondear.rxui.view.dialog.RxDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 预售商品的规格和数量选择: the SKUs are one group of tags (SXAdapter); the chosen SKU's price,
 * stock and picture are shown, and the confirm button reports it.
 */
public class ListSXDialog extends RxDialog {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_gg)
    TextView tv_gg;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_kc)
    TextView tv_kc;
    @BindView(R.id.amount_view)
    AmountView2 mAmountView;
    @BindView(R.id.tv_jrgwc)
    TextView tv_jrgwc;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.fl_gmsl)
    FrameLayout flGmsl;

    /**
     * Quantity reported on confirm; starts at 1 and follows AmountView2's changes.
     */
    long spNumber = 1;
    /**
     * The SKU most recently passed to data, read by the confirm click.
     */
    String sku_index, sku_name;
    List<ApiPTSPXQ.GoodsSkuPriceBean> goods_sku_price;
    ApiPTSPXQ mData;
    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public ListSXDialog(Context context, float alpha, int gravity, ApiPTSPXQ mData) {
        super(context, alpha, gravity);
        this.mData = mData;
        initview();
    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listsx_dialog, null);
        ButterKnife.bind(this, view);
        // goods_sku_price must be non-empty, because data(0) below reads its first element.
        goods_sku_price = mData.getGoods_sku_price();
        // Every SKU is a value of the one group "0".
        List<ApiPTSPXQ.GoodsSkuValuesBean> values = new ArrayList<>();
        for (ApiPTSPXQ.GoodsSkuPriceBean sku : goods_sku_price) {
            ApiPTSPXQ.GoodsSkuValuesBean value = new ApiPTSPXQ.GoodsSkuValuesBean();
            value.setSku_parent("0");
            value.setSku_name(sku.getSku_name());
            value.setSku_index(sku.getSku_index());
            values.add(value);
        }
        TestBean group = new TestBean("规格");
        group.setAge("0");
        List<TestBean> groups = new ArrayList<>();
        groups.add(group);
        SXAdapter sxAdapter = new SXAdapter(mContext, values);
        sxAdapter.setMyOnClickListener(new SXAdapter.MyOnClickListener() {
            @Override
            public void CkwlClick(LinkedHashMap<String, String> HashMap) {
                for (int i = 0; i < goods_sku_price.size(); i++) {
                    // Each SKU whose sku_index equals the map's "0" entry calls data. If none
                    // matches, the previous choice stays; if several match, the last one wins.
                    if (goods_sku_price.get(i).getSku_index().equals(HashMap.get("0"))) {
                        data(i);
                    }
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(sxAdapter);
        sxAdapter.setNewData(groups);
        // Preselects the first SKU so that the price, stock and button state are filled when the
        // dialog opens.
        data(0);

        mAmountView.setOnAmountChangeListener(new AmountView2.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, long amount) {
                spNumber = amount;
            }
        });
        tv_jrgwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fourth argument carries sku_name. The listener must be set before the
                // confirm view is tapped.
                mOnAddressPickerSureListener.onJRGWCClick(sku_index, mData.getGoods_index(), spNumber, sku_name);
            }
        });
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }

    private void data(int position) {
        ApiPTSPXQ.GoodsSkuPriceBean sku = goods_sku_price.get(position);
        sku_index = sku.getSku_index();
        sku_name = sku.getSku_name();
        // The shown price comes from sku_cost_price, formatted by DataUtils.mprice.
        tvMoney.setText("￥" + DataUtils.mprice(sku.getSku_cost_price()));
        tv_gg.setText("已选：" + DataUtils.dataIsEmpty(sku_name));
        tv_kc.setText("库存：" + DataUtils.dataIsEmpty(sku.getSku_inventory()));
        // The raw inventory text must be numeric: Long.valueOf throws NumberFormatException for
        // null or non-numeric text, even though the line above shows a placeholder for empty
        // values.
        long inventory = Long.valueOf(sku.getSku_inventory());
        // A stock of 0 disables the confirm view and greys it. A stock of "12" enables it and
        // gives the amount view 12 as its stock.
        tv_jrgwc.setEnabled(inventory != 0);
        tv_jrgwc.setBackgroundResource(inventory == 0 ? R.drawable.yuanjiao_hui : R.drawable.yuanjiao_zhuti3);
        mAmountView.setGoods_storage(inventory);
        // The picture URL is Cofig.cdn() followed by the SKU's sku_pic.
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + sku.getSku_pic(), 1);
    }

    /**
     * true hides the quantity row (the presale buys one).
     */
    public void Visibility(boolean Visibility) {
        flGmsl.setVisibility(Visibility ? View.GONE : View.VISIBLE);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener mOnAddressPickerSureListener) {
        this.mOnAddressPickerSureListener = mOnAddressPickerSureListener;
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(String address);

        void onJRGWCClick(String sku, String mid, long goods_count, String groupbuy_index);
    }
}
