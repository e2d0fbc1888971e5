/*
 * Shows a centered dialog that the user can't dismiss by back press or outside tap, inviting one
 * user to join a vlog. It draws the user's avatar, nickname and gender, the vlog's cover sized by
 * its screen type, and a list of the user's representative roles fetched from the server. Views
 * are looked up in initView and filled in initData, which also starts the request whose success
 * callback shows or hides the roles section. The buttons report back through OnFunctionListener
 * with an opera code and the same user and vlog passed to the constructor.
 */
package com.calnonor.app.ui.rankinglist.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Contribution;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ReadPersonProficiency_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_Invited_ClassicsRoles;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

public class Dialog_Invited_Harmony extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    /**
     * The user and vlog given at construction. Both are read throughout, and both are handed back
     * in every onTrigger call.
     */
    private final Entity_Contribution userBean;
    private final Entity_Vlog posts;
    /**
     * May be null. Every trigger checks it first, so a dialog without a listener still dismisses
     * on submit.
     */
    private OnFunctionListener functionListener = null;

    private View_SimpleRoundImageView img_dialog_invitedharmony_cover;
    private AppCompatTextView img_dialog_inviteharmony_content;
    private AppCompatTextView tv_inviteDialog_cancel;
    private AppCompatTextView tv_inviteDialog_submit;
    private AppCompatTextView tv_inviteDialog_nickName;
    private View_CustomRoundHeadView CRHV_inviteDialog_headIcon;
    private LinearLayout ll_share_dialog_click;
    private AppCompatImageView img_gender;
    private AppCompatTextView tv_invited_content;

    private AppCompatTextView tv_representative_title;
    private RecyclerView rv_personal_representativeRoles;
    private Adapter_Invited_ClassicsRoles adapterInvitedClassicsRoles;



    public Dialog_Invited_Harmony(Context context, Entity_Contribution userBean, Entity_Vlog posts, OnFunctionListener onFunctionListener) {
        super(context, R.style.dialog_Transparent);
        mCtx = context;
        this.userBean = userBean;
        this.posts = posts;
        functionListener = onFunctionListener;
    }

    @Override
    protected void setContentLayout() {
        // Removes the title bar, gives the window a transparent background so only the layout's
        // own shapes show, and centers it. setCancelable(false) stops back presses and outside
        // taps from closing the dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_invited_harmony, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(false);
    }

    @Override
    protected void initView() {
        img_dialog_invitedharmony_cover = findViewById(R.id.img_dialog_invitedharmony_cover);
        img_dialog_inviteharmony_content = findViewById(R.id.img_dialog_inviteharmony_content);
        tv_inviteDialog_cancel = findViewById(R.id.tv_inviteDialog_cancel);
        tv_inviteDialog_submit = findViewById(R.id.tv_inviteDialog_submit);
        tv_inviteDialog_nickName = findViewById(R.id.tv_inviteDialog_nickName);
        CRHV_inviteDialog_headIcon = findViewById(R.id.CRHV_inviteDialog_headIcon);
        ll_share_dialog_click = findViewById(R.id.ll_share_dialog_click);
        img_gender = findViewById(R.id.img_gender);

        tv_representative_title = findViewById(R.id.tv_representative_title);
        tv_invited_content = findViewById(R.id.tv_invited_content);
        // Without a userBean, the gender icon and both texts keep the values from the layout.
        if (userBean != null) {
            // sex: 10 = male, 20 = female
            if (userBean.getSex() == 10) {
                img_gender.setImageResource(R.drawable.icon_sex_man);
                tv_representative_title.setText("他的代表角色");
                tv_invited_content.setText("邀请他合拍");
            } else if (userBean.getSex() == 20) {
                img_gender.setImageResource(R.drawable.icon_sex_woman);
                tv_representative_title.setText("她的代表角色");
                tv_invited_content.setText("邀请她合拍");
            } else {
                // Any sex value other than 10 or 20 uses the 他 wording and hides the gender icon.
                tv_representative_title.setText("他的代表角色");
                tv_invited_content.setText("邀请他合拍");
                img_gender.setVisibility(View.GONE);
            }
        }


        // Screen type 4 gets a 70dp-tall cover and every other type gets 48dp; dip2px converts
        // that to pixels. The cast expects the cover's parent to be a LinearLayout.
        if (posts.getScreenType() == 4) {
            LinearLayout.LayoutParams layoutParamsVlog = (LinearLayout.LayoutParams) img_dialog_invitedharmony_cover.getLayoutParams();
            layoutParamsVlog.height = DisplayUtil.dip2px(mCtx, 70);
            img_dialog_invitedharmony_cover.setLayoutParams(layoutParamsVlog);
        } else {
            LinearLayout.LayoutParams layoutParamsComic = (LinearLayout.LayoutParams) img_dialog_invitedharmony_cover.getLayoutParams();
            layoutParamsComic.height = DisplayUtil.dip2px(mCtx, 48);
            img_dialog_invitedharmony_cover.setLayoutParams(layoutParamsComic);
        }
        tv_representative_title = findViewById(R.id.tv_representative_title);
        rv_personal_representativeRoles = findViewById(R.id.rv_personal_representativeRoles);
        // The roles list starts empty. redrawClassicsRolesList fills it once the proficiency
        // request returns data.
        adapterInvitedClassicsRoles = new Adapter_Invited_ClassicsRoles(mCtx);
        rv_personal_representativeRoles.setAdapter(adapterInvitedClassicsRoles);
        rv_personal_representativeRoles.addItemDecoration(new Decoration_SpaceItem(DisplayUtil.dip2px(mCtx, 16), 0));
    }

    @Override
    protected void initData() {

        // Starts the roles request before the rest of the binding. Its result is handled only in
        // the onSuccess callback of postPersonProficiency.
        postPersonProficiency(userBean);

        img_dialog_inviteharmony_content.setText("这条vlog很精彩，快来加入一起合拍吧～");
        // The nickname has outer whitespace trimmed and newline characters removed before display.
        tv_inviteDialog_nickName.setText(userBean.getNickName().trim().replace("\n", ""));
        if (StringUtil.isNotBlank(userBean.getHeadImg())) {
            Glide.with(mCtx)
                    .load(userBean.getHeadImg())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(CRHV_inviteDialog_headIcon);
        } else {
            CRHV_inviteDialog_headIcon.setImageResource(R.drawable.icon_default_headicon);
        }

        // A cover that isn't a legal link gets a blank background instead of a Glide load:
        // blank_im_cover_s for screen type 4, blank_im_cover_h otherwise.
        if (StringUtil.isLegalLink(posts.getCover())) {
            Glide.with(mCtx)
                    .load(posts.getCover())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(img_dialog_invitedharmony_cover);
        } else {
            if (posts.getScreenType() == 4) {
                img_dialog_invitedharmony_cover.setBackgroundResource(R.drawable.blank_im_cover_s);
            } else {
                img_dialog_invitedharmony_cover.setBackgroundResource(R.drawable.blank_im_cover_h);
            }
        }
    }

    /**
     * Shows the title and the list together only when there is at least one role. A null or empty
     * list hides both, so the title never sits above an empty list.
     */
    private void redrawClassicsRolesList(List<Entity_PersonModelProficiency> personModelProficiencyList) {
        if (personModelProficiencyList != null && personModelProficiencyList.size() > 0) {
            tv_representative_title.setVisibility(View.VISIBLE);
            rv_personal_representativeRoles.setVisibility(View.VISIBLE);
            adapterInvitedClassicsRoles.setData(personModelProficiencyList);
        } else {
            tv_representative_title.setVisibility(View.GONE);
            rv_personal_representativeRoles.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        tv_inviteDialog_cancel.setOnClickListener(this);
        tv_inviteDialog_submit.setOnClickListener(this);
        ll_share_dialog_click.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses. Submit reports opera 0 and then dismisses. The share area reports
        // opera 1 and leaves the dialog open.
        switch (v.getId()) {
            case R.id.tv_inviteDialog_cancel:
                dismiss();
                break;
            case R.id.tv_inviteDialog_submit:
                if (functionListener != null) {
                    functionListener.onTrigger(0, userBean, posts);
                }
                dismiss();
                break;
            case R.id.ll_share_dialog_click:
                if (functionListener != null) {
                    functionListener.onTrigger(1, userBean, posts);
                }
                break;
        }

    }

    /**
     * Asks the server for at most five proficiency entries for this user, scoped to the vlog's
     * IpId. Null data or a null parse result hides the roles section; otherwise
     * redrawClassicsRolesList decides visibility. onFailure and onTimeOut do nothing, so the
     * section keeps whatever visibility the layout gave it.
     */
    private void postPersonProficiency(Entity_Contribution userModel) {
        Network_ReadPersonProficiency_Request request = new Network_ReadPersonProficiency_Request();
        request.setUserId(userModel.getUserId());
        request.setIpId(posts.getIpId());
        request.setPageSize(5);
        RequestManager.getInstance().requestListDataByPost(mCtx, request, Entity_PersonModelProficiency.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    // Serializes the generic data back to a JSON string and parses it as a typed
                    // list of Entity_PersonModelProficiency, whatever object type getData
                    // returned.
                    List<Entity_PersonModelProficiency> personModelProficiencyList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_PersonModelProficiency.class);
                    if (personModelProficiencyList != null) {
                        LogManager.i("personModelProficiencyList:\n" + JSON.toJSONString(personModelProficiencyList));
                        redrawClassicsRolesList(personModelProficiencyList);
                    } else {
                        tv_representative_title.setVisibility(View.GONE);
                        rv_personal_representativeRoles.setVisibility(View.GONE);
                    }
                } else {
                    tv_representative_title.setVisibility(View.GONE);
                    rv_personal_representativeRoles.setVisibility(View.GONE);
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

    /**
     * opera 0 means submit was pressed and 1 means the share area was tapped. object1 is the user
     * and object2 is the vlog.
     */
    public interface OnFunctionListener {
        void onTrigger(int opera, Object object1, Object object2);
    }
}
