/*
 * Drives a shopping cart whose views are handed in by the caller: a list of shops with their
 * lines, a two-column recommendation grid, a select-all box, the total and the pay button.
 * cartList is the one model. Each check callback changes it, then changed() redraws the list and
 * total() recomputes the sum, the count and the select-all box from it. load() replaces cartList
 * from the cartList endpoint, quantity changes reach the model only after the server accepts them,
 * and deletions reload the whole cart. The constructor only wires listeners: the caller must call
 * load() and cnxh() and forward view clicks to onViewClicked.
 */
package com.example.dpnmt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityQRDD2;
import com.example.dpnmt.activity.MainActivity;
import com.example.dpnmt.adapter.FuAdapter;
import com.example.dpnmt.adapter.GWCCNXHAdapter;
import com.example.dpnmt.bean.ApiGWCCNXH;
import com.example.dpnmt.bean.ApiGWCLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.SureDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The cart of the cart tab (FragmentGWC) and of the cart screen (ActivityGWC): both bind the same views and hand
 * them here. Lines are grouped by shop; the check marks, the total and the edit mode live on the client.
 */
public class GWCHelper {

    private final Activity mContext;
    private final RecyclerView mRecyclerView;
    private final SwipeRefreshLayout swipeRefresh;
    private final CheckBox allCheckBox;
    private final TextView totalPrice, goPay, textBj, tvYh;
    private final LinearLayout orderInfo, shareInfo, llCart, ll;
    private final RecyclerView recycler;
    private final FuAdapter mAdapter = new FuAdapter();
    private final GWCCNXHAdapter cnxhAdapter = new GWCCNXHAdapter();
    /**
     * Starts empty, so total() before the first load shows zero and leaves select-all unchecked.
     * load() replaces it but never with null.
     */
    private List<ApiGWCLB.CartListBean> cartList = new ArrayList<>();
    /**
     * Edit mode, toggled by text_bj; it only swaps which bottom bar is visible.
     */
    private boolean edit;

    public GWCHelper(Activity context, RecyclerView mRecyclerView, CheckBox allCheckBox, TextView totalPrice, TextView goPay,
                     LinearLayout orderInfo, LinearLayout shareInfo, LinearLayout llCart, TextView textBj, TextView tvYh,
                     RecyclerView recycler, LinearLayout ll, SwipeRefreshLayout swipeRefresh) {
        mContext = context;
        this.mRecyclerView = mRecyclerView;
        this.allCheckBox = allCheckBox;
        this.totalPrice = totalPrice;
        this.goPay = goPay;
        this.orderInfo = orderInfo;
        this.shareInfo = shareInfo;
        this.llCart = llCart;
        this.textBj = textBj;
        this.tvYh = tvYh;
        this.recycler = recycler;
        this.ll = ll;
        this.swipeRefresh = swipeRefresh;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(cnxhAdapter);
        // A pull reloads the cart only; recommendations are not refreshed here.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
        // A rebound row's old listener may report the state its check box is being set to: equal to the model, ignored.
        mAdapter.setCallBack(new FuAdapter.allCheck() {
            @Override
            public void OnCheckListener(boolean isCheck, int position) {
                ApiGWCLB.CartListBean shop = cartList.get(position);
                if (shop.isChoosed() == isCheck) {
                    return;
                }
                // A shop's check applies to all of its lines. For example, checking a shop with
                // three lines checks all three, and then the list and total are redone.
                shop.setChoosed(isCheck);
                for (ApiGWCLB.CartListBean.ListBean line : shop.getList()) {
                    line.setChoosed(isCheck);
                }
                changed();
            }

            @Override
            public void OnItemCheckListener(boolean isCheck, int itemPosition, int childPosition) {
                ApiGWCLB.CartListBean shop = cartList.get(itemPosition);
                ApiGWCLB.CartListBean.ListBean line = shop.getList().get(childPosition);
                if (line.isChoosed() == isCheck) {
                    return;
                }
                line.setChoosed(isCheck);
                // The shop is checked only when every line is. With lines A and B checked,
                // checking C makes all true; unchecking any one line unchecks the shop.
                boolean all = true;
                for (ApiGWCLB.CartListBean.ListBean l : shop.getList()) {
                    all &= l.isChoosed();
                }
                shop.setChoosed(all);
                changed();
            }
        });
        mAdapter.onIncreaseDecrease(new FuAdapter.IncreaseDecrease() {
            @Override
            public void doIncrease(int groupPosition, int childPosition, View v) {
                ApiGWCLB.CartListBean.ListBean line = cartList.get(groupPosition).getList().get(childPosition);
                // goods_count is a numeric string. The new count is only sent here, and v shows it
                // once the server accepts it.
                updateQuantity(line, Integer.parseInt(line.getGoods_count()) + 1, (TextView) v);
            }

            @Override
            public void doDecrease(int groupPosition, int childPosition, View v) {
                ApiGWCLB.CartListBean.ListBean line = cartList.get(groupPosition).getList().get(childPosition);
                int count = Integer.parseInt(line.getGoods_count());
                // One is the floor: decreasing a line at 1 only shows a toast and sends nothing.
                if (count <= 1) {
                    RxToast.info("商品数量不能再减少了");
                } else {
                    updateQuantity(line, count - 1, (TextView) v);
                }
            }

            @Override
            public void doUpdate(int groupPosition, int childPosition, View v) {
            }
        });
        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already reflects this click, so every shop and line takes the box's
                // new state. total() then sets the box again from the model, which unchecks it
                // when the cart is empty.
                for (ApiGWCLB.CartListBean shop : cartList) {
                    shop.setChoosed(allCheckBox.isChecked());
                    for (ApiGWCLB.CartListBean.ListBean line : shop.getList()) {
                        line.setChoosed(allCheckBox.isChecked());
                    }
                }
                changed();
            }
        });
        goPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settle();
            }
        });
    }

    /**
     * 购物车列表
     */
    public void load() {
        // Also called after a successful delete, so a whole-cart reload is the only way rows
        // disappear.
        swipeRefresh.setRefreshing(true);
        OkHttpUtils.post().url(Cofig.url("cartList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build().execute(new MyCallBack3(mContext, false, false) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                swipeRefresh.setRefreshing(false);
                // Signed out or refused: shown as an empty cart.
                List<ApiGWCLB.CartListBean> list = bean.isSuccess() ? JSON.parseObject(bean.getData(), ApiGWCLB.class).getCartList() : null;
                // Check marks now come from the new beans; choices made on the client before the
                // reload are not copied over.
                cartList = list == null ? new ArrayList<ApiGWCLB.CartListBean>() : list;
                mAdapter.setNewData(cartList);
                // ll shows when the cart is empty and llCart when it is not, so exactly one of
                // them is visible.
                ll.setVisibility(cartList.isEmpty() ? View.VISIBLE : View.GONE);
                llCart.setVisibility(cartList.isEmpty() ? View.GONE : View.VISIBLE);
                total();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // On failure the old cart and totals stay as they were.
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * 猜你喜欢
     */
    public void cnxh() {
        OkHttpUtils.post().url(Cofig.url("goods/youLikeGoods"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                List<ApiGWCCNXH.ListBean> list = JSON.parseObject(bean.getData(), ApiGWCCNXH.class).getList();
                cnxhAdapter.setNewData(list);
                // tvYh shows only when there is at least one recommendation.
                tvYh.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_bj:
                // Edit mode hides orderInfo and shows shareInfo; leaving edit mode reverses both.
                edit = !edit;
                textBj.setText(edit ? "完成" : "编辑");
                orderInfo.setVisibility(edit ? View.GONE : View.VISIBLE);
                shareInfo.setVisibility(edit ? View.VISIBLE : View.GONE);
                break;
            case R.id.del_goods:
                // Deleting uses the same checked lines as paying; with nothing checked it only
                // shows a toast.
                final String cart_index = chosen();
                if (cart_index.isEmpty()) {
                    RxToast.info("请选择要删除的商品");
                    return;
                }
                DataUtils.myDialog(mContext, "购物车", "确定删除所选商品?", "取消", "确认", new DataUtils.MyOnClickListener() {
                    @Override
                    public void SureClick(SureDialog dialog) {
                        // Sends the indexes captured before the dialog opened.
                        delete(cart_index);
                        dialog.cancel();
                    }

                    @Override
                    public void CancelClick(SureDialog dialog) {
                        dialog.cancel();
                    }
                });
                break;
            case R.id.text_gwc:
                // 去逛逛: back to the home tab.
                mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("main", 0)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
        }
    }

    /**
     * Server first: on success the model line, the row's number and the total change together. On
     * error nothing changes, so the screen keeps the old count.
     */
    private void updateQuantity(final ApiGWCLB.CartListBean.ListBean line, final int count, final TextView goodsNum) {
        OkHttpUtils.post().url(Cofig.url("updateCartQuantity"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("cart_index", line.getCart_index())
                .addParams("count", count + "")
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                line.setGoods_count(count + "");
                goodsNum.setText(String.valueOf(count));
                total();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    private void delete(String cart_index) {
        OkHttpUtils.post().url(Cofig.url("deleteCart"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("cart_index", cart_index)
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // Reloads the whole cart instead of removing rows locally, so the list, the empty
                // view and the totals all come from the server again.
                RxToast.success(bean.getMsg());
                load();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 结算: the checked lines go to the confirm-order screen.
     */
    private void settle() {
        String cart_index = chosen();
        if (cart_index.isEmpty()) {
            RxToast.info("请选择要结算的商品");
            return;
        }
        // Any checked line with goods_status "3" blocks the whole checkout, even if the other
        // checked lines are fine.
        for (ApiGWCLB.CartListBean shop : cartList) {
            for (ApiGWCLB.CartListBean.ListBean line : shop.getList()) {
                if (line.isChoosed() && "3".equals(line.getGoods_status())) {
                    RxToast.info("所选商品中有已下架商品");
                    return;
                }
            }
        }
        // Example extra: {"type":"1","cart_index":"12,15"} for two checked lines.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "1");
        jsonObject.put("cart_index", cart_index);
        PreferencesManager.getInstance().remove("address_id");
        mContext.startActivity(new Intent(mContext, ActivityQRDD2.class).putExtra("QRDD2", jsonObject.toJSONString()));
    }

    /**
     * The checked lines' cart_index, comma separated.
     */
    private String chosen() {
        // Indexes follow the shop order, then the line order within each shop. With nothing
        // checked the result is empty, which both callers treat as nothing chosen.
        List<String> list = new ArrayList<>();
        for (ApiGWCLB.CartListBean shop : cartList) {
            for (ApiGWCLB.CartListBean.ListBean line : shop.getList()) {
                if (line.isChoosed()) {
                    list.add(line.getCart_index());
                }
            }
        }
        return TextUtils.join(",", list);
    }

    private void changed() {
        // Posted: a check box callback may come while the list is being laid out.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
        // The total is recomputed at once, even though the redraw is deferred.
        total();
    }

    private void total() {
        // Sum in the integer units of goods_cost, passed to DataUtils.mprice for display.
        // goods_cost and goods_count must be whole-number strings, or Long.parseLong throws.
        long fen = 0;
        // Counts checked lines, not units: a line with goods_count 3 adds one.
        int count = 0;
        // Select-all is on only for a non-empty cart with every line checked.
        boolean all = !cartList.isEmpty();
        for (ApiGWCLB.CartListBean shop : cartList) {
            for (ApiGWCLB.CartListBean.ListBean line : shop.getList()) {
                if (line.isChoosed()) {
                    // Example: cost 1250 × 2 plus 300 × 1 gives 2800 with count 2, shown as 结算(2).
                    fen += Long.parseLong(line.getGoods_cost()) * Long.parseLong(line.getGoods_count());
                    count++;
                } else {
                    all = false;
                }
            }
        }
        allCheckBox.setChecked(all);
        totalPrice.setText("￥" + DataUtils.mprice(fen + ""));
        goPay.setText("结算(" + count + ")");
    }
}
