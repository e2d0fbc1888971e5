package com.calnonor.app.ui.gameplay.activity;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindRoleInfoG;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.gameplay.dialog.Dialog_EndHookActionResults;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_EndHook;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_MotorResults;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Shows one role's scene: seven message bubbles (slots 16 to 22), the role's avatar with an
 * optional frame, VIP state and the power and action values. Each slot has its own set of views
 * and its own showCover method, so a change to one slot has to be repeated in all seven.
 */
public class Act_SceneDetails extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_leabel16,img_leabel17,img_leabel18,img_leabel19,img_leabel20,img_leabel21,img_leabel22;
    private View_CustomRoundHeadView crv_message_bubble_head16,crv_message_bubble_head17,crv_message_bubble_head18,crv_message_bubble_head19,
            crv_message_bubble_head20,crv_message_bubble_head21,crv_message_bubble_head22;
    private AppCompatTextView tv_stateTitle16,tv_stateTitle17,tv_stateTitle18,tv_stateTitle19,tv_stateTitle20,tv_stateTitle21,tv_stateTitle22;
    private AppCompatTextView tv_creatorName16,tv_creatorName17,tv_creatorName18,tv_creatorName19,tv_creatorName20,tv_creatorName21,tv_creatorName22;
    private AppCompatImageView img_bubble_bg16,img_bubble_bg17,img_bubble_bg18,img_bubble_bg19,img_bubble_bg20,img_bubble_bg21,img_bubble_bg22;
    private View_CustomRoundHeadView crv_vc_Img;
    private AppCompatImageView img_map_vip;
    private AppCompatImageView player_headImg_pendan;
    private SVGAImageView svg_head_portrait;
    private AppCompatTextView tv_Action_power;
    private AppCompatTextView tv_Action_powerAll;
    private ConstraintLayout tv_accelerate;
    private AppCompatTextView tv_powerNumber;
    private AppCompatTextView tv_start_go;
    private Dialog_RoleMap_EndHook dialogRoleMapEndHook=null;
    private Dialog_RoleMap_MotorResults dialogRoleMapMotorResults=null;
    private Dialog_EndHookActionResults dialogEndHookActionResults=null;

    /**
     * Game id of the current player. Bubbles whose game id equals it count as the player's own.
     * The join request in onStart is sent only when it is above zero.
     */
    private long avatarAiWorldGameId;
    /**
     * Holds the latest role info. Both the full refresh and the power-only refresh overwrite it,
     * so it always reflects whichever request finished last.
     */
    private AvatarAiWorldRoleInfoGResponse response;
    private Entity_AddRole addRole;
    /**
     * Fills bubble slot 16 from one play entry. Slots 17 to 22 follow the same rules. Location 1,
     * 2 and 3 pick the story, copy and hook labels. Location 4 gets the completed-hook label and
     * its own background only on the player's own entry. Any other value leaves the label showing
     * its previous image, because nothing resets it.
     */
    private void showCover16(UserPlayInfo userPlayInfo) {
        Glide.with(Act_SceneDetails.this).load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head16);
        // No else branch: an unmatched location keeps the label from the previous bind of this
        // slot.
        if (userPlayInfo.getLocation() == 1) {
            img_leabel16.setImageResource(R.drawable.story_label);
        } else if (userPlayInfo.getLocation() == 2) {
            img_leabel16.setImageResource(R.drawable.copy_label);
        } else if (userPlayInfo.getLocation() == 3) {
            img_leabel16.setImageResource(R.drawable.hook_label);
        }
        // Compares the boxed id from the entry with the primitive field, so the values are
        // compared, not the references.
        if(userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)){//是自己
            // Location 4 is handled here and not in the chain above, so another player's
            // location-4 entry keeps its old label with the normal background.
            if(userPlayInfo.getLocation() == 4){//结算钩子之后显示
                img_bubble_bg16.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel16.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg16.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        }else{//不是自己的出牌信息
            img_bubble_bg16.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle16.setText(userPlayInfo.getPlayContent());
        // The name is shown after a double dash, so a name X appears as "——X".
        tv_creatorName16.setText("——"+userPlayInfo.getName());
    }
    private void showCover17(UserPlayInfo userPlayInfo)  {
        Glide.with(Act_SceneDetails.this).load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head17);
        if (userPlayInfo.getLocation() == 1) {
            img_leabel17.setImageResource(R.drawable.story_label);
        } else if (userPlayInfo.getLocation() == 2) {
            img_leabel17.setImageResource(R.drawable.copy_label);
        } else if (userPlayInfo.getLocation() == 3) {
            img_leabel17.setImageResource(R.drawable.hook_label);
        }
        if(userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)){//是自己
            if(userPlayInfo.getLocation() == 4){//结算钩子之后显示
                img_bubble_bg17.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel17.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg17.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        }else{//不是自己的出牌信息
            img_bubble_bg17.setImageResource(R.drawable.scene_message_bubble_bg);
        }

        tv_stateTitle17.setText(userPlayInfo.getPlayContent());
        tv_creatorName17.setText("——"+userPlayInfo.getName());
    }
    private void showCover18(UserPlayInfo userPlayInfo)  {
        Glide.with(Act_SceneDetails.this).load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head18);
        if (userPlayInfo.getLocation() == 1) {
            img_leabel18.setImageResource(R.drawable.story_label);
        } else if (userPlayInfo.getLocation() == 2) {
            img_leabel18.setImageResource(R.drawable.copy_label);
        } else if (userPlayInfo.getLocation() == 3) {
            img_leabel18.setImageResource(R.drawable.hook_label);
        }
        if(userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)){//是自己
            if(userPlayInfo.getLocation() == 4){//结算钩子之后显示
                img_bubble_bg18.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel18.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg18.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        }else{//不是自己的出牌信息
            img_bubble_bg18.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle18.setText(userPlayInfo.getPlayContent());
        tv_creatorName18.setText("——"+userPlayInfo.getName());
    }
    private void showCover19(UserPlayInfo userPlayInfo)  {
        Glide.with(Act_SceneDetails.this).load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head19);
        if (userPlayInfo.getLocation() == 1) {
            img_leabel19.setImageResource(R.drawable.story_label);
        } else if (userPlayInfo.getLocation() == 2) {
            img_leabel19.setImageResource(R.drawable.copy_label);
        } else if (userPlayInfo.getLocation() == 3) {
            img_leabel19.setImageResource(R.drawable.hook_label);
        }
        if(userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)){//是自己
            if(userPlayInfo.getLocation() == 4){//结算钩子之后显示
                img_bubble_bg19.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel19.setImageResource(R.drawable.hook_label_complete);

            }else{
                img_bubble_bg19.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        }else{//不是自己的出牌信息
            img_bubble_bg19.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle19.setText(userPlayInfo.getPlayContent());
        tv_creatorName19.setText("——"+userPlayInfo.getName());
    }
    private void showCover20(UserPlayInfo userPlayInfo) {
        Glide.with(Act_SceneDetails.this).load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head20);
        if (userPlayInfo.getLocation() == 1) {
            img_leabel20.setImageResource(R.drawable.story_label);
        } else if (userPlayInfo.getLocation() == 2) {
            img_leabel20.setImageResource(R.drawable.copy_label);
        } else if (userPlayInfo.getLocation() == 3) {
            img_leabel20.setImageResource(R.drawable.hook_label);
        }
        if(userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)){//是自己
            if(userPlayInfo.getLocation() == 4){//结算钩子之后显示
                img_bubble_bg20.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel20.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg20.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        }else{//不是自己的出牌信息
            img_bubble_bg20.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle20.setText(userPlayInfo.getPlayContent());
        tv_creatorName20.setText("——"+userPlayInfo.getName());
    }
    private void showCover21(UserPlayInfo userPlayInfo)  {
        Glide.with(Act_SceneDetails.this).load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head21);
        if (userPlayInfo.getLocation() == 1) {
            img_leabel21.setImageResource(R.drawable.story_label);
        } else if (userPlayInfo.getLocation() == 2) {
            img_leabel21.setImageResource(R.drawable.copy_label);
        } else if (userPlayInfo.getLocation() == 3) {
            img_leabel21.setImageResource(R.drawable.hook_label);
        }
        if(userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)){//是自己
            if(userPlayInfo.getLocation() == 4){//结算钩子之后显示
                img_bubble_bg21.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel21.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg21.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        }else{//不是自己的出牌信息
            img_bubble_bg21.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle21.setText(userPlayInfo.getPlayContent());
        tv_creatorName21.setText("——"+userPlayInfo.getName());
    }
    private void showCover22(UserPlayInfo userPlayInfo)  {
        Glide.with(Act_SceneDetails.this).load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head22);
        if (userPlayInfo.getLocation() == 1) {
            img_leabel22.setImageResource(R.drawable.story_label);
        } else if (userPlayInfo.getLocation() == 2) {
            img_leabel22.setImageResource(R.drawable.copy_label);
        } else if (userPlayInfo.getLocation() == 3) {
            img_leabel22.setImageResource(R.drawable.hook_label);
        }
        if(userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)){//是自己
            if(userPlayInfo.getLocation() == 4){//结算钩子之后显示
                img_bubble_bg22.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel22.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg22.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        }else{//不是自己的出牌信息
            img_bubble_bg22.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle22.setText(userPlayInfo.getPlayContent());
        tv_creatorName22.setText("——"+userPlayInfo.getName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, so the role info is
        // reloaded each time the screen becomes visible.
        network_findRoleInfoG();
        // A game id of zero or less means there is no game to join, so only the role info is
        // loaded.
        if (avatarAiWorldGameId>0){
            network_joinAiWorldMapSubG();
        }
    }
    //查询角色信息
    private void network_findRoleInfoG() {
        Network_FindRoleInfoG network_findRoleInfoG = new Network_FindRoleInfoG();
        // With no role set, the request goes out without a role id.
        if(null!=addRole){
        network_findRoleInfoG.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, network_findRoleInfoG,
                AvatarAiWorldRoleInfoGResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object model, String message) {
                        response = (AvatarAiWorldRoleInfoGResponse) model;
                        if (null != response) {
                            // Only dialogs that are on screen get the new power value. Dialogs
                            // that are closed or not yet created are skipped.
                            if(null!=dialogRoleMapEndHook&& dialogRoleMapEndHook.isShowing()){
                                dialogRoleMapEndHook.powerRefresh(response.getPower());
                            }
                            if(null!=dialogRoleMapMotorResults&&dialogRoleMapMotorResults.isShowing()){
                                dialogRoleMapMotorResults.powerRefresh(response.getPower());
                            }
                            if(null!= dialogEndHookActionResults&&dialogEndHookActionResults.isShowing()){
                                dialogEndHookActionResults.powerRefresh(response.getPower());
                            }
                            // The same default head is shown while the image loads and when
                            // loading fails.
                            Glide.with(Act_SceneDetails.this).load(response.getHeadUrl())
                                    .placeholder(R.drawable.icon_default_headicon)
                                    .error(R.drawable.icon_default_headicon)
                                    .into(crv_vc_Img);
                            // The frame's file extension decides how it is drawn. An "svga" frame
                            // is played as an animation, and anything else goes through Glide as a
                            // static image.
                            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(response.getOrnamentHeadUrl());
                            LogManager.i("后缀名== "+fileExtensionFromUrl);
                            // The comparison is case-sensitive, so an upper-case extension takes
                            // the static-image branch.
                            if("svga".equals(fileExtensionFromUrl)){
                                // Only one of the two frame views is visible at a time. Each
                                // branch sets both so the frame from an earlier load cannot stay
                                // on screen.
                                svg_head_portrait.setVisibility(View.VISIBLE);
                                player_headImg_pendan.setVisibility(View.GONE);
                                SVGAParser parser = new SVGAParser(Act_SceneDetails.this);
                                URL url = null;
                                try {
                                    url = new URL(response.getOrnamentHeadUrl());
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                // Decoding finishes in a callback, so the animation starts later
                                // than the other fields, which are set right after this call.
                                parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(SVGAVideoEntity videoItem) {
                                        SVGADrawable drawable = new SVGADrawable(videoItem);
                                        svg_head_portrait.setImageDrawable(drawable);
                                        svg_head_portrait.startAnimation();
                                    }
                                    @Override
                                    public void onError() {
                                        // On a decode error the SVGA view stays visible with
                                        // whatever it showed before.
                                        System.out.println("解析错误decodeFromURL");
                                    }
                                });
                            }else{
                                svg_head_portrait.setVisibility(View.GONE);
                                player_headImg_pendan.setVisibility(View.VISIBLE);
                                // A blank frame URL shows the empty frame directly without
                                // starting a Glide load.
                                if (StringUtil.isNotBlank(response.getOrnamentHeadUrl())) {
                                    Glide.with(Act_SceneDetails.this).load(response.getOrnamentHeadUrl())
                                            .placeholder(R.drawable.picture_frame_empty)
                                            .error(R.drawable.picture_frame_empty)
                                            .into(player_headImg_pendan);
                                } else {
                                    player_headImg_pendan.setImageResource(R.drawable.picture_frame_empty);
                                }
                            }
                            // Any remaining VIP days replace the start button with the accelerate
                            // button. Zero or fewer days show the start button and hide
                            // accelerate.
                            if (response.getVipRemainDays()>0){
                                img_map_vip.setImageResource(R.drawable.map_vip);
                                tv_start_go.setVisibility(View.GONE);
                                tv_accelerate.setVisibility(View.VISIBLE);
                            }else{
                                img_map_vip.setImageResource(R.drawable.map_vip_no);
                                tv_start_go.setVisibility(View.VISIBLE);
                                tv_accelerate.setVisibility(View.GONE);
                            }
                            // Numbers are turned into text by string concatenation. For example,
                            // action value 40 with maximum 100 shows "40" next to "/100".
                            tv_powerNumber.setText(response.getPower() + "");
                            tv_Action_power.setText(response.getActValue() + "");
                            tv_Action_powerAll.setText("/" + response.getMaxActValue());

                        }
                    }

                    // A failure leaves every view with its previous values.
                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object o, String s) {

                    }

                    // A timeout is handled the same way as a failure: nothing on screen changes.
                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    //查询行动力
    private void network_findRoleInfoGPower() {
        Network_FindRoleInfoG network_findRoleInfoG = new Network_FindRoleInfoG();
        if(null!=addRole){
            network_findRoleInfoG.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, network_findRoleInfoG,
                AvatarAiWorldRoleInfoGResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object model, String message) {
                        response = (AvatarAiWorldRoleInfoGResponse) model;
                        if (null != response) {
                            tv_powerNumber.setText(response.getPower() + "");
                            tv_Action_power.setText(response.getActValue() + "");
                            tv_Action_powerAll.setText("/" + response.getMaxActValue());
                            // The message always names a fixed amount of 100, whatever values the
                            // response carries.
                            ToastUtil.toastLongMessage("已恢复100点行动力");
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object o, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


}
