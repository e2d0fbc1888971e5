/*
 * Shows a list of person models as tappable rows, each with a cover image, a name and a coloured
 * type marker. Callers fill it through setData, which stores the list, the post and a URL and then
 * redraws every row. Tapping a cover passes the row to the listener from setSelectedListener,
 * unless the post blocks the change for the current user; in that case a toast is shown instead.
 * setEnableChange turns all taps on or off. syncAuthStatus marks rows with a matching id as
 * downloaded and redraws.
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
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

public class Adapter_Posts_PersonModel extends RecyclerView.Adapter<Adapter_Posts_PersonModel.ViewHolder>{
    /**
     * Stored as given by setData, not copied, so later changes the caller makes to this list
     * appear at the next redraw.
     */
    private List<Entity_PersonModel_ES> personModels;//需要展示的数据

    private final Context mCtx;

    private OnItemSelectedListener listener;

    /**
     * Post whose rules decide whether a tap is refused; when it is null, every tap goes through to
     * the listener.
     */
    private Entity_Vlog posts;

    private Entity_PersonModel_ES temp;

    /**
     * Read when a tap happens: while false, tapping a cover does nothing at all. Starts as true.
     */
    private boolean enableChange = true;

    /**
     * Only checked for being a legal link; a tap is refused only when it is non-null and passes
     * StringUtil.isLegalLink.
     */
    private String QuestionFileUrl;//楼主禁用角色

    public Adapter_Posts_PersonModel(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * All three values replace the previous ones. A null or empty list gives zero rows.
     */
    public void setData(List<Entity_PersonModel_ES> entity_personModelList, Entity_Vlog posts,String QuestionFileUrl) {
        this.personModels = entity_personModelList;
        this.posts = posts;
        this.QuestionFileUrl=QuestionFileUrl;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, though the click handlers already read the flag at tap time.
     */
    public void setEnableChange(boolean enableChange) {
        this.enableChange = enableChange;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Adapter_Posts_PersonModel.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Adapter_Posts_PersonModel.ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_interaction_personmodel_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Posts_PersonModel.ViewHolder holder, int position) {
        // getItemCount already returns 0 for a null or empty list, so this guard only matters if a
        // bind arrives while the list is in that state.
        if (personModels != null && personModels.size() > 0)
            dealWithViewHolder(holder, position, personModels.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        return personModels != null && personModels.size() > 0 ? personModels.size() : 0;
    }

    /**
     * 同步授权信息
     * @param personModelId
     */
    public void syncAuthStatus(long personModelId){
        // Every row with the id is marked, so duplicate ids are all updated. The redraw runs even
        // when nothing matched or the list is null.
        if(personModels != null && personModels.size() > 0){
            for(int index=0;index < personModels.size();index++){
                Entity_PersonModel_ES personModel = personModels.get(index);
                if(personModel.getPersonModelId() == personModelId){
                    personModel.setIsDownload(1);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Binds one row. Anything thrown here is caught, and binding stops at that step. A type
     * colour that parseColor rejects leaves the marker transparent and binding goes on.
     */
    private void dealWithViewHolder(Adapter_Posts_PersonModel.ViewHolder viewHolder, int position, Entity_PersonModel_ES person) {
        try {

            try {
                viewHolder.tv_model_marker.setBackgroundColor(Color.parseColor(person.getPersonModelModelTypeColor()));
            } catch (Exception e) {
                viewHolder.tv_model_marker.setBackgroundColor(Color.TRANSPARENT);
            }
            // Concatenating with an empty string turns a null type into the text "null" rather
            // than throwing.
            viewHolder.tv_model_marker.setText( person.getPersonModelModelType()+"");

            // Rounds the marker's corners with a 5-pixel radius. This only changes the drawing
            // because clipping to the outline is switched on below.
            viewHolder.tv_model_marker.setOutlineProvider( new ViewOutlineProvider()
            {
                @Override
                public void getOutline(View view, Outline outline)
                {
                    // 实现圆角大小和形状(这里是矩形)
                    outline.setRoundRect( 0 , 0 , view.getWidth() , view.getHeight() , 5.0f);
                }
            });

            // Only the type "官方" gets black text; every other type, including null, gets white.
            if("官方".equals(person.getPersonModelModelType())){
                viewHolder.tv_model_marker.setTextColor(Color.parseColor("#000000"));
            }else {
                viewHolder.tv_model_marker.setTextColor(Color.parseColor("#FFFFFF"));
            }

            viewHolder.tv_model_marker.setClipToOutline(true);

            viewHolder.adaItem_RolesChoose_roleName.setText(person.getPersonModelName());
            // A missing or illegal link shows the empty drawable directly. Glide uses the same
            // drawable while loading and on error, so all three cases look alike.
            if (StringUtil.isLegalLink(person.getPersonModelCover34()))
                Glide.with(mCtx)
                        .load(person.getPersonModelCover34())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(viewHolder.adaItem_postsPersonModel_personCover);
            else
                viewHolder.adaItem_postsPersonModel_personCover.setImageResource(R.drawable.item_empty_afb7c5);

            // The handler keeps the position from this bind and reads the row from the list again
            // when tapped.
            viewHolder.adaItem_postsPersonModel_personCover.setOnClickListener(v -> {
                if(enableChange){
                    //取到当前登录人信息
                    Entity_User tempUser = VCApplication.getInstance().getUserEntity();

                    // A tap is refused only if all of these hold: the post exists, its
                    // allowChangeScene is 200, this row's id equals the post's person model id,
                    // the user is not the post's author, and the stored URL is a legal link. For
                    // example, a non-author tapping the post's own model when the URL is legal
                    // gets the toast. In every other case the tap falls through to the listener.
                    if(posts != null && posts.getAllowChangeScene() == 200 && posts.getPersonModelId() == personModels.get(position).getPersonModelId()){//楼主规定不能更换话题,同时楼主没有切换角色
                        if(posts.getUserId() != tempUser.getUserId()){//不是楼主
                            if(QuestionFileUrl != null && StringUtil.isLegalLink(QuestionFileUrl)){
                                ToastUtil.toastShortMessage("楼主已禁用该角色");
                                return;
                            }
                        }

                    }
                    // Type 0 marks a selection made by tapping.
                    if (listener != null) listener.onItemSelected(position, 0, personModels.get(position));
                    // Redraws all rows so any state the listener changed shows at once.
                    notifyDataSetChanged();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Looks up the three views once for each inflated row, so binding does no further findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_postsPersonModel_personCover;
        private final AppCompatTextView adaItem_RolesChoose_roleName;
        private final AppCompatTextView tv_model_marker;//模型标注

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_postsPersonModel_personCover = itemView.findViewById(R.id.adaItem_postsPersonModel_personCover);
            adaItem_RolesChoose_roleName = itemView.findViewById(R.id.adaItem_RolesChoose_roleName);
            tv_model_marker = itemView.findViewById(R.id.tv_model_marker);
        }
    }

    /**
     * Read when a tap happens, so setting it after binding still affects rows that are already
     * bound.
     */
    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
