/*
 * Holds two cash amounts as strings and a list of rule lines, passed straight through getters and
 * setters.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The merchant's red packet pool: its cash, the user's cash and the rules.
 */
public class ApiHBC {

    private String activity_cash;
    /**
     * Each entry is one line of text; the list is null until set and is returned as stored.
     */
    private List<String> activity_desc;
    private String user_cash;

    public String getActivity_cash() {
        return activity_cash;
    }

    public void setActivity_cash(String activity_cash) {
        this.activity_cash = activity_cash;
    }

    public List<String> getActivity_desc() {
        return activity_desc;
    }

    public void setActivity_desc(List<String> activity_desc) {
        this.activity_desc = activity_desc;
    }

    public String getUser_cash() {
        return user_cash;
    }

    public void setUser_cash(String user_cash) {
        this.user_cash = user_cash;
    }
}
