/*
 * A bottom dialog offering three labelled choices plus cancel, labelled by strings given to the
 * constructor. Tapping a choice row passes that row's label to the callback registered for it.
 * Every row, cancel included, then dismisses the dialog whether or not a callback was set. The
 * four callbacks are optional and are set through their setters at any time before the tap.
 */
package com.calnonor.app.ui.moderator.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Vlog_Details_Delete extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private RelativeLayout rl_dialog_photograph, rl_dialog_album, rl_dialog_cancel, rl_dialog_my;
    private AllSo mAllsohClick;
    private MutualClick mMutualClick;
    private MyClick mMylClick;
    private CancelClick mCancelClick;
    private AppCompatTextView tv_content, tv_content1, tv_content2;
    /**
     * Labels for the three choice rows; each is also the value reported when its row is tapped.
     */
    private final String content, content1, content2;


    /**
     * content2 must be non-null, because initView calls equals on it.
     */
    public Dialog_Vlog_Details_Delete(Context context, String content, String content1, String content2) {
        super(context, R.style.dialog_Transparent);
        this.mCtx = context;
        this.content = content;
        this.content1 = content1;
        this.content2 = content2;
    }


    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_vlog_details_delete, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Width spans the screen, and the height is left as the layout and theme give it.
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        // Back and outside taps do not close the dialog; only a tap on one of the four rows does.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        rl_dialog_photograph = findViewById(R.id.rl_dialog_photograph);
        rl_dialog_album = findViewById(R.id.rl_dialog_album);
        rl_dialog_cancel = findViewById(R.id.rl_dialog_cancel);
        rl_dialog_my = findViewById(R.id.rl_dialog_my);
        tv_content = findViewById(R.id.tv_content);
        tv_content1 = findViewById(R.id.tv_content1);
        tv_content2 = findViewById(R.id.tv_content2);
        // A third label of exactly 删除 gets a separate text color; any other label uses the regular
        // one.
        if (content2.equals("删除")) {
            tv_content2.setTextColor(Color.parseColor("#FF4646"));
        } else {
            tv_content2.setTextColor(Color.parseColor("#2B2B2B"));
        }
        tv_content.setText(content);
        tv_content1.setText(content1);
        tv_content2.setText(content2);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        rl_dialog_photograph.setOnClickListener(this);
        rl_dialog_album.setOnClickListener(this);
        rl_dialog_cancel.setOnClickListener(this);
        rl_dialog_my.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each row reports one constructor label: rl_dialog_photograph reports content,
            // rl_dialog_album reports content1, and rl_dialog_my reports content2.
            case R.id.rl_dialog_photograph://所有可见
                if (mAllsohClick != null) {
                    mAllsohClick.onClick(content);
                }
                // The callback runs before dismiss, so it runs while the dialog is still showing.
                dismiss();
                break;
            case R.id.rl_dialog_album://互相关注
                if (mMutualClick != null) {
                    mMutualClick.onClick(content1);
                }
                dismiss();
                break;
            case R.id.rl_dialog_my://仅自己可见
                if (mMylClick != null) {
                    mMylClick.onClick(content2);
                }
                dismiss();
                break;
            case R.id.rl_dialog_cancel://取消
                if (mCancelClick != null) {
                    // Cancel reports no label.
                    mCancelClick.onClick();
                }
                dismiss();
                break;
        }
    }


    //所有看见
    public interface AllSo {
        void onClick(String content);
    }

    //互相关注
    public interface MutualClick {
        void onClick(String content);
    }

    //仅自己可见
    public interface MyClick {
        void onClick(String content);
    }

    //取消
    public interface CancelClick {
        void onClick();
    }

    //所有看见
    public void setAllSoClick(AllSo photographClick) {
        // Any of these callbacks may stay null; a row without one only dismisses the dialog.
        this.mAllsohClick = photographClick;
    }

    // 互相关注
    public void setMutualsoClick(MutualClick mutualClick) {
        this.mMutualClick = mutualClick;
    }

    //仅自己可见
    public void setMyClick(MyClick myClick) {
        this.mMylClick = myClick;
    }

    //取消
    public void setCancelClick(CancelClick cancelClick) {
        this.mCancelClick = cancelClick;
    }
}
