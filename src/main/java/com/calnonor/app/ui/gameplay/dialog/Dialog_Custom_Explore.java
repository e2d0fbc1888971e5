/*
 * A full-screen dialog collects a time-of-day slot and a short text, then passes both to a
 * caller's listener. setContentLayout sizes the window, initView shows the constructor's slot and
 * text, and initListener wires the clicks and a live character counter. In onClick, tapping the
 * selector opens Dialog_CreateImageType with four labels and maps the chosen label back to a code.
 * Tapping the start image checks that a slot and non-blank text exist, then calls the listener and
 * dismisses. pointTime is the state shared by the constructor, the picker callback and that submit
 * check.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.wordline.dialog.Dialog_CreateImageType;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Custom_Explore extends Base_Dialog implements ParamWarehouse,View.OnClickListener  {

    private final Context mCtx;


    private AppCompatTextView dialog_tv_select_exploreSelect, dialog_tv_contentNumber;
    private AppCompatEditText dialog_edit_exploreContent;
    private AppCompatImageView img_start_clickBg, dialog_img_input_delete;

    private final OnItemSelectedListener selectedListener;

    /**
     * Codes 1 to 4 stand for the four labels, in the same order in initView and in the picker
     * callback. Null means no slot yet, and submit refuses null or any value of zero or less.
     */
    private Integer pointTime;
    private final String msg;

    /**
     * The picker's label source is cleared and refilled on each tap, so opening the picker twice
     * still gives exactly four entries instead of eight.
     */
    private List<String> list = new ArrayList<>();

    public Dialog_Custom_Explore(Context context, Integer pointTime, String msg,
                                 OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        this.pointTime = pointTime;
        this.msg = msg;
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_custom_explore, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // With a factor of 1.0 the window matches the full display size. A dimAmount of 0.9
        // darkens whatever is behind it almost completely.
        params.width = (int) (dm.widthPixels * 1.0f);//设置自定义尺寸占屏幕尺寸比例
        params.height = (int) (dm.heightPixels * 1.0f);
        params.dimAmount = 0.9f;
        window.setAttributes(params);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_select_exploreSelect = findViewById(R.id.dialog_tv_select_exploreSelect);
        dialog_edit_exploreContent = findViewById(R.id.dialog_edit_exploreContent);
        img_start_clickBg = findViewById(R.id.img_start_clickBg);
        dialog_tv_contentNumber = findViewById(R.id.dialog_tv_contentNumber);
        dialog_img_input_delete = findViewById(R.id.dialog_img_input_delete);


        // A code outside 1 to 4 matches no branch, so the selector keeps the text from its layout.
        if (pointTime != null) {
            if (pointTime == 1) {
                dialog_tv_select_exploreSelect.setText("白天");
            } else if (pointTime == 2) {
                dialog_tv_select_exploreSelect.setText("黄昏");
            } else if (pointTime == 3) {
                dialog_tv_select_exploreSelect.setText("晚上");
            } else if (pointTime == 4) {
                dialog_tv_select_exploreSelect.setText("深夜");
            }
        }

        // Blank or null text leaves the field empty rather than filling it with whitespace.
        if (StringUtil.isNotBlank(msg)) {
            dialog_edit_exploreContent.setText(msg);
        }
    }

    @Override
    protected void initListener() {
        dialog_tv_select_exploreSelect.setOnClickListener(this);
        img_start_clickBg.setOnClickListener(this);
        dialog_img_input_delete.setOnClickListener(this);
        dialog_edit_exploreContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the current length over a fixed 30; for example, 12 characters
                // show as "12/30".
                dialog_tv_contentNumber.setText(charSequence.length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.dialog_tv_select_exploreSelect) {
            // The null check covers the case where list has been reassigned to null, since the
            // field is not final.
            if (null == list) {
                list = new ArrayList<>();
            } else {
                list.clear();
            }
            list.add("白天");
            list.add("黄昏");
            list.add("晚上");
            list.add("深夜");
            new Dialog_CreateImageType(mCtx, list, new Dialog_CreateImageType.OnItemCloseListener() {
                @Override
                public void selectAction(String s) {
                    // A blank result is ignored. A label that matches none of the four updates the
                    // text but leaves pointTime unchanged.
                    if (StringUtil.isNotBlank(s)) {
                        dialog_tv_select_exploreSelect.setText(s);
                        if ("白天".equals(s)) {
                            pointTime = 1;
                        } else if ("黄昏".equals(s)) {
                            pointTime = 2;
                        } else if ("晚上".equals(s)) {
                            pointTime = 3;
                        } else if ("深夜".equals(s)) {
                            pointTime = 4;
                        }
                    }
                }

                @Override
                public void disMiss() {

                }
            }).show();
        } else if (viewId == R.id.img_start_clickBg) {
            // The slot is checked before the text, so when both are missing only the time prompt
            // appears.
            if (null == pointTime || pointTime <= 0) {
                ToastUtil.toastLongMessage("请先选择时间");
                return;
            }
            if (StringUtil.isNotBlank(dialog_edit_exploreContent.getText().toString())) {
                if (null != selectedListener) {
                    // The listener's boolean result is not read, and the dialog closes whether or
                    // not a listener was given.
                    selectedListener.onItemSelected(dialog_edit_exploreContent.getText().toString(), pointTime);
                }
                dismiss();
            } else {
                ToastUtil.toastLongMessage("请输入想要做的事~");
            }

        } else if (viewId == R.id.dialog_img_input_delete) {
            // Setting empty text fires onTextChanged, so the counter resets to "0/30".
            dialog_edit_exploreContent.setText("");
        }
    }

    public interface OnItemSelectedListener {
        /**
         * content is always non-blank. pointTime is 1 to 4 when picked here, or any positive value
         * passed to the constructor.
         */
        boolean onItemSelected(String content, int pointTime);
    }
}
