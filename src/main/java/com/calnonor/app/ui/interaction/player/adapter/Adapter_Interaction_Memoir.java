/*
 * Lists interaction records, each row with a head image, the record's month and day, one line of
 * script text parsed from its JSON detail and a nested list of labels. setData copies the records
 * and refreshes loginUser from the application, and onBindViewHolder passes each record to
 * dealWithViewHolder. That method first clears the row and then fills it, inside a try so a
 * failing record leaves a blank row. A click on the row and a single tap on the nested label list
 * both report the record and its bind-time position to one itemClickListener. getItemViewType
 * chooses the layout, and onCreateViewHolder builds the matching holder type.
 */
package com.calnonor.app.ui.interaction.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Event_RecordList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.unityscript.GroupScriptItemEntity;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Interaction_Memoir extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; each click path checks it for null and reads it at click time, so it may be set
     * after binding.
     */
    private itemClickListener listener;
    /**
     * Starts empty, so getItemCount is 0 before setData; setData clears and refills this list
     * instead of keeping the caller's list.
     */
    private List<Entity_Event_RecordList> recordListList = new ArrayList<>();
    /**
     * View types returned by getItemViewType: SHOW_VIEW inflates the memoir row, and any other
     * value inflates the hidden-date row.
     */
    private final int SHOW_VIEW = 1;
    private final int HIDE_VIEW = 2;
    private Entity_User loginUser;

    public void setData(List<Entity_Event_RecordList> recordListList) {
        // Read again on every setData call, so it follows whichever user the application holds
        // when the data is set.
        this.loginUser = VCApplication.getInstance().getUserEntity();
        if (this.recordListList == null) {
            this.recordListList = new ArrayList<>();
        } else {
            this.recordListList.clear();
        }
        if (recordListList != null) {
            this.recordListList.addAll(recordListList);
        }
        notifyDataSetChanged();
    }

    public void setListener(itemClickListener listener) {
        this.listener = listener;
    }

    private final Context mCtx;

    public Adapter_Interaction_Memoir(Context context) {
        this.mCtx = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SHOW_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_planb_memoir, parent, false);
            return new Adapter_Interaction_Memoir.SelectedViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hide_view_item, parent, false);
            return new Adapter_Interaction_Memoir.SelectedViewHolder1(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (recordListList != null && recordListList.size() > 0) {
            dealWithViewHolder(holder, position, recordListList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so onBindViewHolder only runs with
        // records present.
        return (recordListList != null && recordListList.size() > 0) ? recordListList.size() : 0;
    }




    private void dealWithViewHolder(final RecyclerView.ViewHolder viewHolder1, final int position, final Entity_Event_RecordList recordBean) {
        // A null holder is skipped, and so is a null record in a memoir row.
        if (viewHolder1 == null) {
            return;
        }
        if (viewHolder1 instanceof SelectedViewHolder) {
            if (recordBean != null) {
                try {
                    SelectedViewHolder holder = (SelectedViewHolder) viewHolder1;
                    // The row is cleared first, so a record that fails below keeps none of the
                    // previous record's words, labels or click.
                    holder.tv_planAB_memoir_month.setText("");
                    holder.tv_planAB_memoir_day.setText("");
                    holder.tv_Memoir_planAB_ScriptContent.setText("");
                    holder.rec_planAB_label.setAdapter(null);
                    holder.rec_planAB_label.setOnTouchListener(null);
                    holder.itemView.setOnClickListener(null);
                    // CenterCrop runs before RoundedCorners(4), so the corners are cut from the
                    // cropped image; a failed load shows the default head icon.
                    Glide.with(mCtx).load(recordBean.getPersonModelHeadingImg()).apply(new RequestOptions().error(R.drawable.icon_default_headicon).transforms(new CenterCrop(), new RoundedCorners(4))).into(holder.planAB_bulletChat_headIcon);
                    // If converting or formatting the creation time throws, the catch below leaves
                    // month and day blank, because they were cleared above.
                    holder.tv_planAB_memoir_month.setText(TimeProcessingUtils.longToSimpleMonth(Long.valueOf(recordBean.getCreateTime())));//动态月
                    holder.tv_planAB_memoir_day.setText(TimeProcessingUtils.longToSimpleDay(Long.valueOf(recordBean.getCreateTime()))); //动态日

                    // show the lines of the first script item, else its action, else its aside
                    List<GroupScriptItemEntity> list = JSON.parseArray(recordBean.getDetail(), GroupScriptItemEntity.class);
                    // Only the first script item is shown. An empty or missing array shows no text.
                    // A null or empty lines falls back to the action, then the aside. For example,
                    // lines "" and action "waves" shows "[waves]".
                    if (list == null || list.isEmpty()) {
                        holder.tv_Memoir_planAB_ScriptContent.setText("");
                    } else if (TextUtils.isEmpty(list.get(0).getLines())) {
                        if (TextUtils.isEmpty(list.get(0).getAction())) {
                            // When lines and action are both empty the aside is used, and a null
                            // aside shows as "[null]".
                            holder.tv_Memoir_planAB_ScriptContent.setText("[" + list.get(0).getAside() + "]");
                        } else {
                            holder.tv_Memoir_planAB_ScriptContent.setText("[" + list.get(0).getAction() + "]");
                        }
                    } else {
                        holder.tv_Memoir_planAB_ScriptContent.setText(list.get(0).getLines());
                    }

                    // A new label adapter is made on each bind, so a recycled row never shows
                    // labels from an earlier record; with no responses it stays empty.
                    Adapter_Interaction_Memoir_LabelItem mLabelAdapter = new Adapter_Interaction_Memoir_LabelItem(mCtx);
                    holder.rec_planAB_label.setAdapter(mLabelAdapter);
                    if (recordBean.getEventResponseList() != null && recordBean.getEventResponseList().size() > 0) {
                        mLabelAdapter.setData(recordBean.getEventResponseList(), false);
                    }

                    // Returning false leaves the touch to the nested list, so it can still scroll.
                    // A single tap on it, not the end of a scroll, also reports the row to the
                    // listener.
                    final GestureDetector tapDetector = new GestureDetector(mCtx, new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            if (listener != null) {
                                listener.setListener(recordBean, position);
                            }
                            // This true only tells the detector the tap was handled; onTouch
                            // ignores it and returns false.
                            return true;
                        }
                    });
                    holder.rec_planAB_label.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            tapDetector.onTouchEvent(event);
                            return false;
                        }
                    });


                    // A tap elsewhere on the row makes the same listener call as a tap on the
                    // label list.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.setListener(recordBean, position);
                            }
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            // The other row type takes nothing from the record and only sets a fixed label.
            if (viewHolder1 instanceof Adapter_Interaction_Memoir.SelectedViewHolder1) {
                Adapter_Interaction_Memoir.SelectedViewHolder1 holder = (Adapter_Interaction_Memoir.SelectedViewHolder1) viewHolder1;
                try {

                    holder.tv_planAB_memoir_Date.setText("2021");


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
    }

    /**
     * Every position returns SHOW_VIEW, so each row is built as a SelectedViewHolder and bound
     * with record data.
     */
    @Override
    public int getItemViewType(int position) {
        return SHOW_VIEW;
    }


    public class SelectedViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerView rec_planAB_label;
        private final View_SimpleRoundImageView planAB_bulletChat_headIcon;
        private final AppCompatTextView tv_planAB_memoir_month;
        private final AppCompatTextView tv_Memoir_planAB_ScriptContent;
        private final AppCompatTextView tv_planAB_memoir_day;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            rec_planAB_label = itemView.findViewById(R.id.rec_planAB_label);  //Tag标签
            planAB_bulletChat_headIcon = itemView.findViewById(R.id.planAB_bulletChat_headIcon); //头像
            tv_planAB_memoir_month = itemView.findViewById(R.id.tv_planAB_memoir_month); //动态月
            tv_Memoir_planAB_ScriptContent = itemView.findViewById(R.id.tv_Memoir_planAB_ScriptContent); //台词
            tv_planAB_memoir_day = itemView.findViewById(R.id.tv_planAB_memoir_day); //动态日
        }
    }

    public class SelectedViewHolder1 extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_planAB_memoir_Date;

        public SelectedViewHolder1(View itemView) {
            super(itemView);
            tv_planAB_memoir_Date = itemView.findViewById(R.id.tv_planAB_memoir_Date); //隐藏日期
        }
    }
    /**
     * Receives the tapped Entity_Event_RecordList as Object, along with its bind-time position.
     */
    public interface itemClickListener {
        void setListener(Object mObj, int index);
    }

}
