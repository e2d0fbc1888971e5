/*
 * Bottom dialog that lists quick-word items in a four-column grid. Tapping an item sends it to
 * OnItemCloseListener.selectAction and closes the dialog. The constructor copies the caller's
 * items into its own list. initView builds the grid and adapter, initData gives the items to the
 * adapter, and initListener hooks the adapter's selection callback. initView therefore has to run
 * before the other two.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Mroe_EmojiList extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private RecyclerView rv_dialog_emojiList;
    private Adapter_Dialog_EmoList adapterDialogEmoList;
    private OnItemCloseListener Listener;
    /**
     * The dialog's own list, filled from the constructor argument. A null or empty argument leaves
     * it empty.
     */
    private List<Entity_QuickWordList> entityQuickWordLists;

    public Dialog_Mroe_EmojiList(@NonNull Context mContext, List<Entity_QuickWordList> entityQuickWordLists,
                                 OnItemCloseListener onItemSelectedListener) {
        super(mContext, R.style.dialog_Translucent);
        // The new ArrayList holds the same element references. Later adds or removes on the
        // caller's list do not change what this dialog shows, but changes to the elements
        // themselves still show through.
        this.entityQuickWordLists = new ArrayList<>();
        if (this.entityQuickWordLists == null) {
            this.entityQuickWordLists = new ArrayList<>();
        } else {
            this.entityQuickWordLists.clear();
        }
        if (entityQuickWordLists != null && entityQuickWordLists.size() > 0) {
            this.entityQuickWordLists.addAll(entityQuickWordLists);
        }
        this.mCtx = mContext;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InlinedApi")
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_more_emoji_list, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 1.0);
        // Full width and 80% of screen height, which is taller than the gift and payment sheets.
        // On a 2400-pixel-tall screen that is 1920 pixels.
        lp.height = (int) (d.heightPixels * 0.8);
        window.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rv_dialog_emojiList = findViewById(R.id.rv_dialog_emojiList);
        GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_dialog_emojiList.setLayoutManager(layoutManager);
        adapterDialogEmoList = new Adapter_Dialog_EmoList(mCtx);
        rv_dialog_emojiList.setAdapter(adapterDialogEmoList);
    }

    @Override
    protected void initData() {
        // With no items the adapter is never given data and keeps whatever it starts with.
        if (entityQuickWordLists != null && entityQuickWordLists.size() > 0) {
            adapterDialogEmoList.setData(entityQuickWordLists);
        }
    }

    @Override
    protected void initListener() {
        adapterDialogEmoList.setSelectedListener(new Adapter_Dialog_EmoList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int i, int type, Object object) {
                // The selected object is cast to Entity_QuickWordList. A null item leaves the
                // dialog open. Otherwise the listener, if set, receives the item and the dialog
                // closes. The callback always returns false to the adapter.
                Entity_QuickWordList quickWord = (Entity_QuickWordList) object;
                if (quickWord != null) {
                    if (Listener != null) {
                        Listener.selectAction(quickWord);
                    }
                    dismiss();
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
     * Replaces the constructor's listener, so selections after this call go to the new one.
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 关闭dialog
     */
    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(Entity_QuickWordList quickWord);
    }
}
