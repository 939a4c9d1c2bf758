/*
 * Same two-level dish list as ExpandableItemAdapter: group rows expand and collapse, and dish rows
 * offer an edit button and a toggle button labelled 上架. The toggle posts to the "onDishes"
 * endpoint. Once the server answers successfully, the dish is dropped from this list by looking
 * its id up again with ExpandableItemAdapter.indexOfDish, which is package-private, so both
 * classes must stay in the same package. Edit opens ActivitySPFB for that dish.
 */
package com.example.dpnmt.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivitySPFB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.bean.Level0Item;
import com.example.dpnmt.bean.Level1Item;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.adapter.base.BaseMultiItemQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.example.mylibrary.adapter.base.entity.MultiItemEntity;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class ExpandableItem2Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;


    /**
     * Both item types reuse the group and dish layouts of ExpandableItemAdapter, so the view ids
     * used in convert must exist in those layouts.
     */
    public ExpandableItem2Adapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
    }


    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;

                // The arrow shows up when the group is expanded and down otherwise, read at bind
                // time.
                holder.setText(R.id.title, lv0.title)
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.mipmap.icon_up : R.mipmap.icon_down);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because expanding or collapsing
                        // earlier groups shifts rows. A position captured during bind could point
                        // at the wrong group.
                        int pos = holder.getAdapterPosition();
                        Logger.d(pos);
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final Level1Item lv1 = (Level1Item) item;

                holder.setText(R.id.tv_xj, "上架")
                        .setText(R.id.tv_title, lv1.dishes_name)
                        .setText(R.id.tv_price, "￥" + DataUtils.mprice(lv1.dishes_price))
                        .setText(R.id.tv_ys, "已售" + lv1.dishes_sale)
                        .addOnClickListener(R.id.tv_bj)
                        .addOnClickListener(R.id.tv_xj);
                ImageView view = holder.getView(R.id.iv_photo);
                DataUtils.MyGlide(mContext, view, Cofig.cdn() + lv1.dishes_url, 1);

                // This listener hands the dish id to offDishes; the row is not removed until the
                // server response arrives.
                holder.getView(R.id.tv_xj).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        offDishes(lv1.dishes_id);
                    }
                });

                holder.getView(R.id.tv_bj).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Edit passes the dish id under "dishes_id"; nothing here refreshes the
                        // list when that screen returns.
                        Intent intent = new Intent(mContext, ActivitySPFB.class);
                        intent.putExtra("dishes_id",lv1.dishes_id);
                        mContext.startActivity(intent);
                    }
                });

                break;
        }
    }
    /**
     * Posts dishes_id to the "onDishes" endpoint. On success the row currently holding dishes_id
     * is removed and the server message is toasted. On error nothing happens and the row stays.
     */
    public void offDishes(final String dishes_id) {

        OkHttpUtils.post().url(Cofig.url("onDishes"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("dishes_id", dishes_id)
                .build()
                .execute(new MyCallBack3(mContext, false, true) {

                    @Override
                    protected void myResponse(BaseBean br, int id) {
                        // The index is looked up again here rather than captured at tap time,
                        // because rows may have moved or been removed before the response. A
                        // result of -1 means the dish is already gone, and only the toast shows.
                        int current = ExpandableItemAdapter.indexOfDish(getData(), dishes_id);
                        if (current >= 0) {
                            remove(current);
                        }
                        RxToast.info(br.getMsg());
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }
}
