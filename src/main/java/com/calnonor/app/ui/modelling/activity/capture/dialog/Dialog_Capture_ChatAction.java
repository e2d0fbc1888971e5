/*
 * Bottom dialog at full screen width and 60% of screen height that lists an avatar role's actions
 * in a four-column grid, with buttons to switch input mode, open stickers or go to adjust.
 * initData and refreshAction fetch the role's action list by GET. The success handler appends an
 * extra entry with actionType -1, marks entries matching the constructor's actionType as focused,
 * then hands the list to Adapter_Dialog_Event_Action. Grid picks and button clicks go to
 * OnItemCloseListener along with the content and fileOSSUrl given to the constructor. initListener
 * uses views found in initView, so initView must run first.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Add_EventActionList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleActionList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Event_Action;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Capture_ChatAction extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    /**
     * Action type to preselect; only values above zero can mark an entry as focused after loading.
     */
    private final int actionType;
    /**
     * Role whose actions initData loads; initData sends no request when this is zero or negative.
     */
    private final long avatarRoleId;
    /**
     * content and fileOSSUrl are not shown by the dialog; they are passed back unchanged to the
     * listener callbacks.
     */
    private final String content;
    private final String fileOSSUrl;
    private RecyclerView dialog_rec_event_no_action;
    private Adapter_Dialog_Event_Action adapterDialogEventAction;
    /**
     * May be null; every callback checks it first, and setVideoListener can replace it after
     * construction.
     */
    private OnItemCloseListener Listener;
    /**
     * Reused across loads; each successful response clears and refills it.
     */
    private List<Entity_Add_EventActionList> addActionListArrayList = new ArrayList<>();
    private AppCompatImageView img_add_Stickers;
    private AppCompatImageView img_keyboard_voice;
    private AppCompatImageView modelling_event_no_keyboard_switch;
    private AppCompatTextView tv_dialog_go_adjust;

    /**
     * 构造器
     *
     * @param context   context
     * @param avatarRoleId
     * @param actionType
     * @param content
     * @param fileOSSUrl
     * @param listener
     */
    public Dialog_Capture_ChatAction(Context context, long avatarRoleId, int actionType, String content, String fileOSSUrl, Dialog_Capture_ChatAction.OnItemCloseListener listener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.avatarRoleId = avatarRoleId;
        this.actionType = actionType;
        this.content = content;
        this.fileOSSUrl = fileOSSUrl;
        this.Listener = listener;
    }


    @Override
    protected void setContentLayout() {
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(mCtx).inflate(com.calnonor.app.R.layout.dialog_modelling_event_chataction, null);
        setContentView(inflate);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // On a 1080 by 2340 pixel screen the dialog gets width 1080 and height (int)(2340 * 0.6) =
        // 1404.
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.height = (int) (dm.heightPixels * 0.6);
        window.setAttributes(lp);//设置生效
        // Lets the back key close the dialog without any listener callback.
        setCancelable(true);
    }

    @Override
    protected void initView() {

        tv_dialog_go_adjust = (AppCompatTextView) findViewById(R.id.tv_dialog_go_adjust);
        dialog_rec_event_no_action = (RecyclerView) findViewById(R.id.dialog_rec_event_no_action);
        // Four columns with vertical scrolling, so for example 9 entries fill three rows, the last
        // holding one cell.
        GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        dialog_rec_event_no_action.setLayoutManager(layoutManager);
        adapterDialogEventAction = new Adapter_Dialog_Event_Action(mCtx);
        dialog_rec_event_no_action.setAdapter(adapterDialogEventAction);
        img_keyboard_voice = (AppCompatImageView) findViewById(R.id.img_keyboard_voice);
        modelling_event_no_keyboard_switch = (AppCompatImageView) findViewById(R.id.modelling_event_no_keyboard_switch);
        img_add_Stickers = (AppCompatImageView) findViewById(R.id.img_add_Stickers);

    }

    @Override
    protected void initData() {
        // With no positive role id the grid stays empty until refreshAction is called.
        if (avatarRoleId > 0) {
            network_selectAvatarRoleActionList(avatarRoleId);
        }
    }

    /**
     * 刷新dialog动作列表
     */
    public void refreshAction(long avatarRoleId) {
        LogManager.i("选择动作回到页面dialog");
        network_selectAvatarRoleActionList(avatarRoleId);
    }

    @Override
    protected void initListener() {
        img_keyboard_voice.setOnClickListener(this);
        modelling_event_no_keyboard_switch.setOnClickListener(this);
        img_add_Stickers.setOnClickListener(this);
        tv_dialog_go_adjust.setOnClickListener(this);
        // Relies on initView having created the adapter and buttons, since it registers on them
        // directly.
        adapterDialogEventAction.setSelectedListener(new Adapter_Dialog_Event_Action.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object beanData, boolean isFoucs) {
                Entity_Add_EventActionList data = (Entity_Add_EventActionList) beanData;
                if (data != null) {
                    if (Listener != null) {
                        // The -1 entry is the one the loader appends; picking it reports disMiss
                        // with status 1 and the carried content, while any other entry goes to
                        // selectAction.
                        if (data.getActionType() == -1) {
                            Listener.disMiss(1, content, fileOSSUrl);
                        } else {
                            Listener.selectAction(data);
                        }
                    }
                    // Dismisses for any non-null pick, even when no listener is set.
                    dismiss();
                }
                return false;
            }

            @Override
            public boolean onItemGoAdjust(int pos) {
                if (Listener != null) {
                    Listener.onAddJust(pos);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The three input buttons report the carried content and dismiss; the go-adjust text
        // reports onRightAddJust and keeps the dialog open.
        switch (v.getId()) {
            case R.id.img_keyboard_voice:
                if (null != Listener) {
                    Listener.onKeyboard_switch(content, fileOSSUrl);
                }
                dismiss();
                break;
            case R.id.modelling_event_no_keyboard_switch:
                if (null != Listener) {
                    Listener.onKeyboard_switchText(content, fileOSSUrl);
                }
                dismiss();
                break;
            case R.id.img_add_Stickers:
                if (null != Listener) {
                    Listener.onKeyboard_Stickers(content, fileOSSUrl);
                }
                dismiss();
                break;
            case R.id.tv_dialog_go_adjust:
                if (null != Listener) {
                    Listener.onRightAddJust();
                }
                break;
        }
    }

    /**
     * 设置回调
     *
     * @param videoListener
     */
    public void setVideoListener(Dialog_Capture_ChatAction.OnItemCloseListener videoListener) {
        Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Shared by initData and refreshAction; each call replaces the grid's contents on success.
     */
    private void network_selectAvatarRoleActionList(long avatarRoleId) {
        Network_SelectAvatarRoleActionList networkSelectAvatarRoleActionList = new Network_SelectAvatarRoleActionList();
        networkSelectAvatarRoleActionList.setAvatarRoleId(avatarRoleId);
        networkSelectAvatarRoleActionList.setActionType(null);
        RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectAvatarRoleActionList, Entity_Add_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object object, String requestName) {
                // Serializing data.getData() back to JSON and parsing it with fastjson turns the
                // generic response payload into typed Entity_Add_EventActionList objects.
                List<Entity_Add_EventActionList> actionList = JSON.parseArray(JSON.toJSONString(data.getData()), Entity_Add_EventActionList.class);
                if (addActionListArrayList == null) {
                    addActionListArrayList = new ArrayList<>();
                } else {
                    addActionListArrayList.clear();
                }
                if (actionList != null && actionList.size() > 0) {
                    addActionListArrayList.addAll(actionList);
                }
                // The extra entry is always appended last, even when the server returns no
                // actions, so the grid shows at least one cell; for example 3 actions from the
                // server give 4 entries, the fourth with actionType -1.
                Entity_Add_EventActionList bean = new Entity_Add_EventActionList();
                bean.setActionType(-1);
                addActionListArrayList.add(bean);
                // Because only positive types are matched, the -1 entry is never preselected; if
                // several entries share the type, every one of them is marked focused.
                if (actionType > 0) {
                    if (addActionListArrayList != null && addActionListArrayList.size() > 0) {
                        for (int i = 0; i < addActionListArrayList.size(); i++) {
                            if (actionType == addActionListArrayList.get(i).getActionType()) {
                                addActionListArrayList.get(i).setOnFocus(true);
                            }
                        }
                    }
                }
                // Passes the dialog's own list; the adapter receives it after the extra entry and
                // focus flags are set.
                adapterDialogEventAction.setData(addActionListArrayList);
            }

            // Failures and timeouts change nothing, so the grid keeps whatever it showed before.
            @Override
            public void onFailure(Response_JsonModel data, Object object, String requestName) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 编辑模块关闭
     */
    public interface OnItemCloseListener {
        /**
         *
         * @param status
         * @param content
         * @param fileOSSUrl
         */
        void disMiss(int status, String content, String fileOSSUrl);

        /**
         * 切换到键盘
         *
         * @param content    输入的内容
         * @param fileOSSUrl 输入的图片
         */
        void onKeyboard_switch(String content, String fileOSSUrl);

        /**
         * 切换到普通键盘
         *
         * @param content    输入的内容
         * @param fileOSSUrl 输入的图片
         */
        void onKeyboard_switchText(String content, String fileOSSUrl);

        /**
         * 贴纸
         *
         * @param content    输入的内容
         * @param fileOSSUrl 输入的图片
         */
        void onKeyboard_Stickers(String content, String fileOSSUrl);

        /**
         * 去编辑
         */
        void onAddJust(int actionType);

        /**
         * 去编辑
         */
        void onRightAddJust();

        /**
         * 动作选择
         */
        void selectAction(Entity_Add_EventActionList addEventActionList);
    }
}
