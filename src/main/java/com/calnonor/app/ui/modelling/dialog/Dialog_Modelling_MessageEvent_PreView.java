/*
 * Shows a full-screen preview of one entry from a list of event dialogues, chosen by index, and
 * lets the user play its voice clip, close the preview, or step to the next entry. The constructor
 * keeps its own copy of the entries along with the start index. The view hooks then bind the
 * views, fill them from the first dialogue of the chosen entry, and attach one shared click
 * handler; initView must run before initData and initListener, which use the fields it sets.
 * onClick reports each outcome through OnSelectCompletedCallback and then dismisses, releasing the
 * only state kept between clicks, the MediaPlayer, before doing so.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Modal preview of a single event-dialogue entry that can only be left through its own buttons.
 */
public class Dialog_Modelling_MessageEvent_PreView extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Index into entityEventDialogEntityLists of the entry on screen; it is never bounds-checked
     * here and is raised by one when the user steps forward.
     */
    private int GUIDE_SCENE;// 当前的引导板子的序号
    private final Entity_AddRole addRole;
    private OnSelectCompletedCallback callback;
    private AppCompatTextView dialog_tv_play_voice;
    private AppCompatImageView dialog_preview_img_cover;
    private AppCompatTextView dialog_tv_nickName;
    private AppCompatTextView dialog_tv_Name;
    private AppCompatTextView dialog_tv_dialogueContent;
    private RelativeLayout rl_dialog_voice_bg;
    /**
     * Holds the player for the current voice clip, or null when none has been created or it has
     * been released.
     */
    private MediaPlayer mPlayer = null;
    private ConstraintLayout dialog_item_guide;
    private RelativeLayout dialog_ll_event_action;
    private AppCompatImageView img_modelling_home_back;
    /**
     * The dialog's own list; the constructor fills it with the caller's entries, so adding to or
     * removing from the caller's list later does not change what is shown.
     */
    private List<Entity_DialogEntityList> entityEventDialogEntityLists = new ArrayList<>();
    /**
     * Stores the context, start index and role, then copies the given entries; addRole is stored
     * but not read by any code in this class.
     */
    public Dialog_Modelling_MessageEvent_PreView(Context context, int guideScene, List<Entity_DialogEntityList> eventDialogEntityList, Entity_AddRole addRole) {
        super(context);
        mCtx = context;
        GUIDE_SCENE = guideScene;
        this.addRole = addRole;
        if (entityEventDialogEntityLists == null) {
            entityEventDialogEntityLists = new ArrayList<>();
        } else {
            entityEventDialogEntityLists.clear();
        }
        // A null or empty input list leaves the copy empty.
        if (eventDialogEntityList != null && eventDialogEntityList.size() > 0) {
            entityEventDialogEntityLists.addAll(eventDialogEntityList);
        }

    }
    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_historical_message_preview, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The window is made transparent and full-screen so the inflated layout supplies all
        // visible styling.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = window.getAttributes();
        //屏幕宽度
        double screenWidth = mCtx.getResources().getDisplayMetrics().widthPixels * 1.0;
        params.width = (int) (screenWidth);
        // With cancel disabled, the back key and outside taps do not close the preview, so every
        // exit goes through onClick, which releases the player first.
        this.setCancelable(false);
    }

    @Override
    protected void initView() {
        dialog_item_guide = findViewById(R.id.dialog_item_guide);//底板布局
        dialog_tv_dialogueContent = findViewById(R.id.dialog_tv_dialogueContent);//对话内容
        dialog_tv_nickName = findViewById(R.id.dialog_tv_nickName); // 语音时长
        rl_dialog_voice_bg = findViewById(R.id.rl_dialog_voice_bg); // 语音样式
        dialog_tv_play_voice = findViewById(R.id.dialog_tv_play_voice); // 语音图标
        dialog_ll_event_action = findViewById(R.id.dialog_ll_event_action); // 下面文字
        dialog_tv_Name = findViewById(R.id.dialog_tv_Name); // 名字
        dialog_preview_img_cover = findViewById(R.id.dialog_preview_img_cover); //头像
        img_modelling_home_back = findViewById(R.id.img_modelling_home_back); //关闭
        // The close icon is made visible because it is the only way out apart from the advance
        // views.
        img_modelling_home_back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        LogManager.i("点击的位置== " + GUIDE_SCENE);
        // The avatar comes from the first dialogue of the chosen entry, and a blank URL leaves the
        // image view unchanged.
        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(GUIDE_SCENE).getDialogList().get(0).getRoleHeadUrl())) {
            Glide.with(mCtx).load(entityEventDialogEntityLists.get(GUIDE_SCENE).getDialogList().get(0).getRoleHeadUrl()).into(dialog_preview_img_cover);
        }
        if (entityEventDialogEntityLists != null && entityEventDialogEntityLists.size() > 0) {
            if (entityEventDialogEntityLists.get(GUIDE_SCENE) != null) {
                // Only the first dialogue in the entry decides the mode: a non-blank voice URL
                // shows the voice bubble and its duration view, and otherwise the name and text
                // bubble are shown instead.
                if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(GUIDE_SCENE).getDialogList().get(0).getVoiceUrl())) {//语音
                    rl_dialog_voice_bg.setVisibility(View.VISIBLE);
                    dialog_tv_nickName.setVisibility(View.VISIBLE);

                } else {
                    dialog_tv_dialogueContent.setVisibility(View.VISIBLE);
                    dialog_tv_Name.setVisibility(View.VISIBLE);
                    dialog_tv_dialogueContent.setBackgroundResource(R.drawable.preview_content_message_bg);

                    if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(GUIDE_SCENE).getDialogList().get(0).getName())) {
                        dialog_tv_Name.setText(entityEventDialogEntityLists.get(GUIDE_SCENE).getDialogList().get(0).getName());
                    }
                    if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(GUIDE_SCENE).getDialogList().get(0).getDialogContent())) {
                        dialog_tv_dialogueContent.setText(entityEventDialogEntityLists.get(GUIDE_SCENE).getDialogList().get(0).getDialogContent());
                    } else {
                        // A blank dialogue text clears the bubble rather than keeping whatever
                        // text the layout held.
                        dialog_tv_dialogueContent.setText("");
                    }
                    dialog_tv_dialogueContent.setTextColor(Color.parseColor("#272E36"));

                }
            }
        }
    }

    @Override
    protected void initListener() {
        // The backing layout gets the listener but matches no case in onClick, so a tap on it does
        // nothing.
        dialog_item_guide.setOnClickListener(this);
        dialog_tv_play_voice.setOnClickListener(this);
        dialog_tv_dialogueContent.setOnClickListener(this);
        dialog_ll_event_action.setOnClickListener(this);
        img_modelling_home_back.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_play_voice:
                // Any previous player is released and a new one is created on every tap.
                // prepareAsync() starts playback once the source is ready, and only IOException is caught.
                releasePlayer();
                mPlayer = new MediaPlayer();
                try {
                    mPlayer.setDataSource(entityEventDialogEntityLists.get(GUIDE_SCENE).getDialogList().get(0).getVoiceUrl());
                    mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mPlayer.prepareAsync();
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            LogManager.i("播放完毕");
                        }
                    });
                } catch (IOException e) {
                    LogManager.i("播放失败");
                }
                break;
            // Close notifies disMiss before releasing the player and dismissing, without changing
            // the index.
            case R.id.img_modelling_home_back://关闭
                if (callback != null) {
                    callback.disMiss();
                }
                releasePlayer();
                dismiss();
                break;
            // A tap on the dialogue text falls through to the bottom action, so both views advance
            // the preview.
            case R.id.dialog_tv_dialogueContent:// 点击

            case R.id.dialog_ll_event_action: //底下
                // The callback receives the next index, not the one shown; opened at 2, a tap
                // calls onCompleted(3), and whether 3 exists is left to the receiver.
                GUIDE_SCENE ++;
                if (callback != null) {
                    callback.onCompleted(GUIDE_SCENE);
                }
                releasePlayer();
                dismiss();
                break;
        }
    }

    /**
     * Releases and clears the player, so calling it again, or before any playback, does nothing.
     */
    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Receives the preview's outcome: onCompleted with the advanced index, or disMiss when the
     * close icon is tapped.
     */
    public interface OnSelectCompletedCallback {
        /**
         * 选择完成的回调
         */
        void onCompleted(int position);

        /**
         * 关闭弹框
         */
        void disMiss();
    }

    /**
     * Returns this so the callback can be set in a chain; with no callback set, clicks still
     * dismiss but nobody is notified.
     */
    public Dialog_Modelling_MessageEvent_PreView setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }
}
