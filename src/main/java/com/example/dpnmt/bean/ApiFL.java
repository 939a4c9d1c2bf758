/*
 * Nests categories two deep: the outer list holds top-level entries, and each carries its own list
 * of child entries with an id, name and image. These are plain holders only; every field starts
 * null and every getter returns the stored object as it is.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The goods categories, two levels.
 */
public class ApiFL {

    /**
     * Null when never set, so callers that iterate it must check for null first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A first-level category with its sub-categories.
     */
    public static class ListBean {

        private String name;
        private String sort_id;
        /**
         * Each top-level entry owns this list; it can be null or empty apart from its siblings.
         */
        private List<TwoListBean> twoList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSort_id() {
            return sort_id;
        }

        public void setSort_id(String sort_id) {
            this.sort_id = sort_id;
        }

        public List<TwoListBean> getTwoList() {
            return twoList;
        }

        public void setTwoList(List<TwoListBean> twoList) {
            this.twoList = twoList;
        }

        /**
         * A sub-category.
         */
        public static class TwoListBean {

            /**
             * Held apart from the parent's sort_id, so a child on its own does not say which
             * top-level entry it sits under.
             */
            private String id;
            private String img;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
