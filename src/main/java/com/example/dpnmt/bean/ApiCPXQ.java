/*
 * Carries one dish's full detail as plain String fields with getters and setters and no other
 * logic. The fields cover ids, name, category name, price, description, url, merchant id, and the
 * sale, send and status values.
 */
package com.example.dpnmt.bean;

public class ApiCPXQ {

    /**
     * Every field stays null until its setter runs.
     */
    private String dishes_id;
    private String dishes_name;
    /**
     * dishes_classify_id and dishes_classify_name are stored separately, and nothing here keeps
     * them consistent.
     */
    private String dishes_classify_id;
    private String dishes_classify_name;
    /**
     * The price is kept as text such as "8.00". Parsing and formatting are left to callers, and a
     * null price stays null.
     */
    private String dishes_price;
    private String dishes_desc;
    /**
     * No base address is joined here; the value is returned exactly as it was set.
     */
    private String dishes_url;
    private String dishes_merchant_id;
    private String dishes_sale;
    private String dishes_send;
    /**
     * Status stays a raw String; this class gives its values no meaning and checks none.
     */
    private String dishes_status;

    public String getDishes_classify_name() {
        return dishes_classify_name;
    }

    public void setDishes_classify_name(String dishes_classify_name) {
        this.dishes_classify_name = dishes_classify_name;
    }

    public String getDishes_id() {
        return dishes_id;
    }

    public void setDishes_id(String dishes_id) {
        this.dishes_id = dishes_id;
    }

    public String getDishes_name() {
        return dishes_name;
    }

    public void setDishes_name(String dishes_name) {
        this.dishes_name = dishes_name;
    }

    public String getDishes_classify_id() {
        return dishes_classify_id;
    }

    public void setDishes_classify_id(String dishes_classify_id) {
        this.dishes_classify_id = dishes_classify_id;
    }

    public String getDishes_price() {
        return dishes_price;
    }

    public void setDishes_price(String dishes_price) {
        this.dishes_price = dishes_price;
    }

    public String getDishes_desc() {
        return dishes_desc;
    }

    public void setDishes_desc(String dishes_desc) {
        this.dishes_desc = dishes_desc;
    }

    public String getDishes_url() {
        return dishes_url;
    }

    public void setDishes_url(String dishes_url) {
        this.dishes_url = dishes_url;
    }

    public String getDishes_merchant_id() {
        return dishes_merchant_id;
    }

    public void setDishes_merchant_id(String dishes_merchant_id) {
        this.dishes_merchant_id = dishes_merchant_id;
    }

    public String getDishes_sale() {
        return dishes_sale;
    }

    public void setDishes_sale(String dishes_sale) {
        this.dishes_sale = dishes_sale;
    }

    public String getDishes_send() {
        return dishes_send;
    }

    public void setDishes_send(String dishes_send) {
        this.dishes_send = dishes_send;
    }

    public String getDishes_status() {
        return dishes_status;
    }

    public void setDishes_status(String dishes_status) {
        this.dishes_status = dishes_status;
    }
}
