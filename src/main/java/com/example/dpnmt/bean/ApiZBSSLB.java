package com.example.dpnmt.bean;

/**
 * One live room found by a search: the same fields as a room of the live list.
 */
public class ApiZBSSLB extends ApiZBLB.ListBean {
}
