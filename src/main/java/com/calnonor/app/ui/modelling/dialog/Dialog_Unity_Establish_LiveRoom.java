/*
 * Bottom-sheet dialog that collects a new live room's name, notice text, scene and cover, then
 * hands them out through OnSelectCompletedCallback. The scene is either preset from the
 * MyPlaceListBean given at construction, which disables the scene picker, or chosen in a
 * Dialog_Modelling_Live_Room_Scene_List that writes backgroundUrl, envModelId and netPlaceType
 * back into this dialog. Cover upload and script choice are delegated to the owner through
 * onCenterClick and onSelectedLabel. The owner reports their results back through setContent and
 * setLabel. Create requires a non-blank room name and a positive envModelId before calling
 * onCompleted and dismissing.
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
 * @description: 创建直播间逻辑
 */
public class Dialog_Unity_Establish_LiveRoom extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private AppCompatEditText dialog_et_input_Notice;
    private AppCompatTextView dialog_tv_Notice_number;
    private AppCompatTextView dialog_tv_Scene;
    private AppCompatEditText dialog_et_userName;
    private AppCompatTextView dialog_tv_upload;
    private AppCompatTextView dialog_tv_CreateLiveRoom;
    private AppCompatTextView dialog_tv_cancel;
    private RelativeLayout dialog_selectTaiben;
    private AppCompatTextView dialog_tv_playName;
    private OnSelectCompletedCallback callback;
    /**
     * Written by the preset place, the scene picker and setContent, and emptied by setLabel; the
     * last writer wins.
     */
    private String backgroundUrl;//场景封面
    /**
     * 0 means no scene is chosen, and create is refused until it is positive.
     */
    private long envModelId;//场景id
    private String notice;
    private final List<Entity_RoomSubjectList> themeList = new ArrayList<>();
    private final List<Long> ipIdList = new ArrayList<>();
    /**
     * Starts at 1, is replaced by setLabel and is forwarded to the scene picker.
     */
    private int roomType = 1;
    private long ipId;
    private final Dialog_Modelling_Live_Select_Taiben dialogLiveSelectTaiben = null;

    private final long piaLiveRoomPlayId = 0L;
    private final Entity_AddRole addRole;
    private final MyPlaceListBean myPlaceListBean;
    /**
     * Set only by the scene picker, so it stays 0 when the scene comes from myPlaceListBean.
     */
    private int netPlaceType;

    /**
     * addRole is passed on to the scene picker; myPlaceListBean may be null, meaning there is no
     * preset scene.
     */
    public Dialog_Unity_Establish_LiveRoom(Context context, final Entity_AddRole addRole, MyPlaceListBean myPlaceListBean) {
        super(context, R.style.dialog_Translucent);
        this.addRole = addRole;
        this.myPlaceListBean = myPlaceListBean;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_establing_live_oom, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // Full width and 80% of the height, e.g. a 1080×2400 screen gives a 1080×1920 sheet.
        layoutParams.width = (int) (displayMetrics.widthPixels * 1.0); // 设置为屏幕宽度
        layoutParams.height = (int) (displayMetrics.heightPixels * 0.8);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.myStyle);//动画
        window.setBackgroundDrawableResource(R.color.transparent);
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
        // Seeds the counter before any typing, e.g. "0/240" for an empty field.
        dialog_tv_Notice_number.setText(dialog_et_input_Notice.length() + "/240");
    }

    @Override
    protected void initData() {

        // A preset place with a positive id fills the scene fields and disables the scene view, so
        // its click listener does not fire.
        if (myPlaceListBean != null && myPlaceListBean.getAvatarPlaceId() > 0) {
            dialog_tv_Scene.setEnabled(false);
            backgroundUrl = myPlaceListBean.getBackgroundUrl();
            envModelId = myPlaceListBean.getAvatarPlaceId();
            dialog_tv_Scene.setText(myPlaceListBean.getPlaceName());
        } else {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's full current text rather than the changed range, so the
                // counter stays correct after pastes and deletions.
                String string = dialog_et_input_Notice.getText().toString();
                dialog_tv_Notice_number.setText(string.length() + "/240");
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
                dialog_et_userName.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Called by the owner during or after an upload; blank content shows the uploading label but
     * still overwrites backgroundUrl, clearing any earlier cover.
     */
    public void setContent(final String content) {
        backgroundUrl = content;
        if (StringUtil.isNotBlank(content)) {
            dialog_tv_upload.setText("已上传");
        } else {
            dialog_tv_upload.setText("正在上传...");
        }
    }

    /**
     * Records the chosen script label and room type and resets the scene to "选地点" with envModelId
     * 0, so create stays blocked until a new scene is picked; netPlaceType is not reset.
     */
    public void setLabel(final String content, int value) {
        roomType = value;
        backgroundUrl = "";
        envModelId = 0;
        dialog_tv_Scene.setText("选地点");
        dialog_tv_playName.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_upload:
                if (callback != null) {
                    // The owner performs the upload and later reports the URL back through
                    // setContent.
                    callback.onCenterClick(1);
                }
                break;
            case R.id.dialog_tv_CreateLiveRoom: // 创建直播间
                // The name is checked before the scene, so with both missing only the name toast
                // is shown.
                if (StringUtil.isBlank(dialog_et_userName.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入房间名称");
                    return;
                }
                if (envModelId <= 0) {
                    ToastUtil.toastLongMessage("请选择场景");
                    return;

                }

                if (callback != null) {
                    // Argument order: type 1, scene id, notice text as text, room name as content,
                    // cover URL, play id 0L, then netPlaceType.
                    callback.onCompleted(1, envModelId, dialog_et_input_Notice.getText().toString(), dialog_et_userName.getText().toString(), backgroundUrl, 0L, netPlaceType);
                }
                dismiss();
                break;
            case R.id.dialog_tv_cancel:
                dismiss();
                break;
            case R.id.dialog_tv_Scene:
                // Opens the scene picker primed with the current envModelId and roomType; its
                // result overwrites this dialog's scene fields.
                new Dialog_Modelling_Live_Room_Scene_List(mCtx, envModelId, addRole, roomType).setSelectedCallback(new Dialog_Modelling_Live_Room_Scene_List.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(String name, long envModelId, String text, int netPlaceType) {
                        // The picker's first argument is stored as the cover URL and its third
                        // becomes the scene label; the outer fields need
                        // Dialog_Unity_Establish_LiveRoom.this because the parameters shadow them.
                        backgroundUrl = name;
                        Dialog_Unity_Establish_LiveRoom.this.netPlaceType = netPlaceType;
                        Dialog_Unity_Establish_LiveRoom.this.envModelId = envModelId;
                        dialog_tv_Scene.setText(text);
                    }

                    @Override
                    public void onCompletedGtoAi() {
                        /**
                         * 跳转到生成图片页面
                         */
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        // Starts Act_CreatePicture for a result with the re-edit flag set to 1;
                        // this dialog is not dismissed here, and the result is not handled in this
                        // class.
                        baseIntent_carryData.setReedit(1);
                        IntentData.startNewActivityForResult(mCtx, Act_CreatePicture.class, baseIntent_carryData);
                    }
                }).show();
                break;
            case R.id.dialog_selectTaiben:
                if (callback != null) {
                    // Script selection is left to the owner, with 0 passed as the id.
                    callback.onSelectedLabel(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so configuration can be chained before show().
     */
    public Dialog_Unity_Establish_LiveRoom setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int type, long envModelId, String text, String content, String liveRoomCover, long liveRoomPlayId, int netPlaceType);

        void onSelectedLabel(int liveRoomPlayId);

        void onCenterClick(int type);
    }
}
