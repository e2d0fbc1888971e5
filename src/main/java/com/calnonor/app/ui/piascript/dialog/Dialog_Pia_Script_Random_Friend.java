/*
 * Bottom sheet that lists friend rooms and reports the user's choice through
 * OnSelectCompletedCallback. The constructor copies the given rooms into its own list. initView
 * creates the adapter, initData hands the list to it, and initListener wires the buttons and the
 * item selection, so initView has to run before the other two touch the adapter. Picking a room
 * reports type 0 with that room, the random-room button reports type 1 with null, and cancel
 * closes without reporting. Each of these paths then dismisses the dialog.
 */
package com.calnonor.app.ui.piascript.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PiaFriendRoomList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.adapter.Adapter_Dialog_Script_Random_Friend;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : piaScript下：选择完成dialog
 */

public class Dialog_Pia_Script_Random_Friend extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private AppCompatTextView tv_dialog_cancel, tv_dialog_random_room;
    private RecyclerView dialog_rec_friend_room_list;
    private OnSelectCompletedCallback callback;
    /**
     * The rooms this dialog shows. The constructor fills this list from the caller's list, so
     * adding to or removing from the caller's list afterwards leaves it unchanged.
     */
    private List<Entity_PiaFriendRoomList> piaFriendRoomLists = new ArrayList<>();
    private Adapter_Dialog_Script_Random_Friend adapterDialogScriptRandomFriend;

    public Dialog_Pia_Script_Random_Friend(Context context, List<Entity_PiaFriendRoomList> piaRoomLists) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;

        if (null == piaFriendRoomLists)
            piaFriendRoomLists = new ArrayList<>();
        else
            piaFriendRoomLists.clear();

        // A null argument leaves the list empty, so the dialog opens with no rows instead of
        // failing.
        if (null != piaRoomLists)
            piaFriendRoomLists.addAll(piaRoomLists);

    }


    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_script_random_friend, null));
        //设置宽度全屏
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕解析度
        // Multiplying by 1.0 keeps the full screen width; with bottom gravity this makes the
        // dialog a full-width bottom panel.
        lp.width = (int) (d.widthPixels * 1.0); // 宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
        // The back key closes the dialog without calling the callback, just as the cancel button
        // does.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
        tv_dialog_random_room = findViewById(R.id.tv_dialog_random_room);
        dialog_rec_friend_room_list = findViewById(R.id.dialog_rec_friend_room_list);

        adapterDialogScriptRandomFriend = new Adapter_Dialog_Script_Random_Friend(mCtx);
        dialog_rec_friend_room_list.setAdapter(adapterDialogScriptRandomFriend);

    }

    @Override
    protected void initData() {
        LogManager.i("好友房间列表 " + piaFriendRoomLists.size());
        adapterDialogScriptRandomFriend.setData(piaFriendRoomLists);
    }

    @Override
    protected void initListener() {
        tv_dialog_cancel.setOnClickListener(this);
        tv_dialog_random_room.setOnClickListener(this);

        adapterDialogScriptRandomFriend.setSelectedListener(new Adapter_Dialog_Script_Random_Friend.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object o, boolean isFocus) {
                // The adapter delivers the room as a plain Object; a null item skips the callback
                // but still dismisses the dialog.
                Entity_PiaFriendRoomList piaFriendRoomList = (Entity_PiaFriendRoomList) o;
                if (null != piaFriendRoomList) {
                    if (callback != null) {
                        callback.onCompleted(0, piaFriendRoomList);
                    }
                }
                // The dialog closes on every selection, so at most one room is reported per
                // showing.
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_random_room:
                if (callback != null) {
                    // Type 1 carries no room, so the receiver must not read the entity in this
                    // case.
                    callback.onCompleted(1, null);
                }
                dismiss();
                break;
            default:
                break;
        }

    }


    //对外提俣剧本，选择完成监听
    public Dialog_Pia_Script_Random_Friend setSelectedCallback(OnSelectCompletedCallback callback) {
        // Returns this so it can be chained after the constructor; a click made while no callback
        // is set only dismisses the dialog.
        this.callback = callback;
        return this;
    }

    /**
     * 剧本选择完成后对外提供选中数据
     */
    public interface OnSelectCompletedCallback {
        //操作类行：0：进入好友房间 ；1：随便逛逛
        void onCompleted(int type, Entity_PiaFriendRoomList piaFriendRoomList);
    }


}
