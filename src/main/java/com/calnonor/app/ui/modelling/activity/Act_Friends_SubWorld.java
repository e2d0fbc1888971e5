/*
 * Shows another user's sub-worlds as a list and opens a role-details screen for the one tapped.
 * The viewed user arrives in the INTENT_MODEL parcelable as an Entity_To_AvatarHouse, and the
 * current user's role comes from SharedPreferenceUtil; both go into the list request and into the
 * details intent. On success the GET request's callback refills sub_worldLists and passes it to
 * Adapter_Modelling_SubWorld. The adapter's item-selected callback then builds an
 * Entity_Sub_WorldAllUserList from the tapped world plus the viewed user's fields. Failures and
 * timeouts are ignored, so the list keeps whatever it showed before.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_Sub_WorldList;
import com.calnonor.app.datamodel.Entity_To_AvatarHouse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectOtherWorldList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_SubWorld;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人子世界列表
 */
public class Act_Friends_SubWorld extends Base_Activity implements View.OnClickListener {

    /**
     * Viewed user's avatar data, set only in getCurrentIntent; it stays null when the intent
     * carries no INTENT_MODEL, and the list request then goes out without a find-role id.
     */
    private Entity_To_AvatarHouse to_avatarHouse;
    private RecyclerView rec_my_subWorld_list;
    private Adapter_Modelling_SubWorld adapterModellingSubWorld;
    private AppCompatImageView img_subWorld_details_back;

    /**
     * Backing list handed to the adapter; each successful response clears and refills this same
     * instance instead of swapping in a new one.
     */
    private List<Entity_Sub_WorldList> sub_worldLists = new ArrayList<>();
    /**
     * Current user's selected role, read from preferences; its role id marks who is asking in the
     * list request, and the whole object is forwarded into the details screen's carry data.
     */
    private Entity_AddRole addRole;

    @Override
    protected int getLayoutId() {
        return R.layout.act_friends_sub_world;
    }

    @Override
    protected void getCurrentIntent() {
        addRole = SharedPreferenceUtil.getSelectedAddRole();

        Intent intent = getIntent();
        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            to_avatarHouse = carryData.getTo_avatarHouse();
        }
    }

    @Override
    protected void initView() {
        rec_my_subWorld_list = findViewById(R.id.rec_my_subWorld_list);
        adapterModellingSubWorld = new Adapter_Modelling_SubWorld(this);
        rec_my_subWorld_list.setAdapter(adapterModellingSubWorld);

        img_subWorld_details_back = findViewById(R.id.img_subWorld_details_back);
    }

    @Override
    protected void initData() {
        network_selectOtherWorldList();
    }

    @Override
    protected void initListener() {
        img_subWorld_details_back.setOnClickListener(this);

        adapterModellingSubWorld.setSelectedListener(new Adapter_Modelling_SubWorld.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object item) {
                // The item arrives as Object; the cast relies on the adapter holding only
                // Entity_Sub_WorldList entries, which is what redrawLiveRoomBannerList supplies.
                Entity_Sub_WorldList sub_worldList = (Entity_Sub_WorldList) item;
                //查看子世界角色详情
                if(sub_worldList !=null){
                    // World id and name come from the tapped entry, while role id, user id, head
                    // image and role name come from the viewed user, so the details screen
                    // describes this user's role inside that world.
                    Entity_Sub_WorldAllUserList subWorldAllUserList=new Entity_Sub_WorldAllUserList();
                    subWorldAllUserList.setAvatarWorldId(sub_worldList.getAvatarWorldId());
                    subWorldAllUserList.setAvatarRoleId(to_avatarHouse.getAvatarRoleId());
                    subWorldAllUserList.setUserId(to_avatarHouse.getUserId());
                    subWorldAllUserList.setWorldName(sub_worldList.getWorldName());
                    subWorldAllUserList.setRoleHeadImg(to_avatarHouse.getHeadUrl());
                    subWorldAllUserList.setRoleName(to_avatarHouse.getName());
                    BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    carryData.setSubWorldAllUserList(subWorldAllUserList);
                    IntentData.startNewActivity(Act_Friends_SubWorld.this,Act_Sub_World_RoleDetails.class,carryData);
                }
                // The handler always reports false to the adapter, whether or not it opened the
                // details screen.
                return false;
            }
        });
    }

    private void network_selectOtherWorldList() {
        //获取宠友子世界列表
        Network_SelectOtherWorldList otherWorldList = new Network_SelectOtherWorldList();
        // The find-role id names whose worlds to fetch, and the avatar role id set below names the
        // requester; either is left unset when its source is null.
        if (to_avatarHouse != null) {
            otherWorldList.setFindRoleId(to_avatarHouse.getAvatarRoleId());
        }
        if(addRole !=null){
            otherWorldList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestListDataByGet(this, otherWorldList,
                Entity_Sub_WorldList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object list, String response) {
                        // The list is rebuilt by serialising the response's data payload and
                        // parsing it as an array of Entity_Sub_WorldList, rather than by using the
                        // list argument; a null result is handled below.
                        List<Entity_Sub_WorldList> responseList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                Entity_Sub_WorldList.class);

                        if (sub_worldLists == null) {
                            sub_worldLists = new ArrayList<>();
                        } else {
                            sub_worldLists.clear();
                        }

                        if (responseList != null) {
                            sub_worldLists.addAll(responseList);
                        }

                        redrawLiveRoomBannerList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object o, String response) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    private void redrawLiveRoomBannerList() {
        // An empty result skips setData, so the adapter keeps what it showed before; on first load
        // that means an empty screen.
        if (sub_worldLists != null && sub_worldLists.size() > 0) {
            adapterModellingSubWorld.setData(sub_worldLists);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_subWorld_details_back) {
            finish();
        }
    }

    @Override
    protected void onResumeData() {

    }
}
