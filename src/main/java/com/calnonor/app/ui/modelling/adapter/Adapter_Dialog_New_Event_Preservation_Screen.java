/*
 * Shows word place entries as selectable rows, each with a scene name and a cover image. The
 * background drawable of the whole row marks whether the entry's focus flag is set. setData copies
 * the caller's entries into the adapter's own list and rebinds every row. A row click reports the
 * position, a type of 0, the entry and its current focus flag to the registered listener. The
 * adapter does not change any flag, so the selected background only moves after the caller updates
 * the entries and the rows are rebound.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_New_Event_Preservation_Screen extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list. setData clears and refills it, so the caller's list is not kept.
     */
    private List<Entity_Word_Place> list = new ArrayList<>();
    private final Context mCtx;//上下文
    /**
     * Null until setSelectedListener is called; clicks are ignored while it is null.
     */
    private OnItemFocusListener listener;

    /******************************************************************************************************************
     * 构造函数
     **************************************************************************************************************** */

    public Adapter_Dialog_New_Event_Preservation_Screen(Context mCtx) {
        this.mCtx = mCtx;
    }

    /******************************************************************************************************************
     * 获取数据，notify option
     **************************************************************************************************************** */
    public void setData(List<Entity_Word_Place> bean) {
        if (null == list)
            list = new ArrayList<>();
        else
            list.clear();

        // A null argument leaves the list empty, giving zero rows.
        if (null != bean)
            list.addAll(bean);

        // Rebinds all rows, refreshing backgrounds and click handlers from the current entries.
        notifyDataSetChanged();
    }
    /******************************************************************************************************************
     * 获取item
     **************************************************************************************************************** */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_new_screen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty check keeps get from running when there are no entries.
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_sceneName;
        private final AppCompatImageView item_img_screenCover;
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_sceneName = itemView.findViewById(R.id.item_tv_sceneName);
            item_img_screenCover = itemView.findViewById(R.id.item_img_screenCover);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
        }
    }

    /***************************************************************************************************
     * 处理item数据 show data
     ***************************************************************************************************/

    @SuppressLint("SetTextI18n")
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Word_Place person) {

        // Only the holder type is checked. The entry is used directly, so the list must hold no
        // null entries.
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;

            holder.item_tv_sceneName.setText(person.getPlaceName());

            // Both branches set the background, so a recycled row that was selected is reset when
            // it now shows an unselected entry.
            if (person.isOnFocus()) {
                holder.itemView.setBackgroundResource(R.drawable.bg_item_radio_4c4672_line_6dp);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_item_radio_ai_no_6dp);
            }

            // The cover goes to Glide unchecked. The default head icon serves as both the
            // placeholder and the image shown after a failed load.
            Glide.with(mCtx).load(person.getCover()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.item_img_screenCover);

            // The handler keeps the position and entry from this bind. isOnFocus is read when the
            // click happens, and the listener's result is ignored.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemSelected(position, 0, person, person.isOnFocus());
                    }
                }
            });
        }

    }

    /*******************************************************************************************************************
     * 监听器
     **************************************************************************************************************** */
    public interface OnItemFocusListener {
        /**
         * type is always 0 from this adapter; isSelect is the entry's focus flag at click time.
         */
        boolean onItemSelected(final int position, final int type, final Object model, boolean isSelect);
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
}
