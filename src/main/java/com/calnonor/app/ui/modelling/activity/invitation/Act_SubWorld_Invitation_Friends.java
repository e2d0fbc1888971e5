/*
 * Lets the user pick people from their follow list or their fan list and invite them into a sub
 * world, then closes the screen. The sub world comes from the launching intent and is handed to
 * two pager fragments, one listing follows and one listing fans. Focusing the search box switches
 * the screen into a paged search over whichever tab is selected, with results shown in a
 * pull-to-refresh list. The selected tab index and a search-mode flag decide where the invite
 * button reads the chosen ids: from the search adapter while searching, otherwise from the visible
 * tab's fragment. Changing tab, focus or search clears both fragments' selections, so picks made
 * on another tab or in another mode are dropped.
 */
package com.calnonor.app.ui.modelling.activity.invitation;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_My_Follow;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_InviteJoinWorld;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectFansList;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectFocusList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.activity.invitation.fragment.Fragment_SubWorld_Invitation_Friends_Fons;
import com.calnonor.app.ui.modelling.activity.invitation.fragment.Fragment_SubWorld_Invitation_Friends_Look;
import com.calnonor.app.ui.modelling.adapter.Adapter_SubWorld_Invitation_SearchItem;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_SubWorld_Invitation_Friends extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_legionInvitationFriends_goBack, img_legionInvitationFriends_del;
    private AppCompatEditText edit_legionInvitationFriends_input;
    private AppCompatTextView tv_legionInvitationFriends_search;
    private TabLayout tabLayout_legionInvitationFriends;
    private ViewPager viewPager_legionInvitationFriends;
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles. Their order matches fragmentList and fragmentType: index 0 is the follow list
     * and index 1 is the fan list.
     */
    private final String[] strings = new String[]{"我的关注", "我的粉丝"};
    /**
     * Selected pager position, set in onPageSelected. A value of 0 routes searches to searchAnyone
     * and any other value to searchAnyoneFans, while the invite button reads a fragment only for 0
     * or 1.
     */
    private int fragmentType = 0;
    private LinearLayout layout_legionInvitationFriends_followAndFans;
    private SmartRefreshLayout smart_legionInvitationFriends;
    private RecyclerView rv_legionInvitationFriends_searchResult;
    private Adapter_SubWorld_Invitation_SearchItem legion_invitation_searchItem;
    private Fragment_SubWorld_Invitation_Friends_Look lookFrag;
    private Fragment_SubWorld_Invitation_Friends_Fons fondFrag;
    private AppCompatTextView friend_invitation;
    private Entity_User loginUser;
    /**
     * Numeric ids of the chosen users for the current invite. It is created lazily, cleared on
     * every tab change and invite click, and emptied by postInvitation on success.
     */
    private List<Long> userIdList;
    /**
     * String ids gathered next to userIdList from the same source on each invite click. It is
     * emptied only in the success callback of postInvitation.
     */
    private final List<String> userIdListSdk = new ArrayList<>();
    /**
     * Results of every loaded search page in order. The whole list is handed to the search adapter
     * after each response.
     */
    private List<Entity_My_Follow> searchResultEntities = new ArrayList<>();
    /**
     * Trimmed text of the search box, kept current by the text watcher and reset to empty when the
     * box gains focus.
     */
    private String tempInput;
    /**
     * Next search page to request. A new search or a pull-to-refresh resets it to 1, and it
     * advances only when a page returns at least one item.
     */
    private int searchPageNum = 1;
    /**
     * True while the search box has focus. The invite button then takes its ids from the search
     * adapter instead of the fragments.
     */
    private boolean inEdit = false;
    private Entity_Sub_World sub_world;

    private Entity_AddRole addRole;

    @Override
    protected int getLayoutId() {
        return R.layout.act_legion_invitation_friends;
    }

    @Override
    protected void getCurrentIntent() {
        // Reads the sub world and the role from the parcelable extra. The activity closes when the
        // sub world is missing or its id is not positive, because the invite request is built on
        // that id. If the extra itself is absent, sub_world stays null and the activity stays
        // open.
        BaseIntent_CarryData moldel = getIntent().getParcelableExtra("INTENT_MODEL");
        if (null != moldel) {
            sub_world = moldel.getTemp_SubWorld();
            addRole = moldel.getAddRole();
            if(sub_world == null || sub_world.getAvatarWorldId() <= 0){
                finish();

            }
        }

    }

    @Override
    protected void initView() {
        img_legionInvitationFriends_goBack = (AppCompatImageView) findViewById(R.id.img_legionInvitationFriends_goBack);
        edit_legionInvitationFriends_input = (AppCompatEditText) findViewById(R.id.edit_legionInvitationFriends_input);
        img_legionInvitationFriends_del = (AppCompatImageView) findViewById(R.id.img_legionInvitationFriends_del);
        tv_legionInvitationFriends_search = (AppCompatTextView) findViewById(R.id.tv_legionInvitationFriends_search);
        tabLayout_legionInvitationFriends = (TabLayout) findViewById(R.id.tabLayout_legionInvitationFriends);
        viewPager_legionInvitationFriends = (ViewPager) findViewById(R.id.viewPager_legionInvitationFriends);
        layout_legionInvitationFriends_followAndFans = (LinearLayout) findViewById(R.id.layout_legionInvitationFriends_followAndFans);
        smart_legionInvitationFriends = (SmartRefreshLayout) findViewById(R.id.smart_legionInvitationFriends);
        rv_legionInvitationFriends_searchResult = (RecyclerView) findViewById(R.id.rv_legionInvitationFriends_searchResult);
        // A single adapter serves both follow and fan searches; each search response replaces its
        // whole data set.
        legion_invitation_searchItem = new Adapter_SubWorld_Invitation_SearchItem(getContext());
        rv_legionInvitationFriends_searchResult.setAdapter(legion_invitation_searchItem);
        friend_invitation = findViewById(R.id.friend_invitation);
        initFragment();
    }

    private void initFragment() {
        // After recreation, FragmentPagerAdapter reattaches fragments the FragmentManager saved
        // under its own tags instead of calling getItem. Looking them up here keeps lookFrag and
        // fondFrag pointing at the instances actually shown, rather than at new ones the pager
        // would never display.
        Fragment restoredLook = getSupportFragmentManager().findFragmentByTag(pagerFragmentTag(0));
        lookFrag = restoredLook instanceof Fragment_SubWorld_Invitation_Friends_Look
                ? (Fragment_SubWorld_Invitation_Friends_Look) restoredLook : new Fragment_SubWorld_Invitation_Friends_Look();
        // Each fragment, whether restored or new, is given the current sub world before it goes
        // into the pager list.
        lookFrag.Invitation_Friends_LookId(sub_world);
        fragmentList.add(lookFrag);
        Fragment restoredFond = getSupportFragmentManager().findFragmentByTag(pagerFragmentTag(1));
        fondFrag = restoredFond instanceof Fragment_SubWorld_Invitation_Friends_Fons
                ? (Fragment_SubWorld_Invitation_Friends_Fons) restoredFond : new Fragment_SubWorld_Invitation_Friends_Fons();
        fondFrag.Invitation_Friends_FonsId(sub_world);
        fragmentList.add(fondFrag);
        viewPager_legionInvitationFriends.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogManager.i("显示的是fragment " + position);
                // Switching tabs drops any ids gathered so far and clears both fragments'
                // selections, so an invite only carries users picked on the visible tab.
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
        // The listener is registered before the adapter and tab setup. The adapter shares
        // fragmentList itself, so the positions line up with the tab titles.
        viewPager_legionInvitationFriends.setAdapter(new FriendsFragmentAdapter(getSupportFragmentManager(), fragmentList));
        tabLayout_legionInvitationFriends.setupWithViewPager(viewPager_legionInvitationFriends);
    }

    /**
     * Tag under which FragmentPagerAdapter keeps the fragment at the given position.
     */
    private String pagerFragmentTag(int position) {
        // Matches FragmentPagerAdapter's default name of view id plus item id. The item id equals
        // the position because getItemId is not overridden here.
        return "android:switcher:" + R.id.viewPager_legionInvitationFriends + ":" + position;
    }

    /**
     * Viewpager的适配器
     */
    private class FriendsFragmentAdapter extends FragmentPagerAdapter {
        /**
         * The same list instance as the activity's fragmentList, not a copy.
         */
        private final List<Fragment> worksTypeList;

        public FriendsFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            worksTypeList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for an empty list, but getCount then reports 0, so the pager has no
            // page to request.
            return (worksTypeList != null && worksTypeList.size() > 0) ? worksTypeList.get(position) : null;
        }

        @Override
        public int getCount() {
            return (worksTypeList != null && worksTypeList.size() > 0) ? worksTypeList.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The position indexes the fixed two-title array, so fragmentList must not hold more
            // than two fragments.
            return strings[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        }
    }

    @Override
    protected void initData() {
        // The login user's id is sent with every search, and the invite button returns early
        // without it.
        loginUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void initListener() {
        img_legionInvitationFriends_goBack.setOnClickListener(this);
        img_legionInvitationFriends_del.setOnClickListener(this);
        friend_invitation.setOnClickListener(this);
        // The keyboard's search action behaves like tapping the search text button.
        edit_legionInvitationFriends_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogManager.i("点击搜 索显示的是" + fragmentType);
                    lookFrag.clearSelectedUser();
                    fondFrag.clearSelectedUser();
                    // Blank input leaves search mode: the box loses focus, the keyboard hides, and
                    // the tab view returns in place of the result list.
                    if (StringUtil.isBlank(tempInput)) {
                        inEdit = false;
                        edit_legionInvitationFriends_input.clearFocus();
                        SoftKeyBoardUtil.hideKeyBoard(edit_legionInvitationFriends_input);
                        tv_legionInvitationFriends_search.setVisibility(View.GONE);
                        layout_legionInvitationFriends_followAndFans.setVisibility(View.VISIBLE);
                        smart_legionInvitationFriends.setVisibility(View.GONE);
                    } else {
                        LogManager.i("点击搜索的是  " + fragmentType);
                        // A new query always starts from page 1, so the first response replaces
                        // the old results instead of appending to them.
                        searchPageNum = 1;
                        if (fragmentType == 0) {
                            searchAnyone(tempInput);
                        } else {
                            searchAnyoneFans(tempInput);
                        }
                    }
                    // Returning true consumes the search action; other editor actions fall through
                    // to default handling.
                    return true;
                }
                return false;
            }
        });
        edit_legionInvitationFriends_input.setOnFocusChangeListener((view, hasFocus) -> {
            // Any focus change discards fragment selections, because gaining or losing focus
            // switches which source the invite button reads.
            lookFrag.clearSelectedUser();
            fondFrag.clearSelectedUser();
            if (hasFocus) {
                inEdit = true;
                searchPageNum = 1;
                // tempInput starts empty on focus, and the watcher sets it again on the next
                // change to the text.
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
                // Trimming means input made only of spaces counts as blank, both here and in the
                // search handlers.
                tempInput = edit_legionInvitationFriends_input.getText().toString().trim();
                if (StringUtil.isBlank(tempInput)) {
                    // With blank input the button shows the grey cancel label and the delete icon
                    // hides. Otherwise it shows the dark search label with the icon visible.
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
        smart_legionInvitationFriends.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh reloads from page 1 with the current text on the selected tab.
            searchPageNum = 1;
            if (fragmentType == 0) {
                searchAnyone(tempInput);
            } else {
                searchAnyoneFans(tempInput);
            }
        });
        smart_legionInvitationFriends.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses searchPageNum as left by the last non-empty page, so it fetches
                // the page after the ones already shown.
                if (fragmentType == 0) {
                    searchAnyone(tempInput);
                } else {
                    searchAnyoneFans(tempInput);
                }
            }
        });
        tv_legionInvitationFriends_search.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {
        loginUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    public void onClick(View v) {
        if (v == img_legionInvitationFriends_goBack) {
            finish();
        } else if (v == img_legionInvitationFriends_del) {
            lookFrag.clearSelectedUser();
            fondFrag.clearSelectedUser();
            edit_legionInvitationFriends_input.clearFocus();
            SoftKeyBoardUtil.hideKeyBoard(edit_legionInvitationFriends_input);
            inEdit = false;
            edit_legionInvitationFriends_input.setText("");
            legion_invitation_searchItem.clearData();
            tv_legionInvitationFriends_search.setVisibility(View.GONE);
            layout_legionInvitationFriends_followAndFans.setVisibility(View.VISIBLE);
            smart_legionInvitationFriends.setVisibility(View.GONE);
        } else if (v == tv_legionInvitationFriends_search) {
            lookFrag.clearSelectedUser();
            fondFrag.clearSelectedUser();
            // The button shows the cancel label when input is blank, so a tap then leaves search
            // mode. Otherwise it starts a fresh search from page 1.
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
                if (fragmentType == 0) {
                    searchAnyone(tempInput);
                } else {
                    searchAnyoneFans(tempInput);
                }
            }
        } else if (v == friend_invitation) {
            // The invite needs both a login user and a sub world with a positive id; otherwise the
            // tap does nothing.
            if (loginUser == null) {
                return;
            }
            if (sub_world == null || sub_world.getAvatarWorldId() <= 0) {
                return;
            }
            if (userIdList == null) {
                userIdList = new ArrayList<>();
            } else {
                userIdList.clear();
            }
            // In search mode the ids come from the checked rows of the search adapter. Outside it
            // they come from the fragment of the selected tab.
            if (inEdit) {
                if (legion_invitation_searchItem.getCheckedUserList() != null) {
                    userIdList.addAll(legion_invitation_searchItem.getCheckedUserList());
                    userIdListSdk.addAll(legion_invitation_searchItem.getCheckedUserListSdk());
                }
            } else {
                if (fragmentType == 0) {
                    if (lookFrag.getSelectedUserIdList() != null) {
                        userIdList.addAll(lookFrag.getSelectedUserIdList());
                        userIdListSdk.addAll(lookFrag.getSelectedUserIdListSdk());
                    }
                } else if (fragmentType == 1) {
                    if (fondFrag.getSelectedUserIdList() != null) {
                        userIdList.addAll(fondFrag.getSelectedUserIdList());
                        userIdListSdk.addAll(fondFrag.getSelectedUserIdListSdk());
                    }
                }
            }
            // Both lists must hold ids before a request is sent; otherwise a toast asks the user
            // to choose friends. Only userIdList goes into the request body.
            if (userIdList != null && userIdListSdk != null && userIdList.size() > 0 && userIdListSdk.size() > 0) {
                postInvitation(sub_world.getAvatarWorldId(), userIdList, userIdListSdk);
            } else {
                ToastUtil.toastLongMessage("请选择要邀请好友~");
            }
        }
    }

    /**
     * The lists passed in are the activity's own fields, so the clear calls on success empty those
     * fields.
     */
    private void postInvitation(long legionId, List<Long> userId, List<String> userIdSdk) {
        Network_InviteJoinWorld network_inviteJoinLegion = new Network_InviteJoinWorld();
        network_inviteJoinLegion.setAvatarWorldId(legionId);
        network_inviteJoinLegion.setInvitedUserIdList(userId);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_inviteJoinLegion, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String notes) {
                // After a successful invite, selections and id lists are emptied before the
                // activity finishes.
                lookFrag.clearSelectedUser();
                fondFrag.clearSelectedUser();
                userIdSdk.clear();
                userId.clear();
                ToastUtil.toastLongMessage("邀请成员成功");
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String notes) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void searchAnyone(String searchContent) {
        // Queries the login user's follow list filtered by searchContent, ten rows per page at the
        // current searchPageNum.
        Network_ModellingSelectFocusList network_selectFocusList = new Network_ModellingSelectFocusList();
        network_selectFocusList.setSearchContent(searchContent);
        network_selectFocusList.setUserId(loginUser.getUserId());
        network_selectFocusList.setPageNum(searchPageNum);
        network_selectFocusList.setPageSize(10);
        RequestManager.getInstance().requestListDataByPost(this, network_selectFocusList, Entity_My_Follow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String notes) {
                clearLoading();
                // Serialising the data and parsing it again turns the untyped payload into a typed
                // list.
                List<Entity_My_Follow> tenp_searchResultEntities = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_My_Follow.class);
                if (searchResultEntities == null) {
                    searchResultEntities = new ArrayList<>();
                } else {
                    // Old results are dropped only for a page-1 response. For example, if page 1
                    // returns 10 rows, searchPageNum becomes 2 and the list holds 10. If load-more
                    // then returns 3 rows, searchPageNum becomes 3 and the list holds 13. An empty
                    // page after that leaves both unchanged.
                    if (searchPageNum <= 1 && searchResultEntities.size() > 0) {
                        searchResultEntities.clear();
                    }
                }
                if (tenp_searchResultEntities != null && tenp_searchResultEntities.size() > 0) {
                    searchPageNum++;
                    searchResultEntities.addAll(tenp_searchResultEntities);
                }
                // The adapter always receives the full accumulated list, so a page-1 response with
                // no rows shows an empty result.
                legion_invitation_searchItem.setDatas(searchResultEntities);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String notes) {
                // Failure and timeout only stop the loading indicators; searchPageNum and the
                // shown results stay as they were.
                clearLoading();
            }

            @Override
            public void onTimeOut() {
                clearLoading();
            }
        }, false, true, true);
    }

    private void searchAnyoneFans(String searchContent) {
        // Same paging and merging as searchAnyone, but against the fan list, with the login user's
        // id set as the followed user.
        Network_ModellingSelectFansList network_selectFansList = new Network_ModellingSelectFansList();
        network_selectFansList.setSearchContent(searchContent);
        network_selectFansList.setFollowUserId(loginUser.getUserId());
        network_selectFansList.setPageNum(searchPageNum);
        network_selectFansList.setPageSize(10);
        RequestManager.getInstance().requestListDataByPost(this, network_selectFansList, Entity_My_Follow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String notes) {
                clearLoading();
                List<Entity_My_Follow> tenp_searchResultEntities = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_My_Follow.class);
                if (searchResultEntities == null) {
                    searchResultEntities = new ArrayList<>();
                } else {
                    // As in searchAnyone, a page-1 response replaces any rows already held,
                    // including rows from a follow-list search.
                    if (searchPageNum <= 1 && searchResultEntities.size() > 0) {
                        searchResultEntities.clear();
                    }
                }
                if (tenp_searchResultEntities != null && tenp_searchResultEntities.size() > 0) {
                    searchPageNum++;
                    searchResultEntities.addAll(tenp_searchResultEntities);
                }
                legion_invitation_searchItem.setDatas(searchResultEntities);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String notes) {
                clearLoading();
            }

            @Override
            public void onTimeOut() {
                clearLoading();
            }
        }, false, true, true);
    }

    private void clearLoading() {
        // Stops both the refresh and the load-more indicators, because the same callbacks serve
        // pull-to-refresh, load-more and button searches.
        if (smart_legionInvitationFriends != null) {
            smart_legionInvitationFriends.finishRefresh();
            smart_legionInvitationFriends.finishLoadMore();
        }
    }
}
