/*
 * Only declares a result callback: JSON data on success, a code and message on failure.
 */
package com.example.dpnmt.Live.xiaozhibo.common.net;

import org.json.JSONObject;

public class TCHTTPMgr {

    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }
}
