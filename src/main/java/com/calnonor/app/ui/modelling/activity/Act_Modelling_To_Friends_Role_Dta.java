/*
 * Shows the read-only profile of a role. The role id comes from the intent, a GET request fetches
 * the full role, and the callback fills the avatar and the text fields. The activity registers
 * itself with ActivityControl when its views are built and closes through it on back, so these two
 * calls work as a pair. Fields that come back blank or null keep whatever text the layout defines.
 * The birthday is the exception: it always gets a value and white text.
 */
package com.calnonor.app.ui.modelling.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindRoleSet;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.utils.ActivityControl;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Act_Modelling_To_Friends_Role_Dta extends Base_Activity implements View.OnClickListener {
    /**
     * Holds the last birthday string produced by the success callback.
     */
    private String editedTime;

    private AppCompatImageView img_roleData_back;
    private AppCompatTextView tv_comment_textName, tv_comment_textNickname, tv_comment_textBirthday, tv_comment_textConstellation,
            tv_modelling_friends_text_hobby, tv_modelling_friends_text_good, tv_modelling_friends_text_food,
            tv_modelling_friends_text_importance, tv_modelling_friends_text_hate, tv_comment_textStature,
            tv_comment_textAge, tv_comment_textCharacter;
    private View_CustomRoundHeadView item_crv_modelling_home_friends;

    //通过传递的数据获取到用户的addRole 来获取角色数据接口
    private Entity_AddRole addRole;

    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_friends_role_data;
    }

    @Override
    protected void getCurrentIntent() {
        // Without intent data addRole stays null, and the request below is then sent with no role
        // id.
        BaseIntent_CarryData intentData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentData != null) {
            addRole = intentData.getAddRole();
        }
    }

    @Override
    protected void initView() {
        // Registering here lets the back button's ActivityControl.close find and finish this
        // instance.
        ActivityControl.getInstance().add(this);
        img_roleData_back = findViewById(R.id.img_roleData_back);
        tv_comment_textName = findViewById(R.id.tv_comment_textName);
        tv_comment_textNickname = findViewById(R.id.tv_comment_textNickname);
        tv_comment_textBirthday = findViewById(R.id.tv_comment_textBirthday);
        tv_comment_textConstellation = findViewById(R.id.tv_comment_textConstellation);
        tv_modelling_friends_text_hobby = findViewById(R.id.tv_modelling_friends_text_hobby);
        tv_modelling_friends_text_good = findViewById(R.id.tv_modelling_friends_text_good);
        tv_modelling_friends_text_food = findViewById(R.id.tv_modelling_friends_text_food);
        tv_modelling_friends_text_importance = findViewById(R.id.tv_modelling_friends_text_importance);
        tv_modelling_friends_text_hate = findViewById(R.id.tv_modelling_friends_text_hate);
        item_crv_modelling_home_friends = findViewById(R.id.item_crv_modelling_home_friends);
        tv_comment_textStature = findViewById(R.id.tv_comment_textStature);
        tv_comment_textAge = findViewById(R.id.tv_comment_textAge);
        tv_comment_textCharacter = findViewById(R.id.tv_comment_textCharacter);

    }

    @Override
    protected void initData() {
        // 获取角色数据接口
        network_findRoleSet();
    }

    @Override
    protected void initListener() {
        img_roleData_back.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_roleData_back:
                //销毁
                ActivityControl.getInstance().close(this);
                break;

            default:
                break;
        }
    }

    // 获取角色设定
    private void network_findRoleSet() {
        Network_FindRoleSet httpModel = new Network_FindRoleSet();
        //角色ID
        if (addRole != null) {
            httpModel.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // The response object is cast to Entity_AddRole. On failure or timeout the callbacks do
        // nothing, so the screen keeps its layout defaults.
        RequestManager.getInstance().requestComDataByGet(getContext(), httpModel,
                Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        Entity_AddRole role = (Entity_AddRole) responseSupport;
                        if (role != null) {
                            if (StringUtil.isNotBlank(role.getHeadUrl())) {
                                // Glide shows the default head icon while loading and again if the
                                // load fails. With a blank URL Glide is not called at all, and the
                                // view keeps its current image.
                                Glide.with(Act_Modelling_To_Friends_Role_Dta.this)
                                        .load(role.getHeadUrl())
                                        .placeholder(R.drawable.icon_default_headicon)
                                        .error(R.drawable.icon_default_headicon)
                                        .into(item_crv_modelling_home_friends);
                            }
                            if (StringUtil.isNotBlank(role.getName())) {
                                tv_comment_textName.setText(role.getName());
                            }
                            if (StringUtil.isNotBlank(role.getNickName())) {
                                tv_comment_textNickname.setText(role.getNickName());
                            }
                            // The birthday is treated as epoch milliseconds and formatted in the
                            // device's default time zone; a value falling on 5 March gives
                            // "03月05". Zero or negative values fall back to the fixed text 1月1日.
                            if (role.getBirthday() > 0) {
                                long birthdayLong = role.getBirthday();
                                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd");
                                editedTime = sdf.format(new Date(birthdayLong));
                                tv_comment_textBirthday.setText(editedTime);
                                tv_comment_textBirthday.setTextColor(Color.parseColor("#FFFFFF"));
                            } else {
                                tv_comment_textBirthday.setText("1月1日");
                                tv_comment_textBirthday.setTextColor(Color.parseColor("#FFFFFF"));
                            }
                            if (StringUtil.isNotBlank(role.getStarSign())) {
                                tv_comment_textConstellation.setText(role.getStarSign());
                            }
                            if (StringUtil.isNotBlank(role.getInterest())) {
                                tv_modelling_friends_text_hobby.setText(role.getInterest());
                            }
                            if (StringUtil.isNotBlank(role.getAdept())) {
                                tv_modelling_friends_text_good.setText(role.getAdept());
                            }
                            if (StringUtil.isNotBlank(role.getFavoriteFoods())) {
                                tv_modelling_friends_text_food.setText(role.getFavoriteFoods());
                            }
                            if (StringUtil.isNotBlank(role.getAttache())) {
                                tv_modelling_friends_text_importance.setText(role.getAttache());
                            }
                            if (StringUtil.isNotBlank(role.getHate())) {
                                tv_modelling_friends_text_hate.setText(role.getHate());
                            }
                            if (role.getHeight() != null) {
                                // Height gets a cm suffix, so 170 becomes "170cm"; age is turned
                                // into plain text by string concatenation.
                                tv_comment_textStature.setText(role.getHeight() + "cm");
                            }
                            if (role.getAge() != null) {
                                tv_comment_textAge.setText(role.getAge() + "");
                            }
                            if (StringUtil.isNotBlank(role.getCharacterSet())) {
                                // Three leading spaces are added so the ImageSpan over index 0 to
                                // 1 replaces the first space with the character icon, leaving two
                                // spaces between the icon and the text. The drawable is given
                                // bounds at its intrinsic size because ImageSpan draws and
                                // measures it from those bounds.
                                String text = "   " + role.getCharacterSet();
                                SpannableString ss = new SpannableString(text);
                                Drawable drawable = getResources().getDrawable(R.drawable.modelling_friends_text_character);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

                                ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // append adds to the view's existing text instead of replacing it,
                                // so the layout's text, or the text from an earlier response,
                                // stays in front of this one.
                                tv_comment_textCharacter.append(ss);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }
}
