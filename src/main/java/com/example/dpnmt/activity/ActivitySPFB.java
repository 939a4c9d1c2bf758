/*
 * Loads the merchant's dish categories and, for an existing dish, its current details into the
 * form. Picking a picture opens the gallery for one compressed image, uploads it at once and keeps
 * the returned server path. The category is chosen by name from a list dialog and mapped back to
 * its id by matching the label text at submit time. Submit checks picture, name, category and
 * price in that order, then posts everything to addDishes or editDishes.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiCPXQ;
import com.example.dpnmt.bean.ApiSPFL;
import com.example.dpnmt.bean.ApiTPSC;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.LoadingDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Publishes a new dish, or edits the one named by extra dishes_id: picture, name, category, price (yuan) and
 * description.
 */
public class ActivitySPFB extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_fl)
    TextView tvFl;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_desc)
    EditText etDesc;

    /**
     * Empty means a new dish; the title, the detail load and the submit path all branch on that.
     */
    String dishes_id;
    /** The server path of the uploaded picture. */
    String dishes_url = "";
    /**
     * Starts as an empty list, so taps and classifyId work before the categories arrive; the
     * loaded list then replaces it.
     */
    List<ApiSPFL.ListBean> classify = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spfb);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        dishes_id = DataUtils.dataIsEmpty(getIntent().getStringExtra("dishes_id"));
        rxTitle.setTitle(dishes_id.isEmpty() ? "发布商品" : "编辑商品");
        // Categories are fetched in both modes, because edit mode also needs them to map the shown
        // name back to an id.
        classify();
        if (!dishes_id.isEmpty()) {
            initdata();
        }
    }

    private void classify() {
        OkHttpUtils.post().url(Cofig.url("dishesClassifyList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                classify = JSON.parseObject(bean.getData(), ApiSPFL.class).getList();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("dishesInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("dishes_id", dishes_id)
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                ApiCPXQ cpxq = JSON.parseObject(bean.getData(), ApiCPXQ.class);
                // Keeping the existing picture path lets an edit be submitted without uploading a
                // new image.
                dishes_url = DataUtils.dataIsEmpty(cpxq.getDishes_url());
                DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + dishes_url, 0);
                etName.setText(cpxq.getDishes_name());
                // Only the category name is shown; at submit, classifyId finds its id only if the
                // loaded list contains that name.
                tvFl.setText(cpxq.getDishes_classify_name());
                // The stored price is formatted by mprice for display; at submit the text goes
                // back through mul100.
                etPrice.setText(DataUtils.mprice(cpxq.getDishes_price()));
                etDesc.setText(cpxq.getDishes_desc());
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    @OnClick({R.id.iv_img, R.id.tv_fl, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                // Request code 188 is the one onActivityResult checks. Multiple mode capped at one
                // image lets the result be read as a list.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .compress(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(188);
                break;
            case R.id.tv_fl:
                if (classify == null || classify.isEmpty()) {
                    RxToast.info("暂无商品分类");
                    break;
                }
                List<String> names = new ArrayList<>();
                for (ApiSPFL.ListBean bean : classify) {
                    names.add(bean.getDishes_classify_name());
                }
                // The dialog is handed tvFl, whose text classifyId later reads.
                DataUtils.myDialogList(mContext, tvFl, names);
                break;
            case R.id.tv_sub:
                sub();
                break;
        }
    }

    /**
     * Matches the label against category names in list order; the first match wins, and "" means
     * no match, which sub treats as no category chosen.
     */
    private String classifyId() {
        for (ApiSPFL.ListBean bean : classify) {
            if (tvFl.getText().toString().equals(bean.getDishes_classify_name())) {
                return bean.getDishes_classify_id();
            }
        }
        return "";
    }

    /**
     * The checks run in order, and the first failure shows its message and stops the submit.
     */
    private void sub() {
        String price = etPrice.getText().toString().trim();
        if (dishes_url.isEmpty()) {
            RxToast.info("请上传商品图片");
        } else if (RxDataTool.isEmpty(etName.getText().toString().trim())) {
            RxToast.info("请输入商品名称");
        } else if (classifyId().isEmpty()) {
            RxToast.info("请选择商品分类");
        } else if (!price.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(price) <= 0) {
            RxToast.info("请输入商品价格");
        } else {
            OkHttpUtils.post().url(Cofig.url(dishes_id.isEmpty() ? "addDishes" : "editDishes"))
                    .addParams("token", MovieUtils.gettk())
                    .addParams("device", MovieUtils.getDevice())
                    .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                    .addParams("dishes_id", dishes_id)
                    .addParams("dishes_name", etName.getText().toString().trim())
                    .addParams("dishes_classify_id", classifyId())
                    .addParams("dishes_price", DataUtils.mul100(price))
                    .addParams("dishes_desc", etDesc.getText().toString().trim())
                    .addParams("dishes_url", dishes_url)
                    .build().execute(new MyCallBack3(mContext, true, true) {
                @Override
                protected void myResponse(BaseBean bean, int id) {
                    RxToast.success(bean.getMsg());
                    finish();
                }

                @Override
                public void myError(Call call, Exception e, int id) {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!selectList.isEmpty()) {
                // The compressed path is uploaded, matching compress(true) in the picker call.
                upload(selectList.get(0).getCompressPath());
            }
        }
    }

    private void upload(final String path) {
        // The loading dialog is closed on both success and failure.
        final LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.getTvTitle().setText("上传图片中...");
        loadingDialog.show();
        OkHttpUtils.post()
                .url(Cofig.url("uploadOrderImage"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addFile("file", DataUtils.getFileName(path), new File(DataUtils.getFileUri(path), DataUtils.getFileName(path)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.cancel();
                        RxToast.info("上传失败请重新上传");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.cancel();
                        ApiTPSC tpsc = JSON.parseObject(response, ApiTPSC.class);
                        if (tpsc.isSuccess()) {
                            // Only a successful upload replaces dishes_url; after a failure the
                            // previous path stays, so an edit can still be submitted.
                            dishes_url = tpsc.getData();
                            // The preview shows the local file, not the uploaded copy.
                            DataUtils.MyGlide(mContext, ivImg, path, 0);
                        } else {
                            RxToast.info("上传失败请重新上传");
                        }
                    }
                });
    }
}
