/*
 * Holds a list of address entries in a plain getter/setter container with no logic of its own.
 * Each entry keeps every part of an address as a separate string, alongside a ready-made
 * full_address. Nothing here keeps full_address in step with the separate parts, so code that
 * edits one part must update it itself.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The user's delivery addresses.
 */
public class ApiDZLB {

    /**
     * Null until setList is called; the getter hands back this same list object, so changes made
     * through it show up in the holder.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One delivery address.
     */
    public static class ListBean {

        private String address;
        /**
         * The id is a string, so ids compare with equals, not ==.
         */
        private String address_id;
        private String city_name;
        private String contacts;
        private String county_name;
        /**
         * A string, not a boolean, so any test for the default entry compares text.
         */
        private String default_address;
        private String full_address;
        private String phone;
        private String province_name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getCounty_name() {
            return county_name;
        }

        public void setCounty_name(String county_name) {
            this.county_name = county_name;
        }

        public String getDefault_address() {
            return default_address;
        }

        public void setDefault_address(String default_address) {
            this.default_address = default_address;
        }

        public String getFull_address() {
            return full_address;
        }

        public void setFull_address(String full_address) {
            this.full_address = full_address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }
    }
}
