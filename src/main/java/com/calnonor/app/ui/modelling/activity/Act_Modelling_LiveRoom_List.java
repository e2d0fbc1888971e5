/*
 * Shows the live rooms for the chosen place as a pull-to-refresh list over an optionally blurred
 * place background, and lets the user join a listed room or create a new one. Intent data read in
 * getCurrentIntent feeds initData, which loads the background and fetches the room list. Fetched
 * items go into the shared liveRoomListList, and redrawLiveRoomBannerList switches between the
 * list and the empty view. Tapping a room posts a join request that falls back to a room lookup on
 * one failure code. The create button opens a dialog whose permission check, gallery pick and OSS
 * upload chain writes the uploaded image URL back into that dialog through setContent. Each
 * successful create, join or lookup that returns a non-null entity ends in InstanceGME, which sets
 * the user's group name card and opens the room screen.
 */
package com.calnonor.app.ui.modelling.activity;

import static android.Manifest.permission.CAMERA;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_RoomType;
import com.calnonor.app.datamodel.Entity_SelectRoomShowList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.Network_SelectRoomShowList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CreateModellingRoom;
import com.calnonor.app.networkutils.networkmodel.Network_FindAvatarLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingJoinLiveRoom;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.live.event.Event_WsRoom;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_V_Live_RoomList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Unity_Establish_LiveRoom;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.calnonor.app.ui.unity.room.activity.Act_Unity_OrganizeTeam;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Unity_Room_Label;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.FileUtils;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Act_Modelling_LiveRoom_List extends Base_Activity implements View.OnClickListener {
    /* 返回 */
    private AppCompatImageView modelling_img_live_room_back;
    /* 刷新 */
    private SmartRefreshLayout smart_fragHomepage;
    /**
     * Page index sent with each list request. This class only ever sets it to 1, so every
     * successful response clears the old rows before adding new ones.
     */
    private int pageNum = 1;
    /* 聊天室 */
    private LinearLayout modelling_live_room_empty;
    private AppCompatImageView img_create_party_room, img_modelling_live_background;
    private RelativeLayout rl_modelling_live_background_bg;
    private AppCompatTextView modelling_tv_noLive;
    /* 房间列表 */
    private RecyclerView modelling_Live_RoomList;
    private Adapter_Modelling_V_Live_RoomList adapterModellingLiveRoomList;
    /**
     * Rows from the last list response, held as plain Object elements because the payload is
     * parsed generically rather than into entity classes.
     */
    private List<Object> liveRoomListList = new ArrayList<>();
    /* 创建房间的弹窗 */
    private Dialog_Unity_Establish_LiveRoom dialogModellingEstablishLiveRoom = null;
    /* 当前的角色 */
    private Entity_AddRole addRole;
    /* 当前房间的背景图 */
    private Entity_AvatarHouse avatarHouse;
    /* 当前场所，含背景图 */
    private MyPlaceListBean myPlaceListBean;
    /* 标签 */
    private int roomTypeCode = 1;

    @Override
    protected void getCurrentIntent() {
        // Every field set here stays null when the intent lacks INTENT_MODEL. In that case the
        // background is hidden, the list request goes out without a place filter, and the create
        // button is inert.
        BaseIntent_CarryData data = getIntent().getParcelableExtra("INTENT_MODEL");
        if(data != null) {
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            avatarHouse = data.getAvatarHouse();
            myPlaceListBean = data.getMyPlaceListBean();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_live_room_list;
    }

    @Override
    protected void initView() {
        modelling_img_live_room_back = findViewById(R.id.modelling_img_live_room_back);

        smart_fragHomepage = findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);

        modelling_live_room_empty = findViewById(R.id.modelling_live_room_empty);
        img_create_party_room = findViewById(R.id.img_create_party_room);
        img_modelling_live_background = findViewById(R.id.img_modelling_live_background);
        rl_modelling_live_background_bg = findViewById(R.id.rl_modelling_live_background_bg);
        modelling_tv_noLive = findViewById(R.id.modelling_tv_noLive);
        modelling_Live_RoomList = findViewById(R.id.modelling_Live_RoomList);
        // The adapter starts empty. Rows reach it only through setData in
        // redrawLiveRoomBannerList.
        adapterModellingLiveRoomList = new Adapter_Modelling_V_Live_RoomList(this);
        modelling_Live_RoomList.setAdapter(adapterModellingLiveRoomList);
    }

    @Override
    protected void initData() {
        // The backdrop needs a place with a non-blank background URL. Otherwise both background
        // views are hidden. This method uses views found in initView and the place read in
        // getCurrentIntent, so it depends on both having run first.
        if(myPlaceListBean != null && StringUtil.isNotBlank(myPlaceListBean.getBackgroundUrl())) {
            img_modelling_live_background.setVisibility(View.VISIBLE);
            rl_modelling_live_background_bg.setVisibility(View.VISIBLE);
            // An alpha of 178 out of 255 leaves the overlay about 70% opaque, which darkens the
            // blurred image. The white text that follows keeps the empty-state label readable over
            // it.
            rl_modelling_live_background_bg.getBackground().setAlpha(178);
            modelling_tv_noLive.setTextColor(Color.parseColor("#FFFFFF"));
            // The loading dialog opened here is dismissed from either Glide callback, whether the
            // load succeeds or fails.
            ModelingDialogUtil.getDialogUtil().showLoadingDialog(this, "正在加载背景");
            LogManager.i("背景地址 " + myPlaceListBean.getBackgroundUrl());
            Glide.with(this).asBitmap().load(myPlaceListBean.getBackgroundUrl())
                    .placeholder(R.drawable.modelling_default_scene_bg)
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>(ViewTarget.SIZE_ORIGINAL, ViewTarget.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Only the bitmap returned by the blur is put on screen; the raw
                            // download is never shown.
                            Bitmap bitmap = PickerViewAnimateUtil.blur(resource, Act_Modelling_LiveRoom_List.this);
                            img_modelling_live_background.setImageBitmap(bitmap);
                            ModelingDialogUtil.getDialogUtil().dismissDialog();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ModelingDialogUtil.getDialogUtil().dismissDialog();
                        }
                    });
        } else {
            img_modelling_live_background.setVisibility(View.GONE);
            rl_modelling_live_background_bg.setVisibility(View.GONE);
        }
        // The list fetch starts right away and does not wait for the background load; the two run
        // independently.
        initJoinData();
    }

    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh resets to page 1, so the success callback clears the old rows
                // before adding the fresh ones.
                pageNum = 1;
                network_selectRoomShowList(pageNum);
            }
        });
        // First fetch for page 1, made as soon as the listener is registered rather than on a
        // pull.
        network_selectRoomShowList(pageNum);
    }

    private void clearLoadingStatus() {
        // The null check covers a network callback that arrives before initView assigned the
        // layout. Both finish calls are made because the callbacks don't record which gesture
        // started the request.
        if(smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    @Override
    protected void initListener() {
        modelling_img_live_room_back.setOnClickListener(this);
        img_create_party_room.setOnClickListener(this);

        // Selecting a room only sends a join request. Navigation to the room happens later, in
        // InstanceGME, once the server answers.
        adapterModellingLiveRoomList.setSelectedListener(new Adapter_Modelling_V_Live_RoomList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int number, Object obj) {
                // The object the adapter hands back is cast to the list entity. A null object
                // sends no request.
                Entity_SelectRoomShowList model = (Entity_SelectRoomShowList) obj;
                if(model != null) {
                    network_modellingJoinLiveRoom(model.getAvatarLiveRoomId());
                }
                return false;
            }

            @Override
            public boolean onAddItemSelected(boolean isLive) {
                return false;
            }

        });
    }

    private void redrawLiveRoomBannerList() {
        // The adapter receives data only when there is at least one room. For an empty result it
        // is left as it was and simply hidden behind the empty-state view.
        if(liveRoomListList != null && liveRoomListList.size() > 0) {
            modelling_live_room_empty.setVisibility(View.GONE);
            modelling_Live_RoomList.setVisibility(View.VISIBLE);
            adapterModellingLiveRoomList.setData(liveRoomListList);
        } else {
            modelling_Live_RoomList.setVisibility(View.GONE);
            modelling_live_room_empty.setVisibility(View.VISIBLE);
        }
        // Runs at the end of each redraw, so the refresh spinner stops only after the views
        // reflect the new data.
        clearLoadingStatus();
    }

    /** TAG-视频直播相关接口 -- 显示房间列表
     * 说明：
     *      该接口用于获取直播房间列表数据
     * 传参：
     *      pageNum
     *      pageSize:-1
     *      avatarPlaceId -- 场所ID（有则传）
     **/
    private void network_selectRoomShowList(int pageNum) {
        Network_SelectRoomShowList data = new Network_SelectRoomShowList();
        data.setPageNum(pageNum);
        data.setPageSize(-1);
        if(myPlaceListBean != null && myPlaceListBean.getAvatarPlaceId() > 0) {
            data.setAvatarPlaceId(myPlaceListBean.getAvatarPlaceId());
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), data, Entity_SelectRoomShowList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object reClass, String json) {
                // The data payload is serialised back to a JSON string and parsed with Object as
                // the element type, so the elements are fastjson's generic values, not entity
                // instances.
                List<Object> listArray = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Object.class);
                if(liveRoomListList == null) {
                    liveRoomListList = new ArrayList<>();
                } else {
                    // This reads the method parameter, which shadows the field. With page 1, each
                    // successful response replaces the whole list.
                    if(pageNum <= 1) { //刷新的时候清除列表
                        if(liveRoomListList.size() > 0) liveRoomListList.clear();
                    }
                }
                // A null or empty payload adds nothing. After a refresh that means an empty list,
                // and the empty-state view is shown.
                if(listArray != null && listArray.size() > 0) {
                    liveRoomListList.addAll(listArray);
                }
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object reClass, String json) {
                // Failures and timeouts keep the previous rows on screen and only stop the
                // spinner.
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.modelling_img_live_room_back) {
            finish();
        } else if (v.getId() == R.id.img_create_party_room) {
            // Create is ignored without a role. The current place, which may be null, is handed to
            // the dialog as it stands.
            if(addRole != null) {createDialogLiveRoom(addRole, myPlaceListBean); }
        }
    }

    //点击创建聊天室按钮之后弹出的dialog
    private void createDialogLiveRoom(Entity_AddRole addRole, MyPlaceListBean placeListBean) {
        // A new dialog replaces the field each time, so the label and upload callbacks always
        // write into the most recently opened one.
        dialogModellingEstablishLiveRoom = new Dialog_Unity_Establish_LiveRoom(this, addRole, placeListBean)
                .setSelectedCallback(new Dialog_Unity_Establish_LiveRoom.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int channel, long avatarPlaceId, String notice, String roomName, String cover, long avatarLiveRoomPlayId, int placeType) {
                        // Only channel 1 sends the create request, using the role this dialog was
                        // opened with. Any other channel value is ignored.
                        if (channel == 1) { // 点击创建聊天室按钮
                            network_createModellingRoom(addRole, avatarPlaceId, notice, roomName, cover, avatarLiveRoomPlayId, placeType);
                        }
                    }

                    @Override
                    public void onCenterClick(int view) {
                        // View value 1 starts the image pick; any other value does nothing.
                        if (view == 1) {
                            //检查相机权限
                            if (ActivityCompat.checkSelfPermission(Act_Modelling_LiveRoom_List.this, CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                // The explanatory dialog appears only when Android reports that a
                                // rationale should be shown, as after an earlier denial. Otherwise
                                // the permission is requested directly. Its cancel button does
                                // nothing.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(Act_Modelling_LiveRoom_List.this, CAMERA)) {
                                    new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "编辑头像需要您授予相机相册操作权限", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                        @Override
                                        public void doRightJob() {
                                            //点击确定之后请求权限
                                            ActivityCompat.requestPermissions(Act_Modelling_LiveRoom_List.this, new String[]{CAMERA}, 1);
                                        }

                                        @Override
                                        public void doLeftJob() {

                                        }
                                    }).setTextGrivate(Gravity.CENTER).show();
                                } else {
                                    ActivityCompat.requestPermissions(Act_Modelling_LiveRoom_List.this, new String[]{CAMERA}, 1);
                                }
                            } else {
                                //跳转到调用系统相册
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_PICK);
                                intent.setType("image/*");
                                // Request code 555 is matched in onActivityResult, which passes
                                // the picked image to setHeader.
                                startActivityForResult(intent, 555);
                            }
                        }
                    }

                    @Override
                    public void onSelectedLabel(int editType) {
                        // The chosen label updates two things: roomTypeCode, which is sent with
                        // the create request, and the label shown in the still-open create dialog.
                        // A null selection changes neither.
                        new Dialog_Unity_Room_Label(Act_Modelling_LiveRoom_List.this, new Dialog_Unity_Room_Label.OnItemCloseListener() {
                            @Override
                            public void selectAction(Entity_RoomType mSelectedBean) {
                                if(mSelectedBean != null) {
                                    roomTypeCode = mSelectedBean.getCode();
                                    if(dialogModellingEstablishLiveRoom != null) {
                                        dialogModellingEstablishLiveRoom.setLabel(mSelectedBean.getMsg(), mSelectedBean.getCode());
                                    }
                                }
                            }

                            @Override
                            public void disMiss() {

                            }
                        }).show();
                    }
                });
        dialogModellingEstablishLiveRoom.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] arr) {
        super.onRequestPermissionsResult(requestCode, permissions, arr);
        switch (requestCode) {
            case 1:
                // Only the first result is checked, which matches the single CAMERA permission
                // requested under code 1. An empty result array, as Android delivers when the
                // request is interrupted, is treated as a denial and shows the toast.
                if (arr.length > 0 && arr[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户同意的操作
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    // This is the same gallery intent and request code as the already-granted
                    // path, so both routes end in setHeader.
                    startActivityForResult(intent, 555);
                } else {    //用户不同意，提示无法编辑
                    ToastUtil.toastLongMessage("未授权无法对此功能进行编辑");
                }
                break;
        }
    }

    //创建房间
    private void network_createModellingRoom(Entity_AddRole addRole, final long avatarPlaceId, String notice, String roomName, String cover,
                                             long avatarLiveRoomPlayId, int placeType) {
        Network_CreateModellingRoom data = new Network_CreateModellingRoom();
        // Place type, play id and room type are set only when positive, so zero values are left
        // out of the request. The place id, cover, notice and name are always sent as given.
        if(placeType > 0) data.setPlaceType(placeType);
        if(avatarLiveRoomPlayId > 0) data.setAvatarLiveRoomPlayId(avatarLiveRoomPlayId);
        data.setAvatarPlaceId(avatarPlaceId);
        if(addRole != null) data.setAvatarRoleId(addRole.getAvatarRoleId());
        data.setCover(cover);
        data.setNotice(notice);
        data.setRoomName(roomName);
        if(roomTypeCode > 0) data.setRoomType(roomTypeCode);
        RequestManager.getInstance().requestComDataByPost(Act_Modelling_LiveRoom_List.this, data, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object reClass, String json) {
                // reClass is cast to the class passed to RequestManager. A null result means no
                // navigation.
                Entity_CreateModellingLiveRoom jsonCreateModellingLiveRoom = (Entity_CreateModellingLiveRoom) reClass;
                if(jsonCreateModellingLiveRoom != null) {
                    InstanceGME(jsonCreateModellingLiveRoom);
                }
            }

            // Create failures and timeouts take no action here, and the dialog stays as it was.
            @Override
            public void onFailure(Response_JsonModel jsonModel, Object reClass, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //直播房间
    private void InstanceGME(Entity_CreateModellingLiveRoom createModellingLiveRoom) {
        //跳转到聊天页面
        ChatInfo chatInfo = new ChatInfo();
        // This is the shared end point of create, join and lookup. It builds the extras for
        // Act_Unity_OrganizeTeam, updates the user's name card in the room's IM group, then starts
        // that screen and posts Event_WsRoom.
        chatInfo.setType(2);  //群聊的type为2
        // The chat id and the group id used for the name-card update below are built the same way,
        // so the two must stay in step if the format changes.
        chatInfo.setId("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());    // 聊天室前缀
        Intent intent = new Intent(Act_Modelling_LiveRoom_List.this, Act_Unity_OrganizeTeam.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("addRole", addRole);
        MyPlaceListBean modelMyPlaceBean = new MyPlaceListBean();
        // The background for the next screen prefers the room's own cover and otherwise uses the
        // background URL of avatarHouse from the intent.
        if(StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getCover())) {
            modelMyPlaceBean.setBackgroundUrl(createModellingLiveRoom.getLiveRoom().getCover());
        } else {
            modelMyPlaceBean.setBackgroundUrl(avatarHouse.getBackgroundUrl());
        }
        intent.putExtra("placeListBean", modelMyPlaceBean);
        intent.putExtra("createModellingLiveRoom", createModellingLiveRoom);
        // The logged-in user is added as an extra only when the application holds one; otherwise
        // that extra is absent.
        final Entity_User userModel = VCApplication.getInstance().getUserEntity();
        if(userModel != null) {
            intent.putExtra("loginUser", userModel);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final V2TIMGroupMemberFullInfo memberInfo = new V2TIMGroupMemberFullInfo();
        // The member being edited is the currently logged-in IM user. Its name card becomes the
        // role name the server returned for this room.
        memberInfo.setUserID(V2TIMManager.getInstance().getLoginUser());
        memberInfo.setNameCard(createModellingLiveRoom.getLiveRoomUser().getRoleName());
        LogManager.i("修改成员资料 name "+createModellingLiveRoom.getLiveRoomUser().getRoleName());
        LogManager.i("修改成员资料 id"+V2TIMManager.getInstance().getLoginUser());
        // This update is asynchronous and startActivity below does not wait for it. Its error
        // callback is empty, so navigation goes ahead whether or not the name card changed.
        V2TIMManager.getGroupManager().setGroupMemberInfo("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(), memberInfo, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
            }
            @Override
            public void onSuccess() {
                LogManager.i("修改名片成功");
            }
        });
        startActivity(intent);
        // Posted right after the room screen is started, as an event built with no arguments.
        EventBus.getDefault().post(new Event_WsRoom());
    }

    /** TAG-直播相关接口 -- 建模	加入直播间
     * 说明：
     *      该接口用于加入直播间
     * 传参：
     *      avatarLiveRoomId -- 直播间ID
     *      avatarRoleId	 -- 角色ID -- （非必传）
     *      uuid             -- 独立随机标识
     **/
    private void network_modellingJoinLiveRoom(final long avatarLiveRoomId) {
        Network_ModellingJoinLiveRoom data = new Network_ModellingJoinLiveRoom();
        // A room id is set only when positive, the role id only when a role is loaded, and
        // VCApplication.uuid always fills the uuid field.
        if(avatarLiveRoomId > 0) data.setAvatarLiveRoomId(avatarLiveRoomId);
        if(addRole != null) data.setAvatarRoleId(addRole.getAvatarRoleId());
        data.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(Act_Modelling_LiveRoom_List.this, data, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object reClass, String json) {
                Entity_CreateModellingLiveRoom jsonCreateModellingLiveRoom = (Entity_CreateModellingLiveRoom) reClass;
                if (jsonCreateModellingLiveRoom != null) {
                    InstanceGME(jsonCreateModellingLiveRoom);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object reClass, String json) {
                // Only the exact code string "10011" triggers the lookup with the same room id.
                // Other failures and timeouts end here without navigation.
                if(jsonModel.getCode().equals("10011")) {
                    network_findAvatarLiveRoom(avatarLiveRoomId);
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /** TAG-直播相关接口 -- 建模意境查看房间信息
     * 说明：
     *      该接口用于在房间不存在后重新获取新的房间信息
     * 传参：
     *      avatarLiveRoomId -- 直播间ID
     **/
    private void network_findAvatarLiveRoom(final long avatarLiveRoomId) {
        Network_FindAvatarLiveRoom data = new Network_FindAvatarLiveRoom();
        // A non-positive id leaves the field unset, so the request goes out without it. On success
        // the user reaches the room screen through InstanceGME without a second join request.
        if(avatarLiveRoomId > 0) data.setAvatarLiveRoomId(avatarLiveRoomId);
        RequestManager.getInstance().requestComDataByGet(Act_Modelling_LiveRoom_List.this, data, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object reClass, String json) {
                Entity_CreateModellingLiveRoom jsonCreateModellingLiveRoom = (Entity_CreateModellingLiveRoom) reClass;
                if (jsonCreateModellingLiveRoom != null) {
                    InstanceGME(jsonCreateModellingLiveRoom);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object reClass, String json) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    private void setHeader(Intent data) {
        // A null result or a missing content URI ends the method before anything is decoded, saved
        // or uploaded.
        if (data == null) return;
        if (data.getData() != null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A sample size of 1 decodes at full resolution, so the whole picked image is read
            // into memory before it is saved.
            opts.inSampleSize = 1;
            Bitmap photo = null;
            // try-with-resources closes the stream. On an IOException the error is printed and
            // photo stays null.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                photo = BitmapFactory.decodeStream(in, null, opts);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The current time in milliseconds makes each saved file name distinct between calls.
            // A null file skips the upload.
            File f = FileUtils.saveBitmapFile(photo, "camera" + System.currentTimeMillis() + ".jpg");
            if (f != null) {
                LogManager.i( "ready to uploadFile");
                try {
                    final Entity_User LoginUserEntity = VCApplication.getInstance().getUserEntity();
                    // The upload needs a logged-in user, whose id prefixes the remote file name.
                    // Without one, the picked image is saved locally but not uploaded. Exceptions
                    // from the upload are printed and swallowed.
                    if(LoginUserEntity != null) uploadImageToOSS(LoginUserEntity.getUserId(), f);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void uploadImageToOSS(final long userId, File uploadFile) throws Exception {
        LogManager.oss("uploadImageToOSS begin\n" + uploadFile.getAbsolutePath());
        // The dialog content is cleared before the upload starts. A failed or rejected upload
        // therefore leaves it empty instead of showing an earlier URL.
        dialogModellingEstablishLiveRoom.setContent("");
        OSSManager task = new OSSManager(this);
        OSS_Local_FileBeUpload localFile = new OSS_Local_FileBeUpload();
        localFile.setFile(uploadFile);
        localFile.setCreateTime(System.currentTimeMillis());
        // The remote name is the user id, an underscore, then the code from
        // CommonUtil.getFourRandomCode, so uploads by one user differ only in that code.
        localFile.setFileName(userId + "_" + CommonUtil.getFourRandomCode());
        localFile.setLocalFileUri(uploadFile.getAbsolutePath());
        localFile.setFileType(202);
        // The callback writes into whichever dialog the field holds when it fires, which may be a
        // newer dialog than the one open when the upload started.
        task.uploadLocalFile(localFile, 100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload beUpload, String fileOSSRequestId) {
                // Only a URL that passes StringUtil.isLegalLink is written back. Otherwise, or
                // when onFailed fires, the content stays as it was cleared above.
                if (beUpload != null && StringUtil.isLegalLink(beUpload.getFileOSSUrl())) {
                    LogManager.i("背景地址" + beUpload.getFileOSSUrl());
                    if(dialogModellingEstablishLiveRoom != null) {
                        dialogModellingEstablishLiveRoom.setContent(beUpload.getFileOSSUrl());
                    }
                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> failedFiles) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead to the same setHeader path. Any result other than RESULT_OK,
        // such as a cancelled pick, is ignored.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            setHeader(data);
        } else if (requestCode == 555 && resultCode == RESULT_OK) {
            setHeader(data);
        }
    }
}
