/*
 * Shows a list of Pia drama scripts in a RecyclerView with one row type and no footer. setData
 * replaces the contents; a null argument just empties the list. onBindViewHolder passes the row's
 * Network_PiaDramaDetail to dealWithViewHolder. That method fills the cover, type label, IP name,
 * player count, difficulty text, lock icon and script name, then sets a row click that reports the
 * entry to OnItemFocusListener.
 */
package com.calnonor.app.ui.piascript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Script_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created empty in the constructor, so counting and binding work before the first setData.
     */
    private List<Network_PiaDramaDetail> contributionList;

    private final Context mCtx;

    /**
     * Set through setSelectedListener; row clicks are ignored while it is null.
     */
    private OnItemFocusListener listener;

    public Adapter_Script_List(Context context) {
        this.contributionList = new ArrayList<>();
        mCtx = context;
    }

    public void setData(List<Network_PiaDramaDetail> contributionBean) {
        if (contributionList == null) {
            contributionList = new ArrayList<>();
        } else {
            contributionList.clear();
        }
        // A null argument leaves the list empty, and the full rebind then removes every row.
        if (contributionBean != null) contributionList.addAll(contributionBean);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piascript_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding runs only when there are entries; getItemCount returns 0 otherwise, so this
        // guard matches it.
        if (contributionList != null && contributionList.size() > 0) {
            dealWithViewHolder(holder, position, contributionList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return contributionList != null && contributionList.size() > 0 ? contributionList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Network_PiaDramaDetail person) {
        // There is only one holder type here, so this check always passes for holders this adapter
        // creates.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                if (StringUtil.isNotBlank(person.getCover())) {
                    Glide.with(mCtx)
                            .load(person.getCover())
                            .placeholder(R.drawable.icon_default_headicon) // 设置占位符
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.adaItem_pia_script_personCover);
                } else {
                    // Clearing cancels any Glide load still pending for the recycled view, so an
                    // earlier row's cover cannot land after the empty drawable is set.
                    Glide.with(mCtx).clear(holder.adaItem_pia_script_personCover);
                    holder.adaItem_pia_script_personCover.setImageResource(R.drawable.item_empty_radius_6dp);
                }

                // The type label is shown only for a non-blank type name, and hidden otherwise so
                // recycled rows do not keep an old label.
                if(StringUtil.isNotBlank(person.getDramaTypeName())){
                    holder.tv_item_pia_script_label.setVisibility(View.VISIBLE);
                    holder.tv_item_pia_script_label.setText("" + person.getDramaTypeName());
                }else{
                    holder.tv_item_pia_script_label.setVisibility(View.GONE);
                }
                holder.tv_item_pia_script_label_name.setText("" + person.getIpName());
                // The count gets a fixed suffix, so a userNum of 5 shows as 5 followed by that
                // suffix.
                holder.tv_item_pia_script_label_number.setText("" + person.getUserNum() + "人");
                // Levels 1 to 3 each map to a fixed label; any other value clears the text, so a
                // recycled row never keeps an old level.
                if(person.getLevel() == 1){
                    holder.tv_item_pia_script_label_level.setText("简单");
                }else if(person.getLevel() == 2){
                    holder.tv_item_pia_script_label_level.setText("中等");
                }else if(person.getLevel() == 3){
                    holder.tv_item_pia_script_label_level.setText("困难");
                }else{
                    holder.tv_item_pia_script_label_level.setText("");
                }

                // Only a lock status of 1 shows the lock icon; every other value hides it.
                if(person.getUserLockStatus() == 1){
                    holder.img_item_script_lock.setVisibility(View.VISIBLE);
                }else{
                    holder.img_item_script_lock.setVisibility(View.GONE);
                }
                holder.tv_item_pia_script_name.setText("" + person.getPiaDramaName());


                // A click sends the bound position, a viewId of 0, the entry and a focus flag of
                // true.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, 0, person, true);
                        }
                    }
                });
            }
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Looks up every child view once, so binding only sets their values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;
        private final AppCompatImageView adaItem_pia_script_personCover;
        private final AppCompatTextView tv_item_pia_script_name;
        //剧本锁
        private final AppCompatImageView img_item_script_lock;
        //难度
        private final AppCompatImageView img_item_script_level1,img_item_script_level2,img_item_script_level3,img_item_script_level4;
        //标签名
        private final AppCompatTextView tv_item_pia_script_label_name,tv_item_pia_script_label,tv_item_pia_script_label_number,tv_item_pia_script_label_level;

        public ViewHolder(View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            adaItem_pia_script_personCover = itemView.findViewById(R.id.adaItem_pia_script_personCover);
            tv_item_pia_script_name = itemView.findViewById(R.id.tv_item_pia_script_name);
            img_item_script_lock = itemView.findViewById(R.id.img_item_script_lock);
            img_item_script_level1 = itemView.findViewById(R.id.img_item_script_level1);
            img_item_script_level2 = itemView.findViewById(R.id.img_item_script_level2);
            img_item_script_level3 = itemView.findViewById(R.id.img_item_script_level3);
            img_item_script_level4 = itemView.findViewById(R.id.img_item_script_level4);
            tv_item_pia_script_label_name = itemView.findViewById(R.id.tv_item_pia_script_label_name);
            tv_item_pia_script_label_number = itemView.findViewById(R.id.tv_item_pia_script_label_number);
            tv_item_pia_script_label_level = itemView.findViewById(R.id.tv_item_pia_script_label_level);
            tv_item_pia_script_label = itemView.findViewById(R.id.tv_item_pia_script_label);
        }
    }

    public interface OnItemFocusListener {
        /**
         * Gets the row position, a view id, the clicked entry as an Object and a focus flag.
         */
        boolean onItemSelected(final int position, final int viewId, final Object result, boolean focus);
    }

}
