/*
 * Lets the user pick a SKU and a quantity for a merchant product and returns the choice as a JSON
 * object. initview finds every view by id and registers the quantity listener. When product data
 * is present, it also fills a tag row with the SKU names and wires the tag and confirm clicks.
 * getData copies the chosen SKU into the views, goods_storage and the shared jsonObject. The
 * confirm button sends that object to the listener set through setOnAddressPickerSure, which must
 * be set first.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiXXDPSY;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.AmountView2;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.dialog.RxDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ListSXGGDialog extends RxDialog {


    TextView tv_name;


    TextView tv_gg;
    TextView tv_kc;
    AmountView2 mAmountView;

    TextView tv_price;
    TextView tv_wc, tv_textgg;
    TagFlowLayout flowlayout;
    LinearLayout ll_gg;
    /**
     * Current quantity, 1 until the amount view reports a change.
     */
    long spNumber = 1;

    /**
     * Stock of the selected SKU; zero blocks confirmation.
     */
    long goods_storage = 0;

    /**
     * Holds the selected SKU's fields; getData overwrites the keys on every selection, and this
     * same instance is passed to the listener.
     */
    JSONObject jsonObject = new JSONObject();
    List<ApiXXDPSY.ListBean.GoodsListBean.GoodsSkuBean> goods_sku;
    ApiXXDPSY.ListBean.GoodsListBean mData;

    public ListSXGGDialog(Context context, float width, int height, ApiXXDPSY.ListBean.GoodsListBean mData) {
        super(context, width, height);
        this.mData = mData;

        initview();
    }

    /**
     * mData stays null with this constructor and the next, so initview only shows the bare layout.
     */
    public ListSXGGDialog(Context context, int style) {
        super(context, style);
        initview();
    }

    public ListSXGGDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }


    List<String> listrs = new ArrayList<>();

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listsxgg_dialog2, null);


        tv_name = (TextView) view.findViewById(R.id.tv_name);

        tv_gg = (TextView) view.findViewById(R.id.tv_gg);
        tv_kc = (TextView) view.findViewById(R.id.tv_kc);

        tv_price = (TextView) view.findViewById(R.id.tv_price);


        tv_textgg = (TextView) view.findViewById(R.id.tv_textgg);
        tv_wc = (TextView) view.findViewById(R.id.tv_wc);

        flowlayout = (TagFlowLayout) view.findViewById(R.id.flowlayout);
        ll_gg = (LinearLayout) view.findViewById(R.id.ll_gg);

        mAmountView = (AmountView2) view.findViewById(R.id.amount_view);

        // Registered before the null check so the quantity is tracked even when no product data
        // was given.
        mAmountView.setOnAmountChangeListener(new AmountView2.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, long amount) {
                Logger.d(amount);
                spNumber = amount;
            }
        });

        // Without data, the layout is shown as it is and no tags or click handlers are set up.
        if (mData == null) {
            setContentView(view);
            return;
        }
        goods_sku = mData.getGoods_sku();
        for (int i = 0; i < goods_sku.size(); i++) {
            listrs.add(goods_sku.get(i).getSku_name());
        }
        // The list must hold at least one SKU; an empty name on the first one hides the spec row.
        if (RxDataTool.isEmpty(goods_sku.get(0).getSku_name())) {
            ll_gg.setVisibility(View.GONE);

        } else {
            ll_gg.setVisibility(View.VISIBLE);
        }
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
                mAdapter.setSelectedList(position);
                // Loads the tapped SKU; its tag index matches its index in goods_sku because
                // listrs was filled in the same order.
                getData(position);
                return false;
            }
        });

        tv_wc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Stock is checked at tap time, so a SKU whose count is "0" shows the toast
                // instead of calling back.
                if (goods_storage!=0) {

                    // Refreshes the quantity before sending, because getData last wrote it when a
                    // SKU was chosen; for example, choosing a SKU at quantity 1 and then raising
                    // it to 3 sends "3".
                    jsonObject.put("loss_number", "" + spNumber);
                    mOnAddressPickerSureListener.onClick(jsonObject);

                } else {
                    RxToast.success("库存不足");

                }


            }
        });
        // Selects SKU 0 to match the tag preselected above.
        getData(0);
        setContentView(view);
    }

    private void getData(int position) {
        tv_name.setText(mData.getMerchant_goods_name());
        tv_gg.setText("规格：" + goods_sku.get(position).getSku_name());
        tv_price.setText("￥" + DataUtils.mprice(goods_sku.get(position).getMerchant_goods_cost()));


        // Long.parseLong throws on a non-numeric value, so the merchant count string must hold a
        // plain integer.
        goods_storage = Long.parseLong(goods_sku.get(position).getMerchant_goods_count());
        tv_kc.setText("库存：" + goods_storage);
        mAmountView.setGoods_storage(goods_storage);


        jsonObject.put("goods_index", goods_sku.get(position).getMerchant_goods_id());
        jsonObject.put("sku_index", goods_sku.get(position).getMerchant_goods_sku_index());
        jsonObject.put("loss_number", "" + spNumber);
        jsonObject.put("goods_name", mData.getMerchant_goods_name());
        // An empty SKU name is sent as "无" so the key always has text.
        jsonObject.put("sku_name", "".equals(goods_sku.get(position).getSku_name()) ? "无" : goods_sku.get(position).getSku_name());
    }


    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public interface OnAddressPickerSureListener {

        void onClick(JSONObject sku_gg);

    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener mOnAddressPickerSureListener) {
        this.mOnAddressPickerSureListener = mOnAddressPickerSureListener;
    }

}
