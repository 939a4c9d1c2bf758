/*
 * Holds the agent centre's summary numbers as strings, together with the list of merchants.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The agent centre: merchant count, today's share, total sales and the merchants.
 */
public class ApiDLZX {

    /**
     * Stored apart from mer_list, so the count need not equal the list's size.
     */
    private String mer_count;
    /**
     * May be null. The getter returns the list itself, not a copy.
     */
    private List<MerListBean> mer_list;
    private String mer_sum_price;
    private String mer_today_profit;

    public String getMer_count() {
        return mer_count;
    }

    public void setMer_count(String mer_count) {
        this.mer_count = mer_count;
    }

    public List<MerListBean> getMer_list() {
        return mer_list;
    }

    public void setMer_list(List<MerListBean> mer_list) {
        this.mer_list = mer_list;
    }

    public String getMer_sum_price() {
        return mer_sum_price;
    }

    public void setMer_sum_price(String mer_sum_price) {
        this.mer_sum_price = mer_sum_price;
    }

    public String getMer_today_profit() {
        return mer_today_profit;
    }

    public void setMer_today_profit(String mer_today_profit) {
        this.mer_today_profit = mer_today_profit;
    }

    /**
     * One merchant of the agent.
     */
    public static class MerListBean {

        /**
         * The only field each merchant entry carries.
         */
        private String merchant_county;

        public String getMerchant_county() {
            return merchant_county;
        }

        public void setMerchant_county(String merchant_county) {
            this.merchant_county = merchant_county;
        }
    }
}
