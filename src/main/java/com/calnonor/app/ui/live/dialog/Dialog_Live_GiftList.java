/*
 * Shows a bottom sheet where the signed-in user picks one gift from a four-column grid and one or
 * more recipients from a row of room players, then hands both to an OnItemCloseListener. The
 * constructor fills the recipient list, either a single entry built from the given userId or the
 * room's players. setContentLayout and initView build the window and both adapters. initData then
 * fires the balance and gift-catalogue requests and drops the signed-in user from the recipients.
 * Both requests fill views later from their callbacks. initListener wires the focus toggles and
 * the send action, which passes the focused gift and the recipient list out and closes the dialog.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_SelectGiftList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PiaLiveRoomUserResponse;
import com.calnonor.app.datamodel.PlayerListBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectGiftList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_LiveGift_User_List;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Adapter_Dialog_Gift_List;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog_Live_GiftList
 *  礼物列表的dialog
 */

public class Dialog_Live_GiftList extends Base_Dialog implements View.OnClickListener{

    private final Context mCtx;

    private LinearLayout dialog_ll_Gold_coins;

    /**
     * Receives either the chosen gift with the recipient list, or a bare disMiss when the coin or
     * first-pay views are tapped; setVideoListener can swap it after construction.
     */
    private OnItemCloseListener Listener;

    private AppCompatImageView img_first_flush;
    private AppCompatTextView dialog_tv_goldDiamondNum;

    private RecyclerView dialog_rec_userList;
    private Adapter_Dialog_LiveGift_User_List adapterDialogLiveGiftUserList;

    private final long userId;
    private final boolean isSingle;
    /**
     * Recipients shown in the user row. Each entry's focus flag marks whether it is chosen, and
     * this same list object is what selectAction receives on send.
     */
    private List<PlayerListBean> roleListBeans;


    public interface OnItemCloseListener {
        void selectAction(Entity_SelectGiftList selectGiftList, List<PlayerListBean> roleListBeans);
        void disMiss();
    }

    /**
     * roomInfo is read only when isSingle is false; in single mode only userId is used to build
     * the one recipient.
     */
    public Dialog_Live_GiftList(Context context, Entity_CreateLiveRoom roomInfo, boolean isSingle, long userId, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.roleListBeans = new ArrayList<>();

        this.userId = userId;
        this.isSingle = isSingle;
        mCtx = context;
        Listener = onItemSelectedListener;

        // The lone recipient carries nothing but its user id and starts focused, though initData
        // resets that focus.
        if (isSingle) {
            PlayerListBean bean = new PlayerListBean();
            PiaLiveRoomUserResponse piaLiveRoomUserResponse = new PiaLiveRoomUserResponse();
            piaLiveRoomUserResponse.setUserId(userId);
            bean.setLiveRoomUser(piaLiveRoomUserResponse);
            roleListBeans.add(bean);
            roleListBeans.get(0).setOnFocus(true);
        } else {
            // roleListBeans was assigned just above, so the clear branch is the one that runs and
            // the null check never creates a list.
            if (roleListBeans == null) {
                roleListBeans = new ArrayList<>();
            } else {
                roleListBeans.clear();
            }
            // Players whose live room user is null are left out, so every kept entry has a user id
            // for the self-removal in initData.
            if (roomInfo != null && roomInfo.getPlayerList().size() > 0) {
                for (int i = 0; i < roomInfo.getPlayerList().size(); i++) {
                    if (roomInfo.getPlayerList().get(i).getLiveRoomUser() != null) {
                        roleListBeans.add(roomInfo.getPlayerList().get(i));
                    }
                }
            }
        }
    }

    private RecyclerView rv_dialog_Gift_List;
    private Adapter_Dialog_Gift_List adapterDialogGiftList;

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_game_gift_list, null));
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // A factor of 1.0 makes the sheet span the full screen width; height is left to the
        // layout.
        lp.width = (int) (d.widthPixels * 1.0);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_ll_Gold_coins = findViewById(R.id.dialog_ll_Gold_coins);
        img_first_flush = findViewById(R.id.img_first_flush);
        dialog_tv_goldDiamondNum = findViewById(R.id.dialog_tv_goldDiamondNum);
        dialog_rec_userList = findViewById(R.id.dialog_rec_userList);

        adapterDialogLiveGiftUserList = new Adapter_Dialog_LiveGift_User_List(mCtx);
        dialog_rec_userList.setAdapter(adapterDialogLiveGiftUserList);

        rv_dialog_Gift_List = findViewById(R.id.rv_dialog_Gift_List);
        // Gifts are laid out four per row and scroll vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_dialog_Gift_List.setLayoutManager(gridLayoutManager);
        adapterDialogGiftList = new Adapter_Dialog_Gift_List(mCtx);
        rv_dialog_Gift_List.setAdapter(adapterDialogGiftList);
    }

    /**
     * Needs initView to have run, since it writes into adapterDialogLiveGiftUserList. The balance
     * request is skipped when no user is signed in. The gift list is always requested.
     */
    @Override
    protected void initData() {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            requestUserAccount(userEntity.getUserId());
        }

        network_selectGiftList();

        // Every entry is unfocused and the one matching the signed-in user is removed; i--
        // re-checks the index that removal shifted. Example: [A, me, B] removes me at i=1, steps
        // back to 0, then checks B at i=1, leaving [A, B].
        if (roleListBeans != null && roleListBeans.size() > 0) {
            for (int i = 0; i < roleListBeans.size(); i++) {
                roleListBeans.get(i).setOnFocus(false);
                if (userEntity != null && roleListBeans.get(i).getLiveRoomUser() != null && roleListBeans.get(i).getLiveRoomUser().getUserId() == userEntity.getUserId()) {
                    roleListBeans.remove(i);
                    i--;
                }
            }
            // With exactly one recipient left it is preselected; with two or more, none is chosen
            // until the user taps. If the list ends up empty the adapter still gets the empty
            // list.
            if (roleListBeans.size() == 1) {
                roleListBeans.get(0).setOnFocus(true);
            }
            adapterDialogLiveGiftUserList.setData(roleListBeans);
        }
    }

    @Override
    protected void initListener() {
        dialog_ll_Gold_coins.setOnClickListener(this);
        img_first_flush.setOnClickListener(this);
        adapterDialogLiveGiftUserList.setSelectedListener(new Adapter_Dialog_LiveGift_User_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int pos, int dataType, Object o) {
                // Each tap flips that player's focus without touching the others, so several
                // recipients can be chosen at once.
                PlayerListBean bean = (PlayerListBean) o;
                if (bean != null) {
                    if (null != roleListBeans) {
                        bean.setOnFocus(!bean.isOnFocus());
                        roleListBeans.set(pos, bean);
                    }
                }
                adapterDialogLiveGiftUserList.notifyDataSetChanged();
                return false;
            }
        });
        adapterDialogGiftList.setSelectedListener(new Adapter_Dialog_Gift_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int pos, int dataType, Object o,boolean isFocus) {
                Entity_SelectGiftList bean  = (Entity_SelectGiftList) o;
                switch (dataType) {
                    // Unfocuses every gift, then focuses the tapped one unless isFocus is true, in
                    // which case it ends unfocused. So at most one gift is ever focused. Example:
                    // focus on 0, tap 2 with isFocus false gives focus on 2 only.
                    case 0:// 选中这一项
                        if (mData != null) {
                            for (int i = 0; i < mData.size(); i++) {
                                mData.get(i).setOnFocus(false);
                            }
                            mData.get(pos).setOnFocus(true);
                            if(isFocus){
                                mData.get(pos).setOnFocus(false);
                            }
                        }
                        adapterDialogGiftList.notifyDataSetChanged();
                        break;
                    // The send action passes the tapped gift and the whole recipient list, with
                    // chosen entries marked by their focus flags, then closes the sheet.
                    case 1:
                        if (bean != null) {
                            if (Listener != null) {
                                Listener.selectAction(bean,roleListBeans);
                            }
                            dismiss();
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The coin area and the first-pay image both end the dialog the same way, reporting
            // disMiss rather than a selection.
            case R.id.dialog_ll_Gold_coins:
            case R.id.img_first_flush:
                if (Listener != null) {
                    Listener.disMiss();
                }
                dismiss();
                break;
        }
    }

    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Gift catalogue backing the grid, refilled by network_selectGiftList; its focus flags hold
     * the current gift choice.
     */
    private List<Entity_SelectGiftList> mData = new ArrayList<>();

    /**
     * 开始布局数据
     */
    private void redrawContribution() {
        // Only index 0 is focused, so a fresh load preselects the first gift. An empty response
        // never reaches setData, so the grid keeps whatever it showed before.
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (i == 0) {
                    mData.get(i).setOnFocus(true);
                }
            }
            adapterDialogGiftList.setData(mData);
        }
    }

    private void network_selectGiftList(){
        final Network_SelectGiftList network_selectGiftList = new Network_SelectGiftList();

        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectGiftList, Entity_SelectGiftList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String json) {
                // The response data is written back to JSON and parsed as an array to get a typed
                // list of gifts.
                String comJsonobject = JSON.toJSONString(response_jsonModel.getData());
                List<Entity_SelectGiftList> dataList = JSON.parseArray(comJsonobject, Entity_SelectGiftList.class);
                // Clearing before addAll keeps gifts from an earlier load from mixing with the new
                // ones.
                if (mData == null) {
                    mData = new ArrayList<>();
                } else {
                    mData.clear();
                }
                if (dataList != null && dataList.size() > 0) {
                    mData.addAll(dataList);
                }
                redrawContribution();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }



    /**
     * 获取物币余额
     */
    private void requestUserAccount(long userId) {
        Network_selectCapitalByUserId_Request recharge_request = new Network_selectCapitalByUserId_Request();
        recharge_request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(mCtx, recharge_request, Entity_Account.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String json) {
                // On success the balance label shows the account's gold diamond count.
                if (response_jsonModel != null && response_jsonModel.getData() != null) {
                    Entity_Account entity_account = (Entity_Account) responseSupport;
                    if (entity_account != null) {
                            dialog_tv_goldDiamondNum.setText(entity_account.getGoldDiamondNum() + "");
                            // The first-pay image is made visible only when the flag is 0; nothing
                            // here hides it, so otherwise it keeps its layout visibility.
                            if (entity_account.getIsFirstPay() == 0) {
                                img_first_flush.setVisibility(View.VISIBLE);
                            }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

}
