/*
 * Holds one flat record of thirteen String values, among them merchant id, name and tel,
 * user_percent, cash totals, revenue for today, week and month, a logo, a warn value and
 * agent_status, each reached through a plain getter and setter pair that does no checking or
 * conversion.
 */
package com.example.dpnmt.bean;

public class ApiSJZX {

    /**
     * Every field is a String, including the cash, percent and revenue figures, so a caller that
     * needs arithmetic must parse them; Integer.parseInt and Double.parseDouble throw on null or
     * non-numeric text. Until its setter runs each field is null, so any getter can return null.
     */
    private String agent_status;
    private String merchant_id;
    private String merchant_name;
    private String merchant_tel;
    private String user_percent;
    private String merchant_cash;
    private String total_extract_cash;
    private String logo;
    private String today_revenue;
    private String month_revenue;
    private String week_revenue;
    private String warn;
    private String extract_cash;

    /**
     * Accessor names copy the snake_case field names (getAgent_status for agent_status), so
     * binding by field and binding by bean property see the same key; renaming a field without its
     * accessor pair, or the reverse, makes the two disagree.
     */
    public String getAgent_status() {
        return agent_status;
    }

    public void setAgent_status(String agent_status) {
        this.agent_status = agent_status;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getMerchant_tel() {
        return merchant_tel;
    }

    public void setMerchant_tel(String merchant_tel) {
        this.merchant_tel = merchant_tel;
    }

    public String getUser_percent() {
        return user_percent;
    }

    public void setUser_percent(String user_percent) {
        this.user_percent = user_percent;
    }

    public String getMerchant_cash() {
        return merchant_cash;
    }

    public void setMerchant_cash(String merchant_cash) {
        this.merchant_cash = merchant_cash;
    }

    public String getTotal_extract_cash() {
        return total_extract_cash;
    }

    public void setTotal_extract_cash(String total_extract_cash) {
        this.total_extract_cash = total_extract_cash;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getToday_revenue() {
        return today_revenue;
    }

    public void setToday_revenue(String today_revenue) {
        this.today_revenue = today_revenue;
    }

    public String getMonth_revenue() {
        return month_revenue;
    }

    public void setMonth_revenue(String month_revenue) {
        this.month_revenue = month_revenue;
    }

    public String getWeek_revenue() {
        return week_revenue;
    }

    public void setWeek_revenue(String week_revenue) {
        this.week_revenue = week_revenue;
    }

    public String getWarn() {
        return warn;
    }

    public void setWarn(String warn) {
        this.warn = warn;
    }

    public String getExtract_cash() {
        return extract_cash;
    }

    public void setExtract_cash(String extract_cash) {
        this.extract_cash = extract_cash;
    }
}
