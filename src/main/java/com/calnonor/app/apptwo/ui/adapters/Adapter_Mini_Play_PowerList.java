/*
 * Shows a list of video entries as rows with a cover image, a name and a coloured status label,
 * and reports taps on rows. setData copies the given entries into the adapter's own list and
 * redraws. onCreateViewHolder inflates a row whose views ViewHolder looks up once, and
 * onBindViewHolder fills those views from the entry at that position. Taps go to the listener set
 * through setSelectedListener, which is read when the tap happens, so it can be set before or
 * after rows are bound.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Mini_Play_PowerList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and as the source for Glide loads and local drawables.
     */
    private final Context mContext;
    /**
     * Null until the first setData call; getItemCount treats null as zero rows.
     */
    private List<Entity_Video> mDatas;
    private ToPlayListener mToPlayListener;

    /**
     * While this is null, taps on rows do nothing.
     */
    private OnSelectedListener selectedListener = null;

    public Adapter_Mini_Play_PowerList(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Clears and refills the existing list instead of replacing it, and a null messageList leaves
     * the adapter empty. Entries are copied with addAll, so later changes to the caller's list do
     * not show until setData is called again.
     */
    public void setData(List<Entity_Video> messageList) {
        if (mDatas != null) {
            mDatas.clear();
        } else {
            mDatas = new ArrayList<>();
        }
        if (messageList != null) {
            mDatas.addAll(messageList);
        }
        this.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnSelectedListener listener) {
        this.selectedListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_mini_mypower_play, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        try {
            // A cover that passes StringUtil.isLegalLink is loaded with Glide, which shows the
            // empty drawable while loading and on failure. Any other cover falls back to a local
            // drawable chosen by position.
            if (StringUtil.isLegalLink(mDatas.get(position).getCover())) {
                Glide.with(mContext).load(mDatas.get(position).getCover())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(viewHolder.my_power_play_image);
            } else {
                // position % 6 is always 0 to 5, so positions 0, 6, 12 and so on get the empty
                // drawable and every other position gets the default video image. For example,
                // position 7 gives 1 and shows the default video image.
                switch (position % 6) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        viewHolder.my_power_play_image.setImageDrawable(mContext.getDrawable(R.drawable.img_default_video6));

                        break;
                    default:
                        viewHolder.my_power_play_image.setImageDrawable(mContext.getDrawable(R.drawable.item_empty_afb7c5));

                        break;

                }
            }

            viewHolder.my_power_play_name.setText(mDatas.get(position).getVideoName());

            // Status 10, 20, 30 and 40 show editing, under review, rejected and published, each in
            // its own colour. Any other value leaves the label's text and colour as the reused row
            // last had them.
            switch (mDatas.get(position).getVideoStatus()) {
                case 10: {
                    viewHolder.my_power_play_status.setText("编辑中");
                    viewHolder.my_power_play_status.setTextColor(Color.parseColor("#FFB823"));
                }
                break;
                case 20: {
                    viewHolder.my_power_play_status.setText("审核中");
                    viewHolder.my_power_play_status.setTextColor(Color.parseColor("#457AE6"));
                }
                break;
                case 30: {
                    viewHolder.my_power_play_status.setText("未通过");
                    viewHolder.my_power_play_status.setTextColor(Color.parseColor("#E62E37"));
                }
                break;
                case 40: {
                    viewHolder.my_power_play_status.setText("已发布");
                    viewHolder.my_power_play_status.setTextColor(Color.parseColor("#8C8C8C"));
                }
                break;
            }


            // The entry is looked up when the tap happens, using the position captured when the
            // row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedListener != null) {

                        selectedListener.onSelected(mDatas.get(position));
                    }
                }
            });
        } catch (Exception e) {
            // An exception while binding is only printed. The steps after the failing one are
            // skipped, so the row can keep part of its old content.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Zero when setData has not been called yet or was given an empty or null list.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    /**
     * Finds the three row views once per inflated row, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View_SimpleRoundImageView my_power_play_image;
        AppCompatTextView my_power_play_name, my_power_play_status;

        public ViewHolder(View itemView) {
            super(itemView);
            my_power_play_image = (View_SimpleRoundImageView) itemView.findViewById(R.id.my_power_play_image);
            my_power_play_name = (AppCompatTextView) itemView.findViewById(R.id.my_power_play_name);
            my_power_play_status = (AppCompatTextView) itemView.findViewById(R.id.my_power_play_status);
        }
    }

    public void setToPlayListener(ToPlayListener toPlayListener) {
        this.mToPlayListener = toPlayListener;
    }


    public interface ToPlayListener {
        void onToPlayClick();
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the same position. onCreateViewHolder ignores the type and inflates the same layout
     * for all of them.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
