/*
 * Holds one favourite, which may be a goods item, a shop or a local merchant, with fields for all
 * three kinds in one flat record. Each accessor only reads or writes its field, so nothing here
 * checks which fields are filled for a given favourite, and unset ones stay null.
 */
package com.example.dpnmt.bean;

/**
 * One favourite: a goods item, a shop or a local merchant.
 */
public class ApiSCLB {

    /**
     * Kept as a String; this class does not read it.
     */
    private String activity_type;
    private String collect_data_icon;
    /** The collected goods_index, supplier_id or merchant_id (addCollect's data_id). */
    private String collect_data_id;
    /**
     * A field apart from collect_data_id; no code here links the two.
     */
    private String collect_index;
    /**
     * The cost is text; parse it before any numeric use.
     */
    private String goods_cost;
    private String goods_name;
    private String logo;
    /**
     * merchant_address, merchant_name and supplier_name are each plain Strings that stay null
     * until set.
     */
    private String merchant_address;
    private String merchant_name;
    private String supplier_name;

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getCollect_data_icon() {
        return collect_data_icon;
    }

    public void setCollect_data_icon(String collect_data_icon) {
        this.collect_data_icon = collect_data_icon;
    }

    public String getCollect_data_id() {
        return collect_data_id;
    }

    /**
     * Stores the id as given, with no check that it matches the kind of favourite.
     */
    public void setCollect_data_id(String collect_data_id) {
        this.collect_data_id = collect_data_id;
    }

    public String getCollect_index() {
        return collect_index;
    }

    public void setCollect_index(String collect_index) {
        this.collect_index = collect_index;
    }

    public String getGoods_cost() {
        return goods_cost;
    }

    public void setGoods_cost(String goods_cost) {
        this.goods_cost = goods_cost;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMerchant_address() {
        return merchant_address;
    }

    public void setMerchant_address(String merchant_address) {
        this.merchant_address = merchant_address;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }
}
