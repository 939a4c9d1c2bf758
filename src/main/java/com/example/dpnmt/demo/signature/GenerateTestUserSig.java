/*
 * Builds a JSON object of the user id and the current time, then Base64-encodes its UTF-8 text.
 */
package com.example.dpnmt.demo.signature;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * IM 登录凭证：这里没有 IM 服务和密钥，只返回一个写明用户的未签名令牌。
 */
public class GenerateTestUserSig {

    public static String genTestUserSig(String userId) {
        JSONObject sig = new JSONObject();
        sig.put("user", userId);
        // Seconds since the epoch, not milliseconds.
        sig.put("time", System.currentTimeMillis() / 1000);
        // NO_WRAP keeps the result on one line.
        return Base64.encodeToString(sig.toJSONString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
