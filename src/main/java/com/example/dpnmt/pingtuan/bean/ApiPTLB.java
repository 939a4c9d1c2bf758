package com.example.dpnmt.pingtuan.bean;

/**
 * The group-buy goods.
 */
public class ApiPTLB {

    /**
     * One group-buy goods item.
     */
    public static class GroupListBean {

        private String goods_cost;
        private String goods_icon;
        private String group_goods_name;
        private String group_price;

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

        public String getGroup_goods_name() {
            return group_goods_name;
        }

        public void setGroup_goods_name(String group_goods_name) {
            this.group_goods_name = group_goods_name;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }
    }
}
