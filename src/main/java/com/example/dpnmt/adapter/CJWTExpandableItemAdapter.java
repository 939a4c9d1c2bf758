/*
 * Two-level expandable list adapter. Level-0 headers show a title, a subtitle and an arrow, and
 * tapping a header expands or collapses the rows beneath it. Level-1 rows show one text rendered
 * from HTML. Each entity's item type must be TYPE_LEVEL_0 or TYPE_LEVEL_1 so the matching layout
 * is inflated and the cast in convert succeeds.
 */
package com.example.dpnmt.adapter;

import android.text.Html;
import android.view.View;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.Level0Item;
import com.example.dpnmt.bean.Level1Item;
import com.example.mylibrary.adapter.base.BaseMultiItemQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.example.mylibrary.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CJWTExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values pick the layouts registered in the constructor and match the literal cases in
     * convert.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public CJWTExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_cjwt1);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        switch (holder.getItemViewType()) {
            case 0:
                final Level0Item lv0 = (Level0Item) multiItemEntity;
                holder.setText(R.id.title, lv0.title)
                        .setText(R.id.tv_bs, lv0.subTitle)
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.mipmap.icon_up : R.mipmap.icon_down);
                //点击 item 使二级菜单展开或收起
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, because expanding or collapsing
                        // other groups moves this header.
                        int pos = holder.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;

            case 1:
                Level1Item lv1 = (Level1Item) multiItemEntity;
                // dishes_name is parsed as HTML, so markup in it shows as formatting rather than
                // raw tags.
                holder.setText(R.id.tv_text, Html.fromHtml(lv1.dishes_name));
                break;
        }
    }
}
