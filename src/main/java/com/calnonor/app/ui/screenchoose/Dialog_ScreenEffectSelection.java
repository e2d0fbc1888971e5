/*
 * Cancelable, full-width dialog anchored to the bottom that offers two screen options in a
 * snapping list and reports the chosen position through ScreenChooseListener. Tapping an item
 * reports its position and closes the dialog. The next button instead reports the focus position
 * passed to the constructor. initListener uses the adapter that initView creates, so initView must
 * run first.
 */
package com.calnonor.app.ui.screenchoose;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.utils.DisplayUtil;

public class Dialog_ScreenEffectSelection extends Base_Dialog {

    private final Context mCtx;

    private RecyclerView rv_dialog_screenEffect_selection;

    private Adapter_ScreenEffect_Recycler adapter_screenEffect_recycler;

    private AppCompatTextView tv_dialog_screenEffect_next;

    /**
     * This is the position the next button reports. It starts as the constructor's value and is
     * replaced when an item is tapped.
     */
    private int onFocusPosition = 0;

    private final ScreenChooseListener listener;

    public Dialog_ScreenEffectSelection(@NonNull Context context,ScreenChooseListener chooseListener,int onFocusPosition) {
        super(context);
        this.mCtx = context;
        this.onFocusPosition = onFocusPosition;
        this.listener = chooseListener;
    }

    @Override
    protected void setContentLayout() {

        // The title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_screen_effect_selection, null));

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window dialogWindow = getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        int mScreenWidth = mCtx.getResources().getDisplayMetrics().widthPixels;

        // The factor 1.0 keeps the full width, so 1080px stays 1080px.
        lp.width = (int) (mScreenWidth * 1.0);

        dialogWindow.setAttributes(lp);

        setCancelable(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // The list is a RecyclerView even though its layout id begins with vp.
        this.rv_dialog_screenEffect_selection = findViewById(R.id.vp_dialog_screenEffect_selection);

        // The adapter receives the focus position, so the mark starts on the option the caller
        // passed in.
        adapter_screenEffect_recycler = new Adapter_ScreenEffect_Recycler(getContext(),onFocusPosition);

        rv_dialog_screenEffect_selection.setAdapter(adapter_screenEffect_recycler);

        rv_dialog_screenEffect_selection.addItemDecoration(new Decoration_SpaceItem(DisplayUtil.dip2px(getContext(), 0), 0));

        // PagerSnapHelper makes a scroll or fling settle on a single item.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();

        pagerSnapHelper.attachToRecyclerView(rv_dialog_screenEffect_selection);

        tv_dialog_screenEffect_next = findViewById(R.id.tv_dialog_screenEffect_next);

    }

    @Override
    protected void initListener() {

        adapter_screenEffect_recycler.setSelectedListener((position,type,data) -> {
            this.onFocusPosition = position;
            if(this.listener!=null){
                this.listener.onChoose(position);
            }
            dismiss();
            // The adapter ignores this return value.
            return false;
        });

        // Reports the stored focus position even if the user only scrolled. Scrolling never
        // changes onFocusPosition.
        tv_dialog_screenEffect_next.setOnClickListener(view -> {
            if(this.listener!=null){
                this.listener.onChoose(this.onFocusPosition);
            }
            dismiss();
        });

    }



    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface ScreenChooseListener{
        void onChoose(int screenOption);
    }
}
