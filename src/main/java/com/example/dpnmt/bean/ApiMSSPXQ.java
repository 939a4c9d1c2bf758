package com.example.dpnmt.bean;

import com.example.dpnmt.pingtuan.bean.ApiPTSPXQ;

/**
 * A flash-sale goods item: the goods detail plus its session hour, flash price, status (0 not started, 1 on sale,
 * 2 ended) and the seconds left until the session starts (status 0) or ends (status 1).
 */
public class ApiMSSPXQ extends ApiPTSPXQ {

    private String hour;
    private String skill_price;
    private int skill_status;
    private long surplus_time;

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getSkill_price() {
        return skill_price;
    }

    public void setSkill_price(String skill_price) {
        this.skill_price = skill_price;
    }

    public int getSkill_status() {
        return skill_status;
    }

    public void setSkill_status(int skill_status) {
        this.skill_status = skill_status;
    }

    public long getSurplus_time() {
        return surplus_time;
    }

    public void setSurplus_time(long surplus_time) {
        this.surplus_time = surplus_time;
    }
}
