/*
 * Six-digit code field that hides the normal EditText rendering and draws one rounded box per
 * digit in onDraw. The real text is still held by the EditText, capped at six numeric characters.
 * On every change the view redraws and passes the full current text to the MobileTextWatcher.
 * showSoftKeyBoard focuses the view and then opens the keyboard.
 */
package com.calnonor.app.ui.modelling.cardbinding.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6 位短信验证码输入框：每位一个方框，内容变化时回调 MobileTextWatcher
 */
public class MobileVerifyView extends AppCompatEditText {

    private static final int CODE_LENGTH = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint codePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    /**
     * Spacing between boxes, 8dp converted to pixels once in the constructor.
     */
    private final float gap;
    private MobileTextWatcher textWatcher;

    public MobileVerifyView(Context context) {
        this(context, null);
    }

    public MobileVerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // The cursor, background and text colour are hidden because onDraw does not call super and
        // paints everything itself.
        setCursorVisible(false);
        setBackground(null);
        setTextColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        codePaint.setTextAlign(Paint.Align.CENTER);
        codePaint.setColor(Color.parseColor("#333333"));
        codePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraw is needed because which boxes hold digits, and which box is highlighted,
                // depend on the text length.
                invalidate();
                if (textWatcher != null) {
                    // Receives the whole current string, not the delta, so the listener can check
                    // length 6 directly.
                    textWatcher.onTextChanged(s.toString());
                }
            }
        });
    }

    public void setTextWatcher(MobileTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    /** 获取焦点并弹出软键盘 */
    public void showSoftKeyBoard(Activity activity) {
        // Forces focusability so requestFocus works even if the layout made the view unfocusable.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        // The keyboard request is delayed 200ms so it runs after focus has settled. showSoftInput
        // on an unfocused view is ignored.
        postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String code = getText() == null ? "" : getText().toString();
        // Box side is the smaller of the width share and the height minus the stroke. With width
        // 600, gap 24 and height 100, (600-120)/6 gives 80, and min(80, 97) is 80.
        float size = Math.min((getWidth() - gap * (CODE_LENGTH - 1)) / CODE_LENGTH, getHeight() - boxPaint.getStrokeWidth());
        // Centres the row horizontally. With the numbers above, (600-480-120)/2 gives a left edge
        // of 0, and top is (100-80)/2, which is 10.
        float left = (getWidth() - size * CODE_LENGTH - gap * (CODE_LENGTH - 1)) / 2;
        float top = (getHeight() - size) / 2;
        Paint.FontMetrics fm = codePaint.getFontMetrics();
        for (int i = 0; i < CODE_LENGTH; i++) {
            box.set(left, top, left + size, top + size);
            // The highlighted box is the next empty slot at index code.length(). Once all six
            // digits are entered, no box is highlighted.
            boxPaint.setColor(i == code.length() ? Color.parseColor("#5C5FE9") : Color.parseColor("#CCCCCC"));
            canvas.drawRoundRect(box, size / 8, size / 8, boxPaint);
            if (i < code.length()) {
                // Subtracting half of ascent plus descent from the box centre puts the glyph's
                // vertical middle on the box centre.
                canvas.drawText(String.valueOf(code.charAt(i)), box.centerX(), box.centerY() - (fm.ascent + fm.descent) / 2, codePaint);
            }
            left += size + gap;
        }
    }

    public interface MobileTextWatcher {
        void onTextChanged(String text);
    }
}
