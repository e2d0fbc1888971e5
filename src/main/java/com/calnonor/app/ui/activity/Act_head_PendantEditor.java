/*
 * Lets the logged-in user pick a head frame (ornament) and apply it. initData fetches the user's
 * profile without cache, and only when that succeeds does initJoinData load the ornament list of
 * type 0, so entityUser is always set before the list callback compares URLs against it. The
 * profile callback also previews the current avatar and frame, and the list callback marks the
 * frame whose URL matches as focused. Tapping an item updates the preview and entityHeadTitle, and
 * the use button sends that choice with the logged-in user's ID, closing the screen on success.
 * Frames ending in .svga play as SVGA animation; others load as a still image with Glide.
 */
package com.calnonor.app.ui.activity;

import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Head_Title;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserMainByUserIdNoCache;
import com.calnonor.app.networkutils.networkmodel.Network_OrnamentList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UseOrnamentHead;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_Head_Pendan;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 头像挂件
 */

public class Act_head_PendantEditor extends Base_Activity  implements View.OnClickListener {


    private View_TitleBar tb_posts_titleBar;
    private View_CustomRoundHeadView CRHV_personalEditor_headIcon;
    /**
     * Still-image frame layer drawn over the avatar; it is reset to picture_frame_empty whenever
     * the selection is cleared.
     */
    private AppCompatImageView crhv_pendan;
    /**
     * Animated layer used for .svga frames; item taps keep it GONE while a non-SVGA frame or
     * nothing is selected.
     */
    private SVGAImageView svg_head_portrait;
    private RelativeLayout rl_click;//选中后点击事件
    private LinearLayout layout_fragPersonalCentre_empty;
    private TextView tv_immediately_use;
    private SmartRefreshLayout smart_SubjectPosts;
    private RecyclerView rec_head_Pendan_List;
    private Adapter_Head_Pendan adapterHeadPendan;
    /**
     * Reset to 1 on pull-to-refresh; the list request does not send it.
     */
    private int pageNum = 1;
    /**
     * The same list is handed to the adapter, so its focus flags drive which rows show as
     * selected, and the pos passed back in onItemSelected indexes into it.
     */
    private List<Entity_Head_Title> headList = new ArrayList<>();
    private Entity_User entityUser;//查询到的用户信息
    /**
     * Set by item taps and cleared when a tap undoes the selection; the use button does nothing
     * while it is null.
     */
    private Entity_Head_Title entityHeadTitle =null;//当前可以使用的挂件
    private Entity_User loggedInEntityUser=null;//本地登录者

    @Override
    protected int getLayoutId() {
        return R.layout.act_head_pendaneditor;
    }

    @Override
    protected void initView() {
        tb_posts_titleBar = (View_TitleBar) findViewById(R.id.tb_personalEditor_titleBar);

        CRHV_personalEditor_headIcon = (View_CustomRoundHeadView) findViewById(R.id.CRHV_personalEditor_headIcon);
        crhv_pendan = findViewById(R.id.crhv_pendan);//头像框
        svg_head_portrait =  (SVGAImageView)  findViewById(R.id.svg_head_portrait);
        rl_click = (RelativeLayout) findViewById(R.id.rl_click);
        layout_fragPersonalCentre_empty = (LinearLayout) findViewById(R.id.layout_fragPersonalCentre_empty);
        // Hidden until redrawContribution chooses between the list and the empty view.
        layout_fragPersonalCentre_empty.setVisibility(View.GONE);
        tv_immediately_use = (TextView) findViewById(R.id.tv_immediately_use);
        smart_SubjectPosts = findViewById(R.id.refreshLayout);
        smart_SubjectPosts.setPrimaryColorsId(R.color.color_470783,android.R.color.white);

        rec_head_Pendan_List = (RecyclerView) findViewById(R.id.rec_head_Pendan_List);
        adapterHeadPendan = new Adapter_Head_Pendan(this);
        rec_head_Pendan_List.setAdapter(adapterHeadPendan);
    }

    @Override
    protected void getCurrentIntent() {
    }

    @Override
    protected void initData() {
        // Without a logged-in user nothing is requested, so the list never loads and the use
        // button does nothing.
        loggedInEntityUser = VCApplication.getInstance().getUserEntity();
        if (loggedInEntityUser!=null){
            getFindUserMainByUserIdNoCache(loggedInEntityUser.getUserId());//本地登录信息
        }

    }



    @Override
    protected void initListener() {

        tv_immediately_use.setOnClickListener(this);

        tb_posts_titleBar.setGoBackBtnListener(() -> {
           finish();
        });

        adapterHeadPendan.setListener(new Adapter_Head_Pendan.OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int pos, boolean isFocus, Object data) {
                // Reset step: every item loses focus and the preview returns to the empty frame
                // with rl_click and the SVGA layer hidden; the resets sit inside the loop, so they
                // run only when headList has items.
                entityHeadTitle = (Entity_Head_Title) data;
                if (entityHeadTitle != null) {
                    for (int i =0; i < headList.size(); i++) {
                        headList.get(i).setOnFocus(false);
                        crhv_pendan.setImageResource(R.drawable.picture_frame_empty);
                        rl_click.setVisibility(View.GONE);
                        svg_head_portrait.setVisibility(View.GONE);
                    }
                    // Assumes pos is a valid index into headList.
                    headList.get(pos).setOnFocus(true);
                    if (StringUtil.isNotBlank(entityHeadTitle.getUrl())) {
                        // getFileExtensionFromUrl returns the text after the last dot of the path,
                        // ignoring any query, so ".../frame.svga?v=2" yields "svga" and takes the
                        // animation branch, while ".../frame.png" goes to Glide.
                        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(entityHeadTitle.getUrl());
                        if ("svga".equals(fileExtensionFromUrl)){
                            svg_head_portrait.setVisibility(View.VISIBLE);
                            SVGAParser parser = new SVGAParser(Act_head_PendantEditor.this);
                            URL thisurl = null;
                            // If the URL cannot be parsed, the exception is printed and thisurl
                            // stays null when it is handed to decodeFromURL.
                            try {
                                thisurl = new URL(entityHeadTitle.getUrl());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            // Decoding runs asynchronously; onComplete wraps the parsed entity in
                            // an SVGADrawable and starts playback, while onError only prints a
                            // message.
                            parser.decodeFromURL(thisurl, new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                    svg_head_portrait.setImageDrawable(drawable);
                                    svg_head_portrait.startAnimation();
                                }

                                public void onError() {
                                    System.out.println("解析错误decodeFromURL");
                                }
                            });
                        }else{
                            if (StringUtil.isNotBlank(entityHeadTitle.getUrl())) {
                                // The empty frame serves as both placeholder and error image, so a
                                // failed load looks the same as having no frame.
                                Glide.with(Act_head_PendantEditor.this).load(entityHeadTitle.getUrl()).
                                        placeholder(R.drawable.picture_frame_empty).error(R.drawable.picture_frame_empty)
                                        .into(crhv_pendan);
                            }
                        }

                    }
                    // rl_click is shown after any non-null selection, even when the item has a
                    // blank URL and no preview was drawn.
                    rl_click.setVisibility(View.VISIBLE);
                    // When isFocus is true the tap undoes the selection: focus is cleared and the
                    // preview and rl_click go back to the empty state, and entityHeadTitle is
                    // cleared.
                    if (isFocus == true) {
                        headList.get(pos).setOnFocus(false);
                        entityHeadTitle = null;
                        crhv_pendan.setImageResource(R.drawable.picture_frame_empty);
                        rl_click.setVisibility(View.GONE);
                        svg_head_portrait.setVisibility(View.GONE);
                    }
                }
                // Redraws every row so the changed focus flags appear; this also runs when data
                // was null and nothing changed.
                adapterHeadPendan.notifyDataSetChanged();

                return false;
            }
        });
    }
    @Override
    protected void onResumeData() {
    }

    /**
     * Called each time the profile request succeeds; it registers the refresh listener and runs
     * the first load, and both ask for ornament type 0.
     */
    private void initJoinData() {
        smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum =1;
                updateUserGender(0);
            }
        });

        updateUserGender(0);
    }

    /**
     * Fetches ornaments of the given type for entityUser's ID (the ID is left off while entityUser
     * is null), replaces headList's contents, and focuses each item whose URL equals the user's
     * current frame URL.
     */
    private void updateUserGender(final int ornamentType ) {
        Network_OrnamentList_Request request = new Network_OrnamentList_Request();
        request.setOrnamentType(ornamentType);
        if (entityUser != null) {
            request.setUserId(entityUser.getUserId());
        }
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_Head_Title.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String CacheDate) {
                // Re-serializes the generic data payload and parses it as a list of
                // Entity_Head_Title; if that yields null, headList just ends up empty.
                List<Entity_Head_Title> entityHeadTitles = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_Head_Title.class);
                if (headList == null) {
                    headList = new ArrayList<>();
                } else {
                    headList.clear();
                }
                if (entityHeadTitles != null) {
                    headList.addAll(entityHeadTitles);
                }

                if (headList != null && headList.size() > 0) {
                    for (int i = 0; i < headList.size(); i++) {
                        // entityUser is non-null here because this request starts only after the
                        // profile callback has set it. The match is an exact string comparison, so
                        // items with a null URL are skipped and duplicate URLs would all be
                        // focused.
                        if ( headList.get(i).getUrl() != null && headList.get(i).getUrl().equals(entityUser.getOrnamentHeadUrl())   ) {
                            headList.get(i).setOnFocus(true);
                        }
                    }
                }
                // Also stops the refresh spinner through clearLoadingStatus.
                redrawContribution();
            }

            @Override
            public void onFailure(Response_JsonModel errorcRsponse, Object responseSupport, String responseJson) {
                // On failure or timeout the previous list stays as it was and only the spinner
                // stops.
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        },true,true,true);
    }

    /**
     * Shows the list when headList has entries, otherwise the empty layout, and finishes the
     * refresh state in both cases.
     */
    private void redrawContribution() {
        if (headList != null && headList.size() > 0) {
            rec_head_Pendan_List.setVisibility(View.VISIBLE);
            layout_fragPersonalCentre_empty.setVisibility(View.GONE);
            adapterHeadPendan.setData(headList);
        } else {
            rec_head_Pendan_List.setVisibility(View.GONE);
            layout_fragPersonalCentre_empty.setVisibility(View.VISIBLE);
        }
        clearLoadingStatus();
    }

    /**
     * 头像挂件使用
     *
     * @param entityHeadTitle
     * @param userId
     */
    private void useOrnamentHead(final Entity_Head_Title entityHeadTitle, Long userId) {
        // The ornament ID and user ID are set only when positive, so a zero ID or a null user
        // leaves that field unset on the request.
        Network_UseOrnamentHead request = new Network_UseOrnamentHead();
        if (entityHeadTitle != null && entityHeadTitle.getOrnamentId() > 0) {
            request.setOrnamentId(entityHeadTitle.getOrnamentId());
        }
        if (userId != null && userId > 0) {
            request.setUserId(userId);
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), request, null, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String CacheDate) {
                // Success shows a toast and closes the screen; failure and timeout below are
                // silent and leave the screen open.
                ToastUtil.toastLongMessage("使用头像框成功");
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel errorResponse, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        } ,true,true,true);

    }
    private void clearLoadingStatus() {
        // Ends both the pull-to-refresh and load-more indicators; the null check skips this while
        // the layout field is unset.
        if (smart_SubjectPosts != null) {
            smart_SubjectPosts.finishRefresh();
            smart_SubjectPosts.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_immediately_use://立即使用

                // Needs both a logged-in user and a selected frame; before any selection, or after
                // a tap has undone it, the button does nothing.
                if (loggedInEntityUser!=null && entityHeadTitle!=null){
                    useOrnamentHead(entityHeadTitle ,loggedInEntityUser.getUserId());
                }
                break;
        }
    }

    /*
     * 获取查看用户信息
     * */
    private void getFindUserMainByUserIdNoCache(long userId) {
        // Loads the user's profile fresh; failure and timeout are ignored, so in those cases the
        // list and previews never load.
        Network_FindUserMainByUserIdNoCache request = new Network_FindUserMainByUserIdNoCache();
        request.setUserId(userId);

        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String CacheDate) {
                // Must be assigned before initJoinData runs, because its list callback reads
                // entityUser's frame URL.
                entityUser = (Entity_User) responseSupport;
                if (entityUser != null) {
                    //加载头像框列表
                    initJoinData();
                    //设置头像
                    if (StringUtil.isNotBlank(entityUser.getHeadImg())) {
                        // A blank head image falls back to the default icon, and Glide also uses
                        // that icon while loading and on error.
                        Glide.with(Act_head_PendantEditor.this).load(entityUser.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(CRHV_personalEditor_headIcon);
                    } else {
                        CRHV_personalEditor_headIcon.setImageResource(R.drawable.icon_default_headicon);
                    }

                    //设置首次头像挂件
                    if (StringUtil.isNotBlank(entityUser.getOrnamentHeadUrl())) {
                        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(entityUser.getOrnamentHeadUrl());
                        if ("svga".equals(fileExtensionFromUrl)){
                            // Unlike the tap handler, this path does not change
                            // svg_head_portrait's visibility, so the animation appears only while
                            // that view is already visible.
                            SVGAParser parser = new SVGAParser(Act_head_PendantEditor.this);
                            URL thisurl = null;
                            try {
                                thisurl = new URL(entityUser.getOrnamentHeadUrl());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            parser.decodeFromURL(thisurl, new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                    svg_head_portrait.setImageDrawable(drawable);
                                    svg_head_portrait.startAnimation();

                                }

                                public void onError() {
                                    System.out.println("解析错误decodeFromURL");
                                }
                            });
                        }else{
                            if (StringUtil.isNotBlank(entityUser.getOrnamentHeadUrl())) {
                                Glide.with(Act_head_PendantEditor.this).load(entityUser.getOrnamentHeadUrl()).placeholder(R.drawable.picture_frame_empty).error(R.drawable.picture_frame_empty).into(crhv_pendan);
                            } else {
                                crhv_pendan.setImageResource(R.drawable.picture_frame_empty);
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Response_JsonModel errorResponse, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

}
