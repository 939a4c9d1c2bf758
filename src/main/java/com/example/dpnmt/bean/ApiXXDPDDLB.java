/*
 * Declares no fields or methods of its own. The data lives in the static nested ListBean, which
 * holds the order fields and a list of GoodsListBean lines. Because both nested types are static,
 * each can be created and filled without an outer instance. All values are plain fields behind
 * getters and setters, with no checks and no derived values.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * A page of local shop orders.
 */
public class ApiXXDPDDLB {

    /**
     * One local shop order with its goods.
     */
    public static class ListBean {

        /**
         * Null until setGoods_list is called; the getter hands back the same list object, so
         * adding to it or removing from it changes this order's lines.
         */
        private List<GoodsListBean> goods_list;
        /**
         * A primitive boolean, so it reads false until set; its getter takes the JavaBeans
         * is-prefix form isIs_comment rather than getIs_comment.
         */
        private boolean is_comment;
        private String merchant_logo;
        private String order_id;
        private String order_index;
        /**
         * Status and type are text codes; compare them with String.equals, not ==, and put the
         * literal first so a null field gives false instead of a NullPointerException.
         */
        private String order_status;
        private String order_total_price;
        private String order_type;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public boolean isIs_comment() {
            return is_comment;
        }

        public void setIs_comment(boolean is_comment) {
            this.is_comment = is_comment;
        }

        public String getMerchant_logo() {
            return merchant_logo;
        }

        public void setMerchant_logo(String merchant_logo) {
            this.merchant_logo = merchant_logo;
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

        /**
         * One goods line of the order.
         */
        public static class GoodsListBean {

            /**
             * Count and price are kept as text, so a line total needs both parsed; for instance,
             * count "2" and price "3.50" give 2 × 3.50 = 7.00.
             */
            private String goods_count;
            private String goods_icon;
            private String goods_name;
            private String goods_norms;
            private String goods_price;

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

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }
        }
    }
}
