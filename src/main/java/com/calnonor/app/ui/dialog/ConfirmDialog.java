/*
 * Builds a general prompt dialog whose layout is picked by a state code passed to the constructor.
 * The constructor only stores the title, content, button labels and callback; views exist only
 * once onCreate inflates the layout. init then shows or hides the title bar, dividers, buttons and
 * close icon and sets cancelability for that state. initData fills in text with fallbacks, and
 * initListener wires the clicks plus a pre-draw check that picks the content alignment. Button
 * taps call ClickListenerInterface and then dismiss, while setTextGrivate overrides the alignment
 * the pre-draw check would choose.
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

/***************************************
 * 功能说明:通用提示对话框
 ***************************************/
public class ConfirmDialog extends Dialog {
	/**
	 * Style codes for the state argument; init's switch matches them, and any value with no case
	 * of its own gets the read-only default layout.
	 */
	public static final int READONLY = 0x111;// 只读对话框
	public static final int DIALOG_SIMPLE = 0x112;// 简易dialog
	public static final int DIALOG_CONFIRM = 0x113;// 确认/取消
	public static final int DIALOG_CLOSE = 0x114;// 关闭按钮
	public static final int DIALOG_CONFIRM_FALSE = 0x115;// 确认/取消，带标题，点击背景不能取消dialog
	public static final int DIALOG_CONFIRMNOTITLE = 0x116;//无标题
	public static final int DIALOG_CONFIRMNOTITLE_LOCKED = 0x117;//无标题，且不可点击外部区域取消
	public static final int DIALOG_CONFIRMTITLE_RIGHT_RED = 0x120;
	public static final int DIALOG_COLSE_NOTITLE = 0x118;//关闭按钮无标题，且不可点击外部区域取消
	public static final int DIALOG_CONFIRMNOTITLE_RIGHT_RED = 0x119;
	public static final int DIALOG_NOTITLE_CLOSE_RED = 0x121;
	private Context mContext = null;
	/**
	 * The constructor replaces this -1 with its state argument before init ever reads it.
	 */
	private int currentState = -1;//对话框样式
	private TextView tvTitle = null;
	private LinearLayout ll_content = null;
	private TextView tvContent = null;
	private Button btnLeft = null;
	private View lineMain = null;
	private View lineCutoff = null;
	private Button btnRight = null;
	private ImageView close = null;
	private String mTitle = null;
	private String mContent = null;
	private String mLeftButtonText = null;
	private String mRightButtonText = null;
	/**
	 * Optional; when null the buttons still dismiss the dialog.
	 */
	private ClickListenerInterface clickListenerInterface = null;// 接口

	/**
	 * doLeftJob runs for the left button and doRightJob for the right one; the close icon calls
	 * neither.
	 */
	public interface ClickListenerInterface {
		public void doLeftJob();
		public void doRightJob();
	}

	public ConfirmDialog(Context context, int state, String title,
                         String content, String leftBtnText, String rightBtnText,
                         ClickListenerInterface listener) {
		// No views exist yet, so this only stores the arguments for onCreate to use.
		super(context, R.style.dialog_Transparent);
		mContext = context;
		currentState = state;
		mTitle = title;
		mContent = content;
		mLeftButtonText = leftBtnText;
		mRightButtonText = rightBtnText;
		clickListenerInterface = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_prompt, null);// 加载dialog 布局页面
		setContentView(view);
		// init must run after setContentView because it uses the dialog's findViewById, and
		// initData and initListener rely on the views that init looks up.
		init(view);
		initData();
		initListener();
	}

	// 初始化页面组件
	public void init(View view) {
		// titleLayout and close are found through the dialog and the rest through the inflated
		// view; both work because that view is already the content view.
		titleLayout = (RelativeLayout) findViewById(R.id.customdialog_layout_title);
		close = (ImageView) findViewById(R.id.customdialog_img_close);// 关闭按钮
		tvTitle = (TextView) view.findViewById(R.id.empowerDialog_title);
        ll_content = view.findViewById(R.id.customdialog_ll_content);
		tvContent = (TextView) view.findViewById(R.id.empowerDialog_constraint);
		lineMain = view.findViewById(R.id.customdialog_line_main);// 上方主分隔符
		btnLeft = (Button) view.findViewById(R.id.customDialog_button_left);
		lineCutoff = view.findViewById(R.id.customdialog_line_cutoff);// 下方主分隔符
		btnRight = (Button) view.findViewById(R.id.customDialog_button_right);

		// --------样式选择,默认显示有主题的信息内容
		switch (currentState) {
		// setCancelable(false) stops the back key and outside touches from closing the dialog;
		// READONLY also hides every button and the close icon, so only code can dismiss it.
		case READONLY:
			titleLayout.setVisibility(View.VISIBLE);
			lineMain.setVisibility(View.GONE);
			btnLeft.setVisibility(View.GONE);
			lineCutoff.setVisibility(View.GONE);
			btnRight.setVisibility(View.GONE);
			close.setVisibility(View.GONE);
			this.setCancelable(false);
			break;
		// Only the right button shows, with the single-button background; the left one still gets
		// text in initData but stays hidden.
		case DIALOG_SIMPLE:
			titleLayout.setVisibility(View.VISIBLE);
			lineMain.setVisibility(View.VISIBLE);
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setBackgroundResource(R.drawable.customdialog_btn_simple);
			lineCutoff.setVisibility(View.GONE);
			btnLeft.setVisibility(View.GONE);
			close.setVisibility(View.GONE);
			this.setCancelable(false);
			break;
		// This state and DIALOG_CONFIRM_FALSE, DIALOG_CONFIRMNOTITLE and
		// DIALOG_CONFIRMNOTITLE_LOCKED share the two-button layout and differ only in title
		// visibility and cancelability.
		case DIALOG_CONFIRM:
			titleLayout.setVisibility(View.VISIBLE);
			lineMain.setVisibility(View.VISIBLE);
			// -- left
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
			// -- right
			lineCutoff.setVisibility(View.VISIBLE);
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
			close.setVisibility(View.GONE);
			this.setCancelable(true);
			break;
		// The pre-draw listener later sets the content gravity again, centering it when the title
		// is one line unless setTextGrivate gave a value.
		case DIALOG_CLOSE:
			titleLayout.setVisibility(View.VISIBLE);
			lineMain.setVisibility(View.GONE);
			btnLeft.setVisibility(View.GONE);
			lineCutoff.setVisibility(View.GONE);
			btnRight.setVisibility(View.GONE);
			close.setVisibility(View.VISIBLE);
			tvContent.setGravity(Gravity.LEFT);
			this.setCancelable(true);
			break;
		case DIALOG_CONFIRM_FALSE:
			titleLayout.setVisibility(View.VISIBLE);
			lineMain.setVisibility(View.VISIBLE);
			// -- left
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
			// -- right
			lineCutoff.setVisibility(View.VISIBLE);
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
			close.setVisibility(View.GONE);
			this.setCancelable(false);
			break;
		case DIALOG_CONFIRMNOTITLE:// 无标题头
			titleLayout.setVisibility(View.GONE);
			lineMain.setVisibility(View.VISIBLE);
			// -- left
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
			// -- right
			lineCutoff.setVisibility(View.VISIBLE);
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
			close.setVisibility(View.GONE);
			this.setCancelable(true);
			break;
		case DIALOG_CONFIRMNOTITLE_LOCKED:// 无标题头
			titleLayout.setVisibility(View.GONE);
			lineMain.setVisibility(View.VISIBLE);
			// -- left
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.customdialog_btn_left);
			// -- right
			lineCutoff.setVisibility(View.VISIBLE);
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setBackgroundResource(R.drawable.customdialog_btn_right);
			close.setVisibility(View.GONE);
			this.setCancelable(false);
			break;
		// Uses the left button alone with the single-button background, keeps the close icon, and
		// gives the content block the top-corner background because the title bar is hidden.
		case DIALOG_COLSE_NOTITLE:// 无标题头且不可点击外部区域取消(关闭按钮)
			ll_content.setBackgroundResource(R.drawable.customdialog_btn_top_conor);
			titleLayout.setVisibility(View.GONE);
			lineMain.setVisibility(View.VISIBLE);
			// -- left
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.customdialog_btn_simple);
			// --right
			lineCutoff.setVisibility(View.GONE);
			btnRight.setVisibility(View.GONE);
			close.setVisibility(View.VISIBLE);
			tvContent.setGravity(Gravity.LEFT);
			this.setCancelable(false);
			break;
		// Same layout as READONLY; it also covers any state value that matches no case.
		default:
			// ---默认只读样式
			titleLayout.setVisibility(View.VISIBLE);
			lineMain.setVisibility(View.GONE);
			// -- left
			btnLeft.setVisibility(View.GONE);
			// -- right
			lineCutoff.setVisibility(View.GONE);
			btnRight.setVisibility(View.GONE);
			close.setVisibility(View.GONE);
			this.setCancelable(false);
			break;
		}
		// The width is 70% of the display's width: a 1080 px wide display gives a 756 px window.
		Window window = getWindow();
		// 获得window窗口的属性
		WindowManager.LayoutParams lp = window.getAttributes();
		// 设置窗口宽度为屏幕 70% 的宽度
		lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.7);
		// window窗口增加属性
		window.setAttributes(lp);
	}
	
	//内容对齐方式
	private int textContextViewGrivate;
	/**
	 * Returns this for chaining; 0 means no override. The pre-draw listener reads the value, so
	 * set it before the dialog is shown.
	 */
	public ConfirmDialog setTextGrivate(int gravity){
		this.textContextViewGrivate = gravity;
		return this;
	}

	/**
	 * Title bar container, found in init and shown or hidden by the state switch.
	 */
	private RelativeLayout titleLayout;

	/**
	 * Null and empty strings are treated alike: title and content become empty, the left button
	 * falls back to CONFIRM and the right one to CANCEL. The scrolling movement method lets
	 * content longer than the view scroll.
	 */
	private void initData() {
		if (mTitle != null && !"".equals(mTitle))
			tvTitle.setText(mTitle);
		else
			tvTitle.setText("");
		tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		if (mContent != null && !"".equals(mContent))
			tvContent.setText(mContent);
		else
			tvContent.setText("");
		if (mLeftButtonText != null && !"".equals(mLeftButtonText))
			btnLeft.setText(mLeftButtonText);
		else
			btnLeft.setText(mContext.getResources().getString(R.string.CONFIRM));
		if (mRightButtonText != null && !"".equals(mRightButtonText))
			btnRight.setText(mRightButtonText);
		else
			btnRight.setText(mContext.getResources().getString(R.string.CANCEL));

	 }

	private void initListener() {
		// Content gravity is chosen at pre-draw because the title's line count is only known after
		// it has been laid out.
		tvTitle.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
		close.setOnClickListener(listener);
		btnLeft.setOnClickListener(listener);
		btnRight.setOnClickListener(listener);
	}

	private final ViewTreeObserver.OnPreDrawListener onPreDrawListener=new ViewTreeObserver.OnPreDrawListener() {
		@Override
		public boolean onPreDraw() {
			// Any exception is swallowed, and the content keeps whatever gravity it already had.
			try {
				// A nonzero setTextGrivate value always wins; otherwise a title of exactly one
				// line centers the content, and any other line count aligns it left.
				int lines = tvTitle.getLineCount();
				if(textContextViewGrivate !=0){
					tvContent.setGravity(textContextViewGrivate);
				}else{
					if(lines == 1){//单行显示,居中，否则默认居左
						tvContent.setGravity(Gravity.CENTER);
					}else{
						tvContent.setGravity(Gravity.LEFT);
					}
				}
				tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
			} catch (Exception e) {
			}
			return false;
		}
	};

	/**
	 * The left and right buttons run their callback before dismissing, and the close icon only
	 * dismisses.
	 */
	private final View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			// 确 定
			case R.id.customDialog_button_left:

				if (clickListenerInterface != null) {
					clickListenerInterface.doLeftJob();
				}

				dismiss();
				break;
			// 取 消
			case R.id.customDialog_button_right:

				if (clickListenerInterface != null) {
					clickListenerInterface.doRightJob();
				}

				dismiss();
				break;
			// 关闭图标
			case R.id.customdialog_img_close:
				dismiss();
				break;
			default:
				break;
			}
		}
	};
}
