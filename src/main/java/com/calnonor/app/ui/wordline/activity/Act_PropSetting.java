/*
 * Keeps the prop being edited and the current icon URL as the screen's state, and on confirm turns
 * them into one edit request. The icon path starts with a tap that opens the system image picker.
 * It comes back through onActivityResult as a local file path, goes into an OSS upload, and
 * returns on the UI thread into showIcon, which shows the image and records its URL. Confirm reads
 * the two text fields, checks the name and returns the request, while back closes the screen
 * without setting a result.
 */
package com.calnonor.app.ui.wordline.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldPropEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldPropResponse;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.live.utils.Util;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.StringUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Adds or edits one prop of a world line: name, description and icon (picked from the album and
 * uploaded to OSS). It is started by Act_EditWorldLines with the prop in "INTENT_MODEL" (edit) or
 * without one (add), and hands the change back as result code 5555 with an
 * AvatarAiWorldPropEditRequest under "avatarAiWorldPropEditRequest".
 */
public class Act_PropSetting extends Base_Activity implements View.OnClickListener {
    /**
     * A custom result code rather than RESULT_OK, so the opener can tell a prop edit from other
     * results. It always travels with the request extra set on confirm.
     */
    public static final int RESULT_PROP_EDIT = 5555;
    /**
     * Must match the check in onActivityResult, which drops every other request code.
     */
    private static final int REQUEST_PICK_ICON = 101;

    private AppCompatImageView img_playing_back;
    private AppCompatImageView img_prop_icon;
    private AppCompatEditText edit_prop_name;
    private AppCompatEditText edit_prop_description;
    private AppCompatTextView tv_edit_determine;

    private AvatarAiWorldPropResponse avatarAiWorldPropResponse;
    /**
     * URL of the icon now shown. In edit mode it starts as the prop's own icon, and each
     * successful upload replaces it. The request takes this value, not whatever the image view
     * displays.
     */
    private String iconUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.act_prop_setting;
    }

    @Override
    protected void getCurrentIntent() {
        // Without this extra the screen is in add mode and avatarAiWorldPropResponse stays null.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            avatarAiWorldPropResponse = carryData.getAvatarAiWorldPropResponse();
        }
    }

    @Override
    protected void initView() {
        img_playing_back = findViewById(R.id.img_playing_back);
        img_prop_icon = findViewById(R.id.img_prop_icon);
        edit_prop_name = findViewById(R.id.edit_prop_name);
        edit_prop_description = findViewById(R.id.edit_prop_description);
        tv_edit_determine = findViewById(R.id.tv_edit_determine);
    }

    @Override
    protected void initData() {
        // Needs getCurrentIntent and initView to have run first. In add mode the fields keep their
        // layout contents.
        if (avatarAiWorldPropResponse != null) {
            edit_prop_name.setText(avatarAiWorldPropResponse.getPropName());
            edit_prop_description.setText(avatarAiWorldPropResponse.getDescription());
            showIcon(avatarAiWorldPropResponse.getIconUrl());
        }
    }

    @Override
    protected void initListener() {
        img_playing_back.setOnClickListener(this);
        img_prop_icon.setOnClickListener(this);
        tv_edit_determine.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {
    }

    private void showIcon(String url) {
        // The URL is stored even when blank, but a blank one loads nothing, so the image view
        // keeps its current picture.
        iconUrl = url;
        if (StringUtil.isNotBlank(url)) {
            Glide.with(this).load(url).into(img_prop_icon);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_playing_back:
                finish();
                break;
            case R.id.img_prop_icon:
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK_ICON);
                break;
            case R.id.tv_edit_determine:
                // The name is trimmed, so a name of only spaces counts as blank and the screen
                // stays open after the toast.
                String name = edit_prop_name.getText() != null ? edit_prop_name.getText().toString().trim() : "";
                if (StringUtil.isBlank(name)) {
                    ToastUtil.toastLongMessage("请输入道具名称");
                    return;
                }
                AvatarAiWorldPropEditRequest request = new AvatarAiWorldPropEditRequest();
                // 1 adds a prop, 2 edits the one this screen was opened with.
                if (avatarAiWorldPropResponse != null) {
                    request.setOpFlag(2);
                    // Edit mode carries the prop's id so the change applies to that prop.
                    request.setAvatarAiWorldPropId(avatarAiWorldPropResponse.getAvatarAiWorldPropId());
                } else {
                    request.setOpFlag(1);
                }
                request.setPropName(name);
                request.setDescription(edit_prop_description.getText() != null ? edit_prop_description.getText().toString().trim() : "");
                // A blank URL leaves the icon unset on the request. In edit mode iconUrl still
                // holds the prop's own icon, so an unchanged icon is sent back as it was.
                if (StringUtil.isNotBlank(iconUrl)) {
                    request.setIconUrl(iconUrl);
                }
                Intent result = new Intent();
                result.putExtra("avatarAiWorldPropEditRequest", request);
                setResult(RESULT_PROP_EDIT, result);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code, a cancelled pick or a result with no URI returns without any
        // change.
        if (requestCode != REQUEST_PICK_ICON || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        Entity_User user = VCApplication.getInstance().getUserEntity();
        try {
            String path = Util.getFilePath(this, uri);
            // If the URI yields no path, the path is not a regular file, or there is no user
            // entity, the pick is dropped without a message. A URISyntaxException is only logged.
            if (path != null && new File(path).isFile() && user != null) {
                uploadIconToOSS(user.getUserId(), new File(path));
            }
        } catch (URISyntaxException e) {
            LogManager.e("pick icon " + e.getMessage());
        }
    }

    private void uploadIconToOSS(long userId, File file) {
        OSS_Local_FileBeUpload fileBeUpload = new OSS_Local_FileBeUpload();
        fileBeUpload.setFile(file);
        fileBeUpload.setCreateTime(System.currentTimeMillis());
        // The upload name is the user id, an underscore and the code from
        // CommonUtil.getFourRandomCode, so user 42 gives "42_" followed by that code.
        fileBeUpload.setFileName(userId + "_" + CommonUtil.getFourRandomCode());
        fileBeUpload.setLocalFileUri(file.getAbsolutePath());
        fileBeUpload.setFileType(202);
        new OSSManager(this).uploadLocalFile(fileBeUpload, 100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(final OSS_Local_FileBeUpload uploaded, String requestId) {
                // Only a result whose URL passes StringUtil.isLegalLink updates the icon. Any
                // other completion leaves it unchanged and shows no message.
                if (uploaded != null && StringUtil.isLegalLink(uploaded.getFileOSSUrl())) {
                    // showIcon touches views and Glide, so it is posted to the main thread;
                    // runOnUiThread runs it at once if the callback is already on that thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showIcon(uploaded.getFileOSSUrl());
                        }
                    });
                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> failedList) {
                // The failure toast is posted to the main thread, and the icon and iconUrl stay as
                // they were.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastShortMessage("上传失败");
                    }
                });
            }
        });
    }
}
