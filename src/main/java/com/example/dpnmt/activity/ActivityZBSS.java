/*
 * Shows the user's search history as tappable tags and lets the user start a search or clear the
 * history. Each time the screen resumes, it fetches the history list from the server with the
 * stored token, refills the shared string list and rebinds the tag adapter to it. The delete icon
 * is visible only while that list is non-empty. A tapped tag or a valid typed query opens
 * Activity_ZBSSLB with the text in the "title" extra. Clearing asks for confirmation first, then
 * posts the clear request and, on success, empties the list in place and redraws the same adapter.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.SureDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ActivityZBSS extends ActivityBase {

    @BindView(R.id.zbss_finsh)
    ImageView mZbssFinsh;
    @BindView(R.id.zbss_et_input)
    EditText mZbssEtInput;
    @BindView(R.id.zbss_tv_sousuo)
    TextView mZbssTvSousuo;
    @BindView(R.id.zbss_iv_delete)
    ImageView mZbssIvDelete;
    @BindView(R.id.zbss_flowlayout_ls)
    TagFlowLayout mZbssFlowlayoutLs;

    /**
     * Assigned in onCreate and used by the adapter's getView. Tags are only drawn after setAdapter
     * in the history response, which comes after onCreate, so this is set by then.
     */
    LayoutInflater mInflater;
    List<String> list = new ArrayList<>();

    /**
     * Built once over the list field itself, so adding to or clearing that list changes what it
     * draws the next time it is set or notified.
     */
    TagAdapter adapter=new TagAdapter<String>(list) {


        @Override
        public View getView(FlowLayout parent, int position, String s) {



            // Inflated against the flow layout to get its layout params, but not attached, because
            // the flow layout adds the returned view itself.
            TextView tv = (TextView) mInflater.inflate(R.layout.search_tv, mZbssFlowlayoutLs, false);
            tv.setText(s);
            return tv;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zbss);
        ButterKnife.bind(this);


        mZbssFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mInflater = LayoutInflater.from(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on creation, so the tags are fetched again each time
        // this screen returns to the front.
        Datals();
    }

    private void Datals() {
        OkHttpUtils.get()
                .url(Cofig.url("livingHistory"))
                .addParams("token", MovieUtils.gettk())
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        // Each element becomes a tag through String.valueOf, whatever its JSON
                        // type; for example ["shoes", 42] yields the tags "shoes" and "42".
                        JSONArray parseArray = JSON.parseArray(bean.getData());
                        // Cleared as the new history arrives, not before: the tags shown until then
                        // still index into the list. Returning from the results screen so does not
                        // append the same history again.
                        list.clear();
                        for (int i = 0; i < parseArray.size(); i++) {
                            list.add(String.valueOf(parseArray.get(i)));
                        }
                        if (parseArray.size()==0){
                            mZbssIvDelete.setVisibility(View.GONE);
                        }else {
                            mZbssIvDelete.setVisibility(View.VISIBLE);
                        }
                        mZbssFlowlayoutLs.setAdapter(adapter);

                        // Set again on each response, replacing the earlier listener. The position
                        // is the tag's index, and the adapter draws tags in list order, so
                        // list.get(position) is the tapped text.
                        mZbssFlowlayoutLs.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                Intent intent = new Intent(mContext, Activity_ZBSSLB.class);
                                intent.putExtra("title",list.get(position));
                                startActivity(intent);
                                return true;
                            }
                        });

                    }

                    // Failures do nothing here, so the tags from the last successful load stay on
                    // screen.
                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });

    }


    @OnClick({R.id.zbss_tv_sousuo, R.id.zbss_iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zbss_tv_sousuo:
                // The first check rejects empty input. The second rejects any input with a space
                // anywhere, so "red shoes" is refused as well as " ".
                if (RxDataTool.isEmpty(mZbssEtInput.getText().toString())) {
                    RxToast.info("搜索内容不能为空");
                } else if (mZbssEtInput.getText().toString().contains(" ")) {
                    RxToast.info("搜索内容不能包含空格");

                } else {
                    Intent intent = new Intent(mContext, Activity_ZBSSLB.class);
                    intent.putExtra("title",mZbssEtInput.getText().toString());
                    startActivity(intent);
                }

                break;
            case R.id.zbss_iv_delete:

                // Only the confirm button reaches clear(); cancel just closes the dialog and
                // leaves the history untouched.
                DataUtils.myDialog(mContext, "提示", "确定清除历史纪录？", "取消", "确认", new DataUtils.MyOnClickListener() {
                    @Override
                    public void SureClick(SureDialog myDialog) {
                        clear(myDialog);
                    }

                    @Override
                    public void CancelClick(SureDialog myDialog) {
                        myDialog.cancel();
                    }
                });

                break;
        }
    }

    private void clear(SureDialog myDialog) {
        // The dialog is passed in and is closed only when the server reports success.
        OkHttpUtils.post()
                .url(Cofig.url("clearLivingHistory"))
                .addParams("token", MovieUtils.gettk())
                .build()
                .execute(new MyCallBack3(this, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        RxToast.info(bean.getMsg());

                        // The list is emptied in place and the adapter notified instead of
                        // refetching, because the adapter still holds this same list.
                        list.clear();
                        adapter.notifyDataChanged();
                        mZbssIvDelete.setVisibility(View.GONE);
                        myDialog.cancel();

                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });


    }

}
