/*
 * Shows a full-screen invitation popup with a transparent background for a pia room: the drama
 * cover and name, plus the inviter's avatar, nickname and sex icon, all from one
 * Entity_FindInviteRecord. The callback can only be attached through setSelectedCallback. Cancel
 * reports onDismiss and then closes the popup, while join passes the record's room id to
 * onKick_outRoom and leaves the popup open.
 */
package com.calnonor.app.ui.piascript.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_FindInviteRecord;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

/**
 * 描述：邀请推送
 */
public class Dialog_Script_Invitation_Push extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private AppCompatTextView dialog_tv_cancel; //取消
    private AppCompatImageView dialog_invite_cover; //图片
    private AppCompatTextView dialog_script_name; //剧本名字
    private View_CustomRoundHeadView adaItem_pia_script_headImg; //头像
    private AppCompatTextView tv_dialog_userName; //名字
    private AppCompatImageView dialog_script_img_gender; //性别
    private AppCompatTextView dialog_join_room; //加入房间

    /**
     * Read in initData and again when join is tapped; a null record leaves every view with its
     * layout content.
     */
    private final Entity_FindInviteRecord findInviteRecord;

    /**
     * Null until setSelectedCallback is called; each click handler checks it before use.
     */
    private OnSelectCompletedCallback callback;

    public Dialog_Script_Invitation_Push(Context context, Entity_FindInviteRecord findInviteRecord) {
        super(context, R.style.dialog_Translucent);
        this.findInviteRecord = findInviteRecord;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, because Android accepts window features only before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_script_invitation_push, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Sizing the window to the full display width and height in pixels, together with the
        // transparent background set above, makes the dialog cover the screen while only the
        // layout's own drawing is visible.
        lp.height = dm.heightPixels;
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        dialog_invite_cover = findViewById(R.id.dialog_invite_cover);
        dialog_script_name = findViewById(R.id.dialog_script_name);
        adaItem_pia_script_headImg = findViewById(R.id.adaItem_pia_script_headImg);
        tv_dialog_userName = findViewById(R.id.tv_dialog_userName);
        dialog_script_img_gender = findViewById(R.id.dialog_script_img_gender);
        dialog_join_room = findViewById(R.id.dialog_join_room);
    }

    @Override
    protected void initData() {
        if (findInviteRecord != null) {
            // Blank image URLs skip Glide, keeping the layout's image. The cover falls back to the
            // invitation default drawable and the avatar to the default head icon.
            if (StringUtil.isNotBlank(findInviteRecord.getPiaDramaCover())) {
                Glide.with(mCtx).load(findInviteRecord.getPiaDramaCover())
                        .placeholder(R.drawable.room_pop_yaoqing_default)
                        .error(R.drawable.room_pop_yaoqing_default)
                        .into(dialog_invite_cover);
            }
            if (StringUtil.isNotBlank(findInviteRecord.getHeadImg())) {
                Glide.with(mCtx).load(findInviteRecord.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(adaItem_pia_script_headImg);
            }
            // 10 selects icon_sex_man and 20 selects icon_sex_woman; other values leave the icon
            // unchanged.
            if (findInviteRecord.getSex() == 10) {
                dialog_script_img_gender.setImageResource(R.drawable.icon_sex_man);
            } else if (findInviteRecord.getSex() == 20) {
                dialog_script_img_gender.setImageResource(R.drawable.icon_sex_woman);
            }
            // A blank drama name shows the in-selection placeholder text instead.
            if (StringUtil.isNotBlank(findInviteRecord.getPiaDramaName())) {
                dialog_script_name.setText(findInviteRecord.getPiaDramaName());
            } else {
                dialog_script_name.setText("剧本选择中...");
            }
            tv_dialog_userName.setText(findInviteRecord.getNickName());
        }
    }

    @Override
    protected void initListener() {
        dialog_tv_cancel.setOnClickListener(this);
        dialog_join_room.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Cancel calls onDismiss itself before dismiss, since this class does not override
            // dismiss to report it.
            case R.id.dialog_tv_cancel:
                if (callback != null) {
                    callback.onDismiss();
                }
                dismiss();
                break;
            // Join does not dismiss; the record's room id is the only data sent.
            case R.id.dialog_join_room:
                if (callback != null) {
                    callback.onKick_outRoom(findInviteRecord.getPiaRoomId());
                }
                break;
        }
    }

    public Dialog_Script_Invitation_Push setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Here onKick_outRoom carries a room id, not a user id, and onDismiss is called only from the
     * cancel button.
     */
    public interface OnSelectCompletedCallback {
        void onKick_outRoom(long roomId);
        void onDismiss();
    }
}
