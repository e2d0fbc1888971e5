/*
 * Shows entries from Entity_Search_Write as RecyclerView rows, each with a rounded cover, name, IP
 * name, usage count, like count and a nested list of tags. setData replaces the backing list and
 * refreshes every row. onBindViewHolder builds each row's tag list by splitting the
 * comma-separated label string into a new Adapter_Search_Write_Lable, and registers a row click
 * that sends the entry's play id to the FindHotWriteListener.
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adapter_User_Play extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Entity_Search_Write.DataBean> mData;
    private final Context mContext;
    FindHotWriteListener mFindHotWriteListener;
    private OnItemSelectedListener listener;


    public Adapter_User_Play(Context context) {
        this.mContext = context;
    }


    /**
     * Reuses one list after the first call and copies entries in with addAll, so a null argument
     * throws.
     */
    public void setData(List<Entity_Search_Write.DataBean> videoInfoEntities) {
        if (mData != null) {
            mData.clear();
        } else mData = new ArrayList<>();
        mData.addAll(videoInfoEntities);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_user_play_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder mHolder = (ViewHolder) viewHolder;
        if (mData != null && mData.size() > 0) {
            // Glide's RoundedCorners radius is in pixels, so the corner size does not scale with
            // screen density.
            Glide.with(mContext).load(mData.get(i).getPlayCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).apply(RequestOptions.bitmapTransform(new RoundedCorners(6))).into(mHolder.find_image);
            mHolder.find_title.setText(mData.get(i).getPlayName());

            mHolder.find_style.setText(mData.get(i).getPlayIpName());
            // Zero is handled here because toNumber returns an empty string for any value that is
            // not positive.
            if (mData.get(i).getPlayUseNum() != 0) {
                String num = toNumber(mData.get(i).getPlayUseNum());
                mHolder.find_lookNum.setText(num);//引用数
            } else {
                mHolder.find_lookNum.setText("0");
            }
            mHolder.find_love.setText(mData.get(i).getPlayLikes() + "");
            // split drops trailing empty pieces but keeps inner ones: "a,b," gives [a, b], while
            // "a,,b" gives [a, "", b]. A null or empty string leaves the tag list empty.
            String playLabels = mData.get(i).getPlayLabels();
            ArrayList<String> lableData = new ArrayList<>();
            if (!TextUtils.isEmpty(playLabels)) {
                Collections.addAll(lableData, playLabels.split(","));
            }
            // Each bind creates a new tag adapter, so the nested list never shows tags from the
            // row that used this holder before.
            Adapter_Search_Write_Lable lable = new Adapter_Search_Write_Lable(mContext);
            mHolder.find_tag_recycle.setAdapter(lable);
            lable.setData(lableData);
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads mData at click time using the index captured at bind.
                    if (mFindHotWriteListener != null)
                        mFindHotWriteListener.onHotWriteClick(mData.get(i).getPlayId());
                }
            });
        }
    }

    /**
     * Counts below 10000 are returned as plain digits. Larger counts are divided by 10000, rounded
     * HALF_UP to four decimals and suffixed with "w". For example, 12345 gives "1.2345w" and 15000
     * gives "1.5w", because converting a double to a string drops trailing zeros.
     */
    private String toNumber(int userNum) {
        String num = "";
        if (userNum > 0) {
            if (userNum < 10000) {
                num = userNum + "";
            } else {
                double tempNum = userNum / 10000d;
                // new BigDecimal(double) starts from the exact binary value of the quotient before
                // it is rounded to four places.
                tempNum = new BigDecimal(tempNum).setScale(4, RoundingMode.HALF_UP).doubleValue();
                num = tempNum + "w";
            }

        }
        return num;
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) return mData.size();
        return 0;
    }

    public void setFindHotWriteListener(FindHotWriteListener findHotWriteListener) {
        mFindHotWriteListener = findHotWriteListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    /**
     * Each holder puts a FlowLayoutManager on its tag list once, and binds only swap that list's
     * adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView find_image;
        private final AppCompatTextView find_title;
        private final AppCompatTextView find_style;
        private final RecyclerView find_tag_recycle;
        private final TextView find_lookNum;
        private final TextView find_love;
        private final ImageView imodel_detail_like;

        public ViewHolder(View itemView) {
            super(itemView);
            find_image = itemView.findViewById(R.id.find_image);
            find_title = itemView.findViewById(R.id.find_Title);
            find_style = itemView.findViewById(R.id.find_Style);
            find_tag_recycle = itemView.findViewById(R.id.find_tag_recycle);
            find_lookNum = itemView.findViewById(R.id.find_lookNum);
            find_love = itemView.findViewById(R.id.find_love);
            imodel_detail_like = itemView.findViewById(R.id.imodel_detail_like);
            FlowLayoutManager mLayoutManager = new FlowLayoutManager(mContext, true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            find_tag_recycle.setLayoutManager(mLayoutManager);
        }
    }

    /**
     * Receives the play id of the tapped row.
     */
    public interface FindHotWriteListener {
        void onHotWriteClick(long playId);
    }

}
