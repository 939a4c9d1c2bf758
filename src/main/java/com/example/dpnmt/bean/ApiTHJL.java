/*
 * Holds one call with an expert as nine String fields with plain accessors; status and comment
 * stay text, so callers compare them as strings or parse them. Unset fields are null.
 */
package com.example.dpnmt.bean;

/**
 * One call with an expert; status and comment are number strings.
 */
public class ApiTHJL {

    /**
     * A number kept as a String; compare it with the literal on the left, as in
     * "1".equals(getComment()), so that a null field gives false instead of throwing.
     */
    private String comment;
    private String create_time;
    private String expert_id;
    private String head_img;
    private String id;
    private String name;
    /**
     * Also a number in a String; Integer.parseInt on it throws when it is null or not digits, so
     * guard before converting.
     */
    private String status;
    /**
     * time and create_time are both kept, and nothing here ties one to the other.
     */
    private String time;
    private String title;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
