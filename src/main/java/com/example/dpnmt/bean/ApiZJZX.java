/*
 * Plain holder for an expert's own profile, reached through getter and setter pairs, plus a list
 * of CallBean entries for calls taken. Lists are stored and returned as the same objects, with no
 * copying, so a caller that edits a returned list edits this profile. Every field stays null until
 * its setter runs.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The expert's own profile with the calls taken.
 */
public class ApiZJZX {

    private List<CallBean> call;
    private String desn;
    private String head_img;
    private String name;
    /**
     * skill and skill_id are separate lists; nothing in this class keeps their lengths or order in
     * step.
     */
    private List<String> skill;
    private List<String> skill_id;
    private String title;

    public List<CallBean> getCall() {
        return call;
    }

    public void setCall(List<CallBean> call) {
        this.call = call;
    }

    public String getDesn() {
        return desn;
    }

    public void setDesn(String desn) {
        this.desn = desn;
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

    public List<String> getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(List<String> skill_id) {
        this.skill_id = skill_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One call taken.
     */
    public static class CallBean {

        /**
         * Static nested, so a CallBean can be built without an ApiZJZX instance. create_time and
         * time are separate strings, and nothing here relates them or parses either.
         */
        private String create_time;
        private String name;
        private String photo;
        private String status;
        private String time;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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
    }
}
