/*
 * Shows a list of person models in a RecyclerView, one card per model followed by one extra footer
 * row, and reports taps on a card's cover to an OnItemSelectedListener. setData copies the models
 * and also keeps a post and a question file URL, which the tap handler uses to refuse some
 * selections with a toast; setEnableChange switches all taps off or on. Every data change ends in
 * notifyDataSetChanged, so each row is rebound from the current list, and syncAuthStatus edits the
 * held entries in place before doing the same. Binding relies on getItemCount and getItemViewType
 * agreeing that the row at index personModels.size() is the footer.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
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

public class Adapter_Subject_Model extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final private Context mContext;
    /**
     * Adapter-owned list filled by setData; it stays null until the first setData call, and
     * getItemCount treats that as zero rows.
     */
    private List<Entity_PersonModel_ES> personModels;
    /**
     * Post checked by the cover tap handler; when it is null the refusal check is skipped.
     */
    private Entity_Vlog posts;
    /**
     * The refusal in the tap handler applies only when this is non-null and accepted by
     * StringUtil.isLegalLink.
     */
    private String QuestionFileUrl;
    /**
     * When false, cover taps do nothing; the handler reads it at tap time, not at bind time.
     */
    private boolean enableChange = true;

    private OnItemSelectedListener listener;

    /**
     * View type of the single trailing footer row, bound to ModelViewHolder.
     */
    private final int TYPE_MODEL = 0;
    /**
     * View type of every model card, bound to ViewHolder.
     */
    private final int TYPE_MODEL_SHOW = 1;

    public Adapter_Subject_Model(Context context) {
        mContext = context;
    }
    /**
     * Replaces the held models with the entries of the given list, which must be non-null; the
     * caller's list object itself is not kept, so later adds or removes on it do not reach the
     * adapter. The post and URL are replaced even when null.
     */
    public void setData(List<Entity_PersonModel_ES> entity_personModelList,Entity_Vlog posts,String QuestionFileUrl) {
        if (personModels == null) {
            personModels = new ArrayList<>();
        } else
            personModels.clear();
        personModels.addAll(entity_personModelList);
        this.posts = posts;
        this.QuestionFileUrl=QuestionFileUrl;
        notifyDataSetChanged();
    }
    /**
     * The tap handler reads the flag when a tap happens; notifyDataSetChanged also rebinds every
     * row.
     */
    public void setEnableChange(boolean enableChange) {
        this.enableChange = enableChange;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Card rows use the card layout and ViewHolder; every other type, here only the footer,
        // gets smart_footer_view with the empty ModelViewHolder.
        if(viewType==TYPE_MODEL_SHOW){
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_posts_personmodel, parent, false);
            return new ViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return new ModelViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only card rows are bound; the footer needs no data and its branch just casts the holder.
        if(getItemViewType(position) == TYPE_MODEL_SHOW){
            ViewHolder modelViewHolder = (ViewHolder) holder;
            // Any exception while binding is printed and swallowed, so a row can be left partly
            // bound instead of crashing the list.
            try {
                // String concatenation turns the model type into text whatever its type, and a
                // null reference prints as the word null.
                modelViewHolder.tv_model_marker.setText(""+personModels.get(position).getPersonModelModelType());
                // The outline is a rectangle with 5 pixel rounded corners sized from the view;
                // together with setClipToOutline below it rounds the marker's corners.
                modelViewHolder.tv_model_marker.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        //view裁剪圆角
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 5f);
                    }
                });
                modelViewHolder.tv_model_marker.setTextColor(Color.parseColor("#FFFFFF"));
                modelViewHolder.tv_model_marker.setClipToOutline(true);
                // Alpha runs from 0 to 255, so 61 leaves the marker background about a quarter
                // opaque while the white text stays fully visible.
                modelViewHolder.tv_model_marker.getBackground().setAlpha(61);

                modelViewHolder.adaItem_RolesChoose_roleName.setText(personModels.get(position).getPersonModelName());
                // Glide loads the cover only for a URL that StringUtil.isLegalLink accepts;
                // otherwise the placeholder drawable is set directly.
                if (StringUtil.isLegalLink(personModels.get(position).getPersonModelCover34())) {
                    Glide.with(mContext)
                            .load(personModels.get(position).getPersonModelCover34())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(modelViewHolder.adaItem_postsPersonModel_personCover);
                } else
                    modelViewHolder.adaItem_postsPersonModel_personCover.setImageResource(R.drawable.item_empty_afb7c5);
                // Without proficiency data both level views are hidden. With it the role level is
                // shown, and the CV level only when both getCvLevel and getCvLevelExp are above
                // zero: level 3 with 0 experience stays hidden, level 3 with 10 experience is
                // shown.
                Entity_PersonModelProficiency userOfPersonProficiencyResponse = personModels.get(position).getUserOfPersonProficiencyResponse();
                if (userOfPersonProficiencyResponse != null) {
                    modelViewHolder.adaItem_postsPersonModel_roleLevel.setVisibility(View.VISIBLE);
                    modelViewHolder.adaItem_postsPersonModel_roleLevel.setLevelCount("", userOfPersonProficiencyResponse.getLevel());
                    if (userOfPersonProficiencyResponse.getCvLevel() > 0 && userOfPersonProficiencyResponse.getCvLevelExp() > 0) {
                        modelViewHolder.adaItem_postsPersonModel_cvLevel.setVisibility(View.VISIBLE);
                        modelViewHolder.adaItem_postsPersonModel_cvLevel.setLevelCount(userOfPersonProficiencyResponse.getCvLevel());
                    } else {
                        modelViewHolder.adaItem_postsPersonModel_cvLevel.setVisibility(View.GONE);
                    }
                } else {
                    modelViewHolder.adaItem_postsPersonModel_roleLevel.setVisibility(View.GONE);
                    modelViewHolder.adaItem_postsPersonModel_cvLevel.setVisibility(View.GONE);
                }

                // position is captured at bind time; the notifyDataSetChanged at the end of the
                // handler rebinds every row, which replaces these handlers.
                modelViewHolder.adaItem_postsPersonModel_personCover.setOnClickListener(view -> {
                    if (!enableChange) return;
                    Entity_User user = VCApplication.getInstance().getUserEntity();

                    // The tap is refused with a toast only when all of these hold: a post is set,
                    // its getAllowChangeScene is 200, its person model is this row's model, its
                    // author differs from the logged-in user, and QuestionFileUrl passes
                    // isLegalLink. The user is only dereferenced after the first three checks
                    // pass.
                    if (posts != null && posts.getAllowChangeScene() == 200 && posts.getPersonModelId() == personModels.get(position).getPersonModelId() && posts.getUserId() != user.getUserId()) {
                        if(QuestionFileUrl!=null&&StringUtil.isLegalLink(QuestionFileUrl)){
                            ToastUtil.toastShortMessage("楼主已禁用该角色");
                            return;
                        }
                    }

                    // The listener receives the row index, 0 as its second argument, and the
                    // model; without a listener the tap still triggers a rebind.
                    if (listener != null) listener.onItemSelected(position, 0, personModels.get(position));
                    notifyDataSetChanged();
                });

            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            ModelViewHolder modelShowViewHolder = (ModelViewHolder) holder;
        }
    }

    /**
     * Sets isDownload to 1 on every held model whose id matches, so duplicates with that id are
     * all updated; entries change in place and the list is rebound even when nothing matched or
     * the list is null.
     */
    public void syncAuthStatus(long personModelId) {
        if (personModels != null && personModels.size() > 0) {
            for (int i = 0; i < personModels.size(); i++) {
                Entity_PersonModel_ES entity_personModel_es = personModels.get(i);
                if (entity_personModel_es.getPersonModelId() == personModelId) {
                    entity_personModel_es.setIsDownload(1);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row per model plus the footer: 3 models give 4 rows with the footer at index 3,
        // while an empty or never-set list gives 0 rows and no footer.
        return (personModels != null && personModels.size() > 0) ? (personModels.size()+1) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only asked for positions below getItemCount, which is 0 while personModels is null, so
        // the list is non-null here.
        if(position==personModels.size()){
            return TYPE_MODEL;
        }else{
            return TYPE_MODEL_SHOW;
        }
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow rows rather than models.
        return position;
    }


    /**
     * Holds the views of one model card, looked up once per inflated card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_postsPersonModel_personCover;
        private final BaseLevelStyleView adaItem_postsPersonModel_roleLevel;
        private final CVLevelStyleView adaItem_postsPersonModel_cvLevel;
        private final AppCompatTextView adaItem_RolesChoose_roleName,tv_model_marker;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_postsPersonModel_personCover = itemView.findViewById(R.id.adaItem_postsPersonModel_personCover);
            adaItem_postsPersonModel_roleLevel = itemView.findViewById(R.id.adaItem_postsPersonModel_roleLevel);
            adaItem_postsPersonModel_cvLevel = itemView.findViewById(R.id.adaItem_postsPersonModel_cvLevel);
            adaItem_RolesChoose_roleName = itemView.findViewById(R.id.adaItem_RolesChoose_roleName);
            tv_model_marker = itemView.findViewById(R.id.tv_model_marker);
        }
    }

    /**
     * Holder for the footer row; it keeps no view references.
     */
    public class ModelViewHolder extends RecyclerView.ViewHolder {

        public ModelViewHolder(View itemView) {
            super(itemView);
        }
    }

}
