/*
 * Plain holder for one review's five text values, each reached only through its getter and setter;
 * ApiZJZY keeps a list of these.
 */
package com.example.dpnmt.bean;

/**
 * One review of an expert.
 */
public class ApiZJPJLB {

    private String content;
    private String name;
    private String photo;
    /**
     * star and time are strings; nothing here parses them or checks their format.
     */
    private String star;
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
