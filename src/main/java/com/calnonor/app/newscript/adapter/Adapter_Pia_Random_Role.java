/*
 * Binds role entries into cells that show a cover image, an optional round user head image and the
 * role's nickname. setData replaces the backing list and refreshes. onBindViewHolder reads the
 * entry at the bound position and loads both images through Glide, using a drawable for
 * placeholder and error. Any failure during a bind is logged, and that cell keeps whatever it had
 * shown before.
 */
package com.calnonor.app.newscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Pia_Random_Theatre;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Pia_Random_Role extends RecyclerView.Adapter<Adapter_Pia_Random_Role.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View_SimpleRoundImageView adaItem_postsPersonModel_personCover;
        private final AppCompatImageView theatre_HeadImage;
        private final AppCompatTextView tv_UBA_roleName;
        private final LinearLayout ll_title_button;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_postsPersonModel_personCover = itemView.findViewById(R.id.adaItem_postsPersonModel_personCover);
            theatre_HeadImage = itemView.findViewById(R.id.theatre_HeadImage);
            tv_UBA_roleName = itemView.findViewById(R.id.tv_UBA_roleName);
            ll_title_button = itemView.findViewById(R.id.ll_title_button);
        }

    }

    /**
     * Null until the first setData call, then reused and cleared in place rather than replaced.
     */
    private List<Entity_Pia_Random_Theatre.RolesBean> roleBeans;

    private final Context mCtx;

    public Adapter_Pia_Random_Role(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Replaces the contents in place. A null argument leaves the list empty, so the strip shows no
     * cells.
     */
    public void setData(List<Entity_Pia_Random_Theatre.RolesBean> lable) {
        if (roleBeans == null) {
            roleBeans = new ArrayList<>();
        } else {
            roleBeans.clear();
        }
        if(lable != null)
            roleBeans.addAll(lable);
        notifyDataSetChanged();
    }

    private OnItemSelectedListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_role, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if(roleBeans == null && roleBeans.size() == 0)
            return;
        // An exception while binding one cell is caught and logged, so one bad entry does not stop
        // the rest of the list from binding.
        try {
            // The same drawable serves as placeholder and error image, so a failed cover load
            // looks the same as one still loading.
            Glide.with(mCtx).load(roleBeans.get(position).getPersonModelOneOne())
                    .placeholder(R.drawable.item_empty_radius_6dp).error(R.drawable.item_empty_radius_6dp).into(holder.adaItem_postsPersonModel_personCover);
            // A head image is loaded only when userId is positive. Otherwise any earlier head image
            // or pending load is cleared and the view gets a plain circle background.
            if(roleBeans.get(position).getUserId() > 0)
                Glide.with(mCtx).load(roleBeans.get(position).getUserHeadImg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon).into(holder.theatre_HeadImage);
            else {
                // Clearing first stops an earlier request for this view from finishing later and
                // overwriting the plain background.
                Glide.with(mCtx).clear(holder.theatre_HeadImage);
                holder.theatre_HeadImage.setBackgroundResource(R.drawable.circle_wihe);
            }
            // The nickname is trimmed and has its inner newlines removed so it stays on one line.
            // A null nickname throws here and lands in the catch, after both images were already
            // started.
            holder.tv_UBA_roleName.setText(roleBeans.get(position).getNickName().trim().replace("\n","")  + "");
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e("Adapter_TheatreFragment_Item \n" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Zero before the first setData and for an empty list.
        return roleBeans != null && roleBeans.size() > 0 ? roleBeans.size() : 0;
    }

    public void setSelectedListener(OnItemSelectedListener l) {
        this.listener = l;
    }

    /**
     * Ids are positions, so an item's id changes when entries before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, so a holder is only reused for the position it was
     * built for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
