/*
 * Shows groups of suits: each row has a group name and its own nested RecyclerView, filled by a
 * fresh Adapter_Dialog_Event_Dress_Screen. A tap on a suit in the nested list is passed on to this
 * adapter's listener together with the group's position and entry and the suit's position and
 * entry. A null group entry is bound as a hidden row of zero size, so it takes up no space in the
 * list.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Event_Dress;
import com.calnonor.app.datamodel.Entity_Event_DressList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Event_Dress_Title extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private List<Entity_Event_Dress> list = new ArrayList<>();

    public Adapter_Dialog_Event_Dress_Title(Context context) {
        mCtx = context;
    }

    public void setData(final List<Entity_Event_Dress> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_dress_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (null != list && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return null != list && list.size() > 0 ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /*标题*/
        private final AppCompatTextView tv_item_RoleName;
        private final RecyclerView dialog_rec_event_Screen_scene;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_RoleName = itemView.findViewById(R.id.tv_item_RoleName);
            dialog_rec_event_Screen_scene = itemView.findViewById(R.id.dialog_rec_event_Screen_scene);
        }
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Event_Dress person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;

            // RecyclerView gives its child views RecyclerView.LayoutParams, so this cast matches
            // the inflated row; the params are changed below and written back at the end.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (person != null) {
                holder.itemView.setVisibility(View.VISIBLE);
                // Restores the normal size, because a recycled holder may last have been shrunk to
                // zero for a null entry.
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;

                holder.tv_item_RoleName.setText(person.getName());


                List<Entity_Event_DressList> mList = new ArrayList<>();
                mList.clear();
                if (person.getSuitList() != null && person.getSuitList().size() > 0) {
                    mList.addAll(person.getSuitList());
                    if (mList.size() > 0){
                        // A new inner adapter on every bind replaces whatever adapter the recycled
                        // holder's nested list had, so no suit rows from another group stay on
                        // screen.
                        Adapter_Dialog_Event_Dress_Screen adapter_dialog_event_dress_screen = new Adapter_Dialog_Event_Dress_Screen(mCtx);
                        holder.dialog_rec_event_Screen_scene.setAdapter(adapter_dialog_event_dress_screen);
                        adapter_dialog_event_dress_screen.setData(mList);
                        // The inner adapter reads its listener only at tap time, so setting it
                        // after setData is enough for every suit row.
                        adapter_dialog_event_dress_screen.setSelectedListener(new Adapter_Dialog_Event_Dress_Screen.OnItemFocusListener() {
                            @Override
                            public boolean onItemSelected(int positionItem, int dataType, Object data, boolean onFocus) {
                                Entity_Event_DressList screenSuitListBean = (Entity_Event_DressList) data;
                                if (screenSuitListBean != null && listener != null) {
                                    // Forwards the outer row position and group captured at bind
                                    // time, the suit's position inside the group, the suit and its
                                    // current focus flag. For example, a tap on the third suit of
                                    // the second group reports 1, that group, 2 and that suit.
                                    listener.onItemSelected(position,person,positionItem, screenSuitListBean, screenSuitListBean.isOnFocus());
                                }
                                // The inner adapter ignores this return value.
                                return false;
                            }
                        });
                    }
                } else {
                    // A group without suits clears the nested list, so a recycled holder does not
                    // keep the suits of an earlier group.
                    holder.dialog_rec_event_Screen_scene.setAdapter(null);
                }

            } else {
                holder.itemView.setVisibility(View.GONE);
                // A zero size together with GONE keeps a null entry from leaving a gap in the
                // list.
                layoutParams.height = 0;
                layoutParams.width = 0;
            }

            // The params are written back so that the size change made above takes effect in the
            // layout.
            holder.itemView.setLayoutParams(layoutParams);
        }

    }


    public void setSelectedListener(Adapter_Dialog_Event_Dress_Title.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Null until setSelectedListener is called; suit taps are then dropped in the inner callback.
     */
    private OnItemFocusListener listener;

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, Entity_Event_Dress person, int positionItem, final Object data, boolean onFocus);
    }
}
