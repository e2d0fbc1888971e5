/*
 * Shows a bottom sheet where the user picks one outfit ("suit") for each role row of a drama and
 * reports the picks when it closes. `network_selectEventSuitTypeList` loads the rows for the given
 * drama id, copies any suit flagged as selected into the per-role fields and marks it focused
 * before handing the list to the adapter. Taps in the adapter then go through the listener set in
 * `initListener`, which moves focus within a row and overwrites that role's fields. `dismiss`
 * passes the final values to `OnItemCloseListener.selectAction`. `initView` must run before
 * `initListener`, since the listener is attached to the adapter created there.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDramaResponse;
import com.calnonor.app.datamodel.Entity_Event_Dress;
import com.calnonor.app.datamodel.Entity_Event_DressList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDramaSuitList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Event_Dress_Title;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Map_World_Dress_Screen extends Base_Dialog implements View.OnClickListener {

    /**
     * Context used to inflate the layout, read display metrics, build the adapter and issue the
     * request.
     */
    private final Context mCtx;
    private RecyclerView dialog_rec_event_Screen_scene;
    /**
     * Role rows shown by the adapter; row index 0 feeds the vc fields, 1 the npc1 fields, and 2
     * and 3 the npc2/npc3 types, which both share the visitor name fields.
     */
    private List<Entity_Event_Dress> event_dressList = new ArrayList<>();
    /**
     * Suit types picked per role; each stays 0 until a preselected suit or a tap sets it.
     */
    private int vcSuitType, npc1SuitType,npc2SuitType,npc3SuitType;
    private String vcName, npcName, visitorName,vcSuitTypeName,npcSuitTypeName,visitorSuitTypeName;
    private OnItemCloseListener Listener;
    private Adapter_Dialog_Event_Dress_Title adapter_dialog_event_dress_screen;
    private AvatarAiWorldDramaResponse avatarAiWorldDramaResponse;

    public Dialog_Map_World_Dress_Screen(Context mCtx, AvatarAiWorldDramaResponse avatarAiWorldDramaResponse,
                                         OnItemCloseListener listener) {
        super(mCtx, R.style.dialog_Translucent);
        this.mCtx = mCtx;
        this.avatarAiWorldDramaResponse = avatarAiWorldDramaResponse;
        this.Listener = listener;
    }
    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx)
                .inflate(R.layout.dialog_dress_screen, null));
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();

        // Full screen width and 60% of screen height, e.g. 1080x2400 pixels gives a 1080x1440
        // window pinned to the bottom.
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.height = (int) (dm.heightPixels * 0.6);

        mWindow.setAttributes(lp);
        setCancelable(true);

    }

    @Override
    protected void initView() {
        dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);
        adapter_dialog_event_dress_screen = new Adapter_Dialog_Event_Dress_Title(mCtx);
        dialog_rec_event_Screen_scene.setAdapter(adapter_dialog_event_dress_screen);

    }

    @Override
    protected void initData() {
        network_selectEventSuitTypeList();
    }


    /**
     * selectItem is the role row index, positionItem the suit's index inside that row, and ob the
     * tapped suit, which is cast to Entity_Event_DressList.
     */
    @Override
    protected void initListener() {
        adapter_dialog_event_dress_screen.setSelectedListener(new Adapter_Dialog_Event_Dress_Title.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int selectItem, Entity_Event_Dress dress, int positionItem, Object ob, boolean isFocus) {

                Entity_Event_DressList dressLists = (Entity_Event_DressList) ob;

                // A null suit ignores the tap, leaving both focus and the stored picks unchanged.
                if (dressLists != null) {

                    // Clears focus on every suit in the tapped row so that only one suit per row
                    // ends up focused after the later setOnFocus(true).
                    for (int i = 0; i < event_dressList.get(selectItem).getSuitList().size(); i++) {
                        if (event_dressList.get(selectItem) != null && event_dressList.get(selectItem).getSuitList() != null) {
                            event_dressList.get(selectItem).getSuitList().get(i).setOnFocus(false);
                        }
                    }
                    if (isFocus){
                        event_dressList.get(selectItem).getSuitList().get(positionItem).setOnFocus(false);
                    }

                    // Example: tapping the third suit of row 1 stores that suit's type and name in
                    // npc1SuitType and npcSuitTypeName, and row 1's name in npcName. Rows past
                    // index 3 only change focus.
                    if (selectItem == 0) {
                        vcSuitType = dressLists.getSuitType();
                        vcSuitTypeName = dressLists.getSuitName();
                        vcName = event_dressList.get(selectItem).getName();
                    }
                    if (selectItem == 1) {
                        npc1SuitType = dressLists.getSuitType();
                        npcSuitTypeName = dressLists.getSuitName();
                        npcName = event_dressList.get(selectItem).getName();
                    }
                    if (selectItem == 2) {
                        npc2SuitType = dressLists.getSuitType();
                        visitorSuitTypeName = dressLists.getSuitName();
                        visitorName = event_dressList.get(selectItem).getName();
                    }
                    // Rows 2 and 3 write the same visitorSuitTypeName and visitorName, so
                    // whichever of them was set last is what gets reported.
                    if (selectItem == 3) {
                        npc3SuitType = dressLists.getSuitType();
                        visitorSuitTypeName = dressLists.getSuitName();
                        visitorName = event_dressList.get(selectItem).getName();
                    }

                    LogManager.i("vcSuitType== "+vcSuitType+"vcName== "+vcName);
                    LogManager.i("npcSuitType== "+npc1SuitType+"npcName== "+npcName);
                    LogManager.i("visitorSuitType== "+npc2SuitType+"visitorName== "+visitorName);
                    LogManager.i("visitorSuitType== "+npc3SuitType+"visitorName== "+visitorName);

                    event_dressList.get(selectItem).getSuitList().get(positionItem).setOnFocus(true);

                    // Redraws the whole list so the cleared and newly focused suits both update on
                    // screen.
                    adapter_dialog_event_dress_screen.notifyDataSetChanged();
                }

                // The return value is always false whatever was tapped.
                return false;
            }
        });
    }

    public interface OnItemCloseListener {
        /**
         * Item选中时处理选中的动作
         */
        void selectAction(int vcSuitType, int npcSuitType, int visitorSuitType,
                          int npc3SuitType, String vcName, String npcName, String visitorName,
                          String vcSuitTypeName, String npcSuitTypeName, String visitorSuitTypeName);

        void disMiss();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void setVideoListener(OnItemCloseListener listener) {
        Listener = listener;
    }

    /**
     * Closes the window first, then reports the current picks, including the ones still at their
     * initial values if nothing was loaded or tapped. Nothing is reported when no listener is set.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (Listener != null) {
            LogManager.i("vcSuitType1== "+vcSuitType+"vcName1== "+vcName);
            LogManager.i("npcSuitType1== "+npc1SuitType+"npcName1== "+npcName);
            LogManager.i("visitorSuitType1== "+npc2SuitType+"visitorName1== "+visitorName);
            LogManager.i("visitorSuitType1== "+npc3SuitType+"visitorName1== "+visitorName);
            Listener.selectAction(vcSuitType, npc1SuitType, npc2SuitType, npc3SuitType,
                    vcName, npcName, visitorName,vcSuitTypeName, npcSuitTypeName,
                    visitorSuitTypeName);
        }
    }

    /**
     * Requests the suit list for the drama. If no drama was given, the request goes out without an
     * id.
     */
    private void network_selectEventSuitTypeList() {
        Network_SelectDramaSuitList network = new Network_SelectDramaSuitList();
        if (avatarAiWorldDramaResponse != null) {
            network.setAvatarAiWorldDramaId(avatarAiWorldDramaResponse.getAvatarAiWorldDramaId());
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, network,
                Entity_Event_Dress.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                        // Re-serialises the response data to JSON and parses it back as a list of
                        // Entity_Event_Dress, whatever type getData() returned.
                        List<Entity_Event_Dress> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                Entity_Event_Dress.class);

                        // An empty or null result keeps the previous rows and picks. Failure and
                        // timeout do nothing, so the dialog then stays empty.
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

                                        for (int i1 = 0; i1 < event_dressList.get(i).getSuitList().size(); i1++) {
                                            // A suit with getSelected() == 1 is the server's
                                            // current choice. If a row has several, the last one
                                            // in the list sets the fields, but all of them are
                                            // marked focused.
                                            if (event_dressList.get(i).getSuitList().get(i1).getSelected() == 1) {

                                                if (i == 0) {
                                                    vcSuitType = event_dressList.get(i).getSuitList().get(i1).getSuitType();
                                                    vcSuitTypeName = event_dressList.get(i).getSuitList().get(i1).getSuitName();
                                                    vcName = event_dressList.get(i).getName();
                                                }
                                                if (i == 1) {
                                                    npc1SuitType = event_dressList.get(i).getSuitList().get(i1).getSuitType();
                                                    npcSuitTypeName = event_dressList.get(i).getSuitList().get(i1).getSuitName();
                                                    npcName = event_dressList.get(i).getName();
                                                }
                                                if (i == 2) {
                                                    npc2SuitType = event_dressList.get(i).getSuitList().get(i1).getSuitType();
                                                    visitorSuitTypeName = event_dressList.get(i).getSuitList().get(i1).getSuitName();
                                                    visitorName = event_dressList.get(i).getName();
                                                }
                                                if (i == 3) {
                                                    npc3SuitType = event_dressList.get(i).getSuitList().get(i1).getSuitType();
                                                    visitorSuitTypeName = event_dressList.get(i).getSuitList().get(i1).getSuitName();
                                                    visitorName = event_dressList.get(i).getName();
                                                }
                                                event_dressList.get(i).getSuitList().get(i1).setOnFocus(true);
                                            }
                                        }
                                    }
                                }
                                // The adapter gets the rows only after the preselected suits are
                                // focused, so its first draw already shows them.
                                adapter_dialog_event_dress_screen.setData(event_dressList);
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
}
