/*
 * Shows a row of selectable script-type title chips in a RecyclerView. setData replaces the
 * adapter's own list and redraws all rows, while removeData drops a single entry. Each chip shows
 * its title text on a selected or unselected background, chosen from the entry's focus flag. A tap
 * passes the position, the entry and that flag to the listener. The adapter never changes the
 * focus flag itself, so the highlight moves only when the caller updates the entries and refreshes
 * the list.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.SeachAllTitle;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TopScriptTitle extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Owned by the adapter: setData copies the caller's entries into it instead of keeping the
     * caller's list.
     */
    private List<SeachAllTitle> list = new ArrayList<>();
    private OnItemFocusListener listener;


    public Adapter_TopScriptTitle(Context context) {
        mCtx = context;

    }

    /**
     * Empties the list, copies in bean when it is non-null and non-empty, then rebinds every row;
     * null or an empty list leaves no chips.
     */
    public void setData(List<SeachAllTitle> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }

        notifyDataSetChanged();
    }

    /**
     * position must be from 0 to size-1, or List.remove throws IndexOutOfBoundsException. The full
     * refresh after the removal notice rebinds every row, which matters because click handlers
     * hold the position from their last bind: with entries A, B and C, removing 0 leaves B and C
     * at positions 0 and 1.
     */
    public void removeData(int position){

        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_top_script_title, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list == null || list.size() <= 0) {
            return;
        }
        dealWithViewHolder((ContentHolder) holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final SeachAllTitle person) {
        if (mHolder == null) return;
        // Both branches set a background, so a recycled chip never keeps the previous entry's
        // highlight.
        if (person.isOnFocus()){
            mHolder.item_script_Type.setBackgroundResource(R.drawable.bg_script_type_selectd_30dp);
        }else {
            mHolder.item_script_Type.setBackgroundResource(R.drawable.bg_script_type_no_selectd_30dp);
        }
        mHolder.item_script_Type.setText(person.getTitleContent());

        // position is captured at bind time, while the focus flag is read when the chip is tapped.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener !=null){
                    listener.onItemCheckSelected(position,person,person.isOnFocus());
                }
            }
        });

    }

    /**
     * A visible row gets match-parent width and wrap-content height. A hidden row gets zero width
     * and height plus GONE, so it takes no space in the list.
     */
    private void setVisibility(boolean isVisibility, View itemView) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        if (isVisibility) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = 0;
            layoutParams.width = 0;
            itemView.setVisibility(View.GONE);
        }
        itemView.setLayoutParams(layoutParams);

    }

    /**
     * Replaces any earlier listener; taps do nothing while it is null.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item_tipsBg;
        private View_CustomRoundHeadView img_Home_ai_head;
        private AppCompatTextView item_script_Type;


        public ContentHolder(View itemView) {
            super(itemView);
            ll_item_tipsBg = itemView.findViewById(R.id.ll_item_tipsBg);
            img_Home_ai_head = itemView.findViewById(R.id.img_Home_ai_head);
            item_script_Type = itemView.findViewById(R.id.item_script_Type);
        }
    }


    /**
     * The boolean returned by onItemCheckSelected is not read by this adapter.
     */
    public interface OnItemFocusListener {
        boolean onItemCheckSelected(int position, Object object, boolean isSelected);
    }


}
