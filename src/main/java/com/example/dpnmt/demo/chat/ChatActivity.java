/*
 * onCreate opens the TIMConversation named by the chatInfo extra, loads up to 20 stored messages,
 * marks the conversation read and registers msgListener, in that order. The messages list is
 * shared: the load callback, the listener and the send button all append to it, then call
 * notifyDataSetChanged so MessageAdapter redraws. Sent text shows at once, and its status changes
 * when the send callback fires. onDestroy removes the listener so it stops calling into this
 * screen.
 */
package com.example.dpnmt.demo.chat;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityBase;
import com.example.dpnmt.demo.helper.CustomAVCallUIController3;
import com.example.dpnmt.demo.helper.CustomHelloTIMUIController;
import com.example.dpnmt.demo.video.model.CallModel;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天：extra "chatInfo" 为会话对象，显示会话的消息，消息经 IM 发送；对方的新消息到达时加入并标为已读。
 * 自定义消息：版本 4 的通话信令画成通话气泡，其他画成链接卡片（点击打开其页面）。
 */
public class ChatActivity extends ActivityBase {

    /**
     * Assigned by ButterKnife.bind in onCreate through ChatActivity_ViewBinding, so they are null
     * until then and cannot be private.
     */
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_input)
    EditText etInput;

    /**
     * onCreate dereferences this at once, so an intent without a chatInfo extra fails there with a
     * NullPointerException.
     */
    ChatInfo chatInfo;
    TIMConversation conversation;
    final List<MessageInfo> messages = new ArrayList<>();
    MessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        rxTitle.setTitle(chatInfo.getChatName());
        // The adapter must exist before the load and the listener start, since both of their
        // callbacks call mAdapter.
        mAdapter = new MessageAdapter(messages);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        conversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        conversation.getLocalMessage(20, null, loaded);
        // Marking the conversation read now resets its unread count, which msgListener relies on
        // to fetch only the messages that arrive after this point.
        conversation.setReadMessage(null, null);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDestroy();
    }

    /** 取到的消息（新的在前）按时间接在后面 */
    private final TIMValueCallBack<List<TIMMessage>> loaded = new TIMValueCallBack<List<TIMMessage>>() {
        @Override
        public void onError(int code, String desc) {
        }

        @Override
        public void onSuccess(List<TIMMessage> timMessages) {
            // Walking backwards turns newest-first results into time order: for [c, b, a] with c
            // newest, it appends a, then b, then c.
            for (int i = timMessages.size() - 1; i >= 0; i--) {
                messages.add(MessageInfoUtil.TIMMessage2MessageInfo(timMessages.get(i)));
            }
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(messages.size() - 1);
        }
    };

    /** 对方的新消息：取未读的那几条，标为已读 */
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // The count is read before marking read: with 3 new unread messages it marks them
            // read, then asks for 3 stored messages for loaded to append.
            int unread = (int) conversation.getUnreadMessageNum();
            // Only messages from the peer named in chatInfo count; any other message leaves this
            // screen unchanged.
            if (chatInfo.getId().equals(msg.getSender()) && unread > 0) {
                conversation.setReadMessage(null, null);
                conversation.getLocalMessage(unread, null, loaded);
            }
        }
    };

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        // Trimmed first, so input of only spaces counts as empty and is rejected with a toast.
        String text = etInput.getText().toString().trim();
        if (RxDataTool.isEmpty(text)) {
            RxToast.info("请输入消息内容");
            return;
        }
        final MessageInfo info = MessageInfoUtil.buildTextMessage(text);
        messages.add(info);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(messages.size() - 1);
        // The input is cleared whatever the outcome; on failure the text remains only in the
        // message marked as failed.
        etInput.setText("");
        conversation.sendMessage(info.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // info is the object already in messages, so changing its status and notifying
                // redraws that row's status text.
                info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                mAdapter.notifyDataSetChanged();
                RxToast.info("消息发送失败[" + code + "]" + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Static, so it holds no reference to the activity; it uses the adapter's own mContext when
     * drawing link cards.
     */
    static class MessageAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

        MessageAdapter(List<MessageInfo> data) {
            super(R.layout.item_chat_msg, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageInfo item) {
            ((LinearLayout) helper.itemView).setGravity((item.isSelf() ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
            boolean custom = item.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM;
            helper.getView(R.id.tv_msg).setVisibility(custom ? View.GONE : View.VISIBLE);
            final FrameLayout bubble = helper.getView(R.id.fl_custom);
            // Rows are recycled, so any view an earlier custom message drew here must be cleared
            // before drawing this one.
            bubble.removeAllViews();
            bubble.setVisibility(custom ? View.VISIBLE : View.GONE);
            if (custom) {
                // Expects the custom element to be a TIMCustomElem whose bytes are UTF-8 JSON
                // matching CallModel.
                CallModel data = new Gson().fromJson(new String(((TIMCustomElem) item.getElement()).getData(), StandardCharsets.UTF_8), CallModel.class);
                ICustomMessageViewGroup parent = new ICustomMessageViewGroup() {
                    @Override
                    public void addMessageContentView(View view) {
                        bubble.addView(view);
                    }
                };
                // 版本 4 为通话信令
                if (data.version == 4) {
                    CustomAVCallUIController3.getInstance().onDraw(parent, data);
                } else {
                    CustomHelloTIMUIController.onDraw(mContext, parent, data);
                }
            }
            helper.setText(R.id.tv_msg, String.valueOf(item.getExtra()))
                    .setText(R.id.tv_status, item.getStatus() == MessageInfo.MSG_STATUS_SENDING ? "发送中"
                            : item.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? "发送失败" : "");
        }
    }
}
