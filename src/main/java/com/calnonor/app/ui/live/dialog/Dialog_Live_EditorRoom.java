/*
 * Presents a bottom sheet for editing an existing live room's settings, prefilled from a
 * LiveRoomBean when one is given. The IP, scene and script rows each open a child picker dialog,
 * and that picker's callback writes the chosen ids back into this dialog's fields and labels.
 * Background upload is handed outward: the upload row asks the callback to start it, and the owner
 * later reports the resulting URL through setContent. Pressing save passes the collected ids and
 * the two text inputs to the same callback, then closes the dialog.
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

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Live_NewPlay;
import com.calnonor.app.datamodel.Entity_RoomSubjectList;
import com.calnonor.app.datamodel.Entity_Script_IP;
import com.calnonor.app.datamodel.LiveRoomBean;
import com.calnonor.app.datamodel.unityscript.Entity_EnvModel;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Live_EditorRoom extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private RelativeLayout dialog_selectTaiben;
    private OnSelectCompletedCallback callback;
    private List<Entity_EnvModel> envModelEntities;
    private List<Entity_Script_IP> ipList;
    private final List<Entity_RoomSubjectList> themeList = new ArrayList<>();
    /**
     * Each IP pick appends its id here, in order and including repeats. The list is handed to the
     * save callback alongside the single current ipId.
     */
    private final List<Long> ipIdList = new ArrayList<>();
    private Dialog_Live_Select_Taiben dialogLiveSelectTaiben = null;
    private AppCompatTextView dialog_tv_selected_IP;
    private AppCompatTextView dialog_tv_Scene;
    private AppCompatEditText dialog_et_userName;
    private AppCompatEditText dialog_et_input_Notice;
    private AppCompatTextView dialog_tv_upload;
    private AppCompatTextView dialog_tv_CreateLiveRoom;
    private AppCompatTextView dialog_tv_cancel;
    private AppCompatTextView dialog_tv_playName;

    private AppCompatTextView dialog_tv_Notice_number;
    private String ipName;
    private String envModelName;
    private String notice;
    private long ipId;
    private long envModelId;
    private int roomType;
    /**
     * Stays null until setContent is called, and is passed to the save callback as is.
     */
    private String backgroundUrl;
    private final LiveRoomBean liveRoomBean;
    /**
     * Starts from the bean's value and is replaced whenever a script is picked; it is sent back on
     * save.
     */
    private long piaLiveRoomPlayId;

    /**
     * liveRoomBean may be null, in which case every id starts at zero and the inputs keep their
     * layout defaults.
     */
    public Dialog_Live_EditorRoom(Context context, LiveRoomBean liveRoomBean) {
        super(context, R.style.dialog_Translucent);
        this.liveRoomBean = liveRoomBean;
        mCtx = context;

    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_settingroom, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // Width takes the full screen and height takes 80 percent of it, so on a 1080 x 2400
        // display the sheet is 1080 x 1920 pixels, anchored at the bottom.
        lp.width = (int) (1.0 * displayMetrics.widthPixels);
        lp.height = (int) (0.8 * displayMetrics.heightPixels);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.myStyle);
        window.setBackgroundDrawableResource(R.color.transparent);
        this.setCancelable(true);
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
        dialog_tv_CreateLiveRoom.setText("保存");
        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        dialog_selectTaiben = findViewById(R.id.dialog_selectTaiben);
        dialog_tv_playName = findViewById(R.id.dialog_tv_playName);

        // Only the ids and the text fields are copied from the bean unconditionally. The scene and
        // IP labels keep their layout defaults when the bean's names are blank.
        if (liveRoomBean != null) {
            piaLiveRoomPlayId = liveRoomBean.getPiaLiveRoomPlayId();
            ipId = liveRoomBean.getIpId();
            envModelId = liveRoomBean.getEnvModelId();
            roomType = liveRoomBean.getRoomType();
            dialog_et_userName.setText(liveRoomBean.getRoomName());
            dialog_et_input_Notice.setText(liveRoomBean.getNotice());
            dialog_tv_playName.setText(liveRoomBean.getPlayName());
            if (StringUtil.isNotBlank(liveRoomBean.getEnvName())) {
                dialog_tv_Scene.setText(liveRoomBean.getEnvName());
            }
            if (StringUtil.isNotBlank(liveRoomBean.getIpName())) {
                dialog_tv_selected_IP.setText(liveRoomBean.getIpName());
            }
        }

        // Sets the counter once for the prefilled notice, because the watcher below only fires on
        // later edits. For example, a 12-character notice shows 12/240.
        dialog_tv_Notice_number.setText(dialog_et_input_Notice.length() + "/" + "240");
    }

    @Override
    protected void initData() {

    }

    /**
     * Uses the views found in initView, so it must run after initView.
     */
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the whole field rather than the changed range, so the count stays correct
                // after pastes and deletions.
                String content = dialog_et_input_Notice.getText().toString();//获取输入框内容
                dialog_tv_Notice_number.setText(content.length() + "/" + "240");

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        dialog_et_userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = dialog_et_userName.getText().toString();//获取输入框内容
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Called by the owner after an upload was requested through onCenterClick(1). A null or blank
     * URL shows the in-progress label, and any other URL shows the uploaded label. It writes to a
     * view found in initView, so initView must have run first.
     */
    public void setContent(String fileUrl) {
        backgroundUrl = fileUrl;
        if (StringUtil.isNotBlank(backgroundUrl)) {
            dialog_tv_upload.setText("已上传");
        } else {
            dialog_tv_upload.setText("正在上传...");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_tv_selected_IP:
                // The picker opens with the current ipId preselected. The callback's id argument,
                // not a field of the entity, becomes the new ipId, and a null entity leaves
                // everything unchanged.
                new Dialog_Live_Room_Ip_List(mCtx, ipId).setSelectedCallback(new Dialog_Live_Room_Ip_List.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(Object object, long id) {
                        Entity_Script_IP entity_iP_object = (Entity_Script_IP) object;
                        if (entity_iP_object != null) {
                            ipId = id;
                            ipIdList.add(ipId);
                            dialog_tv_selected_IP.setText(entity_iP_object.getIpName());
                        }
                    }

                }).show();
                break;
            case R.id.dialog_tv_Scene://场景
                // Unlike the IP case, the new envModelId is read from the entity itself and the id
                // argument is ignored.
                new Dialog_Live_Room_Scene_List(mCtx, envModelId).setSelectedCallback(new Dialog_Live_Room_Scene_List.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(Object object, long id) {
                        Entity_EnvModel entity_iP_object = (Entity_EnvModel) object;
                        if (entity_iP_object != null) {
                            envModelId = entity_iP_object.getEnvModelId();
                            dialog_tv_Scene.setText(entity_iP_object.getEnvName());
                        }
                    }
                }).show();
                break;

            case R.id.dialog_tv_upload://上传背景
                if (callback != null) {
                    callback.onCenterClick(1);
                }
                break;
            case R.id.dialog_tv_CreateLiveRoom:
                if (callback != null) {
                    // Arguments map onto the interface as follows: envModelId goes to id, the
                    // notice text goes to eName and the room name goes to labelTag. The dialog
                    // closes whether or not a callback is set.
                    callback.onCompleted(1, envModelId, ipIdList, dialog_et_input_Notice.getText().toString(), dialog_et_userName.getText().toString(), roomType, backgroundUrl, ipId, piaLiveRoomPlayId);
                }
                dismiss();
                break;

            case R.id.dialog_tv_cancel:
                dismiss();
                break;
            case R.id.dialog_selectTaiben:
                // The script picker is seeded with the bean's original play id, or 0 without a
                // bean, not with a play chosen earlier in this dialog.
                dialogLiveSelectTaiben = new Dialog_Live_Select_Taiben(mCtx, liveRoomBean != null ? liveRoomBean.getPiaLiveRoomPlayId() : 0, 1).setSelectedCallback(new Dialog_Live_Select_Taiben.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int confirm, long id, List<Long> idList, String eName, String labelTag, String fileUrl, long longId) {

                    }

                    @Override
                    public void onCenterClick(int position, Entity_Live_NewPlay object) {
                        // The scene name and env id are overwritten only when the script provides
                        // them, so a script without a scene keeps the earlier scene. The play id
                        // and play name are always replaced.
                        if (object != null) {
                            if (StringUtil.isNotBlank(object.getEnvModelName())) {
                                dialog_tv_Scene.setText(object.getEnvModelName());
                            }
                            if (object.getEnvModelId() > 0) {
                                envModelId = object.getEnvModelId();
                            }
                            piaLiveRoomPlayId = object.getPiaLiveRoomPlayId();
                            dialog_tv_playName.setText(object.getPlayName());
                        }
                    }
                });
                dialogLiveSelectTaiben.show();
                break;
            default:
                break;

        }
    }

    /**
     * Returns this so the call can be chained with show().
     */
    public Dialog_Live_EditorRoom setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Implemented by the owner: onCompleted carries the saved settings, and onCenterClick(1)
     * requests a background upload.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(int confirm, long id, List<Long> idList, String eName, String labelTag, int roomType, String fileUrl, long ipId, long piaLiveRoomPlayId);

        void onCenterClick(int position);
    }
}
