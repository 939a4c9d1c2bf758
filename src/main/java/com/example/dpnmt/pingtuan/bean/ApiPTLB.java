/*
 * fastjson target for the group-buy goods listing: one banner string and a list of GroupListBean
 * rows.
 */
package com.example.dpnmt.pingtuan.bean;

import java.util.List;

/**
 * The group-buy goods.
 */
public class ApiPTLB {

    /**
     * A single String rather than a list, so the reply carries only one banner value.
     */
    private String banner;
    /**
     * Null when the reply has no group_list key. getGroup_list returns this same list.
     */
    private List<GroupListBean> group_list;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<GroupListBean> getGroup_list() {
        return group_list;
    }

    public void setGroup_list(List<GroupListBean> group_list) {
        this.group_list = group_list;
    }

    /**
     * One group-buy goods item.
     */
    public static class GroupListBean {

        /**
         * goods_cost and group_price are two separate price strings for each item, both kept as
         * server text and parsed by whoever does arithmetic with them.
         */
        private String goods_cost;
        private String goods_icon;
        private String group_goods_name;
        private String group_price;
        private String id;

        public String getGoods_cost() {
            return goods_cost;
        }

        public void setGoods_cost(String goods_cost) {
            this.goods_cost = goods_cost;
        }

        public String getGoods_icon() {
            return goods_icon;
        }

        public void setGoods_icon(String goods_icon) {
            this.goods_icon = goods_icon;
        }

        public String getGroup_goods_name() {
            return group_goods_name;
        }

        public void setGroup_goods_name(String group_goods_name) {
            this.group_goods_name = group_goods_name;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
