/*
 * Groups sale goods into sessions: the outer list holds sessions, each with an hour, an int status
 * and its own goods list. Each goods entry carries costs, a ratio and two int statuses. The
 * session status and the goods' skill_status are separate fields, and nothing here keeps them in
 * step. Unlike most fields, the statuses are ints, so an unset one reads 0.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * A flash sale: its sessions of the day.
 */
public class ApiMS {

    /**
     * Null until set; returned as stored.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One flash sale session: its start hour, its status (0 not started, 1 on sale, 2 ended) and its goods.
     */
    public static class ListBean {

        /**
         * The hour is a string, so comparing sessions by time needs parsing; as text, "9" sorts
         * after "10".
         */
        private String hour;
        /**
         * A primitive int, so a session never given a status reads 0, the same as one set to 0.
         */
        private int skill_status;
        /**
         * Each session owns its list; the list is null until set.
         */
        private List<GoodsListBean> goods_list;

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public int getSkill_status() {
            return skill_status;
        }

        public void setSkill_status(int skill_status) {
            this.skill_status = skill_status;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One goods item of a session; the statuses are 0 (not started, sold out) or other.
         */
        public static class GoodsListBean {

            private String goods_cost;
            private String goods_icon;
            private String goods_index;
            private String goods_name;
            /**
             * Both int fields start at 0, so an entry whose statuses were never set looks the same
             * as one set to 0.
             */
            private int goods_status;
            /**
             * ratio and skill_price are text; a price becomes a number only after parsing.
             */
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
