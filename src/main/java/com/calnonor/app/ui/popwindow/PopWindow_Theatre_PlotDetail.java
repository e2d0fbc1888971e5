/*
 * Shows a full-width popup describing one theatre: its cover image, name, label list, scrollable
 * play content, a role picker and a second horizontal list of the same roles. The constructor
 * inflates the layout, sets up the three horizontal RecyclerViews and reads the stored user model,
 * then calls setTheatreDetailInfo to fill every view and record the signed-in user's role as
 * curPlayedRole. A tap in the role picker goes to the listener's onPlayRole. The caller reports a
 * successful claim through applyPlayRoleSuccess, which rewrites that role's user id in the
 * constructor's theatre and refreshes the picker. The theatre status decides whether the window
 * takes focus and whether a close icon is offered.
 */
package com.calnonor.app.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.adapter.Adapter_LabelList_TheatreOrPlay;
import com.calnonor.app.ui.adapter.Adapter_Theatre_PopRolesList;
import com.calnonor.app.ui.adapter.Adapter_Theatre_RoleChoose;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * The popup is its own click listener, but only the close icon is registered with it, and only
 * when the theatre status is 20 or 30.
 */
public class PopWindow_Theatre_PlotDetail extends PopupWindow implements View.OnClickListener, ParamWarehouse {
    private final View containerView;
    private final Context mCtx;

    private final RecyclerView rv_plotDetail_playerList;
    private final Adapter_Theatre_PopRolesList adapter_theatre_popRolesList;

    private final View_SimpleRoundImageView SRIV_theatreDetail_theatreCover;
    private final AppCompatTextView tv_theatreDetail_theatreName;
    private final RecyclerView rv_theatreDetail_playLabels;
    private final AppCompatTextView tv_theatreDetail_theatreContent;
    private final RecyclerView rv_theatreDetail_theatreRoles;
    private final AppCompatImageView img_plotDetail_plotClose;

    private Adapter_LabelList_TheatreOrPlay labelList_theatreOrPlay;
    private Adapter_Theatre_RoleChoose adapter_play_roleChoose = null;

    public interface TheatrePlotDetail_Function_Listener {
        void onPlayRole(Entity_TheatreRole playerRole);

        void onClose();
    }

    private TheatrePlotDetail_Function_Listener function_listener = null;
    private Entity_Theatre theatre = null;
    /**
     * Read once in the constructor. When it is null, no role is matched to the current user, and
     * curPlayedRole stays as it was.
     */
    private SP_UserModel tempSPUser = null;
    /**
     * Role whose user id matches the stored user. It is passed to the picker adapter as the
     * current role, and applyPlayRoleSuccess replaces it.
     */
    private Entity_TheatreRole curPlayedRole = null;

    private WindowManager.LayoutParams params;

    public PopWindow_Theatre_PlotDetail(Context ctx, Entity_Theatre entity_theatre, TheatrePlotDetail_Function_Listener listener) {
        mCtx = ctx;
        theatre = entity_theatre;
        function_listener = listener;

        // Must be read before setTheatreDetailInfo runs, because the role match there compares
        // against this user's id.
        tempSPUser = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);

        final LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's own layout size is not applied. The popup's
        // setWidth and setHeight below decide the window size instead.
        containerView = inflater.inflate(R.layout.pop_layout_plotdetail, null);

        rv_plotDetail_playerList = containerView.findViewById(R.id.rv_plotDetail_playerList);
        LinearLayoutManager manager_playerRole = new LinearLayoutManager(ctx);
        manager_playerRole.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_plotDetail_playerList.setLayoutManager(manager_playerRole);
        adapter_theatre_popRolesList = new Adapter_Theatre_PopRolesList(ctx);
        rv_plotDetail_playerList.setAdapter(adapter_theatre_popRolesList);

        SRIV_theatreDetail_theatreCover = containerView.findViewById(R.id.SRIV_theatreDetail_theatreCover);
        tv_theatreDetail_theatreName = containerView.findViewById(R.id.tv_theatreDetail_theatreName);
        rv_theatreDetail_playLabels = containerView.findViewById(R.id.rv_plotDetail_plotLabels);
        LinearLayoutManager manager_labels = new LinearLayoutManager(ctx);
        manager_labels.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_theatreDetail_playLabels.setLayoutManager(manager_labels);

        tv_theatreDetail_theatreContent = containerView.findViewById(R.id.tv_theatreDetail_theatreContent);
        // Lets long play content scroll inside its own text view rather than stretching the popup.
        tv_theatreDetail_theatreContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        rv_theatreDetail_theatreRoles = containerView.findViewById(R.id.rv_theatreDetail_theatreRoles);
        LinearLayoutManager manager_roles = new LinearLayoutManager(ctx);
        manager_roles.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_theatreDetail_theatreRoles.setLayoutManager(manager_roles);
        img_plotDetail_plotClose = containerView.findViewById(R.id.img_plotDetail_plotClose);

        LogManager.i("PopWindow_Theatre_PlotDetail entity_theatre is " + JSON.toJSONString(theatre));
        // Runs before setContentView. That is fine because it only touches views already found in
        // the inflated tree.
        setTheatreDetailInfo(theatre);

        setContentView(containerView);
        // Height follows the content, and width spans the parent that the popup is shown in.
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(ctx, R.color.default_color_transparent)));
        setAnimationStyle(R.style.shop_popup_window_anim);
    }

    /**
     * Fills every view from the given theatre and creates fresh label and role-picker adapters on
     * each call, replacing the previous ones. It also applies the status-dependent window flags.
     */
    public void setTheatreDetailInfo(Entity_Theatre theatreDetailInfo) {
        List<Entity_TheatreRole> theatreRoleList = theatreDetailInfo.getRoles();
        if (theatreRoleList != null && theatreRoleList.size() > 0) {
            for (Entity_TheatreRole tempItem : theatreRoleList) {
                // If several roles carry the user's id, the last one wins. If none do,
                // curPlayedRole keeps its previous value, which is null on the first call.
                if (tempSPUser != null && tempSPUser.getUserId() == tempItem.getUserId()) {
                    curPlayedRole = tempItem;
                }
            }
        }

        // The cover is the last image of type 10, or the first image when none has that type. For
        // example, [type 20 A, type 10 B, type 10 C] gives C, and [type 20 A] gives A. A null or
        // empty list loads nothing and leaves the view's own drawable in place.
        String theatreCoverUrl = "";
        List<Entity_Image> imagesList = theatreDetailInfo.getImagesList();
        if (imagesList != null && imagesList.size() > 0) {
            for (Entity_Image imgItem : imagesList) {
                // image type 10 is the theatre cover
                if (imgItem.getImageType() == 10) {
                    theatreCoverUrl = imgItem.getImageUrl();
                }
            }
            if (StringUtil.isBlank(theatreCoverUrl)) {
                theatreCoverUrl = imagesList.get(0).getImageUrl();
            }
        }
        if (StringUtil.isNotBlank(theatreCoverUrl)) {
            // The same placeholder drawable shows while loading and when the load fails.
            Glide.with(mCtx).load(theatreCoverUrl)
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(SRIV_theatreDetail_theatreCover);
        }
        tv_theatreDetail_theatreName.setText(theatreDetailInfo.getTheatreName());
        // This field must be set before setTheatreDetail is called, which the constructor
        // guarantees.
        labelList_theatreOrPlay = new Adapter_LabelList_TheatreOrPlay(mCtx);
        rv_theatreDetail_playLabels.setAdapter(labelList_theatreOrPlay);
        labelList_theatreOrPlay.setData(theatreDetailInfo.getPlayLabelList());
        // A theatre without a play shows empty content text rather than a stale one.
        tv_theatreDetail_theatreContent.setText(theatreDetailInfo.getPlay() != null ? theatreDetailInfo.getPlay().getContent() : "");

        // The picker adapter gets the theatre's own user id, alongside the role list and
        // curPlayedRole.
        adapter_play_roleChoose = new Adapter_Theatre_RoleChoose(mCtx, theatreDetailInfo.getUserId());
        rv_theatreDetail_theatreRoles.setAdapter(adapter_play_roleChoose);
        adapter_play_roleChoose.setData(theatreDetailInfo.getRoles(), curPlayedRole);
        adapter_play_roleChoose.setSelected(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int nPosition, int nDataType, Object objData) {
                // The cast expects the adapter to hand over an Entity_TheatreRole. A null role is
                // not forwarded, and the popup does not change its own state here.
                Entity_TheatreRole selectedRole = (Entity_TheatreRole) objData;
                LogManager.i("onItemSelected" + JSON.toJSONString(selectedRole));
                if (selectedRole != null) {
                    if (function_listener != null) {
                        function_listener.onPlayRole(selectedRole);
                    }
                }
                return false;
            }
        });

        // The lower list gets the same role list but no selection and no click handling.
        adapter_theatre_popRolesList.setData(theatreDetailInfo.getRoles());

        // Status 10 hides the close icon and makes the window unfocusable and not
        // outside-touchable, so the popup itself offers no way to close. Statuses 20 and 30 show
        // the icon and wire it to onClick. Any other status leaves the icon's visibility as the
        // layout set it and registers no click.
        switch (theatreDetailInfo.getTheatreStatus()) {
            case 10:
                img_plotDetail_plotClose.setVisibility(View.GONE);
                this.setOutsideTouchable(false);
                this.setFocusable(false);
                break;
            case 20:
            case 30:
                this.setOutsideTouchable(false);
                this.setFocusable(true);
                img_plotDetail_plotClose.setVisibility(View.VISIBLE);
                img_plotDetail_plotClose.setOnClickListener(this);
                break;
            default:
                this.setOutsideTouchable(false);
                this.setFocusable(true);
                break;
        }
    }

    /**
     * Refreshes only the name, labels, content text and role picker, reusing the adapters that
     * setTheatreDetailInfo created. The cover, the lower role list, curPlayedRole and the window
     * flags are left unchanged.
     */
    public void setTheatreDetail(Entity_Theatre theatreDetail) {
        tv_theatreDetail_theatreName.setText(theatreDetail.getTheatreName());
        labelList_theatreOrPlay.setData(theatreDetail.getPlayLabelList());
        tv_theatreDetail_theatreContent.setText(theatreDetail.getPlay() != null ? theatreDetail.getPlay().getContent() : "");
        adapter_play_roleChoose.setData(theatreDetail.getRoles(), curPlayedRole);
    }

    /**
     * Matches by theatreRoleId in the theatre given to the constructor, not in one later passed to
     * setTheatreDetail. The matching role's user id is set to playUserId in place, and the picker
     * is redrawn with the passed role marked. A null role leaves everything unchanged. The lower
     * role list is not refreshed.
     */
    public void applyPlayRoleSuccess(long playUserId, Entity_TheatreRole entity_theatreRole) {
        if (entity_theatreRole != null) {
            List<Entity_TheatreRole> theatreRoleList = theatre.getRoles();
            for (int index = 0; index < theatreRoleList.size(); index++) {
                Entity_TheatreRole tempItem = theatreRoleList.get(index);
                if (tempItem.getTheatreRoleId() == entity_theatreRole.getTheatreRoleId()) {
                    tempItem.setUserId(playUserId);
                    // tempItem is the element already in the list, so setUserId has already
                    // changed it, and this set writes back the same object.
                    theatreRoleList.set(index, tempItem);
                }
            }
            // Stores the passed entity itself, not the list element whose user id was just
            // updated.
            curPlayedRole = entity_theatreRole;
            adapter_play_roleChoose.setData(theatreRoleList, entity_theatreRole);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_plotDetail_plotClose:
                if (function_listener != null) {
                    function_listener.onClose();
                }
                // The listener is told first, then the window closes.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Anchors to the activity's content view at top centre, pushed down by 44dp plus the status
     * bar height. For example, 44dp at 3x density is 132px, and with a 72px status bar the popup's
     * top sits at 204px. Each setSoftInputMode call sets the whole mode, so only ADJUST_RESIZE
     * remains in effect.
     */
    public void showWindowInDefault(@NonNull final Activity activity) {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        showAtLocation(rootView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DisplayUtil.dip2px(activity, 44.0F) + DisplayUtil.getStateBarHeight(activity));
        // Resets the activity window's alpha to fully opaque while the popup is up.
        params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Builds a measure spec from a window dimension. WRAP_CONTENT (-2) becomes UNSPECIFIED, so the
     * content measures at its natural size, and any other value becomes EXACTLY with that size.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), getDropDownMeasureSpecMode(measureSpec));
    }

    private static int getDropDownMeasureSpecMode(int measureSpec) {
        return measureSpec == -2 ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
    }

    /**
     * Source-only IntDef constants. They are a separate annotation type from the identically
     * valued ones in PopWindow_Theatre_TheatreSetting.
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

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HorizontalPosition.CENTER, HorizontalPosition.LEFT, HorizontalPosition.RIGHT, HorizontalPosition.ALIGN_LEFT, HorizontalPosition.ALIGN_RIGHT})
    public @interface HorizontalPosition {
        int CENTER = 0;
        int LEFT = 1;
        int RIGHT = 2;
        int ALIGN_LEFT = 3;
        int ALIGN_RIGHT = 4;
    }
}
