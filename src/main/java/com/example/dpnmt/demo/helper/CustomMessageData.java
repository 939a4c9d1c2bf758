/*
 * Holds a custom message's title and url, both empty by default.
 */
package com.example.dpnmt.demo.helper;

public class CustomMessageData {

    public String title = "";
    public String url = "";

}
