/*
 * Runs an ID-card verification screen. The user picks a photo of the card's front and back, each
 * image is uploaded, the server reads its fields, and the completed form is submitted. Tapping
 * either card image opens a confirmation dialog that sets icon to that side. The picker result
 * then comes back through onActivityResult, which passes the compressed file to getSCYHTX for
 * upload. A successful upload calls getData, which fills the text fields and stores the server
 * path in face_path or back_path. The next button checks that all five values are present before
 * sub posts them and closes the screen.
 */
package com.example.dpnmt.Live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityBase;
import com.example.dpnmt.bean.ApiSFZFM;
import com.example.dpnmt.bean.ApiSFZZM;
import com.example.dpnmt.bean.ApiTPSC;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.LoadingDialog;
import com.example.dpnmt.dialog.SureDialogSFZ;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.luck.picture.lib.PictureSelector;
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

public class ActivitySMRZ extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_sfzzm)
    ImageView ivSfzzm;
    @BindView(R.id.et_zjhm)
    EditText etZjhm;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.iv_sfzfm)
    ImageView ivSfzfm;
    @BindView(R.id.et_yxq)
    EditText etYxq;
    @BindView(R.id.ll_fm)
    LinearLayout llFm;
    @BindView(R.id.iv_sfzzm_xj)
    ImageView ivSfzzmXj;
    @BindView(R.id.tv_zmms)
    TextView tvZmms;
    @BindView(R.id.iv_sfzfm_xj)
    ImageView ivSfzfmXj;
    @BindView(R.id.tv_fmms)
    TextView tvFmms;

    /**
     * Side the next picker result belongs to: 1 for the front, 2 for the back, and 0 until a
     * dialog is confirmed. It is read again when the upload response arrives.
     */
    int icon = 0;
    /**
     * Local compressed image paths keyed by side as a string ("1" or "2"). They are used to upload
     * the file and then show the picked image at once.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Full image URLs keyed like map, built by putting Cofig.cdn() in front of the server path.
     */
    Map<String, String> mapicons = new HashMap<>();

    /**
     * Expiry value sent on submit. Only the back-side branch of getData assigns it, so next
     * refuses to submit until a back image has been read.
     */
    String card_validity = "";
    /**
     * Starts at "0" and, like card_validity, changes only in the back-side branch of getData.
     */
    String end_date_type = "0";
    /**
     * Server-side paths of the uploaded front and back images, set from getData or echo. Submit
     * requires both to be non-empty.
     */
    String face_path = "";
    String back_path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smrz);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
    }

    /**
     * Fetches card details from editTeacher with type 0. It fills the name, number and validity
     * fields, stores the returned server paths, and loads both images from URLs built in mapicons.
     */
    private void echo() {
        OkHttpUtils.post().url(Cofig.url("editTeacher"))
                .addParams("token", MovieUtils.gettk())
                .addParams("type", "0")
                .build()
                .execute(new MyCallBack3(mContext, false, false) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        if (bean.isSuccess()) {
                            JSONObject object = JSON.parseObject(bean.getData());
                            face_path = object.getString("card_front");
                            back_path = object.getString("card_back");
                            etName.setText(object.getString("card_name"));
                            etZjhm.setText(object.getString("card_number"));
                            etYxq.setText(object.getString("card_invalid_time"));
                            mapicons.put("1", Cofig.cdn() + face_path);
                            mapicons.put("2", Cofig.cdn() + back_path);
                            DataUtils.MyGlide(mContext, ivSfzzm, mapicons.get("1"), 0);
                            DataUtils.MyGlide(mContext, ivSfzfm, mapicons.get("2"), 0);
                            Logger.d(Cofig.cdn() + face_path);
                            Logger.d(map.get("1"));
                            // Hides the prompt texts and camera icons and shows the detail rows,
                            // which is the same layout a successful upload leaves.
                            tvZmms.setVisibility(View.GONE);
                            llZm.setVisibility(View.VISIBLE);

                            tvFmms.setVisibility(View.GONE);
                            llFm.setVisibility(View.VISIBLE);
                            ivSfzzmXj.setVisibility(View.GONE);
                            ivSfzfmXj.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Each image tap shows a dialog with a side-specific title, hint and sample picture. Only the
     * dialog's confirm button records the side and opens the picker, so dismissing it leaves icon
     * unchanged.
     */
    @OnClick({R.id.iv_sfzfm, R.id.iv_sfzzm, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sfzfm:
                SureDialogSFZ sureDialog = new SureDialogSFZ(mContext);
                sureDialog.show();
                sureDialog.getTvTitle().setText("拍摄身份证反面");
                sureDialog.getTvContent().setText("身份证完整、日期和文字清晰");
                sureDialog.getIvPhoto().setImageResource(R.mipmap.icon_sfz_fm);
                sureDialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The side is fixed before the picker opens, because both onActivityResult
                        // and the upload callback branch on icon.
                        icon = 2;
                        sureDialog.cancel();
                        picture();
                    }
                });
                break;
            case R.id.iv_sfzzm:
                SureDialogSFZ sureDialogSFZ = new SureDialogSFZ(mContext);
                sureDialogSFZ.show();
                sureDialogSFZ.getTvTitle().setText("拍摄身份证正面");
                sureDialogSFZ.getTvContent().setText("身份证完整、身份证号清晰");
                sureDialogSFZ.getIvPhoto().setImageResource(R.mipmap.icon_sfz_zm);
                sureDialogSFZ.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        icon = 1;
                        sureDialogSFZ.cancel();
                        picture();
                    }
                });
                break;
            // Checks run in a fixed order and stop at the first missing value, each with its own
            // toast. The last three values are not typed by the user; getData sets them.
            case R.id.tv_next:
                if (RxDataTool.isEmpty(etName.getText().toString())) {
                    RxToast.success("姓名不能为空");
                    return;
                }
                if (RxDataTool.isEmpty(etZjhm.getText().toString())) {
                    RxToast.success("身份证号码不能为空");
                    return;
                }
                if (RxDataTool.isEmpty(card_validity)) {
                    RxToast.success("有效期结束日期不能为空");
                    return;
                }

                if (RxDataTool.isEmpty(face_path)) {
                    RxToast.success("身份证正面照不能为空");
                    return;
                }
                if (RxDataTool.isEmpty(back_path)) {
                    RxToast.success("身份证反面照不能为空");
                    return;
                }
                sub();
                break;
        }
    }

    /**
     * Posts the card data to living/submitCard as form parameters, together with the token and
     * device id. The JSONObject holds the same six values and is built only so they can be logged
     * as JSON.
     */
    private void sub() {
        JSONObject object = new JSONObject();
        object.put("face_path", face_path);
        object.put("back_path", back_path);
        object.put("card_name", etName.getText().toString());
        object.put("card_number", etZjhm.getText().toString());
        object.put("card_validity", card_validity);
        object.put("end_date_type", end_date_type);
        Logger.json(object.toJSONString());
        OkHttpUtils.post().url(Cofig.url("living/submitCard"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("face_path", face_path)
                .addParams("back_path", back_path)
                .addParams("card_name", etName.getText().toString())
                .addParams("card_number", etZjhm.getText().toString())
                .addParams("card_validity", card_validity)
                .addParams("end_date_type", end_date_type)
                .build()
                .execute(new MyCallBack3(mContext, true, true) {
                    // Shows the server message, records card_index as "1" in the user data through
                    // DataUtils, and closes the screen.
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        RxToast.success(bean.getMsg());
                        DataUtils.setUSER("card_index", "1");
                        finish();
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Asks living/getImageInfo to read an uploaded image. side is "face" or "back", and path is
     * the server path returned by the upload. Any side other than "face" goes to the back branch.
     * The front branch fills number and name; the back branch fills the validity text and the two
     * expiry values.
     */
    private void getData(String side, String path) {
        OkHttpUtils.post().url(Cofig.url("living/getImageInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("path", path)
                .addParams("side", side)
                .build()
                .execute(new MyCallBack3(mContext, true, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        if ("face".equals(side)) {
                            ApiSFZZM sfzzm = JSON.parseObject(bean.getData(), ApiSFZZM.class);
                            tvZmms.setVisibility(View.GONE);
                            llZm.setVisibility(View.VISIBLE);
                            etZjhm.setText(sfzzm.getNum());
                            etName.setText(sfzzm.getName());
                            face_path = path;
                        } else {
                            ApiSFZFM sfzfm = JSON.parseObject(bean.getData(), ApiSFZFM.class);
                            tvFmms.setVisibility(View.GONE);
                            llFm.setVisibility(View.VISIBLE);
                            // The validity field shows start and end joined by a dash, so a start
                            // A and end B display as A-B.
                            etYxq.setText(sfzfm.getStart_date() + "-" + sfzfm.getEnd_date());
//                            获取 证件有效期
//                            如果为长期，end_date_type=1  ， card_validity = 0
//                            其他情况end_date_type = 0，card_validity=实际时间
                            back_path = path;

                            // The comparison is exact, so any end-date text other than this
                            // literal takes the dated branch.
                            if ("长期".equals(sfzfm.getEnd_date())) {
                                end_date_type = "1";
                                card_validity = "0";
                            } else {
                                end_date_type = "0";
                                card_validity = sfzfm.getEnd_date();
                            }
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Opens the picker library's gallery for images only, with exactly one selection, cropping to
     * a 3:2 frame and compressing the result. The choice returns to onActivityResult under request
     * code 188, which must match the case there.
     */
    private void picture() {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)
                .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .selectionMode(2)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the value of Activity.RESULT_OK, so a cancelled picker does nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Stores the compressed path of the last selected item under the current side;
                    // for example, icon 2 stores it under "2". If icon is still 0, the path goes
                    // under "0" and no upload starts.
                    map.put(icon + "", selectList.get(selectList.size() - 1).getCompressPath());
                    switch (icon) {
                        case 1: //身份证正面
                            getSCYHTX(map.get("1"));
                            break;
                        case 2://身份证反面
                            getSCYHTX(map.get("2"));
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Uploads one image as the multipart field "file" to uploadOrderImage, using the token stored
     * in PreferencesManager under Cofig.TOKEN. The loading dialog is cancelled on every outcome.
     * The side is taken from icon when the response arrives, not when the upload starts.
     */
    public void getSCYHTX(String path) {
        LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.getTvTitle().setText("上传图片中...");
        loadingDialog.show();
        loadingDialog.show();
        // The file is rebuilt from a directory and a name that DataUtils derives from the given
        // path.
        final File file = new File(DataUtils.getFileUri(path), DataUtils.getFileName(path));
        Log.d("SFZ", Cofig.url("uploadOrderImage") + "");
        Log.d("sfzdevice", MovieUtils.getDevice());
        Log.d("sfzfile", DataUtils.getFileName(path) + "==" + file);
        OkHttpUtils.post().url(Cofig.url("uploadOrderImage"))
                .addParams("token", PreferencesManager.getInstance().getString(Cofig.TOKEN))
                .addParams("device", MovieUtils.getDevice())
                .addFile("file", DataUtils.getFileName(path), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(DataUtils.dataIsEmpty(e.getMessage()));
                        Log.d("shenfen", "===1" + e.toString());
                        loadingDialog.cancel();
                        RxToast.info("上传失败请重新上传");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        ApiTPSC api = JSON.parseObject(response, ApiTPSC.class);
                        Log.d("shenfen", api.isSuccess() + "==");
                        // On success, data is the server path of the stored image. The local file
                        // is shown at once, the CDN URL is kept in mapicons, the camera icon is
                        // hidden, and getData is asked to read that server path.
                        if (api.isSuccess()) {
                            loadingDialog.cancel();
                            Logger.d(api.getData());
                            switch (icon) {
                                case 1: //身份证正面
                                    DataUtils.MyGlide(mContext, ivSfzzm, map.get("1"), 0);
                                    mapicons.put("1", Cofig.cdn() + api.getData());
                                    ivSfzzmXj.setVisibility(View.GONE);
                                    getData("face", api.getData());
                                    break;
                                case 2://身份证反面
                                    DataUtils.MyGlide(mContext, ivSfzfm, map.get("2"), 0);
                                    mapicons.put("2", Cofig.cdn() + api.getData());
                                    ivSfzfmXj.setVisibility(View.GONE);
                                    getData("back", api.getData());
                                    break;
                            }
                        } else {
                            // A failed flag gives the same toast as a transport error, so the user
                            // can simply pick the image again.
                            Log.d("shenfen", "====");
                            loadingDialog.cancel();
                            RxToast.info("上传失败请重新上传");
                        }
                    }
                });
    }
}
