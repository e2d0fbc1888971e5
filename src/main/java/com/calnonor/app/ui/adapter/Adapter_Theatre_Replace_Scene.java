/*
 * Shows a list of scene models as a cover image plus a name, and lets a tap mark one of them as
 * focused. setData stores the caller's list by reference, together with an id, and refreshes.
 * Tapping a cover sets the focus flag on every item so that only the tapped position is true,
 * calls the OnItemSelectedListener, and then refreshes the whole list. setVisibility hides or
 * shows a row by zeroing or restoring its layout size.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.unityscript.Entity_EnvModel;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

//场景适配器
public class Adapter_Theatre_Replace_Scene extends RecyclerView.Adapter<Adapter_Theatre_Replace_Scene.ViewHolder> {
    private final Context mCtx;
    /**
     * Holds the same list object passed to setData, so the focus flags set on tap change the
     * caller's objects too.
     */
    private List<Entity_EnvModel> personModels;

    public Adapter_Theatre_Replace_Scene(Context context) {
        this.mCtx = context;
    }

    private OnItemSelectedListener listener;
    private long envModelId;
    public void setData(List<Entity_EnvModel> entity_personModelList, long envModelId) {
        this.personModels = entity_personModelList;
        this.envModelId = envModelId;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(
                R.layout.adapter_posts_scene, parent, false));
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Skips binding while no list has been set; getItemCount is 0 then.
        if (personModels != null && personModels.size() > 0) {
            dealWithViewHolder(viewHolder, position, personModels.get(position));
        }
    }
    @Override
    public int getItemCount() {
        return (personModels != null && personModels.size() > 0) ? personModels.size() : 0;
    }
    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_EnvModel person) {
        try {
            long envModelId = person.getEnvModelId();
            viewHolder.adaItem_RolesChoose_roleName.setText(person.getEnvName());
            List<Entity_Image> entity_Images = person.getImageList();
            // Clearing first cancels a load left over from this holder's earlier binding, before
            // the placeholder is shown.
            Glide.with(mCtx).clear(viewHolder.adaItem_postsPersonModel_personCover);
            viewHolder.adaItem_postsPersonModel_personCover.setImageResource(R.drawable.item_empty_afb7c5);
            // Every legal URL is loaded into the same cover view, so the last one requested is
            // what stays shown; with no legal URL the empty placeholder is shown.
            for (int i = 0; entity_Images != null && i < entity_Images.size(); i++) {
                if (StringUtil.isLegalLink(entity_Images.get(i).getImageUrl())) {
                    Glide.with(mCtx).load(person.getImageList().get(i).getImageUrl())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.adaItem_postsPersonModel_personCover);
                }
            }
            viewHolder.adaItem_postsPersonModel_personCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: a tap at position 2 in a list of four sets onFocus to false, false,
                    // true, false.
                    for (int i = 0; i < personModels.size(); i++) {
                        Entity_EnvModel entity_envModel = personModels.get(i);
                        entity_envModel.setOnFocus(i == position);
                        personModels.set(i, entity_envModel);
                    }
                    if (listener != null) {
                        // The listener receives the tapped position and the model itself.
                        listener.onItemSelected(position, 0, person);
                    }
                    // A full refresh rebinds every row after the flags change, not only the tapped
                    // one.
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            // Exceptions while binding are printed and the row
            // keeps what was set before.
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView adaItem_postsPersonModel_personCover;
        private final AppCompatTextView adaItem_RolesChoose_roleName;
        private final LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_postsPersonModel_personCover = itemView.findViewById(R.id.adaItem_postsPersonModel_personCover);
            adaItem_RolesChoose_roleName = itemView.findViewById(R.id.adaItem_RolesChoose_roleName);
            ll_item = itemView.findViewById(R.id.ll_item);

        }
    }


    /**
     * Replaces any earlier listener; null turns off tap callbacks without disabling the focus
     * update.
     */
    public void setSelectedListener(OnItemSelectedListener listener) {

        this.listener = listener;
    }

    /**
     * The view's layout params must be RecyclerView.LayoutParams, which means the view must be a
     * direct item of a RecyclerView. Otherwise the cast throws.
     */
    public void setVisibility(boolean visibility, LinearLayout itemView) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams)
                itemView.getLayoutParams();
        // true restores wrap-content height and match-parent width; false collapses the item to
        // zero size and GONE.
        if (visibility) {//设置view可见不可见其实就是改变item的宽高，设为0时，view隐藏。
            param.height = LinearLayout.LayoutParams.WRAP_CONTENT;//恢复layout的高
            param.width = LinearLayout.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            param.height = 0;
            param.width = 0;
            itemView.setVisibility(View.GONE);//隐藏当前layout
        }
        // Setting the params again makes the new size take effect on the next layout pass.
        itemView.setLayoutParams(param);
    }
}
