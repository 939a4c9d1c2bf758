/*
 * Carries four strings through plain getters and setters: two for the carrier and tracking number,
 * and two times.
 */
package com.example.dpnmt.bean;

/**
 * The shipping of an exchange: carrier, tracking number and its times.
 */
public class ApiHHTJ {

    /**
     * Both times are stored as text in the form they are set; nothing here parses or orders them.
     */
    private String apply_time;
    private String express_company;
    /**
     * Kept as a string, so leading zeros in the number are kept.
     */
    private String express_number;
    private String submit_time;

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getExpress_company() {
        return express_company;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }
}
