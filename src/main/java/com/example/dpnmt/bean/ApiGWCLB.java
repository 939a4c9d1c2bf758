/*
 * Models a cart in two levels: a list of supplier groups, each holding its own list of lines. Both
 * levels carry a boolean flag next to the data, and nothing here links the two. Setting a group's
 * flag leaves its lines untouched, and the reverse is also true. Code that wants a group to be
 * checked when all its lines are must walk the lists itself. Every other field is a string or a
 * list, passed through plain getters and setters.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The shopping cart, grouped by shop.
 */
public class ApiGWCLB {

    /**
     * Null until set; the getter returns the stored list, so edits to it change this cart.
     */
    private List<CartListBean> cartList;

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListBean> cartList) {
        this.cartList = cartList;
    }

    /**
     * One shop's part of the cart; isChoosed is the client-side check mark.
     */
    public static class CartListBean {

        /**
         * A primitive, so it starts false; its accessors are isChoosed and setChoosed rather than
         * getIsChoosed.
         */
        private boolean isChoosed;
        private List<ListBean> list;
        /**
         * Groups are keyed by supplier_id as text; nothing here stops two groups from sharing one.
         */
        private String supplier_id;
        private String supplier_name;

        /**
         * Reads only the group's own flag; the value is not derived from its lines.
         */
        public boolean isChoosed() {
            return isChoosed;
        }

        /**
         * Changes only this group; the lines under it keep their own flags.
         */
        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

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
         * One cart line; isChoosed is the client-side check mark.
         */
        public static class ListBean {

            /**
             * Null until set, which callers must tell apart from an empty list.
             */
            private List<String> activity_names;
            private String cart_index;
            private String goods_cost;
            /**
             * The quantity is held as text; a line total such as cost "2.50" times count "3" = 7.5
             * needs both parsed first.
             */
            private String goods_count;
            private String goods_icon;
            private String goods_index;
            private String goods_name;
            /**
             * goods_norms and goods_status are free text here; no values are checked.
             */
            private String goods_norms;
            private String goods_status;
            /**
             * Starts false like the group flag, and is read and written only through isChoosed and
             * setChoosed below.
             */
            private boolean isChoosed;

            public List<String> getActivity_names() {
                return activity_names;
            }

            public void setActivity_names(List<String> activity_names) {
                this.activity_names = activity_names;
            }

            public String getCart_index() {
                return cart_index;
            }

            public void setCart_index(String cart_index) {
                this.cart_index = cart_index;
            }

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

            public String getGoods_norms() {
                return goods_norms;
            }

            public void setGoods_norms(String goods_norms) {
                this.goods_norms = goods_norms;
            }

            public String getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(String goods_status) {
                this.goods_status = goods_status;
            }

            public boolean isChoosed() {
                return isChoosed;
            }

            public void setChoosed(boolean choosed) {
                isChoosed = choosed;
            }
        }
    }
}
