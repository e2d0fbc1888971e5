/*
 * Binds a list of quick-action entries into rows for a dialog. setData copies the caller's list
 * and refreshes every row. Each bind fills the action name, loads the entry's video URL as a
 * bitmap through Glide and shows its top half as the cover; when there is no URL it shows a
 * no-action overlay instead. Taps on rows with a URL go to the listener set through
 * setSelectedListener, along with the frame's screen location and the cover view. Taps on rows
 * without a URL only show a toast.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Modelling_Live_Quick;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.utils.ACTION_TYPE;
import com.calnonor.app.ui.modelling.view.TopCropImageView;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_ModellingLiveQuickEdit extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Backing list owned by the adapter. setData refills it in place, so later changes to the
     * caller's list do not reach the rows until setData is called again.
     */
    private List<Entity_Modelling_Live_Quick> contributionList = new ArrayList<>();

    public Adapter_Dialog_ModellingLiveQuickEdit(Context context) {
        this.mCtx = context;
    }

    /**
     * Replaces all rows by clearing the list, or recreating it if null, then copying the given
     * entries. notifyDataSetChanged makes every visible row rebind. A null argument leaves the
     * adapter empty.
     */
    public void setData(List<Entity_Modelling_Live_Quick> contribution) {
        if (contributionList == null) {
            contributionList = new ArrayList<>();
        } else {
            contributionList.clear();
        }

        if (contribution != null) {
            contributionList.addAll(contribution);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Reports 0 both for a null list and for an empty one.
        return (contributionList != null && contributionList.size() > 0) ? contributionList.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_quickedit_list, parent, false);
        return new Adapter_Dialog_ModellingLiveQuickEdit.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (contributionList != null && contributionList.size() > 0) {
            dealWithViewHolder(viewHolder, i, contributionList.get(i));
        }
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int i, final Entity_Modelling_Live_Quick person) {
        if (mHolder instanceof Adapter_Dialog_ModellingLiveQuickEdit.ViewHolder) {
            final Adapter_Dialog_ModellingLiveQuickEdit.ViewHolder viewHolder = (Adapter_Dialog_ModellingLiveQuickEdit.ViewHolder) mHolder;
            if (person != null) {

                // The entity holds its action type as a string, which Integer.valueOf parses
                // before the lookup. A non-numeric value throws NumberFormatException here.
                viewHolder.tv_item_actionName.setText(ACTION_TYPE.getMsgByCode(Integer.valueOf(person.getActionType())));
                // Cancels the cover load started by an earlier bind of this recycled holder, so a
                // late result from the previous entry cannot land in the row.
                Glide.with(VCApplication.getInstance()).clear(viewHolder.coverTarget);
                if (StringUtil.isNotBlank(person.getVideoUrl())) {
                    viewHolder.item_rl_no_action.setVisibility(View.GONE);
                    // Loads into a custom target instead of straight into the image view, so the
                    // bitmap can be cropped first. Integer.MIN_VALUE for both sizes is Glide's
                    // SIZE_ORIGINAL, which keeps the full decoded size. The returned target is
                    // kept on the holder for the clear call on the next bind.
                    viewHolder.coverTarget = Glide.with(VCApplication.getInstance())
                            .asBitmap()
                            .load(person.getVideoUrl())
                            .placeholder(R.drawable.female_stand_half_index)
                            .dontAnimate()
                            .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                    // Keeps only the top half of the frame. It starts at x 0 and y
                                    // 0, keeps the full width and halves the height with integer
                                    // division, so a 400x801 bitmap becomes 400x400.
                                    if (resource != null) {
                                        //resource即为bitmap
                                        Bitmap cutBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight() / 2);
                                        viewHolder.adaItem_pia_Quick_Cover.setImageBitmap(cutBitmap);
                                    }
                                }
                            });
                    // Focused entries get the highlighted border and others the neutral one. It is
                    // set on every bind because holders are reused.
                    if (person.isOnFocus()) {
                        viewHolder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_quike_ffe500_width_2dp);
                    } else {
                        viewHolder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_quike_e2e7ee_width_2dp);
                    }
                    // The listener captures the bind position i and the entity. isOnFocus is read
                    // at tap time. The frame's on-screen x and y are measured at tap time too, so
                    // they match the current scroll position. The listener's boolean result is
                    // ignored.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                int[] location = new int[2];
                                viewHolder.crl_item_img_bg.getLocationOnScreen(location);
                                listener.onItemSelected(i, 0, person, person.isOnFocus(), location, viewHolder.adaItem_pia_Quick_Cover);
                            }
                        }
                    });
                } else {
                    // Entries without a video URL always get the neutral border and the no-action
                    // overlay, and their taps never reach the listener.
                    viewHolder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_quike_e2e7ee_width_2dp);
                    viewHolder.item_rl_no_action.setVisibility(View.VISIBLE);
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The toast appears only while a listener is set.
                            if (listener != null) {
                                ToastUtil.toastLongMessage("该动作尚未调教，请在调教功能中进行动作调教。");
                            }
                        }
                    });
                }
            }

        }
    }

    /**
     * Holds the looked-up row views plus the Glide target of the last cover load, so that the next
     * bind can cancel it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;
        private final TopCropImageView adaItem_pia_Quick_Cover;
        private final RelativeLayout item_rl_no_action;
        private final AppCompatTextView tv_item_actionName;
        private SimpleTarget<Bitmap> coverTarget;

        public ViewHolder(View itemView) {
            super(itemView);

            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);

            adaItem_pia_Quick_Cover = itemView.findViewById(R.id.adaItem_pia_Quick_Cover);
            item_rl_no_action = itemView.findViewById(R.id.item_rl_no_action);
            tv_item_actionName = itemView.findViewById(R.id.tv_item_actionName);
        }
    }

    /**
     * Single receiver for taps from every row. While it is null, rows with a URL ignore taps and
     * rows without one show no toast.
     */
    private Adapter_Dialog_ModellingLiveQuickEdit.OnItemFocusListener listener;

    //暴露接口给别人用
    public void setSelectedListener(Adapter_Dialog_ModellingLiveQuickEdit.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Row tap callbacks. onItemSelected receives the position, a type this adapter always passes
     * as 0, the entity, its focus state at tap time, the frame's screen coordinates and the cover
     * view.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object item, boolean state, int[] location, View animView);


        boolean onItemSelectedAdjust(final int position, final int type, final Object item);
    }


}
