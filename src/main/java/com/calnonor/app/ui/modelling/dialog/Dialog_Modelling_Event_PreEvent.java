/*
 * Shows a bottom-anchored dialog that loads pre-event candidates from the server and lets the user
 * pick one from a vertical carousel, passing it to a listener on confirm. initView finds the views
 * and creates the adapter, and initData starts a GET request. The success callback fills the
 * shared preEvents list, removes the event being edited, feeds the adapter, and switches the
 * RecyclerView to the carousel through initRecyclerView. The carousel's center-item callback sets
 * word_place, which onClick reads on confirm. Until a non-empty response arrives, the list stays
 * empty and confirm only closes the dialog.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_PreEvent;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPreEventEntityNameList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Event_PreEvent;
import com.calnonor.app.ui.modelling.view.CarouselLayoutManager;
import com.calnonor.app.ui.modelling.view.CarouselZoomPostLayoutListener;
import com.calnonor.app.ui.modelling.view.CenterScrollListener;
import com.calnonor.app.ui.modelling.view.DefaultChildSelectionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Dialog_Modelling_Event_PreEvent extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private OnItemCloseListener Listener;

    private RecyclerView dialog_rec_event_Screen_scene;
    private AppCompatTextView event_screen_Close, event_screen_Confirm;
    /**
     * Shared by the request callback, the adapter and the carousel selection callback, which
     * indexes into it by adapter position.
     */
    private List<Entity_PreEvent> preEvents = new ArrayList<>();
    private Adapter_Dialog_Event_PreEvent adapterDialogEventPreEvent;
    /**
     * The centered pre-event. It stays null until the carousel reports a valid position.
     */
    private Entity_PreEvent word_place = null;

    private final EntityList entityList;
    private final Entity_AddRole addRole;
    private final int eventType;
    private final long avatarWorldId;

    public Dialog_Modelling_Event_PreEvent(Context context, final EntityList entityList, final Entity_AddRole addRole, final int eventType, final long avatarWorldId, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.entityList = entityList;
        this.addRole = addRole;
        this.eventType = eventType;
        this.avatarWorldId = avatarWorldId;
        this.Listener = onItemSelectedListener;
    }


    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_preservation_screen, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Full width and 40% of the screen height at the bottom, so a 2400 pixel tall screen gives
        // a 960 pixel dialog.
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.4);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        // 找到控件
        dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);
        event_screen_Confirm = findViewById(R.id.event_screen_Confirm);
        event_screen_Close = findViewById(R.id.event_screen_Close);
        // 设置控件
        GridLayoutManager manager = new GridLayoutManager(mCtx, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        dialog_rec_event_Screen_scene.setLayoutManager(manager);
        adapterDialogEventPreEvent = new Adapter_Dialog_Event_PreEvent(mCtx);
        dialog_rec_event_Screen_scene.setAdapter(adapterDialogEventPreEvent);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(dialog_rec_event_Screen_scene);

    }

    @Override
    protected void initData() {
        // The data arrives asynchronously, so the dialog can be shown and dismissed before the
        // list is filled.
        network_selectPreEventEntityNameList();
    }

    @Override
    protected void initListener() {
        event_screen_Confirm.setOnClickListener(this);
        event_screen_Close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.event_screen_Confirm:
                // Confirm always closes the dialog, but it calls the listener only when one is set
                // and an entry has been centered.
                if (this.Listener != null && word_place != null) {
                    this.Listener.selectAction(word_place);
                }
                dismiss();
                break;
            case R.id.event_screen_Close:
                dismiss();
                break;
        }
    }

    /**
     * Replaces the constructor's listener. Passing null makes confirm only close the dialog.
     */
    public void setVideoListener(OnItemCloseListener onItemSelectedListener) {
        this.Listener = onItemSelectedListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnItemCloseListener {
        void selectAction(Entity_PreEvent entity);
        void disMiss();
    }

    /**
     * Switches to a vertical carousel with zoom after layout and at most five visible items, and
     * adds a scroll listener for centering. It then tracks the centered item, whose reported
     * positions index into the list passed here.
     */
    private void initRecyclerView(final RecyclerView recyclerView, final CarouselLayoutManager layoutManager, List<Entity_PreEvent> entityPreEvents) {
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapterDialogEventPreEvent);
        recyclerView.addOnScrollListener(new CenterScrollListener());
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
                final int position = recyclerView.getChildLayoutPosition(v);
                final String msg = String.format(Locale.US, "Item %1$d was clicked", position);
            }
        }, recyclerView, layoutManager);
        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // -1 means nothing is centered, so the last selection is kept and get(-1) is never
                // called.
                if (-1 != adapterPosition) {
                    LogManager.i("123== " + adapterPosition);
                    word_place = entityPreEvents.get(adapterPosition);
                }
            }
        });
    }

    /**
     * The role id and current event id are set on the request model only when addRole and
     * entityList are non-null. Otherwise those fields stay unset.
     */
    private void network_selectPreEventEntityNameList() {
        Network_SelectPreEventEntityNameList networkModel = new Network_SelectPreEventEntityNameList();

        if (addRole != null) {
            networkModel.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (entityList != null) {
            networkModel.setAvatarEventId(entityList.getAvatarEventEntityId());
        }

        RequestManager.getInstance().requestListDataByGet(mCtx, networkModel, Entity_PreEvent.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(final Response_JsonModel response, final Object responseSupport, final String responseJson) {
                // The data payload is serialized back to JSON and reparsed, so it must be a JSON
                // array of objects matching Entity_PreEvent.
                List<Entity_PreEvent> lists =
                        JSON.parseArray(JSON.toJSONString(
                                response.getData()), Entity_PreEvent.class);
                // A null or empty result leaves the existing list and adapter untouched.
                if (lists != null && lists.size() > 0) {
                    if (preEvents == null) preEvents = new ArrayList<Entity_PreEvent>();
                    else preEvents.clear();

                    preEvents.addAll(lists);

                    if (preEvents != null && preEvents.size() > 0) {
                        // drop the event currently being edited from the pre-event choices
                        for (int i = 0; i < preEvents.size(); i++) {
                            if (entityList != null && entityList.getAvatarEventEntityId() == preEvents.get(i).getAvatarEventId()) {
                                preEvents.remove(i);
                                i--;
                            }
                        }
                        // If every entry matched the current event, the adapter and carousel are
                        // still set up, but with an empty list.
                        adapterDialogEventPreEvent.setData(preEvents);
                        initRecyclerView(dialog_rec_event_Screen_scene, new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true), preEvents);
                    }
                }
            }

            // Failure and timeout leave the dialog showing whatever list it already has.
            @Override
            public void onFailure(final Response_JsonModel response, final Object responseSupport, final String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
