/*
 * Shows a full-screen dialog listing a role's AI chat history, fetched from the server fifteen
 * records at a time. Pulling down loads further pages and inserts them above the rows already
 * shown. Tapping the memories button toggles a selection mode, and each toggle empties every
 * selection list and clears every row's focus flag. In that mode the adapter's item callback adds
 * or removes records, allowing at most five of recordType 1 or 3 and five of recordType 2. The
 * delete button turns the selection into history ids, passes them to onCompleted and closes; the
 * back button and the back and search keys call onDismiss and close.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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
import com.calnonor.app.datamodel.AiDialog;
import com.calnonor.app.datamodel.Entity_AiRoleList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiChatHistoryList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.unity.room.adapter.Adapter_Ai_AllMessage;
import com.calnonor.app.ui.view.View_CustomScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ai生成回忆动画dialog
 */
public class Dialog_Unity_Ai_GenerateMemories extends Base_Dialog implements View.OnClickListener {
    private Context mCtx;
    private Adapter_Ai_AllMessage adapterAiAllMessage;
    private RecyclerView dialog_rec_MessageList;
    private LinearLayoutManager mLayoutManager;
    /**
     * Last page requested; the refresh listener raises it before each pull-down request.
     */
    private int pageNum = 1;
    /**
     * All loaded records in display order, handed to the adapter as its data, so adapter positions
     * index straight into this list.
     */
    private List<AiDialog> aiDialogArrayList = new ArrayList<>();
    private AppCompatTextView tv_dialog_unity_ai_delete,tv_dialog_memories,dialog_img_clean_all;
    private AppCompatImageView img_unity_ai_dialog_back;
    private SmartRefreshLayout smart_event;
    private View_CustomScrollView swipe_target;
    /**
     * History ids of the chosen records, filled only when delete is confirmed and emptied on each
     * mode toggle.
     */
    private final List<Long> aiDialogIdListHis = new ArrayList<>();
    /**
     * Every currently selected record in the order chosen; its ids become the list passed to
     * onCompleted.
     */
    private final List<AiDialog> aiDialogIdList  = new ArrayList<>();
    /**
     * Selected records whose recordType is 1 or 3, kept only to cap that group at five.
     */
    private final List<AiDialog> aiDialogIdListMy  = new ArrayList<>();
    /**
     * Selected records whose recordType is 2, capped at five the same way.
     */
    private final List<AiDialog> aiDialogIdListVc  = new ArrayList<>();

    /**
     * True while selection mode is on; passed to the adapter as whether check boxes are shown.
     */
    boolean isShowChekBox;
    private final Entity_AiRoleList aiRoleList;//ai角色信息
    private List<AiDialog> aiDialogs = new ArrayList<>();

    public Dialog_Unity_Ai_GenerateMemories(Context context,Entity_AiRoleList aiRoleList) {
        super(context, R.style.dialogNormalDark);
        this.aiRoleList = aiRoleList;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_ai_generate_memories,null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // A factor of 1.0 makes the window span the full display width and height, and the dim of
        // 0.3 darkens what lies behind it.
        lp.width = (int) (d.widthPixels * 1.0d);
        lp.height = (int) (d.heightPixels * 1.0d);
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        smart_event = findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);//设置主题颜色
        smart_event.setEnableScrollContentWhenLoaded(false);//是否在加载完成时滚动列表显示新的内容
        smart_event.setHeaderTriggerRate(0.1f);
        dialog_rec_MessageList = findViewById(R.id.dialog_rec_MessageList);
        swipe_target = findViewById(R.id.swipe_target);
        tv_dialog_memories = findViewById(R.id.tv_dialog_memories);
        dialog_img_clean_all = findViewById(R.id.dialog_img_clean_all);
        mLayoutManager = new LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false);
        dialog_rec_MessageList.setLayoutManager(mLayoutManager);
        adapterAiAllMessage = new Adapter_Ai_AllMessage(mCtx);
        dialog_rec_MessageList.setAdapter(adapterAiAllMessage);
        img_unity_ai_dialog_back = findViewById(R.id.img_unity_ai_dialog_back);
        tv_dialog_unity_ai_delete = findViewById(R.id.tv_dialog_unity_ai_delete);
    }

    @Override
    protected void initData() {
       initJoinData();
    }

    //下拉加载更早的对话记录
    private void initJoinData() {
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // pageNum steps back when a later page fails. Page 1 is requested once, from
                // initJoinData.
                pageNum++;
                network_selectAiChatHistoryList(pageNum);
            }
        });
        // The first load asks for page 1, which replaces the list instead of inserting above it.
        network_selectAiChatHistoryList(pageNum);
    }

    @Override
    protected void initListener() {
        img_unity_ai_dialog_back.setOnClickListener(this);
        tv_dialog_unity_ai_delete.setOnClickListener(this);
        tv_dialog_memories.setOnClickListener(this);
        adapterAiAllMessage.setSelectedListener(new Adapter_Ai_AllMessage.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object searchBean, boolean isOnFocus) {
                // isOnFocus is the record's state before the tap: true means it was selected and
                // is now being deselected.
                AiDialog aiDialog = (AiDialog) searchBean;
                if(aiDialog != null){
                    // A null recordType counts as 0, which is in neither capped group, so such
                    // records are selected with no limit.
                    int recordType = aiDialog.getRecordType() == null ? 0 : aiDialog.getRecordType();
                    LogManager.i("选中状态== " + isOnFocus);
                    if(isOnFocus){
                        // position indexes aiDialogArrayList directly, which holds because that
                        // same list is the adapter's data.
                        aiDialogArrayList.get(position).setOnFocus(false);
                        aiDialogIdList.remove(aiDialog);
                        if(recordType == 1 || recordType == 3){
                            aiDialogIdListMy.remove(aiDialog);
                        }
                        if(recordType == 2){
                            aiDialogIdListVc.remove(aiDialog);
                        }
                    }else {
                        LogManager.i("我的和事件" + aiDialogIdListMy.size());
                        LogManager.i("vc" + aiDialogIdListVc.size());
                        if(recordType == 1 || recordType == 3){
                            // Example: with five type 1 or type 3 records already chosen, a sixth
                            // shows the limit toast and returns before its focus flag or
                            // aiDialogIdList changes, while type 2 records can still be added up
                            // to their own five.
                            if(aiDialogIdListMy.size()<5){
                                aiDialogIdListMy.add(aiDialog);
                            }else {
                                ToastUtil.toastLongMessage("拍摄对话数量超过上限啦");
                                return false;
                            }
                        }
                        if(recordType == 2){
                            if(aiDialogIdListVc.size()<5){
                                aiDialogIdListVc.add(aiDialog);
                            }else
                            {
                                ToastUtil.toastLongMessage("拍摄对话数量超过上限啦");
                                return false;
                            }
                        }
                        // Reached only after the cap checks pass, so the focus flag and
                        // aiDialogIdList stay in step with the group lists.
                        aiDialogArrayList.get(position).setOnFocus(true);
                        LogManager.i("执行了后续");
                        aiDialogIdList.add(aiDialog);
                    }
                    // Redraws the whole list so the changed check state shows.
                    adapterAiAllMessage.notifyDataSetChanged();
                    LogManager.i("要删除的对话id== " + aiDialogIdList.size());
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if(vid == R.id.img_unity_ai_dialog_back){
            if (callback != null) {
                callback.onDismiss();
            }
            dismiss();
        }else if( vid == R.id.tv_dialog_memories ){
            if(isShowChekBox){
                isShowChekBox = false;
                tv_dialog_memories.setText("生成回忆动画");
                dialog_img_clean_all.setVisibility(View.GONE);
                tv_dialog_unity_ai_delete.setVisibility(View.INVISIBLE);
            }else {
                isShowChekBox = true;
                tv_dialog_memories.setText("退出");
                dialog_img_clean_all.setVisibility(View.VISIBLE);
                tv_dialog_unity_ai_delete.setVisibility(View.VISIBLE);
            }
            // Every toggle, in or out, starts from an empty selection with no focused rows, so
            // earlier choices do not carry into the next session.
            this.aiDialogIdList.clear();
            this.aiDialogIdListHis.clear();
            this.aiDialogIdListMy.clear();
            this.aiDialogIdListVc.clear();
            for (int i = 0; i < aiDialogArrayList.size(); i++) {
                aiDialogArrayList.get(i).setOnFocus(false);
            }
            adapterAiAllMessage.setSelectCheckBox(isShowChekBox);
        }else if( vid == R.id.tv_dialog_unity_ai_delete ){
            // Ids are read from aiDialogIdList in selection order and appended to
            // aiDialogIdListHis, and that list goes to onCompleted before the dialog closes.
            if(aiDialogIdList != null && aiDialogIdList.size()>0){
                for (int i = 0; i <aiDialogIdList.size() ; i++) {
                    aiDialogIdListHis.add(aiDialogIdList.get(i).getAvatarAiChatHistoryId());
                }
                if (callback != null) {
                    callback.onCompleted(aiDialogIdListHis);
                }
                dismiss();
            }else{
                ToastUtil.toastLongMessage("请选择要删除的对话");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press closes the dialog; held-key repeats fall through to
        // the base handler.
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
     * Optional listener; every use checks it for null, so the dialog still closes without one.
     */
    private OnSelectCompletedCallback callback;

    //在各类代码处改变接口实现内容
    public interface OnSelectCompletedCallback {
        //完成
        void onCompleted(List<Long> prompt);
        void onDismiss();
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public Dialog_Unity_Ai_GenerateMemories setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }



    /**
     * Stops both the refresh and the load-more indicators; called at the end of success, failure
     * and timeout so a pull does not stay spinning.
     */
    private void clearLoadingStatus() {
        if (smart_event != null) {
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }


    /**
     * 获取Ai对话记录列表
     */
    private void network_selectAiChatHistoryList(int pageNum) {
        Network_SelectAiChatHistoryList requestObject = new Network_SelectAiChatHistoryList();
        // Without a role the request goes out with no role id set.
        if(aiRoleList != null){
            requestObject.setAvatarRoleId(aiRoleList.getAvatarRoleId());
        }
        requestObject.setPageNum(pageNum);
        // Fifteen records per page, the most one request can add.
        requestObject.setPageSize(15);
        RequestManager.getInstance().requestListDataByGet(mCtx, requestObject, AiDialog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseObject, Object objectRequest, String returnCodeInternal) {
                // Response data is serialized back to JSON and parsed as a list of AiDialog; an
                // empty result adds nothing.
                aiDialogs = JSON.parseArray(JSON.toJSONString(responseObject.getData()),AiDialog.class);
                if (aiDialogArrayList == null) {
                    aiDialogArrayList = new ArrayList<>();
                } else {
                    // Page 1 replaces what is shown, while later pages keep it.
                    if (pageNum <= 1) {
                        if (aiDialogArrayList.size()>0) {
                            aiDialogArrayList.clear();
                        }
                    }
                }
                if (aiDialogs != null && aiDialogs.size()>0) {
                    if (pageNum <= 1) {
                        aiDialogArrayList.addAll(aiDialogs);
                    }else {
                        // A later page is inserted at index 0, above the rows already shown: with
                        // 15 shown and 15 loaded, the new rows take positions 0 to 14 and the
                        // earlier ones move to 15 to 29.
                        aiDialogArrayList.addAll(0,aiDialogs);
                    }
                }
                if (aiDialogArrayList != null) {
                    adapterAiAllMessage.setData(aiDialogArrayList);
                    //滚动到底部
                    if (pageNum <= 1) {
                        LogManager.i("定位首次" + (aiDialogArrayList.size() - 1));
                        // For page 1 the list jumps to its last row, and half a second later the
                        // outer scroll view is also scrolled to its bottom so the last rows end in
                        // view.
                        dialog_rec_MessageList.scrollToPosition(aiDialogArrayList.size() - 1);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipe_target.fullScroll(View.FOCUS_DOWN);
                            }

                        },500);
                    }else {//刷新之后 对条数做处理
                        // Only requests that add more than five rows move the outer scroll view,
                        // after the same 500 ms delay.
                        if (aiDialogs != null && aiDialogs.size() > 5) {
                            new Handler().postDelayed(new Runnable() {
                                private int y;
                                @Override
                                public void run() {
                                    // The offset follows the size of the new page: 15 gives y
                                    // 2000, 10 to 14 gives 1000, and 6 to 9 gives 500, since the
                                    // outer check already excludes five or fewer.
                                    if (aiDialogs.size() >= 15) {
                                        y = 2000;
                                    } else if (aiDialogs.size() >= 10) {
                                        y = 1000;
                                    } else if (aiDialogs.size() >= 5) {
                                        y = 500;
                                    } else if (aiDialogs.size() >= 2) {
                                        y = 0;
                                    }
                                    swipe_target.scrollTo(0, y);
                                }
                            },500);
                        }
                    }
                }
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseObject, Object objectRequest, String returnCodeInternal) {
                if (pageNum > 1) {
                    // The parameter shadows the field, hence the qualified assignment; setting the
                    // field to the failed page minus one makes the next pull ask for that same
                    // page again.
                    Dialog_Unity_Ai_GenerateMemories.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // A timeout is handled the same way as a failure.
                if (pageNum > 1) {
                    Dialog_Unity_Ai_GenerateMemories.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }
        }, true, true, true);
    }

}
