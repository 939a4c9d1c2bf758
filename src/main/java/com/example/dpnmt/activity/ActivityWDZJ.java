/*
 * Shows a grouped list of items from the footList endpoint in a RecyclerView, with an edit mode
 * that reveals a bar holding select-all and delete. Selection state lives on the ListBean objects
 * inside the shared list. The adapter callbacks, the select-all checkbox and doDelete all change
 * that list and then hand the same list back to the adapter. Deletions edit the local list first
 * and then post the item indexes to delFoot, and a failed delete reloads from the server. The
 * handlers read list, which data() sets asynchronously.
 */
package com.example.dpnmt.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.WDZJFAdapter;
import com.example.dpnmt.bean.ApiWDZJ;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ActivityWDZJ extends ActivityBase {

    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;

    private WDZJFAdapter mAdapter;
    /**
     * Holds the groups of items. It is assigned when footList replies, or set empty if that
     * request fails, and stays null until then.
     */
    List<List<ApiWDZJ.ListBean>> list;
    /**
     * Edit-mode toggle for the title's right button: true means the next tap enters edit mode.
     */
    boolean flog = true;
    /**
     * True when the next select-all tap should check every item, false when it should clear them
     * all.
     */
    boolean isAllCheckBox = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdzj);
        ButterKnife.bind(this);
        //标题栏
        rxTitle.setLeftFinish(mContext);
        //右侧编辑按钮
        rxTitle.setRightTextOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The adapter gets the flag before it flips, so setFlog(true) is sent on entering
                // edit mode and setFlog(false) on leaving it. The bottom check bar is visible only
                // while editing.
                if (flog) {
                    rxTitle.setRightText("完成");
                    mAdapter.setFlog(flog);
                    llCheck.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                    flog = !flog;
                } else {
                    rxTitle.setRightText("编辑");
                    mAdapter.setFlog(flog);
                    llCheck.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                    flog = !flog;
                }
            }
        });
        //数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        //绑定适配器
        mAdapter = new WDZJFAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The request is asynchronous, so list stays null until it answers, and the callbacks
        // below read list.
        data();

        mAdapter.setCallBack(new WDZJFAdapter.allCheck() {
            @Override
            public void OnItemCheckListener(boolean isCheck, int index, int index2) {
                // The check state is kept on the bean inside list, the same list that is later
                // passed to setNewData.
                list.get(index).get(index2).setChoosed(isCheck);  // 改变状态
                boolean isAllCheck = true;
                // Stops at the first unchecked item. For example, with groups [a,b] and [c] where
                // only c is unchecked, the scan stops at c and leaves isAllCheck false.
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).size(); j++) {
                        if (!list.get(i).get(j).isChoosed()) {
                            isAllCheck = false;
                            break;
                        }
                    }
                    if (!isAllCheck) {
                        break;
                    }
                }
                // The inverse of isAllCheck: once every item is checked, the next select-all tap
                // clears them instead of checking them.
                isAllCheckBox = !isAllCheck;
                if (isAllCheck) {
                    //改变全选选择框
                    Drawable drawable = getResources().getDrawable(R.drawable.checkbox_true);
                    allCheckBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.checkbox_false);
                    allCheckBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

                mAdapter.setNewData(list);
            }

            @Override
            public void OnRemove(int groupPosition, int position) {
                // The id is read before removal, because the bean is gone from list afterwards.
                String index = list.get(groupPosition).get(position).getIndex();
                // A group losing its only item is removed whole, so no empty group is left in
                // list.
                if (list.get(groupPosition).size() == 1) {
                    list.remove(groupPosition);
                } else {
                    list.get(groupPosition).remove(position);
                }

                // The local list has already changed when the request is sent; remove() reloads
                // from the server if the request fails.
                remove(index);
            }
        });


        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag flips on every click and follows single item checks, so a click checks
                // all unless everything is already checked.
                if (isAllCheckBox) {
                    //全选
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).size(); j++) {
                            if (!list.get(i).get(j).isChoosed()) {
                                list.get(i).get(j).setChoosed(true);
                            }
                        }
                    }
                    Drawable drawable = getResources().getDrawable(R.drawable.checkbox_true);
                    allCheckBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).size(); j++) {
                            if (list.get(i).get(j).isChoosed()) {
                                list.get(i).get(j).setChoosed(false);
                            }
                        }
                    }
                    Drawable drawable = getResources().getDrawable(R.drawable.checkbox_false);
                    allCheckBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

                mAdapter.setNewData(list);
                isAllCheckBox = !isAllCheckBox;

            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doDelete();
            }
        });
    }

    private void data() {
        OkHttpUtils.post()
                .url(Cofig.url("footList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build()
                .execute(new MyCallBack3(mContext,false,false) {
                    @Override
                    protected void myResponse(BaseBean baseBean, int i) {
                        ApiWDZJ data = JSON.parseObject(baseBean.getData(), ApiWDZJ.class);
                        list = data.getList();
                        mAdapter.setNewData(list);
                        if(RxDataTool.isEmpty(list)){
                            mAdapter.setEmptyView(DataView.Empty(mContext,"没有您的足迹"));
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int i) {
                        // Only a null list is replaced, so a failed reload after a delete keeps
                        // the entries already shown.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                    }
                });
    }


    /**
     * Deletes every checked item. Fully checked groups are dropped, checked items are removed from
     * their groups, and their ids go to remove() in one request.
     */
    private void doDelete() {

        boolean isParent = false;
        List<List<ApiWDZJ.ListBean>> removeParentList = new ArrayList<>();

        List<ApiWDZJ.ListBean> removeList = new ArrayList<>();
        List<String> remove = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<ApiWDZJ.ListBean> stringList = list.get(i);
            // Counted before this group's items are removed. For example, a group of 3 with all 3
            // checked gives 3 == 3 and is queued for removal; with 2 checked it stays.
            if (allChildSelect(i) == stringList.size()) {
                removeParentList.add(list.get(i));
                isParent = true;
            }
            for (int j = 0; j < stringList.size(); j++) {
                if (stringList.get(j).isChoosed()) {
                    removeList.add(stringList.get(j));
                    remove.add(stringList.get(j).getIndex());
                }
            }
            // Drops this group's checked beans in place, so the next setNewData no longer shows
            // them.
            stringList.removeAll(removeList);
        }
        // Whole groups are removed after the loop, which keeps the index i valid while iterating.
        if (isParent) {
            list.removeAll(removeParentList);
        }
        // DataUtils.mList turns the collected ids into the single foot_ids string. If that string
        // is empty, nothing was checked, and a toast asks for a selection instead.
        if(!RxDataTool.isEmpty(DataUtils.mList(remove))){
            remove(DataUtils.mList(remove));
        }else{
            RxToast.info("请选择您要删除的商品");
        }

    }

    /**
     * 统计该组中已选中的子项数量
     */
    private int allChildSelect(int index) {
        // For example, a group whose items are checked, unchecked and checked returns 2.
        int temp = 0;
        for (int i = 0; i < list.get(index).size(); i++) {
            if (list.get(index).get(i).isChoosed()) {
                temp++;
            }
        }
        return temp;

    }

    /**
     * Posts the ids in foot_ids to delFoot. The caller has already edited list, so on success this
     * only redraws it and shows the empty view if nothing is left.
     */
    private void remove(String string) {
        OkHttpUtils.post()
                .url(Cofig.url("delFoot"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("foot_ids", string)
                .build()
                .execute(new MyCallBack3(mContext,true,true) {
                    @Override
                    protected void myResponse(BaseBean baseBean, int i) {
                        RxToast.info(baseBean.getMsg());
                        mAdapter.setNewData(list);
                        if(RxDataTool.isEmpty(list)){
                            mAdapter.setEmptyView(DataView.Empty(mContext,"没有您的足迹"));
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int i) {
                        RxToast.info("删除失败");
                        // Reloads from the server so the view matches what was actually kept.
                        data();
                    }
                });
    }



}
