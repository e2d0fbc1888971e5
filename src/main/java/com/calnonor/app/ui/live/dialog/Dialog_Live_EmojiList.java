/*
 * Shows a bottom sheet with two parts: a four-column grid of quick-word emoji items fetched from
 * the network for the given scene, and a prop panel with random-role, lottery and dice actions.
 * Each pick is forwarded to the OnItemCloseListener, and the dialog then closes. The prop panel
 * appears only when the room's current user passes the check in initView. The listener is supplied
 * in the constructor and can be swapped later through setVideoListener.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.PiaLiveGameResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectLivePiaQuickWordList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_LiveEmoList;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Live_EmojiList extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private RecyclerView rv_dialog_emojiList;
    private Adapter_Dialog_LiveEmoList adapterDialogEmoList;
    private List<Entity_QuickWordList> entityQuickWordLists = new ArrayList<>();
    private OnItemCloseListener Listener;
    /**
     * Sent as the request parameter that selects which quick-word list is fetched.
     */
    private final int scene;
    private LinearLayout dialog_emoji_prop;
    private AppCompatImageView adaItem_emoji_Cover_dice;
    private LinearLayout dialog_ll_randomRole;
    private LinearLayout dialog_ll_lottery;
    private LinearLayout dialog_ll_dice;
    /**
     * Supplies the current room user for the panel visibility check and is passed through to the
     * prop callbacks.
     */
    private final Entity_CreateLiveRoom createLiveRoom;

    public Dialog_Live_EmojiList(Context context, int scene, Entity_CreateLiveRoom createLiveRoom, OnItemCloseListener emoListener) {
        super(context, R.style.dialog_Translucent);
        this.scene = scene;
        this.createLiveRoom = createLiveRoom;
        this.mCtx = context;
        this.Listener = emoListener;
    }

    @Override
    protected void setContentLayout() {
        // Requested before setContentView, because Android requires window features to be set
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_more_emoji_list, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (1.0 * displayMetrics.widthPixels);
        // Full width and 80 percent height, so a 2400-pixel-tall screen gives a 1920-pixel sheet.
        lp.height = (int) (0.8 * displayMetrics.heightPixels);
        window.setAttributes(lp);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_ll_randomRole = findViewById(R.id.dialog_ll_randomRole);
        dialog_ll_lottery = findViewById(R.id.dialog_ll_lottery);
        dialog_ll_dice = findViewById(R.id.dialog_ll_dice);
        rv_dialog_emojiList = findViewById(R.id.rv_dialog_emojiList);
        adaItem_emoji_Cover_dice = findViewById(R.id.adaItem_emoji_Cover_dice);

        // Items fill rows of four from left to right, so ten items make three rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mCtx, 4);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_dialog_emojiList.setLayoutManager(mLayoutManager);
        adapterDialogEmoList = new Adapter_Dialog_LiveEmoList(mCtx);
        rv_dialog_emojiList.setAdapter(adapterDialogEmoList);

        dialog_emoji_prop = findViewById(R.id.dialog_emoji_prop);
        // All four conditions must hold: a room exists, it has a user, that user id is positive
        // and the status equals 20. Otherwise the panel is removed from the layout with GONE.
        if (createLiveRoom != null && createLiveRoom.getLiveRoomUser() != null && createLiveRoom.getLiveRoomUser().getPiaLiveRoomUserId() > 0 && createLiveRoom.getLiveRoomUser().getUserStatus() == 20) {
            dialog_emoji_prop.setVisibility(View.VISIBLE);
            // The dice artwork is loaded as an animated GIF only when the panel is shown.
            Glide.with(mCtx).asGif().load(R.drawable.random).into(adaItem_emoji_Cover_dice);
        } else {
            dialog_emoji_prop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Starts the fetch. The grid stays empty until onSuccess fills the adapter.
        network_selectPiaQuickWordList();
    }

    @Override
    protected void initListener() {
        dialog_ll_randomRole.setOnClickListener(this);
        dialog_ll_lottery.setOnClickListener(this);
        dialog_ll_dice.setOnClickListener(this);
        adapterDialogEmoList.setSelectedListener(new Adapter_Dialog_LiveEmoList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object obj) {
                // A null item is ignored and the dialog stays open. Otherwise the listener
                // receives the item first, and then the dialog closes.
                Entity_QuickWordList entity_quickWordList = (Entity_QuickWordList) obj;
                if (entity_quickWordList != null) {
                    if (Listener != null) {
                        Listener.selectAction(entity_quickWordList);
                    }
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_ll_randomRole:
                if (Listener != null) {
                    // Each prop button passes the room user to its listener method and closes the
                    // dialog even when no listener is set.
                    Listener.selectRandomRole(createLiveRoom.getLiveRoomUser());
                }
                dismiss();
                break;
            case R.id.dialog_ll_lottery:
                if (Listener != null) {
                    Listener.selectLottery(createLiveRoom.getLiveRoomUser());
                }
                dismiss();
                break;
            case R.id.dialog_ll_dice:
                if (Listener != null) {
                    Listener.selectDice(createLiveRoom.getLiveRoomUser());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the listener given to the constructor. After passing null, later picks only close
     * the dialog.
     */
    public void setVideoListener(OnItemCloseListener emoListener) {
        this.Listener = emoListener;
    }

    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(Entity_QuickWordList entity);

        void selectRandomRole(PiaLiveGameResponse entity);

        void selectLottery(PiaLiveGameResponse entity);

        void selectDice(PiaLiveGameResponse entity);

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void network_selectPiaQuickWordList() {
        Network_SelectLivePiaQuickWordList network_selectPiaQuickWordList = new Network_SelectLivePiaQuickWordList();
        network_selectPiaQuickWordList.setScene(scene);
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectPiaQuickWordList, Entity_QuickWordList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object o, String jsString) {
                // The response data is serialized back to JSON and parsed as a list, turning
                // whatever structure the request layer produced into typed entities.
                List<Entity_QuickWordList> quickWordLists = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_QuickWordList.class);
                // The same list is reused across responses: it is cleared and then refilled.
                if (entityQuickWordLists == null) {
                    entityQuickWordLists = new ArrayList<>();
                } else {
                    entityQuickWordLists.clear();
                }
                if (quickWordLists != null && quickWordLists.size() > 0) {
                    entityQuickWordLists.addAll(quickWordLists);
                }
                // The adapter is updated only for a non-empty result, so an empty response leaves
                // the grid as it was.
                if (entityQuickWordLists != null && entityQuickWordLists.size() > 0) {
                    adapterDialogEmoList.setData(entityQuickWordLists);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object o, String jsString) {
            }

            @Override
            public void onTimeOut() {
            }


        }, true, true, true);
    }
}
