/*
 * Holds the user's team of invitees as a list; each entry keeps name, phone, photo, rank,
 * registration time and two totals as Strings. Accessors only pass references, so unset fields
 * stay null.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The user's team of invitees.
 */
public class ApiTDLB {

    /**
     * setList keeps the given list itself; the field is null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One invitee.
     */
    public static class ListBean {

        private String name;
        private String phone;
        private String photo;
        /**
         * The rank is text, so sorting by it as a String puts "10" before "2".
         */
        private String rank;
        /**
         * Raw time text; no date parsing happens here.
         */
        private String regtime;
        /**
         * total_count and total_out_cash are text, so summing across invitees means parsing each,
         * e.g. "3" and "5" give 8.
         */
        private String total_count;
        private String total_out_cash;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getRegtime() {
            return regtime;
        }

        public void setRegtime(String regtime) {
            this.regtime = regtime;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        public String getTotal_out_cash() {
            return total_out_cash;
        }

        public void setTotal_out_cash(String total_out_cash) {
            this.total_out_cash = total_out_cash;
        }
    }
}
