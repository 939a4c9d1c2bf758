/*
 * Wraps a list of delivery people, each with an id, a name and a phone as Strings; the accessors
 * only pass references through, and unset fields stay null.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The merchant's delivery staff.
 */
public class ApiPSYLB {

    /**
     * Null until set; callers check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One delivery person.
     */
    public static class ListBean {

        private String distribution_id;
        private String distribution_name;
        /**
         * The phone is kept as text exactly as set, with no format check.
         */
        private String distribution_phone;

        public String getDistribution_id() {
            return distribution_id;
        }

        public void setDistribution_id(String distribution_id) {
            this.distribution_id = distribution_id;
        }

        public String getDistribution_name() {
            return distribution_name;
        }

        public void setDistribution_name(String distribution_name) {
            this.distribution_name = distribution_name;
        }

        public String getDistribution_phone() {
            return distribution_phone;
        }

        public void setDistribution_phone(String distribution_phone) {
            this.distribution_phone = distribution_phone;
        }
    }
}
