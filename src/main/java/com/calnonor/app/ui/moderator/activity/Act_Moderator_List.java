/*
 * Shows a list of moderator team members passed in through the launching intent, and turns a tap
 * on a member into navigation. getCurrentIntent reads the list from the parcelable extra. initView
 * creates the adapter, initData hands the list to it, and initListener wires the back arrow and
 * row taps, so initData and initListener both depend on the adapter that initView builds. A tapped
 * member opens that member's home page when a user is signed in, and the login screen otherwise.
 */
package com.calnonor.app.ui.moderator.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Master;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.moderator.adapter.Adapter_ModeratorTeam_List;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Act_Moderator_List extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_goback;

    private RecyclerView rec_subject_Moderator_List;

    /**
     * Starts as an empty list, but getCurrentIntent replaces it with whatever the intent carries,
     * which may be null; initData checks for that.
     */
    private List<Entity_Master> moderatorList = new ArrayList<>();

    private Adapter_ModeratorTeam_List adapterModeratorTeamList;

    @Override
    protected void getCurrentIntent() {
        // Without the extra, intentModel is null and the empty default stays, so the screen shows
        // no rows.
        BaseIntent_CarryData intentModel = (BaseIntent_CarryData) getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentModel != null) {
            moderatorList = intentModel.getModeratorList();
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_moderator_list;
    }

    @Override
    protected void initView() {
        img_goback = findViewById(R.id.img_goback);
        rec_subject_Moderator_List = findViewById(R.id.rec_subject_Moderator_List);
        adapterModeratorTeamList = new Adapter_ModeratorTeam_List(Act_Moderator_List.this);
        rec_subject_Moderator_List.setAdapter(adapterModeratorTeamList);
    }

    @Override
    protected void initData() {
        //主持团队
        if (moderatorList != null && moderatorList.size() > 0) {
            // A null or empty list is never passed on, so the adapter keeps its own null list and
            // getItemCount reports zero.
            adapterModeratorTeamList.setData(moderatorList);
        }
    }

    @Override
    protected void initListener() {
        img_goback.setOnClickListener(this);

        adapterModeratorTeamList.setSelectedListener(new OnItemSelectedListener() {
            @Override  //itemview 跳转用户详情
            public boolean onItemSelected(int position, int type, Object data) {
                // data is the Entity_Master the adapter bound to the tapped row; a null member
                // leads to no navigation at all.
                Entity_Master user = (Entity_Master) data;
                if (user != null) {
                    if (VCApplication.getInstance().isHasLogin()) {//是否登录了
                        BaseIntent_CarryData intentModel = new BaseIntent_CarryData();
                        intentModel.setUserID(user.getUserId());
                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, intentModel);
                    } else {//登录
                        // With no signed-in user the tap opens the login screen for a result,
                        // tagged with login type 11 and request code 1010.
                        BaseIntent_CarryData intentModel = new BaseIntent_CarryData();
                        intentModel.setLoginType(11);
                        IntentData.startNewActivityForResult(Act_Moderator_List.this, Act_Union_Login.class, intentModel, 1010);
                    }
                }
                // Returns false whichever branch ran; the adapter calling this does not read the
                // return value.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.img_goback) {
            // The back arrow only closes this screen.
            finish();
        }
    }
}
