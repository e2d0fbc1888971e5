// Stand-in for TUIKit's ConversationLayout (not served): the conversation screen, built in code. A title bar,
// then the list; the list's header holds the app's entries (likes and follows, comments, news, the merged entry)
// and its room, role, legion and event strips (IConversationLayout).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.adapter.Adapter_Conversation_LegionRecommend;
import com.tencent.qcloud.tim.uikit.modules.conversation.adapter.Adapter_Dialog_Im_Script_Room;
import com.tencent.qcloud.tim.uikit.modules.conversation.adapter.Adapter_MyFollowVc;
import com.tencent.qcloud.tim.uikit.modules.conversation.adapter.Adapter_PassiveEvent;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.entities.AiChatRecallAssistantResponse;
import com.tencent.qcloud.tim.uikit.modules.conversation.entities.AvatarWorldRoleResponse;
import com.tencent.qcloud.tim.uikit.modules.conversation.entities.Entity_Conversation_Legion;
import com.tencent.qcloud.tim.uikit.modules.conversation.entities.Entity_Im_PiaFriendRoomList;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationLayout;

import java.util.List;

public class ConversationLayout extends RelativeLayout implements IConversationLayout {
    private TitleBarLayout mTitleBar;
    private ConversationListLayout mConversationList;
    private RecyclerView mPiaRooms, mFollows, mLegions, mPassiveEvents;
    private Entry mPraised, mAffairs, mComment, mHarmony, mAllFollow;
    private final ConversationManagerKit.OnListChangedListener mListListener = list -> mConversationList.setDataSource(list);

    /** A row of the header: a text, a time and an unread count. */
    private class Entry {
        final LinearLayout row;
        final TextView text;
        final TextView time;
        final UnreadCountTextView unread;

        Entry(LinearLayout parent, String label) {
            Context context = getContext();
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(8), dp(12), dp(8));
            TextView title = new TextView(context);
            title.setTextColor(Color.BLACK);
            title.setText(label);
            row.addView(title);
            text = new TextView(context);
            text.setTextColor(Color.GRAY);
            text.setSingleLine();
            text.setPadding(dp(10), 0, dp(10), 0);
            row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            time = new TextView(context);
            time.setTextColor(Color.GRAY);
            row.addView(time);
            unread = new UnreadCountTextView(context);
            unread.setVisibility(GONE);
            row.addView(unread, new LinearLayout.LayoutParams(dp(18), dp(18)));
            parent.addView(row);
        }

        void setUnread(int count) {
            unread.setVisibility(count > 0 ? VISIBLE : GONE);
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    public ConversationLayout(Context context) {
        super(context);
        init();
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Context context = getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new TitleBarLayout(context);
        column.addView(mTitleBar);
        mConversationList = new ConversationListLayout(context);
        column.addView(mConversationList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        mPiaRooms = strip(header);
        mFollows = strip(header);
        mLegions = strip(header);
        mPraised = new Entry(header, "赞和关注");
        mComment = new Entry(header, "评论");
        mAffairs = new Entry(header, "动静");
        mHarmony = new Entry(header, "动态");
        mAllFollow = new Entry(header, "关注");
        mPassiveEvents = strip(header);
        mConversationList.setHeaderView(header);
    }

    private RecyclerView strip(LinearLayout parent) {
        RecyclerView strip = new RecyclerView(getContext());
        strip.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        strip.setVisibility(GONE);
        parent.addView(strip);
        return strip;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Shows the conversations and keeps them up to date. */
    public void initDefault() {
        mTitleBar.getLeftGroup().setVisibility(GONE);
        mTitleBar.getRightIcon().setVisibility(GONE);
        ConversationManagerKit.getInstance().addListChangedListener(mListListener);
        mConversationList.setDataSource(ConversationManagerKit.getInstance().getConversationList());
        ConversationManagerKit.getInstance().loadConversation(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConversationManagerKit.getInstance().removeListChangedListener(mListListener);
    }

    @Override
    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    @Override
    public void setParentLayout(Object parent) {
    }

    @Override
    public ConversationListLayout getConversationList() {
        return mConversationList;
    }

    @Override
    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(conversation.getId(), conversation.isGroup());
    }

    @Override
    public void setConversationTop(ConversationInfo conversation, IUIKitCallBack callBack) {
        ConversationManagerKit.getInstance().setConversationTop(conversation, callBack);
    }

    @Override
    public void clearConversationMessage(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().clearConversationMessage(conversation);
    }

    @Override
    public void piaRoomData(List<Entity_Im_PiaFriendRoomList> mData, Adapter_Dialog_Im_Script_Room.OnItemFocusListener itemSelectedListener) {
        Adapter_Dialog_Im_Script_Room adapter = new Adapter_Dialog_Im_Script_Room(getContext());
        adapter.setData(mData);
        adapter.setSelectedListener(itemSelectedListener);
        show(mPiaRooms, adapter, mData);
    }

    @Override
    public void followData(List<AvatarWorldRoleResponse> mData, Adapter_MyFollowVc.OnItemSelectedListener itemSelectedListener) {
        Adapter_MyFollowVc adapter = new Adapter_MyFollowVc(getContext());
        adapter.setData(mData);
        adapter.setSelectedListener(itemSelectedListener);
        show(mFollows, adapter, mData);
    }

    @Override
    public void legionData(List<Entity_Conversation_Legion> mData, Adapter_Conversation_LegionRecommend.OnItemSelectedListener itemListener) {
        Adapter_Conversation_LegionRecommend adapter = new Adapter_Conversation_LegionRecommend(getContext());
        adapter.setData(mData);
        adapter.setSelectedListener(itemListener);
        show(mLegions, adapter, mData);
    }

    @Override
    public void PassiveEventData(List<AiChatRecallAssistantResponse> mData, Adapter_PassiveEvent.OnItemSelectedListener itemSelectedListener) {
        Adapter_PassiveEvent adapter = new Adapter_PassiveEvent(getContext());
        adapter.setData(mData);
        adapter.setSelectedListener(itemSelectedListener);
        show(mPassiveEvents, adapter, mData);
    }

    private static void show(RecyclerView strip, RecyclerView.Adapter<?> adapter, List<?> data) {
        strip.setAdapter(adapter);
        strip.setVisibility(data == null || data.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    public void PassiveEventUnread(int unread) {
        mPraised.setUnread(unread);
    }

    @Override
    public void praisedClick(View.OnClickListener onClickListener) {
        mPraised.row.setOnClickListener(onClickListener);
    }

    @Override
    public void praisedText(String text) {
        mPraised.text.setText(text);
    }

    @Override
    public void praisedTime(String time) {
        mPraised.time.setText(time);
    }

    @Override
    public void affairsUnread(int unread) {
        mAffairs.setUnread(unread);
    }

    @Override
    public void affairsClick(View.OnClickListener onClickListener) {
        mAffairs.row.setOnClickListener(onClickListener);
    }

    @Override
    public void allFollowClick(View.OnClickListener onClickListener) {
        mAllFollow.row.setOnClickListener(onClickListener);
    }

    @Override
    public void commentUnread(int unread) {
        mComment.setUnread(unread);
    }

    @Override
    public void commentClick(View.OnClickListener onClickListener) {
        mComment.row.setOnClickListener(onClickListener);
    }

    @Override
    public void commentText(String text) {
        mComment.text.setText(text);
    }

    @Override
    public void commentTime(String time) {
        mComment.time.setText(time);
    }

    @Override
    public void harmonyUnread(boolean isShow, int unread) {
        mHarmony.setUnread(isShow ? unread : 0);
    }

    @Override
    public void harmonyClick(View.OnClickListener onClickListener) {
        mHarmony.row.setOnClickListener(onClickListener);
    }

    @Override
    public void harmonyText(String text) {
        mHarmony.text.setText(text);
    }

    @Override
    public void harmonyTime(String time) {
        mHarmony.time.setText(time);
    }

    @Override
    public void harmonyBg(boolean isShow) {
        mHarmony.row.setBackgroundColor(isShow ? Color.parseColor("#F4F4F4") : Color.TRANSPARENT);
    }
}
