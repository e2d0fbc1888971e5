/*
 * Screen for creating a new legion, or for viewing, editing, quitting or dissolving an existing
 * one, with a single Entity_Legion as the shared state for all of it. The legion comes from the
 * launching intent and, once the page is drawn, text watchers and pickers write every edit back
 * into that entity, which the create and modify requests then send. redrawLegionPage chooses the
 * mode from the legion id and from whether the logged-in user is its creator. The icon path runs
 * from a camera permission check to a camera or gallery dialog, then a crop activity, a local
 * JPEG, an OSS upload and finally the handler, which stores the uploaded URL as headImg. After the
 * server accepts a create or modify, the legion id is used as the IM group id to push the face URL
 * or name to the V2TIM group manager.
 */
package com.calnonor.app.ui.legion.create;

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
import android.os.Parcelable;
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
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddLegion_Request;
import com.calnonor.app.networkutils.networkmodel.Network_DestroyLegion_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindLegionById_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyLegion_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuitLegion_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.OssParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.firstsetting.dialog.Dialog_Settings_LogHead;
import com.calnonor.app.ui.activity.firstsetting.view.ClipHeaderActivity;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.legion.detail.Act_Legion_Detail;
import com.calnonor.app.ui.legion.dialog.Dialog_Legion_Conversation;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.Camera_Rota;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.FileUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Clicks on the IP label, the icon label, the create button and the quit/dissolve control all go
 * through onClick. Upload results reach the UI through the handler field, not through this class's
 * own Handler.Callback method.
 */
public class Act_Legion_LegionSetting extends Base_Activity implements View.OnClickListener, Handler.Callback {
    /**
     * 选择相机相册的dialog
     */
    private Dialog_Settings_LogHead callingPictures;


    /**
     * next activity 's parameter
     **/
    private static final int RESULT_CAPTURE = 100;
    /**
     * Request codes for startActivityForResult that onActivityResult switches on. The login
     * screen's code 1010 has no case and falls into the default branch, and the permission request
     * uses its own code 1.
     */
    private static final int RESULT_PICK = 101;
    private static final int CROP_PHOTO = 102;

    /**
     * 标题栏
     */
    private View_TitleBar titleBar_communityCreator;
    /**
     * 社团名称
     */
    private AppCompatEditText edit_communityCreator_legionName;
    /**
     * 社团根据IP的名称
     */
    private AppCompatTextView edit_communityCreator_IpName;
    /**
     * legion icon
     */
    private AppCompatTextView tv_communityCreator_legionIcon;
    /**
     * 社团介绍
     */
    private AppCompatEditText edit_communityCreator_legionDesc;
    /**
     * 创建社团按钮
     */
    private AppCompatTextView tv_communityCreator_createLegion;

    /**
     * 社团管理
     */
    private AppCompatTextView tv_communityCreator_legionControl;
    /**
     * 底部的创建社团按钮栏
     */
    private RelativeLayout bottomLayout_legionCreator;

    /**
     * 当前登陆用户的信息
     */
    private Entity_User loginUser;

    /**
     * 相机拍摄的临时文件
     */
    private File tempCameraFile = null;

    /**
     * Rotation that Camera_Rota.readPictureDegree reads from the captured or picked image. It is
     * overwritten on every capture or pick and passed to the crop screen as its "degree" extra.
     */
    private int degree;

    /**
     * 当前的社团信息
     */
    private Entity_Legion entity_legion;

    /**
     * The legion's name when the page was last drawn from it; a confirmed edit renames the IM group
     * when the edited name differs from it.
     */
    private String drawnLegionName;

    /**
     * IP
     */
    private Entity_IP tempIp;

    @Override
    protected void getCurrentIntent() {
        //get intent
        Intent intent = getIntent();
        // When there is no intent, or no INTENT_MODEL extra, entity_legion stays null here and
        // initData later replaces it with an empty entity.
        Parcelable parcelable;
        if (null != intent) {
            parcelable = intent.getParcelableExtra("INTENT_MODEL");
            if (null != parcelable) {
                // The extra must be a BaseIntent_CarryData; a different Parcelable under the same
                // key throws ClassCastException on this cast.
                BaseIntent_CarryData intent_data = (BaseIntent_CarryData) parcelable;
                entity_legion = intent_data.getTemp_Legion();
            }
        }
    }


    @Override
    protected void initView() {
        titleBar_communityCreator = findViewById(R.id.titleBar_communityCreator);
        edit_communityCreator_legionName = findViewById(R.id.edit_communityCreator_communityName);
        edit_communityCreator_IpName = findViewById(R.id.edit_communityCreator_IpName);
        tv_communityCreator_legionIcon = findViewById(R.id.tv_communityCreator_communityIcon);
        edit_communityCreator_legionDesc = findViewById(R.id.edit_communityCreator_communityDesc);
        bottomLayout_legionCreator = findViewById(R.id.bottomLayout_communityCreator);
        tv_communityCreator_createLegion = findViewById(R.id.tv_communityCreator_createCommunity);
        tv_communityCreator_legionControl = findViewById(R.id.tv_communityCreator_legionControl);
        //初始化dialog
        callingPictures = new Dialog_Settings_LogHead(getContext());
    }

    @Override
    protected void initData() {

        // Null when nobody is logged in; every creator check below guards against this or depends
        // on isHasLogin. onResumeData reloads the user.
        loginUser = VCApplication.getInstance().getUserEntity();

        // Guarantees a non-null entity, so the text watchers and the IP callback can write into it
        // without checks. A fresh entity is drawn in create mode unless its id is above zero.
        if (null == entity_legion) {
            entity_legion = new Entity_Legion();
        }

        // One fixed file under the external storage root. Every capture writes to this same path
        // and replaces the previous photo.
        tempCameraFile = new File(Environment.getExternalStorageDirectory(),
                "fileImg.jpg");


        redrawLegionPage();
    }

    /**
     * Picks one of four layouts: an existing legion viewed by its creator (read-only until "修改" is
     * tapped), by another member (quit only), or with no user (no control), and a new legion
     * (everything editable, with the bottom create bar).
     */
    private void redrawLegionPage() {
        // An id above zero is the only test for an existing legion, both here and in onClick and
        // the confirm listener.
        if (null != entity_legion && entity_legion.getLegionId() > 0) {

            // Grey text marks the read-only state. Entering edit mode switches these three views
            // to 272E36.
            edit_communityCreator_legionName.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_AFB7C5));
            tv_communityCreator_legionIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_AFB7C5));
            edit_communityCreator_legionDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_AFB7C5));

            // The name is shown trimmed and with line breaks removed. drawnLegionName is read from
            // the entity right after this, and modifyLegionInfo compares against it to decide
            // whether to rename the IM group.
            edit_communityCreator_legionName.setText(entity_legion.getLegionName().trim().replace("\n", ""));
            drawnLegionName = entity_legion.getLegionName();
            edit_communityCreator_IpName.setText(entity_legion.getIpName());
            // Only a head image that passes isLegalLink counts as set. Any other value, blank
            // included, shows "未设置".
            if (StringUtil.isLegalLink(entity_legion.getHeadImg())) {
                tv_communityCreator_legionIcon.setText("已设置");
            } else {
                tv_communityCreator_legionIcon.setText("未设置");
            }
            // A blank remark clears the field explicitly, so a description from an earlier draw
            // does not stay on screen after a redraw.
            if (StringUtil.isNotBlank(entity_legion.getRemark().trim())) {
                edit_communityCreator_legionDesc.setText(entity_legion.getRemark().trim());
            } else {
                edit_communityCreator_legionDesc.setText("");
            }

            // Existing legions never show the create bar. The control shown here is hidden again
            // below when no user is logged in.
            bottomLayout_legionCreator.setVisibility(View.GONE);
            tv_communityCreator_legionControl.setVisibility(View.VISIBLE);

            if (loginUser != null) {
                tv_communityCreator_legionControl.setVisibility(View.VISIBLE);
                //身为创始人
                if (entity_legion.getCreateUserId() == loginUser.getUserId()) {
                    //标题编辑栏设为不可编辑，直接显示
                    edit_communityCreator_legionName.setEnabled(false);
                    edit_communityCreator_legionDesc.setEnabled(false);
                    //标题右侧提供编辑功能
                    titleBar_communityCreator.setRightText("修改", R.color.word_color_272E36, 0);
                    titleBar_communityCreator.setRightClickEnable(true);
                    // The first tap makes the fields editable and then replaces this listener with
                    // the confirm listener. A second tap therefore sends the modify request, and
                    // the redraw after a successful refetch puts "修改" and this listener back.
                    titleBar_communityCreator.setTitleRigthListener(() -> {
                        edit_communityCreator_legionName.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                        tv_communityCreator_legionIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                        edit_communityCreator_legionDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                        //标题编辑栏设为可编辑
                        edit_communityCreator_legionName.setEnabled(true);
                        edit_communityCreator_legionDesc.setEnabled(true);
                        //头像
                        tv_communityCreator_legionIcon.setClickable(true);
                        //标题右侧提供确定功能，头像可变动
                        titleBar_communityCreator.setRightText("确定", R.color.word_color_272E36, 0);
                        titleBar_communityCreator.setTitleRigthListener(() -> {
                            //发起修改
                            if (entity_legion != null && entity_legion.getLegionId() > 0) {
                                modifyLegionInfo(entity_legion);
                            }
                        });
                        // Opens the soft keyboard on the name field so editing can start at once.
                        SystemUtils.showSoftInputFromWindow(this, edit_communityCreator_legionName);
                    });
                    tv_communityCreator_legionControl.setText("解散社团");
                } else {
                    //右侧只能退出社团
                    titleBar_communityCreator.setRightText(null, 0, 0);
                    tv_communityCreator_legionControl.setText("退出社团");
                    edit_communityCreator_legionName.setEnabled(false);
                    edit_communityCreator_legionDesc.setEnabled(false);
                    //头像
                    tv_communityCreator_legionIcon.setClickable(false);
                }
            } else {
                // With no user the page is view-only and offers neither quit nor dissolve.
                tv_communityCreator_legionControl.setVisibility(View.GONE);
                edit_communityCreator_legionName.setEnabled(false);
                edit_communityCreator_legionDesc.setEnabled(false);
                //头像
                tv_communityCreator_legionIcon.setClickable(false);
            }

        } else {
            //新增
            titleBar_communityCreator.setRightText(null, 0, 0);
            //标题编辑栏设为可编辑
            edit_communityCreator_legionName.setEnabled(true);
            edit_communityCreator_legionDesc.setEnabled(true);
            // Create mode. The bottom bar's button calls submitCommunityInfo, and since nothing
            // exists on the server yet the quit/dissolve control stays hidden.
            bottomLayout_legionCreator.setVisibility(View.VISIBLE);
            tv_communityCreator_legionControl.setVisibility(View.GONE);
            tv_communityCreator_legionIcon.setClickable(true);
        }
    }


    @Override
    protected void initListener() {

        // Going back finishes without sending anything, so unsent edits live only in entity_legion
        // and are lost.
        titleBar_communityCreator.setGoBackBtnListener(this::finish);

        //监听社团名称输入变化
        edit_communityCreator_legionName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke copies the whole field into the entity. Submit and modify read
                // the name from the entity, not from the view.
                entity_legion.setLegionName(edit_communityCreator_legionName.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The IP label is not editable text. A tap goes to onClick, which opens the IP picker
        // dialog.
        edit_communityCreator_IpName.setOnClickListener(this);
        tv_communityCreator_legionIcon.setOnClickListener(this);

        edit_communityCreator_legionDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field on every change rather than the changed range given by
                // start, before and count.
                String tempDesc = edit_communityCreator_legionDesc.getText().toString();
                // Tabs and line breaks are removed; ordinary spaces are kept: "a b\nc" becomes
                // "a bc". Only the entity copy is stripped; the text field still shows what was
                // typed.
                Pattern pattern = Pattern.compile("\t|\r|\n");
                Matcher matcher = pattern.matcher(tempDesc);
                tempDesc = matcher.replaceAll("");
                entity_legion.setRemark(tempDesc);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tv_communityCreator_createLegion.setOnClickListener(this);
        tv_communityCreator_legionControl.setOnClickListener(this);

        // Cancelling the picture dialog just dismisses it, so no camera or gallery intent is
        // started.
        callingPictures.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                callingPictures.dismiss();
            }
        });
        //打开相机确定按钮
        callingPictures.setAlbumClick(new Dialog_Settings_LogHead.AlbumClick() {
            @Override
            public void onClick() {

                //跳转相机
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the photo to tempCameraFile rather than returning it in the
                // result intent. For that reason the RESULT_CAPTURE branch reads the file and
                // ignores the returned data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(tempCameraFile));
                startActivityForResult(intent, RESULT_CAPTURE);
            }
        });

        //打开相册确定按钮
        callingPictures.setPhotoClick(new Dialog_Settings_LogHead.PhotographClick() {
            @Override
            public void onClick() {
                //跳转相册
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The chooser makes the user pick a gallery app. The chosen image's content URI
                // comes back as the result intent's data under RESULT_PICK.
                intent.setType("image/*");//图片
                startActivityForResult(Intent.createChooser(intent, "请选择图片"),
                        RESULT_PICK);
            }
        });

    }

    @Override
    protected void onResumeData() {

        // Refreshes the user on every resume, for example after the login screen started with code
        // 1010 returns. The page itself is not redrawn here.
        loginUser = VCApplication.getInstance().getUserEntity();
    }


    @Override
    public void onClick(View view) {


        // For an existing legion, only its creator may choose an IP, and only while no IP is bound
        // yet (ipId above zero locks it). A new legion may always choose.
        if (view == edit_communityCreator_IpName) {
            if (null != entity_legion && entity_legion.getLegionId() > 0) {


                if (loginUser == null
                        || entity_legion.getCreateUserId() != loginUser.getUserId()
                        || entity_legion.getIpId() > 0
                ) {
                    return;
                }

            }

            // The dialog receives the id of the IP picked earlier on this screen, or 0 when none
            // has been picked.
            Dialog_Legion_Conversation dialog_newFriend_addGroup = new Dialog_Legion_Conversation
                    (this, tempIp != null ? tempIp.getIpId() : 0L);
            dialog_newFriend_addGroup.setSelectedCallback(new Dialog_Legion_Conversation.OnSelectCompletedCallback() {
                @Override
                public void onCompleted(Object object, long ipids) {
                    // A null result or one with an id of zero or less clears ipId and greys the
                    // label. The label text and the entity's ipName keep their earlier values.
                    tempIp = (Entity_IP) object;
                    if (tempIp != null && tempIp.getIpId() > 0) {
                        //显示选中项目
                        entity_legion.setIpId(tempIp.getIpId());
                        entity_legion.setIpName(tempIp.getIpName());
                        edit_communityCreator_IpName.setText(tempIp.getIpName());
                        edit_communityCreator_IpName.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                    } else {
                        entity_legion.setIpId(0L);
                        edit_communityCreator_IpName.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_AFB7C5));
                    }

                }
            });
            dialog_newFriend_addGroup.show();

        } else if (view == tv_communityCreator_legionIcon) {
            // Without a login, tapping the icon opens the login screen instead of the picker.
            if (VCApplication.getInstance().isHasLogin()) {

                // Reached only when a non-creator taps the icon of an existing legion, because
                // redrawLegionPage makes it unclickable for non-creators.
                if (null != entity_legion
                        && entity_legion.getLegionId() > 0
                        && entity_legion.getCreateUserId() != loginUser.getUserId()) {
                    ToastUtils.toastShortMsg(getContext(), "仅社团所有人可以进行编辑");
                    return;
                }

                // Only CAMERA is checked, so the gallery option is also offered only after camera
                // permission is granted.
                int selfPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (selfPermission != PackageManager.PERMISSION_GRANTED) {
                    // The rationale flag is true after an earlier denial. In that case a confirm
                    // dialog explains the need before asking again; otherwise the system prompt
                    // appears directly. Both paths use request code 1.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        //用户之前拒绝过，提示需要授权
                        new General_ConfirmDialog(getContext(),
                                General_ConfirmDialog.DIALOG_CONFIRM,
                                "温馨提示",
                                "编辑头像需要您授予相机相册操作权限",
                                "取消",
                                "确认",
                                new General_ConfirmDialog.ClickListener() {
                                    @Override
                                    public void doRightJob() {
                                        ActivityCompat.requestPermissions(Act_Legion_LegionSetting.this, new String[]{Manifest.permission.CAMERA}, 1);
                                    }

                                    @Override
                                    public void doLeftJob() {
                                    }
                                }).setTextGrivate(Gravity.CENTER).show();
                    } else {
                        //请求授权
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                    }
                } else {
                    //选择性弹出dialog
                    if (null == callingPictures) {
                        callingPictures = new Dialog_Settings_LogHead(getContext());
                    }

                    callingPictures.show();
                }
            } else {
                //开始正式登录
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // The login result comes back under code 1010, which onActivityResult does not
                // handle. The new user is picked up in onResumeData.
                IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, carryData, 1010);
            }

        } else if (view == tv_communityCreator_createLegion) {
            // Only the create-mode bottom bar shows this button, so the request always creates a
            // legion.
            submitCommunityInfo();
        } else if (view == tv_communityCreator_legionControl) {
            if (null != entity_legion
                    && loginUser != null
                    && entity_legion.getLegionId() > 0) {
                // Non-creators are asked to confirm quitting, and the creator is asked to confirm
                // dissolving. Either way nothing is sent until the right-hand button is pressed.
                if (entity_legion.getCreateUserId() != loginUser.getUserId()) {
                    //一般人
                    new General_ConfirmDialog(getContext(),
                            General_ConfirmDialog.DIALOG_CONFIRM,
                            "温馨提示",
                            "确认要退出[" + entity_legion.getLegionName() + "]社团嘛？",
                            "取消",
                            "确认",
                            new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doRightJob() {
                                    quitLegion(entity_legion.getLegionId());
                                }

                                @Override
                                public void doLeftJob() {
                                }
                            }).setTextGrivate(Gravity.CENTER).show();
                } else {
                    //创始人
                    new General_ConfirmDialog(getContext(),
                            General_ConfirmDialog.DIALOG_CONFIRM,
                            "温馨提示",
                            "确认要解散[" + entity_legion.getLegionName() + "]社团嘛？",
                            "取消",
                            "确认",
                            new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doRightJob() {
                                    destroyLegion(entity_legion.getLegionId());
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
     * 请求社团详情
     *
     * @param legionId
     */
    private void requestLegionDetail(Long legionId) {
        // Sends a GET for the legion, including the user id when someone is logged in.
        Network_FindLegionById_Request findLegionById_request = new Network_FindLegionById_Request();
        findLegionById_request.setLegionId(legionId);
        findLegionById_request.setUserId(loginUser != null ? Long.valueOf(loginUser.getUserId()) : null);
        RequestManager.getInstance().requestComDataByGet(getContext(), findLegionById_request, Entity_Legion.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel serviceModel, Object dataModel, String url) {
                        Entity_Legion legion_temp = (Entity_Legion) dataModel;
                        // Only a response with a positive id replaces the entity and redraws. A
                        // null or empty response, a failure or a timeout leaves the page as it is.
                        if (legion_temp != null && legion_temp.getLegionId() > 0) {
                            entity_legion = legion_temp;
                            redrawLegionPage();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel serviceModel, Object dataModel, String url) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }


    /**
     * 退出社团
     */
    private void quitLegion(long legionId) {
        Network_QuitLegion_Request quit_request = new Network_QuitLegion_Request();
        quit_request.setLegionId(legionId);
        RequestManager.getInstance().requestComDataByPost(getContext(), quit_request, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel serviceModel, Object dataModel, String url) {
                // A successful quit closes the screen without setting a result.
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel serviceModel, Object dataModel, String url) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 解散社团
     *
     * @param legionId
     */
    private void destroyLegion(long legionId) {
        Network_DestroyLegion_Request destroy_request = new Network_DestroyLegion_Request();
        destroy_request.setLegionId(legionId);
        RequestManager.getInstance().requestComDataByPost(getContext(), destroy_request, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel serviceModel, Object dataModel, String url) {
                // Unlike quitLegion, this sets result code 3499 before finishing, so the caller
                // can tell a dissolve apart from a plain back.
                setResult(3499);
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel serviceModel, Object dataModel, String url) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // grantResults is empty when the permission request is interrupted, and that case
            // takes the denial branch together with a real refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //选择性弹出dialog
                if (null == callingPictures) {
                    callingPictures = new Dialog_Settings_LogHead(getContext());
                }

                callingPictures.show();

            } else {
                //用户拒绝了
                ToastUtils.toastLongMsg(getContext(), "未授权无法对此功能进行编辑");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case RESULT_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // The crop only starts if the camera actually produced the file at the fixed
                    // path.
                    if (tempCameraFile.exists()) {
                        // 从相机返回的照片，需要调用截图裁减
                        Uri dataUri = Uri.fromFile(tempCameraFile);

                        // The rotation is read from the file path and sent along with the URI, so
                        // the crop screen can correct the photo's orientation.
                        degree = Camera_Rota.readPictureDegree(dataUri.getPath());

                        starCropPhoto(dataUri, degree);
                    }
                }
                break;
            case RESULT_PICK:
                if (resultCode == RESULT_OK) {
                    // 从相册返回的照片，需要调用截图裁减
                    Uri imageUri = intent.getData();
                    LogManager.i("相册获取绝对路径 " + Camera_Rota.getPath(this, imageUri));

                    degree = Camera_Rota.readPictureDegree(Camera_Rota.getPath(this, imageUri));

                    starCropPhoto(imageUri, degree);
                }
                break;
            case CROP_PHOTO:
                // This runs whatever the result code. setHeader does nothing when the intent is
                // null or has no data.
                setHeader(intent);
                break;
            default:
                break;
        }
    }

    /**
     * ClipHeaderActivity gets the image as its data, plus an AvatarSize of 500 and the rotation.
     * Its result comes back under CROP_PHOTO and goes to setHeader.
     */
    public void starCropPhoto(Uri dataUri, int degree) {
        if (dataUri != null) {
            // 裁减照片Activity
            Intent intent = new Intent(getContext(), ClipHeaderActivity.class);
            intent.setData(dataUri);
            intent.putExtra("AvatarSize", 500); //设置大小
            intent.putExtra("degree", degree);
            startActivityForResult(intent, CROP_PHOTO);
        }

    }

    /**
     * Turns the cropped image into a local JPEG and uploads it. The new headImg is not stored
     * here; the handler stores it once the upload reports a legal URL.
     */
    public void setHeader(Intent intent) {
        if (intent != null) {
            if (intent.getData() != null) {

                //根据获得的uri流生成bitmap
                Bitmap bitmap = null;

                BitmapFactory.Options options = new BitmapFactory.Options();
                // An inSampleSize of 1 decodes at full resolution with no downsampling.
                options.inSampleSize = 1;
                try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);

                    // The label changes to "uploading" once the stream opens, before the file is
                    // saved or the upload starts.
                    tv_communityCreator_legionIcon.setText("正在上传中...");
                    tv_communityCreator_legionIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_AFB7C5));
                } catch (IOException e) {
                    // On an IOException the bitmap stays null and the method still continues to
                    // the save step.
                    e.printStackTrace();
                }

                //将bitmap变为文件上传到OSS服务器,并更新UI
                File file = FileUtils.saveBitmapFile(bitmap, "camera" + System.currentTimeMillis() + ".jpg");
                if (file != null && file.isFile()) {
                    LogManager.i("ready to uploadFile");
                    try {
                        // Without a logged-in user nothing is uploaded, and the label stays at
                        // "uploading".
                        if (loginUser != null)
                            uploadImageToOSS(loginUser.getUserId(), file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * oss图床设置
     *
     * @param uploadFile
     */
    private void uploadImageToOSS(final long userId, File uploadFile) throws Exception {
        // Builds the upload descriptor and hands it to OSSManager. The file type 202 and the 100
        // passed to uploadLocalFile are used exactly as given.
        LogManager.oss("uploadImageToOSS begin\n" + uploadFile.getAbsolutePath());
        OSSManager ossManager = new OSSManager(getContext());
        OSS_Local_FileBeUpload temp = new OSS_Local_FileBeUpload();
        temp.setFile(uploadFile);
        temp.setCreateTime(System.currentTimeMillis());
        // The remote name is the user id, an underscore and CommonUtil.getFourRandomCode(); user
        // 42 gives "42_" followed by that code.
        temp.setFileName(userId + "_" + CommonUtil.getFourRandomCode());
        temp.setLocalFileUri(uploadFile.getAbsolutePath());
        temp.setFileType(202);
        ossManager.uploadLocalFile(temp, 100, new OSSManager.OssUploadCallback() {

            @Override
            public void onCompleted
                    ( final OSS_Local_FileBeUpload fileBeUpload, String oss_request_id) {
                //头像上传到OSS服务器
                LogManager.i("OSS upload onCompleted()\n" + JSON.toJSONString(fileBeUpload));
                // Only a result whose URL passes isLegalLink is posted. The handler was created
                // along with the activity and applies it on the activity's thread.
                if (fileBeUpload != null && StringUtil.isLegalLink(fileBeUpload.getFileOSSUrl())) {
                    Message msg = new Message();
                    msg.obj = fileBeUpload;
                    msg.what = 1111;
                    handler.sendMessage(msg);
                }
            }

            // Failed uploads are ignored. The label keeps showing "uploading" and headImg keeps
            // its old value.
            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> failedList) {
            }
        });

    }


    /**
     * 提交社团信息，并结束此页面
     */
    private void submitCommunityInfo() {
        // Needs both an entity and a logged-in user; otherwise the tap does nothing.
        if (null != entity_legion
                && loginUser != null) {

            // A blank name becomes "<IP name>的社团" plus a random code when an IP is bound, or
            // "<nickname>的社团" plus a code otherwise. For a user with nickname N and no IP the
            // result is "N的社团" followed by the code.
            if (StringUtil.isBlank(entity_legion.getLegionName())) {
                //设置默认社团
                String defaultName;
                if (entity_legion.getIpId() > 0) {
                    defaultName = tempIp.getIpName() + "的社团" + CommonUtil.getFourRandomCode();
                } else {
                    defaultName = loginUser.getNickName() + "的社团" + CommonUtil.getFourRandomCode();
                }
                // Filling the field also fires the name watcher. The explicit set on the entity
                // makes the default hold regardless.
                edit_communityCreator_legionName.setText(defaultName);
                entity_legion.setLegionName(defaultName);
            }

            Network_AddLegion_Request addLegion_request = new Network_AddLegion_Request();
            addLegion_request.setUserId(loginUser.getUserId());
            // The name is trimmed and line breaks are removed. The remark is trimmed and sent only
            // when it is not blank, and headImg is sent as stored.
            addLegion_request.setLegionName(entity_legion.getLegionName().trim().replace("\n", ""));
            addLegion_request.setHeadImg(entity_legion.getHeadImg());

            if (StringUtil.isNotBlank(entity_legion.getRemark())) {
                addLegion_request.setRemark(entity_legion.getRemark().trim());
            }

            RequestManager.getInstance().requestComDataByPost(getContext(), addLegion_request, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
                @Override
                public void onSuccess(Response_JsonModel serviceModel, Object dataModel, String url) {
                    Entity_Legion temp_Legion = (Entity_Legion) dataModel;
                    // When an icon was uploaded, the success toast and the move to the detail
                    // screen wait for the IM group face update. If that update fails, only a log
                    // line is written and this screen stays open.
                    if (StringUtil.isNotBlank(entity_legion.getHeadImg())) {
                        String tempHeadUrl = temp_Legion.getHeadImg();
                        String temp = tempHeadUrl.replaceAll("(http)(.*?)(.cn/|.com/)", "");
                        String headUrl = OssParamWarehouse.OSS_Start_Str + "/" + temp;
                        V2TIMGroupInfo info = new V2TIMGroupInfo();
                        // The IM group is addressed by the legion id as a string, the same id the
                        // server returned for the new legion.
                        info.setGroupID(String.valueOf(temp_Legion.getLegionId()));
                        info.setFaceUrl(headUrl);
                        V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.toastShortMsg(getContext(), "社团创建成功");
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setTemp_Legion(temp_Legion);
                                // The detail screen receives the new legion with function code
                                // 666, and finishing here keeps back navigation from returning to
                                // this form.
                                carryData.setFunctionCode(666);
                                IntentData.startNewActivity(getContext(), Act_Legion_Detail.class, carryData);
                                finish();
                            }

                            @Override
                            public void onError(int i, String s) {
                                LogManager.i("modify group icon failed, code:" + i + "|desc:" + s);
                            }
                        });
                    } else {
                        ToastUtils.toastShortMsg(getContext(), "社团创建成功");
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setTemp_Legion(temp_Legion);
                        carryData.setFunctionCode(666);
                        IntentData.startNewActivity(getContext(), Act_Legion_Detail.class, carryData);
                        finish();
                    }
                }

                @Override
                public void onFailure(Response_JsonModel serviceModel, Object dataModel, String url) {

                }

                @Override
                public void onTimeOut() {

                }
            }, true, true, true);

        }
    }


    /**
     * 修改社团基本信息(社团名称)
     *
     * @param modifyLegion
     */
    private void modifyLegionInfo(Entity_Legion modifyLegion) {

        // Sends the entity's current values. The remark has already had tabs and line breaks
        // removed by the description watcher if it was edited, and the name is cleaned again here.
        Network_ModifyLegion_Request modifyLegion_request = new Network_ModifyLegion_Request();
        modifyLegion_request.setLegionId(modifyLegion.getLegionId());
        modifyLegion_request.setLegionName(modifyLegion.getLegionName().trim().replace("\n", ""));
        modifyLegion_request.setHeadImg(modifyLegion.getHeadImg());
        modifyLegion_request.setRemark(modifyLegion.getRemark());

        RequestManager.getInstance().requestComDataByPost(getContext(), modifyLegion_request,
                Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel serviceModel, Object dataModel, String url) {
                        //通知IM服务器
                        V2TIMGroupInfo info = new V2TIMGroupInfo();
                        // Each IM update that succeeds shows a toast and refetches the detail, so
                        // a change to both icon and name can trigger two refetches and two
                        // redraws.
                        if (StringUtil.isNotBlank(entity_legion.getHeadImg())) {
                            String tempHeadUrl = modifyLegion.getHeadImg();
                            String temp = tempHeadUrl.replaceAll("(http)(.*?)(.cn/|.com/)", "");
                            String headUrl = OssParamWarehouse.OSS_Start_Str + "/" + temp;
                            info.setGroupID(String.valueOf(modifyLegion.getLegionId()));
                            info.setFaceUrl(headUrl);
                            LogManager.i("头像地址 " + headUrl);

                            V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.toastShortMsg(getContext(), "社团头像修改成功");
                                    requestLegionDetail(modifyLegion.getLegionId());
                                }

                                @Override
                                public void onError(int i, String s) {
                                    LogManager.i("modify group icon failed, code:" + i + "|desc:" + s);
                                    ToastUtil.toastLongMessage("修改群头像失败, code = " + i + ", info = " + s);
                                }
                            });
                        }

                        // The comparison is exact and case-sensitive. If this does not run and no
                        // head image is set, there is no toast and no refetch, and the page stays
                        // in edit mode with "确定".
                        if (!modifyLegion.getLegionName().equals(drawnLegionName)) {
                            info.setGroupID(String.valueOf(modifyLegion.getLegionId()));
                            // entity_legion is the object the confirm listener passed in as
                            // modifyLegion, so this is the same name the request just sent.
                            info.setGroupName(entity_legion.getLegionName());

                            V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
                                @Override
                                public void onError(int i, String s) {
                                    LogManager.i("modify group icon failed, code:" + i + "|desc:" + s);
                                    ToastUtil.toastLongMessage("修改群头像失败, code = " + i + ", info = " + s);
                                }

                                @Override
                                public void onSuccess() {
                                    ToastUtils.toastShortMsg(getContext(), "社团名称修改成功");
                                    requestLegionDetail(modifyLegion.getLegionId());
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel serviceModel, Object dataModel, String url) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }


    /**
     * Handles only message 1111 from the upload callback. The stored headImg is what a later
     * create or modify request sends.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                switch (msg.what) {
                    case 1111:
                        OSS_Local_FileBeUpload temp = (OSS_Local_FileBeUpload) msg.obj;
                        if (null != temp) {
                            //更新到头像到本地
                            entity_legion.setHeadImg(temp.getFileOSSUrl());
                            tv_communityCreator_legionIcon.setText("设置成功");
                            tv_communityCreator_legionIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getLayoutId() {
        // The layout must contain every view id that initView looks up; findViewById returns null
        // for a missing id.
        return R.layout.act_legion_legionsetting;

    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        // Returning false tells any Handler that uses this callback to fall through to its own
        // handleMessage. The handler field above is built without it.
        return false;
    }


}
