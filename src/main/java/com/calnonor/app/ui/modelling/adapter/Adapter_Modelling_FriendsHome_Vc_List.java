/*
 * Shows role cards built from Entity_AddRole entries: name, character setting, popularity, fan and
 * like counts, and a half-body picture. setData replaces the list and also stores sex and type,
 * and type controls whether the AI-message icon can appear. dealWithViewHolder fills one
 * ContentHolder per row. The picture is loaded with Glide from the half-body URL; without a URL a
 * built-in drawable chosen by the role's sex is shown with a top margin. Taps on the picture and
 * on the set-default view go to the listener from setSelectedListener.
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
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.view.StrokeHomeTextView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_FriendsHome_Vc_List extends RecyclerView.Adapter {

    /**
     * Set by setData; a value of 1 hides the AI-message icon on every row.
     */
    private int type;
    private int sex;
    private List<Entity_AddRole> list = new ArrayList<>();
    private final Context mCtx;

    public Adapter_Modelling_FriendsHome_Vc_List(Context context) {
        mCtx = context;
    }

    /**
     * Replaces the list the same way as the other adapters' setters, so a null or empty bean gives
     * zero rows; sex and type are stored before notifyDataSetChanged so the rebind sees the new
     * type.
     */
    public void setData(List<Entity_AddRole> bean,int sex,int type) {
        if (list == null)
            list = new ArrayList<>();
        else
            list.clear();

        if (bean != null && bean.size() > 0)
            list.addAll(bean);

        this.sex = sex;
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_friends_home_vc_list, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0)
            return list.size();
        else
            return 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_AddRole person) {
        if (mHolder == null)
            return;

        if (person != null) {

            // type 1 always hides the icon; otherwise publicAi 1 shows it and any other value
            // hides it. Every branch sets visibility, so a recycled row never keeps the previous
            // row's state.
            if (type == 1){
                mHolder.img_item_ai_message.setVisibility(View.GONE);
            }else {
                if (person.getPublicAi() == 1){
                    mHolder.img_item_ai_message.setVisibility(View.VISIBLE);
                }else {
                    mHolder.img_item_ai_message.setVisibility(View.GONE);
                }
            }

            // When the name fails StringUtil.isNotBlank, a fixed placeholder label is shown
            // instead.
            if (StringUtil.isNotBlank(person.getName())) {
                mHolder.tv_girlfriend.setText(person.getName());
            } else {
                mHolder.tv_girlfriend.setText("名称未设定");
            }

            if (StringUtil.isNotBlank(person.getCharacterSet())) {
                mHolder.img_home_super_popular_icon.setText("性格设定：" + person.getCharacterSet());
            } else {
                mHolder.img_home_super_popular_icon.setText("性格设定：暂无");
            }

            // Appending an empty string turns the counts into text; if the getter returns an int,
            // passing it straight to setText would be read as a string resource id.
            mHolder.home_tv_popularity_number.setText(person.getPopularValue() + "");
            mHolder.home_tv_fans_number.setText(person.getFansNum() + "");
            ((AppCompatTextView) mHolder.itemView.findViewById(R.id.home_tv_fans_title)).setText("粉丝");   // its number is the fans'; Me's cards, of this layout, keep 世界热度
            mHolder.home_tv_liked_number.setText(person.getLikeNum() + "");

            // Both set-default views are hidden on every bind, whatever the entry holds.
            mHolder.tv_item_setDefault.setVisibility(View.GONE);
            mHolder.img_item_default_image_label.setVisibility(View.GONE);

            // The layout params object is changed in place, and both branches below set its
            // margins, so a recycled row never keeps the previous margin.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHolder.img_home_role_head.getLayoutParams();
            if (StringUtil.isNotBlank(person.getHalfUrl())) {
                // With a URL the picture sits flush at the top, and the female half-body drawable
                // serves as both placeholder and error image.
                layoutParams.setMargins(0, 0, 0, 0);
                Glide.with(VCApplication.getInstance())
                        .load(person.getHalfUrl())
                        .placeholder(R.drawable.femal_stand_half)
                        .error(R.drawable.femal_stand_half)
                        .into(mHolder.img_home_role_head);
            } else {
                // Without a URL the fallback figure is pushed down 50 dp, converted to pixels for
                // this screen by DisplayUtil. Clearing Glide first stops an earlier request for
                // this recycled view from replacing the drawable set next.
                layoutParams.setMargins(0, DisplayUtil.dip2px(mCtx, 50.0F), 0, 0);
                Glide.with(VCApplication.getInstance()).clear(mHolder.img_home_role_head);
                // Sex 10 picks the male figure and 20 the female one.
                if (person.getSex() == 10) {
                    mHolder.img_home_role_head.setImageResource(R.drawable.male_stand_half);
                } else if (person.getSex() == 20) {
                    mHolder.img_home_role_head.setImageResource(R.drawable.femal_stand_half);
                }
            }

            mHolder.img_home_role_head.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A picture tap reports the bound position and entry through
                        // onAddItemSelected.
                        listener.onAddItemSelected(position, person);
                    }
                }
            });

            mHolder.tv_item_setDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The set-default view passes avatar as true.
                        listener.onItemSelected(position, person, true);
                    }
                }
            });
        }
    }

    /**
     * Null until setSelectedListener is called; both click handlers check it before calling.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int index, Object item, boolean avatar);

        boolean onAddItemSelected(int index, Object item);
    }


    /**
     * Resolves the view references once per created row; tv_girlfriend is a StrokeHomeTextView and
     * the rest are AppCompat views.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_home_role_head;
        private final StrokeHomeTextView tv_girlfriend;
        private final AppCompatTextView img_home_super_popular_icon;
        private final AppCompatTextView home_tv_popularity_number;
        private final AppCompatTextView home_tv_fans_number;
        private final AppCompatTextView home_tv_liked_number;
        private final AppCompatImageView img_item_default_image_label;
        private final AppCompatTextView tv_item_setDefault;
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
            tv_item_setDefault = itemView.findViewById(R.id.tv_item_setDefault);
            img_item_ai_message = itemView.findViewById(R.id.img_item_ai_message);
        }
    }
}
