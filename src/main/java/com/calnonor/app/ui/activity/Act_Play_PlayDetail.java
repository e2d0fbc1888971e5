/*
 * Shows the detail screen for one play taken from the "INTENT_MODEL" parcelable extra. The hooks
 * from Base_Activity share the playEntity field: getCurrentIntent sets it, initView finds the
 * views and sets up a chip-style label list, and initData copies the play's cover, name, labels
 * and content into those views. initData uses the views that initView finds, so initView must run
 * first. initListener makes the title bar's back button close the screen.
 */
package com.calnonor.app.ui.activity;

import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_FindAvlPlayList_Response;
import com.calnonor.app.ui.adapter.Adapter_LabelList_TheatreOrPlay;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

public class Act_Play_PlayDetail extends Base_Activity {
    /**
     * Stays null until getCurrentIntent finds a play entity in the extra. Every value that
     * initData shows comes from this field.
     */
    private Network_FindAvlPlayList_Response playEntity = null;

    private View_TitleBar vtb_playDetail_titleBar;
    private View_SimpleRoundImageView SRIV_playDetail_cover;
    private AppCompatTextView tv_playDetail_playName;
    private RecyclerView rv_playDetail_theatreLabel;
    /**
     * Created empty in initView; initData later hands it the play's label list through setData.
     */
    private Adapter_LabelList_TheatreOrPlay adapter_labelList_theatreOrPlay;
    private AppCompatTextView edit_playDetail_content;

    @Override
    protected void getCurrentIntent() {
        // The extra is read as BaseIntent_CarryData, and the play entity is only one of the things
        // it carries.
        BaseIntent_CarryData data = getIntent().getParcelableExtra("INTENT_MODEL");
        if (data != null) {
            playEntity = data.getPlayEntity();
        }
        // The screen closes when the extra is missing or carries no play entity.
        if (playEntity == null) {
            finish();
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initView() {
        /** 1、标题栏初始化 **/
        vtb_playDetail_titleBar = (View_TitleBar) findViewById(R.id.vtb_playDetail_titleBar);

        /** 2、剧详情信息 **/
        //封面
        SRIV_playDetail_cover = (View_SimpleRoundImageView) findViewById(R.id.SRIV_playDetail_cover);
        //剧名
        tv_playDetail_playName = (AppCompatTextView) findViewById(R.id.tv_playDetail_playName);

        /** 3、 剧详情标签 **/
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver() {
                    // The resolver ignores the position i, so every chip in the label list is
                    // centred in its row.
                    @Override
                    public int getItemGravity(int i) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .withLastRow(true)
                .build();
        rv_playDetail_theatreLabel = (RecyclerView) findViewById(R.id.rv_playDetail_theatreLabel);
        // Labels wrap into rows from left to right, and the last row is laid out like the others.
        rv_playDetail_theatreLabel.setLayoutManager(chipsLayoutManager);
        adapter_labelList_theatreOrPlay = new Adapter_LabelList_TheatreOrPlay(getContext());
        rv_playDetail_theatreLabel.setAdapter(adapter_labelList_theatreOrPlay);

        /** 4、剧详情内容 **/
        edit_playDetail_content = (AppCompatTextView) findViewById(R.id.edit_playDetail_content);
    }

    /**
     * Returns early when playEntity is null; dereferences its getPlay() result without a null check.
     */
    @Override
    protected void initData() {
        // finish() only asks Android to close the activity and does not stop later hooks, so this
        // guard covers the case where getCurrentIntent found no play.
        if (playEntity == null) {
            return;
        }
        /** 1、剧详情信息 **/
        List<Entity_Image> imgList = playEntity.getImagesList();
        // Stays empty when the image list is null or empty, or when no entry has the cover type.
        // The link check then fails, the Glide load is skipped, and the cover view is left as the
        // layout defines it.
        String img = "";
        if (imgList != null && imgList.size() > 0) {
            // The loop never breaks, so the last matching entry wins. For example, with cover
            // entries at indexes 0 and 2, the URL from index 2 is used.
            for (int i = 0; i < imgList.size(); i++) {
                Entity_Image entity_img = imgList.get(i);
                // image type 10 is the cover
                if (entity_img.getImageType() == 10) {
                    img = entity_img.getImageUrl();
                }
            }
        }
        //封面
        if (StringUtil.isLegalLink(img)){
            // The same drawable is shown while the image loads and again if loading fails.
            Glide.with(getContext()).load(img)
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(SRIV_playDetail_cover);
        }
        //剧名
        tv_playDetail_playName.setText(playEntity.getPlay().getPlayName());

        /** 2、剧详情标签 **/
        adapter_labelList_theatreOrPlay.setData(playEntity.getPlayLabelList());

        /** 3、剧详情内容 **/
        edit_playDetail_content.setText(playEntity.getPlay().getContent());
    }

    @Override
    protected void initListener() {
        /** 1、标题栏监听 **/
        vtb_playDetail_titleBar.setGoBackBtnListener(new View_TitleBar.TitleBar_GoBackListener() {
            // Back closes only this screen. Nothing is returned to the caller.
            @Override
            public void clickedClose() {
                /** 关闭界面 **/
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_play_playdetail;
    }
}
