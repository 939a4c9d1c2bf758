/*
 * Plain holder for one expert's listing values, read and written only through getter and setter
 * pairs. ApiZJZY extends it to add the expert's reviews, so any field added here also appears on
 * that home-page type.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * One expert of the list.
 */
public class ApiZJLB {

    private String account_id;
    private String desn;
    private String expert_id;
    private String head_img;
    private String name;
    /**
     * getSkill returns this same list object, not a copy, so changes made through it show here; it
     * stays null until setSkill runs.
     */
    private List<String> skill;
    /**
     * star and status are held as text, so any numeric use of them needs parsing by the caller.
     */
    private String star;
    private String status;
    private String title;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getDesn() {
        return desn;
    }

    public void setDesn(String desn) {
        this.desn = desn;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getSkill() {
        return skill;
    }

    public void setSkill(List<String> skill) {
        this.skill = skill;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
