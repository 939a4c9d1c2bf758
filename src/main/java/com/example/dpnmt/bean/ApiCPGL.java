/*
 * Holds a two-level menu: a list of categories, each carrying its own list of dishes. Every value,
 * including ids, prices and flags, is kept as a String, so callers must parse numbers themselves.
 * Getters return and setters store the same references with no copying, checks or defaults, so
 * both lists stay null until set.
 */
package com.example.dpnmt.bean;

import java.util.List;

public class ApiCPGL {

    /**
     * The top-level categories. This is null rather than empty when never set, so check for null
     * before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's List instance, so later changes to that list also show here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One category, holding an id, a name, an owning merchant id, a deletion flag and time, and
     * the dishes under it.
     */
    public static class ListBean {
        private String dishes_classify_id;
        private String dishes_classify_name;
        private String dishes_merchant_id;
        private String dishes_del;
        private String del_time;

        /**
         * Each DishesListBean repeats dishes_classify_id, which can be compared with this
         * category's own id.
         */
        private List<DishesListBean> dishes_list;

        public String getDishes_classify_id() {
            return dishes_classify_id;
        }

        /**
         * Changing this id does not update the dishes_classify_id stored in the dishes below.
         */
        public void setDishes_classify_id(String dishes_classify_id) {
            this.dishes_classify_id = dishes_classify_id;
        }

        public String getDishes_classify_name() {
            return dishes_classify_name;
        }

        public void setDishes_classify_name(String dishes_classify_name) {
            this.dishes_classify_name = dishes_classify_name;
        }

        public String getDishes_merchant_id() {
            return dishes_merchant_id;
        }

        public void setDishes_merchant_id(String dishes_merchant_id) {
            this.dishes_merchant_id = dishes_merchant_id;
        }

        public String getDishes_del() {
            return dishes_del;
        }

        public void setDishes_del(String dishes_del) {
            this.dishes_del = dishes_del;
        }

        public String getDel_time() {
            return del_time;
        }

        public void setDel_time(String del_time) {
            this.del_time = del_time;
        }

        public List<DishesListBean> getDishes_list() {
            return dishes_list;
        }

        /**
         * Stores the given list itself; passing null removes the dishes from this category.
         */
        public void setDishes_list(List<DishesListBean> dishes_list) {
            this.dishes_list = dishes_list;
        }

        /**
         * One dish row. It has the same fields as ApiCPXQ except dishes_classify_name, which only
         * the enclosing category holds here.
         */
        public static class DishesListBean {
            private String dishes_id;
            private String dishes_name;
            private String dishes_classify_id;
            /**
             * The price stays as text such as "12.50"; no parsing or rounding happens in this
             * class.
             */
            private String dishes_price;
            private String dishes_desc;
            /**
             * No prefix is added here; any base address must be joined by the caller.
             */
            private String dishes_url;
            private String dishes_merchant_id;
            private String dishes_sale;
            private String dishes_send;
            private String dishes_status;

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

            public String getDishes_classify_id() {
                return dishes_classify_id;
            }

            public void setDishes_classify_id(String dishes_classify_id) {
                this.dishes_classify_id = dishes_classify_id;
            }

            public String getDishes_price() {
                return dishes_price;
            }

            public void setDishes_price(String dishes_price) {
                this.dishes_price = dishes_price;
            }

            public String getDishes_desc() {
                return dishes_desc;
            }

            public void setDishes_desc(String dishes_desc) {
                this.dishes_desc = dishes_desc;
            }

            public String getDishes_url() {
                return dishes_url;
            }

            public void setDishes_url(String dishes_url) {
                this.dishes_url = dishes_url;
            }

            public String getDishes_merchant_id() {
                return dishes_merchant_id;
            }

            public void setDishes_merchant_id(String dishes_merchant_id) {
                this.dishes_merchant_id = dishes_merchant_id;
            }

            public String getDishes_sale() {
                return dishes_sale;
            }

            public void setDishes_sale(String dishes_sale) {
                this.dishes_sale = dishes_sale;
            }

            public String getDishes_send() {
                return dishes_send;
            }

            public void setDishes_send(String dishes_send) {
                this.dishes_send = dishes_send;
            }

            public String getDishes_status() {
                return dishes_status;
            }

            public void setDishes_status(String dishes_status) {
                this.dishes_status = dishes_status;
            }
        }
    }
}
