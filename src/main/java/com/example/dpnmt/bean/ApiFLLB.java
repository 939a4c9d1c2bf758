/*
 * Wraps one list of goods entries behind plain getters and setters. Each entry is a flat set of
 * six strings: name, icon, cost, sales, activity type and index. No field is computed or checked,
 * so any number the screen shows must be parsed from these strings by the caller.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * A page of goods of one category or search.
 */
public class ApiFLLB {

    /**
     * Starts null; the getter returns this exact list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One goods item of the list.
     */
    public static class ListBean {

        /**
         * Kept as a string; this holder gives it no set of allowed values.
         */
        private String activity_type;
        /**
         * Text rather than a number, so a cost of "9.90" stays as written and summing needs
         * parsing.
         */
        private String goods_cost;
        private String goods_icon;
        private String goods_index;
        private String goods_name;
        private String goods_sale;

        public String getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }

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

        public String getGoods_sale() {
            return goods_sale;
        }

        public void setGoods_sale(String goods_sale) {
            this.goods_sale = goods_sale;
        }
    }
}
