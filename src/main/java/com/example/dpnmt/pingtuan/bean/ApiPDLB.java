/*
 * A fastjson data holder: the reply's list key becomes list, and each element of it becomes a
 * ListBean.
 */
package com.example.dpnmt.pingtuan.bean;

import java.util.List;

/**
 * The open groups of a group-buy goods item.
 */
public class ApiPDLB {

    /**
     * Null when the reply has no list key. getList returns this same list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One open group: its leader, the places left and the seconds left.
     */
    public static class ListBean {

        private String name;
        private String num;
        private String photo;
        /**
         * A primitive long, so a reply without remain_time leaves 0 instead of null.
         */
        private long remain_time;
        /**
         * Same keys as ApiPTSPXQ.TuanListBean, except that this class reads its long from
         * remain_time and that one reads it from surplus_time.
         */
        private String tuan_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public long getRemain_time() {
            return remain_time;
        }

        public void setRemain_time(long remain_time) {
            this.remain_time = remain_time;
        }

        public String getTuan_id() {
            return tuan_id;
        }

        public void setTuan_id(String tuan_id) {
            this.tuan_id = tuan_id;
        }
    }
}
