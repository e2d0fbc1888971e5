/*
 * Shows a share-confirmation dialog with a title, a cover image, an avatar, two text lines, a
 * fixed share sentence built from the user name, and up to two buttons. The constructors only
 * store their arguments in fields. On first show, onCreate inflates the layout and then runs init,
 * initData and initListener in that order. init binds the views, sets how the buttons look for the
 * chosen mode and sets cancelability. initData fills in texts and images, and initListener
 * attaches clicks, so both depend on the views init binds. A button click runs the matching
 * ClickListener method and then dismiss, whose override notifies the DismissCallback.
 */
package com.calnonor.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

public class Detail_Subject_ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * Mode codes for currentState, chosen by the caller and read only by the switch in init. Codes
     * that have no case there, such as the three RED variants, fall to its default branch.
     */
    public static final int READONLY = 0x111;
    public static final int DIALOG_SIMPLE = 0x112;
    public static final int DIALOG_CONFIRM = 0x113;
    public static final int DIALOG_CLOSE = 0x114;
    public static final int DIALOG_CONFIRM_NO_TITLE = 0x116;
    public static final int DIALOG_CONFIRM_NO_TITLE_LOCKED = 0x117;
    public static final int DIALOG_CLOSE_NO_TITLE = 0x118;
    public static final int DIALOG_CONFIRM_NO_TITLE_RIGHT_RED = 0x119;
    public static final int DIALOG_CONFIRM_TITLE_RIGHT_RED = 0x120;
    public static final int DIALOG_NO_TITLE_CLOSE_RED = 0x121;

    private Context mContext = null;
    private int currentState = -1;
    private int textContextViewGrivate;

    private final String mTitle;
    private final String mContent;
    private final String mLeftButtonText;
    private final String mRightButtonText;

    private TextView tvTitle = null;
    private View_CustomRoundHeadView friends_headImg;
    private View_SimpleRoundImageView img_cover;
    private TextView tv_name = null;
    private LinearLayout ll_content = null;
    private TextView tvContent = null;
    private TextView tv_sharecentent;
    private Button btnLeft = null;
    private Button btnRight = null;

    private ClickListener clickListenerInterface = null;
    private DismissCallback dismissCallback = null;
    private String shareType;
    private String imgurl;
    private String name;
    private String userName;
    private String cover;


    /**
     * This is the only constructor that sets shareType and cover. With the other constructors,
     * cover stays null when initData loads it into img_cover.
     */
    public Detail_Subject_ConfirmDialog(Context context, String shareType, int currentState, String mTitle,String cover,String imgurl, String name, String mContent,
                                 String userName, String mLeftText, String mRightText,ClickListener listenerInterface) {
        super(context, R.style.dialog_Transparent);
        this.mContext = context;
        this.cover = cover;
        this.imgurl = imgurl;
        this.name = name;
        this.currentState = currentState;
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.userName = userName;
        this.mLeftButtonText = mLeftText;
        this.mRightButtonText = mRightText;
        this.clickListenerInterface = listenerInterface;
        this.shareType = shareType;
    }

    /**
     * This constructor sets no ClickListener, DismissCallback or userName. With it, the buttons
     * only dismiss the dialog, and the share sentence shows an empty name.
     */
    public Detail_Subject_ConfirmDialog(Context context, int currentState, String mTitle, String imgurl,String name, String mContent,
                                 String userName,String mLeftText, String mRightText) {
        super(context, R.style.dialog_Transparent);
        this.mContext = context;
        this.imgurl = imgurl;
        this.name = name;
        this.currentState = currentState;
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.mLeftButtonText = mLeftText;
        this.mRightButtonText = mRightText;
    }

    /**
     * This is the only constructor that takes a DismissCallback. It leaves imgurl, name and cover
     * null, so the text shown in tvContent is empty.
     */
    public Detail_Subject_ConfirmDialog(Context context, int currentState, String mTitle, String mContent,
                                 String userName,String leftText, String rightText,
                                 ClickListener listenerInterface, DismissCallback dismissCallback) {
        super(context, R.style.dialog_Transparent);
        this.mContext = context;
        this.currentState = currentState;
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.userName = userName;
        this.mLeftButtonText = leftText;
        this.mRightButtonText = rightText;
        this.clickListenerInterface = listenerInterface;
        this.dismissCallback = dismissCallback;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent drops the root's layout_* attributes, so the dialog width
        // is set explicitly at the end of init instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.detail_subject_confirm_layout, null);
        setContentView(view);
        init(view);
        initData();
        initListener();
    }

    /**
     * Binds the views and applies the mode: each case decides which buttons show, their
     * backgrounds and whether the dialog can be cancelled. DIALOG_CONFIRM, DIALOG_CONFIRM_NO_TITLE
     * and DIALOG_CLOSE are cancelable. Every other case, including default, is not.
     */
    public void init(View view) {
        tvTitle = (TextView) view.findViewById(R.id.empowerDialog_title);

        friends_headImg = (View_CustomRoundHeadView) view.findViewById(R.id.friends_headImg);
        img_cover = (View_SimpleRoundImageView) view.findViewById(R.id.img_cover);
        // tv_name is bound to the tv_content view, and tvContent below is bound to
        // empowerDialog_constraint. initData writes mContent into the first and name into the
        // second.
        tv_name = (TextView) view.findViewById(R.id.tv_content);

        ll_content = (LinearLayout) view.findViewById(R.id.customdialog_ll_content);
        tvContent = (TextView) view.findViewById(R.id.empowerDialog_constraint);
        btnLeft = (Button) view.findViewById(R.id.customDialog_button_left);
        btnRight = (Button) view.findViewById(R.id.customDialog_button_right);
        tv_sharecentent = (TextView) view.findViewById(R.id.tv_sharecentent);


        switch (currentState) {
            case READONLY:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                setCancelable(false);
                break;
            case DIALOG_CONFIRM:
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
                setCancelable(true);
                break;
            case DIALOG_CONFIRM_NO_TITLE:
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
                setCancelable(true);
                break;
            // Both buttons are hidden, but the dialog stays cancelable, so it is closed by
            // cancelling rather than by a button.
            case DIALOG_CLOSE:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                tvContent.setGravity(Gravity.LEFT);
                setCancelable(true);
                break;
            // Only the right button shows, and it runs doRightJob. Because the dialog is not
            // cancelable, that button is the only way out.
            case DIALOG_SIMPLE:
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_simple);
                btnLeft.setVisibility(View.GONE);
                setCancelable(false);
                break;
            case DIALOG_CONFIRM_NO_TITLE_LOCKED:
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
                setCancelable(false);
                break;
            // Only the left button shows, using the simple background, and it runs doLeftJob. The
            // content area gets a top-rounded background.
            case DIALOG_CLOSE_NO_TITLE:
                ll_content.setBackgroundResource(R.drawable.customdialog_btn_top_conor);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_simple);
                btnRight.setVisibility(View.GONE);
                tvContent.setGravity(Gravity.LEFT);
                setCancelable(false);
                break;
            // Like READONLY, this hides both buttons and blocks cancelling, so the dialog stays
            // until code calls dismiss.
            default:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                setCancelable(false);
                break;
        }

        // 调整dialog背景大小
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The cast truncates: a 1080-pixel-wide screen gives 1080 * 0.8 = 864 pixels for the
        // dialog width.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);

    }

    /**
     * Stores the gravity value and returns this, so it can be chained onto the constructor call.
     */
    public Detail_Subject_ConfirmDialog setTextGrivate(int gravity) {
        this.textContextViewGrivate = gravity;
        return this;
    }

    private void initData() {
        // A null title and an empty title both show as empty text.
        tvTitle.setText(mTitle != null && !"".equals(mTitle) ? mTitle : "");
        // A null name shows as empty text; concatenating mContent with "" shows a null as "null".
        tvContent.setText(name != null ? name : "");
        tv_name.setText(""+mContent);
        // A null userName becomes empty text inside the fixed share sentence.
        tv_sharecentent.setText("我用"+(userName != null ? userName : "")+"发了一条vlog,来接我的梗吧~");
        // Both images show the default head icon while loading and again if the load fails.
        Glide.with(mContext).load(cover).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_cover);
        Glide.with(mContext).load(imgurl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(friends_headImg);
        // A null or empty button text falls back to the CONFIRM string on the left and the CANCEL
        // string on the right. This happens whichever buttons the mode leaves visible.
        btnLeft.setText(mLeftButtonText != null && !"".equals(mLeftButtonText) ? mLeftButtonText : mContext.getResources().getString(R.string.CONFIRM));
        btnRight.setText(mRightButtonText != null && !"".equals(mRightButtonText) ? mRightButtonText : mContext.getResources().getString(R.string.CANCEL));

    }


    private void initListener() {
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled. The listener runs before dismiss, so it still sees
        // the dialog showing.
        switch (v.getId()) {
            case R.id.customDialog_button_left:
                if (clickListenerInterface != null) {
                    clickListenerInterface.doLeftJob();
                }
                dismiss();
                break;
            case R.id.customDialog_button_right:
                if (clickListenerInterface != null) {
                    clickListenerInterface.doRightJob();
                }
                dismiss();
                break;
        }
    }

    /**
     * Every dismiss call, from a button or any other caller, reaches the DismissCallback after
     * super.dismiss returns.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    public interface ClickListener {
        void doLeftJob();  // 点击确定键后的后续工作

        void doRightJob(); // 点击取消键后的后续工作
    }

    public interface DismissCallback {
        void onDismiss();
    }


    /**
     * Loads url into a center-cropped round image. If url is a video, frame(4000000L) asks Glide
     * for the frame at 4,000,000 microseconds, that is four seconds in. The default head icon
     * serves as placeholder and error image.
     */
    public static void loadCover(View_SimpleRoundImageView imageView, String url, Context context) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .load(url)
                .apply(
                        new RequestOptions()
                                .frame(4000000L)
                                .centerCrop()
                                .error(R.drawable.icon_default_headicon)
                                .placeholder(R.drawable.icon_default_headicon))
                .into(imageView);
    }

}
