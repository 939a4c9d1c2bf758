package com.example.dpnmt.bean;

/**
 * The answer of a withdrawal request: the envelope only.
 */
public class ApiSQTX extends BaseBean {
}
