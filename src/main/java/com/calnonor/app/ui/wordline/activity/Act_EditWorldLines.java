/*
 * Lets a user create a world line or edit a saved one: its name, description, main and preview
 * images, and its lists of roles and props. The world passed in the intent picks the mode: with
 * it, each role or prop change is sent to the server right away with world op flag 2, and the
 * returned lists refill both adapters; without it, role and prop changes collect in the two
 * request lists until the save sends them with op flag 1. Images go through a camera permission
 * check, a camera or gallery dialog, the request-code branches of onActivityResult, and setHeader,
 * which uploads the file to OSS. The upload callback posts the resulting URL to the handler, which
 * stores it in worldImg or thumbnailImg, and every later edit request includes those fields. The
 * request lists, the response lists and the isMainCover flag are shared between these callbacks,
 * so their clear-then-add order matters.
 */
package com.calnonor.app.ui.wordline.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldPropEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldPropResponse;
import com.calnonor.app.datamodel.AvatarAiWorldResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleTemplateResponse;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Event_AiWorldInfo;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EditAiWorld;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiWorld;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.firstsetting.dialog.Dialog_Settings_LogHead;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.live.utils.Util;
import com.calnonor.app.ui.wordline.adapter.Adapter_EditWorldLineProp;
import com.calnonor.app.ui.wordline.adapter.Adapter_EditWorldLineRole;
import com.calnonor.app.ui.wordline.dialog.Dialog_WorldLineSelectRole;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.Camera_Rota;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for creating or editing a world line: name, description, main and preview images, and its
 * role and prop lists. Role and prop changes are sent one at a time; the save button sends the
 * name, description and images, and on a new world line the roles and props added before it.
 */
public class Act_EditWorldLines extends Base_Activity implements View.OnClickListener {
    /**
     * View fields are looked up in initView; initListener dereferences them and both adapters, so
     * it needs initView to have run first.
     */
    private AppCompatImageView img_playing_back;
    private AppCompatTextView tv_ai_worldNameTitle;
    private AppCompatEditText edit_WorldLine_text;
    private AppCompatEditText edit_WorldLine_describe_text;
    private AppCompatImageView img_MainCover;
    private AppCompatImageView img_thumbnail_Cover;
    private RecyclerView rec_edit_scriptRoleList;
    private Adapter_EditWorldLineRole adapterScriptRole;
    private RecyclerView rec_edit_scriptPropList;
    private Adapter_EditWorldLineProp adapterEditWorldLineProp;
    private AppCompatTextView tv_worldLine_addRole;
    private AppCompatTextView tv_worldLine_addProp;
    private AppCompatTextView tv_edit_determine;


    /**
     * Built in initView and rebuilt in selectPicture if null. Its setAlbumClick callback launches
     * the camera and its setPhotoClick callback launches the gallery picker.
     */
    private Dialog_Settings_LogHead callingPictures;// 唤起相册

    // 拍照
    private static final int RESULT_CAPTURE = 100;
    // 相册
    private static final int RESULT_PICK = 101;
    // 裁剪
    private static final int CROP_PHOTO = 102;

    /**
     * Set in initData to a fixed file in the external storage root. The camera writes there
     * through EXTRA_OUTPUT, and the RESULT_CAPTURE branch reads it back only if it exists, so each
     * capture overwrites the previous one.
     */
    private File tempCameraFile = null;// 拍照
    /**
     * Read once in initData. Its user id prefixes each upload's file name, and when it is null
     * setHeader uploads nothing.
     */
    private Entity_User loginUser;

    /**
     * Set only by the handler after an upload. It stays null in edit mode even though initView
     * shows the saved images, so a save with no new image leaves the image fields out of the
     * request.
     */
    private String worldImg; // 世界线主图
    private String thumbnailImg; // 世界线预览图

    /**
     * Set by the cover click right before selectPicture. uploadImageToOSS copies it when an upload
     * starts, so a later click cannot redirect a pending upload to the other slot.
     */
    private boolean isMainCover;// 当前图片是否为主图


    private int isUpload;// 图片上传状态，上传完成后置 0

    /**
     * Created with no Looper argument while the activity is being built, so it runs on the main
     * thread. The upload callback posts here so the Glide loads and field writes happen on that
     * thread. The target slot is the value of isMainCover when the upload began, carried in
     * arg1 (1 for the main image).
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                OSS_Local_FileBeUpload fileBeUpload = (OSS_Local_FileBeUpload) msg.obj;
                // A message with no upload object skips both the slot write and the isUpload
                // reset.
                if (fileBeUpload != null) {
                    if (msg.arg1 == 1) {
                        worldImg = fileBeUpload.getFileOSSUrl();
                        Glide.with(Act_EditWorldLines.this)
                                .load(fileBeUpload.getFileOSSUrl())
                                .placeholder(R.drawable.item_empty_afb7c5)
                                .error(R.drawable.item_empty_afb7c5)
                                .into(img_MainCover);
                    } else {
                        thumbnailImg = fileBeUpload.getFileOSSUrl();
                        Glide.with(Act_EditWorldLines.this)
                                .load(fileBeUpload.getFileOSSUrl())
                                .placeholder(R.drawable.item_empty_afb7c5)
                                .error(R.drawable.item_empty_afb7c5)
                                .into(img_thumbnail_Cover);
                    }
                    isUpload = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Reused for every role request. Single-item edits clear it and add one entry. In create mode,
     * returns from the role settings screen keep appending to it until the save sends it whole.
     */
    private List<AvatarAiWorldRoleEditRequest> aiWorldRoleEditRequestList = new ArrayList<>(); // 角色集合
    /**
     * Same reuse rule as the role list above, for props returned under result code 5555.
     */
    private List<AvatarAiWorldPropEditRequest> aiWorldPropEditRequestList = new ArrayList<>(); // 道具集合

    /**
     * Null means create mode. It is set only in getCurrentIntent and never replaced, so its id and
     * bizStatus are the ones passed in.
     */
    private AvatarAiWorldResponse avatarAiWorldResponse = null; // 当前编辑的世界线
    /**
     * Handed to the role adapter as the same instance each time, cleared and refilled from find or
     * edit responses.
     */
    private List<AvatarAiWorldRoleResponse> avatarAiWorldRoleResponseList = new ArrayList<>(); // 角色集合
    private List<AvatarAiWorldPropResponse> avatarAiWorldPropResponseArrayList = new ArrayList<>(); // 道具集合
    /**
     * Overwritten by every successful edit call and read only inside that callback.
     */
    private Event_AiWorldInfo response = null; // 编辑接口返回的世界线信息


    @Override
    protected void getCurrentIntent() {
        // A missing extra, or a model that carries no world, leaves avatarAiWorldResponse null and
        // the screen in create mode.
        BaseIntent_CarryData intentModel = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentModel != null){
            avatarAiWorldResponse = intentModel.getAvatarAiWorldResponse();
        }
    }



    @Override
    protected void initView() {
        img_playing_back = findViewById(R.id.img_playing_back);
        tv_ai_worldNameTitle = findViewById(R.id.tv_ai_worldNameTitle);
        edit_WorldLine_text = findViewById(R.id.edit_WorldLine_text);
        edit_WorldLine_describe_text = findViewById(R.id.edit_WorldLine_describe_text);
        img_MainCover = findViewById(R.id.img_MainCover);
        img_thumbnail_Cover = findViewById(R.id.img_thumbnail_Cover);
        callingPictures = new Dialog_Settings_LogHead(getContext());
        rec_edit_scriptRoleList = findViewById(R.id.rec_edit_scriptRoleList);
        // Both adapters are created here because initListener attaches item callbacks to them
        // right after.
        adapterScriptRole = new Adapter_EditWorldLineRole(Act_EditWorldLines.this);
        rec_edit_scriptRoleList.setAdapter(adapterScriptRole);
        rec_edit_scriptPropList = findViewById(R.id.rec_edit_scriptPropList);
        adapterEditWorldLineProp = new Adapter_EditWorldLineProp(Act_EditWorldLines.this);
        rec_edit_scriptPropList.setAdapter(adapterEditWorldLineProp);
        tv_worldLine_addRole = findViewById(R.id.tv_worldLine_addRole);
        tv_worldLine_addProp = findViewById(R.id.tv_worldLine_addProp);

        tv_edit_determine = findViewById(R.id.tv_edit_determine);

        // A saved world with a blank name still gets the add title, and its name box stays empty.
        // For a name "A" the title reads "A编辑".
        if (avatarAiWorldResponse != null){
            if (StringUtil.isNotBlank(avatarAiWorldResponse.getWorldName())){
               tv_ai_worldNameTitle.setText(avatarAiWorldResponse.getWorldName() + "编辑");
                edit_WorldLine_text.setText(avatarAiWorldResponse.getWorldName());
            }else {
                tv_ai_worldNameTitle.setText("添加世界线");
            }
            if (StringUtil.isNotBlank(avatarAiWorldResponse.getDescription())){
                edit_WorldLine_describe_text.setText(avatarAiWorldResponse.getDescription());
            }
            // The saved images are only displayed, not copied into worldImg or thumbnailImg.
            if (StringUtil.isNotBlank(avatarAiWorldResponse.getWorldImg())){
                Glide.with(this).load(avatarAiWorldResponse.getWorldImg())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(img_MainCover);
            }
            if (StringUtil.isNotBlank(avatarAiWorldResponse.getWorldCover())){
                Glide.with(this).load(avatarAiWorldResponse.getWorldCover())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(img_thumbnail_Cover);
            }
        }else {
            tv_ai_worldNameTitle.setText("添加世界线");
        }
    }

    @Override
    protected void initData() {
        loginUser = VCApplication.getInstance().getUserEntity();
        // The path is fixed, so every capture in this screen reuses the same file.
        tempCameraFile = new File(Environment.getExternalStorageDirectory(),
                "fileImg.jpg");
    }

    @Override
    protected void initListener() {
        img_playing_back.setOnClickListener(this);
        tv_worldLine_addRole.setOnClickListener(this);
        tv_worldLine_addProp.setOnClickListener(this);
        img_MainCover.setOnClickListener(this);
        img_thumbnail_Cover.setOnClickListener(this);
        tv_edit_determine.setOnClickListener(this);
        // Role item callback: type 0 deletes after confirmation, type 1 opens role settings for
        // result, and type 2 swaps the role's template. Types 0 and 2 read the id from
        // avatarAiWorldResponse, so they assume edit mode. Other types, or a null item, do
        // nothing, and it always returns false.
        adapterScriptRole.setSelectedListener(new Adapter_EditWorldLineRole.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object obj, boolean isOnFocus) {
                AvatarAiWorldRoleResponse avatarAiWorldRoleResponse = (AvatarAiWorldRoleResponse) obj;
                if (avatarAiWorldRoleResponse != null){
                    switch (type){
                        case 0:
                            General_ConfirmDialog done = new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", "是否确认删除",
                                    "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doLeftJob() {

                                }

                                @Override
                                public void doRightJob() {
                                    // Emptied first so the request carries only this deletion and
                                    // no entries left from an earlier change.
                                    if (aiWorldRoleEditRequestList == null){
                                        aiWorldRoleEditRequestList = new ArrayList<>();
                                    }else {
                                        aiWorldRoleEditRequestList.clear();
                                    }
                                    AvatarAiWorldRoleEditRequest avatarAiWorldRoleEditRequest = new AvatarAiWorldRoleEditRequest();
                                    // Item flag 3 is what the confirmed delete sends for this role
                                    // id.
                                    avatarAiWorldRoleEditRequest.setOpFlag(3);
                                    avatarAiWorldRoleEditRequest.setAvatarAiWorldRoleId(avatarAiWorldRoleResponse.getAvatarAiWorldRoleId());
                                    aiWorldRoleEditRequestList.add(avatarAiWorldRoleEditRequest);
                                    // The blank name and description are dropped by
                                    // network_editAiWorld's isNotBlank checks, and null bizStatus
                                    // and props are dropped too. isClose false makes success
                                    // refill the lists instead of closing.
                                    network_editAiWorld(2, avatarAiWorldResponse.getAvatarAiWorldId(),"","", aiWorldRoleEditRequestList, null, null, false);
                                }
                            });
                            done.setTextGrivate(Gravity.CENTER);
                            done.show();
                            break;
                        case 1:
                            BaseIntent_CarryData intentModel = new BaseIntent_CarryData();
                            intentModel.setAvatarAiWorldRoleResponse(avatarAiWorldRoleResponse);
                            // A result code of 3333 from that screen is read in onActivityResult
                            // as a role edit request.
                            IntentData.startNewActivityForResult(Act_EditWorldLines.this, Act_RoleSetting.class, intentModel);
                            break;
                        case 2:
                            Dialog_WorldLineSelectRole dialog_channel = new Dialog_WorldLineSelectRole(Act_EditWorldLines.this, new Dialog_WorldLineSelectRole.OnItemCloseListener() {
                                @Override
                                public void selectAction(AvatarAiWorldRoleTemplateResponse avatarAiWorldRoleTemplateResponse) {
                                    if (avatarAiWorldRoleTemplateResponse != null){
                                        if (aiWorldRoleEditRequestList == null){
                                            aiWorldRoleEditRequestList = new ArrayList<>();
                                        }else {
                                            aiWorldRoleEditRequestList.clear();
                                        }
                                        AvatarAiWorldRoleEditRequest avatarAiWorldRoleEditRequest = new AvatarAiWorldRoleEditRequest();
                                        // Item flag 2 pairs the existing role id with the template
                                        // id picked in the dialog. The dialog's null selection and
                                        // dismiss send nothing.
                                        avatarAiWorldRoleEditRequest.setOpFlag(2);
                                        avatarAiWorldRoleEditRequest.setAvatarAiWorldRoleId(avatarAiWorldRoleResponse.getAvatarAiWorldRoleId());
                                        avatarAiWorldRoleEditRequest.setAvatarAiWorldRoleTemplateId(avatarAiWorldRoleTemplateResponse.getAvatarAiWorldRoleTemplateId());
                                        aiWorldRoleEditRequestList.add(avatarAiWorldRoleEditRequest);
                                        network_editAiWorld(2, avatarAiWorldResponse.getAvatarAiWorldId(),"","", aiWorldRoleEditRequestList, null, null, false);
                                    }
                                }
                                @Override
                                public void disMiss() {

                                }
                            });
                            dialog_channel.show();
                            break;
                    }
                }
                return false;
            }
        });
        // Prop item callback: type 0 deletes after confirmation and type 1 opens prop settings for
        // result. Prop items have no template swap, and other types do nothing.
        adapterEditWorldLineProp.setSelectedListener(new Adapter_EditWorldLineProp.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object obj, boolean isOnFocus) {
                AvatarAiWorldPropResponse avatarAiWorldPropResponse = (AvatarAiWorldPropResponse) obj;
                if (avatarAiWorldPropResponse != null){
                    switch (type){
                        case 0:
                            General_ConfirmDialog done = new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", "是否确认删除",
                                    "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doLeftJob() {

                                }

                                @Override
                                public void doRightJob() {
                                    if (aiWorldPropEditRequestList == null){
                                        aiWorldPropEditRequestList = new ArrayList<>();
                                    }else {
                                        aiWorldPropEditRequestList.clear();
                                    }
                                    AvatarAiWorldPropEditRequest avatarAiWorldPropEditRequest = new AvatarAiWorldPropEditRequest();
                                    avatarAiWorldPropEditRequest.setOpFlag(3);
                                    avatarAiWorldPropEditRequest.setAvatarAiWorldPropId(avatarAiWorldPropResponse.getAvatarAiWorldPropId());
                                    aiWorldPropEditRequestList.add(avatarAiWorldPropEditRequest);
                                    // Sends only the single prop deletion. The role list argument
                                    // is null, so no role entries go out.
                                    network_editAiWorld(2, avatarAiWorldResponse.getAvatarAiWorldId(),"","", null, aiWorldPropEditRequestList, null, false);
                                }
                            });
                            done.setTextGrivate(Gravity.CENTER);
                            done.show();
                            break;
                        case 1:
                            BaseIntent_CarryData intentModel = new BaseIntent_CarryData();
                            intentModel.setAvatarAiWorldPropResponse(avatarAiWorldPropResponse);
                            // A result code of 5555 from that screen is read in onActivityResult
                            // as a prop edit request.
                            IntentData.startNewActivityForResult(Act_EditWorldLines.this, Act_PropSetting.class, intentModel);
                            break;
                    }
                }
                return false;
            }
        });

        callingPictures.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                callingPictures.dismiss();
            }
        });

        callingPictures.setAlbumClick(new Dialog_Settings_LogHead.AlbumClick() {
            @Override
            public void onClick() {
                // The photo is written to tempCameraFile instead of being returned in the result
                // intent, which is why the RESULT_CAPTURE branch builds its own intent from the
                // file.
                Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 调用android自带的照相机
                cameraintent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(tempCameraFile));

                Act_EditWorldLines.this.startActivityForResult(cameraintent,
                        Act_EditWorldLines.RESULT_CAPTURE);
            }
        });

        callingPictures.setPhotoClick(new Dialog_Settings_LogHead.PhotographClick() {
            @Override
            public void onClick() {
                // The chooser returns the picked image's URI in the result's data under
                // RESULT_PICK.
                Intent picture = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                picture.setType("image/*");
                Act_EditWorldLines.this.startActivityForResult(
                        Intent.createChooser(picture, "请选择图片"),
                        Act_EditWorldLines.RESULT_PICK);
            }
        });
    }

    @Override
    protected void onResumeData() {
        // In edit mode the role and prop lists are refetched, so changes made on the settings
        // screens show up when this screen resumes. Create mode has no saved world to fetch.
        if (avatarAiWorldResponse != null){
            network_findAiWorld();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_playing_back:
                finish();
                break;
            case R.id.img_MainCover:
                // Must be set before selectPicture so the upload knows which slot to fill. When
                // camera permission is missing, only the permission request happens on this tap
                // and the picker dialog does not open.
                isMainCover = true;
                selectPicture();
                break;
            case R.id.img_thumbnail_Cover:
                isMainCover = false;
                selectPicture();
                break;
            case R.id.tv_worldLine_addRole:
                // Passes an empty carry model, unlike the adapter's type 1 path, which puts the
                // chosen role into it.
                BaseIntent_CarryData intentRoleModel = new BaseIntent_CarryData();
                IntentData.startNewActivityForResult(Act_EditWorldLines.this, Act_RoleSetting.class, intentRoleModel);
                break;
            case R.id.tv_worldLine_addProp:
                BaseIntent_CarryData intentPropModel = new BaseIntent_CarryData();
                IntentData.startNewActivityForResult(Act_EditWorldLines.this, Act_PropSetting.class, intentPropModel);
                break;
            case R.id.tv_edit_determine:
                // Name and description must both be non-blank. Otherwise a toast is shown and
                // nothing is sent.
                if (StringUtil.isBlank(edit_WorldLine_text.getText().toString())){
                    ToastUtil.toastLongMessage("请输入世界线名");
                    return;
                }
                if (StringUtil.isBlank(edit_WorldLine_describe_text.getText().toString())){
                    ToastUtil.toastLongMessage("请输入世界线描述");
                    return;
                }
                // Editing keeps the world's current bizStatus. Creating sends none, and sends the
                // roles and props added before it.
                if (avatarAiWorldResponse != null){
                    // Passes null role and prop lists, so the save sends no item changes in edit
                    // mode. isClose true makes success set the result and finish.
                    network_editAiWorld(2, avatarAiWorldResponse.getAvatarAiWorldId(), edit_WorldLine_text.getText().toString(), edit_WorldLine_describe_text.getText().toString(),
                            null, null, avatarAiWorldResponse.getBizStatus(), true);
                }else {
                    // World id 0 is dropped by the greater-than-zero check, so a create request
                    // carries no id.
                    network_editAiWorld(1, 0, edit_WorldLine_text.getText().toString(), edit_WorldLine_describe_text.getText().toString(),
                            aiWorldRoleEditRequestList, aiWorldPropEditRequestList, null, true);
                }
                break;
        }

    }
    /**
     * Builds one edit request from its arguments and sets each optional field only when present:
     * an id above zero, non-blank strings, non-empty lists and a non-null bizStatus. The images
     * always come from the fields, not from arguments. For example, deleting role 9 on world 7
     * sends op flag 2, id 7 and a one-entry role list, plus any image uploaded earlier on this
     * screen. Timeouts and failures are ignored, leaving the screen unchanged.
     */
    private void network_editAiWorld(Integer opFlag, long avatarAiWorldId, String worldName, String worldDescribe,
                                     List<AvatarAiWorldRoleEditRequest> aiWorldRoleList, List<AvatarAiWorldPropEditRequest> aiWorldPropList,
                                     Integer bizStatus, boolean isClose) {
        final Network_EditAiWorld network_editAiWorldSeed = new Network_EditAiWorld();
        network_editAiWorldSeed.setOpFlag(opFlag);
        if (avatarAiWorldId > 0){
            network_editAiWorldSeed.setAvatarAiWorldId(avatarAiWorldId);
        }
        if (StringUtil.isNotBlank(worldName)){
            network_editAiWorldSeed.setWorldName(worldName);
        }
        if (StringUtil.isNotBlank(worldDescribe)){
            network_editAiWorldSeed.setDescription(worldDescribe);
        }
        if (StringUtil.isNotBlank(worldImg)){
            network_editAiWorldSeed.setWorldImg(worldImg);
        }
        if (StringUtil.isNotBlank(thumbnailImg)){ // 背景封面图
            network_editAiWorldSeed.setWorldCover(thumbnailImg);
        }
        if (aiWorldRoleList != null && aiWorldRoleList.size() > 0){
            network_editAiWorldSeed.setAiWorldRoleList(aiWorldRoleList);
        }
        if (aiWorldPropList != null && aiWorldPropList.size() > 0){
            network_editAiWorldSeed.setAiWorldPropList(aiWorldPropList);
        }
        if (bizStatus != null){
            network_editAiWorldSeed.setBizStatus(bizStatus);
        }
        RequestManager.getInstance().requestComDataByPost(this, network_editAiWorldSeed, Event_AiWorldInfo.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onTimeOut() {
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {
            }

            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                response = (Event_AiWorldInfo) o;
                if (isClose){
                    // Result code 10 is set before finish so the screen that started this one
                    // receives it.
                    Act_EditWorldLines.this.setResult(10);
                    finish();
                }else {
                    // With isClose false, the returned role and prop lists replace the adapter
                    // data. notifyDataSetChanged follows each setData so the lists redraw.
                    if (response != null){

                        if (avatarAiWorldRoleResponseList == null){
                            avatarAiWorldRoleResponseList = new ArrayList<>();
                        }else {
                            avatarAiWorldRoleResponseList.clear();
                        }
                        if (response != null && response.getAiWorldRoleList().size() > 0){
                            avatarAiWorldRoleResponseList.addAll(response.getAiWorldRoleList());
                        }
                        adapterScriptRole.setData(avatarAiWorldRoleResponseList);
                        adapterScriptRole.notifyDataSetChanged();


                        if (avatarAiWorldPropResponseArrayList == null){
                            avatarAiWorldPropResponseArrayList = new ArrayList<>();
                        }else {
                            avatarAiWorldPropResponseArrayList.clear();
                        }
                        if (response != null && response.getAiWorldPropList().size() > 0){
                            avatarAiWorldPropResponseArrayList.addAll(response.getAiWorldPropList());
                        }
                        adapterEditWorldLineProp.setData(avatarAiWorldPropResponseArrayList);
                        adapterEditWorldLineProp.notifyDataSetChanged();
                    }
                }

            }
        }, false, true, true);
    }
    /**
     * Fetches the saved world by id with GET. It assumes avatarAiWorldResponse is set, which
     * onResumeData checks before calling. On success it replaces both adapter lists, and timeouts
     * and failures are ignored.
     */
    private void network_findAiWorld() {
        final Network_FindAiWorld network_findAiWorldSeed = new Network_FindAiWorld();
        network_findAiWorldSeed.setAvatarAiWorldId(avatarAiWorldResponse.getAvatarAiWorldId());
        RequestManager.getInstance().requestComDataByGet(this, network_findAiWorldSeed, Event_AiWorldInfo.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onTimeOut() {
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {
            }

            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                Event_AiWorldInfo avatarAiWorld = (Event_AiWorldInfo) o;
                if (avatarAiWorld != null){

                    if (avatarAiWorldRoleResponseList == null){
                        avatarAiWorldRoleResponseList = new ArrayList<>();
                    }else {
                        avatarAiWorldRoleResponseList.clear();
                    }
                    if (avatarAiWorld != null && avatarAiWorld.getAiWorldRoleList().size() > 0){
                        avatarAiWorldRoleResponseList.addAll(avatarAiWorld.getAiWorldRoleList());
                    }
                    adapterScriptRole.setData(avatarAiWorldRoleResponseList);

                    if (avatarAiWorldPropResponseArrayList == null){
                        avatarAiWorldPropResponseArrayList = new ArrayList<>();
                    }else {
                        avatarAiWorldPropResponseArrayList.clear();
                    }
                    if (avatarAiWorld != null && avatarAiWorld.getAiWorldPropList().size() > 0){
                        avatarAiWorldPropResponseArrayList.addAll(avatarAiWorld.getAiWorldPropList());
                    }
                    adapterEditWorldLineProp.setData(avatarAiWorldPropResponseArrayList);
                }
            }
        }, false, true, true);
    }
    // 检查相机权限后弹出选图对话框
    private void selectPicture() {
        // Only the camera permission is checked, even though the dialog also offers the gallery.
        // Request code 1 goes with both permission requests.
        int hasCameraPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            //没有权限，申请权限。
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // 需要向用户说明权限用途
                General_ConfirmDialog done = new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示",
                        "编辑头像需要您授予相机相册操作权限",
                        "取消", "确认", new General_ConfirmDialog.ClickListener() {
                    @Override
                    public void doLeftJob() {

                    }

                    @Override
                    public void doRightJob() {
                        ActivityCompat.requestPermissions(Act_EditWorldLines.this, new String[]{Manifest.permission.CAMERA}, 1);
                    }
                });
                done.setTextGrivate(Gravity.CENTER); // 设置文字显示位置
                done.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else {
            // Guards a null dialog by rebuilding it before showing.
            if (callingPictures == null) {
                callingPictures = new Dialog_Settings_LogHead(getContext());
            }
            callingPictures.show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These result-code branches run before, and apart from, the request-code switch below.
        // Result 3333 carries a role edit and 5555 a prop edit, and both read data without a null
        // check.
        if (resultCode == 3333) {
            Integer opFlag = 2;
            AvatarAiWorldRoleEditRequest avatarAiWorldRoleEditRequest = data.getParcelableExtra("avatarAiWorldRoleEditRequest");
            if (aiWorldRoleEditRequestList == null){
                aiWorldRoleEditRequestList = new ArrayList<>();
            }else if (avatarAiWorldResponse != null){
                // On a saved world line the shared list is emptied first, so each request carries
                // at most the one role change returned here. A null extra sends the request with an
                // empty role list, which is then left out. A new world line keeps each change for
                // its save.
                aiWorldRoleEditRequestList.clear();
            }
            if (avatarAiWorldRoleEditRequest != null){
                aiWorldRoleEditRequestList.add(avatarAiWorldRoleEditRequest);
            }
            if (avatarAiWorldResponse != null){
                // In edit mode this also sends the current name and description text and the saved
                // bizStatus, so unsaved text edits go out with the role change. In create mode
                // nothing is sent and the entry waits for the save.
                network_editAiWorld(opFlag, avatarAiWorldResponse.getAvatarAiWorldId(), edit_WorldLine_text.getText().toString(), edit_WorldLine_describe_text.getText().toString(),
                        aiWorldRoleEditRequestList, null, avatarAiWorldResponse.getBizStatus(), false);
            }
        }else if (resultCode == 5555){
            Integer opFlag = 2;
            AvatarAiWorldPropEditRequest avatarAiWorldPropEditRequest = data.getParcelableExtra("avatarAiWorldPropEditRequest");
            if (aiWorldPropEditRequestList == null){
                aiWorldPropEditRequestList = new ArrayList<>();
            }else if (avatarAiWorldResponse != null){
                // Same clearing rule as the role branch above, applied to props.
                aiWorldPropEditRequestList.clear();
            }
            if (avatarAiWorldPropEditRequest != null){
                aiWorldPropEditRequestList.add(avatarAiWorldPropEditRequest);
            }
            if (avatarAiWorldResponse != null){
                network_editAiWorld(opFlag, avatarAiWorldResponse.getAvatarAiWorldId(), edit_WorldLine_text.getText().toString(), edit_WorldLine_describe_text.getText().toString(),
                        null, aiWorldPropEditRequestList, avatarAiWorldResponse.getBizStatus(), false);
            }
        }

        switch (requestCode) {
            case RESULT_PICK:
                // -1 is Activity.RESULT_OK. The resolved path is only logged, and setHeader
                // resolves the URI again from the intent.
                if (resultCode == -1) {
                    // 得到uri，后面就是将uri转化成file的过程。
                    // 相册获取返回代码
                    String picturePath = Camera_Rota.getPath(this,
                            data.getData());
                    LogManager.i("相册获取绝对路径 " + picturePath);
                    setHeader(data);
                }
                break;
            case RESULT_CAPTURE:
                // 调用摄像头返回代码
                if (resultCode == -1 && tempCameraFile.exists()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    intent.setData(Uri.fromFile(tempCameraFile));
                    setHeader(intent);
                }
                break;
            case CROP_PHOTO:
                // 裁剪返回
                setHeader(data);
                break;
        }
    }

    /**
     * 上传所选图片
     */
    public void setHeader(Intent mIntent) {
        // A cancelled result can deliver a null intent. That, or a null URI, ends the call with no
        // upload.
        if (mIntent == null) {
            return;
        }
        File filePath;
        Uri selectedImage = mIntent.getData();

        if (selectedImage != null) {
            try {
                filePath = new File(Util.getFilePath(Act_EditWorldLines.this, selectedImage));
            } catch (URISyntaxException e) {
                // A URISyntaxException from path resolution is rethrown unchecked, not caught
                // here.
                throw new RuntimeException(e);
            }
            // Only an existing regular file is uploaded. A missing path or a directory is skipped
            // silently.
            if (filePath.isFile()) {
                //-----------准备文件，开始上传---------------------
                LogManager.i("ready to uploadFile");
                try {
                    if (null != this.loginUser) {
                        uploadImageToOSS(this.loginUser.getUserId(), filePath);
                    }
                } catch (Exception e) {
                    // Exceptions from upload setup are only printed, and the image slot keeps its
                    // old value.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 直接上传到OSS服务器
     *
     * @param userId:     用户ID
     * @param uploadFile: 要上传的FILE
     * @throws Exception: Exception
     */
    private void uploadImageToOSS(final long userId, File uploadFile) throws Exception {
        LogManager.oss("uploadImageToOSS begin" + "\n" + uploadFile.getAbsolutePath());
        final OSSManager ossManager = new OSSManager(getContext());
        // Captured now so the handler message targets the slot chosen when this upload started,
        // even if the user taps the other image before it completes.
        final boolean mainCover = isMainCover;
        OSS_Local_FileBeUpload FileDto = new OSS_Local_FileBeUpload();
        FileDto.setFile(uploadFile);
        FileDto.setCreateTime(System.currentTimeMillis());

        StringBuilder fileName = new StringBuilder();
        // The name is the user id, an underscore and a four-character random code. For user 42 it
        // starts with "42_".
        fileName.append(userId).append('_').append(CommonUtil.getFourRandomCode());
        FileDto.setFileName(fileName.toString());
        FileDto.setLocalFileUri(uploadFile.getAbsolutePath());
        FileDto.setFileType(202);

        ossManager.uploadLocalFile(FileDto, 100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload fileDto, String ossRequestID) {
                LogManager.i("OSS upload onCompleted()" + "\n" + JSON.toJSONString(fileDto));
                // Only a URL that passes isLegalLink is posted. Otherwise, and in onFailed, no
                // message is sent and the image slot is unchanged.
                if (fileDto != null && StringUtil.isLegalLink(fileDto.getFileOSSUrl())) {
                    Message message = new Message();
                    message.obj = fileDto;
                    message.arg1 = mainCover ? 1 : 0;
                    // The handler receives the message and writes the URL field and loads the
                    // image view.
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> failureList) {

            }
        });
    }

    /**
     * Maps the EXIF orientation tag to degrees: 90, 180 or 270 for the matching rotate values.
     * Every other orientation, a missing tag, or an unreadable file gives 0.
     */
    public int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 读取图片中相机方向信息
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Returns a new bitmap rotated by angle degrees with filtering on. For example, 90 on a
     * 400x300 bitmap gives 300x400.
     */
    public Bitmap rotaingImageView(int angle, Bitmap bitmapOrg) {
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0,
                bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);

        return resizedBitmap;
    }

    @Override
    protected int getLayoutId() {
        // The layout that holds every view id looked up in initView.
        return R.layout.act_edit_world_lines;
    }

}
