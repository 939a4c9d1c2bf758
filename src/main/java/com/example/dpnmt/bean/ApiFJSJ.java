/*
 * Carries one merchant's id, name, logo, status and distance as five strings through plain getters
 * and setters, with no logic.
 */
package com.example.dpnmt.bean;

/**
 * A nearby merchant.
 */
public class ApiFJSJ {

    /**
     * Kept as text; callers that branch on the status compare strings.
     */
    private String check_status;
    private String merchant_id;
    private String merchant_name;
    private String logo;
    /**
     * A string, so sorting by distance needs parsing first; as text, "10" comes before "9".
     */
    private String distance;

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

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
