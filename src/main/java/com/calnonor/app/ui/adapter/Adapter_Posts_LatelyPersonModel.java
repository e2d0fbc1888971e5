/*
 * Shows recently used person models as cards with a marker, name, cover and proficiency levels.
 * setData marks each given entry as downloaded in place, then stores the post and question-file
 * link. The marker always has white text over a background drawn at alpha 61 of 255, about 24
 * percent opacity. A cover tap shows a toast when the post locks its own person model against
 * other users; otherwise it calls the listener and rebinds every row. Unlike the choice list,
 * there is no switch that disables tapping.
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

public class Adapter_Posts_LatelyPersonModel extends RecyclerView.Adapter<Adapter_Posts_LatelyPersonModel.PersonModelViewHolder> {
    private final Context mCtx;
    private List<Entity_PersonModel_ES> personModels;
    private Entity_PersonModel_ES temp;
    private OnItemSelectedListener listener;
    private Entity_Vlog posts;
    private String QuestionFileUrl;

    public Adapter_Posts_LatelyPersonModel(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * pList must not be null, because addAll throws on null. The loop sets isDownload to 1 on the
     * caller's own entry objects, and set writes the same object back at each index.
     */
    public void setData(List<Entity_PersonModel_ES> pList, Entity_Vlog posts, String QuestionFileUrl) {
        if (this.personModels == null) {
            this.personModels = new ArrayList<>();
        } else {
            this.personModels.clear();
        }
        this.personModels.addAll(pList);

        if (this.personModels != null && this.personModels.size() > 0) {
            for (int i = 0; i < this.personModels.size(); i++) {
                Entity_PersonModel_ES personModel_es = this.personModels.get(i);
                personModel_es.setIsDownload(1);
                this.personModels.set(i, personModel_es);
            }
        }

        this.posts = posts;
        this.QuestionFileUrl = QuestionFileUrl;

        notifyDataSetChanged();
    }

    @Override
    public PersonModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PersonModelViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_posts_personmodel, parent, false));
    }

    @Override
    public void onBindViewHolder(PersonModelViewHolder holder, int orientation) {
        final int position = orientation;

        if (this.personModels != null && this.personModels.size() > 0)
            dealWithViewHolder(holder, position, this.personModels.get(position));
    }

    @Override
    public int getItemCount() {
        return this.personModels != null && this.personModels.size() > 0 ? this.personModels.size() : 0;
    }

    /**
     * Sets isDownload to 1 on every entry whose id matches, including duplicates. It rebinds
     * whether or not any entry matches.
     */
    public void syncAuthStatus(long personModelId) {
        if (personModels != null && personModels.size() > 0) {
            for (int i = 0; i < personModels.size(); i++) {
                Entity_PersonModel_ES entityEs = personModels.get(i);
                if (entityEs.getPersonModelId() == personModelId) {
                    entityEs.setIsDownload(1);
                }
            }
        }
        notifyDataSetChanged();
    }

    private void dealWithViewHolder(PersonModelViewHolder mHolder, final int position, final Entity_PersonModel_ES pModel) {
        // A null entry leaves the row as it was bound before, since nothing is rebound.
        if (mHolder == null || pModel == null)
            return;

        try {
            mHolder.tv_model_marker.setText(""+pModel.getPersonModelModelType());
            mHolder.tv_model_marker.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int curveRadius = 5;
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),curveRadius); // The fifth parameter is the radius of the rounded corner
                }
            });

            mHolder.tv_model_marker.setTextColor(Color.parseColor("#FFFFFF"));

            mHolder.tv_model_marker.setClipToOutline(true);

            // The marker must have a background in the layout. Without one, getBackground returns
            // null, and the outer catch skips the rest of this row's binding.
            mHolder.tv_model_marker.getBackground().setAlpha(61);

            mHolder.adaItem_RolesChoose_roleName.setText(pModel.getPersonModelName());

            if (StringUtil.isLegalLink(pModel.getPersonModelCover34())) {
                Glide.with(mCtx)
                        .load(pModel.getPersonModelCover34())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(mHolder.adaItem_postsPersonModel_personCover);
            } else {
                mHolder.adaItem_postsPersonModel_personCover.setImageResource(R.drawable.item_empty_afb7c5);
            }

            // The role level shows whenever proficiency data exists. The CV level needs both a
            // positive level and positive experience. Each branch sets both views, so recycled
            // rows don't keep stale visibility.
            Entity_PersonModelProficiency entityItem = pModel.getUserOfPersonProficiencyResponse();
            if(entityItem != null) {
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
            // The id is compared using the entry read from personModels at tap time. The null
            // check on allowChangeScene runs before the comparison with 200. A blocked tap shows
            // the toast only: the listener is not called and nothing is rebound. When not blocked,
            // the bound entry goes to the listener and all rows are rebound.
            mHolder.adaItem_postsPersonModel_personCover.setOnClickListener(v -> {
                Entity_User user = VCApplication.getInstance().getUserEntity();
                if (posts != null && posts.getAllowChangeScene() != null &&
                        posts.getAllowChangeScene() == 200 &&
                        posts.getPersonModelId() == personModels.get(position).getPersonModelId() &&
                        posts.getUserId() != user.getUserId()) {
                    ToastUtil.toastShortMessage("楼主已禁用该角色");
                } else {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, pModel);
                    }
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the card's views once per inflated row and keeps them for every later bind of that
     * holder.
     */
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
