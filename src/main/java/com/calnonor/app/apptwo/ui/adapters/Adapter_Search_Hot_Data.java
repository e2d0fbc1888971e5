/*
 * Shows a list of hot IP names, one filter item per entry, and reports the tapped name through
 * FlowOnClickListener. setDatas replaces the contents, and binding reads names from that list both
 * when drawing a row and when the row is clicked.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.search.Entity_Query_HotIp;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Search_Hot_Data extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private List<Entity_Query_HotIp.DataBean> mDatas;

    public Adapter_Search_Hot_Data(Activity context) {
        this.context = context;
    }

    /**
     * Clears and refills the adapter's own list; dictList must not be null, since addAll is called
     * on it directly.
     */
    public void setDatas(List<Entity_Query_HotIp.DataBean> dictList) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        } else {
            mDatas.clear();
        }
        mDatas.addAll(dictList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the Activity passed to the constructor rather than with the parent's
        // context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.filter_name.setText(mDatas.get(position).getIpName());
        // Only the filter_Value container is clickable; the position is captured at bind time, but
        // the name is read from mDatas at click time.
        mHolder.filter_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFlowOnClickListener!=null){
                    mFlowOnClickListener.onClick(mDatas.get(position).getIpName());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 until setDatas has been called.
        return (mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox filter_selected;
        private final TextView filter_name;
        private  final LinearLayout filter_Value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            filter_selected = (CheckBox) itemView.findViewById(R.id.filter_selected);
            filter_name = (TextView) itemView.findViewById(R.id.filter_name);
            filter_Value=(LinearLayout)itemView.findViewById(R.id.filter_Value);
        }
    }

    /**
     * When this is null, clicks are ignored; it is read at click time.
     */
    FlowOnClickListener mFlowOnClickListener;

    public void setFlowOnClickListener(FlowOnClickListener flowOnClickListener) {
        mFlowOnClickListener = flowOnClickListener;
    }

    public interface FlowOnClickListener {
        void  onClick(String ipName);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not follow an entry if the list order changes.
        return position;
    }
}
