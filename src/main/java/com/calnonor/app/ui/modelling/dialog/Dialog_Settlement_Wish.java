/*
 * Asks the user to confirm settling a wish item in a centred dialog and shows the product price
 * next to the logged-in user's balance. On confirm, it hands that user's account to the caller's
 * listener and closes. initData reads the logged-in user from the application singleton, picks the
 * gift or the purchase wording, and then requests that user's account. The success callback fills
 * the price line and stores the account field that onClick passes on, so a confirm tap before a
 * successful response passes null.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_WishBean;
import com.calnonor.app.datamodel.WishBeanTitle;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Settlement_Wish extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private Entity_WishBean entityWishBean;
    private WishBeanTitle wishBeanTitle;
    private AppCompatTextView tv_dialog_scene_physicalNumber, dialg_tv_content;
    private AppCompatImageView img_dialog_cancel, img_dialog_define;
    private final OnItemSelectedListener selectedListener;
    private Entity_Account account;
    /**
     * Compared with the logged-in user's id: when they differ, the gift prompt that includes the
     * wish name is shown; when they match, the purchase prompt is shown.
     */
    private long userId;
    private Entity_User loginUser;   //登录者

    /**
     * The listener may be null, since onClick checks it; wishBeanTitle must carry a product
     * whenever the prompt or price line is built, as neither path checks it.
     */
    public Dialog_Settlement_Wish(Context mContext,Entity_WishBean entityWishBean,WishBeanTitle wishBeanTitle,long userId,OnItemSelectedListener selectedListener) {
        super(mContext, R.style.dialogNormalDark);
        this.mCtx = mContext;
        this.entityWishBean = entityWishBean;
        this.wishBeanTitle = wishBeanTitle;
        this.userId = userId;
        this.selectedListener = selectedListener;
    }


    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_settlement_wish, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics;
        metrics = mCtx.getResources().getDisplayMetrics();
        // The dialog takes 90% of the screen width, for example 1080 px gives (int) 972.0 = 972
        // px, and the content behind is dimmed by 0.3.
        params.width = (int) (metrics.widthPixels * 0.9);
        params.dimAmount = 0.3f;
        window.setAttributes(params);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_scene_physicalNumber = findViewById(R.id.tv_dialog_scene_physicalNumber);
        img_dialog_cancel = findViewById(R.id.img_dialog_cancel);
        dialg_tv_content = findViewById(R.id.dialg_tv_content);
        img_dialog_define = findViewById(R.id.img_dialog_define);
    }

    @Override
    protected void initData() {
        // The returned user is dereferenced below without a check, so a user must be logged in
        // before this dialog is shown.
        loginUser = VCApplication.getInstance().getUserEntity();   //当前登录者

        // With no wish the prompt keeps the layout's text, but the account request below still
        // runs.
        if(this.entityWishBean != null){
            if(userId != loginUser.getUserId()){
                dialg_tv_content.setText("是否要赠送"+entityWishBean.getName()+wishBeanTitle.getProduct().getCustomProductName() + "?");
            }else{
                dialg_tv_content.setText("是否要购买"+wishBeanTitle.getProduct().getCustomProductName() + "?");
            }
        }

        requestUserAccount(loginUser.getUserId());
    }

    @Override
    protected void initListener() {
        img_dialog_cancel.setOnClickListener(this);
        img_dialog_define.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.img_dialog_cancel){
            this.dismiss();
        }else if(id == R.id.img_dialog_define){

            if (Dialog_Settlement_Wish.this.selectedListener != null) {
                Dialog_Settlement_Wish.this.selectedListener.onItemSelected(account);
            }

            // Closes whatever the listener returns, so its boolean result has no effect here.
            Dialog_Settlement_Wish.this.dismiss();

        }
    }

    /**
     * 获取用户账务
     */
    private void requestUserAccount(long userId){
        Network_selectCapitalByUserId_Request netReq = new Network_selectCapitalByUserId_Request();
        netReq.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(mCtx, netReq, Entity_Account.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // An empty response returns before touching the account or the text, so both keep
                // their earlier values.
                if(responseJsonModel==null||responseJsonModel.getData()==null){
                    return;
                }
                account =(Entity_Account)responseSupport;

                if(account != null){
                    // Price and balance are joined by a slash, e.g. a sale price of 50 and 120 in
                    // the account give "50/120".
                    tv_dialog_scene_physicalNumber.setText(wishBeanTitle.getProduct().getGoldDiamondSalePrice() + "/" +account.getGoldDiamondNum());
                }
            }

            // Failure and timeout are ignored: the price line keeps its layout text and account
            // stays null, so a confirm passes null.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }



    public interface OnItemSelectedListener {
        boolean onItemSelected(Entity_Account account);
    }
}
