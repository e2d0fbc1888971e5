/*
 * Lets the user choose people and invite them into a legion, either from two tabbed lists
 * (followed users and fans) or from a paged server search. The legion comes from the launching
 * intent, and the logged-in user comes from the application. Focusing the search box switches to
 * search mode (inEdit): the tabs are hidden and the refreshable result list is shown. Losing
 * focus, pressing the search button or key with blank input, or tapping the clear icon switches
 * back. On the invite button, inEdit and fragmentType decide whether the ids come from the search
 * adapter or from the visible tab's fragment, and they are posted in one request that, on success,
 * clears the selections and closes the screen.
 */
package com.calnonor.app.ui.legion.invitation;

import android.graphics.Color;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Search_Find;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_My_Search_Request;
import com.calnonor.app.networkutils.networkmodel.Network_InvitationUserJoinLegion_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :  邀请好友
 */
public class Act_Legion_Invitation_Friends extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_legionInvitationFriends_goBack, img_legionInvitationFriends_del;
    private AppCompatEditText edit_legionInvitationFriends_input;
    private AppCompatTextView tv_legionInvitationFriends_search;
    private SmartRefreshLayout smart_legionInvitationFriends;
    private RecyclerView rv_legionInvitationFriends_searchResult;
    /**
     * Adapter for the search result list; in search mode its checked users are the ones invited.
     */
    private Adapter_Legion_Invitation_SearchItem legion_invitation_searchItem;
    private ViewPager viewPager_legionInvitationFriends;
    private TabLayout tabLayout_legionInvitationFriends;
    private LinearLayout layout_legionInvitationFriends_followAndFans;

    /**
     * Invite button; its click gathers the selected ids and calls postInvitation.
     */
    private AppCompatTextView friend_invitation;

    /**
     * Holds the follow fragment at index 0 and the fans fragment at index 1, which is the order
     * the pager shows them in and the order of the titles in strings.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final String[] strings = {"我的关注", "我的粉丝"};
    private Fragment_Legion_Invitation_Friends_Look lookFrag;
    private Fragment_Legion_Invitation_Friends_Fons fondFrag;
    /**
     * Index of the selected tab (0 follows, 1 fans), set in onPageSelected; outside search mode it
     * picks which fragment's selection is invited.
     */
    private int fragmentType = 0;

    private Entity_Legion theLegion;
    private Entity_User loginUser;

    /**
     * Collects string ids next to userIdList. It is filled on each invite click but is emptied
     * only when an invitation succeeds.
     */
    private final List<String> userIdListSdk = new ArrayList<>();
    private List<Long> userIdList; //发送请求的邀请id集合
    /**
     * Accumulates search results across pages; it is created on the first successful search and
     * cleared when page 1 is loaded again.
     */
    private List<Entity_Search_Find> searchResultEntities;

    /**
     * Number of the next search page to request. Refresh and new searches reset it to 1, and each
     * non-empty page advances it by one.
     */
    private int searchPageNum = 1;
    private String tempInput;//搜索框中的文字
    private boolean inEdit = false;//是否处于编辑状态

    @Override
    protected int getLayoutId() {
        return R.layout.act_legion_invitation_friends;
    }

    @Override
    protected void getCurrentIntent() {
        // The legion is taken from the parcelable carried under the intent extra key; when that
        // extra is absent, theLegion stays null.
        BaseIntent_CarryData baseIntenCarry = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntenCarry != null) {
            theLegion = baseIntenCarry.getTemp_Legion();
            // A carried legion that is null or has a non-positive id closes the screen at once,
            // since the invitation request needs a valid legion id.
            if (theLegion == null || theLegion.getLegionId() <= 0) {
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        img_legionInvitationFriends_goBack = findViewById(R.id.img_legionInvitationFriends_goBack);
        edit_legionInvitationFriends_input = findViewById(R.id.edit_legionInvitationFriends_input);
        img_legionInvitationFriends_del = findViewById(R.id.img_legionInvitationFriends_del);
        tv_legionInvitationFriends_search = findViewById(R.id.tv_legionInvitationFriends_search);

        tabLayout_legionInvitationFriends = findViewById(R.id.tabLayout_legionInvitationFriends);
        viewPager_legionInvitationFriends = findViewById(R.id.viewPager_legionInvitationFriends);
        layout_legionInvitationFriends_followAndFans = findViewById(R.id.layout_legionInvitationFriends_followAndFans);

        smart_legionInvitationFriends = findViewById(R.id.smart_legionInvitationFriends);
        rv_legionInvitationFriends_searchResult = findViewById(R.id.rv_legionInvitationFriends_searchResult);
        legion_invitation_searchItem = new Adapter_Legion_Invitation_SearchItem(getContext());
        rv_legionInvitationFriends_searchResult.setAdapter(legion_invitation_searchItem);
        friend_invitation = findViewById(R.id.friend_invitation);
        initFragment();
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // FragmentPagerAdapter tags each fragment it adds as "android:switcher:<pager
        // id>:<position>". After recreation, the FragmentManager already holds fragments under
        // these tags, and the adapter reattaches those fragments rather than calling getItem.
        // Reusing them keeps lookFrag and fondFrag pointing at the fragments actually on screen,
        // so clearing and reading selections acts on the visible lists.
        Fragment restoredLook = getSupportFragmentManager().findFragmentByTag(pagerFragmentTag(0));
        lookFrag = restoredLook instanceof Fragment_Legion_Invitation_Friends_Look
                ? (Fragment_Legion_Invitation_Friends_Look) restoredLook : new Fragment_Legion_Invitation_Friends_Look();
        // Hands the fragment the legion as it stands when this runs, whether the instance is new
        // or restored.
        lookFrag.Invitation_Friends_LookId(theLegion);
        fragmentList.add(lookFrag);

        Fragment restoredFond = getSupportFragmentManager().findFragmentByTag(pagerFragmentTag(1));
        fondFrag = restoredFond instanceof Fragment_Legion_Invitation_Friends_Fons
                ? (Fragment_Legion_Invitation_Friends_Fons) restoredFond : new Fragment_Legion_Invitation_Friends_Fons();
        fondFrag.Invitation_Friends_FonsId(theLegion);
        fragmentList.add(fondFrag);

        viewPager_legionInvitationFriends.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogManager.i("显示的是fragment " + position);
                // A tab change throws away the ids gathered so far and every selection in both
                // fragments, so a choice made on one tab is never sent from the other.
                if (userIdList == null) {
                    userIdList = new ArrayList<>();
                } else {
                    userIdList.clear();
                }
                fragmentType = position;
                lookFrag.clearSelectedUser();
                fondFrag.clearSelectedUser();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tabs are set up from the pager after the adapter is set, so the tab titles come from
        // getPageTitle.
        viewPager_legionInvitationFriends.setAdapter(new FriendsFragmentAdapter(getSupportFragmentManager(), fragmentList));
        tabLayout_legionInvitationFriends.setupWithViewPager(viewPager_legionInvitationFriends);
    }

    /**
     * Tag under which FragmentPagerAdapter keeps the fragment at the given position.
     */
    private String pagerFragmentTag(int position) {
        // Must match the tag format FragmentPagerAdapter uses for its fragments; otherwise the
        // restored fragments would not be found, and new duplicates would be created.
        return "android:switcher:" + R.id.viewPager_legionInvitationFriends + ":" + position;
    }

    @Override
    protected void initData() {
        // The user is read again in onResumeData, so the invite click sees the current login
        // state.
        loginUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void initListener() {
        img_legionInvitationFriends_goBack.setOnClickListener(this);
        img_legionInvitationFriends_del.setOnClickListener(this);
        friend_invitation.setOnClickListener(this);

        edit_legionInvitationFriends_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogManager.i("点击搜 索显示的是" + fragmentType);
                    lookFrag.clearSelectedUser();
                    fondFrag.clearSelectedUser();
                    // Blank input acts as cancel: it drops focus, hides the keyboard and shows the
                    // tabs again. Otherwise a fresh search starts from page 1.
                    if (StringUtil.isBlank(tempInput)) {
                        inEdit = false;
                        edit_legionInvitationFriends_input.clearFocus();
                        SoftKeyBoardUtil.hideKeyBoard(edit_legionInvitationFriends_input);
                        tv_legionInvitationFriends_search.setVisibility(View.GONE);
                        layout_legionInvitationFriends_followAndFans.setVisibility(View.VISIBLE);
                        smart_legionInvitationFriends.setVisibility(View.GONE);
                    } else {
                        LogManager.i("点击搜索的是  " + fragmentType);
                        searchPageNum = 1;
                        searchAnyone(tempInput);
                    }
                    return true;
                }
                return false;
            }
        });

        // Gaining focus enters search mode. There tempInput is reset to an empty string until the
        // next text change, even if the box still holds text, so searching at once counts as
        // blank. Losing focus leaves search mode, but the search results in the adapter are kept.
        edit_legionInvitationFriends_input.setOnFocusChangeListener((view, hasFocus) -> {
            lookFrag.clearSelectedUser();
            fondFrag.clearSelectedUser();
            if (hasFocus) {
                inEdit = true;
                searchPageNum = 1;
                tempInput = "";
                tv_legionInvitationFriends_search.setVisibility(View.VISIBLE);
                layout_legionInvitationFriends_followAndFans.setVisibility(View.GONE);
                smart_legionInvitationFriends.setVisibility(View.VISIBLE);
            } else {
                inEdit = false;
                tv_legionInvitationFriends_search.setVisibility(View.GONE);
                layout_legionInvitationFriends_followAndFans.setVisibility(View.VISIBLE);
                smart_legionInvitationFriends.setVisibility(View.GONE);
            }
        });

        edit_legionInvitationFriends_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // tempInput holds the trimmed text, so input made only of spaces counts as blank
                // and turns the search button into a cancel button with a different colour.
                tempInput = edit_legionInvitationFriends_input.getText().toString().trim();
                if (StringUtil.isBlank(tempInput)) {
                    // With blank input, the button label reads as cancel and the clear icon is
                    // hidden.
                    tv_legionInvitationFriends_search.setText("取消");
                    tv_legionInvitationFriends_search.setTextColor(Color.parseColor("#AFB7C5"));
                    img_legionInvitationFriends_del.setVisibility(View.GONE);
                } else {
                    tv_legionInvitationFriends_search.setText("搜索");
                    tv_legionInvitationFriends_search.setTextColor(Color.parseColor("#272E36"));
                    img_legionInvitationFriends_del.setVisibility(View.VISIBLE);
                    LogManager.i("搜索的是  " + fragmentType);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Pull-to-refresh reloads page 1 of the current query. Load-more requests searchPageNum,
        // which the last non-empty page already advanced.
        smart_legionInvitationFriends.setOnRefreshListener(refreshLayout -> {
            searchPageNum = 1;
            searchAnyone(tempInput);
        });
        smart_legionInvitationFriends.setOnLoadMoreListener(refreshLayout -> {
            searchAnyone(tempInput);
        });

        tv_legionInvitationFriends_search.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {
        // The logged-in user is read again on every resume, in case it changed while the screen
        // was in the background.
        loginUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    public void onClick(View v) {
        if (v == img_legionInvitationFriends_goBack) {
            finish();
        } else if (v == img_legionInvitationFriends_del) {
            lookFrag.clearSelectedUser();
            fondFrag.clearSelectedUser();
            inEdit = false;
            // Setting empty text runs onTextChanged, which also resets tempInput. clearFocus then
            // runs the focus listener, which sets the same views that the following lines set
            // again.
            edit_legionInvitationFriends_input.setText("");
            edit_legionInvitationFriends_input.clearFocus();
            SoftKeyBoardUtil.hideKeyBoard(edit_legionInvitationFriends_input);
            legion_invitation_searchItem.clearData();
            tv_legionInvitationFriends_search.setVisibility(View.GONE);
            layout_legionInvitationFriends_followAndFans.setVisibility(View.VISIBLE);
            smart_legionInvitationFriends.setVisibility(View.GONE);
        } else if (v == tv_legionInvitationFriends_search) {
            lookFrag.clearSelectedUser();
            fondFrag.clearSelectedUser();
            // Same handling as the keyboard search action: blank input cancels search mode, and
            // any other input searches from page 1.
            if (StringUtil.isBlank(tempInput)) {
                inEdit = false;
                edit_legionInvitationFriends_input.clearFocus();
                SoftKeyBoardUtil.hideKeyBoard(edit_legionInvitationFriends_input);
                tv_legionInvitationFriends_search.setVisibility(View.GONE);
                layout_legionInvitationFriends_followAndFans.setVisibility(View.VISIBLE);
                smart_legionInvitationFriends.setVisibility(View.GONE);
            } else {
                LogManager.i("点击搜索的是  " + fragmentType);
                searchPageNum = 1;
                searchAnyone(tempInput);
            }
        } else if (v == friend_invitation) {
            // No request is made without a logged-in user or a legion with a positive id; the
            // click is ignored silently.
            if (loginUser == null) {
                return;
            }

            if (theLegion == null || theLegion.getLegionId() <= 0) {
                return;
            }

            if (userIdList == null) {
                userIdList = new ArrayList<>();
            } else {
                userIdList.clear();
            }

            // In search mode the checked search results are invited; otherwise the selection of
            // the tab given by fragmentType is used. A fragment or adapter returning a null id
            // list adds nothing.
            if (inEdit) {//编辑状态
                if (legion_invitation_searchItem.getCheckedUserList() != null) {
                    userIdList.addAll(legion_invitation_searchItem.getCheckedUserList());
                    userIdListSdk.addAll(legion_invitation_searchItem.getCheckedUserListSdk());
                }
            } else {
                switch (fragmentType) {
                    case 0:
                        if (lookFrag.getSelectedUserIdList() != null) {
                            userIdList.addAll(lookFrag.getSelectedUserIdList());
                            userIdListSdk.addAll(lookFrag.getSelectedUserIdListSdk());
                        }
                        break;

                    case 1:
                        if (fondFrag.getSelectedUserIdList() != null) {
                            userIdList.addAll(fondFrag.getSelectedUserIdList());
                            userIdListSdk.addAll(fondFrag.getSelectedUserIdListSdk());
                        }
                        break;
                }
            }

            // Both lists must be non-empty before posting. userIdListSdk is never cleared before
            // this point, so string ids left over from an earlier click also count toward this
            // check.
            if (userIdList == null || userIdListSdk == null || userIdList.size() <= 0 || userIdListSdk.size() <= 0) {
                ToastUtils.toastShortMsg(getContext(), "请选择要邀请好友~");
            } else {
                // The field lists themselves are passed, so clearing them on success empties the
                // activity's own lists.
                postInvitation(theLegion.getLegionId(), userIdList, userIdListSdk);
            }
        }
    }

    private void postInvitation(long legionId, List<Long> userId, List<String> userIdSdk) {

        Network_InvitationUserJoinLegion_Request baseNetworkModel = new Network_InvitationUserJoinLegion_Request();
        // Only the sender id, the legion id and the numeric ids go into the request; the string
        // ids are used only to be cleared on success.
        baseNetworkModel.setUserId(loginUser.getUserId());
        baseNetworkModel.setLegionId(legionId);
        baseNetworkModel.setUserIdList(userId);
        RequestManager.getInstance().requestComDataByPost(getContext(), baseNetworkModel, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                lookFrag.clearSelectedUser();
                fondFrag.clearSelectedUser();
                // The lists are emptied and the selections are cleared before the screen closes.
                userIdSdk.clear();
                userId.clear();
                ToastUtil.toastLongMessage("邀请成员成功");
                finish();
            }

            // On failure or timeout nothing is reset, so the selections and gathered ids stay as
            // they were for another attempt.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


    /**
     * 请求服务器搜索
     */
    private void searchAnyone(final String searchContent) {
        Network_IM_My_Search_Request baseNetworkModel = new Network_IM_My_Search_Request();
        baseNetworkModel.setSearchContent(searchContent);
        baseNetworkModel.setPageNum(searchPageNum);
        // Pages hold 10 results. Example: page 1 returns 10 (next page 2, list 10), page 2 returns
        // 4 (next page 3, list 14), and an empty page 3 leaves both unchanged.
        baseNetworkModel.setPageSize(10);
        RequestManager.getInstance().requestListDataByPost(this, baseNetworkModel, Entity_Search_Find.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                clearLoading();
                // The response data is turned into a JSON string and parsed back, which yields
                // typed Entity_Search_Find objects whatever form getData returns.
                List<Entity_Search_Find> result = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Search_Find.class);
                if (searchResultEntities == null) {
                    searchResultEntities = new ArrayList<>();
                } else if (searchPageNum <= 1 && searchResultEntities.size() > 0) {
                    searchResultEntities.clear();
                }

                // The page number advances only when results arrive, so load-more after an empty
                // page asks for the same page again.
                if (result != null && result.size() > 0) {
                    searchPageNum++;
                    searchResultEntities.addAll(result);
                }
                // The adapter is given the whole accumulated list on every response, not just the
                // new page.
                legion_invitation_searchItem.setDatas(searchResultEntities);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                clearLoading();
            }

            @Override
            public void onTimeOut() {
                clearLoading();
            }
        }, false, true, true);
    }

    private void clearLoading() {
        // Both the refresh and the load-more indicators are stopped, because the same callback
        // serves either trigger.
        if (smart_legionInvitationFriends != null) {
            smart_legionInvitationFriends.finishRefresh();
            smart_legionInvitationFriends.finishLoadMore();
        }
    }

    /**
     * Pages over the shared fragmentList; titles come from strings by position, so the list must
     * not hold more fragments than there are titles.
     */
    private class FriendsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> worksTypeList;

        public FriendsFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> worksTypeList) {
            super(fm);
            this.worksTypeList = worksTypeList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // An empty or null list yields no fragment; getCount returns 0 in that case, so the
            // pager never asks for one.
            return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.get(position) : null;
        }

        @Override
        public int getCount() {
            return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

        /**
         * Left empty so that a fragment scrolled off screen stays attached, rather than being
         * detached as FragmentPagerAdapter would do by default.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }
}
