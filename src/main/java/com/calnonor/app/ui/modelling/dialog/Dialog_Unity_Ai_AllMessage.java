/*
 * Shows a full-screen dialog with a user's chat history for one AI role, a QR code built from that
 * role and user, and ways to delete picked messages or clear the whole history. initView sets up
 * the pull-to-refresh list and adapter that initData and initListener then use, so initView must
 * run first. Pulling the header raises pageNum and puts older messages above the current ones, and
 * a failed load lowers it again. Deleting or clearing posts to the server, then a separate page-1
 * fetch refills the shared aiDialogArrayList and passes it to the OnSelectCompletedCallback. The
 * dialog never closes itself: the back icon and the back and search keys only call onDismiss on
 * that callback.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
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
import com.calnonor.app.datamodel.AiDelHistory;
import com.calnonor.app.datamodel.AiDialog;
import com.calnonor.app.datamodel.AvatarModifyAiSuitResponse;
import com.calnonor.app.datamodel.Entity_AiRoleList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.FendChatBots;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ClearAiChat;
import com.calnonor.app.networkutils.networkmodel.Network_DelAiChatHistory;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiChatHistoryList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.unity.room.adapter.Adapter_Ai_AllMessage;
import com.calnonor.app.ui.view.View_CustomScrollView;
import com.calnonor.app.utils.QRCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * AI房间的所有消息内容
 */

public class Dialog_Unity_Ai_AllMessage extends Base_Dialog implements View.OnClickListener {

    /**
     * Used to inflate the layout, read display metrics and build every network request.
     */
    private final Context mCtx;
    /**
     * Pull-to-refresh wrapper around the list. Its header pull loads the next older page, and
     * clearLoadingStatus stops its animations after each load.
     */
    private SmartRefreshLayout smart_event;
    private RecyclerView dialog_rec_MessageList;
    private LinearLayoutManager mLayoutManager;
    private Adapter_Ai_AllMessage adapterAiAllMessage;
    private final Entity_AiRoleList aiRoleList;
    private AppCompatImageView img_unity_ai_dialog_back, dialog_img_clean_all, dialog_img_code;
    private AppCompatTextView tv_dialog_exit_delete, tv_dialog_unity_ai_delete, tv_dialog_messageName;
    /**
     * Outer scroll view around the list. It is scrolled to the bottom after the first page and
     * pushed down by a fixed offset after older pages are inserted.
     */
    private View_CustomScrollView swipe_target;
    /**
     * Starts at 1, is raised by pulling the header, lowered again if that load fails, and reset
     * to 1 after a delete.
     */
    private int pageNum = 1;
    /**
     * True while delete mode shows checkboxes. The delete toggle flips it, and a successful delete
     * sets it back to false.
     */
    boolean isShowChekBox;
    /**
     * aiDialogArrayList holds every loaded message in display order, with older pages added at the
     * top. aiDialogs holds only the last 15-item page, and the delayed scroll task reads it when
     * it runs.
     */
    private List<AiDialog> aiDialogArrayList = new ArrayList<>(), aiDialogs = new ArrayList<>();
    /**
     * Request payload built from the selection when delete is pressed. It is emptied after every
     * delete attempt and on every mode toggle, so a retry rebuilds it without duplicates.
     */
    private final List<AiDelHistory> aiDialogIdListHis = new ArrayList<>();
    /**
     * Messages currently ticked for deletion. Items leave through List.remove(Object), so matching
     * follows AiDialog.equals.
     */
    private final List<AiDialog> aiDialogIdList = new ArrayList<>();
    private OnSelectCompletedCallback callback;

    /**
     * onCompleted receives the list refilled after a delete or a full clear. onDismiss is how the
     * dialog asks its owner to close it.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(List<AiDialog> aiDialogList);

        void onDismiss();
    }

    /**
     * Only stores the role and context. Views and data are set up later by the base dialog's
     * hooks, which need aiRoleList to already be set.
     */
    public Dialog_Unity_Ai_AllMessage(Context context, Entity_AiRoleList aiRoleList) {
        super(context, R.style.dialogNormalDark);
        this.aiRoleList = aiRoleList;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View layout = inflater.inflate(R.layout.dialog_unity_ai_all_message, null);
        setContentView(layout);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // A factor of 1.0 makes the window as large as the screen; for example, a 1080 by 2340
        // display gives a 1080 by 2340 window.
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.height = (int) (dm.heightPixels * 1.0);
        lp.dimAmount = 0.3f;
        dialogWindow.setAttributes(lp);
        // Back presses do not cancel the dialog; onKeyDown sends them to the callback instead.
        this.setCancelable(false);
    }

    @Override
    protected void initView() {
        smart_event = findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_event.setEnableScrollContentWhenLoaded(false);
        // SmartRefreshLayout treats this as the share of the header height that must be pulled, so
        // a short pull starts a refresh.
        smart_event.setHeaderTriggerRate(0.1f);
        dialog_rec_MessageList = findViewById(R.id.dialog_rec_MessageList);
        swipe_target = findViewById(R.id.swipe_target);
        // Vertical and not reversed, so index 0 is at the top. That is why older pages are
        // inserted at index 0.
        mLayoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        dialog_rec_MessageList.setLayoutManager(mLayoutManager);
        adapterAiAllMessage = new Adapter_Ai_AllMessage(mCtx);
        dialog_rec_MessageList.setAdapter(adapterAiAllMessage);

        img_unity_ai_dialog_back = findViewById(R.id.img_unity_ai_dialog_back);
        tv_dialog_exit_delete = findViewById(R.id.tv_dialog_exit_delete);
        tv_dialog_unity_ai_delete = findViewById(R.id.tv_dialog_unity_ai_delete);
        dialog_img_clean_all = findViewById(R.id.dialog_img_clean_all);
        dialog_img_code = findViewById(R.id.dialog_img_code);
        tv_dialog_messageName = findViewById(R.id.tv_dialog_messageName);
    }

    @Override
    protected void initData() {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        Bitmap logoBitmap = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.share_code_logo);
        // Encodes the share address with the role id and the current user id into an 800 by 800
        // black-on-white QR bitmap with the logo overlaid. This reads the user entity from the
        // application at that moment.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap("http://share.example/htm/qrShareQQ.htm?avatarRoleId=" + aiRoleList.getAvatarRoleId() + "&userId=" + userEntity.getUserId(), 800, 800, "UTF-8", "L", "1", Color.BLACK, Color.WHITE, logoBitmap, 0.2F);
        dialog_img_code.setImageBitmap(bitmap);
        tv_dialog_messageName.setText(aiRoleList.getRoleName() + "的二维码");
        initJoinData();
    }

    /**
     * The refresh listener increments pageNum before requesting. For example, pageNum 1 becomes 2
     * and page 2 is fetched; if that fails, the request's own handlers set it back to 1.
     */
    private void initJoinData() {
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum++;
                network_selectAiChatHistoryList(pageNum);
            }
        });
        // First load, with pageNum still 1, so the list is replaced and scrolled to the newest
        // message.
        network_selectAiChatHistoryList(pageNum);
    }

    @Override
    protected void initListener() {
        img_unity_ai_dialog_back.setOnClickListener(this);
        tv_dialog_exit_delete.setOnClickListener(this);
        tv_dialog_unity_ai_delete.setOnClickListener(this);
        dialog_img_clean_all.setOnClickListener(this);

        // isOnFocus is the item's state before the tap, so true means un-tick. The item at
        // position in aiDialogArrayList is flipped and added to or removed from aiDialogIdList, so
        // both stay in step. The listener always returns false.
        adapterAiAllMessage.setSelectedListener(new Adapter_Ai_AllMessage.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object object, boolean isOnFocus) {
                AiDialog aiDialog = (AiDialog) object;
                if (aiDialog != null) {
                    LogManager.i("选中状态== " + isOnFocus);
                    if (isOnFocus) {
                        aiDialogArrayList.get(position).setOnFocus(false);
                        aiDialogIdList.remove(aiDialog);
                    } else {
                        aiDialogArrayList.get(position).setOnFocus(true);
                        aiDialogIdList.add(aiDialog);
                    }
                    // Redraws every row so the changed checkbox state shows.
                    adapterAiAllMessage.notifyDataSetChanged();
                    LogManager.i("要删除的对话id== " + aiDialogIdList.size());
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Asks the owner to close. If no callback was set, the tap does nothing.
            case R.id.img_unity_ai_dialog_back:
                if (callback != null) {
                    callback.onDismiss();
                }
                break;
            // Entering or leaving delete mode clears both selection lists and un-ticks every
            // loaded item, so each mode change starts with nothing selected.
            case R.id.tv_dialog_exit_delete:
                if (isShowChekBox) {
                    isShowChekBox = false;
                    tv_dialog_exit_delete.setText("删除");
                    tv_dialog_unity_ai_delete.setVisibility(View.INVISIBLE);
                } else {
                    isShowChekBox = true;
                    tv_dialog_exit_delete.setText("退出删除");
                    tv_dialog_unity_ai_delete.setVisibility(View.VISIBLE);
                }
                aiDialogIdList.clear();
                aiDialogIdListHis.clear();
                for (int i = 0; i < aiDialogArrayList.size(); i++) {
                    aiDialogArrayList.get(i).setOnFocus(false);
                }
                adapterAiAllMessage.setSelectCheckBox(isShowChekBox);
                break;
            case R.id.tv_dialog_unity_ai_delete:
                // Only the history id and type of each selected dialog go to the server.
                // aiDialogIdListHis is emptied again once the delete succeeds or fails.
                if (aiDialogIdList != null && aiDialogIdList.size() > 0) {
                    for (int i = 0; i < aiDialogIdList.size(); i++) {
                        AiDelHistory aiDialog = new AiDelHistory();
                        aiDialog.setAvatarAiChatHistoryId(aiDialogIdList.get(i).getAvatarAiChatHistoryId());
                        aiDialog.setType(aiDialogIdList.get(i).getType());
                        aiDialogIdListHis.add(aiDialog);
                    }
                    network_delAiChatHistory(aiDialogIdListHis);
                } else {
                    // Pressing delete with nothing ticked sends no request and only shows a hint.
                    ToastUtil.toastLongMessage("请选择要删除的对话");
                }
                break;
            // Asks for confirmation first. The right button runs network_clearAiChat, and the left
            // button only closes the prompt.
            case R.id.dialog_img_clean_all:
                ConfirmDialog dialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "记忆删除后，该VC与你的历史聊天全部清空，与该VC的聊天记忆回到初始状态，但好感度不会减少。", "再想想", "清除记忆", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
                        network_clearAiChat();
                    }

                    @Override
                    public void doLeftJob() {

                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press counts (repeat count 0). Both it and the search key are
        // consumed with true, and every other key goes to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (callback != null) {
                callback.onDismiss();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            if (callback != null) {
                callback.onDismiss();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns this so the callback can be set in the same chain as the constructor.
     */
    public Dialog_Unity_Ai_AllMessage setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Stops both the refresh and load-more animations. The null check covers calls made before
     * initView has found the layout.
     */
    private void clearLoadingStatus() {
        if (smart_event != null) {
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }

    /**
     * 分页查询用户与Ai角色的会话消息
     */
    private void network_selectAiChatHistoryList(int pagenum) {
        // Builds a 15-item page request for this role. If aiRoleList is null, no role id is set on
        // the request.
        Network_SelectAiChatHistoryList networkSelectAiChatHistoryList = new Network_SelectAiChatHistoryList();
        if (aiRoleList != null) {
            networkSelectAiChatHistoryList.setAvatarRoleId(aiRoleList.getAvatarRoleId());
        }
        networkSelectAiChatHistoryList.setPageNum(pagenum);
        networkSelectAiChatHistoryList.setPageSize(15);
        RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectAiChatHistoryList, AiDialog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The response data is written back to JSON and parsed as a list of AiDialog. It
                // is kept in the field so the delayed scroll task can read its size.
                aiDialogs = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AiDialog.class);
                if (aiDialogArrayList == null) {
                    aiDialogArrayList = new ArrayList<>();
                } else if (pagenum <= 1 && aiDialogArrayList.size() > 0) {
                    aiDialogArrayList.clear();
                }
                if (aiDialogs != null && aiDialogs.size() > 0) {
                    if (pagenum <= 1) {
                        aiDialogArrayList.addAll(aiDialogs);
                    } else {
                        aiDialogArrayList.addAll(0, aiDialogs);
                    }
                }

                if (aiDialogArrayList != null) {
                    adapterAiAllMessage.setData(aiDialogArrayList);
                    if (pagenum <= 1) {
                        LogManager.i("定位首次" + (aiDialogArrayList.size() - 1));
                        // On the first page, scrolls to the last index, which is the newest
                        // message; for example, 15 items gives position 14. Because the list sits
                        // inside swipe_target, that outer view is then scrolled to the bottom 500
                        // ms later, once layout has settled.
                        dialog_rec_MessageList.scrollToPosition(aiDialogArrayList.size() - 1);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipe_target.fullScroll(View.FOCUS_DOWN);
                            }
                        }, 500L);
                    } else {
                        // Only pages of more than 5 items move the view. The task picks 2000 px
                        // for 15 or more, 1000 for 10 to 14, and 500 for 6 to 9. It reads the
                        // aiDialogs field when it runs, so a newer response arriving within those
                        // 500 ms changes the size it uses.
                        if (aiDialogs != null && aiDialogs.size() > 5) {
                            // 较早的消息插入顶部后，按加载条数大致保持滚动位置
                            new Handler().postDelayed(new Runnable() {
                                private int y;

                                @Override
                                public void run() {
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
                            }, 500L);
                        }

                    }
                }
                // Every successful response ends the loading animation, even when the page was
                // empty.
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Lowers pageNum only if this request is still the latest page. For example, a
                // failed page 3 while pageNum is 3 sets it to 2, but a late failure for page 2
                // after pageNum has reached 3 leaves it unchanged.
                if (pagenum > 1 && pagenum == pageNum) {
                    pageNum--;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // The same rollback for a timeout, so the next pull asks for the same page again.
                if (pagenum > 1 && pagenum == pageNum) {
                    pageNum--;
                }
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 删除AI对话
     */
    private void network_delAiChatHistory(List<AiDelHistory> listId) {
        // Posts only the history id and type of each picked message, as gathered in onClick.
        Network_DelAiChatHistory networkDelAiChatHistory = new Network_DelAiChatHistory();
        networkDelAiChatHistory.setAiDelHistoryList(listId);
        RequestManager.getInstance().requestComDataByPost(mCtx, networkDelAiChatHistory, AvatarModifyAiSuitResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // After a delete, page 1 is fetched again after 300 ms for this list. A
                // separate page-1 refresh of up to 50 items goes to the callback.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        network_selectAiChatHistoryList(pageNum);
                    }
                }, 300L);
                // Leaves delete mode the same way the toggle does, so the checkboxes disappear and
                // no selection remains.
                isShowChekBox = false;
                tv_dialog_exit_delete.setText("删除");
                tv_dialog_unity_ai_delete.setVisibility(View.INVISIBLE);
                aiDialogIdList.clear();
                aiDialogIdListHis.clear();
                adapterAiAllMessage.setSelectCheckBox(isShowChekBox);
                LogManager.i("删除的内容== " + aiDialogArrayList.size());
                // Also fetches 50 items for the callback, alongside the 15-item reload that
                // refills this dialog's own list.
                network_selectAiChatHistoryListRefresh(1);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Only the payload is cleared. The selection and delete mode stay, so pressing
                // delete again rebuilds the payload from aiDialogIdList.
                aiDialogIdListHis.clear();
            }

            @Override
            public void onTimeOut() {
                aiDialogIdListHis.clear();
            }
        }, false, true, true);
    }

    /**
     * 对话刷新
     */
    private void network_selectAiChatHistoryListRefresh(int pagenum) {
        // Fetches up to 50 items of the given page (callers pass 1) and replaces aiDialogArrayList
        // completely, without calling the adapter itself. The local aiDialogs shadows the field,
        // so a pending scroll task is not affected.
        Network_SelectAiChatHistoryList networkSelectAiChatHistoryList = new Network_SelectAiChatHistoryList();
        if (aiRoleList != null) {
            networkSelectAiChatHistoryList.setAvatarRoleId(aiRoleList.getAvatarRoleId());
        }
        networkSelectAiChatHistoryList.setPageNum(pagenum);
        networkSelectAiChatHistoryList.setPageSize(50);
        LogManager.i("聊天页面== " + pagenum);
        RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectAiChatHistoryList, AiDialog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                List<AiDialog> aiDialogs = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AiDialog.class);
                if (aiDialogArrayList == null) {
                    aiDialogArrayList = new ArrayList<>();
                } else {
                    // The list is always emptied first, so a null or empty response leaves it
                    // empty before it is passed on.
                    aiDialogArrayList.clear();
                }
                if (aiDialogs != null && aiDialogs.size() > 0) {
                    aiDialogArrayList.addAll(aiDialogs);
                }
                // The callback gets this dialog's own list object, so anything the receiver
                // changes in it also changes aiDialogArrayList.
                if (aiDialogArrayList != null && callback != null) {
                    callback.onCompleted(aiDialogArrayList);
                }
            }

            // A failed or timed-out refresh is ignored and the callback is not called.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 清理AI对话历史记录
     */
    private void network_clearAiChat() {
        // Asks the server to clear all history for this role. If aiRoleList is null, no role id is
        // sent.
        Network_ClearAiChat networkClearAiChat = new Network_ClearAiChat();
        if (aiRoleList != null) {
            networkClearAiChat.setAvatarRoleId(aiRoleList.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(mCtx, networkClearAiChat, FendChatBots.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // On success, the local list and adapter are emptied right away. Then the 50-item
                // refresh passes whatever the server still holds to the callback, and a notice is
                // shown whose buttons only close it.
                aiDialogArrayList.clear();
                adapterAiAllMessage.setData(aiDialogArrayList);
                network_selectAiChatHistoryListRefresh(1);
                ConfirmDialog dialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "VC的记忆已被清除，你们可以重新开始了。", "再想想", "确认", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {

                    }

                    @Override
                    public void doRightJob() {
                    }
                });
                dialog.show();
            }

            // Failures and timeouts show nothing and leave the list unchanged.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


}
