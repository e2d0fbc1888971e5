/*
 * Shows a full-width list of choices anchored to the bottom of the screen, with a cancel row below
 * it. The item texts and optional colors go to Adapter_SelectionDialog, and initData sizes the
 * list from the item count. Picking an item passes the adapter's object to SelectedItemClick and
 * closes the dialog. The cancel row calls CancelClick and closes it. Callbacks can come from the
 * constructor or from the setters, provided they are set before the click.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.ui.adapter.Adapter_SelectionDialog;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.utils.DisplayUtil;

import java.util.List;

/**
 * 底部弹出dialog
 */
public class Dialog_BottomSelection extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;

    private List<String> showStrList = null;
    /**
     * Handed to the adapter alongside the texts; how colors pair with items is left to the
     * adapter.
     */
    private List<Integer> showStrColorList = null;

    private RecyclerView rv_selectDialog_itemList;
    private RelativeLayout rl_selectDialog_cancel;
    private Adapter_SelectionDialog adapterSelectionDialog;

    private SelectedItemClick mSelectedItemClick;
    private CancelClick mCancelClick;

    public Dialog_BottomSelection(Context context, List<String> showStrList, List<Integer> showStrColorList) {
        super(context, R.style.dialog_Transparent);
        mCtx = context;
        this.showStrList = showStrList;
        this.showStrColorList = showStrColorList;
    }

    public Dialog_BottomSelection(Context context, List<String> showStrList, List<Integer> showStrColorList, SelectedItemClick mSelectedItemClick) {
        super(context, R.style.dialog_Transparent);
        mCtx = context;
        this.showStrList = showStrList;
        this.showStrColorList = showStrColorList;
        this.mSelectedItemClick = mSelectedItemClick;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_bottomselection, null));
        Window dialogWindow = this.getWindow();
        // Bottom gravity plus full screen width lay the dialog out as a bottom sheet, and
        // setCancelable(true) lets a back press close it.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        lp.width = d.widthPixels;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rv_selectDialog_itemList = ((RecyclerView) findViewById(R.id.rv_selectDialog_itemList));
        rl_selectDialog_cancel = ((RelativeLayout) findViewById(R.id.rl_selectDialog_cancel));
        adapterSelectionDialog = new Adapter_SelectionDialog(mCtx);
        rv_selectDialog_itemList.setAdapter(adapterSelectionDialog);
        rv_selectDialog_itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_selectDialog_itemList.setNestedScrollingEnabled(false);
        rv_selectDialog_itemList.setItemViewCacheSize(20);
    }

    @Override
    protected void initData() {
        // A null or empty list leaves the adapter without data and the list at its layout height.
        // This method needs initView to have created the adapter first.
        if (showStrList != null && showStrList.size() > 0) {
            adapterSelectionDialog.setData(showStrList, showStrColorList);
            ViewGroup.LayoutParams rv_params = rv_selectDialog_itemList.getLayoutParams();
            // Six or more items are capped at 342dp, which is six rows of 57dp, so longer lists
            // scroll and get the bg_item_radio background. Fewer items get n * 57dp. Both cases
            // add n - 1 pixels: 3 items give dip2px(171) + 2, and 10 items give dip2px(342) + 9.
            if (showStrList.size() >= 6) {
                rv_params.height = DisplayUtil.dip2px(getContext(), 342.0F) + (showStrList.size() - 1);
                rv_selectDialog_itemList.setBackgroundResource(R.drawable.bg_item_radio);
            } else {
                rv_params.height = DisplayUtil.dip2px(getContext(), showStrList.size() * 57) + (showStrList.size() - 1);
            }
            rv_selectDialog_itemList.setLayoutParams(rv_params);
        }
    }

    @Override
    protected void initListener() {
        rl_selectDialog_cancel.setOnClickListener(this);
        // The selected object is forwarded as is. The dialog closes even when no callback is set,
        // and double clicks and long clicks are ignored.
        adapterSelectionDialog.setSelectedItemClick(new OnSelectedListener() {
            @Override
            public void onSelected(Object str) {
                if (mSelectedItemClick != null) {
                    mSelectedItemClick.onClick(str);
                }
                dismiss();
            }

            @Override
            public void onDoubleClick(Object object) {

            }

            @Override
            public void onLongClick(Object object) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the cancel row is registered with this listener; item clicks arrive through the
        // adapter callback instead.
        if (v.getId() == R.id.rl_selectDialog_cancel) {
            if (mCancelClick != null) {
                mCancelClick.onClick();
            }
            dismiss();
        }
    }

    /**
     * Returns this so it can be chained, unlike setCancelClick.
     */
    public Dialog_BottomSelection setSelectedItemClick(SelectedItemClick callBack) {
        this.mSelectedItemClick = callBack;
        return this;
    }

    public void setCancelClick(CancelClick callBack) {
        this.mCancelClick = callBack;
    }

    public interface SelectedItemClick {
        void onClick(Object str);
    }

    public interface CancelClick {
        void onClick();
    }

}
