package com.example.dpnmt;

import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The one test helper: starts the shop server stand-in on 127.0.0.1 and routes the app's traffic there. OkHttpUtils
 * gets a client whose interceptor keeps path and query and rewrites scheme, host and port; the Host header keeps
 * the host the app addressed.
 */
public class ShopStandIn {

    public static ShopServer start() throws IOException {
        ShopServer server = new ShopServer().start();
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme("http").host("127.0.0.1").port(server.port()).build();
            return chain.proceed(request.newBuilder().url(url).header("Host", request.url().host()).build());
        }).build());
        return server;
    }

    /** Runs the main looper until the condition holds (the stand-in's answer has arrived), for at most 10 s. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }
}
