/*
 * Bottom dialog that lists a vlog's co-shot segments in a RecyclerView backed by
 * Adapter_VericalVlog_VlogTogether, with a count label and a switch for hidden content. The
 * overridden hooks size the window, find the views and create the adapter, fill it from the
 * constructor's list, and attach the listeners. changeLikeType, isRefresh and setPlayPosition use
 * views and the adapter created in initView, so they depend on those hooks having run. Turning the
 * switch writes the flag into the shared Entity_Vlog and reports it through OnitemTriggerLisrener.
 * Row taps go straight to the OnItemSelectedListener given to the constructor.
 */
package com.calnonor.app.ui.verticalvlog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Comment_VlogTogether extends Base_Dialog implements View.OnClickListener {
    /**
     * A copy of the list given to the constructor; initData shows it, while isRefresh passes its
     * own list to the adapter and leaves this one unchanged.
     */
    private List<Entity_Script_videoList> entity_script_videoLists = null;
    private AppCompatTextView tv_vlogTogether_scriptNum, tv_vlogTogether_scriptCount;
    private Switch switch_subjectDetails;
    private RecyclerView dialog_vlogTogether_content;
    private Adapter_VericalVlog_VlogTogether adapter_dialog_commentList;
    private RelativeLayout dialog_vlogTogether_cancel;
    private OnitemTriggerLisrener onitemTriggerLisrener;
    private final OnItemSelectedListener selectedListener;
    private final Context  mCtx;
    /**
     * The caller's Entity_Vlog object; the switch changes its visible flag directly.
     */
    private Entity_Vlog mainPosts = null ;

    public Dialog_Comment_VlogTogether(@NonNull Context context, Entity_Vlog posts,List<Entity_Script_videoList> videoList ,
                                       OnItemSelectedListener selectedListener) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        mainPosts = posts;
        // The field is still null at this point in the constructor, so a new list is always
        // created here.
        if(entity_script_videoLists == null){
            entity_script_videoLists = new ArrayList<>();
        }else{
            entity_script_videoLists.clear();
        }
        if(videoList!=null){
            entity_script_videoLists.addAll(videoList);
        }
        this.selectedListener = selectedListener;
    }

    /**
     * Needs initView to have run, because the adapter is created there.
     */
    public void changeLikeType(int position , boolean isLiked) {
        adapter_dialog_commentList.setLikedType(position,isLiked);
    }

    public void setTriggerListener(OnitemTriggerLisrener itemTriggerLisrener){
        this.onitemTriggerLisrener = itemTriggerLisrener;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_comment_vlogtogether, null);
        // The slide-in animation is attached to the dialog's root view.
        Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.anim_bottom_push_in);
        view.setAnimation(animation);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        final DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 70% of the height. For example, a 1080×2400 screen gives a
        // 1080×1680 window anchored to the bottom.
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.7);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_vlogTogether_scriptNum = findViewById(R.id.tv_vlogTogether_scriptNum);
        tv_vlogTogether_scriptCount = findViewById(R.id.tv_vlogTogether_scriptCount);
        dialog_vlogTogether_content = findViewById(R.id.dialog_vlogTogether_content);
        adapter_dialog_commentList = new Adapter_VericalVlog_VlogTogether(getContext());
        dialog_vlogTogether_content.setAdapter(adapter_dialog_commentList);
        dialog_vlogTogether_cancel = findViewById(R.id.dialog_vlogTogether_cancel);

        switch_subjectDetails = findViewById(R.id.switch_subjectDetails);
        // The switch starts from the vlog's current visible flag.
        switch_subjectDetails.setChecked(mainPosts.isVisible());
    }

    @Override
    protected void initData() {
        // The count label is built from the size of the list stored by the constructor.
        tv_vlogTogether_scriptCount.setText("共"+entity_script_videoLists.size()+"段合拍");
        adapter_dialog_commentList.setData(mainPosts,entity_script_videoLists);
    }

    /**
     * Replaces the adapter's rows and the count with the given list; entity_script_videoLists is
     * not updated.
     */
    public void isRefresh(List<Entity_Script_videoList> videoList){
        tv_vlogTogether_scriptCount.setText("共"+videoList.size()+"段合拍");
        adapter_dialog_commentList.setData(mainPosts,videoList);
    }

    @Override
    protected void initListener() {
        dialog_vlogTogether_cancel.setOnClickListener(this);
        tv_vlogTogether_scriptCount.setOnClickListener(this);
        // Row taps in the list are handled by the listener passed to the constructor, not by this
        // dialog.
        adapter_dialog_commentList.setSelectedListener(selectedListener);
        dialog_vlogTogether_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This fires only when the user starts dragging, not on scrollToPosition.
                if(newState==RecyclerView.SCROLL_STATE_DRAGGING){
                    if(onitemTriggerLisrener!=null){
                        onitemTriggerLisrener.onItemTrigger(true);
                    }
                }
            }
        });

        switch_subjectDetails.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LogManager.i("看隐藏内容");
                    // The caller holds this same Entity_Vlog object, so the new flag is visible
                    // there before the trigger listener is told.
                    mainPosts.setVisible(true);
                } else {
                    mainPosts.setVisible(false);
                    LogManager.i("不看隐藏内容");
                }
                if(onitemTriggerLisrener!=null){
                    onitemTriggerLisrener.onItemIsVisible(mainPosts ,  isChecked);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tapping either the cancel area or the count label closes the dialog.
        if (v == dialog_vlogTogether_cancel || v == tv_vlogTogether_scriptCount) {
            dismiss();
        }
    }

    /**
     * An out-of-range position skips the adapter update, but isSlide still scrolls. For example,
     * with 5 rows and position 7, no row changes, yet scrollToPosition(7) is still called.
     */
    public void setPlayPosition(int position,boolean isSlide) {
        // 如果之前刷新过，并且位置合适，就精准
        if (adapter_dialog_commentList != null &&
                adapter_dialog_commentList.getItemCount() > 0
                && position >= 0 && position < adapter_dialog_commentList.getItemCount()) {
            adapter_dialog_commentList.setPlayPosition(position);
        }
        if(isSlide){
            dialog_vlogTogether_content.scrollToPosition(position);
        }
    }

    /**
     * Callbacks to the dialog's owner; the boolean results are ignored here.
     */
    public interface OnitemTriggerLisrener {
        boolean onItemTrigger(boolean isTrigger);
        boolean onItemIsVisible(Entity_Vlog mainPosts ,boolean isVisible);
    }
}
