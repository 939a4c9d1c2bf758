/*
 * Lists the IM conversations from TIMManager and opens ChatActivity for the tapped one. initEvent
 * builds the adapter and registers msgListener; every refresh then goes through initdata, which
 * replaces the adapter's data with a fresh conversation list. Refreshes come from the lazy load,
 * from onResume, from becoming visible again, and from new messages that arrive while the fragment
 * is visible. The listener is removed in onDestroyView.
 */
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
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.vondear.rxtool.RxDataTool;

/**
 * 消息（会话列表：对方、最后一条消息、未读数），点击进入聊天；新消息到达或回到此页时刷新
 */
public class ConversationFragment2 extends BaseLazyLoadFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * Null until initEvent runs; onResume and onHiddenChanged check for that before refreshing.
     */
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
                // Each row shows the peer, the last message's text through the same MessageInfo
                // conversion that ChatActivity uses, and the unread count.
                TIMMessage last = item.getLastMsg();
                helper.setText(R.id.tv_name, item.getPeer())
                        .setText(R.id.tv_msg, String.valueOf(MessageInfoUtil.TIMMessage2MessageInfo(last).getExtra()))
                        .setText(R.id.tv_unread, String.valueOf(item.getUnreadMessageNum()));
                // The badge is hidden when the count is 0.
                helper.getView(R.id.tv_unread).setVisibility(item.getUnreadMessageNum() > 0 ? View.VISIBLE : View.GONE);
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TIMConversation item = (TIMConversation) adapter.getItem(position);
                // The peer id serves as both the id and the title, and the type is copied so
                // ChatActivity opens the same kind of conversation.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(item.getType());
                chatInfo.setId(item.getPeer());
                chatInfo.setChatName(item.getPeer());
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                startActivity(intent);
            }
        });
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Skipped while the fragment is hidden; onHiddenChanged refreshes it when it is shown
            // again.
            if (!isHidden()) {
                initdata();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the refresh while the adapter has not been created yet.
        if (mAdapter != null && !isHidden()) {
            initdata();
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in initEvent; left in place, new messages would keep
        // refreshing an adapter whose views are gone.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDestroyView();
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
        // setNewData replaces the whole list each time, so the rows follow the SDK's current
        // conversations and their order.
        mAdapter.setNewData(TIMManager.getInstance().getConversationList());
        // 未登录 IM 时没有会话可取
        mAdapter.setEmptyView(DataView.Empty(mContext, RxDataTool.isEmpty(TIMManager.getInstance().getLoginUser())
                ? "消息服务未连接，暂无会话" : "暂无会话"));
    }
}
