/*
 * Shares a link to WeChat through its open SDK. Each getInstance call builds a new API object and
 * registers it with APP_ID. shareWebUrl then wraps the url, title and description into a webpage
 * message and sends it to a chat or the timeline. When WeChat is not installed, only a toast is
 * shown and nothing is sent.
 */
package com.example.dpnmt.tools;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Shares a web page to WeChat: scene 0 a chat, 1 the timeline. */
public class ShareManager {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private final IWXAPI api;

    private ShareManager(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static ShareManager getInstance(Context context) {
        return new ShareManager(context);
    }

    public void shareWebUrl(String url, String title, String desc, int scene) {
        if (!api.isWXAppInstalled()) {
            RxToast.info("请你先安装微信App");
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond clock makes the transaction string differ from one request to the next.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any scene other than 1 goes to a chat; for example, 0 and 5 both share to a session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
