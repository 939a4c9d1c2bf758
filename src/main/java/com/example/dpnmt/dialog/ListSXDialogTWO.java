/*
 * Shows a product's SKU options in a dialog and lets the user pick one SKU and a quantity before
 * adding it to the cart. Each constructor stores the product data and calls initview. initview
 * inflates the layout, binds the views, fills a tag row with every SKU name and wires the
 * listeners. Choosing a tag calls data with its index, which refreshes sku_index, sku_name, price,
 * stock and image, while the amount view keeps spNumber current. The add button hands these values
 * to the listener set through setOnAddressPickerSure, so that setter must be called before the
 * user taps it.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.pingtuan.bean.ApiPTSPXQ;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.AmountView2;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.dialog.RxDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 描述：这是加入购物车的购物详情页面
 */
public class ListSXDialogTWO extends RxDialog {


    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_gg)
    TextView tv_gg;
    @BindView(R.id.tv_kc)
    TextView tv_kc;
    @BindView(R.id.amount_view)
    AmountView2 mAmountView;
    @BindView(R.id.tv_jrgwc)
    Button tv_jrgwc;

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.fl_gmsl)
    FrameLayout flGmsl;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tv_textgg)
    TextView tvTextgg;
    @BindView(R.id.ll_gg)
    LinearLayout llGg;
    /**
     * Quantity sent on add; it starts at 1 and changes only when the amount view reports a new
     * amount.
     */
    long spNumber = 1;


    LinkedHashMap<String, String> HashMap = new LinkedHashMap<String, String>();
    List<ApiPTSPXQ.GoodsSkuPriceBean> goods_sku_price;

    ApiPTSPXQ mData;

    /**
     * Chooses which price data shows: 2, the default, shows the SKU cost price, and any other
     * value shows the group price.
     */
    int type = 2;

    public ListSXDialogTWO(Context context, float width, int height, ApiPTSPXQ mData) {
        super(context, width, height);
        this.mData = mData;
        initview();
    }

    public ListSXDialogTWO(Context context, float width, int height, ApiPTSPXQ mData, int type) {
        super(context, width, height);
        this.mData = mData;
        this.type = type;
        initview();
    }

    /**
     * mData stays null here, so initview returns at once and the dialog gets no content view.
     */
    public ListSXDialogTWO(Context context, int style) {
        super(context, style);
        initview();
    }

    public ListSXDialogTWO(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }
    public FrameLayout getFlGmsl() {
        return flGmsl;
    }

    public void setFlGmsl(FrameLayout flGmsl) {
        this.flGmsl = flGmsl;
    }

    /**
     * Values of the currently selected SKU, written by data and read by the add button's click
     * handler.
     */
    String sku_index, sku_name, sku_info;

    private void initview() {
        // Without product data there is nothing to lay out, so the method returns before
        // inflating.
        if (mData == null) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.listsx_dialog_two, null);
        ButterKnife.bind(this, view);

        mAmountView = (AmountView2) view.findViewById(R.id.amount_view);


        // The SKU list must hold at least one entry, because the first one is read directly below
        // and selected by default.
        goods_sku_price = mData.getGoods_sku_price();
        for (int i = 0; i < goods_sku_price.size(); i++) {
            listrs.add(goods_sku_price.get(i).getSku_name());
        }
        // An empty name on the first SKU hides the whole spec row; for example, a product with a
        // single unnamed SKU shows only price, stock and quantity.
        if (RxDataTool.isEmpty(goods_sku_price.get(0).getSku_name())) {
            llGg.setVisibility(View.GONE);

        } else {
            llGg.setVisibility(View.VISIBLE);
        }
        // Fills the header from SKU 0 so it matches the tag that is preselected below.
        data(0);


        final TagAdapter mAdapter = new TagAdapter<String>(listrs) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.listsx_tv_sx,
                        flowlayout, false);
                tv.setText(s);

                return tv;

            }
        };
        flowlayout.setAdapter(mAdapter);
        mAdapter.setSelectedList(0);


        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Keeps the highlighted tag in step with the SKU whose data is then shown.
                mAdapter.setSelectedList(position);
                data(position);
                return false;
            }
        });

        mAmountView.setOnAmountChangeListener(new AmountView2.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, long amount) {
                spNumber = amount;

            }
        });


        tv_jrgwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the selected SKU, the product's goods index and the current quantity; the
                // listener must already be set.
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

    /**
     * Tag labels, one per SKU in list order, so a tag's position is also its index into
     * goods_sku_price.
     */
    List<String> listrs = new ArrayList<>();

    /**
     * Reads the SKU at position and updates both the shared selection fields and every header view
     * from it.
     */
    private void data(int position) {
        sku_index = goods_sku_price.get(position).getSku_index();
        sku_name = goods_sku_price.get(position).getSku_name();
        if (type != 2) {
            tvMoney.setText("￥" + DataUtils.mprice(goods_sku_price.get(position).getGroup_price()));
        } else {
            tvMoney.setText("￥" + DataUtils.mprice(goods_sku_price.get(position).getSku_cost_price()));

        }
        tv_gg.setText("已选：" + DataUtils.dataIsEmpty(goods_sku_price.get(position).getSku_name()));
        // The stock string is parsed as a long, so it must be numeric; "0" greys out and disables
        // the add button, while "5", for example, restores the themed background and enables it.
        if (Long.valueOf(goods_sku_price.get(position).getSku_inventory()) == 0) {
            tv_jrgwc.setBackgroundResource(R.drawable.yuanjiao_hui);
            tv_jrgwc.setEnabled(false);
        } else {
            tv_jrgwc.setBackgroundResource(R.drawable.yuanjiao_zhuti3);
            tv_jrgwc.setEnabled(true);
        }
        tv_kc.setText("库存：" + DataUtils.dataIsEmpty(goods_sku_price.get(position).getSku_inventory()));
        // Hands the parsed stock to the amount view as this SKU's storage.
        mAmountView.setGoods_storage(Long.valueOf(goods_sku_price.get(position).getSku_inventory()));
        // The image URL is the CDN base from Cofig.cdn followed by the SKU's picture path.
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + goods_sku_price.get(position).getSku_pic(), 1);
    }


    /**
     * true hides the quantity frame and false shows it.
     */
    public void Visibility(boolean Visibility) {

        if (Visibility) {
            flGmsl.setVisibility(View.GONE);
        } else {
            flGmsl.setVisibility(View.VISIBLE);
        }
    }


    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public interface OnAddressPickerSureListener {

        void onJRGWCClick(String sku_index, String goods_index, long spNumber, String sku_name);

    }


    public void setOnAddressPickerSure(OnAddressPickerSureListener mOnAddressPickerSureListener) {
        this.mOnAddressPickerSureListener = mOnAddressPickerSureListener;
    }

}
