/*
 * Shows a full-width bottom sheet for a one-to-one chat with report, block-toggle, extra-action
 * and cancel rows, and forwards each tap to a single AllSo listener before dismissing itself. When
 * the data hook runs, it asks the server for the block state toward userId, stores the reply in
 * bizStatus and relabels the block row. A tap on the block row passes that stored value back to
 * the caller. initListener uses the views found in initView, so those lookups must happen first.
 * The listener is read only at tap time, so setAllSoClick may be called any time before a tap.
 */
package com.calnonor.app.ui.conversation.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PiaFriendRoomList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindImBlacklist;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * 单聊对话框
 */
public class Dialog_Comment_Modelling extends Base_Dialog implements View.OnClickListener {


    /**
     * Used to inflate the layout, to read the screen width and as the context handed to the
     * network request.
     */
    private final Context mCtx;
    private final String userId;

    private RelativeLayout rl_comment;
    private RelativeLayout rl_dialog_cancel;
    private RelativeLayout rl_addvselection;
    private RelativeLayout rl_add_selectd;

    private AppCompatTextView tv_content;
    private AppCompatTextView tv_addvselection;
    private AppCompatTextView tv_add_selectd;


    public Dialog_Comment_Modelling(Context context, String userId) {
        super(context, R.style.dialog_Transparent);
        mCtx = context;
        this.userId = userId;
    }

    @Override
    protected void setContentLayout() {
        // Inflating with a null parent drops the root's layout params, so the width is set on the
        // window below instead.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_comment_modelling, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams ws = window.getAttributes();
        // The width equals the full screen width in pixels, so the sheet spans edge to edge at the
        // bottom; the height is left as the window attributes had it.
        ws.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(ws);
        // Cancelable, so the back key closes the sheet without calling any AllSo method; only the
        // cancel row reports onCancel.
        this.setCancelable(true);
    }


    @Override
    protected void initView() {
        rl_comment = findViewById(R.id.rl_comment);
        rl_dialog_cancel = findViewById(R.id.rl_dialog_cancel);
        rl_addvselection = findViewById(R.id.rl_addvselection);
        rl_add_selectd = findViewById(R.id.rl_add_selectd);
        tv_content = findViewById(R.id.tv_content);
        tv_addvselection = findViewById(R.id.tv_addvselection);
        tv_add_selectd = findViewById(R.id.tv_add_selectd);
    }

    @Override
    protected void initData() {
        // The block label is filled in asynchronously; until a successful reply arrives, bizStatus
        // stays 0.
        network_findImBlacklist(userId);
    }

    @Override
    protected void initListener() {
        rl_comment.setOnClickListener(this);
        rl_add_selectd.setOnClickListener(this);
        rl_addvselection.setOnClickListener(this);
        rl_dialog_cancel.setOnClickListener(this);
        // The text view gets its own listener as well as its row, so a tap on the text is routed
        // to the same case as a tap on the row.
        tv_addvselection.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addvselection:
            case R.id.rl_addvselection:
                // Passes the last server status (20, 10, or 0 if no reply has arrived yet) and
                // leaves the caller to interpret it; dismiss runs whether or not a listener is
                // set.
                if (mAllsohClick != null) {
                    mAllsohClick.onClick(bizStatus);
                }
                dismiss();
                break;
            case R.id.rl_comment:
                // 举报
                if (mAllsohClick != null) {
                    mAllsohClick.onClickReport();
                }
                dismiss();
                break;
            case R.id.rl_add_selectd:
                // 加选
                if (mAllsohClick != null) {
                    mAllsohClick.onClickPage();
                }
                dismiss();
                break;
            case R.id.rl_dialog_cancel:
                // 取消
                if (mAllsohClick != null) {
                    mAllsohClick.onCancel();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Zero until a successful reply. A value other than 20 or 10 leaves the label untouched but is
     * still passed through onClick.
     */
    private int bizStatus;
    // 是否拉黑 20 拉黑 10 取消拉黑
    private void network_findImBlacklist(String userId) {
        Network_FindImBlacklist imBlacklist = new Network_FindImBlacklist();

        // userId must parse as a decimal long, otherwise parseLong throws NumberFormatException
        // before any request is sent.
        imBlacklist.setToUserId(Long.parseLong(userId));
        RequestManager.getInstance().requestComDataByGet(mCtx, imBlacklist, Entity_PiaFriendRoomList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object CustomModel, String Json) {
                bizStatus = (int) response_jsonModel.getData();
                // Non-positive replies do not change the label; for example, a reply of 20 sets
                // the text to 拉黑 and 10 sets 取消拉黑.
                if(bizStatus > 0){
                    if(bizStatus == 20){
                        tv_addvselection.setText("拉黑");
                    }else if(bizStatus == 10){
                        tv_addvselection.setText("取消拉黑");
                    }
                }

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object CusModel, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * One callback set for all four rows: onClick receives bizStatus from the block row, and the
     * other three methods carry no data.
     */
    public interface AllSo {

        void onClick(int type);

        void onCancel();

        void onClickReport();

        void onClickPage();
    }

    private AllSo mAllsohClick;

    /**
     * Replaces any earlier listener; with null, every tap only dismisses the sheet.
     */
    public void setAllSoClick(AllSo photographClick) {
        this.mAllsohClick = photographClick;
    }


}
