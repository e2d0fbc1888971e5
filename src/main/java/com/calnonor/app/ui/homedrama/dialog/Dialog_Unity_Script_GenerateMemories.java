/*
 * Full-screen dialog that lists the dialogue lines of one script game and lets the user select
 * lines to hand back, choose which line plays audio, and mark a line. On start it fetches the
 * list, and it fetches again on each pull-to-refresh; every successful fetch replaces the shown
 * list and clears the current selection. Adapter item events follow three paths: selection toggles
 * update the selected lists, audio taps keep one playing line, and mark taps send a request whose
 * success reports the position and closes the dialog. Results leave through
 * OnSelectCompletedCallback; if none is set, the dialog still closes but reports nothing.
 */
package com.calnonor.app.ui.homedrama.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddScriptGameMark;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptDialogAllList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Script_AllMessage;
import com.calnonor.app.ui.homedrama.view.Drama_StrokeTaskTextView;
import com.calnonor.app.ui.view.View_CustomScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 剧本游戏 - 生成记忆
 */
public class Dialog_Unity_Script_GenerateMemories extends Base_Dialog implements View.OnClickListener {

    /**
     * Keeps the game id used by both requests; a value of zero or below leaves the game id unset
     * on them.
     */
    public Dialog_Unity_Script_GenerateMemories(@NonNull Context context, long avatarAiWorldTaskCompleteGameId) {
        super(context, R.style.dialogNormalDark);
        this.avatarAiWorldTaskCompleteGameId = avatarAiWorldTaskCompleteGameId;
        mCtx = context;
    }

    private final Context mCtx;

    private RecyclerView dialog_rec_MessageList;
    private LinearLayoutManager mLayoutManager;

    // 适配器
    private Adapter_Script_AllMessage adapterAiAllMessage;
    private Drama_StrokeTaskTextView tv_dialog_memories;
    private AppCompatImageView img_unity_ai_dialog_back;
    private AppCompatTextView tv_dialog_unity_ai_delete;
    private SmartRefreshLayout smart_event;
    /**
     * Starts at 1 and grows by one on each pull-to-refresh.
     */
    private int pageNum = 1;
    private View_CustomScrollView swipe_target;
    /**
     * Backing list handed to the adapter; item focus and audio flags are changed in place, then
     * the adapter is told to redraw.
     */
    private List<AvatarScriptTitleDialogDetailResponse> aiDialogArrayList = new ArrayList<>();
    /**
     * Id strings built when delete is pressed; cleared whenever selection mode is switched.
     */
    private final List<String> aiDialogIdListHis = new ArrayList<>();
    private AppCompatTextView dialog_img_clean_all;
    /**
     * Lines currently selected: toggling a line on adds it and toggling it off removes it, and
     * delete turns this list into ids.
     */
    private final List<AvatarScriptTitleDialogDetailResponse> aiDialogIdList = new ArrayList<>();
    /**
     * Gains each line that is toggled on; toggling off does not remove it.
     */
    private final List<AvatarScriptTitleDialogDetailResponse> aiDialogIdListMy = new ArrayList<>();
    private List<AvatarScriptTitleDialogDetailResponse> aiDialogs = new ArrayList<>();
    /**
     * True while checkbox selection mode is shown; flipped by the memories button.
     */
    boolean isShowChekBox;
    /**
     * Gains a line on toggle on and loses it on toggle off, but unlike aiDialogIdList a fetch or
     * mode switch does not clear it.
     */
    private final List<AvatarScriptTitleDialogDetailResponse> aiDialogIdListVc = new ArrayList<>();
    private long avatarAiWorldTaskCompleteGameId;

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_ai_generate_memories, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // 设置窗口的大小为整个屏幕
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 1.0);
        // Darkens what lies behind the window; 0 would mean no dimming and 1 fully black.
        lp.dimAmount = 0.8F;
        window.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        smart_event = findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_event.setEnableScrollContentWhenLoaded(false);
        // A refresh fires after the header is pulled only a tenth of the trigger distance.
        smart_event.setHeaderTriggerRate(0.1f);
        dialog_rec_MessageList = findViewById(R.id.dialog_rec_MessageList);
        swipe_target = findViewById(R.id.swipe_target);
        tv_dialog_memories = findViewById(R.id.tv_dialog_memories);
        dialog_img_clean_all = findViewById(R.id.dialog_img_clean_all);
        mLayoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        dialog_rec_MessageList.setLayoutManager(mLayoutManager);
        adapterAiAllMessage = new Adapter_Script_AllMessage(mCtx);
        dialog_rec_MessageList.setAdapter(adapterAiAllMessage);
        img_unity_ai_dialog_back = findViewById(R.id.img_unity_ai_dialog_back);
        tv_dialog_unity_ai_delete = findViewById(R.id.tv_dialog_unity_ai_delete);
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    /**
     * Sets the refresh handler before the first fetch; each pull raises pageNum, for example from
     * 1 to 2, and fetches again.
     */
    private void initJoinData() {
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum ++;
                network_selectAiChatHistoryList(pageNum);
            }
        });
        network_selectAiChatHistoryList(pageNum);

    }

    /**
     * Uses the views and adapter created in initView, so it must run after it.
     */
    @Override
    protected void initListener() {
        img_unity_ai_dialog_back.setOnClickListener(this);
        tv_dialog_unity_ai_delete.setOnClickListener(this);
        tv_dialog_memories.setOnClickListener(this);
        adapterAiAllMessage.setSelectedListener(new Adapter_Script_AllMessage.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object object, boolean onFocus) {
                // The adapter passes the clicked item as a plain Object; a null item is ignored,
                // and the method returns false on every path.
                AvatarScriptTitleDialogDetailResponse data = (AvatarScriptTitleDialogDetailResponse) object;
                if(data != null){
                    // Type 0 toggles selection, 1 picks the playing line, 2 marks the line; other
                    // values do nothing.
                    switch (type) {
                        case 0:
                            LogManager.i("选中状态== "+ onFocus);
                            // onFocus is the item's state before the tap: true means it was
                            // selected and is now cleared from the lists.
                            if(onFocus){
                                aiDialogArrayList.get(position).setOnFocus(false);
                                aiDialogIdList.remove(data);
                                aiDialogIdListVc.remove(data);
                            }else {
                                LogManager.i("我的和事件"+aiDialogIdListMy.size());
                                LogManager.i("vc"+aiDialogIdListVc.size());
                                aiDialogIdListMy.add(data);
                                aiDialogIdListVc.add(data);
                                aiDialogArrayList.get(position).setOnFocus(true);
                                LogManager.i("执行了后续");
                                aiDialogIdList.add(data);
                            }
                            adapterAiAllMessage.notifyDataSetChanged();
                            LogManager.i("要删除的对话id== "+aiDialogIdList.size());
                            break;
                        case 1:
                            if(aiDialogArrayList != null && aiDialogArrayList.size() > 0){
                                for(int i = 0;i < aiDialogArrayList.size();i++){
                                    aiDialogArrayList.get(i).setOnAudio(false);
                                }
                                // 设置当前为选择播放状态
                                aiDialogArrayList.get(position).setOnAudio(true);
                            }
                            adapterAiAllMessage.notifyDataSetChanged();
                            break;
                        case 2:
                            // Sends the mark request with the item position as the mark value.
                            network_addScriptGameMark(position);
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back button reports onDismiss before closing.
        if (id == R.id.img_unity_ai_dialog_back) {
            if (callback != null) {
                callback.onDismiss();
            }
            dismiss();

        } else if (id == R.id.tv_dialog_memories) {
            // Switches selection mode: entering shows the exit label and the delete button,
            // leaving restores the share label and hides the button.
            if(isShowChekBox){
                isShowChekBox = false;
                tv_dialog_memories.setText("分享对话");
                tv_dialog_unity_ai_delete.setVisibility(View.INVISIBLE);
            }else {
                isShowChekBox = true;
                tv_dialog_memories.setText("退出");
                tv_dialog_unity_ai_delete.setVisibility(View.VISIBLE);
            }
            // In both directions, selections and built ids are dropped and every item is
            // unfocused, so each mode session starts with nothing selected.
            aiDialogIdList.clear();
            aiDialogIdListHis.clear();
            for(int a = 0;a < aiDialogArrayList.size();a ++){
                aiDialogArrayList.get(a).setOnFocus(false);
            }
            adapterAiAllMessage.setSelectCheckBox(isShowChekBox);

        } else if (id == R.id.tv_dialog_unity_ai_delete) {
            // 将选中的对话id回传，标题对话的id加后缀"t"
            if(aiDialogIdList != null && aiDialogIdList.size() > 0){
                // A title line with id 42 becomes "42t" and a plain line with id 42 becomes "42",
                // so the receiver can tell the two kinds apart.
                for(int i = 0;i < aiDialogIdList.size();i++){
                    if(aiDialogIdList.get(i).getIsTitle() == 1){
                        aiDialogIdListHis.add(aiDialogIdList.get(i).getAvatarScriptTitleDialogId() + "t");
                    }else {
                        aiDialogIdListHis.add(String.valueOf(aiDialogIdList.get(i).getAvatarScriptTitleDialogId()));
                    }
                }
                if(callback != null){
                    callback.onCompleted(aiDialogIdListHis);
                }
                // Closes only when something was selected; an empty selection shows a prompt and
                // keeps the dialog open.
                dismiss();
            }else {
                ToastUtil.toastLongMessage("请选择要删除的对话");
            }
        }
    }

    /**
     * Back on its first press, ignoring key repeats, and search both report onDismiss, close the
     * dialog and consume the key; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (callback != null) {
                callback.onDismiss();
            }
            dismiss();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            if (callback != null) {
                callback.onDismiss();
            }
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Optional; every use checks it for null first.
     */
    private OnSelectCompletedCallback callback;

    /**
     * Returns this so it can be chained after the constructor.
     */
    public Dialog_Unity_Script_GenerateMemories setSelectedCallback(OnSelectCompletedCallback methodChooseCallback) {
        this.callback = methodChooseCallback;
        return this;
    }

    /**
     * onCompleted receives the id strings from delete, onCompletedNUmber the position of a marked
     * line, and onDismiss fires for the back button, back key or search key.
     */
    public interface OnSelectCompletedCallback {

        void onCompleted(List<String> aiDialogIdList);

        void onCompletedNUmber(int aiDialogIdList);

        void onDismiss();

    }

    /**
     * Ends both the refresh and load-more animations; does nothing if the refresh layout was not
     * found yet.
     */
    private void clearLoadingStatus(){
        if(smart_event != null){
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }

    /**
     * 获取对话
     */
    private void network_selectAiChatHistoryList(int page) {
        Network_SelectScriptDialogAllList NetworkAiPlay = new Network_SelectScriptDialogAllList();
        // The game id is set only when positive.
        if(avatarAiWorldTaskCompleteGameId > 0){
            NetworkAiPlay.setAvatarScriptGameId(avatarAiWorldTaskCompleteGameId);
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, NetworkAiPlay,
                AvatarScriptTitleDialogDetailResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object supportOBJ, String body) {
                        // Turns the response data back into JSON text and parses it as a list of
                        // typed items.
                        List<AvatarScriptTitleDialogDetailResponse> dataResponse = JSON.parseArray(JSON.toJSONString(model.getData()), AvatarScriptTitleDialogDetailResponse.class);
                        // A fetch replaces the shown list instead of appending, and it drops the
                        // current selection.
                        aiDialogIdList.clear();
                        if(aiDialogArrayList == null){
                            aiDialogArrayList = new ArrayList<>();
                        }else {
                            aiDialogArrayList.clear();
                        }

                        // A null parse result leaves the list empty.
                        if(dataResponse != null){
                            aiDialogArrayList.addAll(dataResponse);
                        }

                        if(aiDialogArrayList != null){
                            adapterAiAllMessage.setData(aiDialogArrayList);
                        }
                        // The refresh spinner is stopped on success, failure and timeout alike.
                        clearLoadingStatus();
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object supportOBJ, String body) {
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                }, true, true, true);
    }

    /**
     * 添加剧本游戏标记
     */
    private void network_addScriptGameMark(int position) {
        Network_AddScriptGameMark NetworkAiPlay = new Network_AddScriptGameMark();
        if(avatarAiWorldTaskCompleteGameId > 0){
            NetworkAiPlay.setAvatarScriptGameId(avatarAiWorldTaskCompleteGameId);
        }
        NetworkAiPlay.setMark(position);
        RequestManager.getInstance().requestComDataByGet(mCtx, NetworkAiPlay,
                AvatarScriptTitleDialogDetailResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object supportOBJ, String body) {
                        // On success the marked position goes to the caller and the dialog closes;
                        // failure and timeout keep it open.
                        if(callback != null){
                            callback.onCompletedNUmber(position);
                        }
                        dismiss();
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object supportOBJ, String body) {
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                }, true, true, true);
    }

}
