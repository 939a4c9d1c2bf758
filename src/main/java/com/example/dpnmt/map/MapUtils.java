/*
 * Reads the newest last-known fix from the enabled location providers and stores it as JSON, with
 * TITLE "当前位置", under Cofig.LOCATION. Without fine-location permission, or when no provider has a
 * fix, nothing is written. ActivityDDXZ.locate relies on that to tell success from failure.
 */
package com.example.dpnmt.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.PreferencesManager;

/** The device's last known location, stored under Cofig.LOCATION for the nearby lists. */
public class MapUtils {

    public static void location(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // getProviders(true) lists only the enabled providers.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            // Keeps the fix with the latest time. For example, a gps fix at time 1000 and a
            // network fix at time 2000 gives the network one.
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        if (location != null) {
            JSONObject stored = new JSONObject();
            // The coordinates are stored as strings so they match the form ActivityDDXZ saves from
            // typed input.
            stored.put("LATITUDE", String.valueOf(location.getLatitude()));
            stored.put("LONGITUDE", String.valueOf(location.getLongitude()));
            stored.put("TITLE", "当前位置");
            PreferencesManager.getInstance().putString(Cofig.LOCATION, stored.toJSONString());
        }
    }
}
