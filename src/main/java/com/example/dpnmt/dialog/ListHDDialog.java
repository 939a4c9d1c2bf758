/*
 * Dialog that shows an activity's promotions in three sections: reduction lines, claimable coupons
 * and free gifts. Each section is hidden when its list from mData is empty. Only the six-argument
 * constructor sets mData; with the other constructors hd() is skipped and the sections keep their
 * layout defaults. Tapping a control inside a coupon row posts a claim request, and on success
 * that row is redrawn with status "1".
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.MZLBAdapter;
import com.example.dpnmt.adapter.YHJLBAdapter;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.pingtuan.bean.ApiPTSPXQ;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.dialog.RxDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class ListHDDialog extends RxDialog {
    @BindView(R.id.tv_wc)
    TextView tvWc;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mj)
    TextView tvMj;
    @BindView(R.id.ll_mj)
    LinearLayout llMj;
    @BindView(R.id.rl_mz)
    RecyclerView rlMz;
    @BindView(R.id.ll_mz)
    LinearLayout llMz;
    @BindView(R.id.rl_yhj)
    RecyclerView rlYhj;
    @BindView(R.id.ll_yhj)
    LinearLayout llYhj;
    /**
     * Source of all three sections; null unless the six-argument constructor was used.
     */
    ApiPTSPXQ.ActivityNameBean mData;
    private String type;
    private String goods_id;//商品id
    /**
     * Kept as a field so the coupon adapter and the claim callback work on the same list.
     */
    List<ApiPTSPXQ.ActivityNameBean.YouhuiBean> youhui;
    /**
     * Created only when there are coupons; the claim callback uses it, and claims can only start
     * from its rows.
     */
    YHJLBAdapter yhjlbAdapter;


    public ListHDDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public ListHDDialog(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }


    public ListHDDialog(Context context) {
        super(context);
        initview();
    }

    public ListHDDialog(Context context, float alpha, int gravity, ApiPTSPXQ.ActivityNameBean mData, String type, String goods_id) {
        super(context, alpha, gravity);
        this.mData = mData;
        this.type = type;
        this.goods_id = goods_id;
        initview();

    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_hd_dialog, null);
        // Binding must come before hd(), which fills the bound views. hd() only runs when mData
        // has been set, because it reads mData without a null check.
        ButterKnife.bind(this, view);
        // Logs the type and the full mData as JSON each time the dialog is built.
        Logger.d(type);
        Logger.json(JSON.toJSONString(mData));
        if (mData != null) {
            hd();
        }
        tvWc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() rather than dismiss(), so any cancel listener passed to the
                // three-argument constructor also runs.
                cancel();
            }
        });
        setContentView(view);


    }

    private void hd() {
        //满减
        List<String> manjian = mData.getManjian();
        // Both a null or empty result from RxDataTool and a zero size hide the reduction section.
        if (RxDataTool.isEmpty(mData.getManjian())) {
            llMj.setVisibility(View.GONE);
        } else if (manjian.size() == 0) {
            llMj.setVisibility(View.GONE);
        } else {
            llMj.setVisibility(View.VISIBLE);
            String mj = "";
            for (int i = 0; i < manjian.size(); i++) {
                // Each entry is wrapped in grey font and followed by two line breaks, so entries
                // are separated by a blank line; ["A","B"] becomes "<font
                // color='#999999'>A</font><br/><br/><font color='#999999'>B</font><br/><br/>".
                mj += "<font color='#999999'>" + manjian.get(i) + "</font><br/><br/>";
            }
            tvMj.setText(Html.fromHtml(mj));
        }

        //优惠卷
        youhui = mData.getYouhui();
        if (RxDataTool.isEmpty(mData.getYouhui())) {
            llYhj.setVisibility(View.GONE);
        } else if (youhui.size() == 0) {
            llYhj.setVisibility(View.GONE);
        } else {
            llYhj.setVisibility(View.VISIBLE);
            rlYhj.setLayoutManager(new LinearLayoutManager(mContext));
            rlYhj.setHasFixedSize(true);
            yhjlbAdapter = new YHJLBAdapter();
            rlYhj.setAdapter(yhjlbAdapter);
            yhjlbAdapter.setNewData(youhui);
            // Responds to child-view clicks inside a row, not row clicks, and passes the row's
            // item and position to the claim request.
            yhjlbAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ApiPTSPXQ.ActivityNameBean.YouhuiBean item = (ApiPTSPXQ.ActivityNameBean.YouhuiBean) adapter.getItem(position);
                    getDiscount(item, position);
                }
            });

        }
        List<ApiPTSPXQ.ActivityNameBean.SendGoodsBean> send_goods = mData.getSend_goods();
        if (RxDataTool.isEmpty(mData.getSend_goods())) {
            llMz.setVisibility(View.GONE);
        } else if (send_goods.size() == 0) {
            llMz.setVisibility(View.GONE);
        } else {
            rlMz.setLayoutManager(new LinearLayoutManager(mContext));
            rlMz.setHasFixedSize(true);
            MZLBAdapter mzlbAdapter = new MZLBAdapter();
            rlMz.setAdapter(mzlbAdapter);
            mzlbAdapter.setNewData(send_goods);
            // The gift section is shown only after its list and adapter are in place.
            llMz.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 领取优惠券
     */
    private void getDiscount(ApiPTSPXQ.ActivityNameBean.YouhuiBean item, int position) {
        // Posts the claim with token, device, coupon type, supplier id and activity id; the type
        // goes through DataUtils.dataIsEmpty before it is sent.
        OkHttpUtils.post()
                .url(Cofig.url("activity/getDiscount"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("type", DataUtils.dataIsEmpty(item.getType()))
                .addParams("supplier_id", item.getSupplier_id())
                .addParams("activity_id", item.getActivity_id())//活动id
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int code) {
                        // On success the item is marked with status "1" and put back at the same
                        // position, so only that coupon row redraws.
                        item.setYouhui_status("1");
                        yhjlbAdapter.setData(position, item);
                    }

                    @Override
                    public void myError(Call call, Exception e, int code) {

                    }
                });
    }

}
