/*
 * Serializable, so it can be put in an Intent extra; all fields are public strings with no checks.
 */
package com.example.dpnmt.demo.video.login;

import java.io.Serializable;

/**
 * 通话对象（专家）
 */
public class UserModel implements Serializable {

    public String userId;
    public String expert_id;
    public String expert_type;
    public String expert_name;
    public String expert_photo;
    public String expert_zc;
}
