/*
 * Shows dialogue-branch options in a RecyclerView, with an optional trailing "add" tile, and
 * reports taps through OnItemFocusListener. setData stores the list and may append a placeholder
 * entity whose isData flag is true. onBindViewHolder hands each entry to dealWithViewHolder, which
 * chooses between the option label and the add icon, sizes the row and wires the close and option
 * clicks. Taps are reported only after setSelectedListener has been called; with no listener they
 * are ignored.
 */
package com.calnonor.app.ui.interaction.creator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Interaction_Branch extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = 1;

    private final Context mCtx;
    /**
     * Holds the very list passed to setData, not a copy, so the placeholder appended there also
     * ends up in the caller's list.
     */
    private List<Entity_Interaction_Branch> branchList;
    private OnItemFocusListener listener;

    public Adapter_Interaction_Branch(Context context) {
        branchList=new ArrayList<>();
        mCtx = context;

    }

    /**
     * When isAdd is true and the list has fewer than four entries, appends one entity flagged with
     * setData(true) to act as the add tile. Example: three options with isAdd true give four rows,
     * the last being the add tile, while four options get no tile. A null list keeps the previous
     * data but still refreshes the view.
     */
    public void setData(List<Entity_Interaction_Branch> branchListAayy,boolean isAdd ) {
        if(branchListAayy!= null){
            branchList=branchListAayy;
            if (isAdd && branchListAayy.size()<4){
                Entity_Interaction_Branch branch=new Entity_Interaction_Branch();
                branch.setData(true);
                branchList.add(branch);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_interaction_branch, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards get(position) against an empty list, the same case in which getItemCount reports
        // 0.
        if(branchList!= null &&branchList.size()>0 ){
            dealWithViewHolder(holder,position, branchList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return branchList!= null &&branchList.size()>0 ?branchList.size():0;
    }

    /**
     * Binds one row with action type 0 and value true on every callback. The isData placeholder
     * hides the label and shows the add icon. A real option shows its name, or a letter label by
     * position when the name is blank. Exceptions are printed and swallowed, so a failing row does
     * not abort binding.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mH, final int position, final Entity_Interaction_Branch person) {
        try {
            if (mH instanceof ViewHolder) {
                final ViewHolder holder = (ViewHolder) mH;
                if (person != null) {
                    if (person.isData()){
                        holder.tv_Dialog_options.setVisibility(View.GONE);
                        holder.rl_Dialog_options_add.setVisibility(View.VISIBLE);
                        holder.item_img_close.setVisibility(View.INVISIBLE);
                    }else {
                        holder.tv_Dialog_options.setVisibility(View.VISIBLE);
                        holder.rl_Dialog_options_add.setVisibility(View.GONE);
                        if(StringUtil.isBlank(person.getItemName())){
                            // Blank names fall back to a label chosen by position: 0 to 3 map to
                            // options A to D. Positions past 3 set no text here.
                            if(position == 0){
                                holder.tv_Dialog_options.setText("对话选项A");
                            }else if(position == 1){
                                holder.tv_Dialog_options.setText("对话选项B");
                            }
                            if(position == 2){
                                holder.tv_Dialog_options.setText("对话选项C");
                            }
                            if(position == 3){
                                holder.tv_Dialog_options.setText("对话选项D");
                            }
                        }else{
                            holder.tv_Dialog_options.setText(""+person.getItemName());
                        }
                    }

                    // Once the list holds more than four entries, the add tile is hidden and
                    // shrunk to zero size, so it takes no space. Example: five entries whose last
                    // is a placeholder leave four visible rows. Every other row is reset to wrap
                    // its content and be visible, which undoes a collapse left on a recycled view.
                    RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    if(branchList.size()>4&&person.isData()){
                        holder.itemView.setVisibility(View.GONE);
                        layoutParams.height=0;
                        layoutParams.width=0;
                    }else {
                        layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width= ViewGroup.LayoutParams.WRAP_CONTENT;
                        holder.itemView.setVisibility(View.VISIBLE);
                    }
                    holder.itemView.setLayoutParams(layoutParams);

                    // This check runs after the branch above, so it alone decides the close icon's
                    // visibility for every row, placeholder included.
                    if(StringUtil.isNotBlank(person.getFileUrl())){
                        holder.item_img_close.setVisibility(View.VISIBLE);
                    }else {
                        holder.item_img_close.setVisibility(View.INVISIBLE);
                    }
                    // Listeners are created anew on each bind, so the captured position and entity
                    // match the row currently shown.
                    holder.item_img_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemCloseSelected(position,0,person,true);
                            }
                        }
                    });
                    holder.rl_Dialog_options.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // The same option area serves both purposes. A placeholder tap
                                // asks to add an option, and any other tap reports the option as
                                // focused.
                                if (person.isData()){
                                    listener.onItemAddSelected(position, 0, person,true);
                                }else {
                                    listener.onItemFocusSelected(position, 0, person,true);
                                }
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建View Holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rl_Dialog_options;
        private final AppCompatTextView tv_Dialog_options;
        private final AppCompatImageView item_img_close;
        /**
         * Add icon that replaces the label for the placeholder entry.
         */
        private final AppCompatImageView rl_Dialog_options_add;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_Dialog_options = itemView.findViewById(R.id.rl_Dialog_options);
            tv_Dialog_options = itemView.findViewById(R.id.tv_Dialog_options);
            item_img_close = itemView.findViewById(R.id.item_img_close);
            rl_Dialog_options_add = itemView.findViewById(R.id.rl_Dialog_options_add);
        }

    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {
        private final RelativeLayout rl_Dialog_options_add;
        public ViewHolder1(View itemView) {
            super(itemView);
            rl_Dialog_options_add = itemView.findViewById(R.id.rl_Dialog_options_add);
        }
    }


    //设置回调函数
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Callbacks for the close icon, an option tap and an add-tile tap. The adapter ignores the
     * boolean each one returns.
     */
    public interface OnItemFocusListener {
        boolean onItemCloseSelected(final int position, final int actionType, final Object entity, boolean value);

        boolean onItemFocusSelected(final int position, final int actionType, final Object entity, boolean value);

        boolean onItemAddSelected(final int position, final int actionType, final Object entity, boolean value);
    }

}
