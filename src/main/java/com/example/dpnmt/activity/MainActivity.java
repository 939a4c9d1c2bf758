/*
 * Hosts the app's five-tab main screen, where a bottom RadioGroup swaps five fragments inside
 * fl_container, and it also sets up messaging and the user session. On creation it registers an IM
 * message listener that plays a short sound for incoming non-custom messages. It then requests the
 * personal info, and only when that succeeds does it log into IM and then the video profile
 * manager. The tab listener must be attached after the fragments list is built and before the
 * first rg.check, because that check drives the first switchFragment call. showFragment and player
 * are shared between the callbacks and onDestroy. Two back presses within two seconds close the
 * screen.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.demo.conversation.ConversationFragment2;
import com.example.dpnmt.demo.signature.GenerateTestUserSig;
import com.example.dpnmt.demo.video.login.ProfileManager;
import com.example.dpnmt.fragment.FragmentFL;
import com.example.dpnmt.fragment.FragmentGWC;
import com.example.dpnmt.fragment.FragmentSY;
import com.example.dpnmt.fragment.FragmentWD;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxActivityTool;
import com.example.dpnmt.tools.RxToast;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends ActivityBase {
    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_sy)
    RadioButton rbSy;
    @BindView(R.id.rb_fl)
    RadioButton rbFl;
    @BindView(R.id.rb_sj)
    RadioButton rbSj;
    @BindView(R.id.rb_wd)
    RadioButton rbWd;
    @BindView(R.id.rb_gwc)
    RadioButton rbGwc;
    /**
     * The visible fragment. It is null until the first tab is selected, and switchFragment reads
     * it to know what to hide.
     */
    private Fragment showFragment;
    /**
     * Indices 0–4 line up with rb_sy, rb_fl, rb_sj, rb_gwc and rb_wd, both in the onCreate switch
     * and in RgOnCheckedChangeListener.
     */
    List<Fragment> fragments;
    /**
     * Assigned in onCreate, so it refers to the most recently created instance.
     */
    public static MainActivity instance = null;
    /**
     * Tab index read from the "main" extra. It defaults to 0, and any value outside 0–4 leaves no
     * tab checked.
     */
    int type = 0;

    /**
     * Time in ms of the last back press that showed the exit toast. Starting at 0 makes the first
     * press always show the toast.
     */
    private long firstTime = 0;
    /**
     * At most one player exists at a time. Each new message replaces it, a read receipt stops it,
     * and onDestroy releases it.
     */
    MediaPlayer player;
    /**
     * Kept in a field so onDestroy can remove this same listener instance.
     */
    private V2TIMAdvancedMsgListener msgListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        RxActivityTool.finishAllActivityMain();

        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                int i = msg.getElemType();
                Log.d("ssss", "getElemType:" + i);
                // Custom-element messages play nothing, while every other element type plays the
                // sound.
                if (i != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    // The previous player's native resources are freed before it is replaced, so a
                    // second message cuts off a sound that is still playing.
                    if (player != null) {
                        player.release();
                    }
                    player = new MediaPlayer();
                    AssetFileDescriptor fileDescriptor = null;
                    try {
                        // openFd only works for an uncompressed asset. Otherwise it throws an
                        // IOException, which the catch below logs, and no sound plays.
                        fileDescriptor = getResources().getAssets().openFd("text_sound.mp3");
                        // Offset and length limit playback to this asset's slice of the shared
                        // package file.
                        player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                        player.setVolume(0.5f, 0.5f);
                        // prepare is synchronous and runs on the thread that delivered the
                        // callback.
                        player.prepare();
                        player.start();
                    } catch (IOException e) {
                        Log.d("ssss", "ekk" + e.toString());
                        e.printStackTrace();
                    } finally {
                        // The descriptor can be closed once setDataSource has returned, and it is
                        // closed whether or not playback started.
                        if (fileDescriptor != null) {
                            try {
                                fileDescriptor.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvC2CReadReceipt(receiptList);
                Log.d("ssss", "onRecvNewMessage: 有新消息了已读了");
                // Stopping leaves the player allocated until the next message or onDestroy
                // releases it.
                if (player!=null)
                    player.stop();
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                super.onRecvMessageRevoked(msgID);
            }
        };
        // The listener is registered before user() begins login, so no message after login is
        // missed.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);


        // Mode 0 is private mode. The "First" flag is cleared each time this screen is created.
        SharedPreferences pref = mContext.getSharedPreferences("config", 0);
        pref.edit().putBoolean("First", false).commit();
        // This request is asynchronous, and the IM login happens only inside its success branch.
        user();

        instance = this;
        type = getIntent().getIntExtra("main", 0);
        // After recreation the FragmentManager brings back the old fragments. Removing them all
        // stops them from overlapping the fresh instances created below.
        if (savedInstanceState != null) {
            FragmentTransaction restoreTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored != null) {
                    restoreTransaction.remove(restored);
                }
            }
            restoreTransaction.commit();
        }
        fragments = new ArrayList<>();
        fragments.add(new FragmentSY());
        fragments.add(new FragmentFL());
        fragments.add(new ConversationFragment2());
        fragments.add(new FragmentGWC());
        fragments.add(new FragmentWD());

        // The listener is set before check, so the initial check fires it. Because showFragment is
        // still null, the chosen fragment is added with nothing hidden.
        rg.setOnCheckedChangeListener(new RgOnCheckedChangeListener());

        // Example: "main" = 3 checks rb_gwc, which shows fragments.get(3).
        switch (type) {
            case 0:
                rg.check(R.id.rb_sy);
                break;
            case 1:
                rg.check(R.id.rb_fl);
                break;
            case 2:
                rg.check(R.id.rb_sj);
                break;
            case 3:
                rg.check(R.id.rb_gwc);
                break;
            case 4:
                rg.check(R.id.rb_wd);
                break;
            default:
                break;
        }

    }

    /**
     * Logs into IM using the stored account_id and a signature built locally for it. On success it
     * sets auto_login in the "userInfo" preferences, then logs into ProfileManager with the same
     * id and an empty second argument. Failures are only logged.
     */
    private void IMLogin() {
        TIMManager.getInstance().login(DataUtils.USER("account_id"), GenerateTestUserSig.genTestUserSig(DataUtils.USER("account_id")), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Logger.d("登录IM失败，所有功能不可用[" + code + "]" + desc);
            }

            @Override
            public void onSuccess() {
                Logger.d("登录IM成功");
                SharedPreferences preferences = getSharedPreferences("userInfo", 0);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean("auto_login", true);
                edit.commit();

                ProfileManager.getInstance().login(DataUtils.USER("account_id"), "", new ProfileManager.ActionCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.d("登录IM视频通话成功");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Logger.d(msg + code);
                    }
                });
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(MovieUtils.gettk());
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the player is released, so no later message callback can
        // build a new player.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    private class RgOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.rb_sy:
                    switchFragment(showFragment, fragments.get(0));
                    break;
                case R.id.rb_fl:
                    switchFragment(showFragment, fragments.get(1));
                    break;
                case R.id.rb_sj:
                    switchFragment(showFragment, fragments.get(2));
                    break;
                case R.id.rb_gwc:
                    switchFragment(showFragment, fragments.get(3));
                    break;
                case R.id.rb_wd:
                    switchFragment(showFragment, fragments.get(4));
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Posts the token and device to personal/getPersonalInfo. On success it stores the response
     * data under "USER" and then calls IMLogin. Failed responses and errors do nothing, so IM
     * login is skipped.
     */
    public void user() {
        OkHttpUtils.post().url(Cofig.url("personal/getPersonalInfo"))

                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build()
                .execute(new MyCallBack3(this, false, false) {

                    @Override
                    protected void myResponse(BaseBean response, int id) {
                        if (response.isSuccess()) {
                            PreferencesManager.getInstance().putString("USER", response.getData());
                            IMLogin();
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }

                });
    }

    /**
     * Hidden fragments stay added and keep their state. A tab is added the first time it is chosen
     * and only shown after that. Example: starting on tab 0, choosing rb_sj hides fragment 0 and
     * adds fragment 2. Returning to rb_sy hides 2 and shows 0.
     */
    private void switchFragment(Fragment lastFragment, Fragment nextFragment) {
        //进行Fragment切换
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();//开启事物
        // Reselecting the tab that is already visible changes nothing.
        if (lastFragment == nextFragment) {
            return;
        }
        if (lastFragment != null) {
            if (!nextFragment.isAdded()) {
                transaction.hide(lastFragment).add(R.id.fl_container, nextFragment).commit();
            } else {
                transaction.hide(lastFragment).show(nextFragment).commit();
            }
        } else {
            if (!nextFragment.isAdded()) {
                transaction.add(R.id.fl_container, nextFragment).commit();
            } else {
                transaction.show(nextFragment).commit();
            }
        }
        // Recorded after the commit so the next switch hides this fragment.
        showFragment = nextFragment;//记录上次显示的fragment
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {
                    RxToast.success("再按一次退出程序");
                    firstTime = secondTime;
                    return true;
                } else {
                    finish();
                }
            }

        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Returns the fixed string "data".
     */
    public String getTitles() {
        return "data";
    }

}
