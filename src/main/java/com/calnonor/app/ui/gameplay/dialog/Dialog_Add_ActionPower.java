/*
 * Dialog for restoring action points. On setup it asks the server how many of one item the user
 * holds and shows that count. The yellow button spends an item through a second request, but only
 * when the count is above zero. The blue button passes code 2 straight to the listener. After a
 * successful use, the new count is shown and code 1 is reported before the dialog closes. Failure
 * and timeout callbacks are empty, so on error the dialog stays as it was.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_PriceList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserPropNum;
import com.calnonor.app.networkutils.networkmodel.Network_UseActProp;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Add_ActionPower
        extends Base_Dialog
        implements ParamWarehouse
        , View.OnClickListener {
    private AppCompatTextView dialog_tv_total, dialog_tv_use_yellow, dialog_tv_use_blue, dialg_tv_content;
    private final Context mCtx;
    /**
     * Item count from the last server reply. It stays 0 until the first query succeeds, so until
     * then the yellow button shows the shortage toast.
     */
    private int lotteryNumber;
    private final Dialog_Add_ActionPower.OnItemSelectedListener selectedListener;

    public Dialog_Add_ActionPower(Context context, Dialog_Add_ActionPower.OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_add_action_power, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        // Centers the dialog and sets its width to 90 percent of the screen, for example 972
        // pixels on a 1080-pixel-wide display.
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
        dialog_tv_use_yellow = (AppCompatTextView) findViewById(R.id.dialog_tv_use_yellow);
        dialog_tv_use_blue = (AppCompatTextView) findViewById(R.id.dialog_tv_use_blue);
        dialg_tv_content = (AppCompatTextView) findViewById(R.id.dialg_tv_content);
        dialg_tv_content.setText("使用1个体力药剂可回复100点行动力");
    }

    @Override
    protected void initData() {
        network_findUserPropNum();
    }

    @Override
    protected void initListener() {
        // Relies on initView having already found these views; otherwise they would still be null
        // here.
        dialog_tv_use_yellow.setOnClickListener(this);
        dialog_tv_use_blue.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Code 2 is sent without any request or count check; the listener decides what
            // follows.
            case R.id.dialog_tv_use_blue:
                if (selectedListener != null) {
                    selectedListener.onItemSelected(2);
                }
                dismiss();
                break;
            case R.id.dialog_tv_use_yellow:
                // Checks the locally stored count, not the server, before spending an item.
                if (lotteryNumber > 0) {
                    network_useActProp();
                } else {
                    ToastUtil.toastLongMessage("道具不足，请前往购买");
                }
                break;
        }
    }

    /**
     * 查询用户道具列表个数
     */
    private void network_findUserPropNum() {
        Network_FindUserPropNum model = new Network_FindUserPropNum();
        // The query uses one fixed prop id, and the reply's data field is cast straight to Integer
        // as the count.
        model.setPropId(3614L);
        RequestManager.getInstance().requestComDataByGet(mCtx, model, Entity_PriceList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object orgData, String data) {
                lotteryNumber = (Integer) responseJsonModel.getData();
                dialog_tv_total.setText(lotteryNumber + "");
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 使用行动力道具
     */
    private void network_useActProp() {
        Network_UseActProp model = new Network_UseActProp();
        RequestManager.getInstance().requestComDataByGet(mCtx, model, Entity_PriceList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object orgData, String data) {
                // The server's value after use replaces the stored count, so the next tap on
                // yellow checks against the updated number.
                lotteryNumber = (Integer) responseJsonModel.getData();
                dialog_tv_total.setText(lotteryNumber + "");
                // Code 1 is sent only from here, after the server has accepted the use.
                if (selectedListener != null) {
                    selectedListener.onItemSelected(1);
                }
                dismiss();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Receives 1 after an item was used successfully and 2 when the blue button was chosen; the
     * dialog ignores the returned boolean.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(int isSelected);
    }
}
