/*
 * EditText that reformats its own text after every change: it strips all spaces, then reinserts
 * them at fixed group boundaries chosen by contentType. setContentType also picks the keyboard
 * type and a length cap that counts the spaces, then reformats any existing text under the new
 * rules. Because the cursor is pinned to the end, edits only ever happen at the tail.
 */
package com.calnonor.app.ui.modelling.cardbinding.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 分段显示的输入框，按内容类型自动插入空格：
 * 0 手机号 3-4-4，1 银行卡 每 4 位，2 身份证 6-8-4
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    public static final int TYPE_PHONE = 0;
    public static final int TYPE_CARD = 1;
    public static final int TYPE_IDCARD = 2;

    /**
     * Defaults to phone grouping until setContentType is called.
     */
    private int contentType = TYPE_PHONE;
    /**
     * Set while the watcher writes its own replacement, so the nested afterTextChanged caused by
     * s.replace returns at once instead of recursing.
     */
    private boolean formatting;

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        // Passes editTextStyle so the view keeps the platform's normal EditText styling.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // Only writes back when the formatted text differs, which avoids a needless
                // replace on every keystroke.
                String formatted = format(s.toString());
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
        // Applies the phone keyboard and phone length cap at construction.
        setContentType(contentType);
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
        int maxLength;
        switch (contentType) {
            case TYPE_CARD:
                setInputType(InputType.TYPE_CLASS_NUMBER);
                // Caps count the inserted spaces: 19 digits plus 4 separators for cards, 18 plus 2
                // for ID, and 11 plus 2 for phone.
                maxLength = 19 + 4; // 最多 19 位卡号
                break;
            case TYPE_IDCARD:
                setInputType(InputType.TYPE_CLASS_TEXT);
                maxLength = 18 + 2;
                break;
            default:
                setInputType(InputType.TYPE_CLASS_PHONE);
                maxLength = 11 + 2;
                break;
        }
        // Replaces every existing filter, including any set in XML.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (getText() != null) {
            // Re-setting the text runs the watcher, so existing content is regrouped under the new
            // type.
            setText(getText().toString());
        }
    }

    private String format(String text) {
        // Spaces are removed first so that reformatting is idempotent. ID text is also uppercased.
        String raw = text.replace(" ", "");
        if (contentType == TYPE_IDCARD) {
            raw = raw.toUpperCase();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            // A space goes before each group-start index. Phone "13812345678" becomes "138 1234
            // 5678".
            if (isGroupStart(i)) {
                sb.append(' ');
            }
            sb.append(raw.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Card groups start at indices 4, 8, 12 and so on. ID groups start at 6 and 14, giving 6-8-4.
     * Phone groups start at 3 and 7, giving 3-4-4.
     */
    private boolean isGroupStart(int index) {
        switch (contentType) {
            case TYPE_CARD:
                return index > 0 && index % 4 == 0;
            case TYPE_IDCARD:
                return index == 6 || index == 14;
            default:
                return index == 3 || index == 7;
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终在末尾，避免在空格中间编辑
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }
}
