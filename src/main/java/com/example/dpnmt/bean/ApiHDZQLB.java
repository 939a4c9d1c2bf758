/*
 * Arranges goods under named headings in two levels: the outer list holds headings, and each
 * heading holds its own list of goods with a cost, icon, index and name. All values are strings,
 * and all accessors pass them through unchanged. A heading with no goods shows a null or empty
 * sort2.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * An activity zone: headings with their goods.
 */
public class ApiHDZQLB {

    /**
     * Null until set; the getter returns this exact list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One heading of the zone with its goods.
     */
    public static class ListBean {

        private String name;
        /**
         * Belongs to one heading only; a goods entry has no link back to it.
         */
        private List<Sort2Bean> sort2;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Sort2Bean> getSort2() {
            return sort2;
        }

        public void setSort2(List<Sort2Bean> sort2) {
            this.sort2 = sort2;
        }

        /**
         * One goods item under a heading.
         */
        public static class Sort2Bean {

            /**
             * The cost is kept as text, such as "19.9", to be parsed by whoever needs a number.
             */
            private String goods_cost;
            private String goods_icon;
            private String goods_index;
            private String goods_name;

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
        }
    }
}
