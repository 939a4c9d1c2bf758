/*
 * Wraps a list of promotions behind plain getters and setters; each promotion is three strings, an
 * id and two amounts.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The merchant's spend-and-save promotions.
 */
public class ApiMJHDLB {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One promotion: spend man_cash, save deduct_cash.
     */
    public static class ListBean {

        private String activity_id;
        /**
         * Both amounts are text. Checking that an order of 120 meets a man_cash of "100", then
         * subtracting a deduct_cash of "20" to reach 100, needs parsing first.
         */
        private String deduct_cash;
        private String man_cash;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getDeduct_cash() {
            return deduct_cash;
        }

        public void setDeduct_cash(String deduct_cash) {
            this.deduct_cash = deduct_cash;
        }

        public String getMan_cash() {
            return man_cash;
        }

        public void setMan_cash(String man_cash) {
            this.man_cash = man_cash;
        }
    }
}
