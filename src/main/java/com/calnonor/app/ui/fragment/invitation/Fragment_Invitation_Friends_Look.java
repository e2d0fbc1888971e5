/*
 * Lists the accounts the logged-in user follows, ten per page, and lets the user pick one of them
 * to receive a shared item as an instant message. Loading runs from initData or onResume through
 * initJoinData to initFriendsLookList, whose presenter reply arrives in viewDataSuccess; that
 * method merges pages into lookInfoEntities and redraws through look_redrawWorksList. A row click
 * reaches showDialog, which picks a confirm dialog by shareType; confirming builds a message for
 * that user, sends it through a ChatLayout and finishes the host activity. When the IM SDK is not
 * logged in, the confirm handler is saved in pendingSend and getSig logs in first, then runs it
 * again.
 */
package com.calnonor.app.ui.fragment.invitation;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addLook;
import com.calnonor.app.apptwo.entitys.Entity_User_Look;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_Invitation_Friends_Look;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.Detail_AndSocial_ConfirmDialog;
import com.calnonor.app.ui.dialog.Detail_Gif_ConfirmDialog;
import com.calnonor.app.ui.dialog.Detail_Subject_ConfirmDialog;
import com.calnonor.app.ui.dialog.Share_Invitation_ConfirmDialog;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.unity.chat.ChatLayout;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IView so that IPresenterImpl can return replies through viewDataSuccess and
 * viewDataFailure.
 */
public class Fragment_Invitation_Friends_Look extends Base_Fragment implements IView {

    private AppCompatImageView img_fragWorks_empty;
    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_fragWorks_worksList;
    private Adapter_Invitation_Friends_Look mAdapter_user_look;
    private Entity_User userEntity;
    private IPresenterImpl iPresenter;
    private Context mContext ;
    /**
     * 1-based page number of the followed list; refresh and search reset it to 1, load-more
     * increments it, and a failed request steps it back.
     */
    private int lookPageNum = 1;
    /**
     * Nickname filter kept between requests so that refresh and load-more stay filtered; null or
     * blank means no searchContent is sent.
     */
    private String searchUserName = null;
    /**
     * All rows loaded so far across pages, in arrival order; it is created on first use and handed
     * to the adapter as a whole on each redraw.
     */
    private List<Entity_User_Look.DataBean> lookInfoEntities=null;
    private long theatreId;
    private String theatreName;
    /**
     * Chooses the dialog and the message kind in showDialog; it has to be non-null before a row is
     * clicked, because showDialog calls shareType.equals on it.
     */
    private String shareType;
    private String videoPath;
    private String imgPath;
    private String videoCover;
    private String userName;
    private String ipName;
    /**
     * Index into lookInfoEntities of the row that is updated when a follow or unfollow result
     * arrives in viewDataSuccess.
     */
    private int position;
    private int postsposition;
    /**
     * Sent as videoVerticalType in the "subject" message.
     */
    private int screenType;
    /**
     * Confirm handler that each dialog's doRightJob saves before it checks the IM login; getSig
     * runs it again after a successful login, so the send the user confirmed goes through with the
     * same receiver.
     */
    private Runnable pendingSend;



    /**
     * Stores the description of what is being shared; nothing is sent here. showDialog and the
     * confirm handlers read these values later, so this must run before the user clicks a row.
     */
    public void Invitation_Friends_LookId(Context mContext,long theatreId,String theatreName,String shareType,String
            videoCover,String userName,int positionpost,String ipName,String videoPath,String imgPath,int screenType){
        this.mContext =mContext;
        this.theatreId=theatreId;
        this.theatreName=theatreName;
        this.shareType=shareType;
        this.videoPath=videoPath;
        this.imgPath=imgPath;
        this.videoCover=videoCover;
        this.userName=userName;
        this.ipName=ipName;
        this.postsposition=positionpost;
        this.screenType=screenType;
        LogManager.i("房间id  "+this.theatreId);
        LogManager.i("房间名称  "+this.theatreName);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_friends_look, null);
    }

    @Override
    protected void initView(View view) {
        // The presenter reports to this fragment; its replies come back in viewDataSuccess or
        // viewDataFailure, and onDestroy detaches it.
        iPresenter = new IPresenterImpl(this);

        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = view.findViewById(R.id.img_fragWorks_empty);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the list once after the user comes back logged in. A null userEntity means
        // initData found no login, and a non-null adapter means initData has already run, so the
        // views and adapter exist. After userEntity is set, later resumes skip this step.
        if (userEntity == null && mAdapter_user_look != null && VCApplication.getInstance().isHasLogin()) {
            userEntity = VCApplication.getInstance().getUserEntity();
            initJoinData();
        }
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initData(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(manager);
        // The adapter is created before the login check so that onResume can test for it and
        // initFriendsLookList can attach its click listener.
        mAdapter_user_look = new Adapter_Invitation_Friends_Look(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_look);

        // The list and its listeners are wired only for a logged-in user. Otherwise the login
        // screen is started for a result, and onResume loads the list once a user is logged in.
        if (VCApplication.getInstance().isHasLogin()) {
            userEntity = VCApplication.getInstance().getUserEntity();

            initJoinData();
        } else {
            //启动活动
            BaseIntent_CarryData wxLoinData = new BaseIntent_CarryData();
            IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, wxLoinData, 1010);

        }

    }
    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 with the current search filter, so viewDataSuccess
                // replaces the shown rows instead of appending to them.
                lookPageNum = 1 ;

                initFriendsLookList(lookPageNum,searchUserName);
                // The refresh animation ends after a fixed 2000 ms delay, regardless of when the
                // reply arrives.
                refreshlayout.finishRefresh(2000);
            }
        });

        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page; if the request fails, viewDataFailure steps
                // lookPageNum back so the same page is requested again next time.
                lookPageNum++;
                initFriendsLookList(lookPageNum,searchUserName);

                refreshlayout.finishLoadMore(2000);
            }
        });

        // The first load uses the current page number, which is 1 unless a search or load-more has
        // already moved it.
        initFriendsLookList(lookPageNum,searchUserName);
    }

    /**
     * Replaces the filter and restarts at page 1, so the reply replaces the list rather than
     * extending it; null or blank clears the filter. userEntity must already be set, because
     * initFriendsLookList reads its user id.
     */
    public void searchUserByNickname(String userNickname) {
        searchUserName = userNickname;
        lookPageNum = 1 ;
        initFriendsLookList(1, userNickname);
    }

    private void initFriendsLookList(int pageNum,String searchNickname){

        // The request body holds the follower's userId, the 1-based pageNum and a fixed pageSize
        // of 10; searchContent is added only for a non-blank nickname.
        Map<String, Object> map = new HashMap<>();
        map.put("userId",userEntity.getUserId());
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        if(StringUtil.isNotBlank(searchNickname)) {
            map.put("searchContent", searchNickname);

        }
        // The reply is parsed as Entity_User_Look and delivered to viewDataSuccess; a failure goes
        // to viewDataFailure.
        iPresenter.postPresenterData(getActivity(), "/auth/v1.1.5/userFollow/getFocus", new JSONObject(map), Entity_User_Look.class);

        // The click listener is set again on every request, and each call replaces the previous
        // one with an equivalent listener that opens showDialog for the clicked user.
        mAdapter_user_look.setFriendsLookListener(new Adapter_Invitation_Friends_Look.FriendsLookListener() {
            @Override
            public void onLookClick(long UserId, String url, String name) {
                //弹窗
                showDialog(UserId,url,name);

            }
        });
    }
    /**
     * Shows either the list or the empty image. The adapter always receives the whole accumulated
     * list, not only the newest page. When the list is empty, setDatas is not called, so the
     * hidden adapter keeps its last rows.
     */
    private void look_redrawWorksList() {
        if (this.lookInfoEntities == null) {
            this.lookInfoEntities = new ArrayList<>();
        }

        if (this.lookInfoEntities != null && this.lookInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            mAdapter_user_look.setDatas(this.lookInfoEntities);

        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }

    }

    @Override
    public void viewDataSuccess(Object data) {
        // Replies are told apart by type: Entity_User_Look is a page of followed users, and
        // Entity_Personal_addLook is the result of a follow or unfollow.
        if(data instanceof Entity_User_Look){
            Entity_User_Look objectEntity = (Entity_User_Look)data;
            LogManager.i("我的关注：" + objectEntity.getMessage() + "/"
                    + (objectEntity.getData() == null ? 0 : objectEntity.getData().size()));
            if (lookInfoEntities == null) {
                this.lookInfoEntities = new ArrayList<>();
            } else {
                // A reply while the page number is 1 (first load, refresh or search) drops the
                // rows already held; replies for later pages are appended.
                if (lookPageNum <= 1 && lookInfoEntities.size() > 0) {
                    lookInfoEntities.clear();
                }
            }
            // A missing or empty page turns load-more off, which is how the end of the list is
            // detected; any page with rows turns it back on. Example: replies of 10, 10 and 3 rows
            // give 23 rows with load-more still on, and only the next, empty reply turns it off.
            if (objectEntity.getData() != null && objectEntity.getData().size() > 0) {

                lookInfoEntities.addAll(objectEntity.getData());
                swipeRefreshLayout.setEnableLoadMore(true);
            } else {
                swipeRefreshLayout.setEnableLoadMore(false);
            }

            look_redrawWorksList();


        }else if(data instanceof Entity_Personal_addLook){
            Entity_Personal_addLook look= (Entity_Personal_addLook)data;
            // These log lines already read lookInfoEntities.get(position), so the list must hold
            // that index when a follow result arrives.
            LogManager.i("点击的关注或者取消  "+look.getData().getFollowStatus());
            LogManager.i("关注状态  "+lookInfoEntities.get(position).getFollowCount());
            // The stored followCount is toggled. For status 1, 0 becomes 1, and both -1 and any
            // value of 1 or more become 0. For status 0, 0 becomes -1, and both -1 and 1-or-more
            // become 0. Values below -1 are left unchanged in both branches. The whole list is
            // then handed back to the adapter to redraw.
            if(look.getData().getFollowStatus()==1) {
                ToastUtils.toastShortMsg(getActivity(), "已关注");
                if (lookInfoEntities.get(position).getFollowCount() >= 1) {
                    lookInfoEntities.get(position).setFollowCount(0);
                } else if (lookInfoEntities.get(position).getFollowCount() == 0) {
                    lookInfoEntities.get(position).setFollowCount(1);

                } else if (lookInfoEntities.get(position).getFollowCount() == -1) {
                    lookInfoEntities.get(position).setFollowCount(0);
                }
            }else if (look.getData().getFollowStatus()==0){
                if (lookInfoEntities.get(position).getFollowCount() >= 1) {
                    lookInfoEntities.get(position).setFollowCount(0);
                } else if (lookInfoEntities.get(position).getFollowCount() == 0) {
                    lookInfoEntities.get(position).setFollowCount(-1);

                } else if (lookInfoEntities.get(position).getFollowCount() == -1) {
                    lookInfoEntities.get(position).setFollowCount(0);
                }
                ToastUtils.toastShortMsg(getActivity(), "已取消关注");

            }
            mAdapter_user_look.setDatas(lookInfoEntities);


        }

    }

    @Override
    public void viewDataFailure(String msg) {
        // Undoes the load-more increment so that a failed page is requested again. Example: page 3
        // fails, lookPageNum returns to 2, and the next load-more asks for 3 again. Page 1 never
        // drops below 1, and the list is left as it was.
        if (lookPageNum > 1) {
            lookPageNum--;
        }
    }

    @Override
    protected void lazyLoad() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter created in initView.
        iPresenter.onDetach();
    }

    /**
     * Logs the current user into the IM SDK, then completes the pending send. The server is asked
     * by GET for the current user's signature, and the response data, converted to a string, is
     * passed as the credential together with the user id. UserId, name and url belong to the
     * receiver and are used only when pendingSend is null.
     */
    private  void getSig(long UserId,String name,String url){
        Network_IM_getSig_Request  request=new Network_IM_getSig_Request();
        request.setUserId(userEntity.getUserId());
        RequestManager.getInstance().requestComDataByGet(getActivity(), request
                , Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        V2TIMManager.getInstance().login(String.valueOf(userEntity.getUserId()),   String.valueOf(responseJsonModel.getData()), new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                LogManager.i("登录失败" + code);
                                // Only code 6206 shows a toast; every other error code is only
                                // logged, and pendingSend stays set.
                                if (code == 6206) {
                                    ToastUtils.toastLongMsg(getActivity(), "登录期，请重新登录");
                                }
                            }

                            @Override
                            public void onSuccess() {
                                LogManager.i("登录成功");
                                // pendingSend holds the confirm handler that led here; running it
                                // now finds the SDK logged in and takes the sending branch. The
                                // code after the return runs only when no handler was saved, and
                                // sends a type "15" custom message built from the room name and
                                // id.
                                if (pendingSend != null) {
                                    pendingSend.run();
                                    return;
                                }
                                Gson gson =new Gson();
                                CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                                customHelloMessage.manager=name;
                                customHelloMessage.text=theatreName+"";
                                customHelloMessage.type="15";
                                customHelloMessage.managerHeadImg=url;
                                customHelloMessage.serviceId=theatreId;
                                MessageInfo info=MessageInfoUtil.buildCustomMessage(gson.toJson(customHelloMessage));
                                ChatLayout chatLayout=new ChatLayout(getActivity());
                                chatLayout.initDefault();
                                //构造聊天信息ChatInfo
                                ChatInfo chatInfo=new ChatInfo();
                                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                                chatInfo.setId(String.valueOf(UserId));
                                chatInfo.setChatName(name);
                                //设置聊天会话配置
                                chatLayout.setChatInfo(chatInfo);
                                //将消息显示到消息区
                                chatLayout.sendMessage(info,false);
                                // The host activity is closed once the message has been handed to
                                // ChatLayout.
                                getActivity().finish();

                            }
                        });
                    }

                    // A failure or timeout of the signature request does nothing, so that confirm
                    // press produces no visible result.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
    /**
     * Picks the dialog by shareType: "invitation"; then "questionComment" or "posts"; then
     * "subject"; then "downloadVideo"; any other value falls through to
     * Detail_AndSocial_ConfirmDialog. UserId, url and name come from the clicked row, and UserId
     * becomes the receiver of a one-to-one conversation.
     */
    private void showDialog(long UserId,String url,String name) {
        if(shareType.equals("invitation")) {
            new Share_Invitation_ConfirmDialog(getActivity(), Share_Invitation_ConfirmDialog.DIALOG_CONFIRM, "发送给", url
                    , name, "[链接]我正在“" + theatreName + "”房间对戏，一起来玩吧！", "取消", "确定", new Share_Invitation_ConfirmDialog.ClickListener() {
                @Override
                public void doLeftJob() {

                    LogManager.i("点击了取消");
                }

                @Override
                public void doRightJob() {
                    LogManager.i("点击了确定");
                    // Saving this handler before the login check lets getSig replay the whole
                    // confirm step after IM login succeeds; in the logged-in branch it is stored
                    // but not run.
                    pendingSend = this::doRightJob;
                    // Logged-in branch: the message is built as JSON with type "15", ipName as
                    // manager, and the room name and id, then sent to the clicked user before the
                    // activity closes.
                    if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                        Gson gson = new Gson();
                        CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                        customHelloMessage.manager = ipName;
                        customHelloMessage.text = theatreName + "";
                        customHelloMessage.type = "15";
                        customHelloMessage.managerHeadImg = url;
                        customHelloMessage.serviceId = theatreId;
                        customHelloMessage.textContent = "我正在" + ipName + "的《" + theatreName + "》剧本对戏，一起来玩吧~";
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(customHelloMessage));
                        ChatLayout chatLayout = new ChatLayout(getActivity());
                        chatLayout.initDefault();
                        //构造聊天信息ChatInfo
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(String.valueOf(UserId));
                        chatInfo.setChatName(name);
                        //设置聊天会话配置
                        chatLayout.setChatInfo(chatInfo);
                        //将消息显示到消息区
                        chatLayout.sendMessage(info, false);
                        getActivity().finish();
                    } else {
                        getSig(UserId, name, url);

                    }
                }
            }).show();

        }else {
            if (shareType.equals("questionComment")||shareType.equals("posts")) {
                // "questionComment" and "posts" share one dialog, and shareType itself is passed
                // along so the dialog can tell them apart.
                new Detail_Subject_ConfirmDialog(getActivity(), shareType, Detail_Subject_ConfirmDialog.DIALOG_CONFIRM, "发送给", videoCover, url
                        , name, theatreName, userName, "取消", "确定", new Detail_Subject_ConfirmDialog.ClickListener() {
                            @Override
                            public void doLeftJob() {

                                LogManager.i("点击了取消");
                            }

                            @Override
                            public void doRightJob() {
                                LogManager.i("点击了确定");
                                pendingSend = this::doRightJob;
                                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                                    Gson gson = new Gson();
                                    CustomHelloMessage customHelloMessage = new CustomHelloMessage();

                                    customHelloMessage.manager = name;
                                    customHelloMessage.text = userName + "";
                                    // Type "17" uses videoCover as both the image and the url, and
                                    // carries postsposition and userName from
                                    // Invitation_Friends_LookId.
                                    customHelloMessage.type = "17";
                                    customHelloMessage.managerHeadImg = videoCover;
                                    customHelloMessage.serviceId = theatreId;
                                    customHelloMessage.url = videoCover;
                                    customHelloMessage.postsposition=postsposition;
                                    customHelloMessage.textContent = "我用" + userName + "发了一条vlog,来接我的梗吧~";
                                    MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson
                                            (customHelloMessage));
                                    ChatLayout chatLayout = new ChatLayout(getActivity());
                                    chatLayout.initDefault();
                                    //构造聊天信息ChatInfo
                                    ChatInfo chatInfo = new ChatInfo();
                                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                                    chatInfo.setId(String.valueOf(UserId));
                                    chatInfo.setChatName(name);
                                    //设置聊天会话配置
                                    chatLayout.setChatInfo(chatInfo);
                                    //将消息显示到消息区
                                    chatLayout.sendMessage(info, false);
                                    getActivity().finish();
                                } else {
                                    getSig(UserId, name, url);

                                }

                            }
                        }).show();
            }else if(shareType.equals("subject")) {
                // "subject" sends a custom message of type "18" that describes a gif built from
                // videoCover.
                new Detail_Gif_ConfirmDialog(getActivity(), Detail_Gif_ConfirmDialog.DIALOG_CONFIRM, "发送给", videoCover, url, name, theatreName, userName, "取消", "确定"
                        , new Detail_Gif_ConfirmDialog.ClickListener() {
                    @Override
                    public void doLeftJob() {
                        LogManager.i("点击了取消");
                    }

                    @Override
                    public void doRightJob() {
                        LogManager.i("点击了确定创建一条图片消息");
                        pendingSend = this::doRightJob;
                        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                            Gson gson = new Gson();
                            CustomHelloMessage customHelloMessage = new CustomHelloMessage();

                            customHelloMessage.manager = name;
                            customHelloMessage.text = theatreName + "";
                            customHelloMessage.type = "18";
                            customHelloMessage.managerHeadImg = url;
                            customHelloMessage.serviceId = theatreId;
                            customHelloMessage.url = videoCover;
                            // This second assignment replaces name, so the JSON carries userName
                            // as manager.
                            customHelloMessage.manager = userName;
                            customHelloMessage.textContent = "gif图片" ;
                            // screenType from Invitation_Friends_LookId tells the receiver the
                            // clip's orientation.
                            customHelloMessage.videoVerticalType = screenType;
                            MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson
                                    (customHelloMessage));
                            ChatLayout chatLayout = new ChatLayout(getActivity());
                            chatLayout.initDefault();
                            //构造聊天信息ChatInfo
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                            chatInfo.setId(String.valueOf(UserId));
                            chatInfo.setChatName(name);
                            //设置聊天会话配置
                            chatLayout.setChatInfo(chatInfo);
                            //将消息显示到消息区
                            chatLayout.sendMessage(info, false);
                            getActivity().finish();
                        } else {
                            getSig(UserId, name, url);

                        }

                    }
                }).show();
            }else if(shareType.equals("downloadVideo")) {
                // "downloadVideo" reuses the gif dialog but sends an SDK video message built from
                // the local file instead of custom JSON.
                new Detail_Gif_ConfirmDialog(getActivity(), Detail_Gif_ConfirmDialog.DIALOG_CONFIRM, "发送给", videoCover, url, name, theatreName, userName, "取消", "确定"
                        , new Detail_Gif_ConfirmDialog.ClickListener() {
                    @Override
                    public void doLeftJob() {
                        LogManager.i("点击了取消");
                    }

                    @Override
                    public void doRightJob() {
                        LogManager.i("点击了确定创建一条视频消息");
                        pendingSend = this::doRightJob;
                        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                            MessageInfo videoMessage =new MessageInfo();

                            // width, height and duration stay 0 if MediaPlayer cannot open or
                            // prepare videoPath; the finally block releases the player in both
                            // cases.
                            int duration=0;
                            int width=0;
                            int height=0;
                            MediaPlayer mp=new MediaPlayer();
                            try {
                                mp.setDataSource(videoPath);
                                mp.prepare();
                                width=mp.getVideoWidth();
                                height=mp.getVideoHeight();
                                duration=mp.getDuration();
                            }catch (IOException e){
                                e.printStackTrace();
                            }finally {
                                mp.release();
                            }
                            LogManager.i("videoPath= "+videoPath+" duration= "+duration+" imgPath= "+imgPath);
                            // getDuration returns milliseconds, and integer division turns 15500
                            // into 15 seconds for createVideoMessage; imgPath is passed as the
                            // snapshot.
                            V2TIMMessage message = V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4", duration/1000, imgPath);

                            // The MessageInfo wraps the SDK message with the local file uri, the
                            // measured size, the cover path and the "[视频]" label, marked as sent
                            // by the logged-in user with a time in seconds.
                            Uri uri = Uri.fromFile(new File(videoPath));
                            videoMessage.setSelf(true);
                            videoMessage.setImgWidth(width);
                            videoMessage.setImgHeight(height);
                            videoMessage.setDataPath(imgPath);
                            videoMessage.setDataUri(uri);
                            videoMessage.setTimMessage(message);
                            videoMessage.setExtra("[视频]");
                            videoMessage.setMsgTime(System.currentTimeMillis()/1000);
                            videoMessage.setFromUser(V2TIMManager.getInstance().getLoginUser());
                            videoMessage.setMsgType(64);
                            ChatLayout chatLayout = new ChatLayout(getActivity());
                            chatLayout.initDefault();
                            //构造聊天信息ChatInfo
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                            chatInfo.setId(String.valueOf(UserId));
                            chatInfo.setChatName(name);
                            //设置聊天会话配置
                            chatLayout.setChatInfo(chatInfo);
                            //将消息显示到消息区
                            chatLayout.sendMessage(videoMessage, false);
                            getActivity().finish();
                        } else {
                            getSig(UserId, name, url);

                        }

                    }
                }).show();
            }else {

                // Any other shareType sends a type "16" custom message that shares a work by
                // userName.
                new Detail_AndSocial_ConfirmDialog(getActivity(), Detail_AndSocial_ConfirmDialog.DIALOG_CONFIRM, "发送给", videoCover, url, name, theatreName, userName, "取消", "确定"
                        , new Detail_AndSocial_ConfirmDialog.ClickListener() {
                    @Override
                    public void doLeftJob() {
                        LogManager.i("点击了取消");
                    }

                    @Override
                    public void doRightJob() {
                        LogManager.i("点击了确定");
                        pendingSend = this::doRightJob;
                        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                            Gson gson = new Gson();
                            CustomHelloMessage customHelloMessage = new CustomHelloMessage();

                            customHelloMessage.manager = name;
                            customHelloMessage.text = theatreName + "";
                            customHelloMessage.type = "16";
                            customHelloMessage.managerHeadImg = url;
                            customHelloMessage.serviceId = theatreId;
                            customHelloMessage.url = videoCover;
                            // As in the "subject" branch, userName replaces name as manager in the
                            // sent JSON.
                            customHelloMessage.manager = userName;
                            customHelloMessage.textContent = "分享给你" + userName + "的作品，一起来看看吧！";
                            MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson
                                    (customHelloMessage));
                            ChatLayout chatLayout = new ChatLayout(getActivity());
                            chatLayout.initDefault();
                            //构造聊天信息ChatInfo
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                            chatInfo.setId(String.valueOf(UserId));
                            chatInfo.setChatName(name);
                            //设置聊天会话配置
                            chatLayout.setChatInfo(chatInfo);
                            //将消息显示到消息区
                            chatLayout.sendMessage(info, false);
                            getActivity().finish();
                        } else {
                            getSig(UserId, name, url);

                        }

                    }
                }).show();

            }
        }
    }
}
