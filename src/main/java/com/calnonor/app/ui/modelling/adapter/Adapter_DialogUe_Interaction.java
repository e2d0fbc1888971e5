/*
 * Shows a list of event entries as cards with a name, a value pair and an optional overlay chosen
 * by each entry's flag. setData stores the list together with an id, a level and a type. The type
 * picks one of two card backgrounds during binding. Binding runs inside a try block. Taps report
 * the row position and its entity to the listener set through setSelectedListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Friends_Event_Active;

import java.util.ArrayList;
import java.util.List;

public class Adapter_DialogUe_Interaction extends RecyclerView.Adapter<Adapter_DialogUe_Interaction.ViewHolder> {
    private final Context mCtx;
    /**
     * Starts null. setData creates the list on first use, and until then getItemCount returns 0.
     */
    private List<Entity_Friends_Event_Active> ipList = null;
    private IpOnItemSelectedListener listener = null;
    private long parentId;
    private int isLeaf, type;

    public Adapter_DialogUe_Interaction(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * id is kept as parentId and level as isLeaf. The entities are copied into ipList, a null list
     * leaves no rows, and notifyDataSetChanged rebinds everything.
     */
    public void setData(List<Entity_Friends_Event_Active> entity, long id, int level, int type) {
        this.parentId = id;
        this.isLeaf = level;
        this.type = type;

        if (ipList == null) {
            ipList = new ArrayList<>();
        } else {
            ipList.clear();
        }

        if (entity != null) {
            ipList.addAll(entity);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(IpOnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_modelling_item_event_ip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (ipList != null && ipList.size() > 0) {
            dealWithViewHolder(holder, position, ipList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return ipList != null && ipList.size() > 0 ? ipList.size() : 0;
    }

    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_Friends_Event_Active entity) {
        if (entity != null) {
            try {

                // Before setData runs, type holds 0, so the first background is used. Any non-zero
                // type picks the second.
                if (type == 0) {
                    viewHolder.img_dialog_item_bg.setImageResource(R.drawable.modelling_dialogue_bg);
                } else {
                    viewHolder.img_dialog_item_bg.setImageResource(R.drawable.modelling_sub_world_dialogue_bg);
                }

                // Flag 30 hides the overlay. Any other flag shows it, with fixed text for 10 and
                // 20. Other values leave whatever text the holder already had.
                if (entity.getFlag() == 30) {
                    viewHolder.rl_item_mantle.setVisibility(View.GONE);
                } else {
                    viewHolder.rl_item_mantle.setVisibility(View.VISIBLE);
                    // An alpha of 230 out of 255 leaves the overlay's background about 90% opaque.
                    viewHolder.rl_item_mantle.getBackground().setAlpha(230);

                    if (entity.getFlag() == 10) {
                        viewHolder.tv_item_mantleContent.setText("非守护");
                    } else if (entity.getFlag() == 20) {
                        viewHolder.tv_item_mantleContent.setText("好感度不足");
                    }
                }

                // Concatenating with an empty string turns the value into a String, so a null name
                // is shown as the text "null".
                viewHolder.tv_text_planab_ipName.setText("" + entity.getEventShortName());
                // Shows apValue over curApValue. For example, 3 and 10 give "3/10".
                viewHolder.tv_planAB_memoir_usedAp.setText(entity.getApValue() + "/" + entity.getCurApValue());

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, entity);
                        }
                    }
                });
            } catch (Exception e) {
                // If a step fails part way through binding, the stack trace is printed and the row
                // keeps everything set before the failing step.
                e.printStackTrace();
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_text_planab_ipName;
        private final AppCompatTextView tv_planAB_memoir_usedAp;
        private final RelativeLayout rl_mantle;
        private final RelativeLayout rl_title;
        private final RelativeLayout rl_item_mantle;
        private final AppCompatTextView tv_item_mantleContent;
        private final AppCompatImageView img_dialog_item_bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_text_planab_ipName = itemView.findViewById(R.id.tv_text_planab_ipName);
            tv_planAB_memoir_usedAp = itemView.findViewById(R.id.tv_planAB_memoir_usedAp);
            rl_mantle = itemView.findViewById(R.id.rl_mantle);
            rl_title = itemView.findViewById(R.id.rl_title);
            rl_item_mantle = itemView.findViewById(R.id.rl_item_mantle);
            tv_item_mantleContent = itemView.findViewById(R.id.tv_item_mantleContent);
            img_dialog_item_bg = itemView.findViewById(R.id.img_dialog_item_bg);
        }
    }

    public interface IpOnItemSelectedListener {
        /**
         * item is the Entity_Friends_Event_Active bound at that position. This adapter does not
         * read the return value.
         */
        abstract boolean onItemSelected(final int position, final Object item);
    }
}
