/*
 * Shows a bottom sheet with one user's gift box. It has a four-column grid of received gifts and
 * up to three top contributors, each with an avatar, a nickname and the popularity they
 * contributed. initView finds the views and creates the grid adapter. initData sets the title and
 * both avatars from the room user, then calls network_findPiaGiftBox; its success callback fills
 * fettersList and userList and gives the gift list to the adapter through topCards. initData and
 * the callback write to views that initView looks up, so initView has to have run first. The one
 * clickable action, the giving-gifts button, reports to OnItemCloseListener and closes the dialog.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_FindPiaGiftBox;
import com.calnonor.app.datamodel.Entity_RecentAction;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.TopUserListBean;
import com.calnonor.app.datamodel.UserGiftListBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindPiaGiftBox;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_OthersGift;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Game_OthersGiftList extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Whose gift box is shown. Its userId drives both the title choice and the request, and its
     * head and headImg feed the two avatars at the top.
     */
    private final PiaRoomUserInfoBean roomUserInfoBean;
    /**
     * The giving-gifts button appears only when this is true and the box belongs to someone other
     * than the logged-in user.
     */
    private final boolean isShowGiving;
    private OnItemCloseListener Listener;
    private Adapter_Game_OthersGift adapterGameOthersGift;
    private RecyclerView rv_dialog_Gift_List;
    /**
     * Gift items from the last successful response. Each success clears and refills it, and
     * topCards passes it to the adapter.
     */
    private List<UserGiftListBean> fettersList = new ArrayList<>();
    /**
     * Top contributors taken from responses. The first three entries fill ranked slots 1, 2 and 3
     * in that order.
     */
    private final List<TopUserListBean> userList = new ArrayList<>();
    private LinearLayout layout_communityDetail_empty;
    private View_CustomRoundHeadView item_game_Gift_User_headImg, item_game_Gift_User_headImg1, item_game_Gift_User_headImg2, item_game_Gift_User_headImg3;
    private AppCompatTextView tv_dialog_title, dialog_tv_giving_gifts, dialog_item_tv_Contribution_value1,
            dialog_item_tv_Contribution_value2, dialog_item_tv_Contribution_value3, dialog_tv_item_name1, dialog_tv_item_name2, dialog_tv_item_name3;
    private AppCompatImageView dialog_img_head;
    private LinearLayout ll_top_user;

    public Dialog_Game_OthersGiftList(@NonNull Context mContext, PiaRoomUserInfoBean roomUserInfoBean,
                                      boolean isShowGiving ,OnItemCloseListener onItemSelectedListener) {
        super(mContext, R.style.dialog_Translucent);
        this.roomUserInfoBean = roomUserInfoBean;
        this.isShowGiving = isShowGiving;
        this.mCtx = mContext;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InlinedApi")
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_game_others_gift_list, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // Full screen width and 70% of screen height, anchored at the bottom by the gravity above.
        // On a 1080x2400 screen that gives 1080x1680 pixels.
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.7);
        window.setAttributes(lp);
        // A transparent window background means nothing is drawn behind the inflated layout.
        window.setBackgroundDrawableResource(R.color.transparent);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_giving_gifts = findViewById(R.id.dialog_tv_giving_gifts);
        item_game_Gift_User_headImg = findViewById(R.id.item_game_Gift_User_headImg);
        dialog_img_head = findViewById(R.id.dialog_img_head);
        layout_communityDetail_empty = findViewById(R.id.layout_communityDetail_empty);
        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        ll_top_user = findViewById(R.id.ll_top_user);
        // The empty state starts hidden. Only the response callback decides whether to show it,
        // based on whether the gift list is empty.
        layout_communityDetail_empty.setVisibility(View.GONE);

        // The ranked slots 1 to 3 each pair an avatar, a nickname and a contribution label. Slot n
        // shows userList entry n-1.
        item_game_Gift_User_headImg2 = findViewById(R.id.item_game_Gift_User_headImg2);
        dialog_tv_item_name2 = findViewById(R.id.dialog_tv_item_name2);
        dialog_item_tv_Contribution_value2 = findViewById(R.id.dialog_item_tv_Contribution_value2);


        item_game_Gift_User_headImg1 = findViewById(R.id.item_game_Gift_User_headImg1);
        dialog_tv_item_name1 = findViewById(R.id.dialog_tv_item_name1);
        dialog_item_tv_Contribution_value1 = findViewById(R.id.dialog_item_tv_Contribution_value1);


        item_game_Gift_User_headImg3 = findViewById(R.id.item_game_Gift_User_headImg3);
        dialog_tv_item_name3 = findViewById(R.id.dialog_tv_item_name3);
        dialog_item_tv_Contribution_value3 = findViewById(R.id.dialog_item_tv_Contribution_value3);



        rv_dialog_Gift_List = findViewById(R.id.rv_dialog_Gift_List);
        adapterGameOthersGift = new Adapter_Game_OthersGift(mCtx);
        rv_dialog_Gift_List.setAdapter(adapterGameOthersGift);
        // Four gifts per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_dialog_Gift_List.setLayoutManager(layoutManager);

    }

    @Override
    protected void initData() {
        // Compares the logged-in user with the room user. Someone else's box with isShowGiving set
        // gets the visible giving button and the 'Ta的礼物盒' title. Every other case hides the button
        // and uses '我的礼物盒'. With no logged-in user, neither view is touched and the layout
        // defaults remain.
        Entity_User myEntity = VCApplication.getInstance().getUserEntity();
        if (myEntity != null) {
            if (myEntity.getUserId() != roomUserInfoBean.getUserId() && isShowGiving) {
                dialog_tv_giving_gifts.setVisibility(View.VISIBLE);
                tv_dialog_title.setText("Ta的礼物盒");
            } else {
                dialog_tv_giving_gifts.setVisibility(View.GONE);
                tv_dialog_title.setText("我的礼物盒");
            }
        }
        if (roomUserInfoBean != null) {
            // dialog_img_head loads head.url and item_game_Gift_User_headImg loads headImg. Each
            // loads only when its URL is non-blank; otherwise the view keeps what the layout gave
            // it. The default head icon covers loading and failed loads.
            if (roomUserInfoBean.getHead() != null && StringUtil.isNotBlank(roomUserInfoBean.getHead().getUrl())) {
                Glide.with(mCtx).load(roomUserInfoBean.getHead().getUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon).into(dialog_img_head);
            }
            if (StringUtil.isNotBlank(roomUserInfoBean.getHeadImg())) {
                Glide.with(mCtx).load(roomUserInfoBean.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon).into(item_game_Gift_User_headImg);
            }
        }
        // Fetches the gift box for the room user. The views change later, only in the success
        // callback.
        network_findPiaGiftBox(roomUserInfoBean.getUserId());

    }

    @Override
    protected void initListener() {
        dialog_tv_giving_gifts.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the giving-gifts button is registered for clicks. It sends selectAction with both
        // arguments null, so the receiver learns only that giving was chosen, and then the dialog
        // closes.
        switch (v.getId()) {
            case R.id.dialog_tv_giving_gifts:
                if (Listener != null) {
                    Listener.selectAction(null,null);
                }
                dismiss();
                break;
        }
    }
    /**
     * Replaces the listener given to the constructor, so later clicks report to this one.
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        Listener = videoListener;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 关闭dialog
     */
    public interface OnItemCloseListener {
        void disMiss();

        /**
         * Called from onClick when the giving-gifts button is tapped, always with two null
         * arguments in this class.
         */
        void selectAction(Entity_RecentAction action, List<PiaDramaRoleListBean> entity);
    }

    /**
     * Sends a GET carrying userId through RequestManager and passes the three trailing flags as
     * they are. Only onSuccess changes anything. onFailure and onTimeOut have empty bodies, so the
     * dialog keeps whatever it showed before.
     */
    private void network_findPiaGiftBox(long userId) {
        Network_FindPiaGiftBox internet = new Network_FindPiaGiftBox();
        internet.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(mCtx, internet, Entity_FindPiaGiftBox.class,
                new RequestManager.IResponseResultCallBack() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String msgTag) {
                        Entity_FindPiaGiftBox responseData = (Entity_FindPiaGiftBox) responseSupport;
                        if (responseData != null) {
                            // Resets the gift list before refilling, so a repeated success does
                            // not append to the previous items.
                            if (fettersList == null) {
                                fettersList = new ArrayList<>();
                            } else {
                                fettersList.clear();
                            }
                            // A non-empty gift list shows the grid and the top-user row and hides
                            // the empty view. An empty list does the reverse, which also hides the
                            // top-user row even when contributors came back.
                            if (responseData.getUserGiftList().size() > 0) {
                                rv_dialog_Gift_List.setVisibility(View.VISIBLE);
                                ll_top_user.setVisibility(View.VISIBLE);
                                layout_communityDetail_empty.setVisibility(View.GONE);
                                fettersList.addAll(responseData.getUserGiftList());
                            } else {
                                rv_dialog_Gift_List.setVisibility(View.GONE);
                                ll_top_user.setVisibility(View.GONE);
                                layout_communityDetail_empty.setVisibility(View.VISIBLE);
                            }
                            if (responseData != null && responseData.getTopUserList().size() > 0) {
                                // Contributors are appended to userList without clearing it first.
                                // The slots below always read from the start of the list.
                                userList.addAll(responseData.getTopUserList());
                            }
                            // Each slot fills only when userList has that many entries. With two
                            // contributors, slots 1 and 2 are set and slot 3 keeps its layout
                            // state. The label is '贡献' + popularity + '人气', so a value of 35 gives
                            // '贡献35人气'. A filled slot's nickname turns #272E36.
                            if (userList.size() > 0) {
                                Glide.with(mCtx).load(userList.get(0).getHeadImg())
                                        .placeholder(R.drawable.icon_default_headicon)
                                        .error(R.drawable.icon_default_headicon).into(item_game_Gift_User_headImg1);
                                dialog_tv_item_name1.setText(userList.get(0).getNickName());
                                dialog_item_tv_Contribution_value1.setVisibility(View.VISIBLE);
                                dialog_item_tv_Contribution_value1.setText("贡献" + userList.get(0).getPopularValue() + "人气");
                                dialog_tv_item_name1.setTextColor(Color.parseColor("#272E36"));
                            }
                            if (userList.size() > 1) {
                                Glide.with(mCtx).load(userList.get(1).getHeadImg())
                                        .placeholder(R.drawable.icon_default_headicon)
                                        .error(R.drawable.icon_default_headicon).into(item_game_Gift_User_headImg2);
                                dialog_tv_item_name2.setText(userList.get(1).getNickName());
                                dialog_item_tv_Contribution_value2.setVisibility(View.VISIBLE);
                                dialog_item_tv_Contribution_value2.setText("贡献" + userList.get(1).getPopularValue() + "人气");
                                dialog_tv_item_name2.setTextColor(Color.parseColor("#272E36"));

                            }
                            if (userList.size() > 2) {
                                Glide.with(mCtx).load(userList.get(2).getHeadImg())
                                        .placeholder(R.drawable.icon_default_headicon)
                                        .error(R.drawable.icon_default_headicon).into(item_game_Gift_User_headImg3);
                                dialog_tv_item_name3.setText(userList.get(2).getNickName());
                                dialog_item_tv_Contribution_value3.setVisibility(View.VISIBLE);
                                dialog_item_tv_Contribution_value3.setText("贡献" + userList.get(2).getPopularValue() + "人气");
                                dialog_tv_item_name3.setTextColor(Color.parseColor("#272E36"));

                            }
                            //填值
                            topCards();
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String msgTag) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * Gives fettersList to the adapter. It is called only from the success callback, after the
     * list has been refilled.
     */
    private void topCards() {
        adapterGameOthersGift.setData(fettersList);
    }
}
