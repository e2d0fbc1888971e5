/*
 * Shows a dark, undimmed, non-cancelable dialog, positioned from a caller-supplied view, that
 * lists play content in a RecyclerView switched by a TabLayout. initView shows the change button
 * only when the logged-in user owns the room. It also wires the tab listener that rebuilds the
 * adapter's data: the first tab gets playContentBeant, and each later tab gets a single entry
 * built from playContentBeans, with skills attached on the identity/skills tab. Clicks report back
 * through OnItemSelectedListener and close the dialog. The nested SubjectPostsFragmentAdapter
 * pages caller-given fragments and titles and keeps fragments attached when their pages leave.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_Live_NewPlay;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PlayContentBean;
import com.calnonor.app.datamodel.SkillListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_PlayTabList;
import com.calnonor.app.ui.live.dialog.fragment.Fragment_Live_All_Play;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Live_Room_PlayTips extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;

    private final View tv_live_Room_Taibenl;

    private final Entity_CreateLiveRoom createLiveRoom;
    private final long piaLiveRoomPlayId;
    private final OnItemSelectedListener selectedListener;
    private AppCompatTextView tv_live_Room_Taiben;
    private AppCompatTextView dialog_play_title;
    private AppCompatTextView dialog_tv_play_change;

    private RecyclerView dialog_rec_playContentList;
    private TabLayout tab_ranKing_List;
    private ViewPager vp_subjectPosts_viewPager;

    private Adapter_Dialog_PlayTabList adapterDialogPlayTabList;
    private LinearLayoutManager mLayoutManager;

    /**
     * Play data used by the skills tab, the adapter and the change button's callback; it starts as
     * null, so each of those paths checks for it or passes it on as null.
     */
    private Entity_Live_NewPlay live_taibenPlay = null;
    private List<SkillListBean> skillList = new ArrayList<>();

    /**
     * Per-tab source entries, read in onTabSelected at the index of the selected tab.
     */
    private final List<PlayContentBean> playContentBeans = new ArrayList<>();

    /**
     * List handed to the adapter unchanged when the first tab is selected.
     */
    private List<PlayContentBean> playContentBeant = new ArrayList<>();

    /**
     * Reused holder for the single entry shown on tabs after the first; it is cleared on each
     * selection.
     */
    private List<PlayContentBean> playContentBean = new ArrayList<>();

    private Entity_User loginUser;

    /**
     * True while the content list is dragging or settling, and false once it is idle.
     */
    private boolean isScrolled = false;// RecyclerView滚动状态

    private Fragment_Live_All_Play fragmentLiveAllPlay;
    /**
     * Tab titles in tab order; onTabSelected looks up the selected title by index, so this list
     * must line up with the tabs and with playContentBeans.
     */
    private final List<String> fragmentTitle = new ArrayList<>();
    private final List<Fragment> fragmentList = new ArrayList<>();

    public Dialog_Live_Room_PlayTips(Context context, Entity_CreateLiveRoom createLiveRoom, long piaLiveRoomPlayId
            , View tv_live_Room_Taibenl, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.piaLiveRoomPlayId = piaLiveRoomPlayId;
        this.tv_live_Room_Taibenl = tv_live_Room_Taibenl;
        this.createLiveRoom = createLiveRoom;
        this.mCtx = context;
        this.selectedListener = selectedListener;
    }


    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_playtips, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        Resources myResources = Resources.getSystem();
        int resourceId = myResources.getIdentifier("status_bar_height", "dimen", "android");
        int status_Bar_Height = myResources.getDimensionPixelSize(resourceId);
        int[] pos = new int[2];
        tv_live_Room_Taibenl.getLocationInWindow(pos);
        // The second call overwrites pos, so only the screen coordinates are used below.
        tv_live_Room_Taibenl.getLocationOnScreen(pos);
        // Worked example: an anchor at screen (300, 400), with content 150 px wide and 100 px high
        // and a 60 px status bar, gives x = 200 and y = 440.
        params.x = (int) (pos[0] - view.getWidth() / 1.5);
        params.y = pos[1] + view.getHeight() - status_Bar_Height;
        // This replaces the CENTER gravity set above, so y is measured from the top, and the
        // window takes the full screen width.
        params.gravity = Gravity.TOP;
        params.width = (int) (dm.widthPixels * 1.0);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setDimAmount(0.f);
        setCancelable(false);      //是否可以退出
    }

    @Override
    protected void initView() {
        tv_live_Room_Taiben = findViewById(R.id.tv_live_Room_Taiben);
        dialog_play_title = findViewById(R.id.dialog_play_title);
        dialog_tv_play_change = findViewById(R.id.dialog_tv_play_change);

        tab_ranKing_List = findViewById(R.id.dialog_tab_play_List);
        vp_subjectPosts_viewPager = findViewById(R.id.mainTopicPosts_viewPager);
        // When room data is missing, the change button keeps its visibility from the layout;
        // otherwise only the room owner sees it.
        if (createLiveRoom != null) {
            loginUser = VCApplication.getInstance().getUserEntity();
            if (loginUser != null) {
                if (createLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {
                    dialog_tv_play_change.setVisibility(View.VISIBLE);
                } else {
                    dialog_tv_play_change.setVisibility(View.GONE);
                }
            } else {
                dialog_tv_play_change.setVisibility(View.GONE);
            }
        }

        dialog_rec_playContentList = findViewById(R.id.dialog_rec_playContentList);

        mLayoutManager = new LinearLayoutManager(mCtx);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dialog_rec_playContentList.setLayoutManager(mLayoutManager);

        adapterDialogPlayTabList = new Adapter_Dialog_PlayTabList(mCtx);
        dialog_rec_playContentList.setAdapter(adapterDialogPlayTabList);

        tab_ranKing_List.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both shared lists are emptied before they are rebuilt, so nothing from the
                // previously selected tab carries over.
                int postion = tab.getPosition();
                LogManager.i("tab== " + postion);
                if (playContentBean == null) {
                    playContentBean = new ArrayList<>();
                } else {
                    playContentBean.clear();
                }
                if (skillList == null) {
                    skillList = new ArrayList<>();
                } else {
                    skillList.clear();
                }
                // Tab 0 shows the whole playContentBeant list. Any later tab shows one entry
                // copied from playContentBeans at that index; for example, tab 2 shows the title
                // and content of playContentBeans.get(2).
                if (postion > 0) {
                    PlayContentBean skillTitle = new PlayContentBean();
                    // Only the tab titled 身份/技能 (identity/skills) pulls skills from
                    // live_taibenPlay; on other tabs skillList stays empty and no skill list is
                    // set on the entry.
                    if (fragmentTitle.get(postion).equals("身份/技能")) {
                        if (live_taibenPlay != null) {
                            if (live_taibenPlay.getSkillList() != null && live_taibenPlay.getSkillList().size() > 0) {
                                skillList.addAll(live_taibenPlay.getSkillList());
                            }
                        }
                    }
                    skillTitle.setPlayTitle(playContentBeans.get(postion).getPlayTitle());
                    skillTitle.setPlayContent(playContentBeans.get(postion).getPlayContent());

                    if (skillList != null && skillList.size() > 0) {
                        skillTitle.setSkillList(skillList);
                    }
                    playContentBean.add(skillTitle);
                    adapterDialogPlayTabList.setData(playContentBean, live_taibenPlay);
                } else {
                    adapterDialogPlayTabList.setData(playContentBeant, live_taibenPlay);
                }
                // Scrolls so that the row at the tab's index sits flush with the top of the list.
                mLayoutManager.scrollToPositionWithOffset(postion, 0);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Registers a page listener whose three callbacks are all empty, so page changes trigger
     * nothing here.
     */
    private void initFragmentList() {
        //ViewPager的监听事件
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
        // Both views route to onClick, which tells them apart by view id.
        tv_live_Room_Taiben.setOnClickListener(this);
        dialog_tv_play_change.setOnClickListener(this);
        dialog_rec_playContentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                isScrolled = (newState != RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_live_Room_Taiben:
                if (selectedListener != null) {
                    selectedListener.onItemSelected(0, 0, null);
                }
                dismiss();
                break;
            case R.id.dialog_tv_play_change:
                if (selectedListener != null) {
                    // The change action reports only when play data exists, and then sends item 1
                    // with the play object; the dialog closes either way.
                    if (live_taibenPlay != null) {
                        selectedListener.onItemSelected(0, 1, live_taibenPlay);
                    }
                }
                dismiss();
                break;
            case R.id.img_dialog_close:
                dismiss();
                break;
        }
    }


    /**
     * Pager adapter over lists held by reference, so titles and fragments must stay the same
     * length, and later changes to them need notifyDataSetChanged before they show.
     */
    public class SubjectPostsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> adapter_Fragment;
        private final List<String> adapter_FragTitles;

        public SubjectPostsFragmentAdapter(FragmentManager fm, List<Fragment> adapterFragment, List<String> titleFragment) {
            // Only the visible fragment is resumed, and the others are held at most in the started
            // state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragment = adapterFragment;
            this.adapter_FragTitles = titleFragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null only when the list is empty, in which case getCount reports 0 and no
            // page is requested.
            if (adapter_Fragment != null && adapter_Fragment.size() > 0) {
                return adapter_Fragment.get(position);
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            if (adapter_Fragment != null && adapter_Fragment.size() > 0) {
                return adapter_Fragment.size();
            } else {
                return 0;
            }
        }

        // 此方法用来显示tab上的名字
        @Override
        public CharSequence getPageTitle(int position) {

            // Needs a title at every fragment index; a shorter title list throws
            // IndexOutOfBoundsException.
            return adapter_FragTitles.get(position);
        }

        // 这里不调用父类的方法了，不然fragment会销毁
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
