/*
 * Shows a bottom-anchored dialog that lists two fixed text options in a vertical RecyclerView and
 * passes the tapped option to a caller-supplied listener. The Base_Dialog hooks build it in steps:
 * setContentLayout inflates and sizes the window, initView creates the adapter and layout manager,
 * initData fills the list, and initListener attaches the click and selection callbacks. initData
 * and initListener both use the adapter created in initView, so initView has to run before either
 * of them. Tapping an option with non-blank text calls selectAction and closes the dialog, and the
 * close button only dismisses it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_VirtualDubService;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Constellation;
import com.calnonor.app.ui.modelling.view.CenterScrollLayoutManager;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Public_Not extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final String constellation;
    /**
     * Backing list of the options given to the adapter; initData clears and refills it, so it
     * holds exactly two entries after each call.
     */
    private List<String> list = new ArrayList<>();
    private AppCompatTextView event_screen_Close;
    private AppCompatTextView event_screen_Confirm;
    private RecyclerView dialog_rec_event_Screen_scene;
    private Adapter_Dialog_Constellation adapterDialogEventPreEvent;
    private CenterScrollLayoutManager scrollLayoutManager;
    private final int pageNum = 1;
    private OnItemCloseListener Listener;
    private Entity_VirtualDubService word_place;
    private Entity_AddRole addRole;


    /**
     * The listener may be null, and setVideoListener can replace it later; with no listener a
     * valid selection still dismisses the dialog.
     */
    public Dialog_Public_Not(Context context, String event_dialog_place, OnItemCloseListener onItemCloseListener) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        this.addRole = addRole;
        this.constellation = event_dialog_place;
        this.Listener = onItemCloseListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_virtua_dub_screen, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        //宽度等于屏幕宽度，高度为屏幕高度的0.4
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        attributes.width = dm.widthPixels * 1;
        // The cast truncates toward zero, for example 2001 px * 0.4 = 800.4 gives a window height
        // of 800 px.
        attributes.height = (int) (dm.heightPixels * 0.4);
        window.setAttributes(attributes);
        setCancelable(true);
    }


    @Override
    protected void initView() {
        dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);
        event_screen_Confirm = findViewById(R.id.event_screen_Confirm);
        event_screen_Close = findViewById(R.id.event_screen_Close);

        adapterDialogEventPreEvent = new Adapter_Dialog_Constellation(mCtx);
        // Vertical orientation and false for reverse layout, so the first option in the list is
        // drawn at the top.
        scrollLayoutManager = new CenterScrollLayoutManager(mCtx, RecyclerView.VERTICAL, false);
        dialog_rec_event_Screen_scene.setLayoutManager(scrollLayoutManager);
        dialog_rec_event_Screen_scene.setAdapter(adapterDialogEventPreEvent);
    }

    @Override
    protected void initData() {
        // Clearing instead of appending lets initData run again without duplicating the two
        // options.
        if (list == null) list = new ArrayList<>();
        else list.clear();
        list.add("是");
        list.add("否");
        initJoinData();
    }

    private void initJoinData() {
        adapterDialogEventPreEvent.setData(list);
    }

    @Override
    protected void initListener() {
        event_screen_Confirm.setOnClickListener(this);
        event_screen_Close.setOnClickListener(this);
        adapterDialogEventPreEvent.setSelectedListener(new Adapter_Dialog_Constellation.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int mainID, Object object, boolean isFocused) {
                // The adapter hands back the item object, which here is one of the Strings from
                // list, so the cast matches what initData supplied.
                String word_place = (String) object;

                // Blank text is ignored and the dialog stays open; only a non-blank option reaches
                // the listener and closes the dialog.
                if (StringUtil.isNotBlank(word_place)) {
                    if (Dialog_Public_Not.this.Listener != null) {
                        Dialog_Public_Not.this.Listener.selectAction(word_place);
                    }
                    dismiss();
                }
                // Returns false on every path, whether or not the selection was acted on.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the close view's id is matched, so a click on the confirm view passes through with
        // no action.
        if (v.getId() == R.id.event_screen_Close) {
            dismiss();
        }
    }


    public void setVideoListener(OnItemCloseListener onItemCloseListener){
        this.Listener=onItemCloseListener;
    }

    /**
     * Callback for the chosen option; this class calls only selectAction and never calls disMiss.
     */
    public interface OnItemCloseListener {
        void selectAction(String word_place);

        void disMiss();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
