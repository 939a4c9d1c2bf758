/*
 * Carries one coupon as seven string fields with getters and setters and no logic of its own.
 */
package com.example.dpnmt.bean;

/**
 * A shop coupon the shopper can claim; status "0" means not claimed yet.
 */
public class ApiDPYHJ {

    private String activity_id;
    /**
     * Kept as a string, so checks compare text such as "0" rather than numbers.
     */
    private String status;
    private String supplier_id;
    /**
     * youhui_cash and youhui_man_cash are both strings, so callers parse them before any
     * arithmetic.
     */
    private String youhui_cash;
    /**
     * The start and end times are strings, and nothing checks that the start comes before the end.
     */
    private String youhui_end_time;
    private String youhui_man_cash;
    private String youhui_start_time;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getYouhui_cash() {
        return youhui_cash;
    }

    public void setYouhui_cash(String youhui_cash) {
        this.youhui_cash = youhui_cash;
    }

    public String getYouhui_end_time() {
        return youhui_end_time;
    }

    public void setYouhui_end_time(String youhui_end_time) {
        this.youhui_end_time = youhui_end_time;
    }

    public String getYouhui_man_cash() {
        return youhui_man_cash;
    }

    public void setYouhui_man_cash(String youhui_man_cash) {
        this.youhui_man_cash = youhui_man_cash;
    }

    public String getYouhui_start_time() {
        return youhui_start_time;
    }

    public void setYouhui_start_time(String youhui_start_time) {
        this.youhui_start_time = youhui_start_time;
    }
}
