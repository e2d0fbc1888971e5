/*
 * Shows a bottom-anchored dialog where the user picks one of eleven fixed weather entries from a
 * vertical carousel and passes the choice to a listener on confirm. setContentLayout sizes the
 * window, and initView finds the views and creates the adapter. initData builds the list, gives it
 * to that adapter, and switches the RecyclerView to a carousel layout through initRecyclerView.
 * The carousel's center-item callback writes the shared word_place field, and onClick reads it
 * when confirm is tapped. initData needs initView to have run first because it uses the adapter
 * created there.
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

import com.calnonor.app.R;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Weather;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Event_Weather;
import com.calnonor.app.ui.modelling.view.CarouselLayoutManager;
import com.calnonor.app.ui.modelling.view.CarouselZoomPostLayoutListener;
import com.calnonor.app.ui.modelling.view.CenterScrollListener;
import com.calnonor.app.ui.modelling.view.DefaultChildSelectionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Dialog_Modelling_Event_New_Weather extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Receives the confirmed weather entry. When it is null, confirm only closes the dialog.
     */
    private OnItemCloseListener Listener;

    private RecyclerView dialog_rec_event_Screen_scene;
    private AppCompatTextView event_screen_Close, event_screen_Confirm;
    /**
     * Shared by the adapter and the carousel selection callback, which indexes into it by adapter
     * position, so its order must match what the adapter shows.
     */
    private List<Entity_Weather> preEvents = new ArrayList<>();
    private Adapter_Dialog_Event_Weather adapterDialogEventPreEvent;
    /**
     * The entry currently centered in the carousel. It stays null until the carousel reports a
     * valid center position, and confirm sends nothing while it is null.
     */
    private Entity_Weather word_place = null;

    private final EntityList entityList;
    private final Entity_AddRole addRole;
    private final int eventType;

    public Dialog_Modelling_Event_New_Weather(Context context, final EntityList entityList, final Entity_AddRole addRole, final int eventType, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.entityList = entityList;
        this.addRole = addRole;
        this.eventType = eventType;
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
        // The dialog spans the full screen width and 40% of the height, anchored at the bottom. On
        // a 1080 by 2400 pixel display that is 1080 by 960 pixels, and the int cast drops any
        // fraction.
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
        adapterDialogEventPreEvent = new Adapter_Dialog_Event_Weather(mCtx);
        dialog_rec_event_Screen_scene.setAdapter(adapterDialogEventPreEvent);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(dialog_rec_event_Screen_scene);

    }

    @Override
    protected void initData() {
        // Clearing before refilling means a second call does not append another eleven entries.
        if (preEvents == null) preEvents = new ArrayList<>();
        else preEvents.clear();

        // Each index i gets weather code i and its display name, so list position equals weather
        // code; for example, position 3 holds code 3.
        for (int i = 0; i < 11; i++) {
            Entity_Weather entityPreEvent = new Entity_Weather();
            if (i == 0) {
                entityPreEvent.setWeather(0);
                entityPreEvent.setName("晴天");
            }
            if (i == 1) {
                entityPreEvent.setWeather(1);
                entityPreEvent.setName("小雨");
            }
            if (i == 2) {
                entityPreEvent.setWeather(2);
                entityPreEvent.setName("大雨");
            }
            if (i == 3) {
                entityPreEvent.setWeather(3);
                entityPreEvent.setName("小雪");
            }
            if (i == 4) {
                entityPreEvent.setWeather(4);
                entityPreEvent.setName("大雪");
            }
            if (i == 5) {
                entityPreEvent.setWeather(5);
                entityPreEvent.setName("寒风");
            }
            if (i == 6) {
                entityPreEvent.setWeather(6);
                entityPreEvent.setName("飓风");
            }
            if (i == 7) {
                entityPreEvent.setWeather(7);
                entityPreEvent.setName("迷雾");
            }
            if (i == 8) {
                entityPreEvent.setWeather(8);
                entityPreEvent.setName("沙尘");
            }
            if (i == 9) {
                entityPreEvent.setWeather(9);
                entityPreEvent.setName("落叶");
            }
            if (i == 10) {
                entityPreEvent.setWeather(10);
                entityPreEvent.setName("落樱");
            }
            preEvents.add(entityPreEvent);
        }
        // The adapter must hold the data before initRecyclerView reattaches it under the carousel
        // layout manager.
        adapterDialogEventPreEvent.setData(preEvents);
        initRecyclerView(dialog_rec_event_Screen_scene, new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true), preEvents);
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
                // Confirm always closes the dialog, but it calls the listener only when a listener
                // is set and an entry has been centered.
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
     * Replaces the listener given to the constructor. Passing null makes confirm simply close the
     * dialog.
     */
    public void setVideoListener(OnItemCloseListener onItemSelectedListener) {
        this.Listener = onItemSelectedListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnItemCloseListener {
        void selectAction(Entity_Weather entity);
        void disMiss();
    }

    /**
     * Switches the list to a vertical carousel with zoom applied after layout and at most five
     * visible items, and adds a scroll listener for centering. It then records whichever item
     * becomes centered. The list argument must be the one the adapter shows, because the positions
     * the carousel reports index into it.
     */
    private void initRecyclerView(final RecyclerView recyclerView, final CarouselLayoutManager layoutManager, List<Entity_Weather> entityPreEvents) {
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
                // A position of -1 means no item is centered, so the previous selection is kept
                // instead of calling get(-1), which would throw.
                if (-1 != adapterPosition) {
                    LogManager.i("123== " + adapterPosition);
                    word_place = entityPreEvents.get(adapterPosition);
                }
            }
        });
    }
}
