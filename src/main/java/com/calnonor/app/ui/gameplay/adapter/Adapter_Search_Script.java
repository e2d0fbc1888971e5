/*
 * Shows script search results in a RecyclerView, one row per AvatarScriptBestResponse. setData
 * replaces the adapter's own list and refreshes the whole view. onBindViewHolder hands each row's
 * entry to dealWithViewHolder, which loads the cover and up to four role head images with Glide,
 * fills the text fields and rebuilds the label list. Taps are reported through the one
 * OnItemFocusListener given to setSelectedListener. A row tap sends flag 0 and a tap on the delete
 * icon sends flag 1, each with the row's position and entry.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.ui.RoundCornerImageView;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptBestResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Search_Script extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * The adapter's own rows; setData empties and refills this list instead of keeping the
     * caller's list.
     */
    private List<AvatarScriptBestResponse> list = new ArrayList<>();
    private OnItemFocusListener listener;

    /**
     * Receives taps, where flag tells which control was tapped: 0 for the row, 1 for the delete
     * icon. The returned boolean is ignored by this adapter.
     */
    public interface OnItemFocusListener {
        boolean onItemCheckSelected(int position, Object o, int flag);
    }

    /**
     * Looks up every child view of adapter_item_search_script once, so binding only sets values on
     * stored references.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView item_imgCover;
        private AppCompatTextView item_tv_nameTitle;
        private AppCompatTextView item_tv_hotValue;
        private RecyclerView rec_item_labelList;
        private AppCompatTextView tv_item_Introduction;
        private AppCompatTextView tv_item_ScriptTime;
        private AppCompatTextView tv_item_ScriptPerformNumber;
        private AppCompatTextView tv_item_ScriptProgress;
        private AppCompatImageView item_img_delete;

        /**
         * Four role head slots; on each bind, each one is shown or hidden by whether the matching
         * NPC head URL is set.
         */
        private View_CustomRoundHeadView img_find_RoleHead1;
        private View_CustomRoundHeadView img_find_RoleHead2;
        private View_CustomRoundHeadView img_find_RoleHead3;
        private View_CustomRoundHeadView img_find_RoleHead4;

        public ContentHolder(View itemView) {
            super(itemView);
            item_imgCover = (RoundCornerImageView) itemView.findViewById(R.id.item_imgCover);
            item_tv_nameTitle = (AppCompatTextView) itemView.findViewById(R.id.item_tv_nameTitle);
            item_tv_hotValue = (AppCompatTextView) itemView.findViewById(R.id.item_tv_hotValue);
            rec_item_labelList = (RecyclerView) itemView.findViewById(R.id.rec_item_labelList);
            tv_item_Introduction = (AppCompatTextView) itemView.findViewById(R.id.tv_item_Introduction);
            tv_item_ScriptTime = (AppCompatTextView) itemView.findViewById(R.id.tv_item_ScriptTime);
            tv_item_ScriptPerformNumber = (AppCompatTextView) itemView.findViewById(R.id.tv_item_ScriptPerformNumber);
            tv_item_ScriptProgress = (AppCompatTextView) itemView.findViewById(R.id.tv_item_ScriptProgress);
            item_img_delete = (AppCompatImageView)itemView.findViewById(R.id.item_img_delete);

            img_find_RoleHead1 = (View_CustomRoundHeadView)itemView.findViewById(R.id.img_find_RoleHead1);
            img_find_RoleHead2 = (View_CustomRoundHeadView)itemView.findViewById(R.id.img_find_RoleHead2);
            img_find_RoleHead3 = (View_CustomRoundHeadView)itemView.findViewById(R.id.img_find_RoleHead3);
            img_find_RoleHead4 = (View_CustomRoundHeadView)itemView.findViewById(R.id.img_find_RoleHead4);
        }
    }

    public Adapter_Search_Script(Context context) {

        this.mCtx = context;
    }

    /**
     * A null or empty argument leaves the adapter with no rows. The entries are copied into the
     * adapter's list, so adding to or removing from the caller's list later changes nothing until
     * setData is called again.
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
     * adapterPosition must be within 0 to size minus 1, or List.remove throws
     * IndexOutOfBoundsException. The full refresh after the removal notice rebinds the rows, so
     * their click listeners get positions that match the shortened list.
     */
    public void removeData(int adapterPosition) {
        list.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the parent's layout params apply while RecyclerView
        // does the attaching itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_search_script, parent, false);
        return new ContentHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Skips binding when there are no rows, so list.get is never called on an empty list.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Zero when the list is null or empty, otherwise its size.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AvatarScriptBestResponse person) {
        if (mHolder == null) return;

        Glide.with(mCtx)
                .load(person.getCover())
                .placeholder(R.drawable.script_cover)
                .error(R.drawable.script_cover)
                .into(mHolder.item_imgCover);
        // A head is shown only when its URL is non-null and passes isNotBlank; otherwise it is set
        // GONE. This also hides a head left visible by a recycled row, and VISIBLE is set again
        // because that row may have been hidden. Slots 2 to 4 follow the same rule.
        if (person.getNpc1HeadUrl() != null && StringUtil.isNotBlank(person.getNpc1HeadUrl())){
            mHolder.img_find_RoleHead1.setVisibility(View.VISIBLE);
            Glide.with(mCtx)
                    .load(person.getNpc1HeadUrl())
                    .placeholder(R.drawable.script_cover)
                    .error(R.drawable.script_cover)
                    .into(mHolder.img_find_RoleHead1);
        } else{
            mHolder.img_find_RoleHead1.setVisibility(View.GONE);
        }
        if (person.getNpc2HeadUrl() != null && StringUtil.isNotBlank(person.getNpc2HeadUrl())){
            mHolder.img_find_RoleHead2.setVisibility(View.VISIBLE);
            Glide.with(mCtx)
                    .load(person.getNpc2HeadUrl())
                    .placeholder(R.drawable.script_cover)
                    .error(R.drawable.script_cover)
                    .into(mHolder.img_find_RoleHead2);
        } else{
            mHolder.img_find_RoleHead2.setVisibility(View.GONE);
        }
        if (person.getNpc3HeadUrl() != null && StringUtil.isNotBlank(person.getNpc3HeadUrl())){
            mHolder.img_find_RoleHead3.setVisibility(View.VISIBLE);
            Glide.with(mCtx)
                    .load(person.getNpc3HeadUrl())
                    .placeholder(R.drawable.script_cover)
                    .error(R.drawable.script_cover)
                    .into(mHolder.img_find_RoleHead3);
        } else{
            mHolder.img_find_RoleHead3.setVisibility(View.GONE);
        }
        if (person.getNpc4HeadUrl() != null && StringUtil.isNotBlank(person.getNpc4HeadUrl())){
            mHolder.img_find_RoleHead4.setVisibility(View.VISIBLE);
            Glide.with(mCtx)
                    .load(person.getNpc4HeadUrl())
                    .placeholder(R.drawable.script_cover)
                    .error(R.drawable.script_cover)
                    .into(mHolder.img_find_RoleHead4);
        } else{
            mHolder.img_find_RoleHead4.setVisibility(View.GONE);
        }

        mHolder.item_tv_nameTitle.setText(person.getScriptName());
        // Concatenating with an empty string turns the hot value into a String before it reaches
        // setText.
        mHolder.item_tv_hotValue.setText("" + person.getHotValue());
        mHolder.tv_item_Introduction.setText(person.getIntroduction());
        mHolder.tv_item_ScriptTime.setText(person.getTimeLabel());
        // The play count is shown after the fixed prefix, e.g. a count of 12 shows 场次：12.
        mHolder.tv_item_ScriptPerformNumber.setText("场次：" + person.getPlayNum());

        //进行中
        if(person.getBizStatus() == 1) {
            mHolder.tv_item_ScriptProgress.setText("进行中");
        }else {
            // Any bizStatus other than 1, such as 0 or 2, shows the ended text.
            mHolder.tv_item_ScriptProgress.setText("已结束");
        }

        //  标签
        if (person.getLabels() != null && person.getLabels().length > 0) {
            // Only indices 0 to 2 are read, and entries that isNotBlank rejects are skipped. For a
            // five-label array whose second entry is blank, the list holds the first and third
            // labels.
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
            // A fresh label adapter is made on each bind, and a script without labels gets none,
            // so labels never carry over from a recycled row.
            Adapter_Script_Label scriptLabel = new Adapter_Script_Label(mCtx);
            mHolder.rec_item_labelList.setAdapter(scriptLabel);
            scriptLabel.setData(list);
        } else {
            mHolder.rec_item_labelList.setAdapter(null);
        }

        //点击事件
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemCheckSelected(position, person, 0);
                }
            }
        });

        //删除点击事件
        mHolder.item_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same entry and position as a row tap, but flag 1 tells the listener the delete
                // icon was tapped.
                if (listener != null) {
                    listener.onItemCheckSelected(position, person, 1);
                }
            }
        });

    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }


}
