/*
 * Shows a row of event-type tokens, one icon per string. setData copies the tokens, keeps the role
 * head URL only when it is not blank, and stores the event entity that supplies the NPC avatar
 * URLs. Binding compares each token with "IMG", "ME", "NPC1", "NPC2", "NPC3" and "分支", and any
 * other string falls through to a default. For each case it makes one of five views visible and
 * hides the other four, loading head images with Glide where a URL is present. Clicking a row
 * passes its position and token to the registered listener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Add_EventType extends RecyclerView.Adapter {
    private List<String> list = new ArrayList<String>();
    private final Context mCtx;
    /**
     * Keeps the last non-blank URL passed to setData. A later null or blank URL leaves it
     * unchanged, so the "ME" avatar cannot be cleared through setData.
     */
    private String roleHeadUr;
    /**
     * May be null, in which case every NPC row shows the default head icon.
     */
    private Entity_EventMyMain eventMyMain;


    public Adapter_Modelling_Add_EventType(Context context) {
        this.mCtx = context;
    }


    /**
     * Replaces the token list in place; a null or empty list leaves it empty. notifyDataSetChanged
     * rebinds all rows with the new URL and entity.
     */
    public void setData(List<String> bean, String roleHeadUrl, Entity_EventMyMain eventMyMain){
        if (list == null){
            list = new ArrayList<>();
        }else {
            list.clear();
        }
        if (bean != null && bean.size()>0){
            list.addAll(bean);
        }

        if (StringUtil.isNotBlank(roleHeadUrl)){
            roleHeadUr = roleHeadUrl;
        }
        this.eventMyMain = eventMyMain;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_type, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size()>0){
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size(): 0;
    }


    /**
     * Matches tokens with case-sensitive equals in a fixed order, and the first match wins. An
     * unmatched token, such as "npc1" or "", reaches the final else branch and shows
     * item_tv_type_Name. A null token updates nothing, so a recycled holder keeps its earlier
     * views and click listener.
     */
    private void dealWithViewHolder(ContentHolder mHolder, final int position, final String person) {
        if (mHolder == null)
            return;

        if (person != null) {

            // Shows only the tourist image.
            if (person.equals("IMG")){

                mHolder.item_tv_type_Name.setVisibility(View.GONE);
                mHolder.item_add_event_user_Img.setVisibility(View.GONE);
                mHolder.item_tv_type_option.setVisibility(View.GONE);
                mHolder.item_add_event_npc_Img.setVisibility(View.GONE);
                mHolder.item_add_event_tourist_dImg.setVisibility(View.VISIBLE);
            }else if (person.equals("ME")){

                mHolder.item_tv_type_Name.setVisibility(View.GONE);
                mHolder.item_add_event_tourist_dImg.setVisibility(View.GONE);
                mHolder.item_add_event_npc_Img.setVisibility(View.GONE);
                mHolder.item_tv_type_option.setVisibility(View.GONE);
                // Glide loads only when roleHeadUr is non-blank. Otherwise nothing is set on the
                // user image, and it keeps whatever it showed from the layout or an earlier bind.
                // The NPC branches differ because they reset their image first.
                mHolder.item_add_event_user_Img.setVisibility(View.VISIBLE);

                if (StringUtil.isNotBlank(roleHeadUr)){
                    Glide.with(mCtx)
                            .load(roleHeadUr)
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(mHolder.item_add_event_user_Img);
                }
            }else if (person.equals("NPC1")){
                mHolder.item_tv_type_Name.setVisibility(View.GONE);
                mHolder.item_add_event_tourist_dImg.setVisibility(View.GONE);
                mHolder.item_add_event_npc_Img.setVisibility(View.VISIBLE);
                mHolder.item_tv_type_option.setVisibility(View.GONE);
                mHolder.item_add_event_user_Img.setVisibility(View.GONE);
                // Clearing cancels any pending Glide request into this recycled view, so a slow
                // load started for an earlier row cannot land here. Resetting to the default icon
                // means a blank URL shows the default head rather than a stale avatar. For
                // example, a holder bound as NPC1 with an avatar and then rebound as NPC2 with a
                // blank URL shows the default icon.
                Glide.with(mCtx).clear(mHolder.item_add_event_npc_Img);
                mHolder.item_add_event_npc_Img.setImageResource(R.drawable.icon_default_headicon);
                if (eventMyMain != null){
                    if (StringUtil.isNotBlank(eventMyMain.getNpcHeadUrl())){
                        Glide.with(mCtx)
                                .load(eventMyMain.getNpcHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(mHolder.item_add_event_npc_Img);
                    }
                }
            }else if (person.equals("NPC2")){
                mHolder.item_tv_type_Name.setVisibility(View.GONE);
                mHolder.item_add_event_tourist_dImg.setVisibility(View.GONE);
                mHolder.item_add_event_npc_Img.setVisibility(View.VISIBLE);
                mHolder.item_tv_type_option.setVisibility(View.GONE);
                mHolder.item_add_event_user_Img.setVisibility(View.GONE);
                // Same reset-then-load sequence as NPC1, reading getNpc2HeadUrl.
                Glide.with(mCtx).clear(mHolder.item_add_event_npc_Img);
                mHolder.item_add_event_npc_Img.setImageResource(R.drawable.icon_default_headicon);
                if (eventMyMain != null){
                    if (StringUtil.isNotBlank(eventMyMain.getNpc2HeadUrl())){
                        Glide.with(mCtx)
                                .load(eventMyMain.getNpc2HeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(mHolder.item_add_event_npc_Img);
                    }
                }
            }else if (person.equals("NPC3")){
                mHolder.item_tv_type_Name.setVisibility(View.GONE);
                mHolder.item_add_event_tourist_dImg.setVisibility(View.GONE);
                mHolder.item_add_event_npc_Img.setVisibility(View.VISIBLE);
                mHolder.item_tv_type_option.setVisibility(View.GONE);
                mHolder.item_add_event_user_Img.setVisibility(View.GONE);
                // Same sequence again, reading getNpc3HeadUrl.
                Glide.with(mCtx).clear(mHolder.item_add_event_npc_Img);
                mHolder.item_add_event_npc_Img.setImageResource(R.drawable.icon_default_headicon);
                if (eventMyMain != null){
                    if (StringUtil.isNotBlank(eventMyMain.getNpc3HeadUrl())){
                        Glide.with(mCtx)
                                .load(eventMyMain.getNpc3HeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(mHolder.item_add_event_npc_Img);
                    }
                }
            }else if (person.equals("分支")){

                // The "分支" token shows only item_tv_type_option.
                mHolder.item_add_event_tourist_dImg.setVisibility(View.GONE);
                mHolder.item_add_event_npc_Img.setVisibility(View.GONE);
                mHolder.item_add_event_user_Img.setVisibility(View.GONE);
                mHolder.item_tv_type_Name.setVisibility(View.GONE);
                mHolder.item_tv_type_option.setVisibility(View.VISIBLE);

            }else {

                // The default branch shows only item_tv_type_Name.
                mHolder.item_add_event_tourist_dImg.setVisibility(View.GONE);
                mHolder.item_add_event_npc_Img.setVisibility(View.GONE);
                mHolder.item_add_event_user_Img.setVisibility(View.GONE);
                mHolder.item_tv_type_option.setVisibility(View.GONE);

                mHolder.item_tv_type_Name.setVisibility(View.VISIBLE);
            }

            // A new listener is attached on every bind and captures the bind-time position and
            // token. Those values stay current because setData rebinds all rows. The listener
            // field is read at click time, so a listener set after binding still receives clicks.
            // The boolean that onItemSelected returns is ignored.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemSelected(position,person);
                    }
                }
            });

        }

    }


    /**
     * The two type views are AppCompatImageView despite their item_tv prefix. The three head views
     * are View_CustomRoundHeadView instances, and Glide loads images into them.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView item_tv_type_Name;
        private final View_CustomRoundHeadView item_add_event_user_Img;
        private final AppCompatImageView item_tv_type_option;
        private final View_CustomRoundHeadView item_add_event_tourist_dImg;
        private final View_CustomRoundHeadView item_add_event_npc_Img;


        public ContentHolder(View itemView) {
            super(itemView);
            item_tv_type_Name = itemView.findViewById(R.id.item_tv_type_Name);
            item_add_event_user_Img = itemView.findViewById(R.id.item_add_event_user_Img);
            item_tv_type_option = itemView.findViewById(R.id.item_tv_type_option);
            item_add_event_tourist_dImg = itemView.findViewById(R.id.item_add_event_tourist_dImg);
            item_add_event_npc_Img = itemView.findViewById(R.id.item_add_event_npc_Img);
        }

    }


    private OnItemFocusListener listener;

    /**
     * Replaces any earlier listener; passing null stops click reports.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Receives the clicked position and its token string as data.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object data);
    }
}
