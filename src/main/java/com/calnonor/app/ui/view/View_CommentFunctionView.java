/*
 * Shows a comment bar that switches between a collapsed prompt and an input row with an avatar, a
 * text field and a send button. The starting scene comes from the view's attributes, and
 * drawCommentView renders a scene, opens or hides the keyboard and reports the scene to the
 * callback. Tapping the prompt enters the edit scene, and losing focus falls back to the prompt.
 * The send button shows only for non-blank text, which it forwards through the callback. The scene
 * is kept in a static field, so every instance shares it.
 */
package com.calnonor.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

public class View_CommentFunctionView extends RelativeLayout implements View.OnClickListener {
    /**
     * Inflation context, later also used by Glide and for the input method service; hintKeyboard
     * casts it to Activity, so this view must be built with an Activity context.
     */
    private Context mCtx;
    private RelativeLayout view_comment_rl_function;
    private AppCompatTextView view_comment_defaultNightModule;
    private RelativeLayout view_comment_inputModule;
    private AppCompatImageView view_comment_img_commentHeadIcon; //头像
    private AppCompatEditText view_comment_edit_commentContent; //互动评论输入框
    private AppCompatImageView view_comment_img_commentComplete;  //互动评论完成按钮

    /**
     * Static, so every instance reads and writes one shared scene, and each constructor overwrites
     * it with its own attribute value; it holds -1 only until the first instance is built.
     */
    private static int COMMENT_SCENE = -1;
    public static final int COMMENT_SCENE_NIGHT_INTACT = 1; //完整模式状态默认
    public static final int COMMENT_SCENE_NIGHT_EDIT = 2; //完整模式编辑状态
    public static final int COMMENT_SCENE_NIGHT_ONLY_COMMENT = 3; ; //纯评论状态
    /**
     * Receives scene changes, avatar taps and submitted text. It is null until setFunctionCallback
     * runs, so the scene drawn during construction is never reported.
     */
    private CommentFunctionCallback callback;

    public View_CommentFunctionView(Context context) {
        super(context);
        initCustomView(context, null);
    }

    public View_CommentFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomView(context, attrs);
    }

    public View_CommentFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomView(context, attrs);
    }

    public void setFunctionCallback(CommentFunctionCallback callback) {
        this.callback = callback;
    }

    private void initCustomView(Context context, AttributeSet attrs) {
        mCtx = context;
        // Attaches the layout to this view itself, so the findViewById calls below search its
        // children.
        LayoutInflater.from(mCtx).inflate(R.layout.view_comment_functionview, this, true);
        view_comment_rl_function = findViewById(R.id.view_comment_rl_function);
        view_comment_defaultNightModule = findViewById(R.id.view_comment_defaultNightModule);
        view_comment_inputModule = findViewById(R.id.view_comment_inputModule);
        view_comment_img_commentHeadIcon = findViewById(R.id.view_comment_img_commentHeadIcon);
        view_comment_edit_commentContent = findViewById(R.id.view_comment_edit_commentContent);
        view_comment_img_commentComplete = findViewById(R.id.view_comment_img_commentComplete);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.View_Comment_Function);
        // Index 0 is the first attribute of the View_Comment_Function styleable; with no value
        // given, the bar starts in the collapsed intact scene (1).
        COMMENT_SCENE = typedArray.getInt(0, 1);
        typedArray.recycle();
        drawCommentView(COMMENT_SCENE);

        // The avatar is filled only when a saved user model exists; without one, the image keeps
        // what the layout sets. A blank head image URL uses the default icon without any request.
        SP_UserModel spModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
        if (spModel != null) {
            if (StringUtil.isNotBlank(spModel.getHeadImg())) {
                Glide.with(mCtx).
                        load(spModel.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(view_comment_img_commentHeadIcon);
            } else {
                view_comment_img_commentHeadIcon.setImageResource(R.drawable.icon_default_headicon);
            }
        }

        //监听输入框输入文字内容
        view_comment_edit_commentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s. Whitespace-only text counts as blank, so "  "
                // hides the send button while " a" shows it.
                if (StringUtil.isNotBlank(view_comment_edit_commentContent.getText().toString())) {
                    view_comment_img_commentComplete.setVisibility(View.VISIBLE);
                } else {
                    view_comment_img_commentComplete.setVisibility(View.GONE);
                }
            }
        });

        //输入框失去焦点，恢复纯文本状态
        view_comment_edit_commentContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The fallback redraws the intact scene without touching COMMENT_SCENE, so the
                // stored scene can still say edit after focus leaves.
                if (!hasFocus) {
                    drawCommentView(COMMENT_SCENE_NIGHT_INTACT);
                    // Hides the keyboard through the field's own window token; hintKeyboard then
                    // repeats this through the activity's decor view.
                    InputMethodManager imm = (InputMethodManager) View_CommentFunctionView.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    hintKeyboard();
                }
            }
        });

        // The collapsed prompt gets its listener from drawCommentView, which attaches it in the
        // intact scene and removes it in the edit scene.
        view_comment_img_commentComplete.setOnClickListener(this);
        view_comment_img_commentHeadIcon.setOnClickListener(this);
    }

    /**
     * 根据场景 渲染互动评论状态
     *
     * @param model 场景
     */
    public void drawCommentView(final int model) {
        // Only scenes 1 and 2 change the views. Scene 3 and any other value leave them as they
        // are, but still clear focus and notify the callback.
        switch (model) {
            case COMMENT_SCENE_NIGHT_INTACT:
                view_comment_defaultNightModule.setVisibility(View.VISIBLE);
                view_comment_inputModule.setVisibility(View.GONE);
                // INVISIBLE keeps the send button's space in the row; afterTextChanged later
                // switches it between VISIBLE and GONE.
                view_comment_img_commentComplete.setVisibility(View.INVISIBLE);
                view_comment_rl_function.setBackgroundResource(R.color.default_color_transparent);
                view_comment_defaultNightModule.setOnClickListener(this);
                hintKeyboard();
                break;
            case COMMENT_SCENE_NIGHT_EDIT:
                view_comment_defaultNightModule.setVisibility(View.GONE);
                view_comment_inputModule.setVisibility(View.VISIBLE);
                view_comment_img_commentComplete.setVisibility(View.INVISIBLE);
                view_comment_rl_function.setBackgroundResource(R.color.default_color_1A);
                view_comment_defaultNightModule.setOnClickListener(null);
                view_comment_img_commentComplete.setOnClickListener(this);
                // Focus, a cursor at position 0 and an implicit keyboard request prepare the field
                // for typing; any existing text is kept.
                view_comment_edit_commentContent.requestFocus();
                view_comment_edit_commentContent.setSelection(0);
                showKeyboard(view_comment_edit_commentContent);
                break;
            case COMMENT_SCENE_NIGHT_ONLY_COMMENT:
                break;
            default:
                break;
        }
        view_comment_img_commentComplete.clearFocus();
        // Fires on every redraw, including after clearing and after focus loss, and it reports the
        // scene that was drawn rather than the stored one.
        if (callback != null) callback.onSceneChange(model);
    }

    /**
     * 手动设置View切换模式
     *
     * @param model 场景
     */
    public void changeCurSceneModel(final int model) {
        COMMENT_SCENE = model;
        drawCommentView(model);
    }

    /**
     * 得到评论的内容
     *
     * @return 去除首尾空白的评论内容
     */
    public String getCommentContent() {
        return view_comment_edit_commentContent.getText().toString().trim();
    }

    /**
     * 清空评论内容
     */
    public void clearCommentContent() {
        // Emptying the text first runs afterTextChanged, which makes the send button GONE; the
        // intact redraw then sets it to INVISIBLE.
        view_comment_edit_commentContent.setText("");
        COMMENT_SCENE = COMMENT_SCENE_NIGHT_INTACT;
        drawCommentView(COMMENT_SCENE_NIGHT_INTACT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_comment_defaultNightModule:
                // Tapping the collapsed prompt stores and draws the edit scene, which also
                // requests focus and the keyboard.
                COMMENT_SCENE = COMMENT_SCENE_NIGHT_EDIT;
                drawCommentView(COMMENT_SCENE_NIGHT_EDIT);
                break;
            case R.id.view_comment_img_commentHeadIcon:
                if (callback != null) callback.onHeadClick();
                break;
            case R.id.view_comment_img_commentComplete:
                // The text is passed on untrimmed, unlike getCommentContent. Blank input, such as
                // only spaces, produces no callback.
                String content = view_comment_edit_commentContent.getText().toString();
                if (StringUtil.isNotBlank(content)) {
                    if (callback != null) callback.onCommentCompleted(content);
                }
                break;

            default:
                break;
        }
    }


    private boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return !(ev.getX() < x) && !(ev.getX() > (x + view.getWidth())) && !(ev.getY() < y) && !(ev.getY() > (y + view.getHeight()));
    }

    /**
     * 弹出键盘
     *
     * @param mEt edittext
     */
    public void showKeyboard(final AppCompatEditText mEt) {
        mEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEt, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏键盘
     */
    private void hintKeyboard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the window token of the activity's decor view, so the keyboard closes no matter
            // which field in that window holds it.
            imm.hideSoftInputFromWindow(((Activity) mCtx).getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * Its methods are called from this view's listeners on the UI thread; onCommentCompleted
     * always receives non-blank, untrimmed text.
     */
    public interface CommentFunctionCallback {
        void onCommentCompleted(String commentContent);

        void onSceneChange(int model);

        void onHeadClick();
    }
}
