/*
 * A list of ListBean entries behind one getter and setter pair; each entry holds seventeen String
 * fields, and nothing in either class computes or checks a value.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * A page of live rooms.
 */
public class ApiZBLB {

    /**
     * Null until setList runs; getList returns this same list, so callers need a null check, and
     * their edits persist in the object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One live room or replay.
     */
    public static class ListBean {

        private String account_id;
        /**
         * The duration is text, not a number; formatting it or adding durations needs parsing
         * first, which throws NumberFormatException on non-numeric text.
         */
        private String duration;
        /**
         * start_time and end_time are independent text fields; nothing here parses them or checks
         * that the end comes after the start.
         */
        private String end_time;
        /**
         * is_secret and status are text codes; test them with a literal's equals so a null field
         * gives false rather than a NullPointerException.
         */
        private String is_secret;
        private String living_cover;
        /**
         * living_group_id and living_id are set separately; filling one leaves the other
         * unchanged.
         */
        private String living_group_id;
        private String living_id;
        /**
         * name, phone and photo sit on the room entry itself, and each is null until set.
         */
        private String name;
        private String phone;
        private String photo;
        /**
         * pull_url and video_url are separate fields, each null until set; code that chooses
         * between them must check the one it uses.
         */
        private String pull_url;
        private String secret_key;
        private String start_time;
        private String status;
        private String title;
        /**
         * The online count is text; sorting rooms by it needs parsing, because as strings "100"
         * sorts before "9".
         */
        private String total_online;
        private String video_url;

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getIs_secret() {
            return is_secret;
        }

        public void setIs_secret(String is_secret) {
            this.is_secret = is_secret;
        }

        public String getLiving_cover() {
            return living_cover;
        }

        public void setLiving_cover(String living_cover) {
            this.living_cover = living_cover;
        }

        public String getLiving_group_id() {
            return living_group_id;
        }

        public void setLiving_group_id(String living_group_id) {
            this.living_group_id = living_group_id;
        }

        public String getLiving_id() {
            return living_id;
        }

        public void setLiving_id(String living_id) {
            this.living_id = living_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPull_url() {
            return pull_url;
        }

        public void setPull_url(String pull_url) {
            this.pull_url = pull_url;
        }

        public String getSecret_key() {
            return secret_key;
        }

        public void setSecret_key(String secret_key) {
            this.secret_key = secret_key;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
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

        public String getTotal_online() {
            return total_online;
        }

        public void setTotal_online(String total_online) {
            this.total_online = total_online;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }
}
