/*
 * Builds a bottom sheet of up to four action rows, labelled from the constructor strings, plus a
 * cancel row, and reports which label was tapped. An empty string hides its row, so callers choose
 * which actions appear, and the primary label gets a separate color when it reads exactly 删除. Taps
 * on the primary, second and third rows all go to one AllSo listener with that row's label. The
 * re-edit row goes to AgainEdit and cancel goes to CancelClick, each followed by dismiss. Every
 * listener is optional and is read only at tap time.
 */
package com.calnonor.app.ui.conversation.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * 私聊对话框
 */
public class Dialog_Comment_Posts extends Base_Dialog implements View.OnClickListener {


    private final Context mCtx;
    /**
     * Label for the primary row; it is also the value passed to AllSo when that row is tapped.
     */
    private final String content;
    private final String content1;//【重写编辑】
    private final String content2;
    private final String content3;

    private RelativeLayout rl_comment;
    private RelativeLayout rl_again_edit_comment;
    private RelativeLayout rl_dialog_cancel;
    private RelativeLayout rl_addvselection;
    private RelativeLayout rl_add_selectd;

    private AppCompatTextView tv_content;
    private AppCompatTextView tv_again_edit_content;
    private AppCompatTextView tv_addvselection;
    private AppCompatTextView tv_add_selectd;


    public Dialog_Comment_Posts(Context context, String content, String content1, String content2, String content3) {
        super(context, R.style.dialog_Transparent);
        mCtx = context;
        this.content = content;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_comment_posts, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams ws = window.getAttributes();
        ws.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(ws);
        // Cancelable, so the back key closes the sheet without calling CancelClick.
        this.setCancelable(true);
    }


    @Override
    protected void initView() {
        rl_comment = findViewById(R.id.rl_comment);
        rl_again_edit_comment = findViewById(R.id.rl_again_edit_comment);
        rl_dialog_cancel = findViewById(R.id.rl_dialog_cancel);
        rl_addvselection = findViewById(R.id.rl_addvselection);
        rl_add_selectd = findViewById(R.id.rl_add_selectd);
        tv_content = findViewById(R.id.tv_content);
        tv_again_edit_content = findViewById(R.id.tv_again_edit_content);
        tv_addvselection = findViewById(R.id.tv_addvselection);
        tv_add_selectd = findViewById(R.id.tv_add_selectd);


        // All four strings must be non-null because equals is called on each. An empty string
        // hides the matching row, and any other value becomes its label.
        if (content3.equals("")) {
            rl_add_selectd.setVisibility(View.GONE);
        } else {
            rl_add_selectd.setVisibility(View.VISIBLE);
            tv_add_selectd.setText(content3);
        }

        if (content2.equals("")) {
            rl_addvselection.setVisibility(View.GONE);
        } else {
            rl_addvselection.setVisibility(View.VISIBLE);
            tv_addvselection.setText(content2);
        }

        if (content1.equals("")) {
            rl_again_edit_comment.setVisibility(View.GONE);
        } else {
            rl_again_edit_comment.setVisibility(View.VISIBLE);
            tv_again_edit_content.setText(content1);
        }
        // Unlike the other rows, the primary row's text and color are set below even when the row
        // is hidden, because those steps run unconditionally.
        if (content.equals("")) {
            rl_comment.setVisibility(View.GONE);
        } else {
            rl_comment.setVisibility(View.VISIBLE);
        }

        // Exact match only: a label such as 删除评论 gets the default color.
        if (content.equals("删除")) {
            tv_content.setTextColor(Color.parseColor("#FF4646"));
        } else {
            tv_content.setTextColor(Color.parseColor("#2B2B2B"));
        }

        // The text is set after the color so that both come from the same content value.
        tv_content.setText(content);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Listeners are attached to hidden rows too; a GONE view receives no taps, so hiding a row
        // is enough to disable it.
        rl_comment.setOnClickListener(this);
        rl_again_edit_comment.setOnClickListener(this);
        rl_add_selectd.setOnClickListener(this);
        rl_addvselection.setOnClickListener(this);
        rl_dialog_cancel.setOnClickListener(this);
        tv_addvselection.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_comment:
                // Three rows share this listener and it receives only the label, so the listener
                // can tell the actions apart only by comparing strings, for example 删除 from the
                // primary row.
                if (mAllsohClick != null) {
                    mAllsohClick.onClick(content);
                }
                dismiss();
                break;
            // tv_addvselection has its own listener, so a tap on that text view lands here too and
            // reports content2, as a tap elsewhere in its row does.
            case R.id.rl_addvselection:
            case R.id.tv_addvselection:
                if (mAllsohClick != null) {
                    mAllsohClick.onClick(content2);
                }
                dismiss();
                break;
            case R.id.rl_again_edit_comment:
                // 重写编辑
                if (againEdit != null) {
                    againEdit.onClick(content1);
                }
                dismiss();
                break;
            case R.id.rl_add_selectd:
                // 加选
                if (mAllsohClick != null) {
                    mAllsohClick.onClick(content3);
                }
                dismiss();
                break;
            case R.id.rl_dialog_cancel:
                // 取消
                if (mCancelClick != null) {
                    // Only onClick of CancelClick is reached from this row.
                    mCancelClick.onClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * One listener shared by the primary, second and third rows, told apart only by the label
     * string.
     */
    public interface AllSo {
        void onClick(String content);
    }

    public interface CancelClick {

        void onClick();

        void onBlock(String uid);
    }

    private CancelClick mCancelClick;

    /**
     * Replaces any earlier cancel listener; with null, the cancel row only dismisses.
     */
    public void setCancelClick(CancelClick cancelClick) {
        this.mCancelClick = cancelClick;
    }

    private AllSo mAllsohClick;

    public void setAllSoClick(AllSo photographClick) {
        this.mAllsohClick = photographClick;
    }

    public interface AgainEdit {
        boolean onClick(String content);
    }

    private AgainEdit againEdit;

    /**
     * Replaces any earlier re-edit listener; with null, the re-edit row only dismisses.
     */
    public void setAgainEdit(AgainEdit againEdit) {
        this.againEdit = againEdit;
    }


}
