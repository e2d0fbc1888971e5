/*
 * Lets a user create a sub-world or, when the passed world has a positive id, edit, leave or
 * dissolve an existing one. Text watchers keep an in-memory Entity_Sub_World in step with the
 * name, description and rule fields. The cover comes from the camera, the gallery or an AI image
 * screen. A gallery image is decoded, saved to a file and uploaded to OSS, and the upload result
 * or the AI URL reaches the views through a main-thread Handler as message 1111 or 1112. After the
 * server accepts a create or an edit, the world's IM group, whose id is "group_world_" plus the
 * world id, is given the name and a cover URL rooted at OssParamWarehouse.OSS_Start_Str.
 */
package com.calnonor.app.ui.modelling.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CreateWorld;
import com.calnonor.app.networkutils.networkmodel.Network_FindWorldAll;
import com.calnonor.app.networkutils.networkmodel.Network_QuitWorld;
import com.calnonor.app.networkutils.networkmodel.Network_SubWorldModifyWorld;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.OssParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.firstsetting.dialog.Dialog_Ai_Settings_LogHead;
import com.calnonor.app.ui.activity.firstsetting.view.ClipHeaderActivity;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.Camera_Rota;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.FileUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the click listener for the icon label, the create button and the control button;
 * onClick chooses a branch by comparing the clicked view reference against each field.
 */
public class Act_Legion_Sub_WorldSetting extends Base_Activity implements View.OnClickListener, Handler.Callback {
    private View_TitleBar titleBar_communityCreator;
    private AppCompatEditText edit_communityCreator_legionName;
    private AppCompatTextView tv_communityCreator_legionIcon;
    private AppCompatEditText edit_communityCreator_legionDesc;
    private AppCompatTextView tv_communityCreator_createLegion;
    private AppCompatTextView tv_communityCreator_legionControl;
    private RelativeLayout bottomLayout_legionCreator;
    private AppCompatEditText edit_communityCreator_rule;
    private Dialog_Ai_Settings_LogHead callingPictures;
    private Entity_User loginUser;
    /**
     * The one mutable model for the screen. The text watchers, the handler messages and
     * requestLegionDetail all write into whatever object this field holds at that moment, and the
     * submit and modify requests read it back.
     */
    private Entity_Sub_World entity_legion;
    /**
     * Set only when the launching intent carried data. quitLegion, destroyLegion and
     * modifyLegionInfo tolerate null, but submitCommunityInfo dereferences it directly.
     */
    private Entity_AddRole addRole;

    /**
     * Request codes passed to startActivityForResult. The gallery pick launched after a camera
     * capture or a permission grant uses the literal 555 instead, which onActivityResult routes
     * together with RESULT_PICK.
     */
    private final static int RESULT_CAPTURE = 100;
    private final static int RESULT_PICK = 101;
    private final static int CROP_PHOTO = 102;
    /**
     * A fixed file name in the external storage root, so each capture overwrites the previous one.
     */
    private File tempCameraFile = null;
    /**
     * Only the value 1 selects the edit title in initView; every other value, including 0 when no
     * intent data arrived, selects the create title.
     */
    private int functionCode;


    @Override
    protected void getCurrentIntent() {
        // initView reads functionCode, so this must run before initView. If the INTENT_MODEL extra
        // is missing, entity_legion stays null until initData, functionCode stays 0 and addRole
        // stays null.
        BaseIntent_CarryData intent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intent_carryData != null) {
            entity_legion = intent_carryData.getTemp_SubWorld();
            functionCode = intent_carryData.getFunctionCode();
            addRole = SharedPreferenceUtil.getSelectedAddRole();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_legin_sub_world_setting;
    }

    @Override
    protected void initView() {
        titleBar_communityCreator = findViewById(R.id.titleBar_communityCreator);
        edit_communityCreator_legionName = findViewById(R.id.edit_communityCreator_communityName);
        tv_communityCreator_legionIcon = findViewById(R.id.tv_communityCreator_communityIcon);
        edit_communityCreator_legionDesc = findViewById(R.id.edit_communityCreator_communityDesc);
        edit_communityCreator_rule = findViewById(R.id.edit_communityCreator_rule);
        bottomLayout_legionCreator = findViewById(R.id.bottomLayout_communityCreator);
        tv_communityCreator_createLegion = findViewById(R.id.tv_communityCreator_createCommunity);
        tv_communityCreator_legionControl = findViewById(R.id.tv_communityCreator_legionControl);
        callingPictures = new Dialog_Ai_Settings_LogHead(getContext());
        if (functionCode == 1) {
            titleBar_communityCreator.setTitleText("编辑次世界");
        } else {
            titleBar_communityCreator.setTitleText("创建次世界");
        }

    }

    @Override
    protected void initData() {
        loginUser = VCApplication.getInstance().getUserEntity();
        // Guarantees a non-null model for the watchers and requests. A new empty world has no
        // positive id, so redrawLegionPage shows the create layout.
        if (entity_legion == null) {
            entity_legion = new Entity_Sub_World();
        }
        tempCameraFile = new File(Environment.getExternalStorageDirectory(), "fileImg.jpg");
        redrawLegionPage();
    }


    /**
     * A positive getAvatarWorldId is the test for an existing world throughout this class. Once
     * the watchers from initListener are attached, each setText here also runs them, so the
     * entity's name, description and rule are rewritten from the field text, and the description
     * and rule lose their tabs and line breaks.
     */
    private void redrawLegionPage() {
        if (entity_legion != null && entity_legion.getAvatarWorldId() > 0) {
            // Example: a stored name " Alpha\n" is shown as "Alpha".
            edit_communityCreator_legionName.setText(entity_legion.getWorldName().trim().replace("\n", ""));
            if (StringUtil.isNotBlank(entity_legion.getDescription().trim())) {
                edit_communityCreator_legionDesc.setText(entity_legion.getDescription().trim());
            } else {
                edit_communityCreator_legionDesc.setText("");
            }
            if (StringUtil.isNotBlank(entity_legion.getRule().trim())) {
                edit_communityCreator_rule.setText(entity_legion.getRule().trim());
            } else {
                edit_communityCreator_rule.setText("");
            }
            // Edit mode: the bottom layout is hidden, and saving moves to the title bar's right
            // text, which calls modifyLegionInfo.
            bottomLayout_legionCreator.setVisibility(View.GONE);
            titleBar_communityCreator.setRightText("确定", R.color.word_color_272E36, 0);
            titleBar_communityCreator.setTitleRigthListener(() -> {
                // Re-checks the id at tap time because requestLegionDetail may have replaced
                // entity_legion since the listener was set.
                if (entity_legion != null && entity_legion.getAvatarWorldId() > 0) {
                    modifyLegionInfo(entity_legion);
                }
            });
        } else {
            // Create mode: the bottom layout with the create button is shown, the quit or dissolve
            // control is hidden, and the icon label accepts taps.
            bottomLayout_legionCreator.setVisibility(View.VISIBLE);
            tv_communityCreator_legionControl.setVisibility(View.GONE);
            tv_communityCreator_legionIcon.setClickable(true);
        }
    }

    @Override
    protected void initListener() {
        titleBar_communityCreator.setGoBackBtnListener(this::finish);
        edit_communityCreator_legionName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the name exactly as typed. Trimming and line-break removal happen only in
                // modifyLegionInfo and redrawLegionPage, so the create request sends the raw text.
                entity_legion.setWorldName(edit_communityCreator_legionName.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_communityCreator_legionIcon.setOnClickListener(this);
        edit_communityCreator_legionDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed span, so the stored description is
                // rebuilt from the full text on each keystroke.
                String str = edit_communityCreator_legionDesc.getText().toString();
                // Tabs and line breaks are removed; ordinary spaces are kept. For example
                // "a b\nc" is stored as "a bc" while the field still shows the raw text.
                String regEx = "\t|\r|\n";
                // 将所有的\t，\n，\r，\f等字符换成空字符串
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(str);
                str = m.replaceAll("");
                entity_legion.setDescription(str);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_communityCreator_rule.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same stripping as the description: "x\ty" is stored as "xy".
                String str = edit_communityCreator_rule.getText().toString();
                String regEx = "\t|\r|\n";
                // 将所有的\t，\n，\r，\f等字符换成空字符串
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(str);
                str = m.replaceAll("");
                entity_legion.setRule(str);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_communityCreator_createLegion.setOnClickListener(this);
        tv_communityCreator_legionControl.setOnClickListener(this);

        // A cancel, such as a back press or an outside touch, also dismisses the picture dialog.
        callingPictures.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                callingPictures.dismiss();
            }
        });
        // Despite the callback's name, this opens the camera, which writes its picture to
        // tempCameraFile and returns under RESULT_CAPTURE.
        callingPictures.setAlbumClick(new Dialog_Ai_Settings_LogHead.AlbumClick() {
            @Override
            public void onClick() {
                //拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempCameraFile));
                startActivityForResult(intent, RESULT_CAPTURE);
            }
        });
        // Despite the callback's name, this opens a gallery chooser whose result returns under
        // RESULT_PICK.
        callingPictures.setPhotoClick(new Dialog_Ai_Settings_LogHead.PhotographClick() {
            @Override
            public void onClick() {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "请选择图片"), RESULT_PICK);

            }
        });
        // Opens Act_Ai_Make. Its reply is recognised in onActivityResult by result code 10,
        // carrying aiImgUrl and aiDrawPhotoId.
        callingPictures.setAiClick(() -> {
            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
            baseIntent_carryData.setReedit(5);
            baseIntent_carryData.setPiaNovice(true);
            IntentData.startNewActivityForResult(this, Act_Ai_Make.class, baseIntent_carryData);
        });
    }


    @Override
    protected void onResumeData() {
        // Re-read on each resume so the owner checks in onClick compare against the current user,
        // for example after returning from the login screen.
        loginUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    public void onClick(View v) {
        if (v == tv_communityCreator_legionIcon) {
            // Without a login, the icon tap opens Act_Union_Login with request code 1010 instead
            // of the picture dialog.
            if (VCApplication.getInstance().isHasLogin()) {
                // For an existing world, only its creator may change the cover. A new world, with
                // no positive id, skips this check.
                if (entity_legion != null && entity_legion.getAvatarWorldId() > 0 && entity_legion.getCreatorUserId() != loginUser.getUserId()) {
                    ToastUtil.toastLongMessage("仅次世界所有人可以进行编辑");
                } else {
                    // Only the CAMERA permission gates the dialog. When permission is missing, the
                    // rationale dialog or the system prompt requests it with code 1, which
                    // onRequestPermissionsResult handles.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                            new General_ConfirmDialog(
                                    getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "编辑头像需要您授予相机相册操作权限", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doRightJob() {
                                    ActivityCompat.requestPermissions(Act_Legion_Sub_WorldSetting.this, new String[]{Manifest.permission.CAMERA}, 1);
                                }

                                @Override
                                public void doLeftJob() {
                                }
                            }).setTextGrivate(Gravity.CENTER).show();
                        } else {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                        }
                    } else {
                        // Rebuilds the dialog if it is gone. The new instance gets none of the
                        // callbacks set in initListener.
                        if (callingPictures == null) {
                            callingPictures = new Dialog_Ai_Settings_LogHead(getContext());
                        }
                        callingPictures.show();
                    }
                }
            } else {
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, baseIntent_carryData, 1010);
            }
        } else if (v == tv_communityCreator_createLegion) {
            // isUpload is 1 from the start of setHeader until message 1111 or 1112 arrives or the
            // upload fails. Only the create path checks it.
            if (isUpload == 1) {
                ToastUtil.toastLongMessage("封面图正在上传中，请完成上传后再点创建按钮");
            } else {
                submitCommunityInfo();
            }
        } else if (v == tv_communityCreator_legionControl) {
            // Acts only on an existing world with a known user. Members who are not the creator
            // are offered quit, and the creator is offered dissolve.
            if (entity_legion != null && loginUser != null && entity_legion.getAvatarWorldId() > 0) {
                if (entity_legion.getCreatorUserId() != loginUser.getUserId()) {
                    new General_ConfirmDialog(
                            getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "确认要退出[" + entity_legion.getWorldName() + "]次世界嘛？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                        @Override
                        public void doRightJob() {
                            quitLegion(entity_legion.getAvatarWorldId());
                        }

                        @Override
                        public void doLeftJob() {

                        }
                    }).setTextGrivate(Gravity.CENTER).show();
                } else {
                    new General_ConfirmDialog(
                            getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "确认要解散[" + entity_legion.getWorldName() + "]次世界嘛？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                        @Override
                        public void doRightJob() {
                            destroyLegion(entity_legion.getAvatarWorldId());
                        }

                        @Override
                        public void doLeftJob() {

                        }
                    }).setTextGrivate(Gravity.CENTER).show();
                }
            }
        }
    }


    /**
     * Fetches the world by id and, on a usable reply, swaps it in as entity_legion and redraws the
     * page. A null id sends the request without setting an id. Failure and timeout are ignored.
     */
    private void requestLegionDetail(Long legionId) {
        Network_FindWorldAll findLegionDetail = new Network_FindWorldAll();
        if (legionId != null) {
            findLegionDetail.setAvatarWorldId(legionId);
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), findLegionDetail, Entity_Sub_World.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String dataString) {
                Entity_Sub_World legionData = (Entity_Sub_World) responseSupport;
                // A null reply or one without a positive id leaves the current model and page
                // unchanged.
                if (legionData != null && legionData.getAvatarWorldId() > 0) {
                    entity_legion = legionData;
                    redrawLegionPage();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String dataString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * Posts a quit request for the world, with the role id only when a role was selected. Success
     * simply closes the screen.
     */
    private void quitLegion(long legionId) {
        Network_QuitWorld network_quitWorld = new Network_QuitWorld();
        network_quitWorld.setAvatarWorldId(legionId);
        if (addRole != null) {
            network_quitWorld.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), network_quitWorld, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String dataString) {
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String dataString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * Builds the same request type and fields as quitLegion. What differs is the success handling:
     * a result code is set for the caller, and local IM state for the group is cleared before
     * finishing.
     */
    private void destroyLegion(long legionId) {
        Network_QuitWorld network_quitWorld = new Network_QuitWorld();
        network_quitWorld.setAvatarWorldId(legionId);
        if (addRole != null) {
            network_quitWorld.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), network_quitWorld, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String dataString) {
                // Result code 3499 is returned to whichever activity started this one for a
                // result.
                setResult(3499);
                // The local conversation is removed, keyed by the world's IM group id, and the
                // open group chat is force-exited because the group no longer exists.
                ConversationManagerKit.getInstance().deleteConversation("group_world_" + legionId, true);
                GroupChatManagerKit.getInstance().onGroupForceExit();
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String dataString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches both requestPermissions calls in onClick. When the permission is granted,
        // this goes straight to a gallery pick under 555 rather than opening the picture dialog.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent innerIntent = new Intent();
                innerIntent.setAction(Intent.ACTION_PICK);

                innerIntent.setType("image/*");
                startActivityForResult(innerIntent, 555);
            } else {
                ToastUtil.toastLongMessage("未授权无法对此功能进行编辑");
            }
        }
    }

    private int degree;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_CAPTURE://相机操作成功
                // The captured file is not read here. A gallery pick under 555 is launched once
                // the camera reports success and tempCameraFile exists.
                if (resultCode == RESULT_OK && tempCameraFile.exists()) {
                    Intent innerIntent = new Intent();
                    innerIntent.setAction(Intent.ACTION_PICK);

                    innerIntent.setType("image/*");
                    startActivityForResult(innerIntent, 555);
                }
                break;
            // The gallery pick launched after capture or grant (555) and the dialog's gallery pick
            // share this path. The image's EXIF rotation is read into degree before setHeader
            // uploads the image.
            case 555:
            case RESULT_PICK://选择图片

                if (resultCode == RESULT_OK) {
                    Uri imageUri = data.getData();
                    LogManager.i("相册获取绝对路径 " + Camera_Rota.getPath(this, imageUri));
                    degree = Camera_Rota.readPictureDegree(Camera_Rota.getPath(this, imageUri));
                    setHeader(data);
                }
                break;
            // The crop screen's result is passed straight to setHeader without checking
            // resultCode; setHeader returns early on null data.
            case CROP_PHOTO:
                setHeader(data);
                break;
        }

        // Checked for every request code. Any activity that returns result code 10 is treated as
        // the AI picker, and its URL and id are forwarded to the handler as message 1112.
        if (resultCode == 10) {
            String aiImgUrl = data.getStringExtra("aiImgUrl");
            Long aiDrawPhotoId = data.getLongExtra("aiDrawPhotoId", 0);
            LogManager.i("选择的图片" + aiImgUrl);
            Message message = new Message();
            message.obj = aiImgUrl;
            // The long id is carried through the int field sendingUid by way of its decimal
            // string; message 1112 widens it back to long.
            message.sendingUid = Integer.parseInt(String.valueOf(aiDrawPhotoId));
            message.what = 1112;
            handler.sendMessage(message);
        }
    }

    /**
     * Start the crop activity for the picked image
     */
    public void starCropPhoto(Uri data, int degree) {
        if (data == null) {
            return;
        }
        Intent intent = new Intent(getContext(), ClipHeaderActivity.class);
        intent.setData(data);
        intent.putExtra("AvatarSize", 500);// 输出图片大小
        intent.putExtra("degree", degree);
        startActivityForResult(intent, CROP_PHOTO);
    }


    private int isUpload;

    /**
     * 调用摄像头或相册成功后回调（相册）
     */
    public void setHeader(Intent data) {
        // Decodes the chosen image, marks the label as uploading, saves the bitmap as "camera"
        // plus the current milliseconds ".jpg" and uploads that file. The OSS callback later
        // finishes the flow through message 1111.
        Bitmap bitmap = null;
        if (data == null) return;
        if (data.getData() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 decodes the image at full resolution.
            options.inSampleSize = 1;
            try (InputStream imageStream = getContentResolver().openInputStream(data.getData())) {

                bitmap = BitmapFactory.decodeStream(imageStream, null, options);
                tv_communityCreator_legionIcon.setText("正在上传中...");
                // Raised before the upload starts so that the create button is blocked until the
                // handler or onFailed clears it.
                isUpload = 1;
                tv_communityCreator_legionIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_AFB7C5));
            } catch (IOException e) {
                e.printStackTrace();
            }

            File file = FileUtils.saveBitmapFile(bitmap, "camera" + System.currentTimeMillis() + ".jpg");
            if (file != null && file.isFile()) {
                LogManager.i("ready to uploadFile");
                try {
                    // The upload is skipped when no user is loaded, because the user id is part of
                    // the OSS file name.
                    if (loginUser != null) {
                        long userId = loginUser.getUserId();
                        uploadImageToOSS(userId, file);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created with the looper of the thread that constructs the activity, which is the main
     * thread. OSS callbacks and onActivityResult can therefore post view updates here. Any
     * exception thrown while handling a message is printed and swallowed.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    //接收回调，更新界面或者执行其他操作
                    case 1111:
                        // Message 1111 carries the finished upload. Its OSS URL becomes the cover,
                        // the label reads as set, the title bar's right text is enabled and
                        // isUpload is cleared.
                        OSS_Local_FileBeUpload oss_local_fileBeUpload = (OSS_Local_FileBeUpload) msg.obj;
                        if (oss_local_fileBeUpload != null) {
                            entity_legion.setCover(oss_local_fileBeUpload.getFileOSSUrl());
                            tv_communityCreator_legionIcon.setText("设置成功");
                            tv_communityCreator_legionIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                            titleBar_communityCreator.setRightText("确定", R.color.word_color_272E36, 0);
                            titleBar_communityCreator.setRightClickEnable(true);
                            isUpload = 0;
                        }
                        break;
                    case 1112:
                        // Message 1112 carries an AI image URL. The photo id is kept in
                        // aiDrawPhotoId for modifyLegionInfo, and a blank URL leaves the cover and
                        // isUpload untouched.
                        String aiImgUrl = (String) msg.obj;
                        Integer sendingUid = msg.sendingUid;
                        if (sendingUid != null) {
                            aiDrawPhotoId = (long) sendingUid.intValue();
                        }
                        if (StringUtil.isNotBlank(aiImgUrl)) {
                            entity_legion.setCover(aiImgUrl);
                            tv_communityCreator_legionIcon.setText("设置成功");
                            tv_communityCreator_legionIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                            titleBar_communityCreator.setRightText("确定", R.color.word_color_272E36, 0);
                            titleBar_communityCreator.setRightClickEnable(true);
                            isUpload = 0;
                            ToastUtil.toastLongMessage("设置成功");
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Uploads one file as a cover-type OSS object. A completed upload with a legal link reaches
     * the handler as message 1111, and a failure only lowers isUpload.
     */
    private void uploadImageToOSS(final long userId, File file1) throws Exception {
        LogManager.oss("uploadImageToOSS begin\n" + file1.getAbsolutePath());
        //上传
        OSSManager ossManager = new OSSManager(getContext());

        OSS_Local_FileBeUpload oss_local_fileBeUpload = new OSS_Local_FileBeUpload();
        oss_local_fileBeUpload.setFile(file1);
        oss_local_fileBeUpload.setCreateTime(System.currentTimeMillis());
        // The name is the user id, an underscore and the code from CommonUtil.getFourRandomCode;
        // for example, user 42 gives a name beginning with "42_".
        oss_local_fileBeUpload.setFileName(userId + "_" + CommonUtil.getFourRandomCode());
        oss_local_fileBeUpload.setLocalFileUri(file1.getAbsolutePath());
        oss_local_fileBeUpload.setFileType(202);//封面
        ossManager.uploadLocalFile(oss_local_fileBeUpload, 100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String requestId) {
                LogManager.i("OSS upload onCompleted()\n" + JSON.toJSONString(fileBeUpload));
                // Only a reply with a link that passes StringUtil.isLegalLink reaches the handler.
                // A completed reply without such a link posts nothing, so isUpload stays 1.
                if (fileBeUpload != null && StringUtil.isLegalLink(fileBeUpload.getFileOSSUrl())) {
                    Message msg = new Message();
                    msg.obj = fileBeUpload;
                    msg.what = 1111;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> oss_local_fileBeUploads) {
                // Posted to the handler so that the flag changes on the main thread. The label
                // keeps its uploading text.
                handler.post(() -> isUpload = 0);
            }
        });
    }


    /**
     * Creates a world from the current model. On server success, the new world's IM group is given
     * its name and, if a cover was set, its face URL. The details screen opens only after the IM
     * update succeeds.
     */
    private void submitCommunityInfo() {
        Network_CreateWorld network_createLegion = new Network_CreateWorld();
        network_createLegion.setAvatarRoleId(addRole.getAvatarRoleId());
        // Rule and description are trimmed and sent only when not blank; otherwise the request
        // leaves them unset.
        if (StringUtil.isNotBlank(entity_legion.getRule())) {
            network_createLegion.setRule(entity_legion.getRule().trim());
        }
        if (StringUtil.isNotBlank(entity_legion.getDescription())) {
            network_createLegion.setDescription(entity_legion.getDescription().trim());
        }
        // Cover and name are sent as stored, so the name keeps any surrounding spaces the user
        // typed.
        network_createLegion.setCover(entity_legion.getCover());
        network_createLegion.setWorldName(entity_legion.getWorldName());
        RequestManager.getInstance().requestComDataByPost(getContext(), network_createLegion, Entity_Sub_World.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String dataString) {
                Entity_Sub_World temp_legion = (Entity_Sub_World) responseSupport;
                // The local cover decides the branch, but the URL converted is the one in the
                // server reply.
                if (StringUtil.isNotBlank(entity_legion.getCover())) {
                    // Removes everything from "http" through the first ".cn/" or ".com/" (the dots
                    // match any character), leaving the object path. For a host ending in .com,
                    // "cover/a.jpg" is what remains, and it is then joined to OSS_Start_Str with a
                    // slash.
                    String oninOssStr = temp_legion.getCover().replaceAll("(http)(.*?)(.cn/|.com/)", "");
                    String resultOssStr = OssParamWarehouse.OSS_Start_Str + "/" + oninOssStr;
                    V2TIMGroupInfo v2TIMGroupInfo = new V2TIMGroupInfo();
                    v2TIMGroupInfo.setGroupID("group_world_" + temp_legion.getAvatarWorldId());
                    v2TIMGroupInfo.setFaceUrl(resultOssStr);
                    v2TIMGroupInfo.setGroupName(temp_legion.getWorldName());
                    V2TIMManager.getGroupManager().setGroupInfo(v2TIMGroupInfo, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            // An IM failure is only logged, so the screen stays open even though
                            // the server has already created the world.
                            LogManager.i("modify group icon failed, code:" + code + "|desc:" + desc);
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtil.toastLongMessage("次世界创建成功");
                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                            baseIntent_carryData.setTemp_SubWorld(temp_legion);
                            // The details screen receives the created world and function code 666.
                            baseIntent_carryData.setFunctionCode(666);
                            IntentData.startNewActivity(getContext(), Act_Sub_WorldDetails.class, baseIntent_carryData);
                            finish();
                        }
                    });
                } else {

                    // Without a cover, the group receives only its name.
                    V2TIMGroupInfo v2TIMGroupInfo = new V2TIMGroupInfo();
                    v2TIMGroupInfo.setGroupID("group_world_" + temp_legion.getAvatarWorldId());
                    v2TIMGroupInfo.setGroupName(temp_legion.getWorldName());
                    V2TIMManager.getGroupManager().setGroupInfo(v2TIMGroupInfo, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            LogManager.i("modify group icon failed, code:" + code + "|desc:" + desc);
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtil.toastLongMessage("次世界创建成功");
                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                            baseIntent_carryData.setTemp_SubWorld(temp_legion);
                            baseIntent_carryData.setFunctionCode(666);
                            IntentData.startNewActivity(getContext(), Act_Sub_WorldDetails.class, baseIntent_carryData);
                            finish();
                        }
                    });

                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String dataString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    private Long aiDrawPhotoId;

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        return false;
    }

    /**
     * Saves edits to an existing world, then mirrors them into the IM group. The AI photo id is
     * sent only when an AI image was chosen in this session.
     */
    private void modifyLegionInfo(Entity_Sub_World modifyLegion) {
        Network_SubWorldModifyWorld network_modifyLegion = new Network_SubWorldModifyWorld();
        network_modifyLegion.setAvatarWorldId(modifyLegion.getAvatarWorldId());
        if (aiDrawPhotoId != null) {
            network_modifyLegion.setAiDrawPhotoId(aiDrawPhotoId);
        }
        // The name is trimmed with line breaks removed. The description and rule are sent as the
        // watchers stored them, with tabs and line breaks already stripped.
        network_modifyLegion.setWorldName(modifyLegion.getWorldName().trim().replace("\n", ""));
        network_modifyLegion.setCover(modifyLegion.getCover());
        network_modifyLegion.setDescription(modifyLegion.getDescription());
        network_modifyLegion.setRule(modifyLegion.getRule());
        if (addRole != null) {
            network_modifyLegion.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // IM updates start only after the server accepts the change; failure and timeout are
        // silent.
        RequestManager.getInstance().requestComDataByPost(getContext(), network_modifyLegion, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String dataString) {
                V2TIMGroupInfo v2TIMGroupInfo = new V2TIMGroupInfo();
                // With a cover, a first group update sends the converted face URL, and its success
                // refreshes the details.
                if (StringUtil.isNotBlank(entity_legion.getCover())) {
                    String oninOssStr = modifyLegion.getCover().replaceAll("(http)(.*?)(.cn/|.com/)", "");
                    String resultOssStr = OssParamWarehouse.OSS_Start_Str + "/" + oninOssStr;
                    v2TIMGroupInfo.setGroupID("group_world_" + modifyLegion.getAvatarWorldId());
                    v2TIMGroupInfo.setFaceUrl(resultOssStr);
                    LogManager.i("头像地址 " + resultOssStr);
                    V2TIMManager.getGroupManager().setGroupInfo(v2TIMGroupInfo, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            LogManager.i("modify group icon failed, code:" + code + "|desc:" + desc);
                            ToastUtil.toastLongMessage("修改群头像失败, code = " + code + ", info = " + desc);
                        }

                        @Override
                        public void onSuccess() {
                            requestLegionDetail(modifyLegion.getAvatarWorldId());
                        }
                    });
                }
                // The same group-info object is reused, so this second update carries the name
                // plus the face URL if the branch above set one.
                v2TIMGroupInfo.setGroupID("group_world_" + modifyLegion.getAvatarWorldId());
                v2TIMGroupInfo.setGroupName(entity_legion.getWorldName());
                V2TIMManager.getGroupManager().setGroupInfo(v2TIMGroupInfo, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogManager.i("modify group icon failed, code:" + code + "|desc:" + desc);
                        ToastUtil.toastLongMessage("修改群头像失败, code = " + code + ", info = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        // Shows success, starts a detail refresh and closes the screen. Error
                        // callbacks show the IM code and message but keep the screen open.
                        ToastUtil.toastLongMessage("次世界修改成功");
                        requestLegionDetail(modifyLegion.getAvatarWorldId());
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String dataString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

}
