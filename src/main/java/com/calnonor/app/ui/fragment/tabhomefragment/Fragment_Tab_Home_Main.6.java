package com.calnonor.app.ui.fragment.tabhomefragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_Sign_Task;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.WishFinish;
import com.calnonor.app.datamodel.WishFinishBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindFirstData;
import com.calnonor.app.networkutils.networkmodel.Network_MissionSign;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectValidMissionSign;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.dialog.Dialog_New_User_Gift;
import com.calnonor.app.ui.dialog.Dialog_SignIn_Task;
import com.calnonor.app.ui.live.event.Event_WsRoom;
import com.calnonor.app.ui.login.Act_Guide_UnionBinding;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.personalcentre.dialog.Dialog_Wish_Home;
import com.calnonor.app.ui.piascript.activity.Act_EnterRoom;
import com.calnonor.app.ui.piascript.netty.base.BaseNettyFragment;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab fragment. Holds the helpers that call the network for sign-in tasks,
 * wishes, posts and theatres, and the code that opens the matching screens or dialogs.
 */
public class Fragment_Tab_Home_Main extends BaseNettyFragment
        implements View.OnClickListener, ParamWarehouse
        , OnRefreshListener, OnLoadMoreListener {

    /*
     ****************************************全局对象********************************************
     */
    private Entity_User entityUser = null;

    //签到任务弹框
    private Dialog_SignIn_Task dialogSignInTask = null;

    //新人大礼包弹框
    private Dialog_New_User_Gift dialogNewUserGift = null;


    /*
     ************************************第0步请求有效签到id************************************
     */
    private void requestValidMissionSign() {
        Network_SelectValidMissionSign network_selectValidMissionSign = new Network_SelectValidMissionSign();
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_selectValidMissionSign, Entity_Sign_Task.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                Entity_Sign_Task entity_sign_task = (Entity_Sign_Task) o;

                if (entity_sign_task != null) {
                    // The id may be null or zero; requestMissionSign accepts both. A null response
                    // entity ends the chain with no request and no dialog.
                    requestMissionSign(entity_sign_task.getMissionSignId());
                }
            }

            // Failures and timeouts are dropped silently here and in the other requests below, so
            // the user sees no feedback.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /*
     ************************************请求签到*************************************
     */
    private void requestMissionSign(Long missionSignId) {
        Network_MissionSign networkMissionSign = new Network_MissionSign();
        // Copied to a local so the null check and the getUserId call read the same reference even
        // if the field is reassigned meanwhile.
        Entity_User entityUser = this.entityUser;
        // With no user loaded, the request is still sent, just without a user id.
        if (null != entityUser) networkMissionSign.setUserId(entityUser.getUserId());

        //如果传入ID则把参数传入
        if (missionSignId != null && missionSignId > 0L)
            networkMissionSign.setMissionSignId(missionSignId);

        // The mission sign id is set only when it is non-null and above zero, so a null or zero id
        // from step 0 still posts the sign-in without it.
        RequestManager.getInstance().requestComDataByPost(getActivity(),
                networkMissionSign,
                Entity_Sign_Task.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                        LogManager.i("签到成功");
                        // The dialog is built and shown only while this field is null, so within
                        // one fragment instance only the first successful sign-in shows it; later
                        // successes show nothing.
                        if (null == dialogSignInTask) {
                            dialogSignInTask = new Dialog_SignIn_Task(getActivity(), true)
                                    .setSelectedCallback(new Dialog_SignIn_Task.OnSelectCompletedCallback() {
                                        @Override
                                        public void onCompleted(int clickType) {
                                            // Click types 0, 1 and 2 are handled; any other value
                                            // closes the flow without action.
                                            switch (clickType) {
                                                case 0:
                                                    // Same branch as isNewUser for a non-zero type: the
                                                    // gift dialog when the guide flag is true, otherwise
                                                    // the home banner config.
                                                    if (SharedPreferenceUtil.getBoolean("isNewUserGuideCompleted")){
                                                        //显示新人大礼包弹框
                                                        dialogNewUserGift = new Dialog_New_User_Gift(getActivity())
                                                                .setSelectedCallback(new Dialog_New_User_Gift.OnSelectCompletedCallback() {
                                                                    @Override
                                                                    public void onCompleted(int clickType) {
                                                                        // Every click type on the gift dialog leads to the
                                                                        // user task screen.
                                                                        IntentData.startNewActivity(getActivity(), Act_User_Task.class
                                                                                , new BaseIntent_CarryData());
                                                                    }
                                                                });
                                                        if (dialogNewUserGift != null) {
                                                            dialogNewUserGift.show();
                                                        }
                                                    }else {
                                                        getHomeBannerConfig();
                                                    }
                                                    break;
                                                case 1:
                                                    BaseIntent_CarryData entity = new BaseIntent_CarryData();
                                                    entity.setShopMain_name("签到");
                                                    //进入去模型商城
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Modelling_Shop_Main.class, entity, 7788);
                                                    break;
                                                case 2:
                                                    //进入去充值
                                                    BaseIntent_CarryData entityVip = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Vip_Recharge.class, entityVip, 7788);
                                                    break;
                                            }
                                        }
                                    });
                            dialogSignInTask.show();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 检查是否有新的愿望
     */
    private void network_findFirstData() {
        Network_FindFirstData findFirstData = new Network_FindFirstData();

        RequestManager.getInstance().requestComDataByGet(getContext(), findFirstData, WishFinishBean.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {
                        WishFinishBean data = (WishFinishBean) responseSupport;

                        // One wish dialog is created per list entry and all are shown at once, so
                        // several wishes stack on screen. A null or empty list shows none.
                        if (null != data && null != data.getWishList() && data.getWishList().size() > 0) {
                            for (int i = 0; i < data.getWishList().size(); i++) {
                                new Dialog_Wish_Home(getActivity(), (WishFinish) data.getWishList().get(i)
                                        , new Dialog_Wish_Home.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelected(WishFinish wish) {
                                        ChatInfo info = new ChatInfo();
                                        info.setType(1);
                                        // The wish owner's user id becomes the chat id as a
                                        // string, for example user 1024 gives "1024".
                                        info.setId(String.valueOf(wish.getUserId()));
                                        info.setChatName(wish.getUserName());
                                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                                        intent.putExtra("chatInfo", info);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);

                                        return false;
                                    }
                                }).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    /*
     ************************************第1步请求是否是新用户***************************************
     */
    private void isNewUser(final int type) {
        // Type 0 starts the sign-in chain (valid id, then sign-in). Any other value skips sign-in
        // and goes straight to the gift or banner decision.
        if (type == 0) {
            //请求有效签到id
            requestValidMissionSign();
        } else {
            // The preference is read again for the check below, so the logged value and the tested
            // value are two separate reads.
            LogManager.i("是否是新手" + SharedPreferenceUtil.getBoolean("isNewUserGuideCompleted"));
            if (SharedPreferenceUtil.getBoolean("isNewUserGuideCompleted")) {
                //显示新人大礼包弹框
                dialogNewUserGift = new Dialog_New_User_Gift(getActivity())
                        .setSelectedCallback(new Dialog_New_User_Gift.OnSelectCompletedCallback() {
                            @Override
                            public void onCompleted(int clickType) {
                                IntentData.startNewActivity(getActivity(), Act_User_Task.class
                                        , new BaseIntent_CarryData());
                            }
                        });
                dialogNewUserGift.show();
            } else {
                getHomeBannerConfig();
            }
        }
    }

    /*
     ************************************第2步加入语音房间**************************************
     */
    private void InstanceGME(Entity_JoinRoomBean joinRoomBean, Network_PiaDramaDetail piaDramaDetail, int startType) {
        ChatInfo info = new ChatInfo();
        info.setType(2);
        // The room chat id is the room id with a "pia_" prefix, for example room 42 gives
        // "pia_42".
        info.setId("pia_" + joinRoomBean.getPiaRoomId());

        Intent intent = new Intent(getActivity(), Act_EnterRoom.class);
        intent.putExtra("chatInfo", info);
        intent.putExtra("joinRoomBean", joinRoomBean);
        intent.putExtra("piaDramaDetail", piaDramaDetail);
        intent.putExtra("startType", startType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        LogManager.i("加入房间");
        // Posted right after startActivity returns. The room screen is not created yet at that
        // point, so it cannot rely on receiving this event unless it is sticky.
        EventBus.getDefault().post(new Event_WsRoom());
    }

    /**
     * 自定义toast样式
     */
    private void CustomToast(String text, int duration) {
        View toastRoot = LayoutInflater.from(getActivity()).inflate(R.layout.view_toast_custom, null);
        TextView message = toastRoot.findViewById(R.id.tvToast);

        LinearLayout ll_toast = toastRoot.findViewById(R.id.ll_toast_bg);
        // Alpha runs from 0 to 255, so 230 leaves the background about 90% opaque. This changes
        // the inflated background drawable itself.
        ll_toast.getBackground().setAlpha(230);
        message.setText(text);
        final Toast toast = new Toast(getActivity());
        // Centred, then moved 20 pixels down by the y offset.
        toast.setGravity(Gravity.CENTER, 0, 20);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastRoot);
        toast.show();
    }


    /**
     * 根据帖子id获取详情并打开详情页
     */
    private void getPostsDetailById(long posCode) {
        Network_QuestionId_Request request = new Network_QuestionId_Request();
        request.setQuestionId(posCode);
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {
                // The raw data object is serialised and parsed again to turn it into an
                // Entity_Vlog, rather than using the converted response object.
                Entity_Vlog entity_vlog = JSON.parseObject(JSON.toJSONString(jsonModel.getData()), Entity_Vlog.class);
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setEntity_vlog(entity_vlog);
                // Opens the post detail with its input box already raised.
                data.setWakeupInputBox(true);
                IntentData.startNewActivity(getActivity(), Act_VerticalVlog_Detail.class, data);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true);
    }

    private void TheatreRequest(long theatreId) {
        Network_Theatre_Request theatre_Request = new Network_Theatre_Request();
        theatre_Request.setTheatreId(theatreId);

        RequestManager.getInstance().requestComDataByGet(getActivity(), theatre_Request, Entity_Theatre.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {
                // A missing model or missing data does nothing: no screen opens.
                if (jsonModel != null) {
                    if (jsonModel.getData() != null) {
                        Entity_Theatre theatre = JSON.parseObject(JSON.toJSONString(jsonModel.getData()), Entity_Theatre.class);
                        // Login is required whenever the theatre failed to parse, no user is
                        // cached, or the user's authentication id is blank.
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();

                        //未微信登陆--微信登陆
                        if (theatre == null || userEntity == null || !StringUtil.isNotBlank(userEntity.getAuthenticationId())) {
                            IntentData.startNewActivity(getActivity(), Act_Union_Login.class, new BaseIntent_CarryData());
                        } else {
                            List<Entity_UserName_DB> userNameResponseList = null;
                            // Linked names are read only for a positive user id; otherwise the
                            // list stays null and the flow falls through to the binding guide.
                            if (userEntity != null && userEntity.getUserId() > 0L) {
                                userNameResponseList = userEntity.getUserNameResponseList();
                            }
                            String qqName = null;
                            String weChatName = null;

                            // A null or empty name list is treated like having neither QQ nor
                            // WeChat linked.
                            if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                Entity_UserName_DB entityUserNameDB = null;
                                //先判断账号类型，根据账号类型判断是否登陆
                                for (int i = 0; i < userNameResponseList.size(); i++) {

                                    entityUserNameDB = userNameResponseList.get(i);
                                    // Following the code's own labels, name type 30 is taken as QQ
                                    // and 40 as WeChat. Other types are ignored, and if a type
                                    // appears twice the last entry wins.
                                    int login = entityUserNameDB.getNameType();
                                    switch (login) {
                                        //QQ
                                        case 30:
                                            qqName = entityUserNameDB.getUserName();
                                            break;
                                        //微信
                                        case 40:
                                            weChatName = entityUserNameDB.getUserName();
                                            break;
                                    }
                                }
                                //QQ和微信都未登录--群组未加入--跳转到合并页面
                                if (StringUtil.isBlank(qqName) && StringUtil.isBlank(weChatName)) {
                                    //跳转到合并--群未加入
                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class
                                            , new BaseIntent_CarryData());
                                } else {
                                    // Reached only when at least one of the QQ or WeChat names is
                                    // non-blank. The group page gets both the user and the parsed
                                    // theatre, under request code 2001.
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setEntityUser(userEntity);
                                    carryData.setTempEntityTheatre(theatre);
                                    IntentData.startNewActivityForResult(getActivity(), Act_Group_DetailPage.class
                                            , carryData, 2001);
                                }

                            } else {
                                //跳转到合并--群未加入
                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class
                                        , new BaseIntent_CarryData());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

}
