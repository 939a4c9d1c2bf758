/*
 * Holds one order's detail: contact and address data, times, prices and deductions, status fields,
 * and a goods_list of GoodsListBean rows, one per item. Every value, including amounts and counts,
 * is a String with a plain getter and setter. Nothing is parsed, validated or computed, so the
 * total is never checked against item prices or deductions here. Setters keep the caller's
 * references, and goods_list stays null until set.
 */
package com.example.dpnmt.bean;

import java.util.List;

public class ApiDDXQ {

    /**
     * order_id and order_index are separate fields; this class does not tie one to the other.
     */
    private String order_id;
    /**
     * All three times are stored as the raw strings received, with no format or time zone applied;
     * formatting is left to callers.
     */
    private String confirm_time;
    private String order_time;
    private String payment_time;
    /**
     * The freight, the total and the three deduct fields are text such as "25.00". Any sum, such
     * as the total minus deductions, must be computed by the caller after parsing, since no
     * arithmetic happens here.
     */
    private String order_freight_price;
    private String order_total_price;
    /**
     * Phone, contact name and address are stored exactly as given, with no trimming or format
     * check.
     */
    private String order_phone;
    private String order_contacts;
    private String order_address;
    private String supplier_name;
    /**
     * The status, type, payment and supplier fields are raw codes or text. This class assigns them
     * no meaning and accepts any value, including null.
     */
    private String order_status;
    private String order_type;
    /**
     * The remark may be null or empty, and no length limit is enforced here.
     */
    private String order_remark;
    private String order_coupo;
    private String order_index;
    private String order_deduct_price;
    private String order_deduct_manjian;
    private String order_deduct_youhui;
    private String order_supplier;
    private String order_payment;


    public String getOrder_payment() {
        return order_payment;
    }

    public void setOrder_payment(String order_payment) {
        this.order_payment = order_payment;
    }

    /**
     * order_supplier is a separate field from supplier_name, and the two are never synchronized
     * here.
     */
    public String getOrder_supplier() {
        return order_supplier;
    }

    public void setOrder_supplier(String order_supplier) {
        this.order_supplier = order_supplier;
    }

    public String getOrder_deduct_youhui() {
        return order_deduct_youhui;
    }

    public void setOrder_deduct_youhui(String order_deduct_youhui) {
        this.order_deduct_youhui = order_deduct_youhui;
    }

    public String getOrder_deduct_manjian() {
        return order_deduct_manjian;
    }

    public void setOrder_deduct_manjian(String order_deduct_manjian) {
        this.order_deduct_manjian = order_deduct_manjian;
    }

    public String getOrder_deduct_price() {
        return order_deduct_price;
    }

    public void setOrder_deduct_price(String order_deduct_price) {
        this.order_deduct_price = order_deduct_price;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_index() {
        return order_index;
    }

    public void setOrder_index(String order_index) {
        this.order_index = order_index;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_remark() {
        return order_remark;
    }

    public void setOrder_remark(String order_remark) {
        this.order_remark = order_remark;
    }

    public String getOrder_coupo() {
        return order_coupo;
    }

    public void setOrder_coupo(String order_coupo) {
        this.order_coupo = order_coupo;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getOrder_freight_price() {
        return order_freight_price;
    }

    public void setOrder_freight_price(String order_freight_price) {
        this.order_freight_price = order_freight_price;
    }

    public String getOrder_total_price() {
        return order_total_price;
    }

    public void setOrder_total_price(String order_total_price) {
        this.order_total_price = order_total_price;
    }

    public String getOrder_phone() {
        return order_phone;
    }

    public void setOrder_phone(String order_phone) {
        this.order_phone = order_phone;
    }

    public String getOrder_contacts() {
        return order_contacts;
    }

    public void setOrder_contacts(String order_contacts) {
        this.order_contacts = order_contacts;
    }

    public String getOrder_address() {
        return order_address;
    }

    public void setOrder_address(String order_address) {
        this.order_address = order_address;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    /**
     * This field is declared after the scalar accessors but belongs to the same object. It is null
     * until setGoods_list runs, so check it before iterating.
     */
    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * Stores the given list itself, so edits made through either reference show in both.
     */
    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One item of the order: its ids and indexes, name, sku, norms, icon, after-sale marker,
     * count, price, cost, a jump type, and an express name and number.
     */
    public static class GoodsListBean {
        private String goods_id;
        /**
         * order_goods_index, goods_index and sku_index are independent Strings; nothing here links
         * them to goods_id.
         */
        private String order_goods_index;
        private String goods_status;
        private String goods_index;
        private String goods_name;
        private String sku_index;
        private String goods_norms;
        private String goods_icon;
        /**
         * goods_after_sale and goods_status are raw strings with no check on their allowed values.
         */
        private String goods_after_sale;
        /**
         * Count, price and cost are all text, for example count "2" with price "9.90". A line
         * total such as 19.80 is never stored or computed here.
         */
        private String goods_count;
        private String goods_price;
        private String goods_cost;
        /**
         * jump_type is kept as an uninterpreted String; any branching on it happens outside this
         * class.
         */
        private String jump_type;
        /**
         * The express name and number are stored per item, so items of one order can carry
         * different values.
         */
        private String express_name;
        private String express_number;

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getOrder_goods_index() {
            return order_goods_index;
        }

        public void setOrder_goods_index(String order_goods_index) {
            this.order_goods_index = order_goods_index;
        }

        public String getGoods_status() {
            return goods_status;
        }

        public void setGoods_status(String goods_status) {
            this.goods_status = goods_status;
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

        public String getSku_index() {
            return sku_index;
        }

        public void setSku_index(String sku_index) {
            this.sku_index = sku_index;
        }

        public String getGoods_norms() {
            return goods_norms;
        }

        public void setGoods_norms(String goods_norms) {
            this.goods_norms = goods_norms;
        }

        public String getGoods_icon() {
            return goods_icon;
        }

        public void setGoods_icon(String goods_icon) {
            this.goods_icon = goods_icon;
        }

        public String getGoods_after_sale() {
            return goods_after_sale;
        }

        public void setGoods_after_sale(String goods_after_sale) {
            this.goods_after_sale = goods_after_sale;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_cost() {
            return goods_cost;
        }

        public void setGoods_cost(String goods_cost) {
            this.goods_cost = goods_cost;
        }

        public String getExpress_name() {
            return express_name;
        }

        public void setExpress_name(String express_name) {
            this.express_name = express_name;
        }

        public String getExpress_number() {
            return express_number;
        }

        public void setExpress_number(String express_number) {
            this.express_number = express_number;
        }
    }
}
