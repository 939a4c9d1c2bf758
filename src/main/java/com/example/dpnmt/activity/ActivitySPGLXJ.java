/*
 * Loads a merchant's dishes from the server and shows them as an expandable two-level list, with
 * one header row per category and its dishes as child rows. onCreate binds the views and sets a
 * vertical layout, then calls initdata. initdata posts to the path that list() returns, with the
 * merchant_id read through DataUtils.SJXX. The reply becomes Level0Item headers holding Level1Item
 * children, and a fresh adapter from adapter(lists) replaces the old one. initdata runs again on
 * every onResume, so the list is rebuilt whenever the screen comes back to the front.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.ExpandableItem2Adapter;
import com.example.dpnmt.bean.ApiCPGL;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.bean.Level0Item;
import com.example.dpnmt.bean.Level1Item;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseMultiItemQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.example.mylibrary.adapter.base.entity.MultiItemEntity;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ActivitySPGLXJ extends ActivityBase {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    /**
     * Rebuilt and swapped in by each successful load; it stays null until the first reply arrives.
     */
    private BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpgl);
        // Binding must come before the views are used below, because rxTitle and mRecyclerView are
        // null until then.
        ButterKnife.bind(this);

        rxTitle.setLeftFinish(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        initdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate on first start, so the list is requested in both; each later
        // resume fetches it once more.
        initdata();
    }

    /**
     * 获取数据
     *
     */
    private void initdata() {
        // The path comes from list(), so a subclass that overrides it reuses all of this parsing
        // against another path.
        OkHttpUtils
                .post()
                .url(Cofig.url(list()))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))

                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    public void myError(Call call, Exception e, int id) {
                    }
                    @Override
                    protected void myResponse(BaseBean bean, int id) {

                        // There is no success check here: data is parsed as ApiCPGL and its list
                        // is walked, each category becoming one Level0Item whose second argument
                        // is empty.
                        List<ApiCPGL.ListBean> list = JSON.parseObject(bean.getData(), ApiCPGL.class).getList();
                        List<MultiItemEntity> lists = new ArrayList<>();

                        for (int i = 0; i < list.size(); i++) {
                            Level0Item  category = new Level0Item(list.get(i).getDishes_classify_name(), "");
                            List<ApiCPGL.ListBean.DishesListBean> dishes_list = list.get(i).getDishes_list();

                            // Each dish's seven fields go into one Level1Item under its category,
                            // in the order the dishes list gives them.
                            for (int j = 0; j < dishes_list.size(); j++) {
                                category.addSubItem(new Level1Item(dishes_list.get(j).getDishes_name(),
                                        dishes_list.get(j).getDishes_price(),
                                        dishes_list.get(j).getDishes_url(),
                                        dishes_list.get(j).getDishes_sale(),
                                        dishes_list.get(j).getDishes_desc(),
                                        dishes_list.get(j).getDishes_id(),
                                        dishes_list.get(j).getDishes_classify_id()));
                            }
                            lists.add(category);
                        }

                        // Example: two categories with 3 and 2 dishes give lists of 2 headers, and
                        // after expandAll 7 rows show, each header followed by its dishes.
                        adapter = adapter(lists);
                        mRecyclerView.setAdapter(adapter);
                        adapter.expandAll();
                    }

                });

    }

    /** The path of the dishes this screen lists: the off-shelf ones. */
    protected String list() {
        return "offDishesList";
    }

    /** The rows' actions: put back on the shelf, or edit. */
    protected BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter(List<MultiItemEntity> lists) {
        // A new adapter is built on every load, so no expansion state carries over, and the
        // expandAll call after each load opens every category again.
        return new ExpandableItem2Adapter(lists);
    }

}
