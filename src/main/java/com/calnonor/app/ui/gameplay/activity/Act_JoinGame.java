/*
 * Lets the user browse a horizontal carousel of worlds and start the one that is centred.
 * getCurrentIntent unpacks the carried role, the starting position and the world list. initView
 * binds the views, and initZhouText builds the carousel around that position. Each time the
 * centred item changes, the listener stores that world in avatarAiWorldGResponse and refreshes the
 * name, description, cover and start control. Tapping start forwards the stored world to
 * Act_Map_WorldRole, with the role when one was carried.
 */
package com.calnonor.app.ui.gameplay.activity;

import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.gameplay.adapter.IndexZhouTextAdapter;
import com.calnonor.app.ui.gameplay.view.CenterItemUtils;
import com.calnonor.app.ui.gameplay.view.LocateCenterHorizontalView;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Act_JoinGame extends Base_Activity implements View.OnClickListener {
    private Entity_AddRole addRole;
    private int position;
    /**
     * Starts empty so the adapter and the selection listener have a list even when no carried data
     * arrives. It is replaced wholesale by the carried list.
     */
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();
    /**
     * Stays null until the first selection callback fires, and onClick ignores start taps while it
     * is null.
     */
    private AvatarAiWorldGResponse avatarAiWorldGResponse = null;

    private IndexZhouTextAdapter zhouTextAdapter ;
    private LocateCenterHorizontalView zhouText;
    private final int CHILDVIEWSIZE = 100;
    private int childViewHalfCount = 0;
    private int centerToLiftDistance;
    private int circle = 250;
    private boolean isTouch = false;
    private List<CenterItemUtils.CenterViewItem> centerViewItems = new ArrayList<>();

    private AppCompatTextView tv_worldName;
    private AppCompatTextView tv_worldIntroduce;
    private AppCompatImageView img_worldCoverBg;
    private AppCompatImageView img_start_clickBg;
    private AppCompatTextView img_start_clickText;

    @Override
    protected void getCurrentIntent() {
        // All input arrives as one parcelable under the "INTENT_MODEL" key. When it is absent,
        // every field keeps its default: position is 0 and the world list stays empty.
        BaseIntent_CarryData mBaseIntent_CarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (mBaseIntent_CarryData != null) {
            addRole = mBaseIntent_CarryData.getAddRole();
            position = mBaseIntent_CarryData.getPosition();
            avatarAiWorldGResponseList = mBaseIntent_CarryData.getAvatarAiWorldGResponseList();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_join_game;
    }

    @Override
    protected void initView() {
        tv_worldName = findViewById(R.id.tv_worldName);
        // setFlags replaces all paint flags with only the fake-bold flag, which is why
        // anti-aliasing is switched back on right after. setFakeBoldText then sets the bold flag
        // again.
        tv_worldName.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        tv_worldName.getPaint().setAntiAlias(true);//抗锯齿
        tv_worldName.getPaint().setFakeBoldText(true);

        tv_worldIntroduce = findViewById(R.id.tv_worldIntroduce);
        img_worldCoverBg = findViewById(R.id.img_worldCoverBg);
        img_start_clickBg = findViewById(R.id.img_start_clickBg);
        img_start_clickText = findViewById(R.id.img_start_clickText);
        zhouText = findViewById(R.id.rec_join_MapList);
        initZhouText();
    }

    private void initZhouText() {
        zhouText.setHasFixedSize(true);
        zhouText.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The starting position comes from getCurrentIntent, so that method must have run before
        // this one for the carousel to open on the carried world.
        zhouText.setInitPos(position);

        zhouTextAdapter = new IndexZhouTextAdapter(this, avatarAiWorldGResponseList, circle);
        zhouText.setAdapter(zhouTextAdapter);
        zhouText.setOnSelectedPositionChangedListener(new LocateCenterHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int reality) {
                // Skips all updates while the adapter holds no data, which also avoids a modulo by
                // zero on the next line.
                if (zhouTextAdapter.getData().size()>0) {
                    // Wraps the reported position into the list range. For example, with 3 worlds,
                    // position 7 gives 7 % 3 = 1, the second world.
                    reality = reality % zhouTextAdapter.getData().size();
                    avatarAiWorldGResponse = avatarAiWorldGResponseList.get(reality);
                    tv_worldName.setText(avatarAiWorldGResponse.getWorldName());
                    tv_worldIntroduce.setText(avatarAiWorldGResponse.getDescription());
                    // The same drawable serves as placeholder and error image, so even a failed
                    // load replaces the previous world's cover.
                    Glide.with(Act_JoinGame.this)
                            .load(avatarAiWorldGResponse.getWorldImg())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(img_worldCoverBg);

                    // Only bizStatus 1 shows the start control, and any other value hides it. The
                    // background goes INVISIBLE, keeping its layout space but no longer receiving
                    // taps, while the text goes GONE and gives up its space.
                    if (avatarAiWorldGResponse.getBizStatus() == 1) {
                        img_start_clickBg.setVisibility(View.VISIBLE);
                        img_start_clickText.setVisibility(View.VISIBLE);
                    } else {
                        img_start_clickBg.setVisibility(View.INVISIBLE);
                        img_start_clickText.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Only the background image carries the listener; taps on the start text are not handled
        // here.
        img_start_clickBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_start_clickBg:
                // Ignores taps made before any world has been centred and stored.
                if (avatarAiWorldGResponse != null) {
                    BaseIntent_CarryData mBaseIntent_CarryData = new BaseIntent_CarryData();
                    mBaseIntent_CarryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                    if (addRole != null) {
                        mBaseIntent_CarryData.setAddRole(addRole);
                    }
                    IntentData.startNewActivityForResult(this, Act_Map_WorldRole.class, mBaseIntent_CarryData);
                    // finish removes this screen from the back stack, so leaving Act_Map_WorldRole
                    // does not return to the world picker.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResumeData() {

    }

}
