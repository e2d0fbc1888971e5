package com.calnonor.app.ui.fragment.tabhomefragment;

import android.content.BroadcastReceiver;
import android.text.TextUtils;
import android.view.View;
import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.HomepageDialogCallback;
import com.calnonor.app.ui.modelling.event.Event_SwitchFragment;
import com.calnonor.app.ui.piascript.netty.base.BaseNettyFragment;
import com.calnonor.app.ui.piascript.netty.client.ClientHandler;
import com.calnonor.app.ui.piascript.netty.client.NettyClient;
import com.calnonor.app.ui.piascript.netty.server.NettyServer;
import com.calnonor.app.ui.unity.im.thirdpush.event.Event_HomeAiHeight;
import com.calnonor.app.ui.unity.im.thirdpush.event.Follow_Number_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.FrontEvent;
import com.calnonor.app.ui.unity.im.thirdpush.event.LoginEvent;
import com.calnonor.app.ui.unity.im.thirdpush.event.PurchaseVipEvent;
import com.calnonor.app.ui.unity.im.thirdpush.event.Refresh_Tab_All_Event;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
import com.calnonor.app.utils.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Tab_Home_Main extends BaseNettyFragment implements View.OnClickListener, ParamWarehouse, OnRefreshListener, OnLoadMoreListener {

    /**主界面滚动**/
    private SlideLoadLayout sll_personalCanter_frag;
    /**下拉刷新需要显示页数**/
    private int pageNum = 1;

    private boolean rearStage;
    /**当前角色**/
    private Entity_AddRole addRole;
    private Entity_User entityUser = null;
    private boolean isShowTask = false;
    private List<Long> avatarVersionList = new ArrayList<>();

    private Fragment_Home_Recommend fragmentHomeRecommend;

    public BroadcastReceiver myReceiver;
    private HomepageDialogCallback homepageDialogCallback;

    private TabLayout tl_mainTopicPosts;

    @Override
    public void onStart() {
        super.onStart();
        // Runs only for a logged-in user and always passes true, whatever rearStage last held.
        if (VCApplication.getInstance().isHasLogin()) {
            ClientHandler.actionStop(true);
        }
    }

    /**********************各种广播接收****************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Follow_Number_Event event) {
        if (event != null) {
            String followNumber = SharedPreferenceUtil.getString("followNumber");
            LogManager.i("有人关注我home" + followNumber);
            if (followNumber != null) {
                if (!TextUtils.isEmpty(followNumber)) {
                    Integer.parseInt(followNumber);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FrontEvent event) {
        if (event != null) {
            rearStage = event.isRearStage();

            LogManager.i("rearStage首页== " + rearStage);
            // The front/back flag from the event goes straight to ClientHandler, and is also kept
            // in rearStage.
            ClientHandler.actionStop(event.isRearStage());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_SwitchFragment event) {
        if (event != null) {
            // Switches the top tab bar to its second tab (index 1).
            tl_mainTopicPosts.getTabAt(1).select();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_HomeAiHeight event) {
        if (event != null) {
            LogManager.i("派对房数量== " + event.getNumber());
        }
    }


    /**********************接收登陆成功消息****************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event != null) {
            // Only login code 11 starts the local server and points the server and the client
            // singleton at this fragment's handler; other codes are ignored.
            if (event.getLogin() == 11) {
                LogManager.i("登录成功11");

                // The handler is set before startServer so that nothing the server produces after
                // starting misses it.
                NettyServer nettyServer = new NettyServer();
                nettyServer.setHandler(handler);
                nettyServer.startServer();
                NettyClient.getInstance().setHandler(handler);

                getRewardFinishCount();

                network_selectAiWorldGList();

                // The recommend child may not exist yet; when it does, it is refreshed along with
                // this fragment.
                if (fragmentHomeRecommend != null) {
                    fragmentHomeRecommend.selectAiWorldGList();
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Refresh_Tab_All_Event refreshEvent) {
        if (refreshEvent != null) {
            LogManager.i("发布完成刷新   " + refreshEvent.getCode());
            // Only code 1 asks the homepage dialog callback to show, and only if a callback is
            // set.
            if (refreshEvent.getCode() == 1) {
                if (homepageDialogCallback != null) {
                    homepageDialogCallback.isShowDialog();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PurchaseVipEvent refreshEvent) {
        if (refreshEvent != null) {
            // A VIP purchase reloads the user info by ID.
            getUserInfoByID();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // User and role are reread on every resume, so changes made on other screens show up on
        // return.
        entityUser = VCApplication.getInstance().getUserEntity();
        addRole = SharedPreferenceUtil.getSelectedAddRole();

        String followNumber = SharedPreferenceUtil.getString("followNumber");
        LogManager.i("有人关注我home" + followNumber);
        // Cleared on every resume, so the list holds only versions gathered since the last resume.
        if (avatarVersionList == null) {
            avatarVersionList = new ArrayList<>();
        } else {
            avatarVersionList.clear();
        }
        if (followNumber != null) {
            if (!TextUtils.isEmpty(followNumber)) {
                Integer.parseInt(followNumber);
            }
        }

        isShowTask = false;

        // Network loads need a logged-in user; a guest gets none of these calls.
        if (VCApplication.getInstance().isHasLogin()) {
            network_findFirstData();
            getRewardFinishCount();
            network_findUserPropNum();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only when a receiver was set; a null receiver means nothing was registered.
        if (myReceiver != null) {
            getActivity().unregisterReceiver(myReceiver);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /*****************************************加载完成**************************************************/
    private void refreshHomepage() {
        // A pull-to-refresh starts paging again from the first page.
        pageNum = 1;

        if (VCApplication.getInstance().isHasLogin()) {
            getRewardFinishCount();
        }

        stopRefreshing(sll_personalCanter_frag);
    }

    /**
     * 停止刷新
     */
    private void stopRefreshing(SlideLoadLayout slideLoadLayout) {
        LogManager.d("close load status");
        // Each indicator is switched off only if it is active, so calling this when idle changes
        // nothing.
        if (slideLoadLayout != null && slideLoadLayout.isRefreshing()) {
            slideLoadLayout.setRefreshing(false);
        }
        if (slideLoadLayout != null && slideLoadLayout.isLoadingMore()) {
            slideLoadLayout.setLoadingMore(false);
        }
    }


}
