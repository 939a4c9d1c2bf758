package com.example.dpnmt.bean;

/**
 * A flash sale.
 */
public class ApiMS {

    /**
     * One flash sale session.
     */
    public static class ListBean {

        /**
         * One goods item of a session; the statuses are 0 (not started, sold out) or other.
         */
        public static class GoodsListBean {

            private String goods_cost;
            private String goods_icon;
            private String goods_name;
            private int goods_status;
            private String ratio;
            private String skill_price;
            private int skill_status;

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

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(int goods_status) {
                this.goods_status = goods_status;
            }

            public String getRatio() {
                return ratio;
            }

            public void setRatio(String ratio) {
                this.ratio = ratio;
            }

            public String getSkill_price() {
                return skill_price;
            }

            public void setSkill_price(String skill_price) {
                this.skill_price = skill_price;
            }

            public int getSkill_status() {
                return skill_status;
            }

            public void setSkill_status(int skill_status) {
                this.skill_status = skill_status;
            }
        }
    }
}
