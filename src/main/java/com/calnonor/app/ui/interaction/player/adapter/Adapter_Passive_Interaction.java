/*
 * Lists passive video entries, each with a head image and one line of script text. setData copies
 * the caller's entries into the adapter's own list, so later changes to the caller's list have no
 * effect until setData runs again. Each bind makes the row background partly transparent and loads
 * or clears the head image through Glide. It then fills the text from the entry's JSON script. A
 * tap passes the bound position and entry to the nested OnItemSelectedListener.
 */
package com.calnonor.app.ui.interaction.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PassiveVideoList;
import com.calnonor.app.datamodel.unityscript.GroupScriptItemEntity;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Passive_Interaction extends RecyclerView.Adapter<Adapter_Passive_Interaction.ViewHolder> {

    private final Context              mCtx;
    /**
     * Owned by the adapter. The constructor creates it, and setData clears and refills it in
     * place.
     */
    private       List<Entity_PassiveVideoList>    passiveListData;
    private       OnItemSelectedListener listener;

    public Adapter_Passive_Interaction(Context ctx) {
        passiveListData = new ArrayList<>();
        listener    = null;
        mCtx        = ctx;
    }

    /**
     * A null argument is treated as empty and removes every row. Duplicates are kept as they are.
     */
    public void setData(List<Entity_PassiveVideoList> passiveList) {
        if (passiveListData == null) {
            passiveListData = new ArrayList<>();
        } else {
            passiveListData.clear();
        }
        if (passiveList != null) {
            passiveListData.addAll(passiveList);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @NonNull
    @Override
    public Adapter_Passive_Interaction.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_planab_passive, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Passive_Interaction.ViewHolder holder, int position) {
        if (passiveListData != null && passiveListData.size() > 0) {
            Entity_PassiveVideoList passive = passiveListData.get(position);
            dealWithViewHolder(holder, position, passive);
        }
    }

    @Override
    public int getItemCount() {
        return passiveListData != null && passiveListData.size() > 0 ? passiveListData.size() : 0;
    }

    private void dealWithViewHolder(ViewHolder viewHolder,final int position, final Entity_PassiveVideoList passive) {
        try {
            // The alpha range is 0 to 255, so 102 is about 40% opacity.
            viewHolder.ll_passive.getBackground().setAlpha(102);
            // A head image is loaded only for a value StringUtil accepts as a link. Otherwise any
            // earlier image on this row is cleared.
            boolean legalLink = StringUtil.isLegalLink(passive.getHeadImg());
            if (legalLink) {
                Glide.with(mCtx)
                        .load(passive.getHeadImg())
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4)))
                        .into(viewHolder.planAB_passive_headIcon);
            } else {
                // Clearing matters for recycled rows. Without it, a row whose entry has no valid
                // link would still show the image from the entry it displayed before.
                Glide.with(mCtx).clear(viewHolder.planAB_passive_headIcon);
            }

            // The listener field is read when the tap happens, not when the row binds, so a
            // listener set after binding still receives taps. The position is the one captured at
            // bind time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The boolean returned by the listener is not used here.
                        listener.onItemSelected(position,passive);
                    }
                }
            });

            // The script content is a JSON array. Each pass of the loop overwrites the text, so
            // the last item decides what is shown. If anything here throws, the catch clears the
            // text.
            List<GroupScriptItemEntity> list = JSON.parseArray(passive.getScriptContent(), GroupScriptItemEntity.class);
            for (int i = 0; i < list.size(); i++) {
                // Text falls back in a set order: the item's lines, then its action in brackets,
                // then its aside in brackets. For example, an item with empty lines and action
                // "wave" shows "[wave]".
                if (!TextUtils.isEmpty(list.get(i).getLines())) {
                    viewHolder.planAB_passive_content.setText(list.get(i).getLines());
                } else {
                    if (TextUtils.isEmpty(list.get(i).getAction())) {
                        viewHolder.planAB_passive_content.setText("[" + list.get(i).getAside() + "]");
                    } else {
                        viewHolder.planAB_passive_content.setText("[" + list.get(i).getAction() + "]");
                    }


                }

            }


        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.planAB_passive_content.setText("");
        }

    }


    /**
     * Holds the row's image, text and background container, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView planAB_passive_headIcon;
        private final TextView planAB_passive_content;
        private final LinearLayout ll_passive;

        public ViewHolder(View itemView) {
            super(itemView);
            planAB_passive_headIcon = itemView.findViewById(R.id.planAB_passive_headIcon);
            planAB_passive_content = itemView.findViewById(R.id.planAB_passive_content);
            ll_passive = itemView.findViewById(R.id.ll_passive);
        }
    }

    /**
     * A callback defined by this adapter. It is separate from the shared OnItemSelectedListener
     * used by the label adapter.
     */
    public interface OnItemSelectedListener {

        boolean onItemSelected(final int position,final Object obj);

    }
}
