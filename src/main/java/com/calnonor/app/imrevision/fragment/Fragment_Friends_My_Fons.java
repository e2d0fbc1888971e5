/*
 * Shows the current user's fans in a paged, pull-to-refresh list, and lets the user follow or
 * unfollow a fan, open a fan's home page, or start a one-to-one chat. Pages of ten are posted
 * through RequestManager: videoPageNum tracks the last requested page, fonsInfoEntities
 * accumulates the loaded rows for the adapter, and look_redrawWorksList switches between the list
 * and an empty image. A follow change made here updates its row and is posted on EventBus as type
 * 1, while type 2 events from other screens update matching rows. Opening a chat needs an IM
 * login, so when the SDK is logged out a signature is fetched first and the login callback opens
 * the chat.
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
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_My_Follow;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addFollow;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.imrevision.EventFollow;
import com.calnonor.app.imrevision.adapter.Adapter_Friends_My_Fons;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectFansList;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Friends_My_Fons extends Base_Fragment {

    private SmartRefreshLayout swipeRefreshLayout;

    private RecyclerView rv_fragWorks_worksList;
    private Adapter_Friends_My_Fons mAdapter_user_fons;
    /**
     * Shown instead of the RecyclerView whenever no rows are loaded.
     */
    private AppCompatImageView img_fragWorks_empty;//列表为空
    /**
     * Last page requested: refresh and search reset it to 1, load-more increments it before the
     * request, and a failed load-more steps it back.
     */
    private int videoPageNum = 1;//页码索引
    /**
     * Stays null until the first successful response or redraw creates it; pages are appended here
     * and the adapter is given this list.
     */
    private List<Entity_My_Follow> fonsInfoEntities = null;
    /**
     * Read once in initView; its user id is sent as the owner in the fans, follow and signature
     * requests.
     */
    private Entity_User userEntity;
    /**
     * Null until onRefreshFons sets it, and kept afterwards, so later refreshes and load-mores
     * reuse the same search.
     */
    private String searchContent; //搜索内容

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container, which is left to the fragment framework.
        return inflater.inflate(R.layout.fragment_friends_look, null);
    }

    @Override
    protected void initView(View rootView) {
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again without failing; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册eventbus
        }
        swipeRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = (RecyclerView) rootView.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = (AppCompatImageView) rootView.findViewById(R.id.img_fragWorks_empty);
        // Must be non-null before initData, because the first page request reads its user id.
        userEntity = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData(View rootView) {
        // The adapter is created here, so initListener, which sets a listener on it, must run
        // after initData.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(linearLayoutManager);
        mAdapter_user_fons = new Adapter_Friends_My_Fons(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_fons);
        // Installs the refresh and load-more handlers and then requests the first page.
        initJoinData();
    }

    @Override
    protected void initListener(View rootView) {
        mAdapter_user_fons.setFriendsLookListener(new Adapter_Friends_My_Fons.FriendsLookListener() {
            @Override
            public void onLookClick(long userId) {
                BaseIntent_CarryData baseData = new BaseIntent_CarryData();
                baseData.setUserID(userId);
                // Passes the row's user id to the home page inside BaseIntent_CarryData and starts
                // it for a result.
                IntentData.startNewActivityForResult(getActivity(), Act_Personal_HomePage.class, baseData);
            }

            @Override
            public void onUserLookClick(long userId, int id, int po) {
                // A value of 1 or more is treated as already following, so unfollowing asks for
                // confirmation first; 0 or below sends the follow request at once.
                if (id >= 1) {
                    //已关注，确认后取消关注
                    final CPDialog dialog = new CPDialog(getActivity());
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("是否取消关注");
                    // The positive button, labelled cancel, only closes the dialog; the negative
                    // button, labelled confirm, sends the follow request.
                    dialog.setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.setNegativeButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addFollow(userId, po);
                        }
                    }).show();
                } else {
                    //关注
                    addFollow(userId, po);
                }
            }

            @Override
            public void onSendMessageClick(long userId, String nickName) {
                // When the IM SDK is already logged in, the chat opens straight away; otherwise
                // getSig logs in first and opens the same chat on success.
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    chatInfo.setId(String.valueOf(userId));
                    chatInfo.setChatName(nickName);
                    final Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    // Starts the chat in a new task, as in the login path of getSig.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    getSig(userId, 2, nickName);
                }
            }
        });
    }

    private void initJoinData() {
        // Sets the header's primary colour and white as the secondary colour for the refresh
        // indicator.
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //相应刷新事件
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success handler clear the old rows before adding
                // the new ones.
                videoPageNum = 1;
                initFriendsFonsList(videoPageNum);
            }
        });
        //加载更多
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            //设置上拉加载更多
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request, and the failure and timeout
                // handlers lower it again when the load fails.
                videoPageNum++; //页码加1
                initFriendsFonsList(videoPageNum);
            }
        });
        // Initial load, using page 1 from the field's starting value.
        initFriendsFonsList(videoPageNum);
    }

    //刷新粉丝
    public void onRefreshFons(String content) {
        // Stored in the field, so the search also applies to later pull-to-refresh and load-more
        // requests until it is replaced.
        searchContent = content;
        //搜索
        LogManager.i("刷新我的粉丝");
        // Each new search starts again from page 1, so earlier results are cleared rather than
        // appended.
        videoPageNum = 1;
        initFriendsFonsList(videoPageNum);
    }


    //重绘粉丝列表
    private void look_redrawWorksList() {
        // Makes sure the list exists even when a redraw happens before any page has loaded.
        if (fonsInfoEntities == null) {
            fonsInfoEntities = new ArrayList<>();
        }
        if (fonsInfoEntities != null && fonsInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            // Only the non-empty branch passes the list to the adapter; when it is empty, only the
            // visibility changes.
            mAdapter_user_fons.setDatas(fonsInfoEntities);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化粉丝
     */
    private void initFriendsFonsList(final int lookPageNum) {
        // Builds the request for one page of the current user's fans, with an optional search and
        // a fixed page size.
        Network_ModellingSelectFansList modellingSelectFansList = new Network_ModellingSelectFansList();
        modellingSelectFansList.setFollowUserId(userEntity.getUserId()); //关注人id
        if ((searchContent != null && !TextUtils.isEmpty(searchContent)) || !"".equals(searchContent)) {
            modellingSelectFansList.setSearchContent(searchContent);
        }
        modellingSelectFansList.setPageNum(lookPageNum); //页码
        // With ten rows per page, page 3 covers rows 21 to 30 of the server's result.
        modellingSelectFansList.setPageSize(10); //条数
        RequestManager.getInstance().requestListDataByPost(getActivity(), modellingSelectFansList, Entity_My_Follow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                // The response data is converted back to JSON and parsed into typed rows; the null
                // check below also covers a missing list.
                List<Entity_My_Follow> modellingSelectFansResponse = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_My_Follow.class);
                if (fonsInfoEntities == null) {
                    fonsInfoEntities = new ArrayList<>();
                } else {
                    // A page-1 response replaces the rows: with 15 rows loaded, a refresh clears
                    // them before adding the new page, while a page-3 response is appended.
                    if (lookPageNum <= 1) {
                        if (fonsInfoEntities.size() > 0) {
                            fonsInfoEntities.clear();
                        }
                    }
                }
                // An empty page leaves the loaded rows unchanged; both branches stop the refresh
                // and load-more indicators.
                if (modellingSelectFansResponse != null && modellingSelectFansResponse.size() > 0) {
                    fonsInfoEntities.addAll(modellingSelectFansResponse);
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                } else {
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                }
                // Redraws on every success, so an empty first page shows the empty image.
                look_redrawWorksList();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseJson) {
                // Rolls back only its own page: if load-more for page 3 fails while videoPageNum
                // is still 3, it returns to 2 so the next pull-up asks for page 3 again; if a
                // refresh has reset it to 1 meanwhile, it is left alone.
                if (lookPageNum > 1 && videoPageNum == lookPageNum) {
                    videoPageNum--;
                }
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }

            @Override
            public void onTimeOut() {
                // Same rollback as on failure, so a timed-out load-more can be retried for the
                // same page.
                if (lookPageNum > 1 && videoPageNum == lookPageNum) {
                    videoPageNum--;
                }
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
        }, false, true, true);
    }


    //关注
    private void addFollow(final long userId, final int position) {
        Network_IM_Follow_Request im_follow_request = new Network_IM_Follow_Request();
        // The position comes from the adapter callback and must be a valid index into
        // fonsInfoEntities when the click happens.
        final Entity_My_Follow item = fonsInfoEntities.get(position);
        im_follow_request.setUserId(userId);
        // The clicked fan goes in userId and the current user goes in followUserId.
        im_follow_request.setFollowUserId(userEntity.getUserId());
        RequestManager.getInstance().requestComDataByPost(getActivity(), im_follow_request, Entity_Personal_addFollow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                Entity_Personal_addFollow addFollow = (Entity_Personal_addFollow) responseSupport;
                // The row is taken when the request is sent, so a search or refresh that reloads
                // the list before this reply arrives does not move it.
                LogManager.i("关注状态" + item.getFollowCount());
                LogManager.i("关注和取消关注  " + addFollow.getFollowStatus());
                // Status 1 maps follow counts as 1 or more to 0, 0 to 1, and -1 to 0; for example,
                // a fan at 0 who is followed becomes 1.
                if (addFollow.getFollowStatus() == 1) {
                    if (item.getFollowCount() >= 1) {
                        item.setFollowCount(0);
                    } else if (item.getFollowCount() == 0) {
                        item.setFollowCount(1);
                    } else if (item.getFollowCount() == -1) {
                        item.setFollowCount(0);
                    }
                    ToastUtils.toastShortMsg(getActivity(), "已关注");
                } else if (addFollow.getFollowStatus() == 0) {
                    if (item.getFollowCount() >= 1) {
                        item.setFollowCount(0);
                    } else if (item.getFollowCount() == 0) {
                        item.setFollowCount(-1);
                    }
                    ToastUtils.toastShortMsg(getActivity(), "已取消关注");
                }
                //adapter 局部刷新
                int index = fonsInfoEntities.indexOf(item);
                if (index >= 0) {
                    mAdapter_user_fons.notifyItemChanged(index);
                }
                //发送EventBus
                EventFollow eventFollow = new EventFollow();
                // Type 1 marks the change as coming from this page; this fragment's own subscriber
                // handles only type 2, so it does not apply the change twice.
                eventFollow.setFollowType(1);
                eventFollow.setFollowStatus(addFollow.getFollowStatus());
                eventFollow.setUserId(userId); //用户
                EventBus.getDefault().post(eventFollow);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * 接收传入的EventBus
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventFollow event) {
        //type 1   本页面发出的关注和取消关注
        //type 2   其他页面发出的关注和取消关注
        if (event != null && event.getFollowType() == 2 && event.getUserId() > 0 && fonsInfoEntities != null) {
            LogManager.i("收到关注状态改变" + event.getUserId());
            // The loop does not break, so every loaded row with that user id is updated and
            // redrawn.
            for (int i = 0; i < fonsInfoEntities.size(); i++) {
                LogManager.i("我的关注人id " + fonsInfoEntities.get(i).getUserId());
                if (fonsInfoEntities.get(i).getUserId() == event.getUserId()) {
                    LogManager.i("我的粉丝需要刷新的item= " + i);
                    //关注
                    if (event.getFollowStatus() == 1) {
                        // Uses the same count changes as addFollow for statuses 1 and 0, and shows
                        // a toast for each matching row.
                        if (fonsInfoEntities.get(i).getFollowCount() >= 1) {
                            fonsInfoEntities.get(i).setFollowCount(0);
                        } else if (fonsInfoEntities.get(i).getFollowCount() == 0) {
                            fonsInfoEntities.get(i).setFollowCount(1);
                        } else if (fonsInfoEntities.get(i).getFollowCount() == -1) {
                            fonsInfoEntities.get(i).setFollowCount(0);
                        }
                        ToastUtils.toastShortMsg(getActivity(), "已关注");
                    } else if (event.getFollowStatus() == 0) { //取消关注
                        if (fonsInfoEntities.get(i).getFollowCount() >= 1) {
                            fonsInfoEntities.get(i).setFollowCount(0);
                        } else if (fonsInfoEntities.get(i).getFollowCount() == 0) {
                            fonsInfoEntities.get(i).setFollowCount(-1);
                        }
                        ToastUtils.toastShortMsg(getActivity(), "已取消关注");
                    }
                    // Redraws only the changed row, at the index it has in the shared list.
                    mAdapter_user_fons.notifyItemChanged(i);//局部刷新
                }
            }
        }
    }

    //获取usersig
    private void getSig(final long UserId,int status, final String nickName) {
        // The signature is requested for the logged-in user, not for the chat partner; the IM
        // login below uses the response data as that signature.
        Network_IM_getSig_Request sig_request = new Network_IM_getSig_Request();
        sig_request.setUserId(userEntity.getUserId());
        RequestManager.getInstance().requestComDataByGet(getActivity(), sig_request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                //登录IM
                V2TIMManager.getInstance().login(String.valueOf(userEntity.getUserId()), String.valueOf(response.getData()), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        //登录成功
                        LogManager.i("登录成功");
                        // Builds the same one-to-one chat as onSendMessageClick, so the chat opens
                        // once the login succeeds.
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(String.valueOf(UserId));
                        chatInfo.setChatName(nickName);
                        final Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        //登录失败
                        LogManager.i("登录失败" + code);
                        // The only handled error code shows a long toast; other login errors are
                        // only logged.
                        if (code == 6206) {
                            ToastUtils.toastLongMsg(getActivity(), "登录期，请重新登录");
                        }
                    }
                });
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    public void onDestroy() {
        // Unregisters the subscriber registered in initView, so destroyed fragments stop receiving
        // follow events.
        super.onDestroy();
        //解注册
        EventBus.getDefault().unregister(this);
    }

}
