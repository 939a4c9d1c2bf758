package com.example.dpnmt.bean;

/**
 * The answer of a picture upload: the envelope, with data holding the stored path.
 */
public class ApiTPSC extends BaseBean {
}
