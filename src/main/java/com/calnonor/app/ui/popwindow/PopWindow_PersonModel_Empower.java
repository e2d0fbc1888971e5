/*
 * Shows a fixed-size authorization prompt for one person model and, on acceptance, posts an
 * authorization request through IPresenterImpl. The outcome is reported to an EmpowerCallback. The
 * constructor inflates and wires the views, sizes and styles the window, dims the host Activity
 * window to 0.3 alpha, and fills in the name, author and usage text. The presenter calls back into
 * viewDataSuccess, where only a response with code "200" notifies succeed and closes the popup;
 * declining calls giveUp and closes it. Every close goes through dismiss, which restores the host
 * window alpha to 1.0.
 */
package com.calnonor.app.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel_Empower;
import com.calnonor.app.datamodel.Entity_PersonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description: 授权弹框
 */
public class PopWindow_PersonModel_Empower extends PopupWindow implements IView, View.OnClickListener, ParamWarehouse {

    private final float Alpha_Full = 1.0f;
    private final float Alpha_Thirty = 0.3f;
    private final Context mCtx;
    /**
     * Must be non-null, since initData and the accept click both read it.
     */
    private final Entity_PersonModel personModelEntity;
    private View_CustomRoundHeadView img_personModel_modelIcon;
    private AppCompatTextView tv_personModel_title;
    private AppCompatTextView tv_personModel_modelName;
    private AppCompatTextView tv_personModel_author;
    private AppCompatTextView tv_personModel_limit;
    private RelativeLayout tv_personModel_giveUp;
    private RelativeLayout tv_personModel_accept;
    private View containerView;
    private final EmpowerCallback callback;
    /**
     * Created with this popup as its view, so request results arrive in viewDataSuccess or
     * viewDataFailure.
     */
    private final IPresenterImpl iPresenter;

    public PopWindow_PersonModel_Empower(Context context, Entity_PersonModel personModelEntity, EmpowerCallback callback) {
        super();
        this.mCtx = context;
        this.personModelEntity = personModelEntity;
        this.callback = callback;
        iPresenter = new IPresenterImpl(this);
        //获取视图
        if (initView()) {
            LogManager.i("initView completed!");
            //VIEW
            setContentView(containerView);
            // 256 by 320 dp, converted to pixels for the current screen density.
            setWidth(DisplayUtil.dip2px(context, 256));
            setHeight(DisplayUtil.dip2px(context, 320));
            // Focusable so the popup receives input, and the soft keyboard resizes the content
            // when it is shown.
            setFocusable(true);
            setOutsideTouchable(false);
            //背景
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.default_color_transparent)));
            setAnimationStyle(R.style.shop_popup_window_anim);
            setInputMethodMode(INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // Dimming happens at construction rather than at show time, so the host window is
            // dimmed even before showPopInDefPosition is called.
            setAlphaType(0.3f);
        }
        this.initData(personModelEntity);
    }


    /**
     * A null parent falls back to the Activity's content view, and the popup is centered with zero
     * offset; mCtx must be an Activity.
     */
    public void showPopInDefPosition(View parentView) {
        Activity activity = (Activity) mCtx;
        showAtLocation(parentView == null ? activity.getWindow().getDecorView().findViewById(android.R.id.content) : parentView, Gravity.CENTER,
                DisplayUtil.dip2px(mCtx, 0), DisplayUtil.dip2px(mCtx, 0));
    }


    /**
     * 初始化相关控件
     */
    private boolean initView() {
        // Any exception during inflation or view lookup is logged and turned into a false return
        // instead of propagating.
        try {
            LogManager.i("initView start!");
            containerView = ((LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.pop_layout_personmodel_empower, null);
            //头像容器
            img_personModel_modelIcon = containerView.findViewById(R.id.img_personModel_modelIcon);
            //模特名字容器
            tv_personModel_title = containerView.findViewById(R.id.tv_personModel_title);
            //模特名字
            tv_personModel_modelName = containerView.findViewById(R.id.tv_personModel_modelName);
            //作者
            tv_personModel_author = containerView.findViewById(R.id.tv_personModel_author);
            //可使用界面
            tv_personModel_limit = containerView.findViewById(R.id.tv_personModel_limit);
            //拒绝授权
            tv_personModel_giveUp = containerView.findViewById(R.id.tv_personModel_giveUp);
            //同意授权
            tv_personModel_accept = containerView.findViewById(R.id.tv_personModel_accept);
            //用监听
            initListener();
            //返回
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.i("initView onError! \n" + e.getMessage());
            return false;
        }

    }

    /**
     * initData
     * 对控件赋值
     */
    private void initData(final Entity_PersonModel personModelEntity) {
        //模特名字
        tv_personModel_modelName.setText(StringUtil.isNotBlank(personModelEntity.getPersonName()) ? personModelEntity.getPersonName() : "");
        //作者
        tv_personModel_author.setText(mCtx.getText(R.string.copyRight) + (StringUtil.isNotBlank(personModelEntity.getOriginalAuthor()) ? personModelEntity.getOriginalAuthor() : ""));
        //可用说明
        tv_personModel_limit.setText(StringUtil.isNotBlank(personModelEntity.getEnvSetting()) ? personModelEntity.getEnvSetting() : "");
        //模特封面
        if (StringUtil.isLegalLink("")) {
            Glide.with(mCtx)
                    .load("")
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_personModel_modelIcon);
        }
    }

    private void initListener() {
        //拒绝授权
        tv_personModel_giveUp.setOnClickListener(this);
        //同意授权
        tv_personModel_accept.setOnClickListener(this);
    }

    /**
     * setAlphaType
     * 设置背景透明度
     *
     * @param alphaParams 透明度值
     */
    public void setAlphaType(final float alphaParams) {
        // Changes the alpha of the whole host Activity window, not of the popup: 0.3 dims it and
        // 1.0 restores it.
        WindowManager.LayoutParams layoutParams = ((Activity) mCtx).getWindow().getAttributes();
        layoutParams.alpha = alphaParams;
        ((Activity) mCtx).getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_personModel_accept://同意
                //请求授权
                requestAuthorization(personModelEntity.getPersonModelId());
                break;
            case R.id.tv_personModel_giveUp://拒绝
                // With a null callback the decline tap does nothing and the popup stays open.
                if (callback != null) {
                    callback.giveUp();
                    this.update();
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        // Restores the host window before closing, so the dim never outlives the popup, whichever
        // path calls dismiss.
        setAlphaType(1.0f);
        super.dismiss();
    }

    private void requestAuthorization(final Long _personModelId) {
        // Builds a body of the form {"request":[{personModelId}]} holding exactly one entry.
        JSONArray jsonArray = new JSONArray();
        PersonModelEmpowerRequest request = new PersonModelEmpowerRequest();
        // The Long id is unboxed into a long here, so a null id throws at this point.
        request.setPersonModelId(_personModelId);
        jsonArray.add(request);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("request", jsonArray);
        // The response is parsed as Entity_Find_IModel_Empower, which is the type viewDataSuccess
        // checks for.
        iPresenter.postPresenterData(mCtx, "/auth/v1.0.0/userEmpower/addList", jsonObject, Entity_Find_IModel_Empower.class);
    }

    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_Find_IModel_Empower) {
            // The code is compared as the string "200"; any other code leaves the popup open and
            // calls no callback.
            if ("200".equals(((Entity_Find_IModel_Empower) data).getCode())) {
                if (callback != null) {
                    callback.succeed(personModelEntity);
                }
                dismiss();
            }
        }
    }

    @Override
    public void viewDataFailure(String data) {

    }

    public interface EmpowerCallback {
        void giveUp();

        void succeed(Entity_PersonModel modelEntity);
    }

    /**
     * Source-retained, so lint limits ints annotated with it to the values 0 through 4 and nothing
     * of it remains at runtime.
     */
    @IntDef({VerticalPosition.CENTER, VerticalPosition.ABOVE, VerticalPosition.BELOW, VerticalPosition.ALIGN_TOP, VerticalPosition.ALIGN_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerticalPosition {
        /**
         * 垂直居中
         */
        int CENTER = 0;
        /**
         * 在目标控件上面
         */
        int ABOVE = 1;
        /**
         * 在目标控件下面
         */
        int BELOW = 2;
        /**
         * 与目标控件顶部对齐
         */
        int ALIGN_TOP = 3;
        /**
         * 与目标控件底部对齐
         */
        int ALIGN_BOTTOM = 4;
    }

    /**
     * Same scheme for horizontal placement, with values 0 through 4.
     */
    @IntDef({HorizontalPosition.CENTER, HorizontalPosition.LEFT, HorizontalPosition.RIGHT, HorizontalPosition.ALIGN_LEFT, HorizontalPosition.ALIGN_RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HorizontalPosition {

        /**
         * 水平居中
         */
        int CENTER = 0;
        /**
         * 在目标控件左边
         */
        int LEFT = 1;
        /**
         * 在目标控件右边
         */
        int RIGHT = 2;
        /**
         * 与目标控件左边对齐
         */
        int ALIGN_LEFT = 3;
        /**
         * 与目标控件右边对齐
         */
        int ALIGN_RIGHT = 4;

    }

    /**
     * Carries the single id sent in the request array; it is 0 until set.
     */
    private class PersonModelEmpowerRequest {
        private long personModelId = 0;

        public long getPersonModelId() {
            return personModelId;
        }

        public void setPersonModelId(long personModelId) {
            this.personModelId = personModelId;
        }
    }
}
