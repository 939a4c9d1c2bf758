/*
 * Wraps a single list of entries, each carrying five String values: dishes_classify_id,
 * dishes_classify_name, dishes_merchant_id, dishes_del and del_time.
 */
package com.example.dpnmt.bean;

import java.util.List;

public class ApiSPFL {

    /**
     * Null until setList runs; setList stores the given reference and getList returns that same
     * reference, so changes made through either side show in the other.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * All five values are Strings, so dishes_del or an id used as a number must be parsed
         * first, and a key missing from the source leaves its field null.
         */
        private String dishes_classify_id;
        private String dishes_classify_name;
        private String dishes_merchant_id;
        private String dishes_del;
        private String del_time;

        public String getDishes_classify_id() {
            return dishes_classify_id;
        }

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
    }
}
