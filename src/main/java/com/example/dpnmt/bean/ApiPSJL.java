/*
 * Holds one loss record of a goods item as six String fields, each read and written by a plain
 * getter and setter with no checks; unset fields stay null.
 */
package com.example.dpnmt.bean;

/**
 * One loss record of a goods item.
 */
public class ApiPSJL {

    /**
     * good_jinghan is kept as a String like the other fields, and its content is not read in this
     * class.
     */
    private String good_jinghan;
    private String goods_icon;
    private String goods_name;
    /**
     * The count is text, so any sum over several records needs each value parsed first.
     */
    private String loss_number;
    private String loss_reason;
    /**
     * Raw text; no date parsing or ordering happens in this class.
     */
    private String loss_time;

    public String getGood_jinghan() {
        return good_jinghan;
    }

    public void setGood_jinghan(String good_jinghan) {
        this.good_jinghan = good_jinghan;
    }

    public String getGoods_icon() {
        return goods_icon;
    }

    public void setGoods_icon(String goods_icon) {
        this.goods_icon = goods_icon;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getLoss_number() {
        return loss_number;
    }

    public void setLoss_number(String loss_number) {
        this.loss_number = loss_number;
    }

    public String getLoss_reason() {
        return loss_reason;
    }

    public void setLoss_reason(String loss_reason) {
        this.loss_reason = loss_reason;
    }

    public String getLoss_time() {
        return loss_time;
    }

    public void setLoss_time(String loss_time) {
        this.loss_time = loss_time;
    }
}
