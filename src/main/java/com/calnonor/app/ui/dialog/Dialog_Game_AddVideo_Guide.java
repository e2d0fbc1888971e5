/*
 * Shows a non-cancelable, full-screen guide overlay that previews the cover image of the logged-in
 * user's video slot. The constructor copies the given sub-drama roles. initView fetches the
 * logged-in user and the views, and initData needs both. initData finds the drama role whose role
 * id matches one of the given roles and whose user id is the logged-in user's, takes that role's
 * image of type 20 and loads it with Glide. Tapping the click area stores the guide as completed
 * in shared preferences and closes the dialog.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.GameSubDramaRole;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.networkutils.networkmodel.ImageModBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Game_AddVideo_Guide extends Base_Dialog implements View.OnClickListener {

    private RelativeLayout rl_dialog_click;
    private final Context mCtx;
    private AppCompatImageView adaItem_pia_game_VideoCover;
    private RelativeLayout rl_add_video_bg;
    private List<GameSubDramaRole> gameSubDramaRoleList = new ArrayList<>();
    private List<ImageModBean> imgUrlList = new ArrayList<>();
    private String imgUrl;
    private final Network_PiaDramaDetail piaDramaDetail;
    private Entity_User loginUser;
    private Dialog_Game_AddVideo_Guide.OnSelectCompletedCallback callback;


    /**
     * Copies the entries of the given list into the dialog's own list, so the caller's list object
     * is not kept; a null or empty list leaves it empty, and initData then loads nothing.
     */
    public Dialog_Game_AddVideo_Guide(Context context, List<GameSubDramaRole> gameSubDramaRoleList,Network_PiaDramaDetail piaDramaDetail) {
        super(context);
        this.piaDramaDetail = piaDramaDetail;
        if (this.gameSubDramaRoleList == null)
            this.gameSubDramaRoleList = new ArrayList<>();
        else
            this.gameSubDramaRoleList.clear();
        if (gameSubDramaRoleList != null && gameSubDramaRoleList.size() > 0)
            this.gameSubDramaRoleList.addAll(gameSubDramaRoleList);
        this.mCtx = context;
    }



    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_game_add_video_guide, null);
        setContentView(rootView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.FILL);
        // With cancel disabled, back presses do not close the guide, so the tap handled in onClick
        // is what dismisses it.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        loginUser = VCApplication.getInstance().getUserEntity();
        rl_add_video_bg = findViewById(R.id.rl_add_video_bg);
        adaItem_pia_game_VideoCover = findViewById(R.id.adaItem_pia_game_VideoCover);
        rl_dialog_click = findViewById(R.id.rl_dialog_click);
    }

    @Override
    protected void initListener() {
        rl_dialog_click.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (this.gameSubDramaRoleList != null && this.gameSubDramaRoleList.size() > 0) {
            // A drama role matches only when both its role id and its user id agree; for example,
            // role 7 owned by user 3 matches given role 7 only while user 3 is logged in. When
            // several roles match, the last match in loop order overwrites imgUrlList.
            for (int i = 0; i < gameSubDramaRoleList.size(); i++) {
                for (int i1 = 0; i1 < piaDramaDetail.getPiaDramaRoleList().size(); i1++) {
                    if (piaDramaDetail.getPiaDramaRoleList().get(i1).getRoleId() == gameSubDramaRoleList.get(i).getRoleId() && piaDramaDetail.getPiaDramaRoleList().get(i1).getUserId() == loginUser.getUserId()) {
                        imgUrlList = piaDramaDetail.getPiaDramaRoleList().get(i1).getImageModList();
                    }
                }
            }

            if (imgUrlList != null && imgUrlList.size() > 0) {
                for (int i = 0; i < imgUrlList.size(); i++) {
                    // The last entry of type 20 wins; if there is none, imgUrl stays null.
                    if (imgUrlList.get(i).getImageType() == 20) {
                        imgUrl = imgUrlList.get(i).getImageUrl();
                    }
                }
            }

            // With a null or failing URL, the default head icon, set as both placeholder and error
            // image, is what stays shown.
            Glide.with(mCtx).load(imgUrl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(adaItem_pia_game_VideoCover);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_dialog_click:

                // This flag is written only here, right before the dialog closes on this tap.
                SharedPreferenceUtil.putBoolean("postsDetailGuideCompleted", true);

                dismiss();
                break;
        }
    }

    /**
     * Returns this dialog so the call can be chained after the constructor.
     */
    public Dialog_Game_AddVideo_Guide setSelectedCallback(Dialog_Game_AddVideo_Guide.OnSelectCompletedCallback callback){
        this.callback = callback;
        return this;
    }



    public interface OnSelectCompletedCallback {
        public abstract void onCompleted(int index);
    }

}
