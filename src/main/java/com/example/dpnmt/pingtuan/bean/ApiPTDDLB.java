/*
 * Target type for the groupOrderList reply data that ActivityPTDDLB parses with fastjson. Its list
 * supplies the adapter rows, one ListBean per order.
 */
package com.example.dpnmt.pingtuan.bean;

import java.util.List;

/**
 * A page of group-buy orders.
 */
public class ApiPTDDLB {

    /**
     * May be null. ActivityPTDDLB.setData counts a null list as zero rows, which on a refresh
     * shows the empty view and ends load-more.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One group-buy order with the members who joined.
     */
    public static class ListBean {

        private String goods_icon;
        private String goods_name;
        private String goods_norm;
        /**
         * Prices are kept as the text the server sends, so any arithmetic must parse them first.
         */
        private String group_goods_price;
        /**
         * Put into the id extra when a row is tapped, to open ActivityPTDDXQ.
         */
        private String id;
        /**
         * Null when the key is absent. Each element carries only a photo string.
         */
        private List<JoinListBean> join_list;
        private String total_price;
        private String tuan_status;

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

        public String getGoods_norm() {
            return goods_norm;
        }

        public void setGoods_norm(String goods_norm) {
            this.goods_norm = goods_norm;
        }

        public String getGroup_goods_price() {
            return group_goods_price;
        }

        public void setGroup_goods_price(String group_goods_price) {
            this.group_goods_price = group_goods_price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<JoinListBean> getJoin_list() {
            return join_list;
        }

        public void setJoin_list(List<JoinListBean> join_list) {
            this.join_list = join_list;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getTuan_status() {
            return tuan_status;
        }

        public void setTuan_status(String tuan_status) {
            this.tuan_status = tuan_status;
        }

        /**
         * One member of the group.
         */
        public static class JoinListBean {

            private String photo;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }
    }
}
