/*
 * Lets the logged-in user browse their owned titles, preview one on their own profile header and
 * apply it. initData reads the logged-in user and fetches a fresh profile. Only when that fetch
 * returns a user does initJoinData load the title list and redrawPersonalPage draw the header,
 * because the list request and the pre-selection both read entityUser. Taps on list items toggle
 * the focus flags on the shared titleList entries and update the preview. The use button sends the
 * last tapped title's ornament id and closes the screen on success.
 */
package com.calnonor.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Head_Title;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserMainByUserIdNoCache;
import com.calnonor.app.networkutils.networkmodel.Network_OrnamentList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UseOrnamentTitle;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_my_Title;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.ui.view.levelstyle.BaseLevelStyleView;
import com.calnonor.app.ui.view.levelstyle.CVLevelStyleView;
import com.calnonor.app.ui.view.levelstyle.HeadLevelStyleView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_My_Title_PendantEditor extends Base_Activity implements View.OnClickListener {

    private View_TitleBar tb_posts_titleBar;
    private TextView tv_immediately_use;//立即使用
    private int pageNum = 1;

    /**
     * 用户头像
     */
    private View_CustomRoundHeadView adaItem_SubjectPosts_user_headIcon;
    /**
     * 用户昵称
     */
    private AppCompatTextView adaItem_SubjectPosts_user_nickName;
    /**
     * 称号列表
     */
    private RecyclerView rv_my_TitleList;
    /**
     * Cleared and refilled in place by each list load, then passed to the adapter. The item
     * listener flips focus flags on these same entries before calling notifyDataSetChanged.
     */
    private List<Entity_Head_Title> titleList = new ArrayList<>();

    private Adapter_my_Title adapter_my_title;
    /**
     * 空列表提示
     */
    private LinearLayout layout_fragPersonalCentre_empty;

    /**
     * 下拉控件
     */
    private SmartRefreshLayout smart_SubjectPosts;

    /**
     * Preview image of a title. It is filled from the profile's current title URL on load and from
     * the tapped item's URL on selection.
     */
    private AppCompatImageView tv_title;//称号、封号
    private RelativeLayout rl_click;

    /**
     * Last tapped title entry. onClick reads its ornament id when the user confirms.
     */
    private Entity_Head_Title headPendan = null;
    /**
     * 本人信息
     */
    private Entity_User loggedInEntityUser = null;
    /**
     * 账号用户信息
     */
    private Entity_User entityUser;

    /**
     * 点击的人物模型等级信息
     */
    private Entity_PersonModelProficiency tempProficiency = null;

    /**
     * Filled only from tempProficiency in redrawPersonalPage; it keeps its layout state when no
     * proficiency was carried in.
     */
    private BaseLevelStyleView verticalVlog_Detail_script_roleLevel;//故事人设称号
    private CVLevelStyleView verticalVlog_Detail_script_cvLevel;//in-VOCSHE等级

    /**
     * 故事人设称号
     */
    private HeadLevelStyleView adaItem_SubjectPosts_roleLevel;
    /**
     * in-VOCSHE等级
     */
    private CVLevelStyleView adaItem_SubjectPosts_cvLevel;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_titleeditor;
    }

    @Override
    protected void getCurrentIntent() {
        // When the extra is missing, tempProficiency stays null and redrawPersonalPage returns
        // before drawing either level badge.
        BaseIntent_CarryData entityData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (entityData != null) {
            tempProficiency = entityData.getTempProficiency();
        }
    }

    @Override
    protected void initView() {
        tb_posts_titleBar = findViewById(R.id.tb_personalEditor_titleBar);
        tv_immediately_use = findViewById(R.id.tv_immediately_use);

        //绑定用户头像
        adaItem_SubjectPosts_user_headIcon = findViewById(R.id.adaItem_SubjectPosts_user_headIcon);
        //用户昵称
        adaItem_SubjectPosts_user_nickName = findViewById(R.id.adaItem_SubjectPosts_user_nickName);

        layout_fragPersonalCentre_empty = findViewById(R.id.layout_fragPersonalCentre_empty);
        // Hidden until the first list response decides between showing the list or the empty hint.
        layout_fragPersonalCentre_empty.setVisibility(View.GONE);
        tv_title = findViewById(R.id.tv_title);

        adaItem_SubjectPosts_roleLevel = findViewById(R.id.adaItem_SubjectPosts_roleLevel);//故事人设等级
        adaItem_SubjectPosts_cvLevel = findViewById(R.id.adaItem_SubjectPosts_cvLevel);//CV等级等级

        smart_SubjectPosts = findViewById(R.id.refreshLayout);//刷新控件
        smart_SubjectPosts.setPrimaryColorsId(R.color.theme_color, android.R.color.white);

        rv_my_TitleList = findViewById(R.id.rv_my_TitleList);
        // The adapter starts empty; redrawContribution hands it data after the network response.
        adapter_my_title = new Adapter_my_Title(this);
        rv_my_TitleList.setAdapter(adapter_my_title);
        rl_click = findViewById(R.id.rl_click);

        verticalVlog_Detail_script_roleLevel = findViewById(R.id.verticalVlog_Detail_script_roleLevel);//故事人设等级等级
        verticalVlog_Detail_script_cvLevel = findViewById(R.id.verticalVlog_Detail_script_cvLevel);//cv等级等级
    }

    @Override
    protected void initData() {

        // Starts the whole load chain; with no logged-in user nothing is requested and the screen
        // stays empty.
        loggedInEntityUser = VCApplication.getInstance().getUserEntity();
        if (loggedInEntityUser != null) {
            getFindUserMainByUserIdNoCache(loggedInEntityUser.getUserId());
        }
    }

    private void initJoinData() {

        // Pull-to-refresh reruns the same request with the same ornament type, replacing the list
        // rather than appending.
        smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                updateUserGender(PAGE_FRAME);
            }

        });

        // Initial load, reached only after the profile fetch succeeded.
        updateUserGender(PAGE_FRAME);
    }

    private void clearLoadingStatus() {
        if (smart_SubjectPosts != null) {
            // Both are finished so whichever indicator is running stops, whether the call came
            // from success, failure or timeout.
            smart_SubjectPosts.finishRefresh();
            smart_SubjectPosts.finishLoadMore();
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {

        tv_immediately_use.setOnClickListener(this);

        tb_posts_titleBar.setGoBackBtnListener(() -> {
            finish();
        });

        /**
         * 称号Item点击事件
         */
        adapter_my_title.setListener(new Adapter_my_Title.OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, boolean OnFocus, Object obj) {
                // Assigned before the toggle check, so it holds the tapped entry whether this tap
                // selects or deselects it.
                headPendan = (Entity_Head_Title) obj;

                if (titleList != null) {
                    // Clears every entry's focus and hides the preview, so at most one entry ends
                    // up focused.
                    for (int i = 0; i < titleList.size(); i++) {
                        titleList.get(i).setOnFocus(false);
                        tv_title.setVisibility(View.GONE);
                        rl_click.setVisibility(View.GONE);
                    }

                    titleList.get(position).setOnFocus(true);

                    // A blank URL leaves the preview hidden while rl_click is still shown below.
                    if (StringUtil.isNotBlank(headPendan.getUrl())) {
                        tv_title.setVisibility(View.VISIBLE);
                        Glide.with(Act_My_Title_PendantEditor.this).
                                load(headPendan.getUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(tv_title);
                    }
                    rl_click.setVisibility(View.VISIBLE);

                    // OnFocus is the item's state before the tap. For example, tapping the already
                    // selected item 2 clears all entries, re-focuses 2, then clears it here,
                    // leaving nothing selected and the preview hidden.
                    if (OnFocus) {
                        //如果本来就是被选中的状态的话
                        titleList.get(position).setOnFocus(false);
                        rl_click.setVisibility(View.GONE);
                        tv_title.setVisibility(View.GONE);
                    }
                }

                adapter_my_title.notifyDataSetChanged();
                // Always returns false; selection state is kept in titleList rather than in the
                // return value.
                return false;
            }
        });
    }

    /**
     * Passed as the ornament type for both the initial load and every refresh.
     */
    private static final int PAGE_FRAME = 1;

    /**
     * 获取称号列表数据
     */
    private void updateUserGender(final int ornamentType) {
        Network_OrnamentList_Request request = new Network_OrnamentList_Request();
        request.setOrnamentType(ornamentType);
        // entityUser is already set here, because updateUserGender is only reached through
        // initJoinData after a non-null profile arrived.
        if (entityUser != null) {
            request.setUserId(entityUser.getUserId());
        }
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_Head_Title.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String jsonString) {
                //解析数据
                List<Entity_Head_Title> serverData = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_Head_Title.class);
                if (titleList == null) {
                    titleList = new ArrayList<>();
                } else {
                    titleList.clear();
                }
                if (serverData != null) {
                    titleList.addAll(serverData);
                }
                // Pre-selects entries whose URL equals the profile's current title URL. For
                // example, if the current title URL matches item 3's URL, item 3 starts focused;
                // duplicate URLs would all be focused.
                if (titleList != null && titleList.size() > 0) {
                    for (int i = 0; i < titleList.size(); i++) {
                        if (StringUtil.isNotBlank(entityUser.getOrnamentTitleUrl()) &&
                                entityUser.getOrnamentTitleUrl().equals(titleList.get(i).getUrl())) {
                            titleList.get(i).setOnFocus(true);
                        }
                    }
                }

                //重绘贡献数据
                redrawContribution();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String jsonString) {
                // On failure the list keeps its previous contents and only the spinners stop.
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 重绘贡献数据
     */
    private void redrawContribution() {
        // An empty or null result swaps the list for the empty hint instead of passing an empty
        // list to the adapter.
        if (titleList != null && titleList.size() > 0) {
            rv_my_TitleList.setVisibility(View.VISIBLE);
            layout_fragPersonalCentre_empty.setVisibility(View.GONE);
            adapter_my_title.setData(titleList);
        } else {
            rv_my_TitleList.setVisibility(View.GONE);
            layout_fragPersonalCentre_empty.setVisibility(View.VISIBLE);
        }

        clearLoadingStatus();
    }

    //称号确认使用
    private void useOrnamentTitle(Integer ornamentId, Long userId) {
        Network_UseOrnamentTitle request = new Network_UseOrnamentTitle();
        request.setOrnamentId(ornamentId);
        request.setUserId(userId);

        // No response class is passed because only success matters. Success toasts and closes the
        // screen, while failure and timeout leave the user on the page with no message.
        RequestManager.getInstance().requestComDataByGet(getContext(), request, null, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String jsonString) {
                ToastUtil.toastLongMessage("使用称号成功");
                finish();

            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.tv_immediately_use:
                // A tap does nothing unless both a logged-in user and a tapped title exist.
                if (loggedInEntityUser != null) {
                    if (headPendan != null) {
                        useOrnamentTitle(headPendan.getOrnamentId(), loggedInEntityUser.getUserId());
                    }
                }

                break;
        }
    }

    private void redrawPersonalPage(Entity_User entityUser) {
        if (entityUser != null) {
            if (StringUtil.isNotBlank(entityUser.getHeadImg())) {
                Glide.with(this).load(entityUser.getHeadImg())
                        .placeholder(R.color.transparent)
                        .error(R.color.transparent)
                        .into(adaItem_SubjectPosts_user_headIcon);
            }

            // Shows the title the profile already wears, or hides the preview when it has none.
            if (StringUtil.isNotBlank(entityUser.getOrnamentTitleUrl())) {
                tv_title.setVisibility(View.VISIBLE);
                Glide.with(this).load(entityUser.getOrnamentTitleUrl())
                        .placeholder(R.drawable.picture_frame_empty)
                        .error(R.drawable.picture_frame_empty)
                        .into(tv_title);
            } else {
                tv_title.setVisibility(View.GONE);
            }

            adaItem_SubjectPosts_user_nickName.setText("" + entityUser.getNickName());

        }

        /**
         * 故事人设等级
         */
        if (tempProficiency == null) {
            // Without carried proficiency data, both level badges keep their layout defaults.
            return;
        }
        // A ranked role shows its rank instead of a level. For example, listNum 3 with personName
        // "X" renders "全服NO.3X" on the red background.
        if (tempProficiency.getListNum() > 0) {//有榜单数量就显示榜单数量
            verticalVlog_Detail_script_roleLevel.setBackgroundResource(R.drawable.bg_level_fb4d49);
            verticalVlog_Detail_script_roleLevel.setRanKing("全服NO." + tempProficiency.getListNum() + tempProficiency.getPersonName(), tempProficiency.getListNum());
        } else {//不是榜单的话就正常显示等级
            verticalVlog_Detail_script_roleLevel.setLevelCount(tempProficiency.getPersonName(), tempProficiency.getLevel());
        }

        /**
         * CV等级
         */
        if (tempProficiency.getCvLevel() > 0 && tempProficiency.getCvLevelExp() > 0) {//有CV等级和经验就显示CV等级
            // Both values must be positive. For example, cvLevel 2 with cvLevelExp 0 hides the
            // badge.
            verticalVlog_Detail_script_cvLevel.setVisibility(View.VISIBLE);
            verticalVlog_Detail_script_cvLevel.setLevelCount(tempProficiency.getCvLevel());
        } else {//否则隐藏
            verticalVlog_Detail_script_cvLevel.setVisibility(View.GONE);
        }
    }

    private void getFindUserMainByUserIdNoCache(long userId) {
        Network_FindUserMainByUserIdNoCache request = new Network_FindUserMainByUserIdNoCache();
        request.setUserId(userId);

        // Profile fetch without cache. A non-null result is stored before initJoinData runs, since
        // the list request and pre-selection read entityUser.
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String jsonString) {
                // responseSupport is the body parsed into Entity_User, based on the class passed
                // above.
                Entity_User userData = (Entity_User) responseSupport;
                entityUser = userData;
                if (entityUser != null) {
                    initJoinData();
                    redrawPersonalPage(entityUser);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

}
