/*
 * Shows one avatar role's profile header above a three-page pager of dialogue settings for that
 * role. getCurrentIntent reads the role, its avatar house and a starting page index from the
 * launch intent. initView hands the role and house to each page fragment and opens the pager at
 * that index. initData then fetches the role's details by id and fills the portrait and nine
 * profile lines, each with a placeholder when the value is blank. Failure and timeout leave the
 * header as the layout defines it.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_FindEventRoleById;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.fragment.dialogue.Fragment_Guard_Listen;
import com.calnonor.app.ui.modelling.fragment.dialogue.Fragment_Interview_Response;
import com.calnonor.app.ui.modelling.fragment.dialogue.Fragment_Trigger_Feedback;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话调音页面
 */
public class Act_DialogueTuning extends Base_Activity implements View.OnClickListener {

    private TabLayout integral_tabLayout;
    private ViewPager integral_viewPager;
    private Fragment_Trigger_Feedback fragmentTriggerFeedback;
    private Fragment_Interview_Response fragmentInterviewResponse;
    private Fragment_Guard_Listen fragmentGuardListen;
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles by position. Their order must match the order in which initView adds fragments to
     * fragmentList.
     */
    private final String[] strings = {"触发反馈", "采访回答", "守护专属"};

    private AppCompatImageView img_dialogue_tuning_back;
    private AppCompatTextView tv_name, tv_nickname, tv_good_at, tv_hobby, tv_character, tv_Hate, tv_love, tv_importance, tv_birthday;
    private AppCompatImageView img_home_role_head;
    /**
     * Role passed in the intent. Its avatarRoleId keys the detail request, and a null role sends
     * the request without an id.
     */
    private Entity_AddRole addRoleUser;
    private Entity_AvatarHouse avatarHouse;
    /**
     * Page index to open, taken from the intent. It stays 0, the first page, when no data is
     * carried.
     */
    private int functionCode;

    @Override
    protected int getLayoutId() {
        return R.layout.act_dialogue_tuning;
    }

    @Override
    protected void getCurrentIntent() {
        Intent intent = getIntent();
        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            addRoleUser = carryData.getAddRole();
            avatarHouse = carryData.getAvatarHouse();
            functionCode = carryData.getFunctionCode();
        }
    }

    @Override
    protected void initView() {
        img_dialogue_tuning_back = findViewById(R.id.img_dialogue_tuning_back);
        img_home_role_head = findViewById(R.id.img_home_role_head);

        integral_tabLayout = findViewById(R.id.integral_tabLayout);
        integral_viewPager = findViewById(R.id.integral_viewPager);

        //触发反馈
        fragmentTriggerFeedback = new Fragment_Trigger_Feedback(addRoleUser, avatarHouse, 70);
        // Each fragment receives addRoleUser and avatarHouse as they stand when initView runs.
        // They carry the intent data only if getCurrentIntent has already filled these fields.
        fragmentList.add(fragmentTriggerFeedback);

        //采访回答
        fragmentInterviewResponse = new Fragment_Interview_Response(addRoleUser, avatarHouse, 60);
        fragmentList.add(fragmentInterviewResponse);

        //守护专属
        fragmentGuardListen = new Fragment_Guard_Listen(addRoleUser, avatarHouse, 80);
        fragmentList.add(fragmentGuardListen);

        // The pager, the fragment list and the strings titles are bound here. setupWithViewPager
        // then creates one tab per page from getPageTitle.
        FriendsFragmentAdapter guildMpqTypeFragmentAdapter = new FriendsFragmentAdapter(getSupportFragmentManager(), fragmentList);
        integral_viewPager.setAdapter(guildMpqTypeFragmentAdapter);
        integral_tabLayout.setupWithViewPager(integral_viewPager);

        tv_name = findViewById(R.id.tv_name);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_good_at = findViewById(R.id.tv_good_at);
        tv_hobby = findViewById(R.id.tv_hobby);
        tv_character = findViewById(R.id.tv_character);
        tv_birthday = findViewById(R.id.tv_birthday);
        tv_Hate = findViewById(R.id.tv_Hate);
        tv_love = findViewById(R.id.tv_love);
        tv_importance = findViewById(R.id.tv_importance);

        // functionCode selects the starting page with a smooth scroll, so 0, 1 and 2 open the
        // pages in title order. ViewPager clamps larger values to the last page.
        integral_viewPager.setCurrentItem(functionCode, true);
    }

    @Override
    protected void initData() {
        // Profile details are loaded after the views exist, because the callback writes straight
        // into the text views and the portrait.
        network_findEventRoleById();
    }

    @Override
    protected void initListener() {
        img_dialogue_tuning_back.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_dialogue_tuning_back) {
            finish();
        }

    }

    /**
     * Pages through the fragment list by position and titles each page from strings. Only the
     * current page is resumed.
     */
    private class FriendsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> worksTypeList;

        public FriendsFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.worksTypeList = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            // With an empty list getCount is 0, so the pager requests no items.
            return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.get(i) : null;
        }

        @Override
        public int getCount() {
            return (worksTypeList != null && worksTypeList.size() > 0) ? worksTypeList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

        /**
         * Skipping the superclass call keeps each fragment attached after it leaves the offscreen
         * range.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // pages are kept alive, nothing is destroyed
        }

        /**
         * Ignores any saved pager state handed back, so nothing from it is restored into this
         * adapter.
         */
        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

        }
    }

    private void network_findEventRoleById() {
        Network_FindEventRoleById request = new Network_FindEventRoleById();
        // Without a role, the request is sent with no avatarRoleId set.
        if (addRoleUser != null) {
            request.setAvatarRoleId(addRoleUser.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Network_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object tClass, String json) {
                // The callback's object is the response already parsed as Network_AddRole, the
                // class passed to the request. A null result skips all updates.
                Network_AddRole addRole = (Network_AddRole) tClass;
                if (addRole != null) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) img_home_role_head.getLayoutParams();
                    // A remote half-length image is offset by margins of -100 dp left, -70 dp top
                    // and -60 dp right, each converted to pixels by DisplayUtil.dip2px.
                    if (StringUtil.isNotBlank(addRole.getHalfUrl())) {
                        layoutParams.setMargins(DisplayUtil.dip2px(Act_DialogueTuning.this, -100.0F), DisplayUtil.dip2px(Act_DialogueTuning.this, -70.0F), DisplayUtil.dip2px(Act_DialogueTuning.this, -60.0F), 0);

                        // Glide loads through the application instance, which ties the request to
                        // the application rather than to this activity. The female half figure
                        // shows while loading and on error.
                        Glide.with(VCApplication.getInstance())
                                .load(addRole.getHalfUrl())
                                .placeholder(R.drawable.femal_stand_half)
                                .error(R.drawable.femal_stand_half)
                                .into(img_home_role_head);
                    } else {
                        // Without a URL, the margins reset to zero and a bundled figure is chosen
                        // by sex. Any other sex code leaves the current image unchanged.
                        layoutParams.setMargins(0, 0, 0, 0);
                        // 10: male, 20: female
                        if (addRole.getSex() == 10) {
                            img_home_role_head.setImageResource(R.drawable.male_stand_half);
                        } else if (addRole.getSex() == 20) {
                            img_home_role_head.setImageResource(R.drawable.femal_stand_half);
                        }
                    }
                    // Margin changes made on the LayoutParams object take effect only once it is
                    // set back on the view.
                    img_home_role_head.setLayoutParams(layoutParams);

                    // Each profile line follows one rule: its label plus the value when StringUtil
                    // reports it not blank, otherwise the label plus the not-set text. Note that
                    // tv_birthday shows the star sign.
                    if (StringUtil.isNotBlank(addRole.getName())) {
                        tv_name.setText("VC姓名：" + addRole.getName());
                    } else {
                        tv_name.setText("VC姓名：暂未设定");
                    }
                    if (StringUtil.isNotBlank(addRole.getNickName())) {
                        tv_nickname.setText("昵称：" + addRole.getNickName());
                    } else {
                        tv_nickname.setText("昵称：暂未设定");
                    }
                    if (StringUtil.isNotBlank(addRole.getAdept())) {
                        tv_good_at.setText("技能：" + addRole.getAdept());
                    } else {
                        tv_good_at.setText("技能：暂未设定");
                    }
                    if (StringUtil.isNotBlank(addRole.getInterest())) {
                        tv_hobby.setText("爱好：" + addRole.getInterest());
                    } else {
                        tv_hobby.setText("爱好：暂未设定");
                    }
                    if (StringUtil.isNotBlank(addRole.getCharacterSet())) {
                        tv_character.setText("性格设定：" + addRole.getCharacterSet());
                    } else {
                        tv_character.setText("性格设定：暂未设定");
                    }
                    if (StringUtil.isNotBlank(addRole.getStarSign())) {
                        tv_birthday.setText("星座：" + addRole.getStarSign());
                    } else {
                        tv_birthday.setText("星座：暂未设定");
                    }
                    if (StringUtil.isNotBlank(addRole.getHate())) {
                        tv_Hate.setText("讨厌之物：" + addRole.getHate());
                    } else {
                        tv_Hate.setText("讨厌之物：暂未设定");
                    }
                    if (StringUtil.isNotBlank(addRole.getFavoriteFoods())) {
                        tv_love.setText("喜爱的食物：" + addRole.getFavoriteFoods());
                    } else {
                        tv_love.setText("喜爱的食物：暂未设定");
                    }
                    if (StringUtil.isNotBlank(addRole.getAttache())) {
                        tv_importance.setText("重视的东西：" + addRole.getAttache());
                    } else {
                        tv_importance.setText("重视的东西：暂未设定");
                    }
                }
            }

            // Errors and timeouts change nothing on screen, so the header keeps whatever the
            // layout defines.
            @Override
            public void onFailure(Response_JsonModel responseModel, Object tClass, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
