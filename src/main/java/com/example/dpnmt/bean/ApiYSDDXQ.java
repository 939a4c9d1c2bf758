/*
 * A flat record of nineteen String fields with plain getters and setters. Nothing is computed,
 * validated or linked between fields, so every amount and time is stored exactly as set and starts
 * out null.
 */
package com.example.dpnmt.bean;

/**
 * A presale order: the buyer's address, the goods, the deposit (yushou_cash), balance (weikuan), freight and total,
 * the times it was placed, its deposit paid and its balance paid ("0" not yet) and its presell_status ("4" failed).
 */
public class ApiYSDDXQ {

    private String express_price;
    private String goods_cost;
    /**
     * The count is held as text; multiply it by goods_cost only after parsing both, for example
     * "2" × "45.00" = 90.00.
     */
    private String goods_count;
    private String goods_icon;
    private String goods_index;
    private String goods_name;
    /**
     * order_address, order_contacts and order_phone are separate free-text fields with no format
     * check; each may be null.
     */
    private String order_address;
    private String order_contacts;
    private String order_id;
    private String order_phone;
    private String order_remark;
    private String order_time;
    /**
     * The total is text and is not derived from the other amounts here. Summing parts such as "30"
     * and "70" into 100 needs each one parsed, and Double.parseDouble throws NumberFormatException
     * on non-numeric text.
     */
    private String order_total_price;
    /**
     * payment_time and weikuan_time are separate fields; setting one leaves the other unchanged,
     * and nothing checks their order.
     */
    private String payment_time;
    /**
     * The status is a text code; compare it with equals, literal first, as in
     * "4".equals(getPresell_status()), so null gives false rather than throwing.
     */
    private String presell_status;
    private String sku_name;
    private String weikuan;
    private String weikuan_time;
    /**
     * yushou_cash and weikuan are stored apart from goods_cost and order_total_price; the object
     * keeps whatever each setter was given, with no check that the amounts add up.
     */
    private String yushou_cash;

    public String getExpress_price() {
        return express_price;
    }

    public void setExpress_price(String express_price) {
        this.express_price = express_price;
    }

    public String getGoods_cost() {
        return goods_cost;
    }

    public void setGoods_cost(String goods_cost) {
        this.goods_cost = goods_cost;
    }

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

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getPresell_status() {
        return presell_status;
    }

    public void setPresell_status(String presell_status) {
        this.presell_status = presell_status;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getWeikuan() {
        return weikuan;
    }

    public void setWeikuan(String weikuan) {
        this.weikuan = weikuan;
    }

    public String getWeikuan_time() {
        return weikuan_time;
    }

    public void setWeikuan_time(String weikuan_time) {
        this.weikuan_time = weikuan_time;
    }

    public String getYushou_cash() {
        return yushou_cash;
    }

    public void setYushou_cash(String yushou_cash) {
        this.yushou_cash = yushou_cash;
    }
}
