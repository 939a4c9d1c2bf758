/*
 * Edits a profile on one screen: it loads the current avatar path, name, description and skill
 * tags from the server, lets the user change each, and posts them all back on save. The avatar
 * runs through an image chooser, then a UCrop square crop into the cache directory, then an upload
 * whose returned path becomes head_img. Tags are created on the server one at a time, and each
 * returned id is kept in ids at the same index as its label in listrs. imageName is set by
 * initUCrop and later used by the upload to find and name the cropped file, so a crop must start
 * before its upload.
 */
package com.example.dpnmt.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiZJZX;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.LoadingDialog;
import com.example.dpnmt.dialog.SureETDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxui.view.RxTitle;
import com.vondear.rxui.view.dialog.RxDialogChooseImage;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class ActivityZJZL extends ActivityBase {
    /**
     * Tag labels shown by flowlayout. Every add and remove also changes ids at the same index, so
     * position i in both lists describes the same tag.
     */
    List<String> listrs = new ArrayList<>();
    List<String> ids = new ArrayList<>();
    TagAdapter<String> mAdapter;
    LoadingDialog loadingDialog;
    SureETDialog sureETDialog;
    /**
     * Server path of the avatar. It starts empty and is filled from the loaded profile or from a
     * successful upload; save is refused while it is empty.
     */
    String head_img ="";
    /**
     * Joined form of ids made by DataUtils.mList; it is rebuilt before each update, so removed
     * tags are not sent.
     */
    String skill = "";
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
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
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.et_bj)
    EditText etBj;
    @BindView(R.id.tv_qr)
    TextView tvQr;
    @BindView(R.id.et_jj)
    EditText etJj;
    /**
     * The adapter is created and attached before initdata starts the request, because the response
     * callback fills listrs and calls mAdapter.notifyDataChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjzl);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.getTvTitle().setText("上传头像中...");
        sureETDialog = new SureETDialog(mContext);

        // Only a non-empty entry closes the dialog and is copied into tvNick; the name stays local
        // until save sends tvNick's text.
        sureETDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!RxDataTool.isEmpty(sureETDialog.getEtInput().getText().toString())) {
                    sureETDialog.cancel();
                    tvNick.setText(sureETDialog.getEtInput().getText().toString());
                } else {
                    RxToast.success("不能为空");
                }
            }
        });
        sureETDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sureETDialog.cancel();
            }
        });
        // The adapter wraps listrs itself rather than a copy of it, so list edits appear after
        // notifyDataChanged.
        mAdapter = new TagAdapter<String>(listrs) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.listsx_tv_sx_zjzl,
                        flowlayout, false);
                tv.setText(o);
                return tv;
            }

        };
        flowlayout.setAdapter(mAdapter);
        // A tap removes the tag at that position from both lists, which keeps them aligned; it is
        // not sent to the server until save.
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                listrs.remove(position);
                ids.remove(position);
                mAdapter.notifyDataChanged();
                return false;
            }
        });
        initview();
        initdata();
    }
    /**
     * Posts token and expert_id, parses the response data as ApiZJZX and fills the views. Skills
     * are appended to the existing lists without clearing them, and each skill_id is read at the
     * same index as its skill. myError is empty, so a failed load leaves the fields blank.
     */
    public void initdata()
    {
        OkHttpUtils.post().url(Cofig.url("expert/getUserExpertInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("expert_id", DataUtils.USER("expert_id"))
                .build().execute(new MyCallBack3(mContext, false,true) {
            @Override
            protected void myResponse(BaseBean bean,int code) {
                ApiZJZX m = JSON.parseObject(bean.getData(), ApiZJZX.class);
                DataUtils.MyGlide(ActivityZJZL.this.mContext,ivPhoto,Cofig.cdn()+m.getHead_img(),2,false);
                tvNick.setText(m.getName());
                etJj.setText(m.getDesn());
                for (int i=0;i<m.getSkill().size();i++)
                {
                    listrs.add(m.getSkill().get(i));
                    ids.add(m.getSkill_id().get(i));
                }
                mAdapter.notifyDataChanged();
                // Keeps the stored path rather than the CDN URL, so a save without a new upload
                // sends the avatar back unchanged.
                head_img =m.getHead_img();
                skill = DataUtils.mList(ids);
            }

            @Override
            public void myError(Call call, Exception e,int code) {

            }
        });
    }
    private void initview() {
        Resources r = mContext.getResources();
        resultUri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        r.getResourcePackageName(R.mipmap.jingdong) + '/' +
                        r.getResourceTypeName(R.mipmap.jingdong) + '/' +
                        r.getResourceEntryName(R.mipmap.jingdong));
    }
    /**
     * Uploads the cropped file as multipart part "file" named imageName + ".jpeg". On success the
     * response's data string becomes head_img; on error or when success is false, the chooser
     * opens again so the user can retry.
     */
    public void getSCYHTX(File file) {
        loadingDialog.show();
        if (!file.exists()) {
            RxToast.info("文件不存在，请修改文件路径");
            return;
        }
        OkHttpUtils.post().url(Cofig.url("uploadOrderImage"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addFile("file", imageName + ".jpeg", file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                        loadingDialog.cancel();
                        RxToast.info("上传失败请重新上传");
                        initDialogChooseImage();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.d(response);
                        // The response is read as JSON with a boolean success, a msg shown as a
                        // toast, and data holding the stored path.
                        JSONObject js = JSON.parseObject(response);
                        if (js.getBoolean("success")) {
                            RxToast.info(js.getString("msg"));
                            head_img =  js.getString("data");
                            loadingDialog.cancel();
                        } else {
                            loadingDialog.cancel();
                            RxToast.info("上传失败请重新上传");
                            initDialogChooseImage();
                        }
                    }
                });
    }

    /**
     * One handler for six views, attached by the generated binding; fl_xb has no action.
     */
    @OnClick({R.id.fl_tx, R.id.fl_sjh, R.id.fl_nick, R.id.fl_xb, R.id.tv_qr, R.id.tv_save})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.fl_tx:
                initDialogChooseImage();
                break;
            case R.id.fl_sjh:
                intent = new Intent(this, ActivityGHSJH.class);
                startActivity(intent);
                break;
            case R.id.fl_nick:
                sureETDialog.show();
                break;
            case R.id.fl_xb:
                break;
            case R.id.tv_qr:
                // The tag text must be 2 to 4 characters long: "ab" and "abcd" pass, "a" and
                // "abcde" are refused.
                if (etBj.getText().toString().length()<2||etBj.getText().toString().length()>4)
                {
                    RxToast.success("请输入1-4个标签 每个标签2-4个字");
                    return;
                }
                // At most four tags: with three present a fourth is requested, with four the toast
                // is shown and nothing is sent.
                if (ids.size()<4)
                addTag();else
                RxToast.success("最多添加4个标签");
                break;
            // Checks run in order (avatar, nickname, tags, description), and the first empty one
            // shows its toast and stops the save.
            case R.id.tv_save:
                if (RxDataTool.isEmpty(head_img))
                {
                    RxToast.success("头像不能为空");
                    return;
                }
                if (RxDataTool.isEmpty(tvNick.getText().toString()))
                {
                    RxToast.success("昵称不能为空");
                    return;
                }
                if (RxDataTool.isEmpty(DataUtils.mList(ids)))
                {
                    RxToast.success("主要擅长标签不能为空");
                    return;
                }
                if (RxDataTool.isEmpty(etJj.getText().toString()))
                {
                    RxToast.success("个人简介不能为空");
                    return;
                }
                updateExpert();
                break;
        }
    }
    /**
     * The server creates the tag and returns its id as data. Only then are the id and the label
     * appended together, and the input is cleared. The label is read from etBj when the response
     * arrives.
     */
    private void addTag()
    {
        OkHttpUtils.post().url(Cofig.url("expert/addTag"))
                .addParams("token", MovieUtils.gettk())
                .addParams("tag_name", etBj.getText().toString())
                .build().execute(new MyCallBack3(this,true,true) {
            @Override
            protected void myResponse(BaseBean bean, int code) {
                ids.add(bean.getData());
                listrs.add(etBj.getText().toString());
                mAdapter.notifyDataChanged();
                etBj.setText("");
            }

            @Override
            public void myError(Call call, Exception e, int code) {

            }
        });
    }

    /**
     * Sends every field in one request; the reply's message is shown and nothing else changes
     * locally.
     */
    private void updateExpert()
    {
        skill = DataUtils.mList(ids);
        Logger.d(skill);
        OkHttpUtils.post().url(Cofig.url("expert/updateExpert"))
                .addParams("token", MovieUtils.gettk())
                .addParams("expert_id", DataUtils.USER("expert_id"))
                .addParams("head_img", head_img)
                .addParams("name", tvNick.getText().toString())
                .addParams("skill", skill)
                .addParams("desn", etJj.getText().toString())
                .build().execute(new MyCallBack3(this,true,true) {
            @Override
            protected void myResponse(BaseBean bean, int code) {
                RxToast.success(bean.getMsg());
            }

            @Override
            public void myError(Call call, Exception e, int code) {

            }
        });
    }
    /**
     * The dialog's camera and gallery picks come back through onActivityResult.
     */
    private void initDialogChooseImage() {
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results go to cropping, and only the UCrop result triggers an upload;
        // the 5003 branch just shows the image.
        switch (requestCode) {
            // taken with the camera
            case 5001:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera writes to the URI RxPhotoTool stored when it started, so that
                    // URI, not the result intent, is cropped.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }

                break;
            // picked from the gallery
            case 5002:
                if (resultCode == Activity.RESULT_OK) {
                    initUCrop(data.getData());
                }
                break;

            // cropped by RxPhotoTool
            case 5003:
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.icon_zwt)
                        .error(R.mipmap.icon_zwt)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(mContext)
                        .load(RxPhotoTool.cropImageUri)
                        .apply(options)
                        .thumbnail(0.5f)
                        .into(ivPhoto);
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // Shows and uploads the crop, then stores its URI string under "AVATAR" in
                    // shared preferences.
                    resultUri = UCrop.getOutput(data);
                    roadImageView(resultUri, ivPhoto);
                    RxSPTool.putContent(mContext, "AVATAR", resultUri.toString());
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                }
                break;
            case UCrop.RESULT_ERROR:
                UCrop.getError(data);
                break;
            default:
                break;
        }
        // Passed on after handling so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads the crop as a circular thumbnail, then uploads the cache file that initUCrop named as
     * the crop destination, and returns a File for the URI's absolute path.
     */
    private File roadImageView(Uri resultUri, ImageView ivPhoto) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_zwt)
                .error(R.mipmap.icon_zwt)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext)
                .load(resultUri)
                .apply(options)
                .thumbnail(0.5f)
                .into(ivPhoto);
        // The path must match destinationUri in initUCrop: both are getCacheDir() plus imageName +
        // ".jpeg".
        getSCYHTX(new File(this.getCacheDir(), imageName + ".jpeg"));
        return new File(RxPhotoTool.getImageAbsolutePath(this, resultUri));


    }

    private Uri resultUri;
    /**
     * Timestamp base name shared by the crop destination, the upload lookup and the uploaded
     * part's file name.
     */
    String imageName;

    /**
     * Names the output from the current time in the pattern yyyyMMdd_HHmmss (eight digits, an
     * underscore, six digits), so two crops started in the same second write to the same file. The
     * crop is fixed at 1:1, capped at 1000×1000 pixels, allows zoom up to 5×, and returns under
     * UCrop.REQUEST_CROP.
     */
    private void initUCrop(Uri uri) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        imageName = dateFormat.format(new Date(time));
        Uri destinationUri = Uri.fromFile(new File(this.getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimaryDark));
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        UCrop.of(uri, destinationUri) //第一个参数为要裁剪的图片，第二个参数为裁剪之后的目标地址
                .withAspectRatio(1, 1)//设置裁剪框长宽比
                .withMaxResultSize(1000, 1000)//设置裁剪结果的最大尺寸
                .withOptions(options) //可以使参数生效
                .start(this);
    }
}
