package com.calnonor.app.ui.gameplay.activity;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindRoleInfoG;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMapSubGList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏首页
 */
public class Act_Game_HomePage extends Base_Activity implements
        View.OnClickListener {
    private AppCompatImageView player_headImg_pendan;
    private AppCompatTextView tv_powerNumber;
    private AppCompatTextView tv_Action_powerAll;
    private AppCompatTextView tv_Action_power;
    private AppCompatTextView tv_start_go;
    private AppCompatImageView img_map_vip;
    private View_CustomRoundHeadView crv_vc_Img;
    private SVGAImageView svg_head_portrait;
    private ConstraintLayout tv_accelerate;
    private AvatarAiWorldRoleInfoGResponse response;
    /**
     * Starts as an empty list so it is never null before the first map request returns.
     */
    private List<AiWorldMapSubGResponse> aiWorldMapSubGResponseList = new ArrayList<>();
    private Entity_AddRole addRole;

    /**
     * Role info is re-queried every time the screen becomes visible, so returning from another
     * screen refreshes it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 查询角色信息
        network_findRoleInfoG();
    }

    private void network_findRoleInfoG() {
        final Network_FindRoleInfoG findRoleInfoG = new Network_FindRoleInfoG();
        // With no addRole the request is sent without a role id.
        if (addRole != null) {
            LogManager.i("addRole.getAvatarRoleId()== " + addRole.getAvatarRoleId());
            findRoleInfoG.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, findRoleInfoG, AvatarAiWorldRoleInfoGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object
                    supportObject, String jsonData) {
                // Both role requests overwrite this shared field with their latest result.
                response = (AvatarAiWorldRoleInfoGResponse) supportObject;

                if (response != null) {
                    // 头像
                    Glide.with(Act_Game_HomePage.this)
                            .load(response.getHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(crv_vc_Img);
                    // 头像挂件
                    String orExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(response.getOrnamentHeadUrl());
                    LogManager.i("后缀名== " + orExtensionFromUrl);
                    // Only a lowercase "svga" extension takes the animation path; any other
                    // extension, or none, goes to the Glide branch.
                    if ("svga".equals(orExtensionFromUrl)) {
                        // The two ornament views are mutually exclusive; each branch shows one and
                        // hides the other.
                        svg_head_portrait.setVisibility(View.VISIBLE);
                        player_headImg_pendan.setVisibility(View.GONE);
                        SVGAParser parser = new SVGAParser(Act_Game_HomePage.this);

                        // A malformed URL leaves url null and skips decoding, so the SVGA view
                        // stays visible but shows nothing.
                        URL url = null;
                        try {
                            url = new URL(response.getOrnamentHeadUrl());
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        if (url != null) {
                            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity videoItem) {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svg_head_portrait.setImageDrawable(drawable);
                                    svg_head_portrait.startAnimation();
                                }

                                @Override
                                public void onError() {
                                    System.out.println("解析错误decodeFromURL");
                                }
                            });
                        }
                    } else {
                        svg_head_portrait.setVisibility(View.GONE);
                        player_headImg_pendan.setVisibility(View.VISIBLE);
                        // With a blank ornament URL, the empty frame drawable is shown directly
                        // instead of starting a Glide load.
                        if (StringUtil.isNotBlank(response.getOrnamentHeadUrl()))
                            Glide.with(Act_Game_HomePage.this)
                                    .load(response.getOrnamentHeadUrl())
                                    .placeholder(R.drawable.picture_frame_empty)
                                    .error(R.drawable.picture_frame_empty)
                                    .into(player_headImg_pendan);
                        else
                            player_headImg_pendan.setImageResource(R.drawable.picture_frame_empty);
                    }


                    // Only a positive remaining-day count counts as VIP. Zero or negative shows
                    // the plain start button; VIP shows the accelerate panel instead.
                    if (response.getVipRemainDays() > 0) {
                        img_map_vip.setImageResource(R.drawable.map_vip);
                        tv_start_go.setVisibility(View.GONE);
                        tv_accelerate.setVisibility(View.VISIBLE);
                    } else {
                        img_map_vip.setImageResource(R.drawable.map_vip_no);
                        tv_start_go.setVisibility(View.VISIBLE);
                        tv_accelerate.setVisibility(View.GONE);
                    }
                    // 能量
                    tv_powerNumber.setText(response.getPower() + "");
                    // 行动力
                    tv_Action_power.setText(response.getActValue() + "");
                    // 行动力上限
                    tv_Action_powerAll.setText("/" + response.getMaxActValue());
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object
                    supportObject,
                                  String jsonMessage) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
    private void network_selectMapSubGList(long avatarAiWorldGameId) {
        final Network_SelectMapSubGList findRoleInfoG = new Network_SelectMapSubGList();
        // The game id is only set when positive; zero or less sends the request without it.
        if (avatarAiWorldGameId > 0) findRoleInfoG.setAvatarAiWorldGameId(avatarAiWorldGameId);
        RequestManager.getInstance().requestListDataByGet(this, findRoleInfoG, AiWorldMapSubGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object
                    supportObject, String jsonData) {
                // The local list shadows the field of the same name, so the field is reached
                // through Act_Game_HomePage.this. The data is serialized back to JSON and parsed
                // again to get typed elements.
                List<AiWorldMapSubGResponse> aiWorldMapSubGResponseList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()),
                        AiWorldMapSubGResponse.class);
                // The field list is emptied and refilled on each success rather than appended to,
                // so it only ever holds the latest result; a null parse leaves it empty.
                if (Act_Game_HomePage.this.aiWorldMapSubGResponseList == null) {
                    Act_Game_HomePage.this.aiWorldMapSubGResponseList = new ArrayList<>();
                }else {
                    Act_Game_HomePage.this.aiWorldMapSubGResponseList.clear();
                }
                if (aiWorldMapSubGResponseList != null) {
                    Act_Game_HomePage.this.aiWorldMapSubGResponseList.addAll(aiWorldMapSubGResponseList);
                }
                showCover(Act_Game_HomePage.this.aiWorldMapSubGResponseList);

            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object
                    supportObject, String jsonMessage) {
            }

            @Override
            public void onTimeOut() {
            }

        }, false, true, true);
    }

    /**
     * This refreshes only the three counters, not the avatar, ornament or VIP state.
     */
    private void network_findRoleInfoGPower() {
        final Network_FindRoleInfoG findRoleInfoG = new Network_FindRoleInfoG();
        if (addRole != null) findRoleInfoG.setAvatarRoleId(addRole.getAvatarRoleId());
        RequestManager.getInstance().requestComDataByGet(this, findRoleInfoG, AvatarAiWorldRoleInfoGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object
                    supportObject, String jsonData) {
                response = (AvatarAiWorldRoleInfoGResponse) supportObject;
                if (response != null) {
                    // 能量
                    tv_powerNumber.setText(response.getPower() + "");
                    // 行动力
                    tv_Action_power.setText(response.getActValue() + "");
                    // 行动力上限
                    tv_Action_powerAll.setText("/" + response.getMaxActValue());
                    // The toast text is fixed and does not come from the returned values.
                    ToastUtil.toastLongMessage("已恢复100点行动力");
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object
                    supportObject,
                                  String jsonMessage) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

}
