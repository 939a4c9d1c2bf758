package com.example.dpnmt.net;

import com.example.dpnmt.tools.PreferencesManager;

/**
 * Server addresses and preference keys. The API and CDN bases come from the remote config that ActivityStart
 * stores as "BASEURL" and "DOMAIN".
 */
public class Cofig {

    /** Preference key of the signed-in user's token. */
    public static final String TOKEN = "token";
    /** Preference key of the chosen location (JSON with LATITUDE, LONGITUDE, TITLE). */
    public static final String LOCATION = "location";
    /** Sent as "p", and the prefix of a shop's payment QR content, the one the home scanner opens as that shop. */
    public static final String P = "mer_";
    /** Base of the region lists (api/region.php). */
    public static final String CDNCS = "https://region.example/";

    /** Web pages, relative to the CDN (see DataUtils.web). */
    public static final String XGMM = "h5/pay_password.html";
    public static final String XGSJH = "h5/change_phone.html";
    public static final String XGXY = "h5/agreement.html";
    public static final String BZZX = "h5/help.html";
    public static final String CJWT = "h5/faq.html";
    public static final String YJFK = "h5/feedback.html";
    public static final String ZXXQ = "h5/news.html";

    /** The API address of a path, on the stored BASEURL. */
    public static String url(String path) {
        return PreferencesManager.getInstance().getString("BASEURL") + path;
    }

    /** The CDN prefix that relative image and page paths are joined to. */
    public static String cdn() {
        return PreferencesManager.getInstance().getString("DOMAIN");
    }
}
