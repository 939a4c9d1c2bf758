/*
 * Wraps one list of news entries behind plain getters and setters. Each entry has ten string
 * fields covering the id, title, intro, images, type, view count, time and a link. Nothing is
 * parsed or checked, so each format is whatever the setter receives.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * A page of industry news.
 */
public class ApiHYZXLB {

    /**
     * Null until set; the getter returns the stored list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One news item.
     */
    public static class ListBean {

        /**
         * head_img and image are two separate image strings; neither falls back to the other.
         */
        private String head_img;
        private String id;
        private String image;
        private String intro;
        private String name;
        /**
         * A count kept as text; as text, "1200" sorts before "300" unless parsed first.
         */
        private String pv;
        /**
         * Stored as given, with no date parsing.
         */
        private String time;
        private String title;
        /**
         * A plain string, with no set of allowed values here.
         */
        private String type;
        private String url;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
