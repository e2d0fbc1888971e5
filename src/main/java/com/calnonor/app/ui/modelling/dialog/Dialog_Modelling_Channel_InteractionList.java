/*
 * Shows a bottom sheet with a four-column grid of interaction types and, when one is tapped, a
 * floating popup listing its actions, placed beside or above the tapped cell. The type list loads
 * once through initData, and each entry's hot value is overwritten with the Heat given to the
 * constructor. A tap that passes the heat check fetches that type's actions, marks the cell as
 * focused and adds the popup as a separate WindowManager view. That popup is tracked by
 * mDesktopLayout and mWindowManager and must be removed through removeWindowView, which dismiss,
 * background clicks and plain taps on the grid all call. Choosing an action is reported to
 * OnItemCloseListener together with the type and position.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ActionList;
import com.calnonor.app.datamodel.Entity_ActionTypeList;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectActionTypeList;
import com.calnonor.app.networkutils.networkmodel.Network_UnlockAction;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Channel_InterAction_Select_List;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Channel_InterAction_List;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_Channel_InteractionList extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private OnItemCloseListener Listener;
    /**
     * Interaction types backing the grid; after a load each entry's hot equals Heat.
     */
    private List<Entity_ActionTypeList> actionTypeLists = new ArrayList<>();
    /**
     * Actions of the most recently tapped type, shown in the popup; isUnlock changes entries here
     * by index.
     */
    private List<Entity_ActionList> actionLists = new ArrayList<>();
    private RecyclerView rv_dialog_interaction_List;
    private final Entity_FindChannelRoom findChannelRoom;
    private Adapter_Modelling_Channel_InterAction_List adapterModellingChannelInterActionList;
    private Adapter_Channel_InterAction_Select_List adapterChannelInterActionSelectList;
    private View mDesktopLayout = null;
    private WindowManager mWindowManager = null;
    /**
     * Touch-down coordinates on the grid, compared on touch-up to tell a tap from a drag.
     */
    private float scrollX;
    private float scrollY;
    private ConstraintLayout cl_interaction_bg;
    /**
     * Width and height are used only in showDialogPlay, to turn edge positions into offsets from
     * the centre of the popup window.
     */
    private final int width;
    private final int height;
    private final int Heat;
    /**
     * Popup placement: 1 puts it right of a left-column cell, 2 left of a right-column cell, and 0
     * above the cell; removeWindowView resets it to 0.
     */
    private int direction = 0;
    private final Entity_CustomRole customRole;

    public Dialog_Modelling_Channel_InteractionList(Context context, Entity_FindChannelRoom findChannelRoom, Entity_CustomRole customRole, int height, int width, int Heat, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.Listener = onItemSelectedListener;
        this.customRole = customRole;
        this.findChannelRoom = findChannelRoom;
        this.height = height;
        this.width = width;
        this.Heat = Heat;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_channel_room_interaction_list, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // The sheet spans the full screen width and 60% of its height, e.g. 2400 px tall gives
        // 1440 px.
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.6);
        dialogWindow.setAttributes(lp);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        LogManager.i("获取热度== " + Heat);
        rv_dialog_interaction_List = findViewById(R.id.rv_dialog_interaction_List);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_dialog_interaction_List.setLayoutManager(gridLayoutManager);
        adapterModellingChannelInterActionList = new Adapter_Modelling_Channel_InterAction_List(mCtx);
        rv_dialog_interaction_List.setAdapter(adapterModellingChannelInterActionList);
        cl_interaction_bg = findViewById(R.id.cl_interaction_bg);
        // A grid touch that moves no more than 4 px on either axis between down and up counts as a
        // tap and closes any open popup. Returning false lets the RecyclerView still scroll and
        // deliver item clicks, so a tap on a cell first closes the old popup and then opens a new
        // one.
        rv_dialog_interaction_List.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();
                scrollY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (view.getId() != 0) {
                    boolean moveY = ((Math.abs(scrollX - event.getX())) > 4);
                    boolean moveX = ((Math.abs(scrollY - event.getY())) > 4);
                    // scrollX用于记录是ACTION_DOWN时候的X轴数值，而event.getX()ACTION_UP时候的X轴数值，scollY也是同理可以得出
                    if (!(moveY || moveX)) {
                        removeWindowView();
                    }
                }
            }
            return false;
        });

    }

    @Override
    protected void initData() {
        network_selectActionTypeList();
    }

    @Override
    protected void initListener() {
        cl_interaction_bg.setOnClickListener(this);
        // Heat gate: a type with unlockHot 0 always loads its actions, while one with unlockHot
        // 500 loads them only when hot is at least 500, so hot 300 just shows a toast.
        adapterModellingChannelInterActionList.setSelectedListener(new Adapter_Modelling_Channel_InterAction_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int i1, Object entity, boolean isScroll, int[] location, View view) {
                Entity_ActionTypeList actionTypeList = (Entity_ActionTypeList) entity;
                if (actionTypeList != null) {
                    if (actionTypeList.getUnlockHot() > 0) {
                        if (actionTypeList.getHot() >= actionTypeList.getUnlockHot()) {
                            network_selectActionList(position, location, view, actionTypeList);
                        } else {
                            ToastUtil.toastLongMessage("热度值不够");
                        }
                    } else {
                        network_selectActionList(position, location, view, actionTypeList);
                    }

                }
                return false;
            }
        });
    }

    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void onClick(View v) {
        // The coin case tells the listener first and then closes the sheet, and dismiss also
        // removes the popup.
        switch (v.getId()) {
            case R.id.dialog_ll_Gold_coins:
                if (Listener != null) {
                    Listener.disMiss();
                }
                dismiss();
                break;
            case R.id.cl_interaction_bg:
                removeWindowView();
                break;
        }
    }


    public void setVideoListener(OnItemCloseListener villageVillagersRankFinalBackPushVillageListener) {
        this.Listener = villageVillagersRankFinalBackPushVillageListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        removeWindowView();
    }

    private void redrawContribution() {
        // Called after the hot values are set, so the adapter sees them when it binds the cells.
        adapterModellingChannelInterActionList.setData(actionTypeLists);
    }

    /**
     * 查询动作列表
     */
    private void network_selectActionList(int position, int[] location, View view, Entity_ActionTypeList actionTypeList) {
        Network_SelectActionList networkSelectActionList = new Network_SelectActionList();
        if (customRole != null) {
            // Without a custom role the request is sent with the action type only.
            networkSelectActionList.setAvatarRoleId(customRole.getAvatarRoleId());
        }
        networkSelectActionList.setActionType(actionTypeList.getActionType());
        RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectActionList, Entity_ActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object tag, String url) {
                // Converting the response data to JSON and back turns it into a typed list; a null
                // result leaves actionLists empty, and the popup is still shown.
                List<Entity_ActionList> actionLists1 = JSON.parseArray(JSON.toJSONString(data.getData()), Entity_ActionList.class);
                if (actionLists == null) {
                    actionLists = new ArrayList<>();
                } else {
                    actionLists.clear();
                }
                if (actionLists1 != null) {
                    actionLists.addAll(actionLists1);
                }
                for (int a = 0; a < actionTypeLists.size(); a++) {
                    actionTypeLists.get(a).setOnFocus(false);
                }
                if (actionTypeLists != null) {
                    for (int a = 0; a < actionTypeLists.size(); a++) {
                        actionTypeLists.get(a).setOnFocus(false);
                    }
                    // Only the tapped position ends up focused, so after notifyDataSetChanged just
                    // that cell is highlighted.
                    actionTypeLists.get(position).setOnFocus(true);
                }
                adapterModellingChannelInterActionList.notifyDataSetChanged();
                // Any earlier popup is removed before the new one is added. This also resets
                // direction to 0, so a middle column (position % 4 of 1 or 2) keeps the placement
                // above the cell.
                removeWindowView();
                // direction 1左侧 2右侧，0底下
                if (position % 4 == 0) {
                    LogManager.i("点击的位置左侧== " + position);
                    direction = 1;
                } else if (position % 4 == 3) {
                    direction = 2;
                    LogManager.i("点击的位置右侧== " + position);
                }

                // location comes from the adapter for the tapped cell and gives the x and y of its
                // top-left corner.
                showDialogPlay(location[0], location[1], view, actionTypeList);
            }

            @Override
            public void onFailure(Response_JsonModel data, Object tag, String url) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 查询互动的类型
     */
    private void network_selectActionTypeList() {
        Network_SelectActionTypeList networkSelectActionTypeList = new Network_SelectActionTypeList();
        RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectActionTypeList, Entity_ActionTypeList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object tag, String url) {
                List<Entity_ActionTypeList> actionTypeLists1 = JSON.parseArray(JSON.toJSONString(data.getData()), Entity_ActionTypeList.class);
                if (actionTypeLists == null) {
                    // The list is cleared and refilled rather than replaced, so the grid still
                    // refers to the same list object.
                    actionTypeLists = new ArrayList<>();
                } else {
                    actionTypeLists.clear();
                }
                if (actionTypeLists1 != null && actionTypeLists1.size() > 0) {
                    actionTypeLists.addAll(actionTypeLists1);
                }
                if (actionTypeLists != null && actionTypeLists.size() > 0) {
                    for (int a = 0; a < actionTypeLists.size(); a++) {
                        actionTypeLists.get(a).setHot(Heat);
                    }
                }
                redrawContribution();
            }

            @Override
            public void onFailure(Response_JsonModel data, Object tag, String url) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 解锁互动
     */
    private void network_unlockAction() {
        Network_UnlockAction networkUnlockAction = new Network_UnlockAction();
        RequestManager.getInstance().requestComDataByPost(mCtx, networkUnlockAction, Entity_SelectModellingGiftList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object tag, String url) {

            }

            @Override
            public void onFailure(Response_JsonModel data, Object tag, String url) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    @SuppressLint("InflateParams")
    private void showDialogPlay(int location_x, int location_y, View view, Entity_ActionTypeList actionTypeList) {
        mDesktopLayout = ((LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_unity_item_channel_view, null);
        AppCompatImageView imgUnityItemInteractionBg = mDesktopLayout.findViewById(R.id.img_unity_item_interaction_bg);
        RecyclerView rec_unity_item = mDesktopLayout.findViewById(R.id.rec_unity_item);
        adapterChannelInterActionSelectList = new Adapter_Channel_InterAction_Select_List(mCtx);
        rec_unity_item.setAdapter(adapterChannelInterActionSelectList);
        //获取宽高
        int rootWidth = 0;
        int rootHeight = 0;
        // Measuring with UNSPECIFIED gives the popup's natural size before it is attached, which
        // the placement math below needs.
        int w = View.MeasureSpec.makeMeasureSpec(rootWidth, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(rootHeight, View.MeasureSpec.UNSPECIFIED);
        // 计算View
        mDesktopLayout.measure(w, h);
        // 获取长宽
        rootHeight = mDesktopLayout.getMeasuredHeight();
        rootWidth = mDesktopLayout.getMeasuredWidth();
        int x_location = 0;
        int y_location = 0;
        // The rect spans half the cell's width, so centerX is location_x plus a quarter of the
        // cell width.
        Rect rect = new Rect(location_x, location_y, location_x + view.getWidth() / 2, location_y + view.getHeight());
        LogManager.i("窗体rootHeight== " + rootHeight);
        LogManager.i("窗体rootWidth== " + rootWidth);
        x_location = rect.centerX() - rootWidth;
        //改变方向后调用
        if (direction == 1) {
            imgUnityItemInteractionBg.setImageResource(R.drawable.channel_room_interaction_bg_left);
            // With CENTER gravity x is an offset from the centre, so subtracting (width -
            // rootWidth) / 2 turns a left-edge coordinate into that offset. For width 1080,
            // rootWidth 400 and cell width 270, x = 270 - 340 = -70, which puts the popup's left
            // edge at 270, right after the first column.
            x_location = view.getWidth() - (width - rootWidth) / 2;
            // The popup's top sits at location_y + cellHeight / 2 - rootHeight / 2, so it is
            // vertically centred on the tapped cell.
            y_location = location_y + view.getHeight() / 2 - rootHeight / 2 - (height - rootHeight) / 2;
        } else if (direction == 2) {
            imgUnityItemInteractionBg.setImageResource(R.drawable.channel_room_interaction_bg_right);
            // The left edge lands at width - cellWidth - rootWidth, so the popup ends where the
            // last column begins. With the same numbers that edge is at 410, so x = 410 - 340 =
            // 70.
            x_location = width - view.getWidth() - rootWidth - (width - rootWidth) / 2;
            y_location = location_y + view.getHeight() / 2 - rootHeight / 2 - (height - rootHeight) / 2;
        } else if (direction == 0) {
            // When less than half the popup width is left to the right of the cell centre, x is
            // replaced by (width - rootWidth) + cellWidth / 2.
            if (width - rect.centerX() < rootWidth / 2) {
                x_location = (width - rootWidth) + view.getWidth() / 2;
            }
            // This reduces to location_y - rootHeight - (height - rootHeight) / 2 - 20dp, so the
            // popup's bottom edge sits 20dp above the cell's top. For height 2000, rootHeight 300
            // and location_y 1500, the top edge ends up at 1200 - 20dp.
            y_location = height - (height - location_y + rootHeight) - (height - rootHeight) / 2 - DisplayUtil.dip2px(mCtx, 20.0f);
        }
        mWindowManager = (WindowManager) mCtx.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        // A non-focusable window does not take key focus and lets touches outside it reach the
        // windows behind, so the grid and background keep responding while the popup is shown.
        wl.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wl.format = PixelFormat.RGBA_8888;
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.x = x_location;
        wl.y = y_location;
        // The popup must be added before the removal logic can find it, because removeWindowView
        // only acts when both mWindowManager and mDesktopLayout are set.
        mWindowManager.addView(mDesktopLayout, wl);
        adapterChannelInterActionSelectList.setData(actionLists);
        adapterChannelInterActionSelectList.setSelectedListener(new Adapter_Channel_InterAction_Select_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int i1, Object entity) {
                Entity_ActionList actionList = (Entity_ActionList) entity;
                if (actionList != null) {
                    if (Listener != null) {
                        // actionTypeList is captured from this tap, so the type reported always
                        // matches the popup that is open.
                        Listener.selectAction(actionList, actionTypeList.getActionType(), position);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 重置解锁状态
     */
    public void isUnlock(int position) {
        // This does nothing until a popup has been created. position must be a valid index into
        // actionLists; the size check only rules out an empty list.
        if (adapterChannelInterActionSelectList != null) {
            if (actionLists != null) {
                if (actionLists.size() > 0) {
                    // A flag of 1 on the action at that index marks it unlocked before the popup
                    // adapter redraws.
                    actionLists.get(position).setFlag(1);
                }
            }
            adapterChannelInterActionSelectList.notifyDataSetChanged();
        }
    }


    private void removeWindowView() {
        // Clearing both fields afterwards means repeated calls, such as dismiss followed by a
        // background click, remove the view only once.
        if (mWindowManager != null && mDesktopLayout != null) {
            mWindowManager.removeView(mDesktopLayout);
        }
        mWindowManager = null;
        mDesktopLayout = null;
        direction = 0;
    }


    /**
     * selectAction receives the chosen action, its type and its position in the popup list;
     * disMiss is called before the coin-case dismissal.
     */
    public interface OnItemCloseListener {

        void selectAction(Entity_ActionList actionList, int type, int position);

        void disMiss();
    }


}
