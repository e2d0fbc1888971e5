/*
 * Shows event labels as a row of tappable chips. setData stores the caller's list and an edit
 * flag, then redraws every row. Binding runs through dealWithViewHolder. The edit flag decides
 * whether the delete icon shows and what mode value goes to the listener. The label's isActive
 * value picks the chip icon and the text colour. Click handlers are attached only while a row
 * binds, so setSelectedListener has to be called before the data is bound.
 */
package com.calnonor.app.ui.interaction.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.EventResponseListBean;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.List;

public class Adapter_Interaction_Memoir_LabelItem extends RecyclerView.Adapter<Adapter_Interaction_Memoir_LabelItem.ViewHolder> {

    /**
     * Receives row taps. It is read once per bind to attach the click handler, so a listener set
     * after binding reaches only rows bound later.
     */
    private OnItemSelectedListener listener;
    private final boolean isEditor = false;
    private final Context mCtx;
    /**
     * The caller's list is kept as the same object and is not copied. Null or empty gives zero
     * rows.
     */
    private List<EventResponseListBean> memoirLabelList = null;
    /**
     * Only setData changes this. It drives the delete icon and the mode argument passed on a tap.
     */
    private boolean enableEdit = false;

    public Adapter_Interaction_Memoir_LabelItem(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Swaps the list and the edit mode together. notifyDataSetChanged rebinds every visible row,
     * so the delete icons and tap modes all switch at once.
     */
    public void setData(List<EventResponseListBean> memoirLabe, boolean isEnableEditing) {
        this.memoirLabelList = memoirLabe;
        this.enableEdit = isEnableEditing;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Adapter_Interaction_Memoir_LabelItem.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_planab_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Interaction_Memoir_LabelItem.ViewHolder holder, int position) {
        // getItemCount already returns 0 for a null or empty list, so this guard only stops a get
        // on such a list if a bind happens anyway.
        if (memoirLabelList != null && memoirLabelList.size() > 0) {
            EventResponseListBean memoir = memoirLabelList.get(position);
            dealWithViewHolder(holder, position, memoir);
        }
    }

    @Override
    public int getItemCount() {
        return memoirLabelList != null && memoirLabelList.size() > 0 ? memoirLabelList.size() : 0;
    }

    private void dealWithViewHolder(ViewHolder viewHolder, final int position, EventResponseListBean memoir) {
        // A null label is skipped, and the recycled row keeps whatever it showed before.
        if ((viewHolder != null) && (memoir != null)) {
            try {
                if (enableEdit) {
                    viewHolder.adaItem_Subject_delete.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.adaItem_Subject_delete.setVisibility(View.GONE);
                }
                // An isActive of 0 gets the "b" icon and pink text. Any other value, such as 1 or
                // -1, gets the "a" icon and violet text.
                if (memoir.getIsActive() == 0) {
                    viewHolder.img_vlog_subject_icon.setImageResource(R.drawable.peiwo_biaoqian_b);
                    viewHolder.adaItem_Subject_Content.setTextColor(Color.parseColor("#FF3D91"));
                } else {
                    viewHolder.img_vlog_subject_icon.setImageResource(R.drawable.peiwo_biaoqian_a);
                    viewHolder.adaItem_Subject_Content.setTextColor(Color.parseColor("#7478FB"));
                }
                viewHolder.adaItem_Subject_Content.setText(memoir.getInteractionEventShortName());
                if (listener != null) {
                    // The mode is 1 when editing is off and 0 when it is on. For example, after
                    // setData(list, false), tapping row 2 calls onItemSelected(2, 1, label). The
                    // position is the one captured at bind time.
                    viewHolder.adaItem_Subject.setOnClickListener(v -> listener.onItemSelected(position, !enableEdit ? 1 : 0, memoir));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }


    /**
     * Looks up the four child views once per inflated row so that rebinding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_Subject;
        private final AppCompatTextView adaItem_Subject_Content;
        private final AppCompatImageView adaItem_Subject_delete;
        private final AppCompatImageView img_vlog_subject_icon;


        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_Subject = itemView.findViewById(R.id.adaItem_Subject);
            adaItem_Subject_Content = itemView.findViewById(R.id.adaItem_Subject_Content);
            adaItem_Subject_delete = itemView.findViewById(R.id.adaItem_Subject_delete);
            img_vlog_subject_icon   =itemView.findViewById(R.id.img_vlog_subject_icon);
        }
    }


}
