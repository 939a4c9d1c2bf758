/*
 * Holds a flat list of cart lines, each with seven strings, including cost, count and stock.
 * Unlike the grouped cart holder, these lines have no check flag and no shop grouping. Nothing
 * here compares count with stock.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The cart of a local shop.
 */
public class ApiJHQDLB {

    /**
     * Null until set; returned as stored, not copied.
     */
    private List<CartListBean> cartList;

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListBean> cartList) {
        this.cartList = cartList;
    }

    /**
     * One line of the local shop cart.
     */
    public static class CartListBean {

        private String cart_index;
        /**
         * The unit cost is text; a line total such as "4.5" times "2" = 9 needs parsing.
         */
        private String goods_cost;
        /**
         * Count and stock are both strings, so keeping count within stock, for example "3" against
         * "2", means parsing both first.
         */
        private String goods_count;
        private String goods_icon;
        private String goods_inventory;
        private String goods_name;
        private String goods_norms;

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

        public String getGoods_inventory() {
            return goods_inventory;
        }

        public void setGoods_inventory(String goods_inventory) {
            this.goods_inventory = goods_inventory;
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
