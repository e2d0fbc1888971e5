/*
 * Shows drawing style names as rows, marks focused ones with a filled background and white text,
 * and forwards taps to a listener along with the element's focus flag. setData fills the owned
 * list, getItemCount decides how many entries are exposed depending on allData, and
 * dealWithViewHolder styles each row from SelectDrawElement.isOnFocus. The adapter only reads
 * focus flags and never changes them, so a caller must update the element and refresh the adapter
 * for a tap to change how a row looks.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.SelectDrawElement;

import java.util.ArrayList;
import java.util.List;

/**
 * describe : AI绘画风格
 */
public class Adapter_Ai_Style extends RecyclerView.Adapter {
    private final Context mCtx;
    private OnItemFocusListener listener;
    /**
     * Owned copy of the elements; only entries below getItemCount are ever bound.
     */
    private List<SelectDrawElement> list = new ArrayList<>();
    // 默认只显示部分
    private boolean allData;

    public Adapter_Ai_Style(Context context) {
        super();
        this.mCtx = context;
    }

    /**
     * Null or empty input leaves the list empty and the view with no rows.
     */
    public void setData(List<SelectDrawElement> bean) {
        if(list == null){
            list = new ArrayList<>();
        }else {
            list.clear();
        }
        if(null != bean && bean.size() > 0){
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * List.remove throws IndexOutOfBoundsException when pos is outside the list; after a removal
     * the adapter signals it and then asks for a full refresh.
     */
    public void removeData(int pos){
        list.remove(pos);
        notifyItemRemoved(pos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_ai_style, parent, false);
        return new ContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(null != list && list.size() > 0){
            SelectDrawElement bean = list.get(position);
            // The cast holds because onCreateViewHolder only ever creates ContentHolder.
            ContentHolder contentHolder = (ContentHolder) holder;
            dealWithViewHolder(contentHolder,position,bean);
        }
    }

    // false 时最多显示 8 条，true 时显示全部
    public void setItemCount(boolean isData){
        this.allData = isData;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // With allData false, a list of 12 exposes rows 0 to 7 (8 rows) while a list of 5 exposes
        // all 5; with allData true all 12 show.
        if (!allData && null != list && list.size() > 7){
            count = 8;
        }else if (null != list && list.size() > 0) {
            count = list.size();
        }
        return count;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final SelectDrawElement person){
        if (mHolder == null) {
            return;
        }
        // style
        if(null != person){
            mHolder.item_tv_styleName.setText(person.getElementName());
            // Focused rows get the filled background and white text, others the outlined
            // background with dark text; both branches set both properties, so a recycled row
            // never keeps the previous style.
            if(person.isOnFocus()){
                mHolder.item_tv_styleName.setBackgroundResource(R.drawable.bg_radio_4c4672_line_8586b9_6dp);
                mHolder.item_tv_styleName.setTextColor(Color.parseColor("#FFFFFF"));
            }else {
                mHolder.item_tv_styleName.setBackgroundResource(R.drawable.bg_radio_line_8586b9_6dp);
                mHolder.item_tv_styleName.setTextColor(Color.parseColor("#4C4672"));
            }

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The focus flag is read when the tap happens, not when the row was bound,
                        // so it reflects any change made to the element since then; the result is
                        // ignored.
                        listener.onItemCheckSelected(position, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    private class ContentHolder extends RecyclerView.ViewHolder{
        private final AppCompatTextView item_tv_styleName;
        public ContentHolder(View itemView){
            super(itemView);
            item_tv_styleName = itemView.findViewById(R.id.item_tv_styleName);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemCheckSelected(final int position, final Object item, boolean isList);
    }
}
