package com.calnonor.app.ui.fragment.tabhomefragment;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_Home_SubWorld;
import com.calnonor.app.datamodel.Entity_RoomType;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CreateModellingRoom;
import com.calnonor.app.networkutils.networkmodel.Network_DelWsRetry;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.live.activity.Act_LiveRoom;
import com.calnonor.app.ui.live.event.Event_WsRoom;
import com.calnonor.app.ui.login.Act_Guide_UnionBinding;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.adapter.Adapter_Home_SubWorld_List;
import com.calnonor.app.ui.modelling.dialog.Dialog_Unity_Establish_LiveRoom;
import com.calnonor.app.ui.piascript.netty.base.BaseNettyFragment;
import com.calnonor.app.ui.unity.room.activity.Act_Unity_OrganizeTeam;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Unity_Room_Label;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 首页
 */
public class    Fragment_Tab_Home_Main extends BaseNettyFragment implements View.OnClickListener, ParamWarehouse, OnRefreshListener, OnLoadMoreListener{

    private final List<Entity_Home_SubWorld>        home_subWorldList = new ArrayList<>();
    private Adapter_Home_SubWorld_List              adapterHomeSubWorldList;

    private Dialog_Unity_Establish_LiveRoom    dialogModellingEstablishLiveRoom = null;

    /**删除版本号**/
    private void  network_delWsRetry( int verSion ){
        Network_DelWsRetry data = new Network_DelWsRetry();
        data.setWsVersion(verSion);

        RequestManager.getInstance().requestComDataByPost(getActivity(), data, Entity_SelectModellingGiftList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object tClass, String tag) {
                LogManager.i("删除版本号成功");
            }

            @Override
            public void onFailure(Response_JsonModel response, Object tClass, String tag) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    /**
     * 刷新子世界列表
     */
    private void redrawSubWorldList(){

        adapterHomeSubWorldList.setData(home_subWorldList);

    }

    /**根据ID获取用户的信息**/
    private void getUserInfoByID(   ){
        Network_FindUserByUserId_Request network_findUserByUserId_request =
                new Network_FindUserByUserId_Request();

        network_findUserByUserId_request.setUserId(VCApplication.getInstance().getUserEntity().getUserId());

        RequestManager.getInstance().requestComDataByPost(
                getActivity(),
                network_findUserByUserId_request,
                Entity_User.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object tClass, String tag) {

                        Entity_User userEntity = (Entity_User) tClass;
                        if(userEntity != null){

                            LogManager.d("成功获取到用户信息:::"+userEntity.getUserId() );
                            userEntity.setAuthenticationId(VCApplication.getInstance().getUserEntity().getAuthenticationId() );
                            VCApplication.getInstance().saveUserEntity( userEntity );

                            SP_UserModel model = (SP_UserModel) SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
                            if(  model != null  ){

                                model.setUserId(userEntity.getUserId());

                            } else {

                                model = new SP_UserModel();

                                model.setAuthenticationId(userEntity.getAuthenticationId());
                                model.setUserId(userEntity.getUserId());
                                model.setVipRemainDays( userEntity.getVipRemainDays() );
                                model.setNickName(userEntity.getNickName());
                                model.setGender(userEntity.getSex());
                                model.setPassword(userEntity.getLoginPwd());
                                model.setHeadImg(userEntity.getHeadImg());

                            }

                            SharedPreferenceUtil.saveSpModel("cc_sp_model_user", model);

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object tClass, String tag) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true,true);
    }




    private int roomTypeCode = 1;

    /**创建直播间对话框**/
    private void createDialogLiveRoom( final Entity_AddRole addRole, MyPlaceListBean myPlaceList_dB ){

        (dialogModellingEstablishLiveRoom = new Dialog_Unity_Establish_LiveRoom(getActivity(),addRole, null)
                .setSelectedCallback(new Dialog_Unity_Establish_LiveRoom.OnSelectCompletedCallback() {
                                         @Override
                                         public void onCompleted(
                                                 int code,
                                                 long avatarPlaceId,
                                                 String notice,
                                                 String roomName,
                                                 String coverString,
                                                 long piaLiveRoomPlayId,
                                                 int netPlaceType) {

                                             if(code == 1 ){

                                                 network_createModellingRoom(addRole,
                                                         avatarPlaceId,
                                                         notice,
                                                         roomName,
                                                         coverString,
                                                         piaLiveRoomPlayId,
                                                         netPlaceType);

                                             }
                                         }


                                         @Override
                                         public void onCenterClick(int code ) {

                                             if( code == 1 ){

                                                 if (ActivityCompat.checkSelfPermission(getActivity() , Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                                     Intent intent = new Intent();
                                                     intent.setAction(Intent.ACTION_PICK);
                                                     intent.setType("image/*");
                                                     // 取得相片后返回本画面
                                                     startActivityForResult(intent, 555);
                                                 } else {
                                                     if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity()  , Manifest.permission.CAMERA)) {
                                                         new General_ConfirmDialog(getContext(), 275,"温馨提示","编辑头像需要您授予相机相册操作权限","取消","确认",new General_ConfirmDialog.ClickListener(){
                                                             @Override
                                                             public void doRightJob() {
                                                                 ActivityCompat.requestPermissions(getActivity() , new String[]{Manifest.permission.CAMERA}, 1);
                                                             }

                                                             @Override
                                                             public void doLeftJob() {

                                                             }
                                                         }).setTextGrivate(Gravity.CENTER).show();
                                                     } else {
                                                         ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
                                                     }
                                                 }
                                             }
                                         }


                                         @Override
                                         public void onSelectedLabel(int code) {

                                             new Dialog_Unity_Room_Label(getActivity(), new Dialog_Unity_Room_Label.OnItemCloseListener() {

                                                 @Override
                                                 public void selectAction(Entity_RoomType entityWordPlace) {

                                                     if( entityWordPlace != null ){

                                                         roomTypeCode = entityWordPlace.getCode();

                                                         if( dialogModellingEstablishLiveRoom != null ){
                                                             dialogModellingEstablishLiveRoom.setLabel( entityWordPlace.getMsg(),entityWordPlace.getCode());
                                                         }

                                                     }
                                                 }

                                                 @Override
                                                 public void disMiss() {

                                                 }
                                             } ).show();
                                         }
                                     }
                )).show();
    }

    /**创建直播间**/
    private void  network_createModellingRoom(
            Entity_AddRole entityAddRole,
            long avatarPlaceId,
            String notice,
            String roomName,
            String coverString,
            long piaLiveRoomPlayId,
            int netPlaceType
    ){

        Network_CreateModellingRoom data = new Network_CreateModellingRoom();
        if( netPlaceType > 0 ){
            data.setPlaceType(netPlaceType);
        }
        if(piaLiveRoomPlayId > 0 ){
            data.setAvatarLiveRoomPlayId(piaLiveRoomPlayId);
        }

        data.setAvatarPlaceId( avatarPlaceId );

        if(entityAddRole != null ) {
            data.setAvatarRoleId(entityAddRole.getAvatarRoleId());
        }

        data.setCover(coverString);
        data.setNotice(notice);
        data.setRoomName(roomName);

        if(roomTypeCode > 0 ){
            data.setRoomType(roomTypeCode);
        }

        RequestManager.getInstance().requestComDataByPost(getActivity(), data, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object tClass, String tag) {

                Entity_CreateModellingLiveRoom createModellingLiveRoom = (Entity_CreateModellingLiveRoom) tClass;
                if( createModellingLiveRoom != null ){
                    InstanceGMEUnity(createModellingLiveRoom);
                }

            }

            @Override
            public void onFailure(Response_JsonModel response, Object tClass, String tag) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    /**实例化腾讯群**/
    private void InstanceGMEUnity(Entity_CreateModellingLiveRoom createModellingLiveRoom ){
        //构造聊天参数
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);

        chatInfo.setId( "avatarlive_"+createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId() );


        //启动聊天窗口
        Intent intent = new Intent(getActivity(), Act_Unity_OrganizeTeam.class);
        intent.putExtra("chatInfo", chatInfo);

        MyPlaceListBean placeListBean = new MyPlaceListBean();
        if( StringUtil.isNotBlank( createModellingLiveRoom.getLiveRoom().getCover() ) ){

            placeListBean.setBackgroundUrl( createModellingLiveRoom.getLiveRoom().getCover());
        }

        intent.putExtra("placeListBean" , placeListBean);

        intent.putExtra( "createModellingLiveRoom" , createModellingLiveRoom);

        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if(userEntity != null ){
            intent.putExtra("loginUser", userEntity);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );

        V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo = new V2TIMGroupMemberFullInfo();
        //腾讯资料格式：
        //userID 用户id
        //nameCard 群名片
        //friendRemark 好友备注
        //nickName 昵称
        //faceUrl 头像
        v2TIMGroupMemberFullInfo.setUserID(V2TIMManager.getInstance().getLoginUser());

        if(  StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoomUser().getRoleName()) ){
            v2TIMGroupMemberFullInfo.setNameCard(createModellingLiveRoom.getLiveRoomUser().getRoleName());
        }

        V2TIMManager.getGroupManager().setGroupMemberInfo("avatarlive_"+createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(), v2TIMGroupMemberFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogManager.i("修改名片成功");
            }

            @Override
            public void onError(int i, String s) {

            }
        });

        getActivity().startActivity(intent);

        EventBus.getDefault().post(new Event_WsRoom() );

    }




    /**进入派卡直播间**/
    private void InstanceGMEPia(Entity_CreateLiveRoom createLiveRoom){

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("pialive_"+createLiveRoom.getLiveRoom().getPiaLiveRoomId());


        //启动聊天窗口
        Intent intent = new Intent(getActivity(), Act_LiveRoom.class );
        intent.putExtra("chatInfo", chatInfo);

        intent.putExtra("createLiveRoom", createLiveRoom);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
        getActivity().startActivity(intent);

        EventBus.getDefault().post(new Event_WsRoom() );
    }


    /**修改角色**/
    private void  network_modifyRole( final Entity_AddRole entityAddRole ){

        Network_ModifyRole data = new Network_ModifyRole();

        if(entityAddRole != null ){
            data.setSex( entityAddRole.getSex() );
            data.setName(entityAddRole.getName());
            data.setNickName(entityAddRole.getNickName());

            data.setAvatarRoleId(entityAddRole.getAvatarRoleId());

        }

        if(  entityAddRole.getSuitType() > 0 ){

            data.setHouseSuitType(  entityAddRole.getSuitType() );
            data.setSuitType(  entityAddRole.getSuitType() );

        }

        data.setDefaultRole(1);

        RequestManager.getInstance().requestComDataByPost(getActivity(), data, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object tClass, String tag) {

                if(JSON.parseObject(JSON.toJSONString(response.getData()), Entity_AddRole.class ) != null ){

                    if( VCApplication.getInstance().isHasLogin() ){


                        String wxName = null;
                        String upName = null;

                        List<Entity_UserName_DB> userNameTypes = null;
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                        if( userEntity != null && userEntity.getUserId() > 0 ){
                            userNameTypes =  userEntity.getUserNameResponseList();
                        }

                        if( userNameTypes != null && userNameTypes.size() > 0 ){

                            for (int i = 0; i < userNameTypes.size(); i++  ){

                                Entity_UserName_DB dbUserName = userNameTypes.get(i);

                                if(dbUserName.getNameType() == 30 ){
                                    wxName = dbUserName.getUserName();
                                } else if( dbUserName.getNameType() == 40){
                                    upName = dbUserName.getUserName();
                                }
                            }

                            if( StringUtil.isBlank(wxName)  &&  StringUtil.isBlank(upName) ){
                                //请先绑定联合登录
                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData() );
                                return;
                            }


                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();

                            if( entityAddRole.getAvatarRoleId() > 0 ) {

                                LogManager.i("进入主宅id== "+entityAddRole.getAvatarRoleId() );

                                baseIntent_carryData.setAddRole( entityAddRole );
                                SharedPreferenceUtil.saveSelectedAddRole(entityAddRole);
                                IntentData.startNewActivity(getActivity(), Act_Modelling_Home.class, baseIntent_carryData );

                            } else  {
                                // 跳转到设置角色
                                IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, baseIntent_carryData);
                            }

                        } else  {
                            //请先绑定联合登录
                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData() );
                            return;
                        }

                    } else  {

                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setLoginType(11);

                        //请先登录
                        IntentData.startNewActivityForResult( getActivity() , Act_Union_Login.class , baseIntent_carryData , 1010  );

                    }


                }

            }

            @Override
            public void onFailure(Response_JsonModel response, Object tClass, String tag) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }


}
