/*
 * Shows a centred, full-width dialog built around one Entity_Theatre and an EditCompletedCallback,
 * both fixed in the constructor. It looks up views for a cover image, a name, a label list and a
 * description. initData fills none of them, so these views keep their layout defaults. Tapping the
 * complete button hands the same entity back to the callback and closes the dialog.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_EditClubScript extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;

    private RelativeLayout rl_dialogScript_content;
    private AppCompatImageView img_dialogScript_scriptCover;
    private AppCompatTextView tv_dialogScript_scriptName;
    private LinearLayout ll_dialogScript_labelContainer;
    private RecyclerView rv_dialogScript_labelList;
    private AppCompatTextView tv_dialogScript_scriptDesc;
    private AppCompatTextView tv_dialogScript_scriptEditComplete;

    /**
     * Passed back to the callback unchanged; nothing in this dialog modifies it.
     */
    private final Entity_Theatre scriptEntity;
    private final EditCompletedCallback completedCallback;

    public Dialog_EditClubScript(Context context, final Entity_Theatre entity, final EditCompletedCallback callback) {
        super(context, R.style.dialog_Transparent);
        mCtx = context;
        scriptEntity = entity;
        completedCallback = callback;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_editclubscript, null));
        Window mWindow = getWindow();
        //显示的位置
        mWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // Only the width is set, so the height keeps whatever the style and layout give the
        // window.
        mParams.width = displayMetrics.widthPixels;
        mWindow.setAttributes(mParams);
        // Not cancelable, so the back key does not close it; closing is left to the complete
        // button's handler.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        rl_dialogScript_content = findViewById(R.id.rl_dialogScript_content);
        img_dialogScript_scriptCover = findViewById(R.id.img_dialogScript_scriptCover);
        tv_dialogScript_scriptName = findViewById(R.id.tv_dialogScript_scriptName);
        ll_dialogScript_labelContainer = findViewById(R.id.ll_dialogScript_labelContainer);
        rv_dialogScript_labelList = findViewById(R.id.rv_dialogScript_labelList);
        tv_dialogScript_scriptDesc = findViewById(R.id.tv_dialogScript_scriptDesc);
        tv_dialogScript_scriptEditComplete = findViewById(R.id.tv_dialogScript_scriptEditComplete);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tv_dialogScript_scriptEditComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses only when a callback was supplied; with a null callback, the tap does nothing
        // and the dialog stays open.
        if (v.getId() == R.id.tv_dialogScript_scriptEditComplete) {
            if (completedCallback != null) {
                completedCallback.onCompleted(scriptEntity);
                dismiss();
            }
        }
    }

    /**
     * Receives the same entity that was passed to the constructor.
     */
    public interface EditCompletedCallback {
        void onCompleted(Entity_Theatre entity);
    }
}
