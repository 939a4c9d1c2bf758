package com.example.dpnmt.bean;

/**
 * What the front of an ID card reads: name and number.
 */
public class ApiSFZZM {

    private String name;
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
