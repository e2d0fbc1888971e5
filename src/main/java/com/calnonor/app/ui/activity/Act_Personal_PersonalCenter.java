/*
 * Shows a user profile: a header with avatar, nickname, gender icon and like count, a wrapping
 * list of label chips, and three tabbed lists of that user's works, scripts and models. The user
 * ID comes from the launch intent's carried data and falls back to the logged-in user held by
 * VCApplication; the page closes if neither gives a positive ID. The header is first painted from
 * the logged-in user. When the ID belongs to someone else, the user and their labels are fetched
 * by ID, and the page is repainted from the fetched user kept in ENTITY_USER. The tab fragments
 * are built from userID inside initView, so the ID must be resolved before that runs.
 */
package com.calnonor.app.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.ui.fragments.personcenter.Fragment_Personal_Model;
import com.calnonor.app.apptwo.ui.fragments.personcenter.Fragment_Personal_Write;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UserLabelList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UserLabelList_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_LabelList_Personal;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.fragment.Fragment_Personal_WorksList;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 个人资料页
 */
public class Act_Personal_PersonalCenter extends Base_Activity implements View.OnClickListener {
    //工具栏
    private View_TitleBar vtb_personal_titleBar;
    //头像
    private View_CustomRoundHeadView CRHV_personal_headImg;
    //用户资料信息
    private AppCompatTextView tv_personal_userName;
    private AppCompatImageView img_personal_gender;
    /**
     * Like-count row; it is registered with this activity as its click listener in initListener.
     */
    private RelativeLayout rl_personal_pickup;
    private AppCompatImageView img_personal_pickupSign;
    private AppCompatTextView tv_personal_pickupNum;

    //标签流式布局
    private RecyclerView rv_personal_labelList;

    //个人作品展示
    private TabLayout tl_personal_worksLayout;
    private ViewPager vp_personal_worksViewPager;

    /**
     * Filled in tab order by initWorksList and held by reference in WorksFragmentAdapter; its
     * order must match the titles in strings.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles indexed by page position, so there must be at least as many titles as fragments
     * in fragmentList; there are three of each here.
     */
    private final String[] strings = {"对戏作品","剧本","模型"};

    //标签适配器
    private Adapter_LabelList_Personal adapterLabelTypeList;

    //登录用户信息
    private Entity_User entityUser;
    /**
     * Whose page this is; resolved in getCurrentIntent and passed to every tab fragment and to
     * both requests.
     */
    private Long userID;

    /**
     * User fetched by getUserInfoByID; it stays null until that request succeeds, and while it is
     * null onResume repaints from the logged-in user instead.
     */
    private Entity_User ENTITY_USER;//保存一下用户信息，保证刷新信息

    @Override
    protected void getCurrentIntent() {
        //获取意图信息,如果获取不到用户ID则关闭页面
        BaseIntent_CarryData intentData = getIntent().getParcelableExtra("INTENT_MODEL");
        // A missing extra leaves userID null, so the fallback below applies.
        if (intentData != null) {
            //查询其他用户信息的时候，使用传递过来的id
            userID = intentData.getUserID();
        }
        // Zero or negative IDs count as absent; for example, an intent carrying 0 shows the
        // logged-in user's own page.
        if (userID == null || userID <= 0) {//如果ID失效了，则采用登录的ID及信息
            entityUser = VCApplication.getInstance().getUserEntity();
            if (entityUser != null) {
                userID = entityUser.getUserId();
            }
        }
        // Still no usable ID means there was neither a positive carried ID nor a logged-in user,
        // so the page has nobody to show and closes.
        if (userID == null || userID <= 0) {
            finish();
            return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_personalcenter;
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void initView() {
        // Lays label chips out left to right in wrapping rows, each chip centred by the gravity
        // resolver, with scrolling enabled.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .withLastRow(true)
                .build();
        vtb_personal_titleBar = findViewById(R.id.vtb_personal_titleBar);
        CRHV_personal_headImg = findViewById(R.id.CRHV_personal_headImg);
        tv_personal_userName = findViewById(R.id.tv_personal_userName);
        img_personal_gender = findViewById(R.id.img_personal_gender);
        rl_personal_pickup = findViewById(R.id.rl_personal_pickup);
        img_personal_pickupSign = findViewById(R.id.img_personal_pickupSign);
        tv_personal_pickupNum = findViewById(R.id.tv_personal_pickupNum);
        //标签流式固定布局
        rv_personal_labelList = findViewById(R.id.rv_personal_labelList);
        rv_personal_labelList.setLayoutManager(chipsLayoutManager);
        // This one label adapter is filled later, either from a user's own label list or from the
        // label request.
        adapterLabelTypeList = new Adapter_LabelList_Personal(getContext());
        rv_personal_labelList.setAdapter(adapterLabelTypeList);

        //作品列表
        tl_personal_worksLayout = findViewById(R.id.tl_personal_worksLayout);
        vp_personal_worksViewPager = findViewById(R.id.vp_personal_worksViewPager);

        // Needs userID already set, because each tab fragment is constructed with it.
        initWorksList();
    }

    private final int worksType = 1;

    /**
     * Builds the three tab fragments in the same order as strings, all for the same userID, and
     * binds them to the pager; setupWithViewPager then takes each tab's title from getPageTitle.
     */
    private void initWorksList() {
        //作品列表
        //第一个展示作品Fragment列表
        Fragment_Personal_WorksList fragment_worksList = new Fragment_Personal_WorksList(userID);
        fragmentList.add(fragment_worksList);

        //第二个展示剧本Fragment列表
        Fragment_Personal_Write fragment_worksList1 = new Fragment_Personal_Write(userID);
        fragmentList.add(fragment_worksList1);


        //第三个展示模型Fragment列表
        Fragment_Personal_Model fragment_worksList2 = new Fragment_Personal_Model(userID);
        fragmentList.add(fragment_worksList2);

        WorksFragmentAdapter worksFragmentAdapter = new WorksFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vp_personal_worksViewPager.setAdapter(worksFragmentAdapter);
        tl_personal_worksLayout.setupWithViewPager(vp_personal_worksViewPager);
    }

    @Override
    protected void initData() {
        // Keeps the logged-in user if getCurrentIntent already loaded it; otherwise reads it now,
        // and it may still be null when nobody is logged in.
        if (entityUser == null) {
            entityUser = VCApplication.getInstance().getUserEntity();
        }
        // Treated as another user's page when nobody is logged in or the IDs differ; for example,
        // userID 42 with logged-in user 7 disables the edit action and starts both requests.
        if (userID != null && (entityUser == null || userID != entityUser.getUserId())) {
            //进入其他用户的个人中心
            vtb_personal_titleBar.setRightClickEnable(false);//不可点击
            // Passing null text leaves the disabled right-hand action without a label on other
            // users' pages.
            vtb_personal_titleBar.setRightText(null, R.color.default_color_white, 0);
            getUserInfoByID(userID);//根据ID查询用户信息
            getUserLabelList(userID);//获取用户所有使用标签
        }
        // Always paints the logged-in user first; for another user, the request callbacks repaint
        // with fetched data when they return.
        redrawPersonalCenter();
    }

    @Override
    protected void initListener() {
        vtb_personal_titleBar.setGoBackBtnListener(new View_TitleBar.TitleBar_GoBackListener() {
            @Override
            public void clickedClose() {
                finish();
            }
        });
        // Opens the profile editor with empty carried data; onResume repaints the header on
        // return.
        vtb_personal_titleBar.setTitleRigthListener(new View_TitleBar.TitleBar_RightListener() {
            @Override
            public void onClicked() {
                //跳转到信息编辑页面
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                IntentData.startNewActivity(getContext(), Act_Personal_InfoEditor.class, carryData);
            }
        });
        rl_personal_pickup.setOnClickListener(this);
    }

    /**
     * Repaints with the fetched user when one has been loaded; otherwise reads the user from
     * VCApplication again on every resume, so changes made elsewhere, such as on the edit page,
     * show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //重新绘制个人信息
        if (ENTITY_USER != null) {
            redrawPersonalPage(ENTITY_USER);
        } else {
            redrawPersonalCenter();
        }
    }

    /**
     * 按登录用户信息重新绘制页面
     */
    private void redrawPersonalCenter() {
        //绘制头像信息
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        // Nothing is repainted when no user is logged in, so the views keep what they showed
        // before.
        if (entity_user != null) {
            tv_personal_userName.setText(entity_user.getNickName());
            tv_personal_pickupNum.setText(entity_user.getUserLikes() + "");
            // Sex codes 10, 20 and 30 pick the male, female and undisclosed icons; any other value
            // leaves the previous icon in place.
            switch (entity_user.getSex()) {
                case 10://男
                    img_personal_gender.setImageResource(R.drawable.icon_gender_male);
                    break;
                case 20://女
                    img_personal_gender.setImageResource(R.drawable.icon_gender_female);
                    break;
                case 30://保密
                    img_personal_gender.setImageResource(R.drawable.icon_checkedstate_default);
                    break;
            }
            // A blank avatar URL shows the default head icon directly; otherwise Glide shows that
            // icon while loading and on error.
            if (StringUtil.isNotBlank(entity_user.getHeadImg())) {
                Glide.with(getContext())
                        .load(entity_user.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)//占位图
                        .error(R.drawable.icon_default_headicon)
                        .into(CRHV_personal_headImg);
            } else {
                CRHV_personal_headImg.setImageResource(R.drawable.icon_default_headicon);
            }
            // Labels are replaced only when the user carries a list, so a null list keeps whatever
            // the adapter already shows.
            if (entity_user.getUserLabels() != null) {
                adapterLabelTypeList.setData(entity_user.getUserLabels());
            }
        }
    }

    /**
     * 按指定用户信息重新绘制页面
     */
    private void redrawPersonalPage(Entity_User entity_user) {
        //绘制头像信息
        if (entity_user != null) {
            // Paints the same way as redrawPersonalCenter but from the given user, so a null
            // argument, such as ENTITY_USER before its request succeeds, changes nothing.
            tv_personal_userName.setText(entity_user.getNickName());
            tv_personal_pickupNum.setText(entity_user.getUserLikes() + "");
            switch (entity_user.getSex()) {
                case 10://男
                    img_personal_gender.setImageResource(R.drawable.icon_gender_male);
                    break;
                case 20://女
                    img_personal_gender.setImageResource(R.drawable.icon_gender_female);
                    break;
                case 30://保密
                    img_personal_gender.setImageResource(R.drawable.icon_checkedstate_default);
                    break;
            }
            if (StringUtil.isNotBlank(entity_user.getHeadImg())) {
                Glide.with(getContext())
                        .load(entity_user.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)//占位图
                        .error(R.drawable.icon_default_headicon)
                        .into(CRHV_personal_headImg);
            } else {
                CRHV_personal_headImg.setImageResource(R.drawable.icon_default_headicon);
            }
            if (entity_user.getUserLabels() != null) {
                adapterLabelTypeList.setData(entity_user.getUserLabels());
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * TabLayout适配器
     */
    public class WorksFragmentAdapter extends FragmentPagerAdapter {

        /**
         * Holds the activity's fragmentList object itself rather than a copy, so the pager sees
         * whatever that list contains.
         */
        private final List<Fragment> worksTypeList;

        public WorksFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            worksTypeList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // A null or empty list yields no page; getCount returns 0 in that case.
            if (worksTypeList != null && worksTypeList.size() > 0) {
                return worksTypeList.get(position);
            } else {
                return null;
            }

        }

        @Override
        public int getCount() {
            if (worksTypeList != null && worksTypeList.size() > 0) {
                return worksTypeList.size();
            } else {
                return 0;
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes strings by position, so the titles follow fragmentList order: works,
            // scripts, models.
            return strings[position];
        }
    }

    //根据用户ID查找用户信息
    private void getUserInfoByID(final long searchUserID) {
        // Fetches one user by ID through a POST request and parses the result as Entity_User.
        Network_FindUserByUserId_Request findUserByUserId_request = new Network_FindUserByUserId_Request();
        findUserByUserId_request.setUserId(searchUserID);
        RequestManager.getInstance().requestComDataByPost(getContext(),
                findUserByUserId_request,
                Entity_User.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                        //获取到用户信息，绘制界面
                        ENTITY_USER = (Entity_User) responseSupport;
                        if (ENTITY_USER != null) {
                            LogManager.d("成功获取到用户信息:::" + ENTITY_USER.getUserId());
                            redrawPersonalPage(ENTITY_USER);
                        }
                    }

                    // Failure and timeout leave ENTITY_USER null, so the header keeps showing the
                    // logged-in user.
                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true);
    }

    //获取用户的标签列表，完成后按保存的用户信息重新绘制
    private void getUserLabelList(final long searchUserID) {
        // Fetches this user's labels through a GET request; initData starts it right after
        // getUserInfoByID.
        Network_UserLabelList_Request labelList_request = new Network_UserLabelList_Request();
        labelList_request.setUserId(searchUserID);
        RequestManager.getInstance().requestListDataByGet(getContext(),
                labelList_request,
                Network_UserLabelList_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                        if (response_jsonModel != null && response_jsonModel.getData() != null) {
                            // Round-trips the generic data through a JSON string so fastjson can
                            // rebuild it as a typed Object_Label list.
                            adapterLabelTypeList.setData(JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Object_Label.class));
                        }
                        // Runs after the labels are set: if the fetched user is already loaded and
                        // carries its own label list, that list replaces the one just set, and if
                        // ENTITY_USER is still null this call does nothing.
                        redrawPersonalPage(ENTITY_USER);
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true);
    }
}
