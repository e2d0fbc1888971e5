/*
 * Shows background color swatches. Each row's background drawable is tinted with the item's color
 * string. Tapping a row passes that same string to the CreateScriptBgListener.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.BackgroundData;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Menu_Create_Detail_bg extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<BackgroundData> mDatas ;
    CreateScriptBgListener mCreateScriptBgListener;


    public Adapter_Menu_Create_Detail_bg(Context context) {
        this.mContext = context;
        this.mDatas =  new ArrayList<>();
    }


    /**
     * Appends to the current items rather than replacing them, so repeated calls accumulate
     * entries. Null only triggers a refresh.
     */
    public void setData(List<BackgroundData> bgList){
        if(bgList != null){
            mDatas.addAll(bgList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_menu_write_detail_bg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ViewHolder myholder = (ViewHolder)holder;

        //设置颜色
        GradientDrawable drAble = (GradientDrawable) myholder.bg.getBackground();
        drAble.setColor(Color.parseColor(mDatas.get(position).getBackground()));

        // Uses the position captured at bind time to pick the color passed on.
        myholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCreateScriptBgListener != null) {
                    mCreateScriptBgListener.onScriptBgClick(mDatas.get(position).getBackground());
                }
            }
        });
    }

    /**
     * One view type per position, so holders are only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }




    class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout bg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.bg);
        }
    }

    public interface CreateScriptBgListener {
        void onScriptBgClick(String background);
    }

    public void setCreateScriptBgListener(CreateScriptBgListener createScriptBgListener) {
        mCreateScriptBgListener = createScriptBgListener;
    }
}
