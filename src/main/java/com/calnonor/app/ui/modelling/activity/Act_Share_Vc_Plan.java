/*
 * Builds a shareable poster for the role passed in the launch intent, draws a QR code for the
 * carried ID text, and three seconds later captures the window to a JPEG file on external storage.
 * The saved path goes to a Handler, which picks an action from postsType: 1 and 0 send the image
 * to a fixed external app through a share chooser, and 3 uploads it to OSS and then saves the
 * returned URL on the server as the role's poster. initView and initData read the fields that
 * getCurrentIntent fills, so without carry data the labels stay unset and the QR text is null.
 * Tapping the creator name starts the same capture at once.
 */
package com.calnonor.app.ui.modelling.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_PassvieEventList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_UpdatePosterFind;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.QRCodeUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class Act_Share_Vc_Plan extends Base_Activity implements View.OnClickListener {
    private ConstraintLayout cl_share_bg;
    private AppCompatTextView tv_CreatorName,tv_constellation,tv_share_name,tv_persona,tv_share_full_name,tv_hobby,tv_textFood,tv_adept,tv_dateTime;
    private Entity_AddRole addRole;
    private AppCompatImageView img_roleCover;
    private AppCompatImageView item_img_bg;
    /**
     * Chooses what happens to the captured file: 1 and 0 launch a share intent and 3 uploads it.
     * Any other value leaves the file on disk and does nothing more.
     */
    private int postsType;
    private AppCompatImageView img_share_poster_code;
    /**
     * Text encoded into the QR code that initData draws.
     */
    private String iDNumber;
    /**
     * QR bitmap. The delayed capture runs only when this is non-null, so if no QR is built, no
     * poster is saved automatically.
     */
    private Bitmap mBitmap;
    private BitmapFactory.Options options;
    /**
     * Path of the last saved screenshot. It is set to null when writing fails, and the Handler
     * treats null as nothing to share.
     */
    private String imagePath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.act_share_plan;
    }
    @Override
    protected void getCurrentIntent() {
        // Launch data arrives as a parcelable under INTENT_MODEL. Without it the three fields keep
        // their defaults (null, 0, null), and postsType 0 then sends any capture to the second
        // share target.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null){
            addRole = carryData.getAddRole();
            postsType = carryData.getPostsType();
            iDNumber = carryData.getiDNumber();
        }
    }
    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * creates the activity. So the delayed capture and the path message both run on the main
     * thread. Only what == 1 is acted on.
     */
    private final Handler mHandlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String pathUrl = (String) msg.obj;
                if (pathUrl != null) {
                    // For example, postsType 1 with a path ending in screenshot.png opens the
                    // chooser for the first share target and then closes this screen.
                    if (postsType == 1) {
                        shareWeChat(pathUrl);
                    } else if (postsType == 0) {
                        onClickShareToQQ(pathUrl);
                    }else if (postsType == 3){
                        // Exceptions thrown synchronously by the upload call are only printed.
                        File imageFile = new File(pathUrl);
                        try {
                            uploadImageToOSS(imageFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    LogManager.i("先截屏，再分享");
                }
            }
            super.handleMessage(msg);
        }};

    /**
     * Wraps the saved file in a file Uri, aims ACTION_SEND at an explicit component with type
     * image/jpeg, and shows it through a chooser. The activity finishes right after launching, so
     * leaving the share does not return here.
     */
    private void shareWeChat(String path) {
        File shareFile = new File(path);
        Uri uri = Uri.fromFile(shareFile);
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/jpeg");
        startActivity(Intent.createChooser(intent, "分享图片"));
        finish();
    }

    private void onClickShareToQQ(String filePath) {
        Uri uri = Uri.fromFile(new File(filePath));
        Intent intent = new Intent("android.intent.action.SEND");
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        intent.setComponent(comp);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        startActivity(Intent.createChooser(intent, "分享图片"));
        finish();
    }
    @Override
    protected void initView() {
        cl_share_bg = findViewById(R.id.cl_share_bg);
        tv_CreatorName = findViewById(R.id.tv_CreatorName);
        img_roleCover = findViewById(R.id.img_roleCover);
        tv_dateTime = findViewById(R.id.tv_dateTime);
        tv_constellation = findViewById(R.id.tv_constellation);
        tv_share_name = findViewById(R.id.tv_share_name);
        tv_persona = findViewById(R.id.tv_persona);
        tv_share_full_name = findViewById(R.id.tv_share_full_name);
        tv_hobby = findViewById(R.id.tv_hobby);
        tv_textFood = findViewById(R.id.tv_textFood);
        tv_adept = findViewById(R.id.tv_adept);
        item_img_bg = findViewById(R.id.item_img_bg);
        img_share_poster_code = findViewById(R.id.img_share_poster_code);

        // The creator label comes from the globally logged-in user, not from the role.
        Entity_User mLoginUser = VCApplication.getInstance().getUserEntity();
        // The background prefers the role's poster URL and falls back to its image URL. If both
        // are blank, the layout's own background stays. Both loads show share_poster_bg while
        // loading and on error.
        if (addRole != null && StringUtil.isNotBlank(addRole.getRolePosterUrl())){
            Glide.with(this).load(addRole.getRolePosterUrl()).placeholder(R.drawable.share_poster_bg).error(R.drawable.share_poster_bg).into(item_img_bg);
        }else if (addRole != null && StringUtil.isNotBlank(addRole.getImgUrl())){
            Glide.with(this).load(addRole.getImgUrl()).placeholder(R.drawable.share_poster_bg).error(R.drawable.share_poster_bg).into(item_img_bg);
        }
        if (addRole != null){
            if (StringUtil.isNotBlank(addRole.getStandUrl())){
                Glide.with(this).load(addRole.getStandUrl()).placeholder(R.mipmap.female_stand).error(R.mipmap.female_stand).into(img_roleCover);
            }
            // Age is shown as "Age." followed by the number, so age 18 gives "Age.18". The star
            // sign is set without a blank check.
            tv_dateTime.setText("Age." + addRole.getAge()+"");
            tv_constellation.setText(addRole.getStarSignEn());
            // Each blank text field gets a fixed placeholder string. The persona field uses a
            // different placeholder from the others.
            if (StringUtil.isNotBlank(addRole.getName())){
                tv_share_name.setText(addRole.getName());
            }else {
                tv_share_name.setText("暂未设定");
            }
            if (StringUtil.isNotBlank(addRole.getNickName())){
                tv_share_full_name.setText(addRole.getNickName());
            }else {
                tv_share_full_name.setText("暂未设定");
            }
            if (StringUtil.isNotBlank(addRole.getCharacterSet())){
                tv_persona.setText(addRole.getCharacterSet());
            }else {
                tv_persona.setText("暂无");
            }
            if (mLoginUser != null && StringUtil.isNotBlank(mLoginUser.getNickName())){
                tv_CreatorName.setText(mLoginUser.getNickName());
            }else {
                tv_CreatorName.setText("暂未设定");
            }
            if (StringUtil.isNotBlank(addRole.getInterest())){
                tv_hobby.setText(addRole.getInterest());
            }else {
                tv_hobby.setText("暂未设定");
            }
            if (StringUtil.isNotBlank(addRole.getFavoriteFoods())){
                tv_textFood.setText(addRole.getFavoriteFoods());
            }else {
                tv_textFood.setText("暂未设定");
            }
            if (StringUtil.isNotBlank(addRole.getAdept())){
                tv_adept.setText(addRole.getAdept());
            }else {
                tv_adept.setText("暂未设定");
            }
        }
    }
    @Override
    protected void initListener() {
        // cl_share_bg also gets the listener, but onClick ignores its id, so only the creator name
        // starts a capture.
        cl_share_bg.setOnClickListener(this);
        tv_CreatorName.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 提供中间的Logo
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.share_code_logo);
        // Builds an 800 by 800 QR bitmap, black on white, with the decoded logo passed in. It is
        // set on the poster before capture so that it appears in the screenshot.
        mBitmap = QRCodeUtil.createQRCodeBitmap(iDNumber, 800, 800, "UTF-8", "L", "1", Color.BLACK, Color.WHITE, logo, 0.2F);
        img_share_poster_code.setImageBitmap(mBitmap);
        // This dialog stays up until screenshot dismisses it.
        ModelingDialogUtil.getDialogUtil().showLoadingDialog(this,"正在生成海报...");
        // The Glide loads above are asynchronous, so the capture waits 3000 ms. Any image that
        // arrives later than that is missing from the poster.
        mHandlers.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBitmap != null){
                    screenshot();
                }
            }
        }, 3000);
    }
    private void screenshot() {
        // If the decor view's drawing cache cannot be built, the method returns without dismissing
        // the dialog and without sending a message.
        View mView = this.getWindow().getDecorView();
        mView.setDrawingCacheEnabled(true);
        mView.buildDrawingCache();
        if (mView.getDrawingCache() != null) {
            try {
                // The file name is fixed, so each capture overwrites the previous one. Despite the
                // .png name, the bitmap is written as JPEG at quality 100.
                imagePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "screenshot.png";
                File file = new File(imagePath);
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    Bitmap bitmap = takeScreenShot(this);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);// 如果是PNG的类型可以用Bitmap.CompressFormat.PNG
                    fos.flush();
                }
            } catch (Exception e) {
                imagePath = null;
                LogManager.i("e" + e);
            }
            // The dialog is dismissed and the message sent even when writing the file threw,
            // because both steps sit outside the try; the path is then null, so nothing is shared.
            ModelingDialogUtil.getDialogUtil().dismissDialog();

            // The path is delivered through the Handler rather than used inline, so the share or
            // upload runs as a separate main-thread message after this method returns.
            Message message = new Message();
            message.what = 1;
            message.obj = imagePath;
            mHandlers.sendMessage(message);
        }
    }

    /**
     * Crops the decor view's drawing cache to drop the status bar. It takes the visible frame's
     * top as the status bar height and keeps the full display width and the display height minus
     * that. Example: a 1080x2340 display with frame.top 72 gives a 1080x2268 bitmap starting at y
     * 72.
     */
    private static Bitmap takeScreenShot(Activity activity) {
        View mView = activity.getWindow().getDecorView();// View是你需要截图的View
        mView.setDrawingCacheEnabled(true);
        mView.buildDrawingCache();

        Bitmap cache = mView.getDrawingCache();
        Rect frame = new Rect();

        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;

        Bitmap finalBitmap = Bitmap.createBitmap(cache, 0, statusBarHeight, activity.getWindowManager().getDefaultDisplay().getWidth(), activity.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
        mView.destroyDrawingCache();
        return finalBitmap;

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed capture and any queued path message, so neither runs after
        // destruction.
        mHandlers.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_CreatorName:
                screenshot();
                break;
            default:
                break;
        }
    }

    /**
     * Records the uploaded URL as the role's poster with flag 1. The role id is set only when a
     * role was passed in. On success a toast is shown and the screen closes. The failure and
     * timeout callbacks are empty.
     */
    private void network_updatePosterFind(String posterOssUrl) {
        Network_UpdatePosterFind request = new Network_UpdatePosterFind();
        if (addRole != null){
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        request.setFlag(1);
        request.setRolePosterUrl(posterOssUrl);
        RequestManager.getInstance().requestComDataByPost(
                this.getContext(), request,
                Entity_PassvieEventList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object o, String s) {
                        ToastUtil.toastLongMessage("发布成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true);
    }
    /**
     * Shows its own loading dialog and uploads the file to OSS with file type 202 and a name of
     * "poster_" plus CommonUtil.getFourRandomCode(). If the result URL passes
     * StringUtil.isLegalLink, it is handed to network_updatePosterFind; otherwise, and on failure,
     * the dialog is dismissed. The dialog is local, so only these callbacks can close it.
     */
    private void uploadImageToOSS(File uploadFile) throws Exception {
        Dialog_Loading baseLoadingDialog = new Dialog_Loading(Act_Share_Vc_Plan.this, "");
        baseLoadingDialog.show();
        LogManager.oss("uploadImageToOSS begin\n" + uploadFile.getAbsolutePath());
        OSSManager ossManager = new OSSManager(this.getContext());
        OSS_Local_FileBeUpload beUpload = new OSS_Local_FileBeUpload();
        beUpload.setFile(uploadFile);
        beUpload.setCreateTime(System.currentTimeMillis());
        beUpload.setFileName("poster_" + CommonUtil.getFourRandomCode());
        beUpload.setLocalFileUri(uploadFile.getAbsolutePath());
        beUpload.setFileType(202);
        ossManager.uploadLocalFile(beUpload, 100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload ossFileBeUpload, String s) {
                if (ossFileBeUpload != null && StringUtil.isLegalLink(ossFileBeUpload.getFileOSSUrl())) {
                    network_updatePosterFind(ossFileBeUpload.getFileOSSUrl());
                } else {
                    if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                        baseLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> list) {
                if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                    baseLoadingDialog.dismiss();
                }
            }
        });
    }
}
