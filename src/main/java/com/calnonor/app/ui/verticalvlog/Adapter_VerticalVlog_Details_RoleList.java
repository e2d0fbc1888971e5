/*
 * Shows a horizontal row of numbered role thumbnails for a vlog, one row per
 * Entity_Script_videoList entry. setData copies the caller's entries into the adapter's own list
 * and, when playback starts, marks the first entry as focused. setOnFocusPosition and
 * changeLikedType later change those same entry objects and redraw every row. Binding reads the
 * stored Entity_Vlog to decide whether rows with hide == 1 are removed, masks the focused row,
 * loads the role image with Glide and passes taps to the OnItemSelectedListener. setData must run
 * before any bind, because the padding sizes and the Entity_Vlog are only set there.
 */
package com.calnonor.app.ui.verticalvlog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_VerticalVlog_Details_RoleList extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Used for inflation, dp-to-pixel conversion and Glide loads, including inside
     * VideoViewHolder.
     */
    private final Context mCtx;
    /**
     * Holds references to the caller's entry objects, so focus and like changes made here also
     * show up in the caller's entries.
     */
    private List<Entity_Script_videoList> videoLists = null;
    private OnItemSelectedListener listener = null;
    /**
     * Pixel values of 4dp and 16dp, computed in setData; they stay 0 until setData has run.
     */
    private int interval_4 = 0;
    private int interval_16 = 0;
    /**
     * Its isVisible flag decides, at bind time, whether entries with hide == 1 are shown.
     */
    private Entity_Vlog vlogs = null;

    public Adapter_VerticalVlog_Details_RoleList(Context context){
        this.mCtx = context;
    }

    /**
     * With isPlay true and three entries, entry 0 gets focus true and entries 1 and 2 get false.
     * With isPlay false, the focus flags the entries already carry are kept.
     */
    public void setData(Entity_Vlog vlog , List<Entity_Script_videoList> videoList ,boolean isPlay ){
        interval_4 = DisplayUtil.dip2px(mCtx, 4);
        interval_16 = DisplayUtil.dip2px(mCtx, 16);

        if(vlogs!=null){
            vlogs = null;
        }
        // The list is created on the first call and cleared on later calls, so the same list
        // instance is reused.
        if (videoLists == null) {
            videoLists = new ArrayList<>();
        } else {
            videoLists.clear();
        }
        if (videoList != null && videoList.size() > 0) {
            if(isPlay){
                for(int i = 0;i<videoList.size();i++){
                    Entity_Script_videoList script_videoList = videoList.get(i);
                    if(i==0){
                        script_videoList.setOnFocus(true);
                    }else{
                        script_videoList.setOnFocus(false);
                    }
                    // The entries are edited in place in the caller's list before they are copied,
                    // so the caller's entries carry the new focus flags too.
                    videoList.set(i,script_videoList);
                }
            }
            videoLists.addAll(videoList);
        }
        // Stored before notifyDataSetChanged so the rebinding rows read the new vlog.
        vlogs = vlog;
        notifyDataSetChanged();
    }

    /**
     * Focuses exactly the row at position and unfocuses all others. For example, position 2 of
     * four rows masks the third row. A position outside 0..size-1 leaves every row unfocused.
     */
    public void setOnFocusPosition(int position) {
        if(videoLists == null){
            return;
        }
        for (int i = 0; i < videoLists.size(); i++) {
            Entity_Script_videoList script_videoList = videoLists.get(i);
            if(i==position){
                script_videoList.setOnFocus(true);
            }else{
                script_videoList.setOnFocus(false);
            }
            videoLists.set(i,script_videoList);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets liked on every entry whose QuestionCommentId equals id, and the whole list is redrawn
     * even when no entry matches.
     */
    public void changeLikedType(long id, int liked){
        if(videoLists!=null && videoLists.size()>0){
            for(int i = 0;i<videoLists.size() ;i++){
                Entity_Script_videoList script_videoList = videoLists.get(i);
                LogManager.e("id = "+id+"\n"+
                        "QuestionCommentId = "+script_videoList.getQuestionCommentId());
                if(id == script_videoList.getQuestionCommentId()){
                    script_videoList.setLiked(liked);
                }
                videoLists.set(i,script_videoList);
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not looked at.
        return new VideoViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_subjectposts_postsitem_rolelist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips binding while the list is empty or not yet set.
        if (videoLists != null && videoLists.size() > 0 ) {
            dealWithVideoViewHolder((VideoViewHolder)holder, position, videoLists.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData has supplied at least one entry.
        return videoLists == null || videoLists.size()<=0 ? 0 : videoLists.size();
    }

    private void dealWithVideoViewHolder(VideoViewHolder videoViewHolder, final int position, final Entity_Script_videoList entity) {
        if (videoViewHolder == null) {
            return;
        }
        try {
            // setData must have run first. With vlogs null this throws, and the catch below skips
            // the rest of the binding. Items with hide == 1 are removed only while hidden content
            // is switched off; every other bind shows the row again, as a recycled holder may
            // have been hidden.
            videoViewHolder.adaItem_subjectPostsItem_roleList_container.setVisibility(View.VISIBLE);
            if(!vlogs.isVisible()) {
                if(entity.getHide()==1){
                    videoViewHolder.adaItem_subjectPostsItem_roleList_container.setVisibility(View.GONE);
                }else{
                    videoViewHolder.adaItem_subjectPostsItem_roleList_container.setVisibility(View.VISIBLE);
                }
            }
            // Background alpha 100 of 255 is reapplied on every bind.
            videoViewHolder.adaItem_subjectPostsItem_roleList_container.getBackground().setAlpha(100);
            if( entity.isOnFocus()){
                videoViewHolder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.VISIBLE);
                // The focused row's mask is drawn at alpha 178 of 255.
                videoViewHolder.adaItem_subjectPostsItem_roleList_mask.getBackground().setAlpha(178);

            }else {
                videoViewHolder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.GONE);
            }
            // If the image link fails isLegalLink, the cover view is hidden, so a recycled holder
            // does not keep showing an earlier role image.
            if(StringUtil.isLegalLink(entity.getRoleImg())){
                videoViewHolder.adaItem_subjectPostsItem_roleList_roleCover.setVisibility(View.VISIBLE);
                Glide.with(mCtx)
                        .load(entity.getRoleImg())
                        .placeholder(R.color.radio_AFB7C5)
                        .error(R.color.radio_AFB7C5)
                        .into(videoViewHolder.adaItem_subjectPostsItem_roleList_roleCover);
            }else{
                videoViewHolder.adaItem_subjectPostsItem_roleList_roleCover.setVisibility(View.GONE);
            }
            // The listener field is read at click time, so calling setSelectedListener after
            // binding still takes effect. The position is the one captured when the row was bound.
            videoViewHolder.adaItem_subjectPostsItem_roleList_container.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemSelected(position, 0, entity);
                }
            });

            // With three rows, row 0 gets 16 left and 4 right, row 1 gets 4 and 4, and row 2 gets
            // 4 and 16. A single row takes the position 0 case and gets 16 left and 4 right.
            if(position == 0 ){
                videoViewHolder.adaItem_subjectPostsItem_roleList_container.setPadding(interval_16,0,interval_4,0);
            }else if(position == videoLists.size() -1){
                videoViewHolder.adaItem_subjectPostsItem_roleList_container.setPadding(interval_4,0,interval_16,0);
            }else{
                videoViewHolder.adaItem_subjectPostsItem_roleList_container.setPadding(interval_4,0,interval_4,0);
            }

            // Shows a one-based number, so position 0 reads "1".
            videoViewHolder.adaItem_subjectPostsItem_roleList_num.setText(""+(position+1));
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e(e.getMessage());
        }
    }

    /**
     * Declared as an inner class so the constructor can reach mCtx for Glide.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout adaItem_subjectPostsItem_roleList_mask;
        private final AppCompatImageView adaItem_subjectPostsItem_roleList_roleCover;
        private final AppCompatImageView adaItem_subjectPostsItem_roleList_imgSignOnPlay;
        private final RelativeLayout adaItem_subjectPostsItem_roleList_container;
        private final AppCompatTextView adaItem_subjectPostsItem_roleList_num;

        public VideoViewHolder(View itemView) {
            super(itemView);

            adaItem_subjectPostsItem_roleList_container = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_container);
            adaItem_subjectPostsItem_roleList_roleCover = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_roleCover);
            adaItem_subjectPostsItem_roleList_mask = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_mask);
            adaItem_subjectPostsItem_roleList_imgSignOnPlay = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_imgSignOnPlay);
            // The play indicator image is loaded once per holder when it is created, not on each
            // bind.
            Glide.with(mCtx).load(R.drawable.gif_img_onplay).into(adaItem_subjectPostsItem_roleList_imgSignOnPlay);
            adaItem_subjectPostsItem_roleList_num = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_num);
        }
    }
}
