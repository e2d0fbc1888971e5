/*
 * Shows a list of role entries as rows, each with a head image loaded by Glide, the role name, a
 * horizontal list of chat-style tags and a favorability line. Callers hand data to setData, which
 * replaces the adapter's own list and redraws every row. RecyclerView then calls
 * onCreateViewHolder, getItemCount and onBindViewHolder, and binding hands each entry to
 * dealWithSingleViewHolder. A tap on a row goes to the listener from setSelectedListener, which
 * receives the row position, type 1 and the bound entry.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.entities.AvatarWorldRoleResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adapter_MyFollowVc extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Stays null until the first setData call, and getItemCount and onBindViewHolder treat null as
     * an empty list.
     */
    private List<AvatarWorldRoleResponse> legions = null;

    public Adapter_MyFollowVc(Context ctx) {
        this.mCtx = ctx;
    }


    //adapter选中监听
    private OnItemSelectedListener selectedListener = null;

    private int decoration_12;
    private int decoration_4;
    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * appear only after another setData call; a null argument leaves the list empty and shows zero
     * rows.
     */
    public void setData(List<AvatarWorldRoleResponse> entity_legionList) {
        if (legions == null) {
            legions = new ArrayList<>();
        }
        if (legions.size() > 0) {
            legions.clear();
        }
        if (entity_legionList != null) {
            legions.addAll(entity_legionList);
        }
        notifyDataSetChanged();
    }

    //Item选中监听
    public void setSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        // Read at click time, so a listener set after rows are bound still receives their taps;
        // with null, taps are ignored.
        selectedListener = onItemSelectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false keeps the row's layout params, and
        // RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.
                from(mCtx).
                inflate(R.layout.adapter_item_my_follow_vc, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        if (legions != null && legions.size() > 0) {
            dealWithSingleViewHolder((ViewHolder) viewHolder, pos, legions.get(pos));
        }
    }

    @Override
    public int getItemCount() {
        if (legions != null && legions.size() > 0) {
            return legions.size();
        }
        return 0;
    }
    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_msg_Name;
        private final AppCompatTextView tv_item_CharacterDescription;
        private final RecyclerView rec_ai_styleList;
        private final AppCompatTextView tv_msg_Favorability;
        private final View_CustomRoundHeadView item_crv_modelling_home_friends;

        public ViewHolder(View itemView) {
            super(itemView);
            item_msg_Name = itemView.findViewById(R.id.item_msg_Name);
            tv_item_CharacterDescription = itemView.findViewById(R.id.tv_item_CharacterDescription);
            rec_ai_styleList = itemView.findViewById(R.id.rec_ai_styleList);
            tv_msg_Favorability = itemView.findViewById(R.id.tv_msg_Favorability);
            item_crv_modelling_home_friends = itemView.findViewById(R.id.item_crv_modelling_home_friends);
        }
    }

    /**
     * Fills one row from one entry; any exception thrown while binding is caught and printed, so a
     * bad entry leaves that row partly filled instead of stopping the list.
     */
    private void dealWithSingleViewHolder(final ViewHolder viewHolder, final int position, final AvatarWorldRoleResponse entity) {
        if (viewHolder != null) {
            if (entity != null) {
                try {
                    // The default head shows while the image loads and again if the load fails.
                    Glide.with(mCtx).load(entity.getVcHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.item_crv_modelling_home_friends);
                    viewHolder.item_msg_Name.setText(entity.getRoleName());
                    if (!TextUtils.isEmpty(entity.getChatStyleNew())) {
                        List<String> styleNew = new ArrayList<>();
                        String chatStyleNew = entity.getChatStyleNew();
                        // For example, " calm,funny " trims to "calm,funny" and splits into the
                        // tags "calm" and "funny"; a trailing comma adds no empty last tag,
                        // because split drops trailing empty pieces.
                        String[] result = chatStyleNew.trim().split(",");
                        Collections.addAll(styleNew, result);
                        // A new inner adapter is made on every bind, and a blank style removes it,
                        // so a recycled row never shows the previous role's tags.
                        Adapter_Ai_ChatStyleNew adapter_ai_styleNew = new Adapter_Ai_ChatStyleNew(mCtx);
                        viewHolder.rec_ai_styleList.setAdapter(adapter_ai_styleNew);
                        adapter_ai_styleNew.setData(styleNew);
                        // Touches on the inner tag list go to the row's own onTouchEvent, so
                        // touching the tags still counts as touching the row.
                        viewHolder.rec_ai_styleList.setOnTouchListener((v, event) -> viewHolder.itemView.onTouchEvent(event));
                    } else {
                        viewHolder.rec_ai_styleList.setAdapter(null);
                    }
                    // Feel value 80 shows as "好感度80", and a null value shows as "好感度null".
                    viewHolder.tv_msg_Favorability.setText("好感度"+entity.getFeelValue());
                    // The position given to the listener is the one this row had when it was
                    // bound.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectedListener != null) {
                                selectedListener.onSelected(position, 1, entity);
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
    /**
     * Receives the tapped row's position, a type code, which is 1 for every tap in this adapter,
     * and the entry bound to that row.
     */
    public interface OnItemSelectedListener {
        void onSelected(int selectedPosition, int type, Object object);
    }
}
