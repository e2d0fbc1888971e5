/*
 * Lists scripts as cards with a cover picture, title, author, usage count, like icon and a
 * horizontal row of tags. setData keeps the caller's list itself and redraws everything. Each bind
 * fills the card in dealWithViewHolder and gives the tag row a fresh Adapter_Script_Lable, which
 * shows the script's IP name ahead of its labels. Taps leave through two callbacks: the like icon
 * calls the OnItemSelectedListener and the whole card calls the OnItemListener, each passing the
 * position, type 0 and the script.
 */
package com.calnonor.app.newscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.NumberFormatUtils;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

public class Adapter_ScriptList extends RecyclerView.Adapter<Adapter_ScriptList.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView app_image_fabulous;
        private final AppCompatImageView adaItem_postsPersonModel_personCover;
        private final AppCompatTextView find_Title;
        private final RecyclerView find_tag_recycle;
        private final AppCompatTextView tv_author;
        private final AppCompatTextView tv_number_pia;

        public ViewHolder(View itemView) {
            super(itemView);
            this.adaItem_postsPersonModel_personCover = itemView.findViewById(R.id.adaItem_postsPersonModel_personCover);
            this.find_Title = itemView.findViewById(R.id.find_Title);
            this.find_tag_recycle = itemView.findViewById(R.id.find_tag_recycle);
            this.tv_author = itemView.findViewById(R.id.tv_author);
            this.tv_number_pia = itemView.findViewById(R.id.tv_number_pia);
            this.app_image_fabulous = itemView.findViewById(R.id.app_image_fabulous);
        }
    }

    private final Context mCtx;
    /**
     * Held by reference, so changes the caller makes to this list appear only after the next
     * notify.
     */
    private List<Entity_Script> personModels;

    public Adapter_ScriptList(Context mCtx) { this.mCtx = mCtx; }

    public void setData(List<Entity_Script> entity_personModels) {
        this.personModels = entity_personModels;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.mCtx).inflate(R.layout.adapter_script_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (this.personModels != null && this.personModels.size() > 0) {
            dealWithViewHolder(holder, position, this.personModels.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (this.personModels != null && this.personModels.size() > 0) ? this.personModels.size() : 0;
    }

    private void dealWithViewHolder(final ViewHolder _viewHolder, final int _pos, final Entity_Script entityPersonModel) {
        // Any exception from a step below is printed and the card is left partly filled instead of
        // failing the whole bind.
        try {
            // A playLiked of 0 shows the plain icon; any other value, for example 1, shows the
            // marked one.
            if (entityPersonModel.getPlayLiked() == 0) {
                _viewHolder.app_image_fabulous.setImageResource(R.drawable.newscript_fabulous);
            } else {
                _viewHolder.app_image_fabulous.setImageResource(R.drawable.newscript_fabulous_spot);
            }
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // throwing.
            _viewHolder.find_Title.setText("" + entityPersonModel.getPlayName());
            _viewHolder.tv_author.setText("作者：" + entityPersonModel.getUserNickName());
            _viewHolder.tv_number_pia.setText(NumberFormatUtils.format(entityPersonModel.getPiaUseNum()));

            List<Entity_Script.ImagesListBean> dataList = entityPersonModel.getImagesList();
            String authorPersonCoverUrl = "";
            if (dataList != null) {
                if (dataList.size() > 0) {
                    // The loop overwrites on every pass, so the cover is the last image's URL:
                    // with three images the third one's URL is used; a null or empty list keeps
                    // the initial empty string.
                    for (Entity_Script.ImagesListBean object_UserImage : dataList) {
                        authorPersonCoverUrl = object_UserImage.getImageUrl();
                    }
                }
            }
            // A URL that fails StringUtil.isLegalLink gets the placeholder drawable directly, with
            // no Glide load.
            if (StringUtil.isLegalLink(authorPersonCoverUrl)) {
                Glide.with(mCtx)
                        .load(authorPersonCoverUrl)
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(_viewHolder.adaItem_postsPersonModel_personCover);
            } else {
                _viewHolder.adaItem_postsPersonModel_personCover.setImageResource(R.drawable.item_empty_afb7c5);
            }


            // ①设置LayoutManager
            _viewHolder.find_tag_recycle.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false));
            // ②设置adapter
            Adapter_Script_Lable lable = new Adapter_Script_Lable(mCtx);
            // A new layout manager and label adapter are made on every bind, so a recycled card
            // never shows the previous script's tags; when getPlayLabelList is null, setData is
            // skipped and the new adapter shows no tags at all.
            _viewHolder.find_tag_recycle.setAdapter(lable);
            if (null != entityPersonModel.getPlayLabelList()) {
                lable.setData(entityPersonModel.getPlayLabelList(), entityPersonModel.getIpName());
            }


            // The listener fields are read at tap time, not bind time, so setSelectedListener and
            // setItemListener still take effect after binding; _pos is the position captured when
            // the card was bound.
            _viewHolder.app_image_fabulous.setOnClickListener(view -> {
                if (null != listener) {
                    listener.onItemSelected(_pos, 0, entityPersonModel);
                }
            });

            _viewHolder.itemView.setOnClickListener(view -> {
                if (null != itemlistener) {
                    itemlistener.onItemView(_pos, 0, entityPersonModel);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OnItemSelectedListener listener;

    public void setSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }


    private OnItemListener itemlistener;

    public void setItemListener(OnItemListener listener) { this.itemlistener = listener; }

    /**
     * Callback for taps on the whole card; its boolean result is not used by this adapter.
     */
    public interface OnItemListener {
        boolean onItemView(final int position, final int type, final Object data);
    }

}
