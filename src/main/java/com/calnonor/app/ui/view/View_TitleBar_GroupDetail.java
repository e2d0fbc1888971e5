/*
 * Group-detail title bar inflated into this RelativeLayout, with a back button, a title, a more
 * button and a share area. init wires the three tappable views to onClick, which dispatches by
 * view ID to whichever listener has been registered through the setters. The title starts as the
 * app name until setTitleText replaces it. The share area can be shown or hidden with
 * isVisibility, or reached directly through its getter.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;

/**
 * <p>
 * 群详情标题栏
 * </p>
 */
public class View_TitleBar_GroupDetail extends RelativeLayout implements View.OnClickListener
{
    // ===========================================================
    // Fields
    // ===========================================================
    private AppCompatImageView btn_groupDetail_goBack; // 返回按钮
    private AppCompatTextView tv_groupDetail_title;// 标题文本内容
    private AppCompatImageView btn_groupDetail_more;//更多
    private LinearLayout btn_groupDetail_share;

    /**
     * Any listener may stay null; onClick checks each before calling, so taps made before a setter
     * runs are ignored.
     */
    private GoBackListener goBackListener = null;
    private MoreListener moreListener = null;
    private ShareListener mShareListener = null;
    private final Context mCtx;
    /**
     * Returns the share container so callers can work on it directly; its clicks still go through
     * onClick.
     */
    public LinearLayout getBtn_groupDetail_share() {return btn_groupDetail_share;}

    // ===========================================================
    // Constructors
    // ===========================================================
    public View_TitleBar_GroupDetail(Context context)
    {
        super(context);
        mCtx = context;
        init(context, null);
    }

    public View_TitleBar_GroupDetail(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mCtx = context;
        init(context, attrs);
    }

    public View_TitleBar_GroupDetail(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mCtx = context;
        init(context, attrs);
    }

    // ===========================================================
    // Methods
    // ===========================================================
    private void init(final Context context, AttributeSet attrs)
    {
        // Inflation must come first so the findViewById lookups below can find the layout's
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_titlebar_groupdetail, this, true); // this指标题栏实例
        this.btn_groupDetail_goBack = findViewById(R.id.btn_groupDetail_goBack);
        this.tv_groupDetail_title = findViewById(R.id.tv_groupDetail_title);
        this.btn_groupDetail_more = findViewById(R.id.btn_groupDetail_more);
        this.btn_groupDetail_share = findViewById(R.id.btn_groupDetail_share);
        setTitleText(getResources().getString(R.string.app_name)); // 默认标题文本内容
        this.btn_groupDetail_goBack.setOnClickListener(this);
        this.btn_groupDetail_more.setOnClickListener(this);
        this.btn_groupDetail_share.setOnClickListener(this);
    }
    /**
     * true shows the share area; false uses GONE, so it also gives up its space in the layout.
     */
    public void isVisibility(boolean status){
         if(status){
             btn_groupDetail_share.setVisibility(VISIBLE);
         }else{
             btn_groupDetail_share.setVisibility(GONE);
         }
    }

    @Override
    public void onClick(View v)
    {
        // The back and more listeners are separate interfaces with the same method name, so the
        // view ID alone decides which one is called.
        switch(v.getId())
        {
            case R.id.btn_groupDetail_goBack:
                if(this.goBackListener != null) this.goBackListener.onClicked();
                break;
            case R.id.btn_groupDetail_more:
                if(this.moreListener != null) this.moreListener.onClicked();
                break;
            case R.id.btn_groupDetail_share:
                if (mShareListener !=null){mShareListener.onShareClick();}
                break;
            default:
                break;
        }
    }

    public void setGoBackListener(GoBackListener goBackListener)
    {
        this.goBackListener = goBackListener;
    }

    public void setMoreListener(MoreListener moreListener)
    {
        this.moreListener = moreListener;
    }
    /**
     * A disabled button produces no clicks, so moreListener is not called while it is disabled.
     */
    public void setMoreBtnEnable(boolean isEnable) {
        this.btn_groupDetail_more.setEnabled(isEnable);
    }

    public void setTitleText(String titleText)
    {
        this.tv_groupDetail_title.setText(titleText);
    }

    /**
     * Passing null stops share taps from being forwarded.
     */
    public void setShareListener(ShareListener shareListener) {
        mShareListener = shareListener;
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================
    public interface ShareListener {
        void onShareClick();
    }
    public interface GoBackListener
    {
        void onClicked();
    }
    public interface MoreListener
    {
        void onClicked();
    }

}
