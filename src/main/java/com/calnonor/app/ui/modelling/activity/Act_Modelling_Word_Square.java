/*
 * Shows recommended role events in a horizontal carousel, loaded ten per page, with the centered
 * entry's name, popularity and feel values repeated in the header views over a blurred background.
 * The carried-data extra sets activityType, which picks the background source (the party place or
 * the house), and it supplies the role, house, target house and place ids that the requests send.
 * onResume and onNewIntent reload page 1. Centering the last loaded item requests the next page,
 * and restoreLoadMore rolls the page counter back when that request fails. Tapping a card either
 * sends a visit request that opens the Unity event screen with a bundle of carried data, or opens
 * the friend home screen. The stamina text is refreshed by a separate role lookup after a visit
 * succeeds and after a potion is used.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_EventDialogEntityList;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.Entity_RecommendRleEvent;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_To_AvatarHouse;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectByAvatarRoleId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRecommendRoleEventList;
import com.calnonor.app.networkutils.networkmodel.Network_UseApPotions;
import com.calnonor.app.networkutils.networkmodel.Network_VisitRoleEvent;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Home_Visitor;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_SquareEmpty;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.calnonor.app.ui.modelling.view.CarouselLayoutManager;
import com.calnonor.app.ui.modelling.view.CarouselZoomPostLayoutListener;
import com.calnonor.app.ui.modelling.view.CenterScrollListener;
import com.calnonor.app.ui.modelling.view.StrokeTextView;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.center.blurview.ShapeBlurView;

/**
 * 世界广场
 */
public class Act_Modelling_Word_Square extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_word_square_back;
    private Entity_To_AvatarHouse toAvatarHouse; // 此类作用：好友住宅id
    private Entity_AddRole addRole;// 此类作用：角色id
    /**
     * Besides the owner name, head and background, this supplies the max AP shown after the slash
     * in the stamina text. It is put into each carried-data bundle this screen builds.
     */
    private Entity_AvatarHouse avatarHouse;//此类作用：角色对象
    /**
     * These three header views always show the entry treated as current: the centered item after a
     * swipe, or item 0 or currentPosition after a page loads.
     */
    private StrokeTextView tv_modelling_squareRoleName;
    private AppCompatTextView tv_square_popularity;
    private AppCompatTextView tv_square_favor_ability;

    private RecyclerView recycler_view_gallery;
    private AppCompatTextView img_party_liveRoom;

    /**
     * Set in initView, then reassigned in onScrolled from the RecyclerView's own layout manager.
     * Both refer to the same CarouselLayoutManager instance.
     */
    private CarouselLayoutManager layoutManager;
    private Adapter_Modelling_Home_Visitor adapterModellingHomeVisitor;
    /**
     * Filled only by network_selectByAvatarRoleId, as "AP value/max AP".
     */
    private AppCompatTextView tv_square_stamina; // 体力

    /**
     * 坐标
     */
    private float curPosX, curPosY;
    private float posX, posY;
    //惯性
    private LinearSnapHelper snapHelper;
    /**
     * Every loaded page is added to this list, and a page-1 success clears it first. The focus
     * flags live on these entries, and the adapter receives this same list object on each redraw.
     */
    private List<Entity_RecommendRleEvent> recommendRleEvents = new ArrayList<>();
    /**
     * A 1-based page index. onResume and onNewIntent reset it to 1, the end-of-list check
     * increments it, and restoreLoadMore decrements it when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Item count at the last load-more; the end of the list loads more only when the count has
     * changed since. A refresh or a failed page sets it back to 0.
     */
    private int lastItemCount;
    /**
     * Set to false while the user drags and to true when the scroll is idle or settling.
     */
    private boolean isTouch;
    /**
     * The adapter position of the centered card, or -1 before the first selection callback. The
     * load callback uses it to decide which entry's details to show.
     */
    private int currentPosition = -1;

    /**
     * Supplies the place id for the list and visit requests, the background URL and name in party
     * mode, and the data passed to the live room list.
     */
    private MyPlaceListBean myPlaceListBean; // 派对房实体
    private boolean activityType;//此处作用：判断进入游戏类型：true是邂逅房-派对；false是住宅；
    private AppCompatImageView img_modelling_home_background;//此类作用：游戏背景；
    private View_CustomRoundHeadView img_friendsHome_user_head;// 此类作用：house主人头像
    private AppCompatTextView tv_modelling_home_userName;//此类作用：house主人昵称
    /**
     * Tapping this area opens the friend home screen for the centered card.
     */
    private ConstraintLayout ll_square_content_bg;
    private ShapeBlurView img_square_data_bg;
    /**
     * Hidden while the first card is centered and shown for any other position.
     */
    private AppCompatImageView img_modelling_square_left;


    /**
     * 获取当前意图
     */
    @Override
    protected void getCurrentIntent() {
        // If the extra is missing, every field keeps its current value: null or false on a first
        // start. initView then draws no background and no owner info.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            addRole = carryData.getAddRole();
            avatarHouse = carryData.getAvatarHouse();
            activityType = carryData.isActivityType();
            toAvatarHouse = carryData.getTo_avatarHouse();
            myPlaceListBean = carryData.getMyPlaceListBean();
        }
    }

    /**
     * 初始化布局内容
     */
    @Override
    protected void initView() {
        img_word_square_back = findViewById(R.id.img_word_square_back);
        tv_modelling_squareRoleName = findViewById(R.id.tv_modelling_squareRoleName);
        tv_square_popularity = findViewById(R.id.tv_square_popularity);
        tv_square_favor_ability = findViewById(R.id.tv_square_favor_ability);

        img_party_liveRoom = findViewById(R.id.img_party_liveRoom);

        recycler_view_gallery = findViewById(R.id.recycler_view_gallery);

        // The carousel shows one card at a time, and CenterScrollListener snaps it to the center.
        // Both the selection listener and the load-more logic in initListener rely on
        // getCenterItemPosition.
        adapterModellingHomeVisitor = new Adapter_Modelling_Home_Visitor(this);
        layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(1);
        recycler_view_gallery.setLayoutManager(layoutManager);
        recycler_view_gallery.setHasFixedSize(true);
        recycler_view_gallery.setAdapter(adapterModellingHomeVisitor);
        recycler_view_gallery.addOnScrollListener(new CenterScrollListener());
        // The list is still empty at this point, so 0 / 2 = 0 and this targets position 0.
        recycler_view_gallery.scrollToPosition(recommendRleEvents.size() / 2);

        tv_square_stamina = findViewById(R.id.tv_square_stamina);

        img_modelling_home_background = findViewById(R.id.img_modelling_home_background);
        img_friendsHome_user_head = findViewById(R.id.img_friendsHome_user_head);
        tv_modelling_home_userName = findViewById(R.id.tv_modelling_home_userName);

        ll_square_content_bg = findViewById(R.id.ll_square_content_bg);
        img_square_data_bg = findViewById(R.id.img_square_data_bg);

        img_modelling_square_left = findViewById(R.id.img_modelling_square_left);

        // Party mode takes the background from the place bean and the owner name and head from
        // avatarHouse. House mode (else branch) sets only the background, from avatarHouse.
        if(activityType){
            if(myPlaceListBean != null){
                if(StringUtil.isNotBlank(myPlaceListBean.getBackgroundUrl())){ // 如果背景图不为空
                    img_party_liveRoom.setText(myPlaceListBean.getPlaceName()+"派对房");
                    // The loading dialog is dismissed when the load succeeds or fails. Meanwhile the
                    // placeholder scene stays in the background view.
                    ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Modelling_Word_Square.this,"正在加载背景");
                    LogManager.i("背景地址 "+myPlaceListBean.getBackgroundUrl());
                    // Loading as a Bitmap into a SimpleTarget gives the raw bitmap to
                    // onResourceReady. That way it can be blurred before display instead of going
                    // straight into the view.
                    Glide.with(Act_Modelling_Word_Square.this)
                            .asBitmap()
                            .load( myPlaceListBean.getBackgroundUrl())
                            .placeholder( R.drawable.modelling_default_scene_bg)
                            .dontAnimate()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // The blur runs in the callback on the bitmap Glide delivers.
                                    // Only the blurred copy is put into the background view.
                                    Bitmap blur = PickerViewAnimateUtil.blur(resource, Act_Modelling_Word_Square.this);
                                    img_modelling_home_background.setImageBitmap(blur);
                                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    // On failure only the dialog is closed, and the background
                                    // keeps whatever image it already had.
                                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                                }
                            });
                }else{
                    // With no URL, the default scene drawable is decoded and blurred synchronously
                    // here, so no loading dialog is needed.
                    Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.modelling_default_scene_bg);
                    Bitmap blurVertical = PickerViewAnimateUtil.blur(decodeResource, Act_Modelling_Word_Square.this);
                    img_modelling_home_background.setImageBitmap(blurVertical);
                }
            }
            // The head image uses male_stand both while loading and on error. A blank URL skips
            // the Glide call, so the view keeps its layout image.
            if(avatarHouse != null) { // 如果个人住宅
                if (StringUtil.isNotBlank(avatarHouse.getName())) {
                    tv_modelling_home_userName.setText(avatarHouse.getName());
                }
                if (StringUtil.isNotBlank(avatarHouse.getHeadUrl())) {
                    Glide.with(this).load(avatarHouse.getHeadUrl()).placeholder(R.drawable.male_stand).error(R.drawable.male_stand).into(img_friendsHome_user_head);
                }
            }

        }else{
            // Only the background comes from avatarHouse in this branch. The owner name and head
            // views are not touched.
            if(avatarHouse != null) { // 如果个人住宅
                if (StringUtil.isNotBlank(avatarHouse.getBackgroundUrl())) { // 如果图片不为空
                    // Dismissed in onResourceReady below once the blurred bitmap is set.
                    ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Modelling_Word_Square.this,"正在加载背景");
                    LogManager.i("背景地址 "+avatarHouse.getBackgroundUrl());
                    Glide.with(Act_Modelling_Word_Square.this)
                            .asBitmap()
                            .load(avatarHouse.getBackgroundUrl())
                            .placeholder( R.drawable.modelling_default_scene_bg)
                            .dontAnimate()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Bitmap blur = PickerViewAnimateUtil.blur(resource, Act_Modelling_Word_Square.this);
                                    img_modelling_home_background.setImageBitmap(blur);
                                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                                }
                            });
                }else{
                    // Same synchronous default-scene blur as the party branch when the house has
                    // no background URL.
                    Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.modelling_default_scene_bg);
                    Bitmap blurVertical = PickerViewAnimateUtil.blur(decodeResource, Act_Modelling_Word_Square.this);
                    img_modelling_home_background.setImageBitmap(blurVertical);
                }
            }
        }
    }

    /**
     * 重启后获取新的intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads from the intent passed in. getIntent() would still return the first intent,
        // because setIntent is not called here.
        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            addRole = carryData.getAddRole();
            avatarHouse = carryData.getAvatarHouse();
            activityType = carryData.isActivityType();
            toAvatarHouse = carryData.getTo_avatarHouse();
            myPlaceListBean = carryData.getMyPlaceListBean();
        }
        // Repeats initView's background and owner logic with the newly delivered data, so a reused
        // instance shows the new place or house.
        if(activityType){
            if(myPlaceListBean != null){
                if(StringUtil.isNotBlank(myPlaceListBean.getBackgroundUrl())){ // 如果背景图不为空
                    img_party_liveRoom.setText(myPlaceListBean.getPlaceName()+"派对房");
                    ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Modelling_Word_Square.this,"正在加载背景");
                    LogManager.i("背景地址 "+myPlaceListBean.getBackgroundUrl());
                    Glide.with(Act_Modelling_Word_Square.this)
                            .asBitmap()
                            .load( myPlaceListBean.getBackgroundUrl())
                            .placeholder( R.drawable.modelling_default_scene_bg)
                            .dontAnimate()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Bitmap blur = PickerViewAnimateUtil.blur(resource, Act_Modelling_Word_Square.this);
                                    img_modelling_home_background.setImageBitmap(blur);
                                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                                }
                            });
                }else{
                    Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.modelling_default_scene_bg);
                    Bitmap blurVertical = PickerViewAnimateUtil.blur(decodeResource, Act_Modelling_Word_Square.this);
                    img_modelling_home_background.setImageBitmap(blurVertical);
                }
            }
            if(avatarHouse != null) { // 如果个人住宅
                if (StringUtil.isNotBlank(avatarHouse.getName())) {
                    tv_modelling_home_userName.setText(avatarHouse.getName());
                }
                if (StringUtil.isNotBlank(avatarHouse.getHeadUrl())) {
                    Glide.with(this).load(avatarHouse.getHeadUrl()).placeholder(R.drawable.male_stand).error(R.drawable.male_stand).into(img_friendsHome_user_head);
                }
            }

        }else{
            if(avatarHouse != null) { // 如果个人住宅
                if (StringUtil.isNotBlank(avatarHouse.getBackgroundUrl())) { // 如果图片不为空
                    ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Modelling_Word_Square.this,"正在加载背景");
                    LogManager.i("背景地址 "+avatarHouse.getBackgroundUrl());
                    Glide.with(Act_Modelling_Word_Square.this)
                            .asBitmap()
                            .load(avatarHouse.getBackgroundUrl())
                            .placeholder( R.drawable.modelling_default_scene_bg)
                            .dontAnimate()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Bitmap blur = PickerViewAnimateUtil.blur(resource, Act_Modelling_Word_Square.this);
                                    img_modelling_home_background.setImageBitmap(blur);
                                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                                }
                            });
                }else{
                    Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.modelling_default_scene_bg);
                    Bitmap blurVertical = PickerViewAnimateUtil.blur(decodeResource, Act_Modelling_Word_Square.this);
                    img_modelling_home_background.setImageBitmap(blurVertical);
                }
            }
        }
        // Resetting to page 1 makes the success callback clear the old list and reset
        // lastItemCount before adding the new results.
        pageNum = 1;
        network_selectRecommendRoleEventList(pageNum,true,true);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Only the stamina lookup runs here. The carousel data is requested from onResume.
        initJoinData();
    }

    private void initJoinData() {
        network_selectByAvatarRoleId();

    }

    @Override
    protected void onResumeData() {
    }


    @Override
    protected void onResume() {
        // This runs on every return to the foreground, including coming back from the screens
        // opened here, so the list is reloaded from page 1 each time.
        super.onResume();
        pageNum = 1;
        network_selectRecommendRoleEventList(pageNum,true,true);
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListener() {
        img_word_square_back.setOnClickListener(this);
        ll_square_content_bg.setOnClickListener(this);
        img_party_liveRoom.setOnClickListener(this);
        //左右切换
        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // Stored before the guard, so the click handler sees the new position even when
                // the list is empty.
                currentPosition = adapterPosition;
                if(recommendRleEvents != null && recommendRleEvents.size() > 0 && currentPosition > -1){
                    LogManager.i("currentPosition "+ currentPosition + " 长度 "+ recommendRleEvents.size());
                    // 获取当前的数据
                    if (currentPosition == 0){ //如果第一个，隐藏左侧标签
                        img_modelling_square_left.setVisibility(View.GONE);
                    }else{
                        img_modelling_square_left.setVisibility(View.VISIBLE);
                    }
                    // Every flag is cleared before the centered one is set, so exactly one entry
                    // is marked focused. The whole list is then handed back to the adapter to
                    // redraw.
                    for (int i = 0; i< recommendRleEvents.size();i++){
                        recommendRleEvents.get(i).setOnFocus(false);
                    }
                    recommendRleEvents.get(currentPosition).setOnFocus(true);
                    adapterModellingHomeVisitor.setData(recommendRleEvents);

                    tv_modelling_squareRoleName.setText(recommendRleEvents.get(currentPosition).getName());

                    // Concatenating with an empty string turns the values into text for setText.
                    tv_square_popularity.setText(""+recommendRleEvents.get(currentPosition).getPopularValue());
                    tv_square_favor_ability.setText(""+recommendRleEvents.get(currentPosition).getFeelValue());
                }
            }
        });
        //recyclerView 加载更多监听
        recycler_view_gallery.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Per-listener scratch values, recomputed on every onScrolled call.
            private int itemCount;
            private int lastPosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int s) {
                super.onScrollStateChanged(recyclerView, s);
                // DRAGGING clears isTouch, and IDLE and SETTLING set it. Other states only log.
                switch (s) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        isTouch = true;
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isTouch = false;
                        LogManager.i("滑动了2");
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING:
                        LogManager.i("滑动了3");
                        isTouch = true;
                        break;
                    default:
                        LogManager.i("滑动了4");
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager() instanceof CarouselLayoutManager) {
                    layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
                    itemCount = layoutManager.getItemCount();
                    // 获取当前居中的View的位置
                    lastPosition = layoutManager.getCenterItemPosition();
                    LogManager.i("lastPosition "+lastPosition);
                    // 如果相等则说明已经滑动到最后了
                    if (lastItemCount != itemCount && lastPosition == itemCount - 1) {

                        lastItemCount = itemCount;
                        LogManager.i("itemCount_lastItemCount "+lastItemCount);
                        LogManager.i("itemCount "+itemCount);

                        // The field is incremented before the request, and the same value goes out
                        // as the page parameter. A failed request hands that page to
                        // restoreLoadMore, which rolls it back.
                        pageNum++;
                        LogManager.i("pageNum= " + pageNum);
                        // needStartLoading is false for these extra pages, and redrawRoleEventList
                        // receives that value.
                        network_selectRecommendRoleEventList(pageNum,true,false);

                    }
                } else {
                    LogManager.i("OnLoadMoreListener The OnLoadMoreListener only support LinearLayoutManager");
                }
            }
        });

        adapterModellingHomeVisitor.setSelectedListener(new Adapter_Modelling_Home_Visitor.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean isOnFocus, int type, View view) {
                // The adapter passes the item as Object. A null item ignores the tap.
                Entity_RecommendRleEvent briefEventOptionList = (Entity_RecommendRleEvent) obj;
                if (briefEventOptionList != null) {
                    if (type == 1) {
                        // 好感度足够则访问，否则提示去Ta的窝
                        if(briefEventOptionList.getIsFeel() > 0){
                            // On success this opens the Unity event screen. On failure it may
                            // offer a stamina potion.
                            network_visitRoleEvent(briefEventOptionList);
                        }else{
                            // The left button does nothing. The right button opens the friend home
                            // screen with the card's name and role id, together with this screen's
                            // role and house.
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "好感度不足，去Ta的窝对话\n送礼物可以增加好感度哦！", "下次一定", "去Ta的窝", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doRightJob() {
                                    Entity_SelectFriendList list = new Entity_SelectFriendList();
                                    list.setNickName(briefEventOptionList.getName()); // 好友昵称
                                    list.setAvatarRoleId(briefEventOptionList.getAvatarRoleId());
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setAddRole(addRole);
                                    carryData.setAvatarHouse(avatarHouse);
                                    carryData.setSelectFriendList(list);
                                    IntentData.startNewActivity(Act_Modelling_Word_Square.this, Act_Friends_Modelling_Home.class, carryData);
                                }

                                @Override
                                public void doLeftJob() {
                                }
                            }).show();
                        }
                    } else if (type == 2) { // 点击头像
                            Entity_SelectFriendList list = new Entity_SelectFriendList();
                            list.setNickName(briefEventOptionList.getName()); // 好友昵称
                            list.setAvatarRoleId(briefEventOptionList.getAvatarRoleId());
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setAddRole(addRole);
                        carryData.setAvatarHouse(avatarHouse);
                        carryData.setSelectFriendList(list);
                        IntentData.startNewActivity(Act_Modelling_Word_Square.this, Act_Friends_Modelling_Home.class, carryData);

                    }
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_word_square_back: //返回
                finish();
                break;
            case R.id.ll_square_content_bg:
                // 点击好友内容，跳转到好友home界面

                Entity_SelectFriendList list = new Entity_SelectFriendList();
                // If no card is centered or the index is out of range, the friend list stays empty
                // but the screen is still opened with it.
                if(recommendRleEvents != null && currentPosition > -1 && recommendRleEvents.size() > currentPosition && recommendRleEvents.get(currentPosition) != null){
                    list.setNickName(recommendRleEvents.get(currentPosition).getName()); // 好友昵称
                    list.setAvatarRoleId(recommendRleEvents.get(currentPosition).getAvatarRoleId());
                }

                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setAddRole(addRole);
                carryData.setAvatarHouse(avatarHouse);
                carryData.setSelectFriendList(list);
                IntentData.startNewActivity(Act_Modelling_Word_Square.this, Act_Friends_Modelling_Home.class, carryData);

                break;
            // The place bean is passed on so the live room list belongs to the current place.
            case R.id.img_party_liveRoom: // 进入直播
                BaseIntent_CarryData carryDataLive = new BaseIntent_CarryData();
                carryDataLive.setAddRole(addRole);
                carryDataLive.setAvatarHouse(avatarHouse);
                carryDataLive.setMyPlaceListBean(myPlaceListBean);
                IntentData.startNewActivity(Act_Modelling_Word_Square.this, Act_Modelling_LiveRoom_List.class, carryDataLive);
                break;
        }
    }

    /**
     * 请求推荐的角色事件列表
     */
    private void network_selectRecommendRoleEventList(int pageNum, boolean needDefaultLoading, boolean needStartLoading) {
        // Each id is set only when its source object is non-null. The page number and the fixed
        // page size of 10 are always sent.
        Network_SelectRecommendRoleEventList getEventList = new Network_SelectRecommendRoleEventList();
        // 设置请求参数
        // 角色id
        if(toAvatarHouse != null){
            getEventList.setToAvatarRoleId(toAvatarHouse.getAvatarRoleId());
        }
        if(addRole != null){
            getEventList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if(myPlaceListBean != null){
            getEventList.setAvatarPlaceId(myPlaceListBean.getAvatarPlaceId());
        }
        getEventList.setPageNum(pageNum); // 页码
        getEventList.setPageSize(10);

        RequestManager.getInstance().requestListDataByGet(Act_Modelling_Word_Square.this, getEventList, Entity_RecommendRleEvent.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Whatever getData returned is serialized back to JSON text and then parsed as an
                // array of Entity_RecommendRleEvent.
                List<Entity_RecommendRleEvent> roleEventList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_RecommendRleEvent.class);
                // 重设Adapter中的数据集合
                if(recommendRleEvents == null){
                    recommendRleEvents = new ArrayList<>();
                }else{
                    // This pageNum is the method parameter, which hides the field. The check
                    // therefore uses the page that was requested. For page 1 the list is replaced
                    // instead of extended, and the load-more counter starts over.
                    if(pageNum <= 1) { // 如果是刷新操作
                        lastItemCount = 0;
                        if (recommendRleEvents.size() > 0) {
                            recommendRleEvents.clear();
                        }
                    }
                }
                // An empty or null page leaves the list as it was.
                if(roleEventList != null && roleEventList.size() > 0 ) {
                    recommendRleEvents.addAll(roleEventList);
                }
                if(recommendRleEvents != null && recommendRleEvents.size () > 0){
                    // If no card has been selected yet, or a refresh returned fewer items than
                    // currentPosition (for example position 7 with 5 items), the header falls back
                    // to item 0. Otherwise it keeps the current index.
                    if(currentPosition == -1 || currentPosition >= recommendRleEvents.size()){

                        recommendRleEvents.get(0).setOnFocus(true);
                        tv_modelling_squareRoleName.setText(recommendRleEvents.get(0).getName());
                        tv_square_popularity.setText(""+recommendRleEvents.get(0).getPopularValue());
                        tv_square_favor_ability.setText(""+recommendRleEvents.get(0).getFeelValue());
                    }else{
                        recommendRleEvents.get(currentPosition).setOnFocus(true);
                        tv_modelling_squareRoleName.setText(recommendRleEvents.get(currentPosition).getName());

                        tv_square_popularity.setText(""+recommendRleEvents.get(currentPosition).getPopularValue());
                        tv_square_favor_ability.setText(""+recommendRleEvents.get(currentPosition).getFeelValue());
                    }
                }
                // Called only on success, so a failed page never shows the empty-square dialog.
                redrawRoleEventList(needStartLoading);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The parameter value is passed, so only the page that actually failed is rolled
                // back.
                restoreLoadMore(pageNum);
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                restoreLoadMore(pageNum);
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 重绘角色列表数据
     */
    private void redrawRoleEventList(boolean needStartLoading) {
        // Because pages are added to the same list, it is empty here only when nothing has been
        // loaded. For example, page 1 returned no items. The dialog then finishes the activity
        // when it is dismissed.
        if (recommendRleEvents != null && recommendRleEvents.size() > 0) {
            LogManager.i("集成大小 " + recommendRleEvents.size());
            adapterModellingHomeVisitor.setData(recommendRleEvents);
        }else{
            // 弹窗
            new Dialog_Modelling_SquareEmpty(Act_Modelling_Word_Square.this, new Dialog_Modelling_SquareEmpty.OnFunctionListener() {
                @Override
                public void disMiss() {
                    finish();
                }
            }).show();
        }

        clearLoadingStatus();
    }

    /**
     * 获取角色对应的邀约选项列表
     */
    private void network_visitRoleEvent(Entity_RecommendRleEvent briefEventOptionList) {
        // The request carries the current role id, the place id when there is one, and the visited
        // card's role id and event entity id.
        Network_VisitRoleEvent getEvent = new Network_VisitRoleEvent();
        if(addRole != null){
            getEvent.setAvatarRoleId(addRole.getAvatarRoleId());// 当前角色id
        }

        if(myPlaceListBean != null){
            getEvent.setAvatarPlaceId(myPlaceListBean.getAvatarPlaceId());
        }
        getEvent.setVisitAvatarRoleId(briefEventOptionList.getAvatarRoleId()); // 被访问的角色id
        getEvent.setVisitEventEntityId(briefEventOptionList.getAvatarEventEntityId()); // 被访问的事件Entity对应的id
        // Sent as a POST. On success, all the data the event screen needs is packed into one
        // BaseIntent_CarryData.
        RequestManager.getInstance().requestListDataByPost(getContext(), getEvent, Entity_EventDialogEntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // 为对应的 事件选项 设置数据
                List<Entity_EventDialogEntityList> eventDialogEntityLists = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                        Entity_EventDialogEntityList.class);
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setAddRole(addRole);
                LogManager.i("传递的角色id遇见"+(addRole != null ? addRole.getAvatarRoleId() : null));
                EntityList entityList = new EntityList();
                entityList.setAvatarEventEntityId(briefEventOptionList.getAvatarEventEntityId());
                entityList.setAvatarRoleId(briefEventOptionList.getAvatarRoleId());
                carryData.setEntityList(entityList);

                // In party mode the place background goes along so the event scene can use it.
                // Otherwise only the visited role id is set.
                Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                if(myPlaceListBean != null){
                    eventSchemaList.setPlaceBackground(myPlaceListBean.getBackgroundUrl());
                }
                eventSchemaList.setAvatarRoleId(briefEventOptionList.getAvatarRoleId());
                carryData.setEventSchemaList(eventSchemaList);

                // The card's feel increase and head URL are copied straight from the tapped entry.
                carryData.setNcreaseFeelValue(briefEventOptionList.getIncreaseFeelValue());
                carryData.setUrl(briefEventOptionList.getHeadUrl());
                // 选项数据
                carryData.setEventDialogEntityLists(eventDialogEntityLists);
                // 我的家园
                carryData.setAvatarHouse(avatarHouse);
                carryData.setRoleId(avatarHouse.getAvatarRoleId());
                // 是否为邂逅房
                carryData.setActivityType(activityType);
                carryData.setTo_avatarHouse(toAvatarHouse);
                carryData.setMyPlaceListBean(myPlaceListBean); // 派对房数据
                // 邀约对象
                Entity_SelectFriendList briefRoleEventList = new Entity_SelectFriendList();
                briefRoleEventList.setAvatarRoleId(briefEventOptionList.getAvatarRoleId());
                carryData.setSelectFriendList(briefRoleEventList);

                // 是否为围观
                carryData.setOnlookers(false);
                carryData.setModellingType(1);

                Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                if(entity_user != null){
                    carryData.setEntityUser(entity_user);
                }

                // Started for a result. The stamina lookup after it runs right away and does not
                // wait for that screen to return.
                IntentData.startNewActivityForResult(Act_Modelling_Word_Square.this, Act_Unity_Event.class, carryData);
                // 调用一次住宅主人信息，更新体力值
                network_selectByAvatarRoleId();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Only this specific code string opens the dialog. The right button sends the
                // potion request. Any other failure just clears the loading status.
                if (responseJsonModel.getCode().equals("10012")) {
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "体力值不足，请等待体力恢复。", "好的", "使用体力药", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doRightJob() {
                            network_useApPotions();

                        }

                        @Override
                        public void doLeftJob() {
                        }
                    }).show();

                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 清除重置控件显示状态
     */
    private void clearLoadingStatus() {
    }

    /**
     * Rolls back only pages after the first, and only if the field still equals the failed page.
     * Example: page 3 fails while pageNum is 3, so pageNum becomes 2 and lastItemCount 0, and
     * reaching the end again requests page 3. If a refresh has already reset pageNum to 1, nothing
     * changes.
     */
    private void restoreLoadMore(int failedPage) {
        if (failedPage > 1 && pageNum == failedPage) {
            pageNum = failedPage - 1;
            lastItemCount = 0;
        }
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the role id is sent. The stamina text combines the AP value from this response with the
     * max AP from avatarHouse, for example 35/100.
     */
    private void network_selectByAvatarRoleId() {
        Network_SelectByAvatarRoleId selectByAvatarRoleId = new Network_SelectByAvatarRoleId();
        if (addRole != null) {
            selectByAvatarRoleId.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), selectByAvatarRoleId, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The request manager returns the parsed entity as responseSupport, already typed
                // as Entity_AddRole through the class argument.
                Entity_AddRole addRole1 = (Entity_AddRole) responseSupport;
                if (addRole1 != null) {
                    tv_square_stamina.setText(addRole1.getApValue()+"/"+avatarHouse.getMaxAp());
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
     * 使用体力药
     */
    private void network_useApPotions() {
        // Sends the role id when one is present. Success triggers a fresh stamina lookup so the
        // header shows the restored AP, and failures and timeouts change nothing.
        Network_UseApPotions request = new Network_UseApPotions();
        // 角色id
        if (addRole != null) {
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // 刷新体力值
                network_selectByAvatarRoleId();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


    @Override
    protected int getLayoutId() {
        // The layout that holds every view id looked up in initView.
        return R.layout.act_modelling_word_square;
    }
}
