/*
 * Lets the user pick a role for one AI world and join it. The world, an optional role draft and a
 * function code arrive in the launching intent. initData shows the world's name, cover, background
 * and description, and requests the world's role list to fill the adapter. Tapping a row makes
 * that role the only focused one and remembers it, and the start button sends a join request with
 * the world and role ids. A non-blank game id in the reply leads to the game home page when the
 * role's join flag is 1, otherwise to performer selection, and this screen then closes.
 */
package com.calnonor.app.ui.gameplay.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.RoleModelGResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_JoinAiWorldG;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleModelGList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.gameplay.adapter.Adapter_MapRole;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择世界观角色
 */
public class Act_Map_WorldRole extends Base_Activity implements View.OnClickListener {

    /**
     * 角色
     */
    private RoleModelGResponse roleModelGResponse = null;
    /**
     * Backing list for the role rows. Adapter positions are used to index it, so it must hold the
     * same roles in the same order as the rows shown.
     */
    private List<RoleModelGResponse> roleModelGResponseList = new ArrayList<>();
    private Adapter_MapRole adapterMapRole;
    /**
     * World passed in by the caller. When it is null the header stays empty and both requests go
     * out without a world id.
     */
    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    /**
     * 背景
     */
    private AppCompatImageView img_roleCover_Bg, img_worldCover;
    private AppCompatTextView tv_MapWorldName, tv_worldIntroduce;
    /**
     * 角色列表
     */
    private RecyclerView rec_roleList;
    /**
     * 点击确定
     */
    private AppCompatImageView img_start_clickBg;

    /**
     * Optional role draft from the caller. After a successful join it receives the chosen role id
     * and is forwarded to the next screen.
     */
    private Entity_AddRole addRole;

    private int functionCode;

    @Override
    protected void getCurrentIntent() {
        // Every carried value is read from the single "INTENT_MODEL" parcelable. If it is absent,
        // the fields keep their defaults of null, null and 0.
        BaseIntent_CarryData intent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intent_carryData != null) {
            avatarAiWorldGResponse = intent_carryData.getAvatarAiWorldGResponse();
            addRole = intent_carryData.getAddRole();
            functionCode = intent_carryData.getFunctionCode();
        }
    }

    @Override
    protected void initView() {
        img_roleCover_Bg = (AppCompatImageView) findViewById(R.id.img_roleCover_Bg);
        tv_MapWorldName = (AppCompatTextView) findViewById(R.id.tv_MapWorldName);
        img_worldCover = (AppCompatImageView) findViewById(R.id.img_worldCover);
        tv_worldIntroduce = (AppCompatTextView) findViewById(R.id.tv_worldIntroduce);
        img_start_clickBg = (AppCompatImageView) findViewById(R.id.img_start_clickBg);
        rec_roleList = (RecyclerView) findViewById(R.id.rec_roleList);
        adapterMapRole = new Adapter_MapRole(this);
        // initListener attaches the selection listener to this adapter, so the adapter has to
        // exist by then.
        rec_roleList.setAdapter(adapterMapRole);
    }

    @Override
    protected void initData() {
        if (avatarAiWorldGResponse != null) {
            // Concatenating with an empty string shows the text "null" instead of throwing when
            // the world name is missing.
            tv_MapWorldName.setText(avatarAiWorldGResponse.getWorldName() + "");
            // Both images use the same placeholder while loading and when loading fails.
            Glide.with(this).load(avatarAiWorldGResponse.getWorldCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(img_worldCover);
            Glide.with(this).load(avatarAiWorldGResponse.getWorldImg()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(img_roleCover_Bg);
            tv_worldIntroduce.setText(avatarAiWorldGResponse.getDescription());
        }
        // The role list is requested even without a world; in that case no world id is set on the
        // request.
        network_selectRoleModelGList();
    }

    @Override
    protected void initListener() {
        img_start_clickBg.setOnClickListener(this);
        adapterMapRole.setSelectedListener(new com.calnonor.app.ui.gameplay.adapter.Adapter_MapRole.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object item, boolean isSelect) {
                RoleModelGResponse md = (RoleModelGResponse) item;
                if (md != null) {
                    // Focus is cleared on every role first so that at most one row is highlighted,
                    // then the tapped row is marked and the whole list is redrawn.
                    for (int i = 0; i < roleModelGResponseList.size(); i++) {
                        roleModelGResponseList.get(i).setOnFocus(false);
                    }
                    if (isSelect) {
                        roleModelGResponseList.get(position).setOnFocus(false);
                    }
                    // The stored role is what the start button checks and what the join request
                    // sends.
                    roleModelGResponse = md;
                    roleModelGResponseList.get(position).setOnFocus(true);
                    adapterMapRole.notifyDataSetChanged();
                }
                // The return value is false in every case.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_start_clickBg) {
            // Joining needs a chosen role; without one, a toast only asks the user to select a
            // role first.
            if (roleModelGResponse != null) {
                network_joinAiWorldG();
            } else {
                ToastUtil.toastLongMessage("请先选择角色");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_map_world_role;
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * 获取世界观配置角色信息
     */
    private void network_selectRoleModelGList() {
        Network_SelectRoleModelGList network_selectRoleModelGList = new Network_SelectRoleModelGList();
        if (avatarAiWorldGResponse != null) {
            network_selectRoleModelGList.setAvatarAiWorldId(avatarAiWorldGResponse.getAvatarAiWorldId());
        }
        RequestManager.getInstance().requestListDataByGet(this, network_selectRoleModelGList, RoleModelGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object, String msg) {
                // The response data is serialized back to JSON and parsed as a role list, so it
                // converts whatever object type the request manager produced.
                List<RoleModelGResponse> networkList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), RoleModelGResponse.class);
                if (roleModelGResponseList == null) {
                    roleModelGResponseList = new ArrayList<>();
                } else {
                    // The list is refilled in place; a null parse result leaves it empty.
                    roleModelGResponseList.clear();
                }
                if (networkList != null) {
                    roleModelGResponseList.addAll(networkList);
                }
                adapterMapRole.setData(roleModelGResponseList);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object object, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 加入世界观游戏
     */
    private void network_joinAiWorldG() {
        Network_JoinAiWorldG network_joinAiWorldG = new Network_JoinAiWorldG();
        if (avatarAiWorldGResponse != null) {
            network_joinAiWorldG.setAvatarAiWorldId(avatarAiWorldGResponse.getAvatarAiWorldId());
        }
        if (roleModelGResponse != null) {
            network_joinAiWorldG.setAvatarRoleId(roleModelGResponse.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(this, network_joinAiWorldG, RoleModelGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object, String msg) {
                // The reply's data is the new game id as text. For example, data 42 becomes "42"
                // and is later passed on as piaDramaId 42L.
                String avatarAiWorldGameId = String.valueOf(responseJsonModel.getData());
                if (StringUtil.isNotBlank(avatarAiWorldGameId)) {
                    // Join flag 1 goes straight to the game home page and closes all activities;
                    // any other value opens performer selection.
                    if (roleModelGResponse.getJoinFlag() == 1) {
                        BaseIntent_CarryData bean = new BaseIntent_CarryData();
                        if (addRole != null) {
                            // When a draft is present, it is updated with the chosen role id
                            // before being passed on.
                            addRole.setAvatarRoleId(roleModelGResponse.getAvatarRoleId());
                            bean.setAddRole(addRole);
                        }
                        bean.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        bean.setPiaDramaId(Long.parseLong(avatarAiWorldGameId));
                        IntentData.startNewActivity(Act_Map_WorldRole.this, Act_Game_HomePage.class, bean);
                        finishAllActivity();
                    } else {
                        BaseIntent_CarryData bean = new BaseIntent_CarryData();
                        if (addRole != null) {
                            addRole.setAvatarRoleId(roleModelGResponse.getAvatarRoleId());
                            bean.setAddRole(addRole);
                        }
                        bean.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        bean.setPiaDramaId(Long.parseLong(avatarAiWorldGameId));
                        LogManager.i("avatarAiWorldGameId== " + avatarAiWorldGameId);
                        IntentData.startNewActivityForResult(Act_Map_WorldRole.this, Act_Map_SelectPerformer.class, bean);
                    }
                    // This screen finishes after either route; a blank game id keeps it open.
                    finish();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object object, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
}
