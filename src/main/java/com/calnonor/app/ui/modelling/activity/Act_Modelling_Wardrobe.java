/*
 * Shows a role's outfits as a horizontal snapping gallery. It keeps a touch-blocked bottom strip,
 * the background art, the arrows and a "set as default" button in step with whichever outfit is
 * snapped to the centre. The role and house arrive in the "INTENT_MODEL" extra, and
 * network_selectRoleStandUrlList then loads the outfits and rebuilds both lists, the gallery
 * layout and its listeners. If the server returns no outfits, it adds four empty slots and shows a
 * first-run guide dialog. currentPosition is the shared state: the scroll listener and the arrow
 * buttons move it, and the set-default request sends it as a 1-based suit type. Tapping the
 * centred outfit passes through storage-access checks to network_selectRoleSuitList and then
 * network_findStandAction, which saves the role and opens the Unity full-screen editor.
 */
package com.calnonor.app.ui.modelling.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.aliyun.svideo.common.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarRoleStandActionResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_ModuleClothing;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Wardrobe;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindStandAction;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleStandUrlList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleSuitList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_WardrobeList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Wardrobe_Guide;
import com.calnonor.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.calnonor.app.ui.modelling.view.BaseAdapter;
import com.calnonor.app.ui.modelling.view.PictureAdapter;
import com.calnonor.app.ui.modelling.view.WardrobeGalleryLayoutManager;
import com.calnonor.app.ui.modelling.view.WardrobeGalleryRecyclerView;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_Modelling_Wardrobe extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_wardrobe_back, img_item_left, img_item_right, item_img_bg, img_background_bg;
    /**
     * Role whose outfits are shown. It comes from the intent extra, or from shared preferences on
     * a new intent. The guide dialog, the bottom list's setData and network_findStandAction all
     * dereference it directly, so it must be set before the outfit list loads.
     */
    private Entity_AddRole addRole;
    /**
     * House data from the intent, read only by initView to pick the background image.
     */
    private Entity_AvatarHouse avatarHouse;
    private AppCompatTextView item_img_set_up;
    /**
     * Gallery data rebuilt from wardrobeList on each load, one entry per outfit in the same order,
     * so index i here, in wardrobeList and in the gallery all mean the same outfit.
     */
    private List<Entity_ModuleClothing> moduleClothingList = new ArrayList<>();
    private final Bitmap bitmap = null;
    private String rolePhotoUrl, roleData;
    /**
     * 1-based suit type of the outfit tapped in the centre. The permission callbacks read it
     * later, so it is set before getPermissions is called.
     */
    private int suitType = 1;
    /**
     * Outfits from the server, or four placeholder slots. The list is cleared and refilled in
     * place rather than replaced, so the bottom adapter that received it keeps seeing current
     * data.
     */
    private List<Entity_Wardrobe> wardrobeList = new ArrayList<>();
    /**
     * Zero-based. The server-side suit type is this plus one, so index 0 is type 1 and index 3 is
     * type 4.
     */
    private int currentPosition = 0;  //衣柜索引
    private final int currentPositionBottom = 0;  //底部索引
    private PictureAdapter adapter;
    private WardrobeGalleryRecyclerView rec_clothing_list;
    private RecyclerView rec_wardrobe_list;
    private Adapter_Modelling_WardrobeList adapter_modelling_wardrobeList;
    /**
     * Null until wardrobe_Guide first runs. It is dismissed once outfits arrive or once the editor
     * is launched.
     */
    private Dialog_Modelling_Wardrobe_Guide dialogModellingWardrobeGuide = null;
    /**
     * Kept so the next reload can remove this listener before adding a new one, instead of
     * stacking listeners on the gallery.
     */
    private RecyclerView.OnScrollListener clothingScrollListener;
    private final List<Entity_Unity_EventActionList> addActionListArrayList = new ArrayList<>();

    /***
     * 获取上一个页面传来的Intent
     */

    @Override
    protected void getCurrentIntent() {
        // Reads the parcelable extra "INTENT_MODEL". When it is absent, addRole and avatarHouse
        // stay null, and the requests later go out without a role id.
        Intent intent = getIntent();
        BaseIntent_CarryData pushNoticeIntent = intent.getParcelableExtra("INTENT_MODEL");
        if (pushNoticeIntent != null) {
            addRole = pushNoticeIntent.getAddRole();
            avatarHouse = pushNoticeIntent.getAvatarHouse();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a new intent that carries the extra triggers a reload; any other new intent is
        // ignored.
        BaseIntent_CarryData pushNoticeIntent = intent.getParcelableExtra("INTENT_MODEL");
        if (pushNoticeIntent != null) {
            // Records that the wardrobe guidance has been seen, then takes the role from shared
            // preferences, which network_findStandAction last saved, rather than from the incoming
            // extra.
            SharedPreferenceUtil.putBoolean("wardrobe_Home_Guidance", true);
            addRole = SharedPreferenceUtil.getSelectedAddRole();

            pushNoticeIntent.getModellingType();
            // Reloads the outfit list, which also rebuilds the gallery, the button state and the
            // listeners for the refreshed role.
            network_selectRoleStandUrlList();
        }
    }

    /***
     * 初始化View
     */

    @Override
    protected void initView() {
        img_wardrobe_back = (AppCompatImageView) findViewById(R.id.img_wardrobe_back);
        img_item_left = (AppCompatImageView) findViewById(R.id.img_item_left);
        item_img_set_up = (AppCompatTextView) findViewById(R.id.item_img_set_up);
        item_img_bg = (AppCompatImageView) findViewById(R.id.item_img_bg);
        img_item_right = (AppCompatImageView) findViewById(R.id.img_item_right);
        img_background_bg = (AppCompatImageView) findViewById(R.id.img_background_bg);
        rec_wardrobe_list = (RecyclerView) findViewById(R.id.rec_wardrobe_list);
        adapter_modelling_wardrobeList = new Adapter_Modelling_WardrobeList(this);
        rec_wardrobe_list.setAdapter(adapter_modelling_wardrobeList);
        // The bottom strip scrolls horizontally, and PagerSnapHelper settles it on one full item
        // per page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rec_wardrobe_list.setLayoutManager(linearLayoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rec_wardrobe_list);
        // Because every touch is intercepted, the strip never scrolls by hand. It moves only
        // through the smoothScrollToPosition call in the gallery's scroll listener.
        rec_wardrobe_list.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return true; //禁止点击
            }
        });
        // Only the adapter is attached here. The gallery's layout manager and snap helper are
        // installed once the outfit list has loaded.
        rec_clothing_list = (WardrobeGalleryRecyclerView) findViewById(R.id.rec_clothing_list);
        adapter = new PictureAdapter();
        rec_clothing_list.setAdapter(adapter);

        // A non-blank house background URL is loaded with Glide, and the same default scene
        // drawable covers both the loading and the error cases.
        if (avatarHouse != null) {
            if (StringUtil.isNotBlank(avatarHouse.getBackgroundUrl())) {
                LogManager.i("背景地址 " + avatarHouse.getBackgroundUrl());
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.modelling_default_scene_bg)
                        .error(R.drawable.modelling_default_scene_bg);
                Glide.with(this)
                        .load(avatarHouse.getBackgroundUrl())
                        .apply(requestOptions)
                        .into(img_background_bg);
            } else {
                // Fallback used only when no background URL is given and a bitmap is present. The
                // bitmap is blurred before it is shown.
                if (addRole != null && bitmap != null) {
                    Bitmap bitmap1 = PickerViewAnimateUtil.blur(bitmap, this);
                    img_background_bg.setImageBitmap(bitmap1);
                }
            }

        }
    }

    /***
     * 初始化数据
     */

    @Override
    protected void initData() {
        network_selectRoleStandUrlList();
    }

    /***
     * View点击监听
     */

    @Override
    protected void initListener() {
        img_wardrobe_back.setOnClickListener(this);
        item_img_set_up.setOnClickListener(this);
        img_item_left.setOnClickListener(this);
        img_item_right.setOnClickListener(this);

    }

    /**
     * 点击监听事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_wardrobe_back:
                // Result code 3 is the same code the back key returns, so the caller sees one
                // outcome for both ways of leaving.
                setResult(3);
                finish();
                break;
            case R.id.item_img_set_up:
                //修改默认套装
                network_modifyRole(currentPosition + 1);
                break;
            case R.id.img_item_left:
                // Moves one step left only if there is a previous item. currentPosition changes
                // before the scroll starts, and any IllegalArgumentException the scroll throws is
                // ignored.
                if (currentPosition > 0 && moduleClothingList.size() > currentPosition - 1) {
                    currentPosition--;
                    try {
                        rec_clothing_list.smoothScrollToPosition(currentPosition);
                    } catch (IllegalArgumentException e) {
                    }
                }
                break;
            case R.id.img_item_right:
                // Moves one step right only if a next item exists. With 4 items and
                // currentPosition 3, the check is 4 > 4, which is false, so nothing moves.
                if (moduleClothingList.size() > currentPosition + 1) {
                    currentPosition++;
                    try {
                        rec_clothing_list.smoothScrollToPosition(currentPosition);
                    } catch (IllegalArgumentException e) {
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scrolls the given list so that the item at position reaches the top. It does nothing unless
     * the list uses a LinearLayoutManager.
     */
    public void moveToPosition(RecyclerView mRecyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
            // A visible item is a child view, found at position - firstItem. For example, with
            // position 5 and first visible item 3, it is child 2, and the list scrolls by that
            // child's top offset. An off-screen item is reached with smoothScrollToPosition
            // instead.
            if (position >= firstItem && position <= lastItem) {
                int top = mRecyclerView.getChildAt(position - firstItem).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            } else {
                // 滑动到指定位置
                mRecyclerView.smoothScrollToPosition(position);
            }
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here with the same result code 3 as the back arrow, so the caller sees
        // one outcome for both exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(3);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*** 衣柜界面新手引导弹框*/
    private void wardrobe_Guide() {
        // Builds the guide from the role's sex. When it completes, the authorisation check runs.
        // Both the success and the empty outcomes set the first-startup flag and open suit type 1
        // in the editor. A failure does nothing, and the dialog stays open.
        dialogModellingWardrobeGuide = new Dialog_Modelling_Wardrobe_Guide(this, addRole.getSex())
                .setSelectedCallback(new Dialog_Modelling_Wardrobe_Guide.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int type) {
                InitializationUtils.guideEmpower(Act_Modelling_Wardrobe.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");
                        network_selectRoleSuitList(1);
                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onEmpty() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        network_selectRoleSuitList(1);
                    }
                });
            }
        });
        // The builder chain assigns the field before this check, so the dialog is shown as soon as
        // it is created.
        if (dialogModellingWardrobeGuide != null) {
            dialogModellingWardrobeGuide.show();
        }
    }

    /**
     * 查询角色套装数据后进入编辑器
     */
    private void network_selectRoleSuitList(int type) {
        // Fetches the saved data for one suit type. Without a role the request goes out with no
        // role id, but the success path still dereferences addRole.
        Network_SelectRoleSuitList request = new Network_SelectRoleSuitList();
        if (addRole != null) {
            LogManager.i("进入衣柜id1== " + addRole.getAvatarRoleId());
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        request.setSuitType(type);
        RequestManager.getInstance().requestListDataByGet(this, request, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportModel, String stringResponse) {
                // The response data is serialised back to JSON and parsed again, turning
                // fastjson's generic structure into typed Entity_AddRole objects.
                List<Entity_AddRole> addRoleList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_AddRole.class);
                // The stored role is cleared here. network_findStandAction saves the updated role
                // again before the editor starts.
                SharedPreferenceUtil.clearAddRole();
                // Only the first returned entry is used. Its avatar data, action id and emoji id
                // are copied onto the current role. An empty list leaves the role's existing
                // values, and the flow still goes on to the editor.
                if (addRoleList != null && addRoleList.size() > 0) {
                    addRole.setRoleAvatarData(addRoleList.get(0).getRoleAvatarData());
                    addRole.setActionId(addRoleList.get(0).getActionId());
                    addRole.setEmojiId(addRoleList.get(0).getEmojiId());
                }
                // Passes the same suit type on, which becomes the scene type that the editor
                // receives.
                network_findStandAction(addRole, type);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportModel, String stringResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 查询套装数据，无数据时显示新手引导
     */
    private void network_selectRoleSuitListGuide(int type) {
        // Variant of the suit query that only decides whether the guide is needed. An empty result
        // opens the guide dialog, and any returned entry closes a guide that is showing.
        Network_SelectRoleSuitList request = new Network_SelectRoleSuitList();
        if (addRole != null) {
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        request.setSuitType(type);
        RequestManager.getInstance().requestListDataByGet(this, request, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportModel, String stringResponse) {
                List<Entity_AddRole> addRoleList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_AddRole.class);
                if (addRoleList == null || addRoleList.size() <= 0) {
                    wardrobe_Guide();
                } else {
                    if (dialogModellingWardrobeGuide != null && dialogModellingWardrobeGuide.isShowing()) {
                        dialogModellingWardrobeGuide.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportModel, String stringResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * 查询衣柜套装列表
     */
    private void network_selectRoleStandUrlList() {
        // Loads every outfit of the role and rebuilds the whole screen from the result. It runs on
        // first load and again on each new intent that carries the extra.
        Network_SelectRoleStandUrlList selectRoleStandUrlList = new Network_SelectRoleStandUrlList();
        if (addRole != null) {
            LogManager.i("进入衣柜id2== " + addRole.getAvatarRoleId());
            selectRoleStandUrlList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestListDataByGet(this, selectRoleStandUrlList, Entity_Wardrobe.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportModel, String stringResponse) {
                // The same JSON round trip as the other queries, here producing Entity_Wardrobe
                // items.
                List<Entity_Wardrobe> addRoleList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_Wardrobe.class);

                if (wardrobeList == null) {
                    wardrobeList = new ArrayList<>();
                } else {
                    wardrobeList.clear();
                }
                // Returned outfits replace the list and close any guide that is showing. An empty
                // result shows the guide instead and fills slots 1 to 4.
                if (addRoleList.size() > 0) {
                    if (dialogModellingWardrobeGuide != null && dialogModellingWardrobeGuide.isShowing()) {
                        dialogModellingWardrobeGuide.dismiss();
                    }
                    wardrobeList.addAll(addRoleList);
                } else {
                    //无套装数据时显示新手引导并填充空套装
                    wardrobe_Guide();
                    // Each placeholder has only its suit type set (i + 1, so 1 to 4) and a blank
                    // stand URL. The set-default button therefore stays hidden for these slots.
                    for (int i = 0; i < 4; i++) {
                        Entity_Wardrobe Entity_Wardrobe = new Entity_Wardrobe();
                        Entity_Wardrobe.setSuitType(i + 1);
                        wardrobeList.add(Entity_Wardrobe);
                    }
                }
                LogManager.i("wardrobeList== " + wardrobeList.size());

                //特殊套装底部按钮显示与隐藏
                if (StringUtil.isNotBlank(wardrobeList.get(currentPosition).getStandUrl())) {
                    item_img_set_up.setVisibility(View.VISIBLE);
                    //动态改变控件宽高
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) item_img_set_up.getLayoutParams();
                    if (wardrobeList.get(currentPosition).getIsDefault() == 1) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        item_img_set_up.setText("已设为默认");
                        item_img_set_up.setTextColor(Color.parseColor("#8586B9"));
                        item_img_set_up.setBackgroundResource(R.drawable.item_img_set_up);
                    } else {
                        // An outfit that is not the default gets a fixed 30dp height, converted to
                        // pixels, for its button background. The default outfit wraps its content.
                        layoutParams.height = DensityUtils.dip2px(Act_Modelling_Wardrobe.this, 30);;
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        item_img_set_up.setText("设为默认");
                        item_img_set_up.setTextColor(Color.parseColor("#FFFFFF"));
                        item_img_set_up.setBackgroundResource(R.drawable.world_role_details_urge_change_bg);
                    }
                    item_img_set_up.setLayoutParams(layoutParams);
                } else {
                    item_img_set_up.setVisibility(View.INVISIBLE);
                }

                if (moduleClothingList == null) {
                    moduleClothingList = new ArrayList<>();
                } else {
                    moduleClothingList.clear();
                }
                // Each gallery entry copies the stand URL and the default flag, and stores the
                // suit type as its position value.
                for (int i = 0; i < wardrobeList.size(); i++) {
                    Entity_ModuleClothing moduleClothingData = new Entity_ModuleClothing();
                    moduleClothingData.setStandUrl(wardrobeList.get(i).getStandUrl());
                    moduleClothingData.setIsDefault(wardrobeList.get(i).getIsDefault());
                    moduleClothingData.setPosition(wardrobeList.get(i).getSuitType());
                    moduleClothingList.add(moduleClothingData);
                }


                // A fresh layout manager is created on each load, and the scroll listener below
                // captures this instance to find the snapped view.
                LinearLayoutManager layoutManagerWardrobe = new WardrobeGalleryLayoutManager(Act_Modelling_Wardrobe.this, LinearLayoutManager.HORIZONTAL, false);
                rec_clothing_list.setLayoutManager(layoutManagerWardrobe);
                LinearSnapHelper snapHelperWardrobe = new LinearSnapHelper();
                // SnapHelper.attachToRecyclerView throws IllegalStateException if the view already
                // has a fling listener. Clearing the previous helper's listener first lets a
                // reload attach a new one.
                rec_clothing_list.setOnFlingListener(null);
                snapHelperWardrobe.attachToRecyclerView(rec_clothing_list);

                img_item_right.setVisibility(View.VISIBLE);
                // Each reload replaces the listener from the previous one. It syncs the bottom list, background
                // image, set-default button and arrows with the snapped item.
                if (clothingScrollListener != null) {
                    rec_clothing_list.removeOnScrollListener(clothingScrollListener);
                }
                clothingScrollListener = new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The snapped child's adapter index is the outfit now in the centre. The
                        // update below runs only when that index differs from currentPosition, so
                        // ordinary scroll frames on the same item do nothing.
                        int snapPosition = recyclerView.getChildAdapterPosition(snapHelperWardrobe.findSnapView(layoutManagerWardrobe));
                        if (snapPosition != RecyclerView.NO_POSITION && currentPosition != snapPosition) {
                            LogManager.i("底部滑动标识 " + snapPosition);
                            // Moves the touch-blocked bottom strip to the same index, keeping both
                            // lists aligned.
                            rec_wardrobe_list.smoothScrollToPosition(snapPosition);
                            // Each of indices 0 to 3 has its own background drawable. Any higher
                            // index keeps whatever drawable was shown before.
                            if (snapPosition == 0) {
                                item_img_bg.setImageResource(R.drawable.modelling_wardrobe_school_uniform);
                            } else if (snapPosition == 1) {
                                item_img_bg.setImageResource(R.drawable.modelling_wardrobe_school_service);
                            } else if (snapPosition == 2) {
                                item_img_bg.setImageResource(R.drawable.modelling_wardrobe_school_swimwear);
                            } else if (snapPosition == 3) {
                                item_img_bg.setImageResource(R.drawable.modelling_wardrobe_school_custom);
                            }
                            // Same button rules as on load, but read from moduleClothingList,
                            // which is where network_modifyRole records the new default.
                            if (StringUtil.isNotBlank(moduleClothingList.get(snapPosition).getStandUrl())) {
                                item_img_set_up.setVisibility(View.VISIBLE);
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) item_img_set_up.getLayoutParams();
                                if (moduleClothingList.get(snapPosition).getIsDefault() == 1) {
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    item_img_set_up.setText("已设为默认");
                                    item_img_set_up.setTextColor(Color.parseColor("#8586B9"));
                                    item_img_set_up.setBackgroundResource(R.drawable.item_img_set_up);
                                } else {
                                    layoutParams.height = DensityUtils.dip2px(Act_Modelling_Wardrobe.this, 30);;
                                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    item_img_set_up.setText("设为默认");
                                    item_img_set_up.setTextColor(Color.parseColor("#FFFFFF"));
                                    item_img_set_up.setBackgroundResource(R.drawable.world_role_details_urge_change_bg);
                                }
                                item_img_set_up.setLayoutParams(layoutParams);
                            } else {
                                item_img_set_up.setVisibility(View.INVISIBLE);
                            }
                            // Index 0 hides left, and the last index of the list hides right.
                            img_item_left.setVisibility(snapPosition == 0 ? View.INVISIBLE : View.VISIBLE);
                            // For example, with 4 items and a snap index of 3, the check 3 >= 3
                            // hides the right arrow.
                            img_item_right.setVisibility(snapPosition >= moduleClothingList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                            // Updated last, so the checks above compare against the previous index
                            // until the whole update is done.
                            currentPosition = snapPosition;
                        }
                    }
                };
                rec_clothing_list.addOnScrollListener(clothingScrollListener);

                adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        LogManager.i("点击的位置" + position);
                        // A tap on the centred outfit opens it, and a tap on any other outfit only
                        // scrolls that one to the centre.
                        if (currentPosition == position) {
                            // Suit type is the index plus one. Index 4 gives type 5, which only
                            // shows a toast and never reaches the editor.
                            suitType = position + 1;
                            if (suitType == 5) {
                                ToastUtil.toastLongMessage("暂未开放,敬请期待吧~");
                            } else {
                                LogManager.i("suitType== " + suitType);
                                // Once storage access is granted, getPermissions requests the suit
                                // for suitType. Here guideEmpower's empty outcome also sets the
                                // flag and requests it, while its success and failure outcomes do
                                // nothing.
                                getPermissions();
                                //判断授权状态
                                InitializationUtils.guideEmpower(Act_Modelling_Wardrobe.this, new InitializationUtils.EmpowerListener() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onFail() {

                                    }

                                    @Override
                                    public void onEmpty() {
                                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                        network_selectRoleSuitList(suitType);
                                    }
                                });
                            }
                        } else {
                            rec_clothing_list.smoothScrollToPosition(position);
                        }
                    }
                });
                // Both adapters get the fresh lists. The bottom adapter also takes the role's sex,
                // so addRole must be non-null at this point.
                adapter.setDataList(moduleClothingList);
                adapter_modelling_wardrobeList.setData(wardrobeList, addRole.getSex());
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportModel, String stringResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /***
     * 查询角色站立动作后进入编辑器
     */
    private void network_findStandAction(Entity_AddRole addRoleBean, int suitType) {
        Network_FindStandAction findStandAction = new Network_FindStandAction();
        // Fetches the role's stand actions, then builds the editor launch. The role passed in must
        // be non-null.
        findStandAction.setAvatarRoleId(addRoleBean.getAvatarRoleId());
        RequestManager.getInstance().requestComDataByGet(this, findStandAction, AvatarRoleStandActionResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportModel, String stringResponse) {
                // The request manager delivers the parsed response as supportModel, which is cast
                // to the stand-action type.
                AvatarRoleStandActionResponse avatarRoleStandActionResponse = (AvatarRoleStandActionResponse) supportModel;
                BaseIntent_CarryData pushNoticeIntent = new BaseIntent_CarryData();
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                if (entityUser != null) {
                    pushNoticeIntent.setEntityUser(entityUser);
                }
                // The role carries the chosen suit type as its scene type, along with business
                // type "20". The action response is stored on it as a JSON string when present.
                addRoleBean.setSceneType(suitType);
                addRoleBean.setBusinessType("20");
                if (avatarRoleStandActionResponse != null) {
                    String jsonString = JSONArray.toJSONString(avatarRoleStandActionResponse);
                    addRoleBean.setActionList(jsonString);
                }
                // Saved to shared preferences, which is where onNewIntent reads the role back when
                // this screen is reopened.
                SharedPreferenceUtil.saveSelectedAddRole(addRoleBean);//角色数据
                // Modelling type 3 and function type 300 travel with the intent to the editor,
                // together with the current user when one exists.
                pushNoticeIntent.setModellingType(3);
                pushNoticeIntent.setUnityFunctionType(300);
                IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, pushNoticeIntent);
                // The guide is closed only after the editor launch has been requested.
                if (dialogModellingWardrobeGuide != null && dialogModellingWardrobeGuide.isShowing()) {
                    dialogModellingWardrobeGuide.dismiss();
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportModel, String stringResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 设置默认套装
     */
    private void network_modifyRole(int type) {
        // Sends the role's sex, names and id, plus the chosen suit, as the new default suit.
        // Fields are left unset when addRole is null.
        Network_ModifyRole modifyRole = new Network_ModifyRole();
        if (addRole != null) {
            modifyRole.setSex(addRole.getSex());
            modifyRole.setName(addRole.getName());
            modifyRole.setNickName(addRole.getNickName());
            modifyRole.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // Both the house suit type and the suit type are set only for positive values. The click
        // handler always passes currentPosition + 1, which is at least 1.
        if (type > 0) {
            modifyRole.setHouseSuitType(type);   //	用户更换的默认主题装
            modifyRole.setSuitType(type);
        }
        RequestManager.getInstance().requestComDataByPost(this, modifyRole, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportModel, String stringResponse) {
                // This local variable shadows the addRole field. A non-null parsed response is
                // treated as success.
                Entity_AddRole addRole = JSON.parseObject(JSON.toJSONString(jsonModel.getData()), Entity_AddRole.class);
                if (addRole != null) {
                    // Clears every default flag and then sets the one at currentPosition, so
                    // exactly one outfit is marked default. The scroll listener reads these flags
                    // when the button is restyled.
                    for (int i = 0; i < moduleClothingList.size(); i++) {
                        moduleClothingList.get(i).setIsDefault(0);
                    }
                    LogManager.i("穿戴位置== " + currentPosition);
                    moduleClothingList.get(currentPosition).setIsDefault(1);
                    // Only the text, colour and background change here. The layout params keep
                    // whatever the last restyle set.
                    item_img_set_up.setText("已设为默认");
                    item_img_set_up.setTextColor(Color.parseColor("#8586B9"));
                    item_img_set_up.setBackgroundResource(R.drawable.item_img_set_up);
                    adapter.areItemsTheSame(moduleClothingList.get(currentPosition), moduleClothingList.get(currentPosition));
                    adapter.areContentsTheSame(moduleClothingList.get(currentPosition), moduleClothingList.get(currentPosition));
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportModel, String stringResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Checks storage access before the suit is opened. From Android 11 it needs all-files access:
     * if granted, it proceeds; otherwise it opens the settings screen with request code 0, which
     * onActivityResult handles.
     */
    private void getPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                LogManager.i("授权成功");
                network_selectRoleSuitList(suitType);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 0);
            }
        } else {
            // 6.0才用动态权限
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                    LogManager.i("授权成功");
                    network_selectRoleSuitList(suitType);
                } else
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            } else {
                // Below Android 6 the permission is granted at install, so the request goes
                // straight ahead.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                LogManager.i("授权成功");
                network_selectRoleSuitList(suitType);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 200 is handled, which matches the request in getPermissions. An empty or
        // denied result shows the "permission not obtained" toast, and the suit is not opened.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                LogManager.i("授权成功");
                network_selectRoleSuitList(suitType);
            } else {
               ToastUtil.toastLongMessage("权限未获取");
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen, the code checks all-files access directly rather
        // than relying on resultCode. If access is still missing, nothing happens.
        if (requestCode == 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
            LogManager.i("授权成功");
            network_selectRoleSuitList(suitType);
        }
    }

    /***
     * 获取当前Layout ID
     *
     * @return 当前Layout的ID
     */
    @Override
    protected int getLayoutId() {
        // Layout that holds every view this screen looks up by id.
        return R.layout.act_modelling_wardrobe;
    }

    /***
     * 界面重载时刷新数据
     */
    @Override
    protected void onResumeData() {
    }
}
