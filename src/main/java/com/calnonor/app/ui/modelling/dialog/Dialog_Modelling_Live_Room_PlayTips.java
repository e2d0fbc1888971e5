/*
 * A dialog that appears just below an anchor view and shows the details of one play in tabs, with
 * a single-entry list under the tabs. setContentLayout places and sizes the window. initView binds
 * the views, shows the change button only to the room's owner and installs the tab listener.
 * initData fetches the play by id, and its success callback builds the tab titles, one content
 * item per title and the first visible entry. The callback reads views and loginUser that initView
 * set up. Taps report back through the OnItemSelectedListener and then dismiss the dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_ModellingLive_NewPlay;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PlayContentBean;
import com.calnonor.app.datamodel.SkillListBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingGetPlay;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.live.dialog.fragment.Fragment_Live_All_Play;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ModellingPlayTabList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_Live_Room_PlayTips extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    /**
     * Id of the play to fetch, sent as the request's avatarLiveRoomPlayId.
     */
    private final long piaLiveRoomPlayId;
    /**
     * Anchor view whose on-screen position and size decide where the dialog window is placed.
     */
    private final View tv_live_Room_Taibenl;
    private final Context mCtx;
    /**
     * Room being shown; its owner id is compared with the logged-in user to unlock owner-only
     * controls and tabs.
     */
    private final Entity_CreateModellingLiveRoom createLiveRoom;
    private AppCompatTextView tv_live_Room_Taiben;
    /**
     * Play returned by the last successful fetch; stays null until then, and the change button
     * does nothing while it is null.
     */
    private Entity_ModellingLive_NewPlay live_taibenPlay = null;
    private TabLayout tab_ranKing_List;
    private ViewPager vp_subjectPosts_viewPager;
    private AppCompatTextView dialog_tv_play_change;
    private RecyclerView dialog_rec_playContentList;
    /**
     * Skill list attached to the entry shown for the "身份/技能" tab; it is cleared and refilled on
     * every tab selection.
     */
    private List<SkillListBean> skillList = new ArrayList<>();
    /**
     * One content item per tab, built in the same order as fragmentTitle, so index i holds the
     * content for tab i.
     */
    private final List<PlayContentBean> playContentBeans = new ArrayList<>();
    /**
     * Holds only the first tab's item and is what the adapter shows when tab 0 is selected.
     */
    private List<PlayContentBean> playContentBeant = new ArrayList<>();
    /**
     * Holds the single item shown for any tab after the first; it is rebuilt on every selection.
     */
    private List<PlayContentBean> playContentBean = new ArrayList<>();
    private AppCompatTextView dialog_play_title;
    private final OnItemSelectedListener selectedListener;
    private LinearLayoutManager mLayoutManager;
    /**
     * True while the content list is dragging or settling, false once it is idle.
     */
    private boolean isScrolled = false;
    private Adapter_Dialog_ModellingPlayTabList adapterDialogPlayTabList;
    /**
     * Tab titles in display order; these strings also decide which play field fills each content
     * item.
     */
    private final List<String> fragmentTitle = new ArrayList<>();
    private final List<Fragment> fragmentList = new ArrayList<>();
    private Fragment_Live_All_Play fragmentLiveAllPlay;
    /**
     * Logged-in user, read in initView only when createLiveRoom is non-null, so a non-null value
     * here also means createLiveRoom is set.
     */
    private Entity_User loginUser;

    public Dialog_Modelling_Live_Room_PlayTips(Context context, Entity_CreateModellingLiveRoom createLiveRoom, long piaLiveRoomPlayId, View view, OnItemSelectedListener onItemSelectedListener) {
        // The dialogNormalDark style is applied before any content is set.
        super(context, R.style.dialogNormalDark);
        this.piaLiveRoomPlayId = piaLiveRoomPlayId;
        this.tv_live_Room_Taibenl = view;
        this.createLiveRoom = createLiveRoom;
        mCtx = context;
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {

        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_playtips, null);
        setContentView(view);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();//获取对话框当前的参数值

        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();

        // Status bar height in pixels, read from the platform's own dimension resource; it is used
        // to move the window up to match window coordinates.
        int statusBarHeight = Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));

        int[] location = new int[2];
        tv_live_Room_Taibenl.getLocationInWindow(location);
        // The screen position is the one used, because getLocationOnScreen fills the same array
        // after getLocationInWindow.
        tv_live_Room_Taibenl.getLocationOnScreen(location);
        // Shifts the window left by two thirds of the anchor's width; an anchor at x=300 that is
        // 150 px wide gives x = 300 - 100 = 200.
        wlp.x = (int) (location[0] - tv_live_Room_Taibenl.getWidth() / 1.5);

        // Puts the window's top at the anchor's bottom edge minus the status bar; an anchor top of
        // 400, height 60 and status bar 72 give y = 388.
        wlp.y = location[1] + tv_live_Room_Taibenl.getHeight() - statusBarHeight;
        // With TOP gravity, y counts from the top of the screen. This replaces the CENTER gravity
        // set through window.setGravity above.
        wlp.gravity = Gravity.TOP;
        // Full screen width. The height then follows the content.
        wlp.width = displayMetrics.widthPixels * 1;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        // A zero dim amount leaves the screen behind fully visible, and setCancelable(false) stops
        // back presses from closing the dialog.
        window.setDimAmount(0);
        setCancelable(false);

    }

    @Override
    protected void initView() {
        tv_live_Room_Taiben = findViewById(R.id.tv_live_Room_Taiben);
        dialog_play_title = findViewById(R.id.dialog_play_title);
        dialog_tv_play_change = findViewById(R.id.dialog_tv_play_change);
        tab_ranKing_List = findViewById(R.id.dialog_tab_play_List);
        vp_subjectPosts_viewPager = findViewById(R.id.mainTopicPosts_viewPager);

        //初始化要显示的数据
        if (createLiveRoom != null) {
            //有创建的房间
            loginUser = VCApplication.getInstance().getUserEntity();
            // The change button is shown only when the logged-in user's id equals the room's user
            // id. Guests and other users get GONE.
            if (loginUser != null) {
                //已经登录
                if (createLiveRoom.getLiveRoom().getUserId().longValue() == loginUser.getUserId()) {
                    //房间是我自己的的房间
                    dialog_tv_play_change.setVisibility(View.VISIBLE);
                } else {
                    //不是我创建的房间
                    dialog_tv_play_change.setVisibility(View.GONE);
                }
            } else {
                //还没有登录
                dialog_tv_play_change.setVisibility(View.GONE);
            }
        }

        dialog_rec_playContentList = findViewById(R.id.dialog_rec_playContentList);
        mLayoutManager = new LinearLayoutManager(mCtx);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Vertical list that shows the content of the selected tab.
        dialog_rec_playContentList.setLayoutManager(mLayoutManager);
        adapterDialogPlayTabList = new Adapter_Dialog_ModellingPlayTabList(mCtx);
        dialog_rec_playContentList.setAdapter(adapterDialogPlayTabList);

        // Swaps the list's data on each tab selection: tab 0 reuses the prepared first item, and
        // any later tab gets a fresh single item copied from playContentBeans at the same index.
        tab_ranKing_List.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                LogManager.i("tab== " + position);

                //每次选择请空数据
                if (playContentBean == null) {
                    // Both lists are emptied first, so each selection shows exactly one entry and
                    // no skills left over from an earlier tab.
                    playContentBean = new ArrayList<>();
                } else {
                    playContentBean.clear();
                }

                if (skillList == null) {
                    skillList = new ArrayList<>();
                } else {
                    skillList.clear();
                }

                if (position > 0) {
                    PlayContentBean playItem = new PlayContentBean();
                    //如果是身份
                    if (fragmentTitle.get(position).equals("身份/技能")) {
                        if (live_taibenPlay != null && live_taibenPlay.getSkillList() != null && live_taibenPlay.getSkillList().size() > 0) {
                            skillList.addAll(live_taibenPlay.getSkillList());
                        }
                    }

                    // Relies on playContentBeans having one item per tab, which holds because the
                    // fetch callback adds an item for every title it turns into a tab.
                    playItem.setPlayTitle(playContentBeans.get(position).getPlayTitle());
                    playItem.setPlayContent(playContentBeans.get(position).getPlayContent());

                    if (skillList != null && skillList.size() > 0) {
                        playItem.setSkillList(skillList);
                    }

                    playContentBean.add(playItem);
                    adapterDialogPlayTabList.setData(playContentBean, live_taibenPlay);
                } else {
                    //第一个标签
                    adapterDialogPlayTabList.setData(playContentBeant, live_taibenPlay);
                }

                // Scrolls the list so that the item at the tab's index sits at the top, with zero
                // offset.
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initFragmentList() {
        network_getPlay();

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
    protected void initData() {
        network_getPlay();
    }

    @Override
    protected void initListener() {
        tv_live_Room_Taiben.setOnClickListener(this);
        dialog_tv_play_change.setOnClickListener(this);
        dialog_rec_playContentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Any non-idle state, dragging or settling, counts as scrolling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolled = true;
                } else {
                    isScrolled = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Returns code (0, 0, null) to the caller, then closes the dialog.
        if (id == R.id.tv_live_Room_Taiben) {
            if (selectedListener != null) {
                selectedListener.onItemSelected(0, 0, null);
            }
            dismiss();

        } else if (id == R.id.img_dialog_close) {
            dismiss();

        } else if (id == R.id.dialog_tv_play_change) {//切换玩法
            // Returns code (0, 1, play) only once a play has loaded, but the dialog closes either
            // way.
            if (selectedListener != null && live_taibenPlay != null) {
                selectedListener.onItemSelected(0, 1, live_taibenPlay);
            }

            dismiss();
        }
    }

    /**
     * Pager adapter that serves the given fragment list, with the matching titles as page titles.
     */
    public class SubjectPostsFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> adapter_Fragment;
        private final List<String> adapter_FragTitles;

        public SubjectPostsFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> fragmentTitle) {
            // With this behavior only the current page's fragment is resumed, and the others are
            // held at a lower lifecycle state.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragment = fragmentList;
            this.adapter_FragTitles = fragmentTitle;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Indexes straight into the list, so position must be below the list size.
            if (adapter_Fragment != null && adapter_Fragment.size() > 0) {
                return adapter_Fragment.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            // Reports zero pages when the list is null or empty.
            if (adapter_Fragment != null && adapter_Fragment.size() > 0) {
                return adapter_Fragment.size();
            }
            return 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Expects the title list to be at least as long as the fragment list.
            return adapter_FragTitles.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {//一定不能用super
        }
    }

    //****************************** 获取剧本  ******************************
    private void network_getPlay() {
        // Fetches the play with a GET request and parses it as Entity_ModellingLive_NewPlay. The
        // three flags at the end are passed through to RequestManager as they stand.
        Network_ModellingGetPlay getPlay = new Network_ModellingGetPlay();
        getPlay.setAvatarLiveRoomPlayId(piaLiveRoomPlayId);
        RequestManager.getInstance().requestComDataByGet(mCtx, getPlay, Entity_ModellingLive_NewPlay.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // A null result leaves the title, tabs and list unchanged.
                live_taibenPlay = (Entity_ModellingLive_NewPlay) responseSupport;
                if (live_taibenPlay != null) {

                    dialog_play_title.setText(live_taibenPlay.getPlayName());

                    // roomTypeEx selects the set of tabs. Each tab other than "规则" and "自由" is
                    // added only when its field has text, so a type 12 play with just howPlay and
                    // target set gets "玩法" and "目标".
                    if (live_taibenPlay.getRoomTypeEx() == 11) {//配音
                        if (StringUtil.isNotBlank(live_taibenPlay.getPlayContent())) {
                            fragmentTitle.add("配音");
                        }
                    } else if (live_taibenPlay.getRoomTypeEx() == 12) {
                        if (StringUtil.isNotBlank(live_taibenPlay.getHowPlay())) {
                            fragmentTitle.add("玩法");//怎么玩
                        }

                        if (StringUtil.isNotBlank(live_taibenPlay.getTermMode())) {
                            fragmentTitle.add("组队方式");//组队方式
                        }

                        if (StringUtil.isNotBlank(live_taibenPlay.getTarget())) {
                            fragmentTitle.add("目标");//目标
                        }

                        if (StringUtil.isNotBlank(live_taibenPlay.getFailurePunish())) {
                            fragmentTitle.add("败者惩罚");//惩罚
                        }

                        if (live_taibenPlay.getSkillList() != null && live_taibenPlay.getSkillList().size() > 0) {
                            fragmentTitle.add("身份/技能");//身份，技能
                        }
                    } else if (live_taibenPlay.getRoomTypeEx() == 13) {//剧情
                        if (StringUtil.isNotBlank(live_taibenPlay.getPlayContent())) {
                            fragmentTitle.add("剧情");
                        }
                    } else if (live_taibenPlay.getRoomTypeEx() == 14) {//海龟汤
                        if (StringUtil.isNotBlank(live_taibenPlay.getPlayContent())) {
                            fragmentTitle.add("汤面");//汤面
                        }

                        // This tab is always added for type 14, because its text is fixed rather
                        // than read from the play.
                        fragmentTitle.add("规则");//规则
                    } else {
                        // Any type other than 11 to 14 gets exactly one tab, "自由".
                        fragmentTitle.add("自由");
                    }

                    // The owner-only tab comes last and only when ownerContent has text. Type 14
                    // titles it "汤底", and every other type "隐藏信息"; for example, owner + type 12 +
                    // howPlay, target, ownerContent gives "玩法", "目标", "隐藏信息".
                    if (loginUser != null) {
                        if (createLiveRoom.getLiveRoom().getUserId().longValue() == loginUser.getUserId()) {
                            //房间是我自己的的房间
                            if (StringUtil.isNotBlank(live_taibenPlay.getOwnerContent())) {
                                if (live_taibenPlay.getRoomTypeEx() == 14) {//海龟汤
                                    fragmentTitle.add("汤底");//汤底
                                } else {
                                    fragmentTitle.add("隐藏信息");//隐藏信息
                                }
                            }
                        }
                    }

                    // Each title matches exactly one block below, which fills a new item's title
                    // and content. Adding the item at the end of the loop body keeps
                    // playContentBeans aligned with the tabs.
                    for (int i = 0; i < fragmentTitle.size(); i++) {
                        tab_ranKing_List.addTab(tab_ranKing_List.newTab().setText(fragmentTitle.get(i)));

                        PlayContentBean playItem = new PlayContentBean();
                        if (fragmentTitle.get(i).equals("配音")) {
                            playItem.setPlayTitle("配音");
                            // Falls back to howPlay when playContent is blank. This tab is only
                            // added when playContent has text, so the fallback is reached only for
                            // "自由", which is added without that check.
                            if (StringUtil.isNotBlank(live_taibenPlay.getPlayContent())) {
                                playItem.setPlayContent(live_taibenPlay.getPlayContent());
                            } else {
                                playItem.setPlayContent(live_taibenPlay.getHowPlay());
                            }
                        }

                        if (fragmentTitle.get(i).equals("玩法")) {
                            playItem.setPlayTitle("玩法");
                            playItem.setPlayContent(live_taibenPlay.getHowPlay());
                        }

                        if (fragmentTitle.get(i).equals("组队方式")) {
                            playItem.setPlayTitle("组队方式");
                            playItem.setPlayContent(live_taibenPlay.getTermMode());
                        }

                        if (fragmentTitle.get(i).equals("目标")) {
                            playItem.setPlayTitle("目标");
                            playItem.setPlayContent(live_taibenPlay.getTarget());
                        }

                        if (fragmentTitle.get(i).equals("败者惩罚")) {
                            playItem.setPlayTitle("败者惩罚");
                            playItem.setPlayContent(live_taibenPlay.getFailurePunish());
                        }

                        if (fragmentTitle.get(i).equals("身份/技能")) {//身份/技能
                            playItem.setPlayTitle("身份/技能");
                            // Passes the play's own skill list; the tab listener later rebuilds
                            // this entry with its own copy.
                            playItem.setSkillList(live_taibenPlay.getSkillList());
                        }

                        if (fragmentTitle.get(i).equals("剧情")) {
                            playItem.setPlayTitle("剧情");
                            if (StringUtil.isNotBlank(live_taibenPlay.getPlayContent())) {
                                playItem.setPlayContent(live_taibenPlay.getPlayContent());
                            } else {
                                playItem.setPlayContent(live_taibenPlay.getHowPlay());
                            }
                        }

                        if (fragmentTitle.get(i).equals("隐藏信息")) {
                            playItem.setPlayTitle("隐藏信息");
                            playItem.setPlayContent(live_taibenPlay.getOwnerContent());
                        }

                        if (fragmentTitle.get(i).equals("汤面")) {
                            playItem.setPlayTitle("汤面");
                            playItem.setPlayContent(live_taibenPlay.getPlayContent());
                        }

                        if (fragmentTitle.get(i).equals("汤底")) {
                            playItem.setPlayTitle("汤底");
                            playItem.setPlayContent(live_taibenPlay.getOwnerContent());
                        }

                        if (fragmentTitle.get(i).equals("规则")) {
                            playItem.setPlayTitle("规则");

                            // The rules tab shows fixed text, an introduction followed by numbered
                            // steps joined into one string, instead of any server field.
                            String HaiGuiTangInfo = "海龟汤是一种逆向推理游戏，房主给出一个不完整的故事，让参与者通过提问，来验证自己对故事缺失部分的猜测，而房主只能用「是」、「不是」、「是也不是」或「不重要」来回答。\n";
                            String HaiGuiTangHowToPlay = "玩法：\n" +
                                    "1、 玩家可以在阅读完汤面后，向房主申请开麦提问，以推理出关键线索，没有上麦的玩家也可以在公屏向房主提问。\n" +
                                    "2、 房主可以在其他玩家推理出接近的情结后，公布对应的线索；房主也可以在其他玩家进展缓慢时，公布部分线索，推动游戏进程。\n" +
                                    "3、 当其他玩家推理出汤底或近似情节时，房主可以公布汤底，结束游戏。汤底公布后，房主可把房主位转让给他人，轮流当房主。\n" +
                                    "4、 游戏可以一直进行到有人猜出答案，也可以在参与者选择放弃猜测之后，由房主给出答案。";
                            playItem.setPlayContent(HaiGuiTangInfo + HaiGuiTangHowToPlay);

                        }

                        if (fragmentTitle.get(i).equals("自由")) {
                            playItem.setPlayTitle("自由");
                            if (StringUtil.isNotBlank(live_taibenPlay.getPlayContent())) {
                                playItem.setPlayContent(live_taibenPlay.getPlayContent());
                            } else {
                                playItem.setPlayContent(live_taibenPlay.getHowPlay());
                            }
                        }

                        playContentBeans.add(playItem);
                    }

                    // Shows the first tab's item straight after building, which covers the empty
                    // selection fired when the first tab was added.
                    if (playContentBeans != null && playContentBeans.size() > 0) {
                        if (playContentBeant == null) {
                            playContentBeant = new ArrayList<>();
                        } else {
                            playContentBeant.clear();
                        }
                        playContentBeant.add(playContentBeans.get(0));
                        adapterDialogPlayTabList.setData(playContentBeant, live_taibenPlay);
                    }

                }
            }

            // Failure and timeout leave the dialog with its title, tabs and list empty.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


}
