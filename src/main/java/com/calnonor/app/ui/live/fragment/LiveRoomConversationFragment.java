/*
 * Shows the live room's conversation list inside a ConversationLayout, sets up its title bar and
 * row gestures, and opens chat, friend and assistant screens. onCreateView inflates the layout and
 * calls initView, which attaches every listener and then rebuilds the long-press menu through
 * initPopMenuAction. onHiddenChanged runs initView again each time the fragment is shown and pairs
 * Umeng page start and end calls with hide and show. A long press goes through startPopShow to
 * showItemPopMenu, which builds a popup over the shared mConversationPopActions list and sends the
 * chosen action back to the ConversationLayout with the row index. A tap on any row but the first
 * builds a ChatInfo in startChatActivity and opens ChatActivity.
 */
package com.calnonor.app.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.adapter.Adapter_Conversation_LegionRecommend;
import com.tencent.qcloud.tim.uikit.modules.conversation.adapter.Adapter_Dialog_Im_Script_Room;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.calnonor.app.R;
import com.calnonor.app.imrevision.activity.Act_Add_Friends;
import com.calnonor.app.imrevision.activity.Act_Comment_Assistant;
import com.calnonor.app.imrevision.activity.Act_Personal_Friends_List;
import com.calnonor.app.imrevision.activity.Act_Play_Assistant;
import com.calnonor.app.imrevision.activity.Act_Praised_Assistant;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.ui.callback.HomepageRefreshCallback;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.ui.unity.im.thirdpush.helper.ConversationLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomConversationFragment extends BaseFragment {

    /**
     * Root view inflated in onCreateView; initView looks up the conversation layout inside it, and
     * showItemPopMenu uses it as the popup's anchor and as the view that posts the delayed
     * dismiss.
     */
    private View mBaseView;

    /**
     * Looked up and initialised again by each initView call; the popup actions read this field
     * when they are clicked, not when they are built.
     */
    private ConversationLayout mConversationLayout;

    /**
     * Menu entries shared by every popup. initPopMenuAction refills the list in place, and
     * showItemPopMenu renames the pin entry on it, so a label change carries over to the next
     * popup until it is reversed.
     */
    private final List<com.tencent.qcloud.tim.uikit.component.action.PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopDialogAdapter mConversationPopAdapter;
    private PopupWindow mConversationPopWindow;
    private ListView mConversationPopList;

    private HomepageRefreshCallback homepageRefreshCallback;

    //Umeng 统计 TAG
    private static final String Umeng_Tag = "Tab_Fragment_MessageList";

    public LiveRoomConversationFragment() {
    }

    public LiveRoomConversationFragment(HomepageRefreshCallback homepageRefreshCallback) {
        this.homepageRefreshCallback = homepageRefreshCallback;
    }

    /**
     * Passes the callback to the storing constructor; the no-argument constructor leaves it null.
     */
    public static LiveRoomConversationFragment newInstance(HomepageRefreshCallback activity) {
        return new LiveRoomConversationFragment(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself; initView needs mBaseView to be set before it runs.
        mBaseView = inflater.inflate(R.layout.liveroomconversation_fragment, container, false);
        initView();
        return mBaseView;
    }

    /**
     * On hide, ends the Umeng page timer. On show, rebuilds the view wiring, starts the timer
     * under the same tag so that the next hide ends it, and logs the "Switch_Tab_Message" event
     * with no attributes.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            //友盟统计
            MobclickAgent.onPageEnd(Umeng_Tag);
        } else {
            // Repeats the whole setup: initDefault, every listener and the popup actions.
            // initPopMenuAction clears the shared list first, so repeated shows never add
            // duplicate menu entries.
            initView();

            //无论是否登录，点击时长记录
            MobclickAgent.onPageStart(Umeng_Tag);                         //首先记录是那个fragment的

            //新消息
            UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getActivity());
            umengStatisticsTools.sendEvents("Switch_Tab_Message", null);

        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Must run after mBaseView is inflated. initDefault is called before any title bar or list
     * change, and initPopMenuAction runs last, so the menu entries exist before any long press can
     * reach showItemPopMenu.
     */
    private void initView() {
        mConversationLayout = mBaseView.findViewById(R.id.conversation_layout);//会话列表
        mConversationLayout.initDefault();// 加载会话列表：初始化,默认会话提供者，默认监听
        //Title bar
        mConversationLayout.getTitleBar().getLeftIcon().setVisibility(View.VISIBLE);
        mConversationLayout.getTitleBar().setLeftIcon(R.drawable.back_black);//设置返回图标
        mConversationLayout.getTitleBar().setTitle("", ITitleBarLayout.POSITION.LEFT);//设置标题
        // Resource id 0 removes the left group's background entirely.
        mConversationLayout.getTitleBar().getLeftGroup().setBackgroundResource(0);
        mConversationLayout.getTitleBar().getLeftGroup().setVisibility(View.VISIBLE);
        mConversationLayout.getTitleBar().getRightIcon().setVisibility(View.VISIBLE);
        // The add icon is hidden here, although its drawable and click listener are still set
        // below; the listener can only fire while the icon is visible.
        mConversationLayout.getTitleBar().getRightAdd().setVisibility(View.GONE);
        mConversationLayout.getTitleBar().setRightIcon(R.drawable.xiaoxi_haoyoulist);
        mConversationLayout.getTitleBar().setRightAdd(R.drawable.add_haoyou);

        //客制化
        ConversationLayoutHelper.customizeConversation(mConversationLayout);//客制化（自定义）

        //自调节（动态）状态栏字体颜色
        mConversationLayout.harmonyBg(false);

        //item 点击事件
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                //第一项不跳转聊天
                if (position != 0) {
                    startChatActivity(messageInfo);
                }
            }
        });

        //item 长按点击事件
        //会话界面长按
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                // Row 0 gets no menu. Other rows are shifted down by one before being passed on,
                // so a long press on row 3 reaches the pin, delete and clear actions as index 2.
                // Taps pass no index at all.
                if (position != 0) {
                    position = position - 1;
                    startPopShow(view, position, messageInfo);
                }
            }
        });

        //返回键
        mConversationLayout.getTitleBar().getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        //点击右侧按钮
        mConversationLayout.getTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直播间的聊天跳转
                Intent intent = new Intent(getActivity(), Act_Personal_Friends_List.class);
                intent.putExtra("messageList", "消息列表");
                intent.putExtra("liveRoom", 1);
                startActivity(intent);
            }
        });
        mConversationLayout.getTitleBar().setOnRightAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加好友
                startActivity(new Intent(getActivity(), Act_Add_Friends.class));
            }

        });

        //点赞、评论、动静助手
        mConversationLayout.praisedClick(v -> startActivity(new Intent(getActivity(), Act_Praised_Assistant.class)));
        mConversationLayout.commentClick(v -> startActivity(new Intent(getActivity(), Act_Comment_Assistant.class)));
        mConversationLayout.affairsClick(v -> startActivity(new Intent(getActivity(), Act_Play_Assistant.class)));

        initPopMenuAction();

    }

    /**
     * Builds three entries in display order: pin, delete and clear messages. Each listener casts
     * the popup's data to ConversationInfo and acts through mConversationLayout with the index
     * supplied by showItemPopMenu. The list is built locally and then moved into the final field
     * with clear plus addAll.
     */
    private void initPopMenuAction() {
        // 设置长按弹出的气泡
        List<PopMenuAction> conversationPopActions = new ArrayList<>();

        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.chat_top));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // This listener handles the entry whether it reads pin or unpin, because
                // showItemPopMenu only changes the label. Only failure is reported, as a long
                // toast of module, error code and description; success does nothing.
                mConversationLayout.setConversationTop((ConversationInfo) data, new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastLongMessage(module + ", Error code = " + errCode + ", desc = " + errMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                    }
                });
            }
        });
        conversationPopActions.add(action);

        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // Receives the shifted index from the long-press listener together with the
                // conversation itself.
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        action.setActionName(getResources().getString(R.string.chat_delete));
        conversationPopActions.add(action);
        action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.clear_conversation_message));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.clearConversationMessage(position, (ConversationInfo) data);
            }
        });
        conversationPopActions.add(action);
        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActions);
    }


    private void showItemPopMenu(final int index, final ConversationInfo messageInfo, float x, float y) {
        // With no entries there is nothing to show, so no popup is created.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View itemPopView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = itemPopView.findViewById(R.id.pop_menu_list);
        // The popup row position indexes mConversationPopActions directly. This holds because the
        // adapter below is given that same list in the same order. The conversation index and info
        // captured from this call go to the chosen listener, and then the popup closes.
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopMenuAction action = mConversationPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(index, messageInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        for (int i = 0; i < mConversationPopActions.size(); ++i) {
            PopMenuAction action = mConversationPopActions.get(i);
            // Makes the pin entry's label match this conversation: a pinned one shows unpin and an
            // unpinned one shows pin. Both directions are needed because the names persist in the
            // shared list. Comparing against the string resources means only the entry that
            // currently carries one of those two labels changes.
            if (messageInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        // A new adapter is built each time and given the shared list after the label change, so
        // the popup shows the current labels.
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        mConversationPopWindow = PopWindowUtil.popupWindow(itemPopView, mBaseView, (int) x, (int) y);
        final PopupWindow popWindow = mConversationPopWindow;
        // Dismisses after 10000 ms, even if a click already closed the menu. The runnable closes
        // only the popup shown by this call.
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popWindow.dismiss();
            }
        }, 10000);

    }

    private void startPopShow(View view, int index, ConversationInfo messageInfo) {
        float x = view.getX();
        // Places the popup at the row's left edge and vertical centre, in the coordinates of the
        // row's parent. The height is halved as an int before it is added, so y 300 and height 101
        // give 350.0.
        float y = view.getY() + view.getHeight() / 2;
        showItemPopMenu(index, messageInfo, x, y);
    }

    /**
     * Builds the ChatInfo that ChatActivity receives in the "chatInfo" extra. A non-group
     * conversation always gets an empty group type; id, title and draft are copied across in every
     * case.
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        boolean isGroup = conversationInfo.isGroup();
        // 2: 群聊, 1: 单聊
        chatInfo.setType(isGroup ? 2 : 1);
        String groupType = "";
        if (isGroup) {
            groupType = conversationInfo.getGroupType();
        }
        chatInfo.setGroupType(groupType);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        chatInfo.setDraft(conversationInfo.getDraft());
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private Adapter_Conversation_LegionRecommend.OnItemSelectedListener conversationLegionSelectedListener;

    private Adapter_Dialog_Im_Script_Room.OnItemFocusListener onItemFocusListener;

}
