/*
 * A flat record of one order: shop fields, buyer fields, status and times, plus a list of goods
 * lines in the nested GoodsListBean. Every value is a String except is_comment, a boolean, and
 * goods_list. There is no logic, only getters and setters, and each field starts out null or
 * false.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * A local shop order in detail.
 */
public class ApiXXDP_DDXQ {

    private String confirm_time;
    /**
     * Null until setGoods_list is called; the getter returns the stored list itself, so edits made
     * through it change this order.
     */
    private List<GoodsListBean> goods_list;
    /**
     * A primitive boolean, so an order whose data never set it reads false; its getter follows the
     * JavaBeans is-prefix rule and is named isIs_comment.
     */
    private boolean is_comment;
    private String merchant_id;
    /**
     * Coordinates are text; Double.parseDouble turns each into a number, throwing
     * NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String merchant_latitude;
    private String merchant_logo;
    private String merchant_longitude;
    private String merchant_name;
    private String merchant_tel;
    private String order_address;
    private String order_contacts;
    private String order_id;
    private String order_phone;
    /**
     * order_remark is free text with no length or format check and may be null, so display code
     * must handle both.
     */
    private String order_remark;
    /**
     * Status and type are text codes; compare them with equals, literal first, so a null field
     * gives false instead of throwing.
     */
    private String order_status;
    /**
     * order_time, payment_time and confirm_time are plain text, with no parsing or ordering check
     * here; each stays null until its setter runs.
     */
    private String order_time;
    /**
     * The total is text and is not derived from goods_list here. Summing the lines, for example 2
     * × "4.00" plus 1 × "6.00" = 14.00, can give a different figure, and nothing corrects either
     * value.
     */
    private String order_total_price;
    private String order_type;
    private String payment_time;

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public boolean isIs_comment() {
        return is_comment;
    }

    public void setIs_comment(boolean is_comment) {
        this.is_comment = is_comment;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getMerchant_latitude() {
        return merchant_latitude;
    }

    public void setMerchant_latitude(String merchant_latitude) {
        this.merchant_latitude = merchant_latitude;
    }

    public String getMerchant_logo() {
        return merchant_logo;
    }

    public void setMerchant_logo(String merchant_logo) {
        this.merchant_logo = merchant_logo;
    }

    public String getMerchant_longitude() {
        return merchant_longitude;
    }

    public void setMerchant_longitude(String merchant_longitude) {
        this.merchant_longitude = merchant_longitude;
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

    public String getOrder_address() {
        return order_address;
    }

    public void setOrder_address(String order_address) {
        this.order_address = order_address;
    }

    public String getOrder_contacts() {
        return order_contacts;
    }

    public void setOrder_contacts(String order_contacts) {
        this.order_contacts = order_contacts;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_phone() {
        return order_phone;
    }

    public void setOrder_phone(String order_phone) {
        this.order_phone = order_phone;
    }

    public String getOrder_remark() {
        return order_remark;
    }

    public void setOrder_remark(String order_remark) {
        this.order_remark = order_remark;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_total_price() {
        return order_total_price;
    }

    public void setOrder_total_price(String order_total_price) {
        this.order_total_price = order_total_price;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    /**
     * One goods line of the order.
     */
    public static class GoodsListBean {

        /**
         * Count and price are text; a line's amount is count × price after parsing, so count "3"
         * and price "2.50" give 7.50.
         */
        private String goods_count;
        private String goods_icon;
        private String goods_name;
        private String goods_price;

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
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

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }
    }
}
