/*
 * Shows memoir records as rows with a head image, the month and day of creation, one line of
 * script text and an inner list of labels. setData copies the given records into the adapter's own
 * list and refreshes all rows. onBindViewHolder passes each record to dealWithViewHolder, which
 * clears the recycled row, fills it and installs its tap handling. Every position reports
 * SHOW_VIEW, so rows use the memoir layout and SelectedViewHolder. Taps on the row and single taps
 * on the label list both go to the itemClickListener set through setListener, with the record and
 * its bound position.
 */
package com.calnonor.app.ui.planbfetters.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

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
import com.calnonor.app.ui.interaction.player.adapter.Adapter_Interaction_Memoir_LabelItem;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Fetters_Memory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Refreshed from the application's user entity each time setData runs.
     */
    private Entity_User loginUser;
    /**
     * Owned by the adapter; setData clears and refills it instead of keeping the caller's list.
     */
    private List<Entity_Event_RecordList> recordListList = new ArrayList<>();
    private itemClickListener listener;
    private final int SHOW_VIEW = 1;
    private final int HIDE_VIEW = 2;

    public Adapter_Fetters_Memory(Context mContext) {
        this.mCtx = mContext;
    }

    /**
     * Null input and an empty list both leave the adapter with no rows.
     */
    public void setData(List<Entity_Event_RecordList> mRecordListList) {
        loginUser = VCApplication.getInstance().getUserEntity();
        if (recordListList == null) recordListList = new ArrayList<>();
        else
            this.recordListList.clear();
        if (mRecordListList != null) this.recordListList.addAll(mRecordListList);
        notifyDataSetChanged();
    }

    public void setListener(itemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses SHOW_VIEW, so onCreateViewHolder always inflates the memoir layout.
        return SHOW_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SHOW_VIEW) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_planb_memoir, parent, false);
            return new SelectedViewHolder(inflate);
        } else {
            // Only reached for a view type other than SHOW_VIEW.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hide_view_item, parent, false);
            return new SelectedViewHolder1(inflate);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the record at the bound position and leaves all row work to dealWithViewHolder.
        if (recordListList != null && recordListList.size() > 0) {
            Entity_Event_RecordList mRecordBean;
            mRecordBean = recordListList.get(position);
            dealWithViewHolder(holder, position, mRecordBean);
        }
    }

    @Override
    public int getItemCount() {
        return (recordListList != null && recordListList.size() > 0) ? recordListList.size() : 0;
    }

    private void dealWithViewHolder(final RecyclerView.ViewHolder viewHolder1, final int position, final Entity_Event_RecordList recordBean) {
        // A null holder is ignored. A null record skips the whole branch, including the clearing,
        // so the row keeps whatever it showed before.
        if (viewHolder1 == null) {
            return;
        }
        if (viewHolder1 instanceof SelectedViewHolder) {
            if (recordBean != null) {
                // Any failure while binding is caught and printed. This covers a non-numeric
                // create time and unparsable detail JSON. The row is cleared first, so it then
                // shows only what was bound before the failure.
                try {
                    SelectedViewHolder holder = (SelectedViewHolder) viewHolder1;
                    // Text, inner adapter and both listeners are reset first, so a recycled row
                    // cannot show or report the previous record.
                    holder.tv_planAB_memoir_month.setText("");
                    holder.tv_planAB_memoir_day.setText("");
                    holder.tv_Memoir_planAB_ScriptContent.setText("");
                    holder.rec_planAB_label.setAdapter(null);
                    holder.rec_planAB_label.setOnTouchListener(null);
                    holder.itemView.setOnClickListener(null);
                    // CenterCrop runs before RoundedCorners, so the image is cropped to the view
                    // and then given 4 px corners. The default head icon is shown if the load
                    // fails.
                    Glide.with(mCtx).
                            load(recordBean.getPersonModelHeadingImg()).
                            apply(new RequestOptions().error(R.drawable.icon_default_headicon).transforms(new CenterCrop(), new RoundedCorners(4))).into(holder.planAB_bulletChat_headIcon);

                    // getCreateTime is parsed to a long twice, once for the month text and once
                    // for the day text.
                    holder.tv_planAB_memoir_month.setText(TimeProcessingUtils.longToSimpleMonth(Long.valueOf(recordBean.getCreateTime())));
                    holder.tv_planAB_memoir_day.setText(TimeProcessingUtils.longToSimpleDay(Long.valueOf(recordBean.getCreateTime())));

                    // Only the first script entry is shown; an empty or missing list shows no
                    // text. Lines take priority. If they are null or empty, the action is shown in
                    // brackets. If the action is also null or empty, the aside is shown in brackets.
                    List<GroupScriptItemEntity> scriptListBean = JSON.parseArray(recordBean.getDetail(), GroupScriptItemEntity.class);
                    if (scriptListBean == null || scriptListBean.isEmpty()) {
                        holder.tv_Memoir_planAB_ScriptContent.setText("");
                    } else if (TextUtils.isEmpty(scriptListBean.get(0).getLines())) {
                        if (TextUtils.isEmpty(scriptListBean.get(0).getAction())) {
                            holder.tv_Memoir_planAB_ScriptContent.setText("[" + scriptListBean.get(0).getAside() + "]");
                        } else {
                            holder.tv_Memoir_planAB_ScriptContent.setText("[" + scriptListBean.get(0).getAction() + "]");
                        }
                    } else {
                        holder.tv_Memoir_planAB_ScriptContent.setText(scriptListBean.get(0).getLines());
                    }
                    // A new label adapter is made on every bind. It gets data only when the record
                    // has events, so otherwise the inner list shows nothing.
                    final Adapter_Interaction_Memoir_LabelItem labelAdapter = new Adapter_Interaction_Memoir_LabelItem(mCtx);
                    holder.rec_planAB_label.setAdapter(labelAdapter);
                    if (recordBean.getEventResponseList() != null && recordBean.getEventResponseList().size() > 0) {
                        labelAdapter.setData(recordBean.getEventResponseList(), false);
                    }
                    // Taps on the inner label list are reported as item clicks on a single tap.
                    // Returning false leaves the event to the inner list, so it can still scroll.
                    final GestureDetector tapDetector = new GestureDetector(mCtx, new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            // The listener is read at tap time; while it is null the tap does
                            // nothing.
                            if (listener != null) {
                                listener.setListener(recordBean, position);
                            }
                            return true;
                        }
                    });
                    holder.rec_planAB_label.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Every event is passed to the detector so it can tell a single tap
                            // from a scroll or long press.
                            tapDetector.onTouchEvent(event);
                            return false;
                        }
                    });
                    //点击事件
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same callback as the label tap, so the listener cannot tell which
                            // part of the row was tapped.
                            if (listener != null) {
                                listener.setListener(recordBean, position);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Errors are only printed; the row is not hidden or marked.
                    e.printStackTrace();
                }
            }
        } else if (viewHolder1 instanceof SelectedViewHolder1) {
            SelectedViewHolder1 holder1 = (SelectedViewHolder1) viewHolder1;
            try {
                // The alternative row only gets a fixed text.
                holder1.tv_planAB_memoir_Date.setText("2021");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Views of one memoir row, looked up once when the holder is created.
     */
    public class SelectedViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView rec_planAB_label;
        private final View_SimpleRoundImageView planAB_bulletChat_headIcon;
        private final AppCompatTextView tv_planAB_memoir_month;
        private final AppCompatTextView tv_Memoir_planAB_ScriptContent;
        private final AppCompatTextView tv_planAB_memoir_day;

        public SelectedViewHolder(View mView) {
            super(mView);
            rec_planAB_label = mView.findViewById(R.id.rec_planAB_label);
            planAB_bulletChat_headIcon = mView.findViewById(R.id.planAB_bulletChat_headIcon);
            tv_planAB_memoir_month = mView.findViewById(R.id.tv_planAB_memoir_month);
            tv_Memoir_planAB_ScriptContent = mView.findViewById(R.id.tv_Memoir_planAB_ScriptContent);
            tv_planAB_memoir_day = mView.findViewById(R.id.tv_planAB_memoir_day);
        }
    }

    /**
     * Holds the single text view of the alternative layout.
     */
    public class SelectedViewHolder1 extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_planAB_memoir_Date;

        public SelectedViewHolder1(View mView) {
            super(mView);
            tv_planAB_memoir_Date = mView.findViewById(R.id.tv_planAB_memoir_Date);
        }
    }

    /**
     * setListener is the callback itself. It is called with the tapped record, passed as Object,
     * and the position that row was bound at.
     */
    public interface itemClickListener {
        void setListener(Object recordBean, int position);
    }
}
