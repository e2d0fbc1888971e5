/*
 * Shows a centered dialog sized to a fraction of the screen, holding a RecyclerView of fixed
 * labels, a back view and a start view. initView creates the adapter, initData fills it with
 * eleven hardcoded strings, and initListener wires the buttons. Tapping start opens the
 * quality-choice dialog on top. When that dialog reports a choice, this one launches
 * Act_Video_Compress with a new BaseIntent_CarryData and dismisses itself.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Modelling_ActionList;
import com.calnonor.app.ui.modelling.picker.activity.Act_Video_Compress;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：投稿的弹框。
 */
public class Dialog_Modelling_Uploaded_Message extends Base_Dialog implements View.OnClickListener {

    public interface OnFunctionListener {
        void onTrigger(int functionCode);
    }

    private OnFunctionListener functionListener = null;
    private final Context mCtx;

    private AppCompatTextView dialog_tv_uploaded_back;
    private AppCompatTextView tv_dialog_startUploaded;

    //加载内容的RecyclerView
    private RecyclerView rv_dialog_modelling_message;
    /**
     * Created in initView, so initData and initListener depend on initView having run first.
     */
    private Adapter_Dialog_Modelling_ActionList adapterDialogModellingActionList;

    public Dialog_Modelling_Uploaded_Message(Context context, OnFunctionListener functionListener){
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.functionListener = functionListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_uploaded_message, null);

        setContentView(contentView);
        //设置对话框背景色
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Casting truncates the result: on a 1080 by 2340 pixel screen the window is 864 pixels
        // wide and 1404 pixels tall.
        attributes.height = (int) (dm.heightPixels * 0.6);
        attributes.width = (int) (dm.widthPixels * 0.80);
        dialogWindow.setAttributes(attributes);
        setCancelable(false);
        // Neither the back key nor outside taps close it, so the back view is the way out.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        dialog_tv_uploaded_back = (AppCompatTextView) findViewById(R.id.dialog_tv_uploaded_back);
        tv_dialog_startUploaded = (AppCompatTextView) findViewById(R.id.tv_dialog_startUploaded);
        rv_dialog_modelling_message = (RecyclerView) findViewById(R.id.rv_dialog_modelling_message);
        adapterDialogModellingActionList = new Adapter_Dialog_Modelling_ActionList(mCtx);
        rv_dialog_modelling_message.setAdapter(adapterDialogModellingActionList);

    }

    @Override
    protected void initData() {
        // A fresh list is built on each call, so clear() removes nothing; the eleven labels are
        // fixed in code and handed to the adapter in order.
        List<String> datas = new ArrayList<>();
        datas.clear();
        datas.add("校园");
        datas.add("咖啡厅");
        datas.add("操场");
        datas.add("校草");
        datas.add("消化");
        datas.add("笑话");
        datas.add("校花");
        datas.add("厕所");
        datas.add("马桶");
        datas.add("水杯");
        datas.add("大嘴");
        adapterDialogModellingActionList.setData(datas);
    }

    @Override
    protected void initListener() {
        dialog_tv_uploaded_back.setOnClickListener(this);
        tv_dialog_startUploaded.setOnClickListener(this);

        // The selection listener returns false for every item and performs no other action.
        adapterDialogModellingActionList.setSelectedListener(new Adapter_Dialog_Modelling_ActionList.OnItemFocusListener() {
            @Override 
            public boolean onItemSelected(int dataType, int itemType, Object data, boolean focus, int[] itemIndex, View view, int titles) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.dialog_tv_uploaded_back) {
            dismiss();
        } else if (viewId == R.id.tv_dialog_startUploaded) {
            dialog_QualityChoice();
        }
    }



    //画质选择
    private void dialog_QualityChoice() {
        // The code passed to onTrigger is ignored: any trigger starts the compress screen and then
        // dismisses this dialog.
        Dialog_Modelling_Uploaded_QualityChoice dialog = new Dialog_Modelling_Uploaded_QualityChoice(mCtx, new Dialog_Modelling_Uploaded_QualityChoice.OnFunctionListener() {
            @Override
            public void onTrigger(int code) {
                IntentData.startNewActivity(mCtx, Act_Video_Compress.class, new BaseIntent_CarryData());
                Dialog_Modelling_Uploaded_Message.this.dismiss();
            }
        });
        dialog.show();
    }

}
