/*
 * A merchant-side form for one 满赠 offer. initdata() loads the selectable dishes from sendDishes.
 * When editing, offer() then loads sendGoodsList, finds the entry whose activity_id matches, and
 * fills in its threshold and ticks its dishes. This order matters because offer() marks items
 * inside the dishes list. Saving checks for a threshold above zero and at least one gift, asks for
 * confirmation, and posts to addSendGoods or editSendGoods before finishing. The minus and plus
 * buttons step the threshold by one and never go below zero.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.XZSPAdapter;
import com.example.dpnmt.bean.ApiMZHD;
import com.example.dpnmt.bean.ApiZPLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.SureDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Adds (extra type 0) or edits (type 1, activity_id) one 满赠 offer: a whole-yuan threshold and the gift dishes
 * picked from sendDishes. Extra position numbers it as on ActivityMZHD.
 */
public class ActivityMZHDBJ extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.tv_number)
    EditText tvNumber;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    XZSPAdapter mAdapter;
    /**
     * Null until sendDishes responds. Selection lives in each item's selected flag, which both the
     * adapter and selected() read.
     */
    List<ApiZPLB.ListBean> dishes;
    int type;
    /**
     * Used to find the offer in offer(), and sent with the save for both add and edit.
     */
    String activity_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mzhdbj);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("满赠活动");
        rxTitle.setRightText("保存");
        type = getIntent().getIntExtra("type", 0);
        activity_id = DataUtils.dataIsEmpty(getIntent().getStringExtra("activity_id"));
        // Defaults to 1 when the extra is missing.
        tvPosition.setText("活动" + getIntent().getIntExtra("position", 1));
        rxTitle.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<String> ids = selected();
                // man() truncates the input, so anything below 1 is rejected as well; "0.5"
                // becomes 0 and shows the prompt.
                if (man() == 0) {
                    RxToast.info("请输入满赠金额");
                } else if (ids.isEmpty()) {
                    RxToast.info("请选择赠品");
                } else {
                    DataUtils.myDialog(mContext, "满赠活动", "是否确认保存修改？", "取消", "确认", new DataUtils.MyOnClickListener() {
                        @Override
                        public void SureClick(SureDialog sureDialog) {
                            sureDialog.cancel();
                            save(ids);
                        }

                        @Override
                        public void CancelClick(SureDialog sureDialog) {
                            sureDialog.cancel();
                        }
                    });
                }
            }
        });
        mAdapter = new XZSPAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        initdata();
    }

    /** The merchant's dishes to pick from; an edit then marks the offer's own. */
    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("sendDishes"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                dishes = JSON.parseObject(bean.getData(), ApiZPLB.class).getList();
                mAdapter.setNewData(dishes);
                // offer() runs only after the dishes have loaded, because it sets flags on those
                // same items.
                if (type == 1) {
                    offer();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    private void offer() {
        OkHttpUtils.post().url(Cofig.url("sendGoodsList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                List<ApiMZHD.ListBean> list = JSON.parseObject(bean.getData(), ApiMZHD.class).getList();
                for (ApiMZHD.ListBean offer : list) {
                    // Every entry is checked, and if none matches activity_id the form stays
                    // empty.
                    if (activity_id.equals(offer.getActivity_id())) {
                        tvNumber.setText(DataUtils.mprice(offer.getMan_send_cash()));
                        List<String> gifts = new ArrayList<>();
                        for (ApiMZHD.ListBean.DishesListBean gift : offer.getDishes_list()) {
                            gifts.add(gift.getDishes_id());
                        }
                        for (ApiZPLB.ListBean dish : dishes) {
                            // Every dish is set, not only matches, so dishes outside the offer end
                            // up unselected.
                            dish.setSelected(gifts.contains(dish.getDishes_id()));
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    private int man() {
        String text = tvNumber.getText().toString();
        // The decimal part is cut off, so "12.9" gives 12. Text that is not a number throws
        // NumberFormatException.
        return RxDataTool.isEmpty(text) ? 0 : (int) Double.parseDouble(text);
    }

    private List<String> selected() {
        List<String> ids = new ArrayList<>();
        if (dishes != null) {
            for (ApiZPLB.ListBean dish : dishes) {
                if (dish.isSelected()) {
                    ids.add(dish.getDishes_id());
                }
            }
        }
        return ids;
    }

    private void save(List<String> ids) {
        OkHttpUtils.post().url(Cofig.url(type == 1 ? "editSendGoods" : "addSendGoods"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .addParams("activity_id", activity_id)
                .addParams("man_send_cash", DataUtils.mul100("" + man()))
                .addParams("dishes_id", DataUtils.mList(ids))
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                RxToast.info(bean.getMsg());
                // ActivityMZHD reloads in onResume.
                finish();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    @OnClick({R.id.tv_jian, R.id.tv_jia})
    public void onViewClicked(View view) {
        // The current text is read through man(), so a typed "12.5" becomes 13 after plus. Minus
        // does nothing once the value is 0.
        int man = man();
        if (view.getId() == R.id.tv_jia) {
            man++;
        } else if (man > 0) {
            man--;
        }
        tvNumber.setText("" + man);
    }
}
