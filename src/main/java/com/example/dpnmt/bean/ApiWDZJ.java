/*
 * Holds a list of lists of entries, each entry carrying goods details, times, a count, an index
 * and a boolean selection flag. The outer list groups the inner lists, and nothing here defines
 * how entries are grouped, so the grouping is whatever the setter received.
 */
package com.example.dpnmt.bean;

import java.util.List;

public class ApiWDZJ {

    /**
     * There are two levels of nesting, read as getList().get(i).get(j), and either level can be
     * null or empty because no default list is ever created.
     */
    private List<List<ListBean>> list;

    public List<List<ListBean>> getList() {
        return list;
    }

    public void setList(List<List<ListBean>> list) {
        this.list = list;
    }

    public static class ListBean {

        private String consumer_id;
        private String goods_index;
        private String last_time;
        private String count;
        private String goods_name;
        private String goods_icon;
        /**
         * goods_cost and goods_coupon are ints while use_coupon_ratio is a String, so an absent
         * cost or coupon reads as 0, and the ratio needs parsing before any arithmetic with them.
         */
        private int goods_cost;
        private String use_coupon_ratio;
        private int goods_coupon;
        private String foot_time;
        private String goods_status;
        private String index;
        /**
         * isChoosed starts false and is exposed as isChoosed() and setChoosed, which bean
         * conventions name property choosed, while a field-based binder sees the key isChoosed;
         * because the two spellings differ, which key a source value binds to depends on the
         * binder.
         */
        private boolean isChoosed;

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        public String getGoods_status() {
            return goods_status;
        }

        public void setGoods_status(String goods_status) {
            this.goods_status = goods_status;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getConsumer_id() {
            return consumer_id;
        }

        public void setConsumer_id(String consumer_id) {
            this.consumer_id = consumer_id;
        }

        public String getGoods_index() {
            return goods_index;
        }

        public void setGoods_index(String goods_index) {
            this.goods_index = goods_index;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_icon() {
            return goods_icon;
        }

        public void setGoods_icon(String goods_icon) {
            this.goods_icon = goods_icon;
        }

        public int getGoods_cost() {
            return goods_cost;
        }

        public void setGoods_cost(int goods_cost) {
            this.goods_cost = goods_cost;
        }

        public String getUse_coupon_ratio() {
            return use_coupon_ratio;
        }

        public void setUse_coupon_ratio(String use_coupon_ratio) {
            this.use_coupon_ratio = use_coupon_ratio;
        }

        public int getGoods_coupon() {
            return goods_coupon;
        }

        public void setGoods_coupon(int goods_coupon) {
            this.goods_coupon = goods_coupon;
        }

        public String getFoot_time() {
            return foot_time;
        }

        public void setFoot_time(String foot_time) {
            this.foot_time = foot_time;
        }
    }
}
