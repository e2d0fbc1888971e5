// Stand-in for TUIKit's ForwardSelectActivity (not served): picks the conversations to forward messages to and
// hands them back (result 101, extra "forward_select_conversation_key", a list of ConversationBean).
package com.tencent.qcloud.tim.uikit.modules.forward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.forward.base.ConversationBean;

import java.util.ArrayList;
import java.util.List;

public class ForwardSelectActivity extends Activity {
    public static final String FORWARD_SELECT_CONVERSATION_KEY = "forward_select_conversation_key";
    public static final int FORWARD_RESULT_CODE = 101;

    private final List<ConversationInfo> mConversations = new ArrayList<>();
    private ListView mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        mList = new ListView(this);
        mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        column.addView(mList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> finishWithSelection());
        column.addView(send);
        setContentView(column);

        mConversations.addAll(ConversationManagerKit.getInstance().getConversationList());
        List<String> titles = new ArrayList<>();
        for (ConversationInfo info : mConversations) {
            titles.add(info.getTitle());
        }
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, titles));
    }

    private void finishWithSelection() {
        ArrayList<ConversationBean> picked = new ArrayList<>();
        SparseBooleanArray checked = mList.getCheckedItemPositions();
        for (int i = 0; i < mConversations.size(); i++) {
            if (checked != null && checked.get(i)) {
                ConversationInfo info = mConversations.get(i);
                picked.add(new ConversationBean(info.getId(), info.isGroup() ? 1 : 0));
            }
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(FORWARD_SELECT_CONVERSATION_KEY, picked);
        setResult(FORWARD_RESULT_CODE, data);
        finish();
    }
}
