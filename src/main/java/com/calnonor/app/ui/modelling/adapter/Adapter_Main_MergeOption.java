/*
 * Shows a list of Entity_DialogEntityList rows in a RecyclerView, followed by one footer row.
 * setDatas replaces the adapter's own copy of the list and rebinds every row. getItemCount and
 * getItemViewType then put the footer at the index equal to the list size. Each content row shows
 * the name and content of the entity's first dialog entry, plus a label when the entity is
 * focused. A tap on a row goes to the FriendsLookListener set through setFriendsLookListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Main_MergeOption extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;

    /**
     * Holds the rows in display order; the footer is not stored here but follows from the list's
     * size.
     */
    private List<Entity_DialogEntityList> mData = new ArrayList<>();
    private final int TYPE_FOOTER = 0;  // 尾部View item的类型
    private final int TYPE_LISTSHOW = 1;  // 列表内容显示的item；

    public Adapter_Main_MergeOption(Context context) {
        mContext = context;
    }


    private OnItemSelectedListener listener;


    /**
     * 动态改变数据
     *
     * @param integrals
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setDatas(List<Entity_DialogEntityList> integrals) {

        // The adapter keeps its own list and only copies the elements in, so the caller's list is
        // not retained.
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData.clear();
        }
        mData.addAll(integrals);
        // A full rebind is needed because both the row count and the footer's position change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        // Any view type other than TYPE_LISTSHOW gets the footer layout, which has no data to
        // bind.
        if (viewType == TYPE_LISTSHOW) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_merge_option, parent, false);
            return new ViewHolder(view);
        } else {

            view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return new FooterViewHolder(view);

        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            ViewHolder mHolder = (ViewHolder) holder;
            if (mData == null || mData.size() <= 0) {
                return;
            }
            // Each entity must carry at least one dialog entry, since the title and the content
            // both come from the first entry of getDialogList(). A blank name falls back to the
            // fixed placeholder title.
            String name = mData.get(position).getDialogList().get(0).getName();

            if (StringUtil.isNotBlank(name)) {
                mHolder.tv_dialog_item_TemplateTitle.setText(mData.get(position).getDialogList().get(0).getName());
            } else {
                mHolder.tv_dialog_item_TemplateTitle.setText("角色名称");
            }
            // The merge label shows only for a focused entity; setting GONE in the else branch
            // clears it on recycled views.
            if (mData.get(position).isOnFocus()) {
                mHolder.tv_item_merge_label.setVisibility(View.VISIBLE);
            } else {
                mHolder.tv_item_merge_label.setVisibility(View.GONE);
            }
            mHolder.tv_dialog_item_templateContent.setText(mData.get(position).getDialogList().get(0).getDialogContent());
            // The click reports the position captured at bind time. This stays valid because
            // setDatas always rebinds every row.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFriendsLookListener != null) {
                        mFriendsLookListener.onLookClick(position, mData.get(position), mData.get(position).isOnFocus());
                    }
                }
            });
        } else {
            FooterViewHolder mHolder = (FooterViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the footer. Otherwise one extra slot is added: 3
        // entities give 4 rows, with the footer at position 3.
        if (mData == null || mData.size() <= 0) {
            return 0;
        }
        return mData.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the last entity is the footer; every earlier position is a list row.
        if (position == mData.size()) {
            // 最后一个item应该加载Footer
            return TYPE_FOOTER;
        }

        return TYPE_LISTSHOW;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_dialog_item_TemplateTitle;
        private final AppCompatTextView tv_dialog_item_templateContent;
        private final AppCompatTextView tv_item_merge_label;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_dialog_item_TemplateTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_dialog_item_TemplateTitle);
            tv_dialog_item_templateContent = (AppCompatTextView) itemView.findViewById(R.id.tv_dialog_item_templateContent);
            tv_item_merge_label = (AppCompatTextView) itemView.findViewById(R.id.tv_item_merge_label);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Of these callbacks, this adapter invokes only onLookClick, passing the row position, the
     * entity and its focus state.
     */
    public interface  FriendsLookListener {
        void onUserLookClick(long uid, int currentPosition, int totalSize);
        void onLookClick(int position,Object item, boolean isFocused);

        void onSendMessageClick(long uid, String userName);
    }

    /**
     * Stays null until setFriendsLookListener is called, and row taps are ignored until then.
     */
    FriendsLookListener mFriendsLookListener;
    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }
}
