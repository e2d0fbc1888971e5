/*
 * Renders a script summary, made of a cover image, a name, label chips and the content text.
 * Depending on its mode it also shows a custom-script button (mode 0) or a horizontal role list
 * (mode 1). The mode is read from the view's attributes at inflation and can later be changed with
 * setDescType, which re-renders with the stored entity. initData fills the views from an entity
 * and applies the mode's visibility again on each call.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.ui.adapter.Adapter_LabelList_Personal;
import com.calnonor.app.ui.adapter.Adapter_Play_RoleChoose;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

/**
 * 俱乐部剧本 对应台词模块View
 * 1.俱乐部剧本创建 2.房间内拍摄
 */
public class View_CosClub_ScriptDesc extends LinearLayout implements View.OnClickListener {

    private Context mCtx;
    private AppCompatImageView img_vccsd_scriptCover;
    private AppCompatTextView tv_vccsd_scriptName;
    private LinearLayout ll_vccsd_scriptLabelContain;
    private RecyclerView rv_vccsd_scriptLabelList;
    private AppCompatTextView tv_vccsd_scriptContent; //剧本内容
    private AppCompatTextView tv_vccsd_customScript; //按钮 自定义剧本
    private LinearLayout ll_vccsd_roleListContain;
    private RecyclerView rv_vccsd_roleList;


    /**
     * Each instance keeps its own entity and mode. setDescType re-renders with the last entity
     * given to this instance.
     */
    private Entity_Theatre entity;
    /**
     * -1 means no mode is set; initData then leaves both the custom-script button and the role
     * list as the layout declares them.
     */
    private int descType = -1; //1 房间内拍摄 代表默认状态 0 选择剧本状态
    private Adapter_LabelList_Personal adapterLabelTypeList;
    /**
     * Created only when the view is inflated in mode 1. A later setDescType(1) shows the role
     * container but does not create this adapter or its layout manager.
     */
    private Adapter_Play_RoleChoose adapterClubCreateRoleList;

    public View_CosClub_ScriptDesc(Context context) {
        super(context);
        initCustomView(context, null);
    }

    public View_CosClub_ScriptDesc(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomView(context, attrs);
    }

    public View_CosClub_ScriptDesc(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomView(context, attrs);
    }

    private void initCustomView(Context context, AttributeSet attrs) {
        mCtx = context;
        // Attaches the inflated layout to this view, so the lookups below find its children.
        LayoutInflater.from(context).inflate(R.layout.view_videocommentmodule, this, true);
        img_vccsd_scriptCover = findViewById(R.id.img_vccsd_scriptCover);
        tv_vccsd_scriptName = findViewById(R.id.tv_vccsd_scriptName);
        ll_vccsd_scriptLabelContain = findViewById(R.id.ll_vccsd_scriptLabelContain);
        rv_vccsd_scriptLabelList = findViewById(R.id.rv_vccsd_scriptLabelList);
        tv_vccsd_scriptContent = findViewById(R.id.tv_vccsd_scriptContent);
        tv_vccsd_customScript = findViewById(R.id.tv_vccsd_customScript);
        ll_vccsd_roleListContain = findViewById(R.id.ll_vccsd_roleListContain);
        rv_vccsd_roleList = findViewById(R.id.rv_vccsd_roleList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mCtx);//线性列表显示
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_vccsd_scriptLabelList.setLayoutManager(mLayoutManager);
        adapterLabelTypeList = new Adapter_LabelList_Personal(mCtx);
        rv_vccsd_scriptLabelList.setAdapter(adapterLabelTypeList);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.View_ScriptDesc);
        // Index 0 is the first attribute of View_ScriptDesc. Without it, descType stays -1 and
        // neither branch below runs.
        descType = typedArray.getInt(0, -1);
        typedArray.recycle();
        switch (descType) {
            case 0: //选择模式
                tv_vccsd_customScript.setVisibility(View.VISIBLE);
                ll_vccsd_roleListContain.setVisibility(View.GONE);
                break;
            case 1: //默认模式
                tv_vccsd_customScript.setVisibility(View.GONE);
                ll_vccsd_roleListContain.setVisibility(View.VISIBLE);
                LinearLayoutManager roleLayoutManager = new LinearLayoutManager(mCtx);
                roleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_vccsd_roleList.setLayoutManager(roleLayoutManager);
                adapterClubCreateRoleList = new Adapter_Play_RoleChoose(mCtx);
                rv_vccsd_roleList.setAdapter(adapterClubCreateRoleList);
                break;
            default:
                break;
        }
    }

    public void initData(Entity_Theatre entity) {
        // A null entity returns before anything is stored, so the previous entity and views are
        // kept.
        if (entity == null) return;
        this.entity = entity;
        // The first image is read without a size check, so the entity must carry at least one
        // image. A blank URL leaves the cover as it was.
        if (StringUtil.isNotBlank(this.entity.getImagesList().get(0).getImageUrl()))
            Glide.with(mCtx).
                    load(this.entity.getImagesList().get(0).getImageUrl())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(img_vccsd_scriptCover);
        tv_vccsd_scriptName.setText(this.entity.getTheatreName());
        // The label container is cleared here, so each call shows only its own labels. Blank
        // labels are skipped.
        ll_vccsd_scriptLabelContain.removeAllViews();
        if (this.entity.getPlayLabelList() != null && this.entity.getPlayLabelList().size() > 0) {
            for (int i = 0; i < this.entity.getPlayLabelList().size(); i++) {
                if (!StringUtil.isBlank(this.entity.getPlayLabelList().get(i).getContent())) {
                    AppCompatTextView tvLabelType = new AppCompatTextView(mCtx);
                    tvLabelType.setBackgroundResource(R.drawable.bg_personalfrag_labeltype);
                    tvLabelType.setPadding(DisplayUtil.dip2px(mCtx, 6), 0, DisplayUtil.dip2px(mCtx, 6), 0);
                    tvLabelType.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_26));
                    tvLabelType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tvLabelType.setGravity(Gravity.CENTER);
                    tvLabelType.setText(this.entity.getPlayLabelList().get(i).getContent());
                    ll_vccsd_scriptLabelContain.addView(tvLabelType);
                    // This copy must follow addView, because only then does the chip hold the
                    // default params its container generated. Their width and height carry over,
                    // and a 6 dp right margin spaces the chips apart.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tvLabelType.getLayoutParams());
                    layoutParams.setMargins(0, 0, DisplayUtil.dip2px(mCtx, 6), 0);
                    tvLabelType.setLayoutParams(layoutParams);
                }
            }
        }

        // getPlay() is read without a null check; its content becomes the script text.
        tv_vccsd_scriptContent.setText(this.entity.getPlay().getContent()); //剧本内容

        // Visibility is set again on every call so that setDescType takes effect; mode 0 also
        // attaches the custom-script button's click listener.
        switch (descType) {
            case 0: //选择模式
                tv_vccsd_customScript.setVisibility(View.VISIBLE);
                ll_vccsd_roleListContain.setVisibility(View.GONE);
                tv_vccsd_customScript.setOnClickListener(this);
                break;
            case 1: //默认模式
                tv_vccsd_customScript.setVisibility(View.GONE);
                ll_vccsd_roleListContain.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 设置为默认模式还是选择模式
     *
     * @param descType 0.选择模式 1.默认模式
     */
    public void setDescType(int descType) {
        this.descType = descType;
        // Re-renders with the stored entity. Before any initData that entity is null, so the new
        // mode is stored but the views change only on the next initData.
        initData(entity);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_vccsd_customScript:
                break;
        }
    }
}
