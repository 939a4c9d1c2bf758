/*
 * Runs the launch screen: a one-time consent dialog, then a runtime permission request, then a
 * remote configuration lookup that stores the server and CDN base URLs before handing off to the
 * next screen. Progress through that chain is driven by network callbacks and MyHandler messages.
 * A what 2 message means the current configuration source failed and the next one is tried. A what
 * 1 message means configuration is stored and the app may navigate. The index number is shared by
 * version(), VersionContent() and the handler, and the "config" preferences hold the two first-run
 * flags.
 */
package com.example.dpnmt.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.ShowDialogYS;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.Call;

public class ActivityStart extends ActivityBase {


    @BindView(R.id.ll)
    FrameLayout ll;

    MyHandler myHandler;
    String token;
    /**
     * Read from the "First" preference; when true the delayed navigation opens ActivityYDY instead
     * of MainActivity.
     */
    boolean first=true;
    /**
     * True until the user accepts the consent dialog; after that "First_ysxy" is stored as false
     * and later launches skip the dialog.
     */
    boolean first_ysxy=true;

    SharedPreferences config;

    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.image_bu_bj)
    ImageView image_bu_bj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);

        StatusBarUtil.setTranslucentForImageView(this, 0, findViewById(R.id.ll));
        token = PreferencesManager.getInstance().getString(Cofig.TOKEN);

        config = getSharedPreferences("config", Context.MODE_PRIVATE);
        first = config.getBoolean("First", true);
        first_ysxy = config.getBoolean("First_ysxy", true);
        // Created before either branch below because the network callbacks reached through
        // initPermission post to it.
        myHandler = new MyHandler(this);

        if(first_ysxy){
            ShowDialogYS showDialogYS = new ShowDialogYS(mContext);
            showDialogYS.show();
            // Declining closes the launch screen, so neither the permission request nor any
            // network work starts.
            showDialogYS.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            showDialogYS.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // commit() writes synchronously, so the flag is saved before the permission
                    // flow begins.
                    config.edit().putBoolean("First_ysxy",false).commit();
                    showDialogYS.cancel();


                    initPermission();


                }
            });
        }else
        {
            initPermission();
        }
    }


    /**
     * Sources tried in order: entries 0 and 1 answer with a bean whose data carries "ver", while
     * entry 2 is fetched by the handler directly as the full configuration.
     */
    String[] versionUrl={"https://config-public.example/config/app/remotever.json",
            "https://config-mirror.example/config/app/remotever.json","https://test.example/app/api/mall.php?c=config"
    };
    /**
     * Each prefix is completed as prefix + ver + ".json" and is indexed with the same number as
     * versionUrl, so source 0 pairs with prefix 0 and source 1 with prefix 1.
     */
    String[] contentUrl={"https://config-public.example/config/app/config_",
            "https://config-mirror.example/config/app/config_"};



    /**
     * Index of the source being tried; each what 2 message raises it by one.
     */
    int number=0;
    /**
     * Selects which host pair VersionContent stores: the on_ keys when true, the test_baseUrl and
     * cdn_domain keys when false.
     */
    boolean flog=true;
    private void version(String url) {
        Log.i("sdlkjanskjdnasd", "version: "+url);
        // Any failure, whether a transport error or a bean that is not successful, posts what 2 so
        // the handler moves on to the next source instead of retrying this one.
        OkHttpUtils.get().url(url).build().execute(new MyCallBack3(mContext, false, false) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                if (bean.isSuccess()) {

                    // The data field is itself JSON; for example, ver "12" with number 0 requests
                    // contentUrl[0] + "12.json".
                    JSONObject object = JSON.parseObject(bean.getData());
                  VersionContent(contentUrl[number]+object.getString("ver")+".json");
                }else
                {
                    Logger.d(number+"message");
                    Message message = Message.obtain();
                    message.what = 2;
                    myHandler.sendMessage(message);

                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                Logger.d(number+"message");

                Message message = Message.obtain();
                message.what = 2;
                myHandler.sendMessage(message);
            }
        });
    }

    private void VersionContent(String url) {

        Log.i("asdljansdkas", "VersionContent: "+url);
        // A plain StringCallback is used because the configuration file is raw JSON, not a bean; a
        // network error posts what 2 just as version() does.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = Message.obtain();
                message.what = 2;
                myHandler.sendMessage(message);

            }

            @Override
            public void onResponse(String response, int id) {

                Logger.json(response);
                JSONObject object = JSON.parseObject(response);
                // The whole response is kept under "JSON" before any field is read from it.
                PreferencesManager.getInstance().putString("JSON",response);



                if (flog){
                    PreferencesManager.getInstance().putString("BASEURL","https://"+object.getString("on_baseUrl")+"/");
                    PreferencesManager.getInstance().putString("DOMAIN","https://"+object.getString("on_cdn")+"/");
                }else
                {
                    PreferencesManager.getInstance().putString("BASEURL", "https://" + object.getString("test_baseUrl") + "/");
                    PreferencesManager.getInstance().putString("DOMAIN", "https://" + object.getString("cdn_domain") + "/");
                }


                // An empty start_image keeps the bundled background and bottom images; otherwise
                // only image_back is replaced, loaded from Cofig.cdn() plus the image path and
                // center-cropped.
                if(object.getString("start_image").equals("")){


                    image_back.setBackgroundResource(R.mipmap.icon_start_bj);
                    image_bu_bj.setBackgroundResource(R.mipmap.icon_start_bttom);

                }else
                {


                    Log.d("ddddd", "onResponse: "+Cofig.cdn()+object.getString("start_image"));

                    RequestOptions options = new RequestOptions();

                    Glide.with(mContext).load(Cofig.cdn()+object.getString("start_image")).apply(options.centerCrop()).into(image_back);

                }

                Log.i("Asdkjansd", "onResponse: "+Cofig.cdn()+object.getString("start_image"));

                // When service_date is true, only the expiry dialog is shown and no what 1 message
                // is sent, so the app stays here. Otherwise navigation follows after 5000 ms,
                // keeping the start image on screen meanwhile.
                if(object.getBoolean("service_date")){

                    DataUtils.showDialog(mContext, "提示", "服务已到期");

                }else
                {
                    Message message = Message.obtain();
                    message.what = 1;
                    myHandler.sendMessageDelayed(message,5000);
                }


            }
        });
    }

    /**
     * Turns messages into either navigation or a fallback to the next source. It holds the
     * activity both strongly in mActivity and weakly; only the weak reference is checked before
     * handling, while the calls go through mActivity.
     */
    class MyHandler extends Handler {
        Activity mActivity;
        WeakReference<Activity> mWeakReference;

        public MyHandler(Activity activity) {
            mActivity = activity;
            mWeakReference = new WeakReference<Activity>(mActivity);

        }
        @Override
        public void handleMessage(Message msg) {

            // Messages that arrive after the weak reference has been cleared are dropped, and so
            // is the navigation message once the activity is finishing.
            Activity activity = mWeakReference.get();
            if (activity != null) {
                if (msg.what==1 && !activity.isFinishing()){
                    // first is the outer activity's field, read at the moment the message is
                    // handled.
                    if (first) {
                        mActivity.startActivity(new Intent(mActivity, ActivityYDY.class));
                    } else {
                        Log.d("ssss", "handleMessage: ");
                        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                    }
                    activity.finish();
                }else
                 if(msg.what==2){

                     // Raised before the switch, so case 0 is never reached from here. The first
                     // failure moves to source 1 and the second to source 2. A third leaves number
                     // at 3, where no case matches and no further request is made.
                     number++;

                     switch (number){
                         case 0:version(versionUrl[number]);
                                 break;
                         case 1:version(versionUrl[number]);
                                 break;
                         // The third source is read as a finished configuration, skipping the ver
                         // lookup.
                         case 2:VersionContent(versionUrl[number]);
                                 break;
                     }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (myHandler != null) {
            // Drops a pending delayed navigation so it cannot start a screen after this activity
            // is destroyed.
            myHandler.removeMessages(1);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Continues with the first version request whatever the user granted, so denied
        // permissions do not stop startup.
        if(requestCode==123){
            version(versionUrl[number]);
        }
    }

    /**
     * Rebuilt on each initPermission call with the permissions not yet granted.
     */
    ArrayList<String> toApplyList = new ArrayList<>();

    String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE

    };
    /**
     * Number of listed permissions already granted, counted by initPermission.
     */
    int size = 0;
    private void initPermission() {
        // Reset first so a repeated call does not count or request the same permission twice.
        size = 0;
        toApplyList.clear();
        for (String perm : permissions) {

            if (ContextCompat.checkSelfPermission(this,
                    perm)
                    != PackageManager.PERMISSION_GRANTED) {
                // 进入到这里代表没有权限.

                toApplyList.add(perm);

            } else {
                size++;
            }

        }

        // toArray fills this exactly sized array, so only missing permissions are requested; for
        // example, if four of the six are granted, the request asks for two.
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        } else {

            // With all six already granted no dialog appears, so the version request starts here
            // instead of from onRequestPermissionsResult.
            version(versionUrl[number]);

        }


    }
}
