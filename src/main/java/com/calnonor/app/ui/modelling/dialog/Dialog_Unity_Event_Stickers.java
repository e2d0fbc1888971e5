/*
 * Shows a bottom sheet dialog with a four-column grid of stickers loaded from the server and lets
 * the user pick one. network_selectAvatarRoleActionList fills add_eventStickersArrayList, puts a
 * blank entry at the front, preselects the entry whose emojiModelId matches the first entry of the
 * passed dialog list, and hands the list to the adapter. Each tap in the grid moves the focus mark
 * to that item, records it in addActionListBean and reports it through selectPlayerEmoJi. The
 * confirm button then reports the recorded item through selectAction and closes. initListener uses
 * the views and adapter created in initView, so it has to run after it.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Add_EventStickers;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectStickersList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Event_Stickers;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件选择贴纸
 */
public class Dialog_Unity_Event_Stickers extends Base_Dialog implements View.OnClickListener {

    /**
     * Gets a preview callback on every grid tap and the final choice on confirm; when null, both
     * calls are skipped, and setVideoListener can replace it at any time.
     */
    private OnItemCloseListener Listener;

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on each load, and
     * grid positions index into it directly.
     */
    private List<Entity_Add_EventStickers> add_eventStickersArrayList = new ArrayList<>();

    private final Context mCtx;

    private AppCompatTextView dialog_tv_cancel;

    private AppCompatTextView dialog_tv_affirm;

    private RecyclerView dialog_rec_event_no_action;

    private Adapter_Dialog_Event_Stickers adapterDialogEventAction;

    /**
     * Currently chosen sticker; it stays null until a tap or a preselection match, and confirm
     * will not close the dialog while it is null.
     */
    private Entity_Add_EventStickers addActionListBean = null;

    private final long avatarRoleId;

    private final Entity_DialogEntityList dialogEntityList;

    public Dialog_Unity_Event_Stickers(Context context, long avatarRoleId, Entity_DialogEntityList dialogEntityList, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.avatarRoleId = avatarRoleId;
        this.dialogEntityList = dialogEntityList;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        /*  提示框无标题显示 */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_event_stickers, null));
        //获取Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        // Anchors the dialog to the bottom edge; the size below is the full screen width by 60% of
        // the screen height, e.g. a 1080 by 2340 pixel screen gives a 1080 by 1404 pixel window.
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置Dialog的宽高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取屏幕数据
        DisplayMetrics metric = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (metric.widthPixels * 1.0);
        lp.height = (int) (metric.heightPixels * 0.6);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_cancel = (AppCompatTextView) findViewById(R.id.dialog_tv_cancel);
        dialog_tv_affirm = (AppCompatTextView) findViewById(R.id.dialog_tv_affirm);
        dialog_rec_event_no_action = (RecyclerView) findViewById(R.id.dialog_rec_event_no_action);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        dialog_rec_event_no_action.setLayoutManager(gridLayoutManager);

        adapterDialogEventAction = new Adapter_Dialog_Event_Stickers(mCtx);
        dialog_rec_event_no_action.setAdapter(adapterDialogEventAction);
    }

    @Override
    protected void initData() {
        network_selectAvatarRoleActionList();
    }

    /**
     * Reloads the sticker list from the server; addActionListBean is only replaced by the reload
     * when the new data contains a match for the dialog entry.
     */
    public void refreshAction(long avatarRoleId) {
        LogManager.i("选择动作回到页面dialog");
        network_selectAvatarRoleActionList();
    }

    @Override
    protected void initListener() {
        dialog_tv_cancel.setOnClickListener(this);
        dialog_tv_affirm.setOnClickListener(this);

        adapterDialogEventAction.setSelectedListener(new Adapter_Dialog_Event_Stickers.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int movieTag, Object event, boolean isOnFocus) {
                if (event != null) {
                    Entity_Add_EventStickers eventbean = (Entity_Add_EventStickers) event;
                    if (eventbean != null) {
                        if (add_eventStickersArrayList != null) {
                            if (add_eventStickersArrayList != null) {
                                // Clears every item's focus first so that only the tapped item
                                // stays marked, e.g. tapping position 3 after position 1 leaves
                                // just index 3 focused.
                                for (int i = 0; i < add_eventStickersArrayList.size(); i++) {
                                    add_eventStickersArrayList.get(i).setOnFocus(false);
                                }
                                addActionListBean = eventbean;
                                // position is used as a direct index into
                                // add_eventStickersArrayList, so it has to follow the order of the
                                // list given to the adapter, blank entry at index 0 included.
                                add_eventStickersArrayList.get(position).setOnFocus(true);
                            }
                            adapterDialogEventAction.notifyDataSetChanged();
                        }
                        // The preview callback fires on every tap, even a repeated tap on the same
                        // item, while selectAction waits for the confirm button.
                        if (Listener != null) {
                            Listener.selectPlayerEmoJi(eventbean);
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onItemGoAdjust(int direction) {
                return false;
            }
        });
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_tv_affirm) {
            // Confirm only goes ahead with a selection; otherwise a toast asks the user to choose
            // a sticker and the dialog stays open.
            if (addActionListBean != null) {
                if (Listener != null) {
                    Listener.selectAction(addActionListBean);
                }
                dismiss();
            } else {
                ToastUtil.toastLongMessage("请选择贴纸");
            }
        } else if (id == R.id.dialog_tv_cancel) {
            dismiss();
        }
    }

    /**
     * 定义回调接口
     */
    public interface OnItemCloseListener {
        void selectAction(Entity_Add_EventStickers eventbean);

        void selectPlayerEmoJi(Entity_Add_EventStickers eventbean);
    }


    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * 查询贴纸列表
     */
    private void network_selectAvatarRoleActionList() {
        Network_SelectStickersList dialogList = new Network_SelectStickersList();
        RequestManager.getInstance().requestListDataByGet(mCtx, dialogList, Entity_Add_EventStickers.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object tag, String logJsonResult) {
                // Turns the response data into a typed sticker list by writing it to a JSON string
                // and parsing that back.
                String jsonString = JSON.toJSONString(responseJsonModel.getData());
                List<Entity_Add_EventStickers> signUpPeopleList = JSON.parseArray(jsonString, Entity_Add_EventStickers.class);
                if (add_eventStickersArrayList == null) {
                    add_eventStickersArrayList = new ArrayList<>();
                } else {
                    add_eventStickersArrayList.clear();
                }
                // A null or empty result still ends with a list holding just the blank entry
                // inserted below.
                if (signUpPeopleList != null && signUpPeopleList.size() > 0) {
                    add_eventStickersArrayList.addAll(signUpPeopleList);
                }

                // 首位插入一个空贴纸项
                Entity_Add_EventStickers more = new Entity_Add_EventStickers();
                // The blank entry gets emojiModelId 0 and sits at index 0, moving every server
                // sticker one position down; a dialog entry with emojiModelId 0 therefore
                // preselects it.
                more.setEmojiModelId(0L);
                add_eventStickersArrayList.add(0, more);


                // Preselection compares only the first entry of the dialog list; every item with
                // an equal emojiModelId is focused, and when several match, the last one becomes
                // addActionListBean.
                if (add_eventStickersArrayList != null && add_eventStickersArrayList.size() > 0 && dialogEntityList != null && dialogEntityList.getDialogList().size() > 0) {
                    for (int i = 0; i < add_eventStickersArrayList.size(); i++) {
                        if (dialogEntityList.getDialogList().get(0).getEmojiModelId() == add_eventStickersArrayList.get(i).getEmojiModelId()) {
                            add_eventStickersArrayList.get(i).setOnFocus(true);
                            addActionListBean = add_eventStickersArrayList.get(i);
                        }
                    }
                }

                // The adapter is handed the list whose items already carry the focus flags set
                // above.
                adapterDialogEventAction.setData(add_eventStickersArrayList);
            }

            // Failure and timeout do nothing, leaving whatever list and selection were shown
            // before.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object tag, String logJsonResult) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
}
