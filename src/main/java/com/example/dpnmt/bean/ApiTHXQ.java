/*
 * Holds one refund record's details: goods coupon, name, icon, norms, price, cost and count,
 * supplier_name, three time strings, refund_order, a current step, two pairs of express name and
 * number, a refuse reason, one nested ReturnAddressBean and a list of StepArrBean entries that
 * each pair an int step with a stepName. The class only stores and returns values; nothing here
 * checks that step matches an entry in stepArr or that the nested objects are present.
 */
package com.example.dpnmt.bean;

import java.util.List;

public class ApiTHXQ {

    private String refund_goods_coupon;
    private String refund_goods_name;
    private String supplier_name;
    private String refund_goods_icon;
    private String refund_goods_norms;
    private String refund_goods_price;
    /**
     * total_price is an int while refund_goods_price and refund_goods_cost are Strings, so the
     * total reads as a number directly but the per-item values need parsing; an absent total reads
     * as 0, which a caller cannot tell apart from a real zero.
     */
    private int total_price;
    private String refund_goods_cost;
    private String refund_goods_count;
    /**
     * refund_time, check_time and payment_time are kept as raw Strings with no parsing, so their
     * format is whatever the setter received, and ordering them needs a parse step outside this
     * class.
     */
    private String refund_time;
    private String check_time;
    private String payment_time;
    private String refund_order;
    /**
     * step is an int that stays 0 until setStep runs; StepArrBean.step is also an int, so the
     * current step can be compared to each entry with == and no parsing.
     */
    private int step;
    private String express_number;
    private String express_name;
    /**
     * An exchange's replacement goods as the shop sent them (ActivityHHXQ).
     */
    private String barter_express_name;
    private String barter_express_number;
    /**
     * return_address stays null unless a ReturnAddressBean is set, so a caller reading contact,
     * tel, address or post_code must check it first or risk a NullPointerException.
     */
    private ReturnAddressBean return_address;
    private String refund_refuse_reason;
    /**
     * stepArr is null until set; getStepArr returns the stored list reference itself, not a copy,
     * so edits made through it change this object's state.
     */
    private List<StepArrBean> stepArr;

    public String getRefund_goods_coupon() {
        return refund_goods_coupon;
    }

    public void setRefund_goods_coupon(String refund_goods_coupon) {
        this.refund_goods_coupon = refund_goods_coupon;
    }

    public String getRefund_goods_name() {
        return refund_goods_name;
    }

    public void setRefund_goods_name(String refund_goods_name) {
        this.refund_goods_name = refund_goods_name;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getRefund_goods_icon() {
        return refund_goods_icon;
    }

    public void setRefund_goods_icon(String refund_goods_icon) {
        this.refund_goods_icon = refund_goods_icon;
    }

    public String getRefund_goods_norms() {
        return refund_goods_norms;
    }

    public void setRefund_goods_norms(String refund_goods_norms) {
        this.refund_goods_norms = refund_goods_norms;
    }

    public String getRefund_goods_price() {
        return refund_goods_price;
    }

    public void setRefund_goods_price(String refund_goods_price) {
        this.refund_goods_price = refund_goods_price;
    }

    public int getTotal_price() {
        return total_price;
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    public String getRefund_goods_cost() {
        return refund_goods_cost;
    }

    public void setRefund_goods_cost(String refund_goods_cost) {
        this.refund_goods_cost = refund_goods_cost;
    }

    public String getRefund_goods_count() {
        return refund_goods_count;
    }

    public void setRefund_goods_count(String refund_goods_count) {
        this.refund_goods_count = refund_goods_count;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getRefund_order() {
        return refund_order;
    }

    public void setRefund_order(String refund_order) {
        this.refund_order = refund_order;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getBarter_express_name() {
        return barter_express_name;
    }

    public void setBarter_express_name(String barter_express_name) {
        this.barter_express_name = barter_express_name;
    }

    public String getBarter_express_number() {
        return barter_express_number;
    }

    public void setBarter_express_number(String barter_express_number) {
        this.barter_express_number = barter_express_number;
    }

    public ReturnAddressBean getReturn_address() {
        return return_address;
    }

    public void setReturn_address(ReturnAddressBean return_address) {
        this.return_address = return_address;
    }

    public String getRefund_refuse_reason() {
        return refund_refuse_reason;
    }

    public void setRefund_refuse_reason(String refund_refuse_reason) {
        this.refund_refuse_reason = refund_refuse_reason;
    }

    public List<StepArrBean> getStepArr() {
        return stepArr;
    }

    public void setStepArr(List<StepArrBean> stepArr) {
        this.stepArr = stepArr;
    }

    /**
     * Plain holder for four address Strings; each is null until its setter runs.
     */
    public static class ReturnAddressBean {

        private String contact;
        private String tel;
        private String address;
        private String post_code;

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPost_code() {
            return post_code;
        }

        public void setPost_code(String post_code) {
            this.post_code = post_code;
        }
    }

    /**
     * Pairs an int step with its stepName; nothing keeps the entries ordered or unique, so
     * duplicate or missing step values stay exactly as received.
     */
    public static class StepArrBean {

        private int step;
        private String stepName;

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public String getStepName() {
            return stepName;
        }

        public void setStepName(String stepName) {
            this.stepName = stepName;
        }
    }
}
