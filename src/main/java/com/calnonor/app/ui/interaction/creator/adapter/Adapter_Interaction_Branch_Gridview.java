/*
 * Does the same dialogue-branch rendering as the RecyclerView adapter, but as a BaseAdapter for a
 * grid that takes its list in the constructor. The constructor may append a placeholder entry with
 * isData true. getView then builds a fresh row for each position, fills it from branchList and
 * wires the close and option taps to OnItemFocusListener. Without a listener set through
 * setSelectedListener, taps are ignored.
 */
package com.calnonor.app.ui.interaction.creator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Interaction_Branch_Gridview extends BaseAdapter {

    private Context mCtx;
    private List<Entity_Interaction_Branch> branchList;
    private OnItemFocusListener listener;
    private LayoutInflater layoutInflater;

    /**
     * Keeps the passed list itself. With isAdd set and fewer than four entries, it appends an
     * add-tile placeholder, so three options become four cells. A null argument leaves the empty
     * ArrayList, and getCount then returns 0.
     */
    public Adapter_Interaction_Branch_Gridview(List<Entity_Interaction_Branch> branchListAayy,boolean isAdd ) {
        branchList=new ArrayList<>();
        if(branchListAayy!= null){
            branchList=branchListAayy;
            if (isAdd&& branchListAayy.size()<4){
                Entity_Interaction_Branch branch=new Entity_Interaction_Branch();
                branch.setData(true);
                branchList.add(branch);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return branchList!= null &&branchList.size()>0 ?branchList.size():0;
    }

    @Override
    public Object getItem(int position) {
        // No bounds check, so position must be below getCount.
        return branchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows its index rather than its entry when
        // the list changes.
        return position;
    }

    //设置回调函数
    public void setSelectedListener(Adapter_Interaction_Branch_Gridview.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //加载布局为一个视图
        if (layoutInflater == null) {
            // Created lazily from the first parent's context, since the constructor receives no
            // Context.
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // convertView is not reused. Every call inflates a new row, so the state set below always
        // starts from the layout defaults.
        View view = layoutInflater.inflate(R.layout.adapter_interaction_branch, parent, false);
        LinearLayout ll_item_click= (LinearLayout) view.findViewById(R.id.ll_item_click);

        final RelativeLayout rlDialogOptions = (RelativeLayout) view.findViewById(R.id.rl_Dialog_options);
        final AppCompatTextView tvDialogOptions = (AppCompatTextView) view.findViewById(R.id.tv_Dialog_options);
        final AppCompatImageView item_img_close = (AppCompatImageView) view.findViewById(R.id.item_img_close);
        final AppCompatImageView rlDialogOptionsAdd = (AppCompatImageView) view.findViewById(R.id.rl_Dialog_options_add);

        if(branchList!= null &&branchList.size()>0 ){
            // Placeholder cells show the add icon in place of the label. Real options show their
            // name, or a label A to D by position when the name is blank.
            if (branchList.get(position).isData()){
                tvDialogOptions.setVisibility(View.GONE);
                rlDialogOptionsAdd.setVisibility(View.VISIBLE);
                item_img_close.setVisibility(View.INVISIBLE);
            }else {
                tvDialogOptions.setVisibility(View.VISIBLE);
                rlDialogOptionsAdd.setVisibility(View.GONE);
                if(StringUtil.isBlank(branchList.get(position).getItemName())){
                    if(position == 0){
                        tvDialogOptions.setText("对话选项A");
                    }else if(position == 1){
                        tvDialogOptions.setText("对话选项B");
                    }
                    if(position == 2){
                        tvDialogOptions.setText("对话选项C");
                    }
                    if(position == 3){
                        tvDialogOptions.setText("对话选项D");
                    }
                }else{
                    tvDialogOptions.setText(""+branchList.get(position).getItemName());
                }
            }

            ViewGroup.LayoutParams layoutParams= view.getLayoutParams();
            // With more than four entries, the placeholder cell is hidden at zero size. Otherwise
            // the cell wraps its content and stays visible.
            if(branchList.size()>4&&branchList.get(position).isData()){
                view.setVisibility(View.GONE);
                layoutParams.height=0;
                layoutParams.width=0;
            }else {
                layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width= ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setVisibility(View.VISIBLE);
            }
            view.setLayoutParams(layoutParams);

            // The close icon appears only for entries with a file URL. This check comes after the
            // branch above, so it applies to the placeholder as well.
            if(StringUtil.isNotBlank(branchList.get(position).getFileUrl())){
                item_img_close.setVisibility(View.VISIBLE);
            }else {
                item_img_close.setVisibility(View.INVISIBLE);
            }

            // The click handlers call branchList.get(position) at tap time, not at bind time, so
            // they pass whatever entry sits at that index when tapped.
            item_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemCloseSelected(position, 0, branchList.get(position),true);
                    }
                }
            });

            rlDialogOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A placeholder tap requests an add, and any other tap reports the option
                        // as focused. Both use action type 0 and value true.
                        if (branchList.get(position).isData()){
                            listener.onItemAddSelected(position, 0, branchList.get(position),true);
                        }else {
                            listener.onItemFocusSelected(position, 0, branchList.get(position),true);
                        }
                    }
                }
            });

        }
        return view;
    }


    /**
     * Same three callbacks as the RecyclerView adapter, declared separately. Their boolean results
     * are not used here.
     */
    public interface OnItemFocusListener {
        boolean onItemCloseSelected(final int position, final int actionType, final Object entity, boolean value);

        boolean onItemFocusSelected(final int position, final int actionType, final Object entity, boolean value);

        boolean onItemAddSelected(final int position, final int actionType, final Object entity, boolean value);
    }

}
