/*
 * Title bar for a live-show screen, inflated into this RelativeLayout, with back, message and more
 * buttons, a title, a viewer count and a message-count badge. Two styled attributes are read at
 * construction: a background colour and whether the message button appears. The message flag also
 * decides whether setMsgCount touches the badge at all. Taps reach onClick, which dispatches by
 * view ID to listeners registered through the setters, and the back button first tries to hide the
 * soft keyboard. A back key press handled by this view also notifies the back listener.
 */
package com.calnonor.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calnonor.app.R;

/**
 * <p>
 * 竞演直播标题栏
 * </p>
 */
public class View_TitleBar_RivalShow extends RelativeLayout implements View.OnClickListener {

    private final Context mCtx;
    private AppCompatImageView img_TBRS_msg;
    private AppCompatImageView img_TBRS_goBackBtn; // 返回按钮
    private AppCompatTextView tv_TBRS_titleContent;// 标题文本内容
    private AppCompatTextView tv_TBRS_viewerCount;//观众数量
    private AppCompatTextView tv_TBRS_msgCount; //消息数量
    private AppCompatImageView img_TBRS_more;//更多操作

    private TBRS_GoBackListener goBackListener = null;
    private TBRS_MsgListener msgListener = null;
    private TBRS_MoreListener moreListener = null;

    private boolean bolIfLogin; //是否登录
    private int bgColor = 0; // 标题栏背景
    /**
     * Fixed at construction from the styled attribute; when false the message button stays hidden
     * and setMsgCount does nothing.
     */
    private boolean isShowMsg = false;//是否显示消息按钮

    private String str_shareIcon;//分享的图标
    private String str_shareUrl;//分享的链接
    private String str_shareTitle;//分享的标题
    private String str_shareContent;//分享的内容

    public View_TitleBar_RivalShow(Context context) {
        super(context);
        mCtx = context;
        init(context, null);
    }

    public View_TitleBar_RivalShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx = context;
        init(context, attrs);
    }

    public View_TitleBar_RivalShow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx = context;
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_titlebar_rivalshow, this, true); // this指标题栏实例
        this.img_TBRS_goBackBtn = findViewById(R.id.img_TBRS_goBackBtn);
        this.tv_TBRS_titleContent = findViewById(R.id.tv_TBRS_titleContent);
        this.tv_TBRS_viewerCount = findViewById(R.id.tv_TBRS_viewerCount);
        this.img_TBRS_msg = findViewById(R.id.img_TBRS_msg);
        this.tv_TBRS_msgCount = findViewById(R.id.tv_TBRS_msgCount);
        this.img_TBRS_more = findViewById(R.id.img_TBRS_more);
        // Attributes are read by position within View_RivalShow_TitleBar, so reordering that
        // styleable changes which value lands in which field; recycle must follow once reading is
        // done.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.View_RivalShow_TitleBar);
        // 索引0：背景色，索引1：是否显示消息按钮
        this.bgColor = a.getColor(0, ContextCompat.getColor(getContext(), R.color.default_color_0D));
        this.isShowMsg = a.getBoolean(1, false);
        a.recycle();

        setTitleText(getResources().getString(R.string.app_name)); // 默认标题文本内容
        this.img_TBRS_goBackBtn.setOnClickListener(this);
        this.img_TBRS_msg.setOnClickListener(this);
        this.img_TBRS_more.setOnClickListener(this);
        if (isShowMsg) {
            this.img_TBRS_msg.setVisibility(View.VISIBLE); // 显示消息按钮
        } else {
            this.img_TBRS_msg.setVisibility(View.GONE);
        }
        // The badge stays hidden until setMsgCount receives a positive count.
        this.tv_TBRS_msgCount.setVisibility(View.GONE); //默认消息数量内容
    }

    public void setTitleText(String titleText) {
        this.tv_TBRS_titleContent.setText(titleText);
    }

    public void setViewerCount(int viewerCount) {
        // Prefixes the number with a fixed label; for example, 120 shows "观众 120".
        this.tv_TBRS_viewerCount.setText("观众 " + viewerCount);
    }

    /**
     * Worked examples: 0 or -3 hides the badge, 42 shows "42", and 150 shows "99+".
     */
    public void setMsgCount(int msgCount) {

        if (isShowMsg) {
            if (msgCount <= 0) {
                //消息数量等于0  隐藏控件
                this.tv_TBRS_msgCount.setVisibility(View.GONE);
            } else if (msgCount > 99) {
                //1-99 正常显示  >99  99+
                this.tv_TBRS_msgCount.setVisibility(View.VISIBLE);
                this.tv_TBRS_msgCount.setText("99+");

            } else {
                this.tv_TBRS_msgCount.setVisibility(View.VISIBLE);
                this.tv_TBRS_msgCount.setText("" + msgCount);
            }
        }
    }

    /**
     * false uses GONE, so the back button also gives up its layout space.
     */
    public void isEnabledGoBack(boolean on_off) {
        if (on_off) {
            this.img_TBRS_goBackBtn.setVisibility(View.VISIBLE);
        } else {
            this.img_TBRS_goBackBtn.setVisibility(View.GONE);
        }
    }

    public void setGoBackBtnListener(TBRS_GoBackListener listener) {
        this.goBackListener = listener;
    }

    public void setMSGListener(TBRS_MsgListener listener) {
        this.msgListener = listener;
    }

    public void setMOREListener(TBRS_MoreListener listener) {
        this.moreListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key notifies the same listener as the back button, but the event still goes on
        // to super, so it is not reported as consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCtx != null && goBackListener != null) {
                goBackListener.clickedClose();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_TBRS_goBackBtn:
                //返回按键
                try {
                    // The cast to Activity and the focus lookup run inside try, so a failure only
                    // prints the trace and the back listener below is still called.
                    InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when some view in the activity holds focus,
                    // because its window token is required.
                    if (imm != null && ((Activity) mCtx).getCurrentFocus() != null) {
                        imm.hideSoftInputFromWindow(((Activity) mCtx).getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (this.goBackListener != null) {
                    this.goBackListener.clickedClose();
                }
                break;

            case R.id.img_TBRS_msg:
                //消息记录
                if (this.msgListener != null) this.msgListener.onClicked();
                break;

            case R.id.img_TBRS_more:
                //更多
                if (this.moreListener != null) this.moreListener.onClicked();
                break;
            default:
                break;
        }
    }

    /**
     * Called for back button taps and also for back key presses received by this view.
     */
    public interface TBRS_GoBackListener {
        void clickedClose();
    }

    public interface TBRS_MsgListener {
        void onClicked();
    }

    public interface TBRS_MoreListener {
        void onClicked();
    }
}
