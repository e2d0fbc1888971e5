/*
 * Bottom sheet showing a script's details, with buttons for fast join, create room and cancel, and
 * a description that expands and collapses. The only value it reports is the script id given to
 * the constructor. Each of the three buttons calls OnSelectCompletedCallback with its action code
 * (0 fast join, 1 create room, 3 cancel) and that id, then dismisses. The back key does not close
 * it, so these buttons are how the user leaves from the UI. initView attaches the role-list
 * adapter to its RecyclerView and hides the role section and the bottom button bar.
 */
package com.calnonor.app.ui.piascript.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.adapter.Adapter_Dialog_Script_RoleList;
import com.calnonor.app.ui.piascript.view.Utils;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

/**
 * 剧本详情Dialog
 */

public class Dialog_Room_Script_Details extends Base_Dialog implements View.OnClickListener {

    private AppCompatImageView dialog_img_script_details;
    private AppCompatTextView tv_dialog_script_details_name, tv_dialog_script_details_author_name,
            dialog_tv_CreateRoom, tv_dialog_script_details_remark, tv_dialog_cancel, dialog_tv_script_fast_join,
            tv_item_pia_script_label_name, tv_item_pia_script_label_number, tv_item_pia_script_label_level, tv_dialog_script_details_fraction,
            tv_item_pia_script_label;
    private View_CustomRoundHeadView CRHV_personalFrag_headImg;
    private AppCompatImageView img_dialog_script_details_Star1, img_dialog_script_details_Star2, img_dialog_script_details_Star3,
            img_dialog_script_details_Star4;
    private RecyclerView dialog_script_details_role;
    private LinearLayout ll_dialog_script_Details_BottomClick;
    private RelativeLayout rl_dialog_script_Details_role_List;


    private Adapter_Dialog_Script_RoleList adapterDialogScriptRoleList;
    private OnSelectCompletedCallback callback;

    private final Context mCtx;
    /**
     * Script id passed back unchanged in every callback; no click changes it.
     */
    private final long piaDramaId;
    /**
     * Full description text handed to Utils.toggleEllipsize each time the description is toggled.
     */
    private String dramaDetail;


    public Dialog_Room_Script_Details(Context context, long piaDrama) {
        super(context, R.style.dialog_Translucent);
        this.piaDramaId = piaDrama;
        this.mCtx = context;
    }

    /**
     * True while the description shows all its lines, false while it is limited to two. It starts
     * collapsed and flips on each tap of the description.
     */
    private boolean isExpandDescripe = false;

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_script_details, null));
        //设置宽度全屏
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕解析度
        lp.width = (int) (d.widthPixels * 1.0); // 宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
        // Because the back key is ignored, the type 3 callback from the cancel button is how the
        // caller learns the user closed the sheet.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
        dialog_img_script_details = findViewById(R.id.dialog_img_script_details);
        tv_dialog_script_details_name = findViewById(R.id.tv_dialog_script_details_name);
        tv_dialog_script_details_author_name = findViewById(R.id.tv_dialog_script_details_author_name);
        dialog_tv_CreateRoom = findViewById(R.id.dialog_tv_CreateRoom);
        dialog_script_details_role = findViewById(R.id.dialog_script_details_role);
        dialog_tv_script_fast_join = findViewById(R.id.dialog_tv_script_fast_join);

        tv_dialog_script_details_remark = findViewById(R.id.tv_dialog_script_details_remark);
        tv_item_pia_script_label_name = findViewById(R.id.tv_item_pia_script_label_name);
        tv_item_pia_script_label_number = findViewById(R.id.tv_item_pia_script_label_number);
        tv_item_pia_script_label_level = findViewById(R.id.tv_item_pia_script_label_level);
        tv_dialog_script_details_fraction = findViewById(R.id.tv_dialog_script_details_fraction);

        img_dialog_script_details_Star1 = findViewById(R.id.img_dialog_script_details_Star1);
        img_dialog_script_details_Star2 = findViewById(R.id.img_dialog_script_details_Star2);
        img_dialog_script_details_Star3 = findViewById(R.id.img_dialog_script_details_Star3);
        img_dialog_script_details_Star4 = findViewById(R.id.img_dialog_script_details_Star4);

        CRHV_personalFrag_headImg = findViewById(R.id.CRHV_personalFrag_headImg);

        tv_item_pia_script_label = findViewById(R.id.tv_item_pia_script_label);

        rl_dialog_script_Details_role_List = findViewById(R.id.rl_dialog_script_Details_role_List);
        ll_dialog_script_Details_BottomClick = findViewById(R.id.ll_dialog_script_Details_BottomClick);


        adapterDialogScriptRoleList = new Adapter_Dialog_Script_RoleList(mCtx);
        dialog_script_details_role.setAdapter(adapterDialogScriptRoleList);

        // Both sections start GONE, so the sheet first opens without the role list and without the
        // bottom action bar.
        rl_dialog_script_Details_role_List.setVisibility(View.GONE);
        ll_dialog_script_Details_BottomClick.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tv_dialog_cancel.setOnClickListener(this);
        dialog_tv_CreateRoom.setOnClickListener(this);
        dialog_tv_script_fast_join.setOnClickListener(this);
        tv_dialog_script_details_remark.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //取消
            case R.id.tv_dialog_cancel:
                if (callback != null) {
                    // Cancel still reports, with type 3, so the caller can tell a deliberate close
                    // from the other two actions.
                    callback.onCompleted(3, this.piaDramaId);
                }
                dismiss();
                break;
            //创建房间
            case R.id.dialog_tv_CreateRoom:
                if (callback != null) {
                    callback.onCompleted(1, this.piaDramaId);
                }
                dismiss();
                break;
            //快速加入
            case R.id.dialog_tv_script_fast_join:
                if (callback != null) {
                    callback.onCompleted(0, this.piaDramaId);
                }
                dismiss();
                break;
            case R.id.tv_dialog_script_details_remark:
                // Works in two steps. First it flips the state and sets the TextView's max lines;
                // then it picks the label and line count for the new state and lets
                // Utils.toggleEllipsize redraw the text with that label. Example: tapping a
                // collapsed description sets maxLines to Integer.MAX_VALUE and passes the collapse
                // label with isExpandDescripe true.
                if (isExpandDescripe) {
                    isExpandDescripe = false;
                    tv_dialog_script_details_remark.setMaxLines(2);
                } else {
                    isExpandDescripe = true;
                    tv_dialog_script_details_remark.setMaxLines(Integer.MAX_VALUE);
                }
                // The label and line count default to the collapsed state and are overwritten only
                // when the description is now expanded, so they always match isExpandDescripe.
                String string = "展开";
                int lines = 2;
                if (isExpandDescripe) {
                    string = "收起";
                    lines = Integer.MAX_VALUE;
                }
                Utils.toggleEllipsize(mCtx, tv_dialog_script_details_remark, lines, dramaDetail, string, R.color.color_272E36, isExpandDescripe);
                break;
            default:
                break;
        }
    }


    //对外提俣剧本，选择完成监听
    public Dialog_Room_Script_Details setSelectedCallback(OnSelectCompletedCallback callback) {
        // Returns this for chaining; before a callback is set, the buttons only dismiss and the
        // description only toggles.
        this.callback = callback;
        return this;
    }

    /**
     * 剧本选择完成后对外提供选中数据
     */
    public interface OnSelectCompletedCallback {
        //操作类行：0：快速加入 ； 1：创建房间 3：取消
        void onCompleted(int type, long piaDrama);
    }


}
