/*
 * Lets the user choose a venue background for the role stored in shared preferences, either from a
 * system tab or an AI-image tab of a ViewPager, and saves the choice to the server. The two tab
 * fragments report picks through the listener callbacks (thanksCommon, thanksIsOwner, thanksAi),
 * which preview the image and store the ids and URLs that the save button later sends. Which
 * request runs on save depends on the current tab index in positionType. On success, the chosen
 * URL is broadcast as Event_Update_Room_Background over EventBus and the activity closes. On start
 * it also loads the user's coin and diamond balances and may show a first-payment reward dialog.
 * addRole must be set before initView and initData run, because both read it.
 */
package com.calnonor.app.ui.modelling.activity;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawList;
import com.calnonor.app.datamodel.AiDrawPhotoList;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_HouseBackgroundList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ChangeHouseBackground;
import com.calnonor.app.networkutils.networkmodel.Network_UseAiHouseBackground;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_First_Flush_Reward;
import com.calnonor.app.ui.modelling.event.Event_Update_Room_Background;
import com.calnonor.app.ui.modelling.fragment.rolehome.Fragment_RoleHomeBackground;
import com.calnonor.app.ui.modelling.fragment.shareposter.Fragment_SharePoster_Ai;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The two MyListener interfaces are how the tab fragments, which receive this activity's fields
 * only through their constructors, push each selection back here.
 */
public class Act_EventRoom_Setting extends Base_Activity implements View.OnClickListener, Fragment_RoleHomeBackground.MyListener, Fragment_SharePoster_Ai.MyListener {

    private AppCompatImageView img_room_setting_preview, img_modelling_roomSetting_back, img_modelling_room_setting_select;
    private AppCompatTextView tv_modelling_roomSetting_Preservation, tv_setting_store_maobi, tv_room_setting_store_diamonds, tv_get_into;
    /**
     * True while the balance bar and bottom panel are shown; the scene toggle flips it and swaps
     * the arrow icon.
     */
    private boolean isShowScene = true;
    private ConstraintLayout cl_bottomBg;
    private LinearLayout rl_room_setting_select_scene, ll_money_bg;
    private final List<Entity_HouseBackgroundList> houseBackgroundLists = new ArrayList<>();
    private Fragment_RoleHomeBackground fragmentRoleHomeBackground;
    private Fragment_SharePoster_Ai fragmentSharePosterAi;
    /**
     * Last system background reported by thanksIsOwner. It is stored even when it is neither free
     * nor owned, so saving can show the buy prompt. While it is null, saving on tab 0 does
     * nothing.
     */
    private Entity_HouseBackgroundList houseBackgroundList = null;
    private TabLayout integral_tabLayout;
    private ViewPager vp_subjectPosts_viewPager;
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles indexed by page position; they must stay in the same order as fragmentList, with
     * system at 0 and AI at 1.
     */
    private final String[] strings = {"系统通用", "AI创图"};
    private Entity_AddRole addRole;
    /**
     * Set only from a free or owned pick; while it is 0 the change request is sent without a
     * background id.
     */
    private long avatarHouseBackgroundId;
    private String houseBackgroundUrl;
    /**
     * Stays 0 unless the latest AI pick had a non-blank image URL; saving on the AI tab requires
     * it to be above 0.
     */
    private long aiDrawPhotoId;
    private AiDrawList aiDrawListThanks = null;
    /**
     * Current page index from onPageSelected. It starts at 0, the system tab, and it decides which
     * save request runs.
     */
    private int positionType;
    private Entity_Account account;
    private Entity_User loginUser;

    @Override
    protected int getLayoutId() {
        return R.layout.act_event_room_setting;
    }

    @Override
    protected void getCurrentIntent() {
        // initData calls addRole.getRolePosterUrl() without a null check, so a null role here
        // fails on start.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initView() {
        img_room_setting_preview = findViewById(R.id.img_room_setting_preview);
        img_modelling_roomSetting_back = findViewById(R.id.img_modelling_roomSetting_back);
        tv_modelling_roomSetting_Preservation = findViewById(R.id.tv_modelling_roomSetting_Preservation);
        img_modelling_room_setting_select = findViewById(R.id.img_modelling_room_setting_select);
        rl_room_setting_select_scene = findViewById(R.id.rl_room_setting_select_scene);
        ll_money_bg = findViewById(R.id.ll_money_bg);
        cl_bottomBg = findViewById(R.id.cl_bottomBg);
        tv_setting_store_maobi = findViewById(R.id.tv_setting_store_maobi);
        tv_room_setting_store_diamonds = findViewById(R.id.tv_room_setting_store_diamonds);
        tv_get_into = findViewById(R.id.tv_get_into);
        integral_tabLayout = findViewById(R.id.integral_tabLayout);
        vp_subjectPosts_viewPager = findViewById(R.id.mainTopicPosts_viewPager);
        // Fragments are built here rather than in initData because their constructors take
        // addRole, which getCurrentIntent has already loaded.
        initFragmentList();
    }


    private void initFragmentList() {
        fragmentRoleHomeBackground = new Fragment_RoleHomeBackground(addRole);
        fragmentList.add(fragmentRoleHomeBackground);
        fragmentSharePosterAi = new Fragment_SharePoster_Ai(addRole, 1, 1);
        fragmentList.add(fragmentSharePosterAi);
        // The adapter holds this same list, so adding order fixes the tab positions that
        // positionType and strings rely on.
        CourseCommentFragmentAdapter courseCommentFragmentAdapter = new CourseCommentFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vp_subjectPosts_viewPager.setAdapter(courseCommentFragmentAdapter);
        // The tab labels come from the adapter's getPageTitle, that is, from strings.
        integral_tabLayout.setupWithViewPager(vp_subjectPosts_viewPager);
        vp_subjectPosts_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The generate button is shown only on the AI tab; its initial visibility on page
                // 0 comes from the layout.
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
        loginUser = VCApplication.getInstance().getUserEntity();
        if (loginUser != null) {
            // Balances are requested only when a logged-in user exists; otherwise the balance
            // texts keep their layout values.
            requestUserAccount(loginUser.getUserId());
        }
        // The role poster is the preview until a fragment reports a background; if it fails to
        // load, the standing-figure image is shown.
        if (StringUtil.isNotBlank(addRole.getRolePosterUrl())) {
            Glide.with(this).load(addRole.getRolePosterUrl()).placeholder(R.mipmap.female_stand)
                    .error(R.mipmap.female_stand).into(img_room_setting_preview);
        }
    }


    @Override
    protected void initListener() {
        img_modelling_roomSetting_back.setOnClickListener(this);
        tv_modelling_roomSetting_Preservation.setOnClickListener(this);
        rl_room_setting_select_scene.setOnClickListener(this);
        img_modelling_room_setting_select.setOnClickListener(this);
        tv_get_into.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_modelling_roomSetting_back:
                finish();
                break;
            case R.id.tv_modelling_roomSetting_Preservation://点击保存会场设置
                // System tab. A pick must exist and be free or owned. For example, isFree 0 and
                // isOwner 0 only shows the buy toast and sends nothing.
                if (positionType == 0) {
                    if (houseBackgroundList != null) {
                        if (houseBackgroundList.getIsFree() == 1) {
                            //获取公用背景
                            network_changeHouseBackground();
                        } else if (houseBackgroundList.getIsOwner() == 1) {
                            network_changeHouseBackground();
                        } else {
                            ToastUtil.toastLongMessage("请先购买此背景哦~");
                        }
                    }
                } else {
                    // Both checks are needed: thanksAi can store a list entry while leaving the id
                    // at 0 when its URL is blank.
                    if (aiDrawPhotoId > 0 && aiDrawListThanks != null) {
                        network_useAiHouseBackground(aiDrawListThanks);
                    }
                }
                break;
            case R.id.rl_room_setting_select_scene://点击切换窗口
                // The toggle hides or shows the balance bar and the bottom panel together and sets
                // the matching up or down arrow.
                if (isShowScene) {
                    isShowScene = false;
                    ll_money_bg.setVisibility(View.GONE);
                    cl_bottomBg.setVisibility(View.GONE);
                    img_modelling_room_setting_select.setImageResource(R.drawable.room_setting_up_icon);
                } else {
                    isShowScene = true;
                    ll_money_bg.setVisibility(View.VISIBLE);
                    cl_bottomBg.setVisibility(View.VISIBLE);
                    img_modelling_room_setting_select.setImageResource(R.drawable.room_setting_down_icon);
                }
                break;
            case R.id.tv_get_into://点击立即生成
                // Opens the picture-creation screen for a result, with the reedit flag set to 1 in
                // the carried data.
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setReedit(1);
                IntentData.startNewActivityForResult(this, Act_CreatePicture.class, carryData);
                break;
        }
    }

    //查询用户个人资产信息
    private void requestUserAccount(long UserId) {
        Network_selectCapitalByUserId_Request request = new Network_selectCapitalByUserId_Request();
        // A non-positive id is left unset on the request instead of being sent.
        if (UserId > 0) {
            request.setUserId(UserId);
        }

        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Account.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object dataBean, String json) {
                // account is replaced only when the response carries data. The numbers are turned
                // into text by concatenating with an empty string.
                if (jsonModel != null && jsonModel.getData() != null) {
                    account = (Entity_Account) dataBean;
                    if (account != null) {
                        tv_setting_store_maobi.setText(account.getCoinNum() + "");
                        tv_room_setting_store_diamonds.setText(account.getDiamondNum() + "");
                        //判断是否是第一次充值
                        if (account.getIsFirstPay() == 1) {
                            //弹窗显示(第一次充值奖励)
                            new Dialog_First_Flush_Reward(Act_EventRoom_Setting.this).setSelectedCallback(new Dialog_First_Flush_Reward.OnSelectCompletedCallback() {
                                // The dialog's completion value is ignored. The dialog is shown on
                                // every account load while the first-pay flag equals 1.
                                @Override
                                public void onCompleted(int content) {
                                }
                            }).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object dataBean, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    //ai创图设置会场背景
    private void network_useAiHouseBackground(AiDrawList aiDrawList) {
        Network_UseAiHouseBackground network_useAiHouseBackground = new Network_UseAiHouseBackground();
        // Guarded by the caller's aiDrawPhotoId > 0 check, so the id is always set when this is
        // reached from a save click.
        if (aiDrawPhotoId > 0) {
            network_useAiHouseBackground.setAiDrawPhotoId(aiDrawPhotoId);
        }
        if (addRole != null) {
            network_useAiHouseBackground.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // The response body is not read; only reaching onSuccess matters.
        RequestManager.getInstance().requestListDataByPost(getContext(), network_useAiHouseBackground, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object dataBean, String json) {
                // The event and finish happen only for a non-blank image URL; otherwise a
                // successful save leaves the screen open with no message.
                if (StringUtil.isNotBlank(aiDrawList.getImgUrl())) {
                    Event_Update_Room_Background background = new Event_Update_Room_Background();
                    background.setBackgroundUrl(aiDrawList.getImgUrl());
                    // The event is posted before finish so that subscribers get the new URL as
                    // this screen closes.
                    EventBus.getDefault().post(background);
                    finish();
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object dataBean, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    //普通会场背景更换
    private void network_changeHouseBackground() {
        Network_ChangeHouseBackground network_changeHouseBackground = new Network_ChangeHouseBackground();
        // A 0 id, meaning no free or owned pick has been seen yet, leaves the field unset.
        if (avatarHouseBackgroundId > 0) {
            network_changeHouseBackground.setAvatarHouseBackgroundId(avatarHouseBackgroundId);
        }
        if (addRole != null) {
            network_changeHouseBackground.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestListDataByPost(getContext(), network_changeHouseBackground, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object dataBean, String json) {
                // Uses the URL stored by thanksIsOwner, which is updated only for free or owned
                // picks, so it matches the id that was sent.
                if (StringUtil.isNotBlank(houseBackgroundUrl)) {
                    Event_Update_Room_Background background = new Event_Update_Room_Background();
                    background.setBackgroundUrl(houseBackgroundUrl);
                    EventBus.getDefault().post(background);
                    finish();
                }

            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object dataBean, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    @Override
    public void thanksCommon(List<Entity_HouseBackgroundList> houseBackgroundLists) {
        // Reads index 0 without a size check, so the list must be non-empty. Only the preview
        // changes here; houseBackgroundList and the ids are not set, so saving still needs a
        // thanksIsOwner call.
        if (StringUtil.isNotBlank(houseBackgroundLists.get(0).getBackgroundUrl())) {
            Glide.with(this).load(houseBackgroundLists.get(0).getBackgroundUrl())
                    .placeholder(R.drawable.modelling_default_scene_bg).error(R.drawable.modelling_default_scene_bg)
                    .into(img_room_setting_preview);
        }
    }

    @Override
    public void thanksIsOwner(Entity_HouseBackgroundList houseBackgroundLists) {
        if (houseBackgroundLists != null) {
            // Kept even for a background the user can't use, so that the save click can check its
            // flags.
            houseBackgroundList = houseBackgroundLists;
            if (StringUtil.isNotBlank(houseBackgroundLists.getBackgroundUrl())) {
                LogManager.i("加载蒙层背景");
                Glide.with(this).load(houseBackgroundList.getBackgroundUrl())
                        .placeholder(R.drawable.modelling_default_scene_bg).error(R.drawable.modelling_default_scene_bg)
                        .into(img_room_setting_preview);
            }
            // For an unowned pick the id and URL keep their earlier values. For example, after
            // owned A and then unowned B, the id is still A's, but saving is blocked because
            // houseBackgroundList is B.
            if (houseBackgroundList.getIsFree() == 1) {
                avatarHouseBackgroundId = houseBackgroundList.getAvatarHouseBackgroundId();
                houseBackgroundUrl = houseBackgroundList.getBackgroundUrl();
            } else if (houseBackgroundList.getIsOwner() == 1) {
                avatarHouseBackgroundId = houseBackgroundList.getAvatarHouseBackgroundId();
                houseBackgroundUrl = houseBackgroundList.getBackgroundUrl();
            }
        }
    }

    @Override
    public void thanksAi(AiDrawPhotoList aiDrawPhoto, AiDrawList aiDrawList) {
        if (aiDrawList != null) {
            aiDrawListThanks = aiDrawList;
            // Reset before the URL check so that an earlier photo id is never paired with a newly
            // stored list entry.
            aiDrawPhotoId = 0;
            if (StringUtil.isNotBlank(aiDrawList.getImgUrl())) {
                LogManager.i("加载蒙层背景");
                Glide.with(this).load(aiDrawListThanks.getImgUrl())
                        .placeholder(R.drawable.modelling_default_scene_bg).error(R.drawable.modelling_default_scene_bg)
                        .into(img_room_setting_preview);
                // aiDrawPhoto is read only on this branch. When the image URL is blank,
                // aiDrawListThanks is replaced and the id stays 0.
                aiDrawPhotoId = aiDrawPhoto.getAiDrawPhotoId();
            }
        }
    }

    //适配器
    private class CourseCommentFragmentAdapter extends FragmentPagerAdapter {
        /**
         * The same list instance as the activity's fragmentList, not a copy.
         */
        private final List<Fragment> worksTypeList;

        public CourseCommentFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            // With this behaviour, only the fragment on the visible page reaches the resumed
            // state; the other page stays at most started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.worksTypeList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for an empty list; getCount is then 0, so the pager asks for no items.
            return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.get(position) : null;
        }

        @Override
        public int getCount() {
            return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Assumes no more pages than the two titles in strings.
            return strings[position];
        }

        /**
         * Left empty instead of calling super, so a page's fragment is not detached when it leaves
         * the pager's range and keeps its view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        /**
         * Ignores any saved adapter state, so after recreation the pager uses only the fragments
         * built in initFragmentList.
         */
        @Override
        @SuppressWarnings("all")
        public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        }
    }
}
