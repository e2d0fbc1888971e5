/*
 * Confirmation dialog showing a title, a round avatar loaded from a URL, a name and a message,
 * with up to two buttons. The state code passed at construction decides which buttons appear,
 * their backgrounds and whether the dialog can be cancelled. onCreate inflates the layout; init
 * applies the state and sets the width to 70% of the screen; initData fills the texts and starts
 * the avatar load; initListener wires the buttons. Either button runs the matching ClickListener
 * method if one is set and then dismisses, and each dismiss ends with the DismissCallback when one
 * is given.
 */
package com.calnonor.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

public class Share_Invitation_ConfirmDialog extends Dialog implements OnClickListener {

    /**
     * State codes for the constructor; init switches on them, and any value not listed gets the
     * same handling as READONLY.
     */
    public static final int READONLY = 273; // 只读
    public static final int DIALOG_SIMPLE = 274;
    public static final int DIALOG_CONFIRM = 275;
    public static final int DIALOG_CLOSE = 276;
    public static final int DIALOG_CONFIRM_NO_TITLE = 278;
    public static final int DIALOG_CONFIRM_NO_TITLE_LOCKED = 279;
    public static final int DIALOG_CLOSE_NO_TITLE = 280;
    public static final int DIALOG_CONFIRM_NO_TITLE_RIGHT_RED = 281;
    public static final int DIALOG_CONFIRM_TITLE_RIGHT_RED = 288;
    public static final int DIALOG_NO_TITLE_CLOSE_RED = 289;

    private Context mContext = null;
    private int currentState = -1;

    private final String mTitle ;
    private final String mLeftButtonText;
    private final String mRightButtonText;

    private TextView tvTitle, tvContent;
    private View_CustomRoundHeadView friends_headImg;
    private TextView tv_name;
    private LinearLayout ll_content;

    private final String mContent;
    private Button btnLeft;
    private Button btnRight;
    private String imgurl;
    private String name;

    /**
     * Both are optional; with neither set, the buttons only close the dialog.
     */
    private ClickListener clickListenerInterface = null;
    private DismissCallback dismissCallback = null;

    public interface ClickListener {
        public void doRightJob();

        public void doLeftJob();
    }

    public interface DismissCallback {
        public void onDismiss();
    }

    /**
     * Constructor without callbacks, so button clicks only dismiss.
     */
    public Share_Invitation_ConfirmDialog(Context context, int state, String title, String imgurl, String name,
                                String content, String leftButtonText, String rightButtonText) {
        super(context, R.style.dialog_Transparent);
        mContext = context;
        this.imgurl = imgurl;
        this.name = name;
        currentState = state;
        mTitle = title;
        mContent = content;
        mLeftButtonText = leftButtonText;
        mRightButtonText = rightButtonText;
    }
    /**
     * Adds a click listener but no dismiss callback.
     */
    public Share_Invitation_ConfirmDialog(Context context, int state, String title,String imgurl,String name,
                                          String content, String leftButtonText, String rightButtonText, ClickListener clickListenerInterface) {
        super(context, R.style.dialog_Transparent);
        mContext = context;
        this.imgurl = imgurl;
        this.name = name;
        currentState = state;
        mTitle = title;
        mContent = content;
        mLeftButtonText = leftButtonText;
        mRightButtonText = rightButtonText;
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * This form takes no avatar URL or name, so imgurl and name stay null and initData later shows
     * the text "null" for the name.
     */
    public Share_Invitation_ConfirmDialog(Context context, int state, String title,
                                          String content, String leftButtonText, String rightButtonText,
                                          ClickListener clickListenerInterface,DismissCallback dismissCallback) {
        super(context, R.style.dialog_Transparent);
        mContext = context;
        currentState = state;
        mTitle = title;
        mContent = content;
        mLeftButtonText = leftButtonText;
        mRightButtonText = rightButtonText;
        this.clickListenerInterface = clickListenerInterface;
        this.dismissCallback = dismissCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.share_invitation_confirm_layout, null);
        setContentView(view);
        init(view);
        initData();
        initListener();
    }

    public void init(View view) {
        tvTitle = (TextView) view.findViewById(R.id.empowerDialog_title);
        friends_headImg = view.findViewById(R.id.friends_headImg);
        tv_name = view.findViewById(R.id.tv_content);
        ll_content = view.findViewById(R.id.customdialog_ll_content);
        tvContent = (TextView) view.findViewById(R.id.empowerDialog_constraint);
        btnLeft = (Button) view.findViewById(R.id.customDialog_button_left);
        btnRight = (Button) view.findViewById(R.id.customDialog_button_right);
        // Cases listed together get identical handling; only DIALOG_CLOSE_NO_TITLE and
        // DIALOG_NO_TITLE_CLOSE_RED change the content background.
        switch (currentState){
            case READONLY:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                setCancelable(false);
                break;
            case DIALOG_SIMPLE:
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_simple);
                btnLeft.setVisibility(View.GONE);
                setCancelable(false);
                break;
            case DIALOG_CONFIRM:
            case DIALOG_CONFIRM_TITLE_RIGHT_RED:
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
                setCancelable(true);
                break;
            case DIALOG_CLOSE:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                tvContent.setGravity(Gravity.LEFT);
                setCancelable(true);
                break;
            case DIALOG_CONFIRM_NO_TITLE:
            case DIALOG_CONFIRM_NO_TITLE_RIGHT_RED:
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
                setCancelable(true);
                break;
            case DIALOG_CONFIRM_NO_TITLE_LOCKED:
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
                setCancelable(false);
                break;
            // Single-button close variants: only the left button shows, with the simple
            // background, and the content block takes the top-corner background; not cancellable.
            case DIALOG_CLOSE_NO_TITLE:
            case DIALOG_NO_TITLE_CLOSE_RED:
                ll_content.setBackgroundResource(R.drawable.customdialog_btn_top_conor);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_simple);
                btnRight.setVisibility(View.GONE);
                tvContent.setGravity(Gravity.LEFT);
                setCancelable(false);
                break;
            // Unhandled states get no buttons and cannot be
            // cancelled.
            default:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                setCancelable(false);
                break;
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // Width is 70% of the screen width, truncated to an int, e.g. 1080 px gives 756 px.
        lp.width = (int) (d.widthPixels * 0.7);
        dialogWindow.setAttributes(lp);
    }
    private int textContextViewGrivate;
    public Share_Invitation_ConfirmDialog setTextGrivate(int gravity){
        this.textContextViewGrivate = gravity;
        return this;
    }
    private void initData() {
        // A null or empty title becomes empty text.
        tvTitle.setText(mTitle != null && !"".equals(mTitle) ? mTitle : "");
        // The name goes into the empowerDialog_constraint view and the content into the tv_content
        // view; string concatenation turns a null value into the text "null".
        tvContent.setText("" + (name));
        tv_name.setText("" + mContent);
        Glide.with(mContext).load(imgurl) .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon).into(friends_headImg);
        // A null or empty label falls back to the CONFIRM string on the left button and CANCEL on
        // the right.
        btnLeft.setText(mLeftButtonText != null && !"".equals(mLeftButtonText)?mLeftButtonText:mContext.getResources().getString(R.string.CONFIRM));
        btnRight.setText(mRightButtonText != null && !"".equals(mRightButtonText)?mRightButtonText:mContext.getResources().getString(R.string.CANCEL));
    }

    /**
     * Buttons hidden with GONE by init never get clicks, even though both listeners are set.
     */
    private void initListener() {
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each callback runs before dismiss, so it runs while the dialog is still showing.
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
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }


}
