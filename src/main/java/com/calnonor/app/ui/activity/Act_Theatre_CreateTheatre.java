/*
 * Builds a screen where a logged-in user names a new troupe, picks roles from one play and sends
 * the create request to the server. The play id comes from the "playId" extra. The list of
 * available plays is fetched, cut down to that one play and put in the pager, which then draws the
 * cover and background tint and requests that play's roles. Role taps fill beSelectedRoles, which
 * the create button checks against the static game-type mode before a confirmation dialog sends
 * the request. A successful create shows a loading dialog, opens the group detail screen and
 * closes this one.
 */
package com.calnonor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_Write_More;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_PersonModel;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Play_Role;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CreateTheatre_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindAvlPlayList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindAvlPlayList_Response;
import com.calnonor.app.networkutils.networkmodel.Network_FindPlayRoleListByPlayId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindPlayRoleModelListByPlayId_Response;
import com.calnonor.app.networkutils.networkmodel.Network_PersonModelEmpower_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_Play_RoleChoose;
import com.calnonor.app.ui.adapter.Adapter_TheatreCreate_PlayChoose;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_UnityInitLoading;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.popwindow.PopWindow_PersonModel_Empower;
import com.calnonor.app.ui.view.View_ClubScript_ViewPager;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for the back button, the name-edit icon and the create button. It
 * is also the presenter's IView, so empower lookups come back through viewDataSuccess.
 */
public class Act_Theatre_CreateTheatre extends Base_Activity implements IView, View.OnClickListener {

    //全局设置当前选择的游戏类型，默认是20
    private static int curSelectedGameType = 20;

    private RelativeLayout rl_theatreCreate_top;
    private AppCompatImageView img_theatreCreate_playCover;
    private AppCompatImageView img_theatreCreate_topBg;
    private LinearLayout ll_theatreCreate_mainContainer;
    private AppCompatImageView img_theatreCreate_goBack;
    private EditText edit_theatreCreate_clubName;
    private AppCompatImageView img_theatreCreate_clubNameEdit;
    private RadioGroup rp_theatreCreate_gameType;
    private RadioButton rb_theatreCreate_groupGame;
    private View_ClubScript_ViewPager VCSVP_theatreCreate_scriptChoose;
    /**
     * Receives a single play through setData in redrawPlayViewpager, not the whole playList.
     */
    private Adapter_TheatreCreate_PlayChoose adapter_theatreCreate_playChoose;
    private RecyclerView rv_theatreCreate_roleList;
    private Adapter_Play_RoleChoose adapterRoleList;
    private AppCompatTextView tv_theatreCreate_createClubBtn;
    private PopupWindow mPopWindow;
    /**
     * Built with this activity as its view, so results of postPresenterData arrive in
     * viewDataSuccess or viewDataFailure below.
     */
    private final IPresenterImpl iPresenter = new IPresenterImpl(this);


    //是不是还处于编辑状态
    private boolean isInEditMode = true;
    //已登录用户
    private Entity_User loggedInUser = null;
    //可用的剧本列表
    private List<Network_FindAvlPlayList_Response> playList = null;
    //已选中的剧本角色
    private List<Play_Role> beSelectedRoles = null;
    //选中的剧目信息
    private Network_FindAvlPlayList_Response onFocusPlayTheatre = null;
    //剧组创建Loading页面
    private Dialog_UnityInitLoading unityInitLoading = null;

    /**
     * Starts the screen without a "playId" extra, so onStart reads playIdInTheatre as 0 and only a
     * play whose id equals 0 would be kept by the play-list filter.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, Act_Theatre_CreateTheatre.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_theatre_createtheatre;
    }

    @Override
    protected void getCurrentIntent() {
        // Captures the user once; onActivityResult reads it again after another screen returns. A
        // null user makes the create button open the login screen instead of creating.
        this.loggedInUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read on every start, with 0 when the extra is absent. The play-list filter,
        // redrawPlayViewpager and requestPlayRoleList all use this value as it stands when they
        // run, so it must hold the right id before the play-list response arrives.
        playIdInTheatre = getIntent().getLongExtra("playId", 0L);
    }

    @Override
    protected void initView() {
        rl_theatreCreate_top = (RelativeLayout) findViewById(R.id.rl_theatreCreate_top);
        img_theatreCreate_playCover = (AppCompatImageView) findViewById(R.id.img_theatreCreate_playCover);
        img_theatreCreate_topBg = (AppCompatImageView) findViewById(R.id.img_theatreCreate_topBg);
        ll_theatreCreate_mainContainer = (LinearLayout) findViewById(R.id.ll_theatreCreate_mainContainer);
        img_theatreCreate_goBack = (AppCompatImageView) findViewById(R.id.img_theatreCreate_goBack);
        edit_theatreCreate_clubName = (EditText) findViewById(R.id.edit_theatreCreate_clubName);
        img_theatreCreate_clubNameEdit = (AppCompatImageView) findViewById(R.id.img_theatreCreate_clubNameEdit);
        rp_theatreCreate_gameType = (RadioGroup) findViewById(R.id.rp_theatreCreate_gameType);
        rb_theatreCreate_groupGame = (RadioButton) findViewById(R.id.rb_theatreCreate_groupGame);
        VCSVP_theatreCreate_scriptChoose = (View_ClubScript_ViewPager) findViewById(R.id.VCSVP_theatreCreate_scriptChoose);
        // Keeps one page on each side alive and spaces pages 8 dp apart, converted to pixels for
        // the current display.
        VCSVP_theatreCreate_scriptChoose.setOffscreenPageLimit(1);
        VCSVP_theatreCreate_scriptChoose.setPageMargin(DisplayUtil.dip2px(getContext(),8));
        adapter_theatreCreate_playChoose = new Adapter_TheatreCreate_PlayChoose(getContext());
        VCSVP_theatreCreate_scriptChoose.setAdapter(adapter_theatreCreate_playChoose);
        rv_theatreCreate_roleList = (RecyclerView) findViewById(R.id.rv_theatreCreate_roleList);
        LinearLayoutManager roleListManager = new LinearLayoutManager(getContext());
        // Horizontal, so the roles scroll sideways in a single row.
        roleListManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_theatreCreate_roleList.setLayoutManager(roleListManager);
        adapterRoleList = new Adapter_Play_RoleChoose(getContext());
        rv_theatreCreate_roleList.setAdapter(adapterRoleList);
        tv_theatreCreate_createClubBtn = (AppCompatTextView) findViewById(R.id.tv_theatreCreate_createClubBtn);

        //令顶部容器适当的能自适应，产生撑开的效果
        initPlayerContainSize(rl_theatreCreate_top, 1.0f);

        // These two views drive the "more plays" entry: tapping look_write hides show_none and
        // leaves for the wider play list.
        show_none = findViewById(R.id.show_none);
        look_write = findViewById(R.id.look_write);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The loading dialog is created only after a successful create, so it may still be null
        // here. createStoryClub calls finish() right after showing it, and that finish passes
        // through here, which closes the dialog.
        if(null!=unityInitLoading){
            unityInitLoading.dismiss();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null!=unityInitLoading){
            unityInitLoading.dismiss();
        }
    }

    /**
     * Id of the one play this screen works with; it starts at 0 and is refreshed from the intent
     * in onStart.
     */
    private long playIdInTheatre;
    private FrameLayout look_write;
    private RelativeLayout show_none;
    @Override
    protected void initData() {
        //填充剧组名称内容
        edit_theatreCreate_clubName.setBackgroundResource(R.drawable.bg_createtheatre_name_theme_dark);
        // The default name is the user's nickname, trimmed and with newlines removed, followed by
        // "的剧组"; for " Ann\n" this gives "Ann的剧组". With no logged-in user the field starts empty.
        edit_theatreCreate_clubName.setText((null != loggedInUser ?
                (loggedInUser.getNickName().trim().replace("\n", "") + "的剧组") : ""));
        // Starts a chain of calls: the play-list response, then redrawPlayViewpager, then
        // drawPageBySelectedData, then the role-list request, and finally redrawPlayRoles.
        requestActPlayList();
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void initListener() {
        img_theatreCreate_goBack.setOnClickListener(this);
        img_theatreCreate_clubNameEdit.setOnClickListener(this);
        edit_theatreCreate_clubName.setOnFocusChangeListener(new
                                                                     View.OnFocusChangeListener() {
                                                                         @Override
                                                                         public void onFocusChange(View view, boolean b) {
                                                                             // Mirrors the focus state of the name field, so the
                                                                             // edit icon in onClick knows whether to clear focus
                                                                             // or request it.
                                                                             isInEditMode = b;
                                                                         }
                                                                     });
        edit_theatreCreate_clubName.setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View view) {
                                                           }
                                                       });
        rp_theatreCreate_gameType.setOnCheckedChangeListener(new
                                                                     RadioGroup.OnCheckedChangeListener() {
                                                                         @Override
                                                                         public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                                                             // Only the group-game button is handled, and it
                                                                             // switches to mode 20; any other checked id leaves
                                                                             // the mode unchanged.
                                                                             switch (i) {
                                                                                 case R.id.rb_theatreCreate_groupGame:
                                                                                     changeTheatreModel(20);
                                                                                     break;
                                                                             }
                                                                         }
                                                                     });
        tv_theatreCreate_createClubBtn.setOnClickListener(this);

        // The card's detail button opens the detail screen for onFocusPlayTheatre; the int the
        // adapter passes in is not used to pick the play.
        adapter_theatreCreate_playChoose.setLookWriteDetails(new Adapter_TheatreCreate_PlayChoose.LookWriteDetails() {
            @Override
            public void onClickDetail(int data) {//查看本子详情
                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                intentCarryData.setPlayEntity(onFocusPlayTheatre);
                IntentData.startNewActivity(getContext() ,Act_Play_PlayDetail.class,intentCarryData);
            }
        });

        look_write.setOnClickListener(new View.OnClickListener() {//更多本子
            @Override
            public void onClick(View v) {
                show_none.setVisibility(View.GONE);
                Intent intent = new Intent(Act_Theatre_CreateTheatre.this, Act_Find_Hot_Write_More.class);
                // Passes 5 under "createHome" and the current play id; finish() closes this screen
                // right after the next one is started.
                intent.putExtra("createHome",5);
                intent.putExtra("playId_CreateTheatre",playIdInTheatre);
                startActivity(intent);
                finish();
            }
        });

        VCSVP_theatreCreate_scriptChoose.setOnSingleTouchListener(new OnSelectedListener() {
            @Override
            public void onSelected(Object data) {
                // A single tap on the pager opens the same detail screen as the card button, again
                // for onFocusPlayTheatre; double and long taps do nothing.
                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                intentCarryData.setPlayEntity(onFocusPlayTheatre);
                IntentData.startNewActivity(getContext() ,Act_Play_PlayDetail.class,intentCarryData);
            }
            @Override
            public void onDoubleClick(Object data) {
            }

            @Override
            public void onLongClick(Object data) {

            }
        });


        VCSVP_theatreCreate_scriptChoose.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Turning the page resets the mode to 20 and clears the picked roles before the
                // new play is focused and drawn, so roles picked for one play never carry over to
                // another.
                changeTheatreModel(20);
                if(playList!=null && playList.size()>0){
                    onFocusPlayTheatre = playList.get(position);
                    drawPageBySelectedData(onFocusPlayTheatre);
                }
                if (beSelectedRoles == null) {
                    beSelectedRoles = new ArrayList<>();
                } else {
                    beSelectedRoles.clear();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The item is the role response wrapper, and its Play_Role is appended to beSelectedRoles.
        // In mode 20 the list is cleared first, so it holds at most one role; a wrapper without a
        // Play_Role changes nothing.
        adapterRoleList.setOnItemSelectedListener((position, mode, item) -> {
            Network_FindPlayRoleModelListByPlayId_Response selectedRole =
                    (Network_FindPlayRoleModelListByPlayId_Response) item;
            LogManager.i("选中的角色是:\n" + JSON.toJSONString(selectedRole));
            Play_Role playRole = selectedRole.getPlayRole();
            if (null != playRole) {
                LogManager.i("选中的角色是:" + JSON.toJSONString(playRole));
                if (beSelectedRoles == null) {
                    beSelectedRoles = new ArrayList<>();
                }
                if (mode == 20) {
                    //单选模式，清空历史内容
                    beSelectedRoles.clear();
                }
                beSelectedRoles.add(playRole);
            }
            return true;
        });

        // The cancel callback receives a Play_Role directly and removes the selected entries whose
        // roleId matches it.
        adapterRoleList.setOnItemCancelListener((position, mode, item) -> {
            Play_Role entity = (Play_Role) item;
            if (null != entity) {
                if (null != beSelectedRoles && beSelectedRoles.size() > 0) {
                    for (int i = 0; i < beSelectedRoles.size(); i++) {
                        LogManager.i("beSelectedRoles is " + JSON.toJSONString(beSelectedRoles.get(i)) + "\n" +
                                "entity is " +  JSON.toJSONString(entity));
                        if (beSelectedRoles.get(i).getRoleId() == entity.getRoleId()) {
                            beSelectedRoles.remove(i);
                        }
                    }
                }
            }
            return true;
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_theatreCreate_goBack:
                finish();
                break;
            case R.id.img_theatreCreate_clubNameEdit:
                // Toggles focus: tapping the icon while the field has focus drops the focus,
                // otherwise the field gets focus.
                if (isInEditMode) {
                    edit_theatreCreate_clubName.clearFocus();
                } else {
                    edit_theatreCreate_clubName.requestFocus();
                }

                break;
            case R.id.tv_theatreCreate_createClubBtn:
                // The checks run in order, and each one that fails stops the create: no roles
                // picked, more than one role in mode 20, fewer than two in mode 10, then no
                // focused play, which returns without any dialog.
                if (null != loggedInUser) {
                    //检查是否选择了角色
                    if (null == beSelectedRoles || beSelectedRoles.size() <= 0) {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE,
                                "温馨提示", "请选择您所要扮演的角色", "确定",
                                "", null)
                                .show();
                        return;
                    }
                    // In mode 20 with, for example, two roles picked, the dialog is shown and the
                    // selection is wiped both in the list and in the adapter, so the user picks
                    // again from scratch.
                    if (curSelectedGameType == 20 &&
                            null != beSelectedRoles && beSelectedRoles.size() > 1) {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE,
                                "温馨提示", "您当前选择的演绎模式为<多人对戏>，" +
                                "最多只可选择一名角色进行演出",
                                "确定",
                                "", null)
                                .show();
                        beSelectedRoles.clear();
                        adapterRoleList.clearFocus();
                        return;
                    }
                    // Mode 10 needs at least two roles; a single pick is rejected and cleared in
                    // the same way.
                    if (curSelectedGameType == 10 &&
                            null != beSelectedRoles &&beSelectedRoles.size() < 2) {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE,
                                "温馨提示", "您当前选择的演绎模式为<单人对戏>，请至少选择两名角色进行演出",
                                "确定",
                                "", null)
                                .show();
                        beSelectedRoles.clear();
                        adapterRoleList.clearFocus();
                        return;
                    }
                    if (null == onFocusPlayTheatre || null
                            == onFocusPlayTheatre.getPlay()) {
                        //创建剧组需要的剧本为空
                        return;
                    }
                    //创建剧组
                    String cacheStr = "";
                    // Joins the role nicknames with "|" for the confirmation text, so roles "A"
                    // and "B" give "A|B". Because the isBlank test decides whether to prefix "|",
                    // a first name that is blank after trimming is dropped: "" and "B" give "B".
                    for (Play_Role entity : beSelectedRoles) {
                        if (StringUtil.isBlank(cacheStr)) {
                            cacheStr = entity.getNickName().trim().replace("\n", "");
                        } else {
                            cacheStr += ("|" + entity.getNickName().trim().replace("\n", ""));
                        }
                    }
                    final String temp = cacheStr;
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM,
                            "温馨提示", "您当前所选择的剧本为：" + onFocusPlayTheatre.getPlay()
                            .getPlayName() + "\n扮演的角色是：" + temp,
                            "取消", "确定", new ConfirmDialog
                                    .ClickListenerInterface() {
                        @Override
                        public void doRightJob() {
                            // Only the right-hand "确定" button creates the troupe. It sends
                            // playRoleId values, whereas the cancel callback matches roles on
                            // roleId.
                            List<Long> roleIds = new ArrayList<Long>();
                            for (Play_Role item : beSelectedRoles) {
                                roleIds.add(item.getPlayRoleId());
                            }
                            // The name is read from the text field when the user confirms, so
                            // later edits to the default name are sent; an empty field is sent as
                            // an empty string.
                            createStoryClub(onFocusPlayTheatre.getPlay().getPlayId(),
                                    edit_theatreCreate_clubName.getText().toString(),
                                    curSelectedGameType, roleIds);
                        }

                        @Override
                        public void doLeftJob() {
                        }
                    }).show();
                } else {
                    //去登录
                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    // Uses request code 1010. onActivityResult does not check the code and reloads
                    // the user and the play list for any returning screen.
                    IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class,
                            intentCarryData, 1010);
                }
                break;
        }
    }


    // 切换剧组模式
    private int changeTheatreModel(final int theatreModeCode) {
        // Writes the static field, so every instance shares the mode and it outlives this
        // activity. Each call also clears the picked roles and the adapter's highlight, even when
        // the mode is unchanged, and returns the new mode.
        curSelectedGameType = theatreModeCode;
        switch (theatreModeCode) {
            // Mode 10 paints the group-game button white and mode 20 uses word_color_26; any other
            // code keeps the current colour but still sets the mode.
            case 10:
                rb_theatreCreate_groupGame.setTextColor(ContextCompat.getColor(
                        getContext(), R.color.default_color_white));
                break;
            case 20:
                rb_theatreCreate_groupGame.setTextColor(ContextCompat.getColor(
                        getContext(), R.color.word_color_26));
                break;
        }
        if (null == beSelectedRoles) {
            beSelectedRoles = new ArrayList<>();
        }
        LogManager.i("beSelectedRoles size is ::: " + beSelectedRoles.size());
        beSelectedRoles.clear();
        LogManager.i("beSelectedRoles.clear() completed size is ::: " + beSelectedRoles.size());
        adapterRoleList.clearFocus();
        return curSelectedGameType;
    }

    //重绘并设置横向滑动ViewPager的内容
    private void redrawPlayViewpager() {
        // Entries are added to playList only in requestActPlayList, which clears the list before
        // each add, so it holds at most one play here.
        if (null == playList) {
            playList = new ArrayList<>();
        }
        if (playList.size() > 0) {
            for (int i = 0; i < playList.size(); i++) {

                // Only the entry whose play id equals playIdInTheatre is given to the pager
                // adapter. Since playList has at most one entry, index 0 below is that same entry.
                if(playList.get(i).getPlay().getPlayId()  == playIdInTheatre){
                    adapter_theatreCreate_playChoose.setData(playList.get(i));
                    onFocusPlayTheatre = playList.get(0);
                    LogManager.e("onFocusPlayTheatre\n" + JSON.toJSONString(onFocusPlayTheatre.getPlayRoles()));
                    drawPageBySelectedData(onFocusPlayTheatre);
                }
            }

        }
    }


    //绘制角色列表
    private void redrawPlayRoles(final List<Network_FindPlayRoleModelListByPlayId_Response> resps) {
        // Roles reach the adapter, together with the current mode, only once a play is focused.
        // Any earlier selection is then discarded because it belonged to the previous role list.
        if (null != onFocusPlayTheatre) {
            adapterRoleList.setPlayRolesData(resps, curSelectedGameType);
        }
        if (null == beSelectedRoles) {
            beSelectedRoles = new ArrayList<>();
        } else {
            beSelectedRoles.clear();
        }
    }


    //根据剧本内容绘制整个剧组的色调
    private void drawPageBySelectedData(Network_FindAvlPlayList_Response onFocusPlayTheatre) {
        //创建一个用户默认的剧组名称
        edit_theatreCreate_clubName.setText((null != loggedInUser ?
                (loggedInUser.getNickName().trim().replace("\n", "") + "的剧组") : ""));
        // Scans every image and keeps the URL of the last one with type 10; with no such image,
        // cover stays "" and the cover view is set to transparent.
        List<Entity_Image> images = onFocusPlayTheatre.getImagesList();
        String cover = "";
        if (null != images && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                //类型10为剧本封面
                if (images.get(i).getImageType() == 10) {
                    cover = images.get(i).getImageUrl();
                }
            }
        }
        // isLegalLink on the cover decides both whether Glide loads it and which background style
        // is built below.
        if (StringUtil.isLegalLink(cover)) {
            Glide.with(getContext())
                    .load(cover)
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(img_theatreCreate_playCover);
        } else {
            img_theatreCreate_playCover.setImageResource(R.color.default_color_transparent);
        }

        // The colour must start with "#" and be 7 or 9 characters long, matching the #RRGGBB and
        // #AARRGGBB forms that Color.parseColor reads. For example, "#1A2B3C" passes, while
        // "1A2B3C" or "#FFF" fall back to a transparent background.
        if (StringUtil.isNotBlank(onFocusPlayTheatre.getPlay().getBackgroundColor()) &&
                onFocusPlayTheatre.getPlay().getBackgroundColor().startsWith("#") &&
                (onFocusPlayTheatre.getPlay().getBackgroundColor().length() == 7 ||
                        onFocusPlayTheatre.getPlay().getBackgroundColor().length() == 9)) {
            GradientDrawable gd;
            if (StringUtil.isLegalLink(cover)) {
                // With a cover, the top background fades from transparent at the top to the play
                // colour at the bottom. Without one it is a solid fill, built as a two-stop
                // gradient that uses the same colour twice.
                gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{ContextCompat.getColor(getContext(),
                                R.color.default_color_transparent), Color.parseColor
                                (onFocusPlayTheatre.getPlay().getBackgroundColor())});
                img_theatreCreate_topBg.setBackgroundDrawable(gd);
            } else {
                gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{Color.parseColor(onFocusPlayTheatre.getPlay().getBackgroundColor()),
                                Color.parseColor(onFocusPlayTheatre.getPlay().getBackgroundColor())});
                img_theatreCreate_topBg.setBackgroundDrawable(gd);
            }
        } else {
            img_theatreCreate_topBg.setBackgroundResource(R.color.default_color_transparent);
        }
        // Asks for the roles of playIdInTheatre, not of the play passed in; the two match because
        // playList only ever holds the play with that id.
        requestPlayRoleList(playIdInTheatre);
    }

    //请求剧本角色数据列表
    private void requestPlayRoleList(final long playId) {
        Network_FindPlayRoleListByPlayId_Request networkRequest = new Network_FindPlayRoleListByPlayId_Request();
        networkRequest.setPlayId(playId);
        RequestManager.getInstance()
                .requestListDataByGet(getContext(),
                        networkRequest,
                        Network_FindPlayRoleModelListByPlayId_Response.class,
                        new RequestManager.IResponseResultCallBack() {
                            @Override
                            public void onSuccess(Response_JsonModel response_general,
                                                  Object response_support, String responseJson) {
                                // The data payload is turned into text with toString and parsed as
                                // a JSON array. A null result skips the redraw, and the failure
                                // and timeout callbacks do nothing.
                                List<Network_FindPlayRoleModelListByPlayId_Response> resps = JSON
                                        .parseArray(response_general.getData().toString(),
                                                Network_FindPlayRoleModelListByPlayId_Response.class);
                                if (null != resps) {
                                    LogManager.e("RoleList content :::\n" + JSON.toJSONString(resps));
                                    redrawPlayRoles(resps);
                                }
                            }

                            @Override
                            public void onFailure(Response_JsonModel response_general,
                                                  Object response_support, String errorMsg) {

                            }

                            @Override
                            public void onTimeOut() {

                            }
                        }, true, true, true);
    }

    //请求剧本目录数据列表
    private void requestActPlayList() {
        Network_FindAvlPlayList_Request networkRequest = new Network_FindAvlPlayList_Request();
        // Asks for up to 99 plays in one page; only the one matching playIdInTheatre is kept.
        networkRequest.setPageSize(99);
        RequestManager.getInstance()
                .requestListDataByPost(getContext(),
                        networkRequest,
                        Network_FindAvlPlayList_Response.class,
                        new RequestManager.IResponseResultCallBack() {
                            @Override
                            public void onSuccess(Response_JsonModel response_general,
                                                  Object response_support, String responseJson) {
                                // Here the data is serialized again with JSON.toJSONString before
                                // parsing, unlike the toString used in the role request.
                                List<Network_FindAvlPlayList_Response> resps = JSON
                                        .parseArray(JSON.toJSONString(response_general.getData()),
                                                Network_FindAvlPlayList_Response.class);

                                // Each match clears playList before adding, so if the same id
                                // appears twice only the last match survives. With no match the
                                // list is left as it was, and redrawPlayViewpager runs either way.
                                if (null != resps && resps.size() > 0) {
                                    for (int i = 0; i < resps.size(); i++) {
                                        if(resps.get(i).getPlay().getPlayId()  == playIdInTheatre){
                                            if (null == playList) {
                                                playList = new ArrayList<>();
                                            } else {
                                                playList.clear();
                                            }
                                            playList.add(resps.get(i));
                                        }
                                    }

                                }
                                redrawPlayViewpager();
                            }

                            @Override
                            public void onFailure(Response_JsonModel response_general,
                                                  Object response_support, String errorMsg) {

                            }

                            @Override
                            public void onTimeOut() {

                            }
                        }, true, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //首先重新看看当前是否是登录状态
        loggedInUser = VCApplication.getInstance().getUserEntity();
        requestActPlayList();
    }

    //创建剧组
    private void createStoryClub(long playId, String theatreName, int theatreModel,
                                 List<Long> playRolesId) {
        Network_CreateTheatre_Request networkRequest = new Network_CreateTheatre_Request();
        networkRequest.setPlayId(playId);
        networkRequest.setTheatreName(theatreName);
        networkRequest.setTheatreModel(theatreModel);
        networkRequest.setPlayRoleIdList(playRolesId);
        RequestManager.getInstance()
                .requestComDataByPost(getContext(),
                        networkRequest,
                        Entity_Theatre.class,
                        new RequestManager.IResponseResultCallBack() {
                            @Override
                            public void onSuccess(Response_JsonModel response_general,
                                                  Object response_support, String responseJson) {
                                // Reads the user again at response time instead of using the
                                // field. The screen moves on only when the server returns a
                                // theatre with an id above 0 and a user is present; otherwise
                                // nothing happens.
                                Entity_User loggedInUser = VCApplication.getInstance().getUserEntity();
                                Entity_Theatre tempTheatre = (Entity_Theatre) response_support;
                                LogManager.i("创建剧组实体  " + (null != tempTheatre ? tempTheatre.getTheatreName() : null));
                                if (null != tempTheatre && tempTheatre.getTheatreId() > 0 &&
                                        null != loggedInUser) {
                                    //显示创建剧组的Loading页面
                                    unityInitLoading = new Dialog_UnityInitLoading
                                            (getContext(), null);
                                    // The dialog is shown, the detail screen is started with code
                                    // 2001, and this activity finishes straight away; the onPause
                                    // that follows dismisses the dialog.
                                    unityInitLoading.show();
                                    //跳入剧组团聊界面
                                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                    intentCarryData.setTempEntityTheatre(tempTheatre);
                                    intentCarryData.setEntityUser(loggedInUser);
                                    IntentData.startNewActivityForResult(getContext(),
                                            Act_Group_DetailPage.class, intentCarryData,
                                            2001);
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Response_JsonModel response_general,
                                                  Object response_support, String errorMsg) {

                            }

                            @Override
                            public void onTimeOut() {

                            }
                        }, true, true);
    }


    /**
     * Popup for the empower prompt; showImPowerDialog replaces it with a new one on each call.
     */
    private PopWindow_PersonModel_Empower po_personModel_empower;

    //检查角色的权剧状态
    private void checkRoleEmpowerState(final long personModelId) {
        // Sends a one-element list under "personModelId"; the answer arrives in viewDataSuccess
        // through the presenter.
        final Map<String, Object> requestMap = new HashMap<String, Object>();
        List<Long> temp = new ArrayList<>();
        temp.add(personModelId);
        requestMap.put("personModelId", temp);
        iPresenter.postPresenterData(this,
                "/auth/v1.1.0/userEmpower/findNoEmpowerList",
                new JSONObject(requestMap), Network_PersonModelEmpower_Response.class);
    }

    @Override
    public void viewDataSuccess(Object responseObj) {
        // Only empower responses are handled. When the server lists models still lacking
        // authorisation, the prompt opens for the first one only.
        if (responseObj instanceof Network_PersonModelEmpower_Response) {
            Network_PersonModelEmpower_Response response = ((Network_PersonModelEmpower_Response) responseObj);
            List<Entity_PersonModel> personModels = response.getData();
            if (null != personModels && personModels.size() > 0) {
                //展示用户权剧选择提示
                showImPowerDialog(personModels.get(0));
            }
        }
    }

    @Override
    public void viewDataFailure(String errorMsg) {

    }

    //显示授权Dialog窗口
    private void showImPowerDialog(final Entity_PersonModel playRole) {
        po_personModel_empower = new PopWindow_PersonModel_Empower(getContext(),
                playRole, new PopWindow_PersonModel_Empower.EmpowerCallback() {
            @Override
            public void succeed(Entity_PersonModel personModel) {
                //权剧完成
                if (null == beSelectedRoles) {
                    beSelectedRoles = new ArrayList<>();
                }
            }

            @Override
            public void giveUp() {
                //放弃权剧，立即取消一切扮演选择
                beSelectedRoles.clear();
                adapterRoleList.clearFocus();
            }
        });
        po_personModel_empower.showPopInDefPosition(null);
    }
}
