/*
 * Wraps a list of ListBean entries; each entry holds three String values behind plain accessors,
 * with no logic anywhere.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * A page of the merchant's sales orders.
 */
public class ApiXSDDLB {

    /**
     * Null until setList is called, so a page that was never filled gives null rather than an
     * empty list; callers that loop over it need a null check.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One sales order.
     */
    public static class ListBean {

        private String mer_order_index;
        private String order_time;
        /**
         * Held as text, so summing or comparing totals means parsing first; Double.parseDouble
         * throws NumberFormatException on text that is not a number.
         */
        private String order_total_price;

        public String getMer_order_index() {
            return mer_order_index;
        }

        public void setMer_order_index(String mer_order_index) {
            this.mer_order_index = mer_order_index;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getOrder_total_price() {
            return order_total_price;
        }

        public void setOrder_total_price(String order_total_price) {
            this.order_total_price = order_total_price;
        }
    }
}
