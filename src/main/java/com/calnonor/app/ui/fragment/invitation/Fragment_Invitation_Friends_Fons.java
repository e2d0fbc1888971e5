/*
 * Shows the signed-in user's fans in a pull-to-refresh list and sends the item being shared to a
 * chosen fan as an IM custom message. The host first passes the share context through
 * Invitation_Friends_FonsId. initData then requests page 1 of fans through the presenter, whose
 * answer comes back in viewDataSuccess; that method resets or appends the shared fonsInfoEntities
 * list and redraws. Tapping a fan opens a confirm dialog picked by shareType, and confirming sends
 * a message of type "15", "16", "17" or "18" to that fan and finishes the activity. When IM is not
 * logged in, getSig logs in first and pendingSend replays the confirmation.
 */
package com.calnonor.app.ui.fragment.invitation;

import android.content.Context;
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
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addLook;
import com.calnonor.app.apptwo.entitys.Entity_User_Look;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_Invitation_Friends_Fons;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.Detail_AndSocial_ConfirmDialog;
import com.calnonor.app.ui.dialog.Detail_Gif_ConfirmDialog;
import com.calnonor.app.ui.dialog.Detail_Subject_ConfirmDialog;
import com.calnonor.app.ui.dialog.Share_Invitation_ConfirmDialog;
import com.calnonor.app.ui.unity.chat.ChatLayout;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the IView of its own presenter, so every postPresenterData response lands in
 * viewDataSuccess or viewDataFailure, where the response class tells the kinds apart.
 */
public class Fragment_Invitation_Friends_Fons extends Base_Fragment implements IView {

    private Context mContext;
    /**
     * Id of the theatre being shared; every message built here sends it as serviceId.
     */
    private long theatreId;
    /**
     * Share context from the host: shareType picks the dialog and message type in showDialog,
     * while theatreName, videoCover and userName fill the message text and images.
     */
    private String theatreName,shareType,videoPath,imgPath,videoCover,userName;
    /**
     * Index that picks the fonsInfoEntities entry a follow result updates in viewDataSuccess.
     */
    private int position;
    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_fragWorks_worksList;
    private AppCompatImageView img_fragWorks_empty;
    private IPresenterImpl iPresenter;
    //加载跟请求相关的参数
    private int lookPageNum = 1;
    private Entity_User userEntity;
    /**
     * Null until searchUserByNickname sets it; refresh and load-more pass it on, so paging keeps
     * the same filter.
     */
    private String searchUserName = null;
    private Adapter_Invitation_Friends_Fons mAdapter_user_fons;
    /**
     * Fans gathered across pages; it stays null until the first response or redraw, so both
     * viewDataSuccess and fons_redrawWorksList create it when needed.
     */
    private List<Entity_User_Look.DataBean> fonsInfoEntities = null;
    private String ipName;
    /**
     * Copied from the position argument of Invitation_Friends_FonsId and sent only in type "17"
     * messages.
     */
    private int postsposition;
    /**
     * Sent as videoVerticalType, only in type "18" messages.
     */
    private int screenType;
    /**
     * Confirm action of the last confirmed dialog. It is set before the login check so that
     * getSig's login success can run it again.
     */
    private Runnable pendingSend;

    /**
     * Stores the share context. shareType must be non-null before any fan is tapped, because
     * showDialog calls equals on it; the position argument goes to postsposition, not to the
     * position field.
     */
    public void Invitation_Friends_FonsId(Context mContext, long theatreId,String theatreName,String shareType,String videoCover,String userName,int position,String ipName,String videoPath,String imgPath,int screenType) {
        this.mContext = mContext;
        this.theatreId = theatreId;
        this.theatreName = theatreName;
        this.shareType = shareType;
        this.videoPath = videoPath;
        this.imgPath = imgPath;
        this.videoCover = videoCover;
        this.userName = userName;
        this.ipName = ipName;
        this.postsposition = position;
        this.screenType = screenType;

        LogManager.i("剧组id  "+theatreId);
        LogManager.i("剧组名称  "+theatreName);

    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null root, so layout_* attributes on the layout's root element are not
        // applied.
        return inflater.inflate(R.layout.fragment_friends_look,null);
    }

    @Override
    protected void initView(View view) {

        // The presenter reports back to this fragment; onDestroy detaches it.
        iPresenter = new IPresenterImpl(this);
        swipeRefreshLayout =  view.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList =  view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty =  view.findViewById(R.id.img_fragWorks_empty);

        // The signed-in user: its id is the followUserId for fan pages and the IM login id in
        // getSig.
        userEntity = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initData(View view) {

        //recyclerview parm
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(layoutManager);
        // The adapter must exist before initJoinData runs, because initFriendsLookList registers
        // the tap listener on it.
        mAdapter_user_fons = new Adapter_Invitation_Friends_Fons(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_fons);

        //加载数据
        initJoinData();

    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Wires the refresh and load-more gestures, then fires the first request for lookPageNum,
     * which is still 1 at this point.
     */
    private void initJoinData() {
        //设置刷新头颜色
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        //设置下拉刷新，上拉加载时间监听
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes viewDataSuccess clear the list instead of appending to it.
                lookPageNum = 1;
                initFriendsLookList(lookPageNum, searchUserName);
                // Closes the header after 2000 ms, whether or not the response has arrived by
                // then.
                refreshlayout.finishRefresh(2000);
            }
        });

        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with pages 1 and 2 loaded, lookPageNum goes to 3; if that request
                // fails, viewDataFailure puts it back to 2.
                lookPageNum++;
                initFriendsLookList(lookPageNum, searchUserName);
                refreshlayout.finishLoadMore(2000);
            }
        });

        initFriendsLookList(lookPageNum, searchUserName);

    }

    /**
     * Builds the fan-page request: followUserId is the signed-in user and pageSize is fixed at 10.
     * searchContent is added only when StringUtil.isNotBlank accepts the name.
     */
    private void initFriendsLookList(int lookPageNum, String userName) {

        Map<String,Object> map = new HashMap<>();
        map.put("followUserId",userEntity.getUserId());
        map.put("pageNum",lookPageNum);
        map.put("pageSize",10);

        //搜索昵称不为空时附带搜索条件
        if (StringUtil.isNotBlank(userName)){
            map.put("searchContent", userName);
        }

        // Returns before the answer arrives; the answer comes asynchronously in viewDataSuccess as
        // an Entity_User_Look.
        iPresenter.postPresenterData(getActivity(), "/auth/v1.1.5/userFollow/getFans", new JSONObject(map), Entity_User_Look.class);

        // Set again on every request. A tap opens showDialog with that fan's id, avatar URL and
        // nickname.
        mAdapter_user_fons.setFriendsFonsListener(new Adapter_Invitation_Friends_Fons.FriendsFonsListener() {
            @Override
            public void onUserFonsClick(long userId, String userUrl,String nickName) {
                showDialog(userId, userUrl, nickName);

            }
        });

    }

    /**
     * Shows the empty image when there are no fans and the list otherwise. In the empty case the
     * adapter is not given the empty list; the RecyclerView is only hidden.
     */
    private void fons_redrawWorksList() {

        if (null == fonsInfoEntities){
            fonsInfoEntities = new ArrayList<>();
        }

        if (fonsInfoEntities != null && fonsInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            mAdapter_user_fons.setData(fonsInfoEntities);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }

    }

    /**
     * Starting the search at page 1 makes its results replace the current list. Keeping the term
     * means later refresh and load-more stay filtered, and passing null drops the filter.
     */
    public void searchUserByNickname(String userName) {

        this.searchUserName = userName;
        this.lookPageNum = 1;
        initFriendsLookList(lookPageNum, searchUserName);

    }

    /**
     * Handles presenter results by class; results of any other class are ignored.
     */
    @Override
    public void viewDataSuccess(Object result) {
        if (result instanceof Entity_User_Look){
            Entity_User_Look userLook = (Entity_User_Look)result;

            LogManager.i("我的粉丝："+userLook.getMessage()+"/"+(userLook.getData() == null ? 0 : userLook.getData().size()));

            // The first response creates the list, and a page-1 response clears the old entries so
            // refresh or a new search replaces them; pages above 1 append. Example: 10 fans are
            // shown and page 2 returns 7, giving 17 entries.
            if (null == fonsInfoEntities){
                fonsInfoEntities = new ArrayList<>();
            }else if (lookPageNum <= 1 && fonsInfoEntities.size() > 0){
                fonsInfoEntities.clear();
            }

            if (userLook.getData() != null && userLook.getData().size() > 0){
                fonsInfoEntities.addAll(userLook.getData());
                // A non-empty page keeps load-more on, and an empty or missing page turns it off.
                // It stays off until a later non-empty page, such as a refresh, turns it back on.
                swipeRefreshLayout.setEnableLoadMore(true);
            }else{
                swipeRefreshLayout.setEnableLoadMore(false);
            }

            // Redraws even when nothing was added, so an empty first page shows the empty image.
            fons_redrawWorksList();
        }else if (result instanceof Entity_Personal_addLook){
            Entity_Personal_addLook useraddLook = (Entity_Personal_addLook)result;

            LogManager.i("关注状态"+fonsInfoEntities.get(position).getFollowCount());

            LogManager.i("关注和取消关注  "+useraddLook.getData().getFollowStatus());

            // followStatus 1 moves followCount from 0 to 1, and from -1 or any value of 1 or more
            // to 0. followStatus 0 moves 1 or more to 0 and 0 to -1, leaving -1 as it is. Any
            // other status changes no count and shows no toast. Example: a count of 0 with status
            // 1 becomes 1 and toasts.
            if (useraddLook.getData().getFollowStatus() == 1){
                //关注
                if (fonsInfoEntities.get(position).getFollowCount() >= 1){
                    fonsInfoEntities.get(position).setFollowCount(0);
                }else if (fonsInfoEntities.get(position).getFollowCount() == 0){
                    fonsInfoEntities.get(position).setFollowCount(1);
                }else if (fonsInfoEntities.get(position).getFollowCount() == -1) {
                    fonsInfoEntities.get(position).setFollowCount(0);
                }
                ToastUtils.toastShortMsg(getActivity(), "已关注");

            }else if (useraddLook.getData().getFollowStatus() == 0){
                //取消关注
                if (fonsInfoEntities.get(position).getFollowCount() >= 1){
                    fonsInfoEntities.get(position).setFollowCount(0);
                }else if (fonsInfoEntities.get(position).getFollowCount() == 0){
                    fonsInfoEntities.get(position).setFollowCount(-1);
                }
                ToastUtils.toastShortMsg(getActivity(), "已取消关注");
            }

            //重新刷新ui
            mAdapter_user_fons.setData(fonsInfoEntities);

        }
    }


    /**
     * Only rolls back the page counter; the list and load-more state are left as they were.
     * Example: a failing page 3 sets lookPageNum to 2, so the next load-more asks for 3 again, and
     * page 1 is never lowered.
     */
    @Override
    public void viewDataFailure(String errorInfo) {
        if (lookPageNum > 1) {
            lookPageNum--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the presenter.
        if (iPresenter != null){
            iPresenter.onDetach();
        }
    }

    /**
     * Requests an IM signature for the signed-in user and logs in to IM with that user's id and
     * the returned data. On success the share confirmed in a dialog is sent again; each dialog sets it
     * before calling, so the type "15" message carrying the theatre name to the given id, which
     * then finishes the activity, is left for a call with none pending.
     * Failure and timeout do nothing.
     */
    private void getSig(long UserId,String name,String url) {

        // The request carries only the signed-in user's id; the response data is passed on as the
        // IM signature string.
        Network_IM_getSig_Request getSig = new Network_IM_getSig_Request();
        getSig.setUserId(userEntity.getUserId());
        RequestManager.getInstance().requestComDataByGet(getActivity(), getSig, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                V2TIMManager.getInstance().login(String.valueOf(userEntity.getUserId()), String.valueOf(responseJsonModel.getData()), new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogManager.i("登录失败"+code);
                        // Only code 6206 shows a toast; other codes are only logged, and
                        // pendingSend stays set.
                        if (code == 6206) {
                            ToastUtils.toastLongMsg(getActivity(),"登录期，请重新登录");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogManager.i("登录成功");
                        // Replays the dialog's confirm action, which checks the login status again
                        // and sends its own message type; the code below runs only when nothing is
                        // pending.
                        if (pendingSend != null) {
                            pendingSend.run();
                            return;
                        }
                        //创建一条自定义消息
                        Gson gson = new Gson();
                        CustomHelloMessage myCustom = new CustomHelloMessage();
                        myCustom.manager = name;
                        myCustom.text = "" + theatreName;
                        myCustom.type = "15";
                        myCustom.managerHeadImg = url;
                        myCustom.serviceId = theatreId;
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(myCustom));

                        // A new ChatLayout per send is set up with initDefault and used only to
                        // send one message; it is never added to a view.
                        ChatLayout chatLayout = new ChatLayout(getActivity());
                        chatLayout.initDefault();

                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(String.valueOf(UserId));
                        chatInfo.setChatName(name);

                        chatLayout.setChatInfo(chatInfo);
                        chatLayout.sendMessage(info, false);

                        getActivity().finish();

                    }
                });

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {
                //超时
            }
        }, false, true, true);

    }

    /**
     * Picks the confirm dialog by shareType: "invitation", "questionComment" or "posts",
     * "subject", and a final branch for any other value. Each confirm first stores itself in
     * pendingSend. It then sends at once when IM reports V2TIM_STATUS_LOGINED, or otherwise calls
     * getSig with the fan's id, nickname and avatar.
     */
    private void showDialog(long user,String userPath,String NickName) {

        if (shareType.equals("invitation")){
            // The invitation message is type "15": the theatre name as text, ipName as manager,
            // the fan's avatar as managerHeadImg, and a textContent sentence naming ipName and the
            // theatre.
            Share_Invitation_ConfirmDialog confirmDialog = new Share_Invitation_ConfirmDialog(getActivity(), Share_Invitation_ConfirmDialog.DIALOG_CONFIRM, "发送给", userPath , NickName, "[链接]我正在“" + theatreName + "”剧组对戏，一起来玩吧！", "取消", "确定", new Share_Invitation_ConfirmDialog.ClickListener() {
                @Override
                public void doLeftJob() {
                    LogManager.i("点击了取消");
                }

                @Override
                public void doRightJob() {
                    LogManager.i("点击了确定");
                    // Set before the login check so that, if getSig must log in first, its success
                    // handler can call this same method again.
                    pendingSend = this::doRightJob;
                    if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED){
                        //创建一条自定义消息
                        Gson gson = new Gson();
                        CustomHelloMessage myCustom = new CustomHelloMessage();
                        myCustom.manager = ipName;
                        myCustom.text = "" + theatreName;
                        myCustom.type = "15";
                        myCustom.managerHeadImg = userPath;
                        myCustom.serviceId = theatreId;
                        myCustom.textContent = "我正在" + ipName + "的《" + theatreName + "》剧本对戏，一起来玩吧~";
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(myCustom));

                        ChatLayout chatLayout = new ChatLayout(getActivity());
                        chatLayout.initDefault();

                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(String.valueOf(user));
                        chatInfo.setChatName(NickName);

                        chatLayout.setChatInfo(chatInfo);
                        chatLayout.sendMessage(info, false);

                        // Finishing the activity ends the share after one send; a cancel only logs
                        // and keeps the list open.
                        getActivity().finish();

                    }else{
                        // With pendingSend set, getSig runs this method again on login success, so
                        // its name and url arguments are not what gets sent.
                        getSig(user,NickName,userPath);
                    }

                }
            });
            confirmDialog.show();
        }else if (shareType.equals("questionComment") || shareType.equals("posts")){
            // questionComment and posts share one dialog and a type "17" message: userName is the
            // text, videoCover fills managerHeadImg and url, and the fan's nickname is the
            // manager.
            Detail_Subject_ConfirmDialog confirmDialog = new Detail_Subject_ConfirmDialog(getActivity(),shareType, Detail_Subject_ConfirmDialog.DIALOG_CONFIRM, "发送给", videoCover , userPath, NickName, theatreName, userName, "取消", "确定", new Detail_Subject_ConfirmDialog.ClickListener() {
                @Override
                public void doLeftJob() {
                    LogManager.i("点击了取消");
                }

                @Override
                public void doRightJob() {
                    LogManager.i("点击了确定");
                    pendingSend = this::doRightJob;
                    if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED){
                        //创建一条自定义消息
                        Gson gson = new Gson();
                        CustomHelloMessage myCustom = new CustomHelloMessage();
                        myCustom.manager = NickName;
                        myCustom.text = "" + userName;
                        myCustom.type = "17";
                        myCustom.managerHeadImg = videoCover;
                        myCustom.serviceId = theatreId;
                        myCustom.url = videoCover;
                        // Carries the position the host passed to Invitation_Friends_FonsId, so
                        // the receiver gets it with the message.
                        myCustom.postsposition = postsposition;
                        myCustom.textContent = "我用" + userName + "发了一条vlog,来接我的梗吧~";
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(myCustom));

                        ChatLayout chatLayout = new ChatLayout(getActivity());
                        chatLayout.initDefault();

                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(String.valueOf(user));
                        chatInfo.setChatName(NickName);

                        chatLayout.setChatInfo(chatInfo);
                        chatLayout.sendMessage(info, false);

                        getActivity().finish();

                    }else{
                        getSig(user,NickName,userPath);
                    }

                }
            });
            confirmDialog.show();
        }else if (shareType.equals("subject")){
            // subject sends a type "18" message with the theatre name as text, videoCover as url
            // and screenType as videoVerticalType.
            Detail_Gif_ConfirmDialog confirmDialog = new Detail_Gif_ConfirmDialog(getActivity(), Detail_Gif_ConfirmDialog.DIALOG_CONFIRM, "发送给", videoCover , userPath, NickName, theatreName, userName, "取消", "确定", new Detail_Gif_ConfirmDialog.ClickListener() {
                @Override
                public void doLeftJob() {
                    LogManager.i("点击了取消");
                }

                @Override
                public void doRightJob() {
                    LogManager.i("点击了确定创建一条图片消息");
                    pendingSend = this::doRightJob;
                    if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED){
                        //创建一条自定义消息
                        Gson gson = new Gson();
                        CustomHelloMessage myCustom = new CustomHelloMessage();
                        myCustom.manager = NickName;
                        myCustom.text = "" + theatreName;
                        myCustom.type = "18";
                        myCustom.managerHeadImg = userPath;
                        myCustom.serviceId = theatreId;
                        myCustom.url = videoCover;
                        // This second assignment overwrites NickName, so the serialized manager
                        // field is userName.
                        myCustom.manager = userName;
                        myCustom.videoVerticalType = screenType;
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(myCustom));

                        ChatLayout chatLayout = new ChatLayout(getActivity());
                        chatLayout.initDefault();

                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(String.valueOf(user));
                        chatInfo.setChatName(NickName);

                        chatLayout.setChatInfo(chatInfo);
                        chatLayout.sendMessage(info, false);

                        getActivity().finish();

                    }else{
                        getSig(user,NickName,userPath);
                    }

                }
            });
            confirmDialog.show();
        }else {
            // Fallback for any other shareType: a type "16" message with theatreName as text,
            // videoCover as url, and a textContent naming userName's work. Unlike the other
            // confirms, this one logs nothing.
            Detail_AndSocial_ConfirmDialog confirmDialog = new Detail_AndSocial_ConfirmDialog(getActivity(), Detail_AndSocial_ConfirmDialog.DIALOG_CONFIRM, "发送给", videoCover , userPath, NickName, theatreName, userName, "取消", "确定", new Detail_AndSocial_ConfirmDialog.ClickListener() {
                @Override
                public void doLeftJob() {
                    LogManager.i("点击了取消");
                }

                @Override
                public void doRightJob() {
                    pendingSend = this::doRightJob;
                    if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED){
                        //创建一条自定义消息
                        Gson gson = new Gson();
                        CustomHelloMessage myCustom = new CustomHelloMessage();
                        myCustom.manager = NickName;
                        myCustom.text = "" + theatreName;
                        myCustom.type = "16";
                        myCustom.managerHeadImg = userPath;
                        myCustom.serviceId = theatreId;
                        myCustom.url = videoCover;
                        myCustom.textContent =  "分享给你" + userName + "的作品，一起来看看吧！";
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(myCustom));

                        ChatLayout chatLayout = new ChatLayout(getActivity());
                        chatLayout.initDefault();

                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(String.valueOf(user));
                        chatInfo.setChatName(NickName);

                        chatLayout.setChatInfo(chatInfo);
                        chatLayout.sendMessage(info, false);

                        getActivity().finish();

                    }else{
                        getSig(user,NickName,userPath);
                    }

                }
            });
            // Nothing is sent until the user confirms; the dialog's ClickListener decides when
            // doRightJob runs.
            confirmDialog.show();
        }


    }
}
