/*
 * Shows a title, a content line and an optional arrow inflated from view_desctextview, with the
 * texts and the editable flag read from XML attributes once at construction. A click on the jump
 * area reaches onClick, which forwards it to the registered DescView_FunctionTriggerListener only
 * when a listener is set and the XML editable flag was true. setDescContent can replace the
 * content text later, while the title keeps its inflated value.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;

/*****
 * 用于文本描述与详情
 * @消息传递 interface接口回调
 */
public class View_DescTextView extends RelativeLayout implements View.OnClickListener {
    private Context mCtx = null;
    private AppCompatTextView view_desc_descTitle;
    private RelativeLayout view_desc_jumpArea;
    private AppCompatTextView view_desc_descContent;
    private AppCompatImageView view_desc_arrow;

    private DescView_FunctionTriggerListener listener;

    private String descTitle;
    private String descContent;
    private boolean isEditable;

    public View_DescTextView(Context context) {
        super(context);
        mCtx = context;
        initCustomView(context, null);
    }

    public View_DescTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx = context;
        initCustomView(context, attrs);
    }

    public View_DescTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx = context;
        initCustomView(context, attrs);
    }

    /**
     * All three constructors end here, so each instance inflates the layout into itself and wires
     * the click handler once.
     */
    private void initCustomView(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_desctextview, this, true);
        view_desc_descTitle = findViewById(R.id.view_desc_descTitle);
        view_desc_jumpArea = findViewById(R.id.view_desc_jumpArea);
        view_desc_descContent = findViewById(R.id.view_desc_descContent);
        view_desc_arrow = findViewById(R.id.view_desc_arrow);

        // 属性下标: 0=内容, 1=标题, 2=是否可编辑
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.ViewDescTextView);
        // Indices follow the styleable order noted above. A missing title or content attribute
        // gives null, which leaves that text view empty, and a missing editable flag defaults to
        // false.
        descTitle = a.getString(1);
        descContent = a.getString(0);
        isEditable = a.getBoolean(2, false);
        a.recycle();

        view_desc_descTitle.setText(descTitle);
        view_desc_descContent.setText(descContent);
        if (isEditable) {
            view_desc_arrow.setVisibility(VISIBLE);
        } else {
            view_desc_arrow.setVisibility(GONE);
        }
        view_desc_jumpArea.setOnClickListener(this);
    }

    /**
     * Changes only the arrow and whether the jump area is enabled. isEditable keeps its XML value,
     * so passing true does not make onClick fire the listener when the attribute was false, while
     * passing false disables the area so its clicks stop reaching onClick.
     */
    public void isEditableArrow(boolean is) {
        if (is) {
            view_desc_arrow.setVisibility(VISIBLE);
            view_desc_jumpArea.setEnabled(true);
        } else {
            view_desc_arrow.setVisibility(GONE);
            view_desc_jumpArea.setEnabled(false);
        }
    }

    public void setDescContent(String descContent) {
        this.descContent = descContent;
        view_desc_descContent.setText(descContent);
    }

    public void setEditClickListener(DescView_FunctionTriggerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_desc_jumpArea) {
            if (listener != null && isEditable) {
                listener.onClickJump();
            }
        }
    }

    public interface DescView_FunctionTriggerListener {
        void onClickJump();
    }
}
