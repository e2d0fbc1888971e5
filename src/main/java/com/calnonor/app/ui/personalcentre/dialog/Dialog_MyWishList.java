/*
 * Full-screen dialog that fetches a user's wish list and shows the owner's avatar, name, item
 * count and rows through Adapter_My_Wish_List, or an empty-state text when there are no wishes.
 * Base_Dialog's hooks build the window, views, data and listeners; initListener uses the adapter
 * created in initView, so initView has to run first. Tapping a row's selection icon sends a delete
 * request, and a successful delete reloads the whole list with a new GET, so what is shown follows
 * the server. The close button, the back key and the search key all go through dismiss, which
 * tells the registered callback before the dialog closes.
 */
package com.calnonor.app.ui.personalcentre.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_WishBean;
import com.calnonor.app.datamodel.WishBeanTitle;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_DelRoleWish;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleWishList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.personalcentre.adapter.Adapter_My_Wish_List;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 心愿单
 */
public class Dialog_MyWishList extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private AppCompatImageView img_dialog_white_close;
    private ConstraintLayout rl_bg, dialog_item_cl_wishListBg;
    private View_CustomRoundHeadView item_wish_User_headImg;
    private AppCompatTextView tv_wish_UserName, tv_wish_Number, dialog_item_not_wish;
    private RecyclerView dialog_rec_wishLiSt;
    private Adapter_My_Wish_List adapterWishList;


    /**
     * Whose wish list is queried; it is also handed to the adapter with each data set.
     */
    private long userId;
    /**
     * A value above 0 switches both the query and the delete to the role-scoped form; 0 or less
     * uses the user-level form.
     */
    private long avatarRoleId;

    public Dialog_MyWishList(Context ctx, long userId, long avatarRoleId, ConstraintLayout rl_bg) {
        super(ctx, R.style.dialogNormalDark);
        this.userId = userId;
        this.avatarRoleId = avatarRoleId;
        this.rl_bg = rl_bg;
        mCtx = ctx;
    }

    @Override
    protected void setContentLayout() {
        // Inflated with a null root because the dialog window supplies the container.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_my_wish_list, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attrs = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The factor 1.0 makes the window span the full screen width and height in pixels.
        attrs.width = (int) (dm.widthPixels * 1.0);
        attrs.height = (int) (dm.heightPixels * 1.0);
        window.setAttributes(attrs);
        setCancelable(true);

    }

    @Override
    protected void initView() {
        img_dialog_white_close = (AppCompatImageView) findViewById(R.id.img_dialog_white_close);
        //头像
        item_wish_User_headImg = (View_CustomRoundHeadView) findViewById(R.id.item_wish_User_headImg);
        tv_wish_UserName = (AppCompatTextView) findViewById(R.id.tv_wish_UserName);
        tv_wish_Number = (AppCompatTextView) findViewById(R.id.tv_wish_Number);
        dialog_item_cl_wishListBg = (ConstraintLayout) findViewById(R.id.dialog_item_cl_wishListBg);
        dialog_item_not_wish = (AppCompatTextView) findViewById(R.id.dialog_item_not_wish);
        dialog_rec_wishLiSt = (RecyclerView) findViewById(R.id.dialog_rec_wishLiSt);
        adapterWishList = new Adapter_My_Wish_List(mCtx);
        dialog_rec_wishLiSt.setAdapter(adapterWishList);
    }

    @Override
    protected void initData() {
        network_selectRoleWishList();
    }

    @Override
    protected void initListener() {
        img_dialog_white_close.setOnClickListener(this);
        adapterWishList.setSelectedListener(new Adapter_My_Wish_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object person, boolean isFocus) {
                // The isFocus argument is not consulted: every callback with a non-null item sends
                // a delete request.
                WishBeanTitle wishBeanTitle = (WishBeanTitle) person;
                if (wishBeanTitle != null) {
                    network_delRoleWish(wishBeanTitle);
                }
                // The dialog always returns false to the adapter.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_dialog_white_close:
                dismiss();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press closes the dialog; key repeats from a held back key (repeat count
        // above 0) fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismiss();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void dismiss() {
        // The callback is told before the window closes, and this holds for every close path
        // because they all call dismiss.
        if (callback != null) callback.onDismiss();
        super.dismiss();
    }

    private OnSelectCompletedCallback callback;


    /**
     * Returns the dialog so the call can be chained onto construction.
     */
    public Dialog_MyWishList setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(File file, String filePath, int width, int height);

        void onDismiss();
    }

    /**
     * Reused across reloads: each successful response clears it and refills it, so the count never
     * includes earlier results.
     */
    private List<WishBeanTitle> entity_wishBeanList = new ArrayList<>();
    private Entity_WishBean response;

    //查询心愿单
    private void network_selectRoleWishList() {
        Network_SelectRoleWishList network_selectRoleWishList = new Network_SelectRoleWishList();
        network_selectRoleWishList.setUserId(userId);
        // Without a positive role id the request carries only the user id.
        if (avatarRoleId > 0) {
            network_selectRoleWishList.setAvatarRoleId(avatarRoleId);
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, network_selectRoleWishList, Entity_WishBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseBaseModel, Object responseDataObj, String responseDataCache) {
                response = (Entity_WishBean) responseDataObj;
                // A null parsed response leaves the header, count and rows exactly as they were.
                if (response != null) {
                    if (entity_wishBeanList == null) entity_wishBeanList = new ArrayList<>();
                    else entity_wishBeanList.clear();

                    //心愿人头像
                    Glide.with(mCtx).load(response.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_wish_User_headImg);
                    //心愿人
                    tv_wish_UserName.setText(response.getName());

                    // A missing wish list is treated like an empty one and leads to the
                    // empty-state branch.
                    if (response.getWishList() != null) entity_wishBeanList.addAll(response.getWishList());
                    // Example: three wishes returned give the text "总计 3个", show the list
                    // container and hide the empty-state text.
                    if (entity_wishBeanList != null && entity_wishBeanList.size() > 0) {
                        //总计
                        tv_wish_Number.setText("总计 " + entity_wishBeanList.size() + "个");
                        dialog_item_cl_wishListBg.setVisibility(View.VISIBLE);
                        dialog_item_not_wish.setVisibility(View.GONE);
                        adapterWishList.setData(entity_wishBeanList, userId);
                    } else {
                        // The empty-state text and the list container are toggled opposite to each
                        // other, so exactly one of them is visible.
                        dialog_item_not_wish.setVisibility(View.VISIBLE);
                        dialog_item_cl_wishListBg.setVisibility(View.GONE);
                    }

                }
            }

            // Failures and timeouts change nothing on screen; the previously loaded list stays.
            @Override
            public void onFailure(Response_JsonModel responseBaseModel, Object responseDataObj, String responseDataCache) {

            }


            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //删除角色心愿  取消心愿
    private void network_delRoleWish(WishBeanTitle wishBeanTitle) {
        Network_DelRoleWish network_delRoleWish = new Network_DelRoleWish();
        // Role-scoped deletes identify the wish by its own id; otherwise the item's product id is
        // sent, so the item must carry a product.
        if (avatarRoleId > 0) {
            network_delRoleWish.setAvatarRoleWishId(wishBeanTitle.getAvatarRoleWishId());
        } else {
            network_delRoleWish.setProductId(wishBeanTitle.getProduct().getProductId());
        }
        RequestManager.getInstance().requestComDataByPost(mCtx, network_delRoleWish, Entity_WishBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseBaseModel, Object responseDataObj, String responseDataCache) {
                // Reloading instead of removing the row locally recomputes the count, the rows and
                // the empty state from the server's answer.
                network_selectRoleWishList();
            }

            @Override
            public void onFailure(Response_JsonModel responseBaseModel, Object responseDataObj, String responseDataCache) {

            }


            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
