/*
 * Shows a small popup menu for a post with one visible entry: settings when the given user owns
 * the post, report otherwise. The constructor inflates the layout, chooses the visible row and
 * routes both rows to onClick, which calls the caller's onItemClickListener and then dismisses the
 * popup. showWindowInDefault pins the popup near the top-right corner below the status bar.
 * showPopupWindow instead measures the content and offsets it around an anchor view using the
 * VerticalPosition and HorizontalPosition codes. Both show methods end by writing alpha 1 back to
 * the activity window.
 */
package com.calnonor.app.ui.conversation.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.utils.DisplayUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PopWindow_ConverStails_Details extends PopupWindow implements View.OnClickListener {


private final Context mCtx;
private final View containerView;
private final onItemClickListener mListener;
private final Entity_Vlog posts;
private final Entity_User entityUser;
private LinearLayout ll_popTheatreSetter_Player;
private LinearLayout ll_popTheatreSetter_Setting;
/**
 * Used only inside the two show methods, between reading the activity window's attributes and
 * writing them back.
 */
private WindowManager.LayoutParams params;


public PopWindow_ConverStails_Details(Context ctx, Entity_Vlog posts , Entity_User entityUser, onItemClickListener listener) {
    this.mCtx = ctx;
    this.posts = posts;
    this.entityUser = entityUser;
    this.mListener = listener;
    // Inflated with a null root, so the popup's own width and height settings below decide its
    // size.
    containerView = ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_layout_converstaion, null, false);
    // initView returns true on every path, so the click listeners are always attached.
    if (initView(containerView)) {
        initListener();
    }
    this.setOutsideTouchable(false);
    this.setContentView(containerView);
    this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // Width is fixed at 120dp in pixels (240 px at density 2) and height wraps the content;
    // showPopupWindow measures with these same two values.
    this.setWidth(DisplayUtil.dip2px(ctx, 120f));
    this.setFocusable(true);
    this.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(ctx, R.color.default_color_transparent)));
    this.setAnimationStyle(R.style.shop_popup_window_anim);
}

private boolean initView(View containerView) {
    ll_popTheatreSetter_Setting = containerView.findViewById(R.id.ll_popTheatreSetter_Setting);
    ll_popTheatreSetter_Player = containerView.findViewById(R.id.ll_popTheatreSetter_Player);
    // A null entityUser short-circuits to the report branch; otherwise posts must be non-null.
    // Exactly one of the two rows is visible.
    if (entityUser!=null&&posts.getUserId() == entityUser.getUserId()) {
        //当前登录用户为发布者时，显示设置入口
        ll_popTheatreSetter_Player.setVisibility(View.GONE);
        ll_popTheatreSetter_Setting.setVisibility(View.VISIBLE);
    } else {
        //未登录或非发布者时，显示举报入口
        ll_popTheatreSetter_Player.setVisibility(View.VISIBLE);
        ll_popTheatreSetter_Setting.setVisibility(View.GONE);
    }
    return true;
}

private void initListener() {
    ll_popTheatreSetter_Player.setOnClickListener(this);
    ll_popTheatreSetter_Setting.setOnClickListener(this);
}

@Override
public void onClick(View v) {
    // The listener is optional, and the popup dismisses after either row is tapped even when no
    // listener was given.
    switch (v.getId()) {
        case R.id.ll_popTheatreSetter_Player:
            if (mListener != null) {
                mListener.onReport();
            }
            this.dismiss();
            break;
        case R.id.ll_popTheatreSetter_Setting:
            if (mListener != null) {
                mListener.onSetting();
            }
            this.dismiss();
            break;
        default:
            break;

    }
}

/**
 * Right|top gravity makes x the gap from the right edge and y the gap from the top: at density 3
 * with a 72 px status bar, x = 12 px and y = 72 + 108 = 180 px.
 */
public void showWindowInDefault(Activity act) {
    //显示在右上角，状态栏下方
    this.showAtLocation((View) act.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.RIGHT|Gravity.TOP, DisplayUtil.dip2px(mCtx, 4f), DisplayUtil
            .getStateBarHeight(mCtx) +DisplayUtil.dip2px(mCtx, 36f) );
    // Alpha 1 leaves the activity window fully opaque behind the popup.
    params = act.getWindow().getAttributes();
    params.alpha = 1f;
    act.getWindow().setAttributes(params);
}


/**
 * x and y are extra pixel offsets; with fitInScreen they are relative to the anchor's bottom-left,
 * as showAsDropDown expects, and clipping keeps the popup on screen.
 */
public void showPopupWindow(Activity activity, View anchor, @VerticalPosition int vertPos, @HorizontalPosition int horizPos, int x, int y, boolean fitInScreen) {
    setClippingEnabled(fitInScreen);
    View contentView = getContentView();
    // The position math below needs the popup's size before it has ever been laid out, so the
    // content is measured here first.
    contentView.measure(makeDropDownMeasureSpec(getWidth()), makeDropDownMeasureSpec(getHeight()));
    // pHeight holds the measured width and pWidth the measured height; the horizontal switch uses
    // pHeight and the vertical one pWidth.
    int pHeight = contentView.getMeasuredWidth();
    int pWidth = contentView.getMeasuredHeight();
    // Example: an anchor at (100, 300) in its window, 50 px tall, with x = y = 0 gives x = 100, y
    // = 350, the anchor's bottom-left corner.
    if (!fitInScreen) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        x += location[0];
        y += location[1] + anchor.getHeight();
    }
    // Starting from the anchor's bottom edge, with a 160 px tall popup and a 50 px anchor, ABOVE
    // subtracts 210, ALIGN_BOTTOM 160, ALIGN_TOP 50 and CENTER 25 + 80 = 105.
    switch (vertPos) {
        case VerticalPosition.ABOVE:
            y -= pWidth + anchor.getHeight();
            break;
        case VerticalPosition.ALIGN_BOTTOM:
            y -= pWidth;
            break;
        case VerticalPosition.BELOW:
            // do nothing
            break;
        case VerticalPosition.ALIGN_TOP:
            y -= anchor.getHeight();
            break;
        case VerticalPosition.CENTER:
            y -= (anchor.getHeight() / 2 + pWidth / 2);
            break;
        default:
            break;
    }
    // Starting from the anchor's left edge, with a 240 px wide popup and an 80 px anchor, LEFT
    // subtracts 240, RIGHT adds 80, ALIGN_RIGHT subtracts 160 and CENTER adds 40 - 120 = -80;
    // ALIGN_LEFT needs no change.
    switch (horizPos) {
        case HorizontalPosition.LEFT:
            x -= pHeight;
            break;
        case HorizontalPosition.RIGHT:
            x += anchor.getWidth();
            break;
        case HorizontalPosition.ALIGN_RIGHT:
            x -= (pHeight - anchor.getWidth());
            break;
        case HorizontalPosition.CENTER:
            x += (anchor.getWidth() / 2 - pHeight / 2);
    }
    if (fitInScreen) {
        PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.NO_GRAVITY);
    } else {
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
    params = activity.getWindow().getAttributes();
    params.alpha = 1f;
    activity.getWindow().setAttributes(params);

}


private void initPageState(Entity_Theatre curTheatre, Entity_TheatreRole operationUser) {

}


/**
 * Source retention only, so at runtime these are plain ints checked only by annotation tooling.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HorizontalPosition {
    /**
     * Center position
     */
    int CENTER = 0;
    /**
     * In left of anchor view
     */
    int LEFT = 1;
    /**
     * In right of anchor view
     */
    int RIGHT = 2;
    /**
     * Anchor view's left aligns popup view's left
     */
    int ALIGN_LEFT = 3;
    /**
     * Anchor view's right aligns popup view's right
     */
    int ALIGN_RIGHT = 4;
}

/**
 * Matching is by value, and ALIGN_TOP is 3 while ALIGN_BOTTOM is 4.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VerticalPosition {
    /**
     * Center position
     */
    int CENTER = 0;
    /**
     * Above anchor view
     */
    int ABOVE = 1;
    /**
     * Below anchor view
     */
    int BELOW = 2;
    /**
     * Anchor view's bottom aligns popup view's bottom
     */
    int ALIGN_BOTTOM = 4;
    /**
     * Anchor view's top aligns popup view's top
     */
    int ALIGN_TOP = 3;
}


/**
 * onReport fires from the row shown to non-owners and onSetting from the row shown to the owner.
 */
public interface onItemClickListener {
    //举报
    void onReport();

    //设置
    void onSetting();

}

/**
 * WRAP_CONTENT becomes UNSPECIFIED so the content picks its own size; a pixel size such as 240
 * becomes EXACTLY 240.
 */
private static int makeDropDownMeasureSpec(int measureSpec) {
    int mode;
    if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
        mode = View.MeasureSpec.UNSPECIFIED;
    } else {
        mode = View.MeasureSpec.EXACTLY;
    }
    return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
}


}
