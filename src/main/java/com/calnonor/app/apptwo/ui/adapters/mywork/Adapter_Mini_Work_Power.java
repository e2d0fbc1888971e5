/*
 * Lists published videos, one row per Entity_Video. It follows the same flow as the other status
 * adapters: setData fills mData, and onBindViewHolder draws each row and sends taps to a
 * MiniPowerPlayListener. Rows show a fixed label, the modify time and the work_start icon, and the
 * callback for the more area also receives the row position. A private download routine streams a
 * URL into a file on external storage, and getDateTime supplies part of the file name.
 */
package com.calnonor.app.apptwo.ui.adapters.mywork;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.data.DataTime;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 已发布
 */
public class Adapter_Mini_Work_Power extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;

    private OnSelectedListener selectedListener = null;

    //用于存放视频数据

    private List<Entity_Video> mData;

    /**
     * Null until setMiniPowerPlayListener runs, and taps do nothing while it is null.
     */
    MiniPowerPlayListener mMiniPowerPlayListener;

    /**
     * Clears and refills one list owned by the adapter, then rebinds every row. Later changes to
     * the argument reach no row until the next call.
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


    public Adapter_Mini_Work_Power(Context context) {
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
        // False only for a null or empty list, where getItemCount returns 0 and no row is bound.
        if (mData != null && mData.size() > 0) {
            Glide.with(mContext).load(mData.get(position).getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.myPlay_More_Image);
            viewHolder.myPlay_More_Name.setText(mData.get(position).getVideoName());
            // The label and color are the same for every row, unlike the failure list, which shows
            // each item's review text.
            viewHolder.myPlay_More_Status.setText("已发布");
            viewHolder.myPlay_More_Status.setTextColor(Color.parseColor("#8C8C8C"));
            String time = DataTime.getTime(mData.get(position).getModifyTime(), "M-d HH:mm");
            viewHolder.myPlay_More_Data.setText(time + "提交");
            // Whatever the layout sets, every row bound here shows work_start.
            viewHolder.work_start.setVisibility(View.VISIBLE);
            // setOnClickListener replaces the listener from an earlier bind of this holder. Taps
            // on myPlay_more report here together with the position, and taps elsewhere on the row
            // reach the itemView listener below.
            viewHolder.myPlay_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mMiniPowerPlayListener != null) {
                        mMiniPowerPlayListener.onPowerPlayClick(mData.get(position).getVideoId(), mData.get(position).getVideoStatus(), mData.get(position), position);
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

    private String fileUrl;

    /**
     * Blocks the calling thread while it reads the whole response in 1024-byte chunks and writes
     * each chunk to a file. Any exception is printed and swallowed, and whatever was already
     * written stays on disk. For example, a 3000-byte body takes reads of 1024, 1024 and 952 bytes
     * before read returns -1.
     */
    private void download(final String videoUrl, final String videoName) {
        try {
            URL url = new URL(videoUrl);


            URLConnection conn = url.openConnection();

            InputStream is = conn.getInputStream();


            // getContentLength gives -1 when the server sends no length, and the value is only
            // logged.
            LogManager.i("contentLength" + " = " + conn.getContentLength());

            String path = Environment.getExternalStorageDirectory() + "/VcoserDownLoad/";

            File file1 = new File(path);
            if (!file1.exists()) {
                // mkdir creates only this last folder, so the external storage root must already
                // exist.
                file1.mkdir();//若无目录，则重新写一个
            }
            // The name joins the current time from getDateTime, the video name and .mp4, inside
            // the fixed folder.
            String fileFullName = path + getDateTime() + videoName + ".mp4";

            File file = new File(fileFullName);
            // Any earlier file with this exact name is removed before writing.
            if (file.exists()) {
                file.delete();
            }
            byte[] bs = new byte[1024];
            // Read bytes to the buffer

            OutputStream os = new FileOutputStream(fileFullName);
            try {
                // Write bytes to the Output stream
                int len;
                while ((len = is.read(bs)) != -1) {
                    os.write(bs, 0, len);
                }
            } finally {
                os.close();
                is.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //获取时间
    public static String getDateTime() {
        // Formats the current moment with the pattern yyyy-MM-dd HH:mm:ss, using the default
        // locale and time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return dateFormat.format(date);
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
     * These are the same callbacks as in the other lists, except that onPowerPlayClick also
     * carries the row position. The Object arguments are the Entity_Video that was tapped.
     */
    public interface MiniPowerPlayListener {
        void onPowerPlayClick(long videoId, int videoStatus, Object videoBean, int position);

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
        private final RelativeLayout work_download;
        private final ImageView work_start;

        /**
         * Looks up each child, including work_start, once per holder, so binding reuses the
         * references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_clubList_item = (LinearLayout) itemView.findViewById(R.id.adaItem_clubList_item);
            myPlay_More_Image = (View_SimpleRoundImageView) itemView.findViewById(R.id.myPlay_More_Image);
            myPlay_More_Name = (TextView) itemView.findViewById(R.id.myPlay_More_Name);
            myPlay_More_Status = (TextView) itemView.findViewById(R.id.myPlay_More_Status);
            myPlay_More_Data = (TextView) itemView.findViewById(R.id.myPlay_More_Data);
            myPlay_more = (RelativeLayout) itemView.findViewById(R.id.myPlay_More);
            work_download = (RelativeLayout) itemView.findViewById(R.id.work_download);
            work_start = (ImageView) itemView.findViewById(R.id.work_start);

        }
    }


    /**
     * Each position gets its own view type, so holders are reused only at the same position.
     * onCreateViewHolder ignores viewType and inflates a fresh layout for each new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
