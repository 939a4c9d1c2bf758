/*
 * Plain holder of a coupon's two amounts, both kept as strings, so any comparison or arithmetic on
 * them needs parsing by the caller.
 */
package com.example.dpnmt.bean;

/**
 * One coupon shown by the coupon pop-up.
 */
public class DiscountListBean {

    private String youhui_cash;
    private String youhui_man_cash;

    public String getYouhui_cash() {
        return youhui_cash;
    }

    public void setYouhui_cash(String youhui_cash) {
        this.youhui_cash = youhui_cash;
    }

    public String getYouhui_man_cash() {
        return youhui_man_cash;
    }

    public void setYouhui_man_cash(String youhui_man_cash) {
        this.youhui_man_cash = youhui_man_cash;
    }
}
