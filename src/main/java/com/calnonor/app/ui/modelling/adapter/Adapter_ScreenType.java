/*
 * Shows Entity_Word_Place names as selectable type tabs. Each entry whose focus flag is set gets a
 * visible underline and accent text colour. The adapter only reads the flags: a tap reports the
 * position, the entity and its current flag to the listener. The caller has to change the flags
 * and refresh with setData or a notify call before the highlight moves.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Word_Place;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ScreenType extends RecyclerView.Adapter {
    private final Context mCtx;
    private OnItemFocusListener listener;
    // 数据列表
    private List<Entity_Word_Place> list = new ArrayList<>();

    public Adapter_ScreenType(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Copies the entries into the adapter's own list; a null or empty argument leaves it empty,
     * and every row is rebound.
     */
    public void setData(final List<Entity_Word_Place> bean) {
        if(list == null){
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        if(bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_screen_type, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder)holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0)? list.size() : 0;
    }

    /**
     * 处理数据
     * @param mHolder
     * @param position
     */
    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final Entity_Word_Place person){
        if(mHolder == null){
            return;
        }else {
            if (person != null) {
                mHolder.tv_item_typeName.setText(person.getPlaceName());

                // Both branches set the line and the colour, so a recycled row never keeps the
                // previous entry's highlight.
                if(person.isOnFocus()){
                    mHolder.view_item_line.setVisibility(View.VISIBLE);
                    mHolder.tv_item_typeName.setTextColor(android.graphics.Color.parseColor("#7677E4"));
                } else {
                    mHolder.view_item_line.setVisibility(View.GONE);
                    mHolder.tv_item_typeName.setTextColor(android.graphics.Color.parseColor("#333333"));
                }

                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            // The flag sent is the value before any change, so true means the
                            // tapped tab was already selected.
                            listener.onItemSelected(position, person, person.isOnFocus());
                        }
                    }
                });
            }
        }
    }

    private class ContentHolder extends RecyclerView.ViewHolder{
        private final AppCompatTextView tv_item_typeName;
        private final View view_item_line;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_typeName = itemView.findViewById(R.id.tv_item_typeName);
            view_item_line = itemView.findViewById(R.id.view_item_line);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Implemented by the host; position is the bind-time position, and the returned value is not
     * read here.
     */
    public interface OnItemFocusListener{
        boolean onItemSelected(final int position, Object obj, boolean isFocused);
    }
}
