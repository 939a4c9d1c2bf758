/*
 * Wraps the occupation list; each ListBean holds only an icon and a name as strings, and getList
 * returns the stored list, not a copy.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The occupations to pick from.
 */
public class ApiZYLB {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One occupation.
     */
    public static class ListBean {

        /**
         * Both fields stay null until their setters run.
         */
        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
