/*
 * Keeps five strings behind plain getters and setters. It also nests a small holder that pairs an
 * amount of money with a count, both as text.
 */
package com.example.dpnmt.bean;

/**
 * The invite page: rules, share link, invitees and income.
 */
public class ApiHBLB {

    private String gift_classify;
    private String guize;
    /**
     * Named in camelCase, unlike the snake_case fields beside it, and its accessors follow that
     * spelling.
     */
    private String referrerCount;
    private String share_url;
    /**
     * Income is a string, so totals need parsing before any sum.
     */
    private String total_income;

    public String getGift_classify() {
        return gift_classify;
    }

    public void setGift_classify(String gift_classify) {
        this.gift_classify = gift_classify;
    }

    public String getGuize() {
        return guize;
    }

    public void setGuize(String guize) {
        this.guize = guize;
    }

    public String getReferrerCount() {
        return referrerCount;
    }

    public void setReferrerCount(String referrerCount) {
        this.referrerCount = referrerCount;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    /**
     * One red packet reward.
     */
    public static class RedListBean {

        /**
         * money and num are both strings; a reward of "5" with num "3" gives 15 only once both are
         * parsed.
         */
        private String money;
        private String num;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
