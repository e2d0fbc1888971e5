/*
 * Bottom sheet where the user picks an identity for a scoreboard entry from a two-column grid; the
 * pick is reported through OnSelectCompletedCallback. initData requests the play's skill list by
 * the live room's play id. The response fills selectPlaySkillListList, flags the entry whose
 * identity matches the scoreboard's, and passes the list to the adapter. Tapping an item moves the
 * focus flag to it, records it in playSkillList and enables the confirm button. The callback must
 * be set through setSelectedCallback before the user clicks; otherwise the buttons only close the
 * sheet.
 */
package com.calnonor.app.ui.live.dialog;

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
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_Live_Scoreboard;
import com.calnonor.app.datamodel.Entity_SelectPlaySkillList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPlaySkillList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_Live_ScoringIdentity;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择身份
 */
public class Dialog_LiveScoring_Identity extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private final Entity_Live_Scoreboard live_scoreboard;
    private final Entity_CreateLiveRoom createLiveRoom;
    private AppCompatImageView dialog_img_back;
    private AppCompatTextView dialog_tv_selected_identity, dialog_identity_roleName;
    private RecyclerView dialog_rec_identity_List;
    private Adapter_Dialog_Live_ScoringIdentity adapterDialogLiveScoringIdentity;
    /**
     * Shared by the request callback and the item listener. It is passed to the adapter through
     * setData, and the tap handler changes focus flags on its elements and then calls
     * notifyDataSetChanged.
     */
    private List<Entity_SelectPlaySkillList> selectPlaySkillListList = new ArrayList<>();
    /**
     * Set only when an item is tapped. A preselected match from the response does not set it, so
     * confirming without a tap passes null as the skill entry.
     */
    private Entity_SelectPlaySkillList playSkillList = null;
    private OnSelectCompletedCallback callback;

    public Dialog_LiveScoring_Identity(Context context, Entity_Live_Scoreboard live_scoreboard, Entity_CreateLiveRoom createLiveRoom) {
        super(context, R.style.dialog_Translucent);
        this.live_scoreboard = live_scoreboard;
        this.createLiveRoom = createLiveRoom;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_scoring_identity, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Full screen width and 60% of screen height, anchored to the bottom, e.g. 1080x2340 gives
        // 1080x1404. Back press can cancel this sheet, and cancelling that way closes it without
        // calling callback.onDismiss.
        params.width = (int) (d.widthPixels * 1.);
        params.height = (int) (d.heightPixels * 0.6);
        dialogWindow.setAttributes(params);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_back = findViewById(R.id.dialog_img_back);
        dialog_tv_selected_identity = findViewById(R.id.dialog_tv_selected_identity);
        dialog_identity_roleName = findViewById(R.id.dialog_identity_roleName);
        // Confirm stays disabled until an identity is focused, either by a tap or by a match in
        // the response.
        dialog_tv_selected_identity.setEnabled(false);

        dialog_rec_identity_List = findViewById(R.id.dialog_rec_identity_List);
        GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        dialog_rec_identity_List.setLayoutManager(layoutManager);
        adapterDialogLiveScoringIdentity = new Adapter_Dialog_Live_ScoringIdentity(mCtx);
        dialog_rec_identity_List.setAdapter(adapterDialogLiveScoringIdentity);
    }

    @Override
    protected void initData() {
        if (live_scoreboard != null && StringUtil.isNotBlank(live_scoreboard.getRoleName())) {
            dialog_identity_roleName.setVisibility(View.VISIBLE);
            dialog_identity_roleName.setText("(" + live_scoreboard.getRoleName() + ")");
        } else {
            dialog_identity_roleName.setVisibility(View.GONE);
        }
        if (createLiveRoom != null) {
            // With no room, no request is made, so the grid stays empty and confirm stays
            // disabled.
            network_selectPlaySkillList(createLiveRoom.getLiveRoom().getPiaLiveRoomPlayId());
        }
    }

    @Override
    protected void initListener() {
        dialog_img_back.setOnClickListener(this);
        dialog_tv_selected_identity.setOnClickListener(this);
        adapterDialogLiveScoringIdentity.setSelectedListener(new Adapter_Dialog_Live_ScoringIdentity.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int typeId, int selectIndex, Object object, boolean isScreen) {
                // typeId is used as the list position of the tapped item. Every entry is cleared
                // first and only that one is flagged, so at most one stays focused. A null object
                // leaves the list and the button unchanged.
                playSkillList = (Entity_SelectPlaySkillList) object;
                if (playSkillList != null) {
                    if (selectPlaySkillListList != null && selectPlaySkillListList.size() > 0) {
                        for (int i = 0; i < selectPlaySkillListList.size(); i++) {
                            selectPlaySkillListList.get(i).setOnFocus(false);
                        }
                        selectPlaySkillListList.get(typeId).setOnFocus(true);
                    }
                    adapterDialogLiveScoringIdentity.notifyDataSetChanged();
                    dialog_tv_selected_identity.setBackgroundResource(R.drawable.btn_major_normal);
                    dialog_tv_selected_identity.setTextColor(Color.parseColor("#272E36"));
                    dialog_tv_selected_identity.setEnabled(true);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_img_back:
                if (callback != null) {
                    callback.onDismiss();
                }
                dismiss();
                break;
            case R.id.dialog_tv_selected_identity:
                if (callback != null) {
                    // The scoreboard entry goes out as the first argument, typed Object, together
                    // with the chosen skill entry.
                    callback.onAddVideo(live_scoreboard, playSkillList);
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Dialog_LiveScoring_Identity setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onAddVideo(Object txcLiveVideoParam, Entity_SelectPlaySkillList playSkillList);

        void onDismiss();
    }

    private void network_selectPlaySkillList(long piaLiveRoomPlayId) {
        Network_SelectPlaySkillList network_selectPlaySkillList = new Network_SelectPlaySkillList();
        network_selectPlaySkillList.setPiaLiveRoomPlayId(piaLiveRoomPlayId);
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectPlaySkillList, Entity_SelectPlaySkillList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSuccessModel, String json) {
                // The data is serialized again and parsed as a list of Entity_SelectPlaySkillList.
                // Clearing before addAll keeps a repeated response from duplicating entries, and a
                // null parse leaves the list empty.
                List<Entity_SelectPlaySkillList> requestList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_SelectPlaySkillList.class);
                if (selectPlaySkillListList == null) {
                    selectPlaySkillListList = new ArrayList<Entity_SelectPlaySkillList>();
                } else {
                    selectPlaySkillListList.clear();
                }
                if (requestList != null) {
                    selectPlaySkillListList.addAll(requestList);
                }
                // Every entry whose identity equals the scoreboard's is flagged, so duplicate
                // entries in the response would all be focused. Confirm is enabled whenever the
                // scoreboard has an identity, even if no entry matches it.
                if (live_scoreboard != null && StringUtil.isNotBlank(live_scoreboard.getIdentity())) {
                    for (int i = 0; i < selectPlaySkillListList.size(); i++) {
                        if (selectPlaySkillListList.get(i).getIdentity().equals(live_scoreboard.getIdentity())) {
                            selectPlaySkillListList.get(i).setOnFocus(true);
                        }
                    }
                    dialog_tv_selected_identity.setBackgroundResource(R.drawable.btn_major_normal);
                    dialog_tv_selected_identity.setTextColor(Color.parseColor("#272E36"));
                    dialog_tv_selected_identity.setEnabled(true);
                }
                adapterDialogLiveScoringIdentity.setData(selectPlaySkillListList);
            }

            // The failure and timeout handlers do nothing, so the grid keeps its earlier contents
            // and confirm keeps its state.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSuccessModel, String json) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

}
