/*
 * Second step of editing an avatar role: the user writes a character setting and a background
 * story, then saves or skips. getCurrentIntent copies the role and the activityType flag from the
 * INTENT_MODEL extra and caches the role's other profile fields. initView fills the two inputs
 * from the role and makes them unfocusable when activityType is false. With activityType true,
 * both Next and Skip post Network_ModifyRole, and only Next adds the two texts; otherwise both
 * just return result 1. A successful post also returns result 1 and closes the page.
 */
package com.calnonor.app.ui.modelling.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.utils.ActivityControl;
import com.calnonor.app.ui.modelling.utils.SpaceFilter;
import com.calnonor.app.ui.sensitivewords.WordFilter;
import com.calnonor.app.utils.StringUtil;

public class Act_Modelling_Role_Data_Character extends Base_Activity implements View.OnClickListener {


    private AppCompatImageView img_roleData_Character_back;
    private AppCompatImageView img_Edit_Character_Next;//下一步
    private AppCompatTextView img_roleData_Character_Skip;//跳过
    private AppCompatEditText edit_comment_textCharacter;//人设
    private AppCompatEditText edit_comment_textStory;//背景故事


    private Entity_AddRole addRole;
    /**
     * When false the page is read-only: the inputs cannot take focus, and Next and Skip close
     * without a request.
     */
    private boolean activityType;//点击来源标识


    private int sex;
    private long birthday;
    /**
     * Snapshot of the role's fields from earlier steps, taken in getCurrentIntent and sent again
     * with each modify request.
     */
    private String name, nickName, interest, adept, favoriteFoods, attache, hate;

    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_role_data_character;
    }

    @Override
    protected void initView() {

        ActivityControl.getInstance().add(this);

        img_roleData_Character_back = findViewById(R.id.img_roleData_Character_back);
        img_Edit_Character_Next = findViewById(R.id.img_Edit_Character_Next);
        img_roleData_Character_Skip = findViewById(R.id.img_roleData_Character_Skip);
        edit_comment_textCharacter = findViewById(R.id.edit_comment_textCharacter);
        edit_comment_textStory = findViewById(R.id.edit_comment_textStory);

        // Keeps only the first filter already on the character field and appends SpaceFilter. The
        // field must have at least one filter defined, or index 0 throws, and any filters after
        // the first are dropped.
        InputFilter[] inputFilter1 = edit_comment_textCharacter.getFilters();
        InputFilter[] inputFilter2 = {inputFilter1[0], new SpaceFilter()};//过滤空格

        edit_comment_textCharacter.setFilters(inputFilter2);
        // The story field also gets the character field's first filter, not its own, plus
        // SpaceFilter.
        edit_comment_textStory.setFilters(new InputFilter[]{inputFilter1[0], new SpaceFilter()});

        // activityType and addRole come from getCurrentIntent, so these checks see their values
        // only if it ran before initView.
        if (!activityType) {
            edit_comment_textCharacter.setFocusable(false);
            edit_comment_textStory.setFocusable(false);
        }

        if (addRole != null) {

            // Blank saved values leave the field as laid out.
            if (StringUtil.isNotBlank(addRole.getCharacterSet())) {
                edit_comment_textCharacter.setText(addRole.getCharacterSet());
            }

            if (StringUtil.isNotBlank(addRole.getBgStory())) {
                edit_comment_textStory.setText(addRole.getBgStory());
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
        img_Edit_Character_Next.setOnClickListener(this);
        img_roleData_Character_Skip.setOnClickListener(this);

        edit_comment_textCharacter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only non-empty text is copied into addRole, so clearing the field keeps the last
                // typed value there. addRole must be non-null once typing starts.
                if (s.length() > 0) {
                    addRole.setCharacterSet(edit_comment_textCharacter.getText().toString());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        edit_comment_textStory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same rule as the character field: clearing the story leaves the previous value
                // in addRole.
                if (s.length() > 0) {
                    addRole.setBgStory(edit_comment_textStory.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /*获取传过来的AddRole*/
    @Override
    protected void getCurrentIntent() {
        // If the extra is missing, addRole stays null and activityType stays false, so the page
        // opens read-only with empty inputs.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            addRole = carryData.getAddRole();
            activityType = carryData.isActivityType();
            LogManager.i("activityType= " + activityType);
        }

        if (addRole != null) {
            sex = addRole.getSex();
            birthday = addRole.getBirthday();
            name = addRole.getName();
            nickName = addRole.getNickName();
            interest = addRole.getInterest();
            adept = addRole.getAdept();
            favoriteFoods = addRole.getFavoriteFoods();
            attache = addRole.getAttache();
            hate = addRole.getHate();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_roleData_Character_back: //返回
                finish();
                break;
            case R.id.img_Edit_Character_Next://下一步
                if (activityType) {
                    // Next sends the typed texts; Skip below sends the same request without them.
                    network_modifyRole(birthday, true);
                } else {
                    setResult(1);
                    finish();
                }
                break;
            case R.id.img_roleData_Character_Skip://跳过
                if (activityType) {
                    network_modifyRole(birthday, false);
                } else {
                    setResult(1);
                    finish();
                }
                break;

        }
    }


    private void network_modifyRole(final long userBirthday, boolean isNext) {


        Network_ModifyRole networkModifyRole = new Network_ModifyRole();

        networkModifyRole.setSex(sex);

        // A birthday of zero or less is left out of the request.
        if (userBirthday > 0) {

            networkModifyRole.setBirthday(userBirthday);

        }

        networkModifyRole.setName(name);
        networkModifyRole.setNickName(nickName);
        // Each earlier-step field is sent only if not blank, after passing WordFilter; blank
        // fields are omitted from the request.
        if(StringUtil.isNotBlank(interest)){
            networkModifyRole.setInterest(WordFilter.doFilter(interest));//兴趣_过滤
        }
        if(StringUtil.isNotBlank(adept)){
            networkModifyRole.setAdept(WordFilter.doFilter(adept));//擅长_过滤
        }
        if(StringUtil.isNotBlank(favoriteFoods)){
            networkModifyRole.setFavoriteFoods(WordFilter.doFilter(favoriteFoods));//美食品类_过滤
        }
        if(StringUtil.isNotBlank(attache)){
            networkModifyRole.setAttache(WordFilter.doFilter(attache));//身份_过滤
        }
        if(StringUtil.isNotBlank(hate)){
            networkModifyRole.setHate(WordFilter.doFilter(hate));//讨厌_过滤
        }

        // Texts are read from the inputs rather than from addRole, and are filtered the same way.
        if (isNext) {

            if(StringUtil.isNotBlank(edit_comment_textCharacter.getText().toString())){
                networkModifyRole.setCharacterSet(WordFilter.doFilter(edit_comment_textCharacter.getText().toString()));//人设_过滤
            }
            if(StringUtil.isNotBlank(edit_comment_textStory.getText().toString())){
                networkModifyRole.setBgStory(WordFilter.doFilter(edit_comment_textStory.getText().toString()));//背景故事_过滤
            }

        }



        if (addRole != null) {
            networkModifyRole.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByPost(
                this, networkModifyRole, Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String method) {

                        // Re-serializes the response data with fastjson and parses it as
                        // Entity_AddRole. This local shadows the field, which stays unchanged.
                        Entity_AddRole addRole = JSON.parseObject(
                                JSON.toJSONString(responseJsonModel.getData()),
                                Entity_AddRole.class);

                        // The page closes with result 1 only when the data parsed to a non-null
                        // role.
                        if (addRole != null) {
                            setResult(1);
                            finish();
                        }

                    }

                    // Failure and timeout take no action here, so the page stays open and the user
                    // can tap again.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String method) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);

    }
}
