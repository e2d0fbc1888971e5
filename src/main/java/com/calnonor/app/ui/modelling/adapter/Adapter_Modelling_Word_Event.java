/*
 * Binds event schema entries to rows that show the event name, up to four labels, an add control,
 * an "added" control and a nested RecyclerView of the entry's adjust items. setData copies the
 * entries, and onBindViewHolder passes each one to dealWithViewHolder. dealWithViewHolder builds a
 * new Adapter_Modelling_Event_Adjust for the nested list on every bind and decides which controls
 * are visible. Taps on nested items and on the add control both reach the single registered
 * OnItemFocusListener, together with the outer row position and the entry. That lets the caller
 * tell which row, and which adjust item, was acted on.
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
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 建模-事件词条页适配器
 */
public class Adapter_Modelling_Word_Event extends RecyclerView.Adapter {
    /**
     * Owned by the adapter. setData copies the caller's elements into it rather than keeping the
     * caller's list.
     */
    private List<Entity_EventSchemaList> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;


    public Adapter_Modelling_Word_Event(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * A null or empty argument leaves the list empty, and notifyDataSetChanged rebinds all visible
     * rows.
     */
    public void setData(List<Entity_EventSchemaList> bean) {
        if(list ==null){
            list = new ArrayList<>();
        }else{
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_word_event, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards list.get against an empty list; with zero items getItemCount already reports 0.
        if (list != null && list.size() > 0) {
            ContentHolder mHolder = (ContentHolder) holder;
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView event_item_tv_Name, event_item_tv_add, event_item_tv_added
                , tv_item_event_label1, tv_item_event_label2, tv_item_event_label3, tv_item_event_label4;
        private final RecyclerView item_rec_adjust_List;

        public ContentHolder(View itemView) {
            super(itemView);
            event_item_tv_Name = itemView.findViewById(R.id.event_item_tv_Name);//事件名称
            event_item_tv_add = itemView.findViewById(R.id.event_item_tv_add);//添加按钮
            event_item_tv_added = itemView.findViewById(R.id.event_item_tv_added);//已添加按钮
            tv_item_event_label1 = itemView.findViewById(R.id.tv_item_event_label1);//地点标签
            tv_item_event_label2 = itemView.findViewById(R.id.tv_item_event_label2);//对象标签
            tv_item_event_label3 = itemView.findViewById(R.id.tv_item_event_label3);//感受等级标签
            tv_item_event_label4 = itemView.findViewById(R.id.tv_item_event_label4);//事件-属性（10表示“主动”20表示“被动”）
            item_rec_adjust_List = itemView.findViewById(R.id.item_rec_adjust_List);//调整内容列表
        }
    }

    /**
     * Label rules: label1 shows a non-blank place name. label2 shows "通用" for eventObj 1 and "仅异性"
     * for 2. label3 shows "低", "中" or "高" for feelLevel 1, 2 or 3. Values above those ranges make
     * the label visible but keep the text from the holder's previous binding; for example,
     * eventObj 3 shows label2 with old text.
     */
    private void dealWithViewHolder(@NonNull ContentHolder mHolder, final int position, final Entity_EventSchemaList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            mHolder.event_item_tv_Name.setText(person.getEventName());
            if(StringUtil.isNotBlank(person.getPlaceName())){
                mHolder.tv_item_event_label1.setVisibility(View.VISIBLE);
                mHolder.tv_item_event_label1.setText(person.getPlaceName());
            }else {
                mHolder.tv_item_event_label1.setVisibility(View.GONE);
            }
            if(person.getEventObj()>0){
                mHolder.tv_item_event_label2.setVisibility(View.VISIBLE);
                if(person.getEventObj()==1){
                    mHolder.tv_item_event_label2.setText("通用");
                }else  if(person.getEventObj()==2){
                    mHolder.tv_item_event_label2.setText("仅异性");
                }
            }else {
                mHolder.tv_item_event_label2.setVisibility(View.GONE);
            }
            if(person.getFeelLevel()>0){
                mHolder.tv_item_event_label3.setVisibility(View.VISIBLE);
                if(person.getFeelLevel()==1){
                    mHolder.tv_item_event_label3.setText("低");
                }else  if(person.getFeelLevel()==2){
                    mHolder.tv_item_event_label3.setText("中");
                }else  if(person.getFeelLevel()==3){
                    mHolder.tv_item_event_label3.setText("高");
                }
            }else {
                mHolder.tv_item_event_label3.setVisibility(View.GONE);
            }

            // Only the text of label4 is set here, never its visibility. Event types other than 10
            // and 20, such as 40, keep the label's previous text.
            if(person.getEventType()==10){
                mHolder.tv_item_event_label4.setText("主动");
            }else  if(person.getEventType()==20){
                mHolder.tv_item_event_label4.setText("被动");
            }

            //子列表
            Adapter_Modelling_Event_Adjust adapterModellingWordEventDetail = new Adapter_Modelling_Event_Adjust(mCtx);
            // A new nested adapter on each bind means the nested list never carries state over
            // from the entry this holder showed before. Its listener is attached further down,
            // before any tap can arrive.
            mHolder.item_rec_adjust_List.setAdapter(adapterModellingWordEventDetail);
            // Copies the entry's items into a separate list for the nested adapter, so the nested
            // adapter does not share the entry's own list.
            List<EntityList> entityList = new ArrayList<>();
            entityList.clear();
            if(person.getEntityList()!=null && person.getEntityList().size()>0){
                entityList.addAll(person.getEntityList());
            }
            if (entityList != null && entityList.size() > 0) {

                // When the entry has items, the nested list is shown and the "added" control is
                // hidden. For event types 40 and 50, the add control is shown only for schema ids
                // 67 and 68. For example, type 40 with id 67 shows it, and type 40 with id 12
                // hides it. For other types, the add control keeps the visibility an earlier bind
                // gave it.
                mHolder.item_rec_adjust_List.setVisibility(View.VISIBLE);
                mHolder.event_item_tv_added.setVisibility(View.GONE);
                //事件类型为40或50时，仅67、68显示添加按钮
                if (person.getEventType() == 40 || person.getEventType()==50) {
                    if (person.getAvatarEventSchemaId()==67 || person.getAvatarEventSchemaId()==68){
                        mHolder.event_item_tv_add.setVisibility(View.VISIBLE);
                    }else {
                        mHolder.event_item_tv_add.setVisibility(View.GONE);
                    }
                }

                adapterModellingWordEventDetail.setData(entityList);
            } else {
                // With no items, the nested list is hidden and both the "added" and add controls
                // are shown.
                mHolder.item_rec_adjust_List.setVisibility(View.GONE);
                mHolder.event_item_tv_added.setVisibility(View.VISIBLE);
                mHolder.event_item_tv_add.setVisibility(View.VISIBLE);
            }
            // Forwards a nested tap together with the outer row's position and entry. It returns
            // false whether or not a listener is registered.
            adapterModellingWordEventDetail.setSelectedListener(new Adapter_Modelling_Event_Adjust.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int positionAdjust, Object entity,int Type) {
                    if (listener != null) {
                        // position is the value captured when this row was bound, not one looked
                        // up at tap time.
                        listener.onItemSelected(position,positionAdjust, entity, person,Type);
                    }
                    return false;
                }
            });

            // A tap on the add control reports positionAdjust 0, a null entity and Type 0,
            // alongside the row's position and entry.
            mHolder.event_item_tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position,0, null, person,0);
                    }
                }
            });
        }

    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Single callback for both nested item taps and add taps. positionAdjust, entity and Type
     * carry the nested item's values, or 0, null and 0 for an add tap.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position,int positionAdjust, Object entity, Entity_EventSchemaList bean,int Type);
    }
}
