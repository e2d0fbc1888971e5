package com.calnonor.app.ui.fragment.tabhomefragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.apptwo.entitys.Entity_PriceList;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_SelectPartyList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserPropNum;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoomByVisitor;
import com.calnonor.app.networkutils.networkmodel.Network_SelectHomeAiWorldList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPartyList;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.gameplay.adapter.Adapter_WorldlineList;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Ai_Home_My_Favorite;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Ai_Home_Ranking_Host;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Ai_Home_Ranking_New;
import com.calnonor.app.ui.modelling.adapter.Adapter_Home_Pair_Room;
import com.calnonor.app.ui.piascript.netty.base.BaseNettyFragment;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
import com.calnonor.app.utils.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.List;

public class Fragment_Tab_Home_Main extends BaseNettyFragment implements View.OnClickListener, ParamWarehouse,// 首页
        OnRefreshListener, OnLoadMoreListener {

    private SlideLoadLayout sll_personalCanter_frag;

    //对战 房间列表
    private List<Entity_SelectPartyList> selectPartyLists = new ArrayList<>();
    private Adapter_Home_Pair_Room adapterHomePairRoom;
    private ConstraintLayout vl_pairRoomBg;

    private final String[] fragmentTitle;
    private final ArrayList<Fragment> fragmentList;
    private Fragment_Ai_Home_Ranking_New home_ai_new;
    private Fragment_Ai_Home_Ranking_Host home_ai_host;
    private Fragment_Ai_Home_My_Favorite home_ai_favorite;

    /**
     * 查询匹配房间的数据
     */
    private void network_selectPiaPlayingRoomList(int pageNum, boolean isRestructure) {
        // Fetches one page of rooms; a page at or below 1 replaces the list and any later page
        // appends to it.
        Network_SelectPartyList selectPartyList = new Network_SelectPartyList();
        selectPartyList.setPageNum(pageNum);
        // Page size is fixed at 10, so with pageNum 3 the server is asked for the third block of
        // 10 rooms.
        selectPartyList.setPageSize(10);
        RequestManager.getInstance().requestComDataByGet(getActivity(), selectPartyList, Entity_SelectPartyList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String JsonData) {
                        if (responseJsonModel != null && responseJsonModel.getData() != null) {
                            // getData() comes back untyped, so it is turned into JSON text and
                            // parsed again to get typed Entity_SelectPartyList items.
                            List<Entity_SelectPartyList> piaPlayingRoomList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                    Entity_SelectPartyList.class);
                            if (selectPartyLists == null) {
                                selectPartyLists = new ArrayList<>();
                            } else {
                                // The list is cleared only once new data has arrived, so a failed
                                // or timed-out refresh leaves the rooms already shown.
                                if (pageNum <= 1 && selectPartyLists.size() > 0) {
                                    selectPartyLists.clear();
                                }
                            }
                            // An empty or null page adds nothing; on page 1 this leaves the list
                            // empty and the room area is then hidden.
                            if (piaPlayingRoomList != null && piaPlayingRoomList.size() > 0) {
                                selectPartyLists.addAll(piaPlayingRoomList);
                            }
                            // If any rooms are shown, each AI ranking list is cut to 3 rows; with
                            // no rooms it gets 10 rows to fill the space. For example, a refresh
                            // returning 0 rooms gives limitNum 10.
                            if (isRestructure) {
                                int limitNum;
                                if (selectPartyLists.size() > 0) {
                                    limitNum = 3;
                                } else {
                                    limitNum = 10;
                                }
                                // The three ranking fragments may not exist yet, so each one is
                                // checked before it is redrawn.
                                if (home_ai_new != null) {
                                    home_ai_new.redrawRoleList(limitNum);
                                }
                                if (home_ai_host != null) {
                                    home_ai_host.redrawRoleList(limitNum);
                                }
                                if (home_ai_favorite != null) {
                                    home_ai_favorite.redrawRoleList(limitNum);
                                }
                            }
                            //重绘
                            redrawPiaPlayingRoomList();
                            // The pull indicator is stopped only after the redraw, so it ends with
                            // the new rows in place.
                            stopRefreshing(sll_personalCanter_frag);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                        // Failure and timeout also stop the indicator, so a refresh never leaves
                        // it spinning.
                        stopRefreshing(sll_personalCanter_frag);
                    }

                    @Override
                    public void onTimeOut() {
                        stopRefreshing(sll_personalCanter_frag);
                    }
                }, false, true, true);
    }

    /**
     * 重绘房间列表数据
     */
    private void redrawPiaPlayingRoomList() {
        // The room area is shown only while the list has at least one entry.
        if (selectPartyLists != null && selectPartyLists.size() > 0) {
            //显示即刻匹配房间列表
            vl_pairRoomBg.setVisibility(View.VISIBLE);
        } else {
            //隐藏即刻匹配房间列表
            vl_pairRoomBg.setVisibility(View.GONE);
        }
        // The adapter is given the list even when the area is hidden, so it never keeps rows from
        // an earlier load.
        adapterHomePairRoom.setData(selectPartyLists);
    }

    /**
     * 加入 Pia （对战）直播间
     */
    private void network_joinLiveRoom(long liveRoomId) {
        // Joins a room as a regular user, keyed by the app-wide uuid.
        Network_JoinLiveRoom joinPiaLiveRoom = new Network_JoinLiveRoom();
        // The room id is set only when it is positive; 0 or a negative id sends the request with
        // no room id.
        if (liveRoomId > 0) {
            joinPiaLiveRoom.setPiaLiveRoomId(liveRoomId);
        }
        joinPiaLiveRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), joinPiaLiveRoom, Entity_CreateLiveRoom.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                        //进入直播间
                        Entity_CreateLiveRoom createLiveRoom = (Entity_CreateLiveRoom) responseSupport;
                        if (createLiveRoom != null) {
                            // The room's socket version is saved before the room is entered, so it
                            // is already stored when the room opens.
                            SharedPreferenceUtil.putInt("piaLiveVersion", createLiveRoom.getWsVersion());
                            InstanceGMEPia(createLiveRoom);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                        responseJsonModel.getCode().equals("10011");
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true);
    }

    /**
     * Same join flow for a visitor; unlike the regular join, it does not save piaLiveVersion.
     */
    private void network_joinLiveRoomByVisitor(long liveRoomId) {
        Network_JoinLiveRoomByVisitor joinPiaLiveRoom = new Network_JoinLiveRoomByVisitor();
        if (liveRoomId > 0) {
            joinPiaLiveRoom.setPiaLiveRoomId(liveRoomId);
        }
        joinPiaLiveRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), joinPiaLiveRoom, Entity_CreateLiveRoom.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                        //进入直播间
                        Entity_CreateLiveRoom createLiveRoom = (Entity_CreateLiveRoom) responseSupport;
                        if (createLiveRoom != null) {
                            InstanceGMEPia(createLiveRoom);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                        responseJsonModel.getCode().equals("10011");
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true);
    }

    /**
     * 用户属性
     */
    private void network_findUserPropNum() {
        // Asks how many of the given prop the user holds; a count above 0 shows the red marker and
        // 0 hides it.
        Network_FindUserPropNum findUserPropNum = new Network_FindUserPropNum();
        findUserPropNum.setPropId(3498L);
        RequestManager.getInstance().requestComDataByGet(getContext(), findUserPropNum, Entity_PriceList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                        Integer userPropNum = (Integer) responseJsonModel.getData();
                        if (userPropNum > 0) {
                            tv_luck_draw_limitRed.setVisibility(View.VISIBLE);
                        } else {
                            tv_luck_draw_limitRed.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    private Adapter_WorldlineList adapterWorldlineList;
    private AppCompatTextView tv_aiWorldLine;
    private AppCompatTextView tv_aiWorldLineTips;
    private AppCompatTextView tv_luck_draw_limitRed;
    private RelativeLayout rl_worldLineBg;
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList;

    /**
     * 故事线列表
     */
    private void network_selectAiWorldGList() {
        // The story-line list has no paging; each response replaces the whole list.
        Network_SelectHomeAiWorldList network_selectHomeAiWorldList = new Network_SelectHomeAiWorldList();
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectHomeAiWorldList, AvatarAiWorldGResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                        // The data is turned back into JSON and parsed, as for the room list, to
                        // get typed items.
                        List<AvatarAiWorldGResponse> worldlineLists = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                AvatarAiWorldGResponse.class);
                        if (avatarAiWorldGResponseList == null) {
                            avatarAiWorldGResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldGResponseList.clear();
                        }
                        if (worldlineLists != null) {
                            avatarAiWorldGResponseList.addAll(worldlineLists);
                        }

                        // With no story lines, the title, the tips and the background are all
                        // hidden together.
                        if (avatarAiWorldGResponseList != null && avatarAiWorldGResponseList.size() > 0) {
                            tv_aiWorldLine.setVisibility(View.VISIBLE);
                            tv_aiWorldLineTips.setVisibility(View.VISIBLE);
                            rl_worldLineBg.setVisibility(View.VISIBLE);
                        } else {
                            tv_aiWorldLine.setVisibility(View.GONE);
                            tv_aiWorldLineTips.setVisibility(View.GONE);
                            rl_worldLineBg.setVisibility(View.GONE);
                        }

                        // The adapter always gets the list, so an empty response clears rows from
                        // an earlier load.
                        adapterWorldlineList.setData(avatarAiWorldGResponseList);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    /**
     * Pager adapter for the AI tabs, with titles given as a List; it keeps the fragment list it is
     * handed rather than building its own.
     */
    public class AiPostsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> adapter_Ai_Fragment;
        private List<String> adapter_Ai_FragTitles = new ArrayList<>();

        public AiPostsFragmentAdapter(@NonNull FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> fragmentTitle) {
            // Only the visible page is resumed; the other pages stay at STARTED, so work tied to
            // onResume runs only on the current tab.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            adapter_Ai_Fragment = fragmentList;
            adapter_Ai_FragTitles = fragmentTitle;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A null or empty list makes getCount return 0, so the pager asks for no item.
            if (adapter_Ai_Fragment != null && adapter_Ai_Fragment.size() > 0) {
                return adapter_Ai_Fragment.get(position);
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            if (adapter_Ai_Fragment != null && adapter_Ai_Fragment.size() > 0) {
                return adapter_Ai_Fragment.size();
            } else {
                return 0;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title list needs at least as many entries as there are fragments.
            return adapter_Ai_FragTitles.get(position);
        }

        /**
         * Left empty so swiped-away pages are never removed and keep their views and state when
         * shown again.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            //不销毁页面
        }
    }

    /**
     * 适配器
     */
    public class SubjectPostsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> adapter_Fragment;
        private final String[] adapter_FragTitles;

        public SubjectPostsFragmentAdapter(@NonNull FragmentManager fragmentManager, List<Fragment> fragmentList, String[] fragmentTitle) {
            // As above, only the visible page is resumed.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            adapter_Fragment = fragmentList;
            adapter_FragTitles = fragmentTitle;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (adapter_Fragment != null && adapter_Fragment.size() > 0) {
                return adapter_Fragment.get(position);
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            if (adapter_Fragment != null && adapter_Fragment.size() > 0) {
                return adapter_Fragment.size();
            } else {
                return 0;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title array needs at least as many entries as there are fragments.
            return adapter_FragTitles[position];
        }

        /**
         * Left empty so pages are never removed and keep their state.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            //不销毁页面
        }
    }
}
