/*
 * Draws one selectable menu tab: a title and a marker inside a clickable container. Focus shows
 * black bold text with a visible marker; no focus shows default_color_59 normal text with the
 * marker gone. The initial title and focus come from XML attributes. Afterwards callers drive
 * focus with setOnFocus and hear taps through MenuChooseListener, which never changes focus
 * itself, so the caller must update every tab.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calnonor.app.R;

public class View_MenuTabView extends RelativeLayout implements View.OnClickListener{
    private Context mCtx;
    private RelativeLayout itemView_tabView;
    private AppCompatTextView itemView_tabTitle;
    private View itemView_tabSign;
    private int tipsImg_ResId;
    private String menuTitle;
    private boolean onFocus=false;
    private MenuChooseListener listener;
    public View_MenuTabView(Context context) {
        super(context);
        mCtx=context;
        initCustomView(context,null);
    }

    public View_MenuTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx=context;
        initCustomView(context,attrs);
    }

    public View_MenuTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx=context;
        initCustomView(context,attrs);
    }

    public void setListener(MenuChooseListener listener) {
        this.listener = listener;
    }

    private void initCustomView(Context context, AttributeSet attrs) {
        mCtx=context;
        LayoutInflater.from(context).inflate(R.layout.menutab_groupdetail_itemview,this,true);
        itemView_tabView=findViewById(R.id.itemView_tabView);
        itemView_tabTitle=findViewById(R.id.itemView_tabTitle);
        itemView_tabSign=findViewById(R.id.itemView_tabSign);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.View_MenuTabView);
        // Index 1 of the styleable array is read as the title and index 0 as the focus flag, which
        // defaults to false; both are copied into fields before recycle.
        menuTitle=typedArray.getString(1);
        onFocus=typedArray.getBoolean(0,false);
        typedArray.recycle();
        // Applying them through the setters makes the XML state visible at once, in the same way
        // later calls do.
        setMenuTitle(menuTitle);
        setOnFocus(onFocus);
        itemView_tabView.setOnClickListener(this);
    }

    public void setMenuTitle(String title) {
        this.menuTitle = title;
        itemView_tabTitle.setText(title);
    }

    public void setTipsImg_ResId(int tipsImg_ResId) {
        this.tipsImg_ResId = tipsImg_ResId;
    }


    /**
     * Only restyles; it never calls the listener, so focusing a tab from code raises no onChoose.
     */
    public void setOnFocus(boolean state) {
        this.onFocus = state;
        if (onFocus) {
            itemView_tabTitle.setTextColor(ContextCompat.getColor(mCtx,R.color.default_color_black));
            itemView_tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            itemView_tabSign.setVisibility(VISIBLE);
        }else {
            itemView_tabTitle.setTextColor(ContextCompat.getColor(mCtx,R.color.default_color_59));
            itemView_tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            itemView_tabSign.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only taps on the inner container count, and onChoose carries no tab identity, so each
        // tab needs its own listener to tell taps apart.
        if (v.getId() == R.id.itemView_tabView) {
            if (listener!=null) {
                listener.onChoose();
            }
        }

    }
    public interface MenuChooseListener{
        void onChoose();
    }
}
