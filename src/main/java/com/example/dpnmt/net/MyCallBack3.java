package com.example.dpnmt.net;

import android.content.Context;

import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.tools.DataUtils;

/**
 * A MyCallBack of BaseBean. handleFailure makes a failed answer show its message (DataUtils.cmd) and then go to
 * myError, as a network error does, so myResponse sees only successes; without it every parsed answer reaches
 * myResponse.
 */
public abstract class MyCallBack3 extends MyCallBack<BaseBean> {

    private final Context context;
    private final boolean handleFailure;

    public MyCallBack3(Context context, boolean loading, boolean handleFailure) {
        super(BaseBean.class, context, loading);
        this.context = context;
        this.handleFailure = handleFailure;
    }

    @Override
    public void onResponse(BaseBean bean, int id) {
        if (handleFailure && !bean.isSuccess()) {
            DataUtils.cmd(context, bean.getCmd(), bean.getMsg());
            myError(null, new IllegalStateException(bean.getMsg()), id);
            return;
        }
        myResponse(bean, id);
    }

    protected abstract void myResponse(BaseBean bean, int id);
}
