/*
 * Lists scene entries (AvatarSelfieBackgroundResponse) in a RecyclerView, each row showing a name,
 * a cover image loaded with Glide, an optional label icon and a nested RecyclerView of Point
 * entries filled by Adapter_CaptureBackgroundTime. setData copies the given items into the
 * adapter's own list and refreshes every row. dealWithViewHolder then draws each row from its
 * item, choosing the row background from isOnFocus and the icon from the exact label text. Taps go
 * to OnItemFocusListener with mode 0; focus is never changed here, so the caller updates the items
 * and calls setData to move the highlight.
 */
package com.calnonor.app.ui.modelling.activity.capture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarSelfieBackgroundResponse;
import com.calnonor.app.datamodel.Point;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:场景列表的适配器
 */
public class Adapter_Dialog_Capture_Screen extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /** 操作的监听 */
    private OnItemFocusListener listener;
    /** 主要是传递进来的集合 */
    private List<AvatarSelfieBackgroundResponse> list;
    /** 主要是上下文 */
    private final Context mCtx;


    /**
     * 功能:适配器的构造方法
     */
    public Adapter_Dialog_Capture_Screen(Context context) {
        // Starts empty so getItemCount returns 0 until setData is called.
        list = new ArrayList<>();
        mCtx = context;
    }

    /**
     * 功能:设置数据集合
     */
    public void setData(List<AvatarSelfieBackgroundResponse> bean){
        // Clears and refills the adapter's own list instead of keeping the caller's reference; a
        // null argument leaves the adapter empty.
        if(list == null)list = new ArrayList<>();else list.clear();
        if ( bean != null ){
            list.addAll(bean);
        }
        // Every visible row is rebound, including a fresh inner points adapter per row.
        notifyDataSetChanged();
    }

    /**
     * 功能:构建ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_capture_screen, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 功能:绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if ( list != null && list.size() > 0 ){
            // position comes from RecyclerView and stays below getItemCount, so get stays in
            // range.
            dealWithViewHolder(holder,position,list.get(position));
        }
    }

    /**
     * 功能:数据集合的长度
     */
    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * 功能:item的ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        /** 名字 */
        private final AppCompatTextView item_tv_sceneName;
        /** 封面 */
        private final AppCompatImageView item_img_screenCover;
        /** 背景 */
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;
        /** 标签 */
        private final AppCompatImageView tv_dialog_item_label;
        /** 点的集合 */
        private final RecyclerView rec_item_List;
        /**
         * 功能：构造方法
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in adapter_item_participate_screen's counterpart inflated in
            // onCreateViewHolder, adapter_item_capture_screen.
            item_tv_sceneName = itemView.findViewById(R.id.item_tv_sceneName);
            item_img_screenCover = itemView.findViewById(R.id.item_img_screenCover);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            tv_dialog_item_label = itemView.findViewById(R.id.tv_dialog_item_label);
            rec_item_List = itemView.findViewById(R.id.rec_item_List);
        }
    }


    /**
     * 功能:对ViewHolder进行处理
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarSelfieBackgroundResponse person) {
        // Rows are drawn only for this ViewHolder type; any other holder is left as it is.
        if ( mHolder instanceof ViewHolder){
            ViewHolder holder = (ViewHolder) mHolder;
            holder.item_tv_sceneName.setText(person.getName());
            /** 选中状态 */
            if ( person.isOnFocus() ){
                // Both branches set a background so a recycled row never keeps the previous item's
                // selected border.
                holder.itemView.setBackgroundResource(R.drawable.bg_item_radio_4c4672_line_6dp);
            }else {
                holder.itemView.setBackgroundResource(R.drawable.bg_item_radio_ai_no_6dp);
            }
            /** 1.标签处理*/
            if ( StringUtil.isNotBlank(person.getLabel()) ){
                // The label must match exactly; for example "AI" shows item_label_screen_ai and
                // "VIP" shows item_label_screen_vip.
                holder.tv_dialog_item_label.setVisibility(View.VISIBLE);
                if ( "VIP".equals(person.getLabel()) ){
                    holder.tv_dialog_item_label.setImageResource(R.drawable.item_label_screen_vip);
                }else if ( "AI".equals(person.getLabel()) ){
                    holder.tv_dialog_item_label.setImageResource(R.drawable.item_label_screen_ai);
                }else if ( "对方家".equals(person.getLabel()) ){
                    holder.tv_dialog_item_label.setImageResource(R.drawable.other_side_home_label);
                }else if ( "自己家".equals(person.getLabel()) ){
                    holder.tv_dialog_item_label.setImageResource(R.drawable.own_home_label);
                }else {
                    // A non-blank label that matches none of the four strings keeps the icon view
                    // visible but with no image.
                    holder.tv_dialog_item_label.setImageDrawable(null);
                }
            }else {
                // A blank label hides the icon with GONE, so it takes no room in the row.
                holder.tv_dialog_item_label.setVisibility(View.GONE);
            }
            /** 2.封面地址*/
            Glide.with(mCtx).load(person.getCover()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.item_img_screenCover);
            /** 3. 点的集合 */
            List<Point> list = new ArrayList<>();
            list.clear();
            // A null point list and an empty one are handled the same way, by the else branch.
            if ( person.getPointList() != null && person.getPointList().size() > 0 ){
                list.addAll(person.getPointList());
                // Each bind makes a fresh copy of the points and a fresh inner adapter, so rows
                // never share point state. Without points the inner adapter is removed.
                Adapter_CaptureBackgroundTime time = new Adapter_CaptureBackgroundTime(mCtx);
                holder.rec_item_List.setAdapter(time);
                time.setData(list,5);
            }else {
                // Removing the inner adapter matters for recycled holders, which would otherwise
                // still show points from an earlier scene.
                holder.rec_item_List.setAdapter(null);
            }

            /** 设置点击的监听 */
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, so a listener set after binding still receives taps.
                    if(listener != null){
                        // mode is 0 for every row; position is the index at bind time and isRender
                        // is the focus flag read at tap time.
                        listener.onItemSelected(position,0,person,person.isOnFocus());
                    }
                }
            });
        }
    }

    /**
     * 功能:设置监听的方法
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        // Replaces any earlier listener; null turns tap reporting off.
        this.listener = selectedListener;
    }

    /**
     * 功能:接口监听
     */
    public interface OnItemFocusListener {
        /**
         * 功能表示：普通的item点击
         */
        boolean onItemSelected(final int position,final int mode,final Object item,boolean isRender);
    }
}
