/*
 * Holds one period's income records: time labels the period and list holds its records. The outer
 * bean and the inner bean each have their own time field. Accessors only read or write.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The income records of one period.
 */
public class ApiTJLB {

    /**
     * Null until set; check it before iterating.
     */
    private List<ListBean> list;
    private String time;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * One income record; type below 100 is income, others are spending.
     */
    public static class ListBean {

        /**
         * The amount is text; parse it before summing.
         */
        private String amount;
        private String msg;
        private String order_index;
        private String time;
        /**
         * A number held as text; to split income from spending, parse it first, e.g. "5" gives 5,
         * below 100, so income, while "120" is spending. A String compare would put "5" after
         * "120".
         */
        private String type;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getOrder_index() {
            return order_index;
        }

        public void setOrder_index(String order_index) {
            this.order_index = order_index;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
