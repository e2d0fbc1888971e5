/*
 * Hosts two tabs, a sub-world tab and a role tab, each a fragment placed in R.id.subWorld_view,
 * and switches between them when either tab text view is clicked. getCurrentIntent picks the role
 * and the modelling type, and showFragment passes them to each fragment when it is first created,
 * so both must be set before initView opens the first tab. Each tab switch hides every fragment
 * the manager holds, then adds or shows the target under a tag equal to its simple class name.
 * mLastTab records the selected tab so that a repeat click does nothing. A separate request method
 * looks up the role's avatar house and opens the adjust screen with it.
 */
package com.calnonor.app.ui.modelling.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.fragment.subworld.Fragment_Tab_Role;
import com.calnonor.app.ui.modelling.fragment.subworld.Fragment_Tab_SubWorld;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.List;

public class Act_Modelling_SubWorld extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_modelling_subWorld_back;
    private Entity_AddRole addRole;
    private AppCompatTextView tv_subWorld, tv_Role, tv_create_story;
    /**
     * The tab view last selected; onClick compares its id with the clicked view's id so that a
     * click on the tab already shown is ignored.
     */
    private View mLastTab;
    private int functionCode;
    private int modellingType;
    /**
     * Static, so one value is shared by every instance of this activity and lasts for the process
     * rather than being reset for each screen.
     */
    public static boolean sendMessage = true;
    //是否是活动跳转过来的
    private boolean isEventType;
    private LinearLayout rd_subWorld;

    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_subworld;
    }


    @Override
    protected void getCurrentIntent() {
        // The saved selected role is the default. It is replaced below only when the intent
        // carries modellingType 1, and it stays the saved role when no intent data arrives.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        BaseIntent_CarryData data = getIntent().getParcelableExtra("INTENT_MODEL");
        if (data != null) {
            isEventType = data.isEventType();
            functionCode = data.getFunctionCode();
            modellingType = data.getModellingType();
            if (modellingType == 1) {
                addRole = data.getAddRole();
            }
        }

    }

    @Override
    protected void initView() {
        img_modelling_subWorld_back = findViewById(R.id.img_modelling_subWorld_back);
        tv_subWorld = findViewById(R.id.tv_subWorld);
        tv_Role = findViewById(R.id.tv_Role);
        tv_create_story = findViewById(R.id.tv_create_story);
        rd_subWorld = findViewById(R.id.rd_subWorld);

        // The tutorial entry is shown only to logged-in users; this is decided once when the views
        // are built.
        if(VCApplication.getInstance().isHasLogin()){
            tv_create_story.setVisibility(View.VISIBLE);
        }else {
            tv_create_story.setVisibility(View.GONE);
        }

        tv_create_story.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Unified_WebView_Util webUtil = new Unified_WebView_Util(Act_Modelling_SubWorld.this);
                webUtil.loadWapUrlNoTitle("新手教程", "https://info.app.example/howtovc.html");
            }
        });
        img_modelling_subWorld_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The sub-world tab is opened first. If mLastTab is already set, it is cleared so that
        // onClick's same-tab check does not swallow the replayed click. That tab's click is then
        // replayed to restore its highlight and fragment, and afterwards the field is put back.
        showFragment(Fragment_Tab_SubWorld.class.getSimpleName());
        if (mLastTab == null) {
            mLastTab = tv_subWorld;
        } else {
            View tempTab = mLastTab;
            mLastTab = null;
            onClick(tempTab);
            mLastTab = tempTab;
        }

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {
        tv_subWorld.setOnClickListener(this);
        tv_Role.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * Fragments are looked up by a tag equal to their class simple name, so each tab is created
     * once and then reused. A new one is built only on its first show: with the current addRole,
     * plus modellingType for the sub-world tab. commitAllowingStateLoss lets the switch commit
     * even after the activity state was saved, but such a change can be dropped on restore.
     */
    private void showFragment(String fragmentName) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (fragment == null) {
            if (Fragment_Tab_SubWorld.class.getSimpleName().equals(fragmentName)) {
                fragment = Fragment_Tab_SubWorld.newInstance(addRole, modellingType);
            } else if (Fragment_Tab_Role.class.getSimpleName().equals(fragmentName)) {
                fragment = Fragment_Tab_Role.newInstance(addRole);
            }
            transaction.add(R.id.subWorld_view, fragment, fragmentName);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        // Hides every fragment the manager holds, not only the two tabs, inside the same
        // transaction that then shows the target, so after the commit only the target is visible.
        // Null entries are skipped.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if ((fragmentList != null) && (!fragmentList.isEmpty())) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (fragment == null) {
                    continue;
                }
                transaction.hide(fragment);
            }
        }
    }

    /**
     * Paints both tabs with the unselected look; onClick then repaints only the chosen tab.
     */
    private void resetMenuState() {
        tv_subWorld.setTextColor(getResources().getColor(R.color.white));
        tv_subWorld.setBackgroundResource(R.drawable.sub_world_selecd);
        tv_Role.setTextColor(getResources().getColor(R.color.white));
        tv_Role.setBackgroundResource(R.drawable.sub_world_selecd);
    }

    @Override
    public void onClick(View view) {
        if (mLastTab != null && mLastTab.getId() == view.getId()) {
            return;
        }
        resetMenuState();
        switch (view.getId()) {
            case R.id.tv_subWorld:
                //切换Fragment
                mLastTab = view;
                showFragment(Fragment_Tab_SubWorld.class.getSimpleName());
                tv_subWorld.setTextColor(getResources().getColor(R.color.tab_text_8685BC));
                tv_subWorld.setBackgroundResource(R.drawable.sub_world_no_selecd);
                break;

            case R.id.tv_Role:
                //切换Fragment
                mLastTab = view;
                showFragment(Fragment_Tab_Role.class.getSimpleName());
                tv_Role.setTextColor(getResources().getColor(R.color.tab_text_8685BC));
                tv_Role.setBackgroundResource(R.drawable.sub_world_no_selecd);
                break;
            default:
                break;
        }
    }


    /**
     * Requests the avatar house for addRole's id. On a non-null result it starts
     * Act_Modelling_Adjust carrying both the role and the house, while failures and timeouts do
     * nothing. addRole must be non-null, because its id is read before the request is built.
     */
    private void network_findMyAvatarHouse() {
        Network_FindMyAvatarHouse httpModel = new Network_FindMyAvatarHouse();
        httpModel.setAvatarRoleId(addRole.getAvatarRoleId());
        RequestManager.getInstance().requestComDataByGet(Act_Modelling_SubWorld.this, httpModel,
                Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        Entity_AvatarHouse avatarHouse = (Entity_AvatarHouse) responseSupport;
                        if (avatarHouse != null) {
                            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                            intentData.setAddRole(addRole);
                            intentData.setAvatarHouse(avatarHouse);
                            IntentData.startNewActivity(Act_Modelling_SubWorld.this, Act_Modelling_Adjust.class, intentData);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

}
