/*
 * Holds six top-level String totals (user_total, user_total_t, total_out_cash_all_ts,
 * current_mounth_num, yesterday_num, share_num) alongside a direct_list of DirectListBean entries,
 * each with photo, rank, name, phone, regtime, total_count, total_out_cash and tel_phone. Values
 * pass through setters and getters unchanged, and no total is recomputed from the list.
 */
package com.example.dpnmt.bean;

import java.util.List;

public class ApiWDTD {

    /**
     * The top-level totals are stored independently of direct_list, so user_total need not equal
     * the list's size, and total_out_cash_all_ts need not equal the sum of the entries'
     * total_out_cash.
     */
    private String user_total;
    private String user_total_t;
    private String total_out_cash_all_ts;
    private String current_mounth_num;
    private String yesterday_num;
    private String share_num;
    /**
     * direct_list is null until set, and getDirect_list returns the stored reference, so callers
     * must null-check before iterating, and edits to the returned list change this object.
     */
    private List<DirectListBean> direct_list;

    public String getUser_total() {
        return user_total;
    }

    public void setUser_total(String user_total) {
        this.user_total = user_total;
    }

    public String getUser_total_t() {
        return user_total_t;
    }

    public void setUser_total_t(String user_total_t) {
        this.user_total_t = user_total_t;
    }

    public String getTotal_out_cash_all_ts() {
        return total_out_cash_all_ts;
    }

    public void setTotal_out_cash_all_ts(String total_out_cash_all_ts) {
        this.total_out_cash_all_ts = total_out_cash_all_ts;
    }

    public String getCurrent_mounth_num() {
        return current_mounth_num;
    }

    public void setCurrent_mounth_num(String current_mounth_num) {
        this.current_mounth_num = current_mounth_num;
    }

    public String getYesterday_num() {
        return yesterday_num;
    }

    public void setYesterday_num(String yesterday_num) {
        this.yesterday_num = yesterday_num;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public List<DirectListBean> getDirect_list() {
        return direct_list;
    }

    public void setDirect_list(List<DirectListBean> direct_list) {
        this.direct_list = direct_list;
    }

    public static class DirectListBean {

        private String photo;
        /**
         * rank is a String, so sorting entries by it compares text unless each value is parsed
         * first: as text, "10" sorts before "9".
         */
        private String rank;
        private String name;
        /**
         * phone and tel_phone are separate fields with no link between them; setting one leaves
         * the other null.
         */
        private String phone;
        private String regtime;
        private String total_count;
        private String total_out_cash;
        private String tel_phone;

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

        public String getTel_phone() {
            return tel_phone;
        }

        public void setTel_phone(String tel_phone) {
            this.tel_phone = tel_phone;
        }
    }
}
