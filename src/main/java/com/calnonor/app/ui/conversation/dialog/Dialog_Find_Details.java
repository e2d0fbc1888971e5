/*
 * Shows a full-width sheet anchored at the bottom of the screen. It has up to four action rows
 * plus a cancel row, and each action row is labelled with one of the four constructor strings.
 * initView hides any row whose string is empty. onClick reports the tapped row's string back
 * through a callback, then dismisses. The content, content2 and content3 rows report through
 * AllSo, the content1 row through AgainEdit, and the cancel row through CancelClick. All callbacks
 * are optional and set through setters, which can run any time before the tap.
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
import com.calnonor.app.utils.StringUtil;

public class Dialog_Find_Details extends Base_Dialog implements View.OnClickListener {

    private RelativeLayout rl_comment,rl_dialog_cancel;
    private final Context mCtx;
    private AllSo mAllsohClick;
    private CancelClick mCancelClick;
    private RelativeLayout rl_again_edit_comment,rl_addvselection,rl_add_selectd;
    /**
     * Labels are fixed at construction; content, content2 and content3 must be non-null because
     * initView calls equals on each of them.
     */
    private final String content;
    private final String content1;
    private final String content2;
    private final String content3;
    private AppCompatTextView tv_content,tv_again_edit_content,tv_addvselection,tv_add_selectd;

    public Dialog_Find_Details(Context context, String content, String content1,String content2,String content3) {
        super(context, R.style.dialog_Transparent);
        this.mCtx = context;
        this.content = content;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
    }

    @Override
    protected void setContentLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
        // Inflated with a null parent, so sizing comes from the window attributes set below, not
        // from root layout params.
        View view = layoutInflater.inflate(R.layout.dialog_comment_posts, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Uses the full display width in pixels, so the sheet spans edge to edge; on a
        // 1080-pixel-wide display lp.width becomes 1080.
        lp.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        // Back press or an outside tap can close the sheet without any callback; only the cancel
        // row calls CancelClick.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        // Depends on setContentLayout having set the content view already; otherwise each
        // findViewById here returns null.
        rl_comment = findViewById(R.id.rl_comment);
        rl_again_edit_comment = findViewById(R.id.rl_again_edit_comment);
        rl_dialog_cancel = findViewById(R.id.rl_dialog_cancel);
        rl_addvselection = findViewById(R.id.rl_addvselection);
        rl_add_selectd = findViewById(R.id.rl_add_selectd);
        tv_content = findViewById(R.id.tv_content);
        tv_again_edit_content = findViewById(R.id.tv_again_edit_content);
        tv_addvselection = findViewById(R.id.tv_addvselection);
        tv_add_selectd = findViewById(R.id.tv_add_selectd);
        // An empty label sets the row to GONE rather than INVISIBLE, so the remaining rows close
        // up with no gap.
        if(content3.equals("")){
            rl_add_selectd.setVisibility(View.GONE);
        } else {
            rl_add_selectd.setVisibility(View.VISIBLE);
            tv_add_selectd.setText(content3);
        }
        if(content2.equals("")){
            rl_addvselection.setVisibility(View.GONE);
        } else {
            rl_addvselection.setVisibility(View.VISIBLE);
            tv_addvselection.setText(content2);
        }
        // content1 is checked through StringUtil.isBlank instead of equals, so its row follows
        // that helper's test rather than an exact empty-string match.
        if (StringUtil.isBlank(content1)){
            rl_again_edit_comment.setVisibility(View.GONE);
        } else {
            rl_again_edit_comment.setVisibility(View.VISIBLE);
            tv_again_edit_content.setText(content1);
        }
        if(content.equals("")){
            rl_comment.setVisibility(View.GONE);
        } else {
            rl_comment.setVisibility(View.VISIBLE);
        }
        // Only an exact match on this literal gets the first colour; any other label, including an
        // empty one, gets the second.
        if(content.equals("删除")){
            tv_content.setTextColor(Color.parseColor("#FF4646"));
        } else {
            tv_content.setTextColor(Color.parseColor("#2B2B2B"));
        }
        // The text is set even when rl_comment is GONE, where it has no visible effect.
        tv_content.setText(content);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        rl_comment.setOnClickListener(this);
        rl_again_edit_comment.setOnClickListener(this);
        rl_add_selectd.setOnClickListener(this);
        rl_addvselection.setOnClickListener(this);
        rl_dialog_cancel.setOnClickListener(this);
        // The text view inside the content2 row gets its own listener, and onClick maps both ids
        // to one case, so a tap on either reports content2.
        tv_addvselection.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every case calls its callback first and then dismisses; a missing callback skips only
        // the call, so the sheet still closes.
        switch (v.getId()) {
            case R.id.rl_add_selectd:
                if (mAllsohClick != null) {
                    mAllsohClick.onClick(content3);
                }
                dismiss();
                break;
            case R.id.rl_comment:
                if (mAllsohClick != null) {
                    mAllsohClick.onClick(content);
                }
                dismiss();
                break;
            case R.id.rl_addvselection:
            case R.id.tv_addvselection:
                if (mAllsohClick != null) {
                    mAllsohClick.onClick(content2);
                }
                dismiss();
                break;
            case R.id.rl_again_edit_comment:
                // This row reports through AgainEdit, not AllSo, so a caller that sets only AllSo
                // gets nothing when this row is tapped.
                if (againEdit != null){
                    againEdit.onClick(content1);
                }
                dismiss();
                break;
            case R.id.rl_dialog_cancel:
                if (mCancelClick != null) {
                    mCancelClick.onClick();
                }
                dismiss();
                break;
        }
    }

    private AgainEdit againEdit;

    public void setAgainEdit(AgainEdit againEdit) {
        this.againEdit = againEdit;
    }

    public void setAllSoClick(AllSo photographClick) {
        this.mAllsohClick = photographClick;
    }

    public void setCancelClick(CancelClick cancelClick) {
        this.mCancelClick = cancelClick;
    }

    public interface AllSo {
        void onClick(String content);
    }

    public interface AgainEdit {
        void onClick(String content);
    }

    /**
     * Only onClick is called from this class, but implementers must still supply onBlock.
     */
    public interface CancelClick {
        void onClick();
        void onBlock(String target_u);
    }
}
