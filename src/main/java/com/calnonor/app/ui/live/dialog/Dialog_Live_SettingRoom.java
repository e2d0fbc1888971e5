/*
 * Collects the settings for a new live room (name, notice text, script, scene, background image
 * and a chosen play) and hands them to the caller in one callback. Each picker row opens its own
 * nested dialog, whose callback writes back into fields such as ipId, ipIdList, envModelId and
 * piaLiveRoomPlayId and updates the row's label. Image upload is handed off: the upload button
 * calls onCenterClick(1), and the owner later reports the result through setContent. The create
 * button requires a room name and a scene before it calls onCompleted and dismisses.
 */
package com.calnonor.app.ui.live.dialog;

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
import com.calnonor.app.datamodel.Entity_Live_NewPlay;
import com.calnonor.app.datamodel.Entity_RoomSubjectList;
import com.calnonor.app.datamodel.Entity_Script_IP;
import com.calnonor.app.datamodel.unityscript.Entity_EnvModel;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

//创建直播间
public class Dialog_Live_SettingRoom extends Base_Dialog implements View.OnClickListener {
    private AppCompatTextView dialog_tv_selected_IP, dialog_tv_Scene, dialog_tv_upload, dialog_tv_CreateLiveRoom, dialog_tv_cancel;
    private AppCompatTextView dialog_tv_Notice_number;
    private AppCompatEditText dialog_et_input_Notice;
    private AppCompatEditText dialog_et_userName;
    private final List<Entity_RoomSubjectList> themeList = new ArrayList<>();
    /**
     * Each script pick is appended, so choosing twice sends both ids, and choosing the same script
     * twice sends it twice.
     */
    private final List<Long> ipIdList = new ArrayList<>();
    private final Context mCtx;
    /**
     * Both start at 0, meaning nothing chosen; creation is refused while envModelId is 0 or less.
     */
    private long envModelId, ipId;
    private Dialog_Live_SettingRoom.OnSelectCompletedCallback callback;
    private String notice, backgroundUrl;
    private int roomType;
    private RelativeLayout dialog_selectTaiben;
    private Dialog_Live_Select_Taiben dialogLiveSelectTaiben = null;
    /**
     * Play chosen in the select-play dialog; it stays 0 until a pick and is passed to onCompleted
     * as it is.
     */
    private long piaLiveRoomPlayId =0;
    private AppCompatTextView dialog_tv_playName;

    public Dialog_Live_SettingRoom(Context context) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_settingroom, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        attributes.width = (int) (dm.widthPixels * 1.0);
        // Full width and 80% of the height; for example 1080x2400 gives a 1080x1920 window at the
        // bottom.
        attributes.height = (int) (dm.heightPixels * 0.8);
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.myStyle);
        window.setBackgroundDrawableResource(R.color.transparent);
        // Back dismisses the dialog without calling the callback.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_et_input_Notice = findViewById(R.id.dialog_et_input_Notice);
        dialog_tv_Notice_number = findViewById(R.id.dialog_tv_Notice_number);
        dialog_tv_selected_IP = findViewById(R.id.dialog_tv_selected_IP);
        dialog_tv_Scene = findViewById(R.id.dialog_tv_Scene);
        dialog_et_userName = findViewById(R.id.dialog_et_userName);
        dialog_tv_upload = findViewById(R.id.dialog_tv_upload);
        dialog_tv_CreateLiveRoom = findViewById(R.id.dialog_tv_CreateLiveRoom);
        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        dialog_selectTaiben = findViewById(R.id.dialog_selectTaiben);
        dialog_tv_playName = findViewById(R.id.dialog_tv_playName);
        // Shows the starting counter, such as 0/240, before any typing.
        dialog_tv_Notice_number.setText(dialog_et_input_Notice.length() + "/240");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        dialog_tv_selected_IP.setOnClickListener(this);
        dialog_tv_Scene.setOnClickListener(this);
        dialog_tv_upload.setOnClickListener(this);
        dialog_tv_CreateLiveRoom.setOnClickListener(this);
        dialog_tv_cancel.setOnClickListener(this);
        dialog_selectTaiben.setOnClickListener(this);
        dialog_et_input_Notice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text on each change; for example pasting 30 characters
                // into an empty box shows 30/240.
                String trim = dialog_et_input_Notice.getText().toString();
                dialog_tv_Notice_number.setText(trim.length() + "/240");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog_et_userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = dialog_et_userName.getText().toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Called by the owner once an upload reports back; a blank value leaves the button in the
     * uploading state, and a non-blank one is kept as the url that onCompleted sends.
     */
    public void setContent(String content) {
        this.backgroundUrl = content;
        if (StringUtil.isNotBlank(content)) {
            dialog_tv_upload.setText("已上传");
        } else {
            dialog_tv_upload.setText("正在上传...");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_selectTaiben: //选择
                // Passes the current play id to the picker. On a pick, the scene label and
                // envModelId change only when the play carries them, so an earlier scene survives
                // a play without one, while the play id and name are always replaced.
                dialogLiveSelectTaiben = new Dialog_Live_Select_Taiben(mCtx, piaLiveRoomPlayId, 0).setSelectedCallback(new Dialog_Live_Select_Taiben.OnSelectCompletedCallback() {
                    @Override
                    public void onCenterClick(int dataType, Entity_Live_NewPlay newPlay) {
                        if(newPlay!=null){
                            if(StringUtil.isNotBlank(newPlay.getEnvModelName())){
                                dialog_tv_Scene.setText(newPlay.getEnvModelName());
                            }
                            if(newPlay.getEnvModelId()>0){
                                envModelId=newPlay.getEnvModelId();
                            }
                            piaLiveRoomPlayId=newPlay.getPiaLiveRoomPlayId();
                            dialog_tv_playName.setText(newPlay.getPlayName());
                        }
                    }

                    @Override
                    public void onCompleted(int type, long templateId, List<Long> ipIdList, String notice, String roomName, String backgroundUrl, long ipId) {

                    }

                });
                dialogLiveSelectTaiben.show();
                break;
            case R.id.dialog_tv_selected_IP: //选择剧本名称
                // Passes the current ipId to the nested script picker.
                Dialog_Live_Room_Ip_List selected_ipList_room = new Dialog_Live_Room_Ip_List(mCtx, ipId);
                selected_ipList_room.setSelectedCallback(new Dialog_Live_Room_Ip_List.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(Object object, long templateId) {
                        Entity_Script_IP scriptIp = (Entity_Script_IP) object;
                        if (scriptIp != null) {
                            ipId = templateId;
                            ipIdList.add(ipId);
                            dialog_tv_selected_IP.setText(scriptIp.getIpName());
                        }
                    }
                });
                selected_ipList_room.show();

                break;
            case R.id.dialog_tv_Scene: //场景
                // Passes the current envModelId; a scene picked here overwrites any scene set from
                // a play.
                Dialog_Live_Room_Scene_List liveScene = new Dialog_Live_Room_Scene_List(mCtx, envModelId);
                liveScene.setSelectedCallback(new Dialog_Live_Room_Scene_List.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(Object object, long envmodelId) {
                        Entity_EnvModel model = (Entity_EnvModel) object;
                        if (model != null) {
                            envModelId = model.getEnvModelId();
                            dialog_tv_Scene.setText(model.getEnvName());
                        }
                    }
                });
                liveScene.show();
                break;
            case R.id.dialog_tv_upload: //上传图片
                if (callback != null) {
                    // Only asks the owner to start an image upload; the outcome returns through
                    // setContent.
                    callback.onCenterClick(1);
                }
                break;
            case R.id.dialog_tv_CreateLiveRoom: //创建直播间
                // The name is checked before the scene, and each failure shows a toast and keeps
                // the dialog open; for example a blank name with no scene shows only the name
                // message.
                String roomName = dialog_et_userName.getText().toString();
                if (StringUtil.isBlank(roomName)) {
                    ToastUtil.toastLongMessage("请输入房间名称");
                    break;
                }
                if (envModelId <= 0) {
                    ToastUtil.toastLongMessage("请选择场景");
                    break;
                }
                if (callback != null) {
                    // backgroundUrl is still null if setContent was never called, and the notice
                    // may be empty.
                    callback.onCompleted(1, envModelId, ipIdList, dialog_et_input_Notice.getText().toString(), dialog_et_userName.getText().toString(), backgroundUrl, ipId,piaLiveRoomPlayId);
                }
                dismiss();
                break;
            case R.id.dialog_tv_cancel: //取消关闭
                dismiss();
                break;
            default:
                break;
        }
    }

    public Dialog_Live_SettingRoom setSelectedCallback(Dialog_Live_SettingRoom.OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }


    /**
     * 接口回调
     */
    public interface OnSelectCompletedCallback {
        /**
         * From this dialog type is always 1, envmodelId is positive, and the parameters follow the
         * order of the create call.
         */
        void onCompleted(int type, long envmodelId,List<Long> ipIdList,String notice,String roomName,String backgroundUrl,long ipId, long  piaLiveRoomPlayId);

        /**
         * dataType 1 asks the owner to upload a background image.
         */
        void onCenterClick(int dataType);
    }


}
