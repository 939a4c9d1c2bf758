/*
 * Holds the reply of a region list request: success, msg and cmd form the envelope, and data wraps
 * the list of regions. Callers reach the regions through getData().getList(), and either step may
 * be null if it was never set.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The answer of the region lists: the envelope, with data holding the regions.
 */
public class ApiS {

    /**
     * A primitive, so it reads false until set, the same value a failed reply gives.
     */
    private boolean success;
    private String msg;
    private String cmd;
    /**
     * Null when never set; check it before reaching the list.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The regions.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One province, city or district.
         */
        public static class ListBean {

            /**
             * The id is text, so ids compare as strings, not numbers: with compareTo, "10" sorts
             * before "9".
             */
            private String region_id;
            private String region_name;

            public String getRegion_id() {
                return region_id;
            }

            public void setRegion_id(String region_id) {
                this.region_id = region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }
        }
    }
}
