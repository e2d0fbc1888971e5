/*
 * Shows the roles of a serializable details entity from the launching intent as a horizontal list
 * that snaps one item at a time, and slides an indicator line along its track as the list scrolls.
 * getCurrentIntent reads the entity and a start index from the extras. initView builds the list,
 * jumps to that index and attaches the scroll listener. initData hands the entity to the adapter
 * and seeds the scroll range. Both the back and close views end the activity.
 */
package com.calnonor.app.newscript.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing_Details;
import com.calnonor.app.newscript.adapter.Adapter_Rolet_Detail;
import com.calnonor.app.newscript.view.CenterLayoutManager;
import com.calnonor.app.newscript.view.MyCustomViewPager;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;

import java.util.ArrayList;
import java.util.List;

public class Act_RoleDetails extends Base_Activity implements View.OnClickListener {

    private RadioGroup radioGroup;
    private MyCustomViewPager myCustomViewPager;
    private final List<String> roleList = new ArrayList<>();
    /**
     * Read from the "roleList" extra; stays null when the intent carries no extras.
     */
    private Entity_Find_Writing_Details.DataEntity roleListBean;
    private RecyclerView script_recycleView;
    private RelativeLayout goBack;
    private RelativeLayout ll_point;
    private View main_line;
    private ImageView img_close;
    private LinearSnapHelper mLinearSnapHelper;
    /**
     * Index of the item shown first; Bundle.getInt gives 0 when the "position" key is absent.
     */
    private int position;
    private Adapter_Rolet_Detail adapter_role_details;
    /**
     * Largest horizontal scroll range seen so far. It is seeded with the role count in initData
     * and only ever raised in onScrolled, so the indicator's proportion never shrinks when the
     * measured range drops.
     */
    private int range;

    @Override
    protected int getLayoutId() {
        return R.layout.act_roledetails;
    }

    @Override
    protected void getCurrentIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            roleListBean = (Entity_Find_Writing_Details.DataEntity)extras.getSerializable("roleList");
            position = extras.getInt("position");
            LogManager.i("当前位置  " + position);
        }
    }

    @Override
    protected void initView() {
        img_close = findViewById(R.id.img_close);
        goBack = findViewById(R.id.goBack);
        ll_point = findViewById(R.id.ll_point);
        main_line = findViewById(R.id.main_line);
        script_recycleView = findViewById(R.id.script_recycleView);
        CenterLayoutManager linearLayoutManager = new CenterLayoutManager(this);
        linearLayoutManager.setOrientation(CenterLayoutManager.HORIZONTAL);
        script_recycleView.setLayoutManager(linearLayoutManager);
        adapter_role_details = new Adapter_Rolet_Detail(this);
        script_recycleView.setAdapter(adapter_role_details);
        // Offset 0 places the chosen item's left edge at the list's left edge.
        linearLayoutManager.scrollToPositionWithOffset(position,0);

        // Makes each scroll or fling settle on exactly one item, like a pager.
        new PagerSnapHelper().attachToRecyclerView(script_recycleView);
        script_recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int computeHorizontalScrollRange = script_recycleView.computeHorizontalScrollRange();
                if (computeHorizontalScrollRange > range)
                    range = computeHorizontalScrollRange;
                int computeHorizontalScrollOffset = script_recycleView.computeHorizontalScrollOffset();
                int computeHorizontalScrollExtent = script_recycleView.computeHorizontalScrollExtent();
                // Move the indicator line in proportion to the scroll progress
                final int scrollable = range - computeHorizontalScrollExtent;
                // Guarding scrollable > 0 avoids dividing by zero when everything fits. Example:
                // range 3000, extent 1000, offset 1000 gives scrollable 2000 and progress 0.5.
                final float v = scrollable > 0 ? (float) (computeHorizontalScrollOffset * 1.0 / scrollable) : 0f;
                // Distance the line can travel inside its track. With a 200px track and a 50px
                // line, progress 0.5 gives 150 × 0.5 = 75px of translation.
                float range1 = ll_point.getWidth() - main_line.getWidth();
                float v1 = v * range1;
                main_line.setTranslationX(v1);
            }
        });
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initData() {
        adapter_role_details.setData(roleListBean);
        range = roleListBean.getRoles().size();
    }

    @Override
    protected void initListener() {
        goBack.setOnClickListener(this);
        img_close.setOnClickListener( this );
    }

    @Override
    public void onClick(View v) {
        // Back and close both simply finish, with no result set.
        if (v.getId() == R.id.goBack || v.getId() == R.id.img_close)
            finish();
    }
}
