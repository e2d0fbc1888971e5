/*
 * Shows a full-width bottom sheet with camera, AI, album and cancel choices. Each choice is a
 * RelativeLayout that sends its tap through onClick to an optional callback, registered by a
 * setter, and then closes the dialog. The content is inflated in setContentLayout, the views are
 * looked up in initView and the listeners are wired in initListener, which needs the views from
 * initView to exist. A separate helper reports whether a given runtime permission is already held.
 */
package com.calnonor.app.ui.activity.firstsetting.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Ai_Settings_LogHead extends Base_Dialog implements View.OnClickListener {

    private RelativeLayout rl_dialog_photograph,rl_dialog_album,rl_dialog_ai,rl_dialog_cancel;

    /**
     * Used to inflate the layout and to read the screen width in setContentLayout.
     */
    private final Context mCtx;///拿到当前属于哪个activity中的Context
    /**
     * Each listener is optional. A null one is skipped on tap, but the dialog still closes.
     */
    private PhotographClick mPhotographClick; //相册按键监听
    private AlbumClick mAlbumClick;//拍照按键监听
    private aiClick mAiClick;//ai按键监听
    private CancelClick mCancelClick;//取消按键监听

    //存储权限
    private static final String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
    };

    /**
     * Passes the transparent dialog style to the base class and keeps the context for the later
     * inflation.
     */
    public Dialog_Ai_Settings_LogHead(Context context) {
        super(context, R.style.dialog_Transparent);
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // The layout must contain all four rl_dialog_* ids that initView looks up. Otherwise
        // findViewById returns null and initListener throws.
        View inflate = LayoutInflater.from(mCtx).inflate(R.layout.dialog_ai_callingpicture, null);
        setContentView(inflate);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//底部
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the display width in pixels, for example 1080 on a screen 1080 pixels wide,
        // so the sheet spans edge to edge.
        attributes.width = mCtx.getResources().getDisplayMetrics().widthPixels;//设置dialog宽度为屏幕的宽度
        window.setAttributes(attributes);
        // With cancelable off, the back key does not close the dialog. It closes through dismiss()
        // in onClick or from the caller.
        setCancelable(false);//dialog不能通过返回键消失
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rl_dialog_photograph = (RelativeLayout) findViewById(R.id.rl_dialog_photograph);
        rl_dialog_album = (RelativeLayout) findViewById(R.id.rl_dialog_album);
        rl_dialog_ai = (RelativeLayout) findViewById(R.id.rl_dialog_ai);
        rl_dialog_cancel = (RelativeLayout) findViewById(R.id.rl_dialog_cancel);

    }

    /**
     * @see 监听设置
     */
    @Override
    protected void initListener() {

        // These calls dereference the fields found in initView, so initView must have run first or
        // a NullPointerException follows.
        rl_dialog_photograph.setOnClickListener(this);//拍照
        rl_dialog_album.setOnClickListener(this);//相册

        rl_dialog_ai.setOnClickListener(this);//ai
        rl_dialog_cancel.setOnClickListener(this);//取消

    }

    /**
     * @see 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        // Taps are matched by view id. Each known button fires its callback, if one is set, before
        // dismissing, so the callback runs while the dialog is still showing.
        switch (v.getId()) {
            case R.id.rl_dialog_photograph://拍照
                // The photograph button fires the AlbumClick callback and the album button fires
                // PhotographClick, as the field comments describe. Callers must register with that
                // pairing in mind.
                if (mAlbumClick != null) {
                    mAlbumClick.onClick();
                }
                dismiss();
                break;
            case R.id.rl_dialog_album://相册选择
                if (mPhotographClick != null) {
                    mPhotographClick.onClick();
                }
                dismiss();
                break;
            case R.id.rl_dialog_ai://ai
                if (mAiClick != null) {
                    mAiClick.onClickAi();
                }
                dismiss();
                break;
            case R.id.rl_dialog_cancel://取消
                if (mCancelClick != null) {
                    mCancelClick.onClick();
                }
                dismiss();
                break;
            // Clicks from any other view are ignored and leave the dialog open.
            default:
                break;
        }
    }

    //对外接口方法，自己单独处理点击事件，相册按钮点击时回调
    public interface PhotographClick {
        void onClick();
    }

    //对外接口方法，自己单独处理点击事件，拍照按钮点击时回调
    public interface AlbumClick {
        void onClick();
    }

    //对外接口方法，自己单独处理点击事件，ai
    public interface aiClick {
        void onClickAi();
    }

    //对外接口方法，自己单独处理点击事件，取消
    public interface CancelClick {
        void onClick();
    }

    /**
     * Each setter replaces the single stored listener. Passing null turns that callback off, while
     * the button still closes the dialog.
     */
    public void setPhotoClick(PhotographClick mPhotographClick) {
        this.mPhotographClick = mPhotographClick;
    }

    public void setAlbumClick(AlbumClick mAlbumClick) {
        this.mAlbumClick = mAlbumClick;
    }

    public void setAiClick(aiClick mAiClick) {
        this.mAiClick = mAiClick;
    }

    public void setCancelClick(CancelClick mCancelClick) {
        this.mCancelClick = mCancelClick;
    }


    //检查权限
    public int verifyPermissions(Activity activity, String PERMISSION) {
        //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ActivityCompat.checkSelfPermission(activity, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            LogManager.d("已经同意权限");
            // This only checks the permission and never requests it. It returns 1 when granted and
            // 0 otherwise, logs which case applied, and reads none of the dialog's own state.
            return 1;
        } else {
            LogManager.d("没有同意权限");
            return 0;
        }
    }

}
