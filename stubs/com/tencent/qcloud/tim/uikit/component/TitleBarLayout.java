// Stand-in for TUIKit's TitleBarLayout (not served): a title bar built in code, a back group on the left, the
// title and a role line in the middle, an "add" and a "more" icon on the right.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private LinearLayout mLeftGroup;
    private ImageView mLeftIcon;
    private TextView mLeftTitle;
    private TextView mMiddleTitle;
    private TextView mMiddleTitleRole;
    private ImageView mRightAdd;
    private ImageView mRightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Context context = getContext();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(44);
        setMinimumHeight(size);

        mLeftGroup = new LinearLayout(context);
        mLeftGroup.setGravity(Gravity.CENTER_VERTICAL);
        mLeftIcon = new ImageView(context);
        mLeftGroup.addView(mLeftIcon, new LayoutParams(size, size));
        mLeftTitle = new TextView(context);
        mLeftTitle.setTextColor(Color.BLACK);
        mLeftGroup.addView(mLeftTitle);
        addView(mLeftGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, size));

        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(VERTICAL);
        middle.setGravity(Gravity.CENTER);
        mMiddleTitle = new TextView(context);
        mMiddleTitle.setTextColor(Color.BLACK);
        mMiddleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mMiddleTitle.setSingleLine();
        middle.addView(mMiddleTitle);
        mMiddleTitleRole = new TextView(context);
        mMiddleTitleRole.setTextColor(Color.DKGRAY);
        mMiddleTitleRole.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mMiddleTitleRole.setVisibility(GONE);
        middle.addView(mMiddleTitleRole);
        addView(middle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mRightAdd = new ImageView(context);
        addView(mRightAdd, new LayoutParams(size, size));
        mRightIcon = new ImageView(context);
        addView(mRightIcon, new LayoutParams(size, size));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void setOnLeftClickListener(View.OnClickListener listener) {
        mLeftGroup.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        mRightIcon.setOnClickListener(listener);
    }

    public void setOnRightAddClickListener(View.OnClickListener listener) {
        mRightAdd.setOnClickListener(listener);
    }

    @Override
    public void setTitle(String title, POSITION position) {
        switch (position) {
            case LEFT:
                mLeftTitle.setText(title);
                break;
            case MIDDLE:
                mMiddleTitle.setText(title);
                break;
            // Any position other than LEFT or MIDDLE, RIGHT included, falls here and is ignored in
            // this stub, whereas TUIKit's TitleBarLayout writes it into its right-hand title text.
            default:
                break;
        }
    }

    @Override
    public void setLeftIcon(int resId) {
        mLeftIcon.setImageResource(resId);
    }

    @Override
    public void setRightIcon(int resId) {
        mRightIcon.setImageResource(resId);
    }

    public void setRightAdd(int resId) {
        mRightAdd.setImageResource(resId);
    }

    public LinearLayout getLeftGroup() {
        return mLeftGroup;
    }

    public ImageView getLeftIcon() {
        return mLeftIcon;
    }

    public TextView getMiddleTitleRole() {
        return mMiddleTitleRole;
    }

    public ImageView getRightAdd() {
        return mRightAdd;
    }

    public ImageView getRightIcon() {
        return mRightIcon;
    }
}
