/*
 * Lets the user file a refund (type 1, the default) or an exchange request for one ordered item.
 * onCreate reads the item as a JSON string and the order index from the intent, fills the item
 * views and seeds the quantity from goods_count. Tapping the reason row loads reasons from the
 * server into a picker. The image grid opens a gallery whose picks arrive in onActivityResult. The
 * submit button checks the inputs before sub() posts createServiceOrder. The fields selectList,
 * spNumber, comment_images and jsonObject carry state between these steps, so onCreate must run
 * before any click.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.GridImagesAdapter;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.FullyGridLayoutManager;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.AmountView;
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

public class ActivitySQTH extends ActivityBase {

	@BindView(R.id.recycler)
	RecyclerView mRecyclerView;
	String json;
	JSONObject jsonObject;
	private long spNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sqth);
		ButterKnife.bind(this);
		rxTitle.setLeftFinish(mContext);
		// Any type other than 1 is treated as an exchange request, here and in sub().
		type = getIntent().getIntExtra("type", 1);
		if (type == 1) {
			rxTitle.setTitle("申请退款");
		} else {
			rxTitle.setTitle("申请调货");
		}
		json = getIntent().getStringExtra("json");
		// jsonObject is kept for sub(), which reads order_goods_index from it.
		jsonObject = JSON.parseObject(json);

		tvMoney.setText("￥" + DataUtils.mprice(jsonObject.getString("goods_cost")));
		tvGg.setText(jsonObject.getString("goods_norms"));
		tvNumber.setText("X" + jsonObject.getString("goods_count"));
		tvTitle.setText(jsonObject.getString("goods_name"));
		DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + jsonObject.getString("goods_icon"), 0);
		order_index = getIntent().getStringExtra("order_index");

		// The stepper's storage and the starting quantity both come from goods_count, and a value
		// that is not an integer string makes parseInt throw and stops onCreate. Example:
		// goods_count "3" gives storage 3 and spNumber 3 until the listener reports another
		// amount.
		mAmountView.setGoods_storage(Integer.parseInt(jsonObject.getString("goods_count")));
		spNumber = Integer.parseInt(jsonObject.getString("goods_count"));
		mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
			@Override
			public void onAmountChange(View view, long amount) {
				spNumber = amount;
			}
		});
		initWidget();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result with request code 188, the code showXC uses, is handled, so a
		// cancelled pick leaves the list unchanged.
		switch (resultCode) {
			case RESULT_OK:
				switch (requestCode) {
					case 188:
						List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
						// New picks are appended to earlier ones, not swapped in, and the adapter
						// is handed the same list before redrawing.
						selectList.addAll(list);
						adapter.setList(selectList);
						adapter.notifyDataSetChanged();
						break;

				}
				break;

		}
	}

	private GridImagesAdapter adapter;
	int type = 0;
	@BindView(R.id.rx_title)
	RxTitle rxTitle;
	@BindView(R.id.iv_img)
	ImageView ivImg;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_money)
	TextView tvMoney;

	@BindView(R.id.tv_gg)
	TextView tvGg;
	@BindView(R.id.tv_number)
	TextView tvNumber;

	@BindView(R.id.et_input)
	EditText etInput;
	@BindView(R.id.tv_yy)
	TextView tvYy;
	private List<LocalMedia> selectList = new ArrayList<>();
	/**
	 * This is the total image cap; showXC overwrites it with the remaining room before each
	 * gallery launch.
	 */
	private int maxSelectNum = 4;//图片数量

	@OnClick({R.id.rl_yy, R.id.tv_sub})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_yy:
				shyy();
				break;
			case R.id.tv_sub:
				// Checks run in order: reason, then description, then at least one image, and
				// sub() runs only when all three pass.
				if (RxDataTool.isEmpty(tvYy.getText().toString())) {
					RxToast.info("原因不能为空");
				} else if (RxDataTool.isEmpty(etInput.getText().toString())) {
					RxToast.info("问题描述不能为空");
				} else {
					// imgs is rebuilt from the current picks on each attempt, so a repeated submit
					// does not append the same paths twice.
					imgs.clear();
					for (int i = 0; i < selectList.size(); i++) {
						imgs.add(selectList.get(i).getPath());
					}
					comment_images = DataUtils.mList(imgs);
					// When DataUtils.mList gives an empty string for the paths, a toast asks for
					// image evidence and nothing is sent.
					if (RxDataTool.isEmpty(comment_images)) {
						RxToast.success("上传图片凭证");
					} else {
						sub();
					}

				}
				break;
		}
	}


	/**
	 * Fetches the reason list for the current type, and each array element's content field becomes
	 * one option. DataUtils.myDialogList receives tvYy, whose text the submit path later reads as
	 * the reason. Errors are ignored, which leaves tvYy unchanged.
	 */
	private void shyy() {
		OkHttpUtils.post()
				.url(Cofig.url("serviceReasonList"))
				.addParams("token", MovieUtils.gettk())
				.addParams("device", MovieUtils.getDevice())
				.addParams("type", "" + type)
				.build()
				.execute(new MyCallBack3(mContext, false, true) {
					@Override
					protected void myResponse(BaseBean baseBean, int MyID) {
						JSONArray jsonArray = JSON.parseArray(baseBean.getData());
						List<String> ydsy = new ArrayList<>();
						for (int i = 0; i < jsonArray.size(); i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							ydsy.add(jsonObject.getString("content"));
						}
						DataUtils.myDialogList(mContext, tvYy, ydsy);
					}

					@Override
					public void myError(Call call, Exception e, int MyID) {

					}
				});
	}


	//从相册选择图片
	private void showXC() {
		// This is the room left under the four-image cap. For example, two images already picked
		// leaves 2 more selectable.
		maxSelectNum = 4 - selectList.size();
		// Picks come back to onActivityResult under request code 188.
		PictureSelector.create(ActivitySQTH.this)
				.openGallery(PictureMimeType.ofImage())
				.maxSelectNum(maxSelectNum)// 最大图片选择数量
				.minSelectNum(1)// 最小选择数量
				.imageSpanCount(4)
				.enableCrop(false)
				.compress(true)
				.cropCompressQuality(100)
				.hideBottomControls(false)
				.selectionMode(PictureConfig.MULTIPLE)
				.forResult(188);
	}

	ArrayList<String> imgs = new ArrayList<>();
	String service_type = "";
	String barter_type = "";
	private void sub() {
		if (RxDataTool.isEmpty(etInput.getText().toString())) {
			RxToast.info("内容不能为空");
		} else if (RxDataTool.isEmpty(tvYy.getText().toString())) {
			RxToast.info("内容不能为空");
		} else {
			// type 1 sends service_type 1 with an empty barter_type, and anything else sends
			// service_type 2 with barter_type 1.
			if (type == 1) {
				service_type = "1";
				barter_type = "";
			} else {
				service_type = "2";
				barter_type = "1";
			}
			// spNumber is the stepper's last value and comment_images is the string built in
			// onViewClicked, so sub() depends on that method's image step having run first.
			OkHttpUtils.post()
					.url(Cofig.url("createServiceOrder"))
					.addParams("token", MovieUtils.gettk())
					.addParams("device", MovieUtils.getDevice())
					.addParams("order_index", order_index)
					.addParams("order_goods_index", jsonObject.getString("order_goods_index"))

					.addParams("service_goods_count", "" + spNumber)
					.addParams("service_content", etInput.getText().toString())
					.addParams("service_images", comment_images)
					.addParams("service_type", service_type)
					.addParams("barter_type", barter_type)
					.addParams("reason", tvYy.getText().toString())
					.build()
					.execute(new MyCallBack3(mContext, false, true) {
						@Override
						protected void myResponse(BaseBean baseBean, int MyID) {
							RxToast.success(baseBean.getMsg());
							// On success the running MainActivity is finished, a new one is
							// started with extra main=4, and this screen closes. If no
							// MainActivity instance exists, this screen stays open after the
							// toast.
							if (MainActivity.instance != null) {
								MainActivity.instance.finish();
								Intent intent = new Intent(mContext, MainActivity.class);
								intent.putExtra("main", 4);
								startActivity(intent);
								finish();
							}
						}

						@Override
						public void myError(Call call, Exception e, int MyID) {
						}
					});
		}
	}


	// 选择图片
	private void initWidget() {
		// Builds a three-column grid whose add tile calls showXC, with the adapter sharing
		// selectList. setSelectMax receives 4 because showXC has not yet changed maxSelectNum.
		FullyGridLayoutManager manager = new FullyGridLayoutManager(ActivitySQTH.this,
				3, GridLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(manager);
		adapter = new GridImagesAdapter(ActivitySQTH.this, onAddPicClickListener);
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
	private String comment_images = "";
	String order_index;
	@BindView(R.id.tv_sub)
	TextView tvSub;
	@BindView(R.id.amount_view)
	AmountView mAmountView;
	@BindView(R.id.rl_yy)
	RelativeLayout rlYy;
}
