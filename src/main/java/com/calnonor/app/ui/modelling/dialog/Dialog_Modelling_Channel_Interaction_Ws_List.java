/*
 * A full-width, transparent dialog lists the channel room's interaction entries in a RecyclerView
 * and closes itself after a 15-second countdown. Selecting an entry requests the action list for
 * that entry's action type, adding the custom role's avatar role id when a role was given. On
 * success it stores the result in actionLists, stops the countdown and adds a floating popup
 * straight to the WindowManager beside the tapped item. The popup's side (left, right or middle)
 * comes from the item's position modulo the entry count and is kept in direction; removeWindowView
 * takes the popup down and resets direction to 0. Choices made in the popup and the dialog's
 * dismissal are reported through OnItemCloseListener, and isUnlock marks an action as unlocked and
 * refreshes the popup. initView must run before initData and initListener, which use the views and
 * adapter it creates.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.ChannelRoomInterActionList;
import com.calnonor.app.datamodel.Entity_ActionList;
import com.calnonor.app.datamodel.Entity_ActionTypeList;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectActionList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Channel_InterAction_Select_List;
import com.calnonor.app.ui.modelling.adapter.Adapter_Channel_InterAction_Ws_List;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_Channel_Interaction_Ws_List extends Base_Dialog implements View.OnClickListener {


    private AppCompatImageView dialog_img_action_bg;
    private AppCompatTextView dialog_tv_time;
    /**
     * Private copy of the entries passed to the constructor; its size decides both the popup side
     * and the middle-case horizontal offset.
     */
    private List<ChannelRoomInterActionList> channelRoomInterActionListList = new ArrayList<>();
    /**
     * Refilled on each successful request; the popup adapter gets this same list, and isUnlock
     * changes its elements in place.
     */
    private List<Entity_ActionList> actionLists = new ArrayList<>();

    private final List<Entity_ActionTypeList> actionTypeLists = new ArrayList<>();
    private ConstraintLayout cl_interaction_bg;


    //弹出窗口的位置：0 中间，1 最左侧，2 最右侧
    private int direction = 0;


    private RecyclerView rec_unity_ws_item;
    private Adapter_Channel_InterAction_Ws_List adapterChannelInterActionWsList;
    //手指触摸的x坐标
    private float scrollX;
    //手指触摸的y坐标
    private float scrollY;
    /**
     * May be null; every call site checks before use, and setVideoListener can replace it after
     * construction.
     */
    private OnItemCloseListener Listener;
    private final boolean isShowList = false;
    private CountDownTimer timer = null;
    /**
     * Window height from the caller, used only in the vertical offset sums of showDialogPlay.
     */
    private final int height;
    private final int width;
    private final Context mCtx;
    private final Entity_CustomRole customRole;

    public Dialog_Modelling_Channel_Interaction_Ws_List(Context mCtx,
                                                        List<ChannelRoomInterActionList> channelRoomInterActionListList,
                                                        int windowHeight,
                                                        int windowWidth,
                                                        Entity_CustomRole customRole,
                                                        OnItemCloseListener Listener

    ) {
        super(mCtx, R.style.dialog_Translucent);
        // The entries are added into the dialog's own list rather than keeping the caller's list,
        // so later changes to the caller's list do not show here.
        if (this.channelRoomInterActionListList == null) {
            this.channelRoomInterActionListList = new ArrayList<>();
        } else {
            this.channelRoomInterActionListList.clear();
        }
        // A null or empty argument leaves the list empty.
        if (channelRoomInterActionListList != null && channelRoomInterActionListList.size() > 0) {
            this.channelRoomInterActionListList.addAll(channelRoomInterActionListList);
        }
        this.mCtx = mCtx;
        this.height = windowHeight;
        this.width = windowWidth;
        this.customRole = customRole;
        this.Listener = Listener;


    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_channel_room_interaction_ws_list, null);
        setContentView(rootView);
        //设置一个透明度为0的背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width (factor 1.0); the height keeps whatever the window attributes already
        // hold.
        layoutParams.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 1.0);

        window.setAttributes(layoutParams);
        setCancelable(true);

    }

    @Override
    protected void initView() {

        cl_interaction_bg = findViewById(R.id.cl_interaction_bg);

        rec_unity_ws_item = findViewById(R.id.rec_unity_ws_item);
        adapterChannelInterActionWsList = new Adapter_Channel_InterAction_Ws_List(mCtx);
        rec_unity_ws_item.setAdapter(adapterChannelInterActionWsList);
        dialog_tv_time = findViewById(R.id.dialog_tv_time);
        dialog_img_action_bg = findViewById(R.id.dialog_img_action_bg);
        //设置表格区域的触摸事件处理
        rec_unity_ws_item.setOnTouchListener((view, motionEvent) -> {

            //按下的坐标位置
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // The press point is kept so the matching ACTION_UP can tell a tap from a scroll.
                scrollX = motionEvent.getX();
                scrollY = motionEvent.getY();
            }

            //按下和抬起距离5像素之内其实还是算点击时间
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && view.getId() != 0) {
                // Movement of at most 5 px on both axes counts as a tap and only takes down the
                // popup, not the dialog: down at (100,40), up at (103,44) closes it; up at
                // (100,50) is a scroll. Returning false leaves the event to the RecyclerView, so
                // scrolling and item selection still work.
                if (Math.abs(scrollX - motionEvent.getX()) <= 5 && Math.abs(scrollY - motionEvent.getY()) <= 5) {
                    removeWindowView();
                }
            }
            return false;
        });

        // Any touch on the background image removes the popup; returning false lets the event
        // continue to other handlers.
        dialog_img_action_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                removeWindowView();
                return false;
            }
        });


    }

    @Override
    protected void initData() {


        adapterChannelInterActionWsList.setData(channelRoomInterActionListList);
        // Ticks every second for 15 s; integer division shows whole seconds left, so 9,600 ms
        // remaining reads as 9s.
        timer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                dialog_tv_time.setText("点击空白处关闭（" + millisUntilFinished / 1000 + "s自动关闭）");
            }

            @Override
            public void onFinish() {
                // dismiss also cancels the timer and notifies the listener.
                if (timer != null) {
                    timer.cancel();
                }
                dismiss();
            }
        };

        timer.start();


    }

    @Override
    protected void initListener() {

        cl_interaction_bg.setOnClickListener(this);
        adapterChannelInterActionWsList.setSelectedListener(new Adapter_Channel_InterAction_Ws_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object object, boolean modified, int[] location, View view) {

                // A null entry is ignored; only a non-null entry starts a request, using its
                // action type.
                ChannelRoomInterActionList interActionList = (ChannelRoomInterActionList) object;
                if (interActionList != null) {
                    network_selectActionList(position, location, view, interActionList.getActionType());

                }
                return false;

            }
        });


    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // A tap on the background removes only the popup and leaves the dialog open.
        if (id == R.id.cl_interaction_bg) {
            removeWindowView();
        } else if (id == R.id.dialog_ll_Gold_coins) {//金币充值
            if (Listener != null) {
                Listener.disMiss();
            }
            dismiss();
        }
    }


    public void setVideoListener(OnItemCloseListener listener) {
        Listener = listener;

    }


    @Override
    public void dismiss() {
        // Closed before the countdown ends (by back, say), the countdown stops too, so onFinish
        // does not close it again and tell the listener a second time.
        if (timer != null) {
            timer.cancel();
        }

        // The popup is a separate WindowManager view, so dismissing the dialog does not take it
        // down; removeWindowView does that after the listener is told.
        super.dismiss();

        if (Listener != null) {
            Listener.disMiss();
        }
        removeWindowView();

    }

    private void network_selectActionList(int position, int[] location, View view, int actionType) {

        // The request carries the action type and, only when a custom role exists, its avatar role
        // id.
        Network_SelectActionList selectActionList = new Network_SelectActionList();
        if (customRole != null) {
            selectActionList.setAvatarRoleId(customRole.getAvatarRoleId());
        }
        selectActionList.setActionType(actionType);
        RequestManager.getInstance().requestListDataByGet(mCtx, selectActionList, Entity_ActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object requestMode, String responseContent) {
                // The response data is serialized back to JSON and parsed as Entity_ActionList; a
                // null parse leaves actionLists empty.
                List<Entity_ActionList> actionLists = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_ActionList.class);
                if (Dialog_Modelling_Channel_Interaction_Ws_List.this.actionLists == null) {
                    Dialog_Modelling_Channel_Interaction_Ws_List.this.actionLists = new ArrayList<>();
                } else {
                    Dialog_Modelling_Channel_Interaction_Ws_List.this.actionLists.clear();
                }
                if (actionLists != null) {
                    Dialog_Modelling_Channel_Interaction_Ws_List.this.actionLists.addAll(actionLists);
                }
                // Once a popup opens the countdown stops and its hint is hidden, so the dialog no
                // longer closes by itself.
                if (timer != null) {
                    timer.cancel();
                    dialog_tv_time.setVisibility(View.INVISIBLE);
                }

                // Any earlier popup is removed first, so one popup at most is on screen; this also
                // resets direction to 0 before the side is chosen below.
                removeWindowView();
                LogManager.i("长度" + channelRoomInterActionListList.size());
                LogManager.i("长度1" + (channelRoomInterActionListList.size() - 1));

                // With 5 entries, positions 0 and 5 give left (1), positions 4 and 9 give right
                // (2), the rest stay middle (0). With a single entry every position is left,
                // because the left test runs first.
                if (position % channelRoomInterActionListList.size() == 0) {
                    //最左侧
                    LogManager.i("点击的位置左侧== " + position);
                    direction = 1;
                } else if ((position % channelRoomInterActionListList.size()) == (channelRoomInterActionListList.size() - 1)) {
                    //最右侧
                    LogManager.i("点击的位置右侧== " + position);
                    direction = 2;
                }

                showDialogPlay(location[0], location[1], view, actionType);
            }

            // On failure or timeout no popup appears and the countdown keeps running.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object requestMode, String responseContent) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    private void showDialogPlay(int x, int y, View view, int actionType) {

        // Width of the whole list view, not of one item; the side and middle offsets are computed
        // against it.
        int itemWidth = rec_unity_ws_item.getWidth();
        LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDesktopLayout = inflater.inflate(R.layout.dialog_unity_item_channel_view, null);

        AppCompatImageView imageView = mDesktopLayout.findViewById(R.id.img_unity_item_interaction_bg);
        RecyclerView rec_unity_item = mDesktopLayout.findViewById(R.id.rec_unity_item);
        adapterChannelInterActionSelectList = new Adapter_Channel_InterAction_Select_List(mCtx);
        rec_unity_item.setAdapter(adapterChannelInterActionSelectList);
        // Measuring with UNSPECIFIED gives the popup's natural size before it is attached, which
        // the offsets below need.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0,
                //父容器的测量说明
                View.MeasureSpec.UNSPECIFIED);
        //测量区域的宽高
        mDesktopLayout.measure(measureSpec, measureSpec);
        //触摸点矩形
        Rect touchRect = new Rect(x, y, x + (view.getWidth() / 2), y + view.getHeight());
        int rootHeight = mDesktopLayout.getMeasuredHeight();
        int rootWidth = mDesktopLayout.getMeasuredWidth();
        LogManager.i("窗体rootHeight== " + rootHeight);
        LogManager.i("窗体rootWidth== " + rootWidth);
        int offset_x = 0;
        // Default horizontal offset, kept only in the middle case when the entry count is not 3, 4
        // or 5. touchRect spans half the view's width, so its centerX is x plus a quarter of the
        // view width.
        offset_x = (touchRect.centerX() - rootWidth);
        int offset_y = 0;

        //最左侧
        if (direction == 1) {
            imageView.setImageResource(R.drawable.channel_room_interaction_bg_left);
            offset_x = touchRect.centerX();
            // Offsets are from the screen centre because of the CENTER gravity below: itemWidth
            // 1000, rootWidth 400, view width 200 gives 200 - 300 = -100.
            offset_x = view.getWidth() - ((itemWidth - rootWidth) / 2);
            // Aligns the popup's middle with the item's middle: y 500, view height 100, rootHeight
            // 300, height 1600 gives 500 + 50 - 150 - 650 = -250.
            offset_y = y + (view.getHeight() / 2) - (rootHeight / 2) - ((height - rootHeight) / 2);

        }
        //最右侧
        else if (direction == 2) {
            imageView.setImageResource(R.drawable.channel_room_interaction_bg_right);
            // Mirror of the left case: itemWidth 1000, view width 200, rootWidth 400 gives 1000 -
            // 200 - 400 - 300 = 100.
            offset_x = itemWidth - view.getWidth() - rootWidth - ((itemWidth - rootWidth) / 2);
            offset_y = y + (view.getHeight() / 2) - (rootHeight / 2) - ((height - rootHeight) / 2);

        }
        //中间
        else if (direction == 0) {

            // The middle offset depends on how many entries the row holds; other counts keep the
            // default offset.
            if (channelRoomInterActionListList.size() == 5) {
                offset_x = x + view.getWidth() / 2 - itemWidth / 2;

            } else if (channelRoomInterActionListList.size() == 4) {

                offset_x = x - itemWidth / 2;
            } else if (channelRoomInterActionListList.size() == 3) {
                offset_x = 0;
            }

            // Reduces to y - rootHeight - (height - rootHeight)/2 - 20dp, placing the popup above
            // the item: y 500, rootHeight 300, height 1600 and 20dp = 60 px gives -510.
            offset_y = height - (height - y + rootHeight) - ((height - rootHeight) / 2) - DisplayUtil.dip2px(mCtx, 20);
        }


        mWindowManager = (WindowManager) mCtx.getSystemService(Context.WINDOW_SERVICE);
        //实例化一个窗体参数
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        // 窗口不获取焦点
        wl.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //设置像素格式
        wl.format = PixelFormat.RGBA_8888;
        //重力中心对齐
        wl.gravity = Gravity.CENTER;
        // The popup wraps its content, and with CENTER gravity wl.x and wl.y are offsets from the
        // screen centre.
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //偏移
        wl.x = offset_x;
        wl.y = offset_y;
        //将参数都丢进去
        mWindowManager.addView(mDesktopLayout, wl);
        // The adapter gets actionLists itself, so isUnlock's changes appear after
        // notifyDataSetChanged.
        adapterChannelInterActionSelectList.setData(actionLists);
        adapterChannelInterActionSelectList.setSelectedListener(new Adapter_Channel_InterAction_Select_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object object) {
                Entity_ActionList actionList = (Entity_ActionList) object;
                if (actionList != null) {
                    if (Listener != null) {
                        // Reports the action, the type it was fetched for, and its position in the
                        // popup list.
                        Listener.selectAction(actionList, actionType, position);
                    }
                }
                return false;
            }
        });

    }

    /**
     * Does nothing until a popup has been built; position must index actionLists, otherwise get
     * throws. removeWindowView does not clear the adapter field, so this also runs after the popup
     * is gone.
     */
    public void isUnlock(int position) {
        if (adapterChannelInterActionSelectList != null) {
            if (actionLists != null && actionLists.size() > 0) {
                actionLists.get(position).setFlag(1);
            }
            adapterChannelInterActionSelectList.notifyDataSetChanged();
        }
    }


    ////////////////////////////////////动态布局//////////////////////////////////////////////


    private View mDesktopLayout = null;

    private WindowManager mWindowManager = null;

    private Adapter_Channel_InterAction_Select_List adapterChannelInterActionSelectList;

    /**
     * 删除窗口视图
     */
    private void removeWindowView() {
        // Can be called any number of times; with no popup attached it only resets direction.
        if (mWindowManager != null && mDesktopLayout != null) {
            mWindowManager.removeView(mDesktopLayout);
        }
        mWindowManager = null;
        mDesktopLayout = null;
        direction = 0;
    }

    /**
     * disMiss is called from dismiss and from the coin branch of onClick; selectAction is called
     * when an action in the popup is chosen.
     */
    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(Entity_ActionList actionList, int actionType, int groupPosition);
    }
}
