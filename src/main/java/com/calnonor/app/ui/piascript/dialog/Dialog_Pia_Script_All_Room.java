/*
 * Shows a bottom dialog where the user picks a difficulty level and any number of IP entries from
 * a list, then starts matching with them. Taps on list items and taps on the select-all label both
 * edit the same two pieces of state: each entry's focus flag in ipList and the id list ipIdList,
 * which are kept in step. After each change, the count text, the select-all label and the enabled
 * look of the start button are redrawn. Starting passes the level and ids to the registered
 * callback and saves the ids as JSON in shared preferences before closing. The listeners set up in
 * initListener rely on the views and adapter that initView creates.
 */
package com.calnonor.app.ui.piascript.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_IP;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.adapter.Adapter_Dialog_Script_All_Room;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Pia_Script_All_Room extends Base_Dialog implements View.OnClickListener {

    /**
     * Context used to inflate the layout, read the display size and open shared preferences.
     */
    private final Context mCtx;
    /**
     * Chosen difficulty: 1, 2 or 3, as set from the radio group.
     */
    private int level;
    private OnSelectCompletedCallback callback;
    private AppCompatTextView tv_dialog_cancel;
    private RadioGroup dialog_rg_CreaterRoom;
    private RadioButton dialog_rb_CreaterRoom_difficulty;
    private RecyclerView dialog_rec_script_RoomList;
    private Adapter_Dialog_Script_All_Room adapterDialogScriptAllRoom;
    /**
     * Entries behind the list; each entry's focus flag marks whether it is selected.
     */
    private List<Entity_Script_IP> ipList = new ArrayList<>();
    /**
     * Ids of the selected entries; a single toggle appends or removes one id, and select-all
     * rebuilds the list in ipList order.
     */
    private List<Long> ipIdList = new ArrayList<>();
    private AppCompatTextView dialog_tv_All_Selected;  //全选
    /**
     * Copy of the ids passed to the constructor.
     */
    private List<Long> ipIdListMap;
    private AppCompatTextView tv_dialog_Selected_number; //已选数量
    private AppCompatTextView tv_dialog_Start_matching; //开始匹配

    public Dialog_Pia_Script_All_Room(Context context, List<Long> ipIdBean) {
        super(context, R.style.dialog_Translucent);
        ipIdListMap = new ArrayList<>();
        if (ipIdListMap == null) {
            ipIdListMap = new ArrayList<>();
        } else {
            ipIdListMap.clear();
        }
        // A null or empty argument leaves the copy empty; otherwise the ids are copied, so later
        // changes to the caller's list do not reach this one.
        if (ipIdBean != null && ipIdBean.size() > 0) {
            ipIdListMap.addAll(ipIdBean);
        }
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_script_all_room, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Anchored to the bottom at full display width and 80% of display height, so a 1080 by
        // 2340 screen gives 1080 by 1872 pixels.
        WindowManager.LayoutParams param = window.getAttributes();
        param.width = (int) (1.0 * mCtx.getResources().getDisplayMetrics().widthPixels);
        param.height = (int) (0.8 * mCtx.getResources().getDisplayMetrics().heightPixels);
        window.setAttributes(param);
        // The back key may close the dialog; that path does not call the callback.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_cancel = (AppCompatTextView) findViewById(R.id.tv_dialog_cancel);
        tv_dialog_Start_matching = (AppCompatTextView) findViewById(R.id.tv_dialog_Start_matching);
        dialog_rg_CreaterRoom = (RadioGroup) findViewById(R.id.dialog_rg_CreaterRoom);
        dialog_rb_CreaterRoom_difficulty = (RadioButton) findViewById(R.id.dialog_rb_CreaterRoom_difficulty);
        dialog_rec_script_RoomList = (RecyclerView) findViewById(R.id.dialog_rec_script_RoomList);
        dialog_tv_All_Selected = (AppCompatTextView) findViewById(R.id.dialog_tv_All_Selected);
        tv_dialog_Selected_number = (AppCompatTextView) findViewById(R.id.tv_dialog_Selected_number);

        // The adapter is created here so that initListener can attach the item listener to it.
        adapterDialogScriptAllRoom = new Adapter_Dialog_Script_All_Room(mCtx);
        dialog_rec_script_RoomList.setAdapter(adapterDialogScriptAllRoom);

        // The hard option is disabled and restyled, so the user cannot pick level 3 by tapping it.
        dialog_rb_CreaterRoom_difficulty.setEnabled(false);
        dialog_rb_CreaterRoom_difficulty.setTextColor(Color.parseColor("#CDD4DE"));
        dialog_rb_CreaterRoom_difficulty.setBackgroundResource(R.drawable.bg_script_ffffff_8dp_width_2dp);
    }

    @Override
    protected void initData() {
        // Level starts at 1 and changes only when the radio group reports a new checked id.
        level = 1;
    }

    @Override
    protected void initListener() {
        tv_dialog_cancel.setOnClickListener(this);
        tv_dialog_Start_matching.setOnClickListener(this);
        dialog_tv_All_Selected.setOnClickListener(this);
        dialog_rg_CreaterRoom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A checked id outside these three cases leaves level unchanged.
                switch (i) {
                    case R.id.dialog_rb_CreaterRoom_simple:
                        LogManager.i("简单");
                        level = 1; //简单
                        break;
                    case R.id.dialog_rb_CreaterRoom_secondary:
                        LogManager.i("中等");
                        level = 2; //中等
                        break;
                    case R.id.dialog_rb_CreaterRoom_difficulty:
                        LogManager.i("困难");
                        level = 3; //困难
                        break;
                }

            }
        });

        adapterDialogScriptAllRoom.setSelectedListener(new Adapter_Dialog_Script_All_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object o, boolean isOnFocus) {
                // The entry's own focus flag decides the toggle, not the isOnFocus argument, which
                // keeps the flag and ipIdList in step: a selected entry with id 7 is unflagged and
                // 7 is removed, while an unselected one is flagged and its id appended.
                Entity_Script_IP ip = (Entity_Script_IP) o;
                if (ip != null && ipIdList != null) {
                    if (ip.isOnFocus()) {
                        ip.setOnFocus(false);
                        ipIdList.remove(Long.valueOf(ip.getIpId()));
                    } else {
                        ipIdList.add(ip.getIpId());
                        ip.setOnFocus(true);
                    }
                    ipList.set(position, ip);
                    tv_dialog_Selected_number.setText("已选" + ipIdList.size() + "个");
                    // The label reads deselect-all only when the counts match, so 4 of 4 selected
                    // shows it and 3 of 4 shows select-all.
                    if (ipList.size() == ipIdList.size()) {
                        dialog_tv_All_Selected.setText("全不选");
                    } else {
                        dialog_tv_All_Selected.setText("全选");
                    }
                    // The start button is enabled and given the active style only while at least
                    // one id is selected.
                    if (ipIdList != null && ipIdList.size() > 0) {
                        tv_dialog_Start_matching.setEnabled(true);
                        tv_dialog_Start_matching.setTextColor(Color.parseColor("#272E36"));
                        tv_dialog_Start_matching.setBackgroundResource(R.drawable.btn_major_normal);
                    } else {
                        tv_dialog_Start_matching.setEnabled(false);
                        tv_dialog_Start_matching.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_dialog_Start_matching.setBackgroundResource(R.drawable.btn_major_sec_normal);
                    }
                    // Full refresh so the adapter redraws the changed focus flag.
                    adapterDialogScriptAllRoom.notifyDataSetChanged();
                    LogManager.i("选中的ipId " + ipIdList.size());
                }
                return false;
            }
        });

    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_dialog_cancel) {
            dismiss();
        } else if (i == R.id.tv_dialog_Start_matching) {
            // The callback receives the ipIdList field itself rather than a copy; with no callback
            // set, only the save and the dismiss happen.
            if (callback != null) {
                callback.onCompleted(level, ipIdList);
            }
            // The ids are stored as a JSON array, e.g. [3,7], under KEY_SEARCH_MSG.
            SharedPreferences preferences = mCtx.getSharedPreferences("str_list", Context.MODE_PRIVATE);
            String strListJson = new Gson().toJson(ipIdList);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("KEY_SEARCH_MSG", strListJson);
            // commit writes synchronously, so the ids are stored before the dialog closes.
            edit.commit();
            dismiss();
        } else if (i == R.id.dialog_tv_All_Selected) {
            // The label's current text chooses the branch, so the label doubles as the select-all
            // state; any other text skips both branches and only the refresh below runs.
            if (dialog_tv_All_Selected.getText().toString().equals("全选")) {
                if (ipList != null && ipList.size() > 0) {
                    // Cleared first so that entries which are already selected are not added
                    // twice.
                    ipIdList.clear();
                    for (int n = 0; n < ipList.size(); n++) {
                        Entity_Script_IP vip = ipList.get(n);
                        vip.setOnFocus(true);
                        ipList.set(n, vip);
                        ipIdList.add(ipList.get(n).getIpId());
                    }
                }
                dialog_tv_All_Selected.setText("全不选");

                tv_dialog_Start_matching.setEnabled(true);
                tv_dialog_Start_matching.setTextColor(Color.parseColor("#272E36"));
                tv_dialog_Start_matching.setBackgroundResource(R.drawable.btn_major_normal);
            } else if (dialog_tv_All_Selected.getText().toString().equals("全不选")) {
                // Clearing the ids and unflagging every entry returns the dialog to having no
                // selection, which is why the start button is disabled below.
                ipIdList.clear();
                if (ipList != null && ipList.size() > 0) {
                    for (int n = 0; n < ipList.size(); n++) {
                        Entity_Script_IP ip = ipList.get(n);
                        ip.setOnFocus(false);
                        ipList.set(n, ip);
                    }
                }
                dialog_tv_All_Selected.setText("全选");

                tv_dialog_Start_matching.setEnabled(false);
                tv_dialog_Start_matching.setTextColor(Color.parseColor("#FFFFFF"));
                tv_dialog_Start_matching.setBackgroundResource(R.drawable.btn_major_sec_normal);
            }
            // Both branches end with a full list refresh and a new count, so selecting all of 5
            // entries shows 已选5个.
            adapterDialogScriptAllRoom.notifyDataSetChanged();
            tv_dialog_Selected_number.setText("已选" + ipIdList.size() + "个");

        }

    }


    /**
     * Returns this so the callback can be set in the same chain as construction.
     */
    public Dialog_Pia_Script_All_Room setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Implemented by the caller to receive the difficulty and the selected ids when matching
     * starts; cancel and the back key do not call it.
     */
    public interface OnSelectCompletedCallback {
        //内容回调
        void onCompleted(int level, List<Long> ipIdList);
    }


}
