/*
 * Builds a fixed-width confirm dialog that shows a title, a round head image, an optional cover
 * image, a name, a content line and a sharing sentence built around userName, with up to two
 * buttons. The constructors only store values. onCreate then inflates the layout. init sets button
 * visibility and cancelability from the type code, initData fills the views and loads images with
 * Glide, and initListener routes both buttons to onClick. A button tap runs the matching
 * ClickListener method, if there is one, and then dismiss, which runs DismissCallback.onDismiss
 * when a callback was given.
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

public class Detail_AndSocial_ConfirmDialog extends Dialog implements View.OnClickListener {

    private Context mContext = null;
    /**
     * Holds the type code given to the constructor. The -1 is only the field default, since every
     * constructor overwrites it before init reads it.
     */
    private int currentState = -1;

    /**
     * 只展示，没有任何操作按钮
     */
    public static final int READONLY = 0x111;

    public static final int DIALOG_SIMPLE = 0x112;
    /**
     * 确认按钮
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
    /**
     * Shows the content with only the left button, which takes the single-button background, and
     * gives the content area a top-corner background.
     */
    public static final int DIALOG_CLOSE_NO_TITLE = 0x118;

    /**
     * These three codes have no case in init, so they fall to the default branch: no buttons and
     * not cancelable. For example, type 0x119 shows content only and closes only when code calls
     * dismiss.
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
    private TextView tv_name = null;
    private LinearLayout ll_content = null;
    private TextView tvContent = null;
    private TextView tv_sharecentent = null;
    private Button btnLeft = null;
    private Button btnRight = null;
    /**
     * Only the second and third constructors set these. With the first constructor all three stay
     * null, so the name view shows an empty string.
     */
    private String imgurl, name, cover;
    private View_SimpleRoundImageView img_cover;
    /**
     * 按钮监听接口
     */
    private ClickListener clickListenerInterface = null;
    /**
     * Only the first constructor sets this, so dialogs built with the other two constructors call
     * no callback when they close.
     */
    private DismissCallback dismissCallback = null;

    /**
     * Left and right button hooks. onClick calls the hook for the tapped button before closing the
     * dialog, and a null listener means the buttons only close it.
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
    public Detail_AndSocial_ConfirmDialog(Context context, int type, String title, final String content, String
            userName, String leftButtonText, String rightButtonText, ClickListener clickListenerInterface,
                                          DismissCallback dismiss) {
        // Only stores values. No views exist yet; they are looked up in init, which runs from
        // onCreate.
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
    public Detail_AndSocial_ConfirmDialog(Context context, int type, String title, String cover, String imgurl,
                                          String name, final String content,
                                          String userName, String leftButtonText, String rightButtonText, ClickListener clickListenerInterface) {
        // Takes the cover, head image and name values but no DismissCallback. Closing this
        // instance therefore calls nothing, and only button taps reach the ClickListener.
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
    public Detail_AndSocial_ConfirmDialog(Context context, int type, String title, String imgurl,
                                          String name, final String content,
                                          String userName, String leftButtonText, String rightButtonText) {
        // No listener, cover or callback is set here, so both buttons only close the
        // dialog.
        super(context, R.style.dialog_Transparent);
        this.mContext = context;
        this.imgurl = imgurl;
        this.name = name;
        currentState = type;
        this.mTitle = title;
        this.mContent = content;
        this.userName = userName;
        this.mLeftButtonText = leftButtonText;
        this.mRightButtonText = rightButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, so the inflater does not apply the root's own
        // size attributes. The window width set at the end of init decides the width instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.detail_andsocial_confirm_layout, null);
        this.setContentView(view);
        // Order matters: init must find the views before initData writes into them, and
        // initListener needs the buttons that init found.
        init(view);
        initData();
        initListener();
    }

    /**
     * Field names do not all match the ids they are bound to. tv_name is bound to tv_content, and
     * tvContent to empowerDialog_constraint.
     */
    public void init(View view) {
        tvTitle = view.findViewById(R.id.empowerDialog_title);
        friends_headImg = view.findViewById(R.id.friends_headImg);
        img_cover = view.findViewById(R.id.img_cover);
        tv_name = view.findViewById(R.id.tv_content);
        ll_content = view.findViewById(R.id.customdialog_ll_content);
        tvContent = view.findViewById(R.id.empowerDialog_constraint);
        btnLeft = view.findViewById(R.id.customDialog_button_left);
        btnRight = view.findViewById(R.id.customDialog_button_right);
        tv_sharecentent = view.findViewById(R.id.tv_sharecentent);
        // The type decides which buttons show, their backgrounds, and whether the back key or an
        // outside tap can close the dialog. DIALOG_CONFIRM and DIALOG_CONFIRM_NO_TITLE get
        // identical setup here.
        switch (currentState) {
            case READONLY:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                setCancelable(false);
                break;

            // Only the right button shows. Its text still comes from mRightButtonText and falls
            // back to the CANCEL string when that is null or empty.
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

            // Shows content only, left aligned. This is the one no-button type that can be closed
            // by back or an outside tap, since READONLY and the default branch are not cancelable.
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

            // Same two buttons as DIALOG_CONFIRM, but the user has to tap one of them to leave.
            case DIALOG_CONFIRM_NO_TITLE_LOCKED:
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
                setCancelable(false);
                break;

            // Here the left button is the single action, so a tap triggers doLeftJob and the
            // button keeps the CONFIRM fallback text.
            case DIALOG_CLOSE_NO_TITLE:
                ll_content.setBackgroundResource(R.drawable.customdialog_btn_top_conor);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_simple);
                btnRight.setVisibility(View.GONE);
                tvContent.setGravity(Gravity.LEFT);
                setCancelable(false);
                break;

            default:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                setCancelable(false);

                break;

        }
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 80 percent of the screen width in pixels, truncated by the cast. A 1080 px
        // wide screen gives 864, and a 1079 px one gives 863.
        layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);
    }

    /**
     * Returns the dialog itself so the call can be chained onto the constructor.
     */
    public Detail_AndSocial_ConfirmDialog setTextGrivate(int gravity) {
        this.textContextViewGrivate = gravity;
        return this;
    }

    private void initData() {
        // A null or empty title becomes an empty string, and the title view stays visible either
        // way.
        tvTitle.setText((null != mTitle && !"".equals(mTitle)) ? mTitle : "");
        // tvContent shows the name value, while tv_name below shows the content.
        tvContent.setText(name != null ? name : "");
        // Concatenating with an empty string turns a null mContent into the text null instead of
        // throwing.
        tv_name.setText(mContent + "");
        // userName is inserted as given, so a null userName also appears as null inside the
        // sentence.
        tv_sharecentent.setText("分享给你 " + userName + " 的作品，一起来看看吧");

        // The head image is requested whatever imgurl holds. The default head icon shows while
        // loading and on failure.
        Glide.with(mContext).load(imgurl).placeholder(R.drawable.icon_default_headicon).error(R.drawable
                .icon_default_headicon).into(friends_headImg);
        // The cover is loaded only when StringUtil.isLegalLink accepts it. Otherwise img_cover
        // keeps what the layout gives it.
        if (StringUtil.isLegalLink(cover)) {
            Glide.with(mContext).load(cover).placeholder(R.drawable.icon_default_headicon).error(R
                    .drawable.icon_default_headicon).into(img_cover);
        }

        // Null or empty button text falls back to the CONFIRM string on the left and CANCEL on the
        // right.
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
        // Dispatches by view id, so only the two buttons wired in initListener act here. The
        // listener runs while the dialog is still showing, and dismiss follows it.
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
     * The base dismiss runs first and then the callback, so the callback sees the dialog already
     * closed. Both button taps go through this method.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

}
