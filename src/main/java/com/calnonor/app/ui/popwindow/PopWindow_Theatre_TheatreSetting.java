/*
 * Shows a 120dp-wide settings menu whose rows each call one onItemClickListener method and then
 * dismiss the popup. The constructor inflates the layout, binds the rows, registers clicks and
 * then chooses which rows are visible. That choice depends on the theatre owner's id, the theatre
 * status, the video and the role of the user opening the menu, which may be null. initPageState
 * never changes the report row's visibility. The menu is shown either by showWindowInDefault at a
 * fixed spot under the status bar, or by showPopupWindow, which measures the content and places it
 * relative to an anchor.
 */
package com.calnonor.app.ui.popwindow;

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

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.utils.DisplayUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PopWindow_Theatre_TheatreSetting extends PopupWindow implements View.OnClickListener {
    private final Context mCtx;
    private final View containerView;

    /**
     * The comments on these fields name each row's purpose in the original language, and the
     * interface methods below follow the same pairing.
     */
    private LinearLayout ll_popTheatreSetter_videoEditing;  //视频编辑
    private LinearLayout ll_popTheatreSetter_Setting;  //房间设置
    private LinearLayout ll_popTheatreSetter_scene;  //场景设置
    private LinearLayout ll_popTheatreSetter_Player;  //玩家管理
    private LinearLayout ll_popTheatreSetter_Close;  //关闭房间/退出角色
    private LinearLayout ll_popTheatreSetter_report;  //举报
    private AppCompatTextView tv_popTheatreSetter_CloseTitle;  //关闭房间/退出角色
    private AppCompatImageView img_CloseTitle;  //关闭房间/退出角色

    private final onItemClickListener mListener;
    private WindowManager.LayoutParams params;
    private final Entity_Theatre theatre;
    private final Entity_Video mVideo;

    public interface onItemClickListener {
        void onSetting(); //房间设置

        void onScene();

        void onPlayerManager(); //玩家管理

        void onClose(); //关闭房间/退出角色

        void onReport(); //举报

        void onVideoEditing(); //跳往视频编辑页
    }

    public PopWindow_Theatre_TheatreSetting(Context ctx, Entity_Theatre entity_theatre, Entity_Video mVideo, Entity_TheatreRole fromUserIsPlayer, onItemClickListener listener) {
        mCtx = ctx;
        mListener = listener;
        this.theatre = entity_theatre;
        // mVideo must be assigned before initPageState runs, because that method reads the field
        // rather than a parameter.
        this.mVideo = mVideo;

        final LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        containerView = inflater.inflate(R.layout.pop_layout_theatresetter, null);
        // initView always returns true, so listeners and row visibility are always set up.
        if (initView(containerView)) {
            initListener();
            initPageState(entity_theatre, fromUserIsPlayer);
        }
        // Not outside-touchable but focusable, so the menu takes key input and is closed through
        // its rows or by the caller.
        this.setOutsideTouchable(false);
        setContentView(containerView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed width with wrap-content height. In showPopupWindow this measures EXACTLY for width
        // and UNSPECIFIED for height.
        setWidth(DisplayUtil.dip2px(ctx, 120.0F));
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(ctx, R.color.default_color_transparent)));
        setAnimationStyle(R.style.shop_popup_window_anim);
    }

    private boolean initView(@NonNull View view) {
        ll_popTheatreSetter_Setting = view.findViewById(R.id.ll_popTheatreSetter_Setting);
        ll_popTheatreSetter_scene = view.findViewById(R.id.ll_popTheatreSetter_scene);
        ll_popTheatreSetter_Player = view.findViewById(R.id.ll_popTheatreSetter_Player);
        ll_popTheatreSetter_Close = view.findViewById(R.id.ll_popTheatreSetter_Close);
        ll_popTheatreSetter_videoEditing = view.findViewById(R.id.ll_popTheatreSetter_videoEditing);
        ll_popTheatreSetter_report = view.findViewById(R.id.ll_popTheatreSetter_report);

        tv_popTheatreSetter_CloseTitle = view.findViewById(R.id.tv_popTheatreSetter_CloseTitle);
        img_CloseTitle = view.findViewById(R.id.img_CloseTitle);
        return true;
    }

    private void initListener() {
        ll_popTheatreSetter_Player.setOnClickListener(this);
        ll_popTheatreSetter_Setting.setOnClickListener(this);
        ll_popTheatreSetter_scene.setOnClickListener(this);
        ll_popTheatreSetter_Close.setOnClickListener(this);
        ll_popTheatreSetter_videoEditing.setOnClickListener(this);
        ll_popTheatreSetter_report.setOnClickListener(this);
    }

    /**
     * The user counts as owner when operationUser is non-null and its user id equals the
     * theatre's. Only the owner sees the setting and scene rows. In status 20, video editing is
     * hidden, and the close row shows for any player, with player management added for the owner.
     * Status 30 shows video editing when there is no video, or when the video status is 10 and the
     * user is owner. For example, status 30 with no video and no operationUser still shows it.
     * Every other case hides all three rows.
     */
    private void initPageState(Entity_Theatre curTheatre, Entity_TheatreRole operationUser) {
        if (operationUser != null && curTheatre.getUserId() == operationUser.getUserId()) {
            ll_popTheatreSetter_Setting.setVisibility(View.VISIBLE);
            ll_popTheatreSetter_scene.setVisibility(View.VISIBLE);
        } else {
            ll_popTheatreSetter_Setting.setVisibility(View.GONE);
            ll_popTheatreSetter_scene.setVisibility(View.GONE);
        }
        if (curTheatre.getTheatreStatus() == 20) {
            ll_popTheatreSetter_videoEditing.setVisibility(View.GONE);
            if (operationUser != null) {
                ll_popTheatreSetter_Close.setVisibility(View.VISIBLE);
                if (curTheatre.getUserId() == operationUser.getUserId()) {
                    ll_popTheatreSetter_Player.setVisibility(View.VISIBLE);
                    img_CloseTitle.setImageResource(R.drawable.icon_group_shaqing);
                    // The owner branch and the non-owner player branch each set one of two fixed
                    // title strings together with a matching icon, so the one close row serves
                    // both actions.
                    tv_popTheatreSetter_CloseTitle.setText("\u5173\u95ed\u623f\u95f4");
                } else {
                    ll_popTheatreSetter_Player.setVisibility(View.GONE);
                    img_CloseTitle.setImageResource(R.drawable.icon_tbrs_btn_outrole);
                    tv_popTheatreSetter_CloseTitle.setText("\u9000\u51fa\u89d2\u8272");
                }
            } else {
                ll_popTheatreSetter_Player.setVisibility(View.GONE);
                ll_popTheatreSetter_Close.setVisibility(View.GONE);
            }
        } else if (curTheatre.getTheatreStatus() == 30 && (mVideo == null || (mVideo.getVideoStatus() == 10 && operationUser != null && curTheatre.getUserId() == operationUser.getUserId()))) {
            ll_popTheatreSetter_videoEditing.setVisibility(View.VISIBLE);
            ll_popTheatreSetter_Player.setVisibility(View.GONE);
            ll_popTheatreSetter_Close.setVisibility(View.GONE);
        } else {
            ll_popTheatreSetter_videoEditing.setVisibility(View.GONE);
            ll_popTheatreSetter_Player.setVisibility(View.GONE);
            ll_popTheatreSetter_Close.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every handled row calls its listener method and then dismisses, so the listener runs
        // while the popup is still showing.
        switch (v.getId()) {
            case R.id.ll_popTheatreSetter_Close:
                if (mListener != null) {
                    mListener.onClose();
                }
                dismiss();
                break;
            case R.id.ll_popTheatreSetter_Player:
                if (mListener != null) {
                    mListener.onPlayerManager();
                }
                dismiss();
                break;
            case R.id.ll_popTheatreSetter_Setting:
                if (mListener != null) {
                    mListener.onSetting();
                }
                dismiss();
                break;
            case R.id.ll_popTheatreSetter_report:
                if (mListener != null) {
                    mListener.onReport();
                }
                dismiss();
                break;
            case R.id.ll_popTheatreSetter_scene:
                if (mListener != null) {
                    mListener.onScene();
                }
                dismiss();
                break;
            case R.id.ll_popTheatreSetter_videoEditing:
                if (mListener != null) {
                    mListener.onVideoEditing();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Gravity RIGHT makes the 4dp x offset count from the right edge. The y offset is 36dp plus
     * the status bar height, and dp values are converted with the constructor's context.
     */
    public void showWindowInDefault(@NonNull final Activity activity) {
        View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        showAtLocation(rootView, Gravity.TOP | Gravity.RIGHT, DisplayUtil.dip2px(mCtx, 4.0F), DisplayUtil.dip2px(mCtx, 36.0F) + DisplayUtil.getStateBarHeight(mCtx));
        params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Measures the content, turns anchor-relative offsets into a final position, then shows the
     * popup. When isClip is true, the offsets stay relative to the anchor and the popup drops down
     * below it. When false, they become window coordinates measured from the anchor's bottom-left
     * corner, so BELOW and ALIGN_LEFT need no adjustment. An unknown position value leaves the
     * offset unchanged.
     */
    public void showPopupWindow(Activity activity, @NonNull View anchor, final int verticalPosition, final int horizontalPosition, int x, int y, boolean isClip) {
        this.setClippingEnabled(isClip);

        View contentView = getContentView();
        // The content must be measured here because the popup has not been laid out yet. Its
        // measured size drives the ABOVE, CENTER, LEFT and ALIGN_RIGHT shifts.
        contentView.measure(makeDropDownMeasureSpec(getWidth()), makeDropDownMeasureSpec(getHeight()));
        final int measuredW = contentView.getMeasuredWidth();
        final int measuredH = contentView.getMeasuredHeight();
        if (!isClip) {
            final int[] anchorPos = new int[2];
            anchor.getLocationInWindow(anchorPos);
            // After this step, x and y point at the anchor's bottom-left corner in window
            // coordinates plus the caller's offsets. For example, an anchor at (100, 500) that is
            // 40px tall gives x=100 and y=540 when both offsets are 0.
            x += anchorPos[0];
            y += anchorPos[1] + anchor.getHeight();
        }

        // Continuing the example with a 300px-tall popup: ABOVE gives 540 - 340 = 200, the
        // anchor's top minus the popup height. CENTER gives 540 - (150 + 20) = 370. ALIGN_TOP
        // gives 500, and ALIGN_BOTTOM gives 240.
        switch (verticalPosition) {
            case VerticalPosition.BELOW:
                break;
            case VerticalPosition.ABOVE:
                y -= measuredH + anchor.getHeight();
                break;
            case VerticalPosition.CENTER:
                y -= measuredH / 2 + anchor.getHeight() / 2;
                break;
            case VerticalPosition.ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            case VerticalPosition.ALIGN_BOTTOM:
                y -= measuredH;
                break;
        }

        // With an 80px-wide anchor and a 120px-wide popup at x=100: LEFT gives -20, RIGHT gives
        // 180 and CENTER gives 100 + 40 - 60 = 80. ALIGN_RIGHT gives 100 + 80 - 120 = 60, lining
        // up both right edges.
        switch (horizontalPosition) {
            case HorizontalPosition.LEFT:
                x -= measuredW;
                break;
            case HorizontalPosition.RIGHT:
                x += anchor.getWidth();
                break;
            case HorizontalPosition.CENTER:
                x += anchor.getWidth() / 2 - measuredW / 2;
                break;
            case HorizontalPosition.ALIGN_LEFT:
                break;
            case HorizontalPosition.ALIGN_RIGHT:
                x += anchor.getWidth() - measuredW;
                break;
        }

        if (isClip) {
            // The adjusted values act as offsets from the anchor's bottom-left, with no gravity
            // applied.
            PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.NO_GRAVITY);
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }

        // Resets the activity window's alpha to fully opaque after the popup is shown.
        params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }

    /**
     * WRAP_CONTENT (-2) maps to UNSPECIFIED so the height is whatever the content needs. The fixed
     * 120dp width maps to EXACTLY at that size.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), getDropDownMeasureSpecMode(measureSpec));
    }

    private static int getDropDownMeasureSpecMode(int measureSpec) {
        return measureSpec == -2 ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
    }

    /**
     * Source-only IntDef constants for horizontalPosition. The switches in showPopupWindow have no
     * default case, so any other int causes no horizontal shift.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HorizontalPosition.CENTER, HorizontalPosition.LEFT, HorizontalPosition.RIGHT, HorizontalPosition.ALIGN_LEFT, HorizontalPosition.ALIGN_RIGHT})
    public @interface HorizontalPosition {
        int CENTER = 0;
        int LEFT = 1;
        int RIGHT = 2;
        int ALIGN_LEFT = 3;
        int ALIGN_RIGHT = 4;
    }

    /**
     * Source-only IntDef constants for verticalPosition. Any other int leaves y at the anchor's
     * bottom edge plus the caller's offset.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VerticalPosition.CENTER, VerticalPosition.ABOVE, VerticalPosition.BELOW, VerticalPosition.ALIGN_TOP, VerticalPosition.ALIGN_BOTTOM})
    public @interface VerticalPosition {
        int CENTER = 0;
        int ABOVE = 1;
        int BELOW = 2;
        int ALIGN_TOP = 3;
        int ALIGN_BOTTOM = 4;
    }
}
