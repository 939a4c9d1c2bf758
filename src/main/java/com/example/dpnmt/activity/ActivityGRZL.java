/*
 * Shows the signed-in user's profile and lets them edit it. On every resume user() posts
 * personal/getPersonalInfo, stores the raw answer under "USER" and fills each row through
 * DataUtils.USER lookups. Every save ends in setMyInfo, which calls user() again, so the screen
 * always shows what the server holds. The avatar passes from the camera or album through
 * onActivityResult to crop(), which writes the avatar file, and then to upload(), whose returned
 * path is saved as the photo. Logout posts loginOut, removes the token, logs out of the IM session
 * and finishes the screen.
 */
package com.example.dpnmt.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.SureDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxui.view.RxTitle;
import com.vondear.rxui.view.dialog.RxDialogChooseImage;
import com.yalantis.ucrop.UCrop;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

/**
 * 个人资料: the signed-in user's avatar, nickname, phone, referrer, gender, identity, registration time and
 * WeChat binding, reloaded on every resume. Avatar and gender are saved through personal/setMyInfo, the
 * nickname and phone have their own screens; tv_tcdl logs out.
 */
public class ActivityGRZL extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_tcdl)
    TextView tvTcdl;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_sjh)
    TextView tvSjh;
    @BindView(R.id.tv_tjr)
    TextView tvTjr;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.fl_tx)
    FrameLayout flTx;
    @BindView(R.id.fl_sjh)
    FrameLayout flSjh;
    @BindView(R.id.fl_nick)
    FrameLayout flNick;
    @BindView(R.id.tv_xb)
    TextView tvXb;
    @BindView(R.id.fl_xb)
    FrameLayout flXb;
    @BindView(R.id.tv_sf)
    TextView tvSf;
    @BindView(R.id.tv_zcsj)
    TextView tvZcsj;
    @BindView(R.id.tv_bdwx)
    TextView tvBdwx;
    @BindView(R.id.fl_bdwx)
    FrameLayout flBdwx;

    /**
     * Created and registered in onCreate; fl_bdwx uses it to check that WeChat is installed and to
     * send the authorization request.
     */
    IWXAPI iwxapi;
    /**
     * Where the cropper writes the avatar before it is uploaded.
     */
    File avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grzl);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, and not only in onCreate, shows changes made on the nickname and phone
        // screens when the user comes back.
        user();
    }

    private void user() {
        OkHttpUtils.post().url(Cofig.url("personal/getPersonalInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // Stored first because every DataUtils.USER lookup below, and the WeChat check in
                // onViewClicked, read this cached profile.
                PreferencesManager.getInstance().putString("USER", bean.getData());
                DataUtils.MyGlide(mContext, ivPhoto, Cofig.cdn() + DataUtils.USER("photo"), 2);
                tvNick.setText(DataUtils.USER("name"));
                tvSjh.setText(RxDataTool.hideMobilePhone4(DataUtils.USER("phone")));
                String referrer = DataUtils.USER("referrer_phone");
                // An empty referrer shows 无 rather than a masked empty string.
                tvTjr.setText(RxDataTool.isEmpty(referrer) ? "无" : RxDataTool.hideMobilePhone4(referrer));
                String sex = DataUtils.USER("sex");
                // "1" shows 男 and "2" shows 女; any other value, null included, shows 未设置, because
                // the equals is called on the literal.
                tvXb.setText("1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "未设置");
                tvSf.setText(DataUtils.USER("occupation"));
                tvZcsj.setText(DateUtils.times2(DataUtils.USER("create_time")));
                // The bound state depends only on whether wechat_openid is empty.
                tvBdwx.setText(RxDataTool.isEmpty(DataUtils.USER("wechat_openid")) ? "未绑定" : "已绑定");
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Saves one profile field, then shows the profile again.
     */
    private void setMyInfo(String key, String value) {
        OkHttpUtils.post().url(Cofig.url("personal/setMyInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams(key, value)
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                RxToast.success(bean.getMsg());
                // Reloading after the save shows the value the server now holds, not just the
                // value that was sent.
                user();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    @OnClick({R.id.tv_tcdl, R.id.fl_tx, R.id.fl_sjh, R.id.fl_nick, R.id.fl_xb, R.id.fl_bdwx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_tx:
                // Camera and album results come back to onActivityResult under request codes 5001
                // and 5002.
                new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE).show();
                break;
            case R.id.fl_nick:
                startActivity(new Intent(mContext, ActivityGHNC.class));
                break;
            case R.id.fl_sjh:
                startActivity(new Intent(mContext, ActivityGHSJH.class));
                break;
            case R.id.fl_xb:
                new AlertDialog.Builder(mContext).setTitle("性别").setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Positions 0 and 1 become "1" and "2", the same codes that user() turns
                        // back into 男 and 女.
                        setMyInfo("sex", String.valueOf(which + 1));
                    }
                }).show();
                break;
            case R.id.fl_bdwx:
                // The authorization answer goes to the WeChat callback screen, which binds the account.
                if (!RxDataTool.isEmpty(DataUtils.USER("wechat_openid"))) {
                    RxToast.info("已绑定微信");
                } else if (!iwxapi.isWXAppInstalled()) {
                    RxToast.info("请你先安装微信App");
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "bind_wechat";
                    iwxapi.sendReq(req);
                }
                break;
            case R.id.tv_tcdl:
                DataUtils.myDialog(mContext, "提示", "是否退出登录?", "取消", "确认", new DataUtils.MyOnClickListener() {
                    @Override
                    public void SureClick(SureDialog dialog) {
                        // The dialog is closed before the request starts, so it does not stay open
                        // while loginOut is running.
                        dialog.cancel();
                        loginOut();
                    }

                    @Override
                    public void CancelClick(SureDialog dialog) {
                        dialog.cancel();
                    }
                });
                break;
        }
    }

    /**
     * As in ActivitySetting: the token is dropped whatever the answer, and the IM session ends too.
     */
    private void loginOut() {
        OkHttpUtils.post().url(Cofig.url("loginOut"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build().execute(new MyCallBack3(mContext, true, false) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                RxToast.info(bean.getMsg());
                PreferencesManager.getInstance().remove(Cofig.TOKEN);
                // Both outcomes call imLogout, so auto login is switched off and the UI kit is
                // released even when the IM logout fails.
                TIMManager.getInstance().logout(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        imLogout();
                    }

                    @Override
                    public void onSuccess() {
                        imLogout();
                    }
                });
                // Runs right after the IM logout starts and does not wait for its callback.
                finish();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    private void imLogout() {
        // Mode 0 is MODE_PRIVATE; commit writes the flag synchronously before TUIKit.unInit runs.
        SharedPreferences.Editor editor = getSharedPreferences("userInfo", 0).edit();
        editor.putBoolean("auto_login", false);
        editor.commit();
        TUIKit.unInit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop leaves the current avatar as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 5001:// 拍照
                // For a camera shot the image Uri comes from RxPhotoTool's static field, not from
                // the result intent.
                crop(RxPhotoTool.imageUriFromCamera);
                break;
            case 5002:// 相册
                crop(data.getData());
                break;
            // A finished crop arrives under UCrop's own request code; its output is the file that
            // crop() stored in avatar.
            case UCrop.REQUEST_CROP:
                upload();
                break;
        }
    }

    private void crop(Uri uri) {
        // Each crop gets a new time-stamped file in the cache directory; upload() reads this
        // field, so crop must run before upload.
        avatar = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpeg");
        // Square crop at no more than 1000 by 1000 pixels; the result comes back to
        // onActivityResult.
        UCrop.of(uri, Uri.fromFile(avatar)).withAspectRatio(1, 1).withMaxResultSize(1000, 1000).start(this);
    }

    /**
     * Uploads the cropped avatar; the answer's data is its path on the server, saved as the user's photo.
     */
    private void upload() {
        OkHttpUtils.post().url(Cofig.url("uploadOrderImage"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addFile("file", avatar.getName(), avatar)
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // Passing the returned path as "photo" saves it and then reloads the profile
                // through setMyInfo.
                setMyInfo("photo", bean.getData());
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // On failure the old avatar stays and the cropped file remains in the cache.
                RxToast.info("上传失败请重新上传");
            }
        });
    }
}
