/*
 * Shows a row of role images from a list of URL strings, one image per entry. setData copies the
 * strings and redraws. Each bind loads the URL into the item's image, with the default head icon
 * as placeholder and on error, and collapses the image when the string is blank. The listener
 * interface takes a long id, unlike the int id of the dialog adapters.
 */
package com.calnonor.app.ui.piascript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 剧本-角色适配器
 */
public class Adapter_Game_RoleList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Owned copy of the URLs, cleared and refilled by setData.
     */
    private List<String> imageModBeanArrayList = new ArrayList<>();
    private OnItemFocusListener listener;
    private String imgUrl;

    public Adapter_Game_RoleList(Context context) {
        mCtx = context;
    }

    /**
     * Null mData leaves the list empty. A blank element still counts as a row and is bound as a
     * collapsed image.
     */
    public void setData(List<String> mData) {
        if (imageModBeanArrayList == null) {
            imageModBeanArrayList = new ArrayList<>();
        } else {
            imageModBeanArrayList.clear();
        }
        if (mData != null) {
            imageModBeanArrayList.addAll(mData);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_game_unlock_rolelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (imageModBeanArrayList != null && imageModBeanArrayList.size() > 0) {
            dealWithViewHolder(holder, position, imageModBeanArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when empty, so binds only see valid positions.
        return (imageModBeanArrayList != null && imageModBeanArrayList.size() > 0) ? imageModBeanArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final String person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {


                if (StringUtil.isNotBlank(person)) {
                    holder.adaItem_pia_script_IpCover.setVisibility(View.VISIBLE);
                    Glide.with(mCtx)
                            .load(person)
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.adaItem_pia_script_IpCover);
                } else {
                    // GONE rather than INVISIBLE, so the item takes no width for a blank URL.
                    holder.adaItem_pia_script_IpCover.setVisibility(View.GONE);
                }

            }
        }
    }


    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final long id, final Object item, boolean isInitVOD);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_pia_script_IpCover;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_pia_script_IpCover = itemView.findViewById(R.id.adaItem_pia_script_IpCover);
        }
    }
}
