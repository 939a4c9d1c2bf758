/*
 * Row data for a dish under a heading; getItemType returns 1 against 0 for Level0Item, which lets
 * a multi-type adapter tell the two rows apart.
 */
package com.example.dpnmt.bean;

import com.example.mylibrary.adapter.base.entity.MultiItemEntity;

/**
 * A dish or goods row (item type 1) under a Level0Item heading.
 */
public class Level1Item implements MultiItemEntity {

    public String dishes_name;
    public String dishes_price;
    public String dishes_url;
    public String dishes_sale;
    public String dishes_desc;
    public String dishes_id;
    public String dishes_classify_id;

    /**
     * This short form leaves dishes_sale, dishes_desc and dishes_classify_id null.
     */
    public Level1Item(String dishes_name, String dishes_price, String dishes_url, String dishes_id) {
        this.dishes_name = dishes_name;
        this.dishes_price = dishes_price;
        this.dishes_url = dishes_url;
        this.dishes_id = dishes_id;
    }

    public Level1Item(String dishes_name, String dishes_price, String dishes_url, String dishes_sale,
                      String dishes_desc, String dishes_id, String dishes_classify_id) {
        // Delegates to the short constructor first, so both forms set name, price, url and id the
        // same way.
        this(dishes_name, dishes_price, dishes_url, dishes_id);
        this.dishes_sale = dishes_sale;
        this.dishes_desc = dishes_desc;
        this.dishes_classify_id = dishes_classify_id;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
