/*
 * Edits one prize entry in a centred dialog. It shows the prize type from the passed request as a
 * label, and shows the prize count and the relation id as editable text. The user can re-pick the
 * type through a Dialog_SelectWorld chooser, and on confirm the type code plus both texts go to
 * the listener. stateType holds the prize type code (1 to 4) between initData, the chooser
 * callback and the confirm click. Only the type label opens a chooser; the relation id is typed
 * directly, and a null request leaves the fields empty with stateType at 0.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;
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
import com.calnonor.app.datamodel.AvatarAiWorldInstancePrizeEditRequest;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_PveCopy_RewardSetting extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    private int stateType;
    private final OnItemSelectedListener selectedListener;
    private AppCompatImageView dialog_tv_use_yellow, dialog_tv_use_blue;
    private AppCompatEditText edit_conditionNumber;
    /**
     * This field is an edit text holding a relation id the user types, not a label filled by a
     * chooser.
     */
    private AppCompatEditText edit_tv_weight;
    private AppCompatTextView tv_select_tv_conditionType;
    private AvatarAiWorldInstancePrizeEditRequest avatarAiWorldInstancePrizeEditRequest;

    public Dialog_PveCopy_RewardSetting(Context context, AvatarAiWorldInstancePrizeEditRequest avatarAiWorldInstancePrizeEditRequest, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        this.avatarAiWorldInstancePrizeEditRequest = avatarAiWorldInstancePrizeEditRequest;
        selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pve_add_reward_setting, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // 90% of the screen width, truncated, e.g. 1080 px gives 972 px.
        int width = (int) (metrics.widthPixels * 0.9);
        lp.width = width;
        window.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_use_yellow = findViewById(R.id.dialog_tv_use_yellow);
        dialog_tv_use_blue = findViewById(R.id.dialog_tv_use_blue);
        edit_conditionNumber = findViewById(R.id.edit_conditionNumber);
        edit_tv_weight = findViewById(R.id.edit_tv_weight);
        tv_select_tv_conditionType = findViewById(R.id.tv_select_tv_conditionType);
    }

    @Override
    protected void initData() {
        if (avatarAiWorldInstancePrizeEditRequest != null){
            // Prize types outside 1 to 4 show no label but are still kept in stateType below.
            if (avatarAiWorldInstancePrizeEditRequest.getPrizeType() == 1){
                tv_select_tv_conditionType.setText("金币");
            }else if (avatarAiWorldInstancePrizeEditRequest.getPrizeType() == 2){
                tv_select_tv_conditionType.setText("实体道具");
            }else if (avatarAiWorldInstancePrizeEditRequest.getPrizeType() == 3){
                tv_select_tv_conditionType.setText("剧情道具");
            }else if (avatarAiWorldInstancePrizeEditRequest.getPrizeType() == 4){
                tv_select_tv_conditionType.setText("电量");
            }
            stateType  = avatarAiWorldInstancePrizeEditRequest.getPrizeType();
            edit_conditionNumber.setText(avatarAiWorldInstancePrizeEditRequest.getPrizeNum() + "");
            // A null relation id leaves the field empty, so the listener later receives an empty
            // string rather than the text "null" that concatenation would produce.
            if (avatarAiWorldInstancePrizeEditRequest.getRelationId() != null){
                edit_tv_weight.setText(avatarAiWorldInstancePrizeEditRequest.getRelationId() + "");
            }
        }
    }

    @Override
    protected void initListener() {
        dialog_tv_use_yellow.setOnClickListener(this);
        dialog_tv_use_blue.setOnClickListener(this);
        tv_select_tv_conditionType.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.dialog_tv_use_yellow:

                dismiss();
                break;
            case R.id.dialog_tv_use_blue:
                String conditionNumberText = edit_conditionNumber.getText().toString();
                // Only the count must be non-blank; the relation id may be empty. Both are passed
                // as raw text, so a non-numeric count is not rejected here.
                if (StringUtil.isNotBlank(conditionNumberText)) {
                    if (selectedListener != null) {
                        // The listener's return value is ignored; dismiss follows regardless.
                        selectedListener.onItemSelected(stateType,edit_conditionNumber.getText().toString(),edit_tv_weight.getText().toString());
                    }
                    dismiss();
                } else {
                    ToastUtil.toastLongMessage("请输入阈值");
                }
                break;
            case R.id.tv_select_tv_conditionType:

                // The list order matches codes 1 to 4 in selectAction; renaming a label here needs
                // the same change there, or picking it will update the text but not stateType.
                List<String> attributeList1 = new ArrayList<>();
                attributeList1.clear();
                attributeList1.add("金币");
                attributeList1.add("实体道具");
                attributeList1.add("剧情道具");
                attributeList1.add("电量");

                new Dialog_SelectWorld(mCtx, attributeList1, new Dialog_SelectWorld.OnItemCloseListener() {
                    @Override
                    public void disMiss() {
                    }

                    @Override
                    public void selectAction(String data) {
                        tv_select_tv_conditionType.setText(data);
                        if("金币".equals(data)){
                            stateType = 1;
                        }else if("实体道具".equals(data)){
                            stateType = 2;
                        }else if("剧情道具".equals(data)){
                            stateType = 3;
                        }else if("电量".equals(data)){
                            stateType = 4;
                        }
                    }
                }).show();
                break;


        }
    }

    /**
     * Receives the prize type code, the count text and the relation id text, none checked beyond
     * the count being non-blank.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(int state,String conditionNumberStr,String relationIdStr);
    }
}
