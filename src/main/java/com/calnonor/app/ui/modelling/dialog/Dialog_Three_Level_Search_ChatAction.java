/*
 * Shows a bottom sheet where the user types a keyword, which is passed to the caller's listener
 * before the sheet closes. The keyboard search action and the search button both trim the input
 * and only pass it on when StringUtil.isNotBlank accepts it. A blank tap on the button shows a
 * toast, while a blank keyboard search is consumed and nothing else happens. The back icon closes
 * the sheet without reporting, and the clear icon empties the field.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.util.Objects;

public class Dialog_Three_Level_Search_ChatAction extends Base_Dialog implements View.OnClickListener {

    private AppCompatImageView dialog_search_back, img_ActionSearch_clearInput, dialog_img_no_search;
    private AppCompatEditText edit_ActionSearch_input;    //输入行为关键词
    private AppCompatTextView tv_ActionSearch_searchBtn, dialog_tv_affirm;    //搜索按钮
    private final Context mCtx;
    /**
     * May be null; a valid keyword still closes the sheet without being reported.
     */
    private final OnItemCloseListener Listener;

    public Dialog_Three_Level_Search_ChatAction(Context mContext, OnItemCloseListener listener) {
        super(mContext, R.style.BottomSheetEdit);
        this.mCtx = mContext;
        this.Listener = listener;
    }

    @Override
    protected void setContentLayout() {
        // Window features must be requested before setContentView, so this call has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_three_level_search_action, null);

        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // A transparent background, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // Full width and 60% of the height, e.g. a 1080 × 2400 px screen gives 1080 × 1440 px.
        params.width = (int) (metrics.widthPixels * 1.0);
        params.height = (int) (metrics.heightPixels * 0.6);
        window.setAttributes(params);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_search_back = findViewById(R.id.dialog_search_back);
        img_ActionSearch_clearInput = findViewById(R.id.img_ActionSearch_clearInput);
        tv_ActionSearch_searchBtn = findViewById(R.id.tv_ActionSearch_searchBtn);
        edit_ActionSearch_input = findViewById(R.id.edit_ActionSearch_input);
        dialog_img_no_search = findViewById(R.id.dialog_img_no_search);
        dialog_tv_affirm = findViewById(R.id.dialog_tv_affirm);

        // Posting defers the focus request to the view's message queue, so it runs after the
        // current setup has finished.
        edit_ActionSearch_input.post(new Runnable() {
            @Override
            public void run() {
                edit_ActionSearch_input.requestFocus();
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {
        dialog_search_back.setOnClickListener(this);
        img_ActionSearch_clearInput.setOnClickListener(this);
        tv_ActionSearch_searchBtn.setOnClickListener(this);
        // onClick has no branch for this id, so a tap on it changes nothing.
        dialog_tv_affirm.setOnClickListener(this);

        edit_ActionSearch_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and always reported as consumed; other actions
                // return false so default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // The text is trimmed for the blank check and trimmed again for the value
                    // passed to the listener.
                    if (StringUtil.isNotBlank(edit_ActionSearch_input.getText().toString().trim())) {

                        if (Dialog_Three_Level_Search_ChatAction.this.Listener != null) {
                            Dialog_Three_Level_Search_ChatAction.this.Listener.selectAction(edit_ActionSearch_input.getText().toString().trim());
                        }

                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.dialog_search_back) {    //返回上一级
            dismiss();
        } else if (id == R.id.img_ActionSearch_clearInput) {    //清空输入框
            edit_ActionSearch_input.setText("");
        } else if (id == R.id.tv_ActionSearch_searchBtn) {      //输入完成关键词点击搜索按钮

            // getText is annotated as nullable, so requireNonNull makes a null result throw here
            // rather than later.
            String name = Objects.requireNonNull(edit_ActionSearch_input.getText()).toString().trim();

            if (StringUtil.isNotBlank(name)) {

                if (Listener != null) {
                    Listener.selectAction(name);
                }

                dismiss();
            } else {
                // Blank input keeps the sheet open and only shows a toast.
                ToastUtil.toastLongMessage("请输入搜索内容~");
            }

        }

    }

    /**
     * Adds nothing beyond the default dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Receives the trimmed, non-blank keyword.
     */
    public interface OnItemCloseListener {
        void selectAction(String action);
    }


}
