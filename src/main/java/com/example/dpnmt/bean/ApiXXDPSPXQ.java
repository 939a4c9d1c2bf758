package com.example.dpnmt.bean;

/**
 * A local shop goods item.
 */
public class ApiXXDPSPXQ {

    /**
     * One parameter of the item.
     */
    public static class InfoBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
