/*
 * Sets a text view's text either in full or cut to a line limit, ending with a coloured trailing
 * label. Lines are measured with a StaticLayout built from the view's own paint, width and line
 * spacing. The work is posted to the view so that it runs after layout, when the width is known.
 */
package com.calnonor.app.ui.piascript.view;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 文本展开/收起
 */
public class Utils {

    private static final String ELLIPSIS = "...";

    /**
     * 收起时把 text 截到 maxLines 行，末尾接 "..." 和 endText；展开时显示全文，末尾接 endText。
     * endText 用 colorRes 颜色显示。全文不超过 maxLines 行时不加 endText。
     */
    public static void toggleEllipsize(final Context context, final TextView textView, final int maxLines,
                                       final String text, final String endText, final int colorRes, final boolean isExpand) {
        final String content = text == null ? "" : text;
        textView.post(new Runnable() {
            @Override
            public void run() {
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // With no usable width yet (the view is not laid out, or padding takes all of it),
                // the plain text is shown with no label and no cutting.
                if (width <= 0) {
                    textView.setText(content);
                    return;
                }
                String shown;
                if (isExpand) {
                    shown = content;
                } else {
                    Layout layout = makeLayout(textView, content, width);
                    if (layout.getLineCount() <= maxLines) {
                        textView.setText(content);
                        return;
                    }
                    // getLineEnd(maxLines - 1) is the character index just past the last permitted
                    // line, so the cut keeps exactly the first maxLines lines.
                    String cut = content.substring(0, layout.getLineEnd(maxLines - 1));
                    // Characters are removed one at a time until the cut text plus "..." plus the
                    // label fits in maxLines. For example, with maxLines 2 and a cut that fills
                    // both lines, the tail is trimmed until the suffix fits at the end of line
                    // two. At an empty cut the loop stops, leaving only the ellipsis and the
                    // label.
                    while (cut.length() > 0 && makeLayout(textView, cut + ELLIPSIS + endText, width).getLineCount() > maxLines) {
                        cut = cut.substring(0, cut.length() - 1);
                    }
                    shown = cut + ELLIPSIS;
                }
                // The colour span covers only the endText characters, from the end of shown to the
                // end of the string.
                SpannableString span = new SpannableString(shown + endText);
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                        shown.length(), shown.length() + endText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(span);
            }
        });
    }

    private static Layout makeLayout(TextView textView, CharSequence text, int width) {
        // From API 23 the builder is used; older versions use the StaticLayout constructor with
        // the same paint, width and spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
                    .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                    .build();
        }
        return new StaticLayout(text, textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), false);
    }
}
