/*
 * Wraps the list of dishes a user can pick as gifts; each ListBean carries a dish's values plus a
 * local selection flag. getList hands back the stored list itself, so toggling isSelected on its
 * items changes this object's data.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The merchant's dishes to pick as gifts.
 */
public class ApiZPLB {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One dish; isSelected is the client-side choice.
     */
    public static class ListBean {

        /**
         * Static nested, so dishes can be created on their own. The price is a string, so totals
         * need parsing first.
         */
        private String dishes_id;
        private String dishes_name;
        private String dishes_price;
        private String dishes_url;
        /**
         * Each dish keeps its own flag; selecting one leaves the others as they were.
         */
        private boolean isSelected;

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

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
