/*
 * Lists roles by their default name in adapter_event_role_select rows and reports a tapped role to
 * a registered listener. setData copies in a new role list and redraws the whole view, and each
 * bind sets a click handler carrying the row position, type 0, the role object and true.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_HinderRole extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AvatarAiWorldRoleResponse> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_Dialog_HinderRole(Context ctx) {
        mCtx = ctx;
    }

    /**
     * A null argument empties the list; otherwise the roles are copied, so the caller's list can
     * change later without affecting what is shown until the next call.
     */
    public void setData(List<AvatarAiWorldRoleResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        View itemLayout = LayoutInflater.from(mCtx).inflate(R.layout.adapter_event_role_select, viewGroup, false);
        return new ViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(viewHolder, i, list.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }


    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldRoleResponse bean) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            // Each row shows only getDefaultRoleName of its role.
            holder.dialog_item_role_selectName.setText(bean.getDefaultRoleName());

            // A new handler replaces the old one on every bind, so a recycled row reports its
            // current role, not the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, bean, true);
                    }
                }
            });

        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView dialog_item_role_selectName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dialog_item_role_selectName = itemView.findViewById(R.id.dialog_item_role_selectName);

        }
    }


    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * tag is the row position; this adapter always sends type 0 and isOnFocus true and ignores the
     * returned boolean.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int tag,//当前位置
                               int type,//有时候两个item会放置到一个recy中。区分
                               Object data,
                               boolean isOnFocus);
    }


}
