/*
 * Shows a bottom sheet where the user scrolls a vertical carousel of five fixed time-of-day
 * options and confirms the one in the center. initData builds the options and hands them to the
 * adapter. It then calls initRecyclerView, which replaces the grid layout set up in initView with
 * a CarouselLayoutManager whose center-change callback records the current option in word_place.
 * Confirm passes word_place to the listener and closes, while Close only closes. initData uses the
 * RecyclerView and adapter created in initView, so initView must run first.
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
import androidx.recyclerview.widget.SnapHelper;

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

/**
 * 事件 选屏
 */
public class Dialog_Modelling_Event_Weather extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private AppCompatTextView event_screen_Close, event_screen_Confirm;
    //选屏
    private RecyclerView dialog_rec_event_Screen_scene; //选屏
    private Adapter_Dialog_Event_Weather adapterDialogEventPreEvent;


    private OnItemCloseListener Listener;
    private final EntityList entityList;
    private final Entity_AddRole addRole;
    private final int eventType;

    public Dialog_Modelling_Event_Weather(@NonNull Context context, EntityList entityList, Entity_AddRole addRole,int eventType, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.entityList = entityList;
        this.addRole = addRole;
        this.eventType = eventType;
        this.Listener = onItemSelectedListener;
    }


    /**
     * The window is full width and 40% of the screen height at the bottom; a 2400-pixel-tall
     * display gives a 960-pixel window.
     */
    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_preservation_screen, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        layoutParams.width = (int) (displayMetrics.widthPixels * 1.0);  //宽度铺满屏幕
        layoutParams.height = (int) (displayMetrics.heightPixels * 0.4);  //高度为屏幕高度的40%
        window.setAttributes(layoutParams);
        setCancelable(true);
    }

    @Override
    protected void initView() {

        //选屏
        dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);
        event_screen_Confirm = findViewById(R.id.event_screen_Confirm);
        event_screen_Close = findViewById(R.id.event_screen_Close);

        // This single-column grid is replaced when initData calls initRecyclerView with a
        // CarouselLayoutManager on the same RecyclerView.
        GridLayoutManager manager1 = new GridLayoutManager(mCtx, 1);
        manager1.setOrientation(GridLayoutManager.VERTICAL);
        dialog_rec_event_Screen_scene.setLayoutManager(manager1);
        adapterDialogEventPreEvent = new Adapter_Dialog_Event_Weather(mCtx);
        dialog_rec_event_Screen_scene.setAdapter(adapterDialogEventPreEvent);

        // PagerSnapHelper makes a fling stop on one item at a time.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(dialog_rec_event_Screen_scene);
    }

    @Override
    protected void initData() {
        // Clearing before the loop keeps a second initData call from producing ten entries.
        if (preEvents == null) {
            preEvents = new ArrayList<>();
        } else {
            preEvents.clear();
        }

        // Builds five entries whose weather code equals their index, 0 to 4, so list position and
        // code match; i == 2, for example, yields code 2. Each i matches exactly one branch.
        for (int i = 0; i < 5; i++) {
            Entity_Weather preEvent = new Entity_Weather();
            if (i == 0) {
                preEvent.setWeather(0);
                preEvent.setName("现实时间");
            }
            if (i == 1) {
                preEvent.setWeather(1);
                preEvent.setName("白天");
            }
            if (i == 2) {
                preEvent.setWeather(2);
                preEvent.setName("黄昏");
            }
            if (i == 3) {
                preEvent.setWeather(3);
                preEvent.setName("晚上");
            }
            if (i == 4) {
                preEvent.setWeather(4);
                preEvent.setName("深夜");
            }

            preEvents.add(preEvent);
        }

        adapterDialogEventPreEvent.setData(preEvents);
        // Passing the same preEvents instance lets the center-change callback map a carousel
        // position straight back to its entry.
        initRecyclerView(dialog_rec_event_Screen_scene, new CarouselLayoutManager(RecyclerView.VERTICAL, true), preEvents);
    }

    /**
     * Filled only by initData and read by index in the center-selection callback.
     */
    private List<Entity_Weather> preEvents = new ArrayList<>();


    @Override
    protected void initListener() {
        event_screen_Confirm.setOnClickListener(this);
        event_screen_Close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Close dismisses without notifying. Confirm notifies only when a listener exists and
            // a center item has been recorded, then dismisses either way.
            case R.id.event_screen_Close:
                dismiss();
                break;
            case R.id.event_screen_Confirm:
                if (Listener != null) {
                    // word_place stays null until the carousel reports a center item, so
                    // confirming before then closes without a callback.
                    if (word_place != null) {
                        Listener.selectAction(word_place);
                    }
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 设置监听
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        Listener = videoListener;
    }

    /**
     * 关闭dialog
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 当前居中选中的项
     */
    private Entity_Weather word_place = null;

    /**
     * Installs the carousel on the RecyclerView, replacing the grid manager, and attaches the same
     * adapter again. At most five items are laid out at once, and the post-layout listener is set
     * before the manager is attached.
     */
    private void initRecyclerView(final RecyclerView recyclerView, final CarouselLayoutManager layoutManager, List<Entity_Weather> entityPreEvents) {
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapterDialogEventPreEvent);

        // enable center post scrolling
        recyclerView.addOnScrollListener(new CenterScrollListener());
        // enable center post touching on item and item click listener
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
                // A value of -1 means no centered item and is skipped, keeping the previous
                // word_place; any other value indexes entityPreEvents, so 3 selects the entry with
                // code 3.
                if (-1 != adapterPosition) {
                    LogManager.i("123== " + adapterPosition);
                    word_place = entityPreEvents.get(adapterPosition);
                }
            }
        });
    }


    /**
     * item监听
     */
    public interface OnItemCloseListener {
        void disMiss();

        /**
         * Receives the centered entry when Confirm is pressed; it is not called if nothing has
         * been centered yet.
         */
        void selectAction(Entity_Weather preEvent);
    }
}
