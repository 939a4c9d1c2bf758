package com.example.dpnmt.bean;

/**
 * The envelope of every server answer: success, msg, cmd, and data, which is kept as JSON text for the caller
 * to parse.
 */
public class BaseBean {

    private boolean success;
    private String msg;
    private String cmd;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
