/*
 * Centered dialog shown for a version update. It inflates its layout with the stored context,
 * widens itself to 90% of the screen width, dims the content behind it and can be dismissed by the
 * user. Its nested listener has two boolean callbacks: one takes an index and a price, the other
 * takes only a price.
 */
package com.calnonor.app.update;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_PriceList;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.List;

public class Dialog_UpDate_Version extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    /**
     * Context used by setContentLayout to inflate the layout and to read the display metrics.
     */
    private final Context mCtx;

    private final Dialog_UpDate_Version.OnItemSelectedListener selectedListener;
    private AppCompatTextView dialog_tv_cancel;

    /**
     * Passes the dark normal dialog style to Base_Dialog. The context must be non-null because
     * setContentLayout dereferences it.
     */
    public Dialog_UpDate_Version(Context context, List<Entity_PriceList> list, int drawType, Entity_Account member, Dialog_UpDate_Version.OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // The layout is inflated with a null parent, so the root view's own layout params are
        // dropped and the window attributes set below decide the size.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_up_date_version, null);
        setContentView(view);
        Window window = getWindow();// 注意---调用下面的属性要在setContentView()后面
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        // The width is 90% of the screen width, truncated to an int; for example, a 1080 px wide
        // display gives 972 px. The height keeps its existing value.
        lp.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 0.9); // 宽度
        lp.dimAmount = 0.3f; // 背景变暗程度
        window.setAttributes(lp);
        // Lets the back key dismiss the dialog.
        setCancelable(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {

    }

    public interface OnItemSelectedListener {
        boolean onItemSelected(int which, int price);

        boolean onItemInsufficientPoints(int price);
    }
}
