/*
 * Shows a pull-to-refresh list of live rooms and lets the user join one or set up their own. A
 * load runs two requests in a chain: the first fills bannerLiveList with one entry per returned
 * room, the second appends all of its rooms as one trailing JSONArray, and only then is the list
 * redrawn or the empty view shown. Tapping a room posts a join request, as a logged-in user or as
 * a visitor, and on success opens Act_LiveRoom with a ChatInfo and the returned room data. The
 * create button opens Dialog_Live_SettingRoom. Picking a background needs camera permission, and
 * the picked image comes back as an Event_Pictures; it is decoded, saved, uploaded to OSS, and its
 * URL is written into the still-open dialog. Completing the dialog posts the room settings and
 * reloads the list.
 */
package com.calnonor.app.ui.live.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_PiaLiveRoomList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.LiveRoomBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoomByVisitor;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPiaLiveRoomSign2List;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPiaLiveRoomUnSignList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.live.activity.Act_LiveRoom;
import com.calnonor.app.ui.live.adapter.Adapter_Live_RoomList;
import com.calnonor.app.ui.live.dialog.Dialog_Live_SettingRoom;
import com.calnonor.app.ui.live.event.Event_Pictures;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.FileUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Home_Free_Room extends Base_Fragment implements View.OnClickListener {

    private SmartRefreshLayout smart_fragHomepage;
    private RecyclerView home_main_rl_list;
    private AppCompatImageView img_Create_Live;
    /**
     * Mixed contents: each room from the first request is its own element, and the second request
     * adds at most one extra element, a JSONArray holding all of its rooms. The list is cleared
     * only when the first request succeeds.
     */
    private List<Object> bannerLiveList = new ArrayList<Object>();
    private Adapter_Live_RoomList adapterLiveRoomList;

    private LinearLayout img_subjectPostsFrag_empty;
    private File tempCameraFile = null;
    /**
     * Stays null until a logged-in user taps the create button. uploadImageToOSS calls setContent
     * on it before any null check, so an image result must only arrive after the dialog exists.
     */
    private Dialog_Live_SettingRoom dialog_Live_SettingRoom = null;

    public Fragment_Home_Free_Room() { }

    public Fragment_Home_Free_Room(Entity_FindPiaRecord findPiaRecord) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied against any container.
        return inflater.inflate(R.layout.home_main_free_room, null);
    }

    @Override
    protected void initView(View contentView) {
        // The guard is needed because EventBus throws if the same subscriber registers twice, and
        // initView can run again when the view is recreated. The matching unregister is in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        smart_fragHomepage = (SmartRefreshLayout) contentView.findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.theme_color, R.color.white);
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);

        tempCameraFile = new File(Environment.getExternalStorageDirectory(), "fileImg.jpg");
        img_subjectPostsFrag_empty = (LinearLayout) contentView.findViewById(R.id.img_subjectPostsFrag_empty);

        img_Create_Live = (AppCompatImageView) contentView.findViewById(R.id.img_Create_Live);
        img_Create_Live.setVisibility(View.VISIBLE);

        home_main_rl_list = (RecyclerView) contentView.findViewById(R.id.home_main_rl_list);
        // initListener dereferences this adapter and img_Create_Live, so initView must run before
        // initListener.
        adapterLiveRoomList = new Adapter_Live_RoomList(getActivity());
        home_main_rl_list.setAdapter(adapterLiveRoomList);

        // Pull-to-refresh loads both room lists again.
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                network_selectPiaLiveRoomSign2List();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener(View contentView) {
        // For type 1, both login states join by getRoomId. For any other type, a logged-in user
        // joins by getPiaLiveRoomId while a visitor still joins by getRoomId. For example, type 2
        // while logged in sends piaLiveRoomId. The cast throws ClassCastException if the adapter
        // passes any other object type.
        adapterLiveRoomList.setSelectedListener(new Adapter_Live_RoomList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object o) {
                Entity_PiaLiveRoomList entity_piaLiveRoomList = (Entity_PiaLiveRoomList)o;
                if(null != entity_piaLiveRoomList){
                    if (type == 1) {
                        if(VCApplication.getInstance().isHasLogin()){
                            network_joinLiveRoom(entity_piaLiveRoomList.getRoomId());
                        }else{
                            network_joinLiveRoomByVisitor(entity_piaLiveRoomList.getRoomId());
                        }
                    }else{
                        if(VCApplication.getInstance().isHasLogin()){
                            network_joinLiveRoom(entity_piaLiveRoomList.getPiaLiveRoomId());
                        }else{
                            network_joinLiveRoomByVisitor(entity_piaLiveRoomList.getRoomId());
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onAddItemSelected(boolean AddVideo) {
                return false;
            }
        });

        img_Create_Live.setOnClickListener(this);
    }


    @Override
    protected void initData(View contentView) {
        // Starts the chained load: the first list, then the second list, then the redraw.
        network_selectPiaLiveRoomSign2List();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because setHeader ends up updating the dialog. The event's intent
     * carries the gallery pick result and is handed to setHeader as is.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_Pictures friendEvent) {
        if(null != friendEvent){
            setHeader(friendEvent.getIntent());
        }
    }

    /**
     * 清除界面刷新加载状态
     */
    private void clearLoadingStatus() {
        // Called at the end of every request outcome (success, failure and timeout) so the refresh
        // and load-more indicators always stop.
        if (null != smart_fragHomepage) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * 刷新主页banner滚页
     */
    private void redrawLiveRoomBannerList() {

        // When the list is empty, the adapter is not given new data. It keeps its previous items
        // but stays hidden behind the empty view.
        if (null != bannerLiveList && bannerLiveList.size() > 0) {
            img_subjectPostsFrag_empty.setVisibility(View.GONE);
            home_main_rl_list.setVisibility(View.VISIBLE);
            adapterLiveRoomList.setData(bannerLiveList);
        } else {
            home_main_rl_list.setVisibility(View.GONE);
            img_subjectPostsFrag_empty.setVisibility(View.VISIBLE);
        }
        clearLoadingStatus();
    }

    @Override
    public void onClick(View v) {
        int tag = v.getId();
        if(tag == R.id.img_Create_Live){
            // Logged-out users are sent to the login screen instead of the dialog, carrying login
            // type 11.
            if(VCApplication.getInstance().isHasLogin()){
                dialog_Live_SettingRoom = new Dialog_Live_SettingRoom(getActivity()).setSelectedCallback(new Dialog_Live_SettingRoom.OnSelectCompletedCallback() {
                    @Override
                    public void onCenterClick(int type) {
                        // Only type 1 starts image picking; the dialog's other center-click types
                        // do nothing here.
                        if (type == 1) {
                            // Despite its name, isCameraPermission is true when the camera
                            // permission is NOT granted.
                            boolean isCameraPermission = (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED);
                            if (isCameraPermission) {
                                //未授权
                                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                                    new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,
                                            "温馨提示",
                                            "编辑头像需要您授予相机相册操作权限",
                                            "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                        @Override
                                        public void doRightJob() {
                                            // Request code 1 is the code
                                            // onRequestPermissionsResult checks for.
                                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
                                        }

                                        @Override
                                        public void doLeftJob() {
                                        }
                                    }).setTextGrivate(Gravity.CENTER).show();
                                } else {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
                                }
                            }else{
                                //已授权，打开相册选图
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_PICK);
                                intent.setType("image/*");
                                // Started on the activity, so the pick result arrives in the
                                // activity's onActivityResult, not in this fragment's. Request
                                // code 555 identifies it there.
                                getActivity().startActivityForResult(intent, 555);
                            }
                        }
                    }

                    @Override
                    public void onCompleted(int type, long envModelId, List<Long> labelsIds, String roomNotice, String roomName, String roomBackUrl, long roleDataId, long durationMinute) {
                        // The dialog values map onto the request: roleDataId becomes ipId,
                        // durationMinute becomes piaLiveRoomPlayId, and labelsIds is not sent.
                        network_modifyLiveRoom(type, envModelId, roomNotice, roomName, roomBackUrl, roleDataId, durationMinute);
                    }
                });
                dialog_Live_SettingRoom.show();

            }else{
                BaseIntent_CarryData mBaseIntent_CarryData = new BaseIntent_CarryData();
                mBaseIntent_CarryData.setLoginType(11);
                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, mBaseIntent_CarryData);
            }
        }
    }

    /**
     * 权限回调接口
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // grantResults is empty when the permission request is interrupted. That case falls
            // through to the denial toast, the same as an explicit refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户允许调取权限
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                getActivity().startActivityForResult(intent, 555);
            } else {
                //拒绝授权
                ToastUtil.toastLongMessage("未授权无法对此功能进行编辑");
            }
        }
    }

    /**
     * 处理相册选图结果，并将图片上传
     */
    private void setHeader(Intent data) {
        // A null intent, for example from a cancelled pick, ends processing with no upload and no
        // dialog change.
        if (data == null) {
            return;
        }
        if (data.getData() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 decodes the image at full resolution, with no downscaling.
            options.inSampleSize = 1;
            Bitmap bitmap = null;
            // try-with-resources closes the stream even when decoding fails. On an IOException, or
            // when decodeStream cannot decode the data, bitmap stays null and is still handed to
            // saveBitmapFile.
            try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The current time in milliseconds keeps each saved name distinct, e.g. "camera" +
            // 1234 + ".jpg" gives camera1234.jpg.
            File file = FileUtils.saveBitmapFile(bitmap, "camera" + System.currentTimeMillis() + ".jpg");
            if (null != file) {
                LogManager.i("ready to uploadFile");

                // uploadImageToOSS declares throws Exception, so any failure in it is only
                // printed. Nothing is uploaded when there is no user entity.
                try {
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (null != userEntity) {
                        uploadImageToOSS(userEntity.getUserId(), file);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * 将单张图片上传到OSS
     */
    private void uploadImageToOSS(final long userId, File uploadFile) throws Exception {
        LogManager.oss("uploadImageToOSS begin\n" + uploadFile.getAbsolutePath());
        // The dialog content is cleared before uploading. If the upload fails it stays empty,
        // because onFailed does nothing.
        dialog_Live_SettingRoom.setContent("");
        OSSManager manager = new OSSManager(getActivity());
        OSS_Local_FileBeUpload consultTreeOrderBeUpload = new OSS_Local_FileBeUpload();
        consultTreeOrderBeUpload.setFile(uploadFile);
        consultTreeOrderBeUpload.setCreateTime(System.currentTimeMillis());
        // The name is the user id, an underscore and the value of getFourRandomCode. For user 42
        // and a code of 7319, the name is "42_7319".
        consultTreeOrderBeUpload.setFileName("" + userId + "_" + String.format("%s", CommonUtil.getFourRandomCode()));
        consultTreeOrderBeUpload.setLocalFileUri(uploadFile.getAbsolutePath());
        consultTreeOrderBeUpload.setFileType(202);
        manager.uploadLocalFile(consultTreeOrderBeUpload, 100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload file, String request_id) {
                if (null != file) {
                    // Only a URL that passes isLegalLink reaches the dialog. Unlike the setContent
                    // call before the upload, this one checks the dialog for null.
                    if (StringUtil.isLegalLink(file.getFileOSSUrl())) {
                        LogManager.i("背景地址" + file.getFileOSSUrl());
                        if(null != dialog_Live_SettingRoom){
                            dialog_Live_SettingRoom.setContent(file.getFileOSSUrl());
                        }
                    }
                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> failedList) {
            }
        });
    }

    /**
     * 跳转至直播间场景
     */
    private void InstanceGME(Entity_CreateLiveRoom liveResultData) {
        // Builds a group-type ChatInfo (type 2) whose id is "pialive_" plus the room id, e.g. room
        // 123 gives "pialive_123". It passes the ChatInfo and the whole response to Act_LiveRoom.
        // getLiveRoom must be non-null.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("pialive_" + liveResultData.getLiveRoom().getPiaLiveRoomId());
        Intent intent = new Intent(getActivity(), Act_LiveRoom.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("createLiveRoom", liveResultData);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike InstanceGMEJoin, this starts the activity through the host activity rather than
        // the fragment.
        getActivity().startActivity(intent);
    }

    /**
     * 签约的直播间：每个房间为一张卡片，其后接未签约的直播间
     */
    private void network_selectPiaLiveRoomSign2List() {
        RequestManager.getInstance().requestComDataByGet(getActivity(), new Network_SelectPiaLiveRoomSign2List(), Entity_PiaLiveRoomList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String response) {
                // Clearing only on success means that on failure or timeout the old entries remain
                // and no redraw happens; only the indicators are stopped.
                bannerLiveList.clear();
                if (response_jsonModel != null && response_jsonModel.getData() != null) {
                    // The data goes through a JSON string round trip to become a JSONArray of
                    // JSONObjects. addAll then makes each room a separate list element. The typed
                    // responseSupport object is not used.
                    bannerLiveList.addAll(JSON.parseArray(JSON.toJSONString(response_jsonModel.getData())));
                }
                // The second request is issued only after the first succeeds. If the first fails,
                // the second list is never loaded for that refresh.
                network_selectPiaLiveRoomUnSignList();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String response) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, false, true);
    }

    /**
     * 未签约的直播间：全部合为列表末尾的一格网格
     */
    private void network_selectPiaLiveRoomUnSignList() {
        RequestManager.getInstance().requestComDataByGet(getActivity(), new Network_SelectPiaLiveRoomUnSignList(), Entity_PiaLiveRoomList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String response) {
                // A null response or null data gives a null array and nothing is appended. For
                // example, 3 rooms from the first request and 5 from this one leave bannerLiveList
                // with 4 elements, the last a JSONArray of 5.
                JSONArray unSignList = response_jsonModel == null || response_jsonModel.getData() == null ? null : JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()));
                if (unSignList != null && unSignList.size() > 0) {
                    bannerLiveList.add(unSignList);
                }
                // Redrawing on success, failure and timeout alike lets the first list still appear
                // when this request fails.
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String response) {
                redrawLiveRoomBannerList();
            }

            @Override
            public void onTimeOut() {
                redrawLiveRoomBannerList();
            }
        }, false, true);
    }

    /**
     * 以设置弹框的内容设置我的直播间，成功后重新加载房间列表
     */
    private void network_modifyLiveRoom(int roomType, long envModelId, String notice, String roomName, String backgroundUrl, long ipId, long piaLiveRoomPlayId) {
        Network_ModifyLiveRoom network_modifyLiveRoom = new Network_ModifyLiveRoom();
        network_modifyLiveRoom.setRoomType(roomType);
        network_modifyLiveRoom.setEnvModelId(envModelId);
        network_modifyLiveRoom.setNotice(notice);
        network_modifyLiveRoom.setRoomName(roomName);
        network_modifyLiveRoom.setBackgroundUrl(backgroundUrl);
        network_modifyLiveRoom.setIpId(ipId);
        network_modifyLiveRoom.setPiaLiveRoomPlayId(piaLiveRoomPlayId);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network_modifyLiveRoom, LiveRoomBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String response) {
                // A successful update reloads the whole room list. Failure and timeout leave the
                // screen unchanged.
                network_selectPiaLiveRoomSign2List();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * 以登录用户身份加入直播间
     */
    private void network_joinLiveRoom(long piaLiveRoomIds) {
        Network_JoinLiveRoom network_joinLiveRoom = new Network_JoinLiveRoom();
        // An id of zero or less is left unset, so the request goes out without a room id.
        if (piaLiveRoomIds > 0) {
            network_joinLiveRoom.setPiaLiveRoomId(piaLiveRoomIds);
        }
        network_joinLiveRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost((getActivity()), network_joinLiveRoom, Entity_CreateLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String response) {
                Entity_CreateLiveRoom createLiveRoom = (Entity_CreateLiveRoom) responseSupport;
                if (null != createLiveRoom) {
                    // The returned wsVersion is stored under "piaLiveVersion" before the live room
                    // opens.
                    SharedPreferenceUtil.putInt("piaLiveVersion", createLiveRoom.getWsVersion());
                    InstanceGMEJoin(createLiveRoom);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * 以游客身份加入直播间
     */
    private void network_joinLiveRoomByVisitor(long piaLiveRoomIds) {
        Network_JoinLiveRoomByVisitor network_joinLiveRoom = new Network_JoinLiveRoomByVisitor();
        // Mirrors network_joinLiveRoom through the visitor request type: the same id rule, the
        // same saved version and the same launch.
        if (piaLiveRoomIds > 0) {
            network_joinLiveRoom.setPiaLiveRoomId(piaLiveRoomIds);
        }
        network_joinLiveRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost((getActivity()), network_joinLiveRoom, Entity_CreateLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String response) {
                Entity_CreateLiveRoom createLiveRoom = (Entity_CreateLiveRoom) responseSupport;
                if (null != createLiveRoom) {
                    SharedPreferenceUtil.putInt("piaLiveVersion", createLiveRoom.getWsVersion());
                    InstanceGMEJoin(createLiveRoom);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * 跳转至直播间场景
     */
    private void InstanceGMEJoin(Entity_CreateLiveRoom liveResultData) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        // Needs a non-null getLiveRoom on the response. An id of 88 yields the chat id
        // "pialive_88".
        chatInfo.setId("pialive_" + liveResultData.getLiveRoom().getPiaLiveRoomId());
        Intent intent = new Intent(getActivity(), Act_LiveRoom.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("createLiveRoom", liveResultData);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Launches through the fragment's own startActivity, with the NEW_TASK flag added above.
        startActivity(intent);
    }

}
