/*
 * Shows a non-cancelable bottom sheet with three labelled rows and a cancel row, each wired to its
 * own listener interface. The three constructor strings become the row labels in order, and each
 * listener gets back the label of the row it serves, so the wording can differ from one caller to
 * the next. The third label is colored differently when it is exactly 删除. Because the back key
 * does not close the sheet, it closes only through a row tap, and two of the rows dismiss only
 * when their listener is set.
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

public class Dialog_ConverSation_Setting extends Base_Dialog implements View.OnClickListener {


    private final Context mCtx;
    /**
     * content, content1 and content2 label the photograph, album and my rows in that order;
     * content2 must be non-null because equals is called on it.
     */
    private final String content;
    private final String content1;
    private final String content2;

    private RelativeLayout rl_dialog_photograph;
    private RelativeLayout rl_dialog_album;
    private RelativeLayout rl_dialog_cancel;
    private RelativeLayout rl_dialog_my;

    private AppCompatTextView tv_content;
    private AppCompatTextView tv_content1;
    private AppCompatTextView tv_content2;

    public Dialog_ConverSation_Setting(Context context, String content, String content1, String content2) {
        super(context, R.style.dialog_Transparent);
        mCtx = context;
        this.content = content;
        this.content1 = content1;
        this.content2 = content2;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_conver_setting, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams ws = window.getAttributes();
        ws.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(ws);
        // Not cancelable: the back key does nothing, so a row tap is the only way the sheet
        // closes.
        this.setCancelable(false);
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

        // Only the third row's color depends on its text; the first two keep the layout's colors.
        if(content2.equals("删除")){
            tv_content2.setTextColor(Color.parseColor("#FF4646"));
        }else {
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_dialog_photograph:
                if (mAllsohClick != null) {
                    // Dismisses before calling back, and only when a listener is set; with none,
                    // the tap leaves the sheet open.
                    dismiss();
                    mAllsohClick.onClick(content);
                }
                break;
            case R.id.rl_dialog_album:
                if (mMutualClick != null) {
                    // Here the callback comes first, and dismiss runs even without a listener.
                    mMutualClick.onClick(content1);
                }
                dismiss();
                break;
            case R.id.rl_dialog_cancel:
                if (mCancelClick != null) {
                    // The cancel row always dismisses, which makes it the dependable exit from
                    // this non-cancelable sheet.
                    mCancelClick.onClick();
                }
                dismiss();
                break;
            case R.id.rl_dialog_my:
                if (mMylClick != null) {
                    // Same order as the photograph row: without a listener there is no dismiss.
                    dismiss();
                    mMylClick.onClick(content2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each row has its own single-method interface, so the setters are independent and any of them
     * may be left unset.
     */
    public interface AllSo {
        void onClick(String content);
    }

    private AllSo mAllsohClick;

    public void setAllSoClick(AllSo photographClick) {
        this.mAllsohClick = photographClick;
    }


    public interface MutualClick {
        void onClick(String content);
    }

    private MutualClick mMutualClick;

    public void setMutualsoClick(MutualClick mutualClick) {
        this.mMutualClick = mutualClick;
    }

    public interface MyClick {
        void onClick(String content);
    }

    private MyClick mMylClick;

    public void setMyClick(MyClick myClick) {
        this.mMylClick = myClick;
    }


    public interface CancelClick {
        void onClick();
    }

    private CancelClick mCancelClick;

    /**
     * Replaces any earlier cancel listener; with null, the cancel row only dismisses.
     */
    public void setCancelClick(CancelClick cancelClick) {
        this.mCancelClick = cancelClick;
    }


}
