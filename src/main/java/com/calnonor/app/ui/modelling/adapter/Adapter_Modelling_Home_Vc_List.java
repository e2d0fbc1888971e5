/*
 * Shows role cards in a RecyclerView, each with a half-body image, name, description text and
 * three counters, and reports card taps to a listener. setData copies the roles into an internal
 * list and stores the sex value, then forces a full rebind. Binding first toggles the counter
 * views by whether the role exists, then fills text, the default-role label and the image when the
 * role's sex is positive, and finally attaches the click listener. The image's top margin depends
 * on both the existence flag and whether a half-body URL is present.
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

public class Adapter_Modelling_Home_Vc_List extends RecyclerView.Adapter {

    private List<Entity_AddRole> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;
    /**
     * Stored by setData; no code in this adapter reads it.
     */
    private int sex;

    public Adapter_Modelling_Home_Vc_List(Context context) {
        this.mCtx = context;
    }


    /**
     * Null or empty input both leave the adapter with zero items.
     */
    public void setData(List<Entity_AddRole> bean, int sex) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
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
            // The cast relies on onCreateViewHolder always returning a ContentHolder for this
            // adapter.
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * position is captured by the click listener, so it stays correct only because every data
     * change goes through notifyDataSetChanged and rebinds all rows.
     */
    private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_AddRole person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {

            // An existing role hides the name, description, counters and divider lines, shows the
            // establish view and pushes the head down by 50dp; otherwise the reverse. The margin
            // set here is overwritten below when getSex() is positive.
            if (person.isExistence()) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHolder.img_home_role_head.getLayoutParams();
                layoutParams.setMargins(0, DisplayUtil.dip2px(mCtx,50), 0, 0);
                mHolder.img_home_role_head.setLayoutParams(layoutParams);
                mHolder.tv_girlfriend.setVisibility(View.GONE);
                mHolder.img_home_super_popular_icon.setVisibility(View.GONE);
                mHolder.home_tv_popularity_title.setVisibility(View.GONE);
                mHolder.home_tv_popularity_number.setVisibility(View.GONE);
                mHolder.view_home_popularity_line.setVisibility(View.GONE);
                mHolder.home_tv_fans_title.setVisibility(View.GONE);
                mHolder.home_tv_fans_number.setVisibility(View.GONE);
                mHolder.home_tv_liked_title.setVisibility(View.GONE);
                mHolder.home_tv_liked_number.setVisibility(View.GONE);
                mHolder.view_home_liked_line.setVisibility(View.GONE);
                mHolder.tv_establish_vc.setVisibility(View.VISIBLE);
            } else {
                mHolder.tv_girlfriend.setVisibility(View.VISIBLE);
                mHolder.img_home_super_popular_icon.setVisibility(View.VISIBLE);
                mHolder.home_tv_popularity_title.setVisibility(View.VISIBLE);
                mHolder.home_tv_popularity_number.setVisibility(View.VISIBLE);
                mHolder.view_home_popularity_line.setVisibility(View.VISIBLE);
                mHolder.home_tv_fans_title.setVisibility(View.VISIBLE);
                mHolder.home_tv_fans_number.setVisibility(View.VISIBLE);
                mHolder.home_tv_liked_title.setVisibility(View.VISIBLE);
                mHolder.home_tv_liked_number.setVisibility(View.VISIBLE);
                mHolder.view_home_liked_line.setVisibility(View.VISIBLE);
                mHolder.tv_establish_vc.setVisibility(View.GONE);
            }
            // When getSex() is not positive, the text, default label and image are not set here,
            // so those views keep what was last bound to the recycled holder.
            if (person.getSex()>0){
                // A blank name falls back to a fixed placeholder text, and a blank description to
                // a fixed prefix with a placeholder.
                if (StringUtil.isNotBlank(person.getName())) {
                    mHolder.tv_girlfriend.setText(person.getName() );
                } else {
                    mHolder.tv_girlfriend.setText("名称未设定" );
                }
                if (StringUtil.isNotBlank(person.getCharacterSet())) {
                    mHolder.img_home_super_popular_icon.setText("人设描述："+person.getCharacterSet());
                } else {
                    mHolder.img_home_super_popular_icon.setText("人设描述：暂无");
                }
                // Concatenating with the empty string turns the numeric values into text;
                // popularity, world hot value and fan count fill the popularity, fans and liked
                // fields in that order.
                mHolder.home_tv_popularity_number.setText("" + person.getPopularValue());
                mHolder.home_tv_fans_number.setText("" + person.getRoleWorldHotValue());
                mHolder.home_tv_liked_number.setText("" + person.getFansNum());

                // Only a default-role value of exactly 1 shows the label; any other value hides
                // it.
                if (person.getDefaultRole() == 1) {
                    mHolder.img_item_default_image_label.setVisibility(View.VISIBLE);
                } else {
                    mHolder.img_item_default_image_label.setVisibility(View.GONE);
                }

                // The same LayoutParams object is changed in either branch below and then applied
                // once at the end, so the image position always matches the branch taken.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHolder.img_home_role_head.getLayoutParams();

                // With a half-body URL the head sits flush with a zero margin and Glide loads it
                // using the application context rather than mCtx.
                if (StringUtil.isNotBlank(person.getHalfUrl())) {
                    layoutParams.setMargins(0, 0, 0, 0);
                    Glide.with(VCApplication.getInstance())
                            .load(person.getHalfUrl())
                            .placeholder(R.drawable.femal_stand_half)
                            .error(R.drawable.femal_stand_half)
                            .into(mHolder.img_home_role_head);
                } else {
                    // Without a URL the image drops by 50dp, and the pending Glide load is cleared
                    // before a local drawable is set so a late load cannot overwrite it.
                    layoutParams.setMargins(0, DisplayUtil.dip2px(mCtx,50), 0, 0);
                    Glide.with(VCApplication.getInstance()).clear(mHolder.img_home_role_head);
                    // Sex 10 picks male_stand_half and 20 picks femal_stand_half; any other
                    // positive value sets no resource after the clear.
                    if (person.getSex() == 10) {
                        mHolder.img_home_role_head.setImageResource(R.drawable.male_stand_half);
                    } else if (person.getSex() == 20) {
                        mHolder.img_home_role_head.setImageResource(R.drawable.femal_stand_half);
                    }
                }

                // Applying the params again makes the view relayout with the margin chosen above.
                mHolder.img_home_role_head.setLayoutParams(layoutParams);
            }

            // Set for any non-null role, including those whose sex is not positive.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddItemSelected(position, person);
                    }
                }
            });
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * This adapter only ever calls onAddItemSelected; onItemSelected is never invoked here, and
     * both return values are ignored.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final Object item, boolean hasFocus);

        boolean onAddItemSelected(final int position, final Object item);
    }

    /**
     * Looks up every view once per holder so binding does not repeat findViewById;
     * img_item_ai_message is looked up but not used by the binding code.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_home_role_head,tv_establish_vc;
        private final StrokeHomeTextView tv_girlfriend;
        private final AppCompatTextView img_home_super_popular_icon,home_tv_liked_number,home_tv_fans_number,home_tv_popularity_number,
                home_tv_popularity_title,home_tv_fans_title,home_tv_liked_title
                ;
        private final AppCompatImageView img_item_default_image_label;
        private final View view_home_liked_line,
                view_home_popularity_line
                ;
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
