package com.calnonor.app.ui.fragment.tabhomefragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Home_SubWorld;
import com.calnonor.app.datamodel.Entity_SelectPartyList;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.activity.Act_JoinGame;
import com.calnonor.app.ui.gameplay.adapter.Adapter_WorldlineList;
import com.calnonor.app.ui.login.Act_Guide_UnionBinding;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.luckdraw.activity.Act_LuckDraw;
import com.calnonor.app.ui.modelling.activity.Act_Integral_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.activity.Act_Sub_WorldDetails;
import com.calnonor.app.ui.modelling.adapter.Adapter_Home_Pair_Room;
import com.calnonor.app.ui.modelling.adapter.Adapter_Home_SubWorld_List;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.piascript.netty.base.BaseNettyFragment;
import com.calnonor.app.ui.piascript.netty.client.NettyClient;
import com.calnonor.app.ui.piascript.netty.server.NettyServer;
import com.calnonor.app.ui.planbfetters.activity.Act_Personal_Knapsack;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.verticalscreen.adapter.Adapter_Home_Main_Banner;
import com.calnonor.app.ui.view.View_WaterSpread;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;
import java.util.List;

import org.greenrobot.eventbus.EventBus;



/**
 * Home tab fragment. It also listens for refresh and load-more from the slide layout, and its
 * click handlers route to login, binding, role creation or the target screen depending on the
 * user's state.
 */
public class Fragment_Tab_Home_Main extends BaseNettyFragment implements View.OnClickListener, ParamWarehouse, OnRefreshListener, OnLoadMoreListener {

    private ConstraintLayout rl_title_bar;
    private View_WaterSpread img_subjectPostsFrag_vlog_add;
    private AppCompatImageView CRHV_Novice_headImg;
    private AppCompatImageView CRHV_personalFrag_headImg;
    private AppCompatImageView img_home_party_menu;
    private AppCompatImageView img_home_person_menu;
    private AppCompatImageView img_home_add;
    private SlideLoadLayout sll_personalCanter_frag;
    private AppCompatTextView edit_home_search;
    private AppCompatTextView tv_home_sub_world;
    private AppCompatTextView tv_ai_more;
    private AppCompatImageView img_novice_tutorial;
    private AppCompatImageView tv_novice_tutorial;
    private AppCompatImageView img_training_plan;
    private AppCompatImageView cl_limit;

    private Adapter_Home_Main_Banner adapterHomeMainBanner;
    private Adapter_Home_Pair_Room adapterHomePairRoom;
    private Adapter_Home_SubWorld_List adapterHomeSubWorldList;
    private Adapter_WorldlineList adapterWorldlineList;

    /**
     * Handed whole to the join screen together with the clicked position. When null, it is simply
     * not attached.
     */
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList;

    /**
     * Banner clicks index into this list by adapter position. It must hold the same items in the
     * same order as the banner adapter, or a click opens the wrong banner.
     */
    private List<Entity_Mall_Banner> bannerList = null;

    /**
     * Starts null. The pair-room handler uses it to choose between member and visitor joins.
     */
    private Entity_User entityUser = null;
    /**
     * Written by the worldline handler and read by the sub-world handler. Its value depends on
     * which handler ran last.
     */
    private Entity_AddRole addRole ;

    /**
     * Every view and adapter here is dereferenced directly, so all of them must already be
     * assigned before this runs. Otherwise it throws at the first null.
     */
    private void initListener() {
        img_home_add.setOnClickListener(this);
        sll_personalCanter_frag.setOnRefreshListener(this);
        sll_personalCanter_frag.setOnLoadMoreListener(this);
        img_home_party_menu.setOnClickListener(this);
        img_home_person_menu.setOnClickListener(this);
        rl_title_bar.setOnClickListener(this);
        CRHV_personalFrag_headImg.setOnClickListener(this);
        CRHV_Novice_headImg.setOnClickListener(this);
        img_subjectPostsFrag_vlog_add.setOnClickListener(this);
        img_novice_tutorial.setOnClickListener(this);
        tv_novice_tutorial.setOnClickListener(this);
        tv_ai_more.setOnClickListener(this);
        img_training_plan.setOnClickListener(this);
        tv_home_sub_world.setOnClickListener(this);
        cl_limit.setOnClickListener(this);
        edit_home_search.setOnClickListener(this);
        // The worldline click requires, in order, a login, then a stored role with a positive id.
        // Only then does it join directly or open the join screen.
        adapterWorldlineList.setSelectedListener(new Adapter_WorldlineList.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object obj, boolean isCheckSelected) {
                // A null item is ignored entirely, even when the user is not logged in.
                AvatarAiWorldGResponse joinAiWorldG = (AvatarAiWorldGResponse) obj;
                if (joinAiWorldG != null) {
                    if (VCApplication.getInstance().isHasLogin()) {
                        // The selected role is stored in the field, not a local. The sub-world
                        // handler below reads this same field without reloading it, so it sees
                        // whatever role the last worldline click stored.
                        addRole = SharedPreferenceUtil.getSelectedAddRole();
                        // Without a stored role with a positive id, the user is asked to create
                        // one first instead of joining.
                        if (addRole != null && addRole.getAvatarRoleId() > 0) {
                            LogManager.i("切换VC的id== " + addRole.getAvatarRoleId());
                            LogManager.i("是否加入== " + joinAiWorldG.getIsJoin());
                            // isJoin is boxed and may be null. Only a value of exactly 1 joins
                            // directly. Null or any other value opens the join screen.
                            if (joinAiWorldG.getIsJoin() != null && joinAiWorldG.getIsJoin() == 1) {
                                network_joinAiWorldG(joinAiWorldG);
                            } else {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setAvatarAiWorldGResponse(joinAiWorldG);
                                if (addRole != null) {
                                    // The role is attached so the join screen works with the same
                                    // role checked above.
                                    carryData.setAddRole(addRole);
                                }
                                if (avatarAiWorldGResponseList != null) {
                                    carryData.setAvatarAiWorldGResponseList(avatarAiWorldGResponseList);
                                }
                                // The join screen receives the whole world list plus this
                                // position. Position must index that same list.
                                carryData.setPosition(position);
                                IntentData.startNewActivityForResult(getActivity(), Act_JoinGame.class, carryData);
                            }
                        } else {
                            // The left button opens the novice modelling screen. The right button
                            // has no action of its own.
                            ConfirmDialog dialog = new ConfirmDialog(getContext(), 275, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {

                                @Override
                                public void doLeftJob() {
                                    // The role creation screen starts with an empty carry object.
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                                }

                                @Override
                                public void doRightJob() {

                                }
                            });
                            dialog.show();
                        }
                    } else {

                        // Not logged in leads to the login screen with login type 11, set before
                        // launching.
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setLoginType(11);
                        IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                    }
                }
                // Always returns false, whichever branch ran.
                return false;
            }

        });


        // The pair-room click routes by live type and by whether the entityUser field is set. It
        // never checks isHasLogin().
        adapterHomePairRoom.setSelectedListener(new Adapter_Home_Pair_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object obj, boolean isFocus) {

                Entity_SelectPartyList room = (Entity_SelectPartyList) obj;
                if (room != null) {
                    // The constant is compared first, so a null liveType matches neither branch.
                    // Any other live type is ignored.
                    if ("piaLive".equals(room.getLiveType())) {
                        // Member or visitor join is decided by the entityUser field, not by
                        // isHasLogin(). While the field is still null, the visitor join is used
                        // even if a login exists.
                        if (entityUser != null)
                            network_joinLiveRoom(room.getRoomId());
                        else {
                            network_joinLiveRoomByVisitor(room.getRoomId());
                        }
                    } else if ("avatarLive".equals(room.getLiveType())) {
                        // Same rule as the piaLive branch. Only a non-null entityUser field takes
                        // the member join.
                        if (entityUser != null)
                            network_modellingJoinLiveRoom(room.getRoomId());
                        else {
                            // The visitor path first starts a new NettyServer and gives it and the
                            // shared NettyClient instance this fragment's handler. This happens
                            // before the join request goes out, so traffic arriving during the
                            // join already has somewhere to go. Every visitor click on an avatar
                            // room creates and starts another server.
                            NettyServer nettyServer = new NettyServer();
                            nettyServer.setHandler(handler);
                            nettyServer.startServer();
                            NettyClient nettyClient = NettyClient.getInstance();
                            nettyClient.setHandler(handler);
                            network_touristJoinLiveRoomByVisitor(room.getRoomId());
                        }

                    }
                }
                // Always returns false, whichever branch ran.
                return false;
            }

            @Override
            public boolean onItemBannerSelected(int position, Object obj) {
                // Banner selection in the pair-room list is not handled and always returns false.
                return false;
            }
        });

        // The sub-world click requires a login, then at least one bound account name, then a
        // stored role. Each missing step opens the matching screen instead.
        adapterHomeSubWorldList.setSelectedListener(new Adapter_Home_SubWorld_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object obj, boolean isFocus) {
                if (VCApplication.getInstance().isHasLogin()) {
                    // This local entityUser shadows the field of the same name. Here the user
                    // always comes from the application, not from the field the pair-room handler
                    // reads.
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    List<Entity_UserName_DB> entity_userNameList = null;
                    String userName = null, calnonorNo = null;
                    // A user whose id is 0 or less is treated like one without name entries and is
                    // sent to binding.
                    if (entityUser != null && entityUser.getUserId() > 0) {
                        entity_userNameList = entityUser.getUserNameResponseList();
                    }

                    // A null or empty name list skips the loop and goes straight to the binding
                    // guide.
                    if (entity_userNameList != null && entity_userNameList.size() > 0) {
                        // name types 30 and 40 are the bound account names; without either one the user must bind first
                        for (int i = 0; i < entity_userNameList.size(); i++) {
                            Entity_UserName_DB entityUserNameDb = entity_userNameList.get(i);
                            // If several entries share a name type, the last one in the list wins.
                            switch (entityUserNameDb.getNameType()) {
                                case 30:
                                    userName = entityUserNameDb.getUserName();
                                    break;
                                case 40:
                                    calnonorNo = entityUserNameDb.getUserName();
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Either bound name alone is enough to continue. Binding starts only when
                        // both are blank.
                        if (StringUtil.isBlank(userName) && StringUtil.isBlank(calnonorNo)) {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                        } else {

                            // The item is cast without a type check, so this adapter must only
                            // ever hand over Entity_Home_SubWorld objects.
                            Entity_Home_SubWorld entity_home_subWorld = (Entity_Home_SubWorld) obj;
                            // addRole is the field last written by the worldline handler. If no
                            // role is stored there or its id is 0 or less, the user is sent to the
                            // novice modelling screen instead of the world details.
                            if (addRole != null && addRole.getAvatarRoleId() > 0) {
                                // Only the world id and name are taken from the clicked item. The
                                // top role is the user's stored role.
                                Entity_Sub_World temp_subWorld = new Entity_Sub_World();
                                temp_subWorld.setAvatarWorldId(entity_home_subWorld.getAvatarWorldId());
                                temp_subWorld.setWorldName(entity_home_subWorld.getWorldName());
                                temp_subWorld.setTopRoleId(addRole.getAvatarRoleId());


                                // Only the role id, name and sex go into a new Entity_AddRole. The
                                // stored role object itself is not passed on.
                                Entity_AddRole role = new Entity_AddRole();
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                role.setAvatarRoleId(addRole.getAvatarRoleId());
                                role.setName(addRole.getName());
                                role.setSex(addRole.getSex());

                                carryData.setAddRole(role);
                                carryData.setTemp_SubWorld(temp_subWorld);
                                IntentData.startNewActivity(getActivity(), Act_Sub_WorldDetails.class, carryData);
                            } else {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                            }
                        }
                    } else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                    }

                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                }
                // Always returns false, whichever branch ran.
                return false;
            }
        });
        // The banner click maps the clicked position to bannerList. It then opens either a web
        // link or a destination chosen by the JSON in linkUrl.
        adapterHomeMainBanner.setSelectedListener(new Adapter_Home_Main_Banner.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object obj, boolean isFocus) {

                // Any failure while handling the banner is caught and only printed, and the click
                // then does nothing more. Failures include malformed JSON, a non-numeric bannerId,
                // a null bannerType value and a bad index.
                try {

                    if (bannerList != null && bannerList.size() > 0) {
                        // This guards only the upper bound. A negative position passes and throws
                        // in get, which the catch absorbs.
                        if (position < bannerList.size()) {
                            Entity_Mall_Banner entityMallBanner = bannerList.get(position);
                            if (entityMallBanner != null) {
                                // A link that passes isLegalLink opens in the web view with the
                                // app name as title. Anything else may still be a JSON jump
                                // descriptor.
                                if (StringUtil.isLegalLink(entityMallBanner.getLinkUrl())) {
                                    Unified_WebView_Util webUtil = new Unified_WebView_Util(getActivity());
                                    webUtil.loadWapUrl(getString(R.string.app_name), entityMallBanner.getLinkUrl());
                                } else {
                                    LogManager.d("banner.linkUrl() is \n" + entityMallBanner.getLinkUrl());

                                    // The text is parsed as a JSON object only when it is not
                                    // blank and judgeJsonFormat returns 1. Any other text is only
                                    // logged.
                                    if (StringUtil.isNotBlank(entityMallBanner.getLinkUrl()) && StringUtil.judgeJsonFormat(entityMallBanner.getLinkUrl()) == 1) {

                                        JSONObject jsonObject = JSONObject.parseObject(entityMallBanner.getLinkUrl());

                                        // A JSON object without bannerType does nothing.
                                        if (jsonObject.containsKey("bannerType")) {
                                            String bannerType = jsonObject.getString("bannerType");
                                            LogManager.i("bannerType " + bannerType);
                                            long jumpID = 0;
                                            if (jsonObject.containsKey("bannerId")) {
                                                // bannerId is read back as text and then parsed. A
                                                // JSON number 42 and a JSON string "42" both give
                                                // 42L. A missing bannerId leaves jumpID at 0, and
                                                // every destination below then receives 0.
                                                jumpID = Long.parseLong(jsonObject.getString("bannerId"));
                                                LogManager.i("bannerId " + jumpID);
                                            }

                                            // bannerType is matched exactly and case-sensitively,
                                            // including the mixed-case "VipRecharge". An unknown
                                            // type does nothing. A key that is present with a null
                                            // value makes equals throw, which ends in the catch.
                                            if (bannerType.equals("SUBJECT")) {
                                                Entity_Subject entitySubject = new Entity_Subject();
                                                entitySubject.setSubjectId(jumpID);
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                carryData.setEntity_subject(entitySubject);
                                                IntentData.startNewActivity(getActivity(), Act_Subject_Details.class, carryData);
                                            } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                carryData.setUserID(jumpID);
                                                IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class, carryData);
                                            } else if (bannerType.equals("POSTS")) {
                                                getPostsDetailById(jumpID);
                                            } else if (bannerType.equals("THEATRE")) {
                                                TheatreRequest(jumpID);
                                            } else if (bannerType.equals("SPECIALIP")) {
                                                Entity_Subject entitySubject = new Entity_Subject();
                                                entitySubject.setSubjectId(jumpID);
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                carryData.setEntity_subject(entitySubject);
                                                IntentData.startNewActivity(getActivity(), Act_Special_New_IP_VersionOne.class, carryData);
                                            } else if (bannerType.equals("MALL")) {
                                                // MALL, USERTASK, RECHARGE, PACKAGE, DRAW and
                                                // SHOPPING each repeat the same gate as the
                                                // sub-world handler. Not logged in leads to login.
                                                // No valid user id or no name entries leads to
                                                // binding. Neither bound name leads to binding.
                                                // Otherwise the target opens. A change to the gate
                                                // has to be made in every copy.
                                                String userName = null, calnonorNo = null;
                                                if (VCApplication.getInstance().isHasLogin()) {
                                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                    List<Entity_UserName_DB> entity_userNameList = null;
                                                    if (entityUser != null && entityUser.getUserId() > 0) {
                                                        entity_userNameList = entityUser.getUserNameResponseList();
                                                    }
                                                    if (entity_userNameList != null && entity_userNameList.size() > 0) {
                                                        for (int i = 0; i < entity_userNameList.size(); i++) {
                                                            Entity_UserName_DB entityUserNameDb = entity_userNameList.get(i);
                                                            switch (entityUserNameDb.getNameType()) {
                                                                case 30:
                                                                    userName = entityUserNameDb.getUserName();
                                                                    break;
                                                                case 40:
                                                                    calnonorNo = entityUserNameDb.getUserName();
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                        if (StringUtil.isBlank(userName) && StringUtil.isBlank(calnonorNo)) {
                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                        } else {
                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            // Mall, recharge, knapsack, shopping and VIP
                                                            // recharge all share request code 7788. A result
                                                            // handler keyed on the code alone reacts the same
                                                            // way to each of them.
                                                            IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, carryData, 7788);
                                                        }
                                                    } else {
                                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                    }
                                                } else {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    carryData.setLoginType(11);
                                                    // Login from a banner is started with request code
                                                    // 1010. The worldline and sub-world handlers start
                                                    // login without a request code.
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                                }

                                            } else if (bannerType.equals("USERTASK")) {
                                                String userName = null, calnonorNo = null;
                                                if (VCApplication.getInstance().isHasLogin()) {
                                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                    List<Entity_UserName_DB> entity_userNameList = null;
                                                    if (entityUser != null && entityUser.getUserId() > 0) {
                                                        entity_userNameList = entityUser.getUserNameResponseList();
                                                    }
                                                    if (entity_userNameList != null && entity_userNameList.size() > 0) {
                                                        for (int i = 0; i < entity_userNameList.size(); i++) {
                                                            Entity_UserName_DB entityUserNameDb = entity_userNameList.get(i);
                                                            switch (entityUserNameDb.getNameType()) {
                                                                case 30:
                                                                    userName = entityUserNameDb.getUserName();
                                                                    break;
                                                                case 40:
                                                                    calnonorNo = entityUserNameDb.getUserName();
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                        if (StringUtil.isBlank(userName) && StringUtil.isBlank(calnonorNo)) {
                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                        } else {
                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            IntentData.startNewActivity(getActivity(), Act_User_Task.class, carryData);
                                                        }
                                                    } else {
                                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                    }
                                                } else {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    carryData.setLoginType(11);
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                                }

                                            } else if (bannerType.equals("RECHARGE")) {

                                                String userName = null, calnonorNo = null;
                                                if (VCApplication.getInstance().isHasLogin()) {
                                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                    List<Entity_UserName_DB> entity_userNameList = null;
                                                    if (entityUser != null && entityUser.getUserId() > 0) {
                                                        entity_userNameList = entityUser.getUserNameResponseList();
                                                    }
                                                    if (entity_userNameList != null && entity_userNameList.size() > 0) {
                                                        for (int i = 0; i < entity_userNameList.size(); i++) {
                                                            Entity_UserName_DB entityUserNameDb = entity_userNameList.get(i);
                                                            switch (entityUserNameDb.getNameType()) {
                                                                case 30:
                                                                    userName = entityUserNameDb.getUserName();
                                                                    break;
                                                                case 40:
                                                                    calnonorNo = entityUserNameDb.getUserName();
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                        if (StringUtil.isBlank(userName) && StringUtil.isBlank(calnonorNo)) {
                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                        } else {

                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, carryData, 7788);
                                                        }
                                                    } else {
                                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                    }
                                                } else {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    carryData.setLoginType(11);
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                                }

                                            } else if (bannerType.equals("PACKAGE")) {

                                                String userName = null, calnonorNo = null;
                                                if (VCApplication.getInstance().isHasLogin()) {
                                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                    List<Entity_UserName_DB> entity_userNameList = null;
                                                    if (entityUser != null && entityUser.getUserId() > 0) {
                                                        entity_userNameList = entityUser.getUserNameResponseList();
                                                    }
                                                    if (entity_userNameList != null && entity_userNameList.size() > 0) {
                                                        for (int i = 0; i < entity_userNameList.size(); i++) {
                                                            Entity_UserName_DB entityUserNameDb = entity_userNameList.get(i);
                                                            switch (entityUserNameDb.getNameType()) {
                                                                case 30:
                                                                    userName = entityUserNameDb.getUserName();
                                                                    break;
                                                                case 40:
                                                                    calnonorNo = entityUserNameDb.getUserName();
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                        if (StringUtil.isBlank(userName) && StringUtil.isBlank(calnonorNo)) {
                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                        } else {

                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            IntentData.startNewActivityForResult(getContext(), Act_Personal_Knapsack.class, carryData, 7788);
                                                        }
                                                    } else {
                                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                    }
                                                } else {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    carryData.setLoginType(11);
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                                }

                                            } else if (bannerType.equals("POINTSMALL")) {

                                                // Points mall has no login or binding gate. The
                                                // current user is attached only when one exists.
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                if (entityUser != null) carryData.setEntityUser(entityUser);
                                                IntentData.startNewActivity(getActivity(), Act_Integral_Home.class, carryData);

                                            } else if (bannerType.equals("DRAW")) {

                                                // Lucky draw is gated exactly like the other
                                                // account-bound banner types.
                                                String userName = null, calnonorNo = null;
                                                if (VCApplication.getInstance().isHasLogin()) {
                                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                    List<Entity_UserName_DB> entity_userNameList = null;
                                                    if (entityUser != null && entityUser.getUserId() > 0) {
                                                        entity_userNameList = entityUser.getUserNameResponseList();
                                                    }
                                                    if (entity_userNameList != null && entity_userNameList.size() > 0) {
                                                        for (int i = 0; i < entity_userNameList.size(); i++) {
                                                            Entity_UserName_DB entityUserNameDb = entity_userNameList.get(i);
                                                            switch (entityUserNameDb.getNameType()) {
                                                                case 30:
                                                                    userName = entityUserNameDb.getUserName();
                                                                    break;
                                                                case 40:
                                                                    calnonorNo = entityUserNameDb.getUserName();
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                        if (StringUtil.isBlank(userName) && StringUtil.isBlank(calnonorNo)) {
                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                        } else {
                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            IntentData.startNewActivity(getActivity(), Act_LuckDraw.class, carryData);
                                                        }
                                                    } else {
                                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                    }
                                                } else {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    carryData.setLoginType(11);
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                                }

                                            } else if (bannerType.equals("SHOPPING")) {
                                                String userName = null, calnonorNo = null;
                                                if (VCApplication.getInstance().isHasLogin()) {
                                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                    List<Entity_UserName_DB> entity_userNameList = null;
                                                    if (entityUser != null && entityUser.getUserId() > 0) {
                                                        entity_userNameList = entityUser.getUserNameResponseList();
                                                    }
                                                    if (entity_userNameList != null && entity_userNameList.size() > 0) {
                                                        for (int i = 0; i < entity_userNameList.size(); i++) {
                                                            Entity_UserName_DB entityUserNameDb = entity_userNameList.get(i);
                                                            switch (entityUserNameDb.getNameType()) {
                                                                case 30:
                                                                    userName = entityUserNameDb.getUserName();
                                                                    break;
                                                                case 40:
                                                                    calnonorNo = entityUserNameDb.getUserName();
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                        if (StringUtil.isBlank(userName) && StringUtil.isBlank(calnonorNo)) {
                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                        } else {
                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, carryData, 7788);
                                                        }
                                                    } else {
                                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                    }
                                                } else {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    carryData.setLoginType(11);
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                                }

                                            } else if (bannerType.equals("POWER")) {
                                                // POWER opens no screen itself. It posts an event
                                                // naming Fragment_Tab_Home_PersonalCenter by its
                                                // simple class name with the power flag set to 1.
                                                // Renaming that class changes the string that is
                                                // posted.
                                                IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                                                intentJumpEvent.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
                                                intentJumpEvent.setIsShowPower(1);
                                                EventBus.getDefault().post(intentJumpEvent);

                                            } else if (bannerType.equals("VipRecharge")) {
                                                // VIP recharge opens without any login or binding
                                                // check.
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(getActivity(), Act_Vip_Recharge.class, carryData, 7788);

                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after success and after a caught exception alike, and always returns
                // false.
                return false;
            }
        });
    }
}
