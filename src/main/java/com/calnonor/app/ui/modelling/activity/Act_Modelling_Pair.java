/*
 * Lets the user pick one of five pairing channels for their avatar role, then opens the channel
 * screen with that role and the channel's details. The role is read from SharedPreferenceUtil when
 * the page starts, and a role carried back in a new intent replaces it. The user entity comes from
 * VCApplication in initData. Each channel tap passes three gates in order: a role with a positive
 * id, a non-null user, and a reported sex of 10 or 20. Failing a gate opens the novice modelling
 * screen or the gender screen instead. Passing taps call network_getChannelBackground, whose GET
 * callback builds an Entity_CustomRole and starts Act_Modelling_Pair_Channel for result.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.Entity_FindChannelInfo;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindChannelInfo;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.firstsetting.Act_Settings_LogUserGender;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.live.dialog.Dialog_Pia_Drop_Line_Live_Reminder;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

public class Act_Modelling_Pair extends Base_Activity implements View.OnClickListener {


    private AppCompatImageView img_pair_back;//返回
    private AppCompatImageView img_pair_study_partner;//学习伙伴
    private AppCompatImageView img_pair_cozy_time;//惬意时光
    private AppCompatImageView img_pair_romantic_moments;//浪漫时刻
    private AppCompatImageView img_pair_beach_scenery;//海滩风光
    private AppCompatImageView img_pair_rooftop_across;//天台偶遇

    /**
     * Mask over the beach image; it is shown unless initData hides it.
     */
    private AppCompatTextView tv_beach_Mantle;//海滩风光蒙层

    /**
     * Holds only what the channel screen needs: the id, sex and stand image are copied into the
     * Entity_CustomRole sent to Act_Modelling_Pair_Channel.
     */
    private Entity_AddRole addRole;//上个页面的角色信息
    /**
     * onClick reads this field, not the application, so it sees the user as of the last initData
     * call.
     */
    private Entity_User entityUser;

    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_pair;
    }

    @Override
    protected void initView() {

        img_pair_back = findViewById(R.id.img_pair_back);
        img_pair_study_partner = findViewById(R.id.img_pair_study_partner);
        img_pair_cozy_time = findViewById(R.id.img_pair_cozy_time);
        img_pair_romantic_moments = findViewById(R.id.img_pair_romantic_moments);
        img_pair_beach_scenery = findViewById(R.id.img_pair_beach_scenery);
        img_pair_rooftop_across = findViewById(R.id.img_pair_rooftop_across);

        tv_beach_Mantle = findViewById(R.id.tv_beach_Mantle);
        // 153 of 255 leaves the mask background about 60% opaque. The layout must give the view a
        // background, or getBackground returns null and this line throws.
        tv_beach_Mantle.getBackground().setAlpha(153); //0~255透明值

    }

    @Override
    protected void initData() {
        entityUser = VCApplication.getInstance().getUserEntity();

        // The mask is hidden when sex is 20 or any VIP days remain. For example, sex 10 with 0 VIP
        // days keeps the mask, and the beach tap refuses that same user with a toast.
        if (entityUser.getSex() == 20 || entityUser.getVipRemainDays() > 0) {//是女生 or VIP会员
            tv_beach_Mantle.setVisibility(View.GONE);//隐藏海滩风光蒙层
        }

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        img_pair_back.setOnClickListener(this);
        img_pair_study_partner.setOnClickListener(this);
        img_pair_cozy_time.setOnClickListener(this);
        img_pair_romantic_moments.setOnClickListener(this);
        img_pair_beach_scenery.setOnClickListener(this);
        img_pair_rooftop_across.setOnClickListener(this);
    }

    @Override
    protected void getCurrentIntent() {
        // The role is read from preferences rather than from the launch intent. If none is stored
        // it stays null, which sends every channel tap to the novice modelling screen.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the extra under INTENT_MODEL is read. A missing extra, or a carry object without a
        // custom role, keeps the current addRole.
        BaseIntent_CarryData intent_carryData = intent.getParcelableExtra("INTENT_MODEL");

        if (intent_carryData != null) {
            Entity_CustomRole customRole = intent_carryData.getCustomRole();

            if (customRole != null) {
                LogManager.i("unity返回角色id== " + customRole.getAvatarRoleId());

                // The fresh Entity_AddRole holds only id, sex and stand image, the three fields
                // network_getChannelBackground later copies; any other fields of the preference
                // role are dropped.
                addRole = new Entity_AddRole();
                addRole.setAvatarRoleId(customRole.getAvatarRoleId());
                addRole.setSex(customRole.getSex());
                addRole.setStandUrl(customRole.getRoleImg());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_pair_back:
                finish();
                break;
            case R.id.img_pair_study_partner: //学习伙伴


                // A zero or negative id counts as no role yet and leads to the novice modelling
                // screen.
                if (addRole != null && addRole.getAvatarRoleId() > 0) {//已经有数据了

                    // If entityUser is null the tap does nothing at all.
                    if (entityUser != null) {

                        //用户已上报性别
                        if (entityUser.getSex() == 10 || entityUser.getSex() == 20) {

                            // Channel type 1; the other images pass 2 to 5 in the order listed in
                            // the javadoc below.
                            network_getChannelBackground(1);

                        } else {//我没有上传性别

                            BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(getContext(), Act_Settings_LogUserGender.class, intentCarryData);

                        }

                    }

                } else {//提示用户先去捏脸

                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    IntentData.startNewActivity(this, Act_Modelling_Novice.class, intentCarryData);

                }

                break;
            case R.id.img_pair_cozy_time://惬意时光

                if (addRole != null && addRole.getAvatarRoleId() > 0) {//已经有数据了

                    if (entityUser != null) {

                        //用户已上报性别
                        if (entityUser.getSex() == 10 || entityUser.getSex() == 20) {

                            network_getChannelBackground(2);

                        } else {//我没有上传性别

                            BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(getContext(), Act_Settings_LogUserGender.class, intentCarryData);

                        }

                    }

                } else {//提示用户先去捏脸

                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    IntentData.startNewActivity(this, Act_Modelling_Novice.class, intentCarryData);

                }

                break;
            case R.id.img_pair_romantic_moments://浪漫时刻

                if (addRole != null && addRole.getAvatarRoleId() > 0) {//已经有数据了

                    if (entityUser != null) {

                        //用户已上报性别
                        if (entityUser.getSex() == 10 || entityUser.getSex() == 20) {

                            network_getChannelBackground(3);

                        } else {//我没有上传性别

                            BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(getContext(), Act_Settings_LogUserGender.class, intentCarryData);

                        }

                    }

                } else {//提示用户先去捏脸

                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    IntentData.startNewActivity(this, Act_Modelling_Novice.class, intentCarryData);

                }

                break;
            case R.id.img_pair_beach_scenery://海滩风光

                if (addRole != null && addRole.getAvatarRoleId() > 0) {//已经有数据了

                    if (entityUser != null) {

                        //用户已上报性别
                        if (entityUser.getSex() == 10 || entityUser.getSex() == 20) {

                            //1.男生
                            if (entityUser.getSex() == 10) {

                                LogManager.i("我是男生");
                                // Only sex 10 needs VIP days here. With 0 remaining days the toast
                                // shows and no request is sent.
                                if(entityUser.getVipRemainDays() > 0){//如果vip有效期大于0
                                    network_getChannelBackground(4);
                                }else{
                                    ToastUtil.toastLongMessage("需要会员进入");
                                }

                            } else {//2.女生

                                LogManager.i("我是女生");
                                // Sex 20 goes to the request with no VIP check, matching initData
                                // hiding the mask for this sex.
                                network_getChannelBackground(4);

                            }


                        } else {//我没有上传性别

                            BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(getContext(), Act_Settings_LogUserGender.class, intentCarryData);

                        }

                    }

                } else {//提示用户先去捏脸

                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    IntentData.startNewActivity(this, Act_Modelling_Novice.class, intentCarryData);

                }


                break;
            case R.id.img_pair_rooftop_across://天台偶遇

                if (addRole != null && addRole.getAvatarRoleId() > 0) {//已经有数据了

                    if (entityUser != null) {

                        //用户已上报性别
                        if (entityUser.getSex() == 10 || entityUser.getSex() == 20) {

                            network_getChannelBackground(5);

                        } else {//我没有上传性别

                            BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(getContext(), Act_Settings_LogUserGender.class, intentCarryData);

                        }

                    }

                } else {//提示用户先去捏脸

                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    IntentData.startNewActivity(this, Act_Modelling_Novice.class, intentCarryData);

                }

                break;

        }
    }

    /**
     * @param channelType 频道类型 channel_type=1学习伙伴2惬意时光3浪漫时刻4海滩风光5天台偶遇
     */
    private void network_getChannelBackground(final int channelType) {

        // Builds the GET query from the channel type and the role id. Callers reach here only
        // after checking that addRole has a positive id, and both callbacks below read addRole
        // without a check, so they rely on that.
        Network_FindChannelInfo networkFindChannelInfo = new Network_FindChannelInfo();

        networkFindChannelInfo.setChannelType(channelType);
        if (addRole != null) {
            networkFindChannelInfo.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByGet(
                getContext(), networkFindChannelInfo, Entity_FindChannelInfo.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String method) {


                        // responseSupport is cast to the class passed as the third argument above;
                        // a null result opens nothing.
                        Entity_FindChannelInfo entityFindChannelInfo = (Entity_FindChannelInfo) responseSupport;

                        if (entityFindChannelInfo != null) {

                            BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                            Entity_CustomRole entityCustomRole = new Entity_CustomRole();
                            entityCustomRole.setAvatarRoleId(addRole.getAvatarRoleId());
                            entityCustomRole.setSex(addRole.getSex());
                            entityCustomRole.setRoleImg(addRole.getStandUrl());
                            entityCustomRole.setChannelType(channelType);
                            // The background URL and remaining match count come only from the
                            // server result; the failure path below leaves them unset.
                            entityCustomRole.setBackgroundUrl(entityFindChannelInfo.getChannelBackground());
                            entityCustomRole.setRemainMatchNum(entityFindChannelInfo.getRemainMatchNum());

                            // Maps types 1 to 5 to the names shown on the images; any other type
                            // leaves the channel name unset.
                            if (channelType == 1) {
                                entityCustomRole.setChannelName("学习伙伴");
                            } else if (channelType == 2) {
                                entityCustomRole.setChannelName("惬意时光");
                            } else if (channelType == 3) {
                                entityCustomRole.setChannelName("浪漫时刻");
                            } else if (channelType == 4) {
                                entityCustomRole.setChannelName("海滩风光");
                            } else if (channelType == 5) {
                                entityCustomRole.setChannelName("天台偶遇");
                            }

                            intentCarryData.setCustomRole(entityCustomRole);


                            // The failure path below starts the same screen with the same request
                            // code 7788.
                            IntentData.startNewActivityForResult(getContext(), Act_Modelling_Pair_Channel.class, intentCarryData, 7788);

                        }


                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String method) {

                        // Only server code "8000" still opens the channel screen, with role and
                        // channel name but no background or match count. Any other failure code
                        // leaves the user on this page, with no action in this callback.
                        if (responseJsonModel.getCode().equals("8000")) {


                            BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                            Entity_CustomRole entityCustomRole = new Entity_CustomRole();
                            entityCustomRole.setAvatarRoleId(addRole.getAvatarRoleId());
                            entityCustomRole.setSex(addRole.getSex());
                            entityCustomRole.setRoleImg(addRole.getStandUrl());
                            entityCustomRole.setChannelType(channelType);

                            if (channelType == 1) {
                                entityCustomRole.setChannelName("学习伙伴");
                            } else if (channelType == 2) {
                                entityCustomRole.setChannelName("惬意时光");
                            } else if (channelType == 3) {
                                entityCustomRole.setChannelName("浪漫时刻");
                            } else if (channelType == 4) {
                                entityCustomRole.setChannelName("海滩风光");
                            } else if (channelType == 5) {
                                entityCustomRole.setChannelName("天台偶遇");
                            }

                            intentCarryData.setCustomRole(entityCustomRole);


                            IntentData.startNewActivityForResult(getContext(), Act_Modelling_Pair_Channel.class, intentCarryData, 7788);

                        }

                    }

                    // A timeout takes no action here, so the tap has no visible result from this
                    // class.
                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);

    }

    /**
     * Shows a reminder dialog with the given title, content and button text; the fifth constructor
     * argument is fixed at 0.
     */
    private void piaDropLineLiveReminderShow(final long piaLive_Id, String title, String content, String buttonText) {

        Dialog_Pia_Drop_Line_Live_Reminder dialog = new Dialog_Pia_Drop_Line_Live_Reminder(this, title, content, buttonText, 0);

        dialog.setSelectedCallback(new Dialog_Pia_Drop_Line_Live_Reminder.OnFunctionListener() {
            @Override
            public void onTrigger(int Function) {

            }
        });
        // Showing is skipped while the activity is finishing, since a dialog cannot attach to a
        // closing window, and also when the dialog already reports showing.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }


}
