/*
 * Declares only a nested holder with two strings, an activity name and an image address, each read
 * and written through its own getter and setter.
 */
package com.example.dpnmt.bean;

/**
 * The marketing activities.
 */
public class ApiHDLB {

    /**
     * One activity tile: name and image.
     */
    public static class ListBean {

        /**
         * Both fields start null until set.
         */
        private String activity_name;
        private String activity_url;

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getActivity_url() {
            return activity_url;
        }

        public void setActivity_url(String activity_url) {
            this.activity_url = activity_url;
        }
    }
}
