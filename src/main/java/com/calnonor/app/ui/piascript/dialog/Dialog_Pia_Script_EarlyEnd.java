/*
 * Shows a bottom dialog where the user picks one or more reasons for ending a pia session early
 * from a two-column grid. initData turns a reason-to-number map into entries, sorts them by number
 * and hands them to the adapter. Each tap toggles an entry's focus flag and mirrors it in a
 * selected list, which alone decides whether the create button is enabled. Create passes the whole
 * entry list with code 0 to the callback without closing; back and cancel only dismiss.
 */
package com.calnonor.app.ui.piascript.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_EarlyEnd;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.adapter.Adapter_Dialog_EarlyEnd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class Dialog_Pia_Script_EarlyEnd extends Base_Dialog implements View.OnClickListener{

    /**
     * Maps each reason text to its order number 1 to 8; HashMap iteration order is unspecified,
     * which is why initData sorts afterwards.
     */
    private final HashMap<String, Integer> earlyEndList = new HashMap<>();
    /**
     * Every entry in ascending number order; the focus flag on each entry marks whether it is
     * selected, and this full list is what the callback receives.
     */
    private final List<Entity_Script_EarlyEnd> scriptEarlyEnds = new ArrayList<>();
    /**
     * Holds only the currently selected entries and serves just to enable or disable the create
     * button.
     */
    private final List<Entity_Script_EarlyEnd> numberList = new ArrayList<>();
    private final Context mCtx;
    private  AppCompatImageView img_dialog_go_back;
    private  AppCompatTextView tv_dialog_cancel, tv_dialog_create;
    private OnSelectCompletedCallback callback;
    private RecyclerView dialog_rec_ending_list;
    private Adapter_Dialog_EarlyEnd adapter_dialog_earlyend;

    public Dialog_Pia_Script_EarlyEnd(Context context) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_script_earlyend, null);
        setContentView(view);
        Window window = this.getWindow();
        //设置底部
        window.setGravity(Gravity.BOTTOM);
        //获取窗口参数
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        //设置窗口宽度
        attributes.width = metrics.widthPixels * 1;
        window.setAttributes(attributes);
        setCancelable(false);
    }

    @Override
    protected void initView() {
        dialog_rec_ending_list = findViewById(R.id.dialog_rec_ending_list);
        img_dialog_go_back = findViewById(R.id.img_dialog_go_back);
        tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
        tv_dialog_create = findViewById(R.id.tv_dialog_create);
        //创建垂直样式布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dialog_rec_ending_list.setLayoutManager(gridLayoutManager);
        adapter_dialog_earlyend = new Adapter_Dialog_EarlyEnd(mCtx);
        dialog_rec_ending_list.setAdapter(adapter_dialog_earlyend);
    }

    @Override
    protected void initData() {
        earlyEndList.put("现在没时间", 1);
        earlyEndList.put("有人掉线了", 2);
        earlyEndList.put("剧本不满意", 3);
        earlyEndList.put("不懂如何操作", 4);
        earlyEndList.put("想换队友", 5);
        earlyEndList.put("不知道编什么故事", 6);
        earlyEndList.put("系统有bug", 7);
        earlyEndList.put("长时间无人合拍", 8);
        //存放提前结束项至集合内
        for (String content : earlyEndList.keySet()) {
            Entity_Script_EarlyEnd earlyEnd = new Entity_Script_EarlyEnd();
            earlyEnd.setContent(content);
            earlyEnd.setNumberOver(earlyEndList.get(content));
            earlyEnd.setOnFocus(false);
            scriptEarlyEnds.add(earlyEnd);
        }
        // Sorts the list in place; the returned reference is the same list and is ignored.
        listSorting(scriptEarlyEnds); //排序
        LogManager.i("集合内数据 " + scriptEarlyEnds.size());
        adapter_dialog_earlyend.setData(scriptEarlyEnds);
    }

    /**
     * 按numberOver从小到大排序
     */
    private List<Entity_Script_EarlyEnd> listSorting (List<Entity_Script_EarlyEnd> listInAppxList) {
        Collections.sort(listInAppxList,
                //对listInAppxList按照getNumberOver排序
                new Comparator<Entity_Script_EarlyEnd>() {
                    @Override
                    public int compare(Entity_Script_EarlyEnd details1, Entity_Script_EarlyEnd details2) {
                        // A larger number makes the first entry sort later: comparing the entries
                        // numbered 5 and 2 returns 1, so 2 comes first and the list runs 1 to 8.
                        if (details2.getNumberOver() < details1.getNumberOver()) {
                            return 1;
                        }
                        return -1;
                    }
                });
        return listInAppxList;
    }

    @Override
    protected void initListener() {
        img_dialog_go_back.setOnClickListener(this);
        tv_dialog_cancel.setOnClickListener(this);
        tv_dialog_create.setOnClickListener(this);
        adapter_dialog_earlyend.setSelectedListener(new Adapter_Dialog_EarlyEnd.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object object, boolean isOnSelect) {
                // The tapped entry is toggled: a focused entry is unfocused and removed from the
                // selected list, an unfocused one is added and focused.
                Entity_Script_EarlyEnd scriptPosition = (Entity_Script_EarlyEnd)object;
                if (scriptPosition != null && numberList != null) {
                    if (scriptPosition.isOnFocus()) {
                        scriptPosition.setOnFocus(false);
                        numberList.remove(scriptPosition);
                    }else {
                        numberList.add(scriptPosition);
                        scriptPosition.setOnFocus(true);
                    }
                    // Writes the same entry object back at its position, so the full list and the
                    // selected list share these objects.
                    scriptEarlyEnds.set(position, scriptPosition);
                    //判断集合内是否有值
                    if (numberList != null && numberList.size() > 0) {
                        tv_dialog_create.setEnabled(true);
                        tv_dialog_create.setTextColor(Color.parseColor("#272E36"));
                        tv_dialog_create.setBackgroundResource(R.drawable.btn_major_normal);
                    } else {
                        tv_dialog_create.setEnabled(false);
                        tv_dialog_create.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_dialog_create.setBackgroundResource(R.drawable.btn_major_sec_normal);
                    }
                }
                // Redraws every row so the changed focus state becomes visible.
                adapter_dialog_earlyend.notifyDataSetChanged();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_dialog_go_back:
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            // The callback receives all entries, not only the selected ones, so it must read each
            // entry's focus flag; the dialog stays open afterwards.
            case R.id.tv_dialog_create:
                if (callback != null) {
                    this.callback.onCompleted(0, scriptEarlyEnds);
                }
                break;
        }
    }

    /**
     * Returns this for chaining; without a callback the create button does nothing.
     */
    public Dialog_Pia_Script_EarlyEnd setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        /**
         * In this dialog the selected code is always 0.
         */
        void onCompleted(int selected, List<Entity_Script_EarlyEnd> scriptEarlyEnds);
    }
}
