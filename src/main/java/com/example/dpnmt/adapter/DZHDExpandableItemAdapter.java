/*
 * Shows a two-level list where Level0Item rows are section titles and Level1Item rows are dishes
 * with name, price and CDN image. The registered item type picks the branch in convert. Tapping a
 * dish row opens the goods detail screen for that dish. Title rows get no click handler here, so
 * tapping them does not toggle sections.
 */
package com.example.dpnmt.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivitySPXQ;
import com.example.dpnmt.bean.Level0Item;
import com.example.dpnmt.bean.Level1Item;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseMultiItemQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.example.mylibrary.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DZHDExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;


    public DZHDExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_title);
        addItemType(TYPE_LEVEL_1, R.layout.item_hdzq);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        // Each cast relies on type 0 being a Level0Item and type 1 a Level1Item; a mismatch throws
        // ClassCastException.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;
                holder.setText(R.id.title, lv0.title);
                break;
            case TYPE_LEVEL_1:
                final Level1Item lv1 = (Level1Item) item;
                holder.setText(R.id.tv_name, lv1.dishes_name)
                        .setText(R.id.tv_price, "￥" + DataUtils.mprice(lv1.dishes_price));
                ImageView view = holder.getView(R.id.iv_img);
                DataUtils.MyGlide(mContext,view, Cofig.cdn() + lv1.dishes_url,1,false);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         // The dish id is sent under the key "goods_index", not under "dishes_id"
                         // as the edit screens use.
                         Intent intent = new Intent(mContext, ActivitySPXQ.class);
                        intent.putExtra("goods_index",lv1.dishes_id);
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }

}
