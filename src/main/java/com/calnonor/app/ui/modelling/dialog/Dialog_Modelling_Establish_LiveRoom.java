/*
 * Bottom-sheet dialog that collects a live room's name, notice, scene, cover and optional script,
 * then hands them to the caller's callback. A place passed in with a positive id fixes the scene
 * up front; otherwise the scene comes from a nested scene-list dialog, and a nested script dialog
 * can set the play id and relabel the scene. The cover flow runs outside this class: tapping
 * upload only asks the callback, and the caller reports the URL back through setContent. Create
 * checks name, scene and notice in that order before calling back and closing.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_ModellingLive_NewPlay;
import com.calnonor.app.datamodel.Entity_RoomSubjectList;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.activity.Act_CreatePicture;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建直播间
 */

public class Dialog_Modelling_Establish_LiveRoom extends Base_Dialog implements View.OnClickListener {
    private  OnSelectCompletedCallback callback;
    private  Context mCtx;
    private AppCompatEditText dialog_et_input_Notice;
    private AppCompatTextView dialog_tv_Notice_number;
    private AppCompatTextView dialog_tv_Scene;
    private AppCompatEditText dialog_et_userName;
    private AppCompatTextView dialog_tv_upload;
    private AppCompatTextView dialog_tv_CreateLiveRoom;
    private AppCompatTextView dialog_tv_cancel;

    private  final List<Entity_RoomSubjectList> themeList = new ArrayList<>();

    private String notice;
    private String backgroundUrl;
    private  final List<Long> ipIdList = new ArrayList<>();
    /**
     * Scene id sent on create; it stays 0 until initData or the scene list sets it, and create
     * refuses any value of 0 or below.
     */
    private long envModelId;
    private RelativeLayout dialog_selectTaiben;                            //选择台本
    private AppCompatTextView dialog_tv_playName;                            //台本名称

    private  Dialog_Modelling_Live_Select_Taiben dialogLiveSelectTaiben = null;
   /**
    * Play id of the chosen script, 0 when none; it is passed to the script dialog as the current
    * choice and forwarded unchanged on create.
    */
   private long piaLiveRoomPlayId = 0;
    private int roomType;
    /**
     * Place type reported by the scene list; it stays 0 when the scene came from the place passed
     * to the constructor.
     */
    private int netPlaceType;
    private  final Entity_AddRole addRole;
    private  final MyPlaceListBean myPlaceListBean;
    private long ipId;

    public Dialog_Modelling_Establish_LiveRoom(Context context, Entity_AddRole addRole, MyPlaceListBean myPlaceListBean) {
        super(context,R.style.dialog_Translucent);
        this.addRole = addRole;
        this.myPlaceListBean = myPlaceListBean;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_establing_live_oom,null));
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = mWindow.getAttributes();
        final DisplayMetrics  displayMetrics = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 80% of its height, so a 1080×2400 display gives a 1080×1920 window
        // pinned to the bottom.
        wl.width = (int) (displayMetrics.widthPixels*1.0);
        wl.height = (int) (displayMetrics.heightPixels*0.8);
        mWindow.setAttributes(wl);
        mWindow.setWindowAnimations(R.style.myStyle);
        mWindow.setBackgroundDrawableResource(R.color.transparent);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_et_input_Notice = findViewById(R.id.dialog_et_input_Notice);
        dialog_tv_Notice_number = findViewById(R.id.dialog_tv_Notice_number);
        dialog_tv_Scene = findViewById(R.id.dialog_tv_Scene);
        dialog_et_userName = findViewById(R.id.dialog_et_userName);
        dialog_tv_upload = findViewById(R.id.dialog_tv_upload);
        dialog_tv_CreateLiveRoom = findViewById(R.id.dialog_tv_CreateLiveRoom);
        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        dialog_selectTaiben = findViewById(R.id.dialog_selectTaiben);
        dialog_tv_playName = findViewById(R.id.dialog_tv_playName);
        // Seeds the counter before any typing, so an empty field shows "0/240".
        dialog_tv_Notice_number.setText(dialog_et_input_Notice.length()+"/240");
    }

    @Override
    protected void initData() {
        // A place with a positive id locks the scene: the disabled label no longer fires its click
        // listener, so the scene list cannot open, and envModelId set here already passes the
        // scene check on create.
        if (myPlaceListBean != null && myPlaceListBean.getAvatarPlaceId() > 0) {
            dialog_tv_Scene.setEnabled(false);
            backgroundUrl = myPlaceListBean.getBackgroundUrl();
            envModelId = myPlaceListBean.getAvatarPlaceId();
            dialog_tv_Scene.setText(myPlaceListBean.getPlaceName());
        }
        else {
            dialog_tv_Scene.setEnabled(true);
        }
    }

    @Override
    protected void initListener() {
        dialog_tv_Scene.setOnClickListener(this);
        dialog_tv_upload.setOnClickListener(this);
        dialog_tv_CreateLiveRoom.setOnClickListener(this);
        dialog_tv_cancel.setOnClickListener(this);
        dialog_selectTaiben.setOnClickListener(this);
        dialog_et_input_Notice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recounts the whole field on every edit instead of using the change arguments, so
                // typing the twelfth character shows "12/240"; nothing here stops input past 240.
                String s = dialog_et_input_Notice.getText().toString();
                dialog_tv_Notice_number.setText(s.length() + "/240");

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        dialog_et_userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String ss = dialog_et_userName.getText().toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Called by the owner after its cover upload; it writes to dialog_tv_upload, which is only
     * assigned in initView, so that view must exist first. A blank or null URL shows the
     * in-progress label and leaves backgroundUrl blank, which create does not check.
     */
    public void setContent(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
        if (StringUtil.isNotBlank(this.backgroundUrl)) {
            dialog_tv_upload.setText("已上传");
        } else {
            dialog_tv_upload.setText("正在上传...");
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_tv_upload:   //选择封面
                if (null != callback) {
                    callback.onCenterClick(1);
                }
                break;
            case R.id.dialog_tv_Scene:  //选择场景
                //AI生图
                Dialog_Modelling_Live_Room_Scene_List dialog_modelling_Live_Room_Scene_List = new Dialog_Modelling_Live_Room_Scene_List(mCtx, envModelId, addRole, roomType);
                dialog_modelling_Live_Room_Scene_List.setSelectedCallback(new Dialog_Modelling_Live_Room_Scene_List.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(String backgroundUrl, long envModelId, String envModelName, int netPlaceType) {
                        Dialog_Modelling_Establish_LiveRoom.this.backgroundUrl = backgroundUrl;
                        Dialog_Modelling_Establish_LiveRoom.this.envModelId = envModelId;
                        dialog_tv_Scene.setText(envModelName);
                        Dialog_Modelling_Establish_LiveRoom.this.netPlaceType = netPlaceType;
                    }

                    @Override
                    public void onCompletedGtoAi() {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setReedit(1);
                        // Starts the picture-creation screen from mCtx with the reedit flag set to
                        // 1, leaving this dialog open.
                        IntentData.startNewActivityForResult(mCtx, Act_CreatePicture.class, carryData);
                    }

                }).show();
                break;
            case R.id.dialog_tv_CreateLiveRoom:
                String name = dialog_et_userName.getText().toString();
                // The first failing check shows a toast and returns, so the dialog stays open and
                // the callback is not called.
                if (StringUtil.isBlank(name)) {
                    ToastUtil.toastLongMessage("请输入房间名称");
                    return;
                }
                if (envModelId <= 0) {
                    ToastUtil.toastLongMessage("请选择场景");
                    return;
                }
                if (StringUtil.isBlank(dialog_et_input_Notice.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入房间公告");
                    return;
                }

                if(callback != null ){
                    // roomType is always sent as 1; the notice text fills the slot declared as
                    // name and the room-name text the slot declared as introduction.
                    callback.onCompleted(1,envModelId,dialog_et_input_Notice.getText().toString(),dialog_et_userName.getText().toString(),backgroundUrl,piaLiveRoomPlayId,netPlaceType);
                }
                // Closes after passing checks whether or not a callback is set.
                dismiss();

                break;
            case R.id.dialog_tv_cancel:
                dismiss();
                break;

            case R.id.dialog_selectTaiben: {//选择台本

                // The script dialog is rebuilt on each tap with piaLiveRoomPlayId as its current
                // selection; its onCompleted is empty, so only onCenterClick has any effect.
                dialogLiveSelectTaiben = new Dialog_Modelling_Live_Select_Taiben(mCtx, piaLiveRoomPlayId, 0).setSelectedCallback(new Dialog_Modelling_Live_Select_Taiben.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int clickType,long envModelId, List<Long> ipIdList, String notice, String name, String backgroundUrl,long ipId) {

                    }

                    @Override
                    public void onCenterClick(int clickType,Entity_ModellingLive_NewPlay model) {
                        // A null model is ignored; a blank scene name keeps the current label
                        // while the play id and name still update.
                        if (null != model) {
                            if (StringUtil.isNotBlank(model.getEnvModelName())) {
                                // Only the scene label changes here; envModelId, backgroundUrl and
                                // netPlaceType keep their earlier values, so create still sends
                                // the scene chosen before.
                                dialog_tv_Scene.setText(model.getEnvModelName());
                            }
                            piaLiveRoomPlayId = model.getAvatarLiveRoomPlayId();
                            dialog_tv_playName.setText(model.getPlayName());

                        }
                    }
                });
                dialogLiveSelectTaiben.show();

            }
            break;
        }
    }

    /**
     * Returns this so the callback can be set in the same expression that builds the dialog.
     */
    public Dialog_Modelling_Establish_LiveRoom setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;

        return this;
    }

    public interface OnSelectCompletedCallback
    {
        /**
         * placeType carries netPlaceType and myAvatarLiveRoomPlayId carries piaLiveRoomPlayId.
         */
        void onCompleted(int roomType,long avatarPlaceId, String name, String introduction, String cover, long myAvatarLiveRoomPlayId, int placeType);
        void onCenterClick(int clickType);  //1是选择封面
    }
}
