/*
 * Carries one goods review as text fields plus a list of image strings; each getter and setter
 * only reads or writes its field, with no validation, and every field starts null until set.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * One review of a goods item.
 */
public class ApiPJLB {

    /**
     * The field is spelled commemt_image, and getCommemt_image and setCommemt_image keep that
     * spelling, so callers must use it as written; it stays null until set.
     */
    private List<String> commemt_image;
    private String comment_content;
    private String comment_nick;
    /**
     * The score is a String; callers parse it before any numeric use.
     */
    private String comment_score;
    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    private String comment_time;
    private String icon;
    private String sku_name;

    public List<String> getCommemt_image() {
        return commemt_image;
    }

    public void setCommemt_image(List<String> commemt_image) {
        this.commemt_image = commemt_image;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getComment_nick() {
        return comment_nick;
    }

    public void setComment_nick(String comment_nick) {
        this.comment_nick = comment_nick;
    }

    public String getComment_score() {
        return comment_score;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }
}
