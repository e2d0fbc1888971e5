/*
 * Builds a full-width comment bar as a PopupWindow that switches between a day layout, a collapsed
 * night layout and an editable night layout by toggling view visibility and backgrounds. The
 * constructor inflates the layout, finds the views and draws the scene passed in, then configures
 * the window, so the scene must be known at construction. Clicks flow into onClick, which submits
 * non-blank comment text or a like through the submit hooks. In night mode onClick also flips
 * between the collapsed and editing layouts by calling drawCommentView again. The Context must be
 * an Activity because window alpha is applied through a cast.
 */
package com.calnonor.app.ui.popwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calnonor.app.R;
import com.calnonor.app.utils.StringUtil;

/**
 * @description: 评论模块
 */
@SuppressLint("NonConstantResourceId")
public class PopWindow_CommentModule extends PopupWindow implements View.OnClickListener {
    private Context mCtx = null;
    /**
     * Static, so every instance shares it and each constructor overwrites it with its own scene;
     * onClick also updates it on night-mode switches.
     */
    private static int COMMENT_SCENE = -1;
    //默认白天
    public static final int COMMENT_SCENE_DAY = 1;
    //默认夜间
    public static final int COMMENT_SCENE_NIGHT_DEFAULT = 2;
    //编辑夜间
    public static final int COMMENT_SCENE_NIGHT_EDIT = 3;

    private RelativeLayout dialog_comment_rl_function;
    private RelativeLayout dialog_comment_rl_operationContain;
    private AppCompatTextView dialog_comment_defaultNightModule;
    private RelativeLayout dialog_comment_inputModule;
    private AppCompatImageView dialog_comment_img_commentHeadIcon;
    private EditText dialog_comment_edit_commentContent;
    private AppCompatImageView dialog_comment_img_commentComplete_Night;
    private AppCompatTextView dialog_comment_tv_commentComplete_Day;
    private AppCompatTextView dialog_comment_tv_comment_thumbsUp;
    /**
     * The inflated root: initView reads child views from it and initPopWindow sets it as the
     * content.
     */
    private final View view;

    public PopWindow_CommentModule(Context mContext, final int commentScene) {
        super(mContext);
        mCtx = mContext;
        COMMENT_SCENE = commentScene;
        LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_commentmodule, null);
        // initView must run before initPopWindow, since drawing the scene needs the child views
        // and the window needs the inflated root.
        initView();
        initPopWindow();
    }

    private void initView(){
        dialog_comment_rl_function = view.findViewById(R.id.dialog_comment_rl_function);
        dialog_comment_defaultNightModule = view.findViewById(R.id.dialog_comment_defaultNightModule);
        dialog_comment_inputModule = view.findViewById(R.id.dialog_comment_inputModule);
        dialog_comment_img_commentHeadIcon = view.findViewById(R.id.dialog_comment_img_commentHeadIcon);
        dialog_comment_edit_commentContent = view.findViewById(R.id.dialog_comment_edit_commentContent);
        dialog_comment_rl_operationContain = view.findViewById(R.id.dialog_comment_rl_operationContain);
        dialog_comment_img_commentComplete_Night = view.findViewById(R.id.dialog_comment_img_commentComplete_Night);
        dialog_comment_tv_commentComplete_Day = view.findViewById(R.id.dialog_comment_tv_commentComplete_Day);
        dialog_comment_tv_comment_thumbsUp = view.findViewById(R.id.dialog_comment_tv_comment_thumbsUp);
        drawCommentView(COMMENT_SCENE);
    }

    /**
     * drawCommentView
     * 绘UI
     */
    private void drawCommentView(final int commentScene){
        // Each case sets visibility on all five toggled views, so a redraw fully replaces the
        // previous scene. A value other than the three constants matches no case and leaves the
        // inflated layout as it is.
        switch (commentScene){
            case COMMENT_SCENE_DAY://默认白天场景

                dialog_comment_defaultNightModule.setVisibility(View.GONE);
                dialog_comment_inputModule.setVisibility(View.VISIBLE);
                dialog_comment_img_commentComplete_Night.setVisibility(View.GONE);
                dialog_comment_tv_commentComplete_Day.setVisibility(View.GONE);
                dialog_comment_tv_comment_thumbsUp.setVisibility(View.VISIBLE);

                dialog_comment_rl_function.setBackgroundResource(R.color.default_color_white);
                dialog_comment_inputModule.setBackgroundResource(R.drawable.bg_commentmodule_edit);
                dialog_comment_edit_commentContent.setTextColor(ContextCompat.getColor(mCtx,R.color.word_color_26));
                // While the input has focus, the day complete button replaces the like button;
                // losing focus swaps them back.
                dialog_comment_edit_commentContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if(hasFocus){
                            dialog_comment_tv_commentComplete_Day.setVisibility(View.VISIBLE);
                            dialog_comment_tv_comment_thumbsUp.setVisibility(View.GONE);
                        }else{
                            dialog_comment_tv_commentComplete_Day.setVisibility(View.GONE);
                            dialog_comment_tv_comment_thumbsUp.setVisibility(View.VISIBLE);
                        }
                    }
                });

                // In the day scene both the like button and the complete button route to onClick.
                dialog_comment_tv_comment_thumbsUp.setOnClickListener(this);
                dialog_comment_tv_commentComplete_Day.setOnClickListener(this);
                break;

            case COMMENT_SCENE_NIGHT_DEFAULT://默认夜间场景
                dialog_comment_defaultNightModule.setVisibility(View.VISIBLE);
                dialog_comment_inputModule.setVisibility(View.GONE);
                dialog_comment_img_commentComplete_Night.setVisibility(View.VISIBLE);
                dialog_comment_tv_commentComplete_Day.setVisibility(View.GONE);
                dialog_comment_tv_comment_thumbsUp.setVisibility(View.GONE);

                // Night scenes use a transparent strip background instead of the day scene's
                // white.
                dialog_comment_rl_function.setBackgroundResource(R.color.default_color_transparent);
                // Tapping the collapsed night bar is the only way into the night edit scene.
                dialog_comment_defaultNightModule.setOnClickListener(this);
                break;

            case COMMENT_SCENE_NIGHT_EDIT:
                dialog_comment_defaultNightModule.setVisibility(View.GONE);
                dialog_comment_inputModule.setVisibility(View.VISIBLE);
                dialog_comment_img_commentComplete_Night.setVisibility(View.VISIBLE);
                dialog_comment_tv_commentComplete_Day.setVisibility(View.GONE);
                dialog_comment_tv_comment_thumbsUp.setVisibility(View.GONE);

                dialog_comment_rl_function.setBackgroundResource(R.color.default_color_transparent);
                // The night complete icon is wired only here, so it responds only once the edit
                // scene has been drawn.
                dialog_comment_img_commentComplete_Night.setOnClickListener(this);
                break;
        }
    }

    /**
     * initPopWindow
     * 初始化布局
     * */
    private void initPopWindow(){
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Not focusable and not outside-touchable, so touches outside the popup pass to the window
        // behind and do not close it.
        setFocusable(false);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mCtx,R.color.default_color_transparent)));
        // Called with 1f, so the host window stays fully opaque while FLAG_DIM_BEHIND is added.
        backgroundAlpha((Activity) mCtx,1f);
    }

    /**
     * backgroundAlpha
     * 背景作动（1:不透明 0:透明）
     * */
    public void backgroundAlpha(Activity mContext, float bgAlpha) {
        // Reads the passed Activity's window attributes, sets alpha to bgAlpha, and applies them
        // to the host window together with FLAG_DIM_BEHIND.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mCtx).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mCtx).getWindow().setAttributes(lp);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_comment_defaultNightModule:
                // Switching to edit mode updates the shared scene and redraws, so the input field
                // becomes visible.
                COMMENT_SCENE = COMMENT_SCENE_NIGHT_EDIT;
                drawCommentView(COMMENT_SCENE_NIGHT_EDIT);
                break;
            case R.id.dialog_comment_img_commentComplete_Night:
                String commentContent = dialog_comment_edit_commentContent.getText().toString();
                // Text that StringUtil treats as blank is not submitted, but the layout still
                // collapses back to the night default scene.
                if (StringUtil.isNotBlank(commentContent)) {
                    postCommitCommentContent(commentContent);
                }
                COMMENT_SCENE = COMMENT_SCENE_NIGHT_DEFAULT;
                drawCommentView(COMMENT_SCENE_NIGHT_DEFAULT);
                break;
            case R.id.dialog_comment_tv_commentComplete_Day:
                String dayCommentContent = dialog_comment_edit_commentContent.getText().toString();
                // The day scene stays as it is after submitting, and the focus listener still
                // decides which button shows.
                if (StringUtil.isNotBlank(dayCommentContent)) {
                    postCommitCommentContent(dayCommentContent);
                }
                break;
            case R.id.dialog_comment_tv_comment_thumbsUp:
                // A like is submitted on every tap; no state is kept here to prevent repeats.
                postCommitThumbsUp();
                break;
        }
    }

    /**
     * postCommitCommentContent
     * 提交内容
     * */
    private void postCommitCommentContent(String content){

    }

    /**
     * postCommitThumbsUp
     * 提交点赞
     * */
    private void postCommitThumbsUp(){

    }
}
