/*
 * A ListBean list behind one getter and setter pair; each entry holds seven String fields with no
 * logic, and every field is null until set.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * A page of messages.
 */
public class ApiXXLB {

    /**
     * Null until setList runs; getList returns this same list object, so callers must null-check
     * it, and edits made through it persist.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One message.
     */
    public static class ListBean {

        private String goods_icon;
        private String goods_name;
        private String message_text;
        private String message_time;
        /**
         * The message type is a text code; branch on it with equals, literal first, so a null type
         * matches nothing instead of throwing.
         */
        private String message_type;
        /**
         * order_id and order_index are separate fields; setting one does not fill the other, so
         * code that needs a particular one must read that field.
         */
        private String order_id;
        private String order_index;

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

        public String getMessage_text() {
            return message_text;
        }

        public void setMessage_text(String message_text) {
            this.message_text = message_text;
        }

        public String getMessage_time() {
            return message_time;
        }

        public void setMessage_time(String message_time) {
            this.message_time = message_time;
        }

        public String getMessage_type() {
            return message_type;
        }

        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_index() {
            return order_index;
        }

        public void setOrder_index(String order_index) {
            this.order_index = order_index;
        }
    }
}
