/*
 * Binds a list of Entity_AiHost records to ranking rows inflated from adapter_item_home_ai.
 * setData copies the caller's entries into the adapter's own list and refreshes everything. Each
 * bind then fills the row's name, rank number, character text, head image and comma-separated
 * style tags, and styles the rank by position. A tap on a row goes to the listener set through
 * setSelectedListener, with the row's position and entity. Which rows get collapsed depends on the
 * class of the Context passed to the constructor, so the adapter must be built with the hosting
 * activity for that rule to apply.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AiHost;
import com.calnonor.app.ui.homedrama.activity.Act_Hot_Chatting_Ranking;
import com.calnonor.app.ui.homedrama.activity.Act_New_Chatting_Ranking;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 列表
 */
public class Adapter_Ranking_ChattingAi extends RecyclerView.Adapter {
    /**
     * On the two ranking screens with a podium, rows from the fourth entry on are shown, ranked
     * from 4; the first three entries stay in the list but are collapsed here.
     */
    private final Context mCtx;
    /**
     * Null until setSelectedListener is called; row taps are ignored while it is null.
     */
    private OnItemFocusListener listener;
    // 数据列表
    private List<Entity_AiHost> list = new ArrayList<>();

    public Adapter_Ranking_ChattingAi(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Replaces the contents rather than keeping the caller's list, so later changes to that list
     * appear only after another setData. A null or empty argument leaves the adapter empty.
     */
    public void setData(final List<Entity_AiHost> bean) {
        if(list == null){
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        if(bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * positionItem must be within 0 to size minus one, as List.remove throws otherwise. The full
     * refresh after notifyItemRemoved matters because rank numbers, medal styling and each click
     * listener's position come from the bind-time position. For example, after removing index 4,
     * the row showing 6 shows 5 only once it is bound again.
     */
    public void removeData(int positionItem){
        list.remove(positionItem);
        notifyItemRemoved(positionItem);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row RecyclerView layout params;
        // the RecyclerView attaches it itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_home_ai, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder)holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0)? list.size() : 0;
    }

    /**
     * 处理数据
     * @param mHolder
     * @param position
     */
    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final Entity_AiHost person){
        if(mHolder == null){
            return;
        }else {
            if (person != null) {
                // Entries 0 to 2 get a zero-size, GONE row where the podium shows them; elsewhere
                // every row is filled and shown.
                if (position > 2 || !(mCtx instanceof Act_New_Chatting_Ranking || mCtx instanceof Act_Hot_Chatting_Ranking)) {
                    // Restores full size and visibility, because a recycled holder may have been
                    // collapsed when it last showed one of the first three entries.
                    setVisibility(true, mHolder.itemView);
                    mHolder.tv_item_aiName.setText(person.getName());
                    // Rank is one-based: position 3 shows "4".
                    mHolder.tv_item_number .setText((position + 1) + "");
                    mHolder.tv_item_introduction .setText(person.getCharacterSet());
                    // The default head icon shows while the image loads and if the load fails.
                    Glide.with(mCtx)
                            .load(person.getHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(mHolder.img_Home_ai_head);

                    // Tags are split on commas after trimming only the ends, so "warm,shy, calm"
                    // gives three tags, the last with a leading space. A fresh tag adapter is made
                    // on each bind.
                    if(StringUtil.isNotBlank(person.getChatStyleNew())){
                        ArrayList<String> list = new ArrayList<>();
                        Collections.addAll(list, person.getChatStyleNew().trim().split(","));
                        Adapter_Ai_ChatStyleNew aacsn = new Adapter_Ai_ChatStyleNew(mCtx);
                        mHolder.rec_ai_styleList.setAdapter(aacsn);
                        aacsn.setData(list);
                        // Passes touches on the tag list to the row, so a tap on the tags can act
                        // like a tap on the row.
                        mHolder.rec_ai_styleList.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return mHolder.itemView.onTouchEvent(event);
                            }
                        });
                    } else {
                        // Clears tags that a recycled holder kept from an earlier entry.
                        mHolder.rec_ai_styleList.setAdapter(null);
                    }

                    // Positions 0 to 2 get the first-, second- and third-place backgrounds and
                    // colours, and every later position gets the common one. On the two ranking
                    // screens the first three cases are never reached, because those rows are
                    // collapsed above.
                    switch (position){
                        case 0:
                            mHolder.item_img_bg.setImageResource(R.drawable.home_ai_ranking_one);
                            mHolder.tv_item_number.setTextColor(android.graphics.Color.parseColor("#E2A517"));
                            break;
                        case 1:
                            mHolder.item_img_bg.setImageResource(R.drawable.home_ai_ranking_two);
                            mHolder.tv_item_number.setTextColor(android.graphics.Color.parseColor("#7AA3DD"));
                            break;
                        case 2:
                            mHolder.item_img_bg.setImageResource(R.drawable.home_ai_ranking_three);
                            mHolder.tv_item_number.setTextColor(android.graphics.Color.parseColor("#D08CA7"));
                            break;
                        default:
                            mHolder.item_img_bg.setImageResource(R.drawable.home_ai_ranking_common);
                            mHolder.tv_item_number.setTextColor(android.graphics.Color.parseColor("#C6C6C6"));
                            break;
                    }

                    // The listener captures the position as it was at bind time and always reports
                    // the row as focused; its return value is not used.
                    mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null){
                                listener.onItemCheckSelected(position, person, true);
                            }
                        }
                    });
                }else {
                    setVisibility(false, mHolder.itemView);
                }
            } else {
                // A null entry is collapsed on every screen.
                setVisibility(false, mHolder.itemView);
            }
        }
    }


    /**
     * Looks up the row's views once per inflated row, so binds don't search the layout again.
     */
    private class ContentHolder extends RecyclerView.ViewHolder{
        private final AppCompatImageView item_img_bg;
        private final AppCompatTextView tv_item_number;
        private final AppCompatTextView tv_item_aiName;
        private final AppCompatTextView tv_item_introduction;
        private final RecyclerView rec_ai_styleList;

        private final View_CustomRoundHeadView img_Home_ai_head;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            item_img_bg = itemView.findViewById(R.id.item_img_bg);
            tv_item_number = itemView.findViewById(R.id.tv_item_number);
            tv_item_aiName = itemView.findViewById(R.id.tv_item_aiName);
            tv_item_introduction = itemView.findViewById(R.id.tv_item_introduction);
            rec_ai_styleList = itemView.findViewById(R.id.rec_ai_styleList);
            img_Home_ai_head = itemView.findViewById(R.id.img_Home_ai_head);
        }
    }

    /**
     * 设置界面是否显示
     * @param isVisible
     */
    private void setVisibility(boolean isVisible, View itemView){
        // New params replace the ones from inflation on every call. Visible rows get full width
        // and wrapped height. Hidden rows get zero width and height as well as GONE, so they take
        // no space in the list.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        if(isVisible) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        }else {
            params.height = 0;
            params.width = 0;
            itemView.setVisibility(View.GONE);
        }
        itemView.setLayoutParams(params);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener{
        boolean onItemCheckSelected(final int position, Object obj, boolean isFocused);
    }
}
