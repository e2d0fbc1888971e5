/*
 * Builds a fixed-width confirm dialog showing a title, a round head image, an optional cover image
 * and one text line, with up to two buttons chosen by a type code. Construction only stores
 * values. onCreate inflates the layout and then runs init for views, button layout and window
 * width, initData for texts and Glide image loads, and initListener to route both buttons to
 * onClick. A tap calls the matching ClickListener method when one exists and then dismiss, which
 * also calls DismissCallback when the first constructor supplied one.
 */
package com.calnonor.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;

public class Detail_Gif_ConfirmDialog extends Dialog implements View.OnClickListener {

    private Context mContext = null;
    /**
     * Set from the constructor's type argument and read once in init. The -1 default never reaches
     * init, because every constructor assigns it.
     */
    private int currentState = -1;

    /**
     * 只展示，没有任何操作按钮
     */
    public static final int READONLY = 0x111;

    /**
     * 单个确认按钮0x112
     */
    public static final int DIALOG_SIMPLE = 0x112;
    /**
     * 确认按钮和取消按钮
     */
    public static final int DIALOG_CONFIRM = 0x113;
    /**
     * 仅展示内容，不需要回调
     */
    public static final int DIALOG_CLOSE = 0x114;
    /**
     * 无标题确认按钮
     */
    public static final int DIALOG_CONFIRM_NO_TITLE = 0x116;
    /**
     * 无标题上锁按钮
     */
    public static final int DIALOG_CONFIRM_NO_TITLE_LOCKED = 0x117;
    public static final int DIALOG_CLOSE_NO_TITLE = 0x118;

    /**
     * No case in init handles these codes, so they get the default setup: both buttons hidden and
     * not cancelable.
     */
    public static final int DIALOG_CONFIRM_NO_TITLE_RIGHT_RED = 0x119;
    public static final int DIALOG_CONFIRM_TITLE_RIGHT_RED = 0x120;
    public static final int DIALOG_NO_TITLE_CLOSE_RED = 0x121;

    private final String mTitle;//标题
    private final String mContent;//弹框的具体内容
    private String userName;
    private final String mLeftButtonText;//左边按钮的内容
    private final String mRightButtonText;//右边按钮的内容

    private int textContextViewGrivate;
    private TextView tvTitle = null;
    private View_CustomRoundHeadView friends_headImg = null;

    private LinearLayout ll_content = null;
    private TextView tvContent = null;
    private Button btnLeft = null;
    private Button btnRight = null;
    /**
     * Set only by the second and third constructors. With the first constructor name stays null,
     * so the text view falls back to the content.
     */
    private String imgurl, name, cover;
    private View_SimpleRoundImageView img_cover;
    /**
     * 按钮监听接口
     */
    private ClickListener clickListenerInterface = null;
    /**
     * Assigned only in the first constructor, and called from dismiss after the base class has
     * closed the dialog.
     */
    private DismissCallback dismissCallback = null;

    /**
     * onClick calls doLeftJob or doRightJob for the tapped button and then closes the dialog
     * whether or not a listener exists.
     */
    public interface ClickListener {
        void doLeftJob();

        void doRightJob();
    }

    public interface DismissCallback {
        /**
         * 对话框在消失的时候
         */
        void onDismiss();
    }

    /**
     * @param context
     * @param type
     * @param title                  文案标题
     * @param content                文案内容
     * @param leftButtonText         左边按钮文案
     * @param rightButtonText        右边按钮文案
     * @param clickListenerInterface
     */
    public Detail_Gif_ConfirmDialog(Context context, int type, String title, final String content, String
            userName, String leftButtonText, String rightButtonText, ClickListener clickListenerInterface,
                                    DismissCallback dismiss) {
        // Keeps the values until onCreate. This constructor gives no image or name, only content
        // and callbacks.
        super(context, R.style.dialog_Transparent);
        this.mContext = context;
        currentState = type;
        this.mTitle = title;
        this.mContent = content;
        this.userName = userName;
        this.mLeftButtonText = leftButtonText;
        this.mRightButtonText = rightButtonText;
        this.clickListenerInterface = clickListenerInterface;
        this.dismissCallback = dismiss;
    }

    /**
     * @param context
     * @param type
     * @param title                  文案标题
     * @param content                文案内容
     * @param leftButtonText         左边按钮文案
     * @param rightButtonText        右边按钮文案
     * @param clickListenerInterface
     */
    public Detail_Gif_ConfirmDialog(Context context, int type, String title, String cover, String imgurl,
                                    String name, final String content,
                                    String userName, String leftButtonText, String rightButtonText, ClickListener clickListenerInterface) {
        // Adds the cover and head image but no DismissCallback, so closing runs no callback.
        super(context, R.style.dialog_Transparent);
        this.mContext = context;
        this.cover = cover;
        this.imgurl = imgurl;
        this.name = name;
        currentState = type;
        this.mTitle = title;
        this.mContent = content;
        this.userName = userName;
        this.mLeftButtonText = leftButtonText;
        this.mRightButtonText = rightButtonText;
        this.clickListenerInterface = clickListenerInterface;

    }

    /**
     * @param context
     * @param type
     * @param title
     * @param content
     * @param leftButtonText
     * @param rightButtonText
     */
    public Detail_Gif_ConfirmDialog(Context context, int type, String title, String imgurl,
                                    String name, final String content,
                                    String userName, String leftButtonText, String rightButtonText) {
        // Leaves clickListenerInterface, dismissCallback, cover and userName unset, so a tap does
        // nothing but close the dialog.
        super(context, R.style.dialog_Transparent);
        this.mContext = context;
        this.imgurl = imgurl;
        this.name = name;
        currentState = type;
        this.mTitle = title;
        this.mContent = content;
        this.mLeftButtonText = leftButtonText;
        this.mRightButtonText = rightButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the gif layout. The root is inflated without a parent, so its width comes from the
        // window settings in init.
        View view = LayoutInflater.from(mContext).inflate(R.layout.detail_gif_confirm_layout, null);
        this.setContentView(view);
        // init has to run first, because initData and initListener use the views it finds.
        init(view);
        initData();
        initListener();
    }

    public void init(View view) {
        tvTitle = view.findViewById(R.id.empowerDialog_title);
        friends_headImg = view.findViewById(R.id.friends_headImg);
        img_cover = view.findViewById(R.id.img_cover);
        ll_content = view.findViewById(R.id.customdialog_ll_content);
        tvContent = view.findViewById(R.id.empowerDialog_constraint);
        btnLeft = view.findViewById(R.id.customDialog_button_left);
        btnRight = view.findViewById(R.id.customDialog_button_right);
        // Maps the type to visible buttons, their backgrounds and cancelability. DIALOG_CONFIRM
        // and DIALOG_CONFIRM_NO_TITLE are set up the same way.
        switch (currentState) {
            case READONLY:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                setCancelable(false);
                break;

            // The single visible button is the right one, so its label falls back to the CANCEL
            // string and a tap calls doRightJob.
            case DIALOG_SIMPLE:
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_simple);
                btnLeft.setVisibility(View.GONE);
                setCancelable(false);
                break;

            case DIALOG_CONFIRM:
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
                setCancelable(true);
                break;

            // With no buttons, this type is cancelable so that back or an outside tap can close
            // it.
            case DIALOG_CLOSE:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                tvContent.setGravity(Gravity.LEFT);
                setCancelable(true);
                break;

            case DIALOG_CONFIRM_NO_TITLE:
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
                setCancelable(true);
                break;

            // Both buttons show, but cancelability is off, so only a button tap or code can close
            // it.
            case DIALOG_CONFIRM_NO_TITLE_LOCKED:
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
                setCancelable(false);
                break;

            // The left button acts alone here with the single-button background, and the content
            // is left aligned.
            case DIALOG_CLOSE_NO_TITLE:
                ll_content.setBackgroundResource(R.drawable.customdialog_btn_top_conor);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_simple);
                btnRight.setVisibility(View.GONE);
                tvContent.setGravity(Gravity.LEFT);
                setCancelable(false);
                break;

            // Used for READONLY-like display of any unhandled code, such as 0x120: no buttons, not
            // cancelable.
            default:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                setCancelable(false);
                break;

        }
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Sets the window to 0.8 of the screen width, truncated. For example, 720 px gives 576.
        layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);
    }

    /**
     * Stores the value and returns this for chaining.
     */
    public Detail_Gif_ConfirmDialog setTextGrivate(int gravity) {
        this.textContextViewGrivate = gravity;
        return this;
    }

    private void initData() {
        // Shows an empty title when mTitle is null or empty.
        tvTitle.setText((null != mTitle && !"".equals(mTitle)) ? mTitle : "");
        // Prefers name, then content, then an empty string. With the first constructor name is
        // null, so the content shows; with the others a non-null name hides the content.
        tvContent.setText(null != name ? name : (null != mContent ? mContent : ""));
        // Placeholder and error both use the default head icon, so a failed load still leaves an
        // image.
        Glide.with(mContext).load(imgurl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(friends_headImg);
        // The cover load depends on StringUtil.isLegalLink accepting the cover string.
        if (StringUtil.isLegalLink(cover)) {
            Glide.with(mContext).load(cover).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_cover);
        }

        // Empty or null labels fall back to CONFIRM on the left and CANCEL on the right.
        btnLeft.setText((null != mLeftButtonText && !"".equals(mLeftButtonText)) ? mLeftButtonText : mContext
                .getResources().getString(R.string.CONFIRM));
        btnRight.setText((null != mRightButtonText && !"".equals(mRightButtonText)) ? mRightButtonText : mContext
                .getResources().getString(R.string.CANCEL));
    }

    private void initListener() {
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    /**
     * @see android.view.View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View v) {
        // The ClickListener hook runs before dismiss, so it runs while the dialog is still open.
        switch (v.getId()) {
            case R.id.customDialog_button_left:
                if (null != clickListenerInterface) {
                    clickListenerInterface.doLeftJob();
                }
                dismiss();
                break;
            case R.id.customDialog_button_right:
                if (null != clickListenerInterface) {
                    clickListenerInterface.doRightJob();
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Closes through the base class first, then tells dismissCallback. Button taps reach this too.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

}
