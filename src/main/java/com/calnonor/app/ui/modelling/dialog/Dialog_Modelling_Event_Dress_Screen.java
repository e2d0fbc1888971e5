/*
 * Shows a bottom dialog in which the user picks one outfit per role for an event, and reports the
 * picks when it closes. A GET request loads a list of roles, each with its own suit list. Suits
 * flagged selected == 1 are marked focused and stored as the starting picks. Taps on the adapter
 * move focus within a role and overwrite the stored pick. Each role's slot is its index in the
 * list: 0 = vc, 1 = npc, 2 = visitor, 3 = npc2, 4 = npc3. The network callback, the tap listener
 * and dismiss all share the pick fields and event_dressList.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_Event_Dress;
import com.calnonor.app.datamodel.Entity_Event_DressList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventSuitTypeList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Event_Dress_Title;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_Event_Dress_Screen extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * May be null; the request is then sent without an event id.
     */
    private final EntityList entityList;
    /**
     * Receives the picks in dismiss; it may be null, and setVideoListener can replace it.
     */
    private OnItemCloseListener Listener;
    /**
     * Starts empty and is refilled by each non-empty response; an item index passed by the adapter
     * is an index into this list.
     */
    private List<Entity_Event_Dress> event_dressList = new ArrayList<>();

    public Dialog_Modelling_Event_Dress_Screen(@NonNull Context context, EntityList entityList, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        this.entityList = entityList;
        Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_dress_screen, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window sits at the bottom at full width and 60% height; on a 1080×2340 screen this
        // gives 1080×1404.
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 1.0); // 宽度为屏幕的1.0倍
        lp.height = (int) (d.heightPixels * 0.6); // 高度为屏幕的0.6倍
        window.setAttributes(lp);
        // Back and outside touches close the dialog through the dismiss override, so they also
        // report the current picks.
        setCancelable(true);
    }

    private RecyclerView dialog_rec_event_Screen_scene;
    private Adapter_Dialog_Event_Dress_Title adapter_dialog_event_dress_screen;

    @Override
    protected void initView() {
        dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);
        // The adapter has no rows until the network response calls setData.
        adapter_dialog_event_dress_screen = new Adapter_Dialog_Event_Dress_Title(mCtx);
        dialog_rec_event_Screen_scene.setAdapter(adapter_dialog_event_dress_screen);
    }

    @Override
    protected void initData() {
        // The request runs asynchronously; until it succeeds or the user taps, the pick fields
        // keep their defaults of 0 and null.
        network_selectEventSuitTypeList();
    }

    @Override
    protected void initListener() {
        adapter_dialog_event_dress_screen.setSelectedListener(new Adapter_Dialog_Event_Dress_Title.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int item, Entity_Event_Dress entity, int position, Object itemModel, boolean isOnFocus) {
                // item is the role index and position is the suit index within that role;
                // itemModel must be an Entity_Event_DressList, or the cast throws.
                Entity_Event_DressList scene = (Entity_Event_DressList) itemModel;
                if (scene != null) {
                    // Focus is cleared on every suit of the tapped role, so after the tap only the
                    // chosen suit is highlighted for that role.
                    for (int i = 0; i < event_dressList.get(item).getSuitList().size(); i++) {
                        if (event_dressList.get(item) != null && event_dressList.get(item).getSuitList() != null) {
                            event_dressList.get(item).getSuitList().get(i).setOnFocus(false);
                        }
                    }
                    if (isOnFocus) {
                        event_dressList.get(item).getSuitList().get(position).setOnFocus(false);
                    }
                    // Slots 0 to 2 store the suit type, the suit name and the role name; slots 3
                    // and 4 store only the suit type, and items above 4 change no field.
                    if (item == 0) {
                        vcSuitType = scene.getSuitType();
                        vcSuitTypeName = scene.getSuitName();
                        vcName=event_dressList.get(item).getName();
                    }
                    if (item == 1) {
                        npcSuitType = scene.getSuitType();
                        npcSuitTypeName = scene.getSuitName();
                        npcName=event_dressList.get(item).getName();
                    }
                    if (item == 2) {
                        visitorSuitType = scene.getSuitType();
                        visitorSuitTypeName = scene.getSuitName();
                        visitorName=event_dressList.get(item).getName();
                    }
                    if (item == 3) {
                        npc2SuitType = scene.getSuitType();
                    }
                    if (item == 4) {
                        npc3SuitType = scene.getSuitType();
                    }
                    LogManager.i("vcSuitType== " + vcSuitType+"vcName== " + vcName);
                    LogManager.i("npcSuitType== " + npcSuitType+"npcName== " + npcName);
                    LogManager.i("visitorSuitType== " + visitorSuitType+"visitorName== " + visitorName);
                    // Setting focus last means the tapped suit always ends focused, even after the
                    // isOnFocus branch cleared it; notifyDataSetChanged then redraws every row.
                    event_dressList.get(item).getSuitList().get(position).setOnFocus(true);
                    adapter_dialog_event_dress_screen.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Replaces the listener given to the constructor; only the one set last is called in dismiss.
     */
    public void setVideoListener(OnItemCloseListener onItemSelectedListener) {
        this.Listener = onItemSelectedListener;
    }

    public interface OnItemCloseListener {
        /**
         * The three names come after the first three types, and the npc2 and npc3 types come last;
         * callers must match this order.
         */
        void selectAction(int vcSuitType, int npcSuitType, int visitorSuitType, String vcName, String npcName, String visitorName, String vcSuitTypeName, String npcSuitTypeName, String visitorSuitTypeName, int npc2SuitType, int npc3SuitType);

        void disMiss();
    }

    @Override
    public void dismiss() {
        // The window closes first and the report follows; it runs on every dismiss, so an empty
        // load or no taps still reports 0 types and null names.
        super.dismiss();
        if (Listener != null) {
            LogManager.i("vcSuitType1== " + vcSuitType+"vcName1== " + vcName);
            LogManager.i("npcSuitType1== " + npcSuitType+"npcName1== " + npcName);
            LogManager.i("visitorSuitType1== " + visitorSuitType+"visitorName1== " + visitorName);
            Listener.selectAction(vcSuitType, npcSuitType, visitorSuitType, vcName,npcName,visitorName,vcSuitTypeName,npcSuitTypeName,visitorSuitTypeName,npc2SuitType,npc3SuitType);
        }
    }

    /**
     * Default to 0 until a preselected suit or a tap sets them.
     */
    private int vcSuitType; //服装类型
    private int npcSuitType; //服装类型
    private int visitorSuitType; //服装类型
    private int npc2SuitType; //服装类型
    private int npc3SuitType; //服装类型


    /**
     * Remain null for a role that was neither preselected nor tapped.
     */
    private String vcSuitTypeName; //服装类型名称
    private String npcSuitTypeName; //服装类型名称
    private String visitorSuitTypeName; //服装类型名称
    private String vcName; //角色名称
    private String npcName; //角色名称
    private String visitorName; //角色名称


    //获取服装类型列表
    private void network_selectEventSuitTypeList() {
        Network_SelectEventSuitTypeList network_selectEventSuitTypeList = new Network_SelectEventSuitTypeList();
        if (entityList != null) {
            // Sends the event id from the entity passed to the constructor.
            network_selectEventSuitTypeList.setAvatarEventId(entityList.getAvatarEventEntityId());//事件id
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectEventSuitTypeList, Entity_Event_Dress.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String response) {
                // The response data is turned back into JSON text and parsed as a list of
                // Entity_Event_Dress.
                List<Entity_Event_Dress> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Event_Dress.class);
                // A null or empty result leaves the previous list and the adapter unchanged.
                if (list != null && list.size() > 0) {
                    if (event_dressList == null) {
                        event_dressList = new ArrayList<>();
                    } else {
                        event_dressList.clear();
                    }
                    event_dressList.addAll(list);
                    if (event_dressList != null && event_dressList.size() > 0) {
                        for (int i = 0; i < event_dressList.size(); i++) {
                            if (event_dressList.get(i) != null && event_dressList.get(i).getSuitList() != null) {
                                for (int y = 0; y < event_dressList.get(i).getSuitList().size(); y++) {
                                    // Every suit with selected == 1 is focused; if two suits in
                                    // role 0 carry the flag, both are highlighted and the later
                                    // one's type and name stay stored.
                                    if (event_dressList.get(i).getSuitList().get(y).getSelected() == 1) {
                                        if (i == 0) {
                                            vcSuitType = event_dressList.get(i).getSuitList().get(y).getSuitType();
                                            vcSuitTypeName=event_dressList.get(i).getSuitList().get(y).getSuitName();
                                            vcName=event_dressList.get(i).getName();
                                        }
                                        if (i == 1) {
                                            npcSuitType = event_dressList.get(i).getSuitList().get(y).getSuitType();
                                            npcSuitTypeName=event_dressList.get(i).getSuitList().get(y).getSuitName();
                                            npcName=event_dressList.get(i).getName();
                                        }
                                        if (i == 2) {
                                            visitorSuitType = event_dressList.get(i).getSuitList().get(y).getSuitType();
                                            visitorSuitTypeName=event_dressList.get(i).getSuitList().get(y).getSuitName();
                                            visitorName=event_dressList.get(i).getName();
                                        }
                                        if (i == 3) {
                                            npc2SuitType = event_dressList.get(i).getSuitList().get(y).getSuitType();
                                        }
                                        if (i == 4) {
                                            npc3SuitType = event_dressList.get(i).getSuitList().get(y).getSuitType();
                                        }
                                        event_dressList.get(i).getSuitList().get(y).setOnFocus(true);
                                    }
                                }
                            }
                        }
                        // The adapter receives the list only after the preselected focus flags are
                        // set, so the first draw shows them.
                        adapter_dialog_event_dress_screen.setData(event_dressList);
                    }
                }
            }

            // Failure and timeout do nothing, so the list stays empty and dismiss reports the
            // default picks.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
