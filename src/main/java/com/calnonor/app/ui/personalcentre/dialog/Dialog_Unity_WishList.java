/*
 * Full-screen dialog that fetches a user's wish list and shows the rows through
 * Adapter_Unity_Wish_List, with no header and no empty-state text, only a container that is hidden
 * when nothing comes back. Base_Dialog's hooks build the window, views, data and listeners;
 * initListener needs the adapter made in initView. A tap on a row's selection icon sends a delete
 * request, and a successful delete triggers a fresh GET, so the rows follow the server. Every
 * close path (close button, back key, search key) runs through dismiss, which notifies the
 * registered callback first.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_WishBean;
import com.calnonor.app.datamodel.WishBeanTitle;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_DelRoleWish;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleWishList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.personalcentre.adapter.Adapter_Unity_Wish_List;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 心愿单
 */
public class Dialog_Unity_WishList extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private AppCompatImageView img_dialog_white_close;
    private ConstraintLayout dialog_item_cl_wishListBg;
    private RecyclerView dialog_rec_wishLiSt;
    private Adapter_Unity_Wish_List adapterWishList;


    /**
     * Whose wish list is queried; it is also passed to the adapter with each data set.
     */
    private long userId;
    /**
     * A value above 0 selects the role-scoped query and delete; 0 or less uses the user-level
     * form.
     */
    private long avatarRoleId;

    public Dialog_Unity_WishList(Context ctx, long userId, long avatarRoleId) {
        super(ctx, R.style.dialogNormalDark);
        this.userId = userId;
        this.avatarRoleId = avatarRoleId;
        mCtx = ctx;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_wish_list, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attrs = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Multiplying by 1.0 gives the full display width and height in pixels.
        attrs.width = (int) (dm.widthPixels * 1.0);
        attrs.height = (int) (dm.heightPixels * 1.0);
        window.setAttributes(attrs);
        setCancelable(true);

    }

    @Override
    protected void initView() {
        img_dialog_white_close = (AppCompatImageView) findViewById(R.id.img_dialog_white_close);
        dialog_item_cl_wishListBg = (ConstraintLayout) findViewById(R.id.dialog_item_cl_wishListBg);
        dialog_rec_wishLiSt = (RecyclerView) findViewById(R.id.dialog_rec_wishLiSt);
        adapterWishList = new Adapter_Unity_Wish_List(mCtx);
        dialog_rec_wishLiSt.setAdapter(adapterWishList);
    }

    @Override
    protected void initData() {
        network_selectRoleWishList();
    }

    @Override
    protected void initListener() {
        img_dialog_white_close.setOnClickListener(this);
        adapterWishList.setSelectedListener(new Adapter_Unity_Wish_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object person, boolean isFocus) {
                // Every callback with a non-null item leads to a delete; the isFocus flag is
                // ignored.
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
        // A held back key only counts once, because repeats (repeat count above 0) go to the
        // default handling.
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
        // Notifying before super.dismiss means the callback runs for every close path, since they
        // all call this method.
        if (callback != null) callback.onDismiss();
        super.dismiss();
    }

    private OnSelectCompletedCallback callback;


    /**
     * Returns the dialog so registration can be chained after construction.
     */
    public Dialog_Unity_WishList setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(File file, String filePath, int width, int height);

        void onDismiss();
    }

    /**
     * Cleared at the start of each successful callback, even before the response is checked, and
     * then refilled.
     */
    private List<WishBeanTitle> entity_wishBeanList = new ArrayList<>();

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
                Entity_WishBean response = (Entity_WishBean) responseDataObj;
                // Clearing here means a null response still empties this list, though nothing else
                // on screen is touched in that case.
                if (entity_wishBeanList == null) entity_wishBeanList = new ArrayList<>();
                else entity_wishBeanList.clear();
                if (response != null) {
                    // Example: an empty or missing wish list adds nothing, so the container below
                    // is set to GONE.
                    if (response.getWishList() != null && response.getWishList().size() > 0)
                        entity_wishBeanList.addAll(response.getWishList());
                    // The container is made visible only when at least one wish came back; the
                    // adapter is always fed the current list.
                    dialog_item_cl_wishListBg.setVisibility(entity_wishBeanList.size() > 0 ? View.VISIBLE : View.GONE);
                    adapterWishList.setData(entity_wishBeanList, userId);

                }
            }

            // Failures and timeouts leave the current rows on screen unchanged.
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
        // Role-scoped deletes send the wish's own id; otherwise the product id is read from the
        // item's product.
        if (avatarRoleId > 0) {
            network_delRoleWish.setAvatarRoleWishId(wishBeanTitle.getAvatarRoleWishId());
        } else {
            network_delRoleWish.setProductId(wishBeanTitle.getProduct().getProductId());
        }
        RequestManager.getInstance().requestComDataByPost(mCtx, network_delRoleWish, Entity_WishBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseBaseModel, Object responseDataObj, String responseDataCache) {
                // A full reload, not a local removal, makes the container visibility and the rows
                // match the server after the delete.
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
