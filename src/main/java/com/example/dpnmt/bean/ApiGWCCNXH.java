/*
 * Bundles three counts with a list of recommended goods in one holder. The counts are strings, and
 * each list entry carries a cost, icon, index and name. Getters and setters only pass values
 * through; no totals are worked out here.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The "my" page counts and the "guess you like" goods.
 */
public class ApiGWCCNXH {

    /**
     * Counts are stored as strings, so adding or comparing them means parsing; as text, "10" sorts
     * before "9".
     */
    private String discount_count;
    private String goods_count;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<ListBean> list;
    private String mer_count;

    public String getDiscount_count() {
        return discount_count;
    }

    public void setDiscount_count(String discount_count) {
        this.discount_count = discount_count;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getMer_count() {
        return mer_count;
    }

    public void setMer_count(String mer_count) {
        this.mer_count = mer_count;
    }

    /**
     * One recommended goods item.
     */
    public static class ListBean {

        /**
         * Carries the same four goods fields as the goods entries in the other holders, but as its
         * own class, so values must be copied field by field between them.
         */
        private String goods_cost;
        private String goods_icon;
        private String goods_index;
        private String goods_name;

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

        public String getGoods_index() {
            return goods_index;
        }

        public void setGoods_index(String goods_index) {
            this.goods_index = goods_index;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }
}
