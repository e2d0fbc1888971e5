/*
 * Backs a RecyclerView that lists users, one row per AvatarWorldUserCalNewResponse, with a 1-based
 * rank, a head image and several counters. setData replaces the adapter's own list and refreshes
 * every row. onCreateViewHolder inflates a row and caches its views in a ContentHolder, and
 * dealWithViewHolder fills those views from the item at the bound position. Row clicks go to the
 * listener set through setSelectedListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarWorldUserCalNewResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

/*
 *   人物列表
 * */
public class Adapter_Modelling_SubWorld_UserList extends RecyclerView.Adapter {

    /**
     * The adapter owns this list: setData copies the caller's items into it rather than keeping
     * the caller's reference, so later changes to the caller's list do not reach the adapter.
     */
    private List<AvatarWorldUserCalNewResponse> list = new ArrayList<>();
    private final Context mCtx;


    public Adapter_Modelling_SubWorld_UserList(Context mCtx) {
        this.mCtx = mCtx;
    }


    /**
     * 设置数据
     */
    public void setData(List<AvatarWorldUserCalNewResponse> bean) {
        // The list is created when the field is declared, so in practice this clears it. A null or
        // empty argument leaves the adapter with zero rows.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        // Rebinds every visible row, because the whole content may have changed.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false attaches nothing to the parent; RecyclerView adds the row itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_modelling_sub_world_user, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ContentHolder instances.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 for an empty list.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }


    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AvatarWorldUserCalNewResponse person) {
        if (mHolder == null) return;
        // position + 1 is added as ints before the string is appended, so position 0 shows "1" and
        // position 9 shows "10".
        if (person != null) {
            //设置序号
            mHolder.tv_item_userNumber.setText(position + 1 + "");
            // The default head icon is shown while loading and when the load fails, so a recycled
            // row never keeps the previous user's image.
            Glide.with(mCtx).load(person.getRoleHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(mHolder.img_item_subWorld_user_head);


            //Use Name
            mHolder.tv_item_subWorld_user_Name.setText(person.getRoleName());
            //粉丝信息
            mHolder.tv_item_subWorld_user_fans.setText(person.getUserName());

            //人气值
            mHolder.tv_event_thread_number.setText(person.getPopularValue() + "");
            //粉丝数
            mHolder.tv_event_line_number.setText(person.getFansNum() + "");
            //事件数
            mHolder.tv_event_received.setText(person.getEventNum() + "");
            //留言板
            mHolder.tv_MessageBoard.setText(person.getHotValue() + "");


            // The listener is looked up at click time, so one set after binding still gets the
            // click. The position captured here is the one from this bind, and the boolean result
            // is not used.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person);
                    }
                }
            });

        }
    }


    /**
     * Looks up each view of the row layout once per inflated row, so binding never calls
     * findViewById again.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_item_userNumber;
        private final View_CustomRoundHeadView img_item_subWorld_user_head;
        private final AppCompatTextView tv_item_subWorld_user_Name;
        private final AppCompatTextView tv_item_subWorld_user_fans;
        private final AppCompatTextView tv_event_thread_number;
        private final AppCompatTextView tv_event_line_number;
        private final AppCompatTextView tv_event_received;
        private final AppCompatTextView tv_MessageBoard;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_userNumber = itemView.findViewById(R.id.tv_item_userNumber);
            img_item_subWorld_user_head = itemView.findViewById(R.id.img_item_subWorld_user_head);
            tv_item_subWorld_user_Name = itemView.findViewById(R.id.tv_item_subWorld_user_Name);
            tv_item_subWorld_user_fans = itemView.findViewById(R.id.tv_item_subWorld_user_fans);

            tv_event_thread_number = itemView.findViewById(R.id.tv_event_thread_number);
            tv_event_line_number = itemView.findViewById(R.id.tv_event_line_number);
            tv_event_received = itemView.findViewById(R.id.tv_event_received);
            tv_MessageBoard = itemView.findViewById(R.id.tv_MessageBoard);
        }
    }

    /**
     * Null until setSelectedListener is called; until then, clicks do nothing.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object object);
    }

}
