/*
 * Shows a fan leaderboard for one avatar role. The role arrives in the launching intent, the
 * ranking is requested from initData, and the result fills both a three-place podium and a
 * RecyclerView adapter. getCurrentIntent stores the role in to_avatarHouse, initView binds the
 * views and creates the adapter, and initListener wires the clicks, so the adapter must exist
 * before initListener runs. The network callback refills fansRankingList, which onClick later
 * reads by index to open a fan's personal page or the full fan screen. Podium slots with no fan
 * show vacancy text and hide their value labels.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_FansRanking;
import com.calnonor.app.datamodel.Entity_To_AvatarHouse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarFansTopList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.adapter.Adapter_FansRanking;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so one onClick handles the back button, the all-fans
 * link and the three podium avatars by comparing view ids.
 */
public class Act_FansRanking extends Base_Activity implements View.OnClickListener {

    /**
     * Back arrow; clicking it finishes this activity.
     */
    private AppCompatImageView img_fans_ranking_back;
    /**
     * Podium avatars for ranks one, two and three. They are filled from list indexes 0, 1 and 2,
     * and clicking one opens that fan's home page.
     */
    private View_CustomRoundHeadView item_crv_modelling_home_friends_one;
    private View_CustomRoundHeadView item_crv_modelling_home_friends_two;
    private View_CustomRoundHeadView item_crv_modelling_home_friends_three;
    /**
     * Labels that show each podium fan's feel value. They and their title labels are hidden when
     * the slot has no fan.
     */
    private AppCompatTextView tv_Favor_ability_one, tv_Favor_ability_two, tv_Favor_ability_three;
    private AppCompatTextView tv_friendsName_one, tv_friendsName_two, tv_friendsName_three;
    private AppCompatTextView tv_Favor_ability_oneTitle, tv_Favor_ability_twoTitle, tv_Favor_ability_threeTitle;
    /**
     * Receives adapterFansRanking in initView. The adapter gets the whole fetched list, the top
     * three included.
     */
    private RecyclerView rec_fans_rankingList;
    private Adapter_FansRanking adapterFansRanking;
    /**
     * Starts empty and is refilled in place by each successful response. onClick checks its size
     * before indexing, so clicks made before the data arrives do nothing.
     */
    private List<Entity_FansRanking> fansRankingList = new ArrayList<>();
    private AppCompatTextView tv_all_fans;
    //角色数据
    private Entity_To_AvatarHouse to_avatarHouse;


    /**
     * Runs before the data is requested: to_avatarHouse must be set here for the request to carry
     * a role id. If the intent has no "INTENT_MODEL" parcel, to_avatarHouse stays null and later
     * code takes its null branches.
     */
    @Override
    protected void getCurrentIntent() {
        Intent intent = getIntent();
        // The parcel key must match the one the launching screen uses, or the role data is
        // silently absent.
        BaseIntent_CarryData baseIntent_carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null) {
            to_avatarHouse = baseIntent_carryData.getTo_avatarHouse();
        }
    }


    /**
     * Binds every view by id and creates the adapter. initListener calls setSelectedListener on
     * that adapter, so this has to run first.
     */
    @Override
    protected void initView() {
        img_fans_ranking_back = findViewById(R.id.img_fans_ranking_back);
        item_crv_modelling_home_friends_one = findViewById(R.id.item_crv_modelling_home_friends_one);
        item_crv_modelling_home_friends_two = findViewById(R.id.item_crv_modelling_home_friends_two);
        item_crv_modelling_home_friends_three = findViewById(R.id.item_crv_modelling_home_friends_three);
        tv_Favor_ability_one = findViewById(R.id.tv_Favor_ability_one);
        tv_Favor_ability_two = findViewById(R.id.tv_Favor_ability_two);
        tv_Favor_ability_three = findViewById(R.id.tv_Favor_ability_three);
        tv_friendsName_one = findViewById(R.id.tv_friendsName_one);
        tv_friendsName_two = findViewById(R.id.tv_friendsName_two);
        tv_friendsName_three = findViewById(R.id.tv_friendsName_three);
        tv_Favor_ability_oneTitle = findViewById(R.id.tv_Favor_ability_oneTitle);
        tv_Favor_ability_twoTitle = findViewById(R.id.tv_Favor_ability_twoTitle);
        tv_Favor_ability_threeTitle = findViewById(R.id.tv_Favor_ability_threeTitle);
        rec_fans_rankingList = findViewById(R.id.rec_fans_rankingList);
        adapterFansRanking = new Adapter_FansRanking(this);
        rec_fans_rankingList.setAdapter(adapterFansRanking);
        tv_all_fans = findViewById(R.id.tv_all_fans);
    }

    /**
     * Data loading is a single network call; onResumeData does not repeat it.
     */
    @Override
    protected void initData() {
        network_selectAvatarFansTopList();
    }

    /**
     * Registers this activity for the five clickable views and a selection listener on the adapter
     * for list rows.
     */
    @Override
    protected void initListener() {
        img_fans_ranking_back.setOnClickListener(this);
        item_crv_modelling_home_friends_one.setOnClickListener(this);
        item_crv_modelling_home_friends_two.setOnClickListener(this);
        item_crv_modelling_home_friends_three.setOnClickListener(this);
        tv_all_fans.setOnClickListener(this);
        // A selected row opens that fan's personal page. Its user id goes into a
        // BaseIntent_CarryData, the same way the podium avatars do it in onClick.
        adapterFansRanking.setSelectedListener(new Adapter_FansRanking.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object data) {
                Entity_FansRanking itemFansRanking=(Entity_FansRanking) data;
                // A null row object is ignored and no screen is opened.
                if (itemFansRanking!=null){
                    BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
                    baseIntent_carryData.setUserID(itemFansRanking.getUserId());
                    IntentData.startNewActivityForResult(Act_FansRanking.this,Act_Personal_HomePage.class,baseIntent_carryData);
                }
                return false;
            }
        });
    }

    /**
     * 获取角色粉丝排行榜
     */
    private void network_selectAvatarFansTopList() {
        // The request always goes out. The role id is set only when a role came in the intent with
        // a positive id; otherwise the request is sent without one.
        Network_SelectAvatarFansTopList selectAvatarFansTopList = new Network_SelectAvatarFansTopList();
        if (to_avatarHouse != null && to_avatarHouse.getAvatarRoleId() > 0) {
            selectAvatarFansTopList.setAvatarRoleId(to_avatarHouse.getAvatarRoleId());
        }
        // Callbacks run with this activity still referenced, so the view fields set in initView
        // are used directly inside onSuccess.
        RequestManager.getInstance().requestListDataByGet(getContext(), selectAvatarFansTopList, Entity_FansRanking.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object support, String response) {
                // Serializes data.getData() back to a JSON string, then parses it as an array of
                // Entity_FansRanking. A response holding a JSON array of three objects becomes a
                // three-element list; a null result is handled below.
                List<Entity_FansRanking> tempFansRankingList = JSON.parseArray(JSON.toJSONString(data.getData()), Entity_FansRanking.class);
                // Reuses the same list object instead of replacing it. This keeps the reference
                // the adapter and onClick use, and it clears stale entries from an earlier
                // response.
                if (fansRankingList == null) {
                    fansRankingList = new ArrayList<>();
                } else {
                    fansRankingList.clear();
                }
                // Copies entries only when the parsed list is non-null and non-empty, so an empty
                // or missing result leaves fansRankingList empty.
                if (tempFansRankingList != null && tempFansRankingList.size() > 0) {
                    fansRankingList.addAll(tempFansRankingList);
                }
                // The adapter is handed the list only when it has entries. An empty result does
                // not call setData.
                if (fansRankingList != null && fansRankingList.size() > 0) {
                    adapterFansRanking.setData(fansRankingList);
                }
                //判断top3
                if (fansRankingList.size() > 2) {
                    // Three or more fans: all three podium slots are made visible and filled. With
                    // five fans, indexes 0 to 2 go on the podium and all five go to the adapter.
                    item_crv_modelling_home_friends_one.setVisibility(View.VISIBLE);
                    tv_friendsName_one.setVisibility(View.VISIBLE);
                    tv_Favor_ability_one.setVisibility(View.VISIBLE);
                    tv_Favor_ability_oneTitle.setVisibility(View.VISIBLE);
                    item_crv_modelling_home_friends_two.setVisibility(View.VISIBLE);
                    tv_friendsName_two.setVisibility(View.VISIBLE);
                    tv_Favor_ability_two.setVisibility(View.VISIBLE);
                    tv_Favor_ability_twoTitle.setVisibility(View.VISIBLE);
                    tv_friendsName_three.setVisibility(View.VISIBLE);
                    item_crv_modelling_home_friends_three.setVisibility(View.VISIBLE);
                    tv_Favor_ability_three.setVisibility(View.VISIBLE);
                    tv_Favor_ability_threeTitle.setVisibility(View.VISIBLE);
                    // Index 0 is rank one, so the list is assumed to arrive already sorted by the
                    // server.
                    tv_friendsName_one.setText(fansRankingList.get(0).getUserNickName());
                    // Concatenating with an empty string turns the feel value into text, so
                    // setText takes it as a CharSequence rather than as a resource id.
                    tv_Favor_ability_one.setText("" + fansRankingList.get(0).getFeelValue());
                    tv_friendsName_three.setText(fansRankingList.get(2).getUserNickName());
                    tv_Favor_ability_three.setText("" + fansRankingList.get(2).getFeelValue());
                    tv_friendsName_two.setText(fansRankingList.get(1).getUserNickName());
                    tv_Favor_ability_two.setText("" + fansRankingList.get(1).getFeelValue());
                    // Glide loads the avatar only for a non-blank URL. It shows the default head
                    // icon while loading and on error; with a blank URL the view keeps its current
                    // image.
                    if (StringUtil.isNotBlank(fansRankingList.get(0).getUserHeadUrl()) && StringUtil.isNotBlank(fansRankingList.get(0).getUserHeadUrl())) {
                        Glide.with(Act_FansRanking.this)
                                .load(fansRankingList.get(0).getUserHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon).into(item_crv_modelling_home_friends_one);
                    }
                    if (StringUtil.isNotBlank(fansRankingList.get(1).getUserHeadUrl()) && StringUtil.isNotBlank(fansRankingList.get(1).getUserHeadUrl())) {
                        Glide.with(Act_FansRanking.this)
                                .load(fansRankingList.get(1).getUserHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon).into(item_crv_modelling_home_friends_two);
                    }
                    if (StringUtil.isNotBlank(fansRankingList.get(2).getUserHeadUrl()) && StringUtil.isNotBlank(fansRankingList.get(2).getUserHeadUrl())) {
                        Glide.with(Act_FansRanking.this)
                                .load(fansRankingList.get(2).getUserHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon).into(item_crv_modelling_home_friends_three);
                    }
                } else if (fansRankingList.size() > 1) {
                    // Exactly two fans: slots one and two are shown and filled, while slot three
                    // gets vacancy text and its value labels are made invisible.
                    item_crv_modelling_home_friends_one.setVisibility(View.VISIBLE);
                    tv_friendsName_one.setVisibility(View.VISIBLE);
                    tv_Favor_ability_one.setVisibility(View.VISIBLE);
                    tv_Favor_ability_oneTitle.setVisibility(View.VISIBLE);
                    item_crv_modelling_home_friends_two.setVisibility(View.VISIBLE);
                    tv_friendsName_two.setVisibility(View.VISIBLE);
                    tv_Favor_ability_two.setVisibility(View.VISIBLE);
                    tv_Favor_ability_twoTitle.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the empty slot's space, so the podium
                    // layout does not shift.
                    tv_friendsName_three.setText("暂缺");
                    tv_Favor_ability_three.setVisibility(View.INVISIBLE);
                    tv_Favor_ability_threeTitle.setVisibility(View.INVISIBLE);

                    tv_friendsName_two.setText(fansRankingList.get(1).getUserNickName());
                    tv_Favor_ability_two.setText("" + fansRankingList.get(1).getFeelValue());
                    tv_friendsName_one.setText(fansRankingList.get(0).getUserNickName());
                    tv_Favor_ability_one.setText("" + fansRankingList.get(0).getFeelValue());
                    if (StringUtil.isNotBlank(fansRankingList.get(0).getUserHeadUrl()) && StringUtil.isNotBlank(fansRankingList.get(0).getUserHeadUrl())) {
                        Glide.with(Act_FansRanking.this)
                                .load(fansRankingList.get(0).getUserHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon).into(item_crv_modelling_home_friends_one);
                    }
                    if (StringUtil.isNotBlank(fansRankingList.get(1).getUserHeadUrl()) && StringUtil.isNotBlank(fansRankingList.get(1).getUserHeadUrl())) {
                        Glide.with(Act_FansRanking.this)
                                .load(fansRankingList.get(1).getUserHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon).into(item_crv_modelling_home_friends_two);
                    }
                } else if (fansRankingList.size() > 0) {
                    // Exactly one fan: only slot one is filled, and slots two and three show
                    // vacancy text with hidden value labels.
                    item_crv_modelling_home_friends_one.setVisibility(View.VISIBLE);
                    tv_friendsName_one.setVisibility(View.VISIBLE);
                    tv_Favor_ability_one.setVisibility(View.VISIBLE);
                    tv_Favor_ability_oneTitle.setVisibility(View.VISIBLE);
                    tv_friendsName_two.setText("暂缺");
                    tv_Favor_ability_two.setVisibility(View.INVISIBLE);
                    tv_Favor_ability_twoTitle.setVisibility(View.INVISIBLE);
                    tv_friendsName_three.setText("暂缺");
                    tv_Favor_ability_three.setVisibility(View.INVISIBLE);
                    tv_Favor_ability_threeTitle.setVisibility(View.INVISIBLE);
                    tv_friendsName_one.setText(fansRankingList.get(0).getUserNickName());
                    tv_Favor_ability_one.setText("" + fansRankingList.get(0).getFeelValue());
                    if (StringUtil.isNotBlank(fansRankingList.get(0).getUserHeadUrl()) && StringUtil.isNotBlank(fansRankingList.get(0).getUserHeadUrl())) {
                        Glide.with(Act_FansRanking.this)
                                .load(fansRankingList.get(0).getUserHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon).into(item_crv_modelling_home_friends_one);
                    }
                } else {
                    // No fans: all three names show vacancy text and every value label is hidden.
                    // The avatar views are not changed here.
                    tv_friendsName_one.setText("暂缺");
                    tv_Favor_ability_one.setVisibility(View.INVISIBLE);
                    tv_Favor_ability_oneTitle.setVisibility(View.INVISIBLE);
                    tv_friendsName_two.setText("暂缺");
                    tv_Favor_ability_two.setVisibility(View.INVISIBLE);
                    tv_Favor_ability_twoTitle.setVisibility(View.INVISIBLE);
                    tv_friendsName_three.setText("暂缺");
                    tv_Favor_ability_three.setVisibility(View.INVISIBLE);
                    tv_Favor_ability_threeTitle.setVisibility(View.INVISIBLE);
                }
            }

            // A timeout leaves the list and podium as they were, so an earlier successful result
            // stays on screen.
            @Override
            public void onTimeOut() {

            }

            // A failed response also changes nothing, and fansRankingList keeps its previous
            // contents.
            @Override
            public void onFailure(Response_JsonModel errData, Object support, String response) {

            }
        }, true, true, true);
    }


    /**
     * Clicks are dispatched by view id, and an id not listed here is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_fans_ranking_back) {
            //返回键
            finish();
        } else if (id == R.id.tv_all_fans) {
            // Builds the carry data for the full fan list screen, passing this role's id and name
            // plus fixed position and activity-type values.
            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
            Entity_AvatarHouse avatarHouseData = new Entity_AvatarHouse();
            // Reads to_avatarHouse from getCurrentIntent; if the intent did not carry the avatar
            // data, nothing is copied. Only the role id and name are copied into a new
            // Entity_AvatarHouse for the friends screen.
            if (to_avatarHouse != null) {
                // Without a role, avatarHouseData is still sent, but with its default fields.
                avatarHouseData.setAvatarRoleId(to_avatarHouse.getAvatarRoleId());
                avatarHouseData.setName(to_avatarHouse.getName());
            }
            baseIntent_carryData.setAvatarHouse(avatarHouseData);
            baseIntent_carryData.setPosition(2);
            baseIntent_carryData.setActivityType(false);
            IntentData.startNewActivityForResult(this, Act_Modelling_Friends.class, baseIntent_carryData);
        } else if (id == R.id.item_crv_modelling_home_friends_one) {
            // Opens rank one's page only if that entry exists and has a positive user id. A tap
            // before the data loads, or on an empty list, does nothing.
            if (fansRankingList.size() > 0 && fansRankingList.get(0).getUserId() > 0) {
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                baseIntent_carryData.setUserID(fansRankingList.get(0).getUserId());
                IntentData.startNewActivityForResult(this, Act_Personal_HomePage.class, baseIntent_carryData);
            }

        } else if (id == R.id.item_crv_modelling_home_friends_two) {
            // Same check for rank two: it needs at least two entries.
            if (fansRankingList.size() > 1 && fansRankingList.get(1).getUserId() > 0) {
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                baseIntent_carryData.setUserID(fansRankingList.get(1).getUserId());
                IntentData.startNewActivityForResult(this, Act_Personal_HomePage.class, baseIntent_carryData);
            }

        } else if (id == R.id.item_crv_modelling_home_friends_three) {
            // Same check for rank three: it needs at least three entries.
            if (fansRankingList.size() > 2 && fansRankingList.get(2).getUserId() > 0) {
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                baseIntent_carryData.setUserID(fansRankingList.get(2).getUserId());
                IntentData.startNewActivityForResult(this, Act_Personal_HomePage.class, baseIntent_carryData);
            }

        }
    }

    /**
     * Layout that holds every view id bound in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_fans_ranking;
    }

    /**
     * Nothing is refreshed when the screen resumes; the ranking is requested only from initData.
     */
    @Override
    protected void onResumeData() {

    }

}
