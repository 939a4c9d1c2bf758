/*
 * Plain holder for one payment option: each of the four fields is private and is read or written
 * only through its own getter and setter.
 */
package com.example.dpnmt.bean;

/**
 * One payment method; isSelected is the client-side choice.
 */
public class ApiZFLB {

    private String class_name;
    private String icon;
    /**
     * Starts false, and setSelected changes only this object, so keeping a single choice across a
     * list is up to the caller.
     */
    private boolean isSelected;
    /**
     * An int, so it reads 0 until setPay_type runs.
     */
    private int pay_type;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
