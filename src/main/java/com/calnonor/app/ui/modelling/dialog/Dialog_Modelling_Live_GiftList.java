/*
 * Shows a gift picker anchored to the bottom of the screen. It holds a recipient list, a
 * four-column grid of gifts from the server and the user's gold-diamond balance. The constructor
 * builds the recipients in one of two ways: a single placeholder player carrying only a user id,
 * or the room's players that have a live-room user. initData removes the logged-in user from the
 * recipients and starts two requests, one for the balance and first-recharge flag, one for the
 * gift list. Taps toggle focus on recipients and move the single focus among gifts. A buy action
 * hands the gift and the whole recipient list to the listener, then closes the dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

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
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.AvatarLiveRoomUserResponse;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectModellingGiftList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ModellingLiveGift_User_List;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Gift_List;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_Live_GiftList extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private OnItemCloseListener Listener;
    private Adapter_Dialog_ModellingLiveGift_User_List adapterDialogLiveGiftUserList;
    private Adapter_Modelling_Live_Gift_List adapterDialogGiftList;
    private LinearLayout dialog_ll_Gold_coins;
    private RecyclerView rv_dialog_Gift_List;
    private RecyclerView dialog_rec_userList;
    private AppCompatTextView dialog_tv_goldDiamondNum;
    private AppCompatImageView img_first_flush;
    /**
     * Recipients in display order. The focus flag on each marks who the gift is for, and several
     * recipients may be focused at once.
     */
    private List<AvatarLiveRoomPlayerResponse> roleListBeans;

    /**
     * Gifts from the last successful fetch. After a tap, at most one of them has focus.
     */
    private List<Entity_SelectModellingGiftList> mData = new ArrayList<>();

    /**
     * With isSingle, the list holds one new player, pre-focused, whose live-room user has only
     * userId set. Otherwise it copies the room's players that have a live-room user and skips the
     * rest. A null room leaves the list empty.
     */
    public Dialog_Modelling_Live_GiftList(Context context, boolean isSingle, long userId, Entity_CreateModellingLiveRoom createModellingLiveRoom, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.Listener = onItemSelectedListener;
        this.roleListBeans = new ArrayList<>();
        if (isSingle) {
            AvatarLiveRoomPlayerResponse playerResponse = new AvatarLiveRoomPlayerResponse();
            AvatarLiveRoomUserResponse userResponse = new AvatarLiveRoomUserResponse();
            userResponse.setUserId(userId);
            playerResponse.setLiveRoomUser(userResponse);
            roleListBeans.add(playerResponse);
            roleListBeans.get(0).setOnFocus(true);
        } else {
            if (roleListBeans == null) {
                roleListBeans = new ArrayList<>();
            } else {
                roleListBeans.clear();
            }
            if (createModellingLiveRoom != null) {
                if (createModellingLiveRoom.getPlayerList().size() > 0) {
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                            roleListBeans.add(createModellingLiveRoom.getPlayerList().get(i));
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(mCtx).inflate(R.layout.dialog_game_gift_list, null);
        setContentView(inflate);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        //计算尺寸比例
        final DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        final int canvasWidth = metrics.widthPixels;
        // Only the width is forced, to the full screen width. The height comes from the layout and
        // the style.
        params.width = (int) (canvasWidth * 1.0f);
        window.setAttributes(params);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_ll_Gold_coins = (LinearLayout) findViewById(R.id.dialog_ll_Gold_coins);
        dialog_tv_goldDiamondNum = (AppCompatTextView) findViewById(R.id.dialog_tv_goldDiamondNum);
        img_first_flush = (AppCompatImageView) findViewById(R.id.img_first_flush);

        dialog_rec_userList = ((RecyclerView) findViewById(R.id.dialog_rec_userList));
        adapterDialogLiveGiftUserList = new Adapter_Dialog_ModellingLiveGift_User_List(mCtx);
        dialog_rec_userList.setAdapter(adapterDialogLiveGiftUserList);

        rv_dialog_Gift_List = ((RecyclerView) findViewById(R.id.rv_dialog_Gift_List));
        // The adapters created here are used by initData and initListener, so both must run after
        // initView.
        GridLayoutManager manager = new GridLayoutManager(mCtx, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv_dialog_Gift_List.setLayoutManager(manager);
        adapterDialogGiftList = new Adapter_Modelling_Live_Gift_List(mCtx);
        rv_dialog_Gift_List.setAdapter(adapterDialogGiftList);
    }

    @Override
    protected void initData() {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            // The balance is requested only when a user is logged in; the gift list is requested
            // either way.
            requestUserAccount(userEntity.getUserId());
        }
        network_selectModellingGiftList();

        // Focus is cleared on every recipient, then the logged-in user is removed because nobody
        // can send a gift to themself. The i-- stops the element that shifts into slot i from
        // being skipped. Example: [A, me, B] removes me at i=1, i drops to 0, and the loop then
        // checks B at i=1, giving [A, B] with nobody focused.
        if (roleListBeans != null && roleListBeans.size() > 0) {
            for (int i = 0; i < roleListBeans.size(); i++) {
                roleListBeans.get(i).setOnFocus(false);
                if (roleListBeans.get(i).getLiveRoomUser() != null) {
                    // Reads userEntity only when a user is logged in.
                    if (userEntity != null && roleListBeans.get(i).getLiveRoomUser().getUserId() == userEntity.getUserId()) {
                        //判断去除自己 切不能送自己
                        roleListBeans.remove(i);
                        i--;
                    }
                }
            }
            // A lone remaining recipient is focused automatically, which also restores the
            // constructor's focus in single mode. For example, [me, A] becomes [A] with A focused.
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

        adapterDialogLiveGiftUserList.setSelectedListener(new Adapter_Dialog_ModellingLiveGift_User_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int code, int dataId, Object value) {
                AvatarLiveRoomPlayerResponse player = (AvatarLiveRoomPlayerResponse) value;
                if (player != null) {
                    if (roleListBeans != null) {
                        boolean onFocus = player.isOnFocus();
                        player.setOnFocus(!onFocus);
                        roleListBeans.set(code, player);
                    }
                }
                adapterDialogLiveGiftUserList.notifyDataSetChanged();
                return false;
            }
        });

        adapterDialogGiftList.setSelectedListener(new Adapter_Modelling_Live_Gift_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int code, int dataId, Object value, boolean onFocus) {
                Entity_SelectModellingGiftList entityGameGift = (Entity_SelectModellingGiftList) value;
                // dataId picks the action: 0 moves the gift focus and 1 buys. Any other value just
                // returns false.
                switch (dataId) {
                    case 0://选中礼物
                        // Every gift is unfocused, then the tapped one is focused, unless the
                        // adapter reports onFocus true, in which case it stays unfocused. Example:
                        // with focus on gift 2, tapping gift 5 with onFocus false moves focus to
                        // 5. Tapping 5 again with onFocus true leaves no gift focused.
                        if (mData != null) {
                            for (int i = 0; i < mData.size(); i++) {
                                mData.get(i).setOnFocus(false);
                            }
                            mData.get(code).setOnFocus(true);
                            if (onFocus) {
                                mData.get(code).setOnFocus(false);
                            }
                        }
                        adapterDialogGiftList.notifyDataSetChanged();
                        break;
                    case 1: //购买
                        // The listener gets the gift and the full recipient list with its focus
                        // flags, not only the focused players. A null gift does nothing and the
                        // dialog stays open.
                        if (entityGameGift != null) {
                            if (Listener != null) {
                                Listener.selectAction(entityGameGift, roleListBeans);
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
        // The coin row and the first-recharge image both send disMiss to the listener and close
        // the dialog, so the host handles them the same way.
        switch (v.getId()) {
            case R.id.dialog_ll_Gold_coins:
            case R.id.img_first_flush:
                if (Listener != null) {
                    Listener.disMiss();
                }
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Callbacks for the host: disMiss for the coin and first-recharge taps, selectAction for a
     * purchase.
     */
    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(Entity_SelectModellingGiftList giftList, List<AvatarLiveRoomPlayerResponse> roleListBeans);
    }

    //注册一个回调接口
    public void setVideoListener(OnItemCloseListener videoListener) {
        // Replaces the constructor's listener. With null, no callbacks fire, but taps still close
        // the dialog.
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Focuses the first gift, so the grid opens with one gift selected, then hands the list to the
     * adapter. With no gifts, the adapter is not updated.
     */
    private void redrawContribution() {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (i == 0) {
                    mData.get(i).setOnFocus(true);
                }
            }
            adapterDialogGiftList.setData(mData);
        }
    }

    private void network_selectModellingGiftList() {
        Network_SelectModellingGiftList request = new Network_SelectModellingGiftList();
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Entity_SelectModellingGiftList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String responseJson) {
                // Each success clears mData and refills it from the payload, round-tripped through
                // JSON into typed gifts. Failure and timeout leave the grid as it was.
                List<Entity_SelectModellingGiftList> rows = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_SelectModellingGiftList.class);
                if (mData == null) {
                    mData = new ArrayList<>();
                } else {
                    mData.clear();
                }
                if (rows != null && rows.size() > 0) {
                    mData.addAll(rows);
                }
                redrawContribution();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 获取账户资产
     */
    private void requestUserAccount(long userId) {
        Network_selectCapitalByUserId_Request request = new Network_selectCapitalByUserId_Request();
        request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(mCtx, request, Entity_Account.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String responseJson) {
                if (responseModel != null && responseModel.getData() != null) {
                    // The account is read from responseSupport instead of parsing getData() again;
                    // the null check above only confirms that a payload arrived.
                    Entity_Account entity_account = (Entity_Account) responseSupport;
                    if (entity_account != null) {
                        // Concatenating with an empty string passes text, so setText never treats
                        // a numeric balance as a string resource id.
                        dialog_tv_goldDiamondNum.setText("" + entity_account.getGoldDiamondNum());
                        LogManager.i("是否首冲== " + entity_account.getIsFirstPay());
                        // isFirstPay of 0 shows the first-recharge image. Any other value leaves
                        // the image's visibility as the layout set it.
                        if (entity_account.getIsFirstPay() == 0) {
                            img_first_flush.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

}
