/*
 * Lets a logged-in user browse ornaments of type 2, preview one as a Lottie animation and apply
 * it. Loading starts only when initData finds a logged-in user. network_getHalfUrl may load an
 * image into crhv_pendan and, however it ends, hands over to initJoinData, which wires
 * pull-to-refresh and loads the ornament list. The list lives in headList: on load it is marked
 * from the user's current ornament URL, and the item listener rewrites its focus flags on each
 * tap. The use button sends the selected ornament's id and closes the screen on success.
 */
package com.calnonor.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Head_Title;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GetHalfUrl;
import com.calnonor.app.networkutils.networkmodel.Network_OrnamentList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UseOrnament;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_Special_Effects;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_Special_Effects extends Base_Activity implements View.OnClickListener {
    private View_TitleBar tb_posts_titleBar;
    private AppCompatImageView CRHV_personalEditor_headIcon, crhv_pendan;
    private SmartRefreshLayout smart_SubjectPosts;
    /**
     * Shown while an item is selected; hidden while the focus flags are being cleared and when a
     * tap toggles the selection off.
     */
    private RelativeLayout rl_click;
    private LottieAnimationView animation_item_special_effects;
    private LinearLayout layout_fragPersonalCentre_empty;
    private RecyclerView rec_head_Pendan_List;
    private int pageNum = 1;
    private TextView tv_immediately_use;
    private Adapter_Special_Effects adapterHeadPendan;
    /**
     * Shared by the list request, which replaces its contents, and the item listener, which
     * indexes into it by adapter position. Both therefore rely on it keeping the same order as the
     * data handed to setData.
     */
    private List<Entity_Head_Title> headList = new ArrayList<>();
    /**
     * Current selection, compared by reference in the Lottie callbacks so that results for an item
     * tapped earlier are dropped.
     */
    private Entity_Head_Title entityHeadTitle = null;
    /**
     * Read once in initData; the use button does nothing while it is null.
     */
    private Entity_User loggedInEntityUser = null;


    @Override
    protected void initView() {
        tb_posts_titleBar = (View_TitleBar) findViewById(R.id.tb_personalEditor_titleBar);
        CRHV_personalEditor_headIcon = (AppCompatImageView) findViewById(R.id.CRHV_personalEditor_headIcon);
        crhv_pendan = (AppCompatImageView) findViewById(R.id.crhv_pendan);
        rl_click = (RelativeLayout) findViewById(R.id.rl_click);
        animation_item_special_effects = (LottieAnimationView) findViewById(R.id.animation_item_special_effects);
        layout_fragPersonalCentre_empty = (LinearLayout) findViewById(R.id.layout_fragPersonalCentre_empty);
        layout_fragPersonalCentre_empty.setVisibility(View.GONE);
        tv_immediately_use = (TextView) findViewById(R.id.tv_immediately_use);
        smart_SubjectPosts = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        smart_SubjectPosts.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        rec_head_Pendan_List = (RecyclerView) findViewById(R.id.rec_head_Pendan_List);
        adapterHeadPendan = new Adapter_Special_Effects(Act_Special_Effects.this);
        rec_head_Pendan_List.setAdapter(adapterHeadPendan);

    }

    @Override
    protected void initData() {
        loggedInEntityUser = VCApplication.getInstance().getUserEntity();
        if (loggedInEntityUser != null) {
            network_getHalfUrl();
        }
    }

    @Override
    protected void initListener() {
        tv_immediately_use.setOnClickListener(this);
        tb_posts_titleBar.setGoBackBtnListener(() -> finish());

        adapterHeadPendan.setListener(new Adapter_Special_Effects.OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int postion, boolean OnFocus, Object obj) {
                entityHeadTitle = (Entity_Head_Title) obj;
                if (entityHeadTitle != null) {
                    for (int i = 0; i < headList.size(); i++) {
                        headList.get(i).setOnFocus(false);
                        rl_click.setVisibility(View.GONE);
                    }
                    headList.get(postion).setOnFocus(true);
                    if (StringUtil.isNotBlank(entityHeadTitle.getUrl())) {
                        animation_item_special_effects.setVisibility(View.VISIBLE);
                        final Entity_Head_Title selected = entityHeadTitle;
                        // The animation loads asynchronously from the URL. Example: tapping A and
                        // then B before A finishes makes entityHeadTitle point to B. A's result
                        // then sees selected != entityHeadTitle and is discarded, so only B's
                        // animation plays.
                        LottieCompositionFactory.fromUrl(Act_Special_Effects.this, entityHeadTitle.getUrl()).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition result) {
                                if (selected != entityHeadTitle) {
                                    return;
                                }
                                animation_item_special_effects.setComposition(result);
                                animation_item_special_effects.playAnimation();
                            }
                        }).addFailureListener((Throwable e) -> {
                            // A failed load hides the preview only if the failing item is still
                            // the current selection.
                            if (selected == entityHeadTitle) {
                                animation_item_special_effects.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        animation_item_special_effects.setVisibility(View.GONE);
                    }
                    rl_click.setVisibility(View.VISIBLE);
                    // OnFocus is the value passed in by the adapter, not the flag set a few lines
                    // above.
                    if (OnFocus) {
                        headList.get(postion).setOnFocus(false);
                        animation_item_special_effects.setVisibility(View.GONE);
                        rl_click.setVisibility(View.GONE);
                    }
                }
                // Redraws the whole list so that both the cleared and the new focus flags show.
                adapterHeadPendan.notifyDataSetChanged();
                return false;
            }
        });

    }

    /**
     * Registers pull-to-refresh, then loads once; both use ornament type 2. Called on every
     * outcome of network_getHalfUrl.
     */
    private void initJoinData() {
        smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                network_findIsUsedOrnament(2);
            }
        });
        network_findIsUsedOrnament(2);
    }

    private void network_findIsUsedOrnament(final int ornamentType) {

        Network_OrnamentList_Request request = new Network_OrnamentList_Request();
        request.setOrnamentType(ornamentType);
        // The user id is added only when a user is logged in. users is captured for the callback,
        // so the item marked as in use is checked against this same user.
        Entity_User users = VCApplication.getInstance().getUserEntity();
        if (users != null) {
            request.setUserId(users.getUserId());
        }
        request.setOrnamentType(ornamentType);
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_Head_Title.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The payload is round-tripped through JSON into Entity_Head_Title
                        // objects; a null result leaves headList empty.
                        List<Entity_Head_Title> tempList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Head_Title.class);
                        if (headList == null) {
                            headList = new ArrayList<>();
                        } else {
                            headList.clear();
                        }
                        if (tempList != null) {
                            headList.addAll(tempList);
                        }
                        if (headList != null && headList.size() > 0) {
                            for (int i = 0; i < headList.size(); i++) {
                                // Marks every item whose URL equals the user's current ornament
                                // head URL, so the one in use appears selected on load. With no
                                // user or no URL, nothing is marked.
                                if (users != null && users.getOrnamentHeadUrl() != null
                                        && users.getOrnamentHeadUrl().equals(headList.get(i).getUrl())) {
                                    headList.get(i).setOnFocus(true);
                                }
                            }
                        }
                        // Also ends the refresh indicator, which the failure and timeout paths do
                        // directly through clearLoadingStatus.
                        redrawContribution();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                }, true, true, true);

    }


    private void redrawContribution() {
        // An empty list shows the empty-state layout in place of the RecyclerView and leaves the
        // adapter untouched.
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
     * 使用选中的特效框
     */
    private void useOrnamentHead(Entity_Head_Title entityHeadTitle, Long userId) {
        Network_UseOrnament aRequest = new Network_UseOrnament();
        // Without a selection, or with an ornament id of zero or less, the request is sent without
        // an id. On success a long toast is shown and the screen closes; failure and timeout are
        // silent.
        if (entityHeadTitle != null && entityHeadTitle.getOrnamentId() > 0) {
            aRequest.setOrnamentId(entityHeadTitle.getOrnamentId());
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), aRequest, null,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        ToastUtil.toastLongMessage("派对特效框已更新，快去派对房上麦看看效果吧");
                        finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    private void clearLoadingStatus() {
        // Ends both refresh and load-more so that whichever indicator is running stops; it is
        // reached from every outcome of the ornament request.
        if (smart_SubjectPosts != null) {
            smart_SubjectPosts.finishRefresh();
            smart_SubjectPosts.finishLoadMore();
        }
    }

    @Override
    protected void getCurrentIntent() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_special_effects;
    }

    @Override
    protected void onResumeData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_immediately_use:
                // Requires both a user read in initData and a tapped ornament; otherwise the tap
                // is ignored.
                if (loggedInEntityUser != null && entityHeadTitle != null) {
                    useOrnamentHead(entityHeadTitle, loggedInEntityUser.getUserId());
                }
                break;
        }
    }


    /**
     * 获取一半的URL
     */
    private void network_getHalfUrl() {

        Network_GetHalfUrl aRequest = new Network_GetHalfUrl();
        RequestManager.getInstance().requestComDataByGet(getContext(), aRequest, Entity_User.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // initJoinData runs before the image load, and also in onFailure and
                        // onTimeOut, so the ornament list loads however this request ends. It is
                        // never reached when no user was logged in at initData.
                        initJoinData();

                        // The data is converted with String.valueOf and, when not blank, loaded by
                        // Glide into crhv_pendan, with the same drawable used as placeholder and
                        // on error.
                        if (responseJsonModel != null && responseJsonModel.getData() != null && StringUtil.isNotBlank(String.valueOf(responseJsonModel.getData()))) {
                            Glide.with(Act_Special_Effects.this)
                                    .load(String.valueOf(responseJsonModel.getData()))
                                    .placeholder(R.drawable.picture_frame_empty)
                                    .error(R.drawable.picture_frame_empty)
                                    .into(crhv_pendan);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        initJoinData();
                    }

                    @Override
                    public void onTimeOut() {
                        initJoinData();
                    }
                }, true, true);
    }
}
