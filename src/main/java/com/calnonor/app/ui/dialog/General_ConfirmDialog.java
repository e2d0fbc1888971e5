/*
 * Builds a reusable confirmation dialog whose visible parts are chosen by an integer state passed
 * at construction. onCreate inflates the layout and then runs three steps in a fixed order. init
 * looks up the views, shows or hides the title, buttons, separators and close icon for the state,
 * sets whether the dialog can be cancelled and sizes the window. initData fills in the texts,
 * using default labels for empty button texts, and initListener wires the clicks plus a one-shot
 * pre-draw hook that settles the content's gravity. Left and right clicks go to an optional
 * ClickListener and then dismiss the dialog, and each dismiss ends in an optional DismissCallback.
 */
package com.calnonor.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnonor.app.R;

/**
 * Extends the platform Dialog and handles clicks itself for both buttons and the close icon; the
 * state and texts are fixed once the dialog is constructed, so a different look needs a new
 * instance.
 */
public class General_ConfirmDialog extends Dialog implements View.OnClickListener {
    private Context mContext = null;
    /**
     * Holds one of the DIALOG_* constants or READONLY; any other value, including the initial -1,
     * falls into the default branch of init, which shows the title only, no buttons, and cannot be
     * cancelled.
     */
    private int currentState = -1;   // 当前状态
    private TextView tvTitle = null;    //对话框标题
    private LinearLayout ll_content = null;   //对话框正文布局
    private TextView tvContent = null;   //对话框正文内容

    private Button btnLeft = null;   //对话框左边按钮
    private View lineMain = null;  // 对话框中间分隔线
    private View lineCutoff =null;  //对话框按钮间分割线
    private Button btnRight = null;  //对话框右边按钮

    private RelativeLayout titleLayout;//标题布局
    private ImageView close = null;   // 对话框关闭图标

    /////////////////传入参数//////////////////////

    private final String mTitle;//对话框标题
    /**
     * A null or empty title or content is shown as blank text rather than causing an error.
     */
    private final String mContent;  //对话框正文

    /**
     * A null or empty left label becomes the CONFIRM string and a null or empty right label
     * becomes the CANCEL string in initData.
     */
    private final String mLeftButtonText;//左边按钮文本
    private final String mRightButtonText;//右边按钮文本


    //静态变量
    //左右双按钮
    public  static  final  int DIALOG_CONFIRM=275 ;
    //确认
    public  static  final  int DIALOG_SIMPLE=274;
    //只读
    public static final int READONLY=273;
    // 关闭
    public  static  final int  DIALOG_CLOSE=276;
    //无标题左右双按钮对话框
    public static final int DIALOG_CONFIRM_NO_TITLE = 278;
    //无标题锁定&&双按钮对话框
    public static final int DIALOG_CONFIRM_NO_TITLE_LOCKED = 279;
    //无标题单按钮对话框
    public static final  int DIALOG_CLOSE_NO_TITLE=280;
    //无标题双按钮对话框 右边按钮为红
    public static final int DIALOG_CONFIRM_NO_TITLE_RIGHT_RED = 281;
    /**
     * This code and DIALOG_NO_TITLE_CLOSE_RED share a branch in init with DIALOG_CONFIRM and
     * DIALOG_CLOSE_NO_TITLE respectively, and init gives them no separate styling.
     */
    public static final int DIALOG_CONFIRM_TITLE_RIGHT_RED = 288;
    public static final int DIALOG_NO_TITLE_CLOSE_RED = 289;

    /**
     * Variant without a listener: button clicks only dismiss the dialog.
     */
    public General_ConfirmDialog(Context context, int state, String title, String content, String leftButtonText,
                                 String rightButtonText) {
        super(context, R.style.dialog_Transparent);
        mContext = context;
        currentState = state;
        mTitle = title;
        mContent = content;
        mLeftButtonText = leftButtonText;
        mRightButtonText = rightButtonText;
    }

    /**
     * Variant that sends left and right button clicks to the given listener before dismissing.
     */
    public General_ConfirmDialog(Context context, int state, String title, String content, String leftButtonText,
                                 String rightButtonText, ClickListener listenerInterface) {
        super(context, R.style.dialog_Transparent);
        mContext = context;
        currentState = state;
        mTitle = title;
        mContent = content;
        mLeftButtonText = leftButtonText;
        mRightButtonText = rightButtonText;
        this.clickListenerInterface = listenerInterface;
    }

    /**
     * Full variant that also registers a callback run after every dismiss.
     */
    public General_ConfirmDialog(Context context,int state
            , String title, String content
            , String leftButtonText, String rightButtonText
            , ClickListener listenerInterface, DismissCallback dismissCallback) {

        super(context, R.style.dialog_Transparent);
        mContext = context;
        currentState = state;
        mTitle = title;
        mContent = content;
        mLeftButtonText = leftButtonText;
        mRightButtonText = rightButtonText;
        this.clickListenerInterface = listenerInterface;
        this.dismissCallback = dismissCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent and then set as content; init must run after
        // setContentView because it also looks some views up through the dialog itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_layout,null);
        setContentView(view);
        //初始化控件
        init(view);
        //初始化数据
        initData();
        //初始化监听
        initListener();
    }

    public void init(View view){
        //初始化dialog控件
        titleLayout=findViewById(R.id.customdialog_layout_title);
        // titleLayout and close are found through the dialog and the rest through the inflated
        // view; both lookups work only after setContentView has attached the view.
        close=findViewById(R.id.customdialog_img_close);
        tvTitle=view.findViewById(R.id.empowerDialog_title);
        ll_content=view.findViewById(R.id.customdialog_ll_content);
        tvContent=view.findViewById(R.id.empowerDialog_constraint);

        lineMain=view.findViewById(R.id.customdialog_line_main);
        btnLeft=view.findViewById(R.id.customDialog_button_left);
        lineCutoff=view.findViewById(R.id.customdialog_line_cutoff);
        btnRight=view.findViewById(R.id.customDialog_button_right);

        //根据状态显示界面
        switch(currentState){
            // Single-button layout: only the right button shows, with the simple background, so a
            // click calls doRightJob; the back key and outside taps cannot close it.
            case DIALOG_SIMPLE:
                //默认dialog界面
                titleLayout.setVisibility(View.VISIBLE);
                lineMain.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_simple);
                lineCutoff.setVisibility(View.GONE);
                btnLeft.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
                this.setCancelable(false);
                break;

            // Two-button layout with a title; it can be cancelled without pressing a button, in
            // which case neither listener method runs but the dismiss callback still does.
            case DIALOG_CONFIRM:
            case DIALOG_CONFIRM_TITLE_RIGHT_RED:
                //左右双按钮dialog界面
                titleLayout.setVisibility(View.VISIBLE);
                lineMain.setVisibility(View.VISIBLE);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
                lineCutoff.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
                close.setVisibility(View.GONE);
                this.setCancelable(true);
                break;

            // Title plus close icon only; besides the back key, the icon is the only control that
            // closes the dialog, and it calls no listener method.
            case DIALOG_CLOSE:
                //关闭dialog界面
                titleLayout.setVisibility(View.VISIBLE);
                lineMain.setVisibility(View.GONE);
                btnLeft.setVisibility(View.GONE);
                lineCutoff.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);
                tvContent.setGravity(Gravity.LEFT);
                this.setCancelable(true);
                break;

            //只读状态
            case READONLY:
                // Read-only: no buttons, no close icon and not cancellable, so only code that
                // calls dismiss can remove the dialog.
                titleLayout.setVisibility(View.VISIBLE);
                lineMain.setVisibility(View.GONE);
                btnLeft.setVisibility(View.GONE);
                lineCutoff.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
                this.setCancelable(false);
                break;

            // 无标题的左右双按钮对话框
            case DIALOG_CONFIRM_NO_TITLE:
            // Same as the titled two-button layout, but with the title area hidden.
            case DIALOG_CONFIRM_NO_TITLE_RIGHT_RED:
                titleLayout.setVisibility(View.GONE);
                lineMain.setVisibility(View.VISIBLE);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
                lineCutoff.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
                close.setVisibility(View.GONE);
                this.setCancelable(true);
                break;

            //无标题锁定&&双按钮对话框
            case DIALOG_CONFIRM_NO_TITLE_LOCKED:
                // Locked form of the untitled two-button layout: the views are the same, but the
                // back key and outside taps are ignored, so the user must press a button.
                titleLayout.setVisibility(View.GONE);
                lineMain.setVisibility(View.VISIBLE);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
                lineCutoff.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
                close.setVisibility(View.GONE);
                this.setCancelable(false);
                break;

            //无标题单按钮对话框
            case DIALOG_CLOSE_NO_TITLE:
            // This single-button untitled form uses the left button, so its click calls doLeftJob;
            // the content area gets the top-corner background because no title sits above it.
            case DIALOG_NO_TITLE_CLOSE_RED:
                // 设置上角
                ll_content.setBackgroundResource(R.drawable.customdialog_btn_top_conor);
                titleLayout.setVisibility(View.GONE);
                lineMain.setVisibility(View.VISIBLE);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.customdialog_btn_simple);
                lineCutoff.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);
                tvContent.setGravity(Gravity.LEFT);
                this.setCancelable(false);
                break;

            // Unknown states look the same as READONLY.
            default:
                titleLayout.setVisibility(View.VISIBLE);
                lineMain.setVisibility(View.GONE);
                btnLeft.setVisibility(View.GONE);
                lineCutoff.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                close.setVisibility(View.GONE);

                this.setCancelable(false);
                break;
        }

        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 70% of the screen width in pixels, truncated: on a display 1080 pixels wide the
        // dialog is 756 pixels wide; the height stays as the window attributes already have it.
        layoutParams.width = (int)(mContext.getResources().getDisplayMetrics().widthPixels * 0.7);
        window.setAttributes(layoutParams);
    }


    /**
     * Zero means no explicit gravity, which lets the pre-draw hook choose one.
     */
    private int textContextViewGrivate;
    /**
     * Takes effect only if called before the dialog is first drawn, because the pre-draw hook
     * applies the gravity once; returns this so calls can be chained.
     */
    public General_ConfirmDialog setTextGrivate(int gravity) {
        textContextViewGrivate = gravity;
        return this;
    }

    private void initData() {
        // tvTitle
        tvTitle.setText((mTitle == null || "".equals(mTitle))?"":mTitle);

        // Scrolling movement lets long content scroll inside the text view instead of stretching
        // the dialog.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setText((mContent == null || "".equals(mContent))?"":mContent);

        btnLeft.setText((mLeftButtonText == null || "".equals(mLeftButtonText))
                ?mContext.getResources().getString(R.string.CONFIRM):mLeftButtonText);
        btnRight.setText((mRightButtonText == null || "".equals(mRightButtonText))
                ?mContext.getResources().getString(R.string.CANCEL):mRightButtonText);
    }

    /**
     * Runs on the first pre-draw after initListener; by then the title has been laid out, so its
     * line count is known.
     */
    private final ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            try {
                final int lineCount = tvTitle.getLineCount();
                // An explicit gravity from setTextGrivate wins; otherwise a one-line title centers
                // the content and a title of several lines left-aligns it. Because this runs after
                // init, it replaces any gravity init set on the content.
                if (textContextViewGrivate != 0) {
                    tvContent.setGravity(textContextViewGrivate);
                } else {
                    if (lineCount == 1) {
                        tvContent.setGravity(Gravity.CENTER);
                    } else {
                        tvContent.setGravity(Gravity.LEFT);
                    }
                }
                // Unregistered after its first run so the gravity is decided only once.
                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
            } catch (Exception e) {
            }
            // Returning false cancels this one draw pass, so the next frame is drawn with the new
            // gravity.
            return false;
        }
    };

    private void initListener() {
        // Registered before the dialog is shown, so it fires on the first frame.
        tvTitle.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
        close.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each button calls its listener method, if one is set, before dismiss, so the listener
        // runs while the dialog is still showing; the close icon only dismisses.
        switch (view.getId()){
            case R.id.customDialog_button_left: {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doLeftJob();
                }
                dismiss();
            }
            break;

            case R.id.customDialog_button_right: {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doRightJob();
                }
                dismiss();
            }
            break;

            case R.id.customdialog_img_close:{
                dismiss();
            }
            break;
        }
    }


    /**
     * Null when the first constructor was used, in which case the buttons only dismiss.
     */
    private ClickListener clickListenerInterface = null;

    public interface ClickListener{
        void doLeftJob();
        void doRightJob();
    }
    /**
     * Set only by the third constructor.
     */
    private DismissCallback dismissCallback = null;

    public interface DismissCallback{
        void onDismiss();

    }
    @Override
    public void dismiss() {
        // The callback runs after the platform dismiss, so it fires the same way for button
        // presses, the close icon, back-key cancels and direct calls to dismiss.
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }
}
