/*
 * Lists search suggestions, each showing the suggested text and a category label derived from its
 * type string, and reports a tapped suggestion's text and type through FlowOnClickListener. The
 * eight type constants form four pairs, and both members of a pair show the same label. Touches on
 * the label button are forwarded to the row, so the row's click handler fires there too.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.search.Entity_Query_Hint_Title;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Search_Tabel_Hint extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private List<Entity_Query_Hint_Title.DataBean> mDatas;
    /**
     * Each _A constant maps to the same label as its _B partner in onBindViewHolder.
     */
    private final String IP_A="ip_jq";
    private final String PERSON_MODEL_A="personModel_jq";
    private final String THEATRE_A="theatre_jq";
    private final String PLAY_A="play_jq";
    private final String IP_B="ip_mh";
    private final String PERSON_MODEL_B="personModel_mh";
    private final String THEATRE_B="theatre_mh";
    private final String PLAY_B="play_mh";
    public Adapter_Search_Tabel_Hint(Activity context) {
        this.context = context;
    }

    /**
     * dictList must not be null, since addAll is called on it directly; the adapter keeps its own
     * copy of the entries.
     */
    public void setDatas(List<Entity_Query_Hint_Title.DataBean> dictList) {
        if (mDatas != null) {
            mDatas.clear();
        } else {
            mDatas = new ArrayList<>();
        }
        mDatas.addAll(dictList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_search_hint_tab_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        mHolder.search_title.setText(mDatas.get(position).getFindName());
        // A switch on a String compares with equals; a type that matches none of the eight
        // constants leaves the label's existing text unchanged.
        switch (mDatas.get(position).getType()){
            case IP_A:
            case IP_B:
                mHolder.search_tabel.setText("IP");
                break;
            case PERSON_MODEL_A:
            case PERSON_MODEL_B:
                mHolder.search_tabel.setText("模型");
                break;
            case THEATRE_A:
            case THEATRE_B:
                mHolder.search_tabel.setText("房间");
                break;
            case PLAY_A:
            case PLAY_B:
                mHolder.search_tabel.setText("剧本");
        }
        // 标签按钮的触摸事件交给整个条目处理
        mHolder.tabel_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns whatever the row's own touch handling returns, so presses and clicks
                // behave as if the row itself had been touched.
                return mHolder.itemView.onTouchEvent(event);
            }
        });
        // The type is passed on as the raw string, so a listener can tell the two members of a
        // pair apart, for example ip_jq from ip_mh.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mFlowOnClickListener!=null){
                    mFlowOnClickListener.onClick(mDatas.get(position).getFindName(),mDatas.get(position).getType());
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        // Returns 0 until setDatas has been called.
        return (mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView search_title;
        private final TextView search_tabel;
        private final RelativeLayout tabel_btn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            search_title = (TextView) itemView.findViewById(R.id.search_title);
            search_tabel = (TextView) itemView.findViewById(R.id.search_tabel);
            tabel_btn = (RelativeLayout) itemView.findViewById(R.id.tabel_btn);
        }
    }

    FlowOnClickListener mFlowOnClickListener;

    public void setFlowOnClickListener(FlowOnClickListener flowOnClickListener) {
        mFlowOnClickListener = flowOnClickListener;
    }

    public interface FlowOnClickListener {
        void  onClick(String findname,String type);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not tied to the suggestion's content.
        return position;
    }
}
