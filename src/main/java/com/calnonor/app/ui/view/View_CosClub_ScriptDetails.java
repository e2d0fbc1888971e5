/*
 * Combines a horizontal list of performers with a nested script description view. A finish button
 * is shown only in mode 1, and tapping it notifies a CloseCallback. The mode is read from the
 * view's attributes at inflation (0 if absent) and can be changed with setShowType. It is kept in
 * a static field shared by every instance. setData fills both the performer list and the
 * description.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.PerformerEntity;
import com.calnonor.app.ui.adapter.Adapter_RivalShow_DetailedRolesList;

import java.util.List;

/**
 * （剧本对战、剧本日历、）剧本详情 房间内拍摄的角色和剧本描述View (包括：对戏角色列表、回到房间、剧本内容、剧本标签)
 */
public class View_CosClub_ScriptDetails extends LinearLayout implements View.OnClickListener {

    private Context mCtx;
    private RelativeLayout rl_vcsd_bg;
    private RecyclerView rv_vcsd_performList;  //对应角色列表
    private View_CosClub_ScriptDesc vcsd_vcsd_scriptDesc;
    private AppCompatTextView tv_vcsd_finish;


    private List<PerformerEntity> performerEntities = null;
    private Entity_Theatre scriptEntity = null;
    /**
     * Static, so every instance shares this value, and each construction or setShowType call
     * overwrites it.
     */
    private static int showType = -1; //1.回到房间模式、0.关闭模式
    private CloseCallback closeCallback = null;
    private Adapter_RivalShow_DetailedRolesList adapterRivalShowDetailedRolesList = null;

    public View_CosClub_ScriptDetails(Context context) {
        super(context);
        initCustomView(context, null);
    }

    public View_CosClub_ScriptDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomView(context, attrs);
    }

    public View_CosClub_ScriptDetails(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomView(context, attrs);
    }

    private void initCustomView(Context context, AttributeSet attrs) {
        mCtx = context;
        LayoutInflater.from(context).inflate(R.layout.view_cosclub_scriptdetails, this, true);
        rl_vcsd_bg = findViewById(R.id.rl_vcsd_bg);
        rv_vcsd_performList = findViewById(R.id.rv_vcsd_performList);
        vcsd_vcsd_scriptDesc = findViewById(R.id.vcsd_vcsd_scriptDesc);
        tv_vcsd_finish = findViewById(R.id.tv_vcsd_finish);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mCtx);//线性列表显示
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_vcsd_performList.setLayoutManager(mLayoutManager);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.View_ScriptDetails_show);
        showType = typedArray.getInt(0, 0); //默认关闭模式
        typedArray.recycle();
        // Values other than 0 and 1 leave the finish button as the layout declares it, with no
        // click listener.
        switch (showType) {
            case 0: //关闭按钮
                tv_vcsd_finish.setVisibility(View.GONE);
                break;
            case 1: //回到房间
                tv_vcsd_finish.setVisibility(View.VISIBLE);
                tv_vcsd_finish.setOnClickListener(this);
                break;

            default:
                break;
        }
    }


    /**
     * Both arguments must be non-null, or nothing changes. Each call installs a fresh layout
     * manager and adapter holding the performers, then passes the script to the nested
     * description view.
     */
    public void setData(List<PerformerEntity> performerEntityList, Entity_Theatre scriptEntity) {
        if (performerEntityList == null || scriptEntity == null) return;
        this.performerEntities = performerEntityList;
        this.scriptEntity = scriptEntity;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_vcsd_performList.setLayoutManager(layoutManager);
        // A new adapter on every call replaces the previous one, so earlier performer data is
        // replaced rather than merged.
        adapterRivalShowDetailedRolesList = new Adapter_RivalShow_DetailedRolesList(mCtx);
        rv_vcsd_performList.setAdapter(adapterRivalShowDetailedRolesList);
        adapterRivalShowDetailedRolesList.setData(this.performerEntities);
        // The nested description renders the script in its own mode, which it reads from its own
        // attributes.
        vcsd_vcsd_scriptDesc.initData(this.scriptEntity);
    }


    /**
     * Repeats the inflation switch at runtime. Switching to 0 hides the button but leaves any
     * listener from mode 1 attached.
     */
    public void setShowType(int showType) {
        View_CosClub_ScriptDetails.showType = showType;
        switch (showType) {
            case 0: //关闭按钮
                tv_vcsd_finish.setVisibility(View.GONE);
                break;
            case 1: //回到房间
                tv_vcsd_finish.setVisibility(View.VISIBLE);
                tv_vcsd_finish.setOnClickListener(this);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // Only the finish button is handled; if no callback is set, a tap does nothing.
        switch (v.getId()) {
            case R.id.tv_vcsd_finish:
                if (closeCallback != null) closeCallback.onClosed();
                break;
            default:
        }
    }


    public void setCloseCallback(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    /**
     * Called on the UI thread when the finish button is tapped.
     */
    public interface CloseCallback {
        void onClosed();
    }
}
