/*
 * Shows one group-play entry: an inflated layout holds a name, an outline tip, a content text and
 * a vertical role list. After construction, callers push data in with setGroupPlayEntity and
 * register an OnSelectedListener. The close icon reports through that listener with a null
 * selection, which is the only event this view emits.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Play;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_GroupDetail_RoleList;
import com.calnonor.app.ui.callback.OnSelectedListener;

/**
 * 组团玩具体详情view
 */
public class View_GroupPlayDetail extends LinearLayout {

    private final Context mCtx ;
    private AppCompatImageView  img_groupDetailView_close;
    private AppCompatTextView  tv_groupDetailView_groupName;
    private AppCompatTextView  tv_groupDetailView_scriptTips;
    private AppCompatTextView  tv_groupDetailView_content;
    private RecyclerView        tv_groupDetailView_roleList;
    private Adapter_GroupDetail_RoleList roleList_adapter;

    public View_GroupPlayDetail(Context context) {
        super(context);
        mCtx=context;
        initCustomView(context, null);
    }

    public View_GroupPlayDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx=context;
        initCustomView(context, attrs);
    }

    public View_GroupPlayDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx=context;
        initCustomView(context, attrs);
    }

    /**
     * Read at click time, so it may be set or replaced after construction; while it is null, close
     * clicks are ignored.
     */
    private OnSelectedListener selectedListener;
    public void setSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    private void initCustomView(Context context, AttributeSet attrs) {
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so the findViewById calls below only work after this line.
        LayoutInflater.from(context).inflate(R.layout.view_group_playdetail,this,true);
        img_groupDetailView_close=findViewById(R.id.img_groupDetailView_close);
        tv_groupDetailView_groupName=findViewById(R.id.tv_groupDetailView_groupName);
        tv_groupDetailView_scriptTips=findViewById(R.id.tv_groupDetailView_scriptTips);
        tv_groupDetailView_content=findViewById(R.id.tv_groupDetailView_content);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        tv_groupDetailView_roleList=findViewById(R.id.tv_groupDetailView_roleList);
        tv_groupDetailView_roleList.setLayoutManager(manager);
        // Keeps up to 30 off-screen role rows bound instead of rebinding them while scrolling.
        tv_groupDetailView_roleList.setItemViewCacheSize(30);
        roleList_adapter = new Adapter_GroupDetail_RoleList(context);
        tv_groupDetailView_roleList.setAdapter(roleList_adapter);
        img_groupDetailView_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedListener!=null) {
                    // A null argument is how the close action is signalled, so the listener must
                    // accept null.
                    selectedListener.onSelected(null);
                }
            }
        });
    }

    /**
     * A null entity blanks the name and content but still shows strOutLine, and it leaves the role
     * list holding whatever the previous call gave it.
     */
    public void setGroupPlayEntity(Entity_Play entity,String strOutLine) {
        tv_groupDetailView_groupName.setText(entity!=null?entity.getPlayName():"");
        tv_groupDetailView_scriptTips.setText(strOutLine);
        tv_groupDetailView_content.setText(entity!=null?entity.getContent():"");
        if (entity!=null) {
            // Roles are logged as JSON before being handed to the adapter, which takes over
            // display of that list.
            LogManager.i("entity.getRoles()\n"+ JSON.toJSONString(entity.getRoles())+"\n");
            roleList_adapter.setData(entity.getRoles());
        }
    }
}
