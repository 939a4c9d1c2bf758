package com.example.dpnmt.bean;

import java.util.List;

/**
 * An expert's home page with the reviews.
 */
public class ApiZJZY extends ApiZJLB {

    private List<ApiZJPJLB> assess;

    public List<ApiZJPJLB> getAssess() {
        return assess;
    }

    public void setAssess(List<ApiZJPJLB> assess) {
        this.assess = assess;
    }
}
