/*
 * Builds a search results page with one section per position, each section holding its own nested
 * list. getItemViewType maps positions 0 to 3 to the play, work, home and model types.
 * onCreateViewHolder inflates a layout with a nested RecyclerView and a 'more' button for that
 * type, and onBindViewHolder hands the matching list from the entry at that position to a new
 * child adapter. Taps inside the nested lists open detail screens directly. Taps on a 'more'
 * button go to the SearchAllMoreListener, which is read at tap time.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_All;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_IModel_Details;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_Write_Details;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.adapter.Adapter_TheatreFragment_Item;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Search_All extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each field holds the child adapter from the most recent bind of its section, and every bind
     * replaces it with a new one.
     */
    private Adapter_Search_All_Write mAdapter_write;
    private Adapter_Search_All_Play mAdapter_play;
    private Adapter_TheatreFragment_Item mAdapter_home;
    private Adapter_Search_All_Model mAdapter_model;

    private final Context mContext;
    /**
     * Null until setDatas is first called. The entry at position i supplies the list for section
     * i.
     */
    private List<Entity_Search_All.DataBean> mData;

    /**
     * These type values equal the section positions, and getItemViewType relies on that match.
     */
    public static final int TYPE_PLAY = 0;
    public static final int TYPE_WORK = 1;
    public static final int TYPE_HOME = 2;
    public static final int TYPE_IMODEL = 3;

    public Adapter_Search_All(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Copies the entries into the adapter's own list, and a null list leaves the page empty.
     */
    public void setDatas(List<Entity_Search_All.DataBean> list) {
        if (mData != null) {
            mData.clear();
        } else {
            mData = new ArrayList<>();
        }

        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType yields only these four values, so each position gets one of these four
        // layouts.
        switch (viewType) {
            case TYPE_PLAY: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_search_view_play, parent, false);
                return new PlayViewHolder(view);
            }

            case TYPE_WORK: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_search_view_work, parent, false);
                return new WorkViewHolder(view);
            }

            case TYPE_HOME: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_search_view_home, parent, false);
                return new HomeViewHolder(view);
            }
            case TYPE_IMODEL: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_search_view_model, parent, false);
                return new ModelViewHolder(view);
            }
        }


        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // Each section reads a different list from its entry. Position 0 uses the play list, 1 the
        // video list, 2 the theatre list and 3 the person model list.
        switch (getItemViewType(position)) {
            case TYPE_PLAY: {
                redrawPlayViewHolder((PlayViewHolder) holder, position, mData.get(position).getPlayEsList());
            }
            break;
            case TYPE_WORK:
                redrawWorkViewHolder((WorkViewHolder) holder, position, mData.get(position).getVideoEsList());

                break;
            case TYPE_HOME:
                redrawHomeViewHolder((HomeViewHolder) holder, position, mData.get(position).getTheatreEsList());

                break;
            case TYPE_IMODEL:
                redrawModelViewHolder((ModelViewHolder) holder, position, mData.get(position).getPersonModelEsList());

                break;

        }
    }

    /**
     * Shows the play list through Adapter_Search_All_Write. A tap on an item opens
     * Act_Find_Hot_Write_Details with that item's playId as an extra.
     */
    private void redrawPlayViewHolder(PlayViewHolder mHolder, int position, List<Entity_Search_All.DataBean.PlayEsListBean> playEsList) {

        // A new child adapter on every bind means the nested list never carries state over from an
        // earlier bind.
        mAdapter_write = new Adapter_Search_All_Write(mContext);
        mHolder.write_recycleView.setAdapter(mAdapter_write);
        mAdapter_write.setDatas(playEsList);
        mAdapter_write.setFindHotWriteListener(new Adapter_Search_All_Write.FindHotWriteListener() {
            @Override
            public void onHotWriteClick(long playId) {
                Intent intent = new Intent(mContext, Act_Find_Hot_Write_Details.class);
                intent.putExtra("playId", playId);
                mContext.startActivity(intent);
            }
        });

        // The listener is checked at click time, so while it is null the button does nothing.
        mHolder.write_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchAllMoreListener != null) {
                    mSearchAllMoreListener.onWriteMoreClick();
                }
            }
        });

    }

    /**
     * Shows the video list through Adapter_Search_All_Play in the two-column grid set up by
     * WorkViewHolder.
     */
    private void redrawWorkViewHolder(WorkViewHolder mHolder, int position, List<Entity_Search_All.DataBean.VideoEsListBean> videoEsList) {


        mAdapter_play = new Adapter_Search_All_Play(mContext);
        mHolder.play_recycleView.setAdapter(mAdapter_play);
        mAdapter_play.setDatas(videoEsList);
        mAdapter_play.setSelectedListener(new OnSelectedListener() {
            @Override
            public void onSelected(Object obj) {
                // The cast assumes the child adapter passes the tapped VideoEsListBean to
                // onSelected.
                Entity_Search_All.DataBean.VideoEsListBean videoEsListBean = (Entity_Search_All.DataBean.VideoEsListBean) obj;
                // Only an entry with a positive video id opens the video detail screen, carrying
                // the id and the target value toMyAccount. A null entry or an id of zero or less
                // makes the tap do nothing.
                if (videoEsListBean != null && videoEsListBean.getVideoId() > 0) {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setVideoID(videoEsListBean.getVideoId());
                    data.setToTargetAct("toMyAccount");
                    IntentData.startNewActivity(mContext, Act_Video_DetailAndSocial.class, data);
                }

            }

            @Override
            public void onDoubleClick(Object obj) {

            }

            @Override
            public void onLongClick(Object obj) {

            }
        });
        mHolder.play_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchAllMoreListener != null) {
                    mSearchAllMoreListener.onPlayMoreClick();
                }
            }
        });
    }

    /**
     * Shows the theatre list through Adapter_TheatreFragment_Item, passing false as the first
     * argument to setData.
     */
    private void redrawHomeViewHolder(HomeViewHolder mHolder, int position, List<Entity_Theatre> theatreEsList) {
        mAdapter_home = new Adapter_TheatreFragment_Item(mContext);
        mHolder.home_recycleView.setAdapter(mAdapter_home);
        mAdapter_home.setData(false, theatreEsList);

        mAdapter_home.setSelectedListener((pos, extra, item) -> {
            Entity_Theatre model_temp2 = (Entity_Theatre) item;


            Entity_User selfStaff = VCApplication.getInstance().getUserEntity();
            // The login screen opens when the tapped theatre is null, no user is signed in, or the
            // user's authentication id is blank. Otherwise the group detail page starts for a
            // result under request code 2001, with the user and the theatre attached.
            if (model_temp2 == null || selfStaff == null || !StringUtil.isNotBlank(selfStaff.getAuthenticationId())) {
                /*选择登录*/
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                IntentData.startNewActivity(mContext, Act_Union_Login.class, data);
            } else {
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setEntityUser(selfStaff);
                data.setTempEntityTheatre(model_temp2);
                IntentData.startNewActivityForResult(mContext, Act_Group_DetailPage.class, data, 2001);

            }
            // Returns true for every tap, whichever screen was opened.
            return true;
        });


        mHolder.home_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchAllMoreListener != null) {
                    mSearchAllMoreListener.onHomeMoreClick();
                }
            }
        });

    }

    /**
     * Shows the person model list through Adapter_Search_All_Model. A tap opens
     * Act_Find_Hot_IModel_Details with the tapped personModelId as an extra.
     */
    private void redrawModelViewHolder(ModelViewHolder mHolder, int position, List<Entity_Search_All.DataBean.PersonModelEsListBean> personModelEsList) {

        mAdapter_model = new Adapter_Search_All_Model(mContext);
        mHolder.model_recycleView.setAdapter(mAdapter_model);
        mAdapter_model.setDatas(personModelEsList);
        mAdapter_model.setFindHotIModelsListener(new Adapter_Search_IModel.FindHotIModelsListener() {
            @Override
            public void onHotIModelClick(long personModelId) {
                Intent intent = new Intent(mContext, Act_Find_Hot_IModel_Details.class);
                intent.putExtra("personModelId", personModelId);
                mContext.startActivity(intent);
            }
        });

        mHolder.model_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchAllMoreListener != null) {
                    mSearchAllMoreListener.onModelMoreClick();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Zero before setDatas is called or when it was given an empty or null list.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 map to the type of the same value. Any later position falls back to the
        // base implementation, which returns 0, so that position is bound as a play section.
        switch (position) {
            case TYPE_PLAY:
                return TYPE_PLAY;
            case TYPE_WORK:
                return TYPE_WORK;
            case TYPE_HOME:
                return TYPE_HOME;
            case TYPE_IMODEL:
                return TYPE_IMODEL;
        }

        return super.getItemViewType(position);
    }

    /**
     * Stacks the nested write list vertically. The layout manager is set once, when the holder is
     * created.
     */
    public class PlayViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView write_recycleView;
        private final RelativeLayout write_more;

        public PlayViewHolder(View itemView) {
            super(itemView);
            write_recycleView = (RecyclerView) itemView.findViewById(R.id.write_recycleView);
            write_more = (RelativeLayout) itemView.findViewById(R.id.write_more);
            LinearLayoutManager playListManager = new LinearLayoutManager(mContext);
            playListManager.setOrientation(RecyclerView.VERTICAL);
            write_recycleView.setLayoutManager(playListManager);
        }
    }

    public class WorkViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView play_recycleView;
        private final RelativeLayout play_more;

        public WorkViewHolder(View itemView) {
            super(itemView);
            play_recycleView = (RecyclerView) itemView.findViewById(R.id.play_recycleView);
            play_more = (RelativeLayout) itemView.findViewById(R.id.play_more);
            // Lays out the nested video list in two columns, filling row by row.
            GridLayoutManager playListManager = new GridLayoutManager(mContext, 2);
            playListManager.setOrientation(RecyclerView.VERTICAL);
            play_recycleView.setLayoutManager(playListManager);
        }
    }


    /**
     * Stacks the nested theatre list vertically, with its layout manager set once per holder.
     */
    public class HomeViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView home_recycleView;
        private final RelativeLayout home_more;

        public HomeViewHolder(View itemView) {
            super(itemView);
            home_recycleView = (RecyclerView) itemView.findViewById(R.id.home_recycleView);
            home_more = (RelativeLayout) itemView.findViewById(R.id.home_more);
            LinearLayoutManager homeListManager = new LinearLayoutManager(mContext);
            homeListManager.setOrientation(RecyclerView.VERTICAL);
            home_recycleView.setLayoutManager(homeListManager);
        }
    }

    /**
     * Stacks the nested person model list vertically, with its layout manager set once per holder.
     */
    public class ModelViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView model_recycleView;
        private final RelativeLayout model_more;

        public ModelViewHolder(View itemView) {
            super(itemView);
            model_recycleView = (RecyclerView) itemView.findViewById(R.id.model_recycleView);
            model_more = (RelativeLayout) itemView.findViewById(R.id.model_more);

            LinearLayoutManager homeListManager = new LinearLayoutManager(mContext);
            homeListManager.setOrientation(RecyclerView.VERTICAL);
            model_recycleView.setLayoutManager(homeListManager);
        }
    }

    /**
     * Shared by all four 'more' buttons. It is package-private and null until
     * setSearchAllMoreListener is called.
     */
    SearchAllMoreListener mSearchAllMoreListener;

    public void setSearchAllMoreListener(SearchAllMoreListener searchAllMoreListener) {
        this.mSearchAllMoreListener = searchAllMoreListener;
    }

    /**
     * One callback per section's 'more' button: onWriteMoreClick for position 0, onPlayMoreClick
     * for 1, onHomeMoreClick for 2 and onModelMoreClick for 3.
     */
    public interface SearchAllMoreListener {

        void onHomeMoreClick();

        void onModelMoreClick();

        void onPlayMoreClick();

        void onWriteMoreClick();
    }
}
