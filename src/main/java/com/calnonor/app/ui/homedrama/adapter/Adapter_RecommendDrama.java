/*
 * Shows recommended crews as rows with a name and a theme image. setData or removeData change the
 * list. Each bind fills in one row and sets a click handler that reports the row's position and
 * crew object to the listener set through setSelectedListener.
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
import com.calnonor.app.datamodel.AvatarCrewListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 为您推荐适配
 **/
public class Adapter_RecommendDrama extends RecyclerView.Adapter {
    private final Context mCtx;
    private List<AvatarCrewListResponse> list = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_RecommendDrama(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Clears the current rows, then copies the new ones. A null or empty list leaves the adapter
     * empty before the full refresh.
     */
    public void setData(List<AvatarCrewListResponse> bean) {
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
     * position must be between 0 and size-1, or ArrayList.remove throws IndexOutOfBoundsException.
     * The removal is announced and then followed by a full refresh.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_recommend_drama, viewGroup, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            // The cast holds because onCreateViewHolder only ever returns ContentHolder.
            dealWithViewHolder((Adapter_RecommendDrama.ContentHolder) viewHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AvatarCrewListResponse person) {
        // With a null holder or a null crew, nothing in the row is set.
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            mHolder.item_tv_dramaName.setText(person.getCrewName());
            // Glide loads the theme image asynchronously. script_cover is shown while it loads and
            // if the load fails.
            Glide.with(mCtx)
                    .load(person.getThemeImg())
                    .placeholder(R.drawable.script_cover)
                    .error(R.drawable.script_cover)
                    .into(mHolder.item_imgCover);
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Sends the position and crew captured at this bind, with isChecked always
                        // true. The returned boolean is ignored.
                        listener.onItemCheckSelected(position, person, true);
                    }
                }
            });
        }
    }

    /**
     * Keeps the name text view and cover image view found once when the row is inflated.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView item_tv_dramaName;
        private RoundCornerImageView item_imgCover;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            item_tv_dramaName = itemView.findViewById(R.id.item_tv_dramaName);
            item_imgCover = itemView.findViewById(R.id.item_imgCover);
        }
    }

    /**
     * Callback for row taps. It receives the row position, the bound crew object and a checked
     * flag.
     */
    public interface OnItemFocusListener {
        boolean onItemCheckSelected(int position, Object bean, boolean isChecked);
    }

    /**
     * Replaces any earlier listener. Null turns off tap reporting.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
}
