/*
 * Bottom-anchored dialog that offers three fixed reward-type labels and reports the one tapped.
 * initData fills list with the labels and gives it to Adapter_Dialog_Openness; tapping a row sends
 * that label string to OnItemCloseListener.selectAction and closes the dialog. The adapter is
 * created in initView, so initView must run before initData and initListener, which both use it.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_Openness;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_SelectRewardType extends Base_Dialog implements View.OnClickListener {


    /**
     * Receives the picked label; when null, a tap only closes the dialog. setVideoListener can
     * replace it.
     */
    private OnItemCloseListener Listener;
    private final Context mCtx;
    private AppCompatImageView event_edit_role_select_Close;
    private AppCompatTextView event_edit_role_select_determine;
    private RecyclerView dialog_rec_openness_selectList;
    private Adapter_Dialog_Openness adapterDialogOpenness;

    //数据相关
    private List<String> list = new ArrayList<>();


    public Dialog_SelectRewardType(Context context, OnItemCloseListener listener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.Listener = listener;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, since Android rejects window feature requests after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_select_openness, null);
        setContentView(view);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics DisplayMetrics = mCtx.getResources().getDisplayMetrics();
        params.width = (int) (DisplayMetrics.widthPixels * 1.0);
        // Height is 40% of the screen in whole pixels, e.g. 2400 px gives 960 px, with the full
        // width from the line above.
        params.height = (int) (DisplayMetrics.heightPixels * 0.4);
        dialogWindow.setAttributes(params);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        event_edit_role_select_determine = (AppCompatTextView) findViewById(R.id.event_edit_role_select_determine);
        event_edit_role_select_Close = (AppCompatImageView) findViewById(R.id.event_edit_role_select_Close);

        dialog_rec_openness_selectList = (RecyclerView) findViewById(R.id.dialog_rec_openness_selectList);
        // Created here and used by both initData and initListener, so they rely on this method
        // having run.
        adapterDialogOpenness = new Adapter_Dialog_Openness(mCtx);
        dialog_rec_openness_selectList.setAdapter(adapterDialogOpenness);
    }

    @Override
    protected void initData() {

        if(list == null){
            list = new ArrayList<>();
        }
        else{
            // Clearing first keeps a second call from adding the three labels again.
            list.clear();
        }

        list.add("金币");
        list.add("实体道具");
        list.add("剧情道具");
        // The labels are shown in the order added, and that exact string is what selectAction
        // later receives.
        adapterDialogOpenness.setData(list);
    }

    @Override
    protected void initListener() {
        event_edit_role_select_determine.setOnClickListener(this);
        event_edit_role_select_Close.setOnClickListener(this);


        adapterDialogOpenness.setSelectedListener(new Adapter_Dialog_Openness.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int layoutPosition, int dataType, Object obj, boolean isOnFocus) {

                // The adapter must hand back the row's String; another type would fail this cast.
                String selected = (String) obj;
                // Only a label accepted by StringUtil.isNotBlank is reported and closes the
                // dialog; otherwise the tap does nothing.
                if(StringUtil.isNotBlank(selected)){
                    if(Listener != null){
                        Listener.selectAction(selected);
                    }
                    dismiss();
                }

                return false;
            }
        });



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.event_edit_role_select_Close:
                dismiss();
                break;
            // The confirm button closes without reporting anything; a choice only comes from a row
            // tap.
            case R.id.event_edit_role_select_determine:
                dismiss();
                break;
        }

    }




    //关闭事件
    public interface OnItemCloseListener{
        void disMiss();
        void selectAction(String selected);
    }


    /**
     * Replaces the constructor's listener; later taps go to the new one.
     */
    public void setVideoListener(OnItemCloseListener listener){
        this.Listener = listener;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


}
