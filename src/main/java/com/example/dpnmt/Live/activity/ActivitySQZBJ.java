/*
 * Collects a live-stream application: a title, an intro, start and end times picked in 24-hour
 * time dialogs, an optional six-digit password, a note and a cover image. Tapping the cover opens
 * a one-image gallery picker with a square crop. onActivityResult stores the compressed path in
 * map under the current icon key, and getSCYHTX uploads it and puts the server's returned value in
 * mapicons under "1". The submit button checks the fields and copies them into requestJson. updata
 * then posts those values, and on success it opens ActivitySHJD with a status payload and closes
 * the form.
 */
package com.example.dpnmt.Live.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityBase;
import com.example.dpnmt.activity.ActivitySHJD;
import com.example.dpnmt.bean.ApiTPSC;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.LoadingDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivitySQZBJ extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.tv_kbsj)
    TextView tvKbsj;
    @BindView(R.id.rl_yysj)
    RelativeLayout rlYysj;
    @BindView(R.id.et_mm)
    EditText etMm;
    @BindView(R.id.tv_zbfm)
    TextView tvZbfm;
    @BindView(R.id.iv_zbfm)
    ImageView ivZbfm;
    @BindView(R.id.et_bz)
    EditText etBz;
    @BindView(R.id.btn_next)
    Button btnNext;
    String jwd = "113.76075,34.756401";
    String address = "";
    /**
     * Image slot being picked. onActivityResult uses it both as the map key and to choose the
     * upload branch; tapping iv_zbfm sets it to 1.
     */
    int icon = 0;
    String[] locationArray;
    List<String> names;
    Map<String, String> ids = new HashMap();
    Map<String, String> idshylx = new HashMap();
    /**
     * Local compressed file paths keyed by slot, with "1" for the cover; the upload success
     * handler reads "1" from here to show the preview.
     */
    Map<String, String> map = new HashMap();
    /**
     * Server values returned by the upload, keyed by slot; btn_next refuses to submit while "1" is
     * empty, so the cover must finish uploading first.
     */
    Map<String, String> mapicons = new HashMap();
    /**
     * Shared between onViewClicked and updata: it is filled just before updata runs, and updata
     * reads each key back by name, so the two must list the same keys.
     */
    JSONObject requestJson = new JSONObject();
    boolean flog=false;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqzbj);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);

    }


    @OnClick({R.id.tv_start, R.id.tv_end, R.id.iv_zbfm, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                //开始时间
                TimePickerDialog timePickerDialog1 = new TimePickerDialog(mContext,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                                // Only the minutes are zero-padded: hour 9, minute 5 shows "9:05",
                                // while hour 7, minute 30 shows "7:30". This text is what gets
                                // sent as start_time.
                                if (minute < 10) {
                                    //如果少于10分钟的情况
                                    tvStart.setText(hour + ":" + "0" + minute);
                                } else {
                                    tvStart.setText(hour + ":" + minute);
                                }
                            }
                                //后面两个参数“0”是初始化小时。"0"是初始化分钟。
                        }, 0, 0,
                        true);
                //如果是“true”，改成24小时显示，如果是“false”，改成上下午显示。
                timePickerDialog1.show();
                break;
            case R.id.tv_end:
                //结束时间
                TimePickerDialog timePickerDialog2 = new TimePickerDialog(mContext,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                                // Same formatting as the start time; the result is sent as
                                // end_time.
                                if (minute < 10) {
                                    //如果少于10分钟的情况
                                    tvEnd.setText(hour + ":" + "0" + minute);
                                } else {
                                    tvEnd.setText(hour + ":" + minute);
                                }
                            }
                            //后面两个参数“0”是初始化小时。"0"是初始化分钟。
                        }, 0, 0,
                        true);
                //如果是“true”，改成24小时显示，如果是“false”，改成上下午显示。
                timePickerDialog2.show();
                break;
            case R.id.iv_zbfm:
                // Marks the cover slot so onActivityResult stores the picked path under "1" and
                // uploads it.
                icon = 1;
                picture();
                break;
            case R.id.btn_next:
                // Checks run in order and stop at the first failure, so only one toast appears.
                // The two time fields are not checked and go out as whatever text the views hold.
                if (etTitle.getText().toString().length() == 0) {
                    RxToast.success("请填写直播标题");
                } else if (etIntro.getText().toString().length() == 0) {
                    RxToast.success("请填写直播简介");
                } else if (RxDataTool.isEmpty(mapicons.get("1"))) {
                    RxToast.success("请上传直播封面");
                } else {
                    requestJson.put("title", etTitle.getText().toString());
                    requestJson.put("introduce", etIntro.getText().toString());
                    requestJson.put("note", etBz.getText().toString());
                    // getText yields a CharSequence stored as is; it is turned into a string when
                    // updata reads it with getString.
                    requestJson.put("start_time",tvStart.getText());
                    requestJson.put("end_time",tvEnd.getText());
                    requestJson.put("living_cover", mapicons.get("1"));
                    // An empty password means a public stream, sent as is_secret "0" with an empty
                    // key. Exactly six characters makes the stream secret. Any other length, such
                    // as 4, blocks submission with a toast.
                    if(etMm.getText().toString().isEmpty()){
                        requestJson.put("is_secret", "0");
                        requestJson.put("secret_key","");
                        Logger.json(requestJson.toJSONString());
                        updata();
                    }else if(etMm.getText().toString().length()==6){
                        requestJson.put("is_secret", "1");
                        requestJson.put("secret_key",etMm.getText().toString());
                        // 日志中不输出直播密码
                        JSONObject logJson = (JSONObject) requestJson.clone();
                        logJson.put("secret_key", "******");
                        Logger.json(logJson.toJSONString());
                        updata();
                    }else{
                        RxToast.success("请填写直播密码");
                    }
                }
                break;
        }
    }

    /**
     * 上传提交
     */
    private void updata() {
        // Posts the session token plus every requestJson field as form params. On success,
        // myResponse shows the server message, builds a payload with status "1" and the current
        // second timestamp, passes it to ActivitySHJD under "data", and then finishes this form.
        OkHttpUtils.post().url(Cofig.url("living/addLivingInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("title", requestJson.getString("title"))
                .addParams("introduce", requestJson.getString("introduce"))
                .addParams("secret_key", requestJson.getString("secret_key"))
                .addParams("is_secret", requestJson.getString("is_secret"))
                .addParams("start_time", requestJson.getString("start_time"))
                .addParams("end_time", requestJson.getString("end_time"))
                .addParams("living_cover", requestJson.getString("living_cover"))
                .addParams("note", requestJson.getString("note"))
                .build()
                .execute(new MyCallBack3(mContext, true, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int code) {
                        RxToast.success(bean.getMsg());
                        // This payload reaches ActivitySHJD as a JSON string in the "data" extra,
                        // the same extra name ActivityZBLB uses when it opens that screen.
                        JSONObject jsonObject=new JSONObject();
                        jsonObject.put("status","1");
                        jsonObject.put("up_time",DateUtils.getSecondTimestampTwo());
                        Intent intent=new Intent(ActivitySQZBJ.this.mContext,ActivitySHJD.class);
                        intent.putExtra("data",jsonObject.toString());
                        Log.e("shujuyuantou",jsonObject.toString()+"======");
                        startActivity(intent);
                        // Finishing after the hand-off keeps the submitted form out of the back
                        // stack.
                        finish();
                    }

                    @Override
                    public void myError(Call call, Exception e, int code) {

                    }
                });
    }

    /**
     * 图片选择
     */
    private void picture() {
        //多图选择
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// 比例
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .selectionMode(PictureConfig.MULTIPLE )// 多选 or 单选
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, which leaves any earlier cover and its uploaded
        // value in place.
        if (resultCode == RESULT_OK) {
            // 188 matches the request code that picture passes to forResult.
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // At most one image can be picked, so the last item is the single choice. Its
                // compressed path, not the original file, is what gets uploaded.
                map.put(icon + "", selectList.get(selectList.size() - 1).getCompressPath());
                switch (icon) {
                    case 1:
                        //直播封面
                        getSCYHTX(map.get("1"));
                        break;
                    case 2:
                        getSCYHTX(map.get("2"));
                        break;
                    default:

                        break;
                }
            }
        }
    }
    /**
     * Uploads the file as the multipart field "file", with token and device, behind a loading
     * dialog. On success it previews the local path stored under "1" in map and records the
     * server's data in mapicons under "1". On a network error or an unsuccessful response it
     * closes the dialog and asks for a retry, leaving mapicons unchanged.
     */
    public void getSCYHTX(String path) {
        final LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.getTvTitle().setText("上传图片中...");
        loadingDialog.show();
        loadingDialog.show();
        // Rebuilds the File from the directory part and the name part of path as DataUtils splits
        // them.
        File file = new File(DataUtils.getFileUri(path), DataUtils.getFileName(path));

        OkHttpUtils.post().url(Cofig.url("uploadOrderImage"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addFile("file", DataUtils.getFileName(path), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(DataUtils.dataIsEmpty(e.getMessage()));
                        loadingDialog.cancel();
                        RxToast.info("上传失败请重新上传");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Logger.d(s);
                        // Parsed with fastjson into ApiTPSC; isSuccess decides between storing the
                        // result and showing the retry toast.
                        ApiTPSC apiTPSC = JSON.parseObject(s, ApiTPSC.class);
                        if (apiTPSC.isSuccess()) {
                            loadingDialog.cancel();
                            Logger.d(apiTPSC.getData());
                            DataUtils.MyGlide(ActivitySQZBJ.this.mContext, ivZbfm, map.get("1"), 0);
                            // This server value, not the local path, is what btn_next later sends
                            // as living_cover.
                            mapicons.put("1", apiTPSC.getData());
                        } else {
                            loadingDialog.cancel();
                            RxToast.info("上传失败请重新上传");
                        }
                    }
                });
    }
}
