/*
 * Wraps one list of comment entries; each entry carries thirteen String values (icon, content,
 * three scores, images, index, nick, order id, praise, reason, status, time) and its own nested
 * list of CommentListBean goods lines, each with cost, icon, name, index and count. Values go in
 * through setters from the outer list downward and come out through getters in the same nesting.
 * No logic links the levels, so an entry's comment_order_id is never checked against its goods
 * lines.
 */
package com.example.dpnmt.bean;

import java.util.List;

public class ApiWDPL {

    /**
     * Null until set; getList returns the same reference that setList received, so a caller
     * walking list and then each comment_list must check every level for null.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String comment_icon;
        private String comment_content;
        /**
         * The three scores are Strings, so averaging them requires parsing: for example "4", "5"
         * and "3" parse to 4, 5 and 3 and average to 4, while a null score makes the parse throw.
         */
        private String comment_express_score;
        /**
         * comment_images is a single String, not a list, so any splitting into several images
         * happens outside this class.
         */
        private String comment_images;
        private String comment_index;
        private String comment_nick;
        private String comment_order_id;
        /**
         * comment_praise and comment_status are kept as raw text with no checks, so any code that
         * treats them as flags must compare against the exact values received.
         */
        private String comment_praise;
        private String comment_reason;
        private String comment_score;
        private String comment_service_score;
        private String comment_status;
        private String comment_time;
        /**
         * comment_list is null when never set, and nothing here turns null into an empty list, so
         * callers must handle both a null list and an empty one.
         */
        private List<CommentListBean> comment_list;

        public String getComment_icon() {
            return comment_icon;
        }

        public void setComment_icon(String comment_icon) {
            this.comment_icon = comment_icon;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getComment_express_score() {
            return comment_express_score;
        }

        public void setComment_express_score(String comment_express_score) {
            this.comment_express_score = comment_express_score;
        }

        public String getComment_images() {
            return comment_images;
        }

        public void setComment_images(String comment_images) {
            this.comment_images = comment_images;
        }

        public String getComment_index() {
            return comment_index;
        }

        public void setComment_index(String comment_index) {
            this.comment_index = comment_index;
        }

        public String getComment_nick() {
            return comment_nick;
        }

        public void setComment_nick(String comment_nick) {
            this.comment_nick = comment_nick;
        }

        public String getComment_order_id() {
            return comment_order_id;
        }

        public void setComment_order_id(String comment_order_id) {
            this.comment_order_id = comment_order_id;
        }

        public String getComment_praise() {
            return comment_praise;
        }

        public void setComment_praise(String comment_praise) {
            this.comment_praise = comment_praise;
        }

        public String getComment_reason() {
            return comment_reason;
        }

        public void setComment_reason(String comment_reason) {
            this.comment_reason = comment_reason;
        }

        public String getComment_score() {
            return comment_score;
        }

        public void setComment_score(String comment_score) {
            this.comment_score = comment_score;
        }

        public String getComment_service_score() {
            return comment_service_score;
        }

        public void setComment_service_score(String comment_service_score) {
            this.comment_service_score = comment_service_score;
        }

        public String getComment_status() {
            return comment_status;
        }

        public void setComment_status(String comment_status) {
            this.comment_status = comment_status;
        }

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        /**
         * Static nested class, so it holds no reference to an outer ListBean and can be created on
         * its own; each of its five Strings is null until set.
         */
        public static class CommentListBean {

            /**
             * goods_cost and goods_count are Strings, so a line total such as cost "12.5" times
             * count "2", giving 25, needs both values parsed first.
             */
            private String goods_cost;
            private String goods_icon;
            private String goods_name;
            private String goods_index;
            private String goods_count;

            public String getGoods_cost() {
                return goods_cost;
            }

            public void setGoods_cost(String goods_cost) {
                this.goods_cost = goods_cost;
            }

            public String getGoods_icon() {
                return goods_icon;
            }

            public void setGoods_icon(String goods_icon) {
                this.goods_icon = goods_icon;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_index() {
                return goods_index;
            }

            public void setGoods_index(String goods_index) {
                this.goods_index = goods_index;
            }

            public String getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(String goods_count) {
                this.goods_count = goods_count;
            }
        }
    }
}
