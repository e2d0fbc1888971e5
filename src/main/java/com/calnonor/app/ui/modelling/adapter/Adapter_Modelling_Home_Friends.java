/*
 * Shows a list of role friend records (AvatarFriendResponse) as rows in a RecyclerView, and
 * forwards taps on each row to an outside listener. setData copies the records and a display type
 * into the adapter. RecyclerView inflates the shared friends row layout in onCreateViewHolder and
 * fills it in onBindViewHolder by way of dealWithViewHolder. Binding sets the role avatar, an SVGA
 * or still-image avatar frame, the VIP mark, the feel value with a background chosen by role sex,
 * the role name and the online state. Taps are reported through OnItemFocusListener with a numeric
 * action code, and the listener must be set with setSelectedListener before any are reported.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarFriendResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Home_Friends extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Adapter-owned row list; setData refills it, so the caller's list object is not kept.
     */
    private List<AvatarFriendResponse> selectFriendListArrayList = new ArrayList<>(); //数据
    private final Context mCtx;
    private OnItemFocusListener listener;
    /**
     * Display type stored by setData; a value of 2 hides the homepage button on every row.
     */
    private int type;

    public Adapter_Modelling_Home_Friends(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     *  自定义数据设置
     * @param selectFriendLists 新数据
     * @param type 显示类型，为2时隐藏主页按钮
     */
    public void setData(List<AvatarFriendResponse> selectFriendLists, int type) {
        // A null or empty argument leaves zero rows; the list is cleared in place unless it is
        // null, then every row is redrawn.
        if (selectFriendListArrayList == null) {
            selectFriendListArrayList = new ArrayList<>();
        }else{
            selectFriendListArrayList.clear();
        }
        if (selectFriendLists != null && selectFriendLists.size() > 0) {
            selectFriendListArrayList.addAll(selectFriendLists);
        }
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * A single row layout is used for all positions, so viewType plays no part.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_home_friends, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The emptiness check duplicates getItemCount, which already returns 0 and so prevents any
     * bind on an empty list.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //加载本地的数据
        if(selectFriendListArrayList != null && selectFriendListArrayList.size() > 0) {
                dealWithViewHolder(holder, position, selectFriendListArrayList.get(position));
        }
    }

    /**
     * Returns the list size, or 0 when the list is null or empty.
     */
    @Override
    public int getItemCount() {
        if(selectFriendListArrayList != null && selectFriendListArrayList.size() > 0) {
            return selectFriendListArrayList.size();
        }
        return 0;
    }

    /**
     * Views are set to match the record on every bind, because recycled holders still show the
     * previous role's state.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder,int position, AvatarFriendResponse person){
        if (mHolder == null )return;
        if(mHolder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder)mHolder;
            //设置数据
            if(person != null){
                //type为2时隐藏主页按钮
                if (type == 2){
                    // Types other than 2 make the homepage button visible again, undoing a hide
                    // from an earlier bind.
                    viewHolder.img_item_modelling_friends_home.setVisibility(View.GONE);
                }else {
                    viewHolder.img_item_modelling_friends_home.setVisibility(View.VISIBLE);
                }
                //设置VIP标识
                if (person.getVipRemainDays() > 0) {
                    viewHolder.img_vip_sign_friends.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.img_vip_sign_friends.setVisibility(View.GONE);
                }
                 //角色头像
                if(StringUtil.isNotBlank(person.getRoleHeadUrl())){
                // The default head icon is shown while the role avatar loads and again if the load
                // fails.
                Glide.with(mCtx).load(person.getRoleHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.item_crv_modelling_home_friends);
                }else{
                    // A blank role avatar URL sets the default icon directly, without clearing any
                    // Glide request still running for this view.
                    viewHolder.item_crv_modelling_home_friends.setImageResource(R.drawable.icon_default_headicon);
                }
                //头像框
                viewHolder.svg_head_portrait.stopAnimation();
                // The previous SVGA frame is stopped and removed, so a frame animation never
                // carries over to a rebound row.
                viewHolder.svg_head_portrait.setImageDrawable(null);
                // The tag is the frame URL for this bind; the asynchronous SVGA callback checks it
                // before drawing.
                viewHolder.svg_head_portrait.setTag(person.getOrnamentHeadUrl());
                // Cancels any earlier Glide frame request on the still-image frame view before a
                // new frame is chosen.
                Glide.with(mCtx).clear(viewHolder.homepage_headImg_pendan);
                if(StringUtil.isNotBlank(person.getOrnamentHeadUrl())){
                // A URL whose extension is "svga" is parsed as an animation; any other non-blank
                // URL is loaded by Glide.
                if("svga".equals(MimeTypeMap.getFileExtensionFromUrl(person.getOrnamentHeadUrl()))){
                    SVGAParser parser = new SVGAParser(mCtx);
                    URL url=null;
                    try {
                        url = new URL(person.getOrnamentHeadUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }

                    // If the URL is malformed, url stays null and the parse is skipped, leaving
                    // the SVGA view empty.
                    if (url != null)
                    parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            // A finished parse is drawn only if the holder still expects this URL.
                            // Example: the holder is bound to frame A, then rebound to frame B
                            // before A completes; A's result fails the tag check and is discarded.
                            if (!person.getOrnamentHeadUrl().equals(viewHolder.svg_head_portrait.getTag())) return;
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            viewHolder.svg_head_portrait.setImageDrawable(drawable);
                            viewHolder.svg_head_portrait.startAnimation();
                        }
                        @Override
                        public void onError() {
                            // On a parse error the SVGA view keeps the null drawable from the
                            // reset.
                            System.out.println("解析错误decodeFromURL");
                        }
                    });
                }else{
                    if(StringUtil.isNotBlank(person.getOrnamentHeadUrl())){
                        Glide.with(mCtx).load(person.getOrnamentHeadUrl()).placeholder(R.drawable.picture_frame_empty).error(R.drawable.picture_frame_empty).into(viewHolder.homepage_headImg_pendan);
                    }
                }
                }else{
                    // A blank frame URL shows the empty frame image in the still-image view,
                    // instead of leaving it blank.
                    viewHolder.homepage_headImg_pendan.setImageResource(R.drawable.picture_frame_empty);
                }
                //显示男女背景色
                if(person.getRoleSex() == 10){
                    // A role sex of 10 uses the 8d90ff background and 20 uses ff4b8b; any other
                    // value falls back to 8d90ff.
                    viewHolder.item_tv_feelValue.setBackgroundResource(R.drawable.bg_modelling_gradient_8d90ff_15dp);
                }else if(person.getRoleSex() == 20){
                    viewHolder.item_tv_feelValue.setBackgroundResource(R.drawable.bg_modelling_gradient_ff4b8b_15dp);
                }else{
                    viewHolder.item_tv_feelValue.setBackgroundResource(R.drawable.bg_modelling_gradient_8d90ff_15dp);
                }

                // The feel value is appended to a fixed label; the nickname line is not changed
                // here and keeps its layout visibility.
                viewHolder.item_tv_feelValue.setText("好感度："+person.getFeelValue());
                //角色名
                viewHolder.item_tv_modelling_home_friendsName.setText(person.getRoleName());
                //设置角色是否在线
                if(person.getIsOnline() == 0){
                    // An isOnline of 0 hides the status icon, makes the text INVISIBLE so its
                    // space stays, and gives the avatar the grey border.
                    viewHolder.adaItem_rolesList_onlineState.setVisibility(View.GONE);
                    viewHolder.item_crv_modelling_home_friends.setBorderColor(ContextCompat.getColor(mCtx,R.color.basic_color_D9));
                    viewHolder.friends_Online.setVisibility(View.INVISIBLE);
                }else{
                    // Any other isOnline value counts as online: the status icon and text show and
                    // the avatar border turns green.
                    viewHolder.adaItem_rolesList_onlineState.setVisibility(View.VISIBLE);
                    viewHolder.friends_Online.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_rolesList_onlineState.setImageResource(R.drawable.icon_cosclub_type_waiting);
                    viewHolder.item_crv_modelling_home_friends.setBorderColor(ContextCompat.getColor(mCtx,R.color.default_color_green));
                    viewHolder.friends_Online.setText("在线");
                }
                //点击事件
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row reports action code 1 with the position captured when this
                        // holder was last bound.
                        if(listener != null)listener.onItemSelected(position,1,person,false);
                    }
                });
                viewHolder.img_item_modelling_friends_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The homepage button reports action code 2, and it only receives taps
                        // while type is not 2.
                        if(listener != null)listener.onItemSelected(position,2,person,false);
                    }
                });
                viewHolder.item_tv_Friend_Appointment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The appointment view reports action code 3.
                        if(listener != null)listener.onItemSelected(position,3,person,false);
                    }
                });
                viewHolder.item_crv_modelling_home_friends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The avatar reports action code 4 through its own listener, so a tap on
                        // it does not also reach the row's code 1.
                        if(listener != null)listener.onItemSelected(position,4,person,false);
                    }
                });
            }
        }
    }

    /**
     * 描述：数据设置ViewHolder类
     *
     */
    private class ViewHolder extends RecyclerView.ViewHolder  {
        /**
         * widget
         */
        //角色列表数据
        private final AppCompatTextView item_tv_modelling_home_friendsName;//角色名
        /**
         * Looked up in the constructor but never set by this adapter's binding.
         */
        private final AppCompatTextView item_tv_modelling_home_friendsNikeName;//角色别名

        private final View_CustomRoundHeadView item_crv_modelling_home_friends;//角色头像
        private final AppCompatTextView item_tv_feelValue; //角色好感度
        private final AppCompatImageView homepage_headImg_pendan; //头像框
        private final AppCompatTextView item_tv_popularValue; //角色人气值
        private final AppCompatTextView tv_item_friends_message_number; //消息数量
        private final AppCompatImageView img_item_modelling_friends_home; //主页按钮
        private final AppCompatImageView item_tv_Friend_Appointment; //角色约会
        private final AppCompatImageView img_vip_sign_friends;

        /**
         * Plays SVGA avatar frames; its tag guards against late parse results landing on a rebound
         * row.
         */
        private final SVGAImageView svg_head_portrait;
        private final AppCompatTextView friends_Online; //是否在线
        private final AppCompatImageView adaItem_rolesList_onlineState; //是否在线

        /**
         * Views are found once per holder and reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_modelling_home_friendsName = itemView.findViewById(R.id.item_tv_modelling_home_friendsName);
            item_tv_modelling_home_friendsNikeName = itemView.findViewById(R.id.item_tv_modelling_home_friendsNikeName);
            item_crv_modelling_home_friends = itemView.findViewById(R.id.item_crv_modelling_home_friends);
            item_tv_feelValue = itemView.findViewById(R.id.item_tv_feelValue);
            homepage_headImg_pendan = itemView.findViewById(R.id.homepage_headImg_pendan);
            item_tv_popularValue = itemView.findViewById(R.id.item_tv_popularValue);
            tv_item_friends_message_number = itemView.findViewById(R.id.tv_item_friends_message_number);
            img_item_modelling_friends_home = itemView.findViewById(R.id.img_item_modelling_friends_home);
            item_tv_Friend_Appointment = itemView.findViewById(R.id.item_tv_Friend_Appointment);
            img_vip_sign_friends = itemView.findViewById(R.id.img_vip_sign_friends);
            svg_head_portrait = itemView.findViewById(R.id.svg_head_portrait);
            friends_Online = itemView.findViewById(R.id.friends_Online);
            adaItem_rolesList_onlineState = itemView.findViewById(R.id.adaItem_rolesList_onlineState);
        }

    }

    /**
     * recyclerView对外焦点与点击监听器
     *
     * @param selectedListener 焦点与点击监听器
     */
    public void setSelectedListener(Adapter_Modelling_Home_Friends.OnItemFocusListener selectedListener) {
        // Until this is set, clicks are dropped, because each handler checks the listener for
        // null.
        this.listener = selectedListener;
    }

    /**
     * recyclerView对外焦点与点击监听器
     */
    public interface OnItemFocusListener {
        /**
         * Not called anywhere in this adapter.
         */
        boolean onAddItemSelected(boolean isSelected);
        /**
         * Gets the bound position, the action code (1 row, 2 homepage, 3 appointment, 4 avatar)
         * and the AvatarFriendResponse as an Object. isSelected is always false here, and the
         * return value is not used.
         */
        boolean onItemSelected(int position,int type,Object item, boolean isSelected);
    }

}
