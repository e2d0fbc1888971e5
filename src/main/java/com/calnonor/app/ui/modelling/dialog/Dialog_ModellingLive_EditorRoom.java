/*
 * Bottom sheet dialog for editing a live room's settings. It is prefilled from an
 * AvatarLiveRoomResponse, and it tracks scene, cover, play code and room type in fields. Those
 * fields are changed by the host through setContent and setLabel, and by a nested scene-list
 * dialog. Taps on script selection and cover upload are only forwarded to the callback. Save first
 * checks the room name and scene, then passes every gathered value to the callback's onCompleted
 * and closes the dialog. initListener depends on the views that initView has already looked up.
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
import com.calnonor.app.datamodel.AvatarLiveRoomResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_RoomSubjectList;
import com.calnonor.app.datamodel.Entity_Script_IP;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.unityscript.Entity_EnvModel;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Select_Taiben;
import com.calnonor.app.ui.modelling.activity.Act_CreatePicture;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *    编辑直播间弹窗
 */
public class Dialog_ModellingLive_EditorRoom extends Base_Dialog implements View.OnClickListener {
    /**
     * Used to inflate the layout and read display metrics, and passed on to the scene dialog and
     * the activity launch.
     */
    private final Context mCtx;

    //控件
    private AppCompatEditText dialog_et_input_Notice;                   //输入公告
    private AppCompatTextView dialog_tv_Notice_number;                  //公告字数
    private AppCompatTextView dialog_tv_Scene;                          //场景
    private RelativeLayout dialog_selectTaiben;                         //选择台本
    private AppCompatTextView dialog_tv_playName;                       //玩法
    private AppCompatEditText dialog_et_userName;                       //输入房间名称
    private AppCompatTextView dialog_tv_upload;                         //上传封面
    private AppCompatTextView dialog_tv_CreateLiveRoom;                 //保存
    private AppCompatTextView dialog_tv_cancel;                         //取消

    //数据
    private final List<Entity_RoomSubjectList> themeList = new ArrayList<>();
    private final List<Long> ipIdList = new ArrayList<>();
    /**
     * A value of 0 or less means no scene is chosen, and save is blocked until one is. setLabel
     * resets it to 0.
     */
    private long envModelId;                                            //场景
    private String envModelName;                                        //场景名称
    /**
     * Can be set by three sources, and the last writer wins: setContent sets it, setLabel clears
     * it to "", and a scene selection replaces it with the scene cover.
     */
    private String backgroundUrl;                                       //空间背景图
    private String notice;                                              //公告
    /**
     * Starts as the bean's room type, is changed by setLabel, and is passed both to the scene
     * dialog and to onCompleted.
     */
    private int playCode;                                              //玩法code
    private List<Entity_EnvModel> envModelEntities;
    private List<Entity_Script_IP> ipList;
    private String ipName;
    //dialog
    private final Dialog_Live_Select_Taiben dialogLiveSelectTaiben = null;
    /**
     * If this is null, the script, upload and save taps have no effect beyond validation and
     * dismissal.
     */
    private OnSelectCompletedCallback callback;
    /**
     * May be null. In that case every prefilled field keeps its Java default.
     */
    private final AvatarLiveRoomResponse liveRoomBean;
    private int roomType;//直播间类型
    /**
     * Only ever taken from the bean, so it stays 0 when the bean is null.
     */
    private long piaLiveRoomPlayId;//玩法id
    private final Entity_AddRole addRole;
    /**
     * Not read from the bean, so it stays 0 unless a scene is picked in this dialog, and a save
     * that keeps the prefilled scene sends 0.
     */
    private int netPlaceType;

    /**
     * addRole is never read here. It is only forwarded to the scene-list dialog.
     */
    public Dialog_ModellingLive_EditorRoom(Context context, AvatarLiveRoomResponse liveRoomBean,Entity_AddRole addRole) {
        super(context, R.style.dialog_Translucent);
        this.liveRoomBean = liveRoomBean;
        this.addRole = addRole;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // Inflating with a null parent drops the layout's root params, so the window size set
        // below decides the dialog's size.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_live_settingroom, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 80% of the screen height. For example, a 1080x2400 screen gives
        // 1080x1920.
        lp.width = (int) (metrics.widthPixels * 1.0); // 宽度
        lp.height = (int) (metrics.heightPixels * 0.80); // 高度
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.myStyle);
        window.setBackgroundDrawableResource(R.color.transparent);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        //控件
        dialog_et_input_Notice = (AppCompatEditText) findViewById(R.id.dialog_et_input_Notice);
        dialog_tv_Notice_number = (AppCompatTextView) findViewById(R.id.dialog_tv_Notice_number);
        dialog_tv_Scene = (AppCompatTextView) findViewById(R.id.dialog_tv_Scene);
        dialog_et_userName = (AppCompatEditText) findViewById(R.id.dialog_et_userName);
        dialog_tv_upload = (AppCompatTextView) findViewById(R.id.dialog_tv_upload);
        dialog_tv_CreateLiveRoom = (AppCompatTextView) findViewById(R.id.dialog_tv_CreateLiveRoom);
        // Replaces the layout's button text so that the button reads as saving.
        dialog_tv_CreateLiveRoom.setText("保存");
        dialog_tv_cancel = (AppCompatTextView) findViewById(R.id.dialog_tv_cancel);
        dialog_selectTaiben = (RelativeLayout) findViewById(R.id.dialog_selectTaiben);
        dialog_tv_playName = (AppCompatTextView) findViewById(R.id.dialog_tv_playName);
        // Copies the room's current values into the fields that save later sends, so an untouched
        // save resubmits them.
        if (liveRoomBean != null) {
            piaLiveRoomPlayId = liveRoomBean.getAvatarLiveRoomPlayId();
            envModelId = liveRoomBean.getAvatarPlaceId();
            roomType = liveRoomBean.getRoomType();
            dialog_et_userName.setText(liveRoomBean.getRoomName());
            dialog_et_input_Notice.setText(liveRoomBean.getNotice());
            dialog_tv_playName.setText(liveRoomBean.getRoomTypeName());
            dialog_tv_Scene.setText(liveRoomBean.getPlaceName());
        }
        // Sets the counter right after prefill. For example, a 12-character notice shows "12/240".
        dialog_tv_Notice_number.setText(dialog_et_input_Notice.length() + "/240");
    }

    @Override
    protected void initData() {
        if (liveRoomBean != null) {
            // Seeds the play code from the room type, so a save without setLabel sends the same
            // value as both roomType and playCode.
            playCode = liveRoomBean.getRoomType();
        }
    }

    @Override
    protected void initListener() {
        dialog_tv_Scene.setOnClickListener(this);
        dialog_tv_upload.setOnClickListener(this);
        dialog_tv_CreateLiveRoom.setOnClickListener(this);
        dialog_tv_cancel.setOnClickListener(this);
        dialog_selectTaiben.setOnClickListener(this);

        // Recomputes the counter from the whole field after every edit, so pasting and deleting
        // both update it.
        dialog_et_input_Notice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = dialog_et_input_Notice.getText().toString();
                dialog_tv_Notice_number.setText(content.length() + "/" + 240);
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        dialog_et_userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = dialog_et_userName.getText().toString();
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * 上传封面事件
     *
     * @param url  封面
     * @param type 直播间类型
     */
    public void setContent(String url, int type) {
        // Also overwrites roomType, which then goes to onCompleted in place of the bean's value.
        backgroundUrl = url;
        this.roomType = type;
        // A blank url is treated as an upload still in progress, so the label shows the uploading
        // text.
        if (StringUtil.isNotBlank(url)) {
            dialog_tv_upload.setText("已上传");
        } else {
            dialog_tv_upload.setText("正在上传...");
        }
    }

    /**
     *  选择玩法
     *
     * @param content 玩法名
     * @param code    玩法code
     */
    public void setLabel(String content, int code) {
        // Changing the play mode discards the cover and scene. Resetting envModelId to 0 forces a
        // new scene pick before save passes validation.
        playCode = code;
        backgroundUrl = "";
        envModelId = 0;
        dialog_tv_Scene.setText("选地点");
        dialog_tv_playName.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_selectTaiben: {
                //台本
                if (callback != null)
                    callback.onSelectedLabel(0);
                break;
            }
            case R.id.dialog_tv_upload: {
                //上传封面
                if (callback != null)
                    callback.onCenterClick(1);
                break;
            }
            case R.id.dialog_tv_CreateLiveRoom: {
                // The name is checked first, then the scene. Each failure shows a toast and
                // returns without dismissing, so the user can correct the input.
                if (StringUtil.isBlank(dialog_et_userName.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入房间名称");
                    return;
                }
                if (envModelId <= 0) {
                    ToastUtil.toastLongMessage("请选择场景");
                    return;
                }
                if (callback != null)
                    callback.onCompleted(1, envModelId, dialog_et_input_Notice.getText().toString(), dialog_et_userName.getText().toString(), roomType, backgroundUrl, piaLiveRoomPlayId, playCode,netPlaceType);
                // Dismisses after a valid save even when no callback is set.
                dismiss();
                break;
            }
            case R.id.dialog_tv_cancel: {
                //取消
                dismiss();
                break;
            }
            case R.id.dialog_tv_Scene: {
                //场景
                new Dialog_Modelling_Live_Room_Scene_List(mCtx,envModelId,addRole,playCode).setSelectedCallback(new Dialog_Modelling_Live_Room_Scene_List.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(String cover, long avatarPlaceId, String placeName,int placeType) {
                        // One selection updates the cover, place type, scene id and label
                        // together, and the cover from setContent is replaced.
                        backgroundUrl = cover;
                        netPlaceType = placeType;
                        envModelId = avatarPlaceId;
                        dialog_tv_Scene.setText(placeName);

                    }

                    //跳转生成图片页面
                    @Override
                    public void onCompletedGtoAi() {
                        // Starts the picture-creation screen for a result with the reedit flag set
                        // to 1. This dialog stays open and its fields are unchanged.
                        BaseIntent_CarryData carryData12 = new BaseIntent_CarryData();
                        carryData12.setReedit(1);
                        IntentData.startNewActivityForResult(mCtx, Act_CreatePicture.class, carryData12);
                    }
                }).show();
                break;
            }
        }
    }

    /**
     * Returns this so the call can be chained before show(), as in new
     * Dialog_ModellingLive_EditorRoom(ctx, bean, role).setSelectedCallback(cb).show().
     */
    public Dialog_ModellingLive_EditorRoom setSelectedCallback(Dialog_ModellingLive_EditorRoom.OnSelectCompletedCallback call) {
        this.callback = call;
        return this;
    }

    /**
     * Implemented by the host to receive script and upload requests and the final validated
     * settings.
     */
    public interface OnSelectCompletedCallback {
        /**
         * 台本
         */
        void onSelectedLabel(int aLong);

        /**
         * 上传
         */
        void onCenterClick(int aLong);

        /**
         * @param type                 类型
         * @param envModelId            场景
         * @param notice               公告
         * @param userName             房间名称
         * @param roomType             直播类型
         * @param backgroundUrl        封面地址
         * @param piaLiveRoomPlayId    玩法id
         * @param playCode             玩法code
         * @param integer              场景类型
         */
        void onCompleted(int type, long envModelId, String notice, String userName, int roomType, String backgroundUrl, long piaLiveRoomPlayId, int playCode, int integer);
    }
}
