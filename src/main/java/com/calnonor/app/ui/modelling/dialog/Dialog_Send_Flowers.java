/*
 * Offers three ways to send flowers in a centered dialog that is 90% of the screen width, and
 * shows the current flower count fetched when initData runs. Tapping the flower image reports type
 * 1, the species image type 2 and the diamond image type 3. Each tap passes the unlockd field to
 * the callback and then closes the dialog. The count label is filled asynchronously by the GET
 * request's success handler.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_FlowerInfo;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindFlowerInfo;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Send_Flowers extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private AppCompatImageView dialog_img_flowers;
    private Entity_FlowerInfo flowerInfo;
    private AppCompatImageView dialog_tv_use_species;
    private AppCompatImageView dialog_tv_use_diamond;
    /**
     * Shows the fetched count with an "x" prefix once the request succeeds.
     */
    private AppCompatTextView dialog_tv_flowersNumber;
    /**
     * Handed as it stands to every onItemSelected call, whichever of the three types is tapped.
     */
    private Entity_Unlockd unlockd;
    private AppCompatTextView tv_dialog_species;
    private AppCompatTextView tv_dialog_diamond;

    /**
     * May be null, in which case every tap just closes the dialog.
     */
    private final OnItemSelectedListener selectedListener;

    public interface OnItemSelectedListener {
        boolean onItemSelected(int type, Entity_Unlockd unlockd);
    }

    public Dialog_Send_Flowers(@NonNull Context context, OnItemSelectedListener listener) {
        super(context, R.style.dialogNormalDark);

        mCtx = context;
        this.flowerInfo = flowerInfo;
        selectedListener = listener;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_send_flowers, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 0.9);  // 宽度为屏宽的90%
        // Dims the screen behind the dialog to 30% black.
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);

        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_flowers = findViewById(R.id.dialog_img_flowers);
        dialog_tv_use_species = findViewById(R.id.dialog_tv_use_species);
        dialog_tv_use_diamond = findViewById(R.id.dialog_tv_use_diamond);
        dialog_tv_flowersNumber = findViewById(R.id.dialog_tv_flowersNumber);
        tv_dialog_species = findViewById(R.id.tv_dialog_species);
        tv_dialog_diamond = findViewById(R.id.tv_dialog_diamond);
    }

    @Override
    protected void initData() {
        // A new request is sent each time initData runs; nothing here caches the previous count.
        network_findFlowerInfo();
    }

    @Override
    protected void initListener() {
        // These three views are the only click sources, and each maps to a fixed type in onClick.
        dialog_img_flowers.setOnClickListener(this);
        dialog_tv_use_species.setOnClickListener(this);
        dialog_tv_use_diamond.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The callback always fires before dismiss(), so the listener runs while the dialog is
        // still showing.
        switch (v.getId()){
            case R.id.dialog_img_flowers:
                if (selectedListener!=null){
                    selectedListener.onItemSelected(1,unlockd);
                }
                dismiss();
                break;
            case R.id.dialog_tv_use_species:
                if (selectedListener!=null){
                    selectedListener.onItemSelected(2,unlockd);
                }
                dismiss();
                break;
            case R.id.dialog_tv_use_diamond:
                if (selectedListener!=null){
                    selectedListener.onItemSelected(3,unlockd);
                }
                dismiss();
                break;
        }
    }
    private void network_findFlowerInfo() {
        Network_FindFlowerInfo findFlowerInfo = new Network_FindFlowerInfo();

        // This request variant delivers its parsed object as responseSupport, which the success
        // handler casts to Entity_FlowerInfo. The list request in the quick-edit dialog reads
        // getData() instead.
        RequestManager.getInstance().requestComDataByGet(mCtx, findFlowerInfo, Entity_FlowerInfo.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        Entity_FlowerInfo flowerInfo = (Entity_FlowerInfo) responseSupport;
                        // A null result leaves the label untouched. Failure and timeout also leave
                        // whatever text the layout set.
                        if (flowerInfo != null) {
                            // For example, a flower count of 5 shows "x5".
                            dialog_tv_flowersNumber.setText("x"+flowerInfo.getFlowerNum());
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
