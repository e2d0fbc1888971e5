/*
 * Binds theatre search results to cards showing a cover, the owner's round avatar, names, a status
 * badge with an action button, a label list and a performer head list; both lists are parsed from
 * JSON array strings. setDatas replaces the rows and also sets the mode. In message mode the
 * badges, buttons and performer list are hidden, and the tips container and exit view are shown
 * instead. Taps on the whole itemView go to ToPlayListener, while taps on the inner item layout go
 * to OnItemSelectedListener. Several child views pass their touches to that inner layout.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.linear.FlowLayoutManager;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_ToPlay;
import com.calnonor.app.apptwo.entitys.search.HeadImgBean;
import com.calnonor.app.apptwo.entitys.search.TheatreLableBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Search_toPlay extends RecyclerView.Adapter<Adapter_Search_toPlay.ClubViewHolder> {

    private final Context mContext;
    private List<Entity_Search_ToPlay.DataBean> mData;
    private OnItemSelectedListener listener;
    /**
     * Read on every bind, so a mode change only shows once setDatas has redrawn the rows.
     */
    private boolean isMsgMode = false;    //是否仅仅消息模式

    public Adapter_Search_toPlay(Context context) {
        mContext = context;
    }

    /**
     * Sets the mode and the rows together, then redraws every row so each card picks up the new
     * mode. A null result clears the list.
     */
    public void setDatas(boolean showMsg, List<Entity_Search_ToPlay.DataBean> result) {
        isMsgMode = showMsg;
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

    @NonNull
    @Override
    public ClubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.adapter_theatrefragment_item, parent, false);
        return new ClubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClubViewHolder holder, int position) {
        if (mData == null || mData.size() <= 0) {
            return;
        }
        redrawViewHolder(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        if (mData == null || mData.size() <= 0) return 0;
        return mData.size();
    }


    //重绘
    private void redrawViewHolder(ClubViewHolder viewHolder, int position, Entity_Search_ToPlay.DataBean entity) {
        // A null holder or entity leaves the card untouched. Everything else runs in one try
        // block, so a failure part way through, such as a JSON string that fails to parse, stops
        // binding at that step. Views set later then keep what they showed before, and the error
        // is printed and logged.
        if (viewHolder == null) return;
        if (entity == null) return;
        try {
            // The whole card reports to ToPlayListener with action 0 and this entity, using the
            // position captured at bind time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mToPlayListener != null) {
                        mToPlayListener.onToPlayClick(position, 0, entity);
                    }
                }
            });
            Glide.with(mContext).load(entity.getTheatreCover())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(viewHolder.adaItem_clubList_leadCover);
            // The owner avatar is cropped to a circle. The default head icon covers both loading
            // and failure.
            Glide.with(mContext).load(entity.getTheatreUserHeadImg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(viewHolder.adaItem_clubList_user_image);
            viewHolder.adaItem_clubList_roomName.setText(entity.getTheatreName());

            viewHolder.adaItem_clubList_clubName.setText(entity.getTheatrePlayName());
            viewHolder.adaItem_clubList_clubDesc.setText(entity.getTheatreIpName());
            // Outside message mode, the status decides which badge and which button show. The tips
            // container stays hidden for every status.
            if (!isMsgMode) {
                // Only statuses 10 and 20 show a badge. Any other value hides the badges and tips.
                switch (entity.getTheatreStatus()) {
                    // Status 10 shows the ready badge and add_Script. Touches on add_Script are
                    // handed to the item layout's onTouchEvent, so a tap on the button is handled
                    // as a tap on that layout. When that returns true, the button does not process
                    // the touch itself.
                    case 10://等待开始的
                        viewHolder.adaItem_clubList_ready.setVisibility(View.VISIBLE);
                        viewHolder.adaItem_clubList_inProgress.setVisibility(View.GONE);
                        viewHolder.look_Script.setVisibility(View.GONE);
                        viewHolder.add_Script.setVisibility(View.VISIBLE);
                        viewHolder.add_Script.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return viewHolder.adaItem_clubList_item.onTouchEvent(event);
                            }
                        });
                        viewHolder.adaItem_clubList_tipsContain.setVisibility(View.GONE);
                        break;
                    // Status 20 mirrors status 10, using the in-progress badge and look_Script,
                    // with the same touch forwarding.
                    case 20://已经开始的
                        viewHolder.adaItem_clubList_ready.setVisibility(View.GONE);
                        viewHolder.adaItem_clubList_inProgress.setVisibility(View.VISIBLE);
                        viewHolder.look_Script.setVisibility(View.VISIBLE);
                        viewHolder.add_Script.setVisibility(View.GONE);
                        viewHolder.look_Script.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return viewHolder.adaItem_clubList_item.onTouchEvent(event);
                            }
                        });
                        viewHolder.adaItem_clubList_tipsContain.setVisibility(View.GONE);
                        break;
                    default:
                        viewHolder.adaItem_clubList_ready.setVisibility(View.GONE);
                        viewHolder.adaItem_clubList_inProgress.setVisibility(View.GONE);
                        viewHolder.look_Script.setVisibility(View.GONE);
                        viewHolder.add_Script.setVisibility(View.GONE);
                        viewHolder.adaItem_clubList_tipsContain.setVisibility(View.GONE);
                        break;
                }
            } else {
                // Message mode hides both badges and both buttons and shows only the tips
                // container, whatever the status.
                viewHolder.adaItem_clubList_ready.setVisibility(View.GONE);
                viewHolder.adaItem_clubList_inProgress.setVisibility(View.GONE);
                viewHolder.look_Script.setVisibility(View.GONE);
                viewHolder.add_Script.setVisibility(View.GONE);
                viewHolder.adaItem_clubList_tipsContain.setVisibility(View.VISIBLE);
            }
            // Labels arrive as a JSON array string and are parsed into TheatreLableBean objects. A
            // new Adapter_toPlay_Label is attached on every bind.
            List<TheatreLableBean> labels = JSON.parseArray(entity.getTheatrePlayLabelJsonArr(), TheatreLableBean.class);
            Adapter_toPlay_Label clubLabelAdapter = new Adapter_toPlay_Label(mContext);
            viewHolder.adaItem_clubList_labelList.setAdapter(clubLabelAdapter);
            clubLabelAdapter.setData(labels);
            // Outside message mode, the performer row gets a new Adapter_Search_ToPlay_RoleList.
            // If the head image JSON parses to null, setData is skipped and that adapter reports
            // zero items.
            if (!isMsgMode) {
                viewHolder.adaItem_clubList_performerList.setVisibility(View.VISIBLE);
                viewHolder.adaItem_clubList_exit.setVisibility(View.GONE);
                Adapter_Search_ToPlay_RoleList roleAdapter = new Adapter_Search_ToPlay_RoleList(mContext);
                viewHolder.adaItem_clubList_performerList.setAdapter(roleAdapter);
                List<HeadImgBean> headImgs = JSON.parseArray(entity.getTheatreRoleHeadImgJsonArr(), HeadImgBean.class);
                if (headImgs != null) {
                    roleAdapter.setData(headImgs);
                    LogManager.d("剧组参演人员名单" + headImgs);
                }
            } else {
                // In message mode the performer list is hidden and the exit view takes its place.
                viewHolder.adaItem_clubList_performerList.setVisibility(View.GONE);
                viewHolder.adaItem_clubList_exit.setVisibility(View.VISIBLE);
            }
            // The inner item layout reports to the separate OnItemSelectedListener set through
            // setSelectedListener, also with action 0. Its click listener also makes it clickable,
            // so the forwarded touches below are handled as clicks.
            viewHolder.adaItem_clubList_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, entity);
                    }
                }
            });
            // The description, label list and performer list pass every touch to the item layout.
            // A tap starting on any of them therefore reaches that layout's click handling. When
            // the layout consumes the touch, the child's own onTouchEvent is skipped.
            viewHolder.adaItem_clubList_clubDesc.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return viewHolder.adaItem_clubList_item.onTouchEvent(event);
                }
            });
            viewHolder.adaItem_clubList_labelList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return viewHolder.adaItem_clubList_item.onTouchEvent(event);
                }
            });
            viewHolder.adaItem_clubList_performerList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return viewHolder.adaItem_clubList_item.onTouchEvent(event);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e("Adapter_TheatreFragment_Item \n" + e.getMessage());
        }
    }

    /**
     * Replaces the listener for inner item taps. Passing null turns those taps off, since each tap
     * checks for null first.
     */
    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Replaces the listener for whole-card taps. With none set, those taps are ignored.
     */
    public void setToPlayListener(ToPlayListener toPlayListener) {
        mToPlayListener = toPlayListener;
    }

    private ToPlayListener mToPlayListener;

    /**
     * This adapter passes action 0 at its only call site. entity is the tapped
     * Entity_Search_ToPlay.DataBean.
     */
    public interface ToPlayListener {
        void onToPlayClick(int position, int action, Object entity);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    /**
     * Looks up its views once per holder and attaches the layout managers here, so each bind only
     * swaps in new adapters. The label list uses FlowLayoutManager, and the performer list uses a
     * horizontal LinearLayoutManager.
     */
    public class ClubViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adaItem_clubList_item;
        AppCompatImageView adaItem_clubList_leadCover;
        AppCompatTextView adaItem_clubList_clubName;
        RelativeLayout adaItem_clubList_ready, adaItem_clubList_inProgress, adaItem_clubList_tipsContain;
        AppCompatTextView adaItem_clubList_tipsNum;
        RecyclerView adaItem_clubList_labelList;
        AppCompatTextView adaItem_clubList_clubDesc;
        RecyclerView adaItem_clubList_performerList;
        RelativeLayout adaItem_clubList_exit,look_Script,add_Script;
        private final ImageView adaItem_clubList_user_image;
        private final TextView adaItem_clubList_roomName;
        private final TextView adaItem_clubList_roomId;
        private final TextView onLineNum;

        public ClubViewHolder(View itemView) {
            super(itemView);

            adaItem_clubList_item = itemView.findViewById(R.id.adaItem_clubList_item);
            adaItem_clubList_leadCover = itemView.findViewById(R.id.adaItem_clubList_leadCover);
            adaItem_clubList_clubName = itemView.findViewById(R.id.adaItem_clubList_clubName);

            adaItem_clubList_ready = itemView.findViewById(R.id.adaItem_clubList_ready);
            adaItem_clubList_inProgress = itemView.findViewById(R.id.adaItem_clubList_inProgress);

            adaItem_clubList_tipsContain = itemView.findViewById(R.id.adaItem_clubList_tipsContain);
            adaItem_clubList_tipsNum = itemView.findViewById(R.id.adaItem_clubList_tipsNum);
            adaItem_clubList_labelList = itemView.findViewById(R.id.adaItem_clubList_labelList);
            LinearLayoutManager labelManager = new LinearLayoutManager(mContext);
            labelManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            FlowLayoutManager flowLabelManager = new FlowLayoutManager(mContext,true);
            adaItem_clubList_labelList.setLayoutManager(flowLabelManager);
            adaItem_clubList_clubDesc = itemView.findViewById(R.id.adaItem_clubList_clubDesc);

            adaItem_clubList_performerList = itemView.findViewById(R.id.adaItem_clubList_performerList);
            LinearLayoutManager roleManager = new LinearLayoutManager(mContext);
            roleManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            adaItem_clubList_performerList.setLayoutManager(roleManager);

            adaItem_clubList_exit = itemView.findViewById(R.id.adaItem_clubList_exit);
            
            look_Script = itemView.findViewById(R.id.look_Script);
            add_Script = itemView.findViewById(R.id.add_Script);

            adaItem_clubList_user_image=itemView.findViewById(R.id.adaItem_clubList_user_Image);
            adaItem_clubList_roomName=itemView.findViewById(R.id.adaItem_clubList_roomName);
            adaItem_clubList_roomId=itemView.findViewById(R.id.adaItem_clubList_roomId);
            onLineNum = itemView.findViewById(R.id.onLineNum);
        }
    }
}
