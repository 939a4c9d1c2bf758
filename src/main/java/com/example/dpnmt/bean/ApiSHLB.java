/*
 * Holds a page of after-sales requests as a list; each entry joins one request's fields
 * (service_order, service_order_index, text, total_price) with its goods fields. Accessors pass
 * values straight through, so every String and the list stay null until set.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * A page of after-sales requests.
 */
public class ApiSHLB {

    /**
     * Null until set; a page that was never set differs from an empty one.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One after-sales request with its goods.
     */
    public static class ListBean {

        /**
         * Unit cost and count are text; after parsing, "8.00" with "3" makes 24.00, and nothing
         * here checks that against total_price.
         */
        private String goods_cost;
        private String goods_count;
        private String goods_icon;
        private String goods_name;
        private String goods_norms;
        /**
         * service_order and service_order_index are separate fields that nothing here ties
         * together.
         */
        private String service_order;
        private String service_order_index;
        /**
         * Free text kept as set; this class does not read it.
         */
        private String text;
        /**
         * The total is text held apart from cost and count; nothing here recomputes or checks it.
         */
        private String total_price;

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

        public String getService_order() {
            return service_order;
        }

        public void setService_order(String service_order) {
            this.service_order = service_order;
        }

        public String getService_order_index() {
            return service_order_index;
        }

        public void setService_order_index(String service_order_index) {
            this.service_order_index = service_order_index;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }
}
