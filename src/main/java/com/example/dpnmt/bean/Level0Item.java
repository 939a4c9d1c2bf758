package com.example.dpnmt.bean;

import com.example.mylibrary.adapter.base.entity.AbstractExpandableItem;
import com.example.mylibrary.adapter.base.entity.MultiItemEntity;

/**
 * A heading row (item type 0) of an expandable list, with its Level1Item rows as sub items.
 */
public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {

    public String title;
    public String subTitle;

    public Level0Item(String title) {
        this.title = title;
    }

    public Level0Item(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
