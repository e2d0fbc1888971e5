/*
 * Builds a custom dialog from the dialog_vlog_hide layout, with a title, an optional thin title,
 * an optional tag, a message and up to three buttons. Every constructor runs initDialog, which
 * binds the views, so the title, tag and message setters write straight into them and return the
 * dialog for chaining. The button setters only store text and a listener, and show() turns those
 * into clickable buttons, so they must be called before show(). A button with null or empty text
 * is hidden, and setting neutral text switches the dialog to a single-button form that has no
 * message.
 */
package com.calnonor.app.ui.moderator.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnonor.app.R;

public class HideVlogDialog extends Dialog
{


    private TextView tvTitle;

    /**
     * setTitle_Thin shows this view and hides tvTitle; a later setTitle call only changes
     * tvTitle's text and does not make it visible again.
     */
    private TextView tvTitle_Thin;

    private TextView tvTag;

    private TextView tvMessage;

    private TextView tvPositiveButton;

    /**
     * Hidden only in neutral mode, together with the positive and negative buttons and the
     * message.
     */
    private RelativeLayout rlCenterLine;

    private TextView tvNeutralButton;

    private TextView tvNegativeButton;

    /**
     * 自定义属性定义
     */
    private String mPositiveButtonText;
    private String mNeutralButtonText;
    private String mNegativeButtonText;
    private View.OnClickListener mPositiveButtonClickListener;
    private View.OnClickListener mNeutralButtonClickListener;
    private View.OnClickListener mNegativeButtonClickListener;

    public enum ButtonType
    {
        Positive,
        Neutral,
        Negative
    }

    /**
     * It is final and fixed to Positive, so show() always reaches the Positive case and only the
     * positive button is bolded and given the default_color_33 colour.
     */
    private final ButtonType mDefaultButtonType = ButtonType.Positive;

    public HideVlogDialog(Context context)
    {
        super(context);
        initDialog();
    }

    protected HideVlogDialog(Context context, int themeResId) {
        super(context, themeResId);
        initDialog();
    }

    protected HideVlogDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initDialog();
    }

    /**
     * Sets both the window title kept by Dialog and the visible tvTitle; the window title bar
     * itself is removed by FEATURE_NO_TITLE in initDialog.
     */
    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        tvTitle.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        tvTitle.setText(title);
    }

    /**
     * Swaps the bold title for the thin one; tvTitle is hidden but keeps its text.
     */
    public HideVlogDialog setTitle_Thin(int titleId) {
        tvTitle_Thin.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        tvTitle_Thin.setText(titleId);
        return this;
    }

    public HideVlogDialog setTitle_Thin(String title_Thin) {
        tvTitle_Thin.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        tvTitle_Thin.setText(title_Thin);
        return this;
    }

    /**
     * The tag view is made visible only when a tag is set, by id or by string.
     */
    public HideVlogDialog setTag(int tagId) {
        tvTag.setVisibility(View.VISIBLE);
        tvTag.setText(tagId);
        return this;
    }

    public HideVlogDialog setTag(String message) {
        tvTag.setVisibility(View.VISIBLE);
        tvTag.setText(message);
        return this;
    }

    public HideVlogDialog setMessage(int messageId) {
        tvMessage.setText(messageId);
        return this;
    }

    public HideVlogDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    /**
     * Only stores the values; the button is configured in show(), so a call made after show()
     * takes effect only the next time show() runs.
     */
    public HideVlogDialog setPositiveButton(String buttonText, View.OnClickListener listener) {
        mPositiveButtonText = buttonText;
        mPositiveButtonClickListener = listener;
        return this;
    }

    public HideVlogDialog setNeutralButton(String buttonText, View.OnClickListener listener) {
        mNeutralButtonText = buttonText;
        mNeutralButtonClickListener = listener;
        return this;
    }

    public HideVlogDialog setNegativeButton(String buttonText, View.OnClickListener listener) {
        mNegativeButtonText = buttonText;
        mNegativeButtonClickListener = listener;
        return this;
    }

    public void initDialog()
    {
        // requestWindowFeature has to come before setContentView, and running both in the
        // constructor binds the views before any setter can touch them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_vlog_hide);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle_Thin = findViewById(R.id.tvTitle_Thin);
        tvTag = findViewById(R.id.tvTag);
        tvMessage = findViewById(R.id.tvMessage);
        rlCenterLine =  findViewById(R.id.rlCenterLine);
        tvPositiveButton = findViewById(R.id.tvPositiveButton);
        tvNeutralButton = findViewById(R.id.tvNeutralButton);
        tvNegativeButton =  findViewById(R.id.tvNegativeButton);

    }

    @Override
    public void show() {

        // TextUtils.isEmpty treats null as empty, so a positive button with no text is hidden.
        // Otherwise the wrapper runs the caller's listener, if one is set, and then dismisses, so
        // the listener runs while the dialog is still showing.
        if (!TextUtils.isEmpty(mPositiveButtonText)) {
            tvPositiveButton.setText(mPositiveButtonText);
            tvPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPositiveButtonClickListener != null) {
                        mPositiveButtonClickListener.onClick(v);
                    }
                    dismiss();
                }
            });
        } else {
            tvPositiveButton.setVisibility(View.GONE);
        }
        // Neutral mode overrides what the positive block just did: the positive and negative
        // buttons, the centre line and the message are hidden, leaving the title and one button.
        if (!TextUtils.isEmpty(mNeutralButtonText)) {
            tvPositiveButton.setVisibility(View.GONE);
            tvNegativeButton.setVisibility(View.GONE);
            rlCenterLine.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
            tvNeutralButton.setVisibility(View.VISIBLE);
            tvNeutralButton.setText(mNeutralButtonText);
            tvNeutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNeutralButtonClickListener != null) {
                        mNeutralButtonClickListener.onClick(v);
                    }
                    dismiss();
                }
            });
        } else {
            tvNeutralButton.setVisibility(View.GONE);
        }
        // This block only sets text and a listener and never sets VISIBLE, so in neutral mode the
        // negative button stays hidden even when negative text is set.
        if (!TextUtils.isEmpty(mNegativeButtonText)) {
            tvNegativeButton.setText(mNegativeButtonText);
            tvNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNegativeButtonClickListener != null) {
                        mNegativeButtonClickListener.onClick(v);
                    }
                    dismiss();
                }
            });
        } else {
            tvNegativeButton.setVisibility(View.GONE);
        }
        ///视图显示之前需要指定默认选中按钮
        switch (mDefaultButtonType) {
            case Positive:
                tvPositiveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_33));
                tvPositiveButton.setTypeface(Typeface.DEFAULT_BOLD);
                break;

            case Neutral:
                tvNeutralButton.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_33));
                tvNeutralButton.setTypeface(Typeface.DEFAULT_BOLD);
                break;

            case Negative:
                tvNegativeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_33));
                tvNegativeButton.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }

        // All views are configured before super.show(), so the dialog appears already in its final
        // layout.
        super.show();
    }
}
