/*
 * Shows a list of editor materials held as a fastjson array, drawing each row as an action or an
 * emoji according to a type code shared by all instances. setData replaces the array and the type,
 * and on every bind the element at that position is parsed into ActionModelEntity or
 * EmojiModelEntity and passed to the matching draw method. Tapping a row reports the position, the
 * type constant and the parsed entity to the OnItemSelectedListener. changeFocusType then writes
 * an onFocus flag into every JSON element and redraws, so the next bind parses the new focus state
 * back out and picks the focused background.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.base.UnityMaterialModel;
import com.calnonor.app.datamodel.unityscript.ActionModelEntity;
import com.calnonor.app.datamodel.unityscript.EmojiModelEntity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

public class Adapter_UnityEditor_MaterialList extends RecyclerView.Adapter<Adapter_UnityEditor_MaterialList.ViewHolder> {

    /**
     * Static, so every instance of this adapter shares it, and the most recent setData call on any
     * instance decides how all of them bind rows. It starts as the action type.
     */
    private static int material_type = 1;

    /**
     * Type codes passed to setData and reported to the listener; only the action and emoji codes
     * draw anything in onBindViewHolder.
     */
    public static final int TARGET_TYPE_ACTION = 1;
    public static final int TARGET_TYPE_EMOJI = 2;
    public static final int TARGET_TYPE_PROP = 3;
    public static final int TARGET_TYPE_ROLE = 4;


    private final Context mCtx;
    private OnItemSelectedListener listener;
    /**
     * Raw items. Each element is parsed again on every bind, and changeFocusType edits its onFocus
     * key in place, so this array is the only place the focus state is kept between binds.
     */
    private JSONArray materialModelsJSON = null;
    /**
     * Whether rows show their title text under the image.
     */
    private boolean isNeedText = false;

    public Adapter_UnityEditor_MaterialList(Context ctx) {
        mCtx = ctx;
    }

    //--------------------------------- Data Source ---------------------------------
    @SuppressLint("NotifyDataSetChanged")
    public void setData(int material_type, JSONArray actionModelJSONArray, boolean isNeedText) {
        // This is assigned before the empty check, so a type change applies even when the new
        // array is empty.
        Adapter_UnityEditor_MaterialList.material_type = material_type;
        // A null or empty array clears the current items.
        if (this.materialModelsJSON == null) {
            this.materialModelsJSON = new JSONArray();
        } else {
            this.materialModelsJSON.clear();
        }
        if (actionModelJSONArray != null && actionModelJSONArray.size() > 0) {
            this.materialModelsJSON.addAll(actionModelJSONArray);
        }
        // This is stored before the redraw so the rows bind with it.
        this.isNeedText = isNeedText;
        notifyDataSetChanged();
    }


    /**
     * Only one listener is kept and a later call replaces it; with null, taps still move the focus
     * but report nothing.
     */
    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    //--------------------------------- Basic Operation ---------------------------------
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_untiyeditor_materiallist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (this.materialModelsJSON != null && this.materialModelsJSON.size() > 0) {
            switch (material_type) {
                case TARGET_TYPE_ACTION:
                    // Each bind parses a fresh entity from the element's JSON text, so changes
                    // made to that entity are not written back; focus changes only through the
                    // array in changeFocusType.
                    drawActionViewHolder(holder, position, JSON.parseObject(this.materialModelsJSON.get(position).toString(), ActionModelEntity.class));
                    break;
                case TARGET_TYPE_EMOJI:
                    drawEmojiViewHolder(holder, position, JSON.parseObject(this.materialModelsJSON.get(position).toString(), EmojiModelEntity.class));
                    break;
                // The prop and role codes bind nothing, leaving the row's views as inflated or as
                // last bound.
                case TARGET_TYPE_PROP:
                    break;
                case TARGET_TYPE_ROLE:
                    break;

            }
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty both count as zero rows.
        return (this.materialModelsJSON != null && this.materialModelsJSON.size() > 0) ? this.materialModelsJSON.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it identifies a slot rather than a particular
        // material.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    //--------------------------------- Assist Method ---------------------------------
    private void drawActionViewHolder(@NonNull ViewHolder viewHolder, int position, final UnityMaterialModel modelEntity) {
        if (viewHolder == null || modelEntity == null) {
            return;
        }
        try {
            // A failed cast, like any other exception while drawing, is caught below and only
            // printed, which can leave the row partly bound.
            final ActionModelEntity actionModelEntity = (ActionModelEntity) modelEntity;

            if (actionModelEntity != null) {
                final List<Entity_Image> imageResList = actionModelEntity.getImageList();
                if (imageResList != null && imageResList.size() > 0) {
                    // Only the first image in the entity's list is shown.
                    final Entity_Image imageRes = imageResList.get(0);
                    if (StringUtil.isLegalLink(imageRes.getImageUrl())) {
                        // The same drawable is shown while loading and when the load fails.
                        Glide.with(this.mCtx).load(imageRes.getImageUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.adaItem_unity_materialResImage);
                    } else {
                        // Clearing first cancels any load still pending for this recycled view,
                        // which could otherwise finish later and replace the fallback icon.
                        Glide.with(this.mCtx).clear(viewHolder.adaItem_unity_materialResImage);
                        viewHolder.adaItem_unity_materialResImage.setImageResource(R.drawable.icon_clublist_roleheadicon);
                    }
                } else {
                    Glide.with(this.mCtx).clear(viewHolder.adaItem_unity_materialResImage);
                    viewHolder.adaItem_unity_materialResImage.setImageResource(R.drawable.icon_clublist_roleheadicon);
                }


                // Focus changes only the image background.
                if (actionModelEntity.isOnFocus()) {
                    viewHolder.adaItem_unity_materialResImage.setBackgroundResource(R.drawable.bg_unity_material_item_onfocus);
                } else {
                    viewHolder.adaItem_unity_materialResImage.setBackgroundResource(R.drawable.bg_unity_material_item);
                }

                viewHolder.adaItem_unity_materialRes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // position is the one captured when this row was bound;
                            // changeFocusType redraws every row, so the listener is rebound with a
                            // fresh position each time.
                            listener.onItemSelected(position, TARGET_TYPE_ACTION, actionModelEntity);
                        }
                        // Runs whether or not a listener is set, so the tapped row is always
                        // highlighted.
                        changeFocusType(position, null);
                    }
                });

                // When titles are off the title view is GONE, so it takes no space in the row.
                if (isNeedText) {
                    viewHolder.adaItem_unity_materialTitle.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_unity_materialTitle.setText(actionModelEntity.getActionName());
                } else {
                    viewHolder.adaItem_unity_materialTitle.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawEmojiViewHolder(@NonNull ViewHolder viewHolder, int position, final UnityMaterialModel modelEntity) {
        if (viewHolder == null || modelEntity == null) {
            return;
        }
        try {
            // Follows the same steps as drawActionViewHolder, except that the title comes from
            // getContent and a tap reports TARGET_TYPE_EMOJI.
            final EmojiModelEntity emojiModelEntity = (EmojiModelEntity) modelEntity;

            if (emojiModelEntity != null) {
                final List<Entity_Image> imageResList = emojiModelEntity.getImageList();
                if (imageResList != null && imageResList.size() > 0) {
                    final Entity_Image imageRes = imageResList.get(0);
                    if (StringUtil.isLegalLink(imageRes.getImageUrl())) {
                        Glide.with(this.mCtx).load(imageRes.getImageUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.adaItem_unity_materialResImage);
                    } else {
                        viewHolder.adaItem_unity_materialResImage.setImageResource(R.drawable.icon_clublist_roleheadicon);
                    }
                } else {
                    viewHolder.adaItem_unity_materialResImage.setImageResource(R.drawable.icon_clublist_roleheadicon);
                }


                if (emojiModelEntity.isOnFocus()) {
                    viewHolder.adaItem_unity_materialResImage.setBackgroundResource(R.drawable.bg_unity_material_item_onfocus);
                } else {
                    viewHolder.adaItem_unity_materialResImage.setBackgroundResource(R.drawable.bg_unity_material_item);
                }

                viewHolder.adaItem_unity_materialRes.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onItemSelected(position, TARGET_TYPE_EMOJI, emojiModelEntity);
                    }
                    changeFocusType(position, null);
                });

                if (isNeedText) {
                    viewHolder.adaItem_unity_materialTitle.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_unity_materialTitle.setText(emojiModelEntity.getContent());
                } else {
                    viewHolder.adaItem_unity_materialTitle.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks only the element at onFocusPosition as focused and all others as unfocused, then
     * redraws every row. Example: with 3 elements and a tap on position 1, the keys become false,
     * true, false. Every element must be a JSONObject for the cast, and a position outside the
     * array leaves all of them false.
     */
    private void changeFocusType(final int onFocusPosition, final String onFocusObj) {
        for (int i = 0; i < this.materialModelsJSON.size(); i++) {
            JSONObject itemJSONItem = (JSONObject) this.materialModelsJSON.get(i);
            if (i == onFocusPosition) {
                itemJSONItem.put("onFocus", true);
            } else {
                itemJSONItem.put("onFocus", false);
            }
            this.materialModelsJSON.set(i, itemJSONItem);
        }
        // A full redraw is needed because both the previously focused row and the new one change
        // background.
        notifyDataSetChanged();
    }

    /**
     * Looks up the three views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout adaItem_unity_materialRes;
        private final AppCompatImageView adaItem_unity_materialResImage;
        private final AppCompatTextView adaItem_unity_materialTitle;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            adaItem_unity_materialRes = itemView.findViewById(R.id.adaItem_unity_materialRes);
            adaItem_unity_materialResImage = itemView.findViewById(R.id.adaItem_unity_materialResImage);
            adaItem_unity_materialTitle = itemView.findViewById(R.id.adaItem_unity_materialTitle);
        }

    }


}
