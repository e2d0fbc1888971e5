/*
 * Lists videos whose review failed, one row per Entity_Video, and forwards row taps to a
 * MiniPowerPlayListener. setData fills mData and redraws the list. getItemCount and
 * onBindViewHolder both read that list, so no rows appear before setData runs. Each row shows the
 * cover, the name, the item's own review text and its modify time.
 */
package com.calnonor.app.apptwo.ui.adapters.mywork;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.data.DataTime;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核失败
 */
public class Adapter_Mini_Work_AuditFailure extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;

    private OnSelectedListener selectedListener = null;

    //用于存放视频数据

    private List<Entity_Video> mData;

    /**
     * Null until setMiniPowerPlayListener is called, and row taps are ignored while it is null.
     */
    MiniPowerPlayListener mMiniPowerPlayListener;

    /**
     * Later calls clear and refill the same list instance, so the adapter holds its own copy.
     * Later edits to the caller's list reach no row until setData is called again.
     */
    public void setData(List<Entity_Video> videoInfoEntities) {


        if (this.mData != null) {
            this.mData.clear();
        } else {
            this.mData = new ArrayList<>();
        }

        this.mData.addAll(videoInfoEntities);

        notifyDataSetChanged();
    }

    public void setSelectedListener(OnSelectedListener listener) {
        this.selectedListener = listener;
    }


    public Adapter_Mini_Work_AuditFailure(Context context) {
        //实例化上下文
        mContext = context;
    }

    //在这个方法里实例化item,加载item的view


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建view对象,将实例后的item布局传给view对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_mini_mypower_theatre_more, parent, false);
        return new ViewHolder(view);
    }

    //这里是将我们获取到的数据与item绑定起来,里面的数字表示位置
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // getItemCount reports 0 for a null or empty list, so RecyclerView binds no row in that
        // case.
        if (mData != null && mData.size() > 0) {
            // Glide loads the cover asynchronously and shows the placeholder meanwhile. It shows
            // the same drawable if loading fails.
            Glide.with(mContext).load(mData.get(position).getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.myPlay_More_Image);
            viewHolder.myPlay_More_Name.setText(mData.get(position).getVideoName());
            // Here the status text is the item's review field rather than a fixed label, and it is
            // drawn in a fixed color.
            viewHolder.myPlay_More_Status.setText(mData.get(position).getReview());
            viewHolder.myPlay_More_Status.setTextColor(Color.parseColor("#E62E37"));
            String time = DataTime.getTime(mData.get(position).getModifyTime(), "M-d HH:mm");
            viewHolder.myPlay_More_Data.setText(time + "提交");

            // Rebinding a recycled holder replaces the earlier listeners, and the captured
            // position is the one passed to this bind. Taps on the myPlay_more area come here, and
            // taps elsewhere on the row go to the itemView listener.
            viewHolder.myPlay_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mMiniPowerPlayListener != null) {
                        mMiniPowerPlayListener.onPowerPlayClick(mData.get(position).getVideoId(), mData.get(position).getVideoStatus(), mData.get(position));
                    }
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMiniPowerPlayListener != null) {
                        mMiniPowerPlayListener.onGoToDetailClick(mData.get(position));
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    public void setMiniPowerPlayListener(MiniPowerPlayListener miniPowerPlayListener) {
        mMiniPowerPlayListener = miniPowerPlayListener;
    }

    /**
     * Callbacks for row taps; each Object argument is the Entity_Video at the tapped position.
     */
    public interface MiniPowerPlayListener {
        void onPowerPlayClick(long videoId, int videoStatus, Object videoBean);

        void onGoToDetailClick(Object data);
    }

    /**
     * 自定义类:继承自RecyclerView中的ViewHolder,ViewHolder为抽象类(不能实例化),
     * 下面利用该类实例化ViewHolder
     * 将item中的组件一一对应赋值
     * 或者实例化
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout adaItem_clubList_item;
        private final View_SimpleRoundImageView myPlay_More_Image;

        private final TextView myPlay_More_Name;
        private final TextView myPlay_More_Status;
        private final TextView myPlay_More_Data;
        private final RelativeLayout myPlay_more;

        /**
         * Finds each child by id once per holder, so binding needs no further lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_clubList_item = (LinearLayout) itemView.findViewById(R.id.adaItem_clubList_item);
            myPlay_More_Image = (View_SimpleRoundImageView) itemView.findViewById(R.id.myPlay_More_Image);
            myPlay_More_Name = (TextView) itemView.findViewById(R.id.myPlay_More_Name);
            myPlay_More_Status = (TextView) itemView.findViewById(R.id.myPlay_More_Status);
            myPlay_More_Data = (TextView) itemView.findViewById(R.id.myPlay_More_Data);
            myPlay_more = (RelativeLayout) itemView.findViewById(R.id.myPlay_More);

        }
    }


    /**
     * Each position becomes its own view type, so a holder is reused only for the same position.
     * onCreateViewHolder ignores viewType and inflates a layout the first time each position is
     * shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
