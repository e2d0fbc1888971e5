/*
 * Shows a subject detail screen with a collapsible header and two tabs of post lists. The launch
 * intent supplies the subject id, ip id and name, and initView builds the tabs from them, so
 * getCurrentIntent must fill those fields before initView runs. initData then requests the subject
 * details. A successful response stores curSubject and redraws the header text, cover and count.
 * Clicks are routed through one onClick: the ip-name label opens a picker that reloads both tabs,
 * and the release button needs a login and a loaded curSubject.
 */
package com.calnonor.app.ui.specialip.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Subject_Details_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Posts_ChoicePersonModel;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.AppBarStateChangeListener;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_Conversation;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.verticalscreen.Fragment_Home_Hottest;
import com.calnonor.app.ui.verticalscreen.Fragment_Home_Newest;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.NumberFormatUtils;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so a single onClick, switching on view id, serves the two back
 * buttons, the release button and the ip-name label.
 */
public class Act_Special_New_IP_VersionOne extends Base_Activity implements View.OnClickListener {

    private AppBarLayout appBarLayout_subjectDetail;
    private AppCompatImageView img_subjectDetail_fixed_goBack, img_subjectDetail_mainCover;              //滑动界面的固定头部
    private AppCompatImageView img_subjectDetail_cover;                   //话题图片
    private AppCompatTextView tv_subjectDetail_coverName;
    private AppCompatTextView tv_subjectDetail_content;
    private AppCompatTextView tv_subjectDetail_commentCount;
    private RelativeLayout rl_subjectDetail_bgCover;
    private TextView tv_content;
    private TextView tv_ip_name;
    private RelativeLayout rl_subjectDetail_floatTitleBar;
    private AppCompatImageView img_subjectDetail_floatTitleBar_goBack;
    private AppCompatTextView tv_subjectDetail_floatTitleBar_subjectTitle;
    private View view_subjectDetail_tabsBgView;
    private TabLayout tl_subjectDetail_tabsContainer;
    private ViewPager vp_subjectDetail_viewPager;

    /**
     * Bound to the view id ll_mainTopicPosts_release, which is the id onClick matches for the
     * release action.
     */
    private LinearLayout ll_subjectPosts_release;

    //选项卡页面及标题
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles are matched to fragmentList by index, hottest first and newest second. getPageTitle
     * indexes this array directly, so it needs at least as many entries as there are fragments.
     */
    private final String[] fragmentTitle = new String[]{"热门", "最新"};
    private PostsFragmentAdapter fragmentAdapter;


    private Fragment_Home_Hottest hottestPosts;
    private Fragment_Home_Newest newestPosts;
    /**
     * Current ip filter, passed to both tab fragments and to the picker dialog. After a pick, a
     * value above zero shows the chosen ip name and any other value restores the placeholder
     * label.
     */
    private long ipId = 0;

    private long subjectId;                                                    //话题Id
    private String subjectName;
    /**
     * Stays null until the detail request succeeds. While it is null, tapping the release button
     * after login does nothing.
     */
    private Entity_Subject curSubject = null;


    //帖子列表点击回调
    private final OnItemSelectedListener PostsSelectedListener = new OnItemSelectedListener() {
        @Override
        public boolean onItemSelected(int selectPosition, int objectType, Object selectItem) {
            Entity_Vlog curVlog = (Entity_Vlog) selectItem;
            return false;
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.act_special_new_ip_version_one;
    }

    @Override
    protected void getCurrentIntent() {
        // Reads the carried model stored under the key INTENT_MODEL. When it is absent, the screen
        // finishes instead of reading the fields.
        BaseIntent_CarryData curIntentData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (curIntentData != null) {

            subjectId = curIntentData.getEntity_subject().getSubjectId();
            ipId = curIntentData.getEntity_subject().getIpId();
            // The label text comes from the subject's ip name rather than a subject title, and
            // initView shows it in tv_ip_name.
            subjectName = curIntentData.getEntity_subject().getIpName();
            LogManager.i("subjectId== " + subjectId);
            LogManager.i("subjectIdname==  " + curIntentData.getEntity_subject().getIpName());

        } else {
            finish();
        }
    }

    @Override
    protected void initView() {
        appBarLayout_subjectDetail = (AppBarLayout) findViewById(R.id.appBar_specialIpDetail_mainInfo);

        img_subjectDetail_fixed_goBack = (AppCompatImageView) findViewById(R.id.img_subjectDetail_fixed_goBack);
        img_subjectDetail_mainCover = (AppCompatImageView) findViewById(R.id.img_subjectDetail_mainCover);

        img_subjectDetail_cover = (AppCompatImageView) findViewById(R.id.img_subjectDetail_cover);
        tv_subjectDetail_coverName = (AppCompatTextView) findViewById(R.id.tv_subjectDetail_coverName);
        tv_subjectDetail_content = (AppCompatTextView) findViewById(R.id.tv_subjectDetail_content);
        tv_subjectDetail_commentCount = (AppCompatTextView) findViewById(R.id.tv_subjectDetail_commentCount);
        rl_subjectDetail_bgCover = (RelativeLayout) findViewById(R.id.rl_subjectDetail_bgCover);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_ip_name = (TextView) findViewById(R.id.tv_ip_name);


        rl_subjectDetail_floatTitleBar = (RelativeLayout) findViewById(R.id.rl_subjectDetail_floatTitleBar);

        img_subjectDetail_floatTitleBar_goBack = (AppCompatImageView) findViewById(R.id.img_subjectDetail_floatTitleBar_goBack);
        tv_subjectDetail_floatTitleBar_subjectTitle = (AppCompatTextView) findViewById(R.id.tv_subjectDetail_floatTitleBar_subjectTitle);


        view_subjectDetail_tabsBgView = findViewById(R.id.view_subjectDetail_tabsBgView);
        tl_subjectDetail_tabsContainer = (TabLayout) findViewById(R.id.tl_subjectDetail_tabsContainer);
        vp_subjectDetail_viewPager = (ViewPager) findViewById(R.id.vp_subjectDetail_viewPager);


        ll_subjectPosts_release = (LinearLayout) findViewById(R.id.ll_mainTopicPosts_release);


        // Shows the name taken from the intent until a choice in the picker dialog replaces it.
        tv_ip_name.setText(subjectName + "");


        //设置选项卡标题样式
        tl_subjectDetail_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = new TextView(Act_Special_New_IP_VersionOne.this);
                // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so 20 is passed
                // straight through and the text size becomes 20 sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.im_262626));
                textView.setText(tab.getText());
                tab.setCustomView(textView);


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        //监听 AppBarLayout 的滑动，计算滑动
        appBarLayout_subjectDetail.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully collapsed state shows the floating title bar and gives the tab
                // strip a flat white background. The expanded and in-between states both hide the
                // bar and keep the rounded-top background.
                if (state == State.EXPANDED) {
                    //展开状态,浮动栏隐藏,属性卡背景发生变化
                    rl_subjectDetail_floatTitleBar.setVisibility(View.GONE);
                    view_subjectDetail_tabsBgView.setBackgroundResource(R.drawable.bg_item_topradiowhite);
                } else if (state == State.COLLAPSED) {
                    //折叠状态,浮动栏显示,属性卡背景发生变化
                    rl_subjectDetail_floatTitleBar.setVisibility(View.VISIBLE);
                    view_subjectDetail_tabsBgView.setBackgroundResource(R.color.default_color_white);
                } else {
                    //浮动消失区域
                    rl_subjectDetail_floatTitleBar.setVisibility(View.GONE);
                    view_subjectDetail_tabsBgView.setBackgroundResource(R.drawable.bg_item_topradiowhite);
                }
            }
        });

        // Runs last, after every view has been looked up, because initFragmentList needs the pager
        // and tab layout fields.
        initFragmentList();
    }


    /**
     * 初始话TAB选项卡Fragment
     */
    private void initFragmentList() {
        // Both tabs get the same subject id, ip id and listener. Only the first constructor
        // argument differs between them.
        hottestPosts = new Fragment_Home_Hottest(10, subjectId, ipId, 0l, 1, PostsSelectedListener, null, false);
        hottestPosts.setFragmentCache(true);
        // The order in which fragments are added sets the tab order, which must stay aligned with
        // fragmentTitle.
        fragmentList.add(hottestPosts);
        newestPosts = new Fragment_Home_Newest(20, subjectId, ipId, 0l, 1, PostsSelectedListener, null, false);
        newestPosts.setFragmentCache(true);
        fragmentList.add(newestPosts);

        // The adapter keeps a reference to fragmentList itself rather than a copy made here.
        fragmentAdapter = new PostsFragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        vp_subjectDetail_viewPager.setAdapter(fragmentAdapter);
        // setupWithViewPager creates one tab per adapter page, using getPageTitle for the labels.
        tl_subjectDetail_tabsContainer.setupWithViewPager(vp_subjectDetail_viewPager);

    }

    @Override
    protected void initData() {
        //网络获取话题数据
        requestSubjectDetailById(subjectId);


    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        img_subjectDetail_fixed_goBack.setOnClickListener(this);
        img_subjectDetail_floatTitleBar_goBack.setOnClickListener(this);
        ll_subjectPosts_release.setOnClickListener(this);
        tv_ip_name.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_subjectDetail_fixed_goBack:
            // Both back buttons, the fixed one and the one in the floating bar, close the screen.
            case R.id.img_subjectDetail_floatTitleBar_goBack:
                finish();
                break;
            case R.id.ll_mainTopicPosts_release:

                //判断是否需要登陆
                if (!VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData loginExtra = new BaseIntent_CarryData();
                    loginExtra.setLoginType(10);
                    IntentData.startNewActivityForResult(this, Act_Union_Login.class, loginExtra, 1010);
                } else {
                    // Nothing happens until the detail request has filled curSubject.
                    if (curSubject != null) {
                        //跳转至发帖选择界面
                        BaseIntent_CarryData mIntentData = new BaseIntent_CarryData();
                        mIntentData.setEntity_subject(curSubject);

                        // Opens the post-choice screen carrying the loaded subject, then finishes
                        // this screen right away.
                        IntentData.startNewActivityForResult(this, Act_Posts_ChoicePersonModel.class, mIntentData, 3333);
                        finish();
                    }
                }
                break;
            case R.id.tv_ip_name:
                // The dialog starts from the current ipId and reports its result through the
                // callback set below.
                Dialog_Conversation as = new Dialog_Conversation(Act_Special_New_IP_VersionOne.this,ipId);
                as.setSelectedCallback(new Dialog_Conversation.OnSelectCompletedCallback() {

                    @Override
                    public void onCompleted(Object data,long position) {
                        Entity_IP ip= (Entity_IP) data;
                        // A null selection leaves the label, ipId and both lists unchanged.
                        if (ip!=null){
                            ipId = position;
                            // For example, a pick reporting 5 shows that ip's name in dark text. A
                            // pick reporting 0 shows the grey placeholder text 只看.
                            if (ipId>0){
                                tv_ip_name.setText(ip.getIpName());
                                tv_ip_name.setTextColor(Color.parseColor("#272E36"));
                            }else {
                                tv_ip_name.setTextColor(Color.parseColor("#AFB7C5"));
                                tv_ip_name.setText("只看");

                            }
                            // Both tabs are reloaded with the same subject and the new ip filter,
                            // so they stay consistent with each other.
                            hottestPosts.upDataList(subjectId,ipId);
                            newestPosts.upDataList(subjectId,ipId);
                        }
                    }
                }).show();
                break;
            default:
                break;
        }
    }


    /**
     * 刷新话题详情界面
     */
    private void redrawSubjectDetailInfo(Entity_Subject mSubject) {

        // Fills the body text from the subject detail. Concatenating with an empty string turns a
        // null detail into the text null.
        tv_content.setText(mSubject.getDetail() + "");

        //设置封面&背景
        if (StringUtil.isLegalLink(mSubject.getCover())) {

            Glide.with(this).asBitmap()
                    .load(mSubject.getCover()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    //获取屏幕宽度
                    int windowWidth = getWindowManager().getDefaultDisplay().getWidth();
                    int linearLayoutHeight = DisplayUtil.dip2px(Act_Special_New_IP_VersionOne.this,190);
                    // Crop height scales the image width by the header height over the screen
                    // width, using integer division, capped at the image height. Example: a 1000 px
                    // wide image, 190 dp at density 3 (570 px) and a 1080 px wide screen give
                    // 1000 * 570 / 1080 = 527 px, cut from the top.
                    int bitmapHeight = Math.min(resource.getWidth() * linearLayoutHeight / windowWidth, resource.getHeight());
                    // Crops from the top-left corner across the full image width, so only the
                    // upper part of the cover is kept.
                    Bitmap schemeBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), bitmapHeight);

                    img_subjectDetail_mainCover.setImageBitmap(schemeBitmap);

                }
            });

            // The small cover shows the same drawable while loading and on failure.
            Glide.with(this)
                    .load(mSubject.getCover())
                    .placeholder(R.drawable.bg_item_radio_theme_8dp)
                    .error(R.drawable.bg_item_radio_theme_8dp)
                    .into(img_subjectDetail_cover);


            tv_subjectDetail_coverName.setVisibility(View.GONE);
        } else {
            // Color.parseColor throws IllegalArgumentException when getBackgroundColor is null or
            // not a colour string such as #RRGGBB.
            tv_subjectDetail_coverName.setBackgroundColor(Color.parseColor(mSubject.getBackgroundColor()));
            img_subjectDetail_mainCover.setImageResource(R.drawable.img_posts_defaultbg);
            tv_subjectDetail_coverName.setVisibility(View.VISIBLE);

        }
        // Runs in both branches. An alpha of 200 out of 255 leaves the background about 78 percent
        // opaque over the banner.
        rl_subjectDetail_bgCover.getBackground().setAlpha(200);

        //设置标题
        tv_subjectDetail_coverName.setText(mSubject.getSubjectContent());
        // The subject content is used for the cover tile, the floating bar title and the content
        // view alike.
        tv_subjectDetail_floatTitleBar_subjectTitle.setText(mSubject.getSubjectContent());
        tv_subjectDetail_content = (AppCompatTextView) findViewById(R.id.tv_subjectDetail_content);
        tv_subjectDetail_content.setText(mSubject.getSubjectContent());
        //设置次数
        tv_subjectDetail_commentCount.setText("讨论数：" + NumberFormatUtils.formatNum(mSubject.getUsedNum(), false));

    }


    /**
     * 网络请求话题详情
     */

    private void requestSubjectDetailById(final long subjectId) {
        LogManager.i("话题详情id " + subjectId);
        Network_Subject_Details_Request mRequest = new Network_Subject_Details_Request();
        mRequest.setSubjectId(subjectId);
        // Issues a GET for the subject details and asks for the result to be parsed as
        // Entity_Subject. The result arrives through the callback below.
        RequestManager.getInstance().requestComDataByGet(this, mRequest, Entity_Subject.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel mJsonModel, Object object, String resultDesc) {
                        // A null result is ignored, so curSubject keeps any earlier value and the
                        // header is not redrawn.
                        Entity_Subject mSubject = (Entity_Subject) object;
                        if (mSubject != null) {
                            curSubject = mSubject;
                            redrawSubjectDetailInfo(curSubject);
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel mJsonModel, Object object, String resultDesc) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }


    /**
     * 帖子列表选项卡适配器
     */
    public static class PostsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> adapter_Fragments;
        private final String[] adapter_FragTitles;

        public PostsFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches
            // the resumed state, and other pages stop at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragments = fragments;
            this.adapter_FragTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null only for an empty or null list. In that case getCount reports zero
            // pages, so the pager does not ask for items.
            if (adapter_Fragments != null && adapter_Fragments.size() > 0) {
                return adapter_Fragments.get(position);
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            return (adapter_Fragments != null && adapter_Fragments.size() > 0) ? adapter_Fragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the title array with the same position as the fragment list, with no bounds
            // check.
            return adapter_FragTitles[position];
        }
    }

}
