/*
 * Shows and edits the signed-in user's profile: head image, head ornament, nickname, short ID,
 * gender, birthday, labels and a free-text remark. On each resume it asks the server for fresh
 * user data. It caches the result through VCApplication and SharedPreferenceUtil, requests the
 * user's labels, and redraws the page from the response. Most fields are edited on other screens
 * opened through IntentData, but birthday, remark and head image are sent to the server from here.
 * A new head image comes from the camera, the gallery or the AI screen. Camera and gallery images
 * go through a crop screen, then an OSS upload, then the server, and finally the IM profile; the
 * AI result skips the crop and upload.
 */
package com.calnonor.app.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AllCurrency;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserMainByUserIdNoCache;
import com.calnonor.app.networkutils.networkmodel.Network_SensitiveWord_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateNickname_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateUserBirthday_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateUserGender_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateUserHeadImg_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UserLabelList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UserLabelList_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.firstsetting.Act_Settings_LogUserGender;
import com.calnonor.app.ui.activity.firstsetting.dialog.Dialog_Ai_Settings_LogHead;
import com.calnonor.app.ui.activity.firstsetting.view.ClipHeaderActivity;
import com.calnonor.app.ui.adapter.Adapter_LabelList_Personal;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_DateSelection;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.Act_Ai_Make;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import com.calnonor.app.ui.unity.im.thirdpush.utils.UserInfo;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_DescTextView;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.Camera_Rota;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑用户信息
 */

public class Act_Personal_InfoEditor extends Base_Activity implements View.OnClickListener {
    /**
     * Request codes that tell apart the three startActivityForResult calls handled in
     * onActivityResult, so they must stay distinct. The camera permission request uses a separate
     * literal code, 1, which onRequestPermissionsResult matches.
     */
    private static final int RESULT_CAPTURE = 100;
    private static final int RESULT_PICK = 101;
    private static final int CROP_PHOTO = 102;
    private View_TitleBar tb_personalEditor_titleBar;
    private AppCompatImageView crhv_pendan;
    private View_CustomRoundHeadView CRHV_personalEditor_headIcon;
    private RelativeLayout rl_personalEditor_changeHeadIcon;
    /**
     * Row views that show a value and open an editor through setEditClickListener;
     * redrawPersonalPage fills the values and initListener attaches the handlers.
     */
    private View_DescTextView etv_personalEditor_nickName, etv_picture_frame_empty, etv_live_effects, etv_picture_title, etv_personalEditor_gender, etv_personalEditor_birthday, etv_personalEditor_myLabel;
    private RecyclerView rv_personalEditor_labelList;
    private TextView etv_personalEditor_userId;
    /**
     * Working copy of the user: the cached entity is read first, then it is replaced by the server
     * object in getUserInfoByID. The label request, setHeader and updateUserHeadIcon read and
     * write this same reference.
     */
    private Entity_User ENTITY_USER = null;
    /**
     * Its location is chosen in initView and never changes, so each capture overwrites the image
     * from the previous one.
     */
    private File tempCameraFile = null; //  相机拍照文件回显
    private Adapter_LabelList_Personal adapterLabelTypeList;
    /**
     * Set on every redraw from the user's labels (it may be null) and handed unchanged to the
     * label editor.
     */
    private List<Object_Label> userLabelList = null;
    /**
     * Built once in initView; onClick rebuilds it only if the field has become null, so the
     * listeners from initListener stay attached.
     */
    private Dialog_Ai_Settings_LogHead callingPictures; // 选择照片

    /**
     * Comes from the launching intent and is forwarded to the title editor only when it is
     * non-null.
     */
    private Entity_PersonModelProficiency tempProficiency = null;

    private EditText homepage_edittext;
    /**
     * Trimmed remark text, refreshed on every text change. It stays null until the watcher first
     * fires, and the right title button sends it to filterWord.
     */
    private String homepage_content;
    private SVGAImageView svg_head_portrait;

    /**
     * Rotation that Camera_Rota read from the most recent camera or gallery image; it is stored
     * here and also passed to the crop screen.
     */
    private int degree;
    /**
     * Initial remark text from the intent's toTargetAct value, shown before any server data
     * arrives.
     */
    private String remark;

    @Override
    protected void getCurrentIntent() {
        Intent intent = getIntent();
        BaseIntent_CarryData spObject = intent.getParcelableExtra("INTENT_MODEL");
        if (spObject != null) {
            remark = spObject.getToTargetAct();
            tempProficiency = spObject.getTempProficiency();
        }
    }

    @Override
    protected void initView() {

        // Lays the labels out as horizontal rows that wrap onto new lines. The resolver centres
        // every item inside its row, and withLastRow(true) applies the same strategy to the final,
        // partly filled row.
        final ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .withLastRow(true)
                .build();

        tb_personalEditor_titleBar = findViewById(R.id.tb_personalEditor_titleBar);
        CRHV_personalEditor_headIcon = findViewById(R.id.CRHV_personalEditor_headIcon);
        crhv_pendan = findViewById(R.id.crhv_pendan);
        rl_personalEditor_changeHeadIcon = findViewById(R.id.rl_personalEditor_changeHeadIcon);
        etv_personalEditor_nickName = findViewById(R.id.etv_personalEditor_nickName);
        etv_personalEditor_userId = findViewById(R.id.etv_personalEditor_userId);
        etv_personalEditor_gender = findViewById(R.id.etv_personalEditor_gender);
        etv_personalEditor_birthday = findViewById(R.id.etv_personalEditor_birthday);
        etv_personalEditor_myLabel = findViewById(R.id.etv_personalEditor_myLabel);
        etv_picture_frame_empty = findViewById(R.id.etv_picture_frame_empty);
        etv_live_effects = findViewById(R.id.etv_live_effects);
        etv_picture_title = findViewById(R.id.etv_picture_title);
        rv_personalEditor_labelList = findViewById(R.id.rv_personalEditor_labelList);
        homepage_edittext = findViewById(R.id.homepage_edittext);
        svg_head_portrait = findViewById(R.id.svg_head_portrait);
        rv_personalEditor_labelList.setLayoutManager(chipsLayoutManager);
        // The adapter starts empty; redrawPersonalPage supplies either the label list or an empty
        // list.
        adapterLabelTypeList = new Adapter_LabelList_Personal(getContext());
        rv_personalEditor_labelList.setAdapter(adapterLabelTypeList);
        callingPictures = new Dialog_Ai_Settings_LogHead(Act_Personal_InfoEditor.this);
        List<String> strings = new ArrayList<>();
        strings.add("男");
        strings.add("女");
        strings.add("保密");
        // Shows the remark passed in by the caller until redrawPersonalPage overwrites it with the
        // server's remark. Because this goes through setText, it also fires the watcher added in
        // initData.
        homepage_edittext.setText(remark);
        // From API level Q the capture file sits in the public Pictures directory; on older levels
        // it sits in the app's external cache directory. Both paths use the same file name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tempCameraFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fileImg.jpg");
        } else {
            tempCameraFile = new File(Act_Personal_InfoEditor.this.getExternalCacheDir(), "fileImg.jpg");
        }
    }

    @Override
    protected void initData() {
        // Takes the cached user so the field is set before any network reply; onResumeData reads
        // the cache again right after.
        ENTITY_USER = VCApplication.getInstance().getUserEntity();
        homepage_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText instead of s and trims it. Text made only of spaces therefore
                // counts as blank and turns the right title action off, while any visible
                // character turns it on.
                homepage_content = homepage_edittext.getText().toString().trim();
                if (!StringUtil.isBlank(homepage_content)) {
                    tb_personalEditor_titleBar.serRightBackgrodListener(true);
                } else {
                    tb_personalEditor_titleBar.serRightBackgrodListener(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Copies one user object into every profile view. A null user leaves the page unchanged. It is
     * called from both the user request and the label request, so it usually runs twice per
     * resume; the second run adds the labels fetched in between.
     */
    private void redrawPersonalPage(final Entity_User entity_user) {
        if (null != entity_user) {
            // 个人昵称
            etv_personalEditor_nickName.setDescContent(entity_user.getNickName().trim().replace("\n", ""));
            // 个人头像
            if (StringUtil.isNotBlank(entity_user.getHeadImg())) {
                // Glide loads the head image URL and shows the default icon while loading and on
                // error; a blank URL gets the default icon straight away with no request.
                Glide.with(getContext())
                        .load(entity_user.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(CRHV_personalEditor_headIcon);
            } else {
                CRHV_personalEditor_headIcon.setImageResource(R.drawable.icon_default_headicon);
            }
            // setText fires the remark watcher, so a non-blank server remark enables the save
            // button before the user types anything.
            homepage_edittext.setText(entity_user.getRemark());
            // 4、设置显示用户uid。
            etv_personalEditor_userId.setText(entity_user.getUserShortId() + "");
            // A new listener replaces the old one on each redraw. It captures this user object and
            // copies its short ID as plain text to the clipboard.
            etv_personalEditor_userId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("simple text", entity_user.getUserShortId() + "");
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.toastShortMsg(Act_Personal_InfoEditor.this, "UID号已复制到剪贴板");
                }
            });
            // 用户性别
            String usetSex;
            // Server gender codes map to display text: 10 shows "男", 20 shows "女", and any other
            // value, such as 0, shows "未设置".
            switch (entity_user.getSex()) {
                case 10:
                    usetSex = "男";
                    break;
                case 20:
                    usetSex = "女";
                    break;
                default:
                    usetSex = "未设置";
                    break;
            }
            etv_personalEditor_gender.setDescContent(usetSex);
            // Once the gender is 10 or 20 the row is locked by hiding its edit arrow. For any
            // other value the arrow is shown and a tap opens the gender setup screen.
            if (entity_user != null) {
                // 用户性别
                if (entity_user.getSex() == 10 || entity_user.getSex() == 20) {
                    etv_personalEditor_gender.isEditableArrow(false);
                } else {
                    etv_personalEditor_gender.isEditableArrow(true);
                    etv_personalEditor_gender.setEditClickListener(() -> {
                        // 点击编辑
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        IntentData.startNewActivity(getContext(), Act_Settings_LogUserGender.class, baseIntent_carryData);
                    });
                }
            }
            // 用户生日
            if (entity_user.getUserBirthday() > 0) {
                // A positive birthday is taken as epoch milliseconds and formatted as yyyy-MM-dd
                // in the device's default time zone. A value of 0 or less shows the prompt text
                // instead.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date(entity_user.getUserBirthday());
                etv_personalEditor_birthday.setDescContent(sdf.format(date));
            } else {
                etv_personalEditor_birthday.setDescContent("你是多大的小可爱");
            }
            // 个人标签
            userLabelList = entity_user.getUserLabels();
            // Logs the label list serialised with fastjson, so the logged label data can be
            // compared with what the adapter receives.
            LogManager.i("entity_user.getUserLabels() :::+\n"+ JSON.toJSONString(entity_user.getUserLabels()));
            // A non-null list shows its size, so three labels show "3" and an empty list shows
            // "0". A null list shows "待编辑" and gives the adapter an empty list, so old chips from
            // an earlier redraw are cleared.
            if (userLabelList != null) {
                etv_personalEditor_myLabel.setDescContent(userLabelList.size() + "");
                adapterLabelTypeList.setData(userLabelList);
            } else {
                etv_personalEditor_myLabel.setDescContent("待编辑");
                adapterLabelTypeList.setData(new ArrayList<>());
            }
        }
    }

    @Override
    protected void initListener() {
        // The head image row is routed through this class's onClick; every other row uses its own
        // view's setEditClickListener callback.
        rl_personalEditor_changeHeadIcon.setOnClickListener(this);
        tb_personalEditor_titleBar.setGoBackBtnListener(() -> {
            Act_Personal_InfoEditor.this.finish();
        });
        // Saving the remark always goes through the sensitive-word request first; putPersonSetInfo
        // runs only from that request's success callback.
        tb_personalEditor_titleBar.setTitleRigthListener(() -> {
            filterWord(homepage_content);
        });
        etv_personalEditor_nickName.setEditClickListener(() -> {
            // 点击编辑
            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
            IntentData.startNewActivity(getContext(), Act_Personal_NickNameEditor.class, baseIntent_carryData);
        });
        etv_picture_frame_empty.setEditClickListener(() -> {
            // 点击编辑
            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
            IntentData.startNewActivity(getContext(), Act_head_PendantEditor.class, baseIntent_carryData);
        });
        etv_live_effects.setEditClickListener(() -> {
            // 点击编辑
            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
            IntentData.startNewActivity(getContext(), Act_Special_Effects.class, baseIntent_carryData);
        });
        // The title editor receives tempProficiency only when the launching intent supplied one;
        // otherwise it gets an empty carrier.
        etv_picture_title.setEditClickListener(() -> {
            // 点击编辑
            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
            if (tempProficiency != null) {
                baseIntent_carryData.setTempProficiency(tempProficiency);
            }
            IntentData.startNewActivity(getContext(), Act_My_Title_PendantEditor.class, baseIntent_carryData);
        });
        etv_personalEditor_birthday.setEditClickListener(() -> {
            // The dialog returns the picked date as a String in obj. The row shows it at once,
            // before the server confirms, and updateUserBirthday then parses and sends it.
            new Dialog_DateSelection(getContext()).setListener((type, obj) -> {
                if (obj != null) {
                    String time = (String) obj;
                    LogManager.i("选中的时间：" + time);
                    etv_personalEditor_birthday.setDescContent(time);
                    updateUserBirthday(time);
                }
            }).show();
        });
        etv_personalEditor_myLabel.setEditClickListener(() -> {
            // 点击编辑
            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
            // Edit type 0 together with the current label list, which may be null when the user
            // has no labels or no redraw has run yet.
            baseIntent_carryData.setLabelsEditType(0);
            baseIntent_carryData.setCarryLabelObjects(userLabelList);
            IntentData.startNewActivity(getContext(), Act_Public_LabelEditor.class, baseIntent_carryData);
        });
        callingPictures.setOnCancelListener((dialog) -> {
            callingPictures.dismiss();
        });
        // The handler registered through setAlbumClick opens the camera. Without CAMERA permission
        // it either shows an explanation dialog whose confirm button requests the permission, or
        // requests it directly. The request uses code 1, and onRequestPermissionsResult repeats
        // this launch once the permission is granted.
        callingPictures.setAlbumClick(() -> {
            if (ActivityCompat.checkSelfPermission(Act_Personal_InfoEditor.this, android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // 没有权限  请求权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(Act_Personal_InfoEditor.this, android.Manifest.permission.CAMERA)) {
                    // 用户拒绝过  再次询问
                    General_ConfirmDialog general_confirmDialog = new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "编辑头像需要您授予相机相册操作权限", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                        @Override
                        public void doRightJob() {
                            ActivityCompat.requestPermissions(Act_Personal_InfoEditor.this, new String[]{android.Manifest.permission.CAMERA}, 1);
                        }

                        @Override
                        public void doLeftJob() {
                        }
                    });
                    general_confirmDialog.setTextGrivate(Gravity.CENTER);
                    general_confirmDialog.show();
                } else {
                    ActivityCompat.requestPermissions(Act_Personal_InfoEditor.this, new String[]{android.Manifest.permission.CAMERA}, 1);
                }
            } else {
                Uri imageUri;
                Intent intentCamera;
                // From API level N the camera app needs a content URI from the FileProvider
                // authority together with a read grant, because file URIs may not be shared with
                // other apps. Older levels use a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    imageUri = FileProvider.getUriForFile(Act_Personal_InfoEditor.this, "com.calnonor.app.provider", tempCameraFile);
                } else {
                    intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    imageUri = Uri.fromFile(tempCameraFile);
                }
                // EXTRA_OUTPUT makes the camera write the full image to tempCameraFile, so the
                // RESULT_CAPTURE branch checks that file instead of reading the returned intent.
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intentCamera, RESULT_CAPTURE);
            }

        });
        // Picks one image from external storage through a chooser; the returned content URI comes
        // back under RESULT_PICK.
        callingPictures.setPhotoClick(() -> {
            Intent intentPick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intentPick.setType("image/*");
            startActivityForResult(Intent.createChooser(intentPick, "请选择图片"), RESULT_PICK);

        });
        //AI
        callingPictures.setAiClick(() -> {
            // Opens the AI screen with reedit 4 and piaNovice true; its result is handled by the
            // resultCode 10 branch of onActivityResult, which reads the "aiImgUrl" extra.
            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
            baseIntent_carryData.setReedit(4);
            baseIntent_carryData.setPiaNovice(true);
            IntentData.startNewActivityForResult(Act_Personal_InfoEditor.this, Act_Ai_Make.class, baseIntent_carryData);

        });
    }

    @Override
    protected void onResumeData() {
        // Runs on every resume, so edits made on the other screens show up when the user returns.
        // The two requests are only sent if the user is logged in and a cached user exists, and
        // they run independently of each other.
        ENTITY_USER = VCApplication.getInstance().getUserEntity();
        if (VCApplication.getInstance().isHasLogin() && ENTITY_USER != null) {
            getUserInfoByID(ENTITY_USER.getUserId());
            getFindUserMainByUserIdNoCache(ENTITY_USER.getUserId());
        }
    }

    /**
     * Sends the remark through the nickname update request and shows the remark from the returned
     * user. Failures and timeouts are ignored, leaving the text as it was.
     */
    private void putPersonSetInfo(String homepage_content) {
        Network_UpdateNickname_Request updateNickname_request = new Network_UpdateNickname_Request();
        updateNickname_request.setRemark(homepage_content);
        RequestManager.getInstance().requestComDataByPost(getContext(), updateNickname_request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                // 修改用户完成 刷新用户数据
                Entity_User entity_user = ((Entity_User) responseSupport);
                // setText here fires the watcher again, which updates homepage_content and the
                // button state from the server's value.
                homepage_edittext.setText(entity_user.getRemark());
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    @Override
    public void onClick(View v) {
        // Only the head image row is registered with this listener; the null check recreates the
        // dialog if the field has been cleared.
        if (v == rl_personalEditor_changeHeadIcon) {
            // 更换头像
            if (callingPictures == null) {
                callingPictures = new Dialog_Ai_Settings_LogHead(getContext());
            }
            callingPictures.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched by request code, and then separately by result code 10 for the AI
        // screen. The check on 10 comes after the switch, so it applies whatever the request code
        // was.
        super.onActivityResult(requestCode, resultCode, data);
        Uri imageUri;
        switch (requestCode) {
            case RESULT_CAPTURE://用户点击了相机的拍摄按钮
                if (resultCode == RESULT_OK) {
                    // 拍照完成
                    if (tempCameraFile.exists()) {
                        // Builds a file URI from tempCameraFile rather than the FileProvider URI,
                        // so getPath returns a real file path that Camera_Rota can read the
                        // rotation from.
                        imageUri = Uri.fromFile(tempCameraFile);
                        int degree = Camera_Rota.readPictureDegree(imageUri.getPath());
                        // The rotation is stored in the field and passed to the crop screen in one
                        // step.
                        starCropPhoto(imageUri, this.degree = degree);
                    }
                }
                break;
            case RESULT_PICK://用户点击了从相册选择
                if (resultCode == RESULT_OK) {
                    // The gallery returns a content URI; Camera_Rota.getPath resolves it to a file
                    // path for both the log line and the rotation read.
                    Uri uriPick = data.getData();

                    LogManager.i("相册获取绝对路径 " + Camera_Rota.getPath(Act_Personal_InfoEditor.this, uriPick));
                    int degree = Camera_Rota.readPictureDegree(Camera_Rota.getPath(Act_Personal_InfoEditor.this, uriPick));
                    starCropPhoto(uriPick, this.degree = degree);
                }
                break;
            // The crop result is passed to setHeader whatever the result code; a cancelled crop
            // that returns no intent is stopped there by the null check.
            case CROP_PHOTO:
                setHeader(data);
                break;
        }
        // The AI screen's URL is sent to the server and also drawn at once. updateUserHeadIcon
        // draws it again once the server confirms.
        if (resultCode == 10) {
            String aiImgUrl = data.getStringExtra("aiImgUrl");
            LogManager.i("选择的图片" + aiImgUrl);
            if (StringUtil.isNotBlank(aiImgUrl)) {
                updateUserHeadIcon(aiImgUrl);
                runOnUiThread(() -> {
                    Glide.with(this)
                            .load(aiImgUrl)
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(CRHV_personalEditor_headIcon);
                });

            }
        }
    }

    /**
     * Opens the crop screen with the source URI, an AvatarSize of 500 and the rotation read
     * earlier; the result comes back under CROP_PHOTO. A null URI starts nothing.
     */
    public void starCropPhoto(Uri uri, int degree) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Act_Personal_InfoEditor.this, ClipHeaderActivity.class);
        intent.setData(uri);
        intent.putExtra("AvatarSize", 500);
        intent.putExtra("degree", degree);
        startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * Treats the path of the URI returned by the crop screen as a local file and uploads it. A
     * missing intent or missing URI ends the flow without any message.
     */
    public void setHeader(Intent data) {
        if (data == null) {
            return;
        }
        if (data.getData() != null) {
            File file = new File(data.getData().getPath());
            LogManager.i("ready to uploadFile");

            try {
                // With no user loaded there is no ID to build the upload name from, so no upload
                // starts.
                if (null != ENTITY_USER) {
                    // 上传到阿里云
                    uploadImageToOSS(ENTITY_USER.getUserId(), file);
                }
            } catch (Exception e) {
                // Exceptions thrown while setting up the upload are only printed, and the head
                // image stays unchanged.
                e.printStackTrace();
            }
        }
    }

    /**
     * 上传头像到阿里云
     */
    private void uploadImageToOSS(final long userId, File uploadFile) throws Exception {
        // Builds the upload record for OSSManager. The object name is the user ID, an underscore
        // and a code from CommonUtil.getFourRandomCode(); user 12345 gives "12345_" followed by
        // that code.
        LogManager.oss("uploadImageToOSS begin\n" + uploadFile.getAbsolutePath());
        OSSManager ossManager = new OSSManager(getContext());
        final OSS_Local_FileBeUpload fileBeUpload = new OSS_Local_FileBeUpload();
        fileBeUpload.setFile(uploadFile);
        fileBeUpload.setCreateTime(System.currentTimeMillis());
        String oss_img_url = userId + "_" + CommonUtil.getFourRandomCode();
        fileBeUpload.setFileName(oss_img_url);
        fileBeUpload.setLocalFileUri(uploadFile.getAbsolutePath());
        fileBeUpload.setFileType(202);
        ossManager.uploadLocalFile(fileBeUpload, 100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String oss_request_id) {
                // Only a URL that StringUtil.isLegalLink accepts moves on to the server update.
                // The Glide call is posted with runOnUiThread so the view is always touched on the
                // main thread.
                if (null != fileBeUpload && StringUtil.isLegalLink(fileBeUpload.getFileOSSUrl())) {
                    // ---------------------- 修改服务器头像 ----------------------
                    updateUserHeadIcon(fileBeUpload.getFileOSSUrl());
                    runOnUiThread(() -> {
                        Glide.with(Act_Personal_InfoEditor.this)
                                .load(fileBeUpload.getFileOSSUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(CRHV_personalEditor_headIcon);
                    });
                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> failureList) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches both CAMERA requests. A grant repeats the same camera launch as the album
        // handler; a denial, or an empty result array, shows a long toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Uri imageUri;
                Intent intentCamera;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    imageUri = FileProvider.getUriForFile(Act_Personal_InfoEditor.this, "com.calnonor.app.provider", tempCameraFile);
                } else {
                    intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    imageUri = Uri.fromFile(tempCameraFile);
                }
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intentCamera, RESULT_CAPTURE);
            } else {
                ToastUtils.toastLongMsg(getContext(), "未授权无法对此功能进行编辑");
            }
        }
    }

    private void getUserInfoByID(final long userId) {
        // Fetches the full user, saves it, requests the labels, updates the stored SP model, and
        // then redraws the page. The label request's own redraw usually follows this one.
        Network_FindUserByUserId_Request findUserByUserId_request = new Network_FindUserByUserId_Request();
        findUserByUserId_request.setUserId(userId);
        RequestManager.getInstance().requestComDataByPost(getContext(), findUserByUserId_request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                // 刷新个人界面数据
                ENTITY_USER = (Entity_User) responseSupport;
                if (null != ENTITY_USER) {
                    LogManager.d("成功获取到用户信息:::" + ENTITY_USER.getUserId());
                    // 恢复认证ID
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    // Copies the authentication ID from the cached user onto the new server object
                    // before saving, so the saved entity and the new SP model carry the cached
                    // value.
                    ENTITY_USER.setAuthenticationId(userEntity.getAuthenticationId());
                    // ----- 保存个人信息到本地缓存
                    VCApplication.getInstance().saveUserEntity(ENTITY_USER);

                    // 获取用户的标签
                    getUserLabelList(userId);
                    // An existing SP model only gets its user ID updated. When none is stored, a
                    // new one is filled with authentication ID, user ID, nickname, gender,
                    // password and head image.
                    SP_UserModel sp_userModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
                    if (sp_userModel != null) {
                        sp_userModel.setUserId(ENTITY_USER.getUserId());
                    } else {
                        sp_userModel = new SP_UserModel();
                        sp_userModel.setAuthenticationId(ENTITY_USER.getAuthenticationId());
                        sp_userModel.setUserId(ENTITY_USER.getUserId());
                        sp_userModel.setNickName(ENTITY_USER.getNickName());
                        sp_userModel.setGender(ENTITY_USER.getSex());
                        sp_userModel.setPassword(ENTITY_USER.getLoginPwd());
                        sp_userModel.setHeadImg(ENTITY_USER.getHeadImg());
                    }
                    SharedPreferenceUtil.saveSpModel("cc_sp_model_user", sp_userModel);
                }
                // Redraws even if the response could not be cast to a user; redrawPersonalPage
                // returns at once for null.
                redrawPersonalPage(ENTITY_USER);
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    /**
     * -------------------------------获取用户标签列表
     */
    private void getUserLabelList(final long userId) {
        // Gets the label list for the user and stores it on ENTITY_USER. It is only started from
        // getUserInfoByID's success, so ENTITY_USER is already the fresh server object.
        Network_UserLabelList_Request network_userLabelList_request = new Network_UserLabelList_Request();
        network_userLabelList_request.setUserId(userId);
        RequestManager.getInstance().requestListDataByGet(getContext(), network_userLabelList_request, Network_UserLabelList_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                if (response_jsonModel != null) {
                    List<Object_Label> labelList = null;
                    if (response_jsonModel.getData() != null) {
                        // Converts the untyped data to Object_Label items by turning it back into
                        // JSON with fastjson and parsing it again. Null data leaves labelList
                        // null, and the row then shows "待编辑".
                        labelList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Object_Label.class);
                    }
                    // Labels are replaced completely, including with null, and saved straight away
                    // so the cache matches what the page shows.
                    ENTITY_USER.setUserLabels(labelList);
                    VCApplication.getInstance().saveUserEntity(ENTITY_USER);
                }
                redrawPersonalPage(ENTITY_USER);
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * ======================修改用户性别==================
     */
    private void updateUserGender(final int genderCode) {
        // Sends the gender code. On success it writes the code into the cached user and shows a
        // message whose opening depends on the code: 10 and 20 each have their own text, and every
        // other value shares one default.
        Network_UpdateUserGender_Request updateUserGender_request = new Network_UpdateUserGender_Request();
        updateUserGender_request.setSex(genderCode);
        RequestManager.getInstance().requestComDataByPost(getContext(), updateUserGender_request, null, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                String genderStr;
                switch (genderCode) {
                    case 10:
                        // 男性
                        genderStr = "勇敢的少年";
                        break;
                    case 20:
                        // 女性
                        genderStr = "温婉的女神";
                        break;
                    default:
                        genderStr = "优雅的神秘客";
                        break;
                }
                //----------- 同步修改本地缓存 -----------
                Entity_User local_user = VCApplication.getInstance().getUserEntity();
                if (null != local_user) {
                    local_user.setSex(genderCode);
                    VCApplication.getInstance().saveUserEntity(local_user);
                }
                ToastUtils.toastShortMsg(getContext(), (genderStr + "啊~你的个人信息已经修改成功!"));
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    /**
     * ======================修改用户头像==================
     */
    private void updateUserHeadIcon(final String headIconUrl) {
        // Saves the new head image URL on the server. On success it updates ENTITY_USER and the
        // cache, draws the image and then pushes it to the IM profile. Failures and timeouts are
        // only logged.
        Network_UpdateUserHeadImg_Request updateUserHeadImg_request = new Network_UpdateUserHeadImg_Request();
        updateUserHeadImg_request.setHeadImg(headIconUrl);
        RequestManager.getInstance().requestComDataByPost(getContext(), updateUserHeadImg_request, null, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                LogManager.i("修改头像  " + responseJson);
                ENTITY_USER.setHeadImg(headIconUrl);
                VCApplication.getInstance().saveUserEntity(ENTITY_USER);
                Glide.with(getContext())
                        .load(headIconUrl)
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(CRHV_personalEditor_headIcon);
                // The IM profile is updated only after the app server accepts the URL, so the two
                // sources stay in step.
                updateProfile(headIconUrl);
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                LogManager.i("修改头像失败  " + responseJson);
            }

            @Override
            public void onTimeOut() {
                LogManager.i("修改头像超时  ");
            }
        }, true, true);
    }

    private void updateUserBirthday(String userBirthday) {
        try {
            // Parses the yyyy-MM-dd text as local midnight of that day and sends its epoch
            // milliseconds; "2000-01-01" becomes the millisecond value of that midnight in the
            // device's time zone. Text that cannot be parsed sends no request and shows the
            // failure toast.
            long time = new SimpleDateFormat("yyyy-MM-dd").parse(userBirthday).getTime();
            Network_UpdateUserBirthday_Request request = new Network_UpdateUserBirthday_Request();
            request.setUserBirthday(time);
            RequestManager.getInstance().requestComDataByPost(getContext(), request, null, new RequestManager.IResponseResultCallBack() {
                @Override
                public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                    ToastUtil.toastShortMessage("生日修改成功");
                    // Shows the confirmed date again, even though the date dialog already put it
                    // there before the request was sent.
                    etv_personalEditor_birthday.setDescContent(userBirthday);
                }

                @Override
                public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                    ToastUtil.toastShortMessage("生日修改失败");
                }

                @Override
                public void onTimeOut() {
                    ToastUtil.toastShortMessage("生日修改失败");
                }
            }, true, true);
        } catch (ParseException e) {
            e.printStackTrace();
            ToastUtil.toastShortMessage("生日修改失败");
        }
    }

    private void updateProfile(String imgKey) {
        //修改IM资料中的头像
        Map<V2TIMUserFullInfo.V2TIMUserInfoModifyFlag, Object> modifyInfoMap = new HashMap<>();
        // Only the face URL is set on the IM user info, and only for a non-empty key. The same key
        // is stored in UserInfo before the IM call returns.
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(imgKey)) {
            v2TIMUserFullInfo.setFaceUrl(imgKey);
            UserInfo.getInstance().setAvatar(imgKey);
        }
        //调用修改资料api设置上去
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {

            @Override
            public void onError(int code, String desc) {
                //修改失败
                LogManager.e("modifySelfProfile err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                //修改成功
                LogManager.i("modifySelfProfile success");
                // After the IM server accepts the change, the TUIKit config's face URL is updated
                // and any registered live listener is asked to refresh the user info.
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(imgKey);
                IBaseLiveListener liveListener =
                        TUIKitLiveListenerManager.getInstance().getBaseCallListener();
                if (liveListener != null) {
                    liveListener.refreshUserInfo();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_personalinfo_editor;
    }

    private void filterWord(String wd) {
        //敏感词汇
        Network_SensitiveWord_Request network_sensitiveWord_request = new Network_SensitiveWord_Request();
        // The word is encoded with EncryptDecryptUtils before it is sent as the query value.
        // Failures and timeouts do nothing, so the screen stays open and nothing is saved.
        network_sensitiveWord_request.setWd(EncryptDecryptUtils.encode(wd));
        RequestManager.getInstance().requestComDataByGet(getContext(), network_sensitiveWord_request, Entity_AllCurrency.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                LogManager.i("敏感词汇过滤 " + response_jsonModel.getData());
                // Success alone triggers the save; the response data is only logged.
                putPersonSetInfo(wd);
                // The screen closes straight after the save request is sent, without waiting for
                // that request to finish.
                Act_Personal_InfoEditor.this.finish();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, false, true);
    }

    /**
     * -------------------------------通过用户Id获取用户信息
     */
    private void getFindUserMainByUserIdNoCache(long userId) {
        // Fetches the user's head ornament URL without cache. A null user or a blank URL changes
        // nothing; an "svga" extension is decoded and played as animation, and any other URL is
        // loaded as an image by Glide.
        Network_FindUserMainByUserIdNoCache findUserMainByUserIdNoCache_request = new Network_FindUserMainByUserIdNoCache();
        findUserMainByUserIdNoCache_request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(getContext(), findUserMainByUserIdNoCache_request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                Entity_User entity_user = (Entity_User) responseSupport;
                if (entity_user != null && StringUtil.isNotBlank(entity_user.getOrnamentHeadUrl())) {
                    // getFileExtensionFromUrl returns the text after the last dot of the path, so
                    // ".../frame.svga" gives "svga" and ".../frame.png" gives "png". The
                    // comparison is case-sensitive, so "SVGA" goes to the Glide branch.
                    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(entity_user.getOrnamentHeadUrl());
                    if ("svga".equals(fileExtensionFromUrl)) {
                        SVGAParser parser = new SVGAParser(Act_Personal_InfoEditor.this);
                        URL url = null;
                        try {
                            // A malformed URL leaves url null, so no decode is started and the
                            // ornament view stays as it was.
                            url = new URL(entity_user.getOrnamentHeadUrl()); //赋值下载地址
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        if (url != null)
                        parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                                // The decoded entity is wrapped in an SVGADrawable and starts
                                // playing on svg_head_portrait, not on the static ornament view.
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svg_head_portrait.setImageDrawable(drawable);
                                svg_head_portrait.startAnimation();
                            }

                            @Override
                            public void onError() {
                                System.out.println("解析错误decodeFromURL");
                            }
                        });
                    } else {
                        if (StringUtil.isNotBlank(entity_user.getOrnamentHeadUrl())) {
                            // Static ornaments go into crhv_pendan, with the empty-frame drawable
                            // shown while loading and on error.
                            Glide.with(Act_Personal_InfoEditor.this)
                                    .load(entity_user.getOrnamentHeadUrl())
                                    .placeholder(R.drawable.picture_frame_empty)
                                    .error(R.drawable.picture_frame_empty)
                                    .into(crhv_pendan);
                        } else {
                            crhv_pendan.setImageResource(R.drawable.picture_frame_empty);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }
}
