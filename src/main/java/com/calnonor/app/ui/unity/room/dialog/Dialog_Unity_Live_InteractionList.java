/*
 * Shows a bottom dialog with a 4-column grid of interaction categories. Tapping a category fetches
 * its actions and shows them in a floating popup, added straight to the WindowManager next to the
 * tapped cell. Choosing an action in the popup is reported through OnItemCloseListener.
 * actionTypeLists feeds the grid and actionLists feeds the popup. mDesktopLayout, mWindowManager
 * and direction together describe the single popup that can be open. removeWindowView tears that
 * popup down; it runs before a new one is shown, on a background click, on a near-stationary tap
 * in the grid and on dismiss.
 */
package com.calnonor.app.ui.unity.room.dialog;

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
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ActionList;
import com.calnonor.app.datamodel.Entity_ActionTypeList;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectActionTypeList;
import com.calnonor.app.networkutils.networkmodel.Network_UnlockAction;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Channel_InterAction_Select_List;
import com.calnonor.app.ui.unity.room.adapter.Adapter_Unity_InterAction_List;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动道具列表弹窗
 */
public class Dialog_Unity_Live_InteractionList extends Base_Dialog implements View.OnClickListener  {

    private final Context mCtx;

    /**
     * Receives close and action-selection events; it may be null, and every use checks for that.
     */
    private OnItemCloseListener Listener;
    private RecyclerView rv_dialog_interaction_List;
    private Adapter_Unity_InterAction_List adapterUnityInterActionList;
    private Adapter_Channel_InterAction_Select_List adapterChannelInterActionSelectList;
    private ConstraintLayout cl_interaction_bg;

    private List<Entity_ActionTypeList> actionTypeLists = new ArrayList<>();
    /**
     * The same list instance is handed to the popup adapter; isUnlock changes its items in place.
     */
    private List<Entity_ActionList> actionLists         = new ArrayList<>();

    /**
     * Both are non-null only while a popup is attached, and removeWindowView clears them together.
     */
    private View mDesktopLayout = null;    // WindowManager管理的view
    private WindowManager mWindowManager = null;
    /**0 居中  1 向左 2 向右*/
    private int        direction = 0;
    /**
     * Supplies the avatar role id for action requests; when it or its nested values are null, no
     * role id is sent.
     */
    private final Entity_CreateModellingLiveRoom        createModellingLiveRoom;

    /**
     * The caller's reference frame for the popup offsets. The popup uses Gravity.CENTER, so its x
     * and y are measured from a position centred in this width and height.
     */
    private final int height;
    private final int width;

    public Dialog_Unity_Live_InteractionList(final Context context, Entity_CreateModellingLiveRoom createModellingLiveRoom, int height, int width,
                                             OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        Listener = onItemSelectedListener;
        this.createModellingLiveRoom = createModellingLiveRoom;
        this.height = height;
        this.width = width;
    }

    @Override
    protected void setContentLayout() {
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 绑定布局
        final LayoutInflater inflater = LayoutInflater.from(mCtx);
        View v = inflater.inflate(R.layout.dialog_channel_room_interaction_list, null);
        setContentView(v);

        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        final android.view.WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        final float scaleWidth = 1.0f;
        // For example, a 1080x2340 screen gives a window 1080 wide and (int)(0.6*2340) = 1404
        // high.
        lp.width = (int) (scaleWidth * dm.widthPixels);
        lp.height = (int) (0.6 * dm.heightPixels);
        window.setAttributes(lp);

        setCancelable(true);
    }

    @Override
    protected void initView() {
        rv_dialog_interaction_List = findViewById(R.id.rv_dialog_interaction_List);

        // The 4 columns must match the position % 4 checks that choose where the popup opens.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_dialog_interaction_List.setLayoutManager(gridLayoutManager);
        adapterUnityInterActionList = new Adapter_Unity_InterAction_List(mCtx);
        rv_dialog_interaction_List.setAdapter(adapterUnityInterActionList);

        cl_interaction_bg = findViewById(R.id.cl_interaction_bg);

        // Records where the finger went down. An up event within 4 pixels on both axes counts as a
        // tap and removes the popup: down at (100,200) and up at (103,198) differ by 3 and 2.
        // Returning false lets the RecyclerView still scroll and deliver item clicks.
        rv_dialog_interaction_List.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();
                scrollY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP
                    && v.getId() != 0
                    && Math.abs(scrollX - event.getX()) <= 4.0
                    && Math.abs(scrollY - event.getY()) <= 4.0) {
                removeWindowView();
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
        // A non-null category starts the action request, passing the cell's screen location and
        // view so the popup can be anchored to it.
        adapterUnityInterActionList.setSelectedListener(new Adapter_Unity_InterAction_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean isOnFocus, int[] futureLocation, View view) {
                Entity_ActionTypeList actionTypeList = (Entity_ActionTypeList) obj;
                if ( actionTypeList != null) {
                    network_selectActionList(position, futureLocation, view, actionTypeList);
                }

                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A background click only removes the popup and leaves the dialog open, while the coin
        // case notifies the listener and then dismisses.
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
            default:
                break;
        }
    }

    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }

    /**
     * The popup is attached to the WindowManager apart from the dialog, so it is removed here as
     * well.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        removeWindowView();
    }

    private void redrawContribution() {
        // Hands over the shared category list instance, so the adapter sees later in-place focus
        // changes once notified.
        adapterUnityInterActionList.setData(actionTypeLists);
    }

    /**
     * 刷新分类数据
     */
    private void network_selectActionList(int position, int[] futureLocation, View view, Entity_ActionTypeList actionTypeList) {
        // Requests the actions of one category, adding the avatar role id when the room provides
        // one.
        Network_SelectActionList actionList = new Network_SelectActionList();

        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoomUser() != null
                && createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId() != null) {
            actionList.setAvatarRoleId(createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId());
        }

        actionList.setActionType(actionTypeList.getActionType());

        RequestManager.getInstance().requestListDataByGet(mCtx, actionList, Entity_ActionList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel data, Object responseSupport, String responseJson) {
                        //获得JsonArray串
                        String jsongetData = JSON.toJSONString(data.getData());
                        List<Entity_ActionList> actionTypes = JSON.parseArray(jsongetData, Entity_ActionList.class);

                        if (actionLists == null) {
                            actionLists = new ArrayList<Entity_ActionList>();

                        } else {
                            // Replaces the shared action list in place, so an open popup adapter
                            // holding it sees the new contents.
                            actionLists.clear();
                        }

                        if (actionTypes != null &&  actionTypes.size() > 0) {
                            actionLists.addAll(actionTypes);
                        }

                        // Clears focus on every category and then marks only the tapped one;
                        // position must be a valid index into actionTypeLists.
                        for (int i = 0; i < actionTypeLists.size(); i++) {
                            actionTypeLists.get(i).setOnFocus(false);
                        }

                        if (actionTypeLists != null) {
                            for (int i = 0; i < actionTypeLists.size(); i++) {
                                actionTypeLists.get(i).setOnFocus(false);
                            }
                            actionTypeLists.get(position).setOnFocus(true);
                        }
                        adapterUnityInterActionList.notifyDataSetChanged();

                        // Removes any open popup and resets direction to 0 before the new
                        // direction is chosen, so only one popup exists at a time.
                        removeWindowView();

                        /**判断显示在两边还是中间：每行第一项向左弹出，最后一项向右弹出，其余居中*/
                        if (position % 4 == 0) {
                            // With 4 columns, position 4 gives 4 % 4 = 0 and opens to the left,
                            // and position 7 gives 3 and opens to the right. Position 5 keeps
                            // direction 0 and opens centred.
                            LogManager.i("点击的位置左侧== " + position);
                            direction = 1;//左边显示
                        } else if (position %  4 == 3) {
                            LogManager.i("点击的位置右侧== " + position);
                            direction = 2;
                        }
                        // futureLocation is read as x at index 0 and y at index 1, so it needs at
                        // least two elements.
                        showDialogPlay(futureLocation[0], futureLocation[1], view, actionTypeList);
                    }

                    @Override
                    public void onFailure(Response_JsonModel data, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * 获取互动分类列表
     */
    private void network_selectActionTypeList() {
        Network_SelectActionTypeList actionTypeList = new Network_SelectActionTypeList();
        RequestManager.getInstance().requestListDataByGet(mCtx, actionTypeList, Entity_ActionTypeList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object responseSupport, String responseJson) {
                //获得JsonArray串
                String jsongetData = JSON.toJSONString(data.getData());
                // Parses the payload the same way as the action list: it is re-serialized, then
                // parsed as a typed array.
                List<Entity_ActionTypeList> actionTypes = JSON.parseArray(jsongetData, Entity_ActionTypeList.class);

                if (actionTypeLists == null) {
                    actionTypeLists = new ArrayList<Entity_ActionTypeList>();

                } else {
                    actionTypeLists.clear();
                }

                // A null or empty result leaves the category list cleared, and the grid is redrawn
                // empty.
                if (actionTypes != null) {
                    if (actionTypes.size() > 0) {
                        actionTypeLists.addAll(actionTypes);
                    }
                }

                redrawContribution();
            }

            @Override
            public void onFailure(Response_JsonModel data, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 解锁
     */
    private void network_unlockAction() {
        // Posts an unlock request; none of its result callbacks do anything here.
        Network_UnlockAction getGuestInfo = new Network_UnlockAction();

        RequestManager.getInstance().requestComDataByPost(mCtx, getGuestInfo, Entity_SelectModellingGiftList.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel data, Object responseSupport, String responseJson) {

            }

            @Override
            public void onFailure(Response_JsonModel data, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Touch-down coordinates stored by the grid's touch listener and compared on ACTION_UP.
     */
    private float scrollX;
    private float scrollY;

    /**
     * 控制互动道具选择列表的位置
     */
    private void showDialogPlay(int x, int y, View futureView, Entity_ActionTypeList actionTypeList) {
        // Each call inflates a new popup view and a new adapter, so no state carries over from the
        // previous popup.
        mDesktopLayout = ((LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_unity_item_channel_view, null);

        AppCompatImageView img_unity_item_interaction_bg = mDesktopLayout.findViewById(R.id.img_unity_item_interaction_bg);
        RecyclerView rec_unity_item = mDesktopLayout.findViewById(R.id.rec_unity_item);
        adapterChannelInterActionSelectList = new Adapter_Channel_InterAction_Select_List(mCtx);
        rec_unity_item.setAdapter(adapterChannelInterActionSelectList);

        // Measuring with UNSPECIFIED gives the popup's natural size before it is attached, which
        // the offsets below need.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mDesktopLayout.measure(spec, spec);
        /**设置它的位置*/
        Rect futureRect = new Rect(x, y, x + futureView.getWidth() / 2, y + futureView.getHeight());//分别是（左,上,右,下）
        /**view已经被测量过，获取view的高度*/
        int rootHeight = mDesktopLayout.getMeasuredHeight();
        int rootWidth = mDesktopLayout.getMeasuredWidth();
        LogManager.i("窗体rootHeight== " + rootHeight);
        LogManager.i("窗体rootWidth== " + rootWidth);

        /**设置布局的位置 默认居中显示 跟随中心点*/
        int viewX = futureRect.centerX() - rootWidth;
        // The default x uses a rect that spans only half the cell width. For example, x=300 and a
        // cell 200 wide give a rect from 300 to 400, centre 350; with rootWidth 500, viewX is
        // -150.
        int viewY = 0;

        if (direction == 1) {
            img_unity_item_interaction_bg.setImageResource(R.drawable.channel_room_interaction_bg_left);
            // Shifts the left edge to the cell's width from the frame's left side: width 1080,
            // rootWidth 600 and a cell 270 wide give viewX = 270 - 240 = 30, so the left edge sits
            // at 240 + 30 = 270. viewY centres the popup vertically on the cell.
            viewX = futureView.getWidth() - (width - rootWidth) / 2;
            viewY = y + futureView.getHeight() / 2 - rootHeight / 2 - (height - rootHeight) / 2;
        } else if (direction == 2) {
            img_unity_item_interaction_bg.setImageResource(R.drawable.channel_room_interaction_bg_right);
            // Mirrors the left case, so the popup's right edge ends one cell width from the
            // frame's right side: 1080 - 270 - 600 - 240 = -30, giving a left edge at 210 and a
            // right edge at 810.
            viewX = width - futureView.getWidth() - rootWidth - (width - rootWidth) / 2;
            viewY = y + futureView.getHeight() / 2 - rootHeight / 2 - (height - rootHeight) / 2;
        } else if (direction == 0) {
            //从x轴一半开始判断 view是否超出右侧宽度
            if (width - futureRect.centerX() < rootWidth / 2) {
                // Used only when less than half the popup's width fits to the right of the rect's
                // centre, to pull it back toward the right edge.
                viewX = width - rootWidth + futureView.getWidth() / 2;
            }
            // Simplifies to y - rootHeight - (height - rootHeight)/2 - 20dp, which puts the
            // popup's top edge at y - rootHeight - 20dp, above the cell. For example, y=1000,
            // rootHeight 300 and 20dp = 60px give a top edge at 640.
            viewY = height - (height - y + rootHeight) - (height - rootHeight) / 2 - DisplayUtil.dip2px(mCtx, 20);
        }

        /**获取WindowManager*/
        mWindowManager = (WindowManager) mCtx.getSystemService(Context.WINDOW_SERVICE);

        /**设置LayoutParams*/
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // A non-focusable window does not take key focus, and touches outside it pass to the
        // dialog behind, so the grid stays usable while the popup is open.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = viewX;
        layoutParams.y = viewY;
        mWindowManager.addView(mDesktopLayout, layoutParams);

        /**设置列表数据*/
        adapterChannelInterActionSelectList.setData(actionLists);

        // Captures the tapped category, so each selection reports that category's actionType
        // together with the item's position in actionLists.
        adapterChannelInterActionSelectList.setSelectedListener(new Adapter_Channel_InterAction_Select_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {
                Entity_ActionList actionList = (Entity_ActionList) obj;
                if (actionList != null) {
                    if (Listener != null) {
                        Listener.selectAction(actionList, actionTypeList.getActionType(), position);
                    }
                }

                return false;
            }
        });
    }

    /**
     * Sets the item's flag to 1 in the shared list and refreshes the popup. It does nothing until
     * a popup adapter has been created, and position must index actionLists.
     */
    public void isUnlock(int position) {
        if (adapterChannelInterActionSelectList != null) {
            if (actionLists != null && actionLists.size() > 0) {
                actionLists.get(position).setFlag(1);
            }

            adapterChannelInterActionSelectList.notifyDataSetChanged();
        }
    }

    /**
     * Can be called when no popup is shown. It always clears both references and resets direction
     * to 0, so the next popup starts centred unless its position says otherwise.
     */
    private void removeWindowView() {
        if (mWindowManager != null) {
            if (mDesktopLayout != null) {
                mWindowManager.removeView(mDesktopLayout);
            }
        }

        mWindowManager = null;
        mDesktopLayout = null;
        direction = 0;
    }

    /**
     * disMiss is sent before the dialog closes from the coin click, and selectAction is sent for
     * each action picked in the popup.
     */
    public interface  OnItemCloseListener {
        void disMiss();
        void selectAction(Entity_ActionList actionList, int actionType, int position);
    }
}
