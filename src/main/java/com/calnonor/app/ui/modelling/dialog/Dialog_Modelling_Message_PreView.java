/*
 * Shows a full-screen preview of one role message from a list, picked by index, and reports the
 * message as read to the server each time its data is loaded. The constructor copies the messages
 * and start index; the view hooks bind the views, fill in the avatar, sender name and text of the
 * chosen message, then post a read request built from the role and message ids. A single click
 * handler either notifies OnSelectCompletedCallback and dismisses, or tries voice playback through
 * a fresh MediaPlayer. The network response is not used, so the preview looks the same whether or
 * not the read request succeeds.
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
import com.calnonor.app.datamodel.Entity_AddRoleMessage;
import com.calnonor.app.datamodel.Network_ReadRoleMessage;
import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Cancelable preview of one role message that also sends a read event for it.
 */
public class Dialog_Modelling_Message_PreView extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Index of the message shown in entityEventDialogEntityLists; the dialog raises it by one when
     * stepping forward and does not check it against the list size.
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
    private MediaPlayer mPlayer = null;
    private ConstraintLayout dialog_item_guide;
    private RelativeLayout dialog_ll_event_action;
    private AppCompatImageView img_modelling_home_back;
    /**
     * The dialog's own copy of the messages, created in the constructor before anything is added.
     */
    private List<Entity_AddRoleMessage> entityEventDialogEntityLists;
    /**
     * Copies the caller's messages so later changes to that list do not reach the preview; addRole
     * supplies the role id for the read request.
     */
    public Dialog_Modelling_Message_PreView(Context context, int guideScene, List<Entity_AddRoleMessage> eventDialogEntityList, Entity_AddRole addRole) {
        super(context);
        entityEventDialogEntityLists = new ArrayList<>();
        mCtx = context;
        GUIDE_SCENE = guideScene;
        this.addRole = addRole;
        if (entityEventDialogEntityLists == null) {
            entityEventDialogEntityLists = new ArrayList<>();
        } else {
            entityEventDialogEntityLists.clear();
        }
        // A null or empty list leaves the copy empty, so initData shows nothing and sends no read
        // request.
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
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = window.getAttributes();
        //屏幕宽度
        double screenWidth = mCtx.getResources().getDisplayMetrics().widthPixels * 1.0;
        params.width = (int) (screenWidth);
        // Writing the attributes back applies the screen-width value to the window.
        window.setAttributes(params);
        // Cancel is allowed, so the back key can close the preview without going through onClick,
        // and then neither callback method runs.
        this.setCancelable(true);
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
        img_modelling_home_back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        LogManager.i("点击的位置== " + GUIDE_SCENE);
        // An empty list skips all binding, and a null entry at the index skips it too, read
        // request included.
        if (entityEventDialogEntityLists != null && entityEventDialogEntityLists.size() > 0) {
            if (entityEventDialogEntityLists.get(GUIDE_SCENE) != null) {
                if (entityEventDialogEntityLists.get(GUIDE_SCENE) != null) {
                    // A blank head URL leaves the avatar image unchanged.
                    if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(GUIDE_SCENE).getHeadUrl())) {
                        Glide.with(mCtx).load(entityEventDialogEntityLists.get(GUIDE_SCENE).getHeadUrl()).into(dialog_preview_img_cover);
                    }
                }
                dialog_tv_dialogueContent.setVisibility(View.VISIBLE);
                dialog_tv_dialogueContent.setBackgroundResource(R.drawable.preview_content_message_bg);
                if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(GUIDE_SCENE).getMessage())) {
                    dialog_tv_dialogueContent.setText(entityEventDialogEntityLists.get(GUIDE_SCENE).getMessage());
                } else {
                    // A blank message clears the text bubble instead of leaving the layout's text.
                    dialog_tv_dialogueContent.setText("");
                }
                // A blank name keeps the name view's existing text.
                if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(GUIDE_SCENE).getName())) {
                    dialog_tv_Name.setText(entityEventDialogEntityLists.get(GUIDE_SCENE).getName());
                }
                dialog_tv_dialogueContent.setTextColor(Color.parseColor("#272E36"));
                // The read request is sent whenever initData runs for this entry, so showing the
                // same message twice sends it twice.
                network_readRoleMessage(entityEventDialogEntityLists.get(GUIDE_SCENE));
            }
        }
    }

    @Override
    protected void initListener() {
        // The backing layout matches no case in onClick, so taps on it are consumed without
        // effect.
        dialog_item_guide.setOnClickListener(this);
        dialog_tv_play_voice.setOnClickListener(this);
        dialog_tv_dialogueContent.setOnClickListener(this);
        dialog_ll_event_action.setOnClickListener(this);
        img_modelling_home_back.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A new player is created on each tap without releasing the previous one; prepare and
            // start run synchronously, and an IOException or IllegalStateException from them is
            // only logged.
            case R.id.dialog_tv_play_voice:
                mPlayer = new MediaPlayer();
                try {
                    mPlayer.prepare();
                    mPlayer.start();
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            LogManager.i("播放完毕");
                        }
                    });
                } catch (IOException | IllegalStateException e) {
                    LogManager.i("播放失败");
                }
                break;
            // Close notifies disMiss and dismisses without advancing the index or touching the
            // player.
            case R.id.img_modelling_home_back://关闭
                if (callback != null) {
                    callback.disMiss();
                }
                dismiss();
                break;
            // A tap on the message text falls through to the bottom action, so both advance the
            // preview.
            case R.id.dialog_tv_dialogueContent:// 点击

            case R.id.dialog_ll_event_action: //底下
                // The callback receives the next index; a preview opened at 0 reports
                // onCompleted(1) and then closes itself.
                GUIDE_SCENE ++;
                if (callback != null) {
                    callback.onCompleted(GUIDE_SCENE);
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the outcome: onCompleted with the advanced index, or disMiss when the close icon is
     * tapped.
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
     * Returns this for chaining; with no callback set, the advance and close clicks still dismiss
     * the preview.
     */
    public Dialog_Modelling_Message_PreView setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**--- 阅读事件 ----*/
    private void network_readRoleMessage(Entity_AddRoleMessage messageList) {
        // Builds a read event for the given message and posts it through RequestManager, parsing
        // the reply as BaseHttpResponseEntity.
        Network_ReadRoleMessage network_readRoleMessage = new Network_ReadRoleMessage();
        // Without a role the request carries only the message id.
        if (addRole != null) {
            network_readRoleMessage.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network_readRoleMessage.setAvatarRoleMessageId(messageList.getAvatarRoleMessageId());
        // All three callbacks are empty, so success, timeout and failure leave the preview
        // unchanged.
        RequestManager.getInstance().requestComDataByPost(mCtx, network_readRoleMessage, BaseHttpResponseEntity.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel tResponse, Object responseSupport, String curTag) {

            }

            @Override
            public void onTimeOut() {

            }

            @Override
            public void onFailure(Response_JsonModel tResponse, Object responseSupport, String curTag) {

            }
        }, false, true, true);
    }

}
