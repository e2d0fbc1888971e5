/*
 * Shows a paged, pull-to-refresh list of follow entries loaded for the current user, with row
 * actions to open a user's home page, unfollow or re-follow, and start a one-to-one chat.
 * initFriendsLookList requests pages of ten and collects them in lookInfoEntities, which
 * look_redrawWorksList hands to the adapter or swaps for an empty image; page 1 replaces the rows
 * and later pages append. Row taps come back through the adapter's listener. Follow changes go
 * through cancelFollow, which updates the row's followCount state and posts an EventFollow of type
 * 2, while onMessageEvent applies type 1 events from elsewhere to matching rows. Opening a chat
 * needs the IM SDK to be logged in, otherwise getSig fetches a signature and logs in first. The
 * EventBus registration made in initView is removed in onDestroy.
 */
package com.calnonor.app.imrevision.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_My_Follow;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addFollow;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.imrevision.EventFollow;
import com.calnonor.app.imrevision.adapter.Adapter_Friends_My_Follow;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectFocusList;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.ui.unity.im.thirdpush.utils.UserInfo;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Friends_My_Follow extends Base_Fragment {

    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_fragWorks_worksList;
    private Adapter_Friends_My_Follow mAdapter_user_look;
    private AppCompatImageView img_fragWorks_empty;

    /**
     * Rows shared by paging, cancelFollow and onMessageEvent; null until the first successful
     * load, and passed to the adapter's setDatas on each redraw.
     */
    private List<Entity_My_Follow> lookInfoEntities = null;
    private Entity_User userEntity;
    /**
     * Page last requested, starting at 1; load-more raises it before its request, and a failed or
     * timed-out load of that page steps it back.
     */
    private int lookPageNum = 1;
    /**
     * Search text sent with every list request; it persists across pull-to-refresh and load-more
     * until onRefreshFollow replaces it.
     */
    private String searchContent = "";


    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_friends_look, null);
    }

    @Override
    protected void initView(View inflate) {
        // Pairs with the unregister in onDestroy; onMessageEvent receives nothing before this
        // runs.
        EventBus.getDefault().register(this);
        swipeRefreshLayout = (SmartRefreshLayout) inflate.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = inflate.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = inflate.findViewById(R.id.img_fragWorks_empty);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //设置RecyclerView 布局
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(manager);
        //设置Adapter
        mAdapter_user_look = new Adapter_Friends_My_Follow(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_look);
    }

    @Override
    protected void initData(View view) {
        // initJoinData uses the views bound in initView, so initView must have run first; with no
        // stored user, initFriendsLookList returns at once and no request is sent.
        userEntity = VCApplication.getInstance().getUserEntity();
        initJoinData();
    }

    @Override
    protected void initListener(View view) {

        mAdapter_user_look.setFriendsLookListener(new Adapter_Friends_My_Follow.FriendsLookListener() {
            @Override
            public void onLookClick(long userId) {
                // Opens the home page of the tapped row's user, carrying its id.
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                baseIntent_carryData.setUserID(userId);
                IntentData.startNewActivityForResult(getActivity(), Act_Personal_HomePage.class, baseIntent_carryData);
            }

            @Override
            public void onUserLookClick(long userId, int id, int po) {
                // With id at 1 or more a confirmation dialog comes first, otherwise the request is
                // sent straight away. The positive button only closes the dialog; the negative one
                // sends the request.
                if (id >= 1) {
                    final CPDialog dialog = new CPDialog(getActivity());
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("是否取消关注");
                    dialog.setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.setNegativeButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelFollow(userId, po);
                        }
                    }).show();
                } else {
                    cancelFollow(userId, po);
                }
            }

            @Override
            public void onSendMessageClick(long userId, String nickName) {
                // When the IM SDK is already logged in, a C2C chat keyed by the user id as text
                // opens directly; otherwise getSig logs in and opens the same screen on success.
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    final ChatInfo info = new ChatInfo();
                    info.setType(V2TIMConversation.V2TIM_C2C);
                    info.setId(String.valueOf(userId));
                    info.setChatName(nickName);
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("chatInfo", info);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    getSig(userId, 2, nickName);
                }
            }
        });
    }


    /**
     * 描述：按搜索内容刷新我的关注列表
     */
    public void onRefreshFollow(String search) {
        searchContent = search;
        LogManager.i("刷新我的关注");
        // Resetting to page 1 makes the success handler clear the old rows before adding the
        // filtered ones.
        lookPageNum = 1;
        initFriendsLookList(lookPageNum);
    }

    /**
     * 描述：设置下拉刷新、上拉加载并加载第一页
     */
    private void initJoinData() {
        //设置刷新头的颜色
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads from page 1, which replaces the rows.
                lookPageNum = 1;
                initFriendsLookList(lookPageNum);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: at page 2, load-more requests page 3; if that times out, lookPageNum
                // goes back to 2, so the next load-more asks for page 3 again.
                lookPageNum++;
                initFriendsLookList(lookPageNum);
            }
        });

        //加载我的关注列表
        initFriendsLookList(lookPageNum);
    }

    /**
     * 描述：关注列表渲染
     */
    private void look_redrawWorksList() {
        // Creating the list here lets a redraw before any rows arrive still reach the empty-state
        // branch.
        if (lookInfoEntities == null) {
            lookInfoEntities = new ArrayList<>();
        }

        // With no rows, setDatas is not called, so the adapter keeps whatever it last held while
        // the recycler is hidden.
        if (lookInfoEntities != null && lookInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            mAdapter_user_look.setDatas(lookInfoEntities);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }

    /**
     * desc   : 获取我的关注列表 post
     */
    private void initFriendsLookList(int pageNum) {
        if (userEntity == null) {
            return;
        }
        // Without a stored user no request is made.
        Network_ModellingSelectFocusList requestJsonModel = new Network_ModellingSelectFocusList();
        requestJsonModel.setUserId(userEntity.getUserId());
        requestJsonModel.setPageNum(pageNum);
        // Ten rows per page, with pages counted from 1.
        requestJsonModel.setPageSize(10);
        // An empty search string fails both tests, so the request then carries no search field.
        if (!TextUtils.isEmpty(searchContent) || !"".equals(searchContent)) {
            requestJsonModel.setSearchContent(searchContent);
        }
        //请求网络
        RequestManager.getInstance().requestListDataByPost(getActivity(), requestJsonModel, Entity_My_Follow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseOriginalJson) {
                // The data field is serialized back to JSON and parsed as a row list, whatever
                // object the request manager produced for it.
                List<Entity_My_Follow> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_My_Follow.class);
                if (lookInfoEntities == null) {
                    lookInfoEntities = new ArrayList<>();
                } else if (pageNum <= 1 && lookInfoEntities.size() > 0) {
                    lookInfoEntities.clear();
                }
                // Both branches finish both indicators, so whichever gesture started the load is
                // released whether or not the page had rows.
                if (list != null && list.size() > 0) {
                    lookInfoEntities.addAll(list);
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                } else {
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                }
                look_redrawWorksList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseOriginalJson) {
                // Steps back only if no newer page was requested since this one; page 1 is never
                // decremented, so lookPageNum stays at least 1.
                if (pageNum > 1 && lookPageNum == pageNum) {
                    lookPageNum = pageNum - 1;
                }
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }

            @Override
            public void onTimeOut() {
                if (pageNum > 1 && lookPageNum == pageNum) {
                    lookPageNum = pageNum - 1;
                }
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
        }, false, true, true);
    }

    /**
     * desc   : 取消关注 post
     */
    private void cancelFollow(long userId, int Flag) {
        if (userEntity == null) {
            return;
        }
        Network_IM_Follow_Request requestJsonModel = new Network_IM_Follow_Request();
        // Flag must be a valid index into lookInfoEntities at call time; the reply updates the row
        // object found here, not that index.
        final Entity_My_Follow item = lookInfoEntities.get(Flag);
        // The row's user id goes in userId and the signed-in user's id in followUserId.
        requestJsonModel.setUserId(userId);
        requestJsonModel.setFollowUserId(userEntity.getUserId());
        //请求网络
        RequestManager.getInstance().requestComDataByPost(getActivity(), requestJsonModel, Entity_Personal_addFollow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseOriginalJson) {
                // The cast relies on the class passed to requestComDataByPost above.
                Entity_Personal_addFollow entity = (Entity_Personal_addFollow) responseSupport;
                // The row is taken when the request is sent, so a search or refresh that reloads
                // the list before this reply arrives does not move it.
                LogManager.i("关注状态" + item.getFollowCount());
                LogManager.i("关注和取消关注  " + entity.getFollowStatus());
                // followCount acts as a row state with the values -2, -1, 0 and at least 1. For
                // status 1, a value of at least 1 or -1 becomes 0, and 0 or -2 becomes 1. For status
                // 0, a value of at least 1 becomes -2, and 0 becomes -1. onMessageEvent applies the
                // same rules.
                if (entity.getFollowStatus() == 1) {
                    if (item.getFollowCount() >= 1) {
                        item.setFollowCount(0);
                    } else if (item.getFollowCount() == 0) {
                        item.setFollowCount(1);
                    } else if (item.getFollowCount() == -1) {
                        item.setFollowCount(0);
                    } else if (item.getFollowCount() == -2) {
                        item.setFollowCount(1);
                    }

                    ToastUtils.toastShortMsg(getActivity(), "已关注");
                } else if (entity.getFollowStatus() == 0) {
                    // Example: a row at 3 becomes -2 on unfollow, and a later status 1 turns that
                    // -2 into 1. Rows already at -1 or -2 keep their value here.
                    if (item.getFollowCount() >= 1) {
                        item.setFollowCount(-2);
                    } else if (item.getFollowCount() == 0) {
                        item.setFollowCount(-1);
                    }
                    ToastUtils.toastShortMsg(getActivity(), "已取消关注");
                }
                // The position is looked up again because a reload may have replaced the list; if
                // the row is gone, indexOf gives -1 and no redraw is requested.
                int index = lookInfoEntities.indexOf(item);
                if (index >= 0) {
                    mAdapter_user_look.notifyItemChanged(index);
                }

                //发送一个关注改变的事件通知
                EventFollow eventFollow = new EventFollow();
                // Type 2 marks events posted here; onMessageEvent applies only type 1, so this
                // fragment does not apply its own change a second time.
                eventFollow.setFollowType(2);
                eventFollow.setFollowStatus(entity.getFollowStatus());
                eventFollow.setUserId(userId);
                EventBus.getDefault().post(eventFollow);
            }

            // On failure or timeout the row and its followCount are left unchanged.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseOriginalJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    //接收事件传递
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventFollow event) {
        // Only type 1 events with a positive user id are applied, and only once rows exist.
        if (event != null && event.getFollowType() == 1 && event.getUserId() > 0 && lookInfoEntities != null) {
            LogManager.i("收到关注状态改变" + event.getUserId());
            // Every row with a matching id is updated, each with its own toast and item redraw.
            for (int i = 0; i < lookInfoEntities.size(); i++) {
                if (lookInfoEntities.get(i).getUserId() == event.getUserId()) {
                    LogManager.i("我的关注需要刷新的item= " + i);
                    if (event.getFollowStatus() == 1) {//发布关注
                        if (lookInfoEntities.get(i).getFollowCount() >= 1) {
                            lookInfoEntities.get(i).setFollowCount(0);
                        } else if (lookInfoEntities.get(i).getFollowCount() == 0) {
                            lookInfoEntities.get(i).setFollowCount(1);
                        } else if (lookInfoEntities.get(i).getFollowCount() == -1) {
                            lookInfoEntities.get(i).setFollowCount(0);
                        } else if (lookInfoEntities.get(i).getFollowCount() == -2) {
                            lookInfoEntities.get(i).setFollowCount(1);
                        }
                        ToastUtils.toastShortMsg(getActivity(), "已关注");
                    } else if (event.getFollowStatus() == 0) {//取消关注
                        if (lookInfoEntities.get(i).getFollowCount() >= 1) {
                            lookInfoEntities.get(i).setFollowCount(-2);
                        } else if (lookInfoEntities.get(i).getFollowCount() == 0) {
                            lookInfoEntities.get(i).setFollowCount(-1);
                        }
                        ToastUtils.toastShortMsg(getActivity(), "已取消关注");
                    }
                    mAdapter_user_look.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoad() {
    }

    private void getSig(final long UserId, final int status, final String nickName) {
        if (userEntity == null) {
            return;
        }
        final Network_IM_getSig_Request requestJsonModel = new Network_IM_getSig_Request();
        // The signature is requested for the signed-in user, not for the chat partner.
        requestJsonModel.setUserId(userEntity.getUserId());
        RequestManager.getInstance().requestComDataByGet(getActivity(), requestJsonModel,
                Network_ScriptTotalRecordForMe_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseOriginalJson) {
                        // The response data becomes the signature through String.valueOf.
                        String usersigstr = String.valueOf(responseJsonModel.getData());
                        TUIKit.login(String.valueOf(userEntity.getUserId()), usersigstr, new IUIKitCallBack() {
                            @Override
                            public void onError(String module, final int code, final String desc) {
                                LogManager.i("登录失败" + code);
                                // Only code 6206 shows a toast; any other login error is just
                                // logged, and no chat opens.
                                if (code == 6206) {
                                    ToastUtils.toastLongMsg(getActivity(), "登录期，请重新登录");
                                }
                            }

                            @Override
                            public void onSuccess(Object data) {
                                LogManager.i("登录成功");
                                // Auto-login is enabled only after a successful login, and the
                                // same C2C chat as in onSendMessageClick is then opened.
                                UserInfo.getInstance().setAutoLogin(true);
                                final ChatInfo info = new ChatInfo();
                                info.setType(V2TIMConversation.V2TIM_C2C);
                                info.setId(String.valueOf(UserId));
                                info.setChatName(nickName);
                                Intent intent = new Intent(getActivity(), ChatActivity.class);
                                intent.putExtra("chatInfo", info);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
                    }

                    // A failed or timed-out signature request does nothing, so no login is tried
                    // and no chat opens.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseOriginalJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }


}
