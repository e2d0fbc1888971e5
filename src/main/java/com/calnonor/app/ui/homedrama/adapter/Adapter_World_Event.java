/*
 * Shows a list of AiWorldMemoirsResponse items as cards in a RecyclerView. setData copies the
 * caller's items into the adapter's own list and asks for a full rebind. onCreateViewHolder
 * inflates one card layout, whose views the ViewHolder looks up once. onBindViewHolder passes each
 * item to dealWithViewHolder, which sets up to three NPC portraits, the type-dependent tag,
 * description and cover, and a click handler. Clicks go to an optional OnItemFocusListener set
 * through setSelectedListener; without one, tapping a card does nothing.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldMemoirsResponse;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_World_Event extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for layout inflation, every Glide request and the dp-to-pixel conversion of the first
     * info block's width.
     */
    private final Context mCtx;
    /**
     * Stays null until setSelectedListener is called. The click handler reads it when the tap
     * happens, not at bind time, so a listener set after binding still receives clicks.
     */
    private OnItemFocusListener listener;

    /**
     * Owned by the adapter: setData copies elements into it rather than keeping the caller's list,
     * so later changes to that list do not reach the adapter until setData is called again.
     */
    private List<AiWorldMemoirsResponse> piaDramaListArrayList = new ArrayList<>();   // 列表数据集合


    public Adapter_World_Event(Context mCtx) {
        this.mCtx = mCtx;
    }


    /**
     * Clears and refills the list in place; a null argument leaves the adapter empty.
     * notifyDataSetChanged rebinds every visible row with no diffing, so each call costs a full
     * rebind.
     */
    public void setData(List<AiWorldMemoirsResponse> piaDramaLists) {
        if(piaDramaListArrayList==null)
            piaDramaListArrayList = new ArrayList<>();
        else piaDramaListArrayList.clear();
        if(piaDramaLists!=null)
            piaDramaListArrayList.addAll(piaDramaLists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the root's XML layout params apply, and attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_my_world_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The guard skips binding when the list is empty. getItemCount then reports 0, so
        // RecyclerView should not ask for a position at all.
        if(piaDramaListArrayList!=null && piaDramaListArrayList.size()>0)
            dealWithViewHolder(holder,position, piaDramaListArrayList.get(position));
    }


    @Override
    public int getItemCount() {
        // For example, five stored items give 5, while an empty or null list gives 0.
        if(piaDramaListArrayList!=null && piaDramaListArrayList.size()>0)  return piaDramaListArrayList.size();
        return 0;
    }


    /**
     * The position is captured by the click listener, so it reports the index the row had when it
     * was last bound.
     */
    private void dealWithViewHolder(@NonNull RecyclerView.ViewHolder mHolder, final int position, final AiWorldMemoirsResponse person) {

        // Only one holder type is ever created, so this check always passes for holders made by
        // this adapter.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            ColorMatrix colorMatrix = new ColorMatrix();
            // The more icon and like count are hidden on every bind, so these cards never show
            // them.
            holder.tv_item_eventMore.setVisibility(View.GONE);
            holder.tv_item_LikeNum.setVisibility(View.GONE);

            // The cast assumes the first info block sits directly inside a ConstraintLayout. Its
            // width is 100dp when a first portrait exists and 50dp when it does not.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.item_ll_rightInfo1.getLayoutParams();
            if(StringUtil.isNotBlank(person.getNpc1HalfUrl())){
                layoutParams.width = DisplayUtil.dip2px(mCtx, 100.0F);
                // Both branches set visibility because holders are recycled. A row without a
                // portrait must hide an image left visible by an earlier row.
                holder.item_Vc_head1.setVisibility(View.VISIBLE);
                Glide.with(mCtx)
                        .load(person.getNpc1HalfUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.item_Vc_head1);
            }else{
                layoutParams.width = DisplayUtil.dip2px(mCtx, 50.0F);
                holder.item_Vc_head1.setVisibility(View.GONE);
            }
            // Reassigning the params is what applies the new width and requests a layout pass.
            holder.item_ll_rightInfo1.setLayoutParams(layoutParams);

            // Unlike the first slot, which only hides its image and narrows, the second and third
            // slots hide their whole container when the URL is blank.
            if(StringUtil.isNotBlank(person.getNpc2HalfUrl())){
                holder.item_ll_rightInfo2.setVisibility(View.VISIBLE);
                Glide.with(mCtx)
                        .load(person.getNpc2HalfUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.item_Vc_head2);
            }else{
                holder.item_ll_rightInfo2.setVisibility(View.GONE);
            }

            if(StringUtil.isNotBlank(person.getNpc3HalfUrl())){
                holder.item_ll_rightInfo3.setVisibility(View.VISIBLE);
                Glide.with(mCtx)
                        .load(person.getNpc3HalfUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.item_Vc_head3);
            }else{
                holder.item_ll_rightInfo3.setVisibility(View.GONE);
            }

            // Only types 2, 3 and 4 set the event tag, the background panel, the description and
            // the cover. Rows of other types hide the tag and panel and clear the description and
            // cover. The three branches differ only in the tag text.
            if (person.getType()==2) {
                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                // Alpha runs from 0 to 255, so 127 is about 50% opacity and the 178 below is about
                // 70%.
                holder.tv_item_eventName.getBackground().setAlpha(127);
                holder.tv_item_eventName.setText("挑战");
                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178);
                if(StringUtil.isNotBlank(person.getTitleName())){
                    holder.tv_item_description.setText(person.getTitleName());
                }else{
                    // When the title is blank, fixed placeholder text is shown instead of an empty
                    // description.
                    holder.tv_item_description.setText("暂未设定");
                }
                // The role cover stays hidden for tagged types. The untagged branch leaves it
                // unchanged.
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);
                if(StringUtil.isNotBlank(person.getBackground())){
                    Glide.with(mCtx)
                            .load(person.getBackground())
                            .placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff)
                            .into(holder.img_item_findCover);
                }else{
                    // Clearing first cancels any Glide load still pending from an earlier row.
                    // Otherwise that load could finish later and replace the blank image set on
                    // the next line.
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            }else if(person.getType()==3){
                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127);
                holder.tv_item_eventName.setText("挂机");
                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178);
                if(StringUtil.isNotBlank(person.getTitleName())){
                    holder.tv_item_description.setText(person.getTitleName());
                }else{
                    holder.tv_item_description.setText("暂未设定");
                }
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);
                if(StringUtil.isNotBlank(person.getBackground())){
                    Glide.with(mCtx)
                            .load(person.getBackground())
                            .placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff)
                            .into(holder.img_item_findCover);
                }else{
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            }else if(person.getType()==4){
                holder.tv_item_eventName.setVisibility(View.VISIBLE);
                holder.tv_item_eventName.getBackground().setAlpha(127);
                holder.tv_item_eventName.setText("探索");
                holder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                holder.cl_item_subWorldBg.getBackground().setAlpha(178);
                if(StringUtil.isNotBlank(person.getTitleName())){
                    holder.tv_item_description.setText(person.getTitleName());
                }else{
                    holder.tv_item_description.setText("暂未设定");
                }
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);
                if(StringUtil.isNotBlank(person.getBackground())){
                    Glide.with(mCtx)
                            .load(person.getBackground())
                            .placeholder(R.drawable.item_empty_ffffff)
                            .error(R.drawable.item_empty_ffffff)
                            .into(holder.img_item_findCover);
                }else{
                    Glide.with(mCtx).clear(holder.img_item_findCover);
                    holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            }else{
                // Untagged types reset the description and cover, so a recycled holder shows no
                // leftover text or image.
                holder.tv_item_eventName.setVisibility(View.GONE);
                holder.cl_item_subWorldBg.setVisibility(View.GONE);
                holder.tv_item_description.setText("");
                Glide.with(mCtx).clear(holder.img_item_findCover);
                holder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
            }

            // A new listener replaces the old one on each bind. The type argument is always 0, the
            // flag is always true and the returned boolean is ignored.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                    public void onClick(View v) {
                        if(listener!=null) listener.onItemSelected(position,0,person, true);
                    }
            });
        }
    }


    /**
     * Passing null stops click reporting, because the click handler checks for null before
     * calling.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }


    /**
     * Receives the clicked row's index, a type code, the clicked item as an Object and a selection
     * flag. This adapter ignores the boolean result.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int index, final int type, final Object dramaDetail, boolean isSelected);
    }

    /**
     * Caches the card's child views once per holder so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_findCover, img_item_vc_RoleCover, tv_item_eventMore;
        private final AppCompatTextView tv_item_findContent, tv_item_description, tv_item_LikeNum, tv_item_eventName;
        private  final ConstraintLayout cl_item_subWorldBg, cl_item_capture_Bg;
        private RelativeLayout item_ll_rightInfo1,item_ll_rightInfo2,item_ll_rightInfo3;
        private AppCompatImageView item_Vc_head1,item_Vc_head2,item_Vc_head3;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each cast must match the view class declared in the layout; a mismatch throws
            // ClassCastException when the holder is created.
            img_item_findCover = (AppCompatImageView) itemView.findViewById(R.id.img_item_findCover);
            img_item_vc_RoleCover = (AppCompatImageView) itemView.findViewById(R.id.img_item_vc_RoleCover);
            tv_item_eventMore = (AppCompatImageView) itemView.findViewById(R.id.tv_item_eventMore);
            cl_item_subWorldBg = (ConstraintLayout) itemView.findViewById(R.id.cl_item_subWorldBg);
            tv_item_findContent = (AppCompatTextView) itemView.findViewById(R.id.tv_item_findContent);
            tv_item_description = (AppCompatTextView) itemView.findViewById(R.id.tv_item_description);
            tv_item_LikeNum = (AppCompatTextView) itemView.findViewById(R.id.tv_item_LikeNum);
            cl_item_capture_Bg = (ConstraintLayout) itemView.findViewById(R.id.cl_item_capture_Bg);
            tv_item_eventName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_eventName);

            // Only the first block's width is changed; the second and third blocks are only shown
            // or hidden.
            item_ll_rightInfo1=(RelativeLayout)  itemView.findViewById(R.id.item_ll_rightInfo1);
            item_ll_rightInfo2=(RelativeLayout)  itemView.findViewById(R.id.item_ll_rightInfo2);
            item_ll_rightInfo3=(RelativeLayout)  itemView.findViewById(R.id.item_ll_rightInfo3);

            // The three image views receive the portraits loaded by Glide, with the default head
            // icon as placeholder and on error.
            item_Vc_head1 = (AppCompatImageView) itemView.findViewById(R.id.item_Vc_head1);
            item_Vc_head2 = (AppCompatImageView) itemView.findViewById(R.id.item_Vc_head2);
            item_Vc_head3 = (AppCompatImageView) itemView.findViewById(R.id.item_Vc_head3);
        }
    }
}
