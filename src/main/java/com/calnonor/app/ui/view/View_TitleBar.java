/*
 * Inflates a title-bar layout and sets up its title, optional back button, left and right text and
 * bottom divider from XML attributes, then lets code change them afterwards. Each constructor
 * stores the context and runs init. init reads the attributes once and applies them to the child
 * views found in the inflated layout. Clicks on the back button, left text and right text all
 * arrive at this view's onClick, which routes each one to its registered listener, and a click
 * with no listener registered does nothing. The back button also hides the soft keyboard before it
 * notifies its listener.
 */
package com.calnonor.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calnonor.app.R;
import com.calnonor.app.utils.StringUtil;

public class View_TitleBar extends RelativeLayout implements View.OnClickListener {
	/**
	 * Used to resolve color resources, and cast to Activity in onClick to reach the focused view,
	 * so it is expected to be the hosting Activity.
	 */
	private final Context mCtx;

	private TitleBar_GoBackListener goBackListener;
	private RelativeLayout rl_titleBar_view; //!< 标题栏布局

	private AppCompatTextView tv_titleBar_titleContent; //!< 标题内容
	private AppCompatImageView view_titleBar_goBackBtn; //!< 返回按钮

	private AppCompatTextView tv_titleBar_leftText;//!< 左侧标题文本
	private TitleBar_LeftListener leftListener; //!< 左侧标题文本监听
	private AppCompatTextView tv_titleBar_rightText; //!< 右侧标题文本
	private View view_dividing; //!< 分割线

	private String titleBar_title; //!< 标题内容

	/*
	*-----------------------------------------右侧属性设置----------------------------------------------
	*/
	private TitleBar_RightListener rightListener; //!< 右侧标题文本监听
	private int titleBar_color; //!< 标题字体颜色
	private int titleBar_background; //!< 标题背景颜色

	private boolean bolIfLogin; //!< 是否登陆

	private boolean titleBar_isEnabledGoBack; //!< 是否能返回
	private String titleBar_leftText; //!< 左侧标题文本
	private int titleBar_leftText_color; //!< 左侧标题文本颜色
	private String titleBar_rightText; //!< 右侧标题文本
	private int titleBar_rightText_color; //!< 右侧标题文本颜色
	private int titleBar_rightText_background; //!< 右侧标题文本背景
	private boolean titleBar_isNeedDividing; //!< 是否需要底部线条

	/*
	*-----------------------------------------分享API配置相关----------------------------------------------
	*/
	private String str_shareTitle; //!< 分享标题
	private String str_shareContent; //!< 分享内容
	private String str_shareIcon; //!< 分享ICON地址
	private String str_shareUrl; //!< 分享路径地址

	private TitleBar_RightBackgrodListener rightBackgrodListener;

	/**
	 * 构造方法
	 * @param context
	 */
	public View_TitleBar(Context context) {
		super(context);
		this.mCtx = context;
		init(context, null);
	}

	/**
	 * 构造方法
	 * @param context
	 * @param attrs
	 */
	public View_TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mCtx = context;
		init(context, attrs);
	}

	/**
	 * 构造方法
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public View_TitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mCtx = context;
		init(context, attrs);
	}

	/**
	 * 初始化
	 * @param context
	 * @param attrs
	 */
	private void init(Context context, AttributeSet attrs) {
		// Inflating with attachToRoot true makes the inflated children part of this layout, so the
		// findViewById calls below can find them; this must run before any of those lookups.
		LayoutInflater.from(context).inflate(R.layout.view_titlebar, this, true);
		rl_titleBar_view = findViewById(R.id.rl_titleBar_view);

		tv_titleBar_titleContent = findViewById(R.id.tv_titleBar_titleContent);
		view_titleBar_goBackBtn = findViewById(R.id.view_titleBar_goBackBtn);
		tv_titleBar_leftText = findViewById(R.id.tv_titleBar_leftText);
		tv_titleBar_rightText = findViewById(R.id.tv_titleBar_rightText);
		view_dividing = findViewById(R.id.view_dividing);

		// 获取属性值（按 ViewTitleBar 属性下标读取）
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewTitleBar);
		titleBar_title = mTypedArray.getString(9);
		titleBar_color = mTypedArray.getColor(8, ContextCompat.getColor(mCtx,  R.color.word_color_26));
		titleBar_background = mTypedArray.getColor(0, ContextCompat.getColor(mCtx,  R.color.default_color_white));
		titleBar_isEnabledGoBack = mTypedArray.getBoolean(1, false);
		titleBar_leftText = mTypedArray.getString(3);
		titleBar_leftText_color = mTypedArray.getColor(4, ContextCompat.getColor(mCtx,  R.color.word_color_26));
		titleBar_rightText = mTypedArray.getString(5);
		titleBar_rightText_color = mTypedArray.getColor(7, ContextCompat.getColor(mCtx,  R.color.word_color_26));
		// -1 marks an unset background; the check further down treats only positive resource ids
		// as a set drawable.
		titleBar_rightText_background = mTypedArray.getResourceId(6,-1);
		titleBar_isNeedDividing = mTypedArray.getBoolean(2, true);
		mTypedArray.recycle();

		// 未设置标题时使用应用名称
		if (null != titleBar_title) {
			setTitleText(titleBar_title);
		} else {
			setTitleText(getResources().getString(R.string.app_name));
		}

		//左侧是否有文本
		if (StringUtil.isNotBlank(titleBar_leftText)) {
			setLeftText(titleBar_leftText);
		} else {
			tv_titleBar_leftText.setVisibility(GONE);
		}

		//右侧是否有文本
		if (StringUtil.isNotBlank(titleBar_rightText)) {
		    tv_titleBar_rightText.setVisibility(VISIBLE);
			tv_titleBar_rightText.setText(titleBar_rightText);
		} else {
			tv_titleBar_rightText.setVisibility(GONE);
		}

		// 设置属性
		tv_titleBar_titleContent.setTextColor(titleBar_color);
		rl_titleBar_view.setBackgroundColor(titleBar_background);

		// 判断是否显示返回按钮
		if (titleBar_isEnabledGoBack) {
			view_titleBar_goBackBtn.setVisibility(VISIBLE);
		} else {
			view_titleBar_goBackBtn.setVisibility(GONE);
		}
		tv_titleBar_leftText.setTextColor(titleBar_leftText_color);
		tv_titleBar_rightText.setTextColor(titleBar_rightText_color);
		// A background drawable switches the right text to 12sp; without one it uses 16sp, so an
		// unset attribute (-1) gives plain 16sp text.
		if (titleBar_rightText_background>0){
			tv_titleBar_rightText.setBackground(this.getResources().getDrawable(titleBar_rightText_background));
			tv_titleBar_rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		}else {
			tv_titleBar_rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		}

		// 判断是否需要底部线条
		if (titleBar_isNeedDividing) {
		    view_dividing.setVisibility(VISIBLE);
        } else {
		    view_dividing.setVisibility(GONE);
        }

		// All three clickable children share this view as their listener, and onClick tells them
		// apart by id.
		view_titleBar_goBackBtn.setOnClickListener(this);
		tv_titleBar_leftText.setOnClickListener(this);
		tv_titleBar_rightText.setOnClickListener(this);
	}

	/**
	 * 设置标题栏背景颜色
	 * @param colorRes
	 */
	public void setTitleBarBackgroundColor(int colorRes) {
		// Takes a color resource id and resolves it through the stored context, whereas the
		// setBackgroundColor override below applies its argument as a resource directly.
		rl_titleBar_view.setBackgroundColor(ContextCompat.getColor(mCtx, colorRes));
	}

	/**
	 * 设置标题
	 * @param titleText
	 */
	public void setTitleText(String titleText) {
		tv_titleBar_titleContent.setText(titleText);
	}

	/**
	 * 设置标题字体颜色
	 * @param color_resid
	 */
	public void setTitleColor(int color_resid) {
		tv_titleBar_titleContent.setTextColor(ContextCompat.getColor(mCtx, color_resid));
	}

	/**
	 * 设置左侧字符串的值
	 */
	public void setLeftText(String strText) {
        tv_titleBar_leftText.setText(strText);
	}

	/**
	 * 设置右侧字符串的值
     * @param strText
	 * @param textColor
	 * @param textBgResources
     */
	public void setRightText(String strText,int textColor,int textBgResources) {
		// textColor is a color resource id, not a color value. A blank string hides the right text
		// and leaves its color, size and background unchanged. Otherwise the text becomes visible;
		// a textBgResources greater than zero sets that drawable with 12sp text, while zero or
		// less keeps the current background and uses 16sp.
		if (StringUtil.isNotBlank(strText)) {
			tv_titleBar_rightText.setVisibility(VISIBLE);
			tv_titleBar_rightText.setText(strText);
			tv_titleBar_rightText.setTextColor(ContextCompat.getColor(mCtx, textColor));
			if (textBgResources>0){
				tv_titleBar_rightText.setBackground(this.getResources().getDrawable(textBgResources));
				tv_titleBar_rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			}else {
				tv_titleBar_rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			}
		} else {
			tv_titleBar_rightText.setVisibility(GONE);
		}
	}

	@Override
	public void setBackgroundColor(int bgColorId) {
		// The argument is used as a resource id and applied to the inner layout rather than to
		// this view itself; zero or negative values are ignored, so this call cannot clear the
		// background.
		if (bgColorId > 0){
			rl_titleBar_view.setBackgroundResource(bgColorId);
		}
	}

	/**
	 * 是否可返回
	 * @param isEnabled
	 */
	public void isEnabledGoBack(boolean isEnabled) {
		if (isEnabled) {
			view_titleBar_goBackBtn.setVisibility(VISIBLE);
		} else {
			view_titleBar_goBackBtn.setVisibility(GONE);
		}
	}

	public void setRightClickEnable(boolean isEnable){
		tv_titleBar_rightText.setClickable(isEnable);
	}

	/**
	 * 用户返回按钮监听
	 * @param titleBar_goBackListener
	 */
	public void setGoBackBtnListener(TitleBar_GoBackListener titleBar_goBackListener) {
		this.goBackListener = titleBar_goBackListener;
	}

	public void setTitleBackListener(TitleBar_LeftListener titleBarLeftListener) {
		this.leftListener = titleBarLeftListener;
	}

	/**
	 * 用户右侧文本视图点击事件进行监听
	 * @param titleRigthListener
	 */
	public void setTitleRigthListener(TitleBar_RightListener titleRigthListener) {
		this.rightListener = titleRigthListener;
	}

	/**
	 * Both branches leave the right text clickable; the flag only chooses between the two drawable
	 * and text-color pairs.
	 */
	public void serRightBackgrodListener(boolean Checkd){
		if (Checkd){
			setRightClickEnable(true);
			tv_titleBar_rightText.setBackgroundResource(R.drawable.bg_item_radio_ffe81a_14dp);
			tv_titleBar_rightText.setTextColor(getResources().getColor(R.color.black));
		}else {
			setRightClickEnable(true);
			tv_titleBar_rightText.setBackgroundResource(R.drawable.bg_item_radio_ebebeb_14dp);
			tv_titleBar_rightText.setTextColor(getResources().getColor(R.color.aug_pressStatus_dialog_common));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back listener is notified for the back key, but the event is still passed to the
		// superclass, so it is not consumed here.
		if(keyCode == KeyEvent.KEYCODE_BACK && null != mCtx) {
			if (null != goBackListener) {
				goBackListener.clickedClose();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 点击事件监听
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.view_titleBar_goBackBtn) {
			// If the context is not an Activity, the cast throws, the exception is printed, and
			// the back listener below is still called.
			try {
				InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null && ((Activity) mCtx).getCurrentFocus() != null) {
					imm.hideSoftInputFromWindow(((Activity) mCtx).getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 设置了返回按钮监听
			if (null != goBackListener) {
				goBackListener.clickedClose();
			}
		} else if (v.getId() == R.id.tv_titleBar_rightText) {
			if (null != rightListener) {
				rightListener.onClicked();
			}
		} else if (v.getId() == R.id.tv_titleBar_leftText) {
			if (null != leftListener) {
				leftListener.onClicked();
			}
		}
	}

    /*
	*-----------------------------------------定义的监听接口是否被点击----------------------------------------------
	*/
	public interface TitleBar_LeftListener {
		// 标题左边文本事件监听
		void onClicked();
	}

	public interface TitleBar_RightBackgrodListener {
		// 标题右边文本事件监听
		void onClicked();
	}

	/*
	*-----------------------------------------定义的监听接口是否被点击----------------------------------------------
	*/
	public interface TitleBar_GoBackListener {
		// 返回按钮点击监听
		void clickedClose();
	}

	public interface TitleBar_RightListener {
		// 标题右边文本事件监听
		void onClicked();
	}
}
