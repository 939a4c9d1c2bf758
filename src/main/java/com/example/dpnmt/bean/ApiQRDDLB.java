/*
 * Groups the goods lines of one shop within an order being confirmed: supplier_id and
 * supplier_name name the shop, and list holds its lines. The accessors only read or write fields,
 * with no checks, so unset Strings and the list stay null. Each line keeps its cost, count and
 * norms as text, leaving all parsing to callers.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * One shop's part of an order being confirmed.
 */
public class ApiQRDDLB {

    /**
     * The shop's goods lines; setList stores the given reference, so outside changes to that list
     * show here.
     */
    private List<ListBean> list;
    private String supplier_id;
    private String supplier_name;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    /**
     * One goods line of the order.
     */
    public static class ListBean {

        /**
         * Cost and count are both text, so a line total needs both parsed, e.g. "12.50" and "2"
         * give 25.00.
         */
        private String goods_cost;
        private String goods_count;
        private String goods_icon;
        private String goods_name;
        /**
         * Kept as a plain String; the class neither splits nor reads it.
         */
        private String goods_norms;

        public String getGoods_cost() {
            return goods_cost;
        }

        public void setGoods_cost(String goods_cost) {
            this.goods_cost = goods_cost;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }

        public String getGoods_icon() {
            return goods_icon;
        }

        public void setGoods_icon(String goods_icon) {
            this.goods_icon = goods_icon;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_norms() {
            return goods_norms;
        }

        public void setGoods_norms(String goods_norms) {
            this.goods_norms = goods_norms;
        }
    }
}
