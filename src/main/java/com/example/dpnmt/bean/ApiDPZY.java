/*
 * Holds a shop page response: supplierInfo describes the shop once, and list holds the goods on
 * this page. Both parts are plain beans with getters and setters, and every value is a string. The
 * nested classes are static, so each can be created without an ApiDPZY instance.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * A shop's home page: the shop and a page of its goods.
 */
public class ApiDPZY {

    /**
     * May be null. getList returns this list object, so adding to it changes the bean.
     */
    private List<ListBean> list;
    /**
     * Null until set, and independent of whether list has items.
     */
    private SupplierInfoBean supplierInfo;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public SupplierInfoBean getSupplierInfo() {
        return supplierInfo;
    }

    public void setSupplierInfo(SupplierInfoBean supplierInfo) {
        this.supplierInfo = supplierInfo;
    }

    /**
     * One goods item of the shop.
     */
    public static class ListBean {

        /**
         * activity_id and activity_type are separate strings, and a goods item may have either,
         * both or neither set.
         */
        private String activity_id;
        private String activity_type;
        private String goods_cost;
        private String goods_icon;
        private String goods_index;
        private String goods_name;
        /**
         * goods_sale is a string, so callers parse it before any numeric use.
         */
        private String goods_sale;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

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

    /**
     * The shop: name, logo, banner, followers and whether the user follows it.
     */
    public static class SupplierInfoBean {

        /**
         * attention and user_collect are both strings. The bean keeps them apart and does not
         * derive one from the other.
         */
        private String attention;
        /**
         * supplier_banner and supplier_icon are stored as received strings, and nothing here loads
         * or checks them.
         */
        private String supplier_banner;
        private String supplier_icon;
        private String supplier_name;
        private String user_collect;

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getSupplier_banner() {
            return supplier_banner;
        }

        public void setSupplier_banner(String supplier_banner) {
            this.supplier_banner = supplier_banner;
        }

        public String getSupplier_icon() {
            return supplier_icon;
        }

        public void setSupplier_icon(String supplier_icon) {
            this.supplier_icon = supplier_icon;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getUser_collect() {
            return user_collect;
        }

        public void setUser_collect(String user_collect) {
            this.user_collect = user_collect;
        }
    }
}
