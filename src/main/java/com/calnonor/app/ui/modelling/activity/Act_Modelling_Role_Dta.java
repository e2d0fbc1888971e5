/*
 * Hosts three role-editing pages (basic information, voice settings, AI settings) in a ViewPager
 * linked to a TabLayout, and builds each page from the same Entity_AddRole taken from the
 * launching intent. The pages report their values back through the three listener callbacks, which
 * copy them into the preserve fields; onClick and network_modifyRole read only those fields.
 * Tapping the confirm image makes onClick require a name and nickname and run each filled text
 * field through the sensitive-word filter. Then network_modifyRole builds a Network_ModifyRole
 * request from the fields and posts it. On a parsed success response the activity sets result 1
 * and finishes, first posting an Event_RoleData when the public flag is 1.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.live.event.Event_RoleData;
import com.calnonor.app.ui.modelling.fragment.roledata.Fragment_Role_Ai_Setting;
import com.calnonor.app.ui.modelling.fragment.roledata.Fragment_Role_BasicInformation;
import com.calnonor.app.ui.modelling.fragment.roledata.Fragment_Role_SoundRay_Setting;
import com.calnonor.app.ui.sensitivewords.WordFilter;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Act_Modelling_Role_Dta extends Base_Activity implements View.OnClickListener, Fragment_Role_BasicInformation.MyListener, Fragment_Role_Ai_Setting.MyListener
        , Fragment_Role_SoundRay_Setting.MyListener {

    private AppCompatImageView img_roleData_hobby_back;
    //头部滑动的Tab
    private TabLayout tl_subjectPosts_tabsContainer;
    //ViewPager
    private ViewPager vp_subjectPosts_viewPager;
    //存储Fragment的List集合
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, matched to fragmentList by index because getPageTitle reads this array by page
     * position, so the order here must match the add order in initFragmentList.
     */
    private final String[] fragmentTitle = {"基础信息", "声线设定", "AI设定"};
    //基础信息
    private Fragment_Role_BasicInformation basicInformation;
    //声线设定
    private Fragment_Role_SoundRay_Setting fragmentRoleSoundRaySetting;
    //AI设定
    private Fragment_Role_Ai_Setting roleAiSetting;
    //修改完成
    private AppCompatImageView img_Edit_UserNext;
    /**
     * The fields from here down hold whatever the pages last reported; they stay null or 0 until
     * the matching callback has run at least once.
     */
    private String preserveName;
    private String preserveNickName;
    private String preserveAge;
    private String preserveTime;
    /**
     * 1 when the basic page passed "是" (yes), else 0; sent as setPublicAi, while
     * preserveHarmonyType is sent as setIsSelfie.
     */
    private int preserveConstellationType;
    private int preserveHarmonyType;


    //风格
    private String preserveChatStyle;
    //爱好
    private String preserveTextHobby;
    //更擅长
    private String preserveTextBe_good;
    //喜欢的美食
    private String preserveTextFood;
    //重要的人
    private String preserveTextImportance;
    //讨厌
    private String preserveTextHate;
    //角色设定
    private String preserveTextCharacter;
    private int fragmentType;
    /**
     * Voice values from thanksAiSoundRay; a value of 0 or below keeps the id, speed, pitch and
     * mouth out of the request, while the effect is always sent.
     */
    private long preserveVirtualDubId;
    private int preserveSpeed;
    private int preservePitch;
    private float preserveMouth;
    private String preserveEffect;
    private long birthday;
    /**
     * Stays null when the intent has no INTENT_MODEL extra; the fragments then get null, and the
     * request gets no sex.
     */
    private Entity_AddRole addRole;

    @Override
    protected int getLayoutId() {
        return R.layout.act_role_data_setting;
    }

    @Override
    protected void getCurrentIntent() {
        // Reads the Parcelable extra under the key "INTENT_MODEL"; a missing extra leaves addRole
        // null with no error.
        BaseIntent_CarryData intent_model = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intent_model != null) {
            addRole = intent_model.getAddRole();
        }
    }

    @Override
    protected void initView() {
        img_roleData_hobby_back = findViewById(R.id.img_roleData_hobby_back);
        tl_subjectPosts_tabsContainer = findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        vp_subjectPosts_viewPager = findViewById(R.id.mainTopicPosts_viewPager);
        img_Edit_UserNext = findViewById(R.id.img_Edit_UserNext);
        //给tabLayout设置一个选中监听
        tl_subjectPosts_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = new TextView(Act_Modelling_Role_Dta.this);
                // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so 20 stays 20
                // and the text size becomes 20sp on every screen density.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.color_666666));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setText(tab.getText());
                //将加粗后的textView设置给当前被选中的TabLayout
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //还原成之前的操作
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The fragments are built from addRole here, so getCurrentIntent must already have run for
        // them to receive the intent's data.
        initFragmentList();
    }


    /**
     * Adds the basic, voice and AI pages in that order, which sets both their tab positions and
     * the title each one gets from fragmentTitle.
     */
    private void initFragmentList() {
        //添加数据
        basicInformation = new Fragment_Role_BasicInformation(addRole);
        fragmentList.add(basicInformation);
        fragmentRoleSoundRaySetting = new Fragment_Role_SoundRay_Setting(addRole);
        fragmentList.add(fragmentRoleSoundRaySetting);
        roleAiSetting = new Fragment_Role_Ai_Setting(addRole);
        fragmentList.add(roleAiSetting);
        //创建适配器
        SubjectPostsFragmentAdapter associationActivityAdapter = new SubjectPostsFragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        //viewPager加载适配器
        vp_subjectPosts_viewPager.setAdapter(associationActivityAdapter);
        //将TabLayout和ViewPager关联起来。
        tl_subjectPosts_tabsContainer.setupWithViewPager(vp_subjectPosts_viewPager);
        // This page-change listener takes no action; tab styling is handled only by the TabLayout
        // listener in initView.
        vp_subjectPosts_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initListener() {
        // Both clicks go to onClick, which tells the back image and the confirm image apart by
        // view id.
        img_roleData_hobby_back.setOnClickListener(this);
        img_Edit_UserNext.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeData() {

    }

    /**
     * Turns the two yes/no strings into 1 or 0. Only an exact "是" gives 1, so "是" gives 1 and "否",
     * an empty string or null all give 0.
     */
    @Override
    public void thanksBasicIn(String name, String nickName, String age, String time, String ConstellationType, String harmonyType) {
        preserveName = name;
        preserveNickName = nickName;
        preserveAge = age;
        preserveTime = time;
        if ("是".equals(ConstellationType)) {
            preserveConstellationType = 1;
        } else {
            preserveConstellationType = 0;
        }

        if ("是".equals(harmonyType)) {
            preserveHarmonyType = 1;
        } else {
            preserveHarmonyType = 0;
        }
    }

    /**
     * Overwrites all seven AI fields on each call, blank ones included; blank values are later
     * skipped by both the word check and the request.
     */
    @Override
    public void thanksAi(String chatStyle, String textHobby, String textBe_good, String textFood, String textImportance, String textHate, String textCharacter) {
        LogManager.i("风格== " + chatStyle);
        preserveChatStyle = chatStyle;
        preserveTextHobby = textHobby;
        preserveTextBe_good = textBe_good;
        preserveTextFood = textFood;
        preserveTextImportance = textImportance;
        preserveTextHate = textHate;
        preserveTextCharacter = textCharacter;
    }


    /**
     * Stores the voice settings as given; network_modifyRole decides which of them are sent.
     */
    @Override
    public void thanksAiSoundRay(long virtualDubId, int speed, int pitch, float mouth, String effect) {
        preserveVirtualDubId = virtualDubId;
        preserveSpeed = speed;
        preservePitch = pitch;
        preserveMouth = mouth;
        preserveEffect = effect;

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_roleData_hobby_back://返回
                finish();
                break;
            case R.id.img_Edit_UserNext:
                // The name is required. A blank value opens a one-button notice dialog whose
                // callbacks do nothing more, and the save stops here.
                if (StringUtil.isBlank(preserveName)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "姓名信息为必填项，不可跳过",
                            "", "我知道了", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {


                        }

                        @Override
                        public void doRightJob() {

                        }
                    });
                    confirmDialog.show();
                    return;
                }
                // The filter runs only after the blank check, so it never sees a blank name; any
                // hit shows a toast and cancels the save.
                if (WordFilter.isContains(preserveName)) {
                    ToastUtil.toastLongMessage("您输入的内容包含敏感词汇，检查一下吧~");
                    return;
                }

                // The nickname follows the same required-then-filtered steps as the name, with its
                // own notice text.
                if (StringUtil.isBlank(preserveNickName)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "昵称信息为必填项，不可跳过",
                            "", "我知道了", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {


                        }

                        @Override
                        public void doRightJob() {

                        }
                    });
                    confirmDialog.show();
                    return;
                }
                if (WordFilter.isContains(preserveNickName)) {
                    ToastUtil.toastLongMessage("您输入的内容包含敏感词汇，检查一下吧~");
                    return;
                }

                // The optional AI texts are filtered only when non-blank, checked in declaration
                // order, and the first hit stops the save with a single toast.
                if (StringUtil.isNotBlank(preserveChatStyle)) {
                    if (WordFilter.isContains(preserveChatStyle)) {
                        ToastUtil.toastLongMessage("您输入的内容包含敏感词汇，检查一下吧~");
                        return;
                    }
                }
                if (StringUtil.isNotBlank(preserveTextHobby)) {
                    if (WordFilter.isContains(preserveTextHobby)) {
                        ToastUtil.toastLongMessage("您输入的内容包含敏感词汇，检查一下吧~");
                        return;
                    }
                }
                if (StringUtil.isNotBlank(preserveTextBe_good)) {
                    if (WordFilter.isContains(preserveTextBe_good)) {
                        ToastUtil.toastLongMessage("您输入的内容包含敏感词汇，检查一下吧~");
                        return;
                    }
                }
                if (StringUtil.isNotBlank(preserveTextFood)) {
                    if (WordFilter.isContains(preserveTextFood)) {
                        ToastUtil.toastLongMessage("您输入的内容包含敏感词汇，检查一下吧~");
                        return;
                    }
                }
                if (StringUtil.isNotBlank(preserveTextImportance)) {
                    if (WordFilter.isContains(preserveTextImportance)) {
                        ToastUtil.toastLongMessage("您输入的内容包含敏感词汇，检查一下吧~");
                        return;
                    }
                }
                if (StringUtil.isNotBlank(preserveTextHate)) {
                    if (WordFilter.isContains(preserveTextHate)) {
                        ToastUtil.toastLongMessage("您输入的内容包含敏感词汇，检查一下吧~");
                        return;
                    }
                }
                if (StringUtil.isNotBlank(preserveTextCharacter)) {
                    if (WordFilter.isContains(preserveTextCharacter)) {
                        ToastUtil.toastLongMessage("您输入的内容包含敏感词汇，检查一下吧~");
                        return;
                    }
                }
                // Reached only when every check above has passed; the request itself is sent
                // asynchronously.
                network_modifyRole();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes result 1 for request code 1 on to this activity's caller and closes, just as a
        // successful save does.
        if (requestCode == 1) {
            if (resultCode == 1) {
                setResult(1);
                finish();
            }
        }
    }

    /**
     * Copies the preserve fields into a Network_ModifyRole request; optional fields that are blank
     * or not positive are left unset on the request.
     */
    private void network_modifyRole() {
        Network_ModifyRole modifyRoleRequest = new Network_ModifyRole();
        modifyRoleRequest.setName(preserveName);
        modifyRoleRequest.setNickName(preserveNickName);
        // preserveAge must hold a decimal integer, because Integer.parseInt throws
        // NumberFormatException for null, empty or non-numeric text.
        modifyRoleRequest.setAge(Integer.parseInt(preserveAge));
        if (addRole != null) {
            modifyRoleRequest.setSex(addRole.getSex());
        }
        // The star sign is taken from preserveTime, the fourth value reported by the basic page.
        modifyRoleRequest.setStarSign(preserveTime);
        modifyRoleRequest.setPublicAi(preserveConstellationType);
        modifyRoleRequest.setIsSelfie(preserveHarmonyType);
        if (StringUtil.isNotBlank(preserveChatStyle)) {
            modifyRoleRequest.setChatStyleNew(preserveChatStyle);
        }
        // A value of 0 means the voice page never reported or chose none. For example, speed 0 is
        // not sent, while speed 50 is sent as 50.
        if (preserveVirtualDubId > 0) {
            modifyRoleRequest.setVirtualDubId(preserveVirtualDubId);
        }
        if (preserveSpeed > 0) {
            modifyRoleRequest.setSpeed(preserveSpeed);
        }
        if (preservePitch > 0) {
            modifyRoleRequest.setPitch(preservePitch);
        }
        if (preserveMouth > 0) {
            modifyRoleRequest.setKoupi(preserveMouth);
        }
        // The effect is set without any blank check, so a null or empty effect is passed to the
        // request as it is.
        modifyRoleRequest.setEffect(preserveEffect);
        if (StringUtil.isNotBlank(preserveTextHobby)) {
            modifyRoleRequest.setInterest(preserveTextHobby);
        }
        if (StringUtil.isNotBlank(preserveTextBe_good)) {
            modifyRoleRequest.setAdept(preserveTextBe_good);
        }

        if (StringUtil.isNotBlank(preserveTextFood)) {
            modifyRoleRequest.setFavoriteFoods(preserveTextFood);
        }
        if (StringUtil.isNotBlank(preserveTextImportance)) {
            modifyRoleRequest.setAttache(preserveTextImportance);
        }
        if (StringUtil.isNotBlank(preserveTextHate)) {
            modifyRoleRequest.setHate(preserveTextHate);
        }
        if (StringUtil.isNotBlank(preserveTextCharacter)) {
            modifyRoleRequest.setCharacterSet(preserveTextCharacter);
        }
        // The response class is Entity_AddRole; the activity leaves only on onSuccess, while
        // onFailure and onTimeOut take no action.
        RequestManager.getInstance().requestComDataByPost(this, modifyRoleRequest, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Serialises the generic data object back to JSON and parses it as Entity_AddRole;
                // a null result leaves the activity open.
                Entity_AddRole json = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                if (json != null) {
                    // Only a role saved with the public flag set to 1 is announced on the default
                    // EventBus.
                    if (preserveConstellationType == 1) {
                        Event_RoleData event_RoleData = new Event_RoleData();
                        event_RoleData.setPreserveConstellationType(preserveConstellationType);
                        EventBus.getDefault().post(event_RoleData);
                    }
                    // Result 1 lets the caller know the role was changed.
                    setResult(1);
                    finish();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /******************************************话题分页适配器*********************************************************************/
    public class SubjectPostsFragmentAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * Keeps a reference to the activity's list and title array, so page order and titles
         * follow those two objects.
         */
        private final List<Fragment> adapter_Fragment;
        private final String[] adapter_FragTitles;

        public SubjectPostsFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, String[] fragmentTitle) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, while
            // the other attached pages go no further than started.
            super(fm, androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            adapter_Fragment = fragmentList;
            adapter_FragTitles = fragmentTitle;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the fragment at the given position from the list; the position comes from
            // the pager and stays below getCount.
            return ((adapter_Fragment != null) && (adapter_Fragment.size() > 0)) ? adapter_Fragment.get(position) : null;
        }

        @Override
        public int getCount() {
            // Reports the list size, or 0 for a null or empty list, and this count sets how many
            // tabs setupWithViewPager creates.
            return (adapter_Fragment != null && adapter_Fragment.size() > 0) ? adapter_Fragment.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the title array directly, so it must have at least as many entries as the
            // fragment list.
            return adapter_FragTitles[position];
        }

        /**
         * Leaving out the call to super means pages that scroll out of range are never detached,
         * so each fragment keeps its view and entered values.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
