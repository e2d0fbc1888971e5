/*
 * Shows a list of Entity_Vlog items as rows, and reports row clicks to a listener set through
 * setSelectedListener. Each row carries a cover image, the poster's nickname and head image, a
 * ViewFlipper of bullet-chat lines and a chip-style list of subjects. setData copies the caller's
 * items into the adapter's own list and forces a full rebind; dealWithViewHolder then fills each
 * row. For the bullet chat, getScriptBulletViews parses the dialogue JSON of the vlog and of each
 * entry in its script video list with fastjson, inflating one text view per parsed line. The
 * ViewHolder installs the ChipsLayoutManager on its subject list once, when the row is created.
 */
package com.calnonor.app.ui.piascript.mycenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.unityscript.GroupScriptItemEntity;
import com.calnonor.app.datamodel.unityscript.ItemScriptEntity;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_Subject_LabelItem;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_My_Vlog_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used to inflate rows and bullet views, as the Glide lifecycle owner, and to build the
     * subject adapter and layout manager.
     */
    private final Context mCtx;
    /**
     * Owned by the adapter: setData copies into it, so the caller's list object can change
     * afterwards without affecting the rows.
     */
    private List<Entity_Vlog> game_listArrayList = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_My_Vlog_List(Context context) {
        super();
        this.mCtx = context;
    }

    public void setData(List<Entity_Vlog> game_listArrayList) {
        if (this.game_listArrayList == null) {
            this.game_listArrayList = new ArrayList<>();
        } else {
            this.game_listArrayList.clear();
        }
        // A null argument is treated as an empty list, so passing null empties the adapter.
        if (game_listArrayList == null) {
            game_listArrayList = new ArrayList<>();
        }
        this.game_listArrayList.addAll(game_listArrayList);
        // A full refresh: every visible row is rebound, which also rebuilds each row's bullet
        // views and subject adapter.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_my_vlog_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Positions come from getItemCount, so when this check passes the index is within range.
        if (game_listArrayList != null && game_listArrayList.size() > 0) {
            dealWithViewHolder(holder, position, game_listArrayList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return game_listArrayList != null && game_listArrayList.size() > 0 ? game_listArrayList.size() : 0;
    }

    /**
     * A null vlog skips every update, so the recycled row keeps what its previous binding set.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Vlog vlog) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            if (vlog != null) {
                if (StringUtil.isNotBlank(vlog.getCover())) {
                    Glide.with(mCtx).load(vlog.getCover())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)/* 没有加载出来*/
                            .into(holder.adaItem_my_pia_personCover);
                } else {
                    // With no cover URL a fixed drawable is set directly instead of going through
                    // Glide.
                    holder.adaItem_my_pia_personCover.setImageResource(R.drawable.item_empty_radius_6dp);
                }

                // Outer whitespace is trimmed first and then every embedded newline is removed,
                // keeping the name on one line: " Ann\nLee " becomes "Ann\nLee" and then "AnnLee".
                holder.tv_item_my_vlog.setText(vlog.getNickName().trim().replace("\n", ""));
                // The head image passes through Glide only when isLegalLink accepts its URL;
                // otherwise the default head icon is set directly.
                if (StringUtil.isLegalLink(vlog.getHeadImg())) {
                    Glide.with(mCtx).load(vlog.getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)/* 没有加载出来*/
                            .into(holder.crv_item_my_pia_headImg);
                } else {
                    holder.crv_item_my_pia_headImg.setImageResource(R.drawable.icon_default_headicon);
                }

                //弹幕
                holder.adaItem_SubjectPosts_flipper.removeAllViews();
                // The flipper was emptied just above, so a recycled row never mixes lines from two
                // vlogs; the result is null when the question file URL is not a legal link.
                List<View> playBulletViews = getScriptBulletViews(vlog);
                if (playBulletViews != null && playBulletViews.size() > 0) {
                    for (View mView : playBulletViews) {
                        holder.adaItem_SubjectPosts_flipper.addView(mView);
                    }

                    holder.adaItem_SubjectPosts_flipper.setVisibility(View.VISIBLE);
                    // A single line has nothing to cycle through, so flipping is stopped; with two
                    // or more the flipper rotates through them in the order they were added.
                    if (playBulletViews.size() == 1) {
                        holder.adaItem_SubjectPosts_flipper.stopFlipping();
                    } else {
                        holder.adaItem_SubjectPosts_flipper.startFlipping();
                    }

                }
                //主题
                List<Entity_Subject> subjectList = vlog.getSubjects();
                if (subjectList != null && subjectList.size() > 0) {
                    // A fresh subject adapter is created for every bind that has subjects,
                    // replacing the one from the row's previous binding.
                    Adapter_Subject_LabelItem mAdapter = new Adapter_Subject_LabelItem(mCtx);
                    holder.adaItem_SubjectPosts_subjectList.setAdapter(mAdapter);
                    mAdapter.setData(subjectList, false);
                }


                // The handler captures this position and vlog at bind time; the type argument is
                // always 0 and the listener's boolean result is ignored.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, 0, vlog, true);
                        }
                    }
                });

            }
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }


    /**
     * 弹幕的播放
     */
    private List<View> getScriptBulletViews(Entity_Vlog vlog) {
        // Stays null unless the question file URL is a legal link; the caller checks for both null
        // and empty.
        List<View> bulletViewList = null;

        try {
            // The question file URL only gates whether lines are built; it is not parsed, and all
            // lines come from the detail JSON strings.
            if (StringUtil.isLegalLink(vlog.getQuestionFileUrl()) ) {
                List<GroupScriptItemEntity> bulletList;
                // Created before any parsing, so an exception caught below still returns the views
                // built up to that point, and an empty list if none were built.
                bulletViewList = new ArrayList<>();
                List<ItemScriptEntity> itemScriptEntityList = new ArrayList<>();
                // Lines are gathered only when both the script video list and the vlog's own
                // detail exist, and the vlog's detail goes first at index 0. For example, a vlog
                // with two script videos gives three entries, in that order.
                if (vlog.getScriptVideoList() != null && vlog.getDetail() != null) {
                    // A malformed vlog detail throws here and ends the whole build with an empty
                    // list.
                    bulletList = JSON.parseArray(vlog.getDetail(), GroupScriptItemEntity.class);
                    ItemScriptEntity itemScriptEntity = new ItemScriptEntity();
                    itemScriptEntity.setRoleImg(vlog.getRoleImg());
                    itemScriptEntity.setDetail(vlog.getDetail());
                    itemScriptEntityList.add(0, itemScriptEntity);
                    //组装所有对话数据
                    if (vlog.getScriptVideoList() != null) {
                        for (int i = 0; i < vlog.getScriptVideoList().size(); i++) {
                            ItemScriptEntity item = new ItemScriptEntity();
                            item.setRoleImg(vlog.getScriptVideoList().get(i).getRoleImg());
                            item.setDetail(vlog.getScriptVideoList().get(i).getDetail());
                            itemScriptEntityList.add(item);
                        }

                    }


                    //生成视图
                    for (int j = 0; j < itemScriptEntityList.size(); j++) {
                        bulletList = JSON.parseArray(itemScriptEntityList.get(j).getDetail(), GroupScriptItemEntity.class);
                        for (int k = 0; null != bulletList && k < bulletList.size(); k++) {
                            View v;
                            // Inflated with no parent; the flipper supplies the layout parameters
                            // when the view is added to it.
                            v = View.inflate(mCtx, R.layout.post_bullet_chat_detail, null);
                            TextView bullet_content = v.findViewById(R.id.post_bulletChat_content);
                            // 0.7 alpha leaves the bullet text partly see-through.
                            bullet_content.setAlpha(0.7f);
                            // Text priority is the spoken lines, then the action in brackets, then
                            // the aside in brackets. For example, empty lines with action "wave"
                            // show "[wave]". A null line or action counts as empty.
                            if (TextUtils.isEmpty(bulletList.get(k).getLines())) {
                                if (TextUtils.isEmpty(bulletList.get(k).getAction())) {
                                    bullet_content.setText("[" + bulletList.get(k).getAside() + "]");
                                } else {
                                    bullet_content.setText("[" + bulletList.get(k).getAction() + "]");
                                }
                            } else {
                                bullet_content.setText(bulletList.get(k).getLines());
                            }

                            bulletViewList.add(v);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e(e.getMessage());
        }
        return bulletViewList;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object item, boolean ifOperateMic);
    }

    /**
     * An inner class rather than a static one, so the constructor can reach mCtx to build the
     * layout manager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_my_pia_personCover;
        private final AppCompatTextView tv_item_my_vlog;
        private final RecyclerView adaItem_SubjectPosts_subjectList;
        private final ViewFlipper adaItem_SubjectPosts_flipper;
        private final View_CustomRoundHeadView crv_item_my_pia_headImg;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_my_pia_personCover = itemView.findViewById(R.id.adaItem_my_pia_personCover);
            adaItem_SubjectPosts_flipper = itemView.findViewById(R.id.adaItem_SubjectPosts_flipper);
            adaItem_SubjectPosts_subjectList = itemView.findViewById(R.id.adaItem_SubjectPosts_subjectList);
            tv_item_my_vlog = itemView.findViewById(R.id.tv_item_my_vlog_name);
            crv_item_my_pia_headImg = itemView.findViewById(R.id.crv_item_my_pia_headImg);
            // The subject chips flow in horizontal rows, with each child centred by the gravity
            // resolver. STRATEGY_FILL_VIEW spreads each row's chips across its width, and
            // withLastRow(true) applies that strategy to the last row too. It is installed once
            // per holder, so rebinding only swaps the adapter.
            adaItem_SubjectPosts_subjectList.setLayoutManager(ChipsLayoutManager.newBuilder(mCtx)
                    .setChildGravity(Gravity.TOP)
                    .setScrollingEnabled(true)
                    .setGravityResolver(new IChildGravityResolver() {
                        @Override
                        public int getItemGravity(int position) {
                            return Gravity.CENTER;
                        }

                    })
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_VIEW)
                    .withLastRow(true)
                    .build());
        }
    }
}
