/*
 * Renders branch entries as option buttons, marks the selected one by its background, and forwards
 * taps to a single onItemFocusSelected callback. setData swaps in the list and refreshes.
 * onBindViewHolder then passes each entry to dealWithViewHolder, which sets the background, label
 * and click handler. No placeholder entry is added, and rows have no close or add control.
 */
package com.calnonor.app.ui.interaction.creator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Interaction_Branch_VideoList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = 1;

    private final Context mCtx;
    private List<Entity_Interaction_Branch> branchList;
    private OnItemFocusListener listener;

    public Adapter_Interaction_Branch_VideoList(Context context) {
        branchList=new ArrayList<>();
        mCtx = context;

    }

    /**
     * Uses the caller's list directly. A null argument keeps the current list but still calls
     * notifyDataSetChanged.
     */
    public void setData(List<Entity_Interaction_Branch> branchListAayy ) {
        if(branchListAayy!= null){
            branchList=branchListAayy;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_interaction_branch_videolist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(branchList!= null &&branchList.size()>0 ){
            dealWithViewHolder(holder,position, branchList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return branchList!= null &&branchList.size()>0 ?branchList.size():0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mH, final int position, final Entity_Interaction_Branch person) {
        try {
            if (mH instanceof ViewHolder) {
                final ViewHolder holder = (ViewHolder) mH;
                // Selected entries get the pressed background and all others the normal one. Both
                // cases are set on every bind so recycled rows don't keep a stale highlight.
                if (person.isSelect()){
                    holder.rl_Dialog_options.setBackgroundResource(R.drawable.peiwo_bg_fenzhi_btn_pressed);
                }else {
                    holder.rl_Dialog_options.setBackgroundResource(R.drawable.peiwo_bg_fenzhi_btn);
                }
                // 244 out of 255 leaves the background nearly opaque. The call follows
                // setBackgroundResource so the alpha applies to the drawable just set.
                holder.rl_Dialog_options.getBackground().setAlpha(244);

                // A non-blank name wins. Otherwise positions 0 to 3 get labels A to D, and later
                // positions set no text.
                if(StringUtil.isNotBlank(person.getItemName())){
                    holder.tv_Dialog_options.setText(person.getItemName());
                }else {
                    if(position == 0){
                        holder.tv_Dialog_options.setText("对话选项A");
                    }else if(position == 1){
                        holder.tv_Dialog_options.setText("对话选项B");
                    }else if(position == 2){
                        holder.tv_Dialog_options.setText("对话选项C");
                    }else if(position == 3){
                        holder.tv_Dialog_options.setText("对话选项D");
                    }
                }

                // Taps report action type 0 and value true with the bound entity. The adapter
                // never changes isSelect, so the highlight moves only when the caller updates the
                // entries and refreshes.
                holder.rl_Dialog_options.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemFocusSelected(position, 0, person,true);
                        }
                    }
                });



            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建View Holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rl_Dialog_options;
        private final AppCompatTextView tv_Dialog_options;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_Dialog_options = itemView.findViewById(R.id.rl_Dialog_options);
            tv_Dialog_options = itemView.findViewById(R.id.tv_Dialog_options);
        }

    }


    //设置回调函数
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Single tap callback, whose boolean result this adapter ignores.
     */
    public interface OnItemFocusListener {
        boolean onItemFocusSelected(final int position, final int actionType, final Object entity, boolean value);
    }

}
