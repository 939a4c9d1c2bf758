/*
 * Collects an agent application: the user picks a region, enters a name and a licence expiry date,
 * and uploads four document photos, then submits everything in one request. Tapping an image slot
 * records its number in icon and opens the gallery picker. onActivityResult keeps the picked
 * image's compressed path in map under that number and uploads it through getSCYHTX, which stores
 * the server's returned value in mapicons under the same number. The region dialog fills the three
 * id fields. The submit button checks each required input in turn, copies the values into
 * requestJson, and updata posts them together with the region ids.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.example.dpnmt.dialog.SSQDialog;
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

public class ActivitySQDL extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.et_yyzzfr)
    EditText etYyzzfr;
    @BindView(R.id.tv_yyzzyxq)
    TextView tvYyzzyxq;
    @BindView(R.id.fl_yyzzyxq)
    FrameLayout flYyzzyxq;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.iv_icon4)
    ImageView ivIcon4;
    @BindView(R.id.iv_icon5)
    ImageView ivIcon5;
    @BindView(R.id.et_xkznc)
    EditText etXkznc;
    @BindView(R.id.et_xkzfr)
    EditText etXkzfr;
    @BindView(R.id.tv_xkzyxq)
    TextView tvXkzyxq;
    @BindView(R.id.fl_xkzyxq)
    FrameLayout flXkzyxq;
    @BindView(R.id.btn_sub)
    Button btnSub;
    @BindView(R.id.tv_xzqy)
    TextView tvXzqy;
    @BindView(R.id.fl_xzqy)
    FrameLayout flXzqy;
    /**
     * Number of the image slot tapped last, from 1 to 5, and 0 until any slot is tapped. Both the
     * picker result and the upload response read it to decide which slot they belong to.
     */
    int icon = 0;
    /**
     * Region ids set by the region dialog. They stay empty until a region is confirmed, and updata
     * sends them as they are.
     */
    String province_id="";
    String city_id="";
    String county_id="";
    /**
     * Local compressed image paths keyed by slot number as a string, e.g. "2". A new pick for a
     * slot replaces its older path.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Values returned by the upload endpoint, keyed like map. Submit counts a slot as uploaded
     * only when its entry here is non-empty, so a failed upload leaves the slot missing.
     */
    Map<String, String> mapicons = new HashMap<>();
    /**
     * Carries the submitted fields from the submit checks to updata. It is created once in
     * onCreate and overwritten key by key on each submit.
     */
    JSONObject requestJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_zzxx layout. The region row is made visible because submit requires
        // a region.
        setContentView(R.layout.activity_zzxx);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("申请代理");
        flXzqy.setVisibility(View.VISIBLE);
        requestJson = new JSONObject();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another result code and is ignored, so the slot keeps its
        // earlier image and uploaded value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code that picture() passes to forResult.
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The picker allows one image, so the last entry is the only one. picture()
                    // enables compression, which is what fills getCompressPath. After tapping the
                    // second slot, for example, the path is stored under "2".
                    map.put(icon + "", selectList.get(selectList.size() - 1).getCompressPath());
                    // Only slots 1 to 4 start an upload here.
                    switch (icon) {
                        case 1:
                            getSCYHTX(map.get("1"));
                            break;
                        case 2:
                            getSCYHTX(map.get("2"));
                            break;
                        case 3:
                            getSCYHTX(map.get("3"));
                            break;
                        case 4:
                            getSCYHTX(map.get("4"));
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Uploads one image file and, on success, shows the local image in the slot's view and records
     * the returned value in mapicons. The slot is read from icon when the response arrives, not
     * when the upload starts.
     */
    public void getSCYHTX(String path) {
        final LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.getTvTitle().setText("上传图片中...");
        loadingDialog.show();
        loadingDialog.show();
        // Rebuilds the File from the directory and file name that DataUtils splits out of the
        // path.
        File file = new File(DataUtils.getFileUri(path), DataUtils.getFileName(path));
        // Multipart post carrying the session token and device id. The callback runs after the
        // request finishes.
        OkHttpUtils.post()
                .url(Cofig.url("uploadOrderImage"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addFile("file", DataUtils.getFileName(path), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, final Exception e, int id) {
                        Logger.e(DataUtils.dataIsEmpty(e.getMessage()));
                        loadingDialog.cancel();
                        RxToast.info("上传失败请重新上传");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // The response is parsed as ApiTPSC, whose data field carries the value
                        // stored for the slot.
                        ApiTPSC tpsc = JSON.parseObject(response, ApiTPSC.class);
                        if (tpsc.isSuccess()) {
                            loadingDialog.cancel();
                            Logger.d(tpsc.getData());
                            switch (icon) {
                                case 1:
                                    // The view shows the local file, not the uploaded copy.
                                    DataUtils.MyGlide(mContext, ivIcon1, map.get("1"), 0);
                                    mapicons.put("1", tpsc.getData());
                                    break;
                                case 2:
                                    DataUtils.MyGlide(mContext, ivIcon2, map.get("2"), 0);
                                    mapicons.put("2", tpsc.getData());
                                    break;
                                case 3:
                                    DataUtils.MyGlide(mContext, ivIcon3, map.get("3"), 0);
                                    mapicons.put("3", tpsc.getData());
                                    break;
                                case 4:
                                    DataUtils.MyGlide(mContext, ivIcon4, map.get("4"), 0);
                                    mapicons.put("4", tpsc.getData());
                                    break;
                            }
                        } else {
                            loadingDialog.cancel();
                            RxToast.info("上传失败请重新上传");
                        }
                    }
                });
    }


    /**
     * Handles every listed click, and the binding class routes each of these views here.
     */
    @OnClick({R.id.fl_xkzyxq, R.id.fl_yyzzyxq, R.id.fl_xzqy,
            R.id.iv_icon1, R.id.iv_icon2, R.id.iv_icon3, R.id.iv_icon4, R.id.iv_icon5, R.id.btn_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each image slot stores its number in icon before opening the picker, so the result
            // can be routed back to that slot.
            case R.id.iv_icon1:
                icon = 1;
                picture();
                break;
            case R.id.iv_icon2:
                icon = 2;
                picture();
                break;
            case R.id.iv_icon3:
                icon = 3;
                picture();
                break;
            case R.id.iv_icon4:
                icon = 4;
                picture();
                break;
            case R.id.iv_icon5:
                icon = 5;
                picture();
                break;

            case R.id.fl_xzqy:
                // Bottom-anchored region picker. Confirming stores the three ids and shows the
                // chosen address text, which also lets the region check on submit pass.
                final SSQDialog ssqDialog = new SSQDialog(mContext, 1, Gravity.BOTTOM);
                ssqDialog.show();
                ssqDialog.setOnAddressPickerSure(new SSQDialog.OnAddressPickerSureListener() {
                    @Override
                    public void onSureClick(String address, String provinceName, String provinceID, String cityName, String cityID, String contryName, String contryID) {
                        province_id = provinceID;
                        city_id = cityID;
                        county_id = contryID;
                        ssqDialog.cancel();
                        tvXzqy.setText(address);
                    }
                });
                break;

            case R.id.fl_yyzzyxq:
                // Passes the licence expiry text view to the date dialog. Submit rejects the form
                // while that view still shows its placeholder text.
                DataUtils.initWheelYearMonthDayDialog(mContext, tvYyzzyxq);
                break;

            case R.id.fl_xkzyxq:
                // Same date dialog, for the second expiry text view.
                DataUtils.initWheelYearMonthDayDialog(mContext, tvXkzyxq);
                break;

            case R.id.btn_sub:
                // Checks run in a fixed order, and the first failure shows its message and stops.
                // For example, with a region chosen but no slot-1 photo uploaded, only the photo
                // message appears. The region and date checks compare a label with its placeholder
                // text.
                if ("请选择区域".equals(tvXzqy.getText())) {
                    RxToast.success("请选择区域");
                    return;
                }
                if (RxDataTool.isEmpty(mapicons.get("1"))) {
                    RxToast.success("请上传营业执照照片");
                    return;
                }
                // Only an empty name is rejected, so a name of spaces passes.
                if (etYyzzfr.getText().toString().length() == 0) {
                    RxToast.success("请输入经营者真实姓名");
                    return;
                }
                if ("请选择营业执照有效期时间".equals(tvYyzzyxq.getText())) {
                    RxToast.success("请选择营业执照有效期时间");
                    return;
                }

                if (RxDataTool.isEmpty(mapicons.get("2"))) {
                    RxToast.success("请上传法人代表身份证正面照");
                    return;
                }
                if (RxDataTool.isEmpty(mapicons.get("3"))) {
                    RxToast.success("请上传法人代表身份证背面照");
                    return;
                }
                if (RxDataTool.isEmpty(mapicons.get("4"))) {
                    RxToast.success("请上传法人代表手持身份证件照");
                    return;
                }

                // Values are copied only after every check has passed, and updata reads them back
                // as strings.
                requestJson.put("license", mapicons.get("1"));
                requestJson.put("principal", etYyzzfr.getText());
                requestJson.put("license_time", tvYyzzyxq.getText());
                requestJson.put("card_front", mapicons.get("2"));
                requestJson.put("card_reverse", mapicons.get("3"));
                requestJson.put("card_person", mapicons.get("4"));
                updata();
                break;
        }
    }

    /**
     * Posts the application with the region ids and the fields held in requestJson. It depends on
     * the submit branch having filled requestJson first.
     */
    private void updata() {
        OkHttpUtils.post()
                .url(Cofig.url("applyAgent"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("province_id", province_id)
                .addParams("city_id", city_id)
                .addParams("county_id", county_id)
                .addParams("license", requestJson.getString("license"))
                .addParams("principal", requestJson.getString("principal"))
                .addParams("license_time", requestJson.getString("license_time"))
                .addParams("card_front", requestJson.getString("card_front"))
                .addParams("card_reverse", requestJson.getString("card_reverse"))
                .addParams("card_person", requestJson.getString("card_person"))
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        if (bean.isSuccess()) {
                            // A successful submit opens the review screen as status "0", type "0",
                            // stamped with the current time, and with the "data" the review screen
                            // reads: status "1" (under review). finish() removes the form from the
                            // back stack.
                            Intent intent = new Intent(mContext, ActivitySHJD.class);
                            intent.putExtra("submit_time", DateUtils.getSecondTimestampTwo());
                            intent.putExtra("status", "0");
                            intent.putExtra("type", "0");
                            JSONObject data = new JSONObject();
                            data.put("status", "1");
                            data.put("up_time", DateUtils.getSecondTimestampTwo());
                            intent.putExtra("data", data.toString());
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Opens the image gallery for exactly one compressed image. The result arrives in
     * onActivityResult with request code 188.
     */
    private void picture() {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .compress(true)// 是否压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(188);
    }
}
