/*
 * Shows a list of dialog option beans as rows inflated from adapter_item_add_event_option. setData
 * copies the caller's beans into the adapter's own list and triggers a full rebind. Binding reads
 * each bean's option-focus flag, newly-added flag, focus flag and dialog content, and from them
 * picks the icons, the background and which views are visible. After drawing a row, binding
 * rescans the whole list to recompute isClick. Callers change what a row shows by updating the
 * beans and calling setData again.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.entityevent.DialogEntityListBean;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Add_EventOption extends RecyclerView.Adapter {
    /**
     * The adapter owns this list. setData copies the element references into it, so adding to or
     * removing from the caller's list has no effect until setData runs again, but the bean objects
     * themselves are shared with the caller.
     */
    private List<DialogEntityListBean> list = new ArrayList<DialogEntityListBean>();
    private final Context mCtx;
    /**
     * Replaced on each setData call by its second argument.
     */
    private boolean isR;
    /**
     * Recomputed on every bind: set to true, then set to false if any bean in the list reports
     * isOnFocus.
     */
    private boolean isClick;

    public Adapter_Modelling_Add_EventOption(Context context) {
        this.mCtx = context;
    }


    /**
     * Clears the list in place rather than replacing it. A null or empty argument leaves the list
     * empty, so getItemCount returns 0. notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<DialogEntityListBean> bean, boolean isR){
        if (list == null){
            list = new ArrayList<>();
        }else {
            list.clear();
        }
        if (bean != null && bean.size()>0){
            list.addAll(bean);
        }
        this.isR = isR;
        this.notifyDataSetChanged();
    }
    private boolean isRefreshOption;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the row use the parent's layout params while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_option, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size()>0){
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list.
        return list != null && list.size() > 0 ? list.size(): 0;
    }


    /**
     * When person is non-null, every path sets the visibility of the add icon, the selected
     * marker, the name and the modify icon, so a recycled holder never keeps the previous bean's
     * layout. A null person leaves the holder as it was.
     */
    private void dealWithViewHolder(ContentHolder mHolder, final int position, final DialogEntityListBean person) {
        if (mHolder == null)
            return;

        if (person != null) {
            isClick = true;
            // isOptionOnFocus drives both the add icon image and the row background. For a focused
            // option both use their selected drawables, otherwise both use the unselected ones.
            if (person.isOptionOnFocus()){
                mHolder.item_option_add.setImageResource(R.drawable.modelling_event_add_option_selected);
            }else {
                mHolder.item_option_add.setImageResource(R.drawable.modelling_event_add_option_no_selected);
            }
            if (person.isOptionOnFocus()){
                mHolder.ll_item_add_event_option_bg.setBackgroundResource(R.drawable.modelling_event_option_bg);
            }else {
                mHolder.ll_item_add_event_option_bg.setBackgroundResource(R.drawable.modelling_event_option_unselect_bg);
            }

            // A newly added option never shows the selected marker. It shows its text when it has
            // some (set below), and the add icon when it has none.
            if (person.isNewlyAdded()){
                mHolder.item_option_selected.setVisibility(View.GONE);
                if (StringUtil.isNotBlank(person.getDialogContent())){
                    mHolder.item_option_add.setVisibility(View.GONE);
                }else {
                    mHolder.item_option_add.setVisibility(View.VISIBLE);
                }
            }else {
                mHolder.item_option_add.setVisibility(View.GONE);
                mHolder.item_option_selected.setVisibility(View.VISIBLE);
                // Uses isOnFocus, which is a different flag from isOptionOnFocus above, to choose
                // between the checked and unchecked marker images.
                if (person.isOnFocus()){
                    mHolder.item_option_selected.setImageResource(R.drawable.modelling_event_option_select);
                }else {
                    mHolder.item_option_selected.setImageResource(R.drawable.modelling_event_option_unchecked);
                }

            }

            // Runs after both branches and alone sets the name and modify icon: shown for
            // non-blank content, hidden otherwise.
            if (StringUtil.isNotBlank(person.getDialogContent())){
                mHolder.item_tv_option_Name.setVisibility(View.VISIBLE);
                mHolder.item_event_adjust_option_modify.setVisibility(View.VISIBLE);
                mHolder.item_tv_option_Name.setText(person.getDialogContent());
            }else {
                mHolder.item_tv_option_Name.setVisibility(View.GONE);
                mHolder.item_event_adjust_option_modify.setVisibility(View.GONE);
            }


             // clickable only while no option in the list is focused
             if (list != null && list.size()>0){
                 // The loop never breaks, but the result is the same: with three beans where only
                 // the second is focused, isClick ends false. Each bind scans all n beans, so
                 // rebinding n rows costs n×n checks.
                 for (int i=0;i<list.size();i++){
                     if (list.get(i).isOnFocus()){
                         isClick = false;
                     }
                 }
             }
     }

    }


    /**
     * Looks up the row's views once per inflated row so that binding does not call findViewById
     * again.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView item_tv_option_Name;
        private final AppCompatImageView item_option_selected;
        private final AppCompatImageView item_option_add;
        private final LinearLayout ll_item_add_event_option_bg;
        private final AppCompatImageView item_event_option_message_delete;
        private final AppCompatImageView item_event_adjust_option_modify;


        public ContentHolder(View itemView) {
            super(itemView);
            item_tv_option_Name = itemView.findViewById(R.id.item_tv_option_Name);
            item_option_selected = itemView.findViewById(R.id.item_option_selected);
            item_option_add = itemView.findViewById(R.id.item_option_add);
            ll_item_add_event_option_bg = itemView.findViewById(R.id.ll_item_add_event_option_bg);
            item_event_option_message_delete = itemView.findViewById(R.id.item_event_option_message_delete);
            item_event_adjust_option_modify = itemView.findViewById(R.id.item_event_adjust_option_modify);
        }

    }


    private OnItemFocusListener listener;

    /**
     * Replaces any earlier listener; passing null removes it.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object data, boolean b, int type);
        boolean onSelectEditOption(int position, Object data, boolean b, int type);
        boolean onSelectAddEditOption(int position, Object data, boolean b, int type);
        boolean onSelectDeleteOption(int position, Object data, boolean b, int type);

    }
}
