/*
 * Holds a merchant's spend-and-get-a-gift promotions as plain data: an outer list of promotions,
 * each carrying its own list of gift dishes. Every accessor only reads or writes its field, with
 * no checks or copies, so a caller walks list and then each entry's dishes_list. Any field that is
 * never set stays null, the lists included, so callers must guard before iterating.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The merchant's spend-and-get-a-gift promotions.
 */
public class ApiMZHD {

    /**
     * Null until setList is called; a null list and an empty list are different states here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference itself, so later changes to that list show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One promotion with its gift dishes.
     */
    public static class ListBean {

        private String activity_id;
        private List<DishesListBean> dishes_list;
        /**
         * man_send_cash is kept as a String, so any arithmetic on it needs the caller to parse it
         * first.
         */
        private String man_send_cash;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public List<DishesListBean> getDishes_list() {
            return dishes_list;
        }

        public void setDishes_list(List<DishesListBean> dishes_list) {
            this.dishes_list = dishes_list;
        }

        public String getMan_send_cash() {
            return man_send_cash;
        }

        public void setMan_send_cash(String man_send_cash) {
            this.man_send_cash = man_send_cash;
        }

        /**
         * One gift dish.
         */
        public static class DishesListBean {

            private String dishes_id;
            private String dishes_name;
            /**
             * The price is text, not a number; parse it before comparing or summing.
             */
            private String dishes_price;
            private String dishes_url;

            public String getDishes_id() {
                return dishes_id;
            }

            public void setDishes_id(String dishes_id) {
                this.dishes_id = dishes_id;
            }

            public String getDishes_name() {
                return dishes_name;
            }

            public void setDishes_name(String dishes_name) {
                this.dishes_name = dishes_name;
            }

            public String getDishes_price() {
                return dishes_price;
            }

            public void setDishes_price(String dishes_price) {
                this.dishes_price = dishes_price;
            }

            public String getDishes_url() {
                return dishes_url;
            }

            public void setDishes_url(String dishes_url) {
                this.dishes_url = dishes_url;
            }
        }
    }
}
