/*
 * Dialog asking the user how to recharge. On setup it fetches the battery count and shows it. The
 * yellow choice is enabled only when at least one battery is held. Either button passes its code
 * (1 for yellow, 2 for blue) and the unlockd field to the listener, then closes the dialog. The
 * window is centered, takes 90 percent of the screen width and can be cancelled.
 */
package com.calnonor.app.ui.gameplay.dialog;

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
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.Network_FindBatteryNum;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.ArrayList;
import java.util.List;

public class Dialog_AiWorld_Map_Low_Power
        extends Base_Dialog
        implements ParamWarehouse
        , View.OnClickListener {
    private AppCompatTextView dialog_tv_total, dialg_tv_content;
    private AppCompatImageView dialog_tv_use_yellow, dialog_tv_use_blue;
    private final Context mCtx;
    private List<Entity_Mall_Banner> bannerList = new ArrayList<>();
    private Entity_Unlockd unlockd;
    private final Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener selectedListener;
    private final String msg;

    public Dialog_AiWorld_Map_Low_Power(Context context, String msg, Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.msg = msg;
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_ai_world_map_low_power, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_total = (AppCompatTextView) findViewById(R.id.dialog_tv_total);
        dialog_tv_use_yellow = (AppCompatImageView) findViewById(R.id.dialog_tv_use_yellow);
        dialog_tv_use_blue = (AppCompatImageView) findViewById(R.id.dialog_tv_use_blue);
        dialg_tv_content = (AppCompatTextView) findViewById(R.id.dialg_tv_content);
        dialg_tv_content.setText("请选择充电方式");
    }

    @Override
    protected void initData() {
        network_findBatteryNum();
    }

    @Override
    protected void initListener() {
        // Both image buttons share this dialog's onClick, which tells them apart by view id.
        dialog_tv_use_yellow.setOnClickListener(this);
        dialog_tv_use_blue.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Blue is offered no matter how many batteries the user holds.
            case R.id.dialog_tv_use_blue:
                if (selectedListener != null) {
                    selectedListener.onItemSelected(2, unlockd);
                }
                dismiss();
                break;
            // After the battery query returns zero the image is disabled, and a disabled view
            // delivers no clicks, so this case no longer fires.
            case R.id.dialog_tv_use_yellow:
                if (selectedListener != null) {
                    selectedListener.onItemSelected(1, unlockd);
                }
                dismiss();
                break;

        }
    }

    /**
     * 查询电池数量
     */
    private void network_findBatteryNum() {
        Network_FindBatteryNum model = new Network_FindBatteryNum();
        RequestManager.getInstance().requestComDataByGet(mCtx, model, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object orgData, String data) {
                // The data field is cast directly to Integer; the text adds a unit suffix after
                // the number.
                int batteryNum = (Integer) responseJsonModel.getData();
                dialog_tv_total.setText(batteryNum + "个");
                // A count above zero gives the blue, enabled image; zero or below gives the grey,
                // disabled one.
                if (batteryNum > 0) {
                    dialog_tv_use_yellow.setImageResource(R.drawable.use_battery_click_blue);
                    dialog_tv_use_yellow.setEnabled(true);
                } else {
                    dialog_tv_use_yellow.setImageResource(R.drawable.use_battery_click_grey);
                    dialog_tv_use_yellow.setEnabled(false);
                }
            }

            // On failure or timeout, the count text and the yellow choice keep the state they had
            // from the layout.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Receives 1 for the yellow choice or 2 for the blue one, together with the unlockd field; the
     * dialog ignores the returned boolean.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(int isSelected, Entity_Unlockd unlockd);
    }
}
