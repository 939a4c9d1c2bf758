package com.example.dpnmt.bean;

/**
 * A nearby merchant.
 */
public class ApiFJSJ {

    private String check_status;
    private String merchant_id;

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }
}
