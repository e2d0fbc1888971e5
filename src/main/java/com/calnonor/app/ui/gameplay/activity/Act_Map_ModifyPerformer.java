/*
 * Lets the user reassign which performer plays each role in a world game. initData loads the
 * game's roles by their game id and hands them to Adapter_MapPerformer. Tapping a row opens
 * Dialog_Map_Select_Vc. The role id picked there is posted in a replace request, and on success
 * the list is fetched again so the row shows the new assignment. The start control here only
 * closes the screen.
 */
package com.calnonor.app.ui.gameplay.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleGameResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.RoleModelGResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ReplaceRoleG;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldRoleGList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.gameplay.adapter.Adapter_MapPerformer;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Map_Select_Vc;

import java.util.ArrayList;
import java.util.List;

public class Act_Map_ModifyPerformer extends Base_Activity implements View.OnClickListener {
    private RecyclerView rec_roleVCList;


    private AppCompatImageView img_start_clickBg;

    private Entity_AddRole addRole;

    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    /**
     * Read from the carried piaDramaId. It is 0 when nothing was carried, and in that case no list
     * is loaded.
     */
    private long avatarAiWorldGameId;

    /**
     * The same list instance is passed to the adapter on every load; reloads clear and refill it
     * rather than swapping in a new list.
     */
    private List<AvatarAiWorldRoleGameResponse> avatarAiWorldRoleGameResponseList = new ArrayList<>();
    private Adapter_MapPerformer adapterMapPerformer;

    @Override
    protected void getCurrentIntent() {
        // Input arrives under the "INTENT_MODEL" key. Missing data leaves the game id at 0 and the
        // role and world null.
        BaseIntent_CarryData mBaseIntent_CarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (mBaseIntent_CarryData != null) {
            avatarAiWorldGResponse = mBaseIntent_CarryData.getAvatarAiWorldGResponse();
            avatarAiWorldGameId = mBaseIntent_CarryData.getPiaDramaId();
            addRole = mBaseIntent_CarryData.getAddRole();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_map_modify_performer;
    }

    @Override
    protected void initView() {
        img_start_clickBg = findViewById(R.id.img_start_clickBg);
        rec_roleVCList = findViewById(R.id.rec_roleVCList);
        // The adapter starts empty; rows appear only after network_selectAiWorldRoleGList
        // succeeds.
        adapterMapPerformer = new Adapter_MapPerformer(this);
        rec_roleVCList.setAdapter(adapterMapPerformer);
    }

    @Override
    protected void initData() {
        // Without a positive game id there is nothing to query, so the list stays empty.
        if (avatarAiWorldGameId > 0) {
            network_selectAiWorldRoleGList();
        }
    }

    @Override
    protected void initListener() {

        img_start_clickBg.setOnClickListener(this);


        adapterMapPerformer.setSelectedListener(new Adapter_MapPerformer.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object o, boolean isItemSelected) {
                // The adapter passes the row as Object, so it is cast back to the role type. A
                // null row opens no dialog.
                AvatarAiWorldRoleGameResponse avatarAiWorldRoleGameResponse = (AvatarAiWorldRoleGameResponse) o;
                if (avatarAiWorldRoleGameResponse != null) {
                    Dialog_Map_Select_Vc dialog_map_select_vc = new Dialog_Map_Select_Vc(Act_Map_ModifyPerformer.this, avatarAiWorldRoleGameResponse, new Dialog_Map_Select_Vc.OnSelectCompletedCallback() {
                        @Override
                        public void onCenterNext(long roleId) {
                            // Sends the chosen performer together with the tapped row, so the
                            // request names which world role receives it.
                            network_replaceRoleG(roleId,avatarAiWorldRoleGameResponse);
                        }
                    });
                    dialog_map_select_vc.show();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_start_clickBg:
                // On this screen the start control only closes it and forwards nothing.
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    protected void onResumeData() {

    }


    /**
     * Fetches the game's roles by GET and replaces the adapter's rows with the result. It runs
     * from initData and again after each successful replacement.
     */
    private void network_selectAiWorldRoleGList() {
        Network_SelectAiWorldRoleGList network_model = new Network_SelectAiWorldRoleGList();
        // Sets the id only when it is positive; otherwise the request goes out without it.
        if (avatarAiWorldGameId > 0) {
            network_model.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }

        RequestManager.getInstance().requestListDataByGet(this, network_model, AvatarAiWorldRoleGameResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object modelName, String jsonStr) {
                // getData is untyped, so it is written back to JSON text and parsed as a typed
                // array. For example, two role objects in the response become two
                // AvatarAiWorldRoleGameResponse instances.
                List<AvatarAiWorldRoleGameResponse> avatarAiWorldRoleGameResponseList1 = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), AvatarAiWorldRoleGameResponse.class);
                if (avatarAiWorldRoleGameResponseList == null) {
                    avatarAiWorldRoleGameResponseList = new ArrayList<>();
                }else {
                    // Clearing first makes a reload replace the old rows instead of appending
                    // duplicates.
                    avatarAiWorldRoleGameResponseList.clear();
                }

                // A null parse result leaves the list empty, so the adapter then shows no rows.
                if (avatarAiWorldRoleGameResponseList1!= null) {
                    avatarAiWorldRoleGameResponseList.addAll(avatarAiWorldRoleGameResponseList1);
                }
                adapterMapPerformer.setData(avatarAiWorldRoleGameResponseList);


            }

            // Failure leaves the current rows in place, with no message shown.
            @Override
            public void onFailure(Response_JsonModel jsonModel, Object modelName, String jsonStr) {

            }

            // Timeout is ignored as well, keeping whatever rows are already displayed.
            @Override
            public void onTimeOut() {

            }
        }, false, true, true);


    }


    /**
     * Posts the change of performer for one world role and, on success, reloads the whole list so
     * the changed row updates.
     */
    private void network_replaceRoleG(long roleId,AvatarAiWorldRoleGameResponse avatarAiWorldRoleGameResponse) {
        Network_ReplaceRoleG network_model = new Network_ReplaceRoleG();
        network_model.setAvatarAiWorldGameId(avatarAiWorldGameId);
        // A null row leaves the world role id unset, so only the game id and performer id are
        // sent.
        if (avatarAiWorldRoleGameResponse !=  null) {
            network_model.setAvatarAiWorldRoleId(avatarAiWorldRoleGameResponse.getAvatarAiWorldRoleId());
        }
        network_model.setAvatarRoleId(roleId);
        RequestManager.getInstance().requestComDataByPost(this, network_model, RoleModelGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object modelName, String jsonStr) {
                network_selectAiWorldRoleGList();
            }

            // On failure the list is not reloaded and still shows the old assignment.
            @Override
            public void onFailure(Response_JsonModel jsonModel, Object modelName, String jsonStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
}
