/*
 * Shows a dialog at the bottom of the screen, full screen width and 60% of its height, with the
 * task's detail in the title and its rewards in a four-column grid. The close icon dismisses it,
 * and since it is cancelable, back also closes it. The task is fixed at construction; a null task
 * leaves the layout's default title and an empty grid. setSelectedCallback stores a callback and
 * returns the dialog so the call can be chained.
 */
package com.calnonor.app.ui.task.dialog;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Task;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.task.adapter.Adapter_Task_Details_List;

public class Dialog_TaskDetails extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private final Entity_Task entity_task;


    private AppCompatTextView tv_task_details_title;//标题
    private AppCompatImageView dialog_task_details_close;//关闭
    private RecyclerView rv_task_details_list;//奖励数据
    private Adapter_Task_Details_List adapter_task_details_list;//适配器

    private OnSelectCompletedCallback callback;//回调


    public Dialog_TaskDetails(@NonNull Context context, Entity_Task entity_taskList) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        entity_task = entity_taskList;
    }

    @Override
    protected void setContentLayout() {
        // Inflated with no parent, so the window attributes set below, not the layout root's
        // params, decide the dialog's size.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_task_details, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = dialogWindow.getAttributes();  //  获取对话框当前的参数值
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();//  获取屏幕尺寸
        params.width = (int) (metrics.widthPixels * 1.0);
        // For example, a 1080×2400 screen gives a 1080×1440 dialog.
        params.height = (int) (metrics.heightPixels * 0.6);
        dialogWindow.setAttributes(params);
        // A transparent window background means only the layout's own shapes show at its edges.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        setCancelable(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // These lookups need the content view that setContentLayout sets.
        tv_task_details_title = findViewById(R.id.tv_task_details_title);
        dialog_task_details_close = findViewById(R.id.dialog_task_details_close);
        rv_task_details_list = findViewById(R.id.rv_task_details_list);

        if (entity_task != null) {
            tv_task_details_title.setText("完成" + entity_task.getDetail() + "，你将获得");
        }

        adapter_task_details_list = new Adapter_Task_Details_List(mCtx);
        // Four rewards per row, wrapping downward; for example, 6 rewards fill one row and half of
        // a second.
        GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_task_details_list.setLayoutManager(layoutManager);
        rv_task_details_list.setAdapter(adapter_task_details_list);
        if (entity_task != null) {
            adapter_task_details_list.setData(entity_task.getRewardList());
        }
    }

    @Override
    protected void initListener() {
        dialog_task_details_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_task_details_close) {//关闭
            dismiss();
        }
    }


    //设置回调
    public Dialog_TaskDetails setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;

        return this;
    }

    //==========================================回调===============================================
    public interface OnSelectCompletedCallback {
        void onCompleted(int code);
    }

}
