/*
 * Shows a user's join records in a RecyclerView as either theatre rows or video rows, one kind at
 * a time. The constructor measures the screen and stores a cover height in static fields.
 * setTheatreData or setVideoData copies a list in and sets loadScriptType to 1 or 2.
 * getItemViewType returns that value for every position, and getItemCount uses it to choose which
 * list to count. onCreateViewHolder builds the matching holder over one shared layout, and
 * onBindViewHolder sends it to a per-type binder that sizes the cover, fills the texts, loads
 * images with Glide and forwards row clicks to the OnItemSelectedListener.
 */
package com.calnonor.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_JoinRecord_TheatreAndVideo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Each list is created on its first non-null set and afterwards cleared and refilled, so the
     * adapter keeps its own copy of the items rather than the caller's list.
     */
    private List<Entity_Theatre> entityTheatres = null;
    private List<Entity_Video> entityVideos = null;
    /**
     * 0 until data is set, 1 for theatres and 2 for videos; the same value serves as the view type
     * of every row and picks the list getItemCount reads.
     */
    private int loadScriptType = 0;
    /**
     * May be null; row clicks are then ignored.
     */
    private OnItemSelectedListener listener;

    /**
     * These are static, so all instances share them and each newly constructed adapter overwrites
     * the values set by the previous one.
     */
    private static int itemWidth;
    private static int itemHeight;
    /**
     * -1 is the value of LayoutParams.MATCH_PARENT; the binders assign it as the cover width, so
     * the cover spans its parent.
     */
    private static final int viewHeight = -1;

    public Adapter_JoinRecord_TheatreAndVideo(Context ctx){
        mCtx = ctx;
        // The cast requires ctx to be an Activity; any other Context throws ClassCastException
        // here.
        WindowManager wm = ((Activity) mCtx).getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        itemWidth = metrics.widthPixels;

        // Half the screen width, using integer division, minus 32 dp. For example, with a width of
        // 1080 and dip2px returning 96, the result is 540 - 96 = 444.
        float itemMaxWidth = (itemWidth / 2) - DisplayUtil.dip2px(mCtx,32);
        // Three quarters of that width, truncated to int; 444 gives an itemHeight of 333.
        itemHeight = (int) (itemMaxWidth * 0.75);
    }

    public void setTheatreData(List<Entity_Theatre> entity_theatreList){
        // A null list keeps the old type and contents, but the full refresh below still runs.
        if(entity_theatreList != null){
            loadScriptType = 1;
            // The video list is not touched here, so it stays in memory; getItemCount ignores it
            // while the type is 1.
            if(entityTheatres == null){entityTheatres = new ArrayList<>();} else {entityTheatres.clear();}
            entityTheatres.addAll(entity_theatreList);
        }
        notifyDataSetChanged();
    }

    public void setVideoData(List<Entity_Video> entity_videoList){
        // Follows the same copy-in pattern as setTheatreData, with type 2.
        if(entity_videoList != null){
            loadScriptType = 2;
            if(entityVideos == null){entityVideos = new ArrayList<>();} else {entityVideos.clear();}
            entityVideos.addAll(entity_videoList);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener){
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // viewType is always loadScriptType. It is 0 only while getItemCount returns 0, so no
        // holder is requested in that state.
        switch (viewType){
            case 1:
                viewHolder = new TheatreViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_joinrecord_theatreandvideo,parent, false));
                break;
            case 2:
                viewHolder = new VideoViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_joinrecord_theatreandvideo,parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not loadScriptType, chooses the binder; any holder that is not a
        // TheatreViewHolder is cast to VideoViewHolder.
        if(holder instanceof TheatreViewHolder){
            if(entityTheatres != null && entityTheatres.size() > 0){
                dealWithTheatreViewHolder((TheatreViewHolder)holder,position,entityTheatres.get(position));
            }
        } else {
            if(entityVideos != null && entityVideos.size() > 0){
                dealWithVideoViewHolder((VideoViewHolder)holder,position,entityVideos.get(position));
            }
        }

    }

    @Override
    public int getItemCount() {
        int realItemCount = 0;
        switch (loadScriptType){
            case 1:
                // A missing or empty list counts as 0 rather than throwing.
                realItemCount = (entityTheatres != null && entityTheatres.size() > 0) ?  entityTheatres.size() : realItemCount;
                break;
            case 2:
                realItemCount = (entityVideos != null && entityVideos.size() > 0) ?  entityVideos.size() : realItemCount;
                break;
        }
        return realItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return loadScriptType;
    }

    private void dealWithTheatreViewHolder(final TheatreViewHolder viewHolder, final int position, final Entity_Theatre entity){
        if(viewHolder == null || entity == null){
            return;
        }
        try {
            // The cover's parent must be a LinearLayout for this cast to work. Its size is set on
            // every bind because holders are reused for other rows.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.adaItem_joinRecord_coverImg.getLayoutParams();
            lp.width = viewHeight;
            lp.height = itemHeight;
            viewHolder.adaItem_joinRecord_coverImg.setLayoutParams(lp);
            viewHolder.tv_joinRecord_performName.setText(entity.getTheatreName());
            viewHolder.tv_joinRecord_roleName.setText(entity.getPlay() != null ? entity.getPlay().getPlayName() : "");
            // A bracketed tag is appended to the formatted creation date. If Long.valueOf throws,
            // the catch below skips the rest of this row's binding.
            viewHolder.tv_joinRecord_performTime.setText(TimeProcessingUtils.longToSimpleCNDate(Long.valueOf(entity.getCreateTime())) + "[参演]");
            List<Entity_Image> imgList = entity.getImagesList();
            String coverUrl = "";
            if(imgList != null && imgList.size() > 0){
                // The loop has no break, so the last image of type 10 wins. For images typed [5,
                // 10, 10], the third image's URL is used.
                for (Entity_Image img: imgList) {
                    if(img.getImageType() == 10){
                        coverUrl = img.getImageUrl();
                    }
                }
                // With no type-10 URL, the first image is used whatever its type. If that URL is
                // also blank, the else branch below shows the empty drawable.
                if(StringUtil.isBlank(coverUrl)){
                    coverUrl = imgList.get(0).getImageUrl();
                }
            }
            if(StringUtil.isLegalLink(coverUrl)){
                Glide.with(mCtx)
                        .load(coverUrl)
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(viewHolder.adaItem_joinRecord_coverImg);
            } else {
                // Clearing the Glide request first stops an earlier load on this reused view from
                // replacing the empty drawable later.
                Glide.with(mCtx).clear(viewHolder.adaItem_joinRecord_coverImg);
                viewHolder.adaItem_joinRecord_coverImg.setImageDrawable(null);
                viewHolder.adaItem_joinRecord_coverImg.setBackgroundResource(R.drawable.item_empty_afb7c5);
            }

            // The avatar comes from the theatre entity and is loaded only if isLegalLink accepts
            // the URL; otherwise the default head icon is shown.
            if(StringUtil.isLegalLink(entity.getHeadImg())){
                Glide.with(mCtx)
                        .load(entity.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(viewHolder.CRHV_joinRecord_roleHeadIcon);
            } else {
                viewHolder.CRHV_joinRecord_roleHeadIcon.setImageResource(R.drawable.icon_default_headicon);
            }
            viewHolder.adaItem_joinRecord_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // Passes the position captured at bind time, a fixed 0, and the bound
                        // theatre entity.
                        listener.onItemSelected(position,0,entity);
                    }
                }
            });
        } catch (Exception e){
            // Any exception in binding is only printed, so the steps after the failing one are
            // skipped for this row.
            e.printStackTrace();
        }
    }

    private void dealWithVideoViewHolder(final VideoViewHolder viewHolder, final int position, final Entity_Video entity){
        if(viewHolder == null || entity == null){
            return;
        }
        try {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.adaItem_joinRecord_coverImg.getLayoutParams();
            lp.width = viewHeight;
            lp.height = itemHeight;
            viewHolder.adaItem_joinRecord_coverImg.setLayoutParams(lp);
            viewHolder.tv_joinRecord_performName.setText(entity.getVideoName());
            // Videos have no role name, so this field is set to empty.
            viewHolder.tv_joinRecord_roleName.setText("");
            viewHolder.tv_joinRecord_performTime.setText(TimeProcessingUtils.longToSimpleCNDate(Long.valueOf(entity.getCreateTime())) + "[创建]");
            //使用Glide
            if(StringUtil.isLegalLink(entity.getCover())){
                Glide.with(mCtx)
                        .load(entity.getCover())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(viewHolder.adaItem_joinRecord_coverImg);
            } else {
                Glide.with(mCtx).clear(viewHolder.adaItem_joinRecord_coverImg);
                viewHolder.adaItem_joinRecord_coverImg.setImageDrawable(null);
                viewHolder.adaItem_joinRecord_coverImg.setBackgroundResource(R.drawable.item_empty_afb7c5);
            }

            // The avatar comes from the user entity held by VCApplication, not from the video, so
            // every video row shows the same picture. When that user is null, the icon is not set.
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            if(userEntity != null){
                // This avatar is checked with isNotBlank rather than isLegalLink before loading.
                if(StringUtil.isNotBlank(userEntity.getHeadImg())){
                    Glide.with(mCtx)
                            .load(userEntity.getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(viewHolder.CRHV_joinRecord_roleHeadIcon);
                } else {
                    viewHolder.CRHV_joinRecord_roleHeadIcon.setImageResource(R.drawable.icon_default_headicon);
                }
            }
            viewHolder.adaItem_joinRecord_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // Uses the same click contract as the theatre rows: bind-time position, 0,
                        // and the video entity.
                        listener.onItemSelected(position,0,entity);
                    }
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Both holder classes look up the same six views from the one layout; only their class
     * differs, and that is what routes onBindViewHolder.
     */
    public class TheatreViewHolder extends RecyclerView.ViewHolder{
        private final LinearLayout adaItem_joinRecord_container;
        private final View_SimpleRoundImageView adaItem_joinRecord_coverImg;
        private final AppCompatTextView tv_joinRecord_performName;
        private final AppCompatTextView tv_joinRecord_roleName;
        private final View_CustomRoundHeadView CRHV_joinRecord_roleHeadIcon;
        private final AppCompatTextView tv_joinRecord_performTime;

        public TheatreViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_joinRecord_container = (LinearLayout)itemView.findViewById(R.id.adaItem_joinRecord_container);
            adaItem_joinRecord_coverImg = (View_SimpleRoundImageView)itemView.findViewById(R.id.adaItem_joinRecord_coverImg);
            tv_joinRecord_performName = (AppCompatTextView)itemView.findViewById(R.id.tv_joinRecord_performName);
            tv_joinRecord_roleName = (AppCompatTextView)itemView.findViewById(R.id.tv_joinRecord_roleName);
            CRHV_joinRecord_roleHeadIcon = (View_CustomRoundHeadView)itemView.findViewById(R.id.CRHV_joinRecord_roleHeadIcon);
            tv_joinRecord_performTime = (AppCompatTextView)itemView.findViewById(R.id.tv_joinRecord_performTime);
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder{
        private final LinearLayout adaItem_joinRecord_container;
        private final View_SimpleRoundImageView adaItem_joinRecord_coverImg;
        private final AppCompatTextView tv_joinRecord_performName;
        private final AppCompatTextView tv_joinRecord_roleName;
        private final View_CustomRoundHeadView CRHV_joinRecord_roleHeadIcon;
        private final AppCompatTextView tv_joinRecord_performTime;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_joinRecord_container = (LinearLayout)itemView.findViewById(R.id.adaItem_joinRecord_container);
            adaItem_joinRecord_coverImg = (View_SimpleRoundImageView)itemView.findViewById(R.id.adaItem_joinRecord_coverImg);
            tv_joinRecord_performName = (AppCompatTextView)itemView.findViewById(R.id.tv_joinRecord_performName);
            tv_joinRecord_roleName = (AppCompatTextView)itemView.findViewById(R.id.tv_joinRecord_roleName);
            CRHV_joinRecord_roleHeadIcon = (View_CustomRoundHeadView)itemView.findViewById(R.id.CRHV_joinRecord_roleHeadIcon);
            tv_joinRecord_performTime = (AppCompatTextView)itemView.findViewById(R.id.tv_joinRecord_performTime);
        }
    }
}
