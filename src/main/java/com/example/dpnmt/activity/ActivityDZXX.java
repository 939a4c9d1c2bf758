/*
 * A form where the user attaches one picture and some text to a goods item, then continues to
 * ActivityMSQRDD. onCreate parses the "json" intent extra into jsonObject and mirrors the checkbox
 * state in isCb. Tapping the image opens a gallery picker, and the chosen image is uploaded; the
 * returned path is stored in custom_image and shown in ivImg. The next button checks image, text
 * and agreement, then posts everything to goods/addCustomGoods. The returned custom_id is added to
 * jsonObject, which travels on as the "MSQRDD" extra.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiTPSC;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.LoadingDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class ActivityDZXX extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.et_xq)
    EditText etXq;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_zcxy)
    TextView tvZcxy;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Starts true and changes only through the checkbox listener. The agreement check in
     * onViewClicked reads this flag, not the checkbox itself.
     */
    boolean isCb = true;
    /**
     * Parsed from the "json" extra. It must hold goods_index, sku_index and goods_count, which
     * data() reads, and later it gains custom_id.
     */
    JSONObject jsonObject;
    /**
     * The server path returned by a successful upload. It stays empty until then, and the next
     * button refuses to continue while it is empty.
     */
    String custom_image = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scxx);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        jsonObject = JSON.parseObject(getIntent().getStringExtra("json"));
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isCb = b;
            }
        });
    }

    /**
     * Reads both text fields at the moment of sending. The goods count is sent as
     * custom_goods_count but read from the goods_count key.
     */
    private void data() {
        OkHttpUtils.post()
                .url(Cofig.url("goods/addCustomGoods"))
                .addParams("token", MovieUtils.gettk())
                .addParams("goods_index", jsonObject.getString("goods_index"))
                .addParams("sku_index", jsonObject.getString("sku_index"))
                .addParams("custom_goods_count", jsonObject.getString("goods_count"))
                .addParams("custom_image", custom_image)
                .addParams("custom_text", etContext.getText().toString())
                .addParams("custom_remark", etXq.getText().toString())
                .build()
                .execute(new MyCallBack3(mContext, false, true) {

                    @Override
                    protected void myResponse(BaseBean baseBean, int id) {
                        JSONObject jsonObject1 = JSON.parseObject(baseBean.getData());
                        // custom_id is merged into the activity's own jsonObject. The original
                        // keys plus custom_id are then passed on as one JSON string.
                        ActivityDZXX.this.jsonObject.put("custom_id", jsonObject1.getString("custom_id"));
                        Intent intent = new Intent(mContext, ActivityMSQRDD.class);
                        PreferencesManager.getInstance().remove("address_id");
                        intent.putExtra("MSQRDD", ActivityDZXX.this.jsonObject.toJSONString());
                        startActivity(intent);

                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Request code 188 must match the case in onActivityResult. Minimum and maximum are both 1, so
     * one image comes back. compress(true) is what gives that image a compressed path.
     */
    private void picture() {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)  // 最大图片选择数量
                .minSelectNum(1)    // 最小选择数量
                .imageSpanCount(4) // 每行显示个数
                .enableCrop(false)    // 是否裁剪
                .compress(true)     // 是否压缩
                .hideBottomControls(false) // 是否显示uCrop工具栏，默认不显示
                .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
                .forResult(188);    //结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply for request 188 is handled; a cancelled picker does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Uses the compressed path, which exists because picture() enables
                    // compression.
                    Logger.d(selectList.get(0).getCompressPath());
                    getSCYHTX(selectList.get(0).getCompressPath());
                    break;
            }
        }
    }

    /**
     * Uploads the image as the multipart part "file" to uploadOrderImage. The File is rebuilt from
     * the directory and name that DataUtils extracts from imgpath. Each of the three outcomes,
     * network error, failed response and success, cancels the loading dialog.
     */
    public void getSCYHTX(String imgpath) {
        final LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.getTvTitle().setText("上传图片中...");
        loadingDialog.show();
        loadingDialog.show();
        File file = new File(DataUtils.getFileUri(imgpath), DataUtils.getFileName(imgpath));
        OkHttpUtils.post()
                .url(Cofig.url("uploadOrderImage"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addFile("file", DataUtils.getFileName(imgpath), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(DataUtils.dataIsEmpty(e.getMessage()));
                        loadingDialog.cancel();
                        RxToast.success("上传失败请重新上传");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ApiTPSC apiTPSC = JSON.parseObject(response, ApiTPSC.class);
                        if (apiTPSC.isSuccess()) {
                            loadingDialog.cancel();
                            Logger.d(apiTPSC.getData());
                            custom_image = apiTPSC.getData();
                            // The preview loads Cofig.cdn() joined with the returned path, while
                            // custom_image keeps only the returned path for sending.
                            DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + apiTPSC.getData(), 0);
                        } else {
                            loadingDialog.cancel();
                            RxToast.success("上传失败请重新上传");
                        }
                    }
                });
    }

    /**
     * For btn_next the checks run in order: image, then content text, then agreement. The first
     * one that fails shows a toast and returns, so only one message appears. The details field
     * etXq is not required.
     */
    @OnClick({R.id.iv_img, R.id.tv_zcxy, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                picture();
                break;
            case R.id.tv_zcxy:
                getCustom();
                break;
            case R.id.btn_next:
                if (RxDataTool.isEmpty(custom_image)) {
                    RxToast.success("请上传定制图片");
                    return;
                }
                if (RxDataTool.isEmpty(etContext.getText().toString())) {
                    RxToast.success("请填写定制内容");
                    return;
                }
                if (!isCb) {
                    RxToast.success("请选中协议");
                    return;
                }

                data();
                break;
        }
    }

    /**
     * Fetches the agreement page path by GET, then hands Cofig.cdn() plus that url to
     * DataUtils.web with the agreement title.
     */
    private void getCustom() {
        OkHttpUtils.get()
                .url(Cofig.url("goods/getCustom"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build()
                .execute(new MyCallBack3(mContext, false, true) {

                    @Override
                    protected void myResponse(BaseBean baseBean, int id) {
                        JSONObject jsonObject1 = JSON.parseObject(baseBean.getData());
                        DataUtils.web(mContext, Cofig.cdn() + jsonObject1.getString("url"), "定制协议");
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }
}
