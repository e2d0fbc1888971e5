/*
 * Shows status labels as rows in a single text view. For each label, the text and leading icon are
 * chosen from getStatusType, and getStatus is used as a sub-state or as a count. setData replaces
 * the adapter's copy of the labels, removeData drops one by position, and both trigger a rebind.
 * Only ContentHolder rows are ever created, and onBindViewHolder relies on that when it casts.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorld_HomeLabel;

import java.util.ArrayList;
import java.util.List;

public class Adapter_WorldLine_Label extends RecyclerView.Adapter{

    private final Context mCtx;

    /**
     * The adapter's own list of labels. setData and removeData are the only methods that change
     * it.
     */
    private List<AvatarAiWorld_HomeLabel> list = new ArrayList();

    public Adapter_WorldLine_Label(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears and then refills the list, so a null argument gives an empty list, and the following
     * call rebinds every row.
     */
    public void setData(List<AvatarAiWorld_HomeLabel> bean) {
        if(list == null){
            list = new ArrayList<AvatarAiWorld_HomeLabel>();
        }else{
            list.clear();
        }

        if(bean != null){
            list.addAll(bean);
        }
        notifyDataSetChanged();

    }

    /**
     * The position must be within range of the current list, because List.remove throws for an
     * index outside it. The full refresh after notifyItemRemoved rebinds every remaining row at
     * its new position.
     */
    public void removeData(int position) {
        list.remove(position);
        // 通知数据被删除了
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_home_world_line_label, parent, false);
            return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(list!=null){
            // The cast works because onCreateViewHolder only creates ContentHolder.
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size():0;
    }


    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AvatarAiWorld_HomeLabel person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {

            // The status type decides how getStatus is read. Type 1 treats it as a sub-state code,
            // and types 2 and 3 show it as a count in the text, so a type 3 label with status 4
            // starts with "4". Any other type leaves the row's text and icon unchanged.
            int loadType = person.getStatusType();

            switch (loadType) {
                case 1://挂机状态
                    // For type 1, status values other than 1 and 2 set no text, but the icon below
                    // is still applied.
                    if (person.getStatus() == 1) {
                        mHolder.item_tv_hook_State.setText("挂机中");
                    } else if (person.getStatus() == 2) {
                        mHolder.item_tv_hook_State.setText("挂机完成");
                    }

                    Drawable end_hook_complete_icon = mCtx.getResources().getDrawable(R.drawable.home_ai_hook_complete_icon);
                    // The icon is drawn at its own size on the start side, and the top, end and
                    // bottom drawables are cleared.
                    mHolder.item_tv_hook_State.setCompoundDrawablesWithIntrinsicBounds(end_hook_complete_icon, null, null, null);

                    break;
                case 2://好友挂机数

                    // The count comes first in the text, followed by a fixed suffix.
                    mHolder.item_tv_hook_State.setText(person.getStatus() + "好友在挂机");

                    Drawable end_hook_number = mCtx.getResources().getDrawable(R.drawable.home_ai_hook_number_icon);
                    mHolder.item_tv_hook_State.setCompoundDrawablesWithIntrinsicBounds(end_hook_number, null, null, null);


                    break;
                case 3://新剧情
                    mHolder.item_tv_hook_State.setText(person.getStatus() + "个新剧情");
                    Drawable script_icon = mCtx.getResources().getDrawable(R.drawable.home_ai_script_icon);

                    mHolder.item_tv_hook_State.setCompoundDrawablesWithIntrinsicBounds(script_icon, null, null, null);

                    break;
            }

        }


    }



    private class ContentHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView item_tv_hook_State;

        public ContentHolder(View itemView) {
            super(itemView);

            // item_tv_hook_State must exist in adapter_item_home_world_line_label, because every
            // case in dealWithViewHolder writes to it.
            item_tv_hook_State = itemView.findViewById(R.id.item_tv_hook_State);

        }
    }
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {
        public boolean onItemCheckSelected(final int position, final Object item, boolean selected);

    }


}
