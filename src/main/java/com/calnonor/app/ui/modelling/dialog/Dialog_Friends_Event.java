package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Sub_WorldRoleEvent;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectWorldMainEventList;
import com.calnonor.app.networkutils.networkmodel.Network_UrgeEvent;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_SubWorldRoleDetails_Event;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing a role's serial story events in a two-column grid, with unread and locked
 * filters. Choosing an unlocked event passes it to the callback and closes the sheet.
 */
public class Dialog_Friends_Event extends Base_Dialog implements View.OnClickListener {

    private final Context                                     mCtx;
    private       RecyclerView                                rec_subWorld_list;
    private       Adapter_SubWorldRoleDetails_Event           adapterSubWorldRoleDetailsEvent;
    private List<Entity_Sub_WorldRoleEvent> sub_worldAllUserLists = new ArrayList<>();
    private AppCompatTextView               tv_dialog_eventVcName;
    private String name;
    private long   urgedRoleId;
    /**
     * unlock and unread are sent as 0/1 filter flags. Both start at 0, so the first query sends 0
     * for each.
     */
    private int    unlock;
    private int    unread;
    private CheckBox           check_Unread;
    private CheckBox           check_deb_locking;
    /**
     * Gates urging. It is cleared after a successful urge and set back to true 10 seconds later.
     */
    public boolean             sendMessage = true;
    private Entity_AddRole     addRole;
    private AppCompatImageView img_main_event_close;

    public Dialog_Friends_Event(Context context, long urgedRoleId, String name, OnSelectCompletedCallback onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.name = name;
        this.urgedRoleId = urgedRoleId;
        this.Listener = onItemSelectedListener;
    }

    private final OnSelectCompletedCallback Listener;

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.act_to_event_story_list, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 80% of the height. For example, a 1080x2340 screen gives a
        // 1080x1872 sheet.
        wl.width = (int) (dm.widthPixels * 1.0);
        wl.height = (int) (dm.heightPixels * 0.8);
        window.setAttributes(wl);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rec_subWorld_list = findViewById(R.id.rec_subWorld_list);
        GridLayoutManager manager = new GridLayoutManager(mCtx, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        rec_subWorld_list.setLayoutManager(manager);
        adapterSubWorldRoleDetailsEvent = new Adapter_SubWorldRoleDetails_Event(mCtx);
        rec_subWorld_list.setAdapter(adapterSubWorldRoleDetailsEvent);

        tv_dialog_eventVcName = findViewById(R.id.tv_dialog_eventVcName);

        check_Unread = findViewById(R.id.check_Unread);

        check_deb_locking = findViewById(R.id.check_deb_locking);
        img_main_event_close = findViewById(R.id.img_main_event_close);

    }

    @Override
    protected void initData() {
        // Must be read before the first request, because the request reads addRole to set the
        // avatar role id.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        tv_dialog_eventVcName.setText(name + "的连载故事");
        //网络请求
        network_selectWorldUnVisitEventList(urgedRoleId, unlock, unread);
    }

    @Override
    protected void initListener() {
        img_main_event_close.setOnClickListener(this);
        // Each toggle refetches with both current flags, so the two filters combine.
        check_Unread.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    unread = 1;
                } else {
                    unread = 0;
                }
                network_selectWorldUnVisitEventList(urgedRoleId, unlock, unread);
            }
        });

        check_deb_locking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    unlock = 1;
                } else {
                    unlock = 0;
                }
                network_selectWorldUnVisitEventList(urgedRoleId, unlock, unread);
            }
        });

        adapterSubWorldRoleDetailsEvent.setSelectedListener(new Adapter_SubWorldRoleDetails_Event.IpOnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, int selected) {
                Entity_Sub_WorldRoleEvent events = (Entity_Sub_WorldRoleEvent) obj;
                if (events != null) {
                    // lockFlag 1 and 2 block selection with a toast. Any other value hands the
                    // event to the callback and closes the dialog.
                    if (events.getLockFlag() == 1) {
                        ToastUtil.toastLongMessage("成为守护解锁事件》");
                    } else if (events.getLockFlag() == 2) {
                        ToastUtil.toastLongMessage("完成《" + events.getPreEventName() + "》后解锁事件");
                    } else {
                        if (Listener != null) {
                            Listener.onCenterNext(events);
                        }
                        dismiss();
                    }
                }
                return false;
            }

            @Override
            public boolean onItemUrgeSelected(int position, Object obj, int selected) {
                Entity_Sub_WorldRoleEvent events = (Entity_Sub_WorldRoleEvent) obj;
                if (events != null) {
                    // During the 10 second cooldown, a click only shows a toast and no request is
                    // sent.
                    if(sendMessage){
                        network_urgeUpdate(events);
                    }else {
                        ToastUtil.toastLongMessage("催更太频繁啦，请稍等再试试吧。");
                    }
                }
                return false;
            }

        });
    }

    //催更新
    private void network_urgeUpdate(Entity_Sub_WorldRoleEvent winners) {
        Network_UrgeEvent request = new Network_UrgeEvent();

        // Only a positive id is set. Otherwise the request keeps its own default.
        if (urgedRoleId > 0) {
            request.setUrgedRoleId(urgedRoleId);
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, request, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseData, Object responseSupport, String data) {
                // The cooldown starts only on success. A failure or timeout leaves sendMessage
                // true, so the user can retry at once.
                sendMessage = false;
                //十秒内只能发送一次
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendMessage = true;
                    }
                }, 10000);
                // 提示催更成功
                ConfirmDialog confirmDialog = new ConfirmDialog(mCtx, ConfirmDialog.DIALOG_SIMPLE,
                        "提示", "催更成功！请关注更新提醒哦~", "去提升", "知道了",
                        new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {
                            }

                            @Override
                            public void doRightJob() {

                            }
                        });
                confirmDialog.show();
            }

            @Override
            public void onFailure(Response_JsonModel responseData, Object responseSupport, String data) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_main_event_close) {
            dismiss();
        }
    }

    //查找与他的世界
    private void network_selectWorldUnVisitEventList(long visitedRoleId, int unlock, int unread) {
        Network_SelectWorldMainEventList requestData = new Network_SelectWorldMainEventList();

        // Role ids are only set when positive.
        if (visitedRoleId > 0) {
            requestData.setVisitedRoleId(visitedRoleId);
        }
        if (addRole != null && addRole.getAvatarRoleId() > 0) requestData.setAvatarRoleId(addRole.getAvatarRoleId());

        requestData.setUnlock(unlock);
        requestData.setUnread(unread);

        RequestManager.getInstance().requestListDataByGet(mCtx, requestData, Entity_Sub_WorldRoleEvent.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseData, Object responseSupport, String data) {

                // The untyped data is written back to JSON text and parsed again to get a typed
                // list.
                List<Entity_Sub_WorldRoleEvent> alongWithRoleList = JSON.parseArray(JSON.toJSONString(responseData.getData()), Entity_Sub_WorldRoleEvent.class);

                // The list is cleared and refilled in place, so the adapter keeps receiving the
                // same instance.
                if (sub_worldAllUserLists == null) {
                    sub_worldAllUserLists = new ArrayList<>();
                } else {
                    sub_worldAllUserLists.clear();
                }
                if (alongWithRoleList != null) {
                    sub_worldAllUserLists.addAll(alongWithRoleList);
                }
                //填充view
                if (sub_worldAllUserLists != null && sub_worldAllUserLists.size() > 0) {
                    adapterSubWorldRoleDetailsEvent.setData(sub_worldAllUserLists);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseData, Object responseSupport, String data) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


    /**
     * Receives the chosen event, which is never one with lockFlag 1 or 2.
     */
    public interface OnSelectCompletedCallback {
        void onCenterNext(Entity_Sub_WorldRoleEvent winners);
    }

}
