/*
 * Binds a list of person-model entries into tappable cards, each showing a type marker, a name, a
 * cover image and, when present, proficiency levels. setData copies the entries into the adapter's
 * own list and stores the post and question-file link that the tap handler reads later.
 * setEnableChange switches tapping on or off. A cover tap either shows a toast and stops, when the
 * post locks its own person model for other users and a valid question link is set, or hands the
 * position and entry to the registered listener and rebinds every row.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.levelstyle.BaseLevelStyleView;
import com.calnonor.app.ui.view.levelstyle.CVLevelStyleView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Posts_ChoicePersonModel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created on the first setData call, then cleared and refilled on each later call. Adding to
     * or removing from the caller's list does not change the rows, but the entry objects are
     * shared, so flag changes made by syncAuthStatus reach the caller's entries too.
     */
    private List<Entity_PersonModel_ES> entity_personModel_esList;
    private Entity_Vlog posts;
    private final Context mContext;
    private String QuestionFileUrl;
    /**
     * True by default. While false, a cover tap does nothing at all: no toast, no listener call
     * and no rebind.
     */
    private boolean enableChange = true;
    private OnItemSelectedListener listener;
    private final int TYPE_MODEL = 0;
    private final int TYPE_MODEL_SHOW = 1;

    public Adapter_Posts_ChoicePersonModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The given list must not be null, because ArrayList.addAll throws on null. The post and link
     * may be null; a null post simply never locks a model.
     */
    public void setData(List<Entity_PersonModel_ES> entity_personModelList, Entity_Vlog posts, String QuestionFileUrl) {
        if (entity_personModel_esList == null) {
            entity_personModel_esList = new ArrayList<>();
        } else {
            entity_personModel_esList.clear();
        }
        entity_personModel_esList.addAll(entity_personModelList);
        this.posts = posts;
        this.QuestionFileUrl = QuestionFileUrl;

        notifyDataSetChanged();
    }

    /**
     * The tap handler reads this field when the tap happens, so the new value also applies to rows
     * that are already bound.
     */
    public void setEnableChange(boolean enableChange) {
        this.enableChange = enableChange;
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PersonModelViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.adapter_interaction_personmodel_selection, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int orientation) {
        final int position = orientation;

        // The guard matches getItemCount, which is 0 for a null or empty list. The cast holds
        // because onCreateViewHolder only ever creates PersonModelViewHolder.
        if (this.entity_personModel_esList != null && this.entity_personModel_esList.size() > 0)
            dealWithViewHolder(((PersonModelViewHolder) holder), position, this.entity_personModel_esList.get(position));
    }

    /**
     * Any exception thrown while binding is printed, and the remaining steps for that row are
     * skipped.
     */
    private void dealWithViewHolder(PersonModelViewHolder mHolder, final int position, final Entity_PersonModel_ES es) {
        if (mHolder == null)
            return;

        try {
            // parseColor accepts "#RRGGBB" or "#AARRGGBB"; any other or null value leaves the
            // marker transparent, and the name, cover, levels and click handler are still bound.
            try {
                mHolder.tv_model_marker.setBackgroundColor(Color.parseColor(es.getPersonModelModelTypeColor()));
            } catch (Exception e) {
                mHolder.tv_model_marker.setBackgroundColor(Color.TRANSPARENT);
            }
            mHolder.tv_model_marker.setText(""+es.getPersonModelModelType());
            // Rounds the marker's corners with a 5-pixel radius. The shape only clips the view
            // because setClipToOutline(true) is set a few steps below.
            mHolder.tv_model_marker.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int curveRadius = 5;
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),curveRadius); // The fifth parameter is the radius of the rounded corner
                }
            });

            // The "官方" type gets black text and every other type, a null one included, gets white.
            if("官方".equals(es.getPersonModelModelType())){
                mHolder.tv_model_marker.setTextColor(Color.parseColor("#000000"));
            }else{
                mHolder.tv_model_marker.setTextColor(Color.parseColor("#FFFFFF"));
            }

            mHolder.tv_model_marker.setClipToOutline(true);

            mHolder.adaItem_RolesChoose_roleName.setText(es.getPersonModelName());

            // A link that passes StringUtil.isLegalLink is loaded by Glide, which shows the empty
            // drawable while loading and on failure. Any other link sets the empty drawable
            // directly, replacing whatever image a recycled row held.
            if (StringUtil.isLegalLink(es.getPersonModelCover34())) {
                Glide.with(mContext)
                        .load(es.getPersonModelCover34())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(mHolder.adaItem_postsPersonModel_personCover);
            } else {
                mHolder.adaItem_postsPersonModel_personCover.setImageResource(R.drawable.item_empty_afb7c5);
            }

            // The role level shows whenever proficiency data exists. The CV level shows only when
            // both its level and its experience are positive; for example, level 3 with experience
            // 0 stays hidden. Each branch sets both views' visibility, so a recycled holder never
            // keeps the previous row's state.
            Entity_PersonModelProficiency entityItem = es.getUserOfPersonProficiencyResponse();
            if (entityItem != null) {
                mHolder.adaItem_postsPersonModel_roleLevel.setVisibility(View.VISIBLE);
                mHolder.adaItem_postsPersonModel_roleLevel.setLevelCount("", entityItem.getLevel());

                if (entityItem.getCvLevel() > 0 && entityItem.getCvLevelExp() > 0) {
                    mHolder.adaItem_postsPersonModel_cvLevel.setVisibility(View.VISIBLE);
                    mHolder.adaItem_postsPersonModel_cvLevel.setLevelCount(entityItem.getCvLevel());
                } else {
                    mHolder.adaItem_postsPersonModel_cvLevel.setVisibility(View.GONE);
                }
            } else {
                mHolder.adaItem_postsPersonModel_roleLevel.setVisibility(View.GONE);
                mHolder.adaItem_postsPersonModel_cvLevel.setVisibility(View.GONE);
            }

            // The entry and position are captured at bind time, while posts, QuestionFileUrl and
            // listener are read from the fields at tap time.
            mHolder.adaItem_postsPersonModel_personCover.setOnClickListener(v -> {
                if (enableChange) {
                    Entity_User user = VCApplication.getInstance().getUserEntity();
                    // Example: allowChangeScene is 200, the post's person model id is 7, the
                    // tapped entry's id is 7, and the viewer is not the post's user. The tap is
                    // then blocked if the link is valid. Tapping an entry with id 8 instead goes
                    // on to the listener.
                    if (posts != null &&
                            posts.getAllowChangeScene() == 200 &&
                            posts.getPersonModelId() == es.getPersonModelId()
                            && posts.getUserId() != user.getUserId()) {
                        // The role stays locked only when a valid question file link is set
                        if (QuestionFileUrl != null && StringUtil.isLegalLink(QuestionFileUrl)) {
                            ToastUtil.toastShortMessage("楼主已禁用该角色");
                            return;
                        }
                    }
                    if (listener != null) {
                        listener.onItemSelected(position, 0, es);
                    }
                    // Every row is rebound after the listener runs, so any change it makes to the
                    // shared entries is displayed.
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets isDownload to 1 on every entry with the given id, including duplicates. It rebinds even
     * when no entry matches.
     */
    public void syncAuthStatus(long personModelId) {
        if (entity_personModel_esList != null && entity_personModel_esList.size() > 0) {
            for (int i = 0; i < entity_personModel_esList.size(); i++) {
                Entity_PersonModel_ES entityEs = entity_personModel_esList.get(i);
                if (entityEs.getPersonModelId() == personModelId) {
                    entityEs.setIsDownload(1);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.entity_personModel_esList != null && this.entity_personModel_esList.size() > 0 ?
                this.entity_personModel_esList.size() : 0;
    }

    /**
     * The id is the row's position, so ids follow places in the list rather than particular
     * entries.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class PersonModelViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_postsPersonModel_personCover;
        private final BaseLevelStyleView adaItem_postsPersonModel_roleLevel;
        private final CVLevelStyleView adaItem_postsPersonModel_cvLevel;
        private final AppCompatTextView adaItem_RolesChoose_roleName,tv_model_marker;

        public PersonModelViewHolder(View itemView) {
            super(itemView);

            adaItem_postsPersonModel_personCover = itemView.findViewById(R.id.adaItem_postsPersonModel_personCover);
            adaItem_postsPersonModel_roleLevel = itemView.findViewById(R.id.adaItem_postsPersonModel_roleLevel);
            adaItem_postsPersonModel_cvLevel = itemView.findViewById(R.id.adaItem_postsPersonModel_cvLevel);
            adaItem_RolesChoose_roleName = itemView.findViewById(R.id.adaItem_RolesChoose_roleName);

            tv_model_marker = itemView.findViewById(R.id.tv_model_marker);
        }
    }
}
