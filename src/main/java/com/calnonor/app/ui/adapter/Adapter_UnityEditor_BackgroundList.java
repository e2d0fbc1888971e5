/*
 * Shows environment models in a RecyclerView either as image thumbnails or as colour swatches,
 * with the mode fixed by the constructor and reported as the view type for every row. setData
 * copies the caller's list and, in colour mode, puts a palette entry first. Binding loads the
 * picture or colour and marks the focused item. A click reports the item to the listener, then
 * moves focus to that row alone and redraws the whole list.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.unityscript.Entity_EnvModel;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表 : 支持两种类型的列表显示
 **/
public class Adapter_UnityEditor_BackgroundList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 图片类型的列表
    public static final int TARGET_TYPE_BACKGROUND = 0x0001;
    // 颜色类型的列表
    public static final int TARGET_TYPE_COLOR = 0x0002;

    private final Context mCtx;
    private final boolean isNeedText = false;
    /**
     * Adapter-owned copy filled by setData; it stays null until the first non-empty setData, and
     * every method treats null and empty alike as zero rows.
     */
    private List<Entity_EnvModel> entities = null;
    private OnItemSelectedListener listener;
    /**
     * 背景资源的种类 , 默认的是图片资源
     */
    private int background_type = TARGET_TYPE_BACKGROUND;

    /**
     * backgroundType should be TARGET_TYPE_BACKGROUND or TARGET_TYPE_COLOR; it selects the layout,
     * holder class and binder for all rows.
     */
    public Adapter_UnityEditor_BackgroundList(Context mCtx, int backgroundType) {
        this.mCtx = mCtx;
        this.background_type = backgroundType;
    }

    public void setData(List<Entity_EnvModel> entities) {
        // A null or empty argument is ignored, so the previous rows stay and no refresh happens;
        // otherwise the old contents are replaced, not appended to.
        if (entities != null && entities.size() > 0) {
            if (this.entities == null) {
                this.entities = new ArrayList<>();
            } else {
                this.entities.clear();
            }

            // In colour mode the sentinel goes first, so three colours become four rows with the
            // palette at position 0 and the caller's items shifted by one; its id -1 and name
            // TOTAL are the pair dealWithColorViewHolder checks.
            if (background_type == TARGET_TYPE_COLOR) {
                // 多一个添加颜色的入口
                Entity_EnvModel e = new Entity_EnvModel();
                e.setEnvModelId(-1L);
                e.setEnvName("TOTAL");
                this.entities.add(e);
            }
            this.entities.addAll(entities);
            notifyDataSetChanged();
        }
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is always background_type, so only one of these cases runs for a given
        // adapter.
        switch (viewType) {
            case TARGET_TYPE_BACKGROUND:
                return new ImageViewHolder(LayoutInflater.from(mCtx).inflate(
                        R.layout.adapter_unityeditor_backgroundlist, parent, false));
            case TARGET_TYPE_COLOR:
                return new ColorViewHolder(LayoutInflater.from(mCtx).inflate(
                        R.layout.adapter_unityeditor_colorlist, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (entities != null && entities.size() > 0) {
            switch (background_type) {
                case TARGET_TYPE_BACKGROUND:
                    // The casts hold because onCreateViewHolder built the holder from the same
                    // background_type.
                    dealWithImageViewHolder(((ImageViewHolder) holder), position, entities.get(position));
                    break;
                case TARGET_TYPE_COLOR:
                    dealWithColorViewHolder(((ColorViewHolder) holder), position, entities.get(position));
                    break;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        if (entities != null && entities.size() > 0) {
            return entities.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the constructor's mode, which keeps onCreateViewHolder and
        // onBindViewHolder on the same holder class.
        return background_type;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_unity_background_container;
        private final View_SimpleRoundImageView adaItem_unity_background_SRIV;

        public ImageViewHolder(View itemView) {
            super(itemView);
            adaItem_unity_background_container = itemView.findViewById(R.id.adaItem_unity_background_container);
            adaItem_unity_background_SRIV = itemView.findViewById(R.id.adaItem_unity_background_SRIV);
        }
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView adaItem_unity_background_CRHV;
        public ColorViewHolder(View itemView) {
            super(itemView);
            adaItem_unity_background_CRHV = itemView.findViewById(R.id.adaItem_unity_background_CRHV);
        }
    }

    private void dealWithImageViewHolder(ImageViewHolder imageViewHolder, final int position,
                                         final Entity_EnvModel modelEntity) {
        if (imageViewHolder == null || modelEntity == null) {
            return;
        }
        try {
            String linkStr = "";
            // 图片资源
            List<Entity_Image> imageList = modelEntity.getImageList();
            // The loop does not break, so the last image with type 20 wins; if none has that type,
            // or its URL is blank, the first image's URL is used. Example: types 10, 20, 20 pick
            // the third URL.
            if (imageList != null && imageList.size() > 0) {
                for (Entity_Image tempImageEntity : imageList) {
                    int imageType = tempImageEntity.getImageType();
                    switch (imageType) {
                        case 20:
                            linkStr = tempImageEntity.getImageUrl();
                            break;
                    }
                }

                if (StringUtil.isBlank(linkStr)) {
                    linkStr = imageList.get(0).getImageUrl();
                }
            }

            // Anything StringUtil rejects as a link, including the empty default when there are no
            // images, shows the placeholder directly instead of going through Glide.
            if (StringUtil.isLegalLink(linkStr)) {
                Glide.with(mCtx).load(linkStr)
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(imageViewHolder.adaItem_unity_background_SRIV);
            } else {
                imageViewHolder.adaItem_unity_background_SRIV.setImageResource(R.drawable.item_empty_afb7c5);
            }

            // Rows are rebound after every focus change, so both branches set the background to
            // clear a reused holder's old highlight.
            if (modelEntity.isOnFocus()) {
                imageViewHolder.adaItem_unity_background_container.setBackgroundResource(R.drawable.bg_item_radio_theme_8dp);
            } else {
                imageViewHolder.adaItem_unity_background_container.setBackgroundResource(R.color.default_color_transparent);
            }
            imageViewHolder.adaItem_unity_background_SRIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the one captured at bind time; because changeOnFocusType
                        // refreshes the whole list, each holder is rebound with its current
                        // position.
                        listener.onItemSelected(position, 10, modelEntity);
                    }
                    changeOnFocusType(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dealWithColorViewHolder(ColorViewHolder colorViewHolder, final int position, final Entity_EnvModel sceneModelEntity) {
        if (colorViewHolder == null || sceneModelEntity == null) {
            return;
        }
        try {
            // 颜色
            if ("TOTAL".equals(sceneModelEntity.getEnvName()) && sceneModelEntity.getEnvModelId() == -1L) {
                // 加载调色板图片
                colorViewHolder.adaItem_unity_background_CRHV.setImageResource(R.drawable.img_bgresource_colorplate);
                // The palette entry never shows a focus border, even when changeOnFocusType has
                // marked it focused after a click.
                colorViewHolder.adaItem_unity_background_CRHV.setBorderWidth(DisplayUtil.dip2px(mCtx, 0));
            } else {
                // getColorValue must be a string Color.parseColor accepts, such as #RRGGBB; if it
                // throws, the catch below prints the trace and this bind attaches no click
                // listener.
                colorViewHolder.adaItem_unity_background_CRHV.setImageDrawable(new ColorDrawable(
                        Color.parseColor(sceneModelEntity.getColorValue()))
                );
                // 是否在焦点上
                if (sceneModelEntity.isOnFocus()) {
                    colorViewHolder.adaItem_unity_background_CRHV.setBorderWidth(DisplayUtil.dip2px(mCtx, 2));
                } else {
                    colorViewHolder.adaItem_unity_background_CRHV.setBorderWidth(DisplayUtil.dip2px(mCtx, 0));
                }
            }
            colorViewHolder.adaItem_unity_background_CRHV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The second argument is 20 here and 10 for image rows, so the listener
                        // can tell colour clicks from image clicks.
                        listener.onItemSelected(position, 20, sceneModelEntity);
                    }
                    changeOnFocusType(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 改变整个数据集的焦点, 保证只要一个焦点
    private void changeOnFocusType(final int position) {
        // Exactly one row ends focused, the clicked one; the models changed are the caller's own
        // objects, since setData's addAll copies references.
        if (entities != null && entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                Entity_EnvModel tempEntity = entities.get(i);
                tempEntity.setOnFocus(i == position ? true : false);
                entities.set(i, tempEntity);
            }
            notifyDataSetChanged();
        }
    }

    // 移除所有焦点
    public void clearFocus() {
        // Leaves no row focused and redraws; does nothing when there are no rows.
        if (entities != null && entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                Entity_EnvModel tempEntity = entities.get(i);
                tempEntity.setOnFocus(false);
                entities.set(i, tempEntity);
            }
            notifyDataSetChanged();
        }
    }

}
