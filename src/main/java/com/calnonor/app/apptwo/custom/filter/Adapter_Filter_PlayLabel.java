/*
 * RecyclerView adapter that lists labels, each row showing the label's display content, with a
 * check mark and bold text only when the label is selected. setDatas fills an internal list that
 * holds the same label objects as the caller's list, and the selection flag lives on those
 * objects. changeSp and qxChangeAllSp change the flags without redrawing, so callers must call
 * notifyDataSetChanged. Row taps go to FlowOnClickListener with the bound position.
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
import com.calnonor.app.datamodel.base.Object_Label;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Filter_PlayLabel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private final Activity context;

    /**
     * Null until the first setDatas; getItemCount covers that case, but getSpSelectedData and
     * qxChangeAllSp dereference it directly and so need setDatas first.
     */
    private List<Object_Label> mDatas;
    /**
     * Optional; while null, row taps do nothing.
     */
    FlowOnClickListener mFlowOnClickListener;

    public interface FlowOnClickListener {
        void onClick(int position);
    }

    public void setFlowOnClickListener(FlowOnClickListener flowOnClickListener) {
        this.mFlowOnClickListener = flowOnClickListener;
    }

    public Adapter_Filter_PlayLabel(Activity context) {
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

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it is not tied to a particular label.
        return position;
    }


    /**
     * Clears and refills the one internal list with the caller's objects; a null dictList makes
     * addAll throw NullPointerException.
     */
    public void setDatas(List<Object_Label> dictList) {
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
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        final ViewHolder mHolder = (ViewHolder) holder;
        mHolder.filter_name.setText(mDatas.get(position).getLabelRealContent());

        // Touches on the check box are handed to the row container, so tapping the mark acts as a
        // row click and the box never toggles on its own.
        mHolder.filter_selected.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mHolder.filter_Value.onTouchEvent(event);
            }
        });
        // The position is fixed at bind time and stays valid only while the list is redrawn after
        // each change.
        mHolder.filter_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFlowOnClickListener != null) {
                    mFlowOnClickListener.onClick(position);
                }
            }
        });

        // Every visual property is set in both branches so a recycled holder carries no state from
        // its previous label.
        if (mDatas.get(position).isLabelInSelected()) {
            mHolder.filter_name.setTypeface(Typeface.DEFAULT_BOLD);
            mHolder.filter_selected.setVisibility(View.VISIBLE);
            mHolder.filter_selected.setChecked(true);//选中勾
        } else {
            mHolder.filter_name.setTypeface(Typeface.DEFAULT);
            mHolder.filter_selected.setVisibility(View.GONE);
            mHolder.filter_selected.setChecked(false);//去掉勾
        }
    }


    public void changeSp(int position) {
        // Flips the flag on the shared label without redrawing; a position outside the list throws
        // IndexOutOfBoundsException.
        mDatas.get(position).setLabelInSelected(!mDatas.get(position).isLabelInSelected());
    }

    //得到选中的
    public List<Object_Label> getSpSelectedData() {
        // Returns a new list in row order, empty when nothing is selected.
        List<Object_Label> list = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isLabelInSelected()) {
                list.add(mDatas.get(i));
            }
        }
        return list;
    }

    public Boolean getAllSpSelectState(int position) {
        // The flag is autoboxed into a Boolean; a bad position throws IndexOutOfBoundsException.
        return mDatas.get(position).isLabelInSelected();
    }

    //设置取消选中
    public void qxChangeAllSp() {
        // Clears every label's flag without redrawing.
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setLabelInSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 both before setDatas and for an empty list.
        if (mDatas != null && mDatas.size() > 0) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

}
