/*
 * Shows one user's gift box: the target user id, avatar role id and friend list come from the
 * launching intent, a GET request loads the box, and the reply fills a four-column gift grid and
 * up to three top-contributor slots. The title and the wish-list link use "my" or "Ta" wording
 * depending on whether the target id equals the logged-in user's id. That same comparison, made
 * again in onClick, picks which wish-list dialog opens. getCurrentIntent sets roleID and
 * avatarRoleId, initData sets entityUser, and later code reads them; only the network callback
 * fills fettersList and userList.
 */
package com.calnonor.app.ui.personalcentre;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_BuyRoleWish;
import com.calnonor.app.datamodel.Entity_FindPiaGiftBox;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.TopUserListBean;
import com.calnonor.app.datamodel.UserGiftListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindPiaGiftBox;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.personalcentre.dialog.Dialog_MyWishList;
import com.calnonor.app.ui.personalcentre.dialog.Dialog_WishList;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_OthersGift;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.IntentData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for the back arrow and the wish-list link, which are told apart
 * by view id in onClick.
 */
public class Act_Game_OthersGiftList extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_go_back;
    private AppCompatTextView tv_wish, tv_dialog_title,dialog_tv_item_name1,dialog_tv_item_name2,dialog_tv_item_name3,dialog_item_tv_Contribution_value1,dialog_item_tv_Contribution_value2,dialog_item_tv_Contribution_value3;
    private ConstraintLayout rl_bg;
    private RecyclerView rv_dialog_Gift_List;
    /**
     * Gifts shown in the grid; the success callback clears and refills it, then the adapter gets
     * this same list object through topCards.
     */
    private List<UserGiftListBean> fettersList = new ArrayList<>();
    private Entity_User entityUser;
    private Adapter_Game_OthersGift adapterGameOthersGift;
    /**
     * Boxed so that null can mean the intent carried no data; initData and the wish-list branch of
     * onClick both stop while it is null.
     */
    private Long roleID;
    private long avatarRoleId;
    private LinearLayout layout_communityDetail_empty,ll_top_user;
    private RelativeLayout rl_user_click1,rl_user_click2,rl_user_click3;
    private View_CustomRoundHeadView item_game_Gift_User_headImg1,item_game_Gift_User_headImg2,item_game_Gift_User_headImg3;
    /**
     * Most recent parsed gift-box reply, replaced on each successful request.
     */
    private Entity_FindPiaGiftBox response;
    /**
     * Top contributors from the reply; only indexes 0 to 2 are shown, in three fixed slots.
     */
    private final List<TopUserListBean> userList = new ArrayList<>();
    /**
     * Only checked for null: it decides whether role name, sex and avatar role id go into the
     * homepage intent when a contributor is tapped.
     */
    private Entity_SelectFriendList friendList;
    @Override
    protected void getCurrentIntent() {
        //Activity跳转传值
        BaseIntent_CarryData data = getIntent().getParcelableExtra("INTENT_MODEL");
        // Without the "INTENT_MODEL" extra, all three fields keep their defaults, so roleID stays
        // null and no data is loaded.
        if (data != null) {
            roleID = data.getUserID();
            avatarRoleId = data.getRoleId();
            friendList = data.getSelectFriendList();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_game_others_gift_list;
    }

    @Override
    protected void initView() {
        rl_bg = findViewById(R.id.rl_bg);
        layout_communityDetail_empty = findViewById(R.id.layout_communityDetail_empty);
        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        ll_top_user = findViewById(R.id.ll_top_user);
        // The empty-state layout starts hidden, so it only shows once a reply arrives with no
        // gifts.
        layout_communityDetail_empty.setVisibility(View.GONE);
        tv_wish = findViewById(R.id.tv_wish);
        item_game_Gift_User_headImg2 = findViewById(R.id.item_game_Gift_User_headImg2);
        dialog_tv_item_name2 = findViewById(R.id.dialog_tv_item_name2);
        dialog_item_tv_Contribution_value2 = findViewById(R.id.dialog_item_tv_Contribution_value2);
        item_game_Gift_User_headImg1 = findViewById(R.id.item_game_Gift_User_headImg1);
        dialog_tv_item_name1 = findViewById(R.id.dialog_tv_item_name1);
        dialog_item_tv_Contribution_value1 = findViewById(R.id.dialog_item_tv_Contribution_value1);
        item_game_Gift_User_headImg3 = findViewById(R.id.item_game_Gift_User_headImg3);
        dialog_tv_item_name3 = findViewById(R.id.dialog_tv_item_name3);
        dialog_item_tv_Contribution_value3 = findViewById(R.id.dialog_item_tv_Contribution_value3);
        img_go_back = findViewById(R.id.img_go_back);
        rl_user_click1 = findViewById(R.id.rl_user_click1);
        rl_user_click2 = findViewById(R.id.rl_user_click2);
        rl_user_click3 = findViewById(R.id.rl_user_click3);
        rv_dialog_Gift_List = findViewById(R.id.rv_dialog_Gift_List);
        adapterGameOthersGift = new Adapter_Game_OthersGift(this);
        rv_dialog_Gift_List.setAdapter(adapterGameOthersGift);
        // Four columns, filled row by row; for example, 10 gifts take three rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_dialog_Gift_List.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initData() {
        entityUser = VCApplication.getInstance().getUserEntity();
        // Both the logged-in user and the target id are needed; if either is missing, the title,
        // link text and request are all skipped and the layout defaults stay.
        if (entityUser != null && roleID != null) {
            // Equal ids mean the viewer is looking at their own box, which switches the wording to
            // "my" (我的) instead of "Ta".
            if (entityUser.getUserId() == roleID) {
                tv_dialog_title.setText("我的礼物盒");
                tv_wish.setText("我的心愿单>");
            } else {
                tv_dialog_title.setText("Ta的礼物盒");
                tv_wish.setText("Ta的心愿单>");
            }

            // roleID is unboxed into the long parameter here, which is safe because of the null
            // check above.
            network_findPiaGiftBox(roleID);
        }
    }

    @SuppressLint("SetTextI18n")
    private void network_findPiaGiftBox(long roleID) {
        Network_FindPiaGiftBox model = new Network_FindPiaGiftBox();
        model.setUserId(roleID);
        RequestManager.getInstance().requestComDataByGet(this, model, Entity_FindPiaGiftBox.class, new RequestManager.IResponseResultCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupportModel, String json) {

                // The reply is parsed into the class passed as the third argument of the request,
                // so this cast matches it.
                response = (Entity_FindPiaGiftBox) responseSupportModel;
                if (response != null) {
                    // The list is reused instead of replaced, so the adapter and this activity
                    // keep pointing at the same object.
                    if (fettersList == null) {
                        fettersList = new ArrayList<>();
                    } else {
                        fettersList.clear();
                    }

                    // With gifts, the grid and the top-user area show and the empty layout hides;
                    // with none, the reverse happens. The top-user area is hidden whenever the
                    // gift list is empty, even if top users came back.
                    if (response.getUserGiftList().size() > 0) {
                        rv_dialog_Gift_List.setVisibility(View.VISIBLE);
                        ll_top_user.setVisibility(View.VISIBLE);
                        layout_communityDetail_empty.setVisibility(View.GONE);
                        fettersList.addAll(response.getUserGiftList());

                    } else {
                        rv_dialog_Gift_List.setVisibility(View.GONE);
                        ll_top_user.setVisibility(View.GONE);
                        layout_communityDetail_empty.setVisibility(View.VISIBLE);
                    }
                    if(response!=null){
                        // Top users are added to whatever userList already holds; the list is not
                        // cleared here.
                        if(response.getTopUserList().size()>0){
                            userList.addAll(response.getTopUserList());
                        }
                    }

                    // Each slot is filled only if the list is long enough. For example, two top
                    // users fill slots 1 and 2, and slot 3 keeps its layout defaults and gets no
                    // click listener.
                    if(userList.size()>0){
                        Glide.with(Act_Game_OthersGiftList.this).load(userList.get(0).getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_game_Gift_User_headImg1);
                        dialog_tv_item_name1.setText(userList.get(0).getNickName());
                        dialog_item_tv_Contribution_value1.setVisibility(View.VISIBLE);
                        // Text is "贡献" + value + "人气"; a popular value of 120 gives "贡献120人气".
                        dialog_item_tv_Contribution_value1.setText("贡献"+userList.get(0).getPopularValue()+"人气");
                        dialog_tv_item_name1.setTextColor(Color.parseColor("#272E36"));
                        // Entry 0, shown in headImg1, is opened by tapping rl_user_click2. The
                        // handler reads userList when tapped, not when the listener is set.
                        rl_user_click2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BaseIntent_CarryData data = new BaseIntent_CarryData();
                                Entity_AddRole role = new Entity_AddRole();
                                // Without a friend list, an empty Entity_AddRole is still sent
                                // with the user id, so the homepage gets only the id.
                                if(friendList!=null) {
                                    role.setAvatarRoleId(userList.get(0).getAvatarRoleId());
                                    role.setName(userList.get(0).getRoleName());
                                    role.setSex(userList.get(0).getRoleSex());
                                }
                                data.setAddRole(role);
                                data.setUserID(userList.get(0).getUserId());
                                IntentData.startNewActivity(Act_Game_OthersGiftList.this, Act_Personal_HomePage.class, data);
                            }
                        });
                    }
                    if(userList.size()>1){
                        Glide.with(Act_Game_OthersGiftList.this).load(userList.get(1).getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_game_Gift_User_headImg2);
                        dialog_tv_item_name2.setText(userList.get(1).getNickName());
                        dialog_item_tv_Contribution_value2.setVisibility(View.VISIBLE);
                        dialog_item_tv_Contribution_value2.setText("贡献"+userList.get(1).getPopularValue()+"人气");
                        dialog_tv_item_name2.setTextColor(Color.parseColor("#272E36"));
                        // Entry 1, shown in headImg2, is opened by tapping rl_user_click1.
                        rl_user_click1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BaseIntent_CarryData data = new BaseIntent_CarryData();
                                Entity_AddRole role = new Entity_AddRole();
                                if(friendList!=null) {
                                    role.setAvatarRoleId(userList.get(1).getAvatarRoleId());
                                    role.setName(userList.get(1).getRoleName());
                                    role.setSex(userList.get(1).getRoleSex());
                                }
                                data.setAddRole(role);
                                data.setUserID(userList.get(1).getUserId());
                                IntentData.startNewActivity(Act_Game_OthersGiftList.this, Act_Personal_HomePage.class, data);
                            }
                        });
                    }
                    if(userList.size()>2){
                        Glide.with(Act_Game_OthersGiftList.this).load(userList.get(2).getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_game_Gift_User_headImg3);
                        dialog_tv_item_name3.setText(userList.get(2).getNickName());
                        dialog_item_tv_Contribution_value3.setVisibility(View.VISIBLE);
                        dialog_item_tv_Contribution_value3.setText("贡献"+userList.get(2).getPopularValue()+"人气");
                        dialog_tv_item_name3.setTextColor(Color.parseColor("#272E36"));
                        // Entry 2, shown in headImg3, is opened by tapping rl_user_click3, which
                        // matches its slot number.
                        rl_user_click3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BaseIntent_CarryData data = new BaseIntent_CarryData();
                                Entity_AddRole role = new Entity_AddRole();
                                if(friendList!=null) {
                                    role.setAvatarRoleId(userList.get(2).getAvatarRoleId());
                                    role.setName(userList.get(2).getRoleName());
                                    role.setSex(userList.get(2).getRoleSex());
                                }
                                data.setAddRole(role);
                                data.setUserID(userList.get(2).getUserId());
                                IntentData.startNewActivity(Act_Game_OthersGiftList.this, Act_Personal_HomePage.class, data);
                            }
                        });
                    }

                    // Runs after the gift list is rebuilt, so the adapter gets the current
                    // contents; it also runs when the list is empty, and the grid is hidden in
                    // that case.
                    topCards();
                }

            }

            // Failure and timeout leave the screen as it was: the empty layout stays hidden and
            // nothing is filled.
            @Override
            public void onFailure(Response_JsonModel response, Object responseSupportModel, String parseData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Passes the shared fettersList reference to the adapter rather than a copy of it.
     */
    private void topCards() {
        adapterGameOthersGift.setData(fettersList);
    }

    @Override
    protected void initListener() {
        // Only these two views use the activity itself as listener; the contributor slots get
        // their own listeners once data arrives.
        img_go_back.setOnClickListener(this);
        tv_wish.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_go_back) {
            // Back just closes this screen; no result is sent to the caller.
            finish();
        } else if (view.getId() == R.id.tv_wish) {
            // entityUser is set in initData, so before that runs, or if the app has no logged-in
            // user, the wish-list link does nothing.
            if (entityUser == null || roleID == null) {
                return;
            }

            // Own box opens Dialog_MyWishList with the id, avatar role id and rl_bg. Anyone else's
            // opens Dialog_WishList, which takes an extra argument of 1.
            if (roleID == entityUser.getUserId()) {
                new Dialog_MyWishList(this, roleID, avatarRoleId, rl_bg).setSelectedCallback(new Dialog_MyWishList.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(File selectedFilePath, String type, int playerType, int isAvatarRole) {

                    }

                    @Override
                    public void onDismiss() {

                    }
                }).show();
            } else {
                new Dialog_WishList(this, roleID, 1, avatarRoleId, rl_bg).setSelectedCallback(new Dialog_WishList.OnSelectCompletedCallback() {

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onCompleted (Entity_BuyRoleWish buyRoleWish){

                    }
                }).show();
            }


        }
    }


}
