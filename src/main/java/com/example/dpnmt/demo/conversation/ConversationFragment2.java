package com.example.dpnmt.demo.conversation;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.demo.chat.ChatActivity;
import com.example.dpnmt.fragment.BaseLazyLoadFragment;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.vondear.rxtool.RxDataTool;

/**
 * 消息（会话列表），点击进入聊天
 */
public class ConversationFragment2 extends BaseLazyLoadFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private BaseQuickAdapter<TIMConversation, BaseViewHolder> mAdapter;

    @Override
    protected int setView() {
        return R.layout.fragment_conversation;
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        mAdapter = new BaseQuickAdapter<TIMConversation, BaseViewHolder>(R.layout.item_conversation) {
            @Override
            protected void convert(BaseViewHolder helper, TIMConversation item) {
                helper.setText(R.id.tv_name, item.getPeer());
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TIMConversation item = (TIMConversation) adapter.getItem(position);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(item.getType());
                chatInfo.setId(item.getPeer());
                chatInfo.setChatName(item.getPeer());
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLazyLoad() {
        initdata();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mAdapter != null) {
            initdata();
        }
    }

    private void initdata() {
        mAdapter.setNewData(TIMManager.getInstance().getConversationList());
        // 未登录 IM 时没有会话可取
        mAdapter.setEmptyView(DataView.Empty(mContext, RxDataTool.isEmpty(TIMManager.getInstance().getLoginUser())
                ? "消息服务未连接，暂无会话" : "暂无会话"));
    }
}
