/*
 * Shows a list of character cards, each with a name, a description line and a half-body image, and
 * reports card clicks. setData replaces the adapter's own list and stores a sex value alongside
 * it. onBindViewHolder casts each holder to ContentHolder and hands it, with its item, to
 * dealWithViewHolder. That method falls back to fixed text when the label or description is blank.
 * When there is no half-body URL, it shows a bundled image pushed down by a top margin. Clicks go
 * to onAddItemSelected of the listener set through setSelectedListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_HomeTopVc;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.view.StrokeHomeTextView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Top_Vc_List extends RecyclerView.Adapter {

    /**
     * Filled only through setData, which copies the given items in rather than holding the
     * caller's list.
     */
    private List<Entity_HomeTopVc> list =new ArrayList<>();
    private final Context mCtx;
    private  int sex ;

    public Adapter_Home_Top_Vc_List(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * A null or empty list leaves the adapter with no rows. sex is stored together with the items,
     * and notifyDataSetChanged then redraws every row.
     */
    public void setData(List<Entity_HomeTopVc> bean,int sex) {
        if(list == null){
            list = new ArrayList<>();
        }else {
            list.clear();
        }
        if(bean != null && bean.size() > 0){
            list.addAll(bean);
        }
        this.sex = sex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_home_vc_list, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // The cast holds because onCreateViewHolder only ever returns ContentHolder.
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_HomeTopVc person) {
        if (mHolder == null) return;
        if(person == null)return;
        // A blank label shows fixed fallback text. This way a recycled card never keeps a previous
        // item's name.
        if(StringUtil.isNotBlank(person.getLabel())){
            mHolder.tv_girlfriend.setText(person.getLabel());

        }else {
            mHolder.tv_girlfriend.setText("名称未设定");
        }
        if(StringUtil.isNotBlank(person.getCharacterSet())){
            // The description is shown after a fixed caption. A blank description shows the
            // caption with fixed fallback text in its place.
            mHolder.img_home_super_popular_icon.setText("人设描述："+person.getCharacterSet());
        }else {
            mHolder.img_home_super_popular_icon.setText("人设描述：暂无");
        }

        // Margins are set in both branches on every bind, because a recycled holder still carries
        // the layout params of its previous item.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)mHolder.img_home_role_head.getLayoutParams();
        if(StringUtil.isNotBlank(person.getHalfUrl())){
            layoutParams.setMargins(0,0,0,0);
            // Glide is given the application instance rather than mCtx, so the request follows the
            // application's lifetime instead of a screen's.
            Glide.with(VCApplication.getInstance()).load(person.getHalfUrl()).placeholder(R.drawable.femal_stand_half).error(R.drawable.femal_stand_half).into(mHolder.img_home_role_head);
        }else {
            // Without a URL, the bundled image gets a 50dp top margin, converted to pixels. Any
            // pending Glide load on the view is cleared first, so it cannot overwrite the bundled
            // image.
            layoutParams.setMargins(0,DisplayUtil.dip2px(mCtx,50),0,0);
            Glide.with(VCApplication.getInstance()).clear(mHolder.img_home_role_head);
            mHolder.img_home_role_head.setImageResource(R.drawable.femal_stand_half);
        }
        // Setting the params again makes the view lay out with the changed margin. Editing the
        // params object alone does not request a new layout.
        mHolder.img_home_role_head.setLayoutParams(layoutParams);

        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Only onAddItemSelected is called from here, and its result is not used.
                    listener.onAddItemSelected(position,person);
                }
            }
        });
    }

    /**
     * Null until setSelectedListener is called, and clicks are ignored while it is null.
     */
    private Adapter_Home_Top_Vc_List.OnItemFocusListener listener;

    public void setSelectedListener(Adapter_Home_Top_Vc_List.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final Object item, boolean focus);

        boolean onAddItemSelected(final int position,final Object item);

    }

    /**
     * Looks up the card's views once, when the holder is created, and bind code reads them from
     * these fields.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_home_role_head;
        private final StrokeHomeTextView tv_girlfriend;
        private final AppCompatTextView img_home_super_popular_icon;
        private final AppCompatTextView home_tv_popularity_number;
        private final AppCompatTextView home_tv_fans_number;
        private final AppCompatTextView home_tv_liked_number;
        private final AppCompatImageView img_item_default_image_label;
        private final AppCompatTextView home_tv_popularity_title;
        private final AppCompatImageView tv_establish_vc;
        private final View view_home_popularity_line;
        private final AppCompatTextView home_tv_fans_title;
        private final AppCompatTextView home_tv_liked_title;
        private final View view_home_liked_line;
        private final AppCompatImageView img_item_ai_message;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            img_home_role_head = itemView.findViewById(R.id.img_home_role_head);
            tv_girlfriend = itemView.findViewById(R.id.tv_girlfriend);
            img_home_super_popular_icon = itemView.findViewById(R.id.img_home_super_popular_icon);
            home_tv_popularity_number = itemView.findViewById(R.id.home_tv_popularity_number);
            home_tv_fans_number = itemView.findViewById(R.id.home_tv_fans_number);
            home_tv_liked_number = itemView.findViewById(R.id.home_tv_liked_number);
            img_item_default_image_label = itemView.findViewById(R.id.img_item_default_image_label);
            home_tv_popularity_title = itemView.findViewById(R.id.home_tv_popularity_title);
            tv_establish_vc = itemView.findViewById(R.id.tv_establish_vc);
            view_home_popularity_line = itemView.findViewById(R.id.view_home_popularity_line);
            home_tv_fans_title = itemView.findViewById(R.id.home_tv_fans_title);
            home_tv_liked_title = itemView.findViewById(R.id.home_tv_liked_title);
            view_home_liked_line = itemView.findViewById(R.id.view_home_liked_line);
            img_item_ai_message = itemView.findViewById(R.id.img_item_ai_message);
        }
    }
}
