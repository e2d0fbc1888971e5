/*
 * Lists TabDetailAction entries as cards, each with a cover image, a name and a border that
 * depends on the entry's focus flag. setData and clearData both replace the adapter's own list and
 * refresh every row. A tap forwards the position, the entry and its focus flag to the listener.
 * The adapter never changes the flags, so the caller updates them and refreshes to move the
 * border.
 */
package com.calnonor.app.ui.modelling.adapter;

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
import com.calnonor.app.datamodel.TabDetailAction;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_SearchAction extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private OnItemFocusListener listener;
    private List<TabDetailAction> quickWordListArrayList = new ArrayList<>();

    public Adapter_SearchAction(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Unlike in the sibling adapters, a non-null empty list is also added here, which has the same
     * result: an empty adapter.
     */
    public void setData(List<TabDetailAction> quickWordLists) {
        if(quickWordListArrayList == null){
            quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }

        if(quickWordLists != null) {
            quickWordListArrayList.addAll(quickWordLists);
        }

        notifyDataSetChanged();
    }

    /**
     * Same effect as setData(null): empties the adapter and rebinds.
     */
    public void clearData(){
        if(quickWordListArrayList == null){
            quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_custom_action, parent, false);
        // ViewHolder here is the inner class below, not RecyclerView.ViewHolder.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(quickWordListArrayList != null && quickWordListArrayList.size() > 0){
            dealWithViewHolder(holder, position, quickWordListArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return ( quickWordListArrayList != null && quickWordListArrayList.size() > 0)? quickWordListArrayList.size() : 0;
    }

    /**
     * 处理数据
     *
     * @param mHolder
     * @param position
     */
    private void dealWithViewHolder(final RecyclerView.ViewHolder mHolder, final int position, final TabDetailAction person) {
        // The instanceof check skips binding for any holder not created by this adapter.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // The default icon shows while the cover loads and if the load fails.
                Glide.with(mCtx)
                        .load(person.getImageUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.img_item_actionCover);

                holder.img_item_actionName .setText(person.getActionName());

                // Both branches set a background, so a recycled card does not keep the previous
                // entry's border.
                if(person.isOnFocus()){
                    holder.crl_item_img_bg .setBackgroundResource(R.drawable.bg_item_radio_ffe81a_line_6dp);
                }else {
                    holder.crl_item_img_bg .setBackgroundResource(R.drawable.bg_item_radio_272e36_line_6dp);
                }

                // position is the bind-time position; the listener's return value is ignored.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            listener.onItemSelected(position, person, person.isOnFocus());
                        }
                    }
                });
            }
        }
    }

    /**
     * Holds the card's views. Its name hides RecyclerView.ViewHolder inside this adapter, which is
     * why the other signatures name the outer type in full.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_actionCover;
        private final AppCompatTextView img_item_actionName;
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_item_actionCover = itemView.findViewById(R.id.img_item_actionCover);
            img_item_actionName = itemView.findViewById(R.id.img_item_actionName);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener{
        boolean onItemSelected(final int position, final Object action, boolean isFocused);
    }
}
