/*
 * Lets the user review one ordered item. It shows the item's image, collects three star scores, a
 * text and up to four picked images, and posts them as a comment. onCreate reads the order and
 * goods keys from the launching Intent, wires the title's right button to validation and the
 * rating bars to the score fields, then calls initWidget to build the image grid. The grid's add
 * tile opens the gallery through showXC, and onActivityResult appends the picks to selectList.
 * That one list is read by the adapter, the picker limit and the submit step. sub runs only after
 * the text and the image list both pass their checks, and it closes the screen on success.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.adapter.GridImagesAdapter;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.FullyGridLayoutManager;
import com.example.dpnmt.tools.RxToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ActivityPJSD extends ActivityBase {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    private GridImagesAdapter adapter;
    /**
     * Cap on images. It starts at 4 for the adapter; showXC later overwrites it with the number of
     * slots still free.
     */
    private int maxSelectNum = 4;
    /**
     * Picked media. onActivityResult appends to it, and the grid adapter holds the same instance;
     * only each item's path is sent.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.ratingBar2)
    RatingBar ratingBar2;
    @BindView(R.id.ratingBar3)
    RatingBar ratingBar3;
    /**
     * Scores start at 5, so a bar the user never touches submits full marks; the listeners keep
     * each score at 1 or above.
     */
    int comment_score = 5;
    int comment_express_score = 5;
    int comment_service_score = 5;
    @BindView(R.id.tv_sppf)
    TextView tvSppf;
    /**
     * Scratch list of paths rebuilt on every submit tap; it is cleared first so repeated taps
     * don't send duplicates.
     */
    ArrayList<String> imgs = new ArrayList<>();
    /**
     * Joined image string built by DataUtils.mList from imgs and sent as comment_images.
     */
    String comment_images = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pjsd);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        // Submit button: checks the text first, then the images, and calls sub only when both are
        // non-empty.
        rxTitle.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgs.clear();
                if (RxDataTool.isEmpty(etInput.getText().toString())){
                    RxToast.info("内容不能为空");
                }else {
                    imgs.clear();
                    // Collects the local path of each selected image in selection order; for
                    // example, two picks give a two-entry imgs list.
                    for (int i = 0; i < selectList.size(); i++) {
                        imgs.add(selectList.get(i).getPath());
                    }
                    comment_images = DataUtils.mList(imgs);
                    // An empty joined string, as when no image is picked, blocks submission with a
                    // toast.
                    if (RxDataTool.isEmpty(comment_images)){
                        RxToast.success("请上传图片");
                    }else {
                        sub();
                    }
                }
            }
        });
        // The caller must supply these extras. order_index and order_goods_index go straight into
        // the request, and goods_icon is appended to the CDN base for the preview.
        order_index = getIntent().getStringExtra("order_index");
        order_goods_index = getIntent().getStringExtra("order_goods_index");
        goods_icon = getIntent().getStringExtra("goods_icon");
        DataUtils.MyGlide(mContext,ivImg, Cofig.cdn()+goods_icon,0);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Fractional ratings are truncated; for example, 3.5 stars records 3.
                int a = (int) rating;
                // A zero rating is pushed back to one star, so the lowest score sent is 1.
                if (a==0){
                    ratingBar.setRating(1);
                    comment_score = 1;
                }else {
                    comment_score = a;
                }
            }
        });
        ratingBar2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int a = (int) rating;
                if (a==0){
                    ratingBar2.setRating(1);
                    comment_express_score =1;
                }else {
                    comment_express_score = a;
                }
            }
        });
        ratingBar3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int a = (int) rating;
                if (a==0){
                    ratingBar3.setRating(1);
                    comment_service_score = 1;
                }else {
                    comment_service_score = a;
                }
            }
        });
        // Runs last so the grid is built after the views are bound.
        initWidget();
    }

    /**
     * Posts the session token, device, both order keys, the three scores as decimal strings, the
     * current text and the joined image string to setComment. On success it shows the server
     * message and closes the screen.
     */
    private void sub(){
        OkHttpUtils.post().url(Cofig.url("setComment"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("order_index",order_index)
                .addParams("order_goods_index",order_goods_index)
                .addParams("comment_score",comment_score+"")
                .addParams("comment_express_score",comment_express_score+"")
                .addParams("comment_service_score",comment_service_score+"")
                .addParams("comment_content",etInput.getText().toString())
                .addParams("comment_images",comment_images)
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean response, int id) {
                RxToast.success(response.getMsg());
                finish();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    String order_index;
    String order_goods_index;
    String  goods_icon;
    private void initWidget() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The adapter calls onAddPicClickListener when its add tile is tapped, which opens the
        // picker through showXC.
        adapter = new GridImagesAdapter(this, onAddPicClickListener);
        // The adapter gets the same selectList instance that onActivityResult appends to.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImagesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });
    }

    private GridImagesAdapter.onAddPicClickListener onAddPicClickListener = new GridImagesAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showXC();
        }
    };

    private void showXC() {
        // Limits each pick to the free slots so the total stays at 4; for example, with 1 image
        // already chosen the gallery allows 3 more.
        maxSelectNum = 4 - selectList.size();// 图片最大数量
        // Opens an image-only gallery for multiple picks with compression on. The request code 188
        // must match the case in onActivityResult.
        PictureSelector.create(ActivityPJSD.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(100)
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .selectionMode(PictureConfig.MULTIPLE)  // 单选 or 多选
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other result code, leaves the selection unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 188:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // New picks are appended rather than replacing earlier ones, then the grid is
                    // redrawn.
                    selectList.addAll(list);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
