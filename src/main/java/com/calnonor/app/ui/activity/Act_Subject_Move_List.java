/*
 * Shows a vertical list of subjects passed in through the launching intent and, when one is
 * tapped, opens Act_Special_New_IP_VersionOne for it. getCurrentIntent reads the list plus a
 * content string and an id from the extras bundle, initView builds the RecyclerView and its
 * adapter, initData fills the adapter, and initListener hooks up the tap handler. The tap handler
 * combines the tapped row's subject fields with the two extras values, then closes this screen.
 */
package com.calnonor.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.special.Entity_Ip_SubjectList;
import com.calnonor.app.ui.adapter.Adapter_Subject_All_List;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.calnonor.app.utils.IntentData;

import java.util.List;

public class Act_Subject_Move_List extends Base_Activity {

    private RecyclerView rec_subject_list;
    private Adapter_Subject_All_List adapter_subject_all_list;
    //- subject
    private String subjectContent;
    private List<Entity_Ip_SubjectList> ipSubject;
    /**
     * Read with getLong, so it is 0 when the extra is absent; on selection it becomes the new
     * subject's ipId.
     */
    private long subjectId;

    @Override
    protected void getCurrentIntent() {
        Bundle intent = getIntent().getExtras();
        if (intent != null){
            // Unchecked cast: the caller must put a serializable List of Entity_Ip_SubjectList
            // under this key; with no extras at all every field keeps its default value.
            ipSubject = (List<Entity_Ip_SubjectList>) intent.getSerializable(
                    "ipSubjectList");
            subjectContent = intent.getString("subjectContent");
            subjectId = intent.getLong("subjectId");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_subject_move_list;
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_subjectDetail_fixed_goBack).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        rec_subject_list = (RecyclerView) findViewById(R.id.rec_subject_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rec_subject_list.setLayoutManager(manager);
        adapter_subject_all_list = new Adapter_Subject_All_List(this);
        rec_subject_list.setAdapter(adapter_subject_all_list);
    }


    @Override
    protected void initData() {
        // Relies on the adapter created in initView; a missing list leaves the adapter without
        // data and the screen empty.
        if (ipSubject != null) {
            adapter_subject_all_list.setData(ipSubject);
        }
    }

    @Override
    protected void initListener() {
        adapter_subject_all_list.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data) {
                Entity_Ip_SubjectList subjectList = (Entity_Ip_SubjectList) data;
                if (subjectList != null){
                    // Subject content and id come from the tapped row, while the IP name and id
                    // come from this screen's extras.
                    Entity_Subject entity_subject = new Entity_Subject();
                    entity_subject.setSubjectContent(subjectList.getSubjectContent());
                    entity_subject.setSubjectId(subjectList.getSubjectId());
                    entity_subject.setIpName(subjectContent);
                    entity_subject.setIpId(subjectId);

                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    intent_carryData.setEntity_subject(entity_subject);
                    IntentData.startNewActivity(Act_Subject_Move_List.this,
                            Act_Special_New_IP_VersionOne.class,
                            intent_carryData);
                    // Closing here means pressing back from the next screen skips this list.
                    finish();
                }
                return false;
            }
        });
    }
}
