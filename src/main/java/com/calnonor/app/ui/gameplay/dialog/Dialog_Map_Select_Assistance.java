/*
 * Shows a bottom-anchored list of protectors that can assist and returns the one the user picks.
 * setContentLayout sizes the window, initView binds the views and attaches the adapter, and
 * initData starts a GET request whose success handler refills the shared list and redraws it. The
 * item listener keeps one focused entry in that list and records its role id and head URL. The
 * confirm button passes those two values to the callback and closes the dialog.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.ProtectorHelpResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectProtectorHelpList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_Select_Assistance;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择助力守护
 */
public class Dialog_Map_Select_Assistance extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private AppCompatImageView tv_dialog_switch_confirm;
    private AppCompatTextView tv_no_Friends, tv_dialog_switchTitle, dialog_tv_myFriendsTitle,dialog_tv_guardTips;

    private ConstraintLayout cl_dialog_buttonClickBg;

    private RecyclerView dialog_rec_myFriends;
    private Adapter_Dialog_Select_Assistance adapterDialogMyFriends;
    /**
     * One list instance is shared by the network callback, the selection listener and the adapter
     * (via setData), so selection changes made here are what the adapter redraws.
     */
    private  List<ProtectorHelpResponse> protectorHelpResponseArrayList = new ArrayList<>();


    /**
     * npcRoleId starts as the constructor value and is replaced by each valid selection; because
     * confirm only checks that it is positive, a positive value passed in lets the user confirm
     * without picking anything, with headUrl still null.
     */
    private long npcRoleId,avatarAiWorldGameId;
    private Entity_AddRole addRole;
    private String headUrl;
    /**
     * May be null; onClick checks before calling it.
     */
    private final OnSelectCompletedCallback Listener;


    public interface OnSelectCompletedCallback {
        void onCenterNext(long myRoleId,String myheadUrl);
    }


    public Dialog_Map_Select_Assistance(Context mCtx,long npcRoleId, Entity_AddRole addRole, long avatarAiWorldGameId,OnSelectCompletedCallback onItemSelectedListener) {
        super(mCtx, R.style.BottomSheetEdit);

        this.mCtx = mCtx;
        this.npcRoleId=npcRoleId;
        this.addRole=addRole;
        this.avatarAiWorldGameId=avatarAiWorldGameId;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_map_select_assistance, null));

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();

        // Full screen width and 80% of the height, e.g. a 1080x2340 display gives a 1080x1872
        // window.
        lp.width = dm.widthPixels * 1;
        lp.height = (int) (dm.heightPixels * 0.8);

        window.setAttributes(lp);

        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        window.setDimAmount(0);

        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_switch_confirm = this.findViewById(R.id.tv_dialog_switch_confirm);
        tv_no_Friends=this.findViewById(R.id.tv_no_Friends);

        cl_dialog_buttonClickBg=this.findViewById(R.id.cl_dialog_buttonClickBg);

        tv_dialog_switchTitle=this.findViewById(R.id.tv_dialog_switchTitle);
        dialog_tv_myFriendsTitle=this.findViewById(R.id.dialog_tv_myFriendsTitle);
        dialog_tv_guardTips=this.findViewById(R.id.dialog_tv_guardTips);
        // The guard tip row is hidden or shown by the layout and forced visible here for this
        // dialog.
        dialog_tv_guardTips.setVisibility(View.VISIBLE);


        tv_dialog_switchTitle.setText("选择助力守护");
        dialog_tv_myFriendsTitle.setText("我的守护");
        tv_no_Friends.setText("还没有守护，快去添加吧");

        dialog_rec_myFriends=this.findViewById(R.id.dialog_rec_myFriends);
        adapterDialogMyFriends=new Adapter_Dialog_Select_Assistance(mCtx);
        dialog_rec_myFriends.setAdapter(adapterDialogMyFriends);


    }

    @Override
    protected void initData() {

        network_selectProtectorHelpList(avatarAiWorldGameId);

    }

    @Override
    protected void initListener() {
        tv_dialog_switch_confirm.setOnClickListener(this);

        adapterDialogMyFriends.setSelectedListener(new Adapter_Dialog_Select_Assistance.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, boolean isSelected, Object keyData) {
                ProtectorHelpResponse data = (ProtectorHelpResponse) keyData;
                if (data != null) {
                    // Only protectors with a help count of 0 can be chosen; any other count shows
                    // a toast saying they already assisted today and leaves the current choice
                    // unchanged.
                    if (data.getHelpNum() == 0) {
                        // Clearing every focus flag before setting one keeps the selection single.
                        for (int i = 0; i < protectorHelpResponseArrayList.size(); i++) {
                            protectorHelpResponseArrayList.get(i).setOnFocus(false);
                        }
                        if (isSelected) {
                            protectorHelpResponseArrayList.get(position).setOnFocus(false);
                        }
                        npcRoleId = data.getAvatarRoleId();
                        headUrl=data.getHeadUrl();
                        // position is used as an index into the shared list, so adapter positions
                        // must match the list order.
                        protectorHelpResponseArrayList.get(position).setOnFocus(true);
                        adapterDialogMyFriends.notifyDataSetChanged();
                    }else {
                        ToastUtil.toastLongMessage("今日已协助");
                    }
                }
                return false;
            }
        });


    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_switch_confirm) {
            // With no positive role id the dialog stays open and a toast asks the user to choose a
            // protector.
            if(npcRoleId>0) {
                if (Listener != null) Listener.onCenterNext(npcRoleId,headUrl);
                this.dismiss();
            }else {
                ToastUtil.toastLongMessage("请选择助力守护");
            }
        }
    }

    /**
     * 查询助力列表
     *
     * @param avatarAiWorldGameId
     */
    private void network_selectProtectorHelpList(final long avatarAiWorldGameId) {
        Network_SelectProtectorHelpList networkSelectProtectorHelpList = new Network_SelectProtectorHelpList();
        // The game id is only set when positive; otherwise the request goes out without it.
        if (avatarAiWorldGameId > 0) {
            networkSelectProtectorHelpList.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }

        RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectProtectorHelpList, ProtectorHelpResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response_model, Object response_support, String requestPath) {

                // Serialising the untyped data back to JSON and parsing it as an array turns it
                // into typed ProtectorHelpResponse objects.
                List<ProtectorHelpResponse> list = JSON.parseArray(JSON.toJSONString(response_model.getData()), ProtectorHelpResponse.class);
                // Clearing before adding makes a repeated request replace the list instead of
                // appending to it.
                if (protectorHelpResponseArrayList == null) {
                    protectorHelpResponseArrayList = new ArrayList<>();
                } else {
                    protectorHelpResponseArrayList.clear();
                }
                if (list != null) {
                    protectorHelpResponseArrayList.addAll(list);
                }
                redrawFriendsList();
            }

            // Failure and timeout do nothing and skip redrawFriendsList, so the list and empty
            // hint keep whatever state the layout gave them.
            @Override
            public void onFailure(Response_JsonModel response_model, Object response_support, String requestPath) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    private void redrawFriendsList() {

        // For an empty result the adapter is not given data; only the visibility of the list and
        // the hint changes.
        if (protectorHelpResponseArrayList.size() > 0) {
            tv_no_Friends.setVisibility(View.GONE);
            dialog_rec_myFriends.setVisibility(View.VISIBLE);
            adapterDialogMyFriends.setData(protectorHelpResponseArrayList);
        } else {
            tv_no_Friends.setVisibility(View.VISIBLE);
            dialog_rec_myFriends.setVisibility(View.GONE);
        }
    }

}
