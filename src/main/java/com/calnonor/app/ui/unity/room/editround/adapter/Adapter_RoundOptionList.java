/*
 * Shows one round's branch options as a list, plus an add footer row while there are fewer than
 * ten options. setData replaces the whole list and redraws it, and deleteData removes one entry.
 * getItemCount and getItemViewType agree on the layout: options take positions 0 to size-1, and
 * the footer, when present, sits at position size. The footer's add icon sends clicks to the
 * listener set by setSelectedListener, with the footer's position, no option object, true and the
 * value 3.
 */
package com.calnonor.app.ui.unity.room.editround.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.RoundBranchBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_RoundOptionList extends RecyclerView.Adapter {
    private final Context mCtx;
    private static final int FOOT_COUNT = 1;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Holds this adapter's own entries. setData copies the given references into it, so later
     * changes to the caller's list do not show here until setData runs again.
     */
    private List<RoundBranchBean> list = new ArrayList<>();

    public Adapter_RoundOptionList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * A null or empty argument leaves the list empty, and the adapter then shows only the footer
     * row.
     */
    public void setData(List<RoundBranchBean> quickWordLists) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (quickWordLists != null&&quickWordLists.size()>0) {
            list.addAll(quickWordLists);
        }
        notifyDataSetChanged();
    }

    /**
     * Position must be in [0, size). Range-changing the rows that follow, the footer included,
     * rebinds them, so each one's bound position and the footer's branch count match the list.
     */
    public void deleteData(int position){
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,getItemCount()-position);
    }

    public int getContentSize() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        int itemCount = getContentSize();
        // The footer takes only the slot right after the last option, and only while there are
        // fewer than ten options. For example, 3 options give content rows at positions 0 to 2 and
        // the footer at 3. With ten or more options every position is content, which matches
        // getItemCount.
        if (position == itemCount&& itemCount < 10) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(viewType == TYPE_CONTENT){
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_round_option, parent, false);
            return new ViewHolderMe(view);
        }else{
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_option_foot, parent, false);
            return new ContentHoldeFoot(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderMe) {
            // This guard keeps list.get from being called when a content holder is bound against
            // an empty list.
            if (list != null && list.size() > 0){
                meViewHolder((ViewHolderMe)holder, position, list.get(position));
            }
        }else{
            footViewHolder((ContentHoldeFoot)holder,position);
        }
    }

    @Override
    public int getItemCount() {
        // Below ten options the count adds one row for the footer, so an empty list still gives 1
        // row, the footer alone. At ten or more the count is just the size, so the list offers no
        // add footer.
        if(list.size()<10)return list.size()+1;
        return (list != null && list.size() > 0) ? list.size() :0;
    }
    /**
     * When the name is blank the text is set to empty, so a recycled row does not keep the
     * previous option's name.
     */
    private void meViewHolder(ViewHolderMe mHolder, int position, RoundBranchBean person) {
        if (person!=null){
            try {
                if (StringUtil.isNotBlank(person.getBranchName())) {
                    mHolder.tv_item_optionName.setText(person.getBranchName());
                }else{
                    mHolder.tv_item_optionName.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void footViewHolder(ContentHoldeFoot mHolder, final int position) {
        if (mHolder==null) return;
        mHolder.item_option_add.setImageResource(R.drawable.modelling_event_add_option_selected);
        LogManager.i("分支数量 "+list.size());
        // The delete icon is hidden once any option exists and is shown only while the list is
        // empty.
        if (list.size()>0) {
            mHolder.item_event_option_add_message_delete.setVisibility(View.INVISIBLE);
        } else {
            mHolder.item_event_option_add_message_delete.setVisibility(View.VISIBLE);
        }
        mHolder.item_event_option_add_message_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The captured position is the footer's bound position, which equals the option count at
        // bind time. The range change in deleteData rebinds the footer, which keeps this value in
        // step.
        mHolder.item_option_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onSelectAddEditOption(position, null, true, 3);
            }
        });
    }

    /**
     * 定义点击事件的接口
     */
    public interface OnItemFocusListener {
        boolean onSelectAddEditOption(final int position,final Object options, final boolean isAdd,
                                     final int eventType);
    }
    /**
     * The one click receiver. It is read at click time, so a null value means add clicks are
     * ignored.
     */
    private OnItemFocusListener listener;
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }


    public class ViewHolderMe extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_optionName;
        public ViewHolderMe(@NonNull View itemView) {
            super(itemView);
            tv_item_optionName = itemView.findViewById(R.id.tv_item_optionName);
        }

    }
    private class ContentHoldeFoot extends RecyclerView.ViewHolder {
        private final AppCompatImageView item_option_add, item_event_option_add_message_delete;

        public ContentHoldeFoot(@NonNull View itemView) {
            super(itemView);
            item_option_add = itemView.findViewById(R.id.item_option_add);
            item_event_option_add_message_delete = itemView.findViewById(R.id.item_event_option_add_message_delete);
        }
    }
}
