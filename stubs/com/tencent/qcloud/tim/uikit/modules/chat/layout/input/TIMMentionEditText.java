// Stand-in for TUIKit's TIMMentionEditText (not served): an edit text that remembers the users @-mentioned in
// it, by the "@name " text inserted for each.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMMentionEditText extends AppCompatEditText {
    public static final String TIM_METION_TAG = "@";

    private final Map<String, String> mMentions = new LinkedHashMap<>();

    public TIMMentionEditText(Context context) {
        super(context);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Inserts "@name " at the cursor and remembers that it names userId. */
    public void addMention(String name, String userId) {
        String mention = TIM_METION_TAG + name + " ";
        int start = Math.max(getSelectionStart(), 0);
        getText().insert(start, mention);
        mMentions.put(TIM_METION_TAG + name, userId);
    }

    /** The ids of the users whose "@name" is still in the text. */
    public List<String> getMentionIdList() {
        List<String> ids = new ArrayList<>();
        String text = getText() == null ? "" : getText().toString();
        for (Map.Entry<String, String> mention : mMentions.entrySet()) {
            if (text.contains(mention.getKey()) && !ids.contains(mention.getValue())) {
                ids.add(mention.getValue());
            }
        }
        return ids;
    }

    public void clearMentions() {
        mMentions.clear();
    }
}
