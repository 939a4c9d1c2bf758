/*
 * Builds a one-shop, one-goods order from the JSON string in the "MSQRDD" extra, passes it to the
 * inherited show(...) for display, and on submit posts it to one of three endpoints chosen by its
 * type. load() sets the inherited order field that submit() later reads, so it has to have run
 * before any submit.
 */
package com.example.dpnmt.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.bean.ApiQRDDLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.tools.DataUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Collections;

/**
 * 确认订单 of one goods line that the extra "MSQRDD" carries (supplier_name, goods_index, goods_icon, goods_name,
 * goods_cost, goods_count, sku_index, sku_name, type): type "1" a presale's balance (weikuan, presell_id),
 * "2" a custom-made goods (custom_id), otherwise a flash sale. ActivityQRDD2's screen with its own order.
 */
public class ActivityMSQRDD extends ActivityQRDD2 {

    @Override
    void load() {
        order = JSON.parseObject(getIntent().getStringExtra("MSQRDD"));
        ApiQRDDLB.ListBean goods = new ApiQRDDLB.ListBean();
        goods.setGoods_name(order.getString("goods_name"));
        goods.setGoods_icon(order.getString("goods_icon"));
        goods.setGoods_cost(order.getString("goods_cost"));
        goods.setGoods_count(order.getString("goods_count"));
        goods.setGoods_norms(order.getString("sku_name"));
        ApiQRDDLB shop = new ApiQRDDLB();
        shop.setSupplier_name(order.getString("supplier_name"));
        shop.setList(Collections.singletonList(goods));
        // Total is goods_cost times goods_count, both parsed as whole longs, so cost "1990" and
        // count "2" give "3980"; a string with a decimal point or letters throws
        // NumberFormatException.
        String price = Long.parseLong(order.getString("goods_cost")) * Long.parseLong(order.getString("goods_count")) + "";
        // The third argument is fixed at "0". For type "1" the last argument is the weikuan value,
        // and for every other type it is the computed total.
        show(Collections.singletonList(shop), price, "0", "1".equals(order.getString("type")) ? order.getString("weikuan") : price);
    }

    @Override
    void submit() {
        // Parameters shared by all three endpoints. order_remark is every value of the adapter's
        // request map joined with no separator.
        PostFormBuilder builder = OkHttpUtils.post()
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("user_address_id", address_id)
                .addParams("order_remark", TextUtils.join("", mAdapter.getRequestJson().values()));
        // Only "1" and "2" have their own branches, and any other value goes to the flash-sale
        // endpoint. Each branch hands pay(...) a different code: "4", "5" or "2".
        switch (DataUtils.dataIsEmpty(order.getString("type"))) {
            case "1"://预售尾款
                builder.url(Cofig.url("submitPresellWeiOrder"))
                        .addParams("presell_id", order.getString("presell_id"))
                        .build().execute(pay("4"));
                break;
            case "2"://定制
                builder.url(Cofig.url("submitCustomOrder"))
                        .addParams("custom_id", order.getString("custom_id"))
                        .build().execute(pay("5"));
                break;
            default://秒杀
                builder.url(Cofig.url("submitSkillOrder"))
                        .addParams("goods_index", order.getString("goods_index"))
                        .addParams("sku_index", DataUtils.dataIsEmpty(order.getString("sku_index")))
                        .addParams("goods_count", order.getString("goods_count"))
                        .build().execute(pay("2"));
                break;
        }
    }
}
