/*
 * Holds one page of the shopper's orders as plain getters and setters, nested three levels deep:
 * the page, each order, and each order's goods lines. Every value, numbers and prices included, is
 * stored as a String, so callers parse or format them themselves. The nested classes are static,
 * so each one can be built without an outer instance.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * A page of the shopper's orders.
 */
public class ApiDDLB {

    /**
     * Null until set. The getter returns this list object itself, so changes made through it
     * change the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order: number, status, type, total price and its goods.
     */
    public static class ListBean {

        /**
         * Like the page list, this may be null and is returned without a copy.
         */
        private List<GoodsListBean> goods_list;
        private String order_id;
        private String order_index;
        private String order_status;
        /**
         * The order total is its own field and is not summed from goods_list.
         */
        private String order_total_price;
        /**
         * The order carries its own order_type, and each goods line carries another. The bean does
         * not keep them in step.
         */
        private String order_type;
        private String presell_status;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_index() {
            return order_index;
        }

        public void setOrder_index(String order_index) {
            this.order_index = order_index;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_total_price() {
            return order_total_price;
        }

        public void setOrder_total_price(String order_total_price) {
            this.order_total_price = order_total_price;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        /** A presale order's step: "1" deposit due, "2" balance due, "3" paid, "4" failed (balance unpaid). */
        public String getPresell_status() {
            return presell_status;
        }

        public void setPresell_status(String presell_status) {
            this.presell_status = presell_status;
        }

        /**
         * One line of goods in an order.
         */
        public static class GoodsListBean {

            /**
             * goods_cost and goods_count stay separate strings, and no line total is computed
             * here.
             */
            private String goods_cost;
            private String goods_count;
            private String goods_icon;
            private String goods_name;
            private String goods_norms;
            /**
             * Set independently of the enclosing order's order_type.
             */
            private String order_type;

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

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }
        }
    }
}
