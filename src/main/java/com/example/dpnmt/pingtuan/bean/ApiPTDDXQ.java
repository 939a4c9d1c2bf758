/*
 * Flat fastjson target for one group-buy order: each goods, price, join_, time and status key maps
 * to one String field of the same name, and the photo key maps to a list of PhotoBean.
 */
package com.example.dpnmt.pingtuan.bean;

import java.util.List;

/**
 * A group-buy order in detail.
 */
public class ApiPTDDXQ {

    /**
     * The money fields express_price, group_goods_price and total_price are Strings holding the
     * server text; nothing here parses them.
     */
    private String express_price;
    private String goods_icon;
    private String goods_name;
    private String goods_norm;
    private String group_goods_price;
    private String group_master_id;
    /**
     * Every time field (group_success_time, join_time, pay_time and refund_time) is a String, so
     * its format is whatever the server sends, and a missing one stays null.
     */
    private String group_success_time;
    private String join_address;
    /**
     * join_contacts, join_phone and join_address arrive as three separate strings. Nothing here
     * combines them into one line, as ActivityPTQRDD does with its four address parts.
     */
    private String join_contacts;
    private String join_order_id;
    private String join_phone;
    private String join_time;
    private String pay_time;
    /**
     * The photo key holds a list here, and each PhotoBean inside it has its own photo key holding
     * a single string.
     */
    private List<PhotoBean> photo;
    private String refund_time;
    private String remarks;
    private String total_price;
    private String tuan_status;

    public String getExpress_price() {
        return express_price;
    }

    public void setExpress_price(String express_price) {
        this.express_price = express_price;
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

    public String getGoods_norm() {
        return goods_norm;
    }

    public void setGoods_norm(String goods_norm) {
        this.goods_norm = goods_norm;
    }

    public String getGroup_goods_price() {
        return group_goods_price;
    }

    public void setGroup_goods_price(String group_goods_price) {
        this.group_goods_price = group_goods_price;
    }

    public String getGroup_master_id() {
        return group_master_id;
    }

    public void setGroup_master_id(String group_master_id) {
        this.group_master_id = group_master_id;
    }

    public String getGroup_success_time() {
        return group_success_time;
    }

    public void setGroup_success_time(String group_success_time) {
        this.group_success_time = group_success_time;
    }

    public String getJoin_address() {
        return join_address;
    }

    public void setJoin_address(String join_address) {
        this.join_address = join_address;
    }

    public String getJoin_contacts() {
        return join_contacts;
    }

    public void setJoin_contacts(String join_contacts) {
        this.join_contacts = join_contacts;
    }

    public String getJoin_order_id() {
        return join_order_id;
    }

    public void setJoin_order_id(String join_order_id) {
        this.join_order_id = join_order_id;
    }

    public String getJoin_phone() {
        return join_phone;
    }

    public void setJoin_phone(String join_phone) {
        this.join_phone = join_phone;
    }

    public String getJoin_time() {
        return join_time;
    }

    public void setJoin_time(String join_time) {
        this.join_time = join_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<PhotoBean> getPhoto() {
        return photo;
    }

    public void setPhoto(List<PhotoBean> photo) {
        this.photo = photo;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTuan_status() {
        return tuan_status;
    }

    public void setTuan_status(String tuan_status) {
        this.tuan_status = tuan_status;
    }

    /**
     * One member of the group.
     */
    public static class PhotoBean {

        private String photo;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
