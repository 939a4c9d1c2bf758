package com.example.dpnmt.demo.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityBase;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天：extra "chatInfo" 为会话对象，消息经 IM 发送
 */
public class ChatActivity extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_input)
    EditText etInput;

    ChatInfo chatInfo;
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
        mAdapter = new MessageAdapter(messages);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        String text = etInput.getText().toString().trim();
        if (RxDataTool.isEmpty(text)) {
            RxToast.info("请输入消息内容");
            return;
        }
        final MessageInfo info = MessageInfoUtil.buildTextMessage(text);
        messages.add(info);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(messages.size() - 1);
        etInput.setText("");
        TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId()).sendMessage(info.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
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

    static class MessageAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

        MessageAdapter(List<MessageInfo> data) {
            super(R.layout.item_chat_msg, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageInfo item) {
            helper.setText(R.id.tv_msg, String.valueOf(item.getExtra()))
                    .setText(R.id.tv_status, item.getStatus() == MessageInfo.MSG_STATUS_SENDING ? "发送中"
                            : item.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? "发送失败" : "");
        }
    }
}
