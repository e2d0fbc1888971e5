/*
 * Builds the full-screen channel room title bar: two avatars with optional pendant frames (static
 * images through Glide or animated SVGA), VIP badges, gravitation tags, a follow button, a rolling
 * list of subject lines, a countdown to the room's end and a heat number. The bar stays hidden
 * until setTitle runs. That call stores the room, role and user, then requests a page of subjects
 * and the server time that starts the countdown. Each countdown tick recomputes heat from the
 * remaining minutes and seconds plus the amounts given to addHeat. Each flip of the ViewFlipper
 * uses up one subject row, and the next page is fetched when one row is left; when the countdown
 * finishes, the DismissListener fires.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.MimeTypeMap;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_SubjectList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_GetSystemTimeMillis;
import com.calnonor.app.datamodel.Network_ModifyFollow;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectSubjectList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_UnityTitle_Label;
import com.calnonor.app.ui.modelling.view.StrokeTextView;
import com.calnonor.app.utils.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Clicks on the function icon and the follow text both go through onClick; all three listeners are
 * optional and are null-checked before use.
 */
public class View_TitleBar_ChannelUnity extends RelativeLayout implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Holds the most recently inflated subject row; getScriptBulletViews reassigns it for every
     * item it builds.
     */
    private View view;
    private String title = "";
    private View_CustomRoundHeadView img_user_head_to;
    private View_CustomRoundHeadView img_user_head;
    private AppCompatTextView tv_endTime;
    private AppCompatImageView img_vip_sign;
    private AppCompatImageView img_vip_sign1;
    private AppCompatTextView tv_room_gravitation_label_radio;
    private AppCompatTextView tb_gravitation_label;
    private RecyclerView rec_unityTitle_label;//标签
    private AppCompatTextView tv_channel_heat;

    private AppCompatImageView tv_titleBar_fullScreenUnity_function;
    private StrokeTextView tv_titleBar_fullScreenUnity_title;
    /**
     * Set by setTitle; the flipper callback reads its channel type and the follow request reads
     * its role list, so both depend on setTitle having run with a non-null room.
     */
    private Entity_FindChannelRoom findChannelRoomBen;
    private AppCompatTextView tv_channel_follow;
    private ViewFlipper home_Channel_flipper;
    /**
     * Page index for the subject request; it starts at 1 and is only incremented by the flipper
     * callback, never reset, so a later setTitle call requests whatever page is current.
     */
    private int pageNum = 1;
    private ConstraintLayout rl_titleBar_fullScreenUnity;
    /**
     * Holds only the latest page of subjects; each successful response clears it before adding the
     * new items.
     */
    private List<Entity_SubjectList> subjectLists = new ArrayList<>();
    /**
     * Rows of the current page in the order they are added to the flipper, so an index from
     * getDisplayedChild points at the row on screen.
     */
    private final List<View> viewList = new ArrayList<>();
    /**
     * Rows of the current page not yet shown; one is removed per finished in-animation, and its
     * size decides when the next page is fetched.
     */
    private final List<View> viewListNumber = new ArrayList<>();
    /**
     * Records the source index of each built row in shuffled order; every page appends to it.
     */
    private final List<Integer> randomIndexList = new ArrayList<>();
    /**
     * At most one countdown is kept here; it is replaced when a server-time response arrives and
     * cancelled when the view is detached.
     */
    private CountDownTimer timer;
    private long heat;
    private QuitListener quitListener;
    private FunctionListener functionListener;
    private Entity_CustomRole customRole;
    /**
     * Only positive amounts are summed, and the total is added to the heat on every tick.
     */
    private int numberHeat;//添加的热度
    private Adapter_Dialog_UnityTitle_Label adapterDialogUnityTitleLabel;
    private AppCompatImageView homepage_headImg_pendan, homepage_headImg_To_pendan;//头像挂饰
    private Entity_User entityUser;
    private DismissListener dismissListener;
    private SVGAImageView svg_head_portrait;
    private SVGAImageView svg_head_portrait_right;

    /**
     * Each constructor stores the context and then calls init, so the child views are bound
     * however the view is created.
     */
    public View_TitleBar_ChannelUnity(Context context) {
        super(context);
        mCtx = context;
        init(context, null);
    }

    public View_TitleBar_ChannelUnity(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx = context;
        init(context, attrs);
    }

    public View_TitleBar_ChannelUnity(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx = context;
        init(context, attrs);
    }

    public void setQuitListener(QuitListener quitListener) {
        this.quitListener = quitListener;
    }

    public void setFunctionListener(FunctionListener functionListener) {
        this.functionListener = functionListener;
    }

    public void setDismissListenerListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Cancelling here stops onTick from writing to views and stops onFinish from calling the
     * dismiss listener after the view has left the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    public interface QuitListener {
        void onQuit();
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface FunctionListener {
        void onFunction();
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this view and
     * the findViewById calls below resolve them.
     */
    private void init(final Context context, AttributeSet attrs) {
        //加载视图
        LayoutInflater.from(context).inflate(R.layout.view_titlebar_channelunity, this, true);
        tv_titleBar_fullScreenUnity_title = findViewById(R.id.tv_titleBar_fullScreenUnity_title);
        // setBackGroundColor is a StrokeTextView method and is given a color resource id, not a
        // resolved color.
        tv_titleBar_fullScreenUnity_title.setBackGroundColor(R.color.color_4C4672);


        img_user_head_to = findViewById(R.id.img_user_head_to);
        img_user_head = findViewById(R.id.img_user_head);
        tv_endTime = findViewById(R.id.tv_endTime);
        img_vip_sign = findViewById(R.id.img_vip_sign);
        img_vip_sign1 = findViewById(R.id.img_vip_sign1);
        tv_room_gravitation_label_radio = findViewById(R.id.tv_room_gravitation_label_radio);
        tb_gravitation_label = findViewById(R.id.tb_gravitation_label);
        rec_unityTitle_label = findViewById(R.id.rec_unityTitle_label);
        // The adapter is created once here; setTitle later passes it the tag list.
        adapterDialogUnityTitleLabel = new Adapter_Dialog_UnityTitle_Label(mCtx);
        rec_unityTitle_label.setAdapter(adapterDialogUnityTitleLabel);
        tv_channel_heat = findViewById(R.id.tv_channel_heat);
        tv_channel_follow = findViewById(R.id.tv_channel_follow);
        home_Channel_flipper = findViewById(R.id.home_Channel_flipper);
        rl_titleBar_fullScreenUnity = findViewById(R.id.rl_titleBar_fullScreenUnity);
        homepage_headImg_pendan = findViewById(R.id.homepage_headImg_pendan);
        svg_head_portrait = findViewById(R.id.svg_head_portrait);
        homepage_headImg_To_pendan = findViewById(R.id.homepage_headImg_To_pendan);
        svg_head_portrait_right = findViewById(R.id.svg_head_portrait_right);

        // The layout must give this container a background, because getBackground() is used
        // directly.
        rl_titleBar_fullScreenUnity.getBackground().setAlpha(165);//0~255透明度值
        // Kept hidden until setTitle makes it visible.
        rl_titleBar_fullScreenUnity.setVisibility(GONE);

        tv_titleBar_fullScreenUnity_function = findViewById(R.id.tv_titleBar_fullScreenUnity_function);
        tv_titleBar_fullScreenUnity_function.setOnClickListener(this);
        tv_channel_follow.setOnClickListener(this);

        // The listener sits on the flipper's in-animation, so it runs once per flip, after the
        // incoming row has finished entering; the layout must define that animation.
        home_Channel_flipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (viewListNumber.size() > 0) {
                    // The displayed child index is looked up in viewList, and that row is then
                    // removed from viewListNumber by object. With a 3-row page: the first flip
                    // shows child 1 and leaves 2 entries, the second shows child 2 and leaves 1,
                    // and that triggers the next page.
                    viewListNumber.remove(viewList.get(home_Channel_flipper.getDisplayedChild()));
                    //只剩最后一条时加载下一页
                    if (viewListNumber.size() == 1) {
                        // The page number advances before the request, and the response replaces
                        // every row in the flipper.
                        pageNum++;
                        network_selectSubjectList(pageNum, findChannelRoomBen.getChannelType());
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Zero or negative amounts are ignored; a new amount appears on screen only at the next
     * countdown tick, because heat is recomputed there.
     */
    public void addHeat(int number) {
        LogManager.i("添加的热度值== " + number);
        if (number > 0) {
            numberHeat += number;
        }
    }


    /**
     * 返回当前热度
     */
    public Integer getHeat() {
        // Parses the heat text written by onTick, so it reflects the last tick; the text must be a
        // plain integer or Integer.valueOf throws NumberFormatException.
        return Integer.valueOf(tv_channel_heat.getText().toString());
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the two fields that registered this listener.
        if (v == tv_titleBar_fullScreenUnity_function) {
            if (functionListener != null) {
                functionListener.onFunction();
            }
        } else if (v == tv_channel_follow) {
            //关注
            network_ModifyFollow();
        }
    }

    /**
     * 显示标题栏并加载头像、挂饰与频道信息
     */
    public void setTitle(String title, String head, String headTo, String urls, String urlsTo, int vipRemainDays, int vipRemainDays1, Entity_FindChannelRoom findChannelRoomBen, Entity_CustomRole customRole, Entity_User entityUser) {
        // The references are stored first because the follow request and the countdown read them
        // later.
        this.title = title;
        this.findChannelRoomBen = findChannelRoomBen;
        this.customRole = customRole;
        this.entityUser = entityUser;
        // A day count above zero shows the badge; zero or a negative count hides it.
        if (vipRemainDays > 0) {
            img_vip_sign.setVisibility(VISIBLE);
        } else {
            img_vip_sign.setVisibility(GONE);
        }
        if (vipRemainDays1 > 0) {
            img_vip_sign1.setVisibility(VISIBLE);
        } else {
            img_vip_sign1.setVisibility(GONE);
        }
        // The bar becomes visible on every call, even when all the text and URL arguments are
        // blank.
        rl_titleBar_fullScreenUnity.setVisibility(VISIBLE);
        // A blank title keeps whatever text the title view already has.
        if (StringUtil.isNotBlank(title)) {
            tv_titleBar_fullScreenUnity_title.setText(title);
        }
        if (StringUtil.isNotBlank(head))
            Glide.with(mCtx).load(head)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_user_head);
        if (StringUtil.isNotBlank(urls)) {
            // getFileExtensionFromUrl reads the extension from the URL path; only the exact
            // lowercase "svga" goes to the SVGA parser, and anything else, such as a .png address,
            // is loaded by Glide into the pendant image view.
            String suffix = MimeTypeMap.getFileExtensionFromUrl(urls);
            if ("svga".equals(suffix)) {
                SVGAParser parser = new SVGAParser(mCtx);
                URL it = null;
                try {
                    it = new URL(urls);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Decoding runs asynchronously; onComplete puts the drawable on svg_head_portrait,
                // a view separate from homepage_headImg_pendan, and starts it, while an error is
                // only printed.
                parser.decodeFromURL(it, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svg_head_portrait.setImageDrawable(drawable);
                        svg_head_portrait.startAnimation();
                    }

                    @Override
                    public void onError() {
                        System.out.println("解析错误decodeFromURL");
                    }
                });
            } else {
                if (StringUtil.isNotBlank(urls))
                    Glide.with(mCtx).load(urls)
                            .placeholder(R.drawable.picture_frame_empty)
                            .error(R.drawable.picture_frame_empty)
                            .into(homepage_headImg_pendan);
            }
        }
        // The right-hand avatar uses the same default head icon for placeholder and error as the
        // left one.
        if (StringUtil.isNotBlank(headTo)) {
            Glide.with(mCtx).load(headTo)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_user_head_to);
        }
        // Mirrors the left pendant logic, targeting svg_head_portrait_right for SVGA and
        // homepage_headImg_To_pendan for anything else.
        if (StringUtil.isNotBlank(urlsTo)) {
            String suffix = MimeTypeMap.getFileExtensionFromUrl(urlsTo);
            if ("svga".equals(suffix)) {
                SVGAParser parser = new SVGAParser(mCtx);
                URL it = null;
                try {
                    it = new URL(urlsTo);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                parser.decodeFromURL(it, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svg_head_portrait_right.setImageDrawable(drawable);
                        svg_head_portrait_right.startAnimation();
                    }

                    @Override
                    public void onError() {
                        System.out.println("解析错误decodeFromURL");
                    }
                });
            } else {
                if (StringUtil.isNotBlank(urlsTo))
                    Glide.with(mCtx).load(urlsTo)
                            .placeholder(R.drawable.picture_frame_empty)
                            .error(R.drawable.picture_frame_empty)
                            .into(homepage_headImg_To_pendan);
            }
        }

        // With a null room, only the title, avatars, pendants and badges are updated; no subjects
        // are fetched, the follow state is not set and no countdown starts.
        if (findChannelRoomBen != null) {
            // The label text, the tag title and the list are shown together only for a non-empty
            // tag list; otherwise all three are hidden and the adapter keeps its earlier data.
            if (findChannelRoomBen.getGravitaionTagList() != null
                    && findChannelRoomBen.getGravitaionTagList().size() > 0) {
                tv_room_gravitation_label_radio.setVisibility(VISIBLE);
                tb_gravitation_label.setVisibility(VISIBLE);
                rec_unityTitle_label.setVisibility(VISIBLE);
                adapterDialogUnityTitleLabel.setData(findChannelRoomBen.getGravitaionTagList());
            } else {
                tv_room_gravitation_label_radio.setVisibility(GONE);
                tb_gravitation_label.setVisibility(GONE);
                rec_unityTitle_label.setVisibility(GONE);
            }

            //查询频道房间的脚本话题列表 - 自动滚动
            network_selectSubjectList(pageNum, findChannelRoomBen.getChannelType());

            /**
             * 判断是否已经关注了
             */
            if (findChannelRoomBen.getIsFollow() == 1) {
                // Only getIsFollow() equal to 1 counts as followed; disabling the text stops
                // onClick from sending another follow request.
                tv_channel_follow.setText("已关注");
                tv_channel_follow.setEnabled(false);
            } else {
                // Any other value leaves the button clickable with the follow prompt.
                tv_channel_follow.setText("+关注");
                tv_channel_follow.setEnabled(true);
            }

            //获取服务器时间并开始倒计时
            network_getSystemTimeMillis(findChannelRoomBen);
        }
    }

    /**
     * 查询频道房间的脚本话题列表 - 自动滚动
     *
     * @param pageNum
     * @param channelType
     */
    private void network_selectSubjectList(int pageNum, int channelType) {
        // Requests one page of subjects for the room's channel type.
        Network_SelectSubjectList request = new Network_SelectSubjectList();
        request.setChannelType(channelType);
        request.setPageNum(pageNum);
        request.setPageSize(50);//默认50条进行轮播
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Entity_SubjectList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String responseString) {
                        // The response data is serialized back to JSON and parsed as a list of
                        // Entity_SubjectList.
                        List<Entity_SubjectList> list = JSON.parseArray(JSON.toJSONString(response.getData()),
                                Entity_SubjectList.class);
                        if (subjectLists == null) {
                            subjectLists = new ArrayList<>();
                        } else {
                            subjectLists.clear();
                        }
                        if ((list != null && list.size() > 0)) {
                            subjectLists.addAll(list);
                        } else {
                            // An empty page stops flipping, and the return below then leaves the
                            // previous rows in the flipper.
                            home_Channel_flipper.stopFlipping();
                        }
                        if (subjectLists == null || subjectLists.size() <= 0) {
                            return;
                        }
                        // The new rows are built before the old ones are removed, so an empty
                        // result from the builder leaves the flipper empty but still visible as
                        // before.
                        List<View> views = getScriptBulletViews(subjectLists);
                        //移除view
                        home_Channel_flipper.removeAllViews();
                        if (views == null || views.size() <= 0) {
                            return;
                        }
                        for (View v : views) {
                            //添加view
                            home_Channel_flipper.addView(v);
                        }
                        home_Channel_flipper.setVisibility(VISIBLE);
                        // With a single row nothing flips, so the in-animation never ends and no
                        // further page is requested from there.
                        if (views.size() == 1) {
                            home_Channel_flipper.stopFlipping();
                        } else {
                            home_Channel_flipper.startFlipping();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String responseString) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    /**
     * Produces one row per subject in random order and returns the viewList field itself, so the
     * rows added to the flipper are the same objects the animation listener looks up and removes.
     */
    private List<View> getScriptBulletViews(List<Entity_SubjectList> subjectList) {
        try {
            viewList.clear();
            viewListNumber.clear();
            // result starts as the indices 0 to len-1; each pick removes one, so every subject is
            // used exactly once.
            List<Integer> result = new ArrayList<>(subjectList.size());
            int len = subjectList.size();
            /*接下来的这个循环是对item编号，以便打乱编号*/
            result.clear();
            for (int j = 0; j < len; j++) {
                result.add(j);
            }
            for (int i = 0; i < subjectList.size(); i++) {
                // Math.random() is in [0,1), so number falls in 0..result.size()-1. With 3 items:
                // result [0,1,2] and 0.7 gives position 2, so subject 2; then [0,1] and 0.4 gives
                // position 0, so subject 0; then [1] gives subject 1, for the order 2, 0, 1.
                int number = (int) (result.size() * Math.random());
                int listIndex = result.get(number);
                result.remove(number);

                // Each row is inflated without a parent; the caller adds it to the flipper.
                view = View.inflate(mCtx, R.layout.channel_room_subjectcontent, null);
                TextView tv = view.findViewById(R.id.channel_bulletChat_content);
                tv.setText(subjectList.get(listIndex).getSubjectContent());
                randomIndexList.add(listIndex);
                viewList.add(view);
                viewListNumber.add(view);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e(e.getMessage());
        }
        return viewList;
    }

    /**
     * 关注
     */
    private void network_ModifyFollow() {
        // Builds a follow request from the room's roles and the current user's role.
        Network_ModifyFollow network_modifyFollow = new Network_ModifyFollow();
        if (findChannelRoomBen != null && customRole != null) {
            // Every role whose id differs from the current role's id overwrites the target, so the
            // last such role in the list is the one followed; if none differs, no target id is
            // set.
            for (int i = 0; i < findChannelRoomBen.getChannelRoleList().size(); i++) {
                if (findChannelRoomBen.getChannelRoleList().get(i).getAvatarRoleId() != customRole.getAvatarRoleId()) {
                    network_modifyFollow.setAvatarRoleId(findChannelRoomBen.getChannelRoleList().get(i).getAvatarRoleId());
                }
            }
        }
        if (customRole != null) {
            // The requester's role id is sent only when a role is known.
            network_modifyFollow.setMyAvatarRoleId(customRole.getAvatarRoleId());
        }
        network_modifyFollow.setFollowStatus(1);
        RequestManager.getInstance().requestComDataByPost(mCtx, network_modifyFollow, Entity_SelectFriendList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String responseString) {
                        // On success the button switches to the followed state; failure and
                        // timeout leave it unchanged, so it can be tapped again.
                        tv_channel_follow.setText("已关注");
                        tv_channel_follow.setEnabled(false);
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String responseString) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * 获取服务器时间，按房间结束时间倒计时
     */
    private void network_getSystemTimeMillis(Entity_FindChannelRoom findChannelRoom) {
        // Fetches the server time so the countdown uses server time, not the device clock.
        Network_GetSystemTimeMillis network_getSystemTimeMillis = new Network_GetSystemTimeMillis();
        RequestManager.getInstance().requestComDataByGet(mCtx, network_getSystemTimeMillis,
                Entity_SelectFriendList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String responseString) {
                        // Remaining time is the room's end time minus the server time, and the
                        // response data must be a Long for the cast. For example, 10,000,000 minus
                        // 6,400,000 gives 3,600,000 ms, one hour; a result of zero or less makes
                        // CountDownTimer call onFinish straight away.
                        long timeStamp = findChannelRoom.getEndTime() - (Long) response.getData();
                        LogManager.i("timeStamp== " + timeStamp);
                        // Ticks arrive every 1000 ms. Any earlier timer is cancelled before the
                        // field is replaced.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new CountDownTimer(timeStamp, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Whole days are removed first, so the hour is counted within the
                                // last day. For example, 3,725,000 ms gives 0 days, hour 1, min 62
                                // − 60 = 2 and s 3725 − 3600 − 120 = 5.
                                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                                millisUntilFinished = millisUntilFinished - (day * 24 * 60 * 60 * 1000);
                                long hour = (millisUntilFinished / (60 * 60 * 1000));
                                long min = ((millisUntilFinished / (60 * 1000)) - hour * 60);
                                long s = (millisUntilFinished / 1000 - hour * 60 * 60 - min * 60);
                                //转成字符改变显示颜色
                                String se = s < 10 ? "0" + s : s + "";

                                // Under five minutes with no full hour left, the text switches to
                                // the second color.
                                if (hour > 0 || min >= 5) {
                                    tv_endTime.setTextColor(Color.parseColor("#4C4672"));
                                } else {
                                    tv_endTime.setTextColor(Color.parseColor("#FE587A"));
                                }

                                // The hour is shown only when above zero; minutes are not
                                // zero-padded but seconds are, so the example above shows
                                // "1:2:05".
                                if (hour > 0) {
                                    tv_endTime.setText("剩余时间" + "   " + hour + ":" + min + ":" + se + "");
                                } else {
                                    tv_endTime.setText("剩余时间" + "   " + min + ":" + se + "");
                                }
                                // Counts elapsed seconds within an hour from min and s only. For
                                // example, min 50 and s 0 give 3600 − 3000 = 600, so heat is 20
                                // before numberHeat is added.
                                long timeLong = 60 * 60 - (min * 60 + s);
                                //热度平均每30秒加1
                                heat = timeLong / 30;
                                heat = heat + numberHeat;
                                // A user with VIP days left gets 20% more, truncated; for example,
                                // 25 becomes 30 and 7 becomes 8.
                                if (entityUser != null && entityUser.getVipRemainDays() > 0) {
                                    heat = (long) (heat + heat * 0.2);
                                }
                                tv_channel_heat.setText(heat + "");

                            }

                            @Override
                            public void onFinish() {
                                LogManager.i("倒计时结束");
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (dismissListener != null) {
                                    dismissListener.onDismiss();
                                }
                            }
                        };
                        // start() begins the ticks, one roughly every 1000 ms.
                        timer.start();//开始计时
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String responseString) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

}
