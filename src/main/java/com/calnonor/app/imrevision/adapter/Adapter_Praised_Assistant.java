/*
 * Shows a list of praise notifications in a RecyclerView, with one footer row after them whenever
 * there is at least one entry. setDatas replaces the backing list and records the current time,
 * which onBindViewHolder later uses to show how long ago each entry was pushed. At bind time each
 * row parses its entry's JSON content string and uses the message type to pick the avatar, name,
 * message text and optional screenshot card. Taps on the name, avatar or card go to the
 * OnItemSelectedListener set through setListener; if none is set, taps do nothing.
 */
package com.calnonor.app.imrevision.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_BePraised;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_Praised_Assistant extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * View type of the trailing footer row, returned by getItemViewType for the position just past
     * the last entry.
     */
    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = 1;
    private List<Entity_BePraised> mData;
    private Adapter_Praised_Assistant.OnItemSelectedListener listener;

    /**
     * Wall-clock milliseconds taken when the data was last set, so every row in one data set
     * measures its elapsed time against the same moment; it is not refreshed until setDatas runs
     * again.
     */
    private long cur_Time;

    public Adapter_Praised_Assistant(Context context) {
        mContext = context;
    }

    /**
     * The given list must not be null, since its elements are copied with addAll into the
     * adapter's own list; later changes to the caller's list do not reach the adapter. The whole
     * list is redrawn afterwards.
     */
    public void setDatas(List<Entity_BePraised> play_assistantList) {
        cur_Time = new Date().getTime();
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.addAll(play_assistantList);
        notifyDataSetChanged();
    }

    public void setListener(Adapter_Praised_Assistant.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_LISTSHOW gets the footer layout, so only the two declared
        // types are expected here.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_praised_assistant_item, parent, false);
            return new Adapter_Praised_Assistant.ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return new Adapter_Praised_Assistant.FooterViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every list row is first reset to empty text, the default avatar, a hidden card and no
        // click handlers, because recycled holders still carry the previous entry's views and
        // listeners.
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            ViewHolder holder_Normal = (ViewHolder) holder;
            Glide.with(mContext).clear(holder_Normal.friends_headImg);
            holder_Normal.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
            holder_Normal.friends_name.setText("");
            holder_Normal.tv_name_right.setText("");
            holder_Normal.tv_play_time.setText("");
            holder_Normal.adaItem_pia_theatre_crl.setVisibility(View.GONE);
            holder_Normal.friends_name.setOnClickListener(null);
            holder_Normal.friends_headImg.setOnClickListener(null);
            holder_Normal.adaItem_pia_theatre_crl.setOnClickListener(null);
            // Rows with blank content keep the reset state above and skip the rest of the binding.
            if (mData != null && mData.size() > 0 && StringUtil.isNotBlank(mData.get(position).getContent())) {
                // If parsing yields null, the row keeps the reset state from above.
                JSONObject jsonObject = JSON.parseObject(mData.get(position).getContent());
                if (jsonObject != null) {
                    String headImg = "";
                    // A key that is missing or holds JSON null leaves the empty-string or null
                    // default, so later code never sees a null String.
                    if (jsonObject.get("headImg") != null) {
                        headImg = jsonObject.getString("headImg");
                    }
                    String screenshotUrl = "";
                    if (jsonObject.get("screenshotUrl") != null) {
                        screenshotUrl = jsonObject.getString("screenshotUrl");
                    }
                    String userName = "";
                    if (jsonObject.get("userName") != null) {
                        userName = jsonObject.getString("userName");
                    }
                    String roleName = "";
                    if (jsonObject.get("likedRoleName") != null) {
                        roleName = jsonObject.getString("likedRoleName");
                    }

                    String likedUserName = "";
                    if (jsonObject.get("likedUserName") != null) {
                        likedUserName = jsonObject.getString("likedUserName");
                    }
                    // The ids stay as boxed Long so that an absent key can be told apart from a
                    // real value of zero.
                    Long likedUserId = null;
                    if (jsonObject.get("likedUserId") != null) {
                        likedUserId = jsonObject.getLong("likedUserId");
                    }

                    Long userId = null;
                    if (jsonObject.get("userId") != null) {
                        userId = jsonObject.getLong("userId");
                    }

                    Long avatarAiChatVideoId = null;
                    if (jsonObject.get("avatarAiChatVideoId") != null) {
                        avatarAiChatVideoId = jsonObject.getLong("avatarAiChatVideoId");
                    }
                    Long avatarSelfieId = null;
                    if (jsonObject.get("avatarSelfieId") != null) {
                        avatarSelfieId = jsonObject.getLong("avatarSelfieId");
                    }


                    // In type 9 rows the text line uses nickName and receiveRoleName instead, but
                    // this name field still shows userName.
                    holder_Normal.friends_name.setText(userName);
                    // A blank URL keeps the default icon set by the reset above, so a recycled row
                    // does not keep the previous avatar.
                    if (StringUtil.isNotBlank(headImg)) {
                        Glide.with(mContext)
                                .load(headImg)
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(holder_Normal.friends_headImg);
                    }

                    //消息的类型  9是点赞别的角色活动  15-点赞的vc

                    if (mData.get(position).getMessageType() == 15) {
                        holder_Normal.adaItem_pia_theatre_crl.setVisibility(View.GONE);
                        holder_Normal.tv_name_right.setText("点赞了你的VC" + roleName + "，人气+1！");
                    } else if (mData.get(position).getMessageType() == 9) {
                        holder_Normal.adaItem_pia_theatre_crl.setVisibility(View.GONE);
                        //这里的头像img是用户的信息，点赞的姓名是userName
                        //活动名称
                        String eventName = "";
                        if (jsonObject.get("eventName") != null) {
                            eventName = jsonObject.getString("eventName");
                        }
                        String nickName = "";
                        if (jsonObject.get("nickName") != null) {
                            nickName = jsonObject.getString("nickName");
                        }
                        String roleName1 = "";
                        if (jsonObject.get("receiveRoleName") != null) {
                            roleName1 = jsonObject.getString("receiveRoleName");
                        }
                        holder_Normal.adaItem_pia_theatre_crl.setVisibility(View.GONE);

                        holder_Normal.tv_name_right.setText(nickName + "点赞了" + roleName1 + "的事件《" + eventName + "》人气+1！");
                    } else {
                        holder_Normal.adaItem_pia_theatre_crl.setVisibility(View.VISIBLE);
                        holder_Normal.tv_name_right.setText("点赞了你的作品");
                        LogManager.i("screenshotUrl== " + screenshotUrl);
                        if (StringUtil.isNotBlank(screenshotUrl)) {
                            Glide.with(mContext)
                                    .load(screenshotUrl)
                                    .placeholder(R.drawable.item_empty_afb7c5)
                                    .error(R.drawable.item_empty_afb7c5)
                                    .into(holder_Normal.adaItem_pia_theatre_img);
                        } else {
                            holder_Normal.adaItem_pia_theatre_img.setImageResource(R.drawable.item_empty_afb7c5);
                        }
                    }
                    //岁月时光
                    holder_Normal.tv_play_time.setText(TimeProcessingUtils.timeDiffCalculator(cur_Time, mData.get(position).getPushTime()));

                    //0未读  1为已读
                    if (mData.get(position).getIsRead() == 0) {
                        holder_Normal.tv_assistant_unread.setVisibility(View.VISIBLE);
                        holder_Normal.friends_name.setTextColor(Color.parseColor("#272E36"));
                    } else {
                        holder_Normal.tv_assistant_unread.setVisibility(View.INVISIBLE);
                        holder_Normal.friends_name.setTextColor(Color.parseColor("#AFB7C5"));
                    }

                    // Copies are needed because anonymous listeners may only capture effectively
                    // final locals, and userId was reassigned above. finalLikedUserName holds
                    // userName, which reaches the listener's roleName parameter.
                    Long finalUserId = userId;
                    String finalLikedUserName = userName;


                    //用户名
                    holder_Normal.friends_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A missing userId disables the tap, because onItemHeadSelected takes
                            // a primitive long and cannot accept null.
                            if (listener != null && finalUserId != null) {
                                listener.onItemHeadSelected(finalUserId, finalLikedUserName, mData.get(position));
                            }
                        }
                    });

                    //用户头像
                    holder_Normal.friends_headImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null && finalUserId != null) {
                                listener.onItemHeadSelected(finalUserId, finalLikedUserName, mData.get(position));
                            }
                        }
                    });

                    Long finalAvatarAiChatVideoId = avatarAiChatVideoId;
                    Long finalAvatarSelfieId = avatarSelfieId;

                    //整个笔记
                    holder_Normal.adaItem_pia_theatre_crl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemSelected(position, 0, mData.get(position), finalAvatarAiChatVideoId, finalAvatarSelfieId);
                            }
                        }
                    });
                }
            }
        } else {
            // The footer needs no binding; its layout is shown as inflated.
            FooterViewHolder holder_Footer = (FooterViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // The footer is added only when entries exist. For example, 3 entries give 4 rows with the
        // footer at position 3, and an empty or unset list gives 0 rows and no footer.
        return mData != null && mData.size() > 0 ? mData.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Dereferences mData without a null check, which holds because RecyclerView asks only for
        // positions below getItemCount, and that is 0 while mData is null.
        if (position == mData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_LISTSHOW;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row's place in the list and not the entry
        // itself.
        return position;
    }

    //Holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView friends_headImg;
        private final TextView friends_name;
        private final TextView tv_name_right;
        private final AppCompatTextView tv_assistant_unread;
        private final Layout_CustomRoundRelativeLayout adaItem_pia_theatre_crl;
        private final TextView tv_play_time;
        private final TextView tv_text_comment_comment;
        private final AppCompatImageView adaItem_pia_theatre_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            friends_headImg = itemView.findViewById(R.id.friends_headImg);
            friends_name = itemView.findViewById(R.id.friends_Name);
            tv_name_right = itemView.findViewById(R.id.tv_name_right);
            tv_assistant_unread = itemView.findViewById(R.id.tv_assistant_unread);
            adaItem_pia_theatre_crl = itemView.findViewById(R.id.adaItem_pia_theatre_crl);
            tv_play_time = itemView.findViewById(R.id.tv_play_time);
            tv_text_comment_comment = itemView.findViewById(R.id.tv_text_comment_comment);
            adaItem_pia_theatre_img = itemView.findViewById(R.id.adaItem_pia_theatre_img);
        }
    }

    //Footer
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView smart_footer_text;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            smart_footer_text = itemView.findViewById(R.id.smart_footer_text);
        }
    }

    /**
     * Both callbacks return a boolean that this adapter ignores. onItemSelected gets the bound
     * position, an action type, the entry and two ids that may be null. onItemHeadSelected gets
     * the non-null user id, a name and the entry.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(int position, int actionType, Object selectedObject, Long aiChatVideoId, Long snapshotsId);

        boolean onItemHeadSelected(long userId, String roleName, Object selectedObject);
    }
}
