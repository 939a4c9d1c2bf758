/*
 * Search screen. History terms are fetched from the server each time the screen resumes, kept in
 * list and shown as tags through adapter. A tag tap, the search button and the keyboard's search
 * action all end in search(), which opens ActivitySPLB with the term as goods_name. The delete
 * icon is shown only while history is non-empty. Confirming its dialog asks the server to clear
 * history and then empties the local list.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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

/**
 * 商品搜索：输入关键字或点历史搜索记录，打开搜索结果
 */
public class ActivitySearch extends ActivityBase {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;

    /**
     * The TagAdapter is built on this same list instance. history() and clear() therefore change
     * it in place and call notifyDataChanged rather than replacing it.
     */
    List<String> list = new ArrayList<>();
    /**
     * Created as a field initializer, before onCreate binds the views. getView reads flowlayout
     * only when tags are laid out, and that happens after setAdapter in onCreate.
     */
    TagAdapter<String> adapter = new TagAdapter<String>(list) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            // Inflated with flowlayout as the parent but not attached, so search_tv's layout
            // params apply while TagFlowLayout adds the view itself.
            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.search_tv, flowlayout, false);
            tv.setText(s);
            return tv;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        flowlayout.setAdapter(adapter);
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes list directly, so every change to list must be followed by
                // notifyDataChanged to keep the tags and the list in step.
                search(list.get(position));
                return true;
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends the keyboard's search key through the same handler as the button, so the
                // empty check applies to it too. Returning true consumes the action, and other
                // actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onViewClicked(tvSousuo);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页重新读取搜索历史
        history();
    }

    private void history() {
        OkHttpUtils.post().url(Cofig.url("goods/searchHistory"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // Cleared before adding, so repeated onResume calls replace the history instead of
                // appending to it.
                list.clear();
                list.addAll(JSON.parseArray(bean.getData(), String.class));
                ivDelete.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                adapter.notifyDataChanged();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    private void search(String goods_name) {
        Intent intent = new Intent(mContext, ActivitySPLB.class);
        intent.putExtra("goods_name", goods_name);
        startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_sousuo, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sousuo:
                // Trimmed first, so input made only of spaces counts as empty and shows the toast.
                String text = etInput.getText().toString().trim();
                if (RxDataTool.isEmpty(text)) {
                    RxToast.info("搜索内容不能为空");
                } else {
                    search(text);
                }
                break;
            case R.id.iv_delete:
                DataUtils.myDialog(mContext, "提示", "确定清除历史纪录？", "取消", "确认", new DataUtils.MyOnClickListener() {
                    @Override
                    public void SureClick(SureDialog myDialog) {
                        // clear() closes the dialog only after the server answers successfully. On
                        // a request error myError does nothing, and the dialog stays open.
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

    private void clear(final SureDialog myDialog) {
        OkHttpUtils.post().url(Cofig.url("goods/clearSearchHistory"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                RxToast.info(bean.getMsg());
                list.clear();
                adapter.notifyDataChanged();
                // Hidden directly because the list is now known to be empty, which matches the
                // rule in history().
                ivDelete.setVisibility(View.GONE);
                myDialog.cancel();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }
}
