/*
 * Holds one call's signalling fields; Gson turns it to and from the JSON body of a custom IM
 * message, private partner included.
 */
package com.example.dpnmt.demo.video.model;

import java.util.List;

/**
 * 通话信令，以 JSON 作为自定义 IM 消息发送。
 */
public class CallModel {

    public int version;
    public String callId;
    public int roomId;
    public int action;
    public List<String> invitedList;
    public int duration;
    public String title;
    public String url;
    private String partner;

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }
}
