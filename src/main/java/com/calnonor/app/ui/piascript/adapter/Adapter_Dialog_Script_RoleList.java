/*
 * Shows the roles of a script as rows, each with a head image and the role name, and reports taps
 * on a row to a listener. The caller passes the role list to setData, which copies it into the
 * adapter's own list and redraws. onBindViewHolder then hands each row's bean to
 * dealWithViewHolder, which picks the image, fills the row and installs the click handler. The
 * listener set through setSelectedListener is read only when a row is tapped, so it can be set
 * before or after the data.
 */
package com.calnonor.app.ui.piascript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Script_RoleList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Owned copy of the rows. setData clears and refills it rather than keeping the caller's list,
     * so later changes to that list don't reach the adapter until setData is called again.
     */
    private List<PiaDramaRoleListBean> piaDramaRoleListBeanArrayList = new ArrayList<>();
    private OnItemFocusListener listener;
    /**
     * Scratch value reused across binds. It is reset to null for every row before the search, so a
     * row with no matching image can't show the previous row's picture.
     */
    private String imageUrl;

    public Adapter_Dialog_Script_RoleList(Context context) {
        mCtx = context;
    }

    /**
     * Null mData leaves the adapter empty. notifyDataSetChanged redraws every row, since no finer
     * change is tracked.
     */
    public void setData(List<PiaDramaRoleListBean> mData) {
        if (piaDramaRoleListBeanArrayList == null) {
            piaDramaRoleListBeanArrayList = new ArrayList<>();
        } else {
            piaDramaRoleListBeanArrayList.clear();
        }
        if (mData != null) {
            piaDramaRoleListBeanArrayList.addAll(mData);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piascript_details_rolelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (piaDramaRoleListBeanArrayList != null && piaDramaRoleListBeanArrayList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaRoleListBeanArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list, so onBindViewHolder is only called with positions inside
        // the list.
        return (piaDramaRoleListBeanArrayList != null && piaDramaRoleListBeanArrayList.size() > 0) ? piaDramaRoleListBeanArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final PiaDramaRoleListBean person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // Take the image of type 20 for this role only
                imageUrl = null;
                if (person.getImageModList() != null && person.getImageModList().size() > 0) {
                    for (int i = 0; i < person.getImageModList().size(); i++) {
                        // Later matches overwrite earlier ones, so a role with two type-20 images
                        // uses the second URL.
                        if (person.getImageModList().get(i).getImageType() == 20) {
                            imageUrl = person.getImageModList().get(i).getImageUrl();
                        }
                    }
                }
                if (StringUtil.isNotBlank(imageUrl)) {
                    Glide.with(mCtx)
                            .load(imageUrl)
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.adaItem_pia_script_IpCover);
                } else {
                    // Clearing cancels any load still pending for this recycled view, so a late
                    // result for an earlier row can't replace the default head icon set next.
                    Glide.with(mCtx).clear(holder.adaItem_pia_script_IpCover);
                    holder.adaItem_pia_script_IpCover.setImageResource(R.drawable.icon_default_headicon);
                }
                holder.item_script_role_name.setText(person.getRoleName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // position is fixed when the row is bound. The callback gets it with
                            // id 0 and true, and its boolean result is ignored.
                            listener.onItemSelected(position, 0, person, true);
                        }
                    }
                });

            }
        }
    }


    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int id, final Object item, boolean isInitVOD);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_pia_script_IpCover;
        private final AppCompatTextView item_script_role_name;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_pia_script_IpCover = itemView.findViewById(R.id.adaItem_pia_script_IpCover);
            item_script_role_name = itemView.findViewById(R.id.item_script_role_name);
        }
    }
}
