/*
 * Shows a bottom sheet with the gifts one room user has received, in a four-column grid, plus up
 * to three top contributors, and offers a button to send that user a gift. The base dialog's hooks
 * split the work: setContentLayout sizes the window, initView looks up the views and attaches the
 * grid adapter, initData picks the title and button from who is viewing, loads the avatars and
 * starts the request, and initListener wires the button. initData and the request callback write
 * to views found in initView, so initView has to run first. On success, the callback fills the
 * gift list handed to the adapter and the three top-contributor slots.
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
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_FindPiaGiftBox;
import com.calnonor.app.datamodel.Entity_RecentAction;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Modelling_LiveRoomUserInfoBean;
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

/**
 * 他的礼物盒弹窗
 */
public class Dialog_Modelling_OthersGiftList extends Base_Dialog implements View.OnClickListener {

    private RecyclerView rv_dialog_Gift_List;
    private AppCompatTextView dialog_tv_giving_gifts;
    /**
     * 头像
     */
    private View_CustomRoundHeadView item_game_Gift_User_headImg;//头像
    private View_CustomRoundHeadView item_game_Gift_User_headImg1;//一级头像
    private View_CustomRoundHeadView item_game_Gift_User_headImg2;//二级头像
    private View_CustomRoundHeadView item_game_Gift_User_headImg3;//三级头像
    /**
     * 头像挂件
     */
    private AppCompatImageView dialog_img_head;
    /**
     * 空数据显示
     */
    private LinearLayout layout_communityDetail_empty, ll_top_user;
    private AppCompatTextView tv_dialog_title;
    /**
     * 用户名称
     */
    private AppCompatTextView dialog_tv_item_name1, dialog_tv_item_name2, dialog_tv_item_name3;
    /**
     * 贡献人气
     */
    private AppCompatTextView dialog_item_tv_Contribution_value1, dialog_item_tv_Contribution_value2, dialog_item_tv_Contribution_value3;

    /**
     * When true and the viewer is someone else, the send-gift button is shown; it has no effect
     * when the viewer is the room user.
     */
    private boolean isShowGiving;

    private final Context mCtx;
    private final Modelling_LiveRoomUserInfoBean roomUserInfoBean;
    /**
     * Gift entries from the latest successful response; emptied and refilled on each success, then
     * handed to the adapter by topCards.
     */
    private List<UserGiftListBean> fettersList = new ArrayList<>();
    /**
     * Top contributors taken from responses; only the first three entries are shown, index 0 in
     * slot 1, index 1 in slot 2 and index 2 in slot 3.
     */
    private final List<TopUserListBean> userList = new ArrayList<>();


    private Adapter_Game_OthersGift adapterGameOthersGift;

    /**
     * Callback to the opener; this dialog only ever calls selectAction, always with two nulls,
     * when the send-gift button is tapped.
     */
    public interface OnItemCloseListener {
        void selectAction(Entity_RecentAction recentAction, List<PiaDramaRoleListBean> item);

        void disMiss();
    }

    private OnItemCloseListener Listener;

    /**
     * Only stores its arguments; no view is touched here because views are looked up later in
     * initView.
     */
    public Dialog_Modelling_OthersGiftList(Context context, Modelling_LiveRoomUserInfoBean roomUserInfoBean, boolean isShowGiving, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.roomUserInfoBean = roomUserInfoBean;
        this.isShowGiving = isShowGiving;
        mCtx = context;

        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view;
        view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_game_others_gift_list, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // A factor of 1.0 gives the full screen width, and the height is 70% of the screen, so on
        // a 1080x2400 display the sheet is 1080 by 1680 pixels.
        double params = 1.0;
        lp.width = (int) (metrics.widthPixels * params);
        lp.height = (int) (metrics.heightPixels * 0.7);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        // The back key and taps outside the sheet close it.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_giving_gifts = (AppCompatTextView) findViewById(R.id.dialog_tv_giving_gifts);
        item_game_Gift_User_headImg = (View_CustomRoundHeadView) findViewById(R.id.item_game_Gift_User_headImg);
        dialog_img_head = (AppCompatImageView) findViewById(R.id.dialog_img_head);
        layout_communityDetail_empty = findViewById(R.id.layout_communityDetail_empty);

        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        ll_top_user = findViewById(R.id.ll_top_user);
        // The empty-state view stays hidden until a response reports no gifts.
        layout_communityDetail_empty.setVisibility(View.GONE);
        item_game_Gift_User_headImg2 = (View_CustomRoundHeadView) findViewById(R.id.item_game_Gift_User_headImg2);
        dialog_tv_item_name2 = findViewById(R.id.dialog_tv_item_name2);
        dialog_item_tv_Contribution_value2 = findViewById(R.id.dialog_item_tv_Contribution_value2);
        item_game_Gift_User_headImg1 = (View_CustomRoundHeadView) findViewById(R.id.item_game_Gift_User_headImg1);
        dialog_tv_item_name1 = findViewById(R.id.dialog_tv_item_name1);
        dialog_item_tv_Contribution_value1 = findViewById(R.id.dialog_item_tv_Contribution_value1);
        item_game_Gift_User_headImg3 = (View_CustomRoundHeadView) findViewById(R.id.item_game_Gift_User_headImg3);
        dialog_tv_item_name3 = findViewById(R.id.dialog_tv_item_name3);
        dialog_item_tv_Contribution_value3 = findViewById(R.id.dialog_item_tv_Contribution_value3);


        rv_dialog_Gift_List = findViewById(R.id.rv_dialog_Gift_List);

        adapterGameOthersGift = new Adapter_Game_OthersGift(mCtx);


        rv_dialog_Gift_List.setAdapter(adapterGameOthersGift);
        // Four columns per row, filled top to bottom; with 10 gifts this gives three rows, the
        // last holding two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dialog_Gift_List.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initData() {
        Entity_User entity = VCApplication.getInstance().getUserEntity();
        // The title and button change only when a user is logged in; otherwise both keep the
        // layout's defaults. A user id different from the room user's, together with isShowGiving,
        // shows the send button and the title Ta的礼物盒; every other case hides the button and shows
        // 我的礼物盒.
        if (entity != null) {
            //显示赠送礼物给ta
            if (entity.getUserId() != roomUserInfoBean.getUserId()) {
                if (isShowGiving) {
                    dialog_tv_giving_gifts.setVisibility(View.VISIBLE);
                    tv_dialog_title.setText("Ta的礼物盒");
                } else {
                    //tv_dialog_title 我的礼物盒，不显示赠送按钮
                    dialog_tv_giving_gifts.setVisibility(View.GONE);
                    tv_dialog_title.setText("我的礼物盒");
                }
            } else {
                dialog_tv_giving_gifts.setVisibility(View.GONE);
                tv_dialog_title.setText("我的礼物盒");
            }

        }

        if (roomUserInfoBean != null) {
            // Each image is loaded only when its URL is not blank, otherwise the view keeps what
            // the layout set; a failed load falls back to the default head icon.
            if (StringUtil.isNotBlank(roomUserInfoBean.getOrnamentHeadUrl())) {
                Glide.with(mCtx).load(roomUserInfoBean.getOrnamentHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_img_head);
            }
            if (StringUtil.isNotBlank(roomUserInfoBean.getUserHeadImg())) {
                Glide.with(mCtx).load(roomUserInfoBean.getUserHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_game_Gift_User_headImg);
            }
        }
        // Fetches the gift box of the user whose box is shown, not of the viewer.
        network_findPiaGiftBox(roomUserInfoBean.getUserId());
    }


    @Override
    protected void initListener() {
        dialog_tv_giving_gifts.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the send-gift button has this dialog as its click listener.
        switch (v.getId()) {
            /*赠送礼物*/
            case R.id.dialog_tv_giving_gifts:
                if (Listener != null) {
                    // The opener is notified first, then the dialog closes.
                    Listener.selectAction(null, null);
                }
                dismiss();
                break;
        }
    }

    /**
     * Replaces the listener given to the constructor, so later clicks go to the new one.
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 获取所有列表数据
     */
    private void network_findPiaGiftBox(long userId) {
        Network_FindPiaGiftBox bean = new Network_FindPiaGiftBox();

        bean.setUserId(userId);
        // Results arrive in the callback below; failure and timeout do nothing, so the dialog
        // keeps whatever it showed before the request.
        RequestManager.getInstance().requestComDataByGet(mCtx, bean, Entity_FindPiaGiftBox.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_FindPiaGiftBox entity = (Entity_FindPiaGiftBox) responseSupport;
                // A null parsed body leaves every view as it was.
                if (entity != null) {
                    // Starts from an empty list on each success, so entries from an earlier
                    // response are not shown twice.
                    if (fettersList == null) {
                        fettersList = new ArrayList<UserGiftListBean>();
                    } else {
                        fettersList.clear();
                    }
                    // An empty gift list hides both the grid and the top-contributor row and shows
                    // the empty-state view; a non-empty one does the reverse. A user with no gifts
                    // therefore sees only the empty view, even when top users were returned.
                    if (entity.getUserGiftList().size() > 0) {
                        rv_dialog_Gift_List.setVisibility(View.VISIBLE);
                        ll_top_user.setVisibility(View.VISIBLE);
                        layout_communityDetail_empty.setVisibility(View.GONE);
                        fettersList.addAll(entity.getUserGiftList());
                    } else {
                        rv_dialog_Gift_List.setVisibility(View.GONE);
                        ll_top_user.setVisibility(View.GONE);
                        layout_communityDetail_empty.setVisibility(View.VISIBLE);
                    }
                    if (entity != null && entity.getTopUserList().size() > 0) {
                        userList.addAll(entity.getTopUserList());
                    }
                    // Each slot is filled only when the list reaches its index: with two
                    // contributors, slots 1 and 2 get an avatar, nickname, dark name colour and
                    // contribution text, while slot 3 keeps the layout's defaults. A popular value
                    // of 120 gives the text 贡献120人气.
                    if (userList.size() > 0) {
                        Glide.with(mCtx).load(userList.get(0).getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_game_Gift_User_headImg1);
                        dialog_tv_item_name1.setText(userList.get(0).getNickName());
                        dialog_item_tv_Contribution_value1.setVisibility(View.VISIBLE);
                        dialog_item_tv_Contribution_value1.setText("贡献" + userList.get(0).getPopularValue() + "人气");
                        dialog_tv_item_name1.setTextColor(Color.parseColor("#272E36"));
                    }
                    if (userList.size() > 1) {
                        Glide.with(mCtx).load(userList.get(1).getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_game_Gift_User_headImg2);
                        dialog_tv_item_name2.setText(userList.get(1).getNickName());
                        dialog_item_tv_Contribution_value2.setVisibility(View.VISIBLE);
                        dialog_item_tv_Contribution_value2.setText("贡献" + userList.get(1).getPopularValue() + "人气");
                        dialog_tv_item_name2.setTextColor(Color.parseColor("#272E36"));
                    }
                    if (userList.size() > 2) {
                        Glide.with(mCtx).load(userList.get(2).getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_game_Gift_User_headImg3);
                        dialog_tv_item_name3.setText(userList.get(2).getNickName());
                        dialog_item_tv_Contribution_value3.setVisibility(View.VISIBLE);
                        dialog_item_tv_Contribution_value3.setText("贡献" + userList.get(2).getPopularValue() + "人气");
                        dialog_tv_item_name3.setTextColor(Color.parseColor("#272E36"));
                    }
                    // Passes the refreshed gift list to the grid adapter; this runs even when the
                    // list is empty.
                    topCards();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Pushes fettersList to the adapter; it is called only from the success callback, after the
     * list has been refilled.
     */
    private void topCards() {
        adapterGameOthersGift.setData(fettersList);
    }
}
