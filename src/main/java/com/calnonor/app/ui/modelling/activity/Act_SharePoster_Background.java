/*
 * Lets the user pick a poster background for one role (read from the launch intent), preview it,
 * save it to the server, share the role or open the full-screen editor to change its actions. Two
 * pager tabs report picks back through thanksCommon and thanksAi. Those callbacks store the chosen
 * ids and URLs in fields, and the save button reads positionType to decide which save request to
 * send. Changing actions runs two GET requests in a chain: the role's actions, then its suits.
 * Their results are merged into addRole and stored in preferences before the editor starts.
 * addRole must be read from the intent before initView builds the fragments, because both
 * fragments are constructed with it.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawList;
import com.calnonor.app.datamodel.AiDrawPhotoList;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_HouseBackgroundList;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRolePoster;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleSuitList;
import com.calnonor.app.networkutils.networkmodel.Network_UseAiPoster;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.fragment.shareposter.Fragment_SharePoster_Ai;
import com.calnonor.app.ui.modelling.fragment.shareposter.Fragment_SharePoster_Common;
import com.calnonor.app.ui.modelling.utils.ViewUtils;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.ui.unity.room.dialog.Share_Role_Vc;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.QRCodeUtil;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_SharePoster_Background extends Base_Activity implements View.OnClickListener, Fragment_SharePoster_Common.MyListener ,Fragment_SharePoster_Ai.MyListener{

    private AppCompatImageView img_room_setting_preview;
    private AppCompatImageView img_modelling_roomSetting_back;
    private AppCompatImageView tv_modelling_roomSetting_Preservation;
    private RelativeLayout rl_room_setting_select_scene;
    private AppCompatTextView img_modelling_room_setting_select;
    /**
     * True while the bottom scene panel is shown; each click on the select toggle flips it and
     * swaps the arrow icon.
     */
    private boolean isShowScene = true;
    private ConstraintLayout cl_bottomBg;
    /**
     * Index of the selected pager page, where 0 is the common tab and any other value is the AI
     * tab. It starts at 0, so a save before any page change takes the common-background path.
     */
    private int positionType;
    private AppCompatTextView tv_share_poster;
    private AppCompatTextView tv_download_painting;
    private AppCompatTextView tv_modify_drawingAction;
    private AppCompatTextView tv_CreatorName, tv_dateTime, tv_share_name, tv_share_full_name, tv_hobby, tv_textFood, tv_adept;
    private AppCompatImageView img_roleCover;
    private AppCompatTextView tv_constellation, tv_persona, tv_get_into;
    private TabLayout integral_tabLayout;
    private ViewPager vp_subjectPosts_viewPager;
    private Fragment_SharePoster_Common fragmentSharePosterCommon;
    private Fragment_SharePoster_Ai fragmentSharePosterAi;
    /**
     * Last item reported by the common tab, or null until one is picked. While it is null, saving
     * on page 0 sends nothing.
     */
    private Entity_HouseBackgroundList houseBackgroundList = null;
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, looked up by page position in getPageTitle. Their count and order must match
     * fragmentList: two titles for two pages.
     */
    private final String[] strings = new String[]{"系统通用","AI创图"};
    private AppCompatImageView img_share_poster_code;
    private ConstraintLayout cl_room_setting_bg;
    private Entity_AddRole addRole;
    private Entity_Account account;
    private Entity_User loginUser;
    /**
     * Poster id from the last common pick that had a non-blank URL. At 0 the save request is sent
     * without a poster id.
     */
    private long avatarHouseBackgroundId;
    /**
     * Photo id from the last AI pick. Saving on the AI tab sends nothing while it is 0 or
     * negative.
     */
    private long aiDrawPhotoId;
    /**
     * Value taken from the picked AI entry and passed unchanged into the AI save request.
     */
    private int pointTime;
    /**
     * URL of the picked common background, written into addRole again when its save succeeds.
     */
    private String houseBackgroundUrl;
    private String imgUrl;
    /**
     * Reused buffer of the role's actions; it is cleared on each action-list response before the
     * new items are added.
     */
    private List<Entity_Unity_EventActionList> addActionListArrayList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.act_share_poster_background;
    }
    private AppCompatImageView img_right_app_icon;

    @Override
    protected void getCurrentIntent() {
        // The role arrives as a parcelable under the key "INTENT_MODEL". If the extra is missing,
        // addRole stays null, which the null checks in initData, onClick and the save methods
        // guard against.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            addRole = carryData.getAddRole();
        }
    }

    @Override
    protected void initView() {
        img_room_setting_preview = findViewById(R.id.img_room_setting_preview);
        img_modelling_roomSetting_back = findViewById(R.id.img_modelling_roomSetting_back);
        tv_modelling_roomSetting_Preservation = findViewById(R.id.tv_modelling_roomSetting_Preservation);
        img_modelling_room_setting_select = findViewById(R.id.img_modelling_room_setting_select);
        rl_room_setting_select_scene = findViewById(R.id.rl_room_setting_select_scene);
        cl_room_setting_bg = findViewById(R.id.cl_room_setting_bg);
        tv_share_poster = findViewById(R.id.tv_share_poster);
        tv_download_painting = findViewById(R.id.tv_download_painting);
        tv_CreatorName = findViewById(R.id.tv_CreatorName);
        img_roleCover = findViewById(R.id.img_roleCover);
        tv_dateTime = findViewById(R.id.tv_dateTime);
        tv_share_name = findViewById(R.id.tv_share_name);
        tv_persona = findViewById(R.id.tv_persona);
        tv_share_full_name = findViewById(R.id.tv_share_full_name);
        tv_hobby = findViewById(R.id.tv_hobby);
        tv_textFood = findViewById(R.id.tv_textFood);
        tv_adept = findViewById(R.id.tv_adept);
        cl_bottomBg = findViewById(R.id.cl_bottomBg);
        tv_get_into = findViewById(R.id.tv_get_into);
        tv_constellation = findViewById(R.id.tv_constellation);
        integral_tabLayout = findViewById(R.id.integral_tabLayout);
        vp_subjectPosts_viewPager = findViewById(R.id.mainTopicPosts_viewPager);
        img_share_poster_code = findViewById(R.id.img_share_poster_code);
        img_right_app_icon = findViewById(R.id.img_right_app_icon);
        tv_modify_drawingAction = findViewById(R.id.tv_modify_drawingAction);
        // Runs after every findViewById above, because it needs the pager and the tab layout to
        // exist.
        initFragmentList();
    }

    private void initFragmentList() {
        // The insertion order fixes the common tab at position 0 and the AI tab at position 1.
        // onPageSelected, the save branch and the strings titles all depend on that order.
        fragmentSharePosterCommon = new Fragment_SharePoster_Common(addRole);
        fragmentList.add(fragmentSharePosterCommon);
        fragmentSharePosterAi = new Fragment_SharePoster_Ai(addRole,5,2);
        fragmentList.add(fragmentSharePosterAi);

        BackgroundFragmentAdapter backgroundFragmentAdapter = new BackgroundFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vp_subjectPosts_viewPager.setAdapter(backgroundFragmentAdapter);
        // Builds one tab per adapter page and takes the tab labels from getPageTitle, so the
        // titles come from strings.
        integral_tabLayout.setupWithViewPager(vp_subjectPosts_viewPager);

        vp_subjectPosts_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page for the save button and shows the AI-creation entry only on the
                // AI tab.
                positionType = position;
                if (positionType == 0) {
                    tv_get_into.setVisibility(View.GONE);
                } else {
                    tv_get_into.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // Snapshot of the logged-in user, used for the QR link, the creator name, the VIP check
        // and the share URLs.
        loginUser = VCApplication.getInstance().getUserEntity();
        //调用指定参数方法生成二维码图片
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_code_logo);
        // The QR link embeds both the role id and the user id, so the code is generated only when
        // both are present. Otherwise the image view keeps whatever the layout gives it.
        if (addRole != null && loginUser != null) {
            Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap("http://www.share.example/htm/qrShareQQ.htm?avatarRoleId="
                    + addRole.getAvatarRoleId() + "&userId=" + loginUser.getUserId(), 800, 800,
                    "UTF-8", "L", "1",
                    Color.BLACK, Color.WHITE, logoBitmap, 0.2F);
            img_share_poster_code.setImageBitmap(qrCodeBitmap);
        }
        if (addRole != null) {
            if (StringUtil.isNotBlank(addRole.getStandUrl())) {
                try {
                    // Loads the stand image as a bitmap bounded to 1080 by 1920 into a custom
                    // target. The target hands it to ViewUtils.setBackgroundGlow instead of
                    // setting it on the view directly. An OutOfMemoryError during the load request
                    // or inside the callback is caught and dropped, which leaves the cover empty.
                    Glide.with(this)
                            .asBitmap()
                            .load(addRole.getStandUrl())
                            .placeholder(R.drawable.male_stand)
                            .override(1080, 1920)
                            .dontAnimate()
                            .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    try {
                                        ViewUtils.setBackgroundGlow(img_roleCover, resource, 0, 0, 0);
                                    } catch (OutOfMemoryError error) {

                                    }
                                }
                            });
                } catch (OutOfMemoryError error) {

                }
            }
            try{
                // Shows the role's current poster as the first preview; a later pick from either
                // tab replaces this image in the same view.
                if (StringUtil.isNotBlank(addRole.getRolePosterUrl())) {
                    Glide.with(this).load(addRole.getRolePosterUrl()).placeholder(R.mipmap.female_stand).error(R.mipmap.female_stand).into(img_room_setting_preview);
                }
            }catch(OutOfMemoryError error){

            }
            // The age is shown with an "Age." prefix, for example an age of 18 is displayed as
            // "Age.18".
            tv_dateTime.setText("Age." + addRole.getAge());
            tv_constellation.setText(addRole.getStarSignEn());
            // Each profile field below falls back to fixed placeholder text when its value is
            // blank, so no label is left empty.
            if (StringUtil.isNotBlank(addRole.getName())) {
                tv_share_name.setText(addRole.getName());
            } else {
                tv_share_name.setText("暂未设定");
            }
            if (StringUtil.isNotBlank(addRole.getNickName())) {
                tv_share_full_name.setText(addRole.getNickName());
            } else {
                tv_share_full_name.setText("暂未设定");
            }
            if (StringUtil.isNotBlank(addRole.getCharacterSet())) {
                tv_persona.setText(addRole.getCharacterSet());
            } else {
                tv_persona.setText("暂无");
            }
            // The creator name comes from the logged-in user, not from the role, and falls back to
            // the placeholder when there is no user.
            if (loginUser != null && StringUtil.isNotBlank(loginUser.getNickName())) {
                tv_CreatorName.setText(loginUser.getNickName());
            } else {
                tv_CreatorName.setText("暂未设定");
            }
            if (StringUtil.isNotBlank(addRole.getInterest())) {
                tv_hobby.setText(addRole.getInterest());
            } else {
                tv_hobby.setText("暂未设定");
            }
            if (StringUtil.isNotBlank(addRole.getFavoriteFoods())) {
                tv_textFood.setText(addRole.getFavoriteFoods());
            } else {
                tv_textFood.setText("暂未设定");
            }
            if (StringUtil.isNotBlank(addRole.getAdept())) {
                tv_adept.setText(addRole.getAdept());
            } else {
                tv_adept.setText("暂未设定");
            }
        }
    }


    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        img_modelling_roomSetting_back.setOnClickListener(this);
        tv_modelling_roomSetting_Preservation.setOnClickListener(this);
        rl_room_setting_select_scene.setOnClickListener(this);
        img_modelling_room_setting_select.setOnClickListener(this);
        tv_share_poster.setOnClickListener(this);
        tv_download_painting.setOnClickListener(this);
        tv_get_into.setOnClickListener(this);
        tv_modify_drawingAction.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The back key takes the same exit as the back button: result code 6, then finish.
            // Returning true stops the default back handling.
            setResult(6);
            finish();
            return true;
        }
        // 如果不是back键正常相应
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_modelling_roomSetting_back:
                setResult(6);
                finish();
                break;
            case R.id.img_modelling_room_setting_select:
                // Hiding the panel shows the up icon and showing it shows the down icon, so the
                // arrow always points toward the action the next click will take.
                if (isShowScene) {
                    isShowScene = false;
                    cl_bottomBg.setVisibility(View.GONE);
                    img_modelling_room_setting_select.setCompoundDrawablesWithIntrinsicBounds
                            (null, null, getResources()
                                            .getDrawable(R.drawable.room_setting_up_icon),
                                    null);
                } else {
                    isShowScene = true;
                    cl_bottomBg.setVisibility(View.VISIBLE);
                    img_modelling_room_setting_select.setCompoundDrawablesWithIntrinsicBounds
                            (null, null, getResources()
                                            .getDrawable(R.drawable.background_down_icon),
                                    null);
                }
                break;
            case R.id.tv_get_into:
                //进入AI创图
                BaseIntent_CarryData getInto = new BaseIntent_CarryData();
                // Opens the AI creation screen with a reedit flag of 2, launched for a result.
                getInto.setReedit(2);
                IntentData.startNewActivityForResult(Act_SharePoster_Background.this, Act_CreatePicture.class, getInto);
                break;
            case R.id.tv_modelling_roomSetting_Preservation:
                // On the common tab a background must be picked first. Backgrounds with isVip
                // above 0 also need vipRemainDays above 0. For example, isVip 1 with 0 remaining
                // days only shows the VIP toast and sends no request, while isVip 0 saves straight
                // away.
                if (positionType == 0) {
                    if (houseBackgroundList != null) {
                        if (houseBackgroundList.getIsVip() > 0) {
                            if (loginUser != null && loginUser.getVipRemainDays() > 0) {
                                //保存
                                network_modifyRolePoster();
                            } else {
                                ToastUtil.toastLongMessage("仅限VIP用户使用");
                            }
                        } else {
                            //保存
                            network_modifyRolePoster();
                        }
                    }
                } else {
                    // On the AI tab the save goes out only after thanksAi has stored a positive
                    // photo id.
                    if (aiDrawPhotoId > 0){
                        network_useAiHouseBackground(aiDrawPhotoId,pointTime);
                    }
                }
                break;
            case R.id.tv_modify_drawingAction:
                //修改角色
                if (addRole != null) {
                    // Permission guidance runs before the editor flow. Both success and the empty
                    // outcome set the first-startup flag and start the action query with business
                    // type 30. Only success also broadcasts the resource check, and failure does
                    // nothing.
                    InitializationUtils.guideEmpower(Act_SharePoster_Background.this, new InitializationUtils.EmpowerListener() {
                        @Override
                        public void onSuccess() {
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            LogManager.i("授权成功");
                            broadcastUnityResCheck();
                            network_selectAvatarRoleActionList(addRole.getAvatarRoleId(),30);
                        }

                        @Override
                        public void onEmpty() {
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            network_selectAvatarRoleActionList(addRole.getAvatarRoleId(),30);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
                break;
            case R.id.tv_share_poster:
                // With no role the share dialog is never built, so every share callback below can
                // rely on addRole.
                if (addRole == null) {
                    break;
                }
                // Every share channel first requires a positive role id and a non-blank stand URL,
                // and shows a toast otherwise. QQ and the find channel use the QQ link with post
                // types 0 and 3. WeChat goes through permission guidance and uses the WeChat link
                // with post type 1.
                Share_Role_Vc plan_role_vc = new Share_Role_Vc(Act_SharePoster_Background.this, 1, new Share_Role_Vc.SharingListener() {
                    @Override
                    public void onShareToQQ() {
                        if (addRole.getAvatarRoleId() > 0 && StringUtil.isNotBlank(addRole.getStandUrl())) {
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            LogManager.i("授权成功");
                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            // The share screen receives the link in the iDNumber field, plus the
                            // post type and the role.
                            carryData.setiDNumber("http://www.share.example/htm/qrShareQQ.htm?avatarRoleId=" + addRole.getAvatarRoleId() + "&userId=" + userEntity.getUserId());
                            carryData.setPostsType(0);
                            carryData.setAddRole(addRole);
                            IntentData.startNewActivityForResult(Act_SharePoster_Background.this, Act_Share_Vc_Plan.class, carryData);
                        } else {
                            ToastUtil.toastLongMessage("当前没有角色");
                        }
                    }

                    @Override
                    public void onShareToWeiXin() {
                        // The WeChat path repeats the same role checks on both the success and the
                        // empty outcomes of the guidance; a failed guidance shares nothing.
                        InitializationUtils.guideEmpower(Act_SharePoster_Background.this, new InitializationUtils.EmpowerListener() {
                            @Override
                            public void onSuccess() {
                                if (addRole.getAvatarRoleId() > 0 && StringUtil.isNotBlank(addRole.getStandUrl())) {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setiDNumber("http://www.share.example/htm/qrShareWX.htm?avatarRoleId=" + addRole.getAvatarRoleId() + "&userId=" + userEntity.getUserId());
                                    carryData.setPostsType(1);
                                    carryData.setAddRole(addRole);
                                    IntentData.startNewActivityForResult(Act_SharePoster_Background.this, Act_Share_Vc_Plan.class, carryData);
                                } else {
                                    ToastUtil.toastLongMessage("当前没有角色");
                                }
                            }

                            @Override
                            public void onEmpty() {
                                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                if (addRole.getAvatarRoleId() > 0 && StringUtil.isNotBlank(addRole.getStandUrl())) {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setiDNumber("http://www.share.example/htm/qrShareWX.htm?avatarRoleId=" + addRole.getAvatarRoleId() + "&userId=" + userEntity.getUserId());
                                    carryData.setPostsType(1);
                                    carryData.setAddRole(addRole);
                                    IntentData.startNewActivityForResult(Act_SharePoster_Background.this, Act_Share_Vc_Plan.class, carryData);
                                } else {
                                    ToastUtil.toastLongMessage("当前没有角色");
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }

                    @Override
                    public void onShareFind() {
                        if (addRole.getAvatarRoleId() > 0 && StringUtil.isNotBlank(addRole.getStandUrl())) {
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            LogManager.i("授权成功");
                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setiDNumber("http://www.share.example/htm/qrShareQQ.htm?avatarRoleId=" + addRole.getAvatarRoleId() + "&userId=" + userEntity.getUserId());
                            carryData.setPostsType(3);
                            carryData.setAddRole(addRole);
                            IntentData.startNewActivityForResult(Act_SharePoster_Background.this, Act_Share_Vc_Plan.class, carryData);
                        } else {
                            ToastUtil.toastLongMessage("当前没有角色");
                        }
                    }

                    @Override
                    public void onShareInApplication() {
                        LogManager.i("站内邀请");
                        // The in-app share opens Act_Role_Share with intent extras instead of a
                        // carry-data object. The name is added only when it is non-blank, and the
                        // role id only when it is positive.
                        if (addRole.getAvatarRoleId() > 0 && StringUtil.isNotBlank(addRole.getStandUrl())) {
                            Intent intent = new Intent(Act_SharePoster_Background.this, Act_Role_Share.class);
                            if(StringUtil.isNotBlank(addRole.getName())){
                                intent.putExtra("piaName",addRole.getName());
                            }
                            intent.putExtra("videoCover",addRole.getHeadUrl());
                            //剧场名称
                            if (addRole != null) {
                                intent.putExtra("piaRoomName", addRole.getName() + "(" + addRole.getChatStyleNew() + ")的AI调教完毕，不来撩一下吗~");
                            }
                            intent.putExtra("type", 2);
                            intent.putExtra("roleName", addRole.getName());
                            SharedPreferenceUtil.getLong("avatarRoleId");
                            if (addRole.getAvatarRoleId() > 0) {
                                intent.putExtra("avatarRoleId", addRole.getAvatarRoleId());
                            }
                            intent.putExtra("userId", addRole.getUserId());
                            startActivity(intent);
                        }else {
                            ToastUtil.toastLongMessage("当前没有角色");
                        }
                    }
                });
                // Fills in the dialog's title, description, head image and the two event links
                // before showing it. The user id in the links falls back to 0 when no user is
                // logged in.
                plan_role_vc.setShareContent(3, "《" + "eventSchemaList.getEventName()" + "》", addRole.getName() + addRole.getChatStyleNew() + "的AI调教完毕，不来撩一下吗~"
                        , addRole.getHeadUrl()
                        , "http://www.share.example/htm/avatarEventShareWX.htm?"
                                + "&avatarEventId="
                                + "eventSchemaList." + "getAvatarEventId()"
                                + "&userId=" + (loginUser != null ? loginUser.getUserId() : 0)
                        , "http://www.share.example/htm/avatarEventShareQQ.htm?"
                                + "&avatarEventId="
                                + "eventSchemaList." + "getAvatarEventId()"
                                + "&userId=" + (loginUser != null ? loginUser.getUserId() : 0));
                plan_role_vc.show();
                break;
            default:
                break;
        }
    }

    /**
     * 保存系统通用背景
     */
    private void network_modifyRolePoster() {
        // Builds the common-background save. The poster id is set only when positive and the role
        // id only when a role exists. On success the stored URL is written into addRole and a
        // toast confirms it. Failure and timeout are silent.
        Network_ModifyRolePoster role_modifyRolePoster = new Network_ModifyRolePoster();
        if (avatarHouseBackgroundId > 0) {
            role_modifyRolePoster.setAvatarPosterId(avatarHouseBackgroundId);
        }
        if (addRole != null){
            role_modifyRolePoster.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestListDataByPost(
                getContext(),
                role_modifyRolePoster,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // thanksCommon has already set this same URL on addRole when the pick was
                        // made; this call writes it again after the server accepts it.
                        addRole.setRolePosterUrl(houseBackgroundUrl);
                        ToastUtil.toastLongMessage("背景保存成功");
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 保存AI创图背景
     */
    private void network_useAiHouseBackground(long aiDrawPhotoId, int pointTime) {
        // Builds the AI-background save from the photo id, the role id and the stored pointTime.
        // On success the stored image URL is written into addRole. Failure and timeout are silent.
        Network_UseAiPoster role_useAiPoster = new Network_UseAiPoster();
        if (aiDrawPhotoId > 0) {
            role_useAiPoster.setAiDrawPhotoId(aiDrawPhotoId);
        }
        if (addRole != null){
            role_useAiPoster.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // pointTime is always sent, even as 0, unlike the photo id, which is sent only when
        // positive.
        role_useAiPoster.setPointTime(pointTime);
        RequestManager.getInstance().requestListDataByPost(
                getContext(),
                role_useAiPoster,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        addRole.setImgUrl(imgUrl);
                        ToastUtil.toastLongMessage("背景保存成功");
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    @Override
    public void thanksAi(AiDrawPhotoList aiDrawPhotoList, AiDrawList aiDrawList) {
        if (aiDrawList != null) {
            if (StringUtil.isNotBlank(aiDrawList.getImgUrl())) {
                try {
                    // The default scene image is shown while loading and on error. An
                    // OutOfMemoryError is caught, and the ids are still stored.
                    Glide.with(this).load(aiDrawList.getImgUrl()).placeholder(R.drawable.modelling_default_scene_bg).error(R.drawable.modelling_default_scene_bg).into(img_room_setting_preview);
                }catch (OutOfMemoryError error){

                }
                aiDrawPhotoId = aiDrawPhotoList.getAiDrawPhotoId();
                pointTime = aiDrawList.getPointTime();
                imgUrl = aiDrawList.getImgUrl();
                addRole.setImgUrl(imgUrl);
            }
        }
    }

    @Override
    public void thanksCommon(Entity_HouseBackgroundList houseBackgroundLists) {
        if (houseBackgroundLists != null) {
            houseBackgroundList = houseBackgroundLists;
            if (StringUtil.isNotBlank(houseBackgroundLists.getBackgroundUrl())) {
                try {
                    Glide.with(this).load(houseBackgroundList.getBackgroundUrl()).placeholder(R.drawable.modelling_default_scene_bg).error(R.drawable.modelling_default_scene_bg).into(img_room_setting_preview);
                }catch (OutOfMemoryError error){

                }
                avatarHouseBackgroundId = houseBackgroundList.getAvatarPosterId();
                houseBackgroundUrl = houseBackgroundList.getBackgroundUrl();
                addRole.setRolePosterUrl(houseBackgroundUrl);
            }
        }
    }

    private void broadcastUnityResCheck() {
        // Sends a broadcast with the action "download.action", with task type 6499 serialized to
        // JSON under "ExtraParameter", for a receiver registered for that action.
        DownloadEntity_Broadcast broadcast = new DownloadEntity_Broadcast();
        broadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(broadcast));
        sendBroadcast(intent);
    }


    //第一步:查询角色动作
    private void network_selectAvatarRoleActionList(long avatarRoleId, int businessType) {
        // First step of the editor flow: fetch every action of the role. The action type is set to
        // null explicitly.
        Network_SelectAvatarRoleActionList selectRoleActionList = new Network_SelectAvatarRoleActionList();
        selectRoleActionList.setAvatarRoleId(avatarRoleId);
        selectRoleActionList.setActionType(null);
        RequestManager.getInstance().requestListDataByGet(this, selectRoleActionList, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The response data is serialized back to JSON and parsed again, turning it into a
                // typed list. An empty or null list still leads to the suit query, now with an
                // empty buffer.
                List<Entity_Unity_EventActionList> addActionList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Unity_EventActionList.class);
                if (addActionListArrayList == null) {
                    addActionListArrayList = new ArrayList<>();
                } else {
                    addActionListArrayList.clear();
                }
                if (addActionList != null && addActionList.size() > 0) {
                    addActionListArrayList.addAll(addActionList);
                }
                if (addActionListArrayList != null) {
                    //第二部:查询可用服装挂件
                    network_selectRoleSuitList(1, addActionListArrayList, businessType);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    private void network_selectRoleSuitList(int suitType, List<Entity_Unity_EventActionList> actionLists, int businessType) {
        // Second step: fetch the role's suits for the given suit type. The first result supplies
        // the avatar data and the action and emoji ids. The business type becomes "30" when 30 was
        // passed and "50" otherwise. The action list and the scene type are merged into addRole
        // before it is saved.
        Network_SelectRoleSuitList selectRoleSuitList = new Network_SelectRoleSuitList();
        if (addRole != null) {
            selectRoleSuitList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        selectRoleSuitList.setSuitType(suitType);
        RequestManager.getInstance().requestListDataByGet(
                this,
                selectRoleSuitList,
                Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        List<Entity_AddRole> suitAddRoleList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                        if (suitAddRoleList != null && suitAddRoleList.size() > 0) {
                            addRole.setRoleAvatarData(suitAddRoleList.get(0).getRoleAvatarData());
                        }
                        // The stored role is cleared before the merged role is saved, so the
                        // editor reads only this role.
                        SharedPreferenceUtil.clearAddRole();
                        BaseIntent_CarryData carry = new BaseIntent_CarryData();
                        if(businessType == 30){
                            addRole.setBusinessType("30");
                        }else {
                            addRole.setBusinessType("50");
                        }
                        if (suitAddRoleList != null && suitAddRoleList.size() > 0) {
                            addRole.setActionId(suitAddRoleList.get(0).getActionId());
                            addRole.setEmojiId(suitAddRoleList.get(0).getEmojiId());
                        }
                        if (actionLists != null) {
                            LogManager.i("动作集合列表 " + JSONArray.toJSONString(actionLists));
                            addRole.setActionList(JSONArray.toJSONString(actionLists));
                        }
                        //保存角色布景ID
                        addRole.setSceneType(suitType);
                        // The role must be saved before the editor starts, because only the carry
                        // object below goes with the launch and it holds no role.
                        SharedPreferenceUtil.saveSelectedAddRole(addRole);
                        //进入unity时传入用户信息
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                        if (userEntity != null) {
                            carry.setEntityUser(userEntity);
                        }
                        // Launch settings for the full-screen editor: the result target, window
                        // type, modelling type and function code, plus the current user when one
                        // is logged in.
                        carry.setToResultAct("20");
                        carry.setWindowType(2);
                        carry.setModellingType(4);
                        carry.setUnityFunctionType(300);
                        LogManager.i("进入动作AvatarRoleId== " + addRole.getAvatarRoleId());
                        IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, carry);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * Pager adapter over the fixed fragment list. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
     * the visible page reaches the resumed state.
     */
    private class BackgroundFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> worksTypeList;

        public BackgroundFragmentAdapter(FragmentManager fm, List<Fragment> worksTypeList) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.worksTypeList = worksTypeList;
        }

        @Override
        public Fragment getItem(int position) {
            // When the list is empty, getCount returns 0, so the null branch is never used to
            // build a page.
            return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.get(position) : null;
        }

        @Override
        public int getCount() {
            return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes strings directly, so a page count larger than the array would throw; today
            // both have two entries.
            return strings[position];
        }

        /**
         * Leaving this empty keeps every created page attached, so a tab keeps its loaded state
         * when the user switches away and back.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不销毁已加载的fragment
        }

        /**
         * Saved pager state is ignored on restore, so the pages always come from the fragments
         * built in initFragmentList.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            //不恢复保存的状态
        }
    }
}
