/*
 * Shows a bottom-anchored dialog that is full screen width and 40% of screen height. Its vertical
 * list offers four fixed voice-effect entries built in initData, each with a display name and a
 * select name. When the given effect matches an entry's select name, the list scrolls to that
 * entry before the data is handed to the adapter. Picking an item through the adapter's listener
 * passes the entity to OnItemCloseListener and dismisses the dialog. The Close button dismisses
 * without notifying the listener.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AiRole_Effect;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_EffectSetting;
import com.calnonor.app.ui.modelling.view.CenterScrollLayoutManager;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Ai_Role_Effect extends Base_Dialog implements View.OnClickListener {
    private final int pageNum = 0x00001;
    /**
     * Context used for inflation, display metrics, the adapter and the layout manager.
     */
    private final Context mCtx;
    private RecyclerView dialog_rec_event_Screen_scene;
    private Adapter_Dialog_EffectSetting adapterDialogEventPreEvent;
    private AppCompatTextView event_screen_Confirm;
    private AppCompatTextView event_screen_Close;
    private OnItemCloseListener Listener;
    /**
     * Rebuilt on each initData call and handed to the adapter.
     */
    private List<Entity_AiRole_Effect> aiRole_effects = new ArrayList<>();

    /**
     * Stored from the constructor but not read in this class.
     */
    private final Entity_AddRole addRole;
    /**
     * Select name of the currently chosen effect; it is used only to pick the scroll target.
     */
    private String effect;

    /**
     * The listener may be null, in which case selecting an item just dismisses the dialog.
     */
    public Dialog_Ai_Role_Effect(@NonNull Context cls, Entity_AddRole role, String effect, OnItemCloseListener listener) {
        super(cls, R.style.dialog_Translucent);
        this.mCtx = cls;
        this.addRole = role;
        this.effect = effect;
        this.Listener = listener;
    }

    @Override
    protected void setContentLayout() {
        // Requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_virtua_dub_screen, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics outMetrics = mCtx.getResources().getDisplayMetrics();
        int screenWidth = outMetrics.widthPixels;
        int screenHeight = outMetrics.heightPixels;
        params.width = (int) (screenWidth * 1.0);
        // The height is 40% of the screen, for example 2400 px becomes 960 px.
        params.height = (int) (screenHeight * 0.4);
        window.setAttributes(params);
        this.setCancelable(true);
    }


    @Override
    protected void initView() {
        dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);
        event_screen_Confirm = findViewById(R.id.event_screen_Confirm);
        event_screen_Close = findViewById(R.id.event_screen_Close);

        adapterDialogEventPreEvent = new Adapter_Dialog_EffectSetting(mCtx);
        // This assignment fills the field declared at the end of the class; initData uses it, so
        // initView must run first.
        scrollLayoutManager = new CenterScrollLayoutManager(mCtx, RecyclerView.VERTICAL, false);
        dialog_rec_event_Screen_scene.setLayoutManager(scrollLayoutManager);
        dialog_rec_event_Screen_scene.setAdapter(adapterDialogEventPreEvent);

    }

    @Override
    protected void initData() {
        // Clearing first keeps repeated initData calls from duplicating the four entries.
        if (this.aiRole_effects == null) {
            this.aiRole_effects = new ArrayList<>();
        } else {
            this.aiRole_effects.clear();
        }
        // The entries keep a fixed order that sets their list positions: 0 for "无标签", 1 for
        // lolita, 2 for robot and 3 for echo.
        Entity_AiRole_Effect effect_null = new Entity_AiRole_Effect();
        effect_null.setEffectName("无");
        effect_null.setEffectSelectName("无标签");
        this.aiRole_effects.add(effect_null);
        Entity_AiRole_Effect effect_lolita = new Entity_AiRole_Effect();
        effect_lolita.setEffectName("夹子");
        effect_lolita.setEffectSelectName("lolita");
        this.aiRole_effects.add(effect_lolita);
        Entity_AiRole_Effect effect_robot = new Entity_AiRole_Effect();
        effect_robot.setEffectName("赛博");
        effect_robot.setEffectSelectName("robot");
        this.aiRole_effects.add(effect_robot);
        Entity_AiRole_Effect effect_echo = new Entity_AiRole_Effect();
        effect_echo.setEffectName("空灵");
        effect_echo.setEffectSelectName("echo");
        this.aiRole_effects.add(effect_echo);

        if (aiRole_effects != null && aiRole_effects.size() > 0) {
            // A blank effect skips scrolling. For example, effect "robot" matches at i = 2 and
            // scrolls there. Because the select names are distinct, at most one entry matches.
            if (StringUtil.isNotBlank(effect))
                for (int i = 0; i < aiRole_effects.size(); i++) {
                    if (aiRole_effects.get(i).getEffectSelectName().equals(effect)) {
                        scrollLayoutManager.smoothScrollToPosition(dialog_rec_event_Screen_scene, new RecyclerView.State(), i);
                    }
                }
            adapterDialogEventPreEvent.setData(aiRole_effects);
        }
    }

    @Override
    protected void initListener() {
        event_screen_Confirm.setOnClickListener(this);
        event_screen_Close.setOnClickListener(this);
        adapterDialogEventPreEvent.setSelectedListener(new Adapter_Dialog_EffectSetting.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int pageNum, Object obj, boolean isOnFocus) {
                // The item object is cast to the effect type. A null item is ignored and leaves
                // the dialog open.
                Entity_AiRole_Effect effect = (Entity_AiRole_Effect) obj;
                if (effect != null) {
                    if (Listener != null) {
                        Listener.selectAction(effect);
                    }
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Dismisses without calling selectAction.
            case R.id.event_screen_Close:
                dismiss();
                break;
        }
    }

    public interface OnItemCloseListener {
        void selectAction(Entity_AiRole_Effect data);


        void disMiss();
    }

    /**
     * Replaces the listener given to the constructor.
     */
    public void setVideoListener(OnItemCloseListener videoLinster) {
        this.Listener = videoLinster;
    }

    /**
     * Created in initView and used for centered scrolling in initData.
     */
    private CenterScrollLayoutManager scrollLayoutManager;

    /**
     * Delegates to the base dismiss unchanged.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
