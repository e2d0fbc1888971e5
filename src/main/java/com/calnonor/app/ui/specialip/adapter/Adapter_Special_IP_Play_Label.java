/*
 * Shows a play's tags as short text chips, with an optional IP name placed first. setData copies
 * the labels and puts a label built from the IP name in front of them when the name is not blank.
 * Binding then colours position 0 pink and every later chip light blue.
 */
package com.calnonor.app.ui.specialip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Special_IP_Play_Label extends RecyclerView.Adapter<Adapter_Special_IP_Play_Label.ViewHolder> {
    private final Context mCtx;
    private List<Object_Label> roleBeans;
    private String ipName;

    public Adapter_Special_IP_Play_Label(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Example: labels [A, B] with ipName "X" give [X, A, B]. With a blank ipName they give [A, B],
     * so A takes the first-chip colours. A null label list leaves no chips even when ipName is
     * set.
     */
    public void setData(List<Object_Label> roleBeans, String ipName) {
        if (this.roleBeans == null) this.roleBeans = new ArrayList<>();
        else this.roleBeans.clear();
        this.ipName = ipName;
        if (roleBeans != null) {
            this.roleBeans.addAll(roleBeans);
            if (StringUtil.isNotBlank(ipName)) {
                Object_Label label = new Object_Label();
                label.setContent(ipName);
                this.roleBeans.add(0, label);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_lable, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //第一个标签，使用粉色背景
        if (position == 0) {
            holder.adaItem_theatreFrag_theatreLabel_content.setBackgroundResource(R.drawable.bg_item_radio_fff3f8_11dp);
            holder.adaItem_theatreFrag_theatreLabel_content.setTextColor(Color.parseColor("#F1B3CE"));
        } else {
            //其他的标签使用浅蓝色背景
            holder.adaItem_theatreFrag_theatreLabel_content.setBackgroundResource(R.drawable.bg_item_radio_f4f8fb_11dp);
            holder.adaItem_theatreFrag_theatreLabel_content.setTextColor(Color.parseColor("#AFB7C5"));
        }
        // Position 0 gets the first-chip style whatever its source, so the colour marks order
        // rather than the IP name itself.
        holder.adaItem_theatreFrag_theatreLabel_content.setText(roleBeans.get(position).getContent());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return roleBeans != null && roleBeans.size() > 0 ? roleBeans.size() : 0;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_theatreFrag_theatreLabel_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_theatreFrag_theatreLabel_content = itemView.findViewById(R.id.adaItem_theatreFrag_theatreLabel_content);
        }
    }
}
