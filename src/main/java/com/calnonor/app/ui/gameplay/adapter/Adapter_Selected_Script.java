/*
 * Shows selected scripts in a RecyclerView, with a cover, name, hot value, introduction and up to
 * three labels per row. setData copies the entries into the adapter's own list and refreshes the
 * view, and each bind fills one row from its entry. A row tap is reported to the listener from
 * setSelectedListener with the row's position, its entry and the flag true. This layout has no
 * delete control, so true is the only flag this adapter sends.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.ui.RoundCornerImageView;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptBestResponse;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Selected_Script extends RecyclerView.Adapter {
    private final Context mCtx;
    private List<AvatarScriptBestResponse> list = new ArrayList<>();
    private OnItemFocusListener listener;

    /**
     * The boolean flag is always true from this adapter, and the returned value is ignored.
     */
    public interface OnItemFocusListener {
        boolean onItemCheckSelected(int position, Object o, boolean flag);
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView item_imgCover;
        private AppCompatTextView item_tv_nameTitle;
        private AppCompatTextView item_tv_hotValue;
        private RecyclerView rec_item_labelList;
        private AppCompatTextView tv_item_Introduction;

        public ContentHolder(View itemView) {
            super(itemView);
            item_imgCover = (RoundCornerImageView) itemView.findViewById(R.id.item_imgCover);
            item_tv_nameTitle = (AppCompatTextView) itemView.findViewById(R.id.item_tv_nameTitle);
            item_tv_hotValue = (AppCompatTextView) itemView.findViewById(R.id.item_tv_hotValue);
            rec_item_labelList = (RecyclerView) itemView.findViewById(R.id.rec_item_labelList);
            tv_item_Introduction = (AppCompatTextView) itemView.findViewById(R.id.tv_item_Introduction);
        }
    }

    public Adapter_Selected_Script(Context context) {
        this.mCtx = context;
    }

    /**
     * A null or empty argument leaves no rows; otherwise the entries are copied in, so later
     * changes to the caller's list are not seen until the next setData.
     */
    public void setData(List<AvatarScriptBestResponse> bean) {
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
     * The position must be within the current list, or List.remove throws. The full refresh
     * rebinds rows so their tap listeners carry the new positions.
     */
    public void removeData(int adapterPosition) {
        list.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_selected_script, parent, false);
        return new ContentHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (list != null && list.size() > 0) {
            // Guards list.get against an empty list.
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AvatarScriptBestResponse person) {
        if (mHolder == null) return;

        Glide.with(mCtx)
                .load(person.getCover())
                .placeholder(R.drawable.script_cover)
                .error(R.drawable.script_cover)
                .into(mHolder.item_imgCover);
        // item_tv_nameTitle
        mHolder.item_tv_nameTitle.setText(person.getScriptName());
        // The empty-string concatenation hands setText a String built from the hot value.
        mHolder.item_tv_hotValue.setText("" + person.getHotValue());
        mHolder.tv_item_Introduction.setText(person.getIntroduction());

        //  标签
        if (person.getLabels() != null && person.getLabels().length > 0) {
            // Only the first three non-blank labels are shown. A new label adapter is set on each
            // bind, and a script without labels gets none, so no row keeps a recycled row's labels.
            List<String> list = new ArrayList<>();
            list.clear();
            if (StringUtil.isNotBlank(person.getLabels()[0])) {
                list.add(person.getLabels()[0]);
            }
            if (person.getLabels().length > 1 && StringUtil.isNotBlank(person.getLabels()[1])) {
                list.add(person.getLabels()[1]);
            }
            if (person.getLabels().length > 2 && StringUtil.isNotBlank(person.getLabels()[2])) {
                list.add(person.getLabels()[2]);
            }
            Adapter_Script_Label scriptLabel = new Adapter_Script_Label(mCtx);
            mHolder.rec_item_labelList.setAdapter(scriptLabel);
            scriptLabel.setData(list);
        } else {
            // With no labels the inner list is given no adapter and shows nothing.
            mHolder.rec_item_labelList.setAdapter(null);
        }

        //点击事件
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one this row was last bound with, and the listener is
                    // read at tap time, so a null listener ignores the tap.
                    listener.onItemCheckSelected(position, person, true);
                }
            }
        });
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }


}
