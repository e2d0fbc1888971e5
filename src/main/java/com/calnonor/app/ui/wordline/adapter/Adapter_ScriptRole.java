/*
 * Shows a list of roles as head images only, and reports taps to a listener. setData copies the
 * given roles and refreshes every row. Binding loads each role's head URL through Glide, using the
 * default head icon as both placeholder and error image. A tap always passes type 0 and a focus
 * value of true, whatever the role's state.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ScriptRole extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled in place by setData. Its order matches the on-screen order.
     */
    private List<AvatarAiWorldRoleResponse> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_ScriptRole(Context context) {
        this.mCtx = context;
    }

    public void setData(List<AvatarAiWorldRoleResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // Unlike the other role adapter, this one only rejects null. An empty list is accepted and
        // simply yields zero rows.
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_world_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 both for a null list and for an empty one.
        return list == null || list.size() <= 0 ? 0 : list.size();
    }

    /**
     * The element passed in must be non-null, because getHeadUrl is called on it without a check.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldRoleResponse person) {

        // onCreateViewHolder only creates this adapter's ViewHolder, so the type check always
        // passes here.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            // The URL is handed to Glide without a blank check. A URL that fails to load ends on
            // the default head icon through the error drawable.
            Glide.with(mCtx).load( person.getHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(holder.img_item_imageCover);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The type 0 and focus value true are fixed here, so the listener cannot
                        // tell rows apart by them. It has to rely on the position or the role
                        // object instead.
                        listener.onItemSelected(position, 0, person,true);
                    }
                }
            });
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }


    /**
     * Holds the single image view used for the role's head image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_imageCover;

        public ViewHolder(View itemView) {
            super(itemView);

            img_item_imageCover=itemView.findViewById(R.id.img_item_imageCover);
        }
    }


    public interface OnItemFocusListener {
        /**
         * Gets the position, a type value that is always 0 from this adapter, the role typed as
         * Object, and a focus flag that is always true. This adapter ignores the returned boolean.
         */
        boolean onItemSelected(final int position, final int type, final Object person,boolean isOnFocus);
    }

}
