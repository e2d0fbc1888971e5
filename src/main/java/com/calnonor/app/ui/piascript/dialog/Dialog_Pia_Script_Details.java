/*
 * Shows a bottom dialog with a pia drama's details and lets the user quit, join, create a room or
 * open the author's page. initData queries the rooms playing this drama, and the reply decides
 * whether the room list or the role list is visible. Tapping a room posts a join request; on
 * success, InstanceGME opens the room activity and the dialog closes. Each button reports a
 * numeric code plus the drama detail to the callback registered through setSelectedCallback, then
 * dismisses. initListener registers on adapters created in initView, so initView must run before
 * it.
 */
package com.calnonor.app.ui.piascript.dialog;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_PiaFriendRoomList;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_JoinFriendRoom;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPiaDramaDetailRoomList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.piascript.activity.Act_EnterRoom;
import com.calnonor.app.ui.piascript.adapter.Adapter_Dialog_Script_RoleList;
import com.calnonor.app.ui.piascript.adapter.Adapter_Dialog_Script_Room;
import com.calnonor.app.ui.piascript.view.Utils;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.IntentData;

import java.util.List;

public class Dialog_Pia_Script_Details extends Base_Dialog implements View.OnClickListener{

    private final Context mCtx;
    private final Network_PiaDramaDetail piaDramaDetail;
    private final int isActivity; //是从什么时候调起的
    private AppCompatImageView img_dialog_script_details_Star1, img_dialog_script_details_Star2, img_dialog_script_details_Star3, img_dialog_script_details_Star4;
    private AppCompatTextView dialog_tv_script_fast_join, tv_dialog_script_details_fraction, tv_item_pia_script_label, tv_item_pia_script_label_name, tv_item_pia_script_label_level, tv_item_pia_script_label_number, tv_dialog_script_details_name, tv_dialog_script_details_author_name, tv_dialog_script_details_remark, dialog_tv_CreateRoom, tv_dialog_cancel;
    private RelativeLayout rl_host_pia_room, rl_dialog_script_Details_role_List;
    private LinearLayout ll_dialog_script_Details_BottomClick, ll_dialog_script_Details_author;
    private AppCompatImageView dialog_img_script_details;
    private OnSelectCompletedCallback callback;
    private RecyclerView dialog_script_details_role, main_rec_pia_room;
    private Adapter_Dialog_Script_RoleList adapterDialogScriptRoleList;
    private Adapter_Dialog_Script_Room adapterHomePiaRoom;
    private String dramaDetail;
    private View_CustomRoundHeadView CRHV_personalFrag_headImg;
    /**
     * True while the description shows every line and the role list is forced visible; false while
     * it is clipped to two lines and the role list is hidden.
     */
    private boolean isExpandDescripe = false; //不展开描述

    /**
     * The drama detail is dereferenced by the room query, the author tap and every callback, so it
     * must not be null; isActivity only picks the create-room result code.
     */
    public Dialog_Pia_Script_Details(Context context, Network_PiaDramaDetail piaDramaDetail, int isActivity) {
        super(context, R.style.dialog_Translucent);
        this.piaDramaDetail = piaDramaDetail;
        this.isActivity = isActivity;
        this.mCtx = context;
    }

    //填充布局
    @Override
    protected void setContentLayout() {
        // Inflated without a parent, so the root's XML layout params are dropped; the window
        // attributes set below decide the size instead.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_script_details, null);
        setContentView(view);
        Window window = getWindow();
        //设置底部
        window.setGravity(Gravity.BOTTOM);
        //获取窗口参数
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        //设置窗口宽度
        attributes.width = metrics.widthPixels * 1;
        // Height is 80% of the screen, truncated to an int: on a 2400px-tall display the dialog is
        // 1920px high, while the width spans the whole screen.
        attributes.height = (int) (metrics.heightPixels * 0.8);
        window.setAttributes(attributes);
        // Back presses and outside touches cannot close the dialog; only the cancel, author-free
        // buttons or a successful room join dismiss it.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
        dialog_img_script_details = findViewById(R.id.dialog_img_script_details);
        tv_dialog_script_details_name = findViewById(R.id.tv_dialog_script_details_name);
        tv_dialog_script_details_author_name = findViewById(R.id.tv_dialog_script_details_author_name);
        dialog_tv_CreateRoom = findViewById(R.id.dialog_tv_CreateRoom);
        dialog_script_details_role = findViewById(R.id.dialog_script_details_role);
        dialog_tv_script_fast_join = findViewById(R.id.dialog_tv_script_fast_join);
        tv_dialog_script_details_remark = findViewById(R.id.tv_dialog_script_details_remark);
        //标签
        tv_item_pia_script_label_name = findViewById(R.id.tv_item_pia_script_label_name);
        tv_item_pia_script_label_number = findViewById(R.id.tv_item_pia_script_label_number);
        tv_item_pia_script_label_level = findViewById(R.id.tv_item_pia_script_label_level);
        tv_dialog_script_details_fraction = findViewById(R.id.tv_dialog_script_details_fraction);
        img_dialog_script_details_Star1 = findViewById(R.id.img_dialog_script_details_Star1);
        img_dialog_script_details_Star2 = findViewById(R.id.img_dialog_script_details_Star2);
        img_dialog_script_details_Star3 = findViewById(R.id.img_dialog_script_details_Star3);
        img_dialog_script_details_Star4 = findViewById(R.id.img_dialog_script_details_Star4);
        //作者头像
        CRHV_personalFrag_headImg = findViewById(R.id.CRHV_personalFrag_headImg);
        //标签
        tv_item_pia_script_label = findViewById(R.id.tv_item_pia_script_label);
        //房间列表
        rl_host_pia_room = findViewById(R.id.rl_host_pia_room);
        ll_dialog_script_Details_author = findViewById(R.id.ll_dialog_script_Details_author);
        main_rec_pia_room = findViewById(R.id.main_rec_pia_room);
        // The room adapter is created empty here so initListener can attach its item listener; it
        // only gets rows when the room query returns a non-empty list.
        adapterHomePiaRoom = new Adapter_Dialog_Script_Room(mCtx);
        main_rec_pia_room.setAdapter(adapterHomePiaRoom);
        //角色列表
        rl_dialog_script_Details_role_List = findViewById(R.id.rl_dialog_script_Details_role_List);
        ll_dialog_script_Details_BottomClick = findViewById(R.id.ll_dialog_script_Details_BottomClick);
        adapterDialogScriptRoleList = new Adapter_Dialog_Script_RoleList(mCtx);
        dialog_script_details_role.setAdapter(adapterDialogScriptRoleList);
    }

    @Override
    protected void initListener() {
        tv_dialog_cancel.setOnClickListener(this);
        ll_dialog_script_Details_author.setOnClickListener(this);
        dialog_tv_CreateRoom.setOnClickListener(this);
        dialog_tv_script_fast_join.setOnClickListener(this);
        tv_dialog_script_details_remark.setOnClickListener(this);
        // Tapping a room builds a join request from that room's id, the room entry's user id as
        // the friend, and the logged-in user's id.
        adapterHomePiaRoom.setSelectedListener(new Adapter_Dialog_Script_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object object, boolean isOnSelect) {
                Entity_PiaFriendRoomList selectPiaFriendRoom = (Entity_PiaFriendRoomList) object;
                Network_JoinFriendRoom network = new Network_JoinFriendRoom();
                network.setPiaRoomId(selectPiaFriendRoom.getPiaRoomId());
                network.setFriendUserId(selectPiaFriendRoom.getUserId());
                network.setUserId(VCApplication.getInstance().getUserEntity().getUserId());
                RequestManager.getInstance().requestComDataByPost(mCtx, network, Entity_JoinRoomBean.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel json_response, Object responseModel, String jsonData) {
                        // Only a non-null parsed reply opens the room and closes the dialog;
                        // failure and timeout do nothing, so the dialog stays open and the user
                        // can tap again.
                        if (responseModel != null) {
                            InstanceGME((Entity_JoinRoomBean) responseModel, piaDramaDetail);
                            dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel json_response, Object responseModel, String jsonData) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Only starts the room query; which of the room or role sections shows is decided when the
        // reply arrives.
        network_selectPiaFriendRoomList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel reports code 3 before dismissing; with no callback it just dismisses.
            case R.id.tv_dialog_cancel:
                if (callback != null) {
                    callback.onCompleted(3, piaDramaDetail); //取消
                }
                dismiss();
                break;
            case R.id.ll_dialog_script_Details_author:
                //跳转个人主页
                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                // The author id comes from the drama detail passed to the constructor.
                intentCarryData.setUserID(piaDramaDetail.getAuthorUserId());
                IntentData.startNewActivity(mCtx, Act_Personal_HomePage.class, intentCarryData);
                break;
            case R.id.tv_dialog_script_details_remark:
                // Each tap flips between two lines and unlimited lines, so two taps return the
                // description to its clipped state.
                if (isExpandDescripe) {
                    isExpandDescripe = false;
                    tv_dialog_script_details_remark.setMaxLines(2);
                } else {
                    isExpandDescripe = true;
                    tv_dialog_script_details_remark.setMaxLines(Integer.MAX_VALUE);
                }
                // The line count passed is read back from the max lines just set, giving
                // Integer.MAX_VALUE when expanded and 2 when collapsed; the trailing label names
                // the action the next tap will perform.
                Utils.toggleEllipsize(
                        mCtx,
                        tv_dialog_script_details_remark,
                        (tv_dialog_script_details_remark.getMaxLines() == Integer.MAX_VALUE ? Integer.MAX_VALUE : 2),
                        dramaDetail,
                        (isExpandDescripe ? "收起" : "展开"),
                        R.color.color_272E36,
                        isExpandDescripe);
                // Expanding always shows the role list and collapsing hides it, overriding
                // whatever visibility the room query set.
                if (isExpandDescripe) {
                    rl_dialog_script_Details_role_List.setVisibility(View.VISIBLE);
                } else {
                    rl_dialog_script_Details_role_List.setVisibility(View.GONE);
                }
                break;
            // Quick join reports code 0 and leaves the actual join to the callback owner.
            case R.id.dialog_tv_script_fast_join:  //快速加入房间
                if (callback != null) {
                    callback.onCompleted(0, piaDramaDetail); //快速加入房间
                }
                dismiss();
                break;
            case R.id.dialog_tv_CreateRoom: //主播创建房间
                if (callback != null) {
                    // 0 reports code 1 and any other value reports code 4, both with the drama
                    // detail.
                    if (isActivity == 0) { //主播创建房间
                        callback.onCompleted(1, piaDramaDetail);
                    } else {  //添加活动
                        callback.onCompleted(4, piaDramaDetail);
                    }
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this so construction and registration can be chained; without a callback the buttons
     * still dismiss but report nothing.
     */
    public Dialog_Pia_Script_Details setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Result codes used by onClick are 0 quick join, 1 or 4 create room (by isActivity), and 3
     * cancel.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(int isClick, Network_PiaDramaDetail piaDramaDetail);
    }

    /**
     * 查询该剧本内所有房间
     */
    private void network_selectPiaFriendRoomList() {
        // Rooms are filtered by the drama id from the constructor's detail.
        Network_SelectPiaDramaDetailRoomList response_selectPiaFriendRoomList = new Network_SelectPiaDramaDetailRoomList();
        response_selectPiaFriendRoomList.setPiaDramaId(piaDramaDetail.getPiaDramaId());
        RequestManager.getInstance().requestListDataByPost(mCtx, response_selectPiaFriendRoomList,
                Entity_PiaFriendRoomList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String response_Str) {
                        // The reply data is serialized back to JSON text and reparsed into typed
                        // room entries; a null or empty list shows the role list and hides the
                        // room list.
                        List<Entity_PiaFriendRoomList> adapterList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_PiaFriendRoomList.class);
                        if (adapterList != null && adapterList.size() > 0) {
                            rl_host_pia_room.setVisibility(View.VISIBLE);
                            rl_dialog_script_Details_role_List.setVisibility(View.GONE);
                            adapterHomePiaRoom.setData(adapterList, false);
                        } else {
                            rl_dialog_script_Details_role_List.setVisibility(View.VISIBLE);
                            rl_host_pia_room.setVisibility(View.GONE);
                        }
                    }

                    // On failure or timeout neither section's visibility is changed, so both keep
                    // their layout defaults.
                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String response_Str) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 跳转到IM房间
     **/
    private void InstanceGME(Entity_JoinRoomBean joinRoomBean, Network_PiaDramaDetail piaDramaDetail) {
        // Chat type 2 and a group id of "pia_" plus the room id, e.g. room 57 gives "pia_57",
        // identify the IM group the room activity joins.
        ChatInfo chatInfo = new ChatInfo();
        //设置聊天类型
        chatInfo.setType(2);
        //设置群聊群ID
        chatInfo.setId("pia_" + joinRoomBean.getPiaRoomId());
        // The room activity receives the chat info, start type 1, the join reply and the drama
        // detail as extras under fixed keys.
        Intent intent = new Intent(mCtx, Act_EnterRoom.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("startType", 1);
        intent.putExtra("joinRoomBean", joinRoomBean);
        intent.putExtra("piaDramaDetail", piaDramaDetail);
        // NEW_TASK lets startActivity succeed even when mCtx is not an Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mCtx.startActivity(intent);
    }
}
