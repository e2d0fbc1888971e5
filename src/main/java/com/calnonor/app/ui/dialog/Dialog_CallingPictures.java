/*
 * Offers a bottom sheet with three rows: take a photo, pick from the gallery, or cancel. The photo
 * row first checks the camera permission. If it is missing, the row requests permissions instead
 * of opening the camera; otherwise it starts the capture activity. The gallery row starts a pick
 * activity straight away. Every row dismisses the dialog, and the results come back to the
 * Activity's onActivityResult under the request codes from ParamWarehouse.
 */
package com.calnonor.app.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

import java.io.File;

/**
 * 触发图片选择相册或相机
 */

public class Dialog_CallingPictures extends Base_Dialog implements View.OnClickListener {

    /**
     * Must be an Activity, because onClick casts it to start activities and to request
     * permissions.
     */
    private final Context mCtx;
    private PhotographClick mPhotographClick;
    private AlbumClick mAlbumClick;
    private CancelClick mCancelClick;

    private RelativeLayout rl_dialog_photograph, rl_dialog_album, rl_dialog_cancel;

    public Dialog_CallingPictures(Context context) {
        super(context, R.style.dialog_Transparent);
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_callingpicture, null));
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        lp.width = d.widthPixels;
        dialogWindow.setAttributes(lp);
        // Not cancelable, so a back press does nothing and the user must tap one of the three
        // rows.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        rl_dialog_photograph = (RelativeLayout) findViewById(R.id.rl_dialog_photograph);
        rl_dialog_album = (RelativeLayout) findViewById(R.id.rl_dialog_album);
        rl_dialog_cancel = (RelativeLayout) findViewById(R.id.rl_dialog_cancel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        rl_dialog_photograph.setOnClickListener(this);
        rl_dialog_album.setOnClickListener(this);
        rl_dialog_cancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // code stays 0 when the permission-request path is taken, and no callback is called in
        // that case.
        int code = 0;
        switch (v.getId()) {
            case R.id.rl_dialog_photograph:
                // Only CAMERA, entry 2 of PERMISSIONS_STORAGE, is checked. If it is missing, all
                // three permissions are requested with request code 3 and the dialog closes
                // without opening the camera. The user must tap again after granting.
                if (verifyPermissions(((Activity) mCtx), PERMISSIONS_STORAGE[2]) == 0) {
                    LogManager.d("提示是否要授权");
                    ActivityCompat.requestPermissions((Activity) mCtx, PERMISSIONS_STORAGE, 3);
                } else {
                    code = toCamera((Activity) mCtx, ParamWarehouse.INTENT_RequestCode_CallPhotograph);
                    // The photo branch reports its request code to the AlbumClick callback, and
                    // the album branch below reports to the PhotographClick callback.
                    if (mAlbumClick != null) {
                        mAlbumClick.onClick(code);
                    }
                }
                dismiss();
            break;
            case R.id.rl_dialog_album:
                code = toPicture((Activity) mCtx, ParamWarehouse.INTENT_RequestCode_CallAlbum);
                if (mPhotographClick != null) {
                    mPhotographClick.onClick(code);
                }
                dismiss();
                break;
            case R.id.rl_dialog_cancel:
                if (mCancelClick != null) {
                    mCancelClick.onClick();
                }
                dismiss();
                break;
        }
    }

    public void setPhotoClick(PhotographClick callBack) {
        this.mPhotographClick = callBack;
    }

    public void setAlbumClick(AlbumClick callBack) {
        this.mAlbumClick = callBack;
    }

    public void setCancelClick(CancelClick callBack) {
        this.mCancelClick = callBack;
    }

    public interface PhotographClick {
        void onClick(int data);
    }

    public interface AlbumClick {
        void onClick(int data);
    }

    public interface CancelClick {
        void onClick();
    }


    // 跳转相册的方法
    private int toPicture(Activity ac, int code) {
        // Picks any image type. The result goes to ac's onActivityResult under code, which is also
        // returned unchanged.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        ac.startActivityForResult(intent, code);
        LogManager.d("跳转相册成功");
        return code;
    }

    // 跳转相机的方法
    private int toCamera(Activity ac, int code) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Asks the camera app to write the full-size image to fileImg.jpg at the external storage
        // root through a file Uri. Every capture targets that same path.
        File fileImg = new File(Environment.getExternalStorageDirectory(),"fileImg.jpg");
        Uri uri = Uri.fromFile(fileImg);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
        ac.startActivityForResult(intent, code);
        LogManager.d("跳转相机成功");
        return code;
    }

    /**
     * The order matters: onClick checks entry 2, the camera permission, and requests the whole
     * array.
     */
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * 判断app是否具有指定权限,已授权返回1,否则返回0
     */
    public int verifyPermissions(Activity activity, String Permission) {
        // Maps checkSelfPermission's result to 1 when the permission is granted and to 0 for any
        // other result.
        int permission = ActivityCompat.checkSelfPermission(activity, Permission);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            LogManager.d("已经同意权限");
            return 1;
        } else {
            LogManager.d("没有同意权限");
            return 0;
        }
    }

}
