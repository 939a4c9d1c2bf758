/*
 * Eight String fields with plain getters and setters; no value is computed, and each is null until
 * set.
 */
package com.example.dpnmt.bean;

/**
 * One presale goods item, or the user's presale order of it.
 */
public class ApiYS {

    private String end_time;
    /**
     * The cost is text, so arithmetic or sorting by price needs Double.parseDouble first, because
     * as strings "100" sorts before "20".
     */
    private String goods_cost;
    private String goods_icon;
    private String goods_index;
    private String goods_name;
    /**
     * is_weikuan and presell_status are text codes, not booleans or enums; test them with a
     * literal's equals so a null field gives false instead of a NullPointerException.
     */
    private String is_weikuan;
    /**
     * Kept apart from goods_index: each is set through its own setter, so filling one leaves the
     * other null.
     */
    private String presell_mall_order_index;
    private String presell_status;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getGoods_cost() {
        return goods_cost;
    }

    public void setGoods_cost(String goods_cost) {
        this.goods_cost = goods_cost;
    }

    public String getGoods_icon() {
        return goods_icon;
    }

    public void setGoods_icon(String goods_icon) {
        this.goods_icon = goods_icon;
    }

    public String getGoods_index() {
        return goods_index;
    }

    public void setGoods_index(String goods_index) {
        this.goods_index = goods_index;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getIs_weikuan() {
        return is_weikuan;
    }

    public void setIs_weikuan(String is_weikuan) {
        this.is_weikuan = is_weikuan;
    }

    public String getPresell_mall_order_index() {
        return presell_mall_order_index;
    }

    public void setPresell_mall_order_index(String presell_mall_order_index) {
        this.presell_mall_order_index = presell_mall_order_index;
    }

    public String getPresell_status() {
        return presell_status;
    }

    public void setPresell_status(String presell_status) {
        this.presell_status = presell_status;
    }
}
