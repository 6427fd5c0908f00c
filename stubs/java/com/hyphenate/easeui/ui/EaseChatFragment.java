// Stands in for the Hyphenate UI kit's chat fragment: a conversation's messages, a text input and send, a sender's chat on a tap, forward or add a task on a long press, @.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.ui.interfaces.IMChatCallback;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    public static final int CHATTYPE_GROUP = 2;
    /** The request code with which IMChatCallback.pickAt starts the picker; it answers with extra "username". */
    private static final int REQUEST_PICK_AT = 0x0f;
    private final List<EMMessage> messages = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText input;
    private String conversationId;
    private boolean group;

    public static EaseChatFragment newInstance(String conversationId, int chatType) {
        Bundle args = new Bundle();
        args.putString("conversationId", conversationId);
        args.putInt("chatType", chatType);
        EaseChatFragment fragment = new EaseChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        conversationId = requireArguments().getString("conversationId");
        group = requireArguments().getInt("chatType") == CHATTYPE_GROUP;
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            IMChatCallback callback = EaseUI.getInstance().getImChatCallback();
            String from = messages.get(position).getFrom();
            if (callback != null && !from.equals(EMClient.getInstance().getCurrentUser())) {
                callback.jumpChat(requireActivity(), from, 1);
            }
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            IMChatCallback callback = EaseUI.getInstance().getImChatCallback();
            if (callback != null) {
                EMMessage message = messages.get(position);
                new AlertDialog.Builder(requireContext()).setItems(new String[]{"转发", "添加日程"}, (dialog, which) -> {
                    if (which == 0) {
                        callback.forwradMsg(requireActivity(), message.getMsgId());
                    } else {
                        callback.addTask(message.getText());
                    }
                }).show();
            }
            return true;
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        if (group) {
            Button at = new Button(context);
            at.setText("@");
            at.setOnClickListener(v -> {
                IMChatCallback callback = EaseUI.getInstance().getImChatCallback();
                if (callback != null) {
                    callback.pickAt(this);
                }
            });
            bar.addView(at);
        }
        input = new EditText(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (!text.isEmpty() && EMClient.getInstance().chatManager().sendTextMessage(conversationId, group, text) != null) {
            input.setText("");
            refresh();
        }
    }

    /**
     * Reloads and marks read only on resume or after a send; no listener refreshes the list when a
     * message arrives while the chat is shown, unlike the kit's fragment.
     */
    private void refresh() {
        messages.clear();
        rows.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages.addAll(conversation.getAllMessages());
        }
        for (EMMessage message : messages) {
            rows.add(nameOf(message.getFrom()) + ": " + message.getText());
        }
        adapter.notifyDataSetChanged();
    }

    private String nameOf(String username) {
        IMChatCallback callback = EaseUI.getInstance().getImChatCallback();
        return callback == null ? username : callback.queryRoleNameByClientId(username);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_AT && resultCode == Activity.RESULT_OK && data != null) {
            String username = data.getStringExtra("username");
            if (username != null) {
                input.getText().insert(Math.max(0, input.getSelectionStart()), "@" + nameOf(username) + " ");
            }
        }
    }
}
