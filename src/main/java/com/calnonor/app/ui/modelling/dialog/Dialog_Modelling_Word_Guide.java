/*
 * Full-screen, non-cancelable guide overlay that reacts to a tap on its root layout. The first tap
 * reports the constructor's scene number to an optional callback, stores true under the preference
 * key Modelling_Word_Guide and dismisses; later taps are ignored. tipsSteps is reset in initData,
 * and the root view must be found in initView before initListener attaches the click handler to
 * it.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.SharedPreferenceUtil;

public class Dialog_Modelling_Word_Guide extends Base_Dialog implements View.OnClickListener {

    private ConstraintLayout dialog_item_guide;
    private AppCompatTextView tv_home_guide1;
    /**
     * Handed back unchanged in onCompleted; nothing else in the dialog uses it.
     */
    private int GUIDE_SCENE = 0;
    private final Context mCtx;
    private OnSelectCompletedCallback callback;

    public interface OnSelectCompletedCallback {
        void onCompleted(int guide_scene);
    }

    public Dialog_Modelling_Word_Guide(Context mCtx, int guide_scene){
        super(mCtx);
        this.mCtx = mCtx;
        this.GUIDE_SCENE = guide_scene;
    }

    @Override
    protected void setContentLayout() {
        // Requested before setContentView, as Android refuses feature requests after content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_word_guide, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.FILL);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Back press and outside taps are ignored, so a tap on the root layout is the only way
        // out.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        dialog_item_guide = (ConstraintLayout) findViewById(R.id.dialog_item_guide);
        tv_home_guide1 = (AppCompatTextView) findViewById(R.id.tv_home_guide1);
    }

    /**
     * Tap counter; only the tap that brings it to 1 acts, so a second tap landing before the
     * dismissal finishes does nothing.
     */
    private int tipsSteps = 0;
    @Override
    protected void initData(){
        // Starts the count again at 0, so the next tap is treated as the first.
        tipsSteps = 0;
    }

    @Override

    protected void initListener() {
        dialog_item_guide.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_item_guide:
                // Pre-increment: the first tap makes it 1 and passes; a second tap makes it 2 and
                // falls through to break.
                if (++tipsSteps == 1) {
                    if (callback != null) {
                        // Reports the guide_scene the constructor received.
                        callback.onCompleted(GUIDE_SCENE);
                    }
                    // Written after the callback has run and before dismissal, marking the guide
                    // as finished in shared preferences.
                    SharedPreferenceUtil.putBoolean("Modelling_Word_Guide",true);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public Dialog_Modelling_Word_Guide setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

}
