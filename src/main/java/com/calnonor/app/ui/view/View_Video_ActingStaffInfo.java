/*
 * Vertical list of the users who acted in a video, placed under a title view in a LinearLayout
 * that inflates its own layout. A RecyclerView backed by Adapter_Video_VideoUser draws the rows.
 * setVideoData copies the given users into an internal list handed to the adapter, and setDirectID
 * passes a director ID on to it. Tapping a user, reported through the adapter's callback, opens
 * that user's personal home page.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_VideoUser;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_Video_VideoUser;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class View_Video_ActingStaffInfo extends LinearLayout implements View.OnClickListener
{
    // ===========================================================
    // Fields
    // ===========================================================
    private Context mCtx = null;

    private TextView tv_asi_title = null;
    private RecyclerView rv_asi_staffList = null;

    private Adapter_Video_VideoUser adapter_video_videoUser = null;

    /**
     * Reused across setVideoData calls; the adapter receives this same list object each time.
     */
    private List<Entity_VideoUser> tempVideoUserList = null;
    // ===========================================================
    // Constructors
    // ===========================================================
    public View_Video_ActingStaffInfo(Context context)
    {
        super(context);
        initCustomView(context, null);
    }

    public View_Video_ActingStaffInfo(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initCustomView(context, attrs);
    }

    public View_Video_ActingStaffInfo(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initCustomView(context, attrs);
    }

    // ===========================================================
    // Methods
    // ===========================================================
    private void initCustomView(Context context, AttributeSet attrs)
    {
        this.mCtx = context;
        LayoutInflater.from(context).inflate(R.layout.view_actingstaffinfo, this, true);

        this.tv_asi_title = findViewById(R.id.tv_asi_title);
        this.rv_asi_staffList = findViewById(R.id.rv_asi_staffList);

        LinearLayoutManager ll = new LinearLayoutManager(getContext());
        ll.setOrientation(RecyclerView.VERTICAL);
        this.rv_asi_staffList.setLayoutManager(ll);
        this.adapter_video_videoUser = new Adapter_Video_VideoUser(getContext());
        this.rv_asi_staffList.setAdapter(adapter_video_videoUser);
        // The callback supplies a user ID, which is wrapped in BaseIntent_CarryData and used to
        // start Act_Personal_HomePage.
        this.adapter_video_videoUser.VideoDetailListener(new Adapter_Video_VideoUser.VideoDetailListener() {
            @Override
            public void onItemHideSelected(long uID) {
                //跳转到用户个人主页
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setUserID(uID);
                IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, data);
            }
        });
    }

    /**
     * The internal list is created once and cleared on later calls, so each call replaces the rows
     * rather than appending to them. A null or empty argument leaves the list empty, and the
     * adapter then shows no users. The log records the resulting size.
     */
    public void setVideoData(List<Entity_VideoUser> videoUserList) {
        if (this.tempVideoUserList == null) {
            this.tempVideoUserList = new ArrayList<>();
        } else {
            this.tempVideoUserList.clear();
        }

        if (videoUserList != null && videoUserList.size() > 0) {
            this.tempVideoUserList.addAll(videoUserList);
        }
        this.adapter_video_videoUser.setData(tempVideoUserList);
        LogManager.i("饰演用户角色信息" + this.tempVideoUserList.size());
    }

    /**
     * IDs of zero or below are ignored, so the adapter keeps any director ID set earlier.
     */
    public void setDirectID(long directorID) {
        if (directorID > 0) {
            this.adapter_video_videoUser.setDirectID(directorID);
        }
    }

    @Override
    public void onClick(View v)
    {
    }
}
