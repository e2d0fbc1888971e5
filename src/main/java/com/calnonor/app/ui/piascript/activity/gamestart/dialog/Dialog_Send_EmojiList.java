/*
 * Shows a bottom sheet with a grid of quick-word entries, labelled with the name of the player
 * they are addressed to, and reports the entry the user taps. initView builds the adapter on a
 * four-column vertical grid and fills the "@" label. initListener then hooks the adapter's
 * selection callback, so initView must run before it. A non-null entry goes to the listener and
 * the dialog closes at once; a null entry leaves the dialog open and sends nothing.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏表情选择
 */
public class Dialog_Send_EmojiList extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private OnItemCloseListener Listener;

    private final int scene;
    private final int ready;
    private final Integer player;
    private final Integer onlooker;
    private final String nickName;
    private List<Entity_QuickWordList> quickWordListList = new ArrayList<>();

    public Dialog_Send_EmojiList(Context context, String nickName, int ready, int scene,
                                 Integer player, Integer onlooker, OnItemCloseListener eabListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.scene = scene;
        this.ready = ready;
        this.player = player;
        this.onlooker = onlooker;
        this.nickName = nickName;
        this.Listener = eabListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(mCtx).inflate(R.layout.dialog_sned_emoji_list, null);
        setContentView(v);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // 底部弹出，宽度铺满屏幕，高度为屏幕的50%
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * 1.0);
        // The sheet is half the screen height; for example, a 2000-pixel-tall screen gives a
        // 1000-pixel sheet.
        params.height = (int) (dm.heightPixels * 0.5);
        window.setAttributes(params);
        setCancelable(true);
    }

    private RecyclerView rv_dialog_emojiList;
    private AppCompatTextView dialog_emoji_RoleName;
    private Adapter_Dialog_EmoList adapterDialogEmoList;


    @Override
    protected void initView() {
        rv_dialog_emojiList = findViewById(R.id.rv_dialog_emojiList);
        // Four columns with vertical scrolling, so the entries wrap into rows of four.
        GridLayoutManager grid = new GridLayoutManager(mCtx, 4);
        grid.setOrientation(RecyclerView.VERTICAL);
        rv_dialog_emojiList.setLayoutManager(grid);
        adapterDialogEmoList = new Adapter_Dialog_EmoList(mCtx);
        rv_dialog_emojiList.setAdapter(adapterDialogEmoList);

        dialog_emoji_RoleName = findViewById(R.id.dialog_emoji_RoleName);
        // The "@" label is set only for a non-blank nickname; otherwise it keeps whatever text the
        // layout gives it.
        if (StringUtil.isNotBlank(nickName)) {
            dialog_emoji_RoleName.setText("@" + nickName);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        adapterDialogEmoList.setSelectedListener(new Adapter_Dialog_EmoList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object object) {
                // The adapter passes the row as a plain Object, so it must supply an
                // Entity_QuickWordList or this cast throws a ClassCastException.
                Entity_QuickWordList quickWordList = (Entity_QuickWordList) object;
                if (quickWordList!=null){
                    if (Listener != null) {
                        Listener.selectAction(quickWordList);
                    }
                    // dismiss comes after the callback, so the listener runs while the dialog is
                    // still showing; with no listener set, a tap just closes the dialog.
                    dismiss();
                }

                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_emoji_RoleName:
                break;
        }
    }

    /**
     * Replaces the listener given in the constructor; later selections go to the new one.
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnItemCloseListener {
        void disMiss();
        void selectAction(Entity_QuickWordList quickWordList);
    }

}
