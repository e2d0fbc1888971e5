/*
 * Shows a list of scripts in a RecyclerView. setData copies the caller's list into the adapter's
 * own list and refreshes every row. onCreateViewHolder inflates a row, and onBindViewHolder hands
 * that row's script to dealWithViewHolder. dealWithViewHolder loads the cover, fills in the name,
 * hot value and introduction, builds a nested label list from at most three labels, and sets the
 * row's click handler. That handler reports the tap to the listener set through
 * setSelectedListener.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.ui.RoundCornerImageView;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptBestResponse;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Script_Label;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择剧本列表适配
 **/
public class Adapter_Played_Script extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * The adapter's own list of rows. setData refills it with addAll instead of keeping the
     * caller's list, so later changes to the caller's list show up only after setData runs again.
     */
    private List<AvatarScriptBestResponse> piaDramaListArrayList = new ArrayList<>();
    /**
     * Gets row taps. If it is null, taps do nothing.
     */
    private OnItemFocusListener listener;

    public Adapter_Played_Script(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Clears the list first so old rows never mix with new ones. A null list leaves the adapter
     * empty, and notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(List<AvatarScriptBestResponse> list) {
        if (piaDramaListArrayList == null) {
            piaDramaListArrayList = new ArrayList<>();
        } else {
            piaDramaListArrayList.clear();
        }
        if (list != null) {
            piaDramaListArrayList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_selected_script, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // When the list is empty, getItemCount returns 0, so no bind is requested. This check also
        // keeps get(position) from running on an empty list.
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            dealWithViewHolder(viewHolder, position, piaDramaListArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) ? piaDramaListArrayList.size() : 0;
    }

    /**
     * 将结果数据与组件绑定
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarScriptBestResponse person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // Glide loads the cover asynchronously into the image view. script_cover is shown
            // while the image loads and stays if the load fails.
            Glide.with(mCtx)
                    .load(person.getCover())
                    .placeholder(R.drawable.script_cover)
                    .error(R.drawable.script_cover)
                    .into(holder.item_imgCover);
            holder.item_tv_nameTitle.setText(person.getScriptName());
            // Appending an empty string turns the hot value into text before it is passed to
            // setText.
            holder.item_tv_hotValue.setText(person.getHotValue() + "");
            holder.tv_item_Introduction.setText(person.getIntroduction());
            // Reads only label slots 0 to 2 and drops any entry that StringUtil.isNotBlank
            // rejects. For example, {"A","B","C","D"} gives ["A","B","C"]. The length checks below
            // keep one- or two-element arrays from going out of bounds.
            if (person.getLabels() != null && person.getLabels().length > 0) {
                List<String> list = new ArrayList<>();
                list.clear();
                if (StringUtil.isNotBlank(person.getLabels()[0])){ list.add(person.getLabels()[0]); }
                if (person.getLabels().length > 1 && StringUtil.isNotBlank(person.getLabels()[1])){ list.add(person.getLabels()[1]); }
                if (person.getLabels().length > 2 && StringUtil.isNotBlank(person.getLabels()[2])){ list.add(person.getLabels()[2]); }
                // A new label adapter is made at every bind and attached before setData, so the
                // nested list shows exactly this script's labels.
                Adapter_Script_Label label = new Adapter_Script_Label(mCtx);
                holder.rec_item_labelList.setAdapter(label);
                label.setData(list);
            } else {
                // Removing the nested adapter stops a recycled row from keeping the labels of the
                // script it showed before.
                holder.rec_item_labelList.setAdapter(null);
            }
            // The click handler is replaced at every bind, so a tap reports the position and
            // script captured at this row's latest bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The type argument is always 0 from this adapter, and the returned
                        // boolean is ignored.
                        listener.onItemSelected(position, 0 , person, true);
                    }
                }
            });
        }
    }

    /**
     * Looks up the row's views once per inflated row. The same lookups are then reused each time
     * RecyclerView recycles the row for another script.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView item_imgCover;
        private AppCompatTextView item_tv_nameTitle;
        private AppCompatTextView item_tv_hotValue;
        private RecyclerView rec_item_labelList;
        private AppCompatTextView tv_item_Introduction;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_imgCover = itemView.findViewById(R.id.item_imgCover);
            item_tv_nameTitle = itemView.findViewById(R.id.item_tv_nameTitle);
            item_tv_hotValue = itemView.findViewById(R.id.item_tv_hotValue);
            rec_item_labelList = itemView.findViewById(R.id.rec_item_labelList);
            tv_item_Introduction = itemView.findViewById(R.id.tv_item_Introduction);
        }
    }

    /**
     * Callback for row taps. It receives the row position, a type code, the bound script object
     * and a checked flag.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type , final Object person,boolean isChecked);
    }

    /**
     * Replaces any earlier listener. Passing null turns off tap reporting.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
}
