/*
 * Lists scripts found by search, one card per Entity_Search_Write.DataBean, showing a rounded
 * cover, the play name, the value of getPlayIpName, an author line, a like count and a flowing tag
 * list. setDatas replaces the rows and addDatas appends more. Each bind splits the comma-separated
 * labels and hands them to a new Adapter_Search_Write_Lable in the card's nested RecyclerView.
 * Tapping a card passes its playId to the FindHotWriteListener, if one has been set.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.linear.FlowLayoutManager;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_Write;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adapter_Search_Write extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<Entity_Search_Write.DataBean> mData;
    private OnItemSelectedListener listener;

    public Adapter_Search_Write(Context context) {
        this.mContext = context;
    }

    /**
     * Reuses the existing list by clearing it, or creates it on the first call. A null result
     * leaves zero rows, and every row is redrawn.
     */
    public void setDatas(List<Entity_Search_Write.DataBean> result) {
        if (mData != null) {
            this.mData.clear();
        } else {
            mData = new ArrayList<>();
        }
        if (result != null) {
            mData.addAll(result);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further batch after the rows already shown. It depends on setDatas having run
     * first, since only setDatas creates mData.
     */
    public void addDatas(List<Entity_Search_Write.DataBean> result) {
        if (result != null) {
            mData.addAll(result);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.adapter_find_write_more_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (mData == null || mData.size() <= 0) return;

        // The cover gets 6-pixel rounded corners. The same placeholder drawable shows while
        // loading and when loading fails.
        Glide.with(mContext)
                .load(mData.get(position).getPlayCover())
                .placeholder(R.drawable.item_empty_afb7c5)
                .error(R.drawable.item_empty_afb7c5)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(6)))
                .into(viewHolder.find_image);
        viewHolder.find_title.setText(mData.get(position).getPlayName());
        viewHolder.find_style.setText(mData.get(position).getPlayIpName());
        viewHolder.find_nickName.setText("剧本由" + mData.get(position).getPlayUserName() + "创作");
        // Concatenating with an empty string makes the argument a String, so setText treats the
        // like count as text and not as a resource id.
        viewHolder.find_love.setText("" + mData.get(position).getPlayLikes());
        String playLabels = mData.get(position).getPlayLabels();
        ArrayList lables = new ArrayList<>();
        if (!TextUtils.isEmpty(playLabels)) {
            // String.split drops trailing empty strings, so "a,b," gives the tags a and b, while
            // ",a" gives an empty first tag. A null or empty value leaves the tag list empty.
            String strs[] = playLabels.split(",");
            Collections.addAll(lables, strs);
        }
        // A new label adapter is made on every bind and replaces whatever adapter the nested list
        // held before.
        Adapter_Search_Write_Lable adapter_search_write_lable = new Adapter_Search_Write_Lable(mContext);
        viewHolder.find_tag_recycle.setAdapter(adapter_search_write_lable);
        adapter_search_write_lable.setData(lables);

        // position is the one this row was bound at. A tap looks up that row's playId and reports
        // it only when a FindHotWriteListener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFindHotWriteListener != null)
                    mFindHotWriteListener.onHotWriteClick(mData.get(position).getPlayId());
            }
        });


    }


    @Override
    public int getItemCount() {
        if (mData == null || mData.size() <= 0) return 0;
        return mData.size();
    }


    public void setFindHotWriteListener(FindHotWriteListener FindHotWriteListener) {
        this.mFindHotWriteListener = FindHotWriteListener;
    }

    FindHotWriteListener mFindHotWriteListener;


    /**
     * Receives the playId of the tapped card. It is registered through setFindHotWriteListener,
     * and with none set, taps are ignored.
     */
    public interface FindHotWriteListener {
        void onHotWriteClick(long playId);
    }


    /**
     * Every position is its own view type, so a holder, along with its nested tag list, is only
     * reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView find_image;
        private final AppCompatTextView find_title;
        private final AppCompatTextView find_style;
        private final RecyclerView find_tag_recycle;
        private final TextView find_nickName;
        private final TextView find_love;

        public ViewHolder(View itemView) {
            super(itemView);
            find_image = itemView.findViewById(R.id.find_image);
            find_title = itemView.findViewById(R.id.find_Title);
            find_style = itemView.findViewById(R.id.find_Style);
            find_tag_recycle = itemView.findViewById(R.id.find_tag_recycle);
            find_nickName = itemView.findViewById(R.id.find_nickName);
            find_love = itemView.findViewById(R.id.find_love);
            LinearLayoutManager tagManager = new LinearLayoutManager(mContext);
            tagManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The tag list's layout manager is set once per holder here, so each bind only has to
            // swap in a new label adapter.
            FlowLayoutManager flowTagManager = new FlowLayoutManager(mContext, true);
            find_tag_recycle.setLayoutManager(flowTagManager);

        }
    }
}
