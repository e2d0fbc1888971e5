/*
 * Shows the user's VC roles in two linked horizontal carousels and lets the user select, share,
 * delete, unlock or set one as default. Every load is a chain: network_findRoleLimitNum fetches
 * the slot limit, then network_selectRoleStandUrlList fetches the roles, rebuilds wardrobeList and
 * the parallel moduleClothingList, rebinds both adapters and installs the click and scroll
 * listeners. The field currentPosition is the one index shared by both lists, both carousels, the
 * arrow buttons and every action, so the scroll listeners write it and the actions read it.
 * Delete, role-card unlock and a new intent all rerun the same chain, each with a type code that
 * decides where to scroll afterwards.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.aliyun.svideo.common.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarRoleLimitNumInfoResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_ModuleClothing;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_DelRole;
import com.calnonor.app.networkutils.networkmodel.Network_FinRoleLimitNumInfo;
import com.calnonor.app.networkutils.networkmodel.Network_FindRoleLimitNum;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleListByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_UseRoleCard;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Switch_Vc_List;
import com.calnonor.app.ui.modelling.adapter.PictureSwitchAdapter;
import com.calnonor.app.ui.modelling.dialog.Dialog_LimitNum_Info;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.calnonor.app.ui.modelling.view.BaseAdapter;
import com.calnonor.app.ui.modelling.view.WardrobeGalleryLayoutManager;
import com.calnonor.app.ui.modelling.view.WardrobeGalleryRecyclerView;
import com.calnonor.app.ui.unity.room.dialog.Share_Role_Vc;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Both carousels show the same entries in the same order: rec_wardrobe_list is bound to
 * wardrobeList through adapter_modelling_wardrobeList, and rec_clothing_list is bound to
 * moduleClothingList through adapter, so one index names the same entry in both.
 */
public class Act_Modelling_Switch_Vc extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_background_bg;
    private PictureSwitchAdapter adapter;
    private final Bitmap bitmap = null;
    private AppCompatImageView img_wardrobe_back, img_delete_vc;
    private Switch switch_create_crew;
    private LinearLayoutManager layoutManager;
    private AppCompatImageView img_item_left, img_item_right;
    private AppCompatImageView img_share_vc, img_home_switch_vc;
    private WardrobeGalleryRecyclerView rec_clothing_list;
    private RecyclerView rec_wardrobe_list;
    private PagerSnapHelper snapHelper;
    /**
     * Holds the roles returned by the server plus one trailing placeholder entry with sex 0,
     * appended on every load; the whole content is rebuilt on each reload.
     */
    private List<Entity_AddRole> wardrobeList = new ArrayList<>();
    private Adapter_Modelling_Switch_Vc_List adapter_modelling_wardrobeList;
    /**
     * Built from wardrobeList with one entry per role in the same order, so after a load the two
     * lists always have equal length and share indices.
     */
    private List<Entity_ModuleClothing> moduleClothingList = new ArrayList<>();
    /**
     * Index of the selected entry in both lists; it starts at 0 and is never reset by a reload, so
     * a reload keeps the previous index.
     */
    private int currentPosition = 0;
    /**
     * Maximum number of role slots, set by the limit request before the role list is requested; it
     * decides whether the trailing placeholder is open or locked.
     */
    private int roleLimitNum;
    private AppCompatTextView item_img_set_up;
    /**
     * Role stored in shared preferences as the selected one; it is read only when the launching
     * intent carried INTENT_MODEL, and it is used only for the background image and the share
     * dialog text.
     */
    private Entity_AddRole addRole;
    private final List<Entity_Unity_EventActionList> addActionListArrayList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_switch_vc;
    }

    @Override
    protected void getCurrentIntent() {
        // The extra's contents are never read; its presence alone decides whether the stored
        // selected role is loaded.
        BaseIntent_CarryData modelData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (modelData != null) {
            addRole = SharedPreferenceUtil.getSelectedAddRole();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance reloads the limit and the role list with type 0 and keeps
        // currentPosition, so the wardrobe carousel scrolls back to the same index.
        network_findRoleLimitNum(0);
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void initView() {
        img_wardrobe_back = findViewById(R.id.img_wardrobe_back);
        switch_create_crew = findViewById(R.id.switch_create_crew);
        img_item_left = findViewById(R.id.img_item_left);
        item_img_set_up = findViewById(R.id.item_img_set_up);
        img_item_right = findViewById(R.id.img_item_right);
        img_background_bg = findViewById(R.id.img_background_bg);
        rec_wardrobe_list = findViewById(R.id.rec_wardrobe_list);
        img_share_vc = findViewById(R.id.img_share_vc);
        img_delete_vc = findViewById(R.id.img_delete_vc);
        img_home_switch_vc = findViewById(R.id.img_home_switch_vc);
        adapter_modelling_wardrobeList = new Adapter_Modelling_Switch_Vc_List(this);
        rec_wardrobe_list.setAdapter(adapter_modelling_wardrobeList);
        //实例化布局管理器
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        //指定布局管理器
        rec_wardrobe_list.setLayoutManager(layoutManager);
        // The PagerSnapHelper makes the wardrobe carousel settle on exactly one item, which the
        // idle handler in initListener reads back as the selected index.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rec_wardrobe_list);


        // The clothing carousel gets its layout manager and snap helper later, on each successful
        // role list load, not here.
        rec_clothing_list = findViewById(R.id.rec_clothing_list);
        adapter = new PictureSwitchAdapter();
        rec_clothing_list.setAdapter(adapter);
        // When no selected role was loaded, the background keeps whatever the layout defines.
        if (addRole != null) {
            //  网络连接的图片
            if (StringUtil.isNotBlank(addRole.getRolePosterUrl())) {
                LogManager.i("背景地址 " + addRole.getRolePosterUrl());
                // The default scene drawable is shown both while the poster loads and if loading
                // fails.
                Glide.with(this)
                        .load(addRole.getRolePosterUrl())
                        .placeholder(R.drawable.modelling_default_scene_bg)
                        .error(R.drawable.modelling_default_scene_bg)
                        .into(img_background_bg);
            } else {
                if (addRole != null && bitmap != null) {
                    Bitmap background = PickerViewAnimateUtil.blur(bitmap, this);
                    img_background_bg.setImageBitmap(background);
                }
            }
        }
    }


    @Override
    protected void initData() {
        // Starts the load chain with type 0; neither carousel has data until both requests have
        // succeeded.
        network_findRoleLimitNum(0);
    }

    @Override
    protected void initListener() {
        // All seven buttons share onClick, which dispatches on the view id.
        img_wardrobe_back.setOnClickListener(this);
        item_img_set_up.setOnClickListener(this);
        img_item_left.setOnClickListener(this);
        img_item_right.setOnClickListener(this);
        img_share_vc.setOnClickListener(this);
        img_delete_vc.setOnClickListener(this);
        img_home_switch_vc.setOnClickListener(this);
        rec_wardrobe_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a settled scroll counts, so a fling through several items moves the other
                // carousel once, to the final item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView returns the child the snap helper centres;
                    // getChildAdapterPosition gives -1 when there is no such bound child, and that
                    // case is skipped below.
                    int selectPosition = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
                    // Comparing with currentPosition keeps the two carousels from driving each
                    // other in a loop: the index is updated here, so when the clothing listener
                    // sees the same snapped index it finds no change and stops.
                    if (selectPosition != -1 && currentPosition != selectPosition) {
                        LogManager.i("底部滑动标识 " + selectPosition);
                        rec_clothing_list.smoothScrollToPosition(selectPosition);
                        currentPosition = selectPosition;
                    }
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_wardrobe_back:
                // Result code 3 is the same one the hardware back key sets in onKeyDown, so both
                // exits report the same way to the caller.
                setResult(3);
                finish();
                break;
            case R.id.img_item_left: {
                // The index is moved first and the clothing carousel then animates to it; for
                // example at index 2 a tap sets 1 and scrolls there, while at index 0 nothing
                // happens.
                if (currentPosition > 0 && moduleClothingList.size() > currentPosition - 1) {
                    try {
                        currentPosition = currentPosition - 1;
                        // Any IllegalArgumentException from the scroll is caught and ignored,
                        // after currentPosition has already been changed.
                        rec_clothing_list.smoothScrollToPosition(currentPosition);
                    } catch (IllegalArgumentException e) {
                    }
                    //向左移动一个图片
                }
            }
            break;
            case R.id.img_item_right: {
                // Moves only while a next entry exists: with 3 entries, a tap at index 1 goes to
                // 2, and a tap at index 2 does nothing.
                if (moduleClothingList.size() > currentPosition + 1) {
                    try {
                        currentPosition = currentPosition + 1;
                        rec_clothing_list.smoothScrollToPosition(currentPosition);
                    } catch (IllegalArgumentException e) {

                    }
                    //向右移动一个图片
                }
            }
            break;
            case R.id.img_share_vc:
                // The callbacks below are invoked by Share_Role_Vc; each reads the entry at
                // currentPosition at the moment it fires, not when the dialog was opened.
                Share_Role_Vc shareRoleVc = new Share_Role_Vc(this, 1, new Share_Role_Vc.SharingListener() {
                    @Override
                    public void onShareToQQ() {
                        // Sharing needs a real role, with a positive avatarRoleId and a non-blank
                        // stand image; any other entry shows a toast saying there is no current
                        // role.
                        if (wardrobeList.size() > currentPosition) {
                            if (wardrobeList.get(currentPosition).getAvatarRoleId() > 0 && StringUtil.isNotBlank(wardrobeList.get(currentPosition).getStandUrl())) {
                                //分享逻辑
                                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                LogManager.i("授权成功");
                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                // The share page receives a share address built from the role id
                                // and the logged-in user's id, a posts type of 0 for this channel,
                                // and the role itself, and it is started for a result.
                                baseIntentCarryData.setiDNumber("http://www.share-host.example/htm/qrShareQQ.htm?avatarRoleId=" + wardrobeList.get(currentPosition).getAvatarRoleId() + "&userId=" + userEntity.getUserId());
                                baseIntentCarryData.setPostsType(0);
                                baseIntentCarryData.setAddRole(wardrobeList.get(currentPosition));
                                IntentData.startNewActivityForResult(Act_Modelling_Switch_Vc.this, Act_Share_Vc_Plan.class, baseIntentCarryData);
                            } else {
                                ToastUtil.toastLongMessage("当前没有角色");
                            }
                        }
                    }

                    @Override
                    public void onShareToWeiXin() {
                        // This channel first goes through InitializationUtils.guideEmpower; both
                        // onSuccess and onEmpty continue to the same share step with posts type 1,
                        // while onFail does nothing.
                        InitializationUtils.guideEmpower(Act_Modelling_Switch_Vc.this, new InitializationUtils.EmpowerListener() {
                            @Override
                            public void onSuccess() {
                                if (wardrobeList.size() > currentPosition) {
                                    if (wardrobeList.get(currentPosition).getAvatarRoleId() > 0 && StringUtil.isNotBlank(wardrobeList.get(currentPosition).getStandUrl())) {
                                        //分享逻辑
                                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                        LogManager.i("授权成功");
                                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                        baseIntentCarryData.setiDNumber("http://www.share-host.example/htm/qrShareWX.htm?avatarRoleId=" + wardrobeList.get(currentPosition).getAvatarRoleId() + "&userId=" + userEntity.getUserId());
                                        baseIntentCarryData.setPostsType(1);
                                        baseIntentCarryData.setAddRole(wardrobeList.get(currentPosition));
                                        IntentData.startNewActivityForResult(Act_Modelling_Switch_Vc.this, Act_Share_Vc_Plan.class, baseIntentCarryData);
                                    } else {
                                        ToastUtil.toastLongMessage("当前没有角色");
                                    }
                                }
                            }


                            @Override
                            public void onEmpty() {
                                // Here the startup flag is written before the role check as well,
                                // so it is set even when the toast path is taken.
                                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                if (wardrobeList.size() > currentPosition) {
                                    if (wardrobeList.get(currentPosition).getAvatarRoleId() > 0 && StringUtil.isNotBlank(wardrobeList.get(currentPosition).getStandUrl())) {
                                        //分享逻辑
                                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                        LogManager.i("授权成功");
                                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                        baseIntentCarryData.setiDNumber("http://www.share-host.example/htm/qrShareWX.htm?avatarRoleId=" + wardrobeList.get(currentPosition).getAvatarRoleId() + "&userId=" + userEntity.getUserId());
                                        baseIntentCarryData.setPostsType(1);
                                        baseIntentCarryData.setAddRole(wardrobeList.get(currentPosition));
                                        IntentData.startNewActivityForResult(Act_Modelling_Switch_Vc.this, Act_Share_Vc_Plan.class, baseIntentCarryData);
                                    } else {
                                        ToastUtil.toastLongMessage("当前没有角色");
                                    }
                                }

                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }

                    @Override
                    public void onShareFind() {
                        // Uses the same checks and the same share page as the first channel, but
                        // with posts type 3.
                        if (wardrobeList.size() > currentPosition) {
                            if (wardrobeList.get(currentPosition).getAvatarRoleId() > 0 && StringUtil.isNotBlank(wardrobeList.get(currentPosition).getStandUrl())) {
                                //分享逻辑
                                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                LogManager.i("授权成功");
                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                baseIntentCarryData.setiDNumber("http://www.share-host.example/htm/qrShareQQ.htm?avatarRoleId=" + wardrobeList.get(currentPosition).getAvatarRoleId() + "&userId=" + userEntity.getUserId());
                                baseIntentCarryData.setPostsType(3);
                                baseIntentCarryData.setAddRole(wardrobeList.get(currentPosition));
                                IntentData.startNewActivityForResult(Act_Modelling_Switch_Vc.this, Act_Share_Vc_Plan.class, baseIntentCarryData);
                            } else {
                                ToastUtil.toastLongMessage("当前没有角色");
                            }
                        }
                    }

                    @Override
                    public void onShareInApplication() {
                        LogManager.i("站内邀请");
                        // In-app sharing starts Act_Role_Share directly instead of the share page,
                        // passing the role's name, head image, a composed invitation title, type 2
                        // and the role id as extras.
                        if (wardrobeList.size() > currentPosition) {
                            if (wardrobeList.get(currentPosition).getAvatarRoleId() > 0 && StringUtil.isNotBlank(wardrobeList.get(currentPosition).getStandUrl())) {
                                Intent intent = new Intent(Act_Modelling_Switch_Vc.this, Act_Role_Share.class);
                                if (StringUtil.isNotBlank(wardrobeList.get(currentPosition).getName())) {

                                    intent.putExtra("piaName", wardrobeList.get(currentPosition).getName());
                                }
                                // 封面图片：
                                intent.putExtra("videoCover", wardrobeList.get(currentPosition).getHeadUrl());
                                if (wardrobeList.get(currentPosition) != null) {
                                    // The title joins the role name and chat style in parentheses
                                    // with a fixed suffix; in Java string concatenation a null
                                    // name or style appears as the text null.
                                    intent.putExtra("piaRoomName", wardrobeList.get(currentPosition).getName() + "(" + wardrobeList.get(currentPosition).getChatStyleNew() + ")" + "的AI调教完毕，不来撩一下吗~");
                                }
                                intent.putExtra("type", 2);
                                intent.putExtra("roleName", wardrobeList.get(currentPosition).getName());
                                SharedPreferenceUtil.getLong("avatarRoleId");
                                if (wardrobeList.get(currentPosition).getAvatarRoleId() > 0) {
                                    intent.putExtra("avatarRoleId", wardrobeList.get(currentPosition).getAvatarRoleId());
                                }
                                startActivity(intent);
                            } else {
                                ToastUtil.toastLongMessage("当前没有角色");
                            }
                        }

                    }
                });
                // Share text is filled only when a selected role was loaded from preferences, so
                // it describes that role rather than the entry at currentPosition; a missing user
                // puts 0 in place of the user id.
                if (addRole != null) {
                    Entity_User shareUser = VCApplication.getInstance().getUserEntity();
                    shareRoleVc.setShareContent(3, "《" + "eventSchemaList.getEventName()" + "》", addRole.getName() + addRole.getChatStyleNew() + "的AI调教完毕，不来撩一下吗~",
                            addRole.getHeadUrl(),
                            "http://www.share-host.example/htm/avatarEventShareWX.htm?&avatarEventId=" + "eventSchemaList.getAvatarEventId()" + "&userId=" + (shareUser != null ? shareUser.getUserId() : 0),
                            "http://www.share-host.example/htm/avatarEventShareQQ.htm?&avatarEventId=" + "eventSchemaList.getAvatarEventId()" + "&userId=" + (shareUser != null ? shareUser.getUserId() : 0));
                }
                // The dialog is shown even when no share content was set.
                shareRoleVc.show();

                break;
            case R.id.img_delete_vc:
                // The left button carries the confirm-delete label, so doLeftJob performs the
                // delete and doRightJob, the cancel, does nothing.
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "确认要删除该vc吗？在该VC购买的服饰、场景可由其他VC使用，但调教对话、VC好友、人气将彻底删除", "确认删除", "取消", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {
                        LogManager.i("当前删除VC" + currentPosition);
                        // The index is read when the button is pressed, not when the dialog
                        // opened; only entries with a positive role id are sent to the server.
                        if (wardrobeList.size() > currentPosition) {
                            if (wardrobeList.get(currentPosition).getAvatarRoleId() > 0) {
                                network_delRole(wardrobeList.get(currentPosition).getAvatarRoleId());
                            } else {
                                ToastUtil.toastLongMessage("当前没有角色");
                            }
                        }

                    }

                    @Override
                    public void doRightJob() {
                    }
                }).show();
                break;
            // Both the set-as-default button and the home button make the entry at currentPosition
            // the default, which on success navigates away from this screen.
            case R.id.item_img_set_up:
            case R.id.img_home_switch_vc: {
                LogManager.i("currentPosition== " + currentPosition);
                if (wardrobeList.size() > currentPosition) {
                    network_modifyRole(wardrobeList.get(currentPosition));
                }
            }

            break;
            default:

                break;
        }
    }

    /**
     * Deletes a role on the server; on success the chain reloads with type 1, which scrolls the
     * wardrobe carousel back to the first entry. A non-positive id leaves the request without a
     * role id, and failures and timeouts change nothing locally.
     */
    private void network_delRole(long avatarRoleId) {
        Network_DelRole request = new Network_DelRole();
        if (avatarRoleId > 0) {
            request.setAvatarRoleId(avatarRoleId);
        }
        RequestManager.getInstance().requestComDataByPost(this, request,
                Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // currentPosition is left unchanged here; if the scroll to 0 moves the
                        // wardrobe carousel, its idle handler then sets the index to 0 and moves
                        // the clothing carousel to match.
                        network_findRoleLimitNum(1);


                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * Fetches the user's roles and rebuilds everything that depends on them; type chooses the
     * scroll after binding: 1 moves the wardrobe carousel to 0, 2 moves the clothing carousel to
     * currentPosition, and any other value moves the wardrobe carousel to currentPosition. It
     * needs roleLimitNum already set, which is why only the limit request's success calls it.
     */
    private void network_selectRoleStandUrlList(int type) {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        Network_SelectRoleListByUserId selectRoleListByUserIdRequest = new Network_SelectRoleListByUserId();
        // Without a logged-in user the request goes out with no user id set.
        if (userEntity != null) {
            selectRoleListByUserIdRequest.setUserId(userEntity.getUserId());
        }
        RequestManager.getInstance().requestListDataByGet(this, selectRoleListByUserIdRequest,
                Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The response data is round-tripped through fastjson text to turn it into
                        // typed Entity_AddRole objects.
                        List<Entity_AddRole> parseArray = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);

                        // The list is emptied before refilling, so repeated loads never accumulate
                        // entries.
                        if (wardrobeList == null) {
                            wardrobeList = new ArrayList<>();
                        } else {
                            wardrobeList.clear();
                        }
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();

                        wardrobeList.addAll(parseArray);
                        // One extra slot is always appended after the real roles: with
                        // roleLimitNum 3 and 2 roles it is an open slot, giving 3 entries; with 3
                        // or more roles it is marked locked, giving 4 entries. Its sex of 0 is
                        // what the click handlers use to tell it apart from a real role.
                        if (wardrobeList.size() < roleLimitNum) {
                            Entity_AddRole addRole = new Entity_AddRole();
                            addRole.setSex(0);
                            wardrobeList.add(addRole);
                        } else {
                            Entity_AddRole addRole = new Entity_AddRole();
                            addRole.setLock(true);
                            addRole.setSex(0);
                            wardrobeList.add(addRole);
                        }
                        LogManager.i("wardrobeList== " + wardrobeList.size());
                        // The button state comes from the entry at the retained currentPosition;
                        // the placeholder guarantees the list has at least one entry at this
                        // point.
                        if (StringUtil.isNotBlank(wardrobeList.get(currentPosition).getStandUrl())) {
                            item_img_set_up.setVisibility(View.VISIBLE);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) item_img_set_up.getLayoutParams();
                            // defaultRole 1 shows the in-use label sized to its content; any other
                            // value turns the button into a 30dp-high call to set this VC as
                            // default.
                            if (wardrobeList.get(currentPosition).getDefaultRole() == 1) {
                                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                                item_img_set_up.setText("使用中");
                                item_img_set_up.setTextColor(Color.parseColor("#8586B9"));
                                item_img_set_up.setBackgroundResource(R.drawable.item_img_set_up);
                                //设置为默认角色文案“使用中”

                            } else {
                                layoutParams.height = DensityUtils.dip2px(Act_Modelling_Switch_Vc.this, 30);
                                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                                item_img_set_up.setText("设为默认VC");
                                item_img_set_up.setTextColor(Color.parseColor("#FFFFFF"));
                                item_img_set_up.setBackgroundResource(R.drawable.world_role_details_urge_change_bg);
                            }
                            item_img_set_up.setLayoutParams(layoutParams);
                        } else {
                            // INVISIBLE rather than GONE keeps the button's space in the
                            // constraint layout, so neighbouring views do not shift.
                            item_img_set_up.setVisibility(View.INVISIBLE);
                        }

                        if (moduleClothingList == null) {
                            moduleClothingList = new ArrayList<>();
                        } else {
                            moduleClothingList.clear();
                        }
                        // Each clothing entry takes the role's half-body image as its stand URL,
                        // plus the default flag, suit type as position, sex, lock, nickname, role
                        // id and pick flag, so the clothing listener can decide button state from
                        // moduleClothingList alone.
                        for (int i = 0; i < wardrobeList.size(); i++) {
                            Entity_ModuleClothing entity_moduleClothing = new Entity_ModuleClothing();
                            entity_moduleClothing.setStandUrl(wardrobeList.get(i).getHalfUrl());
                            entity_moduleClothing.setIsDefault(wardrobeList.get(i).getDefaultRole());
                            entity_moduleClothing.setPosition(wardrobeList.get(i).getSuitType());
                            entity_moduleClothing.setSex(wardrobeList.get(i).getSex());
                            entity_moduleClothing.setLock(wardrobeList.get(i).isLock());
                            entity_moduleClothing.setNickName(wardrobeList.get(i).getNickName());
                            entity_moduleClothing.setAvatarRoleId(wardrobeList.get(i).getAvatarRoleId());
                            entity_moduleClothing.setPickRole(wardrobeList.get(i).getPickRole());
                            moduleClothingList.add(entity_moduleClothing);
                        }

                        LogManager.i("当前位置 " + currentPosition);
                        LogManager.i("当前列表 " + moduleClothingList.size());
                        //实例化布局管理器
                        LinearLayoutManager layoutManagerWardrobe = new WardrobeGalleryLayoutManager(Act_Modelling_Switch_Vc.this, LinearLayoutManager.HORIZONTAL, false);
                        //指定布局管理器
                        rec_clothing_list.clearOnScrollListeners();
                        rec_clothing_list.setLayoutManager(layoutManagerWardrobe);

                        PagerSnapHelper snapHelperWardrobe = new PagerSnapHelper();
                        // Attaching a snap helper throws IllegalStateException when the
                        // RecyclerView already has an OnFlingListener, so the previous load's snap
                        // helper is detached this way before the new one is attached.
                        rec_clothing_list.setOnFlingListener(null);
                        snapHelperWardrobe.attachToRecyclerView(rec_clothing_list);
                        // The right arrow is made visible on every load; the left arrow is not
                        // touched here and only changes in the clothing listener.
                        img_item_right.setVisibility(View.VISIBLE);
                        adapter.setDataList(moduleClothingList);
                        // The wardrobe adapter also receives the user's sex, 0 when no user is
                        // logged in, and the slot limit.
                        adapter_modelling_wardrobeList.setData(wardrobeList, userEntity != null ? userEntity.getSex() : 0, roleLimitNum);
                        if (type == 1) {
                            rec_wardrobe_list.smoothScrollToPosition(0);

                        } else if (type == 2) {
                            rec_clothing_list.smoothScrollToPosition(currentPosition);

                        } else {
                            rec_wardrobe_list.smoothScrollToPosition(currentPosition);
                        }


                        // One listener at a time: the previous load's is cleared before the
                        // layout manager is replaced.
                        rec_clothing_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                // Unlike the wardrobe handler, this one runs on every scroll state
                                // change, not only on idle, so the index can change as soon as a
                                // snap target is found.
                                int selectPosition = recyclerView.getChildAdapterPosition(snapHelperWardrobe.findSnapView(layoutManagerWardrobe));
                                if (selectPosition != -1 && currentPosition != selectPosition) {
                                    LogManager.i("底部滑动标识 " + selectPosition);
                                    rec_wardrobe_list.smoothScrollToPosition(selectPosition);
                                    // Button state follows the clothing entry: a blank stand image
                                    // hides the button, default 1 shows the in-use label, and any
                                    // other value sets the set-as-default text but leaves the
                                    // button hidden.
                                    if (StringUtil.isNotBlank(moduleClothingList.get(selectPosition).getStandUrl())) {
                                        item_img_set_up.setVisibility(View.VISIBLE);
                                        if (moduleClothingList.get(selectPosition).getIsDefault() == 1) {
                                            item_img_set_up.setVisibility(View.VISIBLE);
                                            //设置为默认角色文案“使用中”
                                            item_img_set_up.setText("使用中");
                                            item_img_set_up.setTextColor(Color.parseColor("#8586B9"));
                                            item_img_set_up.setBackgroundResource(R.drawable.item_img_set_up);
                                        } else {
                                            item_img_set_up.setText("设为默认形象");
                                            item_img_set_up.setTextColor(Color.parseColor("#FFFFFF"));
                                            item_img_set_up.setVisibility(View.INVISIBLE);
                                        }
                                    } else {
                                        item_img_set_up.setVisibility(View.INVISIBLE);
                                    }
                                    // Arrows follow the index: at 0 only the right arrow shows, at
                                    // the last index (wardrobeList.size() - 1, the placeholder)
                                    // only the left, elsewhere both; with a single entry the
                                    // index-0 case wins and the right arrow stays visible.
                                    if (selectPosition == 0) {
                                        img_item_left.setVisibility(View.INVISIBLE);
                                        img_item_right.setVisibility(View.VISIBLE);
                                    } else if (selectPosition == wardrobeList.size() - 1) {
                                        img_item_left.setVisibility(View.VISIBLE);
                                        img_item_right.setVisibility(View.INVISIBLE);
                                    } else {
                                        img_item_right.setVisibility(View.VISIBLE);
                                        img_item_left.setVisibility(View.VISIBLE);
                                    }
                                    // The index is written after the wardrobe carousel was asked
                                    // to follow, so that carousel's idle handler later finds the
                                    // same index and stops.
                                    currentPosition = selectPosition;
                                }
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                            }
                        });


                        // The item click listener is replaced on every load, so only the latest
                        // lists are used.
                        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int pos) {
                                LogManager.i("点击的位置" + pos);

                                // A tap on the already-selected item acts on it, and a tap on any
                                // other item only scrolls there; currentPosition is set to pos in
                                // both cases.
                                if (currentPosition == pos) {
                                    // sex above 0 marks a real role, which is made the default;
                                    // the placeholder opens the unlock dialog when locked, or else
                                    // starts Act_Modelling_Novice in novice mode to create a new
                                    // VC.
                                    if (moduleClothingList.get(pos).getSex() > 0) {
                                        //直接切换
                                        network_modifyRole(wardrobeList.get(pos));
                                    } else {
                                        if (moduleClothingList.get(pos).isLock()) {
                                            //未拥有应该解锁
                                            network_finRoleLimitNumInfo(pos);
                                        } else {
                                            //新建 VC的操作
                                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                                            data.setPiaNovice(true);
                                            IntentData.startNewActivity(Act_Modelling_Switch_Vc.this, Act_Modelling_Novice.class, data);
                                        }
                                    }
                                } else {
                                    rec_clothing_list.smoothScrollToPosition(pos);
                                }
                                currentPosition = pos;
                            }
                        });
                        adapter_modelling_wardrobeList.setSelectedListener(new Adapter_Modelling_Switch_Vc_List.OnItemFocusListener() {
                            @Override
                            public boolean onItemSelected(int position, Object o, boolean isOnFocus) {
                                return false;
                            }

                            @Override
                            public boolean onAddItemSelected(int position, Object o) {
                                // Makes the same decision as a tap on the selected clothing item,
                                // but uses the entry the wardrobe adapter passes in rather than
                                // the one at currentPosition.
                                Entity_AddRole addItem = (Entity_AddRole) o;
                                if (addItem.getSex() > 0) {
                                    //直接切换
                                    network_modifyRole(addItem);
                                } else {
                                    if (addItem.isLock()) {
                                        //未拥有应该解锁
                                        network_finRoleLimitNumInfo(position);
                                    } else {
                                        //新建 VC的操作
                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                        data.setPiaNovice(true);
                                        IntentData.startNewActivity(Act_Modelling_Switch_Vc.this, Act_Modelling_Novice.class, data);
                                    }
                                }
                                return false;
                            }

                            @Override
                            public boolean onSwitchItemSelected(int position, Object o, int type) {
                                // type 0 and 1 are sent as the new pick flag; type 3 only shows an
                                // explanatory dialog and changes nothing; other values are
                                // ignored.
                                Entity_AddRole switch_addItem = (Entity_AddRole) o;
                                if (switch_addItem != null) {
                                    if (type == 0) {
                                        network_modifyPickRole(switch_addItem, position, 0);
                                    } else if (type == 1) {
                                        network_modifyPickRole(switch_addItem, position, 1);
                                    } else if (type == 3) {
                                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "关闭后，好友连线你约会时，将无法选择该VC形象", "知道了", "知道了", new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {
                                            }

                                            @Override
                                            public void doRightJob() {
                                            }
                                        }).show();
                                    }
                                }
                                return false;
                            }
                        });
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    /**
     * Makes the given role the default on the server, always sending defaultRole 1 together with
     * its sex, names, id and suit type, which fills both suit fields; a null role sends only
     * defaultRole. Success updates the local default flags and then leaves this screen for home,
     * role creation or login; failures and timeouts change nothing.
     */
    private void network_modifyRole(Entity_AddRole addRole) {
        Network_ModifyRole modifyRoleRequest = new Network_ModifyRole();
        if (addRole != null) {
            modifyRoleRequest.setSex(addRole.getSex());
            modifyRoleRequest.setName(addRole.getName());
            modifyRoleRequest.setNickName(addRole.getNickName());
            modifyRoleRequest.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (addRole != null) {
            modifyRoleRequest.setHouseSuitType(addRole.getSuitType());
            modifyRoleRequest.setSuitType(addRole.getSuitType());
        }

        modifyRoleRequest.setDefaultRole(1);
        RequestManager.getInstance().requestComDataByPost(this, modifyRoleRequest,
                Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override

                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Only a non-null parsed response counts as success; otherwise nothing
                        // changes locally.
                        Entity_AddRole modifyRole = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                        if (modifyRole != null) {

                            // Exactly one clothing entry ends up flagged default: all are cleared,
                            // then the one at currentPosition is set, which relies on
                            // currentPosition still pointing at the role that was sent.
                            for (int i = 0; i < moduleClothingList.size(); i++) {
                                moduleClothingList.get(i).setIsDefault(0);
                            }
                            LogManager.i("穿戴位置== " + currentPosition);
                            moduleClothingList.get(currentPosition).setIsDefault(1);
                            item_img_set_up.setVisibility(View.VISIBLE);
                            //设置为默认角色文案“使用中”
                            item_img_set_up.setText("使用中");
                            item_img_set_up.setTextColor(Color.parseColor("#8586B9"));
                            item_img_set_up.setBackgroundResource(R.drawable.item_img_set_up);
                            adapter.areItemsTheSame(moduleClothingList.get(currentPosition), moduleClothingList.get(currentPosition));
                            adapter.areContentsTheSame(moduleClothingList.get(currentPosition), moduleClothingList.get(currentPosition));
                            // The stored selection is cleared and replaced by the role that was
                            // sent, not by the copy the server returned.
                            SharedPreferenceUtil.clearAddRole();
                            SharedPreferenceUtil.saveSelectedAddRole(addRole);
                            // Logged-in users go to Act_Modelling_Home with the role, marked as a
                            // first step, when it has a positive id, and to Act_Modelling_Novice
                            // otherwise; users not logged in get the login screen for a result,
                            // with login type 11 and request code 1010.
                            if (VCApplication.getInstance().isHasLogin()) {
                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                if (addRole.getAvatarRoleId() > 0) {
                                    LogManager.i("进入主宅id== " + addRole.getAvatarRoleId());
                                    baseIntent_carryData.setAddRole(addRole);
                                    baseIntent_carryData.setFirstStep(true);
                                    //进入首页
                                    IntentData.startNewActivity(Act_Modelling_Switch_Vc.this, Act_Modelling_Home.class, baseIntent_carryData);
                                } else {
                                    //进入AI调教界面
                                    IntentData.startNewActivity(Act_Modelling_Switch_Vc.this, Act_Modelling_Novice.class, baseIntent_carryData);
                                }

                            } else {
                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                baseIntent_carryData.setLoginType(11);
                                IntentData.startNewActivityForResult(Act_Modelling_Switch_Vc.this, Act_Union_Login.class, baseIntent_carryData, 1010);
                            }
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
     * 修改接听形象
     */
    private void network_modifyPickRole(Entity_AddRole addRole, int position, Integer pickRole) {
        // Sends only the role id and the new pick flag; a null pickRole leaves the flag unset, and
        // success updates the local entry at position instead of reloading the list.
        Network_ModifyRole request = new Network_ModifyRole();
        if (pickRole != null) {
            request.setPickRole(pickRole);
        }
        if (addRole != null) {
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(this, request,
                Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override

                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        Entity_AddRole modifyRole = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                        if (modifyRole != null) {
                            //节约一次服务器查询更新前端数据
                            wardrobeList.get(position).setPickRole(pickRole);
                            // The warning appears when, after this change, no entry in
                            // wardrobeList has pickRole 1; for example turning off the only
                            // enabled role leaves none, so the dialog shows.
                            boolean boolretrun = true;
                            for (int i = 0; i < wardrobeList.size(); i++) {
                                if (wardrobeList.get(i).getPickRole() == 1) {
                                    boolretrun = false;
                                    break;
                                }
                            }
                            if (boolretrun) {
                                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", " 所有接听形象都关闭后，您将无法受到好友的虚拟约会邀请。", "知道了", "知道了", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                    }

                                    @Override
                                    public void doRightJob() {
                                    }
                                }).show();
                            }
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
     * Fetches the slot limit and then loads the role list, passing type through unchanged; the
     * response data is cast directly to Integer. On failure or timeout the role list is not
     * requested at all.
     */
    private void network_findRoleLimitNum(int type) {
        Network_FindRoleLimitNum network_findCostumesList = new Network_FindRoleLimitNum();
        RequestManager.getInstance().requestComDataByGet(this, network_findCostumesList,
                Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        roleLimitNum = (Integer) responseJsonModel.getData();
                        network_selectRoleStandUrlList(type);

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    private void wardrobe_Guide() {
    }


    /**
     * Scrolls so the target reaches the top: a visible target is moved by its child's top offset
     * with smoothScrollBy, any other target with smoothScrollToPosition. The child index is
     * position minus the first visible position, so position 5 with first visible 3 uses child 2;
     * layout managers other than LinearLayoutManager are ignored.
     */
    public void moveToPosition(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) manager;
            //获取第一个可见view
            int firstItem = linearManager.findFirstVisibleItemPosition();
            //获取最后一个可见view
            int lastItem = linearManager.findLastVisibleItemPosition();
            //目标已经可见，则使用smoothScrollBy（）继续滑动相应的距离，否则滑动到指定位置
            if (position >= firstItem && position <= lastItem) {
                int top = recyclerView.getChildAt(position - firstItem).getTop();
                recyclerView.smoothScrollBy(0, top);
            } else {
                recyclerView.smoothScrollToPosition(position);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with result code 3, like the on-screen back button, and consumes
        // the event; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(3);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Loads the user's slot and role-card info and shows Dialog_LimitNum_Info with it; choice 1
     * spends a role card when at least one is held, choice 2 opens the shop on the sign-in tab at
     * position 1 for a result with request code 7788, and other choices do nothing.
     */
    private void network_finRoleLimitNumInfo(int position) {
        Network_FinRoleLimitNumInfo network_finRoleLimitNumInfo = new Network_FinRoleLimitNumInfo();
        RequestManager.getInstance().requestComDataByGet(this, network_finRoleLimitNumInfo,
                AvatarRoleLimitNumInfoResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The typed response is taken from responseSupport, which the request call
                        // parses into AvatarRoleLimitNumInfoResponse, rather than from the raw
                        // data.
                        AvatarRoleLimitNumInfoResponse avatarRoleLimitNumInfoResponse = (AvatarRoleLimitNumInfoResponse) responseSupport;
                        if (avatarRoleLimitNumInfoResponse != null) {
                            Dialog_LimitNum_Info dialogRoleInfo = new Dialog_LimitNum_Info(Act_Modelling_Switch_Vc.this, avatarRoleLimitNumInfoResponse, new Dialog_LimitNum_Info.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int type) {
                                    switch (type) {
                                        case 1:
                                            //使用房卡，需要发送网络请求
                                            if (avatarRoleLimitNumInfoResponse.getRoleCardNum().intValue() > 0) {
                                                network_useRoleCard(position);
                                            }
                                            break;
                                        case 2:
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            carryData.setShopMain_name("签到");
                                            carryData.setPosition(1);
                                            IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, carryData, 7788);
                                            break;
                                        default:
                                            break;
                                    }
                                    return false;
                                }
                            });
                            dialogRoleInfo.show();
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
     * Spends exactly one role card; on success the chain reloads with type 2, which returns the
     * clothing carousel to currentPosition, and a toast reports that a VC slot was unlocked.
     */
    private void network_useRoleCard(int position) {
        Network_UseRoleCard network_useRoleCard = new Network_UseRoleCard();
        network_useRoleCard.setNum(1);
        RequestManager.getInstance().requestComDataByPost(this, network_useRoleCard,
                AvatarRoleLimitNumInfoResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        network_findRoleLimitNum(2);
                        ToastUtil.toastLongMessage("VC形象位解锁成功，快去创建新的VC吧");
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);

    }

}
