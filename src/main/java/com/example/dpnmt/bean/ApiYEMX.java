/*
 * Holds a list of ListBean entries, each made of four String fields behind plain getters and
 * setters.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * A page of balance changes.
 */
public class ApiYEMX {

    /**
     * Null until setList is called; the getter returns the stored list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One balance change.
     */
    public static class ListBean {

        /**
         * The amount is text, so totalling entries means parsing each one; for example, "10.00"
         * and "2.50" sum to 12.50. Non-numeric text makes Double.parseDouble throw
         * NumberFormatException.
         */
        private String amount;
        private String msg;
        private String time;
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
