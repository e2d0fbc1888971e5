/*
 * Shows a bottom sheet that lists the drama's roles so the current user can pick gift recipients
 * among the other participants. The constructor copies the role list from the drama detail.
 * initData copies each matching room user's sex onto the role with the same user id, drops the
 * current user's own entries, and hands the list to the adapter. Tapping a row flips that role's
 * focus flag, and the give bar shows while at least one role is focused. The gift button passes
 * the whole list, focused and unfocused roles alike, to the listener and then closes the sheet.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaRoomUserListBean;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏送礼物
 */
public class Dialog_Room_GiftUserList extends Base_Dialog  implements View.OnClickListener {

    private final Context mCtx;
    private OnItemCloseListener Listener ;

    /**
     * Shared by the adapter and the selection callback; the focus flags on its roles hold the
     * user's choice.
     */
    private List<PiaDramaRoleListBean> numberCheckList;
    private final Entity_JoinRoomBean joinRoomBean;

    public Dialog_Room_GiftUserList(Context context, Network_PiaDramaDetail network_piaDramaDetail, Entity_JoinRoomBean joinRoomBean,OnItemCloseListener eabListener) {
        super(context, R.style.dialog_Translucent);
        numberCheckList = new ArrayList<>();
        if (numberCheckList == null) {
            numberCheckList = new ArrayList<>();
        }else {
            numberCheckList.clear();
        }
        // Only a non-null detail with a non-empty role list fills the list; otherwise it stays
        // empty and initData never gives the adapter any data.
        if (network_piaDramaDetail!=null&&network_piaDramaDetail.getPiaDramaRoleList().size()>0){
            numberCheckList.addAll(network_piaDramaDetail.getPiaDramaRoleList());
        }
        this.joinRoomBean = joinRoomBean;
        this.mCtx = context;
        this.Listener = eabListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(mCtx).inflate(R.layout.dialog_game_gift_userlist, null);
        setContentView(v);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // 底部弹出，宽度铺满屏幕，高度为屏幕的70%
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Width is the full screen width; for height, a 2400-pixel-tall screen gives 2400 * 0.7 =
        // 1680 pixels, with the cast dropping any fraction.
        params.width = (int) (dm.widthPixels * 1.0);
        params.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(params);
        setCancelable(true);
    }

    private AppCompatTextView dialog_userList_gift;
    private Adapter_Dialog_Gift_User_Check_List adapterDialogGiftUserCheckList;
    private RecyclerView dialog_rec_gift_UserList;
    private RelativeLayout dialog_rl_give_bg;

    @Override
    protected void initView() {
        dialog_userList_gift = findViewById(R.id.dialog_userList_gift);
        dialog_rl_give_bg = findViewById(R.id.dialog_rl_give_bg);
        dialog_rec_gift_UserList = findViewById(R.id.dialog_rec_gift_UserList);
        // The adapter is created here, so initData and initListener depend on initView having run
        // first.
        adapterDialogGiftUserCheckList = new Adapter_Dialog_Gift_User_Check_List(mCtx);
        dialog_rec_gift_UserList.setAdapter(adapterDialogGiftUserCheckList);
    }

    @Override
    protected void initData() {
        // The logged-in user; each role's id is compared against this user's id so the sender
        // cannot pick themselves.
        Entity_User user = VCApplication.getInstance().getUserEntity();
        if (numberCheckList != null && numberCheckList.size() > 0) {
            for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
                for (int j = 0; j < numberCheckList.size(); j++) {
                    if (numberCheckList.get(j).getUserId() == joinRoomBean.getPiaRoomUserList().get(i).getUserId()){
                        // A role takes the sex of the room user with the same id; a role whose
                        // user is not in the room keeps its own value.
                        numberCheckList.get(j).setSex(joinRoomBean.getPiaRoomUserList().get(i).getSex());
                    }
                    if (numberCheckList.get(j).getUserId() == user.getUserId()){
                        // After index j is removed, the next role moves into slot j, so j-- makes
                        // the loop check that slot again instead of skipping it. This check sits
                        // inside the room-user loop, so an empty room user list leaves the current
                        // user's roles in the list.
                        numberCheckList.remove(j);
                        j--;
                    }
                }
            }

            adapterDialogGiftUserCheckList.setData(numberCheckList);
        }
    }

    @Override
    protected void initListener() {
        dialog_userList_gift.setOnClickListener(this);
        adapterDialogGiftUserCheckList.setSelectedListener(new Adapter_Dialog_Gift_User_Check_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object object) {
                PiaDramaRoleListBean roleListBean = (PiaDramaRoleListBean) object;
                if (roleListBean != null && numberCheckList!=null) {
                    roleListBean.setOnFocus(!roleListBean.isOnFocus());
                    // The position is used directly as an index into numberCheckList, so the
                    // adapter rows must follow the same order as this list.
                    numberCheckList.set(position,roleListBean);
                    // The full list is scanned after every toggle so the give bar hides as soon as
                    // the last focused role is cleared.
                    boolean anyFocused = false;
                    for (PiaDramaRoleListBean role : numberCheckList) {
                        if (role != null && role.isOnFocus()) {
                            anyFocused = true;
                            break;
                        }
                    }
                    if (anyFocused){
                        dialog_rl_give_bg.setVisibility(View.VISIBLE);
                    }else {
                        dialog_rl_give_bg.setVisibility(View.GONE);
                    }
                }
                // All rows are redrawn so the toggled row shows its new state; this also runs when
                // the tapped object is null.
                adapterDialogGiftUserCheckList.notifyDataSetChanged();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_userList_gift:
                if (Listener != null) {
                    // The listener gets the entire list and must pick out the focused roles
                    // itself; pressing the button with nothing focused still calls selectAction.
                    Listener.selectAction(numberCheckList);
                }
                dismiss();
                break;
        }
    }

    /**
     * Replaces the listener given in the constructor; with a null listener the gift button only
     * closes the dialog.
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnItemCloseListener {
        void disMiss();
        void selectAction(List<PiaDramaRoleListBean> numberCheckList);
    }

}
