/*
 * Shows a list of IP names, one text row per entry, and reports taps to a listener. setDatas
 * replaces the whole list and removeIpName deletes one row with an animated removal. The click
 * handler reads the holder's current position at tap time, so it still points at the right entry
 * after earlier rows are removed.
 */
package com.calnonor.app.apptwo.ui.adapters.ipadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Menu_Add_IP;

import java.util.ArrayList;
import java.util.List;

public class Adapter_IPName_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   private final Activity context;
   /**
    * The adapter's own list of rows. It stays null until the first setDatas, and getItemCount
    * treats that as zero rows.
    */
   private List<Entity_Menu_Add_IP.DataBean> mDatas;
   IPNameOnClickListener mIPNameOnClickListener;
   public Adapter_IPName_List(Activity ctx) {
       this.context = ctx;
   }
    /**
     * Clears and refills one list that the adapter owns instead of keeping the caller's list, so
     * later edits to dictList do not change the rows. The argument must not be null.
     */
    public void setDatas(List<Entity_Menu_Add_IP.DataBean> dictList) {
        if (mDatas != null)
            mDatas.clear();
        else
            mDatas = new ArrayList<>();
        mDatas.addAll(dictList);
        notifyDataSetChanged();
    }

    /**
     * Needs setDatas to have run and pos to be a current index. notifyItemRemoved lets the later
     * rows shift up one place: removing index 1 from three rows moves the old row 2 to index 1.
     */
    public void removeIpName(int pos){

        mDatas.remove(pos);
        notifyItemRemoved(pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_ipname_item,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder=(ViewHolder) viewHolder;
        holder.text_IpName.setText(mDatas.get(position).getIpName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is read when the row is tapped, not captured at bind time, so it still
                // matches mDatas after removeIpName. A holder that is no longer attached returns
                // NO_POSITION, and such taps are ignored.
                int pos = holder.getAdapterPosition();
                if (mIPNameOnClickListener != null && pos != RecyclerView.NO_POSITION) {
                    // Passes the adapter's live list rather than a copy, so the listener sees any
                    // later removals.
                    mIPNameOnClickListener.onClick(pos,mDatas);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas!=null && mDatas.size()>0?mDatas.size():0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView text_IpName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text_IpName=(TextView) itemView.findViewById(R.id.text_IpName);
        }
    }

    public void setIPNameOnClickListener(IPNameOnClickListener ipNameOnClickListener){
        this.mIPNameOnClickListener=ipNameOnClickListener;
    }

    public interface IPNameOnClickListener {
        void onClick(int position, List<Entity_Menu_Add_IP.DataBean> data);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the current index, so the id of every later row changes when a row is removed.
        return position;
    }

}
