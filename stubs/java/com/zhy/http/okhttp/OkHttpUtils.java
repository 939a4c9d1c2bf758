/*
 * Stand-in replacement for the okhttputils library (com.zhy:okhttputils 2.6.x), which the registry does not serve.
 * Written from the app's calls: get()/post() builders, url, addParams, addFile, build().execute(callback),
 * initClient. Requests go out for real through okhttp3; answers are handed to the callback on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private final OkHttpClient client;

    private OkHttpUtils(OkHttpClient client) {
        this.client = client == null ? new OkHttpClient() : client;
    }

    public static OkHttpUtils initClient(OkHttpClient client) {
        synchronized (OkHttpUtils.class) {
            // Each call replaces the shared instance, unlike okhttputils, whose initClient builds
            // one only when none exists yet.
            instance = new OkHttpUtils(client);
        }
        return instance;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) instance = new OkHttpUtils(null);
            }
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Sends the request; the callback's parse runs on OkHttp's thread, its answer on the main thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(RequestCall requestCall, final Callback callback) {
        final Callback cb = callback == null ? Callback.NONE : callback;
        final int id = requestCall.getId();
        // onBefore is posted to the main thread, so it runs after execute has returned, whereas
        // okhttputils calls it on the calling thread before the request is enqueued.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                cb.onBefore(requestCall.getRequest(), id);
            }
        });
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, cb, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"), cb, id);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFail(call, new IOException("request failed , reponse's code is : " + response.code()), cb, id);
                        return;
                    }
                    Object o = cb.parseNetworkResponse(response, id);
                    sendSuccess(o, cb, id);
                } catch (Exception e) {
                    sendFail(call, e, cb, id);
                } finally {
                    if (response.body() != null) response.body().close();
                }
            }
        });
    }

    @SuppressWarnings("rawtypes")
    private void sendFail(final Call call, final Exception e, final Callback cb, final int id) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                cb.onError(call, e, id);
                cb.onAfter(id);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void sendSuccess(final Object o, final Callback cb, final int id) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                cb.onResponse(o, id);
                cb.onAfter(id);
            }
        });
    }
}
