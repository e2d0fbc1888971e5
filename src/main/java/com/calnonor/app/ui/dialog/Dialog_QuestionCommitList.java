/*
 * Shows a cancelable comment list anchored to the bottom of the screen. It is the full screen
 * width and 70% of the screen height. The constructor copies the given entries into its own list.
 * initView attaches an Adapter_Dialog_CommentList to the RecyclerView. initData shows the entry
 * count and gives the post and the list to the adapter. Item events reach the listener passed in
 * only through the adapter.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.ui.adapter.Adapter_Dialog_CommentList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

//评论列表
public class Dialog_QuestionCommitList extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private Entity_Vlog mainPosts = null;
    /**
     * This is the dialog's own list, filled by the constructor. Both the count and the adapter
     * data come from it.
     */
    private List<Entity_Script_videoList> entity_script_videoLists;
    private Adapter_Dialog_CommentList adapter_dialog_commentList;
    private AppCompatTextView dialog_questionCommit_count;
    private RecyclerView dialog_questionCommit_content;

    private RelativeLayout dialog_questionCommit_cancel;

    private final OnItemSelectedListener selectedListener;

    public Dialog_QuestionCommitList(@NonNull Context context, Entity_Vlog mainBooksCircleModel, List<Entity_Script_videoList> entity_script_videoLists, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.mainPosts = mainBooksCircleModel;
        if (this.entity_script_videoLists == null) {
            this.entity_script_videoLists = new ArrayList<>();
        } else {
            this.entity_script_videoLists.clear();
        }

        // Copying the entries means later changes to the caller's list do not change this dialog.
        // A null argument leaves the list empty, so the count shows 0.
        if (entity_script_videoLists != null) {
            this.entity_script_videoLists.addAll(entity_script_videoLists);
        }

        this.selectedListener = selectedListener;
    }

    /**
     * Passes the like state straight to the adapter. The adapter is created in initView, so
     * calling this earlier would hit a null field.
     */
    public void changeLikeType(int viewId, boolean islike) {
        adapter_dialog_commentList.setLikedType(viewId, islike);
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_question_commit_list, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Multiplying by 1 keeps the full width.
        layoutParams.width = (int) (dm.widthPixels * 1d);
        // For example, a 2340 px tall screen gives a height of 1638 px.
        layoutParams.height = (int) (dm.heightPixels * 0.7d);
        window.setAttributes(layoutParams);
        // Unlike the privacy dialog, the back key closes this one.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_questionCommit_count = findViewById(R.id.dialog_questionCommit_count);
        dialog_questionCommit_content = findViewById(R.id.dialog_questionCommit_content);
        adapter_dialog_commentList = new Adapter_Dialog_CommentList(getContext());
        dialog_questionCommit_content.setAdapter(adapter_dialog_commentList);
        dialog_questionCommit_cancel = findViewById(R.id.dialog_questionCommit_cancel);
    }

    @Override
    protected void initData() {
        // Concatenating with "" turns the size into text. For example, 5 entries show "5".
        dialog_questionCommit_count.setText(entity_script_videoLists.size() + "");
        adapter_dialog_commentList.setData(mainPosts, entity_script_videoLists);
    }

    @Override
    protected void initListener() {
        dialog_questionCommit_cancel.setOnClickListener(this);
        // The dialog does not call the listener itself. The adapter receives it and reports item
        // events through it.
        adapter_dialog_commentList.setSelectedListener(selectedListener);
    }

    @Override
    public void onClick(View v) {
        // The cancel layout is the only view registered with this handler, so any other view is
        // ignored.
        if (v == dialog_questionCommit_cancel) {
            dismiss();
        }
    }
}
