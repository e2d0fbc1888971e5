/*
 * A bottom-sheet dialog that lets the user choose which role is paired with them in an event,
 * showing two avatar slots, a list of candidate roles and outfit buttons. initData requests the
 * event's role list, which filters out and preselects roles, and places the two avatars according
 * to roleSort. A tap in the list overwrites npcRoleId, npcHeadUrl, npcSex, type and feelValue, and
 * the click handlers read those fields to swap the avatar sides, open outfit dialogs gated on
 * feelValue, or confirm. Tapping the list entry whose avatar role id is 0 fetches further roles,
 * and the one picked is sent as an event modification. Every outcome is reported through
 * OnSelectCompletedCallback, and views must be bound in initView before initData or initListener
 * touch them.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.datamodel.AppointmentRoleSuitList;
import com.calnonor.app.datamodel.AvatarEventRoleDataResponse;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyEvent;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventRoleList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectNpcList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Event_Image;
import com.calnonor.app.ui.modelling.dialog.Dialog_DialogUe_Add_Npc;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the avatar-side state (isShowLeft and roleSort, which the swap button keeps in step) plus
 * the current other-party role fields, which are shared by the list listener, the click handlers
 * and the network callbacks.
 */
public class Dialog_Unity_EventActionSwitchRole extends Base_Dialog implements View.OnClickListener {

    private AppCompatImageView tv_dialog_switch_confirm;
    private AppCompatImageView dialog_img_switch;
    private RecyclerView dialog_rec_myImage;
    /**
     * Backing list for the adapter; adapter positions index into it, and its contents are replaced
     * on each role-list response.
     */
    private List<AvatarEventRoleDataResponse> avatarRoleSimplifyResponseList = new ArrayList<>();
    private List<Entity_Modelling_Live_Watch> modellingLiveWatches = new ArrayList<>();

    private final OnSelectCompletedCallback Listener;
    private Adapter_Dialog_Event_Image adapterDialogImage;
    private View_CustomRoundHeadView dialog_User_switchHeadImgTo; //创建者头像
    private View_CustomRoundHeadView dialog_User_switchHeadImgMy; //自己的头像
    /**
     * True places dialogListBean's avatar in the To slot and the other party's avatar in the My
     * slot; false does the reverse. It is true exactly when roleSort is 1 after init or a swap.
     */
    private boolean isShowLeft; //是否显示左边的头像，如果不是自己创建的事件，左边是自己的头像即交换
    /**
     * Confirm and swap act only while this is positive; it can come from the constructor, from
     * preselection in the role-list response or from a list tap.
     */
    private long npcRoleId; //如果对方头像显示的是npc头像即为npc的roleId，点击后进行更换npc
    private int npcSex; //对方的Sex，如果是自己创建的事件，直接传对方的 0 ,，否则就是npc的性别
    private String npcHeadUrl; //事件对方的头像
    private AppCompatImageView img_dialog_replacement; //换装按钮
    private AppCompatImageView img_dialog_replacementTo; //对方换装按钮
    /**
     * Outfit dialogs for the other party open only when this is at least 100; choosing a list item
     * sets it to 100.
     */
    private int feelValue; //好感值
    private int roleSort; //是否是自己创建的事件 0即创建者，1 即不是自己
    private ConstraintLayout cl_dialog_switchBg;
    private final int npcSuitType; //npc的suitType
    private final DialogListBean dialogListBean; //对方的信息
    private final Context mCtx;
    private Entity_EventMyMain entityList;
    /**
     * Passed as the last argument to the outfit dialog and, in one outfit callback, picks
     * onCenterClick (0) or onCenterNpcClick (otherwise); it starts at 0 and becomes 1 in initData
     * or on a list tap.
     */
    private int type; //0是 传对方其他角色 1是对方为 Npc
    /**
     * Only stores the arguments; no view work is done here because the views do not exist until
     * setContentLayout and initView run.
     */
    public Dialog_Unity_EventActionSwitchRole(@NonNull Context context, DialogListBean dialogListBean, long npcRoleId, String npcHeadUrl, int npcSuitType, int feelValue, int roleSort, int npcSex, Entity_EventMyMain entityList, OnSelectCompletedCallback onItemSelectedListener) {
        super(context, R.style.BottomSheetEdit);
        this.mCtx = context;
        this.npcRoleId = npcRoleId;
        this.npcSex = npcSex;
        this.npcHeadUrl = npcHeadUrl;
        this.feelValue = feelValue;
        this.roleSort = roleSort;
        this.dialogListBean = dialogListBean;
        this.npcSuitType = npcSuitType;
        this.entityList = entityList;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null root, so the window size set below decides the dialog's dimensions.
        View mView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_event_action_switch_role, null);
        setContentView(mView);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background lets the layout's own background and corners show
        // through.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Full screen width and 80% of the height, e.g. a 1080x2400 screen gives a 1080x1920
        // window.
        wl.width = (int) (d.widthPixels * 1.0);
        wl.height = (int) (d.heightPixels * 0.80);
        window.setAttributes(wl);
        // A dim amount of 0 leaves the screen behind the sheet undarkened.
        window.setDimAmount(0f);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_switch_confirm = findViewById(R.id.tv_dialog_switch_confirm);
        dialog_img_switch = findViewById(R.id.dialog_img_switch);
        cl_dialog_switchBg = findViewById(R.id.cl_dialog_switchBg);
        dialog_User_switchHeadImgTo = findViewById(R.id.dialog_User_switchHeadImgTo);
        dialog_User_switchHeadImgMy = findViewById(R.id.dialog_User_switchHeadImgMy);
        dialog_rec_myImage = findViewById(R.id.dialog_rec_myImage);
        // The adapter is attached empty; it is filled later by setData in the role-list response.
        adapterDialogImage = new Adapter_Dialog_Event_Image(mCtx);
        dialog_rec_myImage.setAdapter(adapterDialogImage);
        img_dialog_replacement = findViewById(R.id.img_dialog_replacement);
        img_dialog_replacementTo = findViewById(R.id.img_dialog_replacementTo);
    }

    @Override
    protected void initData() {
        // The request is fired first, but its response arrives asynchronously; it may overwrite
        // npcRoleId, npcHeadUrl and npcSex and refill the list, but it does not redraw the avatars
        // set up below.
        network_selectMyOtherRoleList();
        // When roleSort is 0, dialogListBean's avatar goes to the My slot and the other party's
        // avatar goes to the To slot.
        if (roleSort == 0){ //0即创建者
            isShowLeft = false;
            if (dialogListBean != null) {
                Glide.with(mCtx).load(dialogListBean.getRoleHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_User_switchHeadImgMy);
            } else {
                dialog_User_switchHeadImgMy.setImageResource(R.drawable.icon_default_headicon);
            }
            // type becomes 1 only when an other-party avatar URL exists; a blank URL leaves type
            // at 0 and shows a placeholder background instead.
            if (StringUtil.isNotBlank(npcHeadUrl)) {
                type = 1;
                Glide.with(mCtx).load(npcHeadUrl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_User_switchHeadImgTo);
            }else {
                dialog_User_switchHeadImgTo.setBackgroundResource(R.drawable.bg_radio_8e8dc7_99dp);
            }
        }else { //1即事件创建者是对方
            isShowLeft = true;
            if (dialogListBean != null) {
                Glide.with(mCtx).load(dialogListBean.getRoleHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_User_switchHeadImgTo);
            } else {
                dialog_User_switchHeadImgTo.setImageResource(R.drawable.icon_default_headicon);
            }
            if (StringUtil.isNotBlank(npcHeadUrl)){
                Glide.with(mCtx).load(npcHeadUrl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_User_switchHeadImgMy);
            }else {
                dialog_User_switchHeadImgMy.setBackgroundResource(R.drawable.bg_radio_8e8dc7_99dp);
            }
        }
    }

    @Override
    protected void initListener() {
        tv_dialog_switch_confirm.setOnClickListener(this);
        dialog_img_switch.setOnClickListener(this);
        img_dialog_replacementTo.setOnClickListener(this);
        img_dialog_replacement.setOnClickListener(this);
        // Handles list taps; the entry with avatar role id 0 opens the add-role flow, and any
        // other entry becomes the selected other party.
        adapterDialogImage.setSelectedListener(new Adapter_Dialog_Event_Image.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, boolean isOnFocus, Object itemData) {
                AvatarEventRoleDataResponse objData = (AvatarEventRoleDataResponse) itemData;
                if (objData != null){
                    // An avatar role id of 0 marks the add entry: it starts a fetch instead of
                    // changing the selection.
                    if (objData.getAvatarRoleId() == 0) {
                        network_selectNpcList();
                    }else {
                        // All focus flags are cleared first so that exactly the tapped entry ends
                        // up focused at the step below.
                        for (int i = 0; i < avatarRoleSimplifyResponseList.size(); i++) {
                            avatarRoleSimplifyResponseList.get(i).setOnFocus(false);
                        }
                        if (isOnFocus) {
                            avatarRoleSimplifyResponseList.get(position).setOnFocus(false);
                        }
                        // The tapped role replaces the other-party fields; feelValue is set to 100
                        // so the outfit gate passes for this role.
                        npcRoleId = objData.getAvatarRoleId();
                        npcHeadUrl = objData.getVcHeadUrl();
                        npcSex = objData.getSex();
                        type = 1;
                        feelValue = 100;
                        // The new avatar goes into whichever slot currently holds the other party,
                        // using the same isShowLeft mapping as initData.
                        if (isShowLeft) {
                            Glide.with(mCtx).load(objData.getVcHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_User_switchHeadImgMy);
                        } else {
                            Glide.with(mCtx).load(objData.getVcHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_User_switchHeadImgTo);
                        }
                        // The To slot's placeholder background is replaced by a transparent one
                        // whichever side the new avatar was drawn on.
                        dialog_User_switchHeadImgTo.setBackgroundResource(R.drawable.bg_radio_00000000_99dp);
                        avatarRoleSimplifyResponseList.get(position).setOnFocus(true);
                        // A full refresh is needed because both the old and the new focused
                        // entries change.
                        adapterDialogImage.notifyDataSetChanged();
                        if (Listener != null) {
                            // The choice is reported immediately on tap; confirm later only sends
                            // onCenterNext.
                            Listener.onCompleted(npcRoleId, objData.getVcName(), objData.getVcHeadUrl(), objData.getSex(),objData.getDialogType());
                        }

                    }
                }

                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_switch_confirm:
                // Confirm requires a positive npcRoleId; otherwise it shows a toast asking the
                // user to choose a role, and the dialog stays open.
                if (npcRoleId > 0) {
                    if (Listener != null) {
                        Listener.onCenterNext();
                    }
                    dismiss();
                } else {
                    ToastUtil.toastLongMessage("请选择要更换的角色");
                }
                break;
            case R.id.dialog_img_switch: //点击更换图片位置
                // A swap requires a selected role. It toggles isShowLeft and roleSort together
                // (false/0 becomes true/1 and back), then redraws and reports.
                if (npcRoleId>0) {
                    if (isShowLeft) {
                        isShowLeft = false;
                        roleSort = 0;
                    } else {
                        isShowLeft = true;
                        roleSort = 1;
                    }
                    exchangeImg(isShowLeft);
                }else {
                    ToastUtil.toastLongMessage("请选择对方角色");
                }
                break;
            // This button's target depends on isShowLeft. When true, it opens the outfit dialog
            // for dialogListBean's role with suit type 0 and type 0. Otherwise it opens the
            // feelValue-gated dialog for the other party, so the button follows the avatar
            // whenever the sides are swapped.
            case R.id.img_dialog_replacementTo: //对方换装
                if (isShowLeft) {//不是自己创建的事件，自己换装
                    LogManager.i("自己换装");
                    new Dialog_Capture_Replacement(mCtx, dialogListBean.getAvatarRoleId(), 0, dialogListBean.getSex(),0)
                            .setSelectedCallback(new Dialog_Capture_Replacement.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(AppointmentRoleSuitList entity) {
                                    if (entity != null) {
                                        if (Listener != null) {
                                            Listener.onCenterClick(entity, dialogListBean.getAvatarRoleId(), dialogListBean.getSex());
                                        }
                                    }
                                }

                                @Override
                                public void onItemUrgeRenew(AppointmentRoleSuitList data, long suitId) {
                                }
                            })
                            .show();
                }else {//自己创建的事件，换装他人
                    LogManager.i("自己换装他人");
                    // Below 100 the outfit dialog is not opened; a notice dialog is shown instead,
                    // and both of its button handlers are empty.
                    if (feelValue >= 100) { //好感度够
                        new Dialog_Capture_Replacement(mCtx, npcRoleId, npcSuitType,  npcSex, type)
                                .setSelectedCallback(new Dialog_Capture_Replacement.OnSelectCompletedCallback() {
                                    @Override
                                    public void onCompleted(AppointmentRoleSuitList entity) {
                                        if (entity != null) {
                                            if (entity != null) {
                                                if (Listener != null) {
                                                    // With type 0 the result is reported against
                                                    // dialogListBean's id and sex; otherwise it is
                                                    // reported against the current npcRoleId and npcSex.
                                                    if (type == 0) {
                                                        Listener.onCenterClick(entity, dialogListBean.getAvatarRoleId(), dialogListBean.getSex());
                                                    } else {
                                                        Listener.onCenterNpcClick(entity, npcRoleId, npcSex); //更换的是传的原本原本npcId
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onItemUrgeRenew(AppointmentRoleSuitList data, long suitId) {

                                    }
                                })
                                .show();
                    } else {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "好感度达到亲密时才可以换装哦，给VC送礼物或鲜花，或者和AI聊天都可以提升好感度", "去提升", "确定",
                                new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {

                                    }

                                    @Override
                                    public void doRightJob() {

                                    }
                                }).show();
                    }
                }
                break;
            // This mirrors the handler above with the isShowLeft test inverted, so at any moment
            // the two buttons target different roles.
            case R.id.img_dialog_replacement: //自己换装，打开自己换装的谈框
                if (!isShowLeft) { //是自己创建的事件，自己换装
                    LogManager.i("自己换装");
                   new  Dialog_Capture_Replacement(mCtx, dialogListBean.getAvatarRoleId(), 0, dialogListBean.getSex(),0)
                            .setSelectedCallback(new Dialog_Capture_Replacement.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(AppointmentRoleSuitList entity) {
                                    if (entity != null) {
                                        if (Listener != null) {
                                            Listener.onCenterClick(entity, dialogListBean.getAvatarRoleId(), dialogListBean.getSex());
                                        }
                                    }
                                }

                                @Override
                                public void onItemUrgeRenew(AppointmentRoleSuitList data, long suitId) {
                                }
                            })
                            .show();
                }else {//如果不是自己创建的，自己换装他人
                    LogManager.i("自己换装他人");
                    // This uses the same threshold of 100 as the other button; the same notice
                    // dialog is shown when feelValue is lower.
                    if (feelValue >= 100) { //好感度够
                        new Dialog_Capture_Replacement(mCtx, npcRoleId, npcSuitType, npcSex, type)
                                .setSelectedCallback(new Dialog_Capture_Replacement.OnSelectCompletedCallback() {
                                    @Override
                                    public void onCompleted(AppointmentRoleSuitList entity) {
                                        if (entity!=null) {
                                            if (entity != null) {
                                                if (Listener != null) {
                                                    // In this branch the result is always reported
                                                    // through onCenterNpcClick, whatever type holds.
                                                    Listener.onCenterNpcClick(entity, npcRoleId, npcSex); //更换的是传的原本原本npcId
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onItemUrgeRenew(AppointmentRoleSuitList data, long suitId) {

                                    }
                                })
                                .show();
                    } else {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "好感度达到亲密时才可以换装哦，给VC送礼物或鲜花，或者和AI聊天都可以提升好感度", "去提升", "确定",
                                new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {

                                    }

                                    @Override
                                    public void doRightJob() {

                                    }
                                }).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 切换图片的位置
     */
    private void exchangeImg(boolean isShowLeft) {
        // The parameter carries the same value as the field. Both slots are redrawn from the
        // current dialogListBean and npcHeadUrl using the initData mapping; a blank URL gets the
        // default head image, and a blank To slot also gets the placeholder background.
        if (!isShowLeft) {//显示右边
            if (dialogListBean != null && StringUtil.isNotBlank(dialogListBean.getRoleHeadUrl())) {
                Glide.with(mCtx).load(dialogListBean.getRoleHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_User_switchHeadImgMy);
            }else {
                dialog_User_switchHeadImgMy.setImageResource(R.drawable.icon_default_headicon);
            }
            if (StringUtil.isNotBlank(npcHeadUrl)){
                Glide.with(mCtx).load(npcHeadUrl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_User_switchHeadImgTo);
            }else {
                dialog_User_switchHeadImgTo.setImageResource(R.drawable.icon_default_headicon);
                dialog_User_switchHeadImgTo.setBackgroundResource(R.drawable.bg_radio_8e8dc7_99dp);
            }
        } else {
            if (StringUtil.isNotBlank(npcHeadUrl)){
                Glide.with(mCtx).load(npcHeadUrl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_User_switchHeadImgMy);
            }else {
                dialog_User_switchHeadImgMy.setImageResource(R.drawable.icon_default_headicon);
            }
            if (dialogListBean != null && StringUtil.isNotBlank(dialogListBean.getRoleHeadUrl())) {
                Glide.with(mCtx).load(dialogListBean.getRoleHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_User_switchHeadImgTo);
            }else {
                dialog_User_switchHeadImgTo.setImageResource(R.drawable.icon_default_headicon);
                dialog_User_switchHeadImgTo.setBackgroundResource(R.drawable.bg_radio_8e8dc7_99dp);
            }
        }
        // roleSort is reported after the redraw, so the receiver gets the new value, 0 or 1.
        if (Listener != null) {
            Listener.onSelectedLabel(roleSort);
        }
    }

    /**
     * 获取自身关联的事件列表
     */
    private void network_selectMyOtherRoleList() {
        // The event id is attached only when entityList exists and its id is positive; otherwise
        // the request goes out without it.
        Network_SelectEventRoleList network_selectEventRoleList = new Network_SelectEventRoleList();
        if (entityList != null && entityList.getAvatarEventId() > 0) {
            network_selectEventRoleList.setAvatarEventId(entityList.getAvatarEventId());
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectEventRoleList, AvatarEventRoleDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object resultData, String resultResponse) {
                // The list is rebuilt by serialising response.getData() back to JSON and parsing
                // it as AvatarEventRoleDataResponse, without using resultData.
                List<AvatarEventRoleDataResponse> result = JSON.parseArray(JSON.toJSONString(response.getData()), AvatarEventRoleDataResponse.class);
                // Clearing the list before refilling it keeps repeated responses from piling up
                // entries.
                if (avatarRoleSimplifyResponseList == null) {
                    avatarRoleSimplifyResponseList = new ArrayList<>();
                } else {
                    avatarRoleSimplifyResponseList.clear();
                }
                // Entries whose dialogType equals dialogListBean's are left out. If dialogListBean
                // is null, nothing is added, the list stays empty and the adapter is not updated.
                if (result != null && dialogListBean != null) { //剔除使用的角色名字
                    for (int i = 0; i < result.size(); i++) {
                        if (dialogListBean.getDialogType() !=  result.get(i).getDialogType()){
                            avatarRoleSimplifyResponseList.add(result.get(i));
                        }
                    }
                }
                /*
                 * 判断当前选中的角色
                 */
                if (avatarRoleSimplifyResponseList != null && avatarRoleSimplifyResponseList.size() > 0) {
                    if (dialogListBean != null) {
                        for (int i = 0; i < avatarRoleSimplifyResponseList.size(); i++) {
                            // Every entry whose dialogType equals dialogListBean's multiType is
                            // focused, and the npc fields are taken from each match in turn. For
                            // example, with matches at indices 1 and 3, both are focused but index
                            // 3's id, URL and sex remain.
                            if (avatarRoleSimplifyResponseList.get(i).getDialogType() == dialogListBean.getMultiType()) {
                                avatarRoleSimplifyResponseList.get(i).setOnFocus(true);
                                npcRoleId = avatarRoleSimplifyResponseList.get(i).getAvatarRoleId();
                                npcHeadUrl = avatarRoleSimplifyResponseList.get(i).getVcHeadUrl();
                                npcSex = avatarRoleSimplifyResponseList.get(i).getSex();
                            }
                        }
                    }
                    // The adapter receives data only when the filtered list is non-empty; an empty
                    // result leaves the adapter untouched.
                    adapterDialogImage.setData(avatarRoleSimplifyResponseList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object resultData, String resultResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 获取所有角色，已经关联的不显示；
     */
    private void network_selectNpcList() {
        // Reached only from the list entry with avatar role id 0.
        Network_SelectNpcList network_selectNpcList = new Network_SelectNpcList();
        if (entityList != null) {
            // Unlike the role-list request, the event id is set whenever entityList is non-null,
            // even if that id is 0.
            network_selectNpcList.setAvatarEventId(entityList.getAvatarEventId());
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectNpcList, Entity_Modelling_Live_Watch.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object resultData, String resultResponse) {
                List<Entity_Modelling_Live_Watch> result = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_Modelling_Live_Watch.class);
                if (modellingLiveWatches == null) {
                    modellingLiveWatches = new ArrayList<>();
                } else {
                    modellingLiveWatches.clear();
                }
                if (result != null && result.size() > 0) {
                    modellingLiveWatches.addAll(result);
                }
                /*
                 * 有可选角色时弹出添加npc的弹框
                 */
                if (modellingLiveWatches != null && modellingLiveWatches.size() > 0) {
                    new Dialog_DialogUe_Add_Npc(mCtx, entityList, modellingLiveWatches)
                            .setSelectedCallback(new Dialog_DialogUe_Add_Npc.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(int dialogType, long npcId, List<Long> sectionIdList, String triggerEvent, String groundName, String groundPicUrl, long avatarRoleId, long avatarRoomId) {

                                }

                                // Only this callback acts; the other one has an empty body.
                                @Override
                                public void onCenterClick(long clickType, String eventName) {
                                    // 关联原有角色
                                    network_modifyEvent(entityList, clickType, eventName);
                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object resultData, String resultResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 编辑原有事件
     *
     * @param entity
     * @param npcRoleId
     * @param npcName
     */
    private void network_modifyEvent(Entity_EventMyMain entity, long npcRoleId, String npcName) {
        // entity must not be null, because its getters are called directly. Apart from the new npc
        // id and name, the request copies the event's fields unchanged, except for the event type.
        Network_ModifyEvent network_modifyEvent = new Network_ModifyEvent();
        network_modifyEvent.setNpcRoleId(npcRoleId);
        network_modifyEvent.setNpcName(npcName);
        network_modifyEvent.setAvatarEventId(entity.getAvatarEventId()); //原事件信息id
        network_modifyEvent.setAvatarEventTemplateId(entity.getAvatarEventTemplateId()); //事件模板ID
        network_modifyEvent.setEventName(entity.getEventName()); //事件名称
        // The event type is fixed at 40 rather than copied from entity.
        network_modifyEvent.setEventType(40); //事件类型
        network_modifyEvent.setAvatarRoleId(entity.getAvatarRoleId()); //当前剧场角色
        network_modifyEvent.setPreEventId(entity.getPreEventId()); //前置事件id
        network_modifyEvent.setEventStatus(entity.getEventStatus()); //事件状态
        network_modifyEvent.setAvatarPlaceId(entity.getAvatarPlaceId()); //场景ID
        network_modifyEvent.setSex(entity.getSex()); //性别
        network_modifyEvent.setWeather(entity.getWeather()); //天气
        network_modifyEvent.setIsProtector(entity.getIsProtector()); //是否携带了保护者
        RequestManager.getInstance().requestComDataByPost(mCtx, network_modifyEvent, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object resultData, String resultResponse) {
                // 更新事件信息
                if (Listener != null) {
                    // Only on success is the new role reported and the dialog closed; the failure
                    // and timeout handlers are empty, so the dialog stays open.
                    Listener.onSelectedReplaceNpc(npcRoleId, npcName);
                }
                dismiss();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object resultData, String resultResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * The receiver gets list selections, confirm, outfit results for either party, the roleSort
     * after a swap, and the role stored by a successful event modification.
     */
    public interface OnSelectCompletedCallback {
        /**
         * Called on each list tap that selects a role with a non-zero avatar role id.
         */
        void onCompleted(long npcId, String npcName, String headUrl, int sex, Integer dialogType);

        void onCenterNext();

        void onCenterClick(AppointmentRoleSuitList suitList, long avatarId, int sex); //更换自己创建的事件中自己选中的角色

        void onCenterNpcClick(AppointmentRoleSuitList suitList, long npcId, int sex); //更换非自己创建的事件中背后的npc


        /**
         * Receives roleSort after a swap: 0 when dialogListBean's avatar is in the My slot, 1 when
         * it is in the To slot.
         */
        void onSelectedLabel(int roleSort);

        /**
         * Called only after the modify-event request succeeds, just before the dialog dismisses.
         */
        void onSelectedReplaceNpc(long npcId, String npcName);
    }
}
