/*
 * Shows a list of string labels as rows of icons, and reports taps on a row to a listener. setData
 * copies the labels and stores a head-image URL for the role and for each of three NPCs, then
 * redraws every row. While binding, dealWithViewHolder matches each label against fixed literals
 * to pick either a Glide-loaded URL or a built-in drawable. setData must run before the rows can
 * show any URL images, because the URL fields start out null.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MapSub_Add_EventType extends RecyclerView.Adapter {

    /**
     * Filled in place by setData. It is only replaced by a new list if it has become null.
     */
    private List<String> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;
    /**
     * Only overwritten when the incoming URL is not blank, so a blank argument keeps the role URL
     * from the previous setData call.
     */
    private String roleHeadUr;
    private String Npc1HeadUrl;
    private String Npc2HeadUrl;
    private String Npc3HeadUrl;

    public Adapter_MapSub_Add_EventType(Context context) {
        this.mCtx = context;
    }

    public void setData(List<String> bean,String roleHeadUrl,String Npc1HeadUrl,String Npc2HeadUrl,String Npc3HeadUrl) {
        // Clearing instead of reassigning keeps the same list instance that getItemCount and
        // onBindViewHolder read.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // A null or empty argument leaves the list empty, so getItemCount returns 0 and nothing is
        // bound.
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        if (StringUtil.isNotBlank(roleHeadUrl)){
            this.roleHeadUr = roleHeadUrl;
        }
        // The NPC URLs are replaced on every call, even with null or blank. A blank URL makes that
        // NPC fall back to the default NPC drawable at bind time.
        this.Npc1HeadUrl = Npc1HeadUrl;
        this.Npc2HeadUrl = Npc2HeadUrl;
        this.Npc3HeadUrl = Npc3HeadUrl;
        // A full refresh is needed because the URL fields affect every visible row, not just rows
        // whose label changed.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_capture_add_event_type, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The guard matters only for an empty list, where getItemCount already returns 0.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (list == null || list.size() <= 0) {
            return 0;
        }
        return list.size();
    }

    /**
     * Chooses the row image by exact, case-sensitive equality of the label. For example, "npc2"
     * with a non-blank Npc2HeadUrl loads that URL with the head-icon placeholder and error image,
     * while "npc2" with a blank URL shows icon_default_npc. "NPC2" matches no branch.
     */
    private void dealWithViewHolder(ContentHolder mHolder, final int position, final String person) {
        if (mHolder == null) {
            return;
        }

        // A null label gets no image and no click listener, so that row does nothing when tapped.
        if (person!=null){
            // The "我" label uses the role URL, but its fallback is the event cover drawable rather
            // than the head icon that the NPC branches use.
            if (person.equals("我")){
                if (StringUtil.isNotBlank(roleHeadUr)){
                    Glide.with(mCtx).load(roleHeadUr)
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(mHolder.item_add_event_Img);
                }else {
                    mHolder.item_add_event_Img.setImageResource(R.drawable.modelling_event_others_cover);
                }
            }else if (person.equals("旁白")){
                mHolder.item_add_event_Img.setImageResource(R.drawable.adjust_speak_icon);
            }else if (person.equals("npc1")){
                if (StringUtil.isNotBlank(Npc1HeadUrl)){
                    Glide.with(mCtx).load(Npc1HeadUrl)
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(mHolder.item_add_event_Img);
                }else {
                    mHolder.item_add_event_Img.setImageResource(R.drawable.icon_default_npc);
                }

            }else if (person.equals("npc2")){
                if (StringUtil.isNotBlank(Npc2HeadUrl)){
                    Glide.with(mCtx).load(Npc2HeadUrl)
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(mHolder.item_add_event_Img);
                }else {
                    mHolder.item_add_event_Img.setImageResource(R.drawable.icon_default_npc);
                }
            }else if (person.equals("npc3")){
                if (StringUtil.isNotBlank(Npc3HeadUrl)){
                    Glide.with(mCtx).load(Npc3HeadUrl)
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(mHolder.item_add_event_Img);
                }else {
                    mHolder.item_add_event_Img.setImageResource(R.drawable.icon_default_npc);
                }
            }else if (person.equals("分支")){
                // A label that matches none of the literals leaves the image view unchanged. The
                // click listener below is still installed.
                mHolder.item_add_event_Img.setImageResource(R.drawable.adjust_option_icon);
            }

            // The listener is set again on every bind, so it captures the current position and
            // label. It reads the listener field when tapped, so a listener set after binding
            // still takes effect.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person);
                    }
                }
            });
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }


    /**
     * Holds the single round head image view of the inflated row layout.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private final View_CustomRoundHeadView item_add_event_Img;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);

            item_add_event_Img = itemView.findViewById(R.id.item_add_event_Img);
        }
    }

    public interface OnItemFocusListener {
        /**
         * Receives the row position and the label string typed as Object. This adapter ignores the
         * boolean result.
         */
        boolean onItemSelected(final int position, final Object person);
    }

}
