/*
 * Shows a video's title, play count, creation time, tag chips and a description that can be
 * collapsed. setVideoDescInfo fills every field from an Entity_Video, and the toggle image shows
 * or hides the description by flipping isShowVideoDescribe.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.ui.adapter.Adapter_LabelList_Video;
import com.calnonor.app.utils.TimeProcessingUtils;

public class View_Video_DescInfo extends RelativeLayout implements View.OnClickListener {
    private Context mCtx = null;
    private AppCompatTextView tv_vdc_title = null;
    private LinearLayout ll_vdc_videoBasicInfo = null;
    private AppCompatTextView tv_vdc_playNumber = null;
    private AppCompatTextView tv_vdc_createTime= null;
    private RecyclerView rv_vdc_labelList = null;
    private Adapter_LabelList_Video labelList_video;
    private AppCompatTextView tv_vdc_videoDescribe = null;
    private AppCompatImageView img_vdc_openDetail = null;
    /**
     * This starts as true, but initCustomView calls setDescribeVisibility once, which flips it, so
     * the description starts collapsed.
     */
    private boolean isShowVideoDescribe = true;
    public View_Video_DescInfo(Context context) {
        super(context);
        initCustomView(context, null);
    }

    public View_Video_DescInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomView(context, attrs);
    }

    public View_Video_DescInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomView(context, attrs);
    }

    private void initCustomView(Context context, AttributeSet attrs){
        mCtx = context;
        LayoutInflater.from(context).inflate(R.layout.view_videodescinfo, this, true);

        tv_vdc_title = findViewById(R.id.tv_vdc_title);
        ll_vdc_videoBasicInfo = findViewById(R.id.ll_vdc_videoBasicInfo);
        tv_vdc_playNumber = findViewById(R.id.tv_vdc_playNumber);
        tv_vdc_createTime = findViewById(R.id.tv_vdc_createTime);

        // The tags are laid out as chips: they flow horizontally and wrap into new rows, with each
        // chip centred by the gravity resolver.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver() {

                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .withLastRow(true)
                .build();

        rv_vdc_labelList = findViewById(R.id.rv_vdc_labelList);
        rv_vdc_labelList.setLayoutManager(chipsLayoutManager);
        labelList_video =  new Adapter_LabelList_Video(getContext());
        rv_vdc_labelList.setAdapter(labelList_video);

        tv_vdc_videoDescribe = findViewById(R.id.tv_vdc_videoDescribe);
        img_vdc_openDetail = findViewById(R.id.img_vdc_openDetail);
        img_vdc_openDetail.setOnClickListener(this);

        setDescribeVisibility();
    }

    /**
     * videoInfo must be non-null. The play count is turned into text by string concatenation, the
     * creation time is formatted with DF_SIMPLE_CN, and the labels replace the adapter's data.
     */
    public void setVideoDescInfo(Entity_Video videoInfo){
        tv_vdc_title.setText(videoInfo.getVideoName());
        tv_vdc_playNumber.setText(videoInfo.getShowTimes()+"");
        tv_vdc_createTime.setText(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, videoInfo.getCreateTime(), TimeProcessingUtils.DF_SIMPLE_CN));
        labelList_video.setData(videoInfo.getLabels());
        tv_vdc_videoDescribe.setText(videoInfo.getContent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_vdc_openDetail:{
                setDescribeVisibility();
                break;
            }
        }
    }

    /**
     * The flag flips first and the view then matches it: shown gives the close icon and a visible
     * description, hidden gives the open icon and GONE.
     */
    private void setDescribeVisibility(){
        isShowVideoDescribe = !isShowVideoDescribe;
        if(isShowVideoDescribe){
            img_vdc_openDetail.setImageResource(R.drawable.icon_videodetail_close);
            tv_vdc_videoDescribe.setVisibility(VISIBLE);
        }else {
            img_vdc_openDetail.setImageResource(R.drawable.icon_videodetail_open);
            tv_vdc_videoDescribe.setVisibility(GONE);
        }
    }
}
