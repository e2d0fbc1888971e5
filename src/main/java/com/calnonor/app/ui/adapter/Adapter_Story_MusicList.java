/*
 * Shows a list of background music entries as cards with a cover image, title, duration label and
 * a play marker, and styles at most one entry as selected. setData keeps the caller's list itself
 * and rebinds. onBindViewHolder hands each holder and entry to dealWithViewHolder, which picks the
 * cover URL, applies focused or unfocused colours, and installs the click handler. A click
 * notifies the OnSelectedListener, then rewrites the onFocus flag of every entry in that shared
 * list and rebinds all rows.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_MusicEntity;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * description: 脚本音乐列表
 */
public class Adapter_Story_MusicList extends RecyclerView.Adapter<Adapter_Story_MusicList.ViewHolder> {

    private final Context mCtx;

    private List<Entity_MusicEntity> musicEntities = null;
    private final Adapter_PersonalCenter_works.ViewHolder viewHolder = null;

    public Adapter_Story_MusicList(Context context) {
        this.mCtx = context;
    }

    /**
     * The list is kept by reference, not copied, so focus changes made on click are written into
     * the caller's own entry objects; passing null empties the view.
     */
    public void setData(List<Entity_MusicEntity> musicEntities) {
        this.musicEntities = musicEntities;
        notifyDataSetChanged();
    }

    public void setListener( OnSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_story_musiclist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (musicEntities != null && musicEntities.size() > 0) {
            dealWithViewHolder(holder, position, musicEntities.get(position));
        }
    }

    /**
     * Null and empty both yield zero rows, so onBindViewHolder is only called when there is an
     * entry to read.
     */
    @Override
    public int getItemCount() {
        return musicEntities != null && musicEntities.size() > 0 ? musicEntities.size() : 0;
    }

    private void dealWithViewHolder(@NonNull ViewHolder viewHolder, final int position, final Entity_MusicEntity entity) {
        if (viewHolder == null || entity == null) {
            return;
        }
        try {

            // Cover choice: the loop does not stop at the first match, so the last image whose
            // type is 10 wins. If none matches or its URL is blank, the first image's URL is used.
            // Example: types [3, 10, 10] pick the third URL, and types [3, 5] pick the first.
            String musicCover = "";
            List<Entity_Image> bgmusicImageList = entity.getImageList();
            if (bgmusicImageList != null && bgmusicImageList.size() > 0) {
                for (Entity_Image image : bgmusicImageList) {
                    if (image.getImageType() == 10) {
                        musicCover = image.getImageUrl();
                    }
                }
                if (StringUtil.isBlank(musicCover)){
                    musicCover = bgmusicImageList.get(0).getImageUrl();
                }
            }

            // A URL that fails the link check shows the placeholder drawable directly instead of
            // going through Glide.
            if (StringUtil.isLegalLink(musicCover)) {
                Glide.with(mCtx).load(musicCover).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.adaItem_storyMusic_musicCover);
            } else {
                viewHolder.adaItem_storyMusic_musicCover.setImageResource(R.drawable.item_empty_afb7c5);
            }
            viewHolder.adaItem_storyMusic_musicTitle.setText(entity.getBgmusicName());

            viewHolder.adaItem_storyMusic_musicDuration.setText(TimeProcessingUtils.durationConversionTool(0L));

            // Each branch sets the background, the play marker's visibility and both text colours,
            // so a recycled holder never keeps the styling of the entry it showed before.
            if (entity.isOnFocus()) {
                viewHolder.adaItem_storyMusic_bg.setBackgroundResource(R.drawable.bg_item_radio_theme_8dp);
                viewHolder.adaItem_storyMusic_musicPlaySign.setVisibility(View.VISIBLE);
                viewHolder.adaItem_storyMusic_musicTitle.setTextColor(ContextCompat.getColor(mCtx, R.color.basic_color_26));
                viewHolder.adaItem_storyMusic_musicDuration.setTextColor(ContextCompat.getColor(mCtx, R.color.basic_color_26));
            } else {
                viewHolder.adaItem_storyMusic_bg.setBackgroundResource(R.drawable.bg_item_radio_color26_8dp);
                viewHolder.adaItem_storyMusic_musicPlaySign.setVisibility(View.GONE);
                viewHolder.adaItem_storyMusic_musicTitle.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_D9));
                viewHolder.adaItem_storyMusic_musicDuration.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_8C));
            }

            entity.isDownloaded();

            // The handler captures the bind-time position and uses it to decide which entry
            // becomes the focused one.
            viewHolder.adaItem_storyMusic_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelected(entity);
                    }
                    // Single selection: the entry at the captured position gets onFocus true and
                    // every other entry false; set writes the same object back into its slot.
                    for (int i = 0; i < musicEntities.size(); i++) {
                        Entity_MusicEntity musicEntity = musicEntities.get(i);
                        musicEntity.setOnFocus(i == position);
                        musicEntities.set(i, musicEntity);
                    }
                    // A full rebind is needed because any row's styling may have changed, not only
                    // the clicked one.
                    notifyDataSetChanged();
                }
            });


        } catch (Exception e) {
            // Any exception while binding is printed and swallowed, which can leave the holder
            // partly updated.
            e.printStackTrace();
        }
    }

    /**
     * Optional; while it is null a click still moves the focus.
     */
    private OnSelectedListener listener;

    /**
     * Caches the card's views once per holder so that binding does not repeat findViewById
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout adaItem_storyMusic_bg;
        View_SimpleRoundImageView adaItem_storyMusic_musicCover;
        AppCompatImageView adaItem_storyMusic_musicPlaySign;
        TextView adaItem_storyMusic_musicTitle;
        TextView adaItem_storyMusic_musicDuration;
        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            adaItem_storyMusic_bg = itemView.findViewById(R.id.adaItem_storyMusic_bg);
            adaItem_storyMusic_musicCover = itemView.findViewById(R.id.adaItem_storyMusic_musicCover);
            adaItem_storyMusic_musicTitle = itemView.findViewById(R.id.adaItem_storyMusic_musicTitle);
            adaItem_storyMusic_musicDuration = itemView.findViewById(R.id.adaItem_storyMusic_musicDuration);
            adaItem_storyMusic_musicPlaySign = itemView.findViewById(R.id.adaItem_storyMusic_musicPlaySign);
        }
    }
}
