/*
 * Checks whether the map app with package GAODE_PACKAGE is installed, and opens a route-planning
 * screen in it. The route-planning URI is built from the start and destination points and sent to
 * that package only. Callers should check isGdMapInstalled first, because openGaoDeNavi does not.
 */
package com.example.dpnmt.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.example.dpnmt.MyApplication;

/** Route planning in the AMap app, when it is installed. */
public class MapNaviUtils {

    private static final String GAODE_PACKAGE = "com.autonavi.minimap";

    public static boolean isGdMapInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // case maps to false.
            MyApplication.getContext().getPackageManager().getPackageInfo(GAODE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** From (slat, slon, sname) to (dlat, dlon, dname); a start of 0, 0 is the user's own position. */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=dpnmt");
        // The start fields are added only when a coordinate is nonzero. A start of (0, 0) leaves
        // out slat, slon and sname completely.
        if (slat != 0 || slon != 0) {
            // Uri.encode keeps names that contain spaces or '&' from breaking the query string.
            uri.append("&slat=").append(slat).append("&slon=").append(slon).append("&sname=").append(Uri.encode(sname));
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(Uri.encode(dname)).append("&dev=0&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        // Aimed at that package only. If it is not installed, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage(GAODE_PACKAGE);
        // The new-task flag lets a context that is not an activity start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
