/*
 * Shows the carried role's character text and background story in two scrollable text views. The
 * layout's own text stays in place when a value is blank or the role is missing. The activity adds
 * itself to the shared ActivityControl instance in initView. One back icon calls closeAll on that
 * instance, and the other finishes only this activity.
 */
package com.calnonor.app.ui.modelling.activity;

import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.utils.ActivityControl;
import com.calnonor.app.utils.StringUtil;

/**
 * role data
 */
public class Act_Modelling_Friends_Role_Data_Character extends Base_Activity implements View.OnClickListener {
    private Entity_AddRole addRole;                                           // 创建的角色信息
    /**
     * Read from the carried data and logged. Nothing else in this class reads it.
     */
    private boolean activityType;

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null){
            addRole = carryData.getAddRole();
            activityType = carryData.isActivityType();
            LogManager.i("activityType= " + activityType);
        }
    }

    private AppCompatImageView img_roleData_Character_back;                         // 返回
    private AppCompatImageView img_modelling_friends_img_back;

    private AppCompatTextView tv_comment_textCharacter;                             // 性格内容
    private AppCompatTextView tv_comment_textStory;                                 // 背景内容
    @Override
    protected void initView() {
        // Adds this activity to the shared ActivityControl instance that the first back icon later
        // calls closeAll on.
        ActivityControl.getInstance().add(this);
        img_roleData_Character_back = findViewById(R.id.img_roleData_Character_back);
        img_modelling_friends_img_back = findViewById(R.id.img_modelling_friends_img_back);
        tv_comment_textCharacter = findViewById(R.id.tv_comment_textCharacter);
        tv_comment_textStory = findViewById(R.id.tv_comment_textStory);
        // Lets long text scroll inside each view instead of being cut off at the view's height.
        tv_comment_textCharacter.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_comment_textStory.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Each text is set only when it is non-blank, so a missing role or a blank field keeps the
        // layout's default text.
        if (addRole != null){
            if (StringUtil.isNotBlank(addRole.getCharacterSet())){
                tv_comment_textCharacter.setText(addRole.getCharacterSet());
            }
            if (StringUtil.isNotBlank(addRole.getBgStory())){
                tv_comment_textStory.setText(addRole.getBgStory());
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        img_roleData_Character_back.setOnClickListener(this);
        img_modelling_friends_img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_roleData_Character_back:          // 返回
                // Goes through the shared ActivityControl instead of finishing only this screen,
                // unlike the second back icon.
                ActivityControl.getInstance().closeAll();
                break;
            case R.id.img_modelling_friends_img_back:          // 返回
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_friends_role_data_character;
    }
}
