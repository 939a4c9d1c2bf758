package com.example.dpnmt.net;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.dialog.LoadingDialog;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Parses an answer into the bean class T, shown to onResponse whether it succeeded or not; loading shows a
 * loading dialog while the request runs. An unreadable answer or a network error goes to myError.
 */
public abstract class MyCallBack<T> extends Callback<T> {

    private final Class<T> cls;
    private final Context context;
    private final boolean loading;
    private LoadingDialog dialog;

    public MyCallBack(Class<T> cls, Context context, boolean loading) {
        this.cls = cls;
        this.context = context;
        this.loading = loading;
    }

    @Override
    public void onBefore(Request request, int id) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (loading && c instanceof Activity && !((Activity) c).isFinishing()) {
            dialog = new LoadingDialog(context);
            dialog.show();
        }
    }

    @Override
    public void onAfter(int id) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        T bean = JSON.parseObject(response.body().string(), cls);
        if (bean == null) {
            throw new IllegalStateException("empty answer");
        }
        return bean;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        myError(call, e, id);
    }

    public abstract void myError(Call call, Exception e, int id);
}
