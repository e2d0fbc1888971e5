/*
 * Shows a row of category labels from Entity_Prop_Classification records. The focused label is
 * drawn bold in one color and the rest in normal weight in a lighter one. setData copies the given
 * list and redraws all rows. A tap reports the record, its position and its current isOnFocus
 * value to the registered FriendsLookListener. The adapter never changes focus itself, so the
 * caller must update the records' isOnFocus flags and call setData again for the highlight to
 * move.
 */
package com.calnonor.app.ui.planbfetters.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.util.PlayerUtils;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Prop_Classification;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ProBackpack_Classification extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list and fills it only through setData, so edits to the caller's list
     * stay invisible until the next setData call.
     */
    private List<Entity_Prop_Classification> fettersList = new ArrayList<>();
    private final Context mContext;
    private final int TYPE_FOOTER = 0;//footer类型
    private final int TYPE_LISTSHOW = 1;//list类型
    private OnItemSelectedListener listener;

    public Adapter_ProBackpack_Classification(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Clears and refills the adapter-owned list from typeNameBean, then redraws every row. A null
     * argument throws from addAll, and an empty one leaves zero rows.
     */
    public void setData(List<Entity_Prop_Classification> typeNameBean) {

        if (fettersList == null) {
            fettersList = new ArrayList<>();
        }else {
            fettersList.clear();
        }
        fettersList.addAll(typeNameBean);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType always returns TYPE_LISTSHOW, so rows are always inflated from
        // adapter_proback_class_item.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_proback_class_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return new FooterViewHolder(view);
        }


    }


    @Override
    public void onBindViewHolder(
            @NonNull final RecyclerView.ViewHolder holder,
            final int position
    ) {
        if (getItemViewType(position) == TYPE_LISTSHOW) {

            ViewHolder notPlayViewHolder = (ViewHolder) holder;
            if (fettersList != null && fettersList.size() > 0) {
                // Both branches set color and typeface because recycled holders keep the styling
                // of the row they last showed.
                if (fettersList.get(position).isOnFocus()) {
                    notPlayViewHolder.tv_fetters_ClassName.setTextColor(Color.parseColor("#272E36"));
                    notPlayViewHolder.tv_fetters_ClassName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    notPlayViewHolder.tv_fetters_ClassName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    notPlayViewHolder.tv_fetters_ClassName.setTextColor(Color.parseColor("#AFB7C5"));
                }

                // Appending "" converts the name to a String, so a null name shows as the text
                // null.
                notPlayViewHolder.tv_fetters_ClassName.setText(fettersList.get(position).getPropName()+ "");



                notPlayViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            // The third argument is the focus flag as it was at click time, so a
                            // listener can tell a tap on the already-focused label from a tap on
                            // another one.
                            mFriendsLookListener.onLookClick(fettersList.get(position), position, fettersList.get(position).isOnFocus());
                        }
                    }
                });
            }

        } else {
            FooterViewHolder viewParentNotPlayViewHolder = (FooterViewHolder) holder;
        }
    }


    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        if (fettersList == null || fettersList.size() <= 0) {
            return 0;
        }
        return fettersList.size();
    }



    @Override
    public int getItemViewType(int position) {

        return TYPE_LISTSHOW;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_fetters_ClassName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_fetters_ClassName = itemView.findViewById(R.id.tv_fetters_ClassName);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    FriendsLookListener mFriendsLookListener;

    public interface FriendsLookListener {
        void onLookClick(Entity_Prop_Classification entity, int posit, boolean noFocus);
    }

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }



    private void setAncestralRecyclerCenterHor(int size, int width, View item) {
        int space = DisplayUtil.dip2px(mContext, 4.0f);//每项 4dp 的间距
        int itemSizeTotal = size * (width + space);
        int restWidth = PlayerUtils.getScreenWidth(mContext, true) - itemSizeTotal;
        if (restWidth > 0) {
            item.setPadding((restWidth - space) / 2, 0, restWidth / 2, 0);
        } else {
            item.setPadding(0, 0, 0, 0);
        }

    }

    /**
     * Ids equal positions, so they track slots rather than records.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
