/*
 * RecyclerView adapter that lists IP entries, each row showing the entry's IP name, with a check
 * mark and bold text only when the entry is selected. setDatas fills an internal list that holds
 * the same bean objects as the caller's list. The selection flag therefore lives on the shared
 * beans: changeSp and qxChangeAllSp change them without redrawing, so the caller must call
 * notifyDataSetChanged afterwards. Row taps go to FlowOnClickListener with the bound position, and
 * getSpSelectedData collects the flagged beans.
 */
package com.calnonor.app.apptwo.custom.filter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Menu_Add_IP;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Filter_ListData extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private final Activity context;

    /**
     * Stays null until the first setDatas; getItemCount then returns 0, so no row is bound before
     * data arrives.
     */
    private List<Entity_Menu_Add_IP.DataBean> mDatas;

    /**
     * Optional; while null, row taps do nothing beyond the touch feedback.
     */
    FlowOnClickListener mFlowOnClickListener;

    public interface FlowOnClickListener {
        void onClick(int position);
    }

    public void setFlowOnClickListener(FlowOnClickListener flowOnClickListener) {
        this.mFlowOnClickListener = flowOnClickListener;
    }

    public Adapter_Filter_ListData(Activity context) {
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox filter_selected;
        private final TextView filter_name;
        private final LinearLayout filter_Value;


        public ViewHolder(View itemView) {
            super(itemView);
            filter_selected = itemView.findViewById(R.id.filter_selected);
            filter_name = itemView.findViewById(R.id.filter_name);
            filter_Value = itemView.findViewById(R.id.filter_Value);
        }
    }

    /**
     * The id is just the position, so a row's id changes whenever rows are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Reuses one internal list: it is cleared and refilled with the caller's elements, which are
     * the same objects. ArrayList.addAll throws NullPointerException for a null dictList.
     */
    public void setDatas(List<Entity_Menu_Add_IP.DataBean> dictList) {
        if (mDatas != null) {
            mDatas.clear();
        } else {
            mDatas = new ArrayList<>();
        }

        mDatas.addAll(dictList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        final ViewHolder mHolder = (ViewHolder) holder;
        mHolder.filter_name.setText(mDatas.get(position).getIpName());

        // The check box hands its touches to the row container and returns the container's result.
        // A tap on the mark therefore counts as a row click, and the box never toggles itself; its
        // state comes only from the bean flag on rebind.
        mHolder.filter_selected.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mHolder.filter_Value.onTouchEvent(event);
            }
        });
        // The position is captured at bind time, so it stays correct only as long as the list is
        // redrawn after every change, as notifyDataSetChanged does.
        mHolder.filter_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFlowOnClickListener != null) {
                    mFlowOnClickListener.onClick(position);
                }
            }
        });

        // Both branches set typeface, visibility and check state because holders are recycled. A
        // holder last bound to a selected row would otherwise stay bold and checked on an
        // unselected one.
        if (mDatas.get(position).isSelected()) {
            mHolder.filter_name.setTypeface(Typeface.DEFAULT_BOLD);
            mHolder.filter_selected.setVisibility(View.VISIBLE);
            mHolder.filter_selected.setChecked(true);//选中勾
        } else {
            mHolder.filter_name.setTypeface(Typeface.DEFAULT);
            mHolder.filter_selected.setVisibility(View.GONE);
            mHolder.filter_selected.setChecked(false);//去掉勾
        }
    }


    /**
     * Flips the flag on the shared bean without redrawing; throws IndexOutOfBoundsException for a
     * position outside the list.
     */
    public void changeSp(int position) {
        mDatas.get(position).setSelected(!mDatas.get(position).isSelected());
    }

    //得到选中的
    public List<Entity_Menu_Add_IP.DataBean> getSpSelectedData() {
        // Builds a new list in row order, so the result is never null: it is empty when nothing is
        // selected or before setDatas.
        List<Entity_Menu_Add_IP.DataBean> list = new ArrayList<>();
        if (mDatas == null) {
            return list;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelected()) {
                list.add(mDatas.get(i));
            }
        }
        return list;
    }

    public Boolean getAllSpSelectState(int position) {
        // Throws NullPointerException before setDatas and IndexOutOfBoundsException for a bad
        // position.
        return mDatas.get(position).isSelected();
    }

    //设置取消选中
    public void qxChangeAllSp() {
        // No-op before setDatas; otherwise it clears every flag but does not redraw.
        if (mDatas == null) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        if (mDatas != null && mDatas.size() > 0) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

}
