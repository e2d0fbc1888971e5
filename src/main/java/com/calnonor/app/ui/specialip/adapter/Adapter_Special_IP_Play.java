/*
 * Lists plays as cards with a cover, title, author, like state and a nested horizontal label row,
 * and forwards item and like taps to an optional listener. setData copies the given plays into the
 * adapter's own list. changeThumbsUpStatus swaps in an updated play matched by id and redraws.
 * Each bind builds a fresh Adapter_Special_IP_Play_Label for the card's tag row, passing the
 * play's labels and IP name.
 */
package com.calnonor.app.ui.specialip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_Play;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.NumberFormatUtils;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Special_IP_Play extends RecyclerView.Adapter<Adapter_Special_IP_Play.ViewHolder> {
    private final Context mCtx;
    private List<Entity_Play> plays;
    private OnItemSelectedListener listener;

    public Adapter_Special_IP_Play(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Clears and refills the adapter's own list, so the caller's list is not kept. The argument is
     * dereferenced directly, so it must not be null.
     */
    public void setData(List<Entity_Play> plays) {
        if (this.plays == null) this.plays = new ArrayList<>();
        else this.plays.clear();
        this.plays.addAll(plays);
        notifyDataSetChanged();
    }

    /**
     * Replaces the first stored play whose getPlayId equals the given play's, then redraws every
     * row. If no id matches, the list is unchanged but still refreshed. A null play returns before
     * any refresh.
     */
    public void changeThumbsUpStatus(Entity_Play play) {
        if (play == null) return;
        if (plays != null && plays.size() > 0) {
            for (int i = 0; i < plays.size(); i++) {
                Entity_Play entity = plays.get(i);
                if (play.getPlayId() == entity.getPlayId()) {
                    plays.set(i, play);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_script_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (plays != null && plays.size() > 0) {
            //进行数据操作
            dealWithViewHolder(holder, position, plays.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return plays != null && plays.size() > 0 ? plays.size() : 0;
    }

    private void dealWithViewHolder(@NonNull ViewHolder viewHolder, final int position, final Entity_Play play) {
        try {
            //点赞状态
            if (play.getPlayLiked() == 0)
                viewHolder.app_image_fabulous.setImageResource(R.drawable.newscript_fabulous);
            else
                viewHolder.app_image_fabulous.setImageResource(R.drawable.newscript_fabulous_spot);

            //名字
            viewHolder.find_Title.setText(play.getPlayName() + "");
            //作者
            viewHolder.tv_author.setText("作者：" + play.getUserNickName());
            //格式化数字
            viewHolder.ll_specialIp_piaNum.setVisibility(View.GONE);
            // The pia count row is hidden, but its text is still filled with the formatted use
            // count.
            viewHolder.tv_number_pia.setText(NumberFormatUtils.format(play.getPiaUseNum()));
            //封面
            String headCover = "";
            // The cover is the URL of the last image in the list, because each loop pass
            // overwrites headCover. For images [a, b, c] the cover is c's URL. With no images it
            // stays empty, fails the link check, and the placeholder drawable is shown.
            List<Entity_Image> imagesList = play.getImagesList();
            if (imagesList != null && imagesList.size() > 0) {
                for (Entity_Image image : imagesList) {
                    headCover = image.getImageUrl();
                }
            }
            if (StringUtil.isLegalLink(headCover)) {
                Glide.with(mCtx).load(headCover).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5)
                        .into(viewHolder.adaItem_postsPersonModel_personCover);
            } else
                viewHolder.adaItem_postsPersonModel_personCover.setImageResource(R.drawable.item_empty_afb7c5);
            //标签列表
            viewHolder.find_tag_recycle.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false));
            // A new label adapter and layout manager are set on every bind, so the tag row always
            // shows this play's labels and never those of the row a holder was last used for.
            Adapter_Special_IP_Play_Label label = new Adapter_Special_IP_Play_Label(mCtx);
            viewHolder.find_tag_recycle.setAdapter(label);
            // With no label list, the new adapter holds no data, so the tag row is empty and the
            // IP name is not shown either.
            if (play.getPlayLabelList() != null)
                label.setData(play.getPlayLabelList(), play.getIpName());

            //点赞事件处理
            viewHolder.app_image_fabulous.setOnClickListener(v -> {
                // Action code 1 means the like icon was tapped, while code 0 below means the rest
                // of the card. Both pass the position captured at bind time.
                if (listener != null) listener.onItemSelected(position, 1, play);
            });
            viewHolder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onItemSelected(position, 0, play);
            });
        } catch (Exception e) {
            // Any failure while binding is printed, and the rest of that row is left as it was.
            e.printStackTrace();
        }
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_postsPersonModel_personCover, app_image_fabulous;
        private final AppCompatTextView find_Title, tv_author, tv_number_pia;
        private final RecyclerView find_tag_recycle;
        private final LinearLayout ll_specialIp_piaNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_postsPersonModel_personCover = itemView.findViewById(R.id.adaItem_postsPersonModel_personCover);
            find_Title = itemView.findViewById(R.id.find_Title);
            find_tag_recycle = itemView.findViewById(R.id.find_tag_recycle);
            tv_author = itemView.findViewById(R.id.tv_author);
            ll_specialIp_piaNum = itemView.findViewById(R.id.ll_specialIp_piaNum);
            tv_number_pia = itemView.findViewById(R.id.tv_number_pia);
            app_image_fabulous = itemView.findViewById(R.id.app_image_fabulous);
        }
    }
}
