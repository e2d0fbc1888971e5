/*
 * Shows a bottom sheet with three rows (photograph, album and cancel) that each forward a tap to a
 * callback the caller sets, then close the dialog. A caller builds it with a context, registers
 * the callbacks it needs through the three setters, and shows it. The layout is inflated and sized
 * in setContentLayout, the rows are looked up in initView and wired in initListener, and onClick
 * routes by view id. A separate helper reports whether one runtime permission is already granted,
 * as 1 or 0.
 */
package com.calnonor.app.ui.live.dialog;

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

public class Dialog_Live_Settings_LogHead extends Base_Dialog implements View.OnClickListener {

    /**
     * Context used both to inflate the layout and to read the screen width, kept so
     * setContentLayout can run after construction.
     */
    private final Context mCtx;

    /**
     * Each callback starts null and is optional; onClick skips any that was never set and still
     * closes the dialog.
     */
    private PhotographClick mPhotographClick;
    private AlbumClick mAlbumClick;
    private CancelClick mCancelClick;

    private RelativeLayout rl_dialog_photograph, rl_dialog_album, rl_dialog_cancel;

    public Dialog_Live_Settings_LogHead(Context ctx) {
        super(ctx, R.style.dialog_Transparent);
        this.mCtx = ctx;
    }

    /**
     * 权限 读写内存卡 权限数组
     */
    private static final String[] PERMISSIONS_STORAGE = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA};

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_callingpicture, null);
        setContentView(view);
        Window window = getWindow();
        // Anchors the window to the bottom edge and stretches it to the full display width in
        // pixels, e.g. 1080 on a 1080-pixel-wide screen, so it reads as a bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
        // The back key does not close it; the only ways out are the three rows, each of which
        // dismisses.
        setCancelable(false);
    }

    @Override
    protected void initView() {

        rl_dialog_photograph = findViewById(R.id.rl_dialog_photograph);
        rl_dialog_album = findViewById(R.id.rl_dialog_album);
        rl_dialog_cancel = findViewById(R.id.rl_dialog_cancel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        // Requires initView to have run first, otherwise these fields are still null.
        rl_dialog_photograph.setOnClickListener(this);
        rl_dialog_album.setOnClickListener(this);
        rl_dialog_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Routes by resource id; a tap on any other view does nothing and leaves the dialog open.
        switch (v.getId()) {
            case R.id.rl_dialog_photograph:
                /** 拍照 **/
                if (mAlbumClick != null) {
                    mAlbumClick.onClick();
                }
                // The callback runs before dismiss, so it is called while the dialog is still
                // showing.
                dismiss();
                break;
            case R.id.rl_dialog_album:
                /** 图库 **/
                if (mPhotographClick != null) {
                    mPhotographClick.onClick();
                }
                dismiss();
                break;
            case R.id.rl_dialog_cancel:
                /** 取消 **/
                if (mCancelClick != null) {
                    mCancelClick.onClick();
                }
                dismiss();
                break;
        }
    }


    public interface PhotographClick {
        void onClick();
    }

    public interface AlbumClick {
        void onClick();
    }

    public interface CancelClick {
        void onClick();
    }

    /**
     * Setters only store the reference; calling one again replaces the earlier callback, and
     * passing null turns it off.
     */
    public void setPhotoClick(PhotographClick photoClick) {
        this.mPhotographClick = photoClick;
    }

    public void setAlbumClick(AlbumClick albumClick) {
        this.mAlbumClick = albumClick;
    }

    public void setCancelClick(CancelClick cancelClick) {
        this.mCancelClick = cancelClick;
    }

    /**
     * 检查是否已授予指定权限，已授予返回 1，否则返回 0
     */
    public int verifyPermissions(Activity mCtx, String permission) {
        // Asks the support library for the current grant state of one permission for the given
        // activity, logs it, and maps granted to 1 and every other state to 0.
        if (ActivityCompat.checkSelfPermission(mCtx, permission) ==
                PackageManager.PERMISSION_GRANTED) {
            LogManager.d("已经同意权限");
            return 1;
        } else {
            LogManager.d("没有同意权限");
            return 0;
        }
    }
}
