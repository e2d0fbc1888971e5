/*
 * Shows a list of classification categories as tappable rows, each styled by whether its entity
 * reports focus. A caller fills the rows through setData and receives taps through the
 * FriendsLookListener registered with setFriendsLookListener. The adapter does not change focus
 * state itself. A listener that wants the highlight to move must update the entities and call
 * setData again, which triggers a full redraw through notifyDataSetChanged.
 */
package com.calnonor.app.ui.planbfetters.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.util.PlayerUtils;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.unityscript.Entity_U3D_Classification;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ProBackpack_SecondClass extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Adapter-owned copy of the rows; setData refills it in place rather than keeping the caller's
     * list, so later changes to the caller's list do not show up until setData runs again.
     */
    private List<Entity_U3D_Classification> fettersList=new ArrayList<>();
    private OnItemSelectedListener listener;
    /**
     * View type codes compared in onCreateViewHolder and onBindViewHolder; any type other than
     * TYPE_LISTSHOW inflates the footer layout.
     */
    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = 1;

    public Adapter_ProBackpack_SecondClass(Context mContext) {
        this.mContext = mContext;
     }

    /**
     * Clears and refills the same list, then redraws everything. The argument must not be null,
     * because addAll would throw on it; an empty list leaves the adapter with zero rows.
     */
    public void setData(List<Entity_U3D_Classification> List) {
        if (fettersList == null) {
            fettersList = new ArrayList<>();
        } else {
            fettersList.clear();
        }
        fettersList.addAll(List);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        // Item rows and footer rows use separate layouts and separate holder classes, and
        // onBindViewHolder casts according to the same type check.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_proback_secondclass_item, parent,false);
            return new ViewHolder(view);
        }else{
            View view= LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view,parent,false);
            return new FooterViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder  viewholder, final int position) {
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            final ViewHolder holder = (ViewHolder) viewholder;
            if(fettersList!=null&&fettersList.size()>0){
                 // A focused row gets the highlight background at alpha 25 of 255 and darker text;
                 // any other row gets the plain background at full alpha and lighter text. Both
                 // branches set every property because recycled holders keep the previous row's
                 // styling.
                 if(fettersList.get(position).isOnFocus()){
                     holder.rl_u3d_item_bg.setBackgroundResource(R.drawable.bg_radio_ffe81a);
                     holder.rl_u3d_item_bg.getBackground().setAlpha(25);
                     holder.tv_fetters_ClassName.setTextColor(Color.parseColor("#272E36"));
                 }else{
                     holder.rl_u3d_item_bg.setBackgroundResource(R.drawable.bg_radio_f4f8fb);
                     holder.rl_u3d_item_bg.getBackground().setAlpha(255);
                     holder.tv_fetters_ClassName.setTextColor(Color.parseColor("#AFB7C5"));
                 }
                holder.tv_fetters_ClassName.setText(""+fettersList.get(position).getCategoryName());
                // The handler reads the position captured at bind time, then passes that row's
                // entity, the position and the entity's focus flag at the moment of the tap.
                // Nothing happens when no listener is set.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener!=null){
                            mFriendsLookListener.onLookClick(fettersList.get(position),position,fettersList.get(position).isOnFocus());
                        }
                    }
                });
            }

        } else {
            final FooterViewHolder holder = (FooterViewHolder) viewholder;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both report zero rows, so the item branch of onBindViewHolder never
        // indexes an empty list.
        if(fettersList==null||fettersList.size()<=0){
            return 0;
        }else{
          return fettersList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
         private final AppCompatTextView tv_fetters_ClassName;
          private final RelativeLayout rl_u3d_item_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_u3d_item_bg=itemView.findViewById(R.id.rl_u3d_item_bg);
            tv_fetters_ClassName= itemView.findViewById(R.id.tv_fetters_ClassName);

        }
    }

    public class FooterViewHolder extends  RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_LISTSHOW;
    }
    /**
     * Receives row taps; null until setFriendsLookListener is called.
     */
    FriendsLookListener mFriendsLookListener;

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        this.mFriendsLookListener = friendsLookListener;
    }
    public interface FriendsLookListener {
        void onLookClick(Entity_U3D_Classification transactionListBean, int position, boolean isSelected);

    }

    /**
     * Computes horizontal padding that centres size items across the screen. Each item takes width
     * plus a 4dp stroke converted to pixels. Example with an 8px stroke: 4 items of width 200 take
     * 832px; on a 1080px screen that leaves 248, so the left padding is (248-8)/2=120 and the
     * right is 124. If there is no spare space, both paddings are zero.
     */
    private void setAncestralRecyclerCenterHor(int size, int width, View view) {
        int strokeNUm = DisplayUtil.dip2px(mContext, 4);
        int space = PlayerUtils.getScreenWidth(mContext, true) - (size * (width + strokeNUm));
        if (space > 0) {
            view.setPadding((space - strokeNUm) / 2, 0, space / 2, 0);
        } else {
            view.setPadding(0, 0, 0, 0);
        }
    }
}
