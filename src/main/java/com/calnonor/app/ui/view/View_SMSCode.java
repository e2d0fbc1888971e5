/*
 * Shows a row of single-character input boxes for a verification code, each EditText wrapped in
 * its own LinearLayout child, all built once in the constructor from styled attributes. Typing a
 * character fires afterTextChanged, which reports the joined text through OnChangeListener,
 * restyles the boxes and moves focus to the first empty box. When no box is empty, the joined text
 * goes to OnCodeFinishListener instead. A DEL key press clears the last filled box, rate-limited
 * through endTime, and reports the shorter text. Every lookup assumes child i is a wrapper whose
 * child 0 is the EditText.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calnonor.app.R;
import com.calnonor.app.utils.DisplayUtil;

/**
 * 短信验证码
 */

public class View_SMSCode extends LinearLayout implements TextWatcher, View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * Time in milliseconds when backFocus last cleared a box; starting at 0 makes the first DEL
     * press always clear one.
     */
    private long endTime = 0;

    private final Context mContext;

    //监听
    private OnChangeListener onChangeListener;
    private OnCodeFinishListener onCodeFinishListener;     //数据回调监听

    public OnCodeFinishListener getOnCodeFinishListener() {
        return onCodeFinishListener;
    }

    /**
     * Receives the full code once every box holds a character; while it is null, getResult builds
     * the string and drops it.
     */
    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    /**
     * Receives the joined text of all boxes after each typed character and each DEL press, and ""
     * from clearAllText; null means nothing is reported.
     */
    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    //输入框的个数
    private int mEtNumber;
    public int getmEtNumber() {
        return mEtNumber;
    }
    /**
     * The boxes are built once in the constructor; these setters only change the field, while
     * loops such as focus and getResult read mEtNumber as the box count.
     */
    public void setmEtNumber(int mEtNumber) {
        this.mEtNumber = mEtNumber;
    }

    //输入的类型
    private VCInputType mEtInputType;
    public VCInputType getmEtInputType() {
        return mEtInputType;
    }
    public void setmEtInputType(VCInputType mEtInputType) {
        this.mEtInputType = mEtInputType;
    }

    //输入框的宽和高(必须同宽和高)
    private int mEtHeith;
    public int getmEtHeith() {
        return mEtHeith;
    }
    public void setmEtHeith(int mEtHeith) {
        this.mEtHeith = mEtHeith;
    }

    //输入文字的颜色
    private int mEtTextColor;
    public int getmEtTextColor() {
        return mEtTextColor;
    }
    public void setmEtTextColor(int mEtTextColor) {
        this.mEtTextColor = mEtTextColor;
    }

    //输入文字的大小或者宽高
    private float mEtTextSize;
    public float getmEtTextSize() {
        return mEtTextSize;
    }
    public void setmEtTextSize(float mEtTextSize) {
        this.mEtTextSize = mEtTextSize;
    }


    //边框
    private int mEtTextBg;
    public int getmEtTextBg() {
        return mEtTextBg;
    }
    public void setmEtTextBg(int mEtTextBg) {
        this.mEtTextBg = mEtTextBg;
    }

    //光标
    private int mCursorDrawable;
    public int getmCursorDrawable() {
        return mCursorDrawable;
    }
    public void setmCursorDrawable(int mCursorDrawable) {
        this.mCursorDrawable = mCursorDrawable;
    }

    public View_SMSCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        //初始化自定义属性s (按 R.styleable.View_SMSCode 中的下标读取)
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.View_SMSCode);
        // Raw indices into R.styleable.View_SMSCode: 4 is the box count (default 4), 3 the input
        // type as an enum ordinal (default NUMBER), 2 the box size, 5 the text color (default
        // black) and 6 the text size; the size defaults come from DisplayUtil with 40 and 16.
        mEtNumber = typedArray.getInteger(4, 4);
        int index = typedArray.getInt(3, VCInputType.NUMBER.ordinal());
        // The stored integer indexes values(), so 0 to 3 map to NUMBER, NUMBERPASSWORD, TEXT and
        // TEXTPASSWORD, and any other value throws.
        mEtInputType = VCInputType.values()[index];
        mEtHeith = typedArray.getDimensionPixelSize(2, DisplayUtil.dip2px(context, 40));
        mEtTextColor = typedArray.getColor(5, Color.BLACK);
        // getDimensionPixelSize already yields pixels, which is why initEditText applies this with
        // COMPLEX_UNIT_PX instead of letting it be scaled again.
        mEtTextSize = typedArray.getDimensionPixelSize(6, DisplayUtil.sp2px(context, 16));
        // recycle has to come after the last read, since the TypedArray can't be used afterwards.
        typedArray.recycle();
        //初始化自定义属性e

        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Each pass adds one wrapper holding one EditText, so child index i and EditText id i both
        // equal the box position that every later loop relies on.
        for (int i = 0; i < mEtNumber; i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            initLinearLayout(linearLayout);
            EditText editText = new EditText(mContext);
            initEditText(editText, i);
            linearLayout.addView(editText);
            addView(linearLayout);
            //初始焦点
            if (i == 0) {
                editText.setFocusable(true);
            }
        }
    }

    /**
     * 初始化下方layout
     *
     * @param linearLayout
     */
    private void initLinearLayout(LinearLayout linearLayout) {
        // Each wrapper asks for a mEtHeith square; weight 1 splits leftover space equally among
        // the boxes along this layout's orientation, and CENTER keeps the box in the middle of its
        // share.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mEtHeith, mEtHeith);
        layoutParams.bottomMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);
    }

    /**
     * 初始化editText
     *
     * @param editText
     * @param position 该item的位置信息
     */
    private void initEditText(EditText editText, int position) {
        int marginX = DisplayUtil.dip2px(mContext, 8);
        int marginY = DisplayUtil.dip2px(mContext, 8);
        //EditText的初始化
        LayoutParams layoutParams = new LayoutParams(mEtHeith, mEtHeith);
        layoutParams.gravity = Gravity.CENTER;
        editText.setLayoutParams(layoutParams);
        editText.setGravity(Gravity.CENTER);
        editText.setId(position);
        editText.setCursorVisible(true);
        editText.setMaxEms(1);
        editText.setTextColor(mEtTextColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEtTextSize);
        editText.setMaxLines(1);
        editText.getPaint().setFakeBoldText(true);
        editText.setTypeface(Typeface.DEFAULT_BOLD);
        InputFilter[] filters = new InputFilter[1];
        // A length limit of 1 keeps each box to one character, so the length checks elsewhere only
        // need to tell empty from filled.
        filters[0] = new InputFilter.LengthFilter(1);
        editText.setFilters(filters);
        //设置输入类型
        switch (mEtInputType) {
            // The enum picks the keyboard class; the password variants mask the typed character.
            case TEXT:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case TEXTPASSWORD:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case NUMBER:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case NUMBERPASSWORD:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
        editText.setPadding(0, 0, 0, 0);
        editText.setOnKeyListener(this);
        // Starting background for an empty box; getOnChangeContent swaps it per box as text comes
        // and goes.
        editText.setBackgroundResource(R.drawable.bg_item_radio_color8c_6dp);
        editText.addTextChangedListener(this);  //添加监听
        editText.setOnFocusChangeListener(this);   //添加焦点监听
        editText.setOnKeyListener(this);      //添加值监听
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing a box with setText("") also lands here with length 0 and is ignored, so
        // deletions are reported from onKey and clearAllText instead.
        if (s.length() != 0) {
            // With four boxes and "1" then "2" typed, onChange gets "12" and focus moves to the
            // third box; the fourth character makes focus call getResult with "1234".
            getOnChangeContent();
            focus();
        }
    }

    /**
     * 监听某个键盘按下去
     *
     * @param v
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down event of DEL counts, so one press runs backFocus once; returning false
        // leaves the key to the EditText's own handling as well.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            backFocus();
            // Runs after backFocus so the reported text is already one character shorter.
            getOnChangeContent();
        }
        return false;
    }

    /**
     * 设置所有输入框是否可用
     *
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Toggles each wrapper layout and the EditText inside it.
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            this.getChildAt(i).setEnabled(enabled);
            ((LinearLayout) this.getChildAt(i)).getChildAt(0).setEnabled(enabled);
        }
    }

    /**
     * 获得焦点
     */
    private void focus() {
        // Hides the cursor on each filled box up to the first empty one, which takes focus and the
        // cursor; the scan stops there.
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            LinearLayout linearLayout = (LinearLayout) this.getChildAt(i);
            EditText editText = (EditText) linearLayout.getChildAt(0);
            if (editText.getText().length() < 1) {
                editText.setCursorVisible(true);
                editText.requestFocus();
                return;
            }
            editText.setCursorVisible(false);
        }
        //全部输入后 光标停在最后一位
        LinearLayout linearLayout = (LinearLayout) this.getChildAt(mEtNumber - 1);
        EditText editText = (EditText) linearLayout.getChildAt(0);
        if (editText.getText().length() > 0) {
            //得到输入结果
            getResult();
            editText.requestFocus();
            editText.setCursorVisible(true);
            return;
        }
    }

    /**
     * 删除最后一位并回退焦点
     */
    private void backFocus() {
        //当前时间
        long nowTime = System.currentTimeMillis();
        // Scans from the last box backwards, so the rightmost filled box is the one cleared,
        // whichever box has focus.
        for (int i = mEtNumber - 1; i >= 0; i--) {
            LinearLayout linearLayout = (LinearLayout) this.getChildAt(i);
            EditText editText = (EditText) linearLayout.getChildAt(0);
            if (editText.getText().length() >= 1) {
                // onKey acts on the down event of a DEL press only. The 100 ms window limits how
                // fast repeated events clear boxes; slower repeats clear one box per event.
                if (nowTime - endTime > 100) {  //非连续删除
                    editText.setText("");
                    editText.setCursorVisible(true);
                    editText.requestFocus();
                    // The time is recorded only on a clear, so presses inside the window do
                    // nothing and the window counts from the last clear: presses at 0, 50 and 150
                    // ms clear boxes at 0 and 150.
                    endTime = nowTime;
                    return;
                }
            }
        }
    }

    /**
     * 回调结果
     */
    private void getResult() {
        // Concatenates the boxes in position order; when called from focus every box is filled, so
        // the string has mEtNumber characters.
        StringBuffer content = new StringBuffer();
        for (int i = 0; i < mEtNumber; i++) {
            LinearLayout linearLayout = (LinearLayout) this.getChildAt(i);
            EditText editText = (EditText) linearLayout.getChildAt(0);
            Editable text = editText.getText();
            content.append(text);
        }
        if (onCodeFinishListener != null) {   //回调最终结果
            onCodeFinishListener.onComplete(content.toString());
        }
    }

    /**
     * 正在变化
     */
    private void getOnChangeContent() {
        // Same concatenation as getResult, possibly partial, plus a background refresh: filled
        // boxes get the color00 drawable and empty ones return to the default set in initEditText.
        StringBuffer content = new StringBuffer();
        for (int i = 0; i < mEtNumber; i++) {
            LinearLayout linearLayout = (LinearLayout) this.getChildAt(i);
            EditText editText = (EditText) linearLayout.getChildAt(0);
            Editable text = editText.getText();
            content.append(text);
            //设置背景色
            if (editText.getText().toString().length() != 0) {
                editText.setBackgroundResource(R.drawable.bg_item_radio_color00_6dp);
            } else {
                editText.setBackgroundResource(R.drawable.bg_item_radio_color8c_6dp);
            }
        }
        if (onChangeListener != null) {  //回调变化
            onChangeListener.onChange(content.toString());
        }
    }

    /**
     * 监听焦点
     *
     * @param v
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Any box gaining focus, a tap on a later box included, goes through focus(), so focus
        // ends on the first empty box.
        if (hasFocus) {
            focus();
        }
    }

    /**
     * 清除所有内容
     */
    public void clearAllText() {
        // setText("") reaches afterTextChanged with an empty Editable, which does nothing, so the
        // change is reported below directly as "".
        for (int i = mEtNumber - 1; i >= 0; i--) {
            LinearLayout linearLayout = (LinearLayout) this.getChildAt(i);
            EditText editText = (EditText) linearLayout.getChildAt(0);
            if (editText.getText().length() >= 1) {
                editText.setText("");
            }
        }
        // Focus is requested on the first wrapper rather than its EditText; the EditText receives
        // it through the wrapper.
        this.getChildAt(0).requestFocus();

        if (onChangeListener != null) {  //回调变化
            onChangeListener.onChange("");
        }
    }

    /**
     * 获得其中第一个edittext
     */
    public EditText getFirstEditText() {
        LinearLayout linearLayout = (LinearLayout) this.getChildAt(0);
        return (EditText) linearLayout.getChildAt(0);
    }

    /**
     * 获得其中最后一个edittext
     */
    public EditText getLastEditText() {
        // Uses mEtNumber rather than getChildCount, so it relies on the two matching.
        LinearLayout linearLayout = (LinearLayout) this.getChildAt(mEtNumber - 1);
        return (EditText) linearLayout.getChildAt(0);
    }

    //回调监听
    public interface OnCodeFinishListener {
        void onComplete(String content);
    }

    //监听内容变化
    public interface OnChangeListener {
        void onChange(String content);
    }

    //输入的类型
    public enum VCInputType {
        /**
         * Order matters: the styled attribute stores the ordinal, so reordering changes which type
         * an XML value selects.
         */
        NUMBER, NUMBERPASSWORD,
        TEXT, TEXTPASSWORD;
    }

}
