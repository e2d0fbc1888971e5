/*
 * Shows the room's final results as a list over the game's cover image, both taken from the
 * launching intent. initData loads the cover only when it is not blank, then hands the carried
 * list to the adapter. Tapping the title row closes the screen.
 */
package com.calnonor.app.ui.piascript.mycenter.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.PiaRoom_Result_End;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.piascript.mycenter.adapter.Adapter_Pia_Game_Result_List;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_Pia_Play_Game_ResultList extends Base_Activity implements View.OnClickListener {
    private RecyclerView dialog_rec_ending_list;
    private RelativeLayout dialog_rl_title;
    private AppCompatImageView dialog_img_ending_title;
    private AppCompatImageView img_bg;
    private SlideLoadLayout sll_personalCanter_frag;
    private List<PiaRoom_Result_End> piaRoomResultEndList = new ArrayList<>();
    private Adapter_Pia_Game_Result_List adapterPiaGameResultList;
    private long piaRoomId;
    private String cover;
    @Override
    protected void getCurrentIntent() {
        // The cover and the list keep their defaults when no parcel is present.
        BaseIntent_CarryData intent_carryData = this.getIntent().getParcelableExtra("INTENT_MODEL");
        if (intent_carryData != null) {
            cover = intent_carryData.getCover();
            piaRoomResultEndList = intent_carryData.getPiaRoomResultEndList();
        }
    }

    @Override
    protected void initView() {
        dialog_rec_ending_list = (RecyclerView) findViewById(R.id.dialog_rec_ending_list);
        dialog_rl_title = (RelativeLayout) findViewById(R.id.dialog_rl_title);
        dialog_img_ending_title = (AppCompatImageView) findViewById(R.id.dialog_img_ending_title);
        img_bg = (AppCompatImageView) findViewById(R.id.img_bg);
        sll_personalCanter_frag = (SlideLoadLayout) findViewById(R.id.sll_personalCanter_frag);
         // Drawable alpha runs from 0 to 255, so 230 leaves the layout's background about 90%
         // opaque.
         sll_personalCanter_frag.getBackground().setAlpha(230);
        dialog_img_ending_title.setImageResource(R.drawable.room_account_title_done);
        adapterPiaGameResultList = new Adapter_Pia_Game_Result_List(this);
        dialog_rec_ending_list.setAdapter(adapterPiaGameResultList);
    }

    @Override
    protected void initData() {
        // A blank cover skips Glide entirely, leaving img_bg untouched.
        if(StringUtil.isNotBlank(cover)){
            // The default head icon shows while loading and also if loading fails.
            Glide.with(this)
                    .load(cover)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_bg);
        }
        // The adapter receives whatever list the intent carried, and no further loading happens on
        // this screen.
        adapterPiaGameResultList.setData(piaRoomResultEndList);
    }

    @Override
    protected void initListener() {
        dialog_rl_title.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title row is the only clickable element registered, and it just finishes the
            // activity.
            case R.id.dialog_rl_title:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pia_play_game_result;
    }
}
