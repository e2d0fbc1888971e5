/*
 * Bottom sheet that lets the user pick one of four fixed chat styles from a vertical carousel and
 * hands the pick to a listener. initView finds the list and buttons and attaches an adapter.
 * initData builds the four entries, passes them to the adapter and swaps in the carousel layout
 * manager, whose center-change events keep word_place current. Confirm reports word_place if an
 * item has been centered and then closes; close only dismisses.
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
 *  聊天风格选择
 */
public class Dialog_ChatStyle extends Base_Dialog implements View.OnClickListener {

    /**
     * Rebuilt in initData; the carousel listener reads from this same list by adapter position, so
     * its order must match what the adapter shows.
     */
    private List<Entity_Weather> preEvents = new ArrayList<>();

    private RecyclerView dialog_rec_event_Screen_scene;

    private AppCompatTextView event_screen_Confirm;
    private AppCompatTextView event_screen_Close;

    private Adapter_Dialog_Event_Weather adapterDialogEventPreEvent;

    /**
     * Most recently centered style; it stays null until the carousel reports a position, and while
     * it is null confirm reports nothing.
     */
    private Entity_Weather word_place = null;
    private final Context mCtx;

    /**
     * selectAction receives the centered style entity on confirm.
     */
    public interface OnItemCloseListener {
        void disMiss();
        void selectAction(Entity_Weather scene);
    }

    private OnItemCloseListener Listener;

    public Dialog_ChatStyle(Context context, OnItemCloseListener listener) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        Listener = listener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_preservation_screen, null));
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // Full width and 40% of the height, anchored at the bottom: on a 1080 by 2340 display the
        // window is 1080 by 936.
        lp.width = (int) (d.widthPixels * 1.0); // 宽度设置为屏幕的1.0
        lp.height = (int) (d.heightPixels * 0.4); // 高度设置为屏幕的0.4
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {

        dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);

        event_screen_Confirm = findViewById(R.id.event_screen_Confirm);
        event_screen_Close = findViewById(R.id.event_screen_Close);

        // Single-column vertical grid; initRecyclerView later replaces this layout manager with
        // the carousel one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dialog_rec_event_Screen_scene.setLayoutManager(gridLayoutManager);
        adapterDialogEventPreEvent = new Adapter_Dialog_Event_Weather(mCtx);
        dialog_rec_event_Screen_scene.setAdapter(adapterDialogEventPreEvent);

        // Snaps flings so that a single item settles into place.
        new PagerSnapHelper().attachToRecyclerView(dialog_rec_event_Screen_scene);

    }

    @Override
    protected void initData() {
        if (preEvents == null) {
            preEvents = new ArrayList<>();
        } else {
            preEvents.clear();
        }
        // The index picks the entry: 0 normal, 1 lively, 2 cool, 3 ancient, each with its display
        // name; this order is the carousel order.
        for (int i = 0; i < 4; i++) {

            Entity_Weather entity_preEvent = new Entity_Weather();
            if (i==0){
                entity_preEvent.setChatStyle("normal");
                entity_preEvent.setName("稳重大方");
            }
            if (i==1){
                entity_preEvent.setChatStyle("lively");
                entity_preEvent.setName("活泼开朗");
            }
            if (i==2){
                entity_preEvent.setChatStyle("cool");
                entity_preEvent.setName("高冷淡薄");
            }
            if (i==3){
                entity_preEvent.setChatStyle("ancient");
                entity_preEvent.setName("古香古色");
            }
            preEvents.add(entity_preEvent);
        }
        // The data goes to the adapter before initRecyclerView reattaches that same adapter under
        // the carousel layout manager.
        adapterDialogEventPreEvent.setData(preEvents);
        initRecyclerView(dialog_rec_event_Screen_scene,
                new CarouselLayoutManager(RecyclerView.VERTICAL,true),
                preEvents);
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
                if (Listener != null) {
                    // Confirming before anything has been centered skips the listener but still
                    // closes the dialog.
                    if (word_place != null) {
                        Listener.selectAction(word_place);
                    }
                }
                dismiss();
                break;
            case R.id.event_screen_Close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the listener given to the constructor.
     */
    public void setVideoListener(OnItemCloseListener listener) {
        Listener = listener;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    private void initRecyclerView(final RecyclerView recyclerView, final CarouselLayoutManager layoutManager, List<Entity_Weather> splashBeans) {
        // Zoom post-layout handling and a limit of five visible items are set on the manager
        // before it is attached to the list.
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());

        layoutManager.setMaxVisibleItems(5);
        recyclerView.setLayoutManager(layoutManager);
        // item sizes are fixed
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapterDialogEventPreEvent);
        // enable center post scrolling
        recyclerView.addOnScrollListener(new CenterScrollListener());
        // enable center post touching on item and item click listener
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
                final int position = recyclerView.getChildLayoutPosition(v);
                String.format(Locale.US, "Item %1$d was clicked", position);
            }
        }, recyclerView, layoutManager);


        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // Each time the centered item changes, the matching entry in splashBeans becomes
                // the pending choice; -1 is skipped so it never indexes the list.
                if (-1 != adapterPosition) {
                    LogManager.i("123== " + adapterPosition);
                    word_place = splashBeans.get(adapterPosition);
                }
            }
        });
    }
}
