/*
 * A bottom sheet that lets the user pick one identity for a scoreboard entry from a two-column
 * grid loaded over the network. initData shows the role name and, when a room is given, requests
 * the selectable list by the room's play id. The response replaces the shared list, marks items
 * that match the entry's current identity and passes the list to the adapter. A tap on a grid item
 * moves the single focus mark to that item, stores it in playSkillList and enables the confirm
 * view, which starts disabled. Confirm passes the entry and playSkillList to the callback, back
 * calls onDismiss, and both then dismiss.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_ModellingLive_Scoreboard;
import com.calnonor.app.datamodel.Entity_SelectModellingPlaySkillList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectPlaySkillList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ModellingLive_ScoringIdentity;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 打分系统对话框
 */
public class Dialog_ModellingLiveScoring_Identity extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final Entity_ModellingLive_Scoreboard live_scoreboard;
    /**
     * When null, no request is made, so the grid stays empty and confirm stays disabled.
     */
    private final Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private OnSelectCompletedCallback callback;

    private AppCompatImageView dialog_img_back;
    private AppCompatTextView dialog_tv_selected_identity;
    private RecyclerView dialog_rec_identity_List;
    private AppCompatTextView dialog_identity_roleName;
    private Adapter_Dialog_ModellingLive_ScoringIdentity adapterDialogLiveScoringIdentity;
    /**
     * Holds the loaded items; the response handler refills this list and gives it to the adapter,
     * and the tap handler marks items in it by position.
     */
    private List<Entity_SelectModellingPlaySkillList> selectPlaySkillListList = new ArrayList<>();
    /**
     * Set when an item is tapped or the loaded list preselects the entry's current identity, and
     * confirm passes it to onAddVideo. It is null if confirm was enabled but nothing matched or was tapped.
     */
    private Entity_SelectModellingPlaySkillList playSkillList = null;

    public Dialog_ModellingLiveScoring_Identity(Context context, Entity_ModellingLive_Scoreboard live_scoreboard, Entity_CreateModellingLiveRoom createModellingLiveRoom) {
        super(context, R.style.dialog_Translucent);
        this.live_scoreboard = live_scoreboard;
        this.createModellingLiveRoom = createModellingLiveRoom;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_scoring_identity, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 60 percent of the height; on a 1920 px tall screen the window is
        // 1152 px high.
        layoutParams.width = (int) (metrics.widthPixels * 1.0);
        layoutParams.height = (int) (metrics.heightPixels * 0.6);
        window.setAttributes(layoutParams);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_back = (AppCompatImageView) findViewById(R.id.dialog_img_back);
        dialog_tv_selected_identity = (AppCompatTextView) findViewById(R.id.dialog_tv_selected_identity);
        dialog_identity_roleName = (AppCompatTextView) findViewById(R.id.dialog_identity_roleName);

        // A disabled view receives no clicks, so confirm cannot fire until a tap or a matching
        // preload enables it.
        dialog_tv_selected_identity.setEnabled(false);

        dialog_rec_identity_List = (RecyclerView) findViewById(R.id.dialog_rec_identity_List);
        // Two columns that scroll vertically.
        GridLayoutManager manager = new GridLayoutManager(mCtx,2);
        manager.setOrientation(RecyclerView.VERTICAL);
        dialog_rec_identity_List.setLayoutManager(manager);
        adapterDialogLiveScoringIdentity = new Adapter_Dialog_ModellingLive_ScoringIdentity(mCtx);
        dialog_rec_identity_List.setAdapter(adapterDialogLiveScoringIdentity);
    }

    @Override
    protected void initData() {
        if (live_scoreboard != null && StringUtil.isNotBlank(live_scoreboard.getRoleName())){
            dialog_identity_roleName.setVisibility(View.VISIBLE);
            dialog_identity_roleName.setText("("+live_scoreboard.getRoleName()+")");
        }else{
            dialog_identity_roleName.setVisibility(View.GONE);
        }

        if (createModellingLiveRoom != null){
            network_selectPlaySkillList(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomPlayId());
        }
    }

    @Override
    protected void initListener() {
        dialog_img_back.setOnClickListener(this);
        dialog_tv_selected_identity.setOnClickListener(this);
        adapterDialogLiveScoringIdentity.setSelectedListener(new Adapter_Dialog_ModellingLive_ScoringIdentity.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data, boolean isScroID) {
                // A null item skips all the updates below, so the previous state of the confirm
                // view stays as it was.
                playSkillList = (Entity_SelectModellingPlaySkillList) data;
                if (playSkillList != null){
                    // Clearing every mark before setting one keeps exactly one item marked, which
                    // also removes marks set by the preload.
                    if (selectPlaySkillListList != null && selectPlaySkillListList.size()>0){
                        for (int i = 0; i < selectPlaySkillListList.size(); i++) {
                            selectPlaySkillListList.get(i).setOnFocus(false);
                        }

                        // The position is used as an index into selectPlaySkillListList, so it
                        // must match the order of the list given to the adapter.
                        selectPlaySkillListList.get(position).setOnFocus(true);
                    }
                    // A full refresh redraws every cell, because a mark may have been cleared on
                    // any of them.
                    adapterDialogLiveScoringIdentity.notifyDataSetChanged();
                    dialog_tv_selected_identity.setBackgroundResource(R.drawable.btn_major_normal);
                    dialog_tv_selected_identity.setTextColor(Color.parseColor("#272E36"));
                    dialog_tv_selected_identity.setEnabled(true);
                }
                // The return value is false in every case.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_img_back:
                if (callback != null) {
                    callback.onDismiss();
                }
                dismiss();
                break;
            case R.id.dialog_tv_selected_identity:
                if (callback != null) {
                    // Passes the entry from the constructor and the selected item. Both can be
                    // null.
                    callback.onAddVideo(live_scoreboard, playSkillList);
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the callback can be set in the same chained expression that creates the
     * dialog.
     */
    public Dialog_ModellingLiveScoring_Identity setSelectedCallback(OnSelectCompletedCallback onSelectCompletedCallback) {
        this.callback = onSelectCompletedCallback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        /**
         * The entry arrives typed as Object; the selected item may be null.
         */
        void onAddVideo(Object object, Entity_SelectModellingPlaySkillList playSkillList);
        void onDismiss();
    }

    /**
     * 获取 可选的技能信息
     */
    private void network_selectPlaySkillList(long piaLiveRoomPlayId) {
        Network_ModellingSelectPlaySkillList skillList = new Network_ModellingSelectPlaySkillList();
        // The only parameter sent is the play id taken from the room's live-room data.
        skillList.setAvatarLiveRoomPlayId(piaLiveRoomPlayId);

        RequestManager.getInstance()
                .requestListDataByGet(
                        mCtx,
                        skillList,
                        Entity_SelectModellingPlaySkillList.class,
                        new RequestManager.IResponseResultCallBack() {
                            @Override
                            public void onSuccess(Response_JsonModel response_JsonModel, Object o, String s) {

                                // Turns response_JsonModel.getData() back into JSON text and
                                // parses it as an array of the entity class, which converts
                                // whatever object the response holds into typed items.
                                List<Entity_SelectModellingPlaySkillList> listData =
                                        JSON.parseArray(JSON.toJSONString(response_JsonModel.getData()), Entity_SelectModellingPlaySkillList.class);

                                // The same list instance is cleared and reused rather than
                                // replaced, and clearing drops the items of any earlier load.
                                if (selectPlaySkillListList == null) {
                                    selectPlaySkillListList = new ArrayList<>();
                                } else {
                                    selectPlaySkillListList.clear();
                                }

                                // A null parse result leaves the list empty.
                                if (listData != null) {
                                    selectPlaySkillListList.addAll(listData);
                                }

                                // Marks every item whose identity equals the entry's, so
                                // duplicates are all marked. Confirm is enabled even if none
                                // match; playSkillList takes the last match, else stays null until a tap.
                                if (live_scoreboard != null && StringUtil.isNotBlank(live_scoreboard.getIdentity())){

                                    for (int i = 0; i < selectPlaySkillListList.size(); i++) {
                                        // Every item that matches is marked, so duplicate
                                        // identities are all marked and the last match becomes the
                                        // preselected item.
                                        if (selectPlaySkillListList.get(i).getIdentity().equals(live_scoreboard.getIdentity())){
                                            selectPlaySkillListList.get(i).setOnFocus(true);
                                            playSkillList = selectPlaySkillListList.get(i);
                                        }
                                    }

                                    dialog_tv_selected_identity.setBackgroundResource(R.drawable.btn_major_normal);
                                    dialog_tv_selected_identity.setTextColor(Color.parseColor("#272E36"));
                                    dialog_tv_selected_identity.setEnabled(true);
                                }

                                // The data is handed over only after marking, so preselected items
                                // appear marked on the first draw.
                                adapterDialogLiveScoringIdentity.setData(selectPlaySkillListList);
                            }

                            @Override
                            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {


                            }

                            @Override
                            public void onTimeOut() {

                            }
                        },
                        true, true, true);
    }
}
