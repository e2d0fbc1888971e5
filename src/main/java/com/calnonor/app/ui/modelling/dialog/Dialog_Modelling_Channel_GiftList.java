/*
 * Shows a bottom-anchored dialog with a four-column grid of gifts for a channel room, plus the
 * user's gold-diamond balance. initData starts two GET requests: the balance request runs only
 * when a user entity exists, and the gift request runs every time, filtered by the room's channel
 * type. The gift callback refills mData, marks its first entry focused and hands it to the
 * adapter. Adapter events then either move the single focus within mData or, for an event of 1,
 * pass the item to OnItemCloseListener.selectAction and close the dialog. Tapping the gold-coins
 * area calls disMiss and closes.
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
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ChannelSelectGiftList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Channel_Gift_List;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_Channel_GiftList extends Base_Dialog implements View.OnClickListener {

    /**
     * Supplies the channel type to both the gift request and the adapter's setData call.
     */
    private final Entity_FindChannelRoom findChannelRoom;
    private OnItemCloseListener Listener;
    private RecyclerView rv_dialog_Gift_List;
    private Adapter_Modelling_Channel_Gift_List adapterDialogGiftList;
    private LinearLayout dialog_ll_Gold_coins;
    private AppCompatTextView dialog_tv_goldDiamondNum;
    private RelativeLayout rl_gift_user_bg;


    /**
     * One list object is shared by the gift callback, which clears and refills it, and the
     * selection listener, which flips the focus flags on its entries.
     */
    private List<Entity_SelectModellingGiftList> mData = new ArrayList<>();
    private final Context mCtx;

    /**
     * Keeps the context for inflating views and for requests. Keeps the listener for selection and
     * close events.
     */
    public Dialog_Modelling_Channel_GiftList(Context mCtx, boolean isShowEvervdayTask, long startRoomChatId, Entity_FindChannelRoom findChannelRoom, OnItemCloseListener onItemSelectedListener) {
        super(mCtx, R.style.dialog_Translucent);
        this.mCtx = mCtx;
        this.Listener = onItemSelectedListener;
        this.findChannelRoom = findChannelRoom;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_game_gift_list, null);
        setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();

        // 全屏
        lp.width = (int) (d.widthPixels * 1.0);
        // 高度设置为屏幕的0.5
        lp.height = (int) (d.heightPixels * 0.5);

        dialogWindow.setAttributes(lp);
        //设置弹出框可取消
        setCancelable(true);

    }

    @Override
    protected void initView() {
        dialog_ll_Gold_coins = findViewById(R.id.dialog_ll_Gold_coins);
        dialog_tv_goldDiamondNum = findViewById(R.id.dialog_tv_goldDiamondNum);
        rl_gift_user_bg = findViewById(R.id.rl_gift_user_bg);
        // The user background row stays hidden in this dialog.
        rl_gift_user_bg.setVisibility(View.GONE);
        rv_dialog_Gift_List = findViewById(R.id.rv_dialog_Gift_List);
        // Four columns scrolling vertically, so 10 gifts fill 3 rows with 2 cells empty in the
        // last one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dialog_Gift_List.setLayoutManager(gridLayoutManager);
        adapterDialogGiftList = new Adapter_Modelling_Channel_Gift_List(mCtx);
        rv_dialog_Gift_List.setAdapter(adapterDialogGiftList);
    }

    @Override
    protected void initData() {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        // Without a logged-in user entity the balance text is left as laid out.
        if (userEntity != null) {
            long userId = userEntity.getUserId();
            requestUserAccount(userId);
        }
        network_channelSelectGiftList();

    }

    @Override
    protected void initListener() {
        dialog_ll_Gold_coins.setOnClickListener(this);
        adapterDialogGiftList.setSelectedListener(new Adapter_Modelling_Channel_Gift_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int what, Object object, boolean statue) {
                Entity_SelectModellingGiftList item = (Entity_SelectModellingGiftList) object;
                // An event of 0 changes the highlighted gift. An event of 1 confirms the item
                // passed in.
                switch (what) {
                    case 0:
                        if (mData != null) {
                            // Clearing every flag before setting the tapped one keeps at most one
                            // gift focused. When statue is true the tapped gift is unfocused
                            // again, leaving none selected.
                            for (int i = 0; i < mData.size(); i++) {
                                mData.get(i).setOnFocus(false);
                            }
                            mData.get(position).setOnFocus(true);
                            //再次点击已选中的礼物则取消选中
                            if (statue) {
                                mData.get(position).setOnFocus(false);
                            }
                        }
                        adapterDialogGiftList.notifyDataSetChanged();
                        break;
                    case 1:
                        // A null item returns without notifying the listener or closing.
                        if (item == null) return false;
                        // The listener receives the item before the dialog closes.
                        if (Listener != null) Listener.selectAction(item);
                        dismiss();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.dialog_ll_Gold_coins) {
            // The listener is told about the close before dismiss runs.
            if (Listener != null) Listener.disMiss();
            dismiss();

        }
    }


    /**
     * Replaces the listener given to the constructor. Later selections and closes go to the new
     * one.
     */
    public void setVideoListener(OnItemCloseListener listener) {
        this.Listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnItemCloseListener {
        void selectAction(Entity_SelectModellingGiftList videoItemBean);

        void disMiss();
    }

    //设置数据
    private void redrawContribution() {
        // Only index 0 gets focus, so the first gift starts preselected and the flags on the rest
        // are left as parsed. When the list is empty, setData is not called and the adapter keeps
        // whatever it showed before.
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (i == 0) {
                    mData.get(i).setOnFocus(true);
                }
            }
            adapterDialogGiftList.setData(mData, findChannelRoom.getChannelType());
        }
    }

    /**
     * 请求礼物列表
     */
    private void network_channelSelectGiftList() {
        Network_ChannelSelectGiftList networkSendPublicLiveGiftMsg = new Network_ChannelSelectGiftList();
        // With no room, the request is sent without a channel type.
        if (findChannelRoom != null) {
            networkSendPublicLiveGiftMsg.setChannelType(findChannelRoom.getChannelType());
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, networkSendPublicLiveGiftMsg, Entity_SelectModellingGiftList.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String result) {
                // The response data is serialized back to JSON and parsed again to turn the
                // untyped payload into a typed gift list.
                final List<Entity_SelectModellingGiftList> mList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_SelectModellingGiftList.class);
                if (mData == null) {
                    mData = new ArrayList<>();
                } else {
                    // The list is cleared in place rather than replaced, so the listener and the
                    // adapter keep working on the same object.
                    mData.clear();
                }
                // A null or empty result leaves mData empty.
                if (mList != null && mList.size() > 0) {
                    mData.addAll(mList);
                }
                redrawContribution();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object data, String info) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * 请求用户账户信息
     */
    private void requestUserAccount(long userId) {
        Network_selectCapitalByUserId_Request request = new Network_selectCapitalByUserId_Request();
        request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(mCtx, request, Entity_Account.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String result) {
                Entity_Account entity_account;
                // Returns early when the response or its data is null. The typed data argument is
                // then cast and used instead of the raw getData value.
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    entity_account = (Entity_Account) data;
                } else {
                    return;
                }
                if (entity_account != null) {
                    // Appending an empty string turns the balance value into text before it is
                    // displayed.
                    dialog_tv_goldDiamondNum.setText(entity_account.getGoldDiamondNum() + "");
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object data, String info) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


}
