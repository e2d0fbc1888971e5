/*
 * Shows a bottom dialog that loads the room types from the server and lets the user pick one on a
 * carousel. setContentLayout sizes the window, initView installs a two-row horizontal grid with
 * the adapter, initData starts the request, and initListener wires the buttons. When the request
 * succeeds, the list goes to the adapter and the grid is replaced by a vertical carousel whose
 * center item is kept in word_place. Confirm passes that item to the OnItemCloseListener and
 * closes the dialog; Close only closes it.
 */
package com.calnonor.app.ui.unity.room.dialog;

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
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_RoomType;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoomTypeList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.view.CarouselLayoutManager;
import com.calnonor.app.ui.modelling.view.CarouselZoomPostLayoutListener;
import com.calnonor.app.ui.modelling.view.CenterScrollListener;
import com.calnonor.app.ui.modelling.view.DefaultChildSelectionListener;
import com.calnonor.app.ui.unity.room.adapter.Adapter_Dialog_Label;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Dialog_Unity_Room_Label extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private RecyclerView dialog_rec_event_Screen_scene;
    private AppCompatTextView event_screen_Confirm, event_screen_Close;

    /**
     * Receives the confirmed room type and can be null, in which case Confirm only closes the
     * dialog; setVideoListener replaces it.
     */
    private OnItemCloseListener Listener;
    private Adapter_Dialog_Label adapterDialogEventPreservationScreen;
    /**
     * Starts empty and is refilled in place by each successful request; carousel positions index
     * into it.
     */
    private List<Entity_RoomType> roomTypeList = new ArrayList<>();
    private long avatarPlaceId;
    /**
     * Room type at the carousel center; stays null until the carousel first reports a center item,
     * so confirming before that sends nothing.
     */
    private Entity_RoomType word_place = null;

    public Dialog_Unity_Room_Label(Context context, OnItemCloseListener
            onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_preservation_screen, null);
        setContentView(inflate);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 40% of the height, anchored at the bottom; a 1080 by 2000 px
        // display gives a 1080 by 800 px window.
        layoutParams.width = (int) (dm.widthPixels * 1.0);
        layoutParams.height = (int) (dm.heightPixels * 0.4);
        dialogWindow.setAttributes(layoutParams);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);
        event_screen_Confirm = findViewById(R.id.event_screen_Confirm);
        event_screen_Close = findViewById(R.id.event_screen_Close);
        // The grid only shows until the room types arrive; initRecyclerView then sets a carousel
        // layout manager on the same view.
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(mCtx, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        dialog_rec_event_Screen_scene.setLayoutManager(gridLayoutManager);
        adapterDialogEventPreservationScreen = new Adapter_Dialog_Label(mCtx);
        dialog_rec_event_Screen_scene.setAdapter(adapterDialogEventPreservationScreen);
    }

    @Override
    protected void initData() {
        network_selectPlaceList();
    }

    @Override
    protected void initListener() {
        event_screen_Confirm.setOnClickListener(this);
        event_screen_Close.setOnClickListener(this);
        // Must run after initView, which creates the adapter. This focus callback returns false
        // and does nothing else, so the selection comes only from the carousel's center listener.
        adapterDialogEventPreservationScreen.setSelectedListener(new Adapter_Dialog_Label.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean isOnFocus) {
                return false;
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm forwards the selection only when there is both a listener and a center item,
            // but it closes the dialog in every case.
            case R.id.event_screen_Confirm:
                if (Listener != null) {
                    if (word_place != null) {
                        Listener.selectAction(word_place);
                    }
                }
                dismiss();
                break;
            case R.id.event_screen_Close:
                dismiss();
                break;
        }
    }

    /**
     * Replaces the listener given to the constructor; passing null makes Confirm only close the
     * dialog.
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    //获取房间类型列表
    private void network_selectPlaceList() {
        Network_SelectRoomTypeList selectRoomTypeList = new Network_SelectRoomTypeList();
        // Only onSuccess acts, so a failure or a timeout leaves the first empty grid in place.
        RequestManager.getInstance().requestListDataByGet(mCtx, selectRoomTypeList, Entity_RoomType.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object o, String response) {
                // model.getData() is untyped, so it is turned back into JSON and parsed again to
                // get a typed list of Entity_RoomType.
                String json = JSON.toJSONString(model.getData());
                List<Entity_RoomType> data = JSON.parseArray(json, Entity_RoomType.class);
                // A null or empty result leaves the current list and layout alone. Otherwise the
                // old items are cleared before the new ones are added, so repeated loads never
                // duplicate entries.
                if (data != null && data.size() > 0) {
                    if (roomTypeList == null) {
                        roomTypeList = new ArrayList<>();
                    } else {
                        roomTypeList.clear();
                    }
                    roomTypeList.addAll(data);
                    if (roomTypeList != null && roomTypeList.size() > 0) {
                        adapterDialogEventPreservationScreen.setData(roomTypeList);
                        // The carousel replaces the grid only once there is data; each successful
                        // load attaches a new CarouselLayoutManager and new listeners.
                        initRecyclerView(dialog_rec_event_Screen_scene, new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true));
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel model, Object o, String response) {

            }

            @Override
            public void onTimeOut() {

            }

        }, true, true, true);
    }

    /**
     * Sets up the carousel: the center item is zoomed, at most five items are visible, scrolling
     * settles on a center item, and each change of center updates word_place.
     */
    private void initRecyclerView(final RecyclerView recyclerView, final CarouselLayoutManager layoutManager) {
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapterDialogEventPreservationScreen);

        recyclerView.addOnScrollListener(new CenterScrollListener());
        DefaultChildSelectionListener.initCenterItemListener((new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
                final int position = recyclerView.getChildLayoutPosition(v);
                final String msg = String.format(Locale.US, "Item %1$d was clicked", position);
            }
        }), recyclerView, layoutManager);
        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {

            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // -1 means no item is centered, so the last selection is kept. Otherwise the
                // position indexes roomTypeList, the list given to setData, so the adapter and the
                // list must keep the same order; position 2 selects the third room type.
                if (-1 != adapterPosition) {
                    LogManager.i("123== " + adapterPosition);
                    word_place = roomTypeList.get(adapterPosition);
                }
            }
        });
    }

    /**
     * Callback for the dialog's result; selectAction receives the room type chosen when Confirm is
     * pressed.
     */
    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(Entity_RoomType wordPlace);
    }
}
